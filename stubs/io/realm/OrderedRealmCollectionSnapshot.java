package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm's {@code OrderedRealmCollectionSnapshot} (realm-android-library): a fixed list
 * of the objects some results held when it was taken. A deleted object stays in it, no longer
 * valid.
 */
public class OrderedRealmCollectionSnapshot<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<Object> rows;

    OrderedRealmCollectionSnapshot(RealmStore store, List<Object> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        return (E) rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes the snapshot's objects that are still valid; must run in a write transaction.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<Object> valid = new java.util.ArrayList<>();
        for (Object row : rows) {
            if (((RealmObject) row).isValid()) {
                valid.add(row);
            }
        }
        if (valid.isEmpty()) {
            return false;
        }
        store.delete(valid);
        return true;
    }

}
