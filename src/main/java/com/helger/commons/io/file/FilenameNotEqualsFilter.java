package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified filename and returns
 * <code>true</code> if they do not match, <code>false</code> if they match.
 */
public final class FilenameNotEqualsFilter implements IFileFilter, Serializable
{
  private final String m_sFilename;

  public FilenameNotEqualsFilter (@Nonnull final String sFilename)
  {
    m_sFilename = sFilename;
  }

  /**
   * A null file yields false rather than true, even though it equals nothing. Any name that
   * differs, even only in case, passes.
   */
  public boolean test (@Nullable final File aFile)
  {
    return aFile != null && !aFile.getName ().equals (m_sFilename);
  }
}
