/*
 * Wraps one BigDecimal conversion as a shared ITypeConverter. Its apply narrows the input to
 * BigDecimal and forwards it to a static method of BaseTypeConverterRegistrar, while composition
 * goes through IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$XocZIKQcFlTPas2SicVkJB_RJWo implements ITypeConverter, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$XocZIKQcFlTPas2SicVkJB_RJWo INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$XocZIKQcFlTPas2SicVkJB_RJWo();

    /**
     * Private, so callers use INSTANCE, which holds no state of its own.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$XocZIKQcFlTPas2SicVkJB_RJWo() {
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
        // Input of another type, such as a Double, throws ClassCastException at this cast; null
        // passes through to the static method.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$25((BigDecimal) obj);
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
