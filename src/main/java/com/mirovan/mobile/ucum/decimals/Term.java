package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the parsed term of the app's modified copy of org.fhir:ucum: a component, an
 * operator and the rest of the term. Hands on to org.fhir:ucum.
 */
public class Term {

    private final org.fhir.ucum.Term term;

    public Term(final org.fhir.ucum.Term term) {
        this.term = term;
    }

    /**
     * A {@link Symbol}, a nested {@link Term}, or an Integer factor.
     */
    public Object getComp() {
        final org.fhir.ucum.Component comp = term.getComp();
        if (comp instanceof org.fhir.ucum.Symbol) {
            return new Symbol((org.fhir.ucum.Symbol) comp);
        }
        if (comp instanceof org.fhir.ucum.Term) {
            return new Term((org.fhir.ucum.Term) comp);
        }
        if (comp instanceof org.fhir.ucum.Factor) {
            return ((org.fhir.ucum.Factor) comp).getValue();
        }
        return null;
    }

    public boolean isDivision() {
        return term.getOp() == org.fhir.ucum.Operator.DIVISION;
    }

    public Term getTerm() {
        return term.getTerm() == null ? null : new Term(term.getTerm());
    }
}
