/*
 * Holds the default Realm, which is opened in the constructor and closed in onCleared.
 * getRealmOrNull returns null once it is closed.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.realm.Realm;

public class RealmViewModel extends AndroidViewModel {
    private final Realm realm;

    public Realm getRealm() {
        return realm;
    }

    public RealmViewModel(Application application) {
        super(application);
        // A Realm instance is bound to the thread that opens it, so it must be used only on the
        // constructing thread.
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        if (realm != null) {
            realm.close();
        }
        super.onCleared();
    }

    public Realm getRealmOrNull() {
        return realm.isClosed() ? null : getRealm();
    }
}
