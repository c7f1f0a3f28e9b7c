/*
 * Turns a LocalDate into the result of PDTFactory.createZonedDateTime, as a stateless
 * ITypeConverter. Callers share INSTANCE, and composition is forwarded to IFunction$_CC, so chains
 * behave like those of any other IFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$BP5jKRoD2_I_lA2BPskZ_WodcgM implements ITypeConverter, Serializable {
    /**
     * Holds no state, so this one shared instance is enough; the private constructor keeps other
     * code from making more.
     */
    public static final _$$Lambda$BP5jKRoD2_I_lA2BPskZ_WodcgM INSTANCE = new _$$Lambda$BP5jKRoD2_I_lA2BPskZ_WodcgM();

    private _$$Lambda$BP5jKRoD2_I_lA2BPskZ_WodcgM() {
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
     * Input that is not a LocalDate fails the cast with ClassCastException before PDTFactory is
     * reached. PDTFactory decides the zone of the result.
     */
    @Override
    public final Object apply(Object obj) {
        return PDTFactory.createZonedDateTime((LocalDate) obj);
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
