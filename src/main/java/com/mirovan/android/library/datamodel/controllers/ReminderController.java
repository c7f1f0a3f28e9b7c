/*
 * Realm access for reminders: it queries ReminderImpl by uuid or by exact date, and it creates
 * reminders keyed by a random UUID, either detached or copied into a realm.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.ReminderImpl;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.interfaces.Reminder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReminderController extends PrimaryIdentifiedEntityController<Reminder> {



    @Inject
    protected ReminderController(Logger logger) {
        super(logger);
    }




    @Override
    public RealmQuery<? extends Reminder> queryFor(Realm realm) {
        return realm.where(ReminderImpl.class);
    }




    /**
     * A null uuid returns null without querying; otherwise the result is the first match, or null
     * if there is none.
     */
    public Reminder queryForUuid(Realm realm, String uuid){
        if ( uuid != null ){
            return queryFor(realm).equalTo("uuid", uuid).findFirst();
        }
        return null;
    }

    /**
     * Only reminders whose date equals the given one match; a null date gives emptyCollection, so
     * callers always get a collection rather than null.
     */
    public RealmResults<? extends Reminder> queryForDate(Realm realm, Date date){
        if ( date != null ){
            return queryFor(realm).equalTo("date", date).sort("date").findAll();
        }
        return emptyCollection(realm);
    }




    /**
     * A new random UUID string becomes the key on each call, so every call yields a distinct
     * reminder that is not yet stored.
     */
    public Reminder createUnManagedObject() {
        return new ReminderImpl(UUID.randomUUID().toString());
    }


    /**
     * copyToRealm needs an open write transaction on this realm; the managed copy is returned, not
     * the detached entity built here.
     */
    public Reminder createManagedObject(Realm realm, TimingImpl timing, Date date, String title, String content) {

        ReminderImpl entity = (ReminderImpl) createUnManagedObject();
        entity.setTiming(timing);
        entity.setDate(date);
        entity.setTitle(title);
        entity.setContent(content);
        return realm.copyToRealm(entity);
    }

}
