/*
 * Only part of Realm's API is offered here; there is no createObject, deleteAll or change listener
 * on the Realm itself. Nothing checks the calling thread either, whereas Realm's own instances
 * throw when used from a thread other than the one that opened them.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Realm's {@code Realm} (realm-android-library), whose engine is native Android code.
 * Objects are kept in memory per Realm file (directory + name) by {@link RealmStore}: the same
 * stored instances serve every instance and thread. An instance is cached per thread and
 * configuration and counts its opens, as Realm's are. Opening a file whose stored schema version
 * is older runs the configuration's migration.
 */
public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    final RealmConfiguration configuration;
    final RealmStore store;
    private int references;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application == null ? context : application;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    static Realm openInstanceOf(RealmStore store) {
        Realm realm = INSTANCES.get().get(store.path);
        if (realm == null || realm.closed) {
            throw new IllegalStateException("No open Realm instance of " + store.path + " on this thread.");
        }
        return realm;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(configuration.getPath());
        if (realm == null) {
            RealmStore store = RealmStore.open(configuration);
            realm = new Realm(configuration, store);
            try {
                store.openSchema(configuration);
            } catch (RuntimeException | Error e) {
                store.release();
                throw e;
            }
            instances.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Closes one open of this thread's instance; the last close ends it (cancelling an open write
     * transaction). An in-memory file is dropped when its last instance on any thread closes.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--references > 0) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
        INSTANCES.get().remove(configuration.getPath());
        for (RealmResults.Registration registration : store.registrations) {
            if (registration.results.realm == this) {
                store.registrations.remove(registration);
            }
        }
        store.release();
    }

    public boolean isClosed() {
        return closed;
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    /**
     * Only closing is checked here; Realm's own check also throws "Realm access from incorrect
     * thread" when the instance is used off its opening thread.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---------------------------------------------------------------- transactions

    public boolean isInTransaction() {
        return !closed && store.inWrite();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        store.beginWrite();
    }

    public void commitTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            store.commitWrite();
        } catch (RuntimeException | Error e) {
            store.rollbackWrite();
            throw e;
        } finally {
            store.writeLock.unlock();
        }
        store.notifyListeners();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Can't cancel a non existing write transaction");
        }
        try {
            store.rollbackWrite();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction on a background thread with its own instance; the callbacks run on the
     * calling thread's looper.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if ((onSuccess != null || onError != null) && Looper.myLooper() == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transaction callbacks must be invoked from a thread with a Looper.");
        }
        final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
        final RealmConfiguration asyncConfiguration = configuration;
        final Future<?> future = ASYNC.submit(() -> {
            Throwable failure = null;
            try (Realm bgRealm = Realm.getInstance(asyncConfiguration)) {
                bgRealm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            }
            final Throwable error = failure;
            if (handler == null) {
                return;
            }
            handler.post(() -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RuntimeException("Async transaction failed", error);
                }
            });
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                future.cancel(false);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }

    // ---------------------------------------------------------------- objects

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.checkClass(clazz);
        return new RealmQuery<>(this, store, clazz, () -> store.rows(clazz));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkObject(object);
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkObject(object);
            managed.add(store.copyIn(object, false, done));
        }
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkObject(object);
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkObject(object);
            managed.add(store.copyIn(object, true, done));
        }
        return managed;
    }

    public void insert(RealmModel object) {
        checkObject(object);
        store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        copyToRealm(new ArrayList<RealmModel>(objects));
    }

    public void insertOrUpdate(RealmModel object) {
        checkObject(object);
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmModel>(objects));
    }

    private void checkObject(Object object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
    }

    /**
     * A deep unmanaged copy of a valid managed object.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkCopyFrom(realmObject);
        return RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkCopyFrom(object);
            copies.add(RealmStore.copyOut(object, done));
        }
        return copies;
    }

    private void checkCopyFrom(Object object) {
        checkOpen();
        if (!(object instanceof RealmObject) || !((RealmObject) object).isManaged() || !((RealmObject) object).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkClass(clazz);
        store.deleteAll(clazz);
    }
}
