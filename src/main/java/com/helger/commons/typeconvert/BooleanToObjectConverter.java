/*
 * Turns a Boolean into an object by passing it to a static method of
 * MutableTypeConverterRegistrar, exposed as a shared ITypeConverter whose composition methods just
 * reuse the interface defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class BooleanToObjectConverter implements ITypeConverter, Serializable {
    /**
     * Single shared instance; the private constructor keeps other code from making more.
     */
    public static final BooleanToObjectConverter INSTANCE = new BooleanToObjectConverter();

    private BooleanToObjectConverter() {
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
        return MutableTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$6((Boolean) obj);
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
