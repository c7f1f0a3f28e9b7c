/*
 * Stores AMI mappings as one serialized file per mapping id in the mappings serialization
 * directory and tracks the last inserted dictionary version in a preference. insert turns a server
 * dictionary DTO into immutable mapping objects, writes each one unless a stored file has the same
 * or a newer version, notifies registered listeners after each write, and records the dictionary
 * version at the end. loadMappings reads every file in the directory back into a map keyed by id.
 * deleteCache removes both the directory and the version preference, so the next sync starts from
 * the default version.
 */
package com.mirovan.android.library.datamodel.controllers.dict.mapping;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.mapping.AmiMappingEntryImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.mapping.AmiMappingImpl;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.enums.AmiMappingId;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMapping;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.parsers.amiMapping.dto.AmiMappingDTO;
import com.mirovan.parsers.amiMapping.dto.AmiMappingDictionaryDTO;
import com.mirovan.parsers.amiMapping.dto.AmiMappingEntryDTO;
import com.mirovan.utils.NullUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class AmiMappingPersistenceController {

    public interface AmiMappingPersistenceListener{

        public void onNewMapping(AmiMapping mapping);

    }

    /**
     * Appended to the raw id to name each file, so one id always maps to one file and a newer
     * version overwrites it.
     */
    private static final String MAPPING_FILE_EXTENSION = ".a7";

    /**
     * Both constants go into every serialize and deserialize call in this class, so reads and
     * writes use the same settings.
     */
    private static final boolean ZIP_FILE = false;
    private static final int SERIALIZATION_VERSION = 1;

    private final Logger logger;
    private final PreferenceController preferenceController;
    private final SerializationController serializationController;

    /**
     * Guards listeners for both registration and the notification loop in insert.
     */
    private final Object listenersLock = new Object();
    private final List<AmiMappingPersistenceListener> listeners = new ArrayList<AmiMappingPersistenceListener>();

    @Inject
    public AmiMappingPersistenceController(Logger logger, PreferenceController preferenceController, SerializationController serializationController) {
        this.logger = logger;
        this.preferenceController = preferenceController;
        this.serializationController = serializationController;
    }

    public void addListener(AmiMappingPersistenceListener listener){
        synchronized (listenersLock){
            // Removing first keeps a listener registered once; re-adding moves it to the end of
            // the notification order.
            listeners.remove(listener);
            listeners.add(listener);
        }
    }

    private File getDirectory() {
        return serializationController.getSerializationDirectory("mappings");
    }

    private File getFilePath(String idRaw){
        return serializationController.getSerializationFile("mappings", idRaw.concat(MAPPING_FILE_EXTENSION));
    }

    Map<AmiMappingId,AmiMapping> loadMappings() throws IOException, InvalidSerializedObjectException {
        Map<AmiMappingId,AmiMapping> mappings = new HashMap<AmiMappingId, AmiMapping>();

        // for each file load the data
        File dir = getDirectory();
        if (dir.exists() && dir.isDirectory()){
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error; that case yields an empty map instead of an
            // exception.
            if (files == null) return new HashMap<AmiMappingId, AmiMapping>();
            for (File file : files) {
                if (!file.isFile()) continue; // if it's not a file skip it
                SerializationController.DefaultSerializer<AmiMapping> serializer = new SerializationController.DefaultSerializer<AmiMapping>(SERIALIZATION_VERSION,null);
                // Any exception from deserializeData ends the loop and the method, so no partial
                // map is returned.
                serializationController.deserializeData(file,ZIP_FILE, serializer);
                AmiMapping mapping = serializer.getData();

                // If two files hold the same id, the one read last wins; listFiles guarantees no
                // order.
                mappings.put(mapping.getId(), mapping);
            }
        }
        return mappings;
    }

    void insert(AmiMappingDictionaryDTO dictDTO) throws IOException {
        // One version covers every mapping in this dictionary.
        int version = dictDTO.getVersion();

        for (AmiMappingDTO dto : NullUtils.safeLoop(dictDTO.getAmiMappings())) {
            // create amimapping
            AmiMappingImpl mapping = createAmiMapping(dto, version);
            String idRaw = mapping.getIdRaw();

            // check whether this mapping is already stored with a same or newer version
            AmiMappingImpl curMapping = null;
            try {
                // A missing or unreadable file counts as no stored mapping, so the new one is
                // written over it.
                curMapping = fetch(idRaw);
            } catch (InvalidSerializedObjectException | IOException e) {
                // ignore the mapping it will be overriden
                logger.logDebug(e.getMessage(),getClass());
            }
            // Example: a stored version 4 with an incoming 3 or 4 is skipped; an incoming 5 is
            // written and announced.
            if (curMapping != null && curMapping.getVersion() >= version) continue; // no update
            
            // persist the file
            SerializationController.DefaultSerializer<AmiMappingImpl> serializer = new SerializationController.DefaultSerializer<AmiMappingImpl>(SERIALIZATION_VERSION, mapping);
            // An IOException here skips the rest of the dictionary and leaves the preference
            // unchanged; files already written stay on disk.
            serializationController.serializeObjects(getFilePath(idRaw), ZIP_FILE, serializer);

            // notify listeners
            synchronized (listenersLock) {
                for (AmiMappingPersistenceListener listener : listeners) {
                    // Listeners run only after the file write succeeds, while the lock is held,
                    // and receive the newly built object.
                    listener.onNewMapping(mapping);
                }
            }
        }
        // update the new pref

        preferenceController.putInt("cur_amimapping_version",version);
    }



    /**
     * Used only to compare versions before overwriting.
     */
    private AmiMappingImpl fetch(String idRaw) throws IOException, InvalidSerializedObjectException {
        SerializationController.DefaultSerializer<AmiMappingImpl> serializer = new SerializationController.DefaultSerializer<AmiMappingImpl>(SERIALIZATION_VERSION,null);
        serializationController.deserializeData(getFilePath(idRaw),ZIP_FILE, serializer);
        return serializer.getData();
    }

    /**
     * Every mapping takes the dictionary's version; entry lists are wrapped in unmodifiable views.
     */
    private AmiMappingImpl createAmiMapping(AmiMappingDTO dto, int version){
        List<AmiMappingEntryImpl> entries = new ArrayList<AmiMappingEntryImpl>();
        for (AmiMappingEntryDTO entryDTO : NullUtils.safeLoop(dto.getAmiMappingEntries())) {
            entries.add(createAmiMappingEntry(entryDTO));
        }
        return new AmiMappingImpl(dto.getId(),version, Collections.unmodifiableList(entries));
    }

    /**
     * Builds nested sub-entries with the same method, so every level of the tree is also wrapped
     * unmodifiable.
     */
    private AmiMappingEntryImpl createAmiMappingEntry(AmiMappingEntryDTO dto){
        List<AmiMappingEntryImpl> subentries = new ArrayList<AmiMappingEntryImpl>();
        for (AmiMappingEntryDTO subEntryDTO : NullUtils.safeLoop(dto.getAmiMappingSubEntries())) {
            subentries.add(createAmiMappingEntry(subEntryDTO));
        }
        return new AmiMappingEntryImpl(dto.getType(),dto.getId(),dto.getExternalId(),Collections.unmodifiableList(subentries));
    }

    public void deleteCache(){
        // delete the directory
        FilesUtils.deleteDirectory(getDirectory(), logger);
        // Without the preference, the next sync falls back to the default version.
        preferenceController.remove("cur_amimapping_version");
    }

}
