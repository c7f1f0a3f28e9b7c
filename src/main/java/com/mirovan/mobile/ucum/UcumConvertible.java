/*
 * Immutable pair of a value and its source unit code, used as input to convert; convert skips a
 * null value and treats a null unit as unitless.
 */
package com.mirovan.mobile.ucum;

import com.mirovan.mobile.ucum.decimals.Decimal;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public final class UcumConvertible implements Serializable {
    private final Decimal value;
    private final String unitFrom;

    public UcumConvertible(final Decimal value, final String unitFrom) {
        this.value = value;
        this.unitFrom = unitFrom;
    }
}
