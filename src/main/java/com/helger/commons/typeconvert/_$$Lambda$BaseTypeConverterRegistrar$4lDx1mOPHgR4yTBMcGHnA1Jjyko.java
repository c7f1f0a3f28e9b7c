/*
 * An ITypeConverter that takes a String and returns whatever
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$11 returns. Holds no state, so
 * callers share INSTANCE, and composition is forwarded to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$4lDx1mOPHgR4yTBMcGHnA1Jjyko implements ITypeConverter, Serializable {
    /**
     * The only instance this class creates, since its constructor is private.
     */
    public static final _$$Lambda$BaseTypeConverterRegistrar$4lDx1mOPHgR4yTBMcGHnA1Jjyko INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$4lDx1mOPHgR4yTBMcGHnA1Jjyko();

    private _$$Lambda$BaseTypeConverterRegistrar$4lDx1mOPHgR4yTBMcGHnA1Jjyko() {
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
     * Only the cast to String happens here, so any other input fails with ClassCastException.
     * Parsing and how malformed text is handled are up to the registrar method.
     */
    @Override
    public final Object apply(Object obj) {
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$11((String) obj);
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
