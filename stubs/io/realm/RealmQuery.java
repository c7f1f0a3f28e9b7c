/*
 * Unlike Realm, which runs queries in its native engine, the stub builds Java predicates and
 * post-processing steps and applies them in memory to the objects the source supplier returns. The
 * source is read again on each evaluation, which is how the live results of findAll pick up later
 * changes.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/**
 * Stand-in for Realm's {@code RealmQuery} (realm-android-library). Conditions are joined by AND;
 * {@code or()} starts another alternative of the current group (so AND binds tighter), groups
 * nest. Sorts, distinct and limit apply in the order they were called. Field names may be paths
 * through links and lists ("a.b"): a condition holds when it holds for any value the path reaches.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final RealmStore store;
    private final Class<?> clazz;
    private final Supplier<List<Object>> source;
    private final List<Group> groups = new ArrayList<>();
    private final List<Function<List<Object>, List<Object>>> descriptors = new ArrayList<>();

    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        Predicate<Object> build() {
            final List<List<Predicate<Object>>> frozen = new ArrayList<>();
            for (List<Predicate<Object>> alternative : alternatives) {
                frozen.add(new ArrayList<>(alternative));
            }
            return object -> {
                for (List<Predicate<Object>> alternative : frozen) {
                    boolean all = true;
                    for (Predicate<Object> condition : alternative) {
                        if (!condition.test(object)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
                return false;
            };
        }
    }

    RealmQuery(Realm realm, RealmStore store, Class<?> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        groups.add(new Group());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> alternatives = groups.get(groups.size() - 1).alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> any(String fieldName, Predicate<Object> valueCondition) {
        RealmStore.checkPath(clazz, fieldName);
        final String[] path = fieldName.split("\\.");
        return add(object -> {
            for (Object value : RealmStore.pathValues(object, path)) {
                if (valueCondition.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    // ---------------------------------------------------------------- conditions

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        return any(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equalToValue(fieldName, value);
    }

    private RealmQuery<E> notEqualToValue(String fieldName, Object value) {
        return any(fieldName, v -> !RealmStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqualToValue(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return notEqualToValue(fieldName, value);
    }

    /**
     * An empty array matches nothing.
     */
    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        final List<Object> candidates = values == null ? Collections.emptyList() : Arrays.asList(values.clone());
        return any(fieldName, v -> {
            for (Object candidate : candidates) {
                if (RealmStore.same(v, candidate)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    private RealmQuery<E> compared(String fieldName, Object value, Predicate<Integer> accept) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required for a comparison on '" + fieldName + "'.");
        }
        return any(fieldName, v -> v != null && accept.test(RealmStore.compare(v, value)));
    }

    private RealmQuery<E> greaterThanValue(String fieldName, Object value) {
        return compared(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return greaterThanValue(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return greaterThanValue(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return greaterThanValue(fieldName, value);
    }

    private RealmQuery<E> greaterThanOrEqualToValue(String fieldName, Object value) {
        return compared(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return greaterThanOrEqualToValue(fieldName, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return greaterThanOrEqualToValue(fieldName, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return greaterThanOrEqualToValue(fieldName, value);
    }

    private RealmQuery<E> lessThanValue(String fieldName, Object value) {
        return compared(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return lessThanValue(fieldName, value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return lessThanValue(fieldName, value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return lessThanValue(fieldName, value);
    }

    private RealmQuery<E> lessThanOrEqualToValue(String fieldName, Object value) {
        return compared(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return lessThanOrEqualToValue(fieldName, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return lessThanOrEqualToValue(fieldName, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return lessThanOrEqualToValue(fieldName, value);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        if (from == null || to == null) {
            throw new IllegalArgumentException("Non-null bounds required for between on '" + fieldName + "'.");
        }
        return any(fieldName, v -> v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String && value != null && ((String) v).startsWith(value));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String && value != null && ((String) v).endsWith(value));
    }

    /**
     * '*' matches any run of characters and '?' one character.
     */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        final Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return any(fieldName, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> alwaysFalse() {
        return add(object -> false);
    }

    // ---------------------------------------------------------------- grouping

    public RealmQuery<E> beginGroup() {
        groups.add(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Unbalanced endGroup(): no group to end.");
        }
        Group group = groups.remove(groups.size() - 1);
        return add(group.build());
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> alternatives = groups.get(groups.size() - 1).alternatives;
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    // ---------------------------------------------------------------- sort, distinct, limit

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    /**
     * Null sorts before any value in ascending order; strings compare ignoring case first.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> comparator = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            RealmStore.checkPath(clazz, fieldNames[i]);
            final String[] path = fieldNames[i].split("\\.");
            Comparator<Object> field = (a, b) -> {
                Object va = first(RealmStore.pathValues(a, path));
                Object vb = first(RealmStore.pathValues(b, path));
                if (va == null || vb == null) {
                    return va == null ? (vb == null ? 0 : -1) : 1;
                }
                return RealmStore.compare(va, vb);
            };
            comparator = comparator.thenComparing(sortOrders[i] == Sort.DESCENDING ? field.reversed() : field);
        }
        final Comparator<Object> order = comparator;
        descriptors.add(rows -> {
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(order);
            return sorted;
        });
        return this;
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * Keeps the first object of each distinct combination of the fields' values.
     */
    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        final List<String[]> paths = new ArrayList<>();
        RealmStore.checkPath(clazz, firstFieldName);
        paths.add(firstFieldName.split("\\."));
        for (String name : remainingFieldNames) {
            RealmStore.checkPath(clazz, name);
            paths.add(name.split("\\."));
        }
        descriptors.add(rows -> {
            Set<List<Object>> seen = new HashSet<>();
            List<Object> kept = new ArrayList<>();
            for (Object row : rows) {
                List<Object> key = new ArrayList<>();
                for (String[] path : paths) {
                    Object value = first(RealmStore.pathValues(row, path));
                    key.add(value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
                }
                if (seen.add(key)) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        descriptors.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    // ---------------------------------------------------------------- results

    private Supplier<List<Object>> evaluator() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing an endGroup()");
        }
        final Predicate<Object> predicate = groups.get(0).build();
        final List<Function<List<Object>, List<Object>>> steps = new ArrayList<>(descriptors);
        final Supplier<List<Object>> rows = source;
        return () -> {
            List<Object> matching = new ArrayList<>();
            for (Object row : rows.get()) {
                if (predicate.test(row)) {
                    matching.add(row);
                }
            }
            for (Function<List<Object>, List<Object>> step : steps) {
                matching = step.apply(matching);
            }
            return matching;
        };
    }

    /**
     * Live results: they follow the stored objects as they change.
     */
    public RealmResults<E> findAll() {
        checkOpen();
        return new RealmResults<>(realm, store, clazz, evaluator());
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        checkOpen();
        List<Object> rows = evaluator().get();
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    public long count() {
        checkOpen();
        return evaluator().get().size();
    }

    private void checkOpen() {
        if (realm != null) {
            realm.checkOpen();
        }
    }
}
