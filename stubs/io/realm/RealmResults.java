/*
 * Re-runs the evaluator whenever the shared store's version counter differs from the one last
 * evaluated. After a commit, each registration posts a single check to the looper it was
 * registered on. That check compares the new rows with the rows last reported, by object identity
 * and stored field values.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's {@code RealmResults} (realm-android-library): the live, read-only result of
 * a query (or of a backlink). Its content is evaluated again after each change of the Realm;
 * iterating goes over the content of the moment. Listeners are called on the registering thread's
 * looper after a commit that changed the results.
 */
public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final RealmStore store;
    private final Class<?> type;
    private final Supplier<List<Object>> evaluator;
    private List<Object> current;
    private long evaluatedVersion = -1;

    RealmResults(Realm realm, RealmStore store, Class<?> type, Supplier<List<Object>> evaluator) {
        this.realm = realm;
        this.store = store;
        this.type = type;
        this.evaluator = evaluator;
    }

    /**
     * The content follows the shared store at once, including other threads' commits and their
     * still-open write transactions, whereas a Realm result moves to a newer version only when its
     * own thread refreshes. No thread or closed-Realm check is made here either, whereas Realm
     * throws IllegalStateException for access from another thread or after the Realm is closed.
     */
    private synchronized List<Object> current() {
        long version = store.version;
        if (current == null || version != evaluatedVersion) {
            current = evaluator.get();
            evaluatedVersion = version;
        }
        return current;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return (Iterator<E>) new ArrayList<>(current()).iterator();
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    private void checkOpen() {
        if (realm != null) {
            realm.checkOpen();
        }
    }

    /**
     * A query over these results.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, store, type, this::currentCopy);
    }

    private List<Object> currentCopy() {
        return new ArrayList<>(current());
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    /**
     * A fixed list of the objects in the results now; deleted objects stay in it, no longer valid.
     */
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(store, currentCopy());
    }

    /**
     * Deletes every object of the results; must run in a write transaction.
     *
     * @return false when there was nothing to delete
     */
    public boolean deleteAllFromRealm() {
        List<Object> rows = currentCopy();
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        store.delete(rows);
        return true;
    }

    // ---------------------------------------------------------------- listeners

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        register(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        register(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        unregister(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        unregister(listener);
    }

    private void register(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkOpen();
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        for (Registration registration : store.registrations) {
            if (registration.results == this && registration.listener == listener) {
                return;
            }
        }
        store.registrations.add(new Registration(this, listener, new Handler(Looper.myLooper())));
    }

    private void unregister(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.registrations.removeIf(registration -> registration.results == this && registration.listener == listener);
    }

    /**
     * One listener on one results object: after a commit it compares the results with what it
     * last reported, by object identity and stored field values.
     */
    static final class Registration {
        final RealmResults<?> results;
        final Object listener;
        private final Handler handler;
        private final AtomicBoolean scheduled = new AtomicBoolean();
        private List<Object> lastRows;
        private Map<Object, Object[]> lastValues;

        Registration(RealmResults<?> results, Object listener, Handler handler) {
            this.results = results;
            this.listener = listener;
            this.handler = handler;
            remember(results.currentCopy());
        }

        private void remember(List<Object> rows) {
            lastRows = rows;
            lastValues = new IdentityHashMap<>();
            for (Object row : rows) {
                lastValues.put(row, fingerprint(row));
            }
        }

        private static Object[] fingerprint(Object row) {
            Object[] values = RealmStore.values(row);
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof RealmList) {
                    values[i] = new ArrayList<>(((RealmList<?>) values[i]).backing()).toArray();
                }
            }
            return values;
        }

        void schedule() {
            if (scheduled.compareAndSet(false, true)) {
                handler.post(this::check);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private void check() {
            scheduled.set(false);
            if (!results.store.registrations.contains(this) || (results.realm != null && results.realm.isClosed())) {
                return;
            }
            List<Object> rows = results.currentCopy();
            Map<Object, Integer> newPositions = new IdentityHashMap<>();
            for (int i = 0; i < rows.size(); i++) {
                newPositions.put(rows.get(i), i);
            }
            List<Integer> deletions = new ArrayList<>();
            for (int i = 0; i < lastRows.size(); i++) {
                if (!newPositions.containsKey(lastRows.get(i))) {
                    deletions.add(i);
                }
            }
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                Object row = rows.get(i);
                Object[] before = lastValues.get(row);
                if (before == null) {
                    insertions.add(i);
                } else if (!Arrays.deepEquals(before, fingerprint(row))) {
                    changes.add(i);
                }
            }
            List<Object> oldCommon = new ArrayList<>();
            Map<Object, Integer> oldPositions = new IdentityHashMap<>();
            for (int i = 0; i < lastRows.size(); i++) {
                oldPositions.put(lastRows.get(i), i);
                if (newPositions.containsKey(lastRows.get(i))) {
                    oldCommon.add(lastRows.get(i));
                }
            }
            int common = 0;
            for (int i = 0; i < rows.size(); i++) {
                if (lastValues.containsKey(rows.get(i)) && oldCommon.get(common++) != rows.get(i)) {
                    // A moved object is reported as deleted at its old place and inserted at the new.
                    deletions.add(oldPositions.get(rows.get(i)));
                    insertions.add(i);
                    changes.remove((Integer) i);
                }
            }
            deletions.sort(null);
            insertions.sort(null);
            remember(rows);
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
                return;
            }
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener) listener).onChange(results);
            } else {
                final int[] deleted = toArray(deletions);
                final int[] inserted = toArray(insertions);
                final int[] changed = toArray(changes);
                ((OrderedRealmCollectionChangeListener) listener).onChange(results, new OrderedCollectionChangeSet() {
                    @Override
                    public int[] getDeletions() {
                        return deleted;
                    }

                    @Override
                    public int[] getInsertions() {
                        return inserted;
                    }

                    @Override
                    public int[] getChanges() {
                        return changed;
                    }
                });
            }
        }

        private static int[] toArray(List<Integer> positions) {
            int[] array = new int[positions.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = positions.get(i);
            }
            return array;
        }
    }
}
