/*
 * Exposes one static method of BaseTypeConverterRegistrar as a stateless IFunction singleton.
 * Input reaches that method through apply, and composition is delegated to IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BaseTypeConverterRegistrar$a7IZLg33jnJmj9uJiAdjcqtfhmg implements IFunction, Serializable {
    public static final _$$Lambda$BaseTypeConverterRegistrar$a7IZLg33jnJmj9uJiAdjcqtfhmg INSTANCE = new _$$Lambda$BaseTypeConverterRegistrar$a7IZLg33jnJmj9uJiAdjcqtfhmg();

    private _$$Lambda$BaseTypeConverterRegistrar$a7IZLg33jnJmj9uJiAdjcqtfhmg() {
    }

    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        // Returns the IFunction form of the composition, while andThen below returns plain
        // Function; both pass this as the first argument.
        return IFunction$_CC.$default$andThen_2(this, function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return IFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Forwards the raw Object with no cast, so null or a value of any class reaches the static
        // method unchanged.
        return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$21(obj);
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
