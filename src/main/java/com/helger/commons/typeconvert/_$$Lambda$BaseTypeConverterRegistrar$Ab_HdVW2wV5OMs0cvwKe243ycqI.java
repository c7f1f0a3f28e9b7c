/*
 * A plain IFunction, not an ITypeConverter, that takes an AtomicInteger and returns whatever
 * BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$24 returns. Holds no state, so
 * callers share INSTANCE, and composition is forwarded to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$Ab_HdVW2wV5OMs0cvwKe243ycqI implements IFunction, Serializable {
    /**
     * The only instance this class creates, since its constructor is private.
     */
    public static final _$$Lambda$BaseTypeConverterRegistrar$Ab_HdVW2wV5OMs0cvwKe243ycqI INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$Ab_HdVW2wV5OMs0cvwKe243ycqI();

    private _$$Lambda$BaseTypeConverterRegistrar$Ab_HdVW2wV5OMs0cvwKe243ycqI() {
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
     * Only the cast to AtomicInteger happens here, so a plain Integer or other input fails with
     * ClassCastException. When the counter is read is up to the registrar method.
     */
    @Override
    public final Object apply(Object obj) {
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$24((AtomicInteger) obj);
    }

    /**
     * compose_2 and compose run the given function before apply, so that function must produce an
     * AtomicInteger or the cast fails.
     */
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
