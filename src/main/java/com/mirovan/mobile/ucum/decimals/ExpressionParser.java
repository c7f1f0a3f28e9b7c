package com.mirovan.mobile.ucum.decimals;

import org.fhir.ucum.UcumModel;

/**
 * Stands in for the unit expression parser of the app's modified copy of org.fhir:ucum; hands on
 * to org.fhir:ucum.
 */
public class ExpressionParser {

    private final org.fhir.ucum.ExpressionParser parser;

    public ExpressionParser(final UcumModel model) {
        parser = new org.fhir.ucum.ExpressionParser(model);
    }

    public Term parse(final String code) throws UcumException {
        try {
            final org.fhir.ucum.Term term = parser.parse(code);
            return term == null ? null : new Term(term);
        } catch (org.fhir.ucum.UcumException e) {
            throw new UcumException(e.getMessage(), e);
        }
    }
}
