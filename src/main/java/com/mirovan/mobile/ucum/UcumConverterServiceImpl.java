/*
 * Converts numbers between units in two steps: local unit codes are mapped to UCUM codes through a
 * bundled properties table, and the UCUM service built from a bundled essence XML does the
 * conversion. convert caches canonical forms in the caller's helper map, so later calls can reuse
 * them. Pure temperature destinations go through a Kelvin-based offset formula. A Logger decides
 * whether a failed conversion of one value is skipped or rethrown. Validation, display and the
 * metric check use the same code mapping first.
 */
package com.mirovan.mobile.ucum;

import com.mirovan.mobile.ucum.decimals.BaseUnit;
import com.mirovan.mobile.ucum.decimals.Canonical;
import com.mirovan.mobile.ucum.decimals.ConceptKind;
import com.mirovan.mobile.ucum.decimals.Decimal;
import com.mirovan.mobile.ucum.decimals.DefinedUnit;
import com.mirovan.mobile.ucum.decimals.ExpressionParser;
import com.mirovan.mobile.ucum.decimals.Symbol;
import com.mirovan.mobile.ucum.decimals.Term;
import com.mirovan.mobile.ucum.decimals.UcumEssenceService;
import com.mirovan.mobile.ucum.decimals.UcumException;
import com.mirovan.mobile.ucum.decimals.UcumService;
import com.mirovan.mobile.ucum.decimals.Unit;
import com.mirovan.utils.NullUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class UcumConverterServiceImpl implements UcumConverterService {

    private static final String AMI_TO_UCUM_MAPPING_ESSENCE = "ami_to_ucum.properties";
    private static final String UCUM_ESSENCE = "ucum_essence.xml";

    private final UcumService ucumService;
    /**
     * Maps local codes to UCUM codes; a code missing from this map is treated as already UCUM.
     */
    private final Map<String, String> amisToUcum;

    /**
     * Both resources are read through the class loader during construction, and an IOException or
     * UcumException from either one aborts construction.
     */
    public UcumConverterServiceImpl() throws IOException, UcumException {
        final ClassLoader loader = getClass().getClassLoader();

        try (InputStream is = loader.getResourceAsStream(UCUM_ESSENCE)) {

            try (InputStream bis = new BufferedInputStream(is)) {

                ucumService = new UcumEssenceService(bis);
            }
        }

        try (InputStream is = loader.getResourceAsStream(AMI_TO_UCUM_MAPPING_ESSENCE)) {
            try (InputStream bis = new BufferedInputStream(is)) {


                final Map<String, String> mapping = new HashMap<>();
                final Properties properties = new Properties();
                properties.load(bis);

                for (String key : properties.stringPropertyNames()) {
                    String value = properties.getProperty(key);
                    mapping.put(key, value);
                }

                // Made unmodifiable so the mapping cannot change after construction.
                amisToUcum = Collections.unmodifiableMap(mapping);
            }
        }
    }

    @Override
    public UcumConverted convert(final Iterable<UcumConvertible> convertibles, final String unitTo, final Logger logger) throws UcumException {
        // A fresh helper means this call shares no cached canonical forms with any other call.
        return convert(convertibles, unitTo, logger, new UcumIterationHelper());
    }

    @Override
    public UcumConverted convert(Iterable<UcumConvertible> convertibles, String unitTo, Logger logger, UcumIterationHelper ucumHelper) throws UcumException {
        List<Decimal> result = new ArrayList<>();
        // A null input gives an empty list and a null unit instead of an exception.
        if (convertibles == null) {
            return UcumConverted.builder().ucumUnit(null).convertedValues(result).build();
        }

        // Destination unit in UCUM notation
        final String ucumTo = toUcum(unitTo);
        // With no destination unit, only values that also have no source unit are kept; every
        // other value is dropped.
        final boolean isWithoutUnit = ucumTo == null;


        // Entries added to this map below stay in the helper, so a later call given the same
        // helper reuses them.
        final Map<String, Canonical> cacheCanonical = ucumHelper.getCacheMap();

        // Cached canonical form of the destination unit
        Canonical canonicalTo = cacheCanonical.get(ucumTo);

        boolean isFirst = true;
        boolean isTemperature = false;
        for (final UcumConvertible convertible : convertibles) {
            final Decimal value = convertible.getValue();
            // Null values are dropped silently, while NaN and infinite values are passed through
            // without conversion.
            if (value == null) {
                continue;
            }

            if (value.isNaN() || value.isInfinite()) {
                result.add(value);
                continue;
            }

            final String ucumFrom = toUcum(convertible.getUnitFrom());
            if (isWithoutUnit) {
                if (ucumFrom == null) {
                    result.add(value);
                }
                continue;
            }

            // A value without a unit cannot be converted to a real destination unit, so it is
            // dropped.
            if (ucumFrom == null) {
                continue;
            }

            // If the UCUM unit is the same as the destination
            if (ucumFrom.equals(ucumTo)) {
                result.add(value);
                continue;
            }

            // Gets the canonical form for the destination unit
            if (canonicalTo == null) {
                canonicalTo = ucumService.getCanonicalUnit(ucumTo);
                if (canonicalTo == null) {
                    throw new UcumException("The destination unit has no canonical form for " + unitTo);
                }
                cacheCanonical.put(ucumTo, canonicalTo);
            }

            // Whether the destination is a temperature is decided once, from its canonical form,
            // and that decision applies to every later value.
            if (isFirst) {
                isTemperature = isTemperature(canonicalTo);
                isFirst = false;
            }

            Decimal converted = value;
            try {
                Canonical canonicalFrom = cacheCanonical.get(ucumFrom);
                if (canonicalFrom == null) {
                    // Gets the canonical form for the convertible instance
                    canonicalFrom = ucumService.getCanonicalUnit(ucumFrom);
                    cacheCanonical.put(ucumFrom, canonicalFrom);
                }

                // Temperature scales have offsets, so the factor-based service conversion is
                // bypassed in favour of the explicit formula.
                if (isTemperature){
                    converted = handleTemperatureConversion(converted, ucumFrom, ucumTo);
                    result.add(converted);
                    continue;
                }

                // Converts to the destination unit
                converted = ucumService.convert(converted, canonicalFrom, canonicalTo);
                result.add(converted);
            } catch (final UcumException ex) {
                // With no logger, or when the logger returns false, the failure propagates and
                // aborts the whole conversion. When the logger returns true, this value is left
                // out of the result and the loop continues.
                if (logger == null || !logger.logError(ex)) {
                    throw ex;
                }
            }
        }

        // The unit reported is the mapped destination code.
        return UcumConverted.builder().ucumUnit(ucumTo).convertedValues(result).build();
    }

    /**
     * Offset between Celsius and Kelvin; FAHRENHEIT_SCALE and FAHRENHEIT_SHIFT are the factor and
     * offset of the Fahrenheit scale.
     */
    private static final Decimal ABSOLUTE_ZERO = new Decimal(273.15);
    private static final Decimal FAHRENHEIT_SCALE = new Decimal(1.8);
    private static final Decimal FAHRENHEIT_SHIFT = new Decimal(32);
    private static final String UNIT_CELSIUS = "Cel";
    private static final String UNIT_KELVIN = "K";
    private static final String UNIT_FAHRENHEIT = "[degF]";


    /**
     * A unit counts as a temperature if its canonical form is K to the first power and nothing else.
     */
    private boolean isTemperature(final Canonical cano) {
        // Stays false when the canonical form has no units, so a dimensionless unit is not treated
        // as a temperature.
        boolean kelvin = false;
        for (Canonical.CanonicalUnit canoUnit : NullUtils.safeLoop(cano.getUnits())) {
            BaseUnit base = canoUnit.getBase();
            if (base == null || !UNIT_KELVIN.equals(base.getCode()) || canoUnit.getExponent() != 1) {
                return false;
            }
            kelvin = true;
        }
        return kelvin;
    }


    /**
     * Uses Kelvin as the pivot: the source value is first converted to K, then from K to the
     * destination. Only K, Cel and [degF] are handled, and any other code on either side throws,
     * which convert passes to the logger. Worked: 212 [degF] − 32 = 180, / 1.8 = 100, + 273.15 =
     * 373.15 K, and for Cel, − 273.15 = 100.
     */
    private Decimal handleTemperatureConversion(final Decimal decimal, final String ucumFrom, final String ucumTo) throws UcumException {
        Decimal result = decimal;

        switch (ucumFrom) {
            case UNIT_KELVIN:
                break;
            case UNIT_CELSIUS:
                result = result.add(ABSOLUTE_ZERO);
                break;
            case UNIT_FAHRENHEIT:
                result = result.subtract(FAHRENHEIT_SHIFT);
                result = result.divide(FAHRENHEIT_SCALE);
                result = result.add(ABSOLUTE_ZERO);
                break;
            default:
                throw new UcumException("Could not convert src " + ucumFrom);
        }

        switch (ucumTo) {
            case UNIT_KELVIN:
                break;
            case UNIT_CELSIUS:
                result = result.subtract(ABSOLUTE_ZERO);
                break;
            case UNIT_FAHRENHEIT:
                result = result.subtract(ABSOLUTE_ZERO);
                result = result.multiply(FAHRENHEIT_SCALE);
                result = result.add(FAHRENHEIT_SHIFT);
                break;
            default:
                throw new UcumException("Could not convert dst " + ucumTo);
        }

        return result;
    }

    @Override
    public void validate(final String amis) throws UcumException {
        // Local codes are validated under their mapped UCUM form; a non-null message from the
        // service means the code is invalid.
        final String ucum = toUcum(amis);
        String err = ucumService.validate(ucum);
        if (err != null) {
            throw new UcumException(err);
        }
    }

    @Override
    public Double toDouble(final Decimal decimal) {
        // A null input returns null.
        if (decimal == null) {
            return null;
        }
        return decimal.asDouble();
    }

    @Override
    public String toUcum(final String unitCode) {
        if (unitCode == null) {
            return null;
        }

        final String ucum = amisToUcum.get(unitCode);
        // A code that is not in the table comes back unchanged, whether or not it is valid UCUM.
        return (ucum == null) ? unitCode : ucum;
    }

    @Override
    public boolean isUcum(final String unitCode) {
        // Only membership in the mapping table is checked, so any code not listed counts as UCUM,
        // valid or not.
        return !amisToUcum.containsKey(unitCode);
    }

    @Override
    public String getUnitDisplay(final String unit, final boolean addNonUcumUnit) throws UcumException {

        final boolean isUcumUnit = isUcum(unit);
        // A non-UCUM code gives an empty string unless the caller asks for it to be translated and
        // displayed.
        if (!addNonUcumUnit && !isUcumUnit) {
            return "";
        }

        final String ucum = isUcumUnit ? unit : toUcum(unit);
        String display = ucumService.getScientificDisplay(ucum);
        // A missing display becomes an empty string.
        if (display == null) {
            display = "";
        }

        return display;
    }

    @Override
    public boolean isMetric(final String unitCode) throws UcumException {
        // Walks the parsed term chain through getTerm. The first base unit reached answers true,
        // and a defined unit flagged non-metric answers false. If the chain holds neither, the
        // answer is true.
        final ExpressionParser parser = new ExpressionParser(ucumService.getModel());
        Term term = parser.parse(toUcum(unitCode));
        while (term != null) {
            if (term.getComp() instanceof Symbol || term == term.getTerm()) {
                Symbol symbol = (Symbol) term.getComp();
                Unit unit = symbol.getUnit();
                if (unit == null) {
                    throw new UcumException("The unit " + unitCode + " has no unit");
                }

                if (ConceptKind.BASEUNIT.equals(unit.getKind())) {
                    return true;
                }

                if (ConceptKind.UNIT.equals(unit.getKind())) {
                    if (!((DefinedUnit) unit).isMetric()) {
                        return false;
                    }
                }
            }
            term = term.getTerm();
        }
        return true;
    }
}
