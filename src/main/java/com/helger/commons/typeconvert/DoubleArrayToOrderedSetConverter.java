/*
 * Builds an ordered set from a double array via PrimitiveCollectionHelper.newPrimitiveOrderedSet,
 * packaged as a field-less singleton ITypeConverter whose composition overrides only call the
 * interface defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class DoubleArrayToOrderedSetConverter implements ITypeConverter, Serializable {
    /**
     * Reuse this instance; the private constructor blocks creating further ones.
     */
    public static final DoubleArrayToOrderedSetConverter INSTANCE = new DoubleArrayToOrderedSetConverter();

    private DoubleArrayToOrderedSetConverter() {
    }

    /**
     * Forwarding to ITypeConverter.super keeps the default behavior, so this override changes
     * nothing.
     */
    @Override
    @Nonnull
    public IFunction andThen_2(@Nonnull Function function) {
        return ITypeConverter.super.andThen_2(function);
    }

    @Override
    @Nonnull
    public Function andThen(@Nonnull Function function) {
        return ITypeConverter.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return PrimitiveCollectionHelper.newPrimitiveOrderedSet((double[]) obj);
    }

    @Override
    @Nonnull
    public IFunction compose_2(@Nonnull Function function) {
        return ITypeConverter.super.compose_2(function);
    }

    @Override
    @Nonnull
    public Function compose(@Nonnull Function function) {
        return ITypeConverter.super.compose(function);
    }
}
