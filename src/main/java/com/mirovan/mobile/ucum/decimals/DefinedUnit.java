package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the defined unit of the app's modified copy of org.fhir:ucum; hands on to org.fhir:ucum.
 */
public class DefinedUnit extends Unit {

    public DefinedUnit(final org.fhir.ucum.DefinedUnit unit) {
        super(unit);
    }

    public boolean isMetric() {
        return ((org.fhir.ucum.DefinedUnit) unit).isMetric();
    }
}
