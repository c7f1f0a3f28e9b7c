/*
 * Exposes a static method of BaseTypeConverterRegistrar as a single shared IFunction that takes
 * any Object and returns an Object.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class ObjectFunction8 implements IFunction <Object, Object>, Serializable
{
  public static final ObjectFunction8 INSTANCE = new ObjectFunction8 ();

  /**
   * Private, so INSTANCE is the only object this class's own code creates.
   */
  private ObjectFunction8 ()
  {}

  public Object apply (@Nullable final Object x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$8 (x);
  }
}
