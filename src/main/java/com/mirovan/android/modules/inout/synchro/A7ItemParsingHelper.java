/*
 * Imports a batch of downloaded item DTOs into the local Realm database in dependency order. The
 * batch is first sorted by kind; namespace amis are then completed and resolved to containers,
 * which may be found, merged or created. Next come ami sets, plain amis, amirefs and qualifiers,
 * then the creator users, the containers' modification data and one in/out log entry per touched
 * container. An item that cannot be placed yet is saved back to the waiting queue with its replay
 * counter raised, and an item that is stored or rejected is deleted from it. All per-batch
 * collections are replaced by initStructures at the start and end of parseA7Items, so one instance
 * can parse several batches in turn.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.TrackedEntityController;
import com.mirovan.android.datamodel.entities.comparator.AMIComparator;
import com.mirovan.android.library.core.bus.NewSurveyEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.AmiNamespaceController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerSource;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Parses an array of a7itemdto (receives them in bulk).
 *
 */
public class A7ItemParsingHelper implements A7ItemDTOController.A7ItemDTOAdder{
    @Inject protected AmiBaseController amiBaseController;
    @Inject protected AmiContainerController amiContainerController;
    @Inject protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject protected AmiContainerCacheController amiContainerCacheController;
    @Inject protected AndamanUserController andamanUserController;
    @Inject protected AmiNamespaceController amiNamespaceController;
    @Inject protected AmiRefController amiRefController;
    @Inject protected QualifierController qualifierController;
    @Inject protected A7ItemDTOController a7ItemDtoController;
    @Inject protected IdentifierController identifierController;
    @Inject protected AmiDictController amiDictController;
    @Inject protected FileEntryController fileEntryController;
    @Inject protected PreferenceController preferenceController;

    @Inject protected EventBus eventBus;
    @Inject protected Lazy<AndamanContextService> andamanContextService;
    @Inject protected TimedTrackedEntityController timedTrackedEntityController;
    @Inject protected AmiContainerMergeController amiContainerMergeController;
    @Inject protected Logger logger;


    /**
     * Appended to a reason or indication qualifier id to build fixed ids, for example "q7" gives
     * "q7_amiref" and "q7_ami". A replay of the same qualifier then finds the records already made
     * by queryForId instead of creating new ones.
     */
    private static final String AMIREF_UUID_SUFFIX = "_amiref";
    private static final String AMI_UUID_SUFFIX = "_ami";
    private static final String DOSAGE_UUID_SUFFIX = "_dosage";

    /**
     * Handed unchanged to every InOutEntryCreator built by addInOutEntry.
     */
    private final SynchroType synchroType;
    /**
     * Read once in the constructor. It is the value of the mapping entry added to each new
     * container and the modifier id stamped on every touched container.
     */
    private String currentDeviceId;
    /**
     * Supplied by the caller; every database call in this class goes through this one instance.
     */
    private final Realm realm;

    /**
     * Loaded once at construction and kept across batches, since initStructures does not reset it;
     * addA7User never queues an id found here.
     */
    private  Set<String> existingAndamanUsers;
    /**
     * Every AmiBase and child created or updated in the current batch, in processing order; the
     * history of each SYNCHRO_IN in/out entry is built from it.
     */
    private List<AMI> amisCreated;
    /**
     * Maps a container uuid to the in/out entry type to record for it. Every writer checks
     * containsKey first, so the first type stays: a container created as SYNCHRO_IN_INSERT keeps
     * that type after amis are later added to it.
     */
    private Map<String, InOutEntryType> inOutEntryTypeMap;
    /**
     * Creator registrar ids still to fetch, filled by addA7User and consumed by
     * retrieveAndInsertAndamanUsers.
     */
    private Set<String> andamanUsersToGet;
    /**
     * Uuid to AmiBase cache, filled by getOrCreateAmis and getParentOf, so a child finds a parent
     * created earlier in the same batch without another query.
     */
    private Map<String, AmiBase> amiBaseMap;
    /**
     * Namespace-value qualifiers keyed by their parent id, which is the id of the namespace ami
     * they complete. A second qualifier with the same parent replaces the first.
     */
    private Map<String, A7ItemDTO> namespaceQualMap;
    /**
     * Containers keyed by the namespace entry string of the items they hold; this is the map
     * parseA7Items returns.
     */
    private Map<String, AmiContainer> amiContainers;
    /**
     * EHR ami sets keyed as "sourceDomain:id"; a container is created for a namespace entry only
     * when that key is present here.
     */
    private Map<String, A7ItemDTO> ehrDtos;
    private List<A7ItemDTO> namespaceAmiDtoList;
    /**
     * Namespace amis grouped by parent id, filled by reconstituteNamespaces; it holds no empty
     * groups once that method returns.
     */
    private Map<String, List<A7ItemDTO>> namespacesAmiDtoByParent;
    private List<A7ItemDTO> amiSetDtoList;
    private List<A7ItemDTO> amiDtoList;
    private List<A7ItemDTO> qualifierDtoList;
    private List<A7ItemDTO> amiRefDtoList;


    /**
     * Returns the live field. After parseA7Items ends the field has been replaced by a new empty
     * map, so the parsed containers are available only from parseA7Items' return value.
     */
    public  Map<String, AmiContainer> getAmiContainers() {
        return amiContainers;
    }

    /**
     * Injection has to come first, because the next lines already call identifierController and
     * andamanUserController.
     */
    A7ItemParsingHelper(Realm realm, SynchroType synchroType) {
        ((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        this.synchroType = synchroType;
        this.currentDeviceId = identifierController.getCurrentDeviceId();

        this.realm = realm;
        this.existingAndamanUsers = andamanUserController.getDistinctUuids(realm);

        // Gives every collection a value before the first parse, so no method meets a null list or
        // map.
        this.initStructures();
    }

    /**
     * Replaces each per-batch collection with a new empty one. The realm, the device id, the
     * synchro type and the set of existing users stay as they are.
     */
    private void initStructures() {
        this.amiContainers = new HashMap<>();
        this.amiBaseMap = new HashMap<>();
        this.amisCreated = new LinkedList<>();
        this.inOutEntryTypeMap = new HashMap<>();
        this.namespaceQualMap = new HashMap<>();
        this.ehrDtos = new HashMap<>();
        this.namespaceAmiDtoList = new ArrayList<>();
        this.namespacesAmiDtoByParent = new HashMap<>();
        this.amiSetDtoList = new ArrayList<>();
        this.amiDtoList = new ArrayList<>();
        this.qualifierDtoList = new ArrayList<>();
        this.amiRefDtoList = new ArrayList<>();
        this.andamanUsersToGet = new HashSet<>();
    }

    /**
     * Returns the batch's containers keyed by namespace entry, and appends a source record to
     * amiContainerSourceList for each container created here. With a null listener no in/out
     * entries are written. A SynchroException from any step leaves the call, and items already
     * written stay in the database.
     */
    Map<String, ? extends AmiContainer> parseA7Items(String aSourceRegistrarId, String aSourceDeviceId,  List<? extends A7ItemDTO> a7ItemDTOArrayList, InOutEntryCreatedListener inOutEntryCreatedListener, List<AmiContainerSource> amiContainerSourceList) throws SynchroException {

        // An empty batch returns a new empty map without touching the state, the preferences or
        // the waiting queue.
        if(a7ItemDTOArrayList.isEmpty()){
            return new HashMap<>();
        }

        // Resets the state in case an earlier call threw before clearing it at the end.
        this.initStructures();

        /**
         * a7items are an array that can contain every kind of supported 'a7item' type.
         * The following loops split them to lists according the type.
         */
        this.populateMapAndLists(a7ItemDTOArrayList);

        // Must run before container resolution: a namespace value without ":" is only usable once
        // its qualifier value has been appended.
        this.reconstituteNamespaces();

        /**
         * the amiContainers have to be built before all the other type of dtos can be inserted in the db,
         * because the latter need their parent to exist in the db before them.
         */
        this.createAmiContainerOrUpdateNamespaces(namespaceAmiDtoList, amiContainerSourceList, aSourceRegistrarId);

        /**
         * amiSets have to be added after the amiContainers are built because they need a parent in the db.
         */
        this.getOrCreateAmis(amiSetDtoList, inOutEntryCreatedListener);

        /**
         * amiSets simple amis have to be added after the amiSets are built because they need a parent in the db.
         */
        this.getOrCreateAmis(amiDtoList, inOutEntryCreatedListener);

        /**
         * If awaited new surveys have been found upon download, remove them from the saved list and notify the event bus
         */
        Set<String> newSurveysIdList = this.preferenceController.getStringSet("new_survey_list_sync", new HashSet<String>());

        // Only plain amis are matched against the saved survey ids. For example, saved {a, b} and
        // an ami with id a in the batch leave {b} saved. The event is posted only when a
        // subscriber exists, but the trimmed set is saved either way.
        if(!NullUtils.isCollectionEmpty(newSurveysIdList)){
            boolean isModified = false;
            for(A7ItemDTO a7ItemDTO : this.amiDtoList){
                if(newSurveysIdList.contains(a7ItemDTO.getId())){
                    newSurveysIdList.remove(a7ItemDTO.getId());
                    isModified = true;
                }
            }
            if(isModified){
                if(this.eventBus.hasSubscriberForEvent(NewSurveyEvent.class)) {
                    this.eventBus.post(new NewSurveyEvent());
                }
                this.preferenceController.putStringSet("new_survey_list_sync", newSurveysIdList);
            }
        }


        // Children come after all amis, so getParentOf can find parents created in this batch
        // through amiBaseMap.
        this.getOrCreateAmiBaseChilds(amiRefDtoList);

        //then create the childs; not only amiref but also qualifiers
        this.getOrCreateAmiBaseChilds(qualifierDtoList);

        // Runs after every item kind has been processed, so the creator ids of all stored items
        // have been collected.
        this.retrieveAndInsertAndamanUsers();

        //time to update the different containers modification dates and synchro device id
        this.updateAmiContainersModifDateAndId();

        // One entry per container recorded in inOutEntryTypeMap. A failure for one container is
        // logged and the loop moves on to the others.
        if(inOutEntryCreatedListener != null){
            for (String key : this.inOutEntryTypeMap.keySet()) {
                String amiContainerId = key;
                try {
                    this.addInOutEntry(inOutEntryCreatedListener, aSourceDeviceId, aSourceRegistrarId, amiContainerId, this.inOutEntryTypeMap.get(amiContainerId));
                } catch (Exception e) {
                    logger.logError(String.format("Failed to create inoutentry of type: %s",this.inOutEntryTypeMap.get(amiContainerId)), e, getClass());
                }
            }
        }

        // The reference is kept before the reset so the caller receives the filled map and not the
        // new empty one.
        Map<String, AmiContainer> map = this.amiContainers;
        initStructures();
        return map;
    }

    /**
     * The controller receives this helper as its A7ItemDTOAdder; the item is sorted here only when
     * the controller returns true.
     */
    private void populateMapAndLists(List<? extends A7ItemDTO> a7ItemDTOList) throws SynchroException {

        for(A7ItemDTO a7ItemDTO : a7ItemDTOList){
            /**
             * Migrate the item if necessary.
             */
            if(a7ItemDtoController.migrateBeforeAddingToQueue(this, a7ItemDTO)){
                addItemToList(a7ItemDTO);
            }
        }
    }

    /**
     * Checks an item and routes it into exactly one per-kind collection. It returns false when the
     * item was dropped and deleted from the waiting queue, and true when it was sorted. The tests
     * run in order: ami set, then ami, then qualifier, then amiref.
     */
    @Override
    public boolean addItemToList(A7ItemDTO a7ItemDTO)throws SynchroException {
        try {
            this.a7ItemDtoController.checkA7ItemDtoForDownload(realm,a7ItemDTO);
        }catch (SynchroException exception){
            // A malformed item is logged and dropped instead of thrown, so the rest of the chunk
            // is still parsed.
            this.logger.logError(new SynchroException(String.format("A7ItemDTO is not in good shape. It will not be inserted in local DB. But remaining A7Items in chunk will still be parsed. Malformed A7ItemDTO : '%s'", a7ItemDTO), exception), getClass());
            this.removeFromWaitingQueue(a7ItemDTO);
            return false;
        }
        //we populate lists on behalf of types.
        if (this.a7ItemDtoController.isAmiSet(a7ItemDTO)) {
            if(this.a7ItemDtoController.isEhr(a7ItemDTO)){
                // Unlike other malformed items, an EHR without an id throws and stops the whole
                // batch.
                if(a7ItemDTO.getId() == null){
                    throw new SynchroException(String.format("amiSet.ehr A7ItemDTO with a null ID: %s", a7ItemDTO));
                }
                // With sourceDomain "dom" and id "42" the key is "dom:42"; it is later looked up
                // with a namespace entry string.
                this.ehrDtos.put(String.format("%s%s%s",a7ItemDTO.getSourceDomain(),":",a7ItemDTO.getId()), a7ItemDTO);

            }else {
                // A non-EHR ami set is stored like an ami, through getOrCreateAmis, before the
                // plain amis.
                this.amiSetDtoList.add(a7ItemDTO);
            }
        } else if (this.a7ItemDtoController.isAmi(a7ItemDTO)) {
            if (this.a7ItemDtoController.isNamespaceEntry(a7ItemDTO)) {
                this.namespaceAmiDtoList.add(a7ItemDTO);
            } else {
                this.amiDtoList.add(a7ItemDTO);
            }
        } else if(this.a7ItemDtoController.isQualifier(a7ItemDTO)){
            if(this.a7ItemDtoController.isNamespaceValue(a7ItemDTO)){
                //in this case, we expect it to groom a namesapceAmi
                this.namespaceQualMap.put(a7ItemDTO.getParentId(), a7ItemDTO);
            }else{
                this.qualifierDtoList.add(a7ItemDTO);
            }
        }else if(this.a7ItemDtoController.isAmiRef(a7ItemDTO)){
            this.amiRefDtoList.add(a7ItemDTO);
        }else{
            // Anything of another kind is logged, deleted from the queue and skipped without
            // stopping the batch.
            this.logger.logError(new SynchroException(String.format("An A7Item is not an AmiSet, an AmiBase, a Qualifier nor an AmiRef. Skipping and removing from waiting queue: %s", a7ItemDTO)), getClass());
            this.removeFromWaitingQueue(a7ItemDTO);
            return false;
        }
        return true;
    }

    /**
     * Completes each namespace ami's value and groups the amis by parent. A value without ":" gets
     * ":" and its qualifier's value appended, and an ami whose qualifier has not arrived is
     * re-queued and taken out of namespaceAmiDtoList. Afterwards the list holds only usable
     * namespace amis for createAmiContainerOrUpdateNamespaces.
     */
    private void reconstituteNamespaces(){
        Iterator<A7ItemDTO> a7ItemDTOIterator = this.namespaceAmiDtoList.iterator();
        while(a7ItemDTOIterator.hasNext()){
            A7ItemDTO a7ItemDTO = a7ItemDTOIterator.next();

            List<A7ItemDTO> a7ItemDTOList = this.namespacesAmiDtoByParent.get(a7ItemDTO.getParentId());

            // A namespace with no parent is logged, deleted from the queue and removed from the
            // list, so it is never grouped.
            if(a7ItemDTO.getParentId() == null){
                this.logger.logError(new NullPointerException(String.format("Received a namespace whose parent ID is null! Skipping it: %s", a7ItemDTO)),getClass());
                removeFromWaitingQueue(a7ItemDTO);
                a7ItemDTOIterator.remove();
                continue;
            }

            // The group is created before the qualifier check, so it can stay empty when its only
            // member is re-queued below; the cleanup loop at the end removes such groups.
            if(a7ItemDTOList == null){
                a7ItemDTOList = new ArrayList<>();
                this.namespacesAmiDtoByParent.put(a7ItemDTO.getParentId(), a7ItemDTOList);
            }

            if(a7ItemDTO.getValue() != null
                    && !a7ItemDTO.getValue().contains(":")){

                //if the value is null or of the form KK:VV => just add it
                //if the value is just VV => it is in fact not the VV
                //so gets the qualifier and concatenates it

                A7ItemDTO qualDto = this.namespaceQualMap.get(a7ItemDTO.getId());
                // The ami is saved back to the queue and removed from this batch's list. It is
                // retried when the qualifier has arrived.
                if(qualDto == null){
                    //in this case, add this namespaceami to a waiting queue.
                    addToWaitingQueue(a7ItemDTO);
                    a7ItemDTOIterator.remove();
                    continue;
                }
                // For example, value "KK" with qualifier value "VV" becomes "KK:VV".
                a7ItemDTO.setValue(String.format("%s%s%s", a7ItemDTO.getValue(),":",qualDto.getValue()));
                removeFromWaitingQueue(a7ItemDTO);
            }
            a7ItemDTOList.add(a7ItemDTO);
        }
        // Drops the groups left empty by re-queued namespace amis.
        Iterator<Map.Entry<String, List<A7ItemDTO>>> iterator = this.namespacesAmiDtoByParent.entrySet().iterator();
        while (iterator.hasNext()){
            if(NullUtils.isCollectionEmpty(iterator.next().getValue())){
                iterator.remove();
            }
        }
    }

    /**
     * Works in two passes. The first pass resolves each namespace with a known mapping entry to
     * its local container, merging when one entry points at two containers, and groups the other
     * namespaces by entry. The second pass gives each group an existing container, a new one built
     * from the batch's EHR, or a return to the queue. Namespaces that had a mapping entry are then
     * deleted from the queue.
     */
    private void createAmiContainerOrUpdateNamespaces(List<A7ItemDTO> namespaceAmiDtoList, List<AmiContainerSource> amiContainerSourceList, String aSourceRegistrarId) throws SynchroException {
        if(namespaceAmiDtoList.isEmpty()){
            return ;
        }
        Map<String, List<A7ItemDTO>> namespaceDtosByEntries = new HashMap<>();

        // A copy, because the second pass removes items from it and the list passed in is the
        // field namespaceAmiDtoList.
        List<A7ItemDTO> a7ItemDTOLinkedList = new ArrayList<>(namespaceAmiDtoList);

        //First loop because we have to know if we have to create a new AmiContainer
        for (A7ItemDTO a7ItemDTO : a7ItemDTOLinkedList) {
            try {
                String amiContainerKey = this.a7ItemDtoController.getNamespaceKey(a7ItemDTO);
                String amiContainerValue = this.a7ItemDtoController.getNamespaceValue(a7ItemDTO);
                // The lookup is by the namespace's key and value; a match means that namespace is
                // already mapped to a container.
                AmiContainerMappingEntry amiContainerMappingEntry = this.amiContainerMappingEntryController.findByKeyAndValue(realm, amiContainerKey, amiContainerValue);

                String namespaceEntry = this.a7ItemDtoController.getNamespaceEntry(a7ItemDTO);

                if(amiContainerMappingEntry == null) {
                    //in this case, no entry exists for us. We may have to create a new AmiContainer after that.
                    List<A7ItemDTO> namespaceDtoList = namespaceDtosByEntries.get(namespaceEntry);
                    if(namespaceDtoList == null){
                        namespaceDtoList = new LinkedList<>();
                        namespaceDtosByEntries.put(namespaceEntry, namespaceDtoList);
                    }
                    namespaceDtoList.add(a7ItemDTO);

                    //a namespace pointing to the current registrar uses the registrar's own AmiContainer
                    String providerId = NullUtils.safeString(this.identifierController.getCurrentRegistrarId());
                    // A namespace whose value is the current registrar id uses the container with
                    // that id, so no new container is made for it.
                    if(providerId.equals(amiContainerValue)){
                        AmiContainer container = this.amiContainerController.queryForId(providerId);
                        if(container != null){
                            this.amiContainerController.refresh(container);
                            this.amiContainers.put(namespaceEntry, container);
                        }else{
                            this.logger.logError(new NullPointerException(String.format("AmiContainer of registrar %s doesn't exist anymore.", providerId)), getClass());
                        }
                    }
                    // The item stays grouped, so the second pass adds its mapping entry to
                    // whatever container the map now holds for the entry.
                    continue;
                }

                AmiContainer amiContainer = this.amiContainerMappingEntryController.getLocalAmiContainer(amiContainerMappingEntry);
                //If the map already holds another AmiContainer for this entry, both AmiContainers get merged.
                //Otherwise the container is just put in the map.

                if(amiContainer == null){
                    //no local AmiContainer for this mapping entry
                    continue;
                }

                // The first container found for an entry takes the slot; it is refreshed before
                // being cached.
                if(!this.amiContainers.containsKey(namespaceEntry)) {
                    this.amiContainerController.refresh(amiContainer);
                    this.amiContainers.put(namespaceEntry, amiContainer);
                    continue;
                }

                // Containers are compared by uuid, since two lookups can return different objects
                // for the same record.
                if(amiContainer.getUuid().equals(this.amiContainers.get(namespaceEntry).getUuid())){
                    //in this case, we are already pointing to the good container ; nothing to do here
                    continue;
                }

                this.logger.logDebug("Propagated merge start", getClass());

                //now, we are at the stage where we have to do a merge!
                this.amiContainerMergeController.propagateMergeOfAmiContainers(realm, amiContainer, this.amiContainers.get(namespaceEntry));

                this.logger.logDebug("Propagated merge finished", getClass());
            } catch (AndamanSQLException  | InconsistentDataException | ExceptionUtils.WrappedAndamanException e) {
                throw new SynchroException("Error while analysing namespaceAmi", e, a7ItemDTO);
            }
        }

        //second loop: update or create the AmiContainers of the entries without a mapping entry

        for (String namespaceEntry : namespaceDtosByEntries.keySet()) {
            List<A7ItemDTO> a7ItemDTOs = namespaceDtosByEntries.get(namespaceEntry);

            AmiContainer amiContainer = this.amiContainers.get(namespaceEntry);
            // The entry already has a container, whether from a mapping entry or the registrar's
            // own, so only new mapping entries are added to it.
            if(amiContainer != null){
                this.updateNamespaces(amiContainer, a7ItemDTOs);
                this.amiContainers.put(namespaceEntry, amiContainer);
            }else if(this.ehrDtos.get(namespaceEntry) != null){
                //we wait ehrDtos before creating containers
                amiContainer = createAmiContainer(namespaceEntry, a7ItemDTOs);
                amiContainerSourceList.add(new AmiContainerSource(amiContainer, aSourceRegistrarId));
                this.amiContainers.put(namespaceEntry, amiContainer);
            }else{
                //if the ehr isn't there, and we have no local containers; then we re-queue them.
                for (A7ItemDTO a7ItemDTO : NullUtils.safeLoop(a7ItemDTOs)) {
                    //otherwise, all items should go back in the waiting queue
                    this.addToWaitingQueue(a7ItemDTO);
                }
            }
            // Afterwards the copy holds only namespaces that had a mapping entry in the first
            // pass.
            if(a7ItemDTOs != null){
                a7ItemDTOLinkedList.removeAll(a7ItemDTOs);
            }
        }

        //the remaining ones already had a mapping entry
        for (A7ItemDTO a7ItemDTO : a7ItemDTOLinkedList) {
            // Those namespaces needed no further work and leave the queue.
            this.removeFromWaitingQueue(a7ItemDTO);
        }

    }

    /**
     * Supplies the prefix and suffix of the tami consistency log. An UNKNOWN_TAMI result is worded
     * as still inserted and any other error as skipped, matching what the two insert loops do with
     * each case.
     */
    private static class DownloadTamiReporter implements AmiDictController.TamiReporter{

        private A7ItemDTO a7ItemDTO;
        private TamiConsistenceResult tamiConsistenceResult;

        public DownloadTamiReporter(A7ItemDTO a7ItemDTO, TamiConsistenceResult tamiConsistenceResult){
            this.a7ItemDTO = a7ItemDTO;
            this.tamiConsistenceResult = tamiConsistenceResult;
        }
        @Override
        public String getPrefix() {
            if(TamiConsistenceResult.ErrorStatus.UNKNOWN_TAMI.equals(this.tamiConsistenceResult.getErrorStatus())){
                return "";
            }
            return "Skipping AmiBase child in download (No insertion in DB). ";
        }

        @Override
        public String getSuffix() {
            if(TamiConsistenceResult.ErrorStatus.UNKNOWN_TAMI.equals(this.tamiConsistenceResult.getErrorStatus())){
                return String.format(" It will still be inserted in DB: tami id %s, tami version %s, parent tami %s, DTO %s", this.a7ItemDTO.getKey(), this.a7ItemDTO.getVersion(), tamiConsistenceResult.getParentTami(), a7ItemDTO);
            }
            return String.format(" Tami %s, parent tami %s, a7ItemDTO %s", tamiConsistenceResult.getTami(), tamiConsistenceResult.getParentTami(), a7ItemDTO);
        }
    }
    /**
     * With an EHR dto from this fixed creator device id, an existing container is searched through
     * the namespace values keyed by that same id. Otherwise a new container is initialized from
     * the EHR dto. The container then gets the "com.mirovan." mapping entry for this device and
     * one entry per namespace DTO. Any failure is wrapped in a SynchroException.
     */
    private AmiContainer createAmiContainer(String namespaceEntry, List<A7ItemDTO> namespaceDtos) throws SynchroException {

        A7ItemDTO ehrDto = this.ehrDtos.get(namespaceEntry);

        AmiContainer amiContainer = null;

        // The reuse search runs only for an EHR from this fixed creator device id. A namespace
        // whose key is that same id gives the container id to resolve.
        if((ehrDto != null) && "00000000-0000-0000-0000-000000000002".equals(ehrDto.getCreatorDeviceId())){
            //Look among the namespaces keyed by this creator device id for an existing AmiContainer,
            //else we'll make a new one

            for (A7ItemDTO a7ItemDTO : NullUtils.safeLoop(namespaceDtos)) {
                if(a7ItemDTO != null
                        && "00000000-0000-0000-0000-000000000002".equals(this.a7ItemDtoController.getNamespaceKey(a7ItemDTO))){
                    amiContainer = this.amiContainerController.resolveById(this.a7ItemDtoController.getNamespaceValue(a7ItemDTO));
                    if(amiContainer != null){
                        break;
                    }
                }
            }
        }

        // No container was found. ehrDto is not null here because the only caller first checks
        // that an EHR exists for this entry.
        if(amiContainer == null) {
            try {
                AmiContainer container = this.amiContainerController.createNewAmiContainer(realm);
                amiContainer = this.amiContainerController.initializeEntityWithA7ItemDto(container, ehrDto);
                this.amiContainerController.update(amiContainer);
            } catch (AndamanSQLException e) {
                throw new SynchroException("Error while creating a new AmiContainer from ehrDTO", e.getRootOrSelf(), ehrDto);
            }
        }
        //the mapping entry com.mirovan is created, so:
        //say that this device created it
        try {
            // The fixed-key mapping entry records the current device id.
            this.amiContainerMappingEntryController.addMappingEntryToAmiContainer(realm, amiContainer, "com.mirovan.", this.currentDeviceId);
            //for each namespace dto, add a mapping entry
            for (A7ItemDTO a7ItemDTO : namespaceDtos) {
                this.amiContainerMappingEntryController.addMappingEntryToAmiContainer(realm, amiContainer, a7ItemDTO);
                // Each namespace leaves the queue once its mapping entry exists.
                this.removeFromWaitingQueue(a7ItemDTO);
            }
            // SYNCHRO_IN_INSERT is recorded unless an earlier step in this batch already gave the
            // container a type.
            if(!this.inOutEntryTypeMap.containsKey(amiContainer.getUuid())) {
                this.inOutEntryTypeMap.put(amiContainer.getUuid(), InOutEntryType.SYNCHRO_IN_INSERT);
            }
            this.amiContainerController.refresh(amiContainer);
            return amiContainer;
        }catch (Exception e){
            throw new SynchroException("Error while creating AmiContainer", e, ehrDto);
        }
    }

    /**
     * Adds a mapping entry to the given container for each namespace. A null container throws, and
     * a namespace with an empty key or value is logged and deleted from the queue, not re-queued.
     */
    private void updateNamespaces(AmiContainer amiContainer, List<A7ItemDTO> namespaceDtos) throws SynchroException {
        if(amiContainer == null){
            throw new SynchroException(String.format("AmiContainer is null for namespace ami %s", namespaceDtos));
        }
        for (A7ItemDTO namespaceDto : namespaceDtos) {
            String namespaceKey = this.a7ItemDtoController.getNamespaceKey(namespaceDto);
            String namespaceValue = this.a7ItemDtoController.getNamespaceValue(namespaceDto);
            if(NullUtils.isStringEmpty(namespaceKey) || NullUtils.isStringEmpty(namespaceValue)){
                this.logger.logError(new NullPointerException(String.format("Got a namespaceAmi with empty key or value. AmiContainer: %s A7Item: %s", amiContainer.getUuid(), namespaceDto )), getClass());
                this.removeFromWaitingQueue(namespaceDto);
                continue;
            }
            this.amiContainerMappingEntryController.addMappingEntryToAmiContainer(realm, amiContainer , namespaceDto);
            this.removeFromWaitingQueue(namespaceDto);
        }
    }

    /**
     * For each ami set or ami: migrate it, find its container, check its tami, apply the binary
     * document rule, update it if it already exists, or else create it. A created ami is cached
     * for children and queues its creator for user retrieval. The container variable keeps the
     * last container found across iterations.
     */
    private void getOrCreateAmis(List<A7ItemDTO> a7ItemDTOList, InOutEntryCreatedListener inOutEntryCreatedListener) throws SynchroException {
        AmiContainer container = null;
        for (A7ItemDTO a7ItemDTO : a7ItemDTOList) {
            try {
                /**
                 * Migrate the item if necessary.
                 */
                a7ItemDTO = this.a7ItemDtoController.migrateA7ItemDtoIfNeeded(a7ItemDTO);

                String sourceDomain = a7ItemDTO.getSourceDomain();
                String parentId = a7ItemDTO.getParentId();

                //check amiContainer first, if not present then queryForId parent
                container = this.amiContainers.get(this.a7ItemDtoController.getNamespaceEntry(a7ItemDTO));

                // A container found through its mapping entry is cached under the namespace entry,
                // so later items of the same container skip this lookup.
                if(container == null){
                    AmiContainerMappingEntry entry = this.amiContainerMappingEntryController.findByKeyAndValue(realm, sourceDomain, parentId);
                    // Without a mapping entry for (source domain, parent id) the item is re-queued
                    // with its replay counter raised.
                    if(entry == null){
                        //no mapping entry yet: retry later
                        addToWaitingQueue(a7ItemDTO);
                        continue;
                    }else{
                        container = this.amiContainerMappingEntryController.getLocalAmiContainer(entry);
                        if(container == null){
                            this.logger.logError(new NullPointerException(String.format("Mapping entry %s for AmiContainer was found but the corresponding AmiContainer is null",entry)), getClass());
                            addToWaitingQueue(a7ItemDTO);
                            continue;
                        }
                        this.amiContainerController.refresh(container);

                        this.amiContainers.put(this.a7ItemDtoController.getNamespaceEntry(a7ItemDTO), container);
                    }
                }

                // Top-level items are checked with no parent tami, hence the two nulls.
                TamiConsistenceResult tamiConsistenceResult = this.amiDictController.checkTami(a7ItemDTO.getType(), a7ItemDTO.getKey(), a7ItemDTO.getVersion(), null, null);

                if(tamiConsistenceResult.isError()){
                    this.amiDictController.logForTamiConsistenceResult(tamiConsistenceResult,
                            new DownloadTamiReporter(a7ItemDTO, tamiConsistenceResult));

                    if(!TamiConsistenceResult.ErrorStatus.UNKNOWN_TAMI.equals(tamiConsistenceResult.getErrorStatus())) {
                        //an unknown tami is still inserted in db; any other error skips the item
                        removeFromWaitingQueue(a7ItemDTO);
                        continue;
                    }
                }

                //we have no way to know if the document contains binary content
                //based upon the AmiBase
                //for the moment, we say if there's an availabilityComment or availabilityDate qualifier,
                //it contains text else it's binary
                if(tamiConsistenceResult.getTami() != null
                        && AmiType.DOCUMENT.equals(tamiConsistenceResult.getTami().getType())){

                    boolean containsDocumentText = false;
                    // Only qualifiers from this same batch are scanned for the text markers.
                    for (A7ItemDTO qualItem : this.qualifierDtoList){
                        if(a7ItemDTO.getId().equals(qualItem.getParentId())
                                && ("qualifier.availabilityComment".equals(qualItem.getKey()) || "qualifier.availabilityDate".equals(qualItem.getKey()) )){
                            containsDocumentText = true;
                            break;
                        }
                    }
                    if(!containsDocumentText){
                        //this is a mobile document, we will not download it if there's no
                        //associated file (so no local document)
                        if(!this.fileEntryController.exists(realm, a7ItemDTO.getValue())){
                            try {
                                addInOutEntry(inOutEntryCreatedListener,a7ItemDTO.getSourceDeviceId(), a7ItemDTO.getSourceRegistrarId() , container.getUuid(), InOutEntryType.DOCUMENT_IN_REJECTED);
                            } catch (Exception e) {
                                this.logger.logError(String.format("Failed to create inoutentry for document download of type %s. A7ItemDTO: %s", InOutEntryType.DOCUMENT_IN_REJECTED, a7ItemDTO), e, getClass());
                            }
                            removeFromWaitingQueue(a7ItemDTO);
                            continue;
                        }
                    }
                }

                //the key and the type were checked few lines above
                if (checkAmiBaseAlreadyExists(a7ItemDTO)) {
                    removeFromWaitingQueue(a7ItemDTO);
                    continue;
                }

                // Recorded in amisCreated for the in/out history and in amiBaseMap so its children
                // in this batch find it.
                AmiBase amiBase = this.amiBaseController.createOrUpdateAmiBase(realm, container, a7ItemDTO);
                this.amisCreated.add(amiBase);

                String currentRegistrarId = NullUtils.safeString(this.identifierController.getCurrentRegistrarId());
                // The reception date is set only for items that came from another registrar.
                if(!currentRegistrarId.equals(a7ItemDTO.getSourceRegistrarId())){
                    amiBase.setDeviceReceptionDate(new Date());
                    this.amiBaseController.update(amiBase);
                }

                this.amiBaseMap.put(amiBase.getUuid(), amiBase);

                // SYNCHRO_IN_UPDATE is recorded unless the container already has a type, for
                // example SYNCHRO_IN_INSERT from container creation.
                if (!this.inOutEntryTypeMap.containsKey(container.getUuid())) {
                    this.inOutEntryTypeMap.put(container.getUuid(), InOutEntryType.SYNCHRO_IN_UPDATE);
                }

                String creatorRegistrarId = a7ItemDTO.getCreatorRegistrarId();

                removeFromWaitingQueue(a7ItemDTO);

                //we add the a7user to be got/inserted in local storage later, to make sure we get one
                this.addA7User(creatorRegistrarId);
            } catch (AndamanSQLException | InconsistentDataException e) {
                throw  new SynchroException("Could not getOrCreate AmiDTO", e, a7ItemDTO);
            }
        }
    }

    /**
     * Looks the parent up in amiBaseMap first, then in the database, caching a database hit.
     * Returns null when neither has it.
     */
    private AmiBase getParentOf(A7ItemDTO a7ItemDTO){
        String parentId = a7ItemDTO.getParentId();
        AmiBase parent = this.amiBaseMap.get(parentId);
        if(parent == null){
            parent = this.amiBaseController.queryForId(parentId);
            if(parent == null) {
                return null;
            }else{
                this.amiBaseMap.put(parentId, parent);
            }
        }
        return parent;
    }


    /**
     * For each amiref or qualifier: find its parent, migrate it with that parent, follow a parent
     * change, check its tami against the parent's, and update it if it already exists. Otherwise
     * it is created through its own controller. Afterwards it updates reception dates, the in/out
     * type, file metadata, the container cache, the ordering and the parent's modification data.
     */
    private void getOrCreateAmiBaseChilds(List<A7ItemDTO> a7ItemDTOList) throws SynchroException {

        AmiBase parent;
        for (A7ItemDTO a7ItemDTO : a7ItemDTOList) {
            try {
                String parentId = a7ItemDTO.getParentId();
                parent = getParentOf(a7ItemDTO);
                // The parent may come in a later batch, so the child is re-queued.
                if(parent == null) {
                    //in case of a child, if the parent is null =>add in waiting queue
                    this.addToWaitingQueue(a7ItemDTO);
                    continue;
                }
                /**
                 * Migrate the item if necessary.
                 */
                A7ItemDTO migratedA7ItemDTO = this.a7ItemDtoController.migrateA7ItemDtoIfNeeded(a7ItemDTO, parent);

                // If migration moved the child, say from parent P1 to P2, P2 is looked up instead,
                // and when P2 is missing the migrated form is what gets re-queued.
                if(!parentId.equals(migratedA7ItemDTO.getParentId())){
                    //migration has changed the parent A7ItemDto
                    parent = getParentOf(migratedA7ItemDTO);
                    if(parent == null){
                        this.addToWaitingQueue(migratedA7ItemDTO);
                        continue;
                    }
                }

                String tamiId = migratedA7ItemDTO.getKey();

                // The parent's tami id and version are passed so the child is checked against its
                // parent's type.
                TamiConsistenceResult tamiConsistenceResult = this.amiDictController.checkTami(migratedA7ItemDTO.getType(), tamiId, migratedA7ItemDTO.getVersion(), parent.getTamiId(), parent.getTamiVersion());

                if(tamiConsistenceResult.isError()){
                    this.amiDictController.logForTamiConsistenceResult(tamiConsistenceResult,
                            new DownloadTamiReporter(migratedA7ItemDTO, tamiConsistenceResult));
                    if(!TamiConsistenceResult.ErrorStatus.UNKNOWN_TAMI.equals(tamiConsistenceResult.getErrorStatus())) {
                        //an unknown tami is still inserted in db; any other error skips the item
                        removeFromWaitingQueue(migratedA7ItemDTO);
                        continue;
                    }
                }

                // An existing child only takes invalidation and namespace changes and leaves the
                // queue.
                if (this.checkAmiBaseChildAlreadyExists(migratedA7ItemDTO)) {
                    removeFromWaitingQueue(migratedA7ItemDTO);
                    continue;
                }

                // The parent's container is used for the in/out type and for the records created
                // by migration.
                AmiContainer container = this.amiBaseController.getShallowAmiContainer(parent);

                //qualifiers and amirefs are created and updated by their own controllers
                AbstractAmiBaseChild child ;
                TrackedEntityController entityCtrl;
                if (this.a7ItemDtoController.isQualifier(migratedA7ItemDTO)) {
                    entityCtrl = this.qualifierController;

                    //a reason or indication qualifier that is not invalidated gets invalidated, and its value
                    //is put in a medication reason AmiBase referenced from the parent by an AmiRef
                    if(migratedA7ItemDTO.getInvalidationDate() == null
                            && ("qualifier.reason".equals(tamiId)
                            || "qualifier.indication".equals(tamiId))){

                        Date realDate = new Date();
                        String realDeviceDeleteId = "00000000-0000-0000-0000-000000000001";
                        migratedA7ItemDTO.setInvalidationDate(realDate);
                        migratedA7ItemDTO.setInvalidatorDeviceId(realDeviceDeleteId);

                        //Check if AmiBase grouping medications exists:
                        String amiBaseId = String.format("%s%s", migratedA7ItemDTO.getId(), AMI_UUID_SUFFIX);
                        AmiBase medicationReasonParent = amiBaseController.queryForId(amiBaseId);
                        if(medicationReasonParent == null){
                            medicationReasonParent = this.amiBaseController.createAmiBaseMigration(container,
                                    amiBaseId,
                                    "ami.medicationReason",
                                    migratedA7ItemDTO.getValue(),
                                    null,
                                    true,
                                    true);
                        }

                        String amiRefId = String.format("%s%s", migratedA7ItemDTO.getId(), AMIREF_UUID_SUFFIX);
                        if(this.amiRefController.queryForId(amiRefId) == null){
                            this.amiBaseController.createAmiRefMigration(container,
                                    parent,
                                    amiRefId,
                                    "amiref.reason",
                                    33,
                                    medicationReasonParent);
                        }
                    }
                    // The qualifier itself is still stored, now carrying the invalidation set
                    // above.
                    child = this.qualifierController.createOrUpdateQualifier(realm, parent, migratedA7ItemDTO);
                    this.amiBaseController.addQualifierToMap(parent, (Qualifier) child );
                } else if (this.a7ItemDtoController.isAmiRef(migratedA7ItemDTO)) {
                    entityCtrl = this.amiRefController;
                    child = this.amiRefController.createOrUpdateAmiRef(realm, parent, migratedA7ItemDTO);
                }
                else{
                    //we could not defer its type
                    removeFromWaitingQueue(migratedA7ItemDTO);
                    // The item is deleted from the queue first. This SynchroException is not
                    // caught below, so it leaves parseA7Items and stops the batch.
                    throw new SynchroException(String.format("A7ItemDTO is not an AmiBase child. %s",migratedA7ItemDTO));
                }

                // Every stored child goes into the same list as the amis, for the in/out history.
                this.amisCreated.add(child);

                String currentRegistrarId = NullUtils.safeString(this.identifierController.getCurrentRegistrarId());
                // As for amis, the reception date is set only for items from another registrar.
                if(!currentRegistrarId.equals(migratedA7ItemDTO.getSourceRegistrarId())) {
                    child.setDeviceReceptionDate(new Date());
                    entityCtrl.update(child);
                }

                String amiContainerId = container.getUuid();
                // The in/out type is recorded against the parent's container.
                if (!this.inOutEntryTypeMap.containsKey(amiContainerId)) {
                    this.inOutEntryTypeMap.put(amiContainerId, InOutEntryType.SYNCHRO_IN_UPDATE);
                }
                if (this.a7ItemDtoController.isQualifier(migratedA7ItemDTO)) {
                    //check the qualifier mimetype and filename
                    //if it exists we update the FileEntry mimetype and filename
                    if("qualifier.mimetype".equalsIgnoreCase(child.getTamiId())
                            || "qualifier.filename".equalsIgnoreCase(child.getTamiId())){
                        FileEntry fileEntry = this.fileEntryController.queryForPrimaryKey(realm, parent.getValue());
                        if(fileEntry == null){
                            this.logger.logError(new NullPointerException(String.format("FileEntry was not found for parent %s. Child is of type %s and tamiId %s", parent, migratedA7ItemDTO.getType(), child.getTamiId())), getClass());
                        }else{
                            if("qualifier.mimetype".equalsIgnoreCase(child.getTamiId())){
                                fileEntry.setMimeType(migratedA7ItemDTO.getValue());
                            }else if("qualifier.filename".equalsIgnoreCase(child.getTamiId())){
                                fileEntry.setInitialFileName(migratedA7ItemDTO.getValue());
                            }
                        }
                    }
                }
                //the synchronization form is the one reported if a following step fails
                a7ItemDTO = NullUtils.safeGetFirst(this.a7ItemDtoController.forSynchronization(Collections.singletonList(migratedA7ItemDTO)));
                String creatorRegistrarId = migratedA7ItemDTO.getCreatorRegistrarId();
                removeFromWaitingQueue(migratedA7ItemDTO);

                // The AmiBase obtained from the child is refreshed, registered in its container's
                // lazy cache and reordered.
                AmiBase shallowAmiBase = this.amiBaseController.getShallowAmiBase(child);
                this.amiBaseController.refresh(shallowAmiBase);
                this.amiContainerLazyCacheController.addAmiBaseToMap(this.amiBaseController.getShallowAmiContainer(shallowAmiBase), shallowAmiBase);
                this.amiBaseController.updateAmiBaseOrdering(shallowAmiBase);

                //in case of a modification the parent amiBase has to be modified
                this.amiBaseController.updateModifAndReceptionForAmiBase(parent, child);

                //we add the a7user to be got/inserted in local storage later, to make sure we get one
                this.addA7User(creatorRegistrarId);
            } catch (AndamanSQLException | InconsistentDataException e) {
                throw new SynchroException("Could not getOrCreate AmiBaseChildDTO", e, a7ItemDTO);
            }
        }
    }

    /**
     * A null item is ignored. Otherwise the replay counter is raised before saving, so each
     * re-queue is counted, and the given (possibly migrated) form is what is saved.
     */
    private void addToWaitingQueue(A7ItemDTO a7ItemDTO){
        if(a7ItemDTO == null){
            return;
        }
        this.a7ItemDtoController.incrementReplayCounter(a7ItemDTO);
        this.a7ItemDtoController.save(realm, Collections.singletonList(a7ItemDTO));
    }

    /**
     * Deletes the queued record with the item's id; the item must not be null.
     */
    private void removeFromWaitingQueue(A7ItemDTO a7ItemDTO){
        String uuid = a7ItemDTO.getId();
        a7ItemDtoController.deleteById(realm, uuid);
    }

    /**
     * Returns true whenever a record with this id exists, changed or not, so the caller skips
     * creation. The record is written back only when isModified changed it.
     */
    private boolean checkAmiBaseAlreadyExists(A7ItemDTO a7ItemDTO) throws AndamanSQLException{
        com.mirovan.android.datamodel.entities.AmiBase entity = this.amiBaseController.queryForId(a7ItemDTO.getId());
        if(entity == null){
            return false;
        }
        if(isModified(entity, a7ItemDTO)){
            this.amiBaseController.update((AmiBase) entity);
        }
        return true;
    }

    /**
     * Like checkAmiBaseAlreadyExists, but picks the qualifier or amiref controller first; any
     * other kind throws.
     */
    private boolean checkAmiBaseChildAlreadyExists(A7ItemDTO a7ItemDTO) throws AndamanSQLException, SynchroException {
        TrackedEntityController entityCtrl;
        if (this.a7ItemDtoController.isQualifier(a7ItemDTO)) {
            entityCtrl = qualifierController;
        }else if(this.a7ItemDtoController.isAmiRef(a7ItemDTO)) {
            entityCtrl = amiRefController;
        }else{
            throw new SynchroException(String.format("A7ItemDTO is not an AmiBase child. %s",a7ItemDTO));
        }
        AbstractAmiBaseChild entity = NullUtils.safeCast(entityCtrl.queryForId(a7ItemDTO.getId()), AbstractAmiBaseChild.class);
        if(entity == null){
            return false;
        }

        if(isModified(entity, a7ItemDTO)){
            entityCtrl.update(entity);
        }
        return true;
    }

    /**
     * Applies the server invalidation and namespaces to the local ami, and sets its reception date
     * when it changed and comes from another registrar.
     * @return whether the local ami was modified
     */
    private boolean isModified(AMI localAmi, A7ItemDTO serverAmi){
        boolean modified = false;
        // Only a non-null server date that differs is applied. A null server date never clears a
        // local invalidation: local null with server date D sets D, while local D with server null
        // changes nothing.
        if(serverAmi.getInvalidationDate() != null && !serverAmi.getInvalidationDate().equals(localAmi.getInvalidationDate())){
            localAmi.setInvalidationDateAndId(serverAmi.getInvalidationDate(), serverAmi.getInvalidatorDeviceId());
            modified = true;
        }

        //check if new namespaces were added to the amiBase since then
        modified |= this.amiNamespaceController.addNamespacesToAmiFromDTO(realm, localAmi, serverAmi);

        // As on creation, the reception date is set only for changes that came from another
        // registrar.
        if(modified && !NullUtils.safeString(identifierController.getCurrentRegistrarId()).equals(serverAmi.getSourceRegistrarId())) {
            localAmi.setDeviceReceptionDate(new Date());
        }
        return modified;

    }

    /**
     * Fetches the queued creator users and inserts them. A network failure is only logged, so the
     * batch still succeeds without those users. Web service and IO failures, and running out of
     * memory, stop the batch as a SynchroException.
     */
    private void retrieveAndInsertAndamanUsers() throws SynchroException {
        try {
            List<AndamanUserDTO> andamanUserDTOList = this.andamanUserController.retrieveAndamanUsers(this.andamanUsersToGet);
            this.andamanUserController.insertAndamanUsers(realm, andamanUserDTOList);
            this.andamanUsersToGet.removeAll(this.existingAndamanUsers);
        } catch (NetworkException e) {
            //network failures are only logged
            this.logger.logWarning("Could not retrieve AndamanUsers due to network exception", e, false, getClass());
        } catch (WebServiceException | IOException e) {
            throw new SynchroException(e, false);
        } catch (AndamanOutOfMemoryException e) {
            throw new SynchroException(e);
        }
    }

    /**
     * Empty ids and ids already known or already queued are ignored, so each id is fetched at most
     * once per batch.
     */
    private void addA7User(String creatorRegistrarId){
        if (!NullUtils.isStringEmpty(creatorRegistrarId)) {
            if (!this.existingAndamanUsers.contains(creatorRegistrarId) && !this.andamanUsersToGet.contains(creatorRegistrarId)) {
                this.andamanUsersToGet.add(creatorRegistrarId);
            }
        }
    }

    /**
     * Every container in the map, whether found, merged or created, gets the current time and
     * device id. The first failed update stops the loop and the batch.
     */
    private void updateAmiContainersModifDateAndId() throws SynchroException{
        for (AmiContainer amiContainer : this.amiContainers.values()) {
            amiContainer.setModificationDateAndId(new Date(), this.currentDeviceId);
            try {
                this.amiContainerController.update(amiContainer);
            } catch (AndamanSQLException e) {
                throw new SynchroException(e);
            }
        }

    }

    /**
     * Rebuilds the container's cache when the id resolves, then builds the in/out entry in a Realm
     * transaction and hands its key to the listener. A null listener makes this a no-op. Null
     * source ids throw InconsistentDataException, which both callers catch and log.
     */
    private void addInOutEntry(InOutEntryCreatedListener inOutEntryCreatedListener, String aSourceDeviceId,  String aSourceRegistrarId, String aAmiContainerId, InOutEntryType aInOutEntryType) throws AndamanSQLException, InconsistentDataException {
        if(inOutEntryCreatedListener == null){
            return;
        }

        AmiContainer container = this.amiContainerController.queryForId(aAmiContainerId);
        //if no container has this id directly, resolve it
        if(container == null){
            // When no container has this id directly, it is looked up through resolveById; the
            // resolved container's uuid is the one recorded.
            container = this.amiContainerController.resolveById(aAmiContainerId);
        }

        if(container != null){
            this.amiContainerCacheController.rebuildAmiContainerCache(realm,container);

        }
        if (aSourceDeviceId == null || aSourceRegistrarId == null) {
            // The first created ami is quoted in the message only to give the failure some
            // context.
            AMI ami = NullUtils.safeGetFirst(this.amisCreated);
            throw new InconsistentDataException(String.format("SourceDeviceId or SourceRegistrarId is null: %s %s. Example ami created: %s", aSourceDeviceId, aSourceRegistrarId, ami));
        }
        InOutEntryCreator creator;
        // Every container's creator gets the same amisCreated list, so each SYNCHRO_IN entry's
        // history covers all items stored in the batch.
        creator = new InOutEntryCreator(timedTrackedEntityController,this.synchroType, aInOutEntryType, container!=null? container.getUuid() : aAmiContainerId, aSourceDeviceId, aSourceRegistrarId, this.amisCreated);
        creator.execute(realm);
        inOutEntryCreatedListener.onCreated(creator.getCreatedInOutEntryKey());
    }

    /**
     * Captures at construction everything one in/out entry needs. executeCreate writes the entry,
     * its history and its additional info, and keeps the new entry's key for the caller.
     */
    private static class InOutEntryCreator extends InOutEntryCreatorBase implements RealmTransaction {
        public String getCreatedInOutEntryKey() {
            // Null until executeCreate has run.
            return createdInOutEntryKey;
        }

        private String createdInOutEntryKey;

        private final TimedTrackedEntityController timedTrackedEntityController;
        private final InOutEntryType inOutEntryType;
        private final String amiContainerUuid;
        private final String sourceDeviceId;
        private final String sourceRegistrarId;
        private final List<AMI> amisCreated;

        public InOutEntryCreator(TimedTrackedEntityController timedTrackedEntityController, SynchroType synchroType, InOutEntryType inOutEntryType, String amiContainerUuid, String sourceDeviceId, String sourceRegistrarId, List<AMI> amisCreated) {
            super(synchroType);
            this.timedTrackedEntityController = timedTrackedEntityController;
            this.inOutEntryType = inOutEntryType;
            this.amiContainerUuid = amiContainerUuid;
            this.sourceDeviceId = sourceDeviceId;
            this.sourceRegistrarId = sourceRegistrarId;
            this.amisCreated = amisCreated;
        }

        @Override
        public void executeCreate(Realm realm) {
            InOutEntry inOutEntry = this.inOutEntryController.createManagedObject(realm, this.inOutEntryType);

            switch (this.inOutEntryType){
                case SYNCHRO_IN_INSERT:
                case SYNCHRO_IN_UPDATE: {
                    // Sorted on a copy so the shared amisCreated list keeps its order for the
                    // other containers' entries.
                    List<AMI> listAmis = new ArrayList<>(this.amisCreated);
                    Collections.sort(listAmis, new AMIComparator(this.timedTrackedEntityController, true));
                    for (AMI ami : listAmis){
                        this.inOutEntryHistoryController.addHistoryToInOut(realm, inOutEntry, ami.getUuid(), this.inOutEntryHistoryController.getTypeForHistoryFromAMI(ami));
                    }
                    break;
                }
                // Other types, such as DOCUMENT_IN_REJECTED, get no history lines.
                default:
                    break;
            }
            // Every entry gets the container id, source device id and source registrar id,
            // whatever its type.
            this.additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.AMI_CONTAINER_ID, this.amiContainerUuid);
            this.additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.DEVICE_ID, this.sourceDeviceId);
            this.additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.ANDAMAN_USER_ID, this.sourceRegistrarId);

            // Read by addInOutEntry after execute to notify the listener.
            this.createdInOutEntryKey = inOutEntry.getPrimaryKey();
        }
    }

}
