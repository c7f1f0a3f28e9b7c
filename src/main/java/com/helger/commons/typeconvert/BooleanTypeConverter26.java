/*
 * Converts a Boolean to an Integer by delegating to a static method of BaseTypeConverterRegistrar;
 * nothing is stored between calls.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class BooleanTypeConverter26 implements ITypeConverter <Boolean, Integer>, Serializable
{
  public static final BooleanTypeConverter26 INSTANCE = new BooleanTypeConverter26 ();

  private BooleanTypeConverter26 ()
  {}

  public Integer apply (@Nonnull final Boolean x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$26 (x);
  }
}
