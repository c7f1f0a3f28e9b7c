package com.mirovan.mobile.ucum;

import com.mirovan.mobile.ucum.decimals.Decimal;
import com.mirovan.mobile.ucum.decimals.UcumException;

/**
 * Unit conversion and inspection, accepting AMIS unit codes wherever UCUM codes are expected,
 * through the AMIS-to-UCUM translation.
 */
public interface UcumConverterService {

    /**
     * Convert the list of values into the unitTo.
     *
     * @param convertibles
     * @param unitTo
     * @return
     */
    UcumConverted convert(Iterable<UcumConvertible> convertibles, String unitTo, Logger logger) throws UcumException;

    /**
     * Convert the list of values into the unitTo, using the canonical forms cached in the helper.
     *
     * @param convertibles
     * @param unitTo
     * @return
     */
    UcumConverted convert(Iterable<UcumConvertible> convertibles, String unitTo, Logger logger, final UcumIterationHelper ucumHelper) throws UcumException;


    /**
     * Throws, carrying the validation message, when the translated unit is not valid UCUM.
     */
    void validate(String unitCode) throws UcumException;

    /**
     * Returns null for a null decimal.
     */
    Double toDouble(Decimal decimal);

    /**
     * Translates AMIS unit to UCUM unit
     *
     * @param unitCode the source unit
     * @return the UCUM unit or unitCode if not updated
     */
    String toUcum(String unitCode);

    /**
     * Tests if a unit is part of UCUM notation
     *
     * @param unitCode the unit to test
     * @return true if the unit is an UCUM unit, else false
     */
    boolean isUcum(String unitCode);

    /**
     * Returns a display value using a scientific format.
     *
     * @param unit           the unit to display
     * @param addNonUcumUnit if false, do not return anything if the unit is not a UCUM one
     * @return the display of the representation
     */
    String getUnitDisplay(String unit, boolean addNonUcumUnit) throws UcumException;

    /**
     * Tests whereas the unitCode is in metric or not
     *
     * @param unitCode the unit to test
     * @return true if the unitCode is metric system, else false
     */
    boolean isMetric(String unitCode) throws UcumException;
}
