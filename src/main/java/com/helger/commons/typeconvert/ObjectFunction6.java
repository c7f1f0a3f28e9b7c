/*
 * Wraps a static BaseTypeConverterRegistrar method as a shared, stateless IFunction from Object to
 * Object.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class ObjectFunction6 implements IFunction <Object, Object>, Serializable
{
  public static final ObjectFunction6 INSTANCE = new ObjectFunction6 ();

  private ObjectFunction6 ()
  {}

  public Object apply (@Nullable final Object x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$6 (x);
  }
}
