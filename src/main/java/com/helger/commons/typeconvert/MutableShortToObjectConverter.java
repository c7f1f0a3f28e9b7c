/*
 * Converts a MutableShort to an object using a static method of MutableTypeConverterRegistrar; the
 * class has no state and is used through its single ITypeConverter instance, with composition left
 * to the interface defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableShort;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableShortToObjectConverter implements ITypeConverter, Serializable {
    /**
     * The only instance, since the constructor is private.
     */
    public static final MutableShortToObjectConverter INSTANCE = new MutableShortToObjectConverter();

    private MutableShortToObjectConverter() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        return ITypeConverter.super.andThen_2(function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return ITypeConverter.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$19((MutableShort) obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        return ITypeConverter.super.compose_2(function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return ITypeConverter.super.compose(function);
    }
}
