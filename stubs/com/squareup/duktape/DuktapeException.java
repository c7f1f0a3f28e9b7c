// Stand-in for Duktape-Android's DuktapeException (com.squareup.duktape:duktape-android is served but
// its engine is native Android code): a script error, with the JavaScript error's text.
package com.squareup.duktape;

public class DuktapeException extends RuntimeException {
    public DuktapeException(String message) {
        super(message);
    }
}
