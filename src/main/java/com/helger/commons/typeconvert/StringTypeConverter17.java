/*
 * Also converts a String to a Boolean, but through a different static method of
 * BaseTypeConverterRegistrar than StringTypeConverter14 calls.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class StringTypeConverter17 implements ITypeConverter <String, Boolean>, Serializable
{
  /**
   * The one shared instance; the private constructor blocks creating others.
   */
  public static final StringTypeConverter17 INSTANCE = new StringTypeConverter17 ();

  private StringTypeConverter17 ()
  {}

  public Boolean apply (@Nonnull final String x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$17 (x);
  }
}
