/*
 * Wraps one double and never changes it. Each arithmetic method returns a new Decimal under IEEE
 * rules, so dividing by zero yields Infinity, or NaN for 0/0, rather than throwing.
 */
package com.mirovan.mobile.ucum.decimals;

import java.io.Serializable;

/**
 * Stands in for the decimal of the app's modified copy of org.fhir:ucum: a double-based value, so
 * NaN and infinite values pass through conversions.
 */
public class Decimal implements Serializable {

    private final double value;

    public Decimal(final double value) {
        this.value = value;
    }

    /**
     * The int is widened to double exactly.
     */
    public Decimal(final int value) {
        this.value = value;
    }

    public Decimal add(final Decimal other) {
        return new Decimal(value + other.value);
    }

    public Decimal subtract(final Decimal other) {
        return new Decimal(value - other.value);
    }

    public Decimal multiply(final Decimal other) {
        return new Decimal(value * other.value);
    }

    public Decimal divide(final Decimal other) {
        return new Decimal(value / other.value);
    }

    /**
     * Returns the value autoboxed, so the result is never null.
     */
    public Double asDouble() {
        return value;
    }

    public boolean isNaN() {
        return Double.isNaN(value);
    }

    public boolean isInfinite() {
        return Double.isInfinite(value);
    }

    @Override
    public boolean equals(final Object o) {
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==, which keeps
        // equals consistent with Double.hashCode.
        return o instanceof Decimal && Double.compare(value, ((Decimal) o).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
