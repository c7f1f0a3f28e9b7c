/*
 * A single shared IFunction that forwards each input as is to a static method of
 * BaseTypeConverterRegistrar. Its composition variants pass this object to IFunction$_CC helpers.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$b1VFVSVAvJ81Ju9_6__ScJIiuC0 implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$b1VFVSVAvJ81Ju9_6__ScJIiuC0 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$b1VFVSVAvJ81Ju9_6__ScJIiuC0();

    /**
     * Private constructor, so INSTANCE is the object every caller shares.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$b1VFVSVAvJ81Ju9_6__ScJIiuC0() {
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
        // There is no cast here, so the type and null handling of the input rest entirely with the
        // called static method.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$10(obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        // Performs the same delegation as compose, typed as IFunction.
        return IFunction$_CC.$default$compose_2(this, function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return IFunction$_CC.$default$compose(this, function);
    }
}
