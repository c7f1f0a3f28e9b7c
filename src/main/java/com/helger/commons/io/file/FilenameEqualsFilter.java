package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified filename and returns
 * <code>true</code> if they match, <code>false</code> if not.
 */
public final class FilenameEqualsFilter implements IFileFilter, Serializable
{
  private final String m_sFilename;

  public FilenameEqualsFilter (@Nonnull final String sFilename)
  {
    m_sFilename = sFilename;
  }

  /**
   * Exact, case-sensitive comparison of the last path element only, so "a.txt" matches "x/a.txt"
   * but not "A.txt". A null file yields false.
   */
  public boolean test (@Nullable final File aFile)
  {
    return aFile != null && aFile.getName ().equals (m_sFilename);
  }
}
