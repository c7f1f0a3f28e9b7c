// Stand-in for LiquidCore's JSContext (org.liquidplayer LiquidCore, native V8, not served on Maven
// Central): a JavaScript global scope, run by Mozilla Rhino (org.mozilla:rhino) in interpreted mode.
package org.liquidplayer.javascript;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class JSContext {
    private final Scriptable scope;

    public JSContext() {
        Context cx = Context.enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    /** Runs the script in this context's scope; its value, or null when it has none (undefined). */
    public JSValue evaluateScript(String script) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            Object result = cx.evaluateString(scope, script, "script", 1, null);
            return result instanceof org.mozilla.javascript.Undefined ? null : new JSValue(result);
        } finally {
            Context.exit();
        }
    }
}
