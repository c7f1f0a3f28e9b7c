package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that selects all hidden files (using the
 * {@link File#isHidden()} method) and returns <code>true</code> if the object
 * is hidden, <code>false</code> if not.
 */
public final class HiddenFileFilter implements IFileFilter, Serializable
{
  /** The static instance of {@link HiddenFileFilter}. */
  public static final HiddenFileFilter INSTANCE = new HiddenFileFilter ();

  /** No need to create an instance */
  private HiddenFileFilter ()
  {}

  public boolean test (@Nullable final File aFile)
  {
    // What counts as hidden depends on the platform, for example a leading dot on Unix. A null
    // file yields false.
    return aFile != null && aFile.isHidden ();
  }
}
