package com.helger.commons.typeconvert;

import com.helger.commons.locale.LocaleCache;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stands in for ph-commons' {@code LocaleTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled
 * String-to-{@link Locale} converter and holds the conversion body it calls.
 */
public final class LocaleTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    aRegistry.registerTypeConverter (String.class, Locale.class, LocaleStringConverter.INSTANCE);
  }

  @Nullable
  public static Locale _lambda$registerTypeConverter$466fc76d$1 (@Nonnull final String sSource)
  {
    return "".equals (sSource) ? Locale.ROOT : LocaleCache.getInstance ().getLocale (sSource);
  }
}
