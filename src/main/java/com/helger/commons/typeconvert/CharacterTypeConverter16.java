/*
 * Converts a Character to a Boolean by forwarding to a static method of
 * BaseTypeConverterRegistrar, with no fields of its own.
 */
package com.helger.commons.typeconvert;

import java.io.Serializable;

import javax.annotation.Nonnull;

public final class CharacterTypeConverter16 implements ITypeConverter <Character, Boolean>, Serializable
{
  public static final CharacterTypeConverter16 INSTANCE = new CharacterTypeConverter16 ();

  /**
   * The private constructor leaves INSTANCE as the only object of this class.
   */
  private CharacterTypeConverter16 ()
  {}

  public Boolean apply (@Nonnull final Character x)
  {
    return BaseTypeConverterRegistrar._lambda$registerTypeConverter$466fc76d$16 (x);
  }
}
