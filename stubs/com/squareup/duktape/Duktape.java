// Stand-in for Duktape-Android's Duktape (com.squareup.duktape:duktape-android is served but runs a
// native Android engine that no JVM loads): a JavaScript engine run by Mozilla Rhino
// (org.mozilla:rhino) in interpreted mode. Results as Duktape gives them: numbers as Double,
// strings as String, booleans as Boolean, null/undefined as null, other values as their string.
package com.squareup.duktape;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

import java.io.Closeable;

public final class Duktape implements Closeable {
    private Scriptable scope;

    private Duktape() {
        Context cx = Context.enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static Duktape create() {
        return new Duktape();
    }

    public synchronized Object evaluate(String script) {
        if (scope == null) {
            throw new NullPointerException("Duktape is closed");
        }
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            Object result = cx.evaluateString(scope, script, "?", 1, null);
            if (result == null || result instanceof Undefined) return null;
            if (result instanceof Number) return ((Number) result).doubleValue();
            if (result instanceof Boolean) return result;
            return Context.toString(result);
        } catch (RhinoException e) {
            throw new DuktapeException(e.details());
        } finally {
            Context.exit();
        }
    }

    @Override
    public synchronized void close() {
        scope = null;
    }
}
