/*
 * Converts a Character to a String through a static method of BaseTypeConverterRegistrar, offered
 * as one shared instance.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class CharacterTypeConverter13 implements ITypeConverter <Character, String>, Serializable
{
  public static final CharacterTypeConverter13 INSTANCE = new CharacterTypeConverter13 ();

  private CharacterTypeConverter13 ()
  {}

  public String apply (@Nonnull final Character x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$13 (x);
  }
}
