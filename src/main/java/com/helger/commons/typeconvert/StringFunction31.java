/*
 * Maps a String to an Object through a static method of BaseTypeConverterRegistrar, offered as one
 * shared stateless function.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class StringFunction31 implements IFunction <String, Object>, Serializable
{
  public static final StringFunction31 INSTANCE = new StringFunction31 ();

  private StringFunction31 ()
  {}

  public Object apply (@Nonnull final String x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$31 (x);
  }
}
