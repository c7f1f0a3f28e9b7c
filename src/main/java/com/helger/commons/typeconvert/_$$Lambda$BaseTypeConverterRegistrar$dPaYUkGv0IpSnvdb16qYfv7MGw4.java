/*
 * Wraps one Boolean conversion as a shared ITypeConverter. Its apply casts its input to Boolean
 * and calls a static method of BaseTypeConverterRegistrar, and composition is delegated to
 * IFunction$_CC with this.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$dPaYUkGv0IpSnvdb16qYfv7MGw4 implements ITypeConverter, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$dPaYUkGv0IpSnvdb16qYfv7MGw4 INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$dPaYUkGv0IpSnvdb16qYfv7MGw4();

    /**
     * Private, so INSTANCE is the only object this code makes.
     */
    private _$$Lambda$BaseTypeConverterRegistrar$dPaYUkGv0IpSnvdb16qYfv7MGw4() {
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
        // A String such as "true" is not accepted by this cast and throws ClassCastException; only
        // a Boolean or null gets through.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$9((Boolean) obj);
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
