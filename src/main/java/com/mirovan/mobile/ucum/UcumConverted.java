/*
 * Immutable result of a conversion, built through its builder: the target UCUM code and the
 * converted values, where the list must be non-null.
 */
package com.mirovan.mobile.ucum;

import com.mirovan.mobile.ucum.decimals.Decimal;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
public final class UcumConverted implements Serializable {
    private final String ucumUnit;
    @NonNull
    private final List<Decimal> convertedValues;


}
