/*
 * Null-tolerant helpers that fill lists from iterators through a mapping callback, walk iterators,
 * and parse ints with a fallback. safeAddToList and map both close a CloseableIterator through
 * FilesUtils.closeQuietly, whether iteration ends normally or throws, and both pass each callback
 * a running index.
 */
package com.mirovan.android.util;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.j256.ormlite.dao.CloseableIterator;

import java.io.Closeable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NullUtils {
    private final static Logger logger = new InjectedLogger().getLogger();

    private NullUtils() {

    }

    /**
     * Identity mapping that ignores the index, used to copy elements unchanged into a list.
     */
    public static <T> NullUtils.MapFunction<T, T> addAllMapFunction() {
        return new NullUtils.MapFunction<T, T>() {
            @Override
            public T mapValue(T value, int index) {
                return value;
            }
        };
    }

    /**
     * Add an object to a list only if it is not null
     */
    public static <T, U extends T> void safeAddIfNotNull(List<T> list, U object) {
        if (list != null && object != null) {
            list.add(object);
        }
    }

    /**
     * Add objects casted from another type and iterated in an iterator to a list only if they are not null
     */
    public static <T, U> List<T> safeAddToList(List<T> list, CloseableIterator<U> iterator, NullUtils.MapFunction<T, U> mapping) {
        return safeAddToList(list, iterator, mapping, false);
    }

    /**
     * Add objects casted from another type and iterated in an iterator to a list,
     * skipping null ones unless addNulls is set. The iterator is always closed.
     */
    public static <T, U> List<T> safeAddToList(List<T> list, CloseableIterator<U> iterator, NullUtils.MapFunction<T, U> mapping, boolean addNulls) {
        try {
            return safeAddToListInternal(list, iterator, mapping, addNulls);
        } finally {
            FilesUtils.closeQuietly(iterator, logger);
        }
    }

    private static <T, U> List<T> safeAddToListInternal(List<T> list, Iterator<U> iterator, NullUtils.MapFunction<T, U> mapping, boolean acceptNulls) {
        // A null list yields a new empty list and nothing from the iterator is added; a null
        // mapping or null iterator returns the list as given.
        if (list == null) {
            return new LinkedList<>();
        }
        if (mapping == null || iterator == null) {
            return list;
        }

        int currentIndex = 0;
        while (iterator.hasNext()) {
            U object = iterator.next();
            if (object != null || acceptNulls) {
                // The index counts only elements handed to mapping, e.g. [a, null, b] without
                // addNulls maps a as 0 and b as 1.
                int index = currentIndex++;
                T mappedObject = mapping.mapValue(object, index);
                // Null results from mapping are dropped the same way unless acceptNulls is set.
                if (mappedObject != null || acceptNulls) {
                    list.add(mappedObject);
                }
            }
        }

        return list;
    }

    public static <T, U extends Throwable> void map(Iterator<? extends T> iterator, NullUtils.ThrowableMapFunction<Void, T, U> mapping) throws U {
        // A null iterator returns at once; with a null mapping, a closeable iterator is still
        // closed.
        if (iterator == null) {
            return;
        }
        if (mapping == null) {
            if (iterator instanceof CloseableIterator) {
                FilesUtils.closeQuietly((Closeable) iterator, logger);
            }
            return;
        }

        try {
            // Unlike safeAddToListInternal, every element, null included, reaches mapping and
            // advances the index; an exception from mapping stops the walk and propagates after
            // the close.
            int index = 0;
            while (iterator.hasNext()) {
                T object = iterator.next();
                mapping.mapValue(object, index);
                index++;
            }
        } finally {
            if (iterator instanceof CloseableIterator) {
                FilesUtils.closeQuietly((Closeable) iterator, logger);
            }
        }
    }

    public static int safeStringToInt(String number, int defaultValue) {
        try {
            // Null, non-numeric and out-of-int-range input all raise NumberFormatException, so
            // "12" gives 12 while "abc" or "3000000000" gives defaultValue.
            return Integer.valueOf(number);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    /**
     * map uses this with Void as the result type, so the returned value is ignored.
     */
    public interface ThrowableMapFunction<T, U, V extends Throwable> {
        T mapValue(U value, int index) throws V;
    }

    public interface MapFunction<T, U> {
        T mapValue(U value, int index);
    }
}
