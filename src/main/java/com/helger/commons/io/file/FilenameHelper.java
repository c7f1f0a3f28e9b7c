package com.helger.commons.io.file;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stands in for ph-commons' {@code com.helger.commons.io.file.FilenameHelper} (com.helger:ph-commons,
 * served as 9.5.5), which lacks {@link #wildcardMatch(String, String, boolean)}. It shadows the jar's
 * class, so it holds what the bundled file filters call, and the {@code getCleanPath} methods that the
 * jar's FileSystemResource and its File equals/hash code implementations call.
 */
public final class FilenameHelper
{
  private FilenameHelper ()
  {}

  /**
   * Match a filename against a pattern in which <code>*</code> stands for any run of characters
   * (also none) and <code>?</code> for exactly one character.
   *
   * @param sFilename
   *        The filename to check.
   * @param sPattern
   *        The wildcard pattern.
   * @param bCaseSensitive
   *        <code>false</code> to compare letters ignoring their case.
   * @return <code>true</code> if the whole filename matches the pattern.
   */
  public static boolean wildcardMatch (@Nonnull final String sFilename, @Nonnull final String sPattern, final boolean bCaseSensitive)
  {
    final String sName = bCaseSensitive ? sFilename : sFilename.toLowerCase ();
    final String sPat = bCaseSensitive ? sPattern : sPattern.toLowerCase ();
    int nName = 0;
    int nPat = 0;
    int nStarPat = -1;
    int nStarName = 0;
    while (nName < sName.length ())
    {
      if (nPat < sPat.length () && (sPat.charAt (nPat) == '?' || sPat.charAt (nPat) == sName.charAt (nName)))
      {
        nName++;
        nPat++;
      }
      else
        if (nPat < sPat.length () && sPat.charAt (nPat) == '*')
        {
          // Remember the star and first let it match nothing
          nStarPat = nPat++;
          nStarName = nName;
        }
        else
          if (nStarPat >= 0)
          {
            // Let the last star swallow one more character
            nPat = nStarPat + 1;
            nName = ++nStarName;
          }
          else
            return false;
    }
    while (nPat < sPat.length () && sPat.charAt (nPat) == '*')
      nPat++;
    return nPat == sPat.length ();
  }

  /**
   * @return the absolute path of the file, cleaned as by {@link #getCleanPath(String)}.
   */
  @Nonnull
  public static String getCleanPath (@Nonnull final File aFile)
  {
    return getCleanPath (aFile.getAbsolutePath ());
  }

  /**
   * @return the path with '/' as only separator, without "." segments and with each ".." segment
   *         removing the segment before it.
   */
  @Nullable
  public static String getCleanPath (@Nullable final String sPath)
  {
    if (sPath == null)
      return null;
    final String sUnified = sPath.replace ('\\', '/');
    final Deque <String> aParts = new ArrayDeque <> ();
    for (final String sPart : sUnified.split ("/"))
    {
      if (sPart.isEmpty () || sPart.equals ("."))
        continue;
      if (sPart.equals ("..") && !aParts.isEmpty () && !aParts.peekLast ().equals (".."))
        aParts.removeLast ();
      else
        aParts.addLast (sPart);
    }
    return (sUnified.startsWith ("/") ? "/" : "") + String.join ("/", aParts);
  }
}
