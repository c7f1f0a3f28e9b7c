/*
 * Wraps Realm query and transaction calls: notIn builds a grouped, AND-joined set of notEqualTo
 * conditions, and the transaction helpers run a RealmTransaction synchronously or asynchronously.
 * The two-argument executeTransaction allows nesting by default. With nesting disallowed and a
 * transaction already open, the work runs directly inside the open transaction and a warning is
 * logged. An android SQLException from the synchronous path is rethrown as AndamanSQLException.
 */
package com.mirovan.android.library.datamodel.util;

import android.database.SQLException;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.annotations.RealmAsyncTransaction;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;

import java.util.Collection;

public class RealmUtils {

    private RealmUtils() {
    }

    /**
     * When NullUtils reports the values empty, the query comes back untouched with no group added.
     * Otherwise, for values ["a", "b"], the group reads (field != "a" AND field != "b"), and the
     * same query object is returned after endGroup.
     */
    public static <T> RealmQuery<T> notIn(RealmQuery<T> query, String fieldName, Collection<String> values) {
        if (NullUtils.isCollectionEmpty(values)) {
            return query;
        }
        query.beginGroup();
        boolean first = true;
        for (String value : values) {
            if (!first) {
                query.and();
            } else {
                first = false;
            }
            query.notEqualTo(fieldName, value);
        }

        return query.endGroup();
    }

    public static void executeTransaction(Realm realm, RealmTransaction transaction) throws AndamanSQLException {
        executeTransaction(realm, transaction, true);
    }

    public static void executeTransaction(Realm realm, RealmTransaction transaction, boolean allowNested) throws AndamanSQLException {
        try {
            // The realm's own executeTransaction is skipped only when nesting is disallowed and a
            // transaction is already open. In that case the body joins the current transaction
            // instead of starting one.
            if (allowNested || !realm.isInTransaction()) {
                executeThrowingTransaction(realm, transaction);
            } else {
                new InjectedLogger().getLogger().logWarning(new RealmException("Executing an Inner Transaction"), false, RealmUtils.class);
                transaction.execute(realm);
            }
        } catch (SQLException e) {
            throw new AndamanSQLException(e);
        }
    }

    public static void executeThrowingTransaction(Realm realm, RealmTransaction transaction) throws SQLException {
        realm.executeTransaction(transaction);
    }

    public static void executeTransactionAsync(Realm realm, RealmAsyncTransaction transaction) {
        // The same object is passed as the transaction body and as both the success and error
        // callbacks, so RealmAsyncTransaction must implement all three Realm interfaces.
        realm.executeTransactionAsync(transaction, transaction, transaction);
    }
}
