package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified prefix and returns
 * <code>true</code> if they match, <code>false</code> if not.
 */
public final class FilenameStartsWithFilter implements IFileFilter, Serializable
{
  private final String m_sPrefix;

  public FilenameStartsWithFilter (@Nonnull final String sPrefix)
  {
    m_sPrefix = sPrefix;
  }

  /**
   * Only the last path element is compared, case-sensitively: prefix "img" accepts "docs/img1.png"
   * but not "Img1.png". A null file yields false.
   */
  public boolean test (@Nullable final File aFile)
  {
    return aFile != null && aFile.getName ().startsWith (m_sPrefix);
  }
}
