package com.mirovan.android.common.comparator;

import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import java.util.Comparator;

import lombok.NonNull;

/**
 * <p>
 * Comparator supporting instance and class precedences for a better sorting mechanisms.
 * The sorting algorithm works this way:
 * <ul>
 * <li>null values, as ordered by {@link ComparatorUtils#compareAgainstNull}</li>
 * <li>then <b>instance</b> precedences</li>
 * <li>then <b>class</b> precedences</li>
 * <li>then the internal comparator in comparison</li>
 * </ul>
 * <b>Note</b>: if {@link Void} is present in the class precedences
 * then null values are not sorted apart and go through the precedences like the other values.
 *
 * @param <T> the type of the compared values
 */
public class ClassComparator<T> implements Comparator<T> {

    private final Comparator<T> internalComparator;
    private final Class<?>[] classPrecedences;
    private final T[] instancePrecedences;

    public ClassComparator(Comparator<T> internalComparator, @NonNull Class<?>[] classPrecedences, @NonNull T[] instancePrecedences) {
        this.internalComparator = internalComparator;
        this.classPrecedences = classPrecedences;
        this.instancePrecedences = instancePrecedences;
    }

    @Override
    public int compare(T o1, T o2) {
        // A non-null result means at least one side is null, so the code below only reaches the
        // rank lookups with nulls when Void is listed.
        Integer compare = ComparatorUtils.compareAgainstNull(o1, o2, true);
        if (compare != null) {
            // if there is class precedences set and 'Void' is included we should ignore sorting (native/current order of array)
            boolean ignoreSort = false;
            // This scan runs on every comparison that involves a null.
            for (Class<?> clazz: classPrecedences) {
                if (Void.class.equals(clazz)) {
                    ignoreSort = true;
                    break;
                }
            }
            if (!ignoreSort) {
                return compare;
            }
        }
        // Equal values return 0 before any rank lookup. With Void listed, this also covers two
        // nulls.
        if (NullUtils.safeEquals(o1, o2)) {
            return 0;
        }

        // instance precedences
        int c1 = -1;
        // -1 means the value matched no precedence. Scanning stops once both values are ranked,
        // and the first matching entry wins.
        int c2 = -1;
        for (int i = 0; i < instancePrecedences.length && (c1 == -1 || c2 == -1); i++) {
            T precedent = instancePrecedences[i];
            if (precedent == null) {
                continue;
            }
            if (c1 == -1 && precedent.equals(o1)) {
                // Instances take even ranks and classes take odd ones, so the two lists
                // interleave. Instance 0 gets rank 0, class 0 gets rank 1, and instance 1 gets
                // rank 2.
                c1 = i * 2;
            }
            if (c2 == -1 && precedent.equals(o2)) {
                c2 = i * 2;
            }
        }

        // class precedences
        if (c1 == -1 || c2 == -1) {
            for (int i = 0; i < classPrecedences.length && (c1 == -1 || c2 == -1); i++) {
                Class<?> precedent = classPrecedences[i];
                if (precedent == null) {
                    continue;
                }
                if (c1 == -1 && precedent.isInstance(o1)) {
                    c1 = i * 2 + 1;
                }
                if (c2 == -1 && precedent.isInstance(o2)) {
                    c2 = i * 2 + 1;
                }
            }
        }

        // Different ranks decide alone, and -1 sorts before any rank. Two unranked values compare
        // as 0 if either is null. Otherwise the internal comparator breaks ties between values
        // that share a rank, unranked ones included.
        if (c1 != c2 || (c1 == -1 && (o1 == null || o2 == null))) {
            return c1 < c2 ? -1 : (c1 == c2 ? 0 : 1);
        }
        // Without an internal comparator, values of the same rank compare as equal.
        return internalComparator == null ? 0 : internalComparator.compare(o1, o2);
    }
}
