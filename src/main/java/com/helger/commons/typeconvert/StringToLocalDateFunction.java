/*
 * Parses a string into a local date with LocalDate.parse after casting the source. The chaining
 * overrides delegate to IFunction$_CC with this converter and aFunction.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * {@link ITypeConverter} to convert a string to a local date
 */
public final class StringToLocalDateFunction implements ITypeConverter, Serializable
{
  /**
   * One shared, stateless instance.
   */
  public static final StringToLocalDateFunction INSTANCE = new StringToLocalDateFunction ();

  private StringToLocalDateFunction ()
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
   * LocalDate.parse expects the ISO local date form: year, month and day joined by hyphens, with
   * month and day as two digits. Other text throws DateTimeParseException, a null source throws
   * NullPointerException, and a non-String throws ClassCastException.
   */
  @Override
  public final Object apply (final Object aSrc)
  {
    return LocalDate.parse ((String) aSrc);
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
