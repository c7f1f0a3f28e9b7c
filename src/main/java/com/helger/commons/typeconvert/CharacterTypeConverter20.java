/*
 * Maps a Character to a Character, so source and target types match, and the result is whatever
 * the BaseTypeConverterRegistrar method returns.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class CharacterTypeConverter20 implements ITypeConverter <Character, Character>, Serializable
{
  public static final CharacterTypeConverter20 INSTANCE = new CharacterTypeConverter20 ();

  private CharacterTypeConverter20 ()
  {}

  public Character apply (@Nonnull final Character x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$20 (x);
  }
}
