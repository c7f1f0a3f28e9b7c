package com.mirovan.mobile.ucum.decimals;

import org.fhir.ucum.UcumModel;

/**
 * Stands in for the service interface of the app's modified copy of org.fhir:ucum (canonical forms
 * as objects, conversion between canonical forms, double-based decimals).
 */
public interface UcumService {

    UcumModel getModel();

    /**
     * @return null if the unit is valid, else the reason why not
     */
    String validate(String unit);

    Canonical getCanonicalUnit(String unit) throws UcumException;

    /**
     * Converts a value between two units given by their canonical forms.
     */
    Decimal convert(Decimal value, Canonical src, Canonical dst) throws UcumException;

    /**
     * The unit with print symbols and superscript exponents, e.g. "kg/m²".
     */
    String getScientificDisplay(String unit) throws UcumException;
}
