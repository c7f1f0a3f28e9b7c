package com.mirovan.mobile.ucum.decimals;

/**
 * Stands in for the symbol (prefix, unit, exponent) of the app's modified copy of org.fhir:ucum;
 * hands on to org.fhir:ucum.
 */
public class Symbol {

    private final org.fhir.ucum.Symbol symbol;

    public Symbol(final org.fhir.ucum.Symbol symbol) {
        this.symbol = symbol;
    }

    public Unit getUnit() {
        return Unit.of(symbol.getUnit());
    }

    public String getPrefixSymbol() {
        return symbol.hasPrefix() ? symbol.getPrefix().getPrintSymbol() : null;
    }

    public int getExponent() {
        return symbol.getExponent();
    }
}
