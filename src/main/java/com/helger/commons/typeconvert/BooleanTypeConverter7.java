/*
 * Converts a Boolean to a Character; apply forwards its argument to a static method of
 * BaseTypeConverterRegistrar and returns that result.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class BooleanTypeConverter7 implements ITypeConverter <Boolean, Character>, Serializable
{
  /**
   * Shared instance; the private constructor keeps other code from creating more.
   */
  public static final BooleanTypeConverter7 INSTANCE = new BooleanTypeConverter7 ();

  private BooleanTypeConverter7 ()
  {}

  public Character apply (@Nonnull final Boolean x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$7 (x);
  }
}
