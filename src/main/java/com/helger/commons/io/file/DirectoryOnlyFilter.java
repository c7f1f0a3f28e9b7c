package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that only selects directories and returns
 * <code>true</code> if the object is a directory, <code>false</code> if not.
 *
 * @see File#isDirectory()
 */
public final class DirectoryOnlyFilter implements IFileFilter, Serializable
{
  /** The static instance of {@link DirectoryOnlyFilter}. */
  public static final DirectoryOnlyFilter INSTANCE = new DirectoryOnlyFilter ();

  /** No need to create an instance */
  private DirectoryOnlyFilter ()
  {}

  public boolean test (@Nullable final File aFile)
  {
    // Regular files, paths that do not exist and null all yield false.
    return aFile != null && aFile.isDirectory ();
  }
}
