package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that only selects all files and returns <code>true</code>
 * if the object is a file, <code>false</code> if not.
 *
 * @see File#isFile()
 */
public final class FileOnlyFilter implements IFileFilter, Serializable
{
  /** The static instance of {@link FileOnlyFilter}. */
  public static final FileOnlyFilter INSTANCE = new FileOnlyFilter ();

  /** No need to create an instance */
  private FileOnlyFilter ()
  {}

  public boolean test (@Nullable final File aFile)
  {
    // Directories, paths that do not exist and null all yield false.
    return aFile != null && aFile.isFile ();
  }
}
