/*
 * Keeps an in-memory map of AMI mappings keyed by id and fills it in two ways. loadMappings
 * replaces the whole map with what the persistence controller reads from disk. onNewMapping adds
 * each mapping the persistence controller writes during a server sync. getAndParseDictsFromServer
 * reads the stored dictionary version, asks the context service for dictionaries with it, sorts
 * them by ascending version and hands each to the persistence controller, which writes files and
 * calls back into this class. Lookups only see what one of these paths has put in the map, so a
 * load or a sync must run first.
 */
package com.mirovan.android.library.datamodel.controllers.dict.mapping;

import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.enums.AmiMappingId;
import com.mirovan.android.library.datamodel.interfaces.dict.mapping.AmiMapping;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.parsers.amiMapping.dto.AmiMappingDictionaryDTO;
import com.mirovan.utils.ComparatorUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AmiMappingController implements AmiMappingPersistenceController.AmiMappingPersistenceListener{

    private final AmiMappingPersistenceController persistenceController;
    private final AndamanContextService contextService;
    private final Logger logger;
    private final PreferenceController preferenceController;

    /**
     * Keyed by mapping id, so a later put for the same id replaces the earlier mapping; not
     * synchronized, and reassigned as a whole by loadMappings.
     */
    private Map<AmiMappingId,AmiMapping> mappings = new HashMap<AmiMappingId, AmiMapping>();

    @Inject
    public AmiMappingController(AmiMappingPersistenceController persistenceController, AndamanContextService contextService,
                                Logger logger, PreferenceController preferenceController) {
        this.persistenceController = persistenceController;
        this.contextService = contextService;
        this.logger = logger;
        this.preferenceController = preferenceController;
        // Registering here means every mapping the persistence controller stores from now on is
        // pushed into the map without a reload.
        persistenceController.addListener(this);
    }

    @Override
    public void onNewMapping(AmiMapping mapping) {
        mappings.put(mapping.getId(),mapping);
    }

    public void loadMappings(){
        try {
            // Replaces the map rather than merging, so mappings added through onNewMapping survive
            // only if they are also on disk; on failure the old map stays and the error is only
            // logged.
            mappings = persistenceController.loadMappings();
        } catch (IOException | InvalidSerializedObjectException e) {
            logger.logError(e,getClass());
        }
    }

    public boolean getAndParseDictsFromServer() {
        try {
            // Falls back to the default from Preferences when no sync has stored a version yet, or
            // after deleteCache removed it.
            int curVersion = preferenceController.getInt("cur_amimapping_version",Preferences.CUR_AMI_MAPPING_VERSION_DEFAULT);
            List<AmiMappingDictionaryDTO> dtos = contextService.getAmiMappings(curVersion);
            // Order matters because the persistence controller writes the version preference after
            // each dictionary: with versions 5, 3, 4 the inserts run 3, 4, 5 and the stored
            // version ends at 5.
            Collections.sort(dtos,new VersionComparator());
            for (AmiMappingDictionaryDTO dto : dtos) {
                // An IOException here ends the loop, so later dictionaries are skipped until the
                // next sync.
                persistenceController.insert(dto);
            }
        } catch (NetworkException e) {
            logger.logWarning(e,false,getClass());
        } catch (WebServiceException | AndamanOutOfMemoryException | IOException e) {
            logger.logError("Could not parse AmiMappings",e,getClass());
        }
        // Returns true on every path; a failed sync is visible only in the log.
        return true;
    }


    public AmiMapping getMostRecentMappingForId(AmiMappingId id){
        // Returns null for any id that no load or insert has put in the map.
        return mappings.get(id);
    }

    public void deleteCache(){
        persistenceController.deleteCache();
    }

    /**
     * ComparatorUtils settles any pair where a dictionary or its version is null, so compareTo is
     * reached only with two non-null versions.
     */
    private static class VersionComparator implements Comparator<AmiMappingDictionaryDTO> {

        @Override
        public int compare(AmiMappingDictionaryDTO d1, AmiMappingDictionaryDTO d2) {
            Integer result = ComparatorUtils.compareAgainstNull(d1,d2,false);
            if (result != null) return result;

            Integer v1 = d1.getVersion();
            Integer v2 = d2.getVersion();
            result = ComparatorUtils.compareAgainstNull(v1,v2,false);
            if (result != null) return result;

            return v1.compareTo(v2);
        }
    }
}
