package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the base unit of the app's modified copy of org.fhir:ucum; hands on to org.fhir:ucum.
 */
public class BaseUnit extends Unit {

    public BaseUnit(final org.fhir.ucum.BaseUnit unit) {
        super(unit);
    }
}
