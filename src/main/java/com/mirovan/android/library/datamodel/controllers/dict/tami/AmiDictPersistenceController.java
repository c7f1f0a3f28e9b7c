/*
 * Persists parsed AMI dictionaries as one serialized file per family and version, and keeps a
 * merged "most recent" index across all families. insertAmiDicts feeds each ParsingState to
 * insertAmiDict, which builds an AmiDictFamilyImpl through SelectionListController and
 * TamiController and writes it to disk. It then calls updateMostRecentMaps, which reads the index
 * file, merges in the new items, rewrites the file and notifies the registered listeners. After
 * that it updates the unit defaults and the stored dictionary version. The load methods read the
 * family files, the index and a separate set of missing ids back from the same "tamis"
 * serialization directory, which deleteCache removes as a whole.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.UnitForTamiMap;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MostRecentImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.AmiDictFamilyImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.DefaultQualifierImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.MostRecentFromDictImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.SelectionListImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.TamiImpl;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;
import com.mirovan.android.library.datamodel.interfaces.dict.MostRecent;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AmiDictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.MostRecentFromDict;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.parsers.ami.ParsingState;
import com.mirovan.parsers.ami.dto.AmiDTO;
import com.mirovan.parsers.ami.dto.AmiDictionaryDTO;
import com.mirovan.parsers.ami.dto.AmiSetDTO;
import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.utils.NullUtils;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class AmiDictPersistenceController {
    /**
     * Callback for consumers of new data; both methods are called from updateMostRecentMaps while
     * listenersLock is held, so an implementation that blocks will hold up the insertion and any
     * addListener call.
     */
    public interface AmiDictPersistenceListener {
        void onNewAmiDict(AmiDictFamily model);
        void onNewMostRecents(MostRecentFromDict items);
    }

    private static final boolean ZIP_MOST_RECENT_FILE = false;
    private static final boolean ZIP_MISSING_TAMI_FILE = false;
    private static final boolean ZIP_FILE = false;
    private static final String TAMI_FILE_EXTENSION = ".a7";
    private static final String MISSING_TAMI_FILE = "missingtamis" + TAMI_FILE_EXTENSION;
    /**
     * Format version handed to DefaultSerializer for the most-recent index file, both when writing
     * it and when reading it back.
     */
    private static final int SERIALIZATION_MOST_RECENT_VERSION = 2;
    private static final int SERIALIZATION_FILE_VERSION = 2;
    private static final int SERIALIZATION_MISSING_TAMI_VERSION = 2;
    /**
     * Shared empty index returned when the index file is missing or empty. Its maps are immutable,
     * so callers that need to change them must copy them first, as updateMostRecentMaps does.
     */
    static final MostRecentFromDictImpl NULL_MOST_RECENT = new MostRecentFromDictImpl(
        Collections.<String, MostRecentImpl<SelectionListImpl>>emptyMap(),
        Collections.<String, MostRecentImpl<DefaultQualifierImpl>>emptyMap(),
        Collections.<String, MostRecentImpl<TamiImpl>>emptyMap(),
        Collections.<String, List<MostRecentImpl<TamiImpl>>>emptyMap()
    );

    private final Logger logger;

    private final Object listenersLock = new Object();
    /**
     * Guarded by listenersLock for both registration and notification.
     */
    private final List<AmiDictPersistenceListener> listeners = new ArrayList<>();

    @Inject
    protected DictFamilyController dictFamilyController;
    @Inject
    protected SelectionListController selectionListController;
    @Inject
    protected SerializationController serializationController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected UnitSystemController unitSystemController;

    @Inject
    public AmiDictPersistenceController(Logger logger) {
        this.logger = logger;
    }

    /**
     * Removing before adding keeps a listener from being registered twice; registering an
     * already-known listener again moves it to the end of the notification order.
     */
    public void addListener(AmiDictPersistenceListener listener) {
        synchronized (listenersLock) {
            listeners.remove(listener);
            listeners.add(listener);
        }
    }

    /**
     * Returns true if at least one dictionary was stored, and false for a null or empty list. A
     * failed entry does not stop the loop, because insertAmiDict catches its own errors.
     */
    boolean insertAmiDicts(final List<ParsingState> amiDicts) {
        if (NullUtils.isCollectionEmpty(amiDicts)) return false;

        boolean newInserted = false;
        for (ParsingState amiDict : amiDicts) {
            if (insertAmiDict(amiDict)) {
                newInserted = true;
            }
        }
        return newInserted;
    }

    private File getIndividualsDirectory() {
        return serializationController.getSerializationFile("tamis", "families");
    }

    /**
     * Builds "<family>_<version>.a7" inside the families directory; for example, family F with
     * version 4 gives F_4.a7. A new version therefore gets its own file and does not overwrite the
     * older one.
     */
    private File getIndividualsFile(final String family, final int version) {
        return new File(getIndividualsDirectory(), String.format("%s_%s%s", family, version, TAMI_FILE_EXTENSION));
    }

    private File getMostRecentFile() {
        return serializationController.getSerializationFile("tamis", "uptodate" + TAMI_FILE_EXTENSION);
    }

    private File getMissingTamiFile() {
        return serializationController.getSerializationFile("tamis", MISSING_TAMI_FILE);
    }

    void persistMissingTamis(final HashSet<String> missingTamis) throws IOException {
        serializationController.serializeObjects(
            getMissingTamiFile(),
            ZIP_MISSING_TAMI_FILE,
            new SerializationController.DefaultSerializer<>(
                SERIALIZATION_MISSING_TAMI_VERSION,
                missingTamis
            )
        );
    }

    /**
     * Unlike the most-recent loader, this does not catch FileNotFoundException, so a caller gets
     * an IOException when persistMissingTamis has never run.
     */
    HashSet<String> loadMissingTamiIds() throws IOException, InvalidSerializedObjectException {
        final SerializationController.DefaultSerializer<HashSet<String>> serializer =
            new SerializationController.DefaultSerializer<>(
                SERIALIZATION_MISSING_TAMI_VERSION,
                null
            );
        serializationController.deserializeData(
            getMissingTamiFile(),
            ZIP_MISSING_TAMI_FILE,
            serializer
        );

        return serializer.getData();
    }

    void deleteMissingTamiIdsCache() {
        FilesUtils.deleteFile(getMissingTamiFile().getAbsolutePath(), logger);
    }

    /**
     * Reads the merged index. A missing file (FileNotFoundException) or an empty one
     * (EOFException) is not an error here: the serializer is swapped for one already holding
     * NULL_MOST_RECENT. Any other read or format failure still propagates.
     */
    MostRecentFromDictImpl loadMostRecentFromTamiDictImpl() throws IOException, InvalidSerializedObjectException {
        SerializationController.DefaultSerializer<MostRecentFromDictImpl> serializer =
            new SerializationController.DefaultSerializer<>(
                SERIALIZATION_MOST_RECENT_VERSION,
                null
            );

        final File mostRecentFile = getMostRecentFile();
        try {
            serializationController.deserializeData(
                mostRecentFile,
                ZIP_MOST_RECENT_FILE,
                serializer
            );
        } catch (FileNotFoundException | EOFException exception) {
            // Missing or empty cache file: start from empty maps
            serializer = new SerializationController.DefaultSerializer<>(
                SERIALIZATION_MOST_RECENT_VERSION,
                NULL_MOST_RECENT
            );
        }

        return serializer.getData();
    }

    /**
     * Returns null when the families directory does not exist, and an empty list when listFiles
     * returns null. Subdirectories are skipped. The first file that fails to deserialize aborts
     * the whole load by throwing, so no partial list is returned.
     */
    List<? extends AmiDictFamily> loadAllTamiDicts() throws IOException, InvalidSerializedObjectException {
        final File individualsDirectory = getIndividualsDirectory();
        if (!individualsDirectory.exists()
            || !individualsDirectory.isDirectory()) {
            return null;
        }

        final List<AmiDictFamilyImpl> amiDictFamilies = new ArrayList<>();
        final File[] files = individualsDirectory.listFiles();
        if (files == null) {
            return amiDictFamilies;
        }

        for (File file: files) {
            if (!file.isFile()) {
                continue;
            }

            final SerializationController.DefaultSerializer<AmiDictFamilyImpl> serializer =
                new SerializationController.DefaultSerializer<>(
                    SERIALIZATION_FILE_VERSION,
                    null
                );
            serializationController.deserializeData(
                file,
                ZIP_FILE,
                serializer
            );
            amiDictFamilies.add(serializer.getData());
        }

        return amiDictFamilies;
    }

    /**
     * Removes the entire "tamis" directory, which holds the family files, the most-recent index
     * and the missing-ids file. It also resets the stored AMI dictionary versions through
     * dictFamilyController.
     */
    void deleteCache() {
        FilesUtils.deleteDirectory(serializationController.getSerializationDirectory("tamis"), logger);
        dictFamilyController.resetAllVersions(DictType.AMI);
    }

    /**
     * Order matters here: the family file is written first, then the index, then the unit
     * defaults, and the version preference last. If any step throws, the exception is logged and
     * false is returned, so the version preference is not advanced. Files written by earlier steps
     * are left on disk.
     */
    private boolean insertAmiDict(final ParsingState amiDict) {
        if (amiDict == null || amiDict.getAmiDictionary() == null) return false;

        final AmiDictionaryDTO amiDictionary = amiDict.getAmiDictionary();
        final Integer version = amiDictionary.getVersion();
        final String familyName = amiDictionary.getFamily();
        final DictFamily family = dictFamilyController.getFamily(familyName);

        logger.logDebug(
            String.format(
                "Insertion of TamiDict in DB (Family: %s Version: %s)",
                familyName,
                NullUtils.safeToString(version)
            ),
            getClass()
        );

        try {
            // Shared by every createTami call below, which receive it as a mutable map. The
            // collected units are later stored in the family and passed to
            // unitSystemController.updateDefaultMap.
            final HashMap<String, List<UnitForTamiMap.Unit>> unitMap = new HashMap<>();
            final Map<String, SelectionListImpl> selectionLists = new HashMap<>();
            for (SelectionListDTO selectionListDto : NullUtils.safeLoop(amiDictionary.getSelectionLists())) {
                final SelectionListImpl selectionList = selectionListController.createSelectionList(selectionListDto, family);
                // Keyed by id, so a later DTO with an id already seen replaces the earlier entry.
                // The same rule applies to the other maps built below.
                selectionLists.put(selectionList.getId(), selectionList);
            }
            final Map<String, TamiImpl> amiSets = new HashMap<>();
            for (AmiSetDTO amiSetDto : NullUtils.safeLoop(amiDictionary.getAmiSets())) {
                final TamiImpl amiSet = tamiController.createTami(unitMap, amiSetDto, family, version);
                amiSets.put(amiSet.getId(), amiSet);
            }
            final Map<String, TamiImpl> amis = new HashMap<>();
            for (final AmiDTO amiDto : NullUtils.safeLoop(amiDictionary.getAmis())) {
                amis.put(
                    tamiController.createTami(unitMap, amiDto, family, version).getId(),
                    tamiController.createTami(unitMap, amiDto, family, version)
                );
            }
            final Map<String, DefaultQualifierImpl> defaultQualifiers = new HashMap<>();
            for (QualifierDTO defaultQualifierDto : NullUtils.safeLoop(amiDictionary.getDefaultQualifiers())) {
                final DefaultQualifierImpl defaultQualifier =
                    tamiController.createDefaultTami(defaultQualifierDto, family, version);
                defaultQualifiers.put(defaultQualifier.getId(), defaultQualifier);
            }
            final AmiDictFamilyImpl amiDictFamily = AmiDictFamilyImpl.builder()
                .amis(NullUtils.<String, TamiImpl>unmodifiableMap(amis))
                .amiSets(NullUtils.<String, TamiImpl>unmodifiableMap(amiSets))
                .defaultQualifiers(NullUtils.<String, DefaultQualifierImpl>unmodifiableMap(defaultQualifiers))
                .selectionLists(NullUtils.<String, SelectionListImpl>unmodifiableMap(selectionLists))
                .unitsMap(NullUtils.<String, List<UnitForTamiMap.Unit>>unmodifiableMap(unitMap))
                .family(dictFamilyController.getFamily(familyName))
                .version(version)
                .build();

            serializationController.serializeObjects(
                getIndividualsFile(familyName, version),
                ZIP_FILE,
                new SerializationController.DefaultSerializer<>(
                    SERIALIZATION_FILE_VERSION,
                    amiDictFamily
                )
            );
            updateMostRecentMaps(amiDictFamily);

            unitSystemController.updateDefaultMap(version, unitMap);

            dictFamilyController.updateDictVersionPref(DictType.AMI, family, version);

            return true;
        } catch (Exception e) {
            logger.logError(
                "Could not insert AmiDictItems after AmiDict parsing",
                ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper()),
                getClass()
            );

            return false;
        }
    }

    /**
     * The items in the new family replace index entries whose version is lower or equal. amisByTag
     * is then rebuilt from scratch, so tags reflect the merged map rather than the previous file.
     */
    private void updateMostRecentMaps(final AmiDictFamilyImpl amiDictFamily) throws IOException, InvalidSerializedObjectException {
        final DictFamily family = amiDictFamily.getFamily();
        final int version = amiDictFamily.getVersion();

        final File mostRecentFile = getMostRecentFile();
        final MostRecentFromDictImpl mostRecentFromDict = loadMostRecentFromTamiDictImpl();
        // Copies into new HashMaps because the loaded maps may be the immutable empty maps of
        // NULL_MOST_RECENT.
        final HashMap<String, MostRecentImpl<SelectionListImpl>> selectionLists = new HashMap<>(mostRecentFromDict.getSelectionLists());
        final HashMap<String, MostRecentImpl<DefaultQualifierImpl>> defaultQualifiers = new HashMap<>(mostRecentFromDict.getDefaultQualifiers());
        final HashMap<String, MostRecentImpl<TamiImpl>> amis = new HashMap<>(mostRecentFromDict.getAmis());
        final HashMap<String, List<MostRecentImpl<TamiImpl>>> amisByTag = new HashMap<>();

        for (SelectionListImpl sl: amiDictFamily.getSelectionLists().values()) {
            updateMostRecent(selectionLists, sl, family, version);
        }
        for (DefaultQualifierImpl q: amiDictFamily.getDefaultQualifiers().values()) {
            updateMostRecent(defaultQualifiers, q, family, version);
        }
        for (TamiImpl ami: amiDictFamily.getAmis().values()) {
            updateMostRecent(amis, ami, family, version);
        }
        // AMI sets go into the same amis map as plain AMIs, so an AMI set and an AMI with the same
        // id overwrite each other, and AMI sets are also indexed by tag.
        for (TamiImpl amiSet: amiDictFamily.getAmiSets().values()) {
            updateMostRecent(amis, amiSet, family, version);
        }

        // Each index entry is appended to the list of every tag it carries. An entry with tags "a"
        // and "b" therefore appears in both lists, and the order inside a list follows HashMap
        // iteration.
        for (MostRecentImpl<TamiImpl> mostRecent: amis.values()) {
            for (String tag: mostRecent.getModel().getTags()) {
                List<MostRecentImpl<TamiImpl>> amisForTag = amisByTag.get(tag);

                if (amisForTag == null) {
                    amisForTag = new ArrayList<>();
                    amisByTag.put(tag, amisForTag);
                }

                amisForTag.add(mostRecent);
            }
        }

        final MostRecentFromDictImpl impl = new MostRecentFromDictImpl(
            selectionLists, defaultQualifiers, amis, amisByTag
        );
        final SerializationController.DefaultSerializer<MostRecentFromDictImpl> serializer =
            new SerializationController.DefaultSerializer<>(
                SERIALIZATION_MOST_RECENT_VERSION,
                impl
            );
        serializationController.serializeObjects(
            mostRecentFile,
            ZIP_MOST_RECENT_FILE,
            serializer
        );

        // Listeners are notified only after the index file has been written successfully, and each
        // one receives the family first and the new index second.
        synchronized (listenersLock) {
            for (AmiDictPersistenceListener listener: listeners) {
                listener.onNewAmiDict(amiDictFamily);
                listener.onNewMostRecents(impl);
            }
        }
    }

    /**
     * Keeps one entry per id, holding the highest version seen. For example, with a stored version
     * 3, an incoming version 3 or 5 replaces the entry and an incoming version 2 leaves it. Items
     * with a null id are skipped.
     */
    private <T extends Serializable & ObjectWithIdInterface> void updateMostRecent(
        final HashMap<String, MostRecentImpl<T>> mostRecents,
        final T item,
        final DictFamily family,
        final int version
    ) {
        final String id = item.getId();

        if (id == null) return;

        final MostRecent mostRecent = mostRecents.get(id);

        if (mostRecent == null || mostRecent.getVersion() <= version) {
            mostRecents.put(id, new MostRecentImpl<>(family, version, item));
        }
    }
}
