/*
 * Turns a ZonedDateTime into a LocalDateTime, as a stateless singleton ITypeConverter whose
 * composition overrides only reuse the interface defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class ZonedDateTimeToLocalDateTimeConverter implements ITypeConverter, Serializable {
    /**
     * Shared instance; the private constructor keeps it unique.
     */
    public static final ZonedDateTimeToLocalDateTimeConverter INSTANCE = new ZonedDateTimeToLocalDateTimeConverter();

    private ZonedDateTimeToLocalDateTimeConverter() {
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
        return ((ZonedDateTime) obj).toLocalDateTime();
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
