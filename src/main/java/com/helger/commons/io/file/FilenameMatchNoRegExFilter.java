package com.helger.commons.io.file;

import com.helger.commons.regex.RegExHelper;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that compares the name of a file using
 * {@link File#getName()} with the specified regular expressions and returns
 * <code>true</code> if the filename does not match any of the expressions,
 * <code>false</code> if a match was found.
 *
 * @see FilenameMatchAnyRegExFilter
 */
public final class FilenameMatchNoRegExFilter implements IFileFilter, Serializable
{
  private final String [] m_aRegExes;

  public FilenameMatchNoRegExFilter (@Nonnull final String [] aRegExes)
  {
    m_aRegExes = aRegExes;
  }

  public boolean test (@Nullable final File aFile)
  {
    // A null file yields false rather than true, so this is not the exact negation of
    // FilenameMatchAnyRegExFilter, which also rejects null.
    return aFile != null && !RegExHelper.stringMatchesAny (aFile.getName (), m_aRegExes);
  }
}
