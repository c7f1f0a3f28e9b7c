/*
 * Asks an implementer to refresh a selectable adapter from a Realm and return a boolean.
 */
package com.mirovan.android.common.interfaces;

import eu.davidea.flexibleadapter.SelectableAdapter;

import io.realm.Realm;

public interface RealmRefreshable {
    boolean refresh(SelectableAdapter selectableAdapter, Realm realm);
}
