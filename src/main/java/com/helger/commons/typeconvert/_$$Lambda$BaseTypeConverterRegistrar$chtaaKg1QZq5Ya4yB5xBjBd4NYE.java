/*
 * Wraps a static method of BaseTypeConverterRegistrar as one shared IFunction. Its apply forwards
 * the raw input, and andThen and compose in both return types go to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$chtaaKg1QZq5Ya4yB5xBjBd4NYE implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$chtaaKg1QZq5Ya4yB5xBjBd4NYE INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$chtaaKg1QZq5Ya4yB5xBjBd4NYE();

    /**
     * Only INSTANCE is created here, and it has no fields.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$chtaaKg1QZq5Ya4yB5xBjBd4NYE() {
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
        // Whatever arrives, null included, is passed on unchanged, and the static method decides
        // which types it accepts.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$14(obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        // The IFunction-typed form of compose.
        return IFunction$_CC.$default$compose_2(this, function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return IFunction$_CC.$default$compose(this, function);
    }
}
