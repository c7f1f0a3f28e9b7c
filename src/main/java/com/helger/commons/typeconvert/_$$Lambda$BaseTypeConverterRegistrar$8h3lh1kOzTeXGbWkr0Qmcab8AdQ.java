/*
 * A plain IFunction, not an ITypeConverter, that passes its argument unchanged to
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$27 and returns its result.
 * Holds no state, so callers share INSTANCE, and composition is forwarded to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$8h3lh1kOzTeXGbWkr0Qmcab8AdQ implements IFunction, Serializable {
    /**
     * The only instance this class creates, since its constructor is private.
     */
    public static final _$$Lambda$BaseTypeConverterRegistrar$8h3lh1kOzTeXGbWkr0Qmcab8AdQ INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$8h3lh1kOzTeXGbWkr0Qmcab8AdQ();

    private _$$Lambda$BaseTypeConverterRegistrar$8h3lh1kOzTeXGbWkr0Qmcab8AdQ() {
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

    /**
     * There is no cast, so any Object, null included, reaches the registrar method unchecked. Any
     * type check or null handling has to happen there.
     */
    @Override
    public final Object apply(Object obj) {
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$27(obj);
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
