package com.helger.commons.io.file;

import com.helger.commons.regex.RegExHelper;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified regular expressions and returns
 * <code>true</code> if the filename matches any of the expressions,
 * <code>false</code> if not.
 *
 * @see FilenameMatchNoRegExFilter
 */
public final class FilenameMatchAnyRegExFilter implements IFileFilter, Serializable
{
  /**
   * The array is kept by reference, so changes to the caller's array affect later results.
   */
  private final String [] m_aRegExes;

  public FilenameMatchAnyRegExFilter (@Nonnull final String [] aRegExes)
  {
    m_aRegExes = aRegExes;
  }

  public boolean test (@Nullable final File aFile)
  {
    // A null file yields false. Only the last path element is tested against the expressions.
    return aFile != null && RegExHelper.stringMatchesAny (aFile.getName (), m_aRegExes);
  }
}
