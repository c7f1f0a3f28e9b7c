/*
 * Holds a single shared IFunction that passes any input straight to a static method of
 * BaseTypeConverterRegistrar, while the andThen and compose pairs forward this object to
 * IFunction$_CC helpers.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$RKW9hWSGSwFnPA68BkQlf8QuIr0 implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$RKW9hWSGSwFnPA68BkQlf8QuIr0 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$RKW9hWSGSwFnPA68BkQlf8QuIr0();

    private _$$Lambda$BaseTypeConverterRegistrar$RKW9hWSGSwFnPA68BkQlf8QuIr0() {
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
        // No cast is applied, so a value of any type, or null, is handed on as given.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$4(obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        // compose_2 returns the IFunction form and compose returns the plain Function form of the
        // same delegation.
        return IFunction$_CC.$default$compose_2(this, function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return IFunction$_CC.$default$compose(this, function);
    }
}
