package com.mirovan.android.common.collection;

import java.util.List;

/**
 * A {@link List} typically resulting from a database query, possibly allowing lazy loading of data.
 *
 * @param <T> The type of instances for each item
 */
public interface DatabaseList<T>
		extends List<T> {
	/**
	 * Check if all items from the datastore are loaded in memory or not.
	 *
	 * @return 'true' if no more data can be got from the datastore, 'false' otherwise
	 */
	boolean areAllDataFetched();

	/**
	 * Get the number of items loaded in memory
	 */
	int getCountMemory();

	/**
	 * Get an iterable to iterate over the items loaded in memory
	 */
	Iterable<T> inMemoryIterable();
}
