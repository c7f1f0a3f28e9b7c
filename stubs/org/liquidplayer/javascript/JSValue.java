// Stand-in for LiquidCore's JSValue (org.liquidplayer LiquidCore, not served on Maven Central): a
// value produced by a script; toString gives its JavaScript string form.
package org.liquidplayer.javascript;

import org.mozilla.javascript.Context;

public class JSValue {
    private final Object value;

    JSValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Context.toString(value);
    }
}
