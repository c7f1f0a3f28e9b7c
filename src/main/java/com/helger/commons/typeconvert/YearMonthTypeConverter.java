/*
 * Holds two YearMonth converters as serializable, stateless singletons. The outer one hands its
 * argument to PDTFactory.createOffsetDateTime. The nested ToZonedDateTime builds a ZonedDateTime
 * in two PDTFactory steps. Because neither keeps state, each INSTANCE can be shared freely. Only
 * the outer class overrides the composition methods, forwarding them to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class YearMonthTypeConverter implements ITypeConverter,
                                      Serializable
{
  public static final YearMonthTypeConverter INSTANCE = new YearMonthTypeConverter ();

  private YearMonthTypeConverter ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen_2 (this, function);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull Function function)
  {
    return IFunction$_CC.$default$andThen (this, function);
  }

  @Override
  public final Object apply (Object o)
  {
    // A non-YearMonth argument throws ClassCastException here, and the result's type and fields
    // are whatever PDTFactory.createOffsetDateTime builds.
    return PDTFactory.createOffsetDateTime ((YearMonth) o);
  }

  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose_2 (this, function);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull Function function)
  {
    return IFunction$_CC.$default$compose (this, function);
  }

  // The converter that shares this name: YearMonth to ZonedDateTime, at the first day of the month.
  public static final class ToZonedDateTime implements ITypeConverter <YearMonth, ZonedDateTime>, Serializable
  {
    /**
     * Being declared with type arguments, this singleton can be used as an ITypeConverter from
     * YearMonth to ZonedDateTime without the casts the raw outer class needs.
     */
    public static final ToZonedDateTime INSTANCE = new ToZonedDateTime ();

    /**
     * Private, so INSTANCE is the only instance callers share.
     */
    private ToZonedDateTime ()
    {}

    @Override
    public ZonedDateTime apply (final YearMonth aYear)
    {
      // The YearMonth first becomes a LocalDate through createLocalDate, and that date then
      // becomes a ZonedDateTime. No zone is passed in, so the zone is chosen inside PDTFactory.
      return PDTFactory.createZonedDateTime (PDTFactory.createLocalDate (aYear));
    }
  }
}
