package com.mirovan.mobile.ucum.decimals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the canonical form of the app's modified copy of org.fhir:ucum: a factor and the
 * base units with their exponents.
 */
public class Canonical {

    private final Decimal value;
    private final List<CanonicalUnit> units;

    public Canonical(final Decimal value, final List<CanonicalUnit> units) {
        this.value = value;
        this.units = Collections.unmodifiableList(new ArrayList<>(units));
    }

    public Decimal getValue() {
        return value;
    }

    public List<CanonicalUnit> getUnits() {
        return units;
    }

    /**
     * The base units as "code^exponent" joined by '.', e.g. "g.m^-3".
     */
    public String getUnitsCode() {
        final StringBuilder sb = new StringBuilder();
        for (CanonicalUnit unit : units) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(unit.getBase().getCode());
            if (unit.getExponent() != 1) {
                sb.append('^').append(unit.getExponent());
            }
        }
        return sb.toString();
    }

    public static class CanonicalUnit {
        private final BaseUnit base;
        private final int exponent;

        public CanonicalUnit(final BaseUnit base, final int exponent) {
            this.base = base;
            this.exponent = exponent;
        }

        public BaseUnit getBase() {
            return base;
        }

        public int getExponent() {
            return exponent;
        }
    }
}
