/*
 * Maps any Object to an Object by forwarding to a static method of BaseTypeConverterRegistrar; the
 * class keeps no state.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class ObjectFunction25 implements IFunction <Object, Object>, Serializable
{
  public static final ObjectFunction25 INSTANCE = new ObjectFunction25 ();

  private ObjectFunction25 ()
  {}

  public Object apply (@Nullable final Object x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$25 (x);
  }
}
