package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that only works on directories and does not return
 * directories whose name starts with a dot.
 */
public final class PublicDirectoryFilter implements IFileFilter, Serializable
{
  /** The static instance of {@link PublicDirectoryFilter}. */
  public static final PublicDirectoryFilter INSTANCE = new PublicDirectoryFilter ();

  /** No need to create an instance */
  private PublicDirectoryFilter ()
  {}

  public boolean test (@Nullable final File aFile)
  {
    // A path that does not exist is not a directory and fails. Any leading dot rejects the name,
    // so ".git" fails while "src" passes.
    return aFile != null && aFile.isDirectory () && !aFile.getName ().startsWith (".");
  }
}
