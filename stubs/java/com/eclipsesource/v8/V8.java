// Stands in for J2V8's V8 runtime (served, but its native code is Android-only): hands on to Rhino.
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class V8 {
    private final Context context = Context.enter();
    private final Scriptable scope = context.initStandardObjects();

    public static V8 createV8Runtime() {
        return new V8();
    }

    public double executeDoubleScript(String script) {
        Object result = context.evaluateString(scope, script, "script", 1, null);
        if (!(result instanceof Number)) {
            throw new IllegalStateException("not a number: " + Context.toString(result));
        }
        return ((Number) result).doubleValue();
    }

    public void release() {
        Context.exit();
    }
}
