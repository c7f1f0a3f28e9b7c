/*
 * Holds one editable Timing for the view in a LiveData, loads it from Realm for an AmiBase or
 * creates a new one, applies field edits through TimingController, and persists the result in a
 * transaction. setAmiBase loads without creating. checkTiming creates a Timing when none is held
 * yet. Every update method calls checkTiming first, mutates the object under reminderSync and then
 * raises timingChanged. insertTimingToRealm copies the object into Realm and clears that flag.
 * Edits go ahead only while the held Timing is not managed by Realm.
 */
package com.mirovan.android.modules.patients.encoding.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Fournit les méthodes pour lire et modifier les données de type Timing depuis la base de données Realm,
 * puis les envoyer à la vue.
 */
public class TimingViewModel extends RealmViewModel {
    /**
     * The Timing being edited. checkTiming refuses edits while it is null or Realm-managed, so it
     * must hold a detached copy or a newly created object.
     */
    private final MutableLiveData<Timing> timing = new MutableLiveData<Timing>();

    @Inject
    protected TimingController timingController;

    @Inject
    protected Logger logger;

    /**
     * One lock shared by creation, every field update and the copy into Realm, so a save never
     * interleaves with a half-applied edit.
     */
    private final Object reminderSync = new Object();

    public boolean isTimingChanged() {
        return timingChanged;
    }

    /**
     * Set to true by each successful update method and reset to false only after
     * insertTimingToRealm completes. It can also be read through isTimingChanged.
     */
    public boolean timingChanged = false;

    /**
     * Remembered so that checkTiming can retry loading, this time with creation, when no Timing is
     * held yet.
     */
    private AmiBase amiBase;


    public TimingViewModel(Application application) {
        super(application);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public MutableLiveData<Timing> getTiming() {
        return timing;
    }

    /**
     * Loads an existing Timing only. When none is found, the LiveData is not touched and keeps
     * whatever value it held before.
     */
    public void setAmiBase(AmiBase amiBase) {
        loadReminder(amiBase, false);
    }

    private void loadReminder(AmiBase amiBase) {
        loadReminder(amiBase, true);
    }

    /**
     * Realm is queried only when the multi id is non-empty, and only a TimingImpl result is
     * detached. Any other outcome leaves tt null. For example, an empty multi id with
     * createIfAbsent true yields a newly created object, while the same id with false leaves the
     * LiveData unchanged.
     */
    private void loadReminder(final AmiBase amiBase, boolean createIfAbsent) {
        this.amiBase = amiBase;
        Timing tt = null;
        if (!NullUtils.isStringEmpty(amiBase.getMultiId())) {
            Realm realm = getRealm();
            Timing timing = timingController.queryForAmiBase(realm, amiBase);
            if (timing instanceof TimingImpl) {
                // detached copy so it can be edited outside a transaction
                tt = realm.copyFromRealm((TimingImpl) timing);
            }
        }
        if (tt != null) {
            timing.setValue(tt);
        } else if (createIfAbsent) {
            synchronized (reminderSync) {
                Timing newReminder = timingController.createUnManagedObject(amiBase);
                timing.setValue(newReminder);
            }

        }
    }

    /**
     * Returns true only when a non-null, unmanaged Timing is held. A null value triggers one load
     * with creation before giving up with a logged warning.
     */
    public boolean checkTiming() {
        Timing value = timing.getValue();
        if (value == null) {
            loadReminder(amiBase);
            value = timing.getValue();
        }
        if (value == null) {
            logger.logWarning(new NullPointerException("unable to update null timing"), getClass());
            return false;
        }
        return !value.isManaged();
    }

    /**
     * Returns silently when checkTiming fails or there is no application context. The held value
     * is cast to TimingImpl before being handed to the controller.
     */
    public void insertTimingToRealm() throws AndamanSQLException {
        if (!checkTiming()) {
            return;
        }
        final Context applicationContext = getApplication().getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        // Holding the lock means no update method can change the object while it is being copied
        // into Realm.
        synchronized (reminderSync) {
            RealmUtils.executeTransaction(getRealm(), realm -> {
                timingController.copyToRealm(realm, applicationContext, (TimingImpl) timing.getValue());
            });
        }
        // Reached only when no exception escapes the transaction, so the changed flag survives a
        // failed save.
        timingChanged = false;
    }

    /**
     * update {@link Timing#setPeriod(Double)} value
     * if {@code value == null} (or 0) or {@link TimingUnit} equals null, both are cleared on the object
     *
     * @param value
     * @param unit
     */
    public void updateReminderPeriod(Double value, TimingUnit unit) {
        // The normalisation guarantees that period and unit are either both set or both null. For
        // example, (5.0, null) becomes (null, null), and (0.0, a unit) becomes (null, null).
        if (!checkTiming()) {
            return;
        }
        TimingUnit unitFinal = unit;
        Double valueFinal = value;
        if (unit == null) {
            valueFinal = null;
        } else if (value == null || value == 0d) {
            unitFinal = null;
        }
        // Both fields are written under one lock so that a concurrent save never sees a period
        // without its matching unit.
        synchronized (reminderSync) {
            timingController.updateReminderPeriod(timing.getValue(), valueFinal);
            timingController.updateReminderPeriodUnit(timing.getValue(), unitFinal);
        }
        timingChanged = true;
    }

    public void updateReminderFrequency(Integer value) {
        if (!checkTiming()) {
            return;
        }
        synchronized (reminderSync) {
            timingController.updateReminderFrequency(timing.getValue(), value);
        }
        timingChanged = true;
    }

    public void updateReminderRepetition(boolean value) {
        if (!checkTiming()) {
            return;
        }
        synchronized (reminderSync) {
            timingController.updateReminderEnableRepetition(timing.getValue(), value);
        }
        timingChanged = true;
    }

    public void updateReminderCount(Integer value) {
        if (!checkTiming()) {
            return;
        }
        synchronized (reminderSync) {
            timingController.updateReminderCount(timing.getValue(), value);
        }
        timingChanged = true;
    }

    public void updateReminderTimeOfDay(List<Date> value) {
        if (!checkTiming()) {
            return;
        }
        synchronized (reminderSync) {
            timingController.updateReminderTimeOfDay(timing.getValue(), value);
        }
        timingChanged = true;
    }

    public void updateReminderWhen(List<String> value) {
        if (!checkTiming()) {
            return;
        }
        synchronized (reminderSync) {
            timingController.updateReminderWhen(timing.getValue(), value);
        }
        timingChanged = true;
    }

    public void updateReminderDayOfWeek(List<String> value) {
        if (!checkTiming()) {
            return;
        }
        synchronized (reminderSync) {
            timingController.updateReminderDayOfWeek(timing.getValue(), value);
        }
        timingChanged = true;
    }
}
