/*
 * Holds one stateless IFunction, reachable through INSTANCE, whose apply passes its input on to a
 * static method of BaseTypeConverterRegistrar; composition is delegated to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$b78X3sulTOVP6FUC_Dj_FY4sE8c implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$b78X3sulTOVP6FUC_Dj_FY4sE8c INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$b78X3sulTOVP6FUC_Dj_FY4sE8c();

    private _$$Lambda$BaseTypeConverterRegistrar$b78X3sulTOVP6FUC_Dj_FY4sE8c() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        // andThen_2 and andThen differ only in returning IFunction versus Function.
        return IFunction$_CC.$default$andThen_2(this, function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // The input is handed over as Object without a cast, so this line itself never throws
        // ClassCastException.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$17(obj);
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
