/*
 * Exposes one BaseTypeConverterRegistrar static method as a stateless IFunction singleton reached
 * through INSTANCE, and leaves composition in either return type to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$OYOUwsINm4NepDAX2pkX85yU6A4 implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$OYOUwsINm4NepDAX2pkX85yU6A4 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$OYOUwsINm4NepDAX2pkX85yU6A4();

    /**
     * Private constructor, so INSTANCE is the only object this code creates.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$OYOUwsINm4NepDAX2pkX85yU6A4() {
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
        // The argument goes through as a plain Object with no cast, so any value, null included,
        // reaches the static method, and that method alone decides how it is handled.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$19(obj);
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
