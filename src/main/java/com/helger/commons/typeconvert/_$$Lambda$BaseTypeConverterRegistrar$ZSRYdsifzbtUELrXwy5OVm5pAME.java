/*
 * Provides one shared IFunction whose apply hands its input unchanged to a static method of
 * BaseTypeConverterRegistrar. The andThen and compose methods, in IFunction and Function forms,
 * delegate to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$ZSRYdsifzbtUELrXwy5OVm5pAME implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$ZSRYdsifzbtUELrXwy5OVm5pAME INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$ZSRYdsifzbtUELrXwy5OVm5pAME();

    /**
     * Only INSTANCE is created, and the object has no fields.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$ZSRYdsifzbtUELrXwy5OVm5pAME() {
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
        // The input is not cast, so no ClassCastException can arise at this line; any type checks
        // happen in the called method.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$28(obj);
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
