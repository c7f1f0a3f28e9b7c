/*
 * Evaluates script text in a JSContext and returns its result's string form, or null.
 */
package com.mirovan.sehrlibrary.common

import org.liquidplayer.javascript.JSContext

object JavascriptUtils {
    @JvmStatic
    fun executeJavaScriptFunction(jsContext: JSContext, function: String): String? {
        return jsContext.evaluateScript(function)?.toString()
    }
}
