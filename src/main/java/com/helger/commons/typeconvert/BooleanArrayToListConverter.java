/*
 * Converts a boolean array into a list by handing it to
 * PrimitiveCollectionHelper.newPrimitiveList; the composition methods add nothing beyond the
 * ITypeConverter defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class BooleanArrayToListConverter implements ITypeConverter, Serializable {
    /**
     * The only instance, since the constructor is private; the class has no fields, so callers can
     * share this one object.
     */
    public static final BooleanArrayToListConverter INSTANCE = new BooleanArrayToListConverter();

    private BooleanArrayToListConverter() {
    }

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
        return PrimitiveCollectionHelper.newPrimitiveList((boolean[]) obj);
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
