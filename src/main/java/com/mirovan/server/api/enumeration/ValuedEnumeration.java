package com.mirovan.server.api.enumeration;

/**
 * A generic interface to work with valued enumeration. Such Enumeration have special value that can
 * be registered in static map during class loading for fast search.
 *
 * @param <T> the type of the enumeration.
 */
public interface ValuedEnumeration<T> {

    /**
     * @return the value of the enumeration instance.
     */
    String getValue();

    /**
     * @param value the value of the enumeration element to search.
     * @return the enumeration element matching the given value, {@code null} otherwise.
     */
    T getEnum(final String value);

}
