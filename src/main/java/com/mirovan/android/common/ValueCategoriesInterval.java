/*
 * Holds one category band: an optional lower bound and an optional upper bound already converted
 * to the display unit, plus a key, an optional arrow direction and an optional parsed color. The
 * builder accepts raw JSON numbers and strings and converts them. It throws
 * IllegalArgumentException when both bounds are missing, when the arrow name is unknown or when
 * the color is bad. isInInterval tests membership with an exclusive upper bound and a lower bound
 * that is inclusive or exclusive according to a flag; compareTo orders only intervals that do not
 * overlap.
 */
package com.mirovan.android.common;

import android.graphics.Color;

import com.mirovan.utils.NullUtils;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
public final class ValueCategoriesInterval implements Comparable<ValueCategoriesInterval>, Serializable {

    public static final String MAP_KEY_KEY = "key";
    public static final String MAP_KEY_MIN = "min";
    public static final String MAP_KEY_MAX = "max";
    public static final String MAP_KEY_ARROW = "arrow";
    public static final String MAP_KEY_COLOR = "color";
    /**
     * Only these two arrow strings are accepted, and the string switch matches them
     * case-sensitively.
     */
    public static final String ARROW_TYPE_LOW = "low";
    public static final String ARROW_TYPE_HIGH = "high";

    private final String key;
    private final Float min;
    private final Float max;
    private final ArrowType arrowType;
    private final Integer color;
    private final boolean inclusiveMin;

    @Builder
    private ValueCategoriesInterval(ValueNormalizer valueNormalizer, String key, Object min, Object max, String arrowType, String color, boolean inclusiveMin) {
        // A null bound leaves that side open, but at least one side must be given.
        if (NullUtils.areBothNull(min, max)) {
            throw new IllegalArgumentException("Min and Max values cannot both be null");
        }
        this.key = key;
        this.min = valueNormalizer.normalize(convertToFloat(min));
        this.max = valueNormalizer.normalize(convertToFloat(max));
        this.arrowType = convertToArrow(arrowType);
        this.color = convertToColor(color);
        this.inclusiveMin = inclusiveMin;
    }

    /**
     * Handles Integer and Double; any other non-null Number, such as Long, makes the cast throw
     * ClassCastException.
     */
    private Float convertToFloat(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).floatValue();
        }
        return value != null ? ((Double) value).floatValue() : null;
    }

    private ArrowType convertToArrow(String value) throws IllegalArgumentException {
        if (value == null) {
            return null;
        }
        switch (value) {
            case ARROW_TYPE_LOW:
                return ArrowType.LOW;
            case ARROW_TYPE_HIGH:
                return ArrowType.HIGH;
            default:
                throw new IllegalArgumentException("Arrow type is not recognized: " + value);
        }
    }

    private Integer convertToColor(String value) {
        if (value == null) {
            return null;
        }
        // Color.parseColor throws IllegalArgumentException for an unknown string, which aborts the
        // build.
        return Color.parseColor(value);
    }

    enum ArrowType {
        LOW,
        HIGH
    }

    /**
     * Example: comparing [10,20) with [0,10) gives 10 >= 10, so the result is 1, and identical
     * bounds return 0. Overlapping [0,15) and [10,20) match no case and throw, so sorting a list
     * that holds overlapping intervals fails.
     */
    @Override
    public int compareTo(ValueCategoriesInterval other) throws IllegalArgumentException {
        if (other == this) {
            return 0;
        }

        if (min != null && other.max != null && min >= other.max) {
            return 1;
        }
        if (max != null && other.min != null && max <= other.min) {
            return -1;
        }
        if (NullUtils.safeEquals(min, other.min, true) &&
                NullUtils.safeEquals(max, other.max, true)) {
            return 0;
        }
        throw new IllegalArgumentException(String.format("Could not sort markers '%s' and '%s'", this, other));
    }

    /**
     * Example with min 10 and max 20: 15 is inside, 10 is inside only when inclusiveMin is set,
     * and 20 is always outside. A null bound leaves that side unbounded.
     */
    public boolean isInInterval(float value) {
        Float min = this.getMin();
        Float max = this.getMax();

        if (min != null) {
            if (this.inclusiveMin) {
                if (value < min) {
                    return false;
                }
            } else {
                if (value <= min) {
                    return false;
                }
            }
        }

        return max == null || !(value >= max);
    }

}
