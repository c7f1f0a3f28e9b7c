package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified filename ignoring the case of the
 * filename and returns <code>true</code> if they do not match,
 * <code>false</code> if they match.
 */
public final class FilenameNotEqualsIgnoreCaseFilter implements IFileFilter, Serializable
{
  private final String m_sFilename;

  public FilenameNotEqualsIgnoreCaseFilter (@Nonnull final String sFilename)
  {
    m_sFilename = sFilename;
  }

  public boolean test (@Nullable final File aFile)
  {
    // A null file yields false, not true. Names that differ only in case, such as "A.TXT" against
    // "a.txt", are rejected.
    return aFile != null && !aFile.getName ().equalsIgnoreCase (m_sFilename);
  }
}
