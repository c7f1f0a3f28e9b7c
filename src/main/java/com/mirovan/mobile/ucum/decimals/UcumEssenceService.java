/*
 * Wraps the org.fhir.ucum essence service: the constructor loads the UCUM definitions once, and
 * getModel hands that model to a new parser and converter on each call. getCanonicalUnit turns a
 * unit into a factor plus base units with exponents. convert then rescales a value between two
 * such forms. getScientificDisplay parses a unit and writes it with print symbols and superscript
 * exponents. Library exceptions are rewrapped as this package's UcumException, keeping the cause.
 */
package com.mirovan.mobile.ucum.decimals;

import org.fhir.ucum.Converter;
import org.fhir.ucum.UcumModel;
import org.fhir.ucum.special.Registry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the essence-file service of the app's modified copy of org.fhir:ucum. Loads the
 * UCUM definitions (ucum-essence.xml format) and hands on to org.fhir:ucum for parsing, validation
 * and canonical forms; values are converted as doubles.
 */
public class UcumEssenceService implements UcumService {

    /**
     * Indexed by digit value, so charAt(c - '0') gives the superscript for a decimal digit of an
     * exponent.
     */
    private static final String SUPERSCRIPTS = "⁰¹²³⁴⁵⁶⁷⁸⁹";

    private final org.fhir.ucum.UcumEssenceService service;
    /**
     * Special units, used both to spot a lone special unit and as the converter's handlers.
     */
    private final Registry handlers = new Registry();

    public UcumEssenceService(final InputStream stream) throws UcumException {
        try {
            service = new org.fhir.ucum.UcumEssenceService(stream);
        } catch (org.fhir.ucum.UcumException e) {
            throw new UcumException(e.getMessage(), e);
        }
    }

    @Override
    public UcumModel getModel() {
        return service.getModel();
    }

    @Override
    public String validate(final String unit) {
        return service.validate(unit);
    }

    @Override
    public Canonical getCanonicalUnit(final String unit) throws UcumException {
        try {
            // A special unit on its own (Cel, [degF]) gives the canonical form of its scale; the
            // offset is left to the caller.
            double factor = 1;
            String expression = unit;
            // Only an exact match on the whole expression counts; a special unit inside a larger
            // expression goes to the converter as is.
            if (handlers.exists(unit)) {
                factor = asDouble(handlers.get(unit).getValue());
                expression = handlers.get(unit).getUnits();
            }
            final org.fhir.ucum.Term term = new org.fhir.ucum.ExpressionParser(getModel()).parse(expression);
            final org.fhir.ucum.Canonical canonical = new Converter(getModel(), handlers).convert(term);
            final List<Canonical.CanonicalUnit> units = new ArrayList<>();
            for (org.fhir.ucum.Canonical.CanonicalUnit u : canonical.getUnits()) {
                units.add(new Canonical.CanonicalUnit(new BaseUnit(u.getBase()), u.getExponent()));
            }
            // The handler factor and the canonical value are each parsed from decimal text into a
            // double, so the result has double precision.
            return new Canonical(new Decimal(factor * asDouble(canonical.getValue())), units);
        } catch (org.fhir.ucum.UcumException e) {
            throw new UcumException("Unable to find the canonical form of " + unit + ": " + e.getMessage(), e);
        }
    }

    private static double asDouble(final org.fhir.ucum.Decimal decimal) {
        return Double.parseDouble(decimal.asDecimal());
    }

    @Override
    public Decimal convert(final Decimal value, final Canonical src, final Canonical dst) throws UcumException {
        // Only forms whose base-unit codes match can be converted; kg to m stops here.
        if (!src.getUnitsCode().equals(dst.getUnitsCode())) {
            throw new UcumException("Unable to convert because the units differ: " + src.getUnitsCode() + " and " + dst.getUnitsCode());
        }
        // The value times the source factor gives the amount in base units, which is then divided
        // by the target factor; 5 km (factor 1000) to m (factor 1) gives 5 × 1000 / 1 = 5000.
        return value.multiply(src.getValue()).divide(dst.getValue());
    }

    @Override
    public String getScientificDisplay(final String unit) throws UcumException {
        final StringBuilder sb = new StringBuilder();
        compose(sb, new ExpressionParser(getModel()).parse(unit));
        return sb.toString();
    }

    private static void compose(final StringBuilder sb, final Term first) {
        // The parsed expression is a chain: each term holds one component and links to the rest
        // through getTerm.
        for (Term term = first; term != null; term = term.getTerm()) {
            final Object comp = term.getComp();
            if (comp instanceof Symbol) {
                final Symbol symbol = (Symbol) comp;
                final Unit u = symbol.getUnit();
                if (symbol.getPrefixSymbol() != null) {
                    sb.append(symbol.getPrefixSymbol());
                }
                sb.append(u.getPrintSymbol() != null ? u.getPrintSymbol() : u.getCode());
                // An exponent of 1 is not written; -2 is written digit by digit, with '-' as a
                // superscript minus, giving "⁻²".
                if (symbol.getExponent() != 1) {
                    for (char c : Integer.toString(symbol.getExponent()).toCharArray()) {
                        sb.append(c == '-' ? '⁻' : SUPERSCRIPTS.charAt(c - '0'));
                    }
                }
            } else if (comp instanceof Term) {
                // A nested term is composed recursively inside parentheses.
                sb.append('(');
                compose(sb, (Term) comp);
                sb.append(')');
            } else if (comp != null) {
                // An Integer factor is written as its decimal number.
                sb.append(comp);
            }
            // The separator goes between terms only, and the current term's operator chooses it,
            // so "kg/m2" gives "kg/m²".
            if (term.getTerm() != null) {
                sb.append(term.isDivision() ? "/" : "·");
            }
        }
    }
}
