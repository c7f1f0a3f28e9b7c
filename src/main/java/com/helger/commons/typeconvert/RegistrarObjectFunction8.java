/*
 * Forwards an arbitrary object to a static MutableTypeConverterRegistrar method as a stateless
 * singleton IFunction; andThen, andThen_2, compose and compose_2 simply reuse the IFunction
 * defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class RegistrarObjectFunction8 implements IFunction, Serializable {
    /**
     * Use this instance; no others can be built from outside the class.
     */
    public static final RegistrarObjectFunction8 INSTANCE = new RegistrarObjectFunction8();

    private RegistrarObjectFunction8() {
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
        return MutableTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$8(obj);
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
