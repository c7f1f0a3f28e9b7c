/*
 * Wraps a caller-supplied block of Realm work so that it can be run as an asynchronous transaction
 * and report back through optional listeners. The execute step runs the block, turns
 * AndamanSQLException into Android's SQLException, and stores the primary key of any entity the
 * block returns. A later onSuccess call reads that stored key and notifies the success listener.
 * onError logs the failure and forwards it to the error listener. Because the key is kept in a
 * field, execute must run before onSuccess for the key to be set.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.database.SQLException;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.annotations.RealmAsyncTransaction;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import io.realm.Realm;
import lombok.NonNull;

public class AsyncRealmTransaction implements RealmAsyncTransaction {

    public interface TransactionCode {
        PrimaryIdentifiedEntity execute(Realm realm) throws SQLException, AndamanSQLException;
    }

    public interface RealmTransactionSuccessListener {
        void onTransactionSuccess(PrimaryIdentifiedEntity entity, String tag);
        void onTransactionSuccess(String entityId, String tag);
    }

    public interface RealmTransactionErrorListener {
        void onTransactionError(Throwable error, String tag);
    }

    private final TransactionCode transactionCode;
    /**
     * Written by execute and read by onSuccess. It stays null when the block returns no entity.
     */
    private String primaryKey;
    private final RealmTransactionSuccessListener successListener;
    private final RealmTransactionErrorListener errorListener;
    private final String tag;
    private final PrimaryIdentifiedEntity primaryIdentifiedEntity;

    public AsyncRealmTransaction(@NonNull TransactionCode transactionCode,
                                 RealmTransactionSuccessListener successListener,
                                 RealmTransactionErrorListener errorListener,
                                 String tag, PrimaryIdentifiedEntity entity) {
        this.transactionCode = transactionCode;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.tag = tag;
        this.primaryIdentifiedEntity = entity;
    }

    @Override
    public void execute(Realm realm) throws SQLException {
        // Clears any key left over from an earlier run of this instance, so a run that returns
        // null never reports a stale key.
        primaryKey = null;
        PrimaryIdentifiedEntity entity = null;
        try {
            entity = transactionCode.execute(realm);
        } catch (AndamanSQLException e) {
            // Only AndamanSQLException is wrapped here. A SQLException thrown by the block passes
            // through unchanged.
            throw new SQLException("Failed to execute transaction", e);
        }
        if (entity != null) {
            primaryKey = entity.getPrimaryKey();
        }
    }

    @Override
    public void onSuccess() {
        if (successListener != null) {
            // Sent first and always, even with a null key, before the entity callback.
            successListener.onTransactionSuccess(primaryKey, tag);
            if (primaryIdentifiedEntity != null) {
                // Passes the entity given to the constructor, not the one the block returned, so
                // it can differ from the entity behind primaryKey.
                successListener.onTransactionSuccess(primaryIdentifiedEntity, tag);
            }
        }
    }

    @Override
    public void onError(Throwable error) {

        // The failure is logged whether or not an error listener is registered.
        new InjectedLogger().getLogger().logError("Failed to finalize transaction with tag " +
                tag, error, getClass());

        if (errorListener != null) {
            errorListener.onTransactionError(error, tag);
        }
    }

}
