/*
 * Converts a GregorianCalendar into a java.util.Date by reading the calendar's time directly, with
 * no helper call. The chaining methods delegate to IFunction$_CC with this converter and
 * aFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a gregorian calendar to a date
 */
public final class GregorianCalendarToDateFunction implements ITypeConverter, Serializable
{
  /**
   * One shared, field-free instance.
   */
  public static final GregorianCalendarToDateFunction INSTANCE = new GregorianCalendarToDateFunction ();

  private GregorianCalendarToDateFunction ()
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
   * getTime returns a Date for the calendar's instant in milliseconds, so the calendar's time zone
   * is not carried over. A null source passes the cast and then throws NullPointerException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return ((GregorianCalendar) aSrc).getTime ();
  }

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
