/*
 * Exposes one typed value, which NullUtils checks for emptiness.
 */
package com.mirovan.utils;

public interface ObjectWithValueInterface<T> {
	T getValue();
}
