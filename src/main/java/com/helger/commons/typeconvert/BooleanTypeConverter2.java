/*
 * Converts a Boolean to a String through one static helper of BaseTypeConverterRegistrar.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class BooleanTypeConverter2 implements ITypeConverter <Boolean, String>, Serializable
{
  public static final BooleanTypeConverter2 INSTANCE = new BooleanTypeConverter2 ();

  /**
   * Private, so INSTANCE is the single object this class makes, and with no fields it can be
   * shared by every caller.
   */
  private BooleanTypeConverter2 ()
  {}

  public String apply (@Nonnull final Boolean x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$2 (x);
  }
}
