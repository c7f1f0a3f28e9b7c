/*
 * Wraps one Short conversion as a shared, stateless ITypeConverter. Its apply casts to Short and
 * calls a static method of BaseTypeConverterRegistrar, and the composition methods hand this to
 * IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$Z2dTi4OlNQH_OOTA3QxTFA5Ocq4 implements ITypeConverter, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$Z2dTi4OlNQH_OOTA3QxTFA5Ocq4 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$Z2dTi4OlNQH_OOTA3QxTFA5Ocq4();

    private _$$Lambda$BaseTypeConverterRegistrar$Z2dTi4OlNQH_OOTA3QxTFA5Ocq4() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        // andThen_2 gives the IFunction form of the same call that andThen makes.
        return IFunction$_CC.$default$andThen_2(this, function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // An Integer or any other non-Short value throws ClassCastException here, even one that
        // would fit in a short; null is not rejected by the cast.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$24((Short) obj);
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
