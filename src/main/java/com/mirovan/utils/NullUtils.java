/*
 * Null-tolerant helpers that substitute empty collections, defaults or false for null inputs, test
 * strings and collections for emptiness, and compare, cast or pick extremes without throwing on
 * null. The string checks feed safeString, trimToNull and the ObjectWithValueInterface checks, and
 * safeEquals builds on areBothNull.
 */
package com.mirovan.utils;

import com.mirovan.utils.logging.DebugLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NullUtils {
	private NullUtils() {
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * A null input gives a new empty ArrayList, so anything added to it is lost; a non-null input
	 * is returned as is.
	 */
	public static <T> Iterable<T> safeLoop(Iterable<T> list) {
		return list == null ? new ArrayList<>() : list;
	}

	public static <T> Collection<T> safeCollection(Collection<T> collection) {
		return collection == null ? new ArrayList<>() : collection;
	}

	public static <T> ArrayList<T> safeArrayListCopy(Collection<T> collection) {
		return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
	}

	/**
	 * For a non-null map these return live views, so structural changes to the map while looping
	 * break the iteration.
	 */
	public static <K, V> Iterable<Map.Entry<K, V>> safeMapLoop(Map<K, V> map) {
		return map == null ? new ArrayList<>() : map.entrySet();
	}

	public static <K> Iterable<K> safeMapKeysLoop(Map<K, ?> map) {
		return map == null ? new ArrayList<>() : map.keySet();
	}

	public static <V> Iterable<V> safeMapValuesLoop(Map<?, V> map) {
		return map == null ? new ArrayList<>() : map.values();
	}

	public static <E extends Enum<E>> E enumLookup(Class<E> enumClass, String name) {
		return enumLookup(enumClass, name, null);
	}

	/**
	 * enumClass must be non-null. The name must match a constant exactly, case included; an
	 * unknown name returns null and is logged at debug level only when a logger is given.
	 */
	public static <E extends Enum<E>> E enumLookup(Class<E> enumClass, String name, DebugLogger logger) {
		if (enumClass == null) {
			throw new NullPointerException("The enum class is null!");
		}

		if (name == null) {
			return null;
		}

		try {
			return Enum.valueOf(enumClass, name);
		} catch (IllegalArgumentException exc) {
			if (logger != null) {
				logger.logDebug(String.format("Enum value not found for the class %s and the value %s. Error message: %s", enumClass, name, exc.getMessage()),
						NullUtils.class);
			}
		}

		return null;
	}

	public static <T> T safeGetFirst(List<T> list) {
		return isCollectionEmpty(list) ? null : list.get(0);
	}

	public static int safeGetSize(Collection<?> c) {
		return c == null ? 0 : c.size();
	}

	public static <T> List<T> createListFor(T element) {
		List<T> list = new ArrayList<>();
		if (element != null) {
			list.add(element);
		}
		return list;
	}

	/**
	 * Picks strValue when s has at least one character and strEmpty otherwise; a blank string such
	 * as " " counts as non-empty here.
	 */
	public static <T> T safeString(CharSequence s, T strValue, T strEmpty) {
		return isStringEmpty(s) ? strEmpty : strValue;
	}

	public static String safeString(String s, String strEmpty) {
		return NullUtils.safeString(s, s, strEmpty);
	}

	public static String safeString(String s) {
		return NullUtils.safeString(s, s, "");
	}

	public static boolean isStringEmpty(CharSequence s) {
		return isStringEmpty(s, false);
	}

	/**
	 * With treatBlankAsEmpty set, any character at or below the space code counts as blank, so a
	 * string of tabs, spaces and newlines is empty but one holding only a no-break space is not.
	 */
	public static boolean isStringEmpty(CharSequence s, boolean treatBlankAsEmpty) {
		if (s == null) {
			return true;
		}

		int len = s.length();
		if (!treatBlankAsEmpty) {
			return len == 0;
		}

		for (int i = 0; i < len; i++) {
			if (s.charAt(i) > ' ') {
				return false;
			}
		}
		return true;
	}

	public static boolean isStringNotEmpty(CharSequence s) {
		return !isStringEmpty(s);
	}

	public static String safeToString(Object s) {
		return s == null ? "" : s.toString();
	}

	public static String safeNullableToString(Object s) {
		return s == null ? null : s.toString();
	}

	/**
	 * Trims first, so "  " becomes null and " a " becomes "a".
	 */
	public static String trimToNull(String s) {
		s = safeTrim(s);
		return isStringEmpty(s) ? null : s;
	}

	public static String safeTrim(String s) {
		return s == null ? null : s.trim();
	}

	public static boolean isValueEmpty(ObjectWithValueInterface<? extends CharSequence> object) {
		return object == null || isStringEmpty(object.getValue());
	}

	/**
	 * Goes through trimToNull, so a whitespace-only value counts as empty here, unlike in
	 * isValueEmpty.
	 */
	public static boolean isTrimValueEmpty(ObjectWithValueInterface<String> object) {
		return object == null || trimToNull(object.getValue()) == null;
	}

	public static boolean isCollectionEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isMapEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static Class getClass(Object o) {
		return o == null ? null : o.getClass();
	}

	/**
	 * clazz must be non-null whenever o is non-null; a value of a non-matching type gives null
	 * rather than a ClassCastException.
	 */
	public static <T> T safeCast(Object o, Class<T> clazz) {
		if (o != null && clazz.isInstance(o)) {
			return clazz.cast(o);
		}
		return null;
	}

	/**
	 * Two classes are each assignable from the other only when they are the same class, so a class
	 * and its subclass differ. Two nulls count as equal; a single null does not.
	 */
	public static <T, U> boolean safeClassEquals(Class<? extends T> clazz1, Class<? extends U> clazz2) {
		if (clazz1 != null && clazz2 != null) {
			return clazz1.isAssignableFrom(clazz2) && clazz2.isAssignableFrom(clazz1);
		} else {
			return (clazz1 == clazz2);
		}
	}

	public static boolean safeEquals(Object o1, Object o2) {
		return safeEquals(o1, o2, true);
	}

	/**
	 * Relies on o1.equals, so a null o1 is unequal to any non-null o2; with treatBothNullAsEqual
	 * false, two nulls are unequal.
	 */
	public static boolean safeEquals(Object o1, Object o2, boolean treatBothNullAsEqual) {
		return (treatBothNullAsEqual && areBothNull(o1, o2)) || (o1 != null && o1.equals(o2));
	}

	/**
	 * Null maps to false in both isTrue and isFalse.
	 */
	public static boolean isTrue(Boolean o) {
		return o == null ? false : o;
	}

	public static boolean isFalse(Boolean o) {
		return o == null ? false : !o;
	}

	@SafeVarargs
	public static <T extends Comparable<T>> T safeMax(T... comparables) {
		return NullUtils.safeMinOrMax(true, comparables);
	}

	@SafeVarargs
	public static <T extends Comparable<T>> T safeMin(T... comparables) {
		return NullUtils.safeMinOrMax(false, comparables);
	}

	/**
	 * The first element seeds the result even if null; later nulls are skipped and a null seed is
	 * replaced by the first non-null value. Only a strictly greater or smaller value replaces it,
	 * so ties keep the earlier one: for max over (null, 3, 7, 7), 3 replaces null, the first 7
	 * beats 3 and the second 7 is ignored.
	 */
	@SafeVarargs
	private static <T extends Comparable<T>> T safeMinOrMax(boolean max, T... comparables) {
		if (comparables == null || comparables.length == 0) {
			return null;
		}

		Iterator<T> it = Arrays.asList(comparables).iterator();
		T minMax = it.next();
		while (it.hasNext()) {
			T cur = it.next();
			if (cur == null) {
				continue;
			}

			if (minMax == null) {
				minMax = cur;
				continue;
			}

			int diff = cur.compareTo(minMax);
			boolean update = max ? diff > 0 : diff < 0;
			if (update) {
				minMax = cur;
			}
		}

		return minMax;
	}

	/**
	 * Compares membership only, ignoring order and counts, so [a, a, b] equals [b, a]; the
	 * identity check makes two nulls equal.
	 */
	public static boolean safeCollectionsEquals(Collection<?> c1, Collection<?> c2) {
		if (c1 == c2) {
			return true;
		}

		if (c1 == null || c2 == null) {
			return false;
		}

		return c1.containsAll(c2) && c2.containsAll(c1);
	}

	public static <E> void safeAddToCollectionIfNotNull(Collection<? super E> collection, E elem) {
		if (collection == null || elem == null) {
			return;
		}

		collection.add(elem);
	}

	/**
	 * Null or empty input gives a shared immutable empty list; otherwise the result is a read-only
	 * view that still shows later changes to the original, and the set and map variants below
	 * behave the same way.
	 */
	public static <T> List<T> unmodifiableList(List<T> list) {
		if (list == null || list.isEmpty()) {
			return java.util.Collections.emptyList();
		}

		return java.util.Collections.unmodifiableList(list);
	}

	public static <T> Set<T> unmodifiableSet(Set<T> set) {
		if (set == null || set.isEmpty()) {
			return java.util.Collections.emptySet();
		}

		return java.util.Collections.unmodifiableSet(set);
	}

	public static <T, U> Map<T, U> unmodifiableMap(Map<T, U> map) {
		if (map == null || map.isEmpty()) {
			return java.util.Collections.emptyMap();
		}

		return java.util.Collections.unmodifiableMap(map);
	}

	public static boolean areBothNull(Object object1, Object object2) {
		return object1 == null && object2 == null;
	}

	public static <T> T safeReference(T reference, T defaultReference) {
		return reference == null ? defaultReference : reference;
	}

	/**
	 * Only tests reference for null: a non-null reference yields allowed and null yields
	 * notAllowed.
	 */
	public static <T> T safeReference(Object reference, T allowed, T notAllowed) {
		return reference == null ? notAllowed : allowed;
	}
}
