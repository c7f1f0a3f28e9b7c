package com.helger.commons.regex;

import java.util.regex.Pattern;

import javax.annotation.Nonnull;

/**
 * Stands in for ph-commons' {@code com.helger.commons.regex.RegExHelper} (com.helger:ph-commons,
 * served as 9.5.5), which lacks {@link #stringMatchesAny(String, String[])}. It shadows the jar's
 * class, so it holds what the bundled file filters call, and {@link #stringMatchesPattern(String, String)}
 * that the jar's LocaleHelper calls when the bundled Locale converter runs.
 */
public final class RegExHelper
{
  private RegExHelper ()
  {}

  /**
   * @return <code>true</code> if the whole value matches the regular expression.
   */
  public static boolean stringMatchesPattern (@Nonnull final String sRegEx, @Nonnull final String sValue)
  {
    return Pattern.compile (sRegEx).matcher (sValue).matches ();
  }

  /**
   * @return <code>true</code> if the whole value matches at least one of the regular expressions.
   */
  public static boolean stringMatchesAny (@Nonnull final String sValue, @Nonnull final String [] aRegExes)
  {
    for (final String sRegEx : aRegExes)
      if (stringMatchesPattern (sRegEx, sValue))
        return true;
    return false;
  }
}
