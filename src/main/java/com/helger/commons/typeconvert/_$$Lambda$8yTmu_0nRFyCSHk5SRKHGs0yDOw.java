/*
 * Converts a long array into a primitive sorted set through
 * PrimitiveCollectionHelper.newPrimitiveSortedSet, as a stateless ITypeConverter. Callers share
 * INSTANCE, and the composition methods forward to the helpers in IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.collection.PrimitiveCollectionHelper;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$8yTmu_0nRFyCSHk5SRKHGs0yDOw implements ITypeConverter, Serializable {
    /**
     * Holds no state, so this one shared instance is enough; the private constructor keeps other
     * code from making more.
     */
    public static final _$$Lambda$8yTmu_0nRFyCSHk5SRKHGs0yDOw INSTANCE = new _$$Lambda$8yTmu_0nRFyCSHk5SRKHGs0yDOw();

    private _$$Lambda$8yTmu_0nRFyCSHk5SRKHGs0yDOw() {
    }

    /**
     * andThen_2 and compose_2 return IFunction, while andThen and compose return Function; each
     * passes this plus the given function to IFunction$_CC.
     */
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
     * The cast to long[] runs first, so any other input type fails with ClassCastException before
     * the helper is reached.
     */
    @Override
    public final Object apply(Object obj) {
        return PrimitiveCollectionHelper.newPrimitiveSortedSet((long[]) obj);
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
