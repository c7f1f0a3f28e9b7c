package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified suffix and returns <code>true</code>
 * if they match, <code>false</code> if not.
 */
public final class FilenameEndsWithFilter implements IFileFilter, Serializable
{
  private final String m_sSuffix;

  public FilenameEndsWithFilter (@Nonnull final String sSuffix)
  {
    m_sSuffix = sSuffix;
  }

  /**
   * Only the last path element is compared, case-sensitively: suffix ".txt" accepts "dir/a.txt"
   * but not "a.TXT". A null file yields false.
   */
  public boolean test (@Nullable final File aFile)
  {
    return aFile != null && aFile.getName ().endsWith (m_sSuffix);
  }
}
