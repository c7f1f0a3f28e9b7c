/*
 * Converts a bound from the from unit to the to unit through FormulaInterpretor. The value comes
 * back unchanged when it is null or when the two units compare equal. The result is null when the
 * conversion returns null or throws NumberFormatException.
 */
package com.mirovan.android.common;

import com.mirovan.mobile.ucum.UcumIterationHelper;
import com.mirovan.utils.NullUtils;

public class ValueNormalizer {

    /**
     * One helper per normalizer, reused by every conversion call.
     */
    private final UcumIterationHelper iterationHelper = new UcumIterationHelper();

    private final FormulaInterpretor formulaInterpretor;
    private final String to;
    private final String from;
    private final boolean hasUnit;

    public ValueNormalizer(FormulaInterpretor formulaInterpretor, String to, String from, boolean hasUnit) {
        this.formulaInterpretor = formulaInterpretor;
        this.to = to;
        this.from = from;
        this.hasUnit = hasUnit;
    }

    public Float normalize(Float value) {
        if (value == null || NullUtils.safeEquals(to, from, true)) {
            return value;
        }
        try {
            Double converted = formulaInterpretor.convertValueTo((double) value, from, to, hasUnit, iterationHelper);
            if (converted == null) {
                return null;
            }
            return converted.floatValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
