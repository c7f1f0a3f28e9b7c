/*
 * Parses text into a java.time.Instant through Instant.parse, exposed as a shared, stateless
 * ITypeConverter. The composition methods only forward to IFunction$_CC defaults.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.functional.IFunction$_CC;

import java.io.Serializable;
import java.time.Instant;
import java.util.function.Function;

import javax.annotation.Nonnull;

public final class StringToInstantTypeConverter implements ITypeConverter,
                                           Serializable
{
  public static final StringToInstantTypeConverter INSTANCE = new StringToInstantTypeConverter ();

  private StringToInstantTypeConverter ()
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
    // Text not in the ISO-8601 instant form that Instant.parse expects throws
    // DateTimeParseException, and a null string throws NullPointerException. A non-String argument
    // fails earlier, at the cast, with ClassCastException.
    return Instant.parse ((String) o);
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
}
