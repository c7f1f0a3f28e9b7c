/*
 * Creates, trims and describes Realm-stored in/out log entries that record synchronization,
 * document and invitation events. Entries carry key/value additional infos (user, device,
 * container, file and reason ids) and history children. getInfoIfExists reads those infos, and the
 * text builders turn them into display strings through the translations, user, device, container
 * cache and file entry controllers. truncateTo keeps only the newest entries by creationDate,
 * deleting older ones together with the children that canBeCascadeDeleted allows. The writing
 * methods (createManagedObject, createFromBuffer and truncateTo) need the caller's Realm write
 * transaction.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.R;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryImpl;
import com.mirovan.android.library.datamodel.classes.serialized.AdditionalInfoBuffer;
import com.mirovan.android.library.datamodel.classes.serialized.InOutEntryBuffer;
import com.mirovan.android.library.datamodel.classes.serialized.InOutEntryHistoryBuffer;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.interfaces.AdditionalInfo;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InOutEntryController extends PrimaryIdentifiedEntityController<InOutEntry> {

    private final AdditionalInfoController additionalInfoController;
    private final AmiContainerCacheController amiContainerCacheController;
    private final com.mirovan.android.datamodel.controllers.AmiContainerController amiContainerController;
    private final AndamanUserController andamanUserController;
    private final DeviceController deviceController;
    private final FileEntryController fileEntryController;
    private final InOutEntryHistoryController inOutEntryHistoryController;
    /**
     * Gives the current registrar's id, which getSenderNameFromEntry compares with the user id
     * stored on an entry.
     */
    private final RegistrarController registrarController;
    private final TranslationsController translationsController;

    @Inject
    public InOutEntryController(Logger logger,
                                AdditionalInfoController additionalInfoController,
                                AmiContainerCacheController amiContainerCacheController,
                                com.mirovan.android.datamodel.controllers.AmiContainerController amiContainerController,
                                AndamanUserController andamanUserController,
                                DeviceController deviceController,
                                FileEntryController fileEntryController,
                                InOutEntryHistoryController inOutEntryHistoryController,
                                RegistrarController registrarController,
                                TranslationsController translationsController) {
        super(logger);

        this.additionalInfoController    = additionalInfoController;
        this.amiContainerCacheController = amiContainerCacheController;
        this.amiContainerController      = amiContainerController;
        this.andamanUserController       = andamanUserController;
        this.deviceController            = deviceController;
        this.fileEntryController         = fileEntryController;
        this.inOutEntryHistoryController = inOutEntryHistoryController;
        this.registrarController         = registrarController;
        this.translationsController      = translationsController;
    }

    @Override
    public RealmQuery<? extends InOutEntry> queryFor(Realm realm) {
        return realm.where(InOutEntryImpl.class);
    }

    /**
     * Builds a detached entry with a fresh primary key from the base class and stamps creationDate
     * with the current time. Nothing is stored until the entry is copied into a Realm.
     */
    public InOutEntry createUnManagedObject(InOutEntryType entryType) {
        InOutEntryImpl entry = new InOutEntryImpl(
                getPrimaryKeyForEntity(),
                entryType
                );
        entry.setCreationDate(new Date());

        return entry;
    }

    public InOutEntry createManagedObject(Realm realm, InOutEntryType entryType) {
        InOutEntry entry = createUnManagedObject(entryType);

        // copyToRealmOrUpdate overwrites any row that already has the same primary key and, like
        // any Realm write, needs an open write transaction.
        return realm.copyToRealmOrUpdate((InOutEntryImpl) entry);
    }

    /**
     * Filters the entry's own additional-info list by the key's string form from EnumConverter and
     * returns the first match's value. If several infos share the key only the first one found
     * counts, and a missing key gives null.
     */
    private String getInfoIfExists(InOutEntry inOutEntry, AdditionalInfoKey key) {
        AdditionalInfo additionalInfo =
                (AdditionalInfo) inOutEntry.getAdditionalInfos().where()
                               .equalTo("key", PrimaryIdentifiedEntity.EnumConverter.convertToString(key))
                               .findFirst();

        return (additionalInfo == null) ? null : additionalInfo.getValue();
    }

    public String getFileEntryIdIfExists(InOutEntry inOutEntry) {
        return getInfoIfExists(inOutEntry, AdditionalInfoKey.FILE_ENTRY_ID);
    }

    public String getAmiContainerIdIfExists(InOutEntry inOutEntry) {
        return getInfoIfExists(inOutEntry, AdditionalInfoKey.AMI_CONTAINER_ID);
    }

    /**
     * Sorts by creationDate descending, so it returns the newest entry, or null when there are
     * none.
     */
    public InOutEntry queryFirst(Realm realm) {
        return queryFor(realm).sort("creationDate", Sort.DESCENDING).findFirst();
    }

    /**
     * Keeps the historyLength newest entries and removes every older one with its eligible
     * children; needs a write transaction. A historyLength of zero or less removes every entry,
     * because the skip test below is then never true.
     */
    public void truncateTo(Realm realm, long historyLength) {
        int itemNb;
        RealmResults<InOutEntryImpl> entries;

        // The double cast through the raw RealmResults type narrows the wildcard result to the
        // implementation class, so the child lists of InOutEntryImpl can be reached.
        entries = (RealmResults<InOutEntryImpl>) (RealmResults) queryFor(realm).sort("creationDate", Sort.DESCENDING).findAll();

        if (entries.size() <= historyLength) {
            return;
        }

        // Keeps the newest historyLength entries and deletes the rest with their cascaded children.
        itemNb = 0;
        for (InOutEntryImpl inOutEntry : entries) {
            itemNb++;

            // itemNb counts from 1 in newest-first order. For example, with 5 entries and
            // historyLength 3, items 1 to 3 are skipped and items 4 and 5 are deleted.
            if (itemNb <= historyLength) continue;

            // Iterates a snapshot because deleting rows would otherwise change the live list being
            // looped over. Each history child is removed only if canBeCascadeDeleted approves it
            // for this entry and the child's owner.
            for (InOutEntryHistoryImpl inOutEntryHistory : inOutEntry.getHistory().createSnapshot()) {
                if (canBeCascadeDeleted(inOutEntry, inOutEntryHistory.getInOutEntry())) {
                    inOutEntryHistory.deleteFromRealm();
                }
            }

            // Same snapshot pattern for additional infos, which can link to several entries, so
            // canBeCascadeDeleted receives the info's whole entry list.
            for (AdditionalInfoImpl additionalInfo : inOutEntry.getAdditionalInfos().createSnapshot()) {
                if (canBeCascadeDeleted(inOutEntry, additionalInfo.getInOutEntries())) {
                    additionalInfo.deleteFromRealm();
                }
            }

            // Deleted last: once removed from the Realm the entry object is invalid, and its child
            // lists could no longer be read.
            inOutEntry.deleteFromRealm();
        }
    }

    /**
     * Rebuilds a stored entry from its serialized buffer inside the caller's write transaction.
     * The fresh entry first gets the current time, which the next line replaces with the buffer's
     * creationDate, so truncateTo and queryFirst order it by its original date.
     */
    public InOutEntry createFromBuffer(Realm realm, InOutEntryBuffer inOutEntryBuffer) {
        InOutEntryImpl inOutEntry =
            (InOutEntryImpl) createManagedObject(realm, inOutEntryBuffer.getType());

        inOutEntry.setCreationDate(inOutEntryBuffer.getCreationDate());
        inOutEntry.setErrorStackTrace(inOutEntryBuffer.getErrorStackTrace());
        inOutEntry.setErrorMessage(inOutEntryBuffer.getErrorMessage());

        // Infos and histories are attached through their own controllers only after the entry is
        // managed, because they link to this managed entry.
        for (AdditionalInfoBuffer info : inOutEntryBuffer.getAdditionalInfos()) {
            additionalInfoController
                .addAdditionalInfoToInOutEntry(realm, inOutEntry, info.getKey(), info.getValue());
        }

        for (InOutEntryHistoryBuffer history : inOutEntryBuffer.getHistories()) {
            inOutEntryHistoryController.createFromBuffer(realm, inOutEntry, history);
        }

        return inOutEntry;
    }

    /**
     * Returns an empty string for any type without a case below. The entry's type must be
     * non-null, because a switch on a null enum throws NullPointerException.
     */
    public String getAdditionalInformationsText(Realm realm, InOutEntry entry) {
        String info     = "";
        String name;
        String reason;

        InOutEntryType entryType = entry.getEntryTypeEnum();
        switch (entryType) {
            case SYNCHRO_IN_INSERT:
            case SYNCHRO_IN_UPDATE:
                name = getSenderNameFromEntry(realm, entry);
                info = String.format("%s %s",
                                     translationsController.getTranslation("ipad.ehr.incoming.sender"),
                                     name);
                break;
            case SYNCHRO_OUT:
                name = getSenderNameFromEntry(realm, entry);
                // When no sender name resolves, falls back to the lowercased sent-data text
                // instead of a receiver label.
                if (!NullUtils.isStringEmpty(name)) {
                    info = String.format("%s %s",
                                         translationsController.getTranslation("ipad.ehr.upload.receiver"),
                                         name);
                } else {
                    info = translationsController.getTranslation("ipad.medical.data.sent").toLowerCase();
                }
                break;
            case SYNCHRO_PROBLEM:
            case SERVER_UNREACHABLE:
                // The stored REASON value is itself used as the translation key.
                reason = getInfoIfExists(entry, AdditionalInfoKey.REASON);
                if (reason != null) {
                    info = translationsController.getTranslation(reason);
                }
                break;
            case DOCUMENT_OUT_REJECTED:
                // Joins three parts: the container text labelled with the from.shr translation,
                // the connector word, and then the resolved sender name.
                info = String.format(
                        "%s %s %s",
                        getEhrSynchroText(realm, entry, "from.shr"),
                        translationsController.getTranslation("to"),
                        getSenderNameFromEntry(realm, entry));
                break;
            case DOCUMENT_IN_REJECTED:
                info = String.format(
                        "%s %s %s",
                        getEhrSynchroText(realm, entry, "from.shr"),
                        translationsController.getTranslation("ipad.ehr.incoming.sender"),
                        getSenderNameFromEntry(realm, entry));
                break;
        }

        return info;
    }

    /**
     * Checks run in order and the first match wins. A known server id gives the product name. The
     * current registrar's id, compared ignoring case, gives the user's own device or the me text.
     * Any other id is looked up as a user, and a missing id or an unknown user gives null.
     */
    private String getSenderNameFromEntry(Realm realm, InOutEntry entry) {
        String userId, deviceId;
        Device device;
        String currentUserId;

        userId = getInfoIfExists(entry, AdditionalInfoKey.ANDAMAN_USER_ID);
        deviceId = getInfoIfExists(entry, AdditionalInfoKey.DEVICE_ID);
        // The device is looked up only when a device id was recorded on the entry.
        device = (deviceId == null) ? null : deviceController.queryForUuid(realm, deviceId);
        currentUserId = registrarController.getCurrentRegistrarUuid();

        if (ServerConfig.SERVERS_IDS.contains(userId)) {
            return translationsController.getTranslation("ipad.about.product");
        }
        if ((currentUserId != null) && currentUserId.equalsIgnoreCase(userId)) {
            String name = deviceController.getName(device);
            // Needs both a found device and a name; otherwise the generic me translation is used.
            if (device != null && name != null) {
                return String.format("%s %s",
                                     translationsController.getTranslation("ipad.your"),
                                     name);
            }

            return translationsController.getTranslation("ipad.ami.creator.me");
        }

        if (userId == null) return null;

        AndamanUser user = andamanUserController.queryForUuid(realm, userId);

        return (user != null) ? andamanUserController.getAndamanUserName(user) : null;
    }

    /**
     * Returns the translated label followed by a patient name taken from the container's cache.
     * The unknown translation is kept when there is no container id, or when the container or its
     * cache can't be found.
     */
    private String getEhrSynchroText(Realm realm, InOutEntry inOutEntry, String synchroNameTranslated) {
        String amiContainerId;

        amiContainerId = getAmiContainerIdIfExists(inOutEntry);

        String name = translationsController.getTranslation("li.unknow");
        if (amiContainerId != null) {
            AmiContainer amiContainer = amiContainerController
                    .resolveById(amiContainerId);

            AmiContainerCache amiContainerCache = amiContainerCacheController
                    .getByAmiContainer(realm, amiContainer);

            if (amiContainer != null && amiContainerCache != null) {
                String lastName = amiContainerCache.getLastName();
                String firstName = amiContainerCache.getFirstName();

                // Puts the names in brackets, so a last name L and a first name F give [ L - F ].
                // The unidentified text is shown only when both names are null.
                if (lastName == null && firstName == null) {
                    name = String.format("[ %s ]", translationsController.getTranslation("messageUnidentifiedEhr"));
                } else {
                    name = String.format(
                            "[ %s - %s ]",
                            lastName,
                            firstName
                    );
                }
            }
        }

        return String.format(
                "%s %s",
                translationsController.getTranslation(synchroNameTranslated),
                name
        );
    }

    public String getTextForInOutEntry(Realm realm, Context context, InOutEntry entry) {
        String text;
        InOutEntryType type, typeFromEntry;
        InOutEntryType[] entryTypeDoNotHaveAmiContainer = {
                InOutEntryType.INVITATION_IN
        };
        InOutEntryType[] entryTypeWithAmiContainer = {
                InOutEntryType.SYNCHRO_IN_INSERT,
                InOutEntryType.SYNCHRO_IN_UPDATE,
                InOutEntryType.SYNCHRO_OUT
        };

        if (entry == null) return "In/Out Entry is null";
        if (context == null) return "Context is null";

        typeFromEntry = entry.getEntryTypeEnum();

        // For an invitation the sender is shown by user name, or by the unknown translation when
        // the user id is missing or the user isn't found.
        for (InOutEntryType _entryType : entryTypeDoNotHaveAmiContainer) {
            if (typeFromEntry == _entryType) {
                String userId = getInfoIfExists(entry, AdditionalInfoKey.ANDAMAN_USER_ID);
                AndamanUser user;

                String name = translationsController.getTranslation("li.unknow");
                if (userId != null) {
                    user = andamanUserController.queryForUuid(realm, userId);
                    if (user != null) {
                        name = andamanUserController.getAndamanUserName(user);
                    }
                }

                return String.format("%s: %s",
                                     translationsController.getTranslation("newInvitation"),
                                     name);
            }
        }

        for (InOutEntryType _entryType : entryTypeWithAmiContainer) {
            if (typeFromEntry == _entryType) {
                String key;

                // Maps each synchro type to its label key; SYNCHRO_OUT uses the upload label.
                switch (typeFromEntry) {
                    case SYNCHRO_IN_INSERT:
                        key = "ipad.ehr.incoming.label";
                        break;
                    case SYNCHRO_IN_UPDATE:
                        key = "ipad.ehr.update.label";
                        break;
                    case SYNCHRO_OUT:
                    default:
                        key = "ipad.ehr.upload.label";
                        break;
                }

                return getEhrSynchroText(realm, entry, key);
            }
        }

        String fileName;
        type = entry.getEntryTypeEnum();


        switch (type) {
            case DOCUMENT_IMPORTED:
                text = translationsController.getTranslation("ipad.external.file.incoming.label");
                String fileEntryId = getFileEntryIdIfExists(entry);
                // The original file name is appended only when the recorded file entry exists.
                FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryId);
                if (fileEntry != null) {
                    text += ": " + fileEntry.getInitialFileName();
                }
                break;
            case XML_GUI_UPDATE:
                text = translationsController.getTranslation("ipad.xml.gui.parsing.label");
                break;
            case XML_TAMI_UPDATE:
                text = translationsController.getTranslation("ipad.xml.tami.parsing.label");
                break;
            case DOCUMENT_IN_REJECTED:
                text = String.format(
                    "%s",
                    translationsController.getTranslation("document.in.rejected"));
                break;
            case DOCUMENT_OUT_REJECTED:
                fileName = getFileName(realm, entry);
                // Both candidate texts are formatted before the call. NullUtils.safeString chooses
                // between them according to fileName, and the second is the generic error text.
                text = NullUtils.safeString(
                    fileName,
                    String.format("[%s] %s", fileName, translationsController.getTranslation("document.out.rejected")),
                    String.format("Synchro : %s", translationsController.getTranslation("oopsAnErrorOccured"))
                );
                break;
            case SYNC_START:
                text = translationsController.getTranslation("sync.started");
                break;
            case SYNC_END:
                text = translationsController.getTranslation("sync.finished");
                break;
            case SYNC_RESET:
                text = translationsController.getTranslation("menu.reset.synchro");
                break;
            case SYNCHRO_PROBLEM:
                text = "Synchro : " + translationsController.getTranslation("ipad.error.network.obligatory");
                break;
            case ANDAMAN_USER_ADDED:
                text = context.getString(R.string.in_out_entry_andaman_user_added);
                break;
            case SERVER_UNREACHABLE:
                text = "Synchro : " + translationsController.getTranslation("ipad.server.access.problem.title");
                break;
            default:
                text = context.getString(R.string.fixme);
                break;
        }

        return text;
    }

    /**
     * Gives null when no file id was recorded or when no file entry matches it.
     */
    private String getFileName(Realm realm, InOutEntry inOutEntry) {
        String fileName, fileEntryId;
        FileEntry fileEntry;

        fileEntryId = getInfoIfExists(inOutEntry, AdditionalInfoKey.FILE_ENTRY_ID);
        if (fileEntryId == null) {
            return null;
        }
        fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryId);
        if (fileEntry == null) {
            return null;
        }

        fileName = NullUtils.safeString(fileEntry.getInitialFileName());
        // Names over 24 characters are cut to their first 20 plus " ...", so a 30-character name
        // becomes 24 characters. Names of 24 characters or fewer pass unchanged.
        if (fileName.length() > 24) {
            fileName = fileName.substring(0, 20) + " ...";
        }

        return fileName;
    }
}
