package com.helger.commons.typeconvert;

import com.helger.commons.charset.CharsetHelper;

import java.nio.charset.Charset;

import javax.annotation.Nonnull;

/**
 * Stands in for ph-commons' {@code CharsetTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled
 * {@link Charset} converters and holds the conversion bodies they call.
 */
public final class CharsetTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    aRegistry.registerTypeConverter (Charset.class, String.class, CharsetTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (String.class, Charset.class, StringToCharsetTypeConverter.INSTANCE);
  }

  public static String _lambda$registerTypeConverter$466fc76d$1 (@Nonnull final Charset aSource)
  {
    return aSource.name ();
  }

  /**
   * @throws IllegalArgumentException
   *         if no charset of that name is known
   */
  public static Charset _lambda$registerTypeConverter$466fc76d$2 (@Nonnull final String aSource)
  {
    return CharsetHelper.getCharsetFromName (aSource);
  }
}
