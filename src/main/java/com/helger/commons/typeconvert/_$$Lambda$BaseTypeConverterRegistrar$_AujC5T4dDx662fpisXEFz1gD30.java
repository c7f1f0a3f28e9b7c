/*
 * Provides one shared IFunction that narrows its input to Number and forwards it to a static
 * method of BaseTypeConverterRegistrar. The composition methods delegate to IFunction$_CC with
 * this.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$_AujC5T4dDx662fpisXEFz1gD30 implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$_AujC5T4dDx662fpisXEFz1gD30 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$_AujC5T4dDx662fpisXEFz1gD30();

    /**
     * Private, which keeps INSTANCE as the single object made here.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$_AujC5T4dDx662fpisXEFz1gD30() {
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
        // Any Number subtype passes this cast, for example an Integer 5 or a BigDecimal 2.5, while
        // a String fails with ClassCastException; null also passes.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$20((Number) obj);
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
