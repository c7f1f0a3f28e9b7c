package com.helger.commons.io.file;

import java.io.File;
import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * {@link IFileFilter} that only works on directories and does not return
 * directories whose parent name starts with a dot.
 *
 * @see PublicDirectoryFilter
 */
public final class PublicParentDirectoryFilter implements IFileFilter, Serializable
{
  /** The static instance of {@link PublicParentDirectoryFilter}. */
  public static final PublicParentDirectoryFilter INSTANCE = new PublicParentDirectoryFilter ();

  /** No need to create an instance */
  private PublicParentDirectoryFilter ()
  {}

  public boolean test (@Nullable final File aFile)
  {
    // Only the direct parent is checked: "/.a/b/c" passes, and so does a dotted directory itself,
    // such as "src/.cache".
    if (aFile == null || aFile.isFile () || !aFile.isDirectory ())
      return false;

    // get parent directory
    final File aParent = aFile.getParentFile ();
    // A bare relative name like "src" has no parent here, so it is rejected.
    return aParent != null && !aParent.getName ().startsWith (".");
  }
}
