/*
 * Wraps one Character conversion as a shared ITypeConverter whose apply casts its input and
 * forwards it to a static method of BaseTypeConverterRegistrar. The andThen and compose methods,
 * in both forms, delegate to IFunction$_CC with this.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$L0yayy5tk8Q3pVV8O5qrwjUrqk0 implements ITypeConverter, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$L0yayy5tk8Q3pVV8O5qrwjUrqk0 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$L0yayy5tk8Q3pVV8O5qrwjUrqk0();

    private _$$Lambda$BaseTypeConverterRegistrar$L0yayy5tk8Q3pVV8O5qrwjUrqk0() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        // Returns IFunction where andThen returns Function; both pass this and the given function
        // along.
        return IFunction$_CC.$default$andThen_2(this, function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a Character fails here with ClassCastException, while a null
        // reference passes the cast.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$1((Character) obj);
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
