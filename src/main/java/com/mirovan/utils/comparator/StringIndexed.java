package com.mirovan.utils.comparator;

/**
 * An object ordered by an index held as a string.
 */
public interface StringIndexed {

    String getIndex();
}
