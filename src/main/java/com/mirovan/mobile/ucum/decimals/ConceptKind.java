package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the concept kinds of the app's modified copy of org.fhir:ucum (same constants).
 */
public enum ConceptKind {
    PREFIX, BASEUNIT, UNIT
}
