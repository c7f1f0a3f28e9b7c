package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the unit of the app's modified copy of org.fhir:ucum; hands on to the org.fhir:ucum unit.
 */
public abstract class Unit {

    protected final org.fhir.ucum.Unit unit;

    protected Unit(final org.fhir.ucum.Unit unit) {
        this.unit = unit;
    }

    static Unit of(final org.fhir.ucum.Unit unit) {
        if (unit instanceof org.fhir.ucum.BaseUnit) {
            return new BaseUnit((org.fhir.ucum.BaseUnit) unit);
        }
        return unit == null ? null : new DefinedUnit((org.fhir.ucum.DefinedUnit) unit);
    }

    public ConceptKind getKind() {
        return ConceptKind.valueOf(unit.getKind().name());
    }

    public String getCode() {
        return unit.getCode();
    }

    public String getPrintSymbol() {
        return unit.getPrintSymbol();
    }
}
