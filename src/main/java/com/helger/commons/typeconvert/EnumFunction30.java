/*
 * Acts as an IFunction from any Enum to Object and delegates the whole mapping to a static method
 * of BaseTypeConverterRegistrar.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class EnumFunction30 implements IFunction <Enum <?>, Object>, Serializable
{
  public static final EnumFunction30 INSTANCE = new EnumFunction30 ();

  private EnumFunction30 ()
  {}

  public Object apply (@Nullable final Enum <?> x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$eab2ee93$30 (x);
  }
}
