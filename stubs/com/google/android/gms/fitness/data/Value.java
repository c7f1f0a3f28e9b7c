// Stand-in for Google Fit's Value (play-services-fitness, not served on Maven Central): the value of
// one field of a data point (a number, an activity name, or a map of nutrient keys to amounts).
package com.google.android.gms.fitness.data;

import java.util.Map;

public final class Value {
    private final Object value;

    /** value: a Number, an activity name (String) or a Map of key to Float. */
    public Value(Object value) {
        this.value = value;
    }

    public int asInt() {
        return ((Number) value).intValue();
    }

    public float asFloat() {
        return ((Number) value).floatValue();
    }

    public String asActivity() {
        return (String) value;
    }

    public Float getKeyValue(String key) {
        return value instanceof Map ? (Float) ((Map<?, ?>) value).get(key) : null;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
