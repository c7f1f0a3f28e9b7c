/*
 * Wraps one BigInteger conversion as a shared ITypeConverter. Its apply casts the input and
 * forwards it to a static method of BaseTypeConverterRegistrar, and the composition methods hand
 * this object to IFunction$_CC helpers.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$KboO4RUIZIJfQ83HcX5amarFEBg implements ITypeConverter, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$KboO4RUIZIJfQ83HcX5amarFEBg INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$KboO4RUIZIJfQ83HcX5amarFEBg();

    /**
     * Private, so INSTANCE is the only object this code builds, and with no fields it carries no
     * state.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$KboO4RUIZIJfQ83HcX5amarFEBg() {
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

    @Override
    public final Object apply(Object obj) {
        // An input that is not a BigInteger throws ClassCastException at this cast, before the
        // static method runs; a null reference passes the cast unchanged.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$18((BigInteger) obj);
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
