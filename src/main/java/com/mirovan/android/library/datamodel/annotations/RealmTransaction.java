package com.mirovan.android.library.datamodel.annotations;

import android.database.SQLException;

import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;

import io.realm.Realm;

/**
 * Both declared exceptions must be unchecked, because the overridden Realm.Transaction.execute
 * declares no checked exceptions.
 */
public interface RealmTransaction extends Realm.Transaction
{
    /**
     * Opérations à effectuer dans une transaction.
     *
     * @param realm instance Realm de la transaction
     * @throws RealmWrappedException erreur encapsulée levée par une opération
     * @throws SQLException erreur SQL levée par une opération
     */
    @Override
    void execute(Realm realm) throws RealmWrappedException, SQLException;
}
