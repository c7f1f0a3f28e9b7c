/*
 * An ITypeConverter that takes a Character and returns whatever the static method
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$10 returns. Holds no state, so
 * callers share INSTANCE, and composition is forwarded to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$17g1dNZ1hOaODXQcWnCHN76DUGE implements ITypeConverter, Serializable {
    /**
     * The only instance this class creates, since its constructor is private.
     */
    public static final _$$Lambda$BaseTypeConverterRegistrar$17g1dNZ1hOaODXQcWnCHN76DUGE INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$17g1dNZ1hOaODXQcWnCHN76DUGE();

    private _$$Lambda$BaseTypeConverterRegistrar$17g1dNZ1hOaODXQcWnCHN76DUGE() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen_2(this, function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen(this, function);
    }

    /**
     * Only the cast to Character happens here, so a wrong input type fails with
     * ClassCastException. The conversion itself is done in BaseTypeConverterRegistrar, so changes
     * to the result belong there.
     */
    @Override
    public final Object apply(Object obj) {
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$10((Character) obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        return IFunction$_CC.$default$compose_2(this, function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return IFunction$_CC.$default$compose(this, function);
    }
}
