package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.ManagableObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Base for Realm controllers whose entities are looked up by a String field named "primaryKey".
 */
abstract class PrimaryIdentifiedEntityController<T extends PrimaryIdentifiedEntity & ManagableObject> {
    protected final Logger logger;

    protected PrimaryIdentifiedEntityController(Logger logger) {
        this.logger = logger;
    }

    /**
     * Virtual function for query of type T
     *
     * @param realm realm instance
     * @return the wrapper for realm query
     */
    public abstract RealmQuery<? extends T> queryFor(Realm realm);

    /**
     * Return a random primary key for an entity of type T
     * The value is unique against all items of type T in the database
     *
     * @return primary key for entity
     */
    public String getSuitablePrimaryKeyForEntity() {
        // Opens the default Realm only for the uniqueness check, and try-with-resources closes it
        // before returning.
        try (Realm realm = Realm.getDefaultInstance()) {
            return getSuitablePrimaryKeyForEntity(realm);
        }
    }

    /**
     * Return a random primary key for an entity of type T
     * The value is unique against all items of type T in the database
     *
     * @param realm realm instance
     * @return primary key for entity
     */
    public String getSuitablePrimaryKeyForEntity(Realm realm) {
        // Draws UUIDs until one is not found in the database; normally a single pass. The key is
        // not reserved, so a concurrent insert could still take it before the caller writes.
        String primaryKey;
        do {
            primaryKey = getPrimaryKeyForEntity();
        } while (exists(realm, primaryKey));
        return primaryKey;
    }

    /**
     * Return a random uuid
     * The value is not checked for uniqueness against the items of type T in the database
     *
     * @return primary key for entity
     */
    public String getPrimaryKeyForEntity() {
        return getNewUuid();
    }

    /**
     * Return a new uuid
     *
     * @return new uuid
     */
    public String getNewUuid() {
        return UUID.randomUUID().toString();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Queries
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Obtain item of type T with primary key == primaryKey
     *
     * @param realm      realm instance
     * @param primaryKey primary key value
     * @return item of type T
     */
    public T queryForPrimaryKey(Realm realm, String primaryKey) {
        // A null key returns null without running a query, so exists(realm, null) is false.
        if (primaryKey == null) {
            return null;
        }
        // The field name "primaryKey" must match the model field, or the query fails.
        return queryFor(realm)
                .equalTo("primaryKey", primaryKey)
                .findFirst();
    }

    /**
     * Return all items found without any filter
     *
     * @param realm realm instance
     * @return results of all items
     */
    public RealmResults<? extends T> queryForAll(Realm realm) {
        return queryFor(realm).findAll();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Other
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Determine if item with primary key equal to primaryKey exists
     *
     * @param realm      realm instance
     * @param primaryKey primary key value
     * @return item exists
     */
    public boolean exists(Realm realm, String primaryKey) {
        return queryForPrimaryKey(realm, primaryKey) != null;
    }

    /**
     * Return number of items found
     *
     * @param realm realm instance
     * @return count of items of type T
     */
    public long countOf(Realm realm) {
        return queryFor(realm).count();
    }

    /**
     * Get all entities from query as a list
     *
     * @param realm        realm instance
     * @param realmResults results of type T
     * @return list of entities of type T copied from Realm
     */
    public List<? extends T> snapshot(Realm realm, Iterable<? extends T> realmResults) {
        List<T> result = new ArrayList<>();
        // Deleted entities come back as null from snapshot(realm, entity); only non-null results
        // should end up in the list.
        for (T entity : NullUtils.safeLoop(realmResults)) {
            NullUtils.safeAddToCollectionIfNotNull(result, snapshot(realm, entity));
        }
        return result;
    }

    /**
     * Get a copy of the entity stored outside of Realm
     *
     * @param realm  realm instance
     * @param entity item of type T
     * @return copied entity stored outside of realm
     */
    @SuppressWarnings("unchecked")
    public T snapshot(Realm realm, T entity) {
        // Unmanaged objects are returned as the same instance, not copied, so later changes by the
        // caller affect it directly.
        if (!(entity instanceof RealmModel) || !(((ManagableObject) entity).isManaged())) {
            // Do not copy item if it's not managed
            return entity;
        }
        // A managed object that was deleted is invalid, and copying it would fail, so null is
        // returned.
        if (!((ManagableObject) entity).isValid()) {
            // Do not copy item if it is deleted
            return null;
        }
        // copyFromRealm gives a detached copy. It can be used after the Realm closes but no longer
        // reflects database changes.
        return (T) realm.copyFromRealm((RealmModel) entity);
    }

    /**
     * Get an empty result set
     *
     * @param realm realm instance
     * @return empty result set
     */
    @SuppressWarnings("unchecked")
    protected RealmResults<? extends T> emptyCollection(Realm realm) {
        return (RealmResults<? extends T>) emptyCollection(queryFor(realm));
    }

    /**
     * Get an empty result set from a query
     *
     * @param query query used to get result set
     * @return empty result set
     */
    protected <U> RealmResults<U> emptyCollection(RealmQuery<U> query) {
        // alwaysFalse gives an empty RealmResults of the query's type, so callers can treat it
        // like any other result.
        return query.alwaysFalse().findAll();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Delete
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Delete a item of type T
     *
     * @param realm  realm instance
     * @param entity entity to be deleted
     * @return true on success, false otherwise
     */
    protected boolean deleteEntity(Realm realm, T entity) {
        if (entity == null) {
            return false;
        }
        // Deletes by primary key rather than by object, so any row of this type with the same key
        // is removed too.
        return deleteForPrimaryKey(realm, entity.getPrimaryKey());
    }

    /**
     * Delete all items of type T
     *
     * @param realm realm instance
     * @return true on success, false otherwise
     */
    public boolean deleteAllItem(Realm realm) {
        // Must run inside a Realm write transaction. Returns false when there was nothing to
        // delete.
        return queryFor(realm)
                .findAll()
                .deleteAllFromRealm();
    }

    /**
     * Delete item of type T that it's primary key equal to primaryKey
     *
     * @param realm      realm instance
     * @param primaryKey primary key value
     * @return true on success, false otherwise
     */
    public boolean deleteForPrimaryKey(Realm realm, String primaryKey) {
        if (primaryKey == null) {
            return false;
        }
        return queryFor(realm)
                .equalTo("primaryKey", primaryKey)
                .findAll()
                .deleteAllFromRealm();
    }

    /**
     * Determine if it is safe to delete base on the parent
     *
     * @param parent   the parent of this item
     * @param siblings all the sibling of this item
     * @return true if it's safe to delete the item
     */
    protected boolean canBeCascadeDeleted(T parent, Collection<? extends T> siblings) {
        // Zero siblings allows deletion, two or more forbid it, and exactly one is checked below.
        // siblings must not be null.
        switch (siblings.size()) {
            case 1:
                break;
            case 0:
                return true;
            default:
                return false;
        }
        String parentKey = parent.getPrimaryKey();
        T sibling = siblings.iterator().next();
        // With one sibling, deletion is allowed only if it is null or carries the parent's own
        // primary key. parent must be non-null here.
        if (sibling == null) {
            return true;
        }
        return NullUtils.safeEquals(parentKey, sibling.getPrimaryKey(), false);
    }

}
