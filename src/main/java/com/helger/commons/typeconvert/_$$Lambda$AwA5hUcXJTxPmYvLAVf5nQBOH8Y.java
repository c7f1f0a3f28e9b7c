/*
 * Reduces a LocalDateTime to its LocalDate by calling toLocalDate, as a stateless ITypeConverter.
 * Callers share INSTANCE, and composition is forwarded to the helpers in IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class _$$Lambda$AwA5hUcXJTxPmYvLAVf5nQBOH8Y implements ITypeConverter, Serializable {
    /**
     * Holds no state, so this one shared instance is enough; the private constructor keeps other
     * code from making more.
     */
    public static final _$$Lambda$AwA5hUcXJTxPmYvLAVf5nQBOH8Y INSTANCE = new _$$Lambda$AwA5hUcXJTxPmYvLAVf5nQBOH8Y();

    private _$$Lambda$AwA5hUcXJTxPmYvLAVf5nQBOH8Y() {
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
     * toLocalDate keeps the year, month and day and drops the time of day. A null input throws
     * NullPointerException, because the method is called on the cast value.
     */
    @Override
    public final Object apply(Object obj) {
        return ((LocalDateTime) obj).toLocalDate();
    }

    /**
     * Runs the given function first and feeds its result into apply; the work is done in
     * IFunction$_CC.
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
