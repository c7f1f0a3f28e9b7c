package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified filename ignoring the case of the
 * filename and returns <code>true</code> if they match, <code>false</code> if
 * not.
 */
public final class FilenameEqualsIgnoreCaseFilter implements IFileFilter, Serializable
{
  private final String m_sFilename;

  public FilenameEqualsIgnoreCaseFilter (@Nonnull final String sFilename)
  {
    m_sFilename = sFilename;
  }

  /**
   * Only the last path element is compared, so "A.TXT" matches "dir/a.txt". A null file yields
   * false.
   */
  public boolean test (@Nullable final File aFile)
  {
    return aFile != null && aFile.getName ().equalsIgnoreCase (m_sFilename);
  }
}
