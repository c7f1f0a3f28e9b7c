package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified filenames and returns
 * <code>true</code> if it matches any of the specified filenames,
 * <code>false</code> if not.
 */
public final class FilenameMatchAnyFilter implements IFileFilter, Serializable
{
  private final String [] m_aFilenames;

  public FilenameMatchAnyFilter (@Nonnull final String [] aFilenames)
  {
    m_aFilenames = aFilenames;
  }

  public boolean test (@Nullable final File aFile)
  {
    // Matching is exact and case-sensitive on the last path element. A null file or an empty array
    // yields false.
    if (aFile == null)
      return false;

    // does match?
    final String sFilename = aFile.getName ();
    // The first equal entry ends the search, and null entries never match.
    for (final String sFilenameToMatch : m_aFilenames)
      if (sFilename.equals (sFilenameToMatch))
        return true;
    return false;
  }
}
