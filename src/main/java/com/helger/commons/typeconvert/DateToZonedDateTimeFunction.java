/*
 * Converts a java.util.Date into a zoned date time by applying PDTFactory.createZonedDateTime to
 * the source after a cast. The chaining overrides pass this converter and the supplied function to
 * IFunction$_CC.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.Date;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a java.util.Date to a zoned date time
 */
public final class DateToZonedDateTimeFunction implements ITypeConverter, Serializable
{
  /**
   * The single shared instance; no per-call state is kept.
   */
  public static final DateToZonedDateTimeFunction INSTANCE = new DateToZonedDateTimeFunction ();

  private DateToZonedDateTimeFunction ()
  {}

  @Override
  @Nonnull
  public IFunction andThen_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function andThen (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$andThen (this, aFunction);
  }

  /**
   * The cast admits Date and its subclasses; any other type throws ClassCastException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return PDTFactory.createZonedDateTime ((Date) aSrc);
  }

  /**
   * Like andThen_2, compose_2 returns an IFunction rather than a plain Function.
   */
  @Override
  @Nonnull
  public IFunction compose_2 (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose_2 (this, aFunction);
  }

  @Override
  @Nonnull
  public Function compose (@Nonnull final Function aFunction)
  {
    return IFunction$_CC.$default$compose (this, aFunction);
  }
}
