/*
 * Wraps a MutableChar conversion, done by a static MutableTypeConverterRegistrar method, as a
 * shared function object; unlike the converters beside it, it implements IFunction directly, so
 * its composition overrides reach the IFunction defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableChar;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class MutableCharToObjectFunction9 implements IFunction, Serializable {
    /**
     * One instance serves every caller; the private constructor prevents more.
     */
    public static final MutableCharToObjectFunction9 INSTANCE = new MutableCharToObjectFunction9();

    private MutableCharToObjectFunction9() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        return IFunction.super.andThen_2(function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$9((MutableChar) obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        return IFunction.super.compose_2(function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return IFunction.super.compose(function);
    }
}
