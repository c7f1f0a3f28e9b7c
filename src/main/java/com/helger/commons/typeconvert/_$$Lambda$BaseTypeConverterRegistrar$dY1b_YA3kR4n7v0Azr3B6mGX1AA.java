/*
 * Provides a shared ITypeConverter over Boolean input. Its apply casts to Boolean and forwards to
 * a static method of BaseTypeConverterRegistrar, and composition goes through IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$dY1b_YA3kR4n7v0Azr3B6mGX1AA implements ITypeConverter, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$dY1b_YA3kR4n7v0Azr3B6mGX1AA INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$dY1b_YA3kR4n7v0Azr3B6mGX1AA();

    private _$$Lambda$BaseTypeConverterRegistrar$dY1b_YA3kR4n7v0Azr3B6mGX1AA() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        // Returns IFunction where andThen returns Function; both pass this along.
        return IFunction$_CC.$default$andThen_2(this, function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Passing an Integer 1 instead of Boolean.TRUE fails here with ClassCastException, while
        // null passes the cast.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$15((Boolean) obj);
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
