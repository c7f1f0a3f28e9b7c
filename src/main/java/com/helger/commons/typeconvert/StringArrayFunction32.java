/*
 * Maps a String array to an Object by passing the array reference to a static method of
 * BaseTypeConverterRegistrar.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class StringArrayFunction32 implements IFunction <String [], Object>, Serializable
{
  public static final StringArrayFunction32 INSTANCE = new StringArrayFunction32 ();

  private StringArrayFunction32 ()
  {}

  /**
   * The array must not be null, and this method hands it on without copying it.
   */
  public Object apply (@Nonnull final String [] x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$32 (x);
  }
}
