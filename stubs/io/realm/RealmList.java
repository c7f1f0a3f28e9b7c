package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Stand-in for Realm's {@code RealmList} (realm-android-library): a list field of a model class.
 * Once its owner is stored, the list is managed: changing it needs a write transaction, and an
 * unmanaged object added to it is stored (updated by primary key) and replaced by the managed one.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> elements = new ArrayList<>();
    RealmStore store;

    public RealmList() {
    }

    List<E> backing() {
        return elements;
    }

    public boolean isManaged() {
        return store != null;
    }

    private E stored(E element) {
        if (store == null) {
            return element;
        }
        store.checkInTransaction();
        if (element instanceof RealmModel) {
            return store.copyIn(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int location, E element) {
        E previous = elements.set(location, stored(element));
        changed();
        return previous;
    }

    @Override
    public void add(int location, E element) {
        elements.add(location, stored(element));
        changed();
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        E removed = elements.remove(location);
        changed();
        return removed;
    }

    private void changed() {
        modCount++;
        if (store != null) {
            store.changed();
        }
    }

    /**
     * A query over the list's objects; only for a managed list.
     */
    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        Class<?> type = elements.isEmpty() ? Object.class : elements.get(0).getClass();
        return new RealmQuery<>(null, store, type, () -> new ArrayList<>(elements));
    }

    /**
     * The list's objects sorted by a field, as live results; only for a managed list.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new OrderedRealmCollectionSnapshot<>(store, new ArrayList<>(elements));
    }

    /**
     * Deletes every object of the list from the Realm (which also empties the list).
     */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        if (elements.isEmpty()) {
            return false;
        }
        store.delete(new ArrayList<>(elements));
        return true;
    }

    /**
     * As Realm's own list prints itself: model objects by identity rather than by their toString, so
     * objects linking each other (an entry and its history) don't print each other without end.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RealmList<?>@[");
        for (int i = 0; i < elements.size(); i++) {
            E element = elements.get(i);
            sb.append(i == 0 ? "" : ",").append(element instanceof RealmModel ? "@" + System.identityHashCode(element) : String.valueOf(element));
        }
        return sb.append(']').toString();
    }
}
