/*
 * Rewrites an attribute of a live annotation instance by reflecting into the map held by its
 * proxy's invocation handler, so later reads of that same annotation object see the new value.
 */
package com.mirovan.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * A set of utility methods to manipulate annotations.
 */
@Deprecated
public class AnnotationUtils {

    private AnnotationUtils() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Returns the previous value; reflection failures are rethrown as IllegalStateException.
     */
    public static Object changeAnnotationValue(Annotation annotation, String key, Object newValue) {

        InvocationHandler handler = Proxy.getInvocationHandler(annotation);

        Field f;

        try
        {
            f = handler.getClass().getDeclaredField("memberValues");
        }
        catch (NoSuchFieldException | SecurityException e)
        {
            throw new IllegalStateException(e);
        }

        f.setAccessible(true);
        Map<String, Object> memberValues;
        try
        {
            memberValues = (Map<String, Object>) f.get(handler);
        }
        catch (IllegalArgumentException | IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }

        Object oldValue = memberValues.get(key);

        // The key must already hold a value of exactly the same class, e.g. replacing a String
        // with an Integer throws; a null newValue throws NullPointerException here once oldValue
        // is non-null.
        if (oldValue == null || oldValue.getClass() != newValue.getClass())
        {
            throw new IllegalArgumentException();
        }

        memberValues.put(key, newValue);

        return oldValue;
    }



}
