/*
 * Owns one Realm built by RealmConfigurer.getMemoryRealm with the module the subclass supplies,
 * and ties its opening and closing to a lifecycle. On start and on resume, a closed Realm is
 * replaced by a new instance before the subclass hook runs. On stop, the Realm is closed before
 * the hook, and onCleared closes it for good. The annotated methods run only once the instance has
 * been added as an observer to a Lifecycle.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mirovan.android.library.datamodel.RealmConfigurer;
import com.mirovan.android.library.datamodel.module.MemoryRealmModule;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public abstract class RealmMemoryViewModel<Model extends RealmModel> extends AndroidViewModel implements LifecycleObserver {

    private final Class<Model> modelClass;
    private Realm realm;

    public Realm getRealm() {
        return realm;
    }

    public RealmMemoryViewModel(Application application, Class<Model> modelClass) {
        super(application);
        this.modelClass = modelClass;
        // getMemoryRealmModule is called here, before subclass fields are initialized, so
        // implementations must not depend on them.
        this.realm = getNewRealm();
    }

    private Realm getNewRealm() {
        return RealmConfigurer.getMemoryRealm(getApplication().getApplicationContext(), getMemoryRealmModule());
    }

    private void open() {
        if (realm.isClosed()) {
            realm = getNewRealm();
        }
    }

    private void close() {
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onCleared() {
        close();
        super.onCleared();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onLifeCycleStart() {
        open();
        onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onLifeCycleResume() {
        open();
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onLifeCycleStop() {
        // The Realm is closed first, so an onStop override must not use getRealm.
        close();
        onStop();
    }

    protected void onStart() {

    }

    protected void onResume() {

    }

    protected void onStop() {

    }

    protected abstract MemoryRealmModule getMemoryRealmModule();

    //Realm
    public RealmQuery<Model> queryFor(Realm queryRealm) {
        // Takes the Realm as a parameter so callers can query the Realm handed to a transaction
        // lambda instead of the field.
        return queryRealm.where(modelClass);
    }

    public RealmResults<Model> queryForAll(Realm queryRealm) {
        return queryFor(queryRealm).findAll();
    }

    public Boolean deleteAll(Realm queryRealm) {
        // Must run inside a write transaction on queryRealm. Returns true only if objects were
        // deleted.
        return queryForAll(queryRealm).deleteAllFromRealm();
    }

}
