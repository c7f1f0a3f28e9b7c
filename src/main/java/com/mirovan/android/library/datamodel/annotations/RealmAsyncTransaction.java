/*
 * Combines a Realm transaction body with its success and error callbacks in one type.
 */
package com.mirovan.android.library.datamodel.annotations;

import io.realm.Realm;

public interface RealmAsyncTransaction extends RealmTransaction, Realm.Transaction.OnSuccess, Realm.Transaction.OnError
{
}
