/*
 * Shared logic for registrar settings. It selects the records that changed after a given date, and
 * it stamps modification or invalidation with the current registrar and device ids read from an
 * IdentifierController. The queries come from the parent's queryFor and queryForAll.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.interfaces.RegistrarSetting;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.ManagableObject;

import java.util.Date;

public abstract class RegistrarSettingController<Setting extends RegistrarSetting & ManagableObject> extends PrimaryIdentifiedEntityController<Setting> {


    protected RegistrarSettingController(Logger logger) {
        super(logger);
    }




    /**
     * A null date returns every record. Otherwise a record matches if its creation, modification
     * or invalidation date is strictly later, so a record whose dates all equal since is left out.
     */
    public RealmResults<? extends Setting> getSinceDate(Realm realm, Date since) {
        return (since == null)
                ? queryForAll(realm)
                : this.queryFor(realm)
                    .greaterThan("creationDate", since).or()
                    .greaterThan("modificationDate", since).or()
                    .greaterThan("invalidationDate", since)
                .findAll();
    }




    /**
     * The registrar id is passed through NullUtils.safeString, while the device id is stored
     * exactly as IdentifierController returns it.
     */
    protected void modifySetting(Setting object, Date when, IdentifierController idController) {
        object.setModificator(when, NullUtils.safeString(idController.getCurrentRegistrarId()));
        object.setDeviceModificatorId(idController.getCurrentDeviceId());
    }

    /**
     * Sets the invalidator and then calls modifySetting with the same date, so every invalidation
     * also counts as a modification by the same registrar and device.
     */
    protected void invalidateSetting(Setting object, Date when, IdentifierController idController) {
        object.setInvalidator(when, NullUtils.safeString(idController.getCurrentRegistrarId()));
        modifySetting(object, when, idController);
    }


}
