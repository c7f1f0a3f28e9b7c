package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified filename patterns and returns
 * <code>true</code> if the filename does not match any of the patterns,
 * <code>false</code> if a match was found.
 */
public final class FilenameMatchNoneFilter implements IFileFilter, Serializable
{
  /**
   * The array is kept by reference, so changing the caller's array changes later results.
   */
  private final String [] m_aPatterns;

  public FilenameMatchNoneFilter (@Nonnull final String [] aPatterns)
  {
    m_aPatterns = aPatterns;
  }

  public boolean test (@Nullable final File aFile)
  {
    // A null file yields false. With an empty pattern array, every non-null file passes.
    if (aFile == null)
      return false;

    // does match?
    final String sFilename = aFile.getName ();
    // The first matching pattern ends the loop.
    for (final String sPattern : m_aPatterns)
      if (FilenameHelper.wildcardMatch (sFilename, sPattern, true))
        return false;
    return true;
  }
}
