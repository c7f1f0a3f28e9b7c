/*
 * Converts a String to a Boolean by delegating to a static method of BaseTypeConverterRegistrar;
 * the class holds no fields.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class StringTypeConverter14 implements ITypeConverter <String, Boolean>, Serializable
{
  public static final StringTypeConverter14 INSTANCE = new StringTypeConverter14 ();

  private StringTypeConverter14 ()
  {}

  public Boolean apply (@Nonnull final String x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$14 (x);
  }
}
