/*
 * Stores AdditionalInfo records in Realm, each one a key/value pair linked both ways with
 * InOutEntry records. createManagedObject reuses a stored pair with the same key and value or
 * copies a new one in, so callers share one record per pair. Linking always updates the info's
 * entry list and the entry's info list together, and the merge method moves entries from one
 * container id's record to another's. Realm requires the caller to hold a write transaction for
 * these writes.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.interfaces.AdditionalInfo;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdditionalInfoController extends PrimaryIdentifiedEntityController<AdditionalInfo> {

    @Inject
    public AdditionalInfoController(final Logger logger) {
        super(logger);
    }

    @Override
    public RealmQuery<? extends AdditionalInfo> queryFor(final Realm realm) {
        return realm.where(AdditionalInfoImpl.class);
    }

    /**
     * Builds a detached object; nothing is stored until it is passed to copyToRealm.
     */
    public AdditionalInfo createUnManagedObject(final AdditionalInfoKey additionalInfoKey, final String value) {
        return new AdditionalInfoImpl(getPrimaryKeyForEntity(), additionalInfoKey, value);
    }

    /**
     * Find-or-create: two calls with the same key and value return the same managed record instead
     * of making a duplicate.
     */
    public AdditionalInfo createManagedObject(final Realm realm, final AdditionalInfoKey key, final String value) {
        AdditionalInfoImpl additionalInfo = (AdditionalInfoImpl) findByKeyAndValue(realm, key, value);
        if (additionalInfo != null)
            return additionalInfo;
        else
            return realm.copyToRealm((AdditionalInfoImpl) createUnManagedObject(key, value));
    }

    /**
     * The key is compared in its converted string form, the same form it is stored in; findFirst
     * returns null when no record matches.
     */
    public AdditionalInfo findByKeyAndValue(final Realm realm, final AdditionalInfoKey key, final String value) {
        return (AdditionalInfo) queryFor(realm)
            .equalTo("key", PrimaryIdentifiedEntity.EnumConverter.convertToString(key))
            .and()
            .equalTo("value", value)
            .findFirst();
    }

    public void addAdditionalInfoToInOutEntry(final Realm realm, final InOutEntry inOutEntry, final AdditionalInfoKey key,
                                              final String value) {
        final AdditionalInfoImpl additionalInfo =
            (AdditionalInfoImpl) createManagedObject(realm, key, value);
        final InOutEntryImpl inOutEntryImpl = (InOutEntryImpl)inOutEntry;
        RealmList<InOutEntryImpl> inOutEntryImpls = additionalInfo.getInOutEntries();
        // Guards against linking the same pair twice, and it updates both sides inside one branch
        // so the two lists stay mirrored.
        if (!inOutEntryImpls.contains(inOutEntryImpl)){
            inOutEntryImpls.add(inOutEntryImpl);
            inOutEntryImpl.getAdditionalInfos().add(additionalInfo);
        }
    }

    /**
     * If cntrId has no record, it returns without creating the target record. Otherwise the target
     * record is found or created, and every entry linked to the old record moves over to it.
     */
    public void additionalInfoReferenceUpdateOnAmiContainerMerge(final Realm realm, final String cntrId, final String mergedIntoCntrId) {
        // Migrate existing associations
        AdditionalInfoImpl currentAdditionalInfoImpl =
            (AdditionalInfoImpl) findByKeyAndValue(realm, AdditionalInfoKey.AMI_CONTAINER_ID, cntrId);
        if (currentAdditionalInfoImpl == null)
            return;
        AdditionalInfoImpl mergedIntoAdditionalInfoImpl =
            (AdditionalInfoImpl) createManagedObject(realm, AdditionalInfoKey.AMI_CONTAINER_ID, mergedIntoCntrId);
        RealmList<InOutEntryImpl> currentEntryList = currentAdditionalInfoImpl.getInOutEntries();
        RealmList<InOutEntryImpl> mergedIntoEntryList = mergedIntoAdditionalInfoImpl.getInOutEntries();
        // Iterates a snapshot because the loop removes entries from currentEntryList as it goes.
        for(InOutEntryImpl inOutEntryImpl : currentEntryList.createSnapshot()) {
            RealmList<AdditionalInfoImpl> additionalInfoImpls = inOutEntryImpl.getAdditionalInfos();
            // Unlinks the entry from the old record on both sides; the old record itself stays
            // stored, with an empty entry list once the loop ends.
            currentEntryList.remove(inOutEntryImpl);
            additionalInfoImpls.remove(currentAdditionalInfoImpl);
            // An entry already linked to the target only loses its old link, so no duplicate link
            // is added.
            if (!additionalInfoImpls.contains(mergedIntoAdditionalInfoImpl)) {
                additionalInfoImpls.add(mergedIntoAdditionalInfoImpl);
                mergedIntoEntryList.add(inOutEntryImpl);
            }
        }
    }
}
