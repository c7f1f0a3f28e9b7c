package com.mirovan.android.modules.inout.synchro.ehr;

import android.content.Context;
import android.database.SQLException;
import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.MemoryUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.AdditionalInfoController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.modules.patients.encoding.ChoiceDialog;
import com.mirovan.android.modules.patients.merge.PatientDuplicatesMergeFragment;
import com.mirovan.android.modules.patients.merge.PatientMergeFragment;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.RegistrarSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.WaitingQueueMetadataDTO;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EhrDownloadHelper {

	/**
	 * This is long, so the int preference is widened before multiplying. A preference of 5 gives 5
	 * * 1048576 = 5242880 bytes. A preference of 2048 would overflow int arithmetic.
	 */
	private static final long BYTES_TO_MEGAS = 1024L * 1024;

	@Inject
	protected PreferenceController preferenceController;
	
	@Inject
	protected Lazy<AndamanEhrService> andamanEhrService;
	
	@Inject
	protected Lazy<RuleController> ruleController;
	
	@Inject
	protected A7ItemDTOController a7ItemDtoController;
	
	@Inject
	protected FileEntryController fileEntryController;
	
	@Inject
	protected A7ItemParsingController a7ItemParsingController;
	
	@Inject
	protected AmiContainerCacheController amiContainerCacheController;
	
	@Inject
	protected AdditionalInfoController additionalInfoController;
	
	@Inject
	protected InOutEntryController inOutEntryController;
	
	@Inject
	protected IdentifierController identifierController;
	
	@Inject
	protected AmiContainerMergeController amiContainerMergeController;
	
	@Inject
	protected AndamanUserController andamanUserController;
	
	@Inject
	protected TranslationsController translationsController;
	
	@Inject
	protected EventBus eventBus;
	
	@Inject
	protected ObjectMapper objectMapper;
	
	@Inject
	protected Logger logger;
	
	private final InOutEntryCreatedListener createdListener;
	private final SynchroType synchroType;
	
	/**
	 * Constructor.
	 * 
	 * @param synchroType The type of the current synchronization
	 * @param createdListener An optional listener which may be executed once an InOutEntry has been created
	 */
	public EhrDownloadHelper(SynchroType synchroType, InOutEntryCreatedListener createdListener) {
		((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
		// createdListener may be null. It is passed unchanged to parseA7Items for envelope items.
		this.createdListener = createdListener;
		this.synchroType = synchroType;
	}

	/**
	 * Figures out the maximum size for a Document which can be downloaded
	 * 
	 * @return The maximum size for a Document which can be downloaded
	 */
	private Long computeMaxSize() {
		// The preference is read in megabytes and returned in bytes.
		return preferenceController.getInt("max_document_download_size", Preferences.MAX_DOCUMENT_DOWNLOAD_SIZE_DEFAULT) * BYTES_TO_MEGAS;
	}
	
	/**
	 * Rejects a Document and stores it in a new InOutEntry with status DOCUMENT_IN_REJECTED
	 * 
	 * @param syncEnvelopeDto The SynchroEnvelopeDTO which contains the Document
	 * @param fileUuid The UUID of the Document, which should be contained in the FileMap
	 */
	private void createDocumentInRejectedInOutEntry(RegistrarSyncContentDTO syncEnvelopeDto, final String fileUuid) {
		// A failure to record the rejection is only logged, so the caller still naks the medical
		// record.
		try(Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, new DocumentRejectedInOutTransaction(additionalInfoController, identifierController, inOutEntryController,
					fileUuid, syncEnvelopeDto.getSourceDeviceId()));
		} catch(AndamanSQLException e) {
			logger.logError("Could not create an InOutEntry", e, getClass());
		}
	}
	
	/**
	 * Downloads Ehrs for the current device
	 * 
	 * @param withDocuments If true, Documents will also be downloaded
	 * @throws WebServiceException 
	 * @throws NetworkException 
	 * @throws AndamanSQLException 
	 * @throws SynchroException 
	 */
	public void startEhrDownload(boolean withDocuments) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, SynchroException, AndamanSQLException, InconsistentDataException {

		logger.logDebug(String.format("====== A7 Ehr download starts at %s ======", DateUtils.isoFormatDate(new Date())), getClass());
		
		// Ehrs whose cache needs to be rebuilt
		final Map<String, AmiContainer> amiContainersToBeRefreshed = new HashMap<>();
		final Long maxDocumentDownloadSize = computeMaxSize();
		WaitingQueueMetadataDTO waitingQueueMetaData;
		try {
			waitingQueueMetaData = andamanEhrService.get().downloadWaitingQueueMetaData(identifierController.getCurrentDeviceId());
		} catch(IOException | AndamanException e) {
			logger.logError(e, getClass());
			// An indeterminate progress (-1f) is posted, and the download continues without a page
			// count.
			eventBus.post(new InOutProgressEvent(synchroType, null, null, -1f));
			waitingQueueMetaData = null;
		}
		final int totalNbPages = waitingQueueMetaData == null? 0 : waitingQueueMetaData.getSize();
		// A failed metadata call leaves waitingQueueMetaData null. The download then still runs,
		// with no page count, and only a successful call reporting zero pages ends it here.
		if(waitingQueueMetaData != null && totalNbPages == 0) {
			// nothing to do
			return;
		}
		// download them by batches and parse them
		RegistrarSyncContentDTO syncEhrEnvelopeDto = null;
		int page = 0;
		List<AmiContainerSource> amiContainerSourceList = new ArrayList<>();
		do {

			List<RegistrarSyncContentDTO> ehrs = andamanEhrService.get().getMedicalRecordsInQueueForDevice(identifierController.getCurrentDeviceId(), true, maxDocumentDownloadSize, withDocuments);
			++ page;
			// With no usable page count, or once more pages were fetched than announced, the
			// progress is posted as indeterminate (-1f) with the page number alone.
			if(waitingQueueMetaData == null || page > totalNbPages || totalNbPages <= 0) {
				eventBus.post(
						new InOutProgressEvent(synchroType, String.format(Locale.getDefault(), "%s %d", 
								"sync.ehr.download", page), null, -1f)
						);
			} else {
				// the number of pages was retrieved, hence its value can be used in the message
				eventBus.post(
						new InOutProgressEvent(synchroType, String.format(Locale.getDefault(), "%s %d/%d", 
								"sync.ehr.download", page, totalNbPages), null, (float)page / totalNbPages)
						);
			}
			// Only the first envelope of each response is used. One envelope is handled per
			// iteration.
			syncEhrEnvelopeDto = NullUtils.safeGetFirst(ehrs);
			// stop when nothing was received or at a last envelope without a medical record; a last
			// envelope carrying one is still handled and ends the loop
			if(syncEhrEnvelopeDto == null || (syncEhrEnvelopeDto.isLast() && syncEhrEnvelopeDto.getMedicalRecordId() == null)) {
				// There is nothing to handle or acknowledge.
				break;
			}
			// store the files of the current envelope
			handleFileMap(syncEhrEnvelopeDto, syncEhrEnvelopeDto.getFileMap(), maxDocumentDownloadSize);
			// import the values of the current SynchroEnvelopeDto
			try {
				handleMedicalRecords(syncEhrEnvelopeDto, amiContainerSourceList, amiContainersToBeRefreshed);
			} catch(SynchroException e) {
				if(e.isDevNotifiable()) {
					logger.logError(String.format("Failed to parse or insert medical data with ID '%s'. It will be NO ACKED", syncEhrEnvelopeDto.getUuid()), e, getClass());
					// nak the Ehr
					andamanEhrService.get().nakMedicalRecords(syncEhrEnvelopeDto.getMedicalRecordId(), e);
				} else {
					logger.logWarning(String.format("Failed to parse or insert medical data with ID '%s'. It will not be NO ACKED", syncEhrEnvelopeDto.getUuid()), e, getClass());
				}
				// In a do-while, continue jumps to the loop condition, which ends the loop after a
				// last envelope. Otherwise the next envelope is fetched, and this one is never
				// acknowledged.
				continue;
			}
			// acknowledge the Ehrs of the current batch
			List<String> ehrsUuids = new ArrayList<>();
			// An envelope is acknowledged by its medical record ID, and only after its records
			// were imported without a SynchroException.
			ehrsUuids.add(syncEhrEnvelopeDto.getMedicalRecordId());
			andamanEhrService.get().acknowledgeMedicalRecords(identifierController.getCurrentDeviceId(), ehrsUuids);
		} while(syncEhrEnvelopeDto != null && !syncEhrEnvelopeDto.isLast());
		// the synchro ends
		eventBus.post(new InOutProgressEvent(synchroType, "sync.ehr.download", null, null));
		// process the offline inserted data
		if(page > 1) {
			// A SynchroException from the waiting queue leaves this method before the cache is
			// rebuilt.
			processWaitingQueue(amiContainerSourceList);
		}
		// refresh the cache
		try(Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, new RealmTransaction() {
				@Override
				public void execute(Realm realm) throws SQLException {
					try {
						for(AmiContainer amiContainer: amiContainersToBeRefreshed.values()) {
							amiContainerCacheController.rebuildAmiContainerCache(realm, amiContainer);
						}
					} catch(AndamanSQLException e) {
						// Wrapped so it can leave execute, which declares only SQLException.
						throw new RealmWrappedException(e);
					}
				}
			});
		}
		// ListIterator.set swaps each entry for the container stored under the same UUID after the
		// cache rebuild. This updates the list in place, without a concurrent modification. An
		// entry with no match keeps its old container and is only logged.
		for(ListIterator<AmiContainerSource> it = amiContainerSourceList.listIterator(); it.hasNext(); ) {
			AmiContainerSource ehrSource = it.next();
			final AmiContainer ehr = ehrSource.getAmiContainer();
			final AmiContainer ehrRefreshed = amiContainersToBeRefreshed.get(ehr.getUuid());
			if(ehrRefreshed != null) {
				it.set(new AmiContainerSource(ehrRefreshed, ehrSource.getRegistrarSourceUuid()));
			} else {
				logger.logError(new IllegalFlowException(
						String.format("Created AmiContainer '%s' is not present in AmiContainersToBeRefreshed. This should not happen.", ehr)),
						getClass()
						);
			}
		}
		// check for duplicates is triggered outside the quite big transaction made above, because they do some processing in the UI thread
		detectDuplicatesAndShowDialogIfNecessary(amiContainerSourceList);

		// create notification after the ehr's were added in AmiContainerCache so we'll be sure the ehr's are there
		try(Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, new RealmTransaction() {
				@Override
				public void execute(Realm realm) throws SQLException {
					ruleController.get().createShareBackNotifications(realm);
				}
			});
		}
		logger.logDebug("====== A7 Ehr download ends at " + DateUtils.isoFormatDate(new Date()) + " ======", getClass());
	}
	
	/**
	 * Stores the files of the file map, or rejects those which are too big
	 * 
	 * @param syncEnvelopeDTO
	 * @param mapFromServer
	 * @param maxDocumentDownloadSize
	 * @throws IOException
	 */
	private void handleFileMap(RegistrarSyncContentDTO syncEnvelopeDTO, String mapFromServer, Long maxDocumentDownloadSize) throws IOException, AndamanOutOfMemoryException, WebServiceException, NetworkException, AndamanSQLException, InconsistentDataException {
		if(NullUtils.isStringEmpty(mapFromServer)) {
			return;
		}
		@SuppressWarnings("serial")
		class MapStringStringTypeReference extends TypeReference<Map<String, String>> {}
		Map<String, String> map;
		try {
			// An OutOfMemoryError while parsing a large map is logged with the heap state, a
			// collection is requested, and it is rethrown as a checked
			// AndamanOutOfMemoryException.
			map = objectMapper.readValue(mapFromServer, new MapStringStringTypeReference());
		} catch(OutOfMemoryError e) {
			logger.logWarning("Could not read file map", e, getClass());
			MemoryUtils.logNativeHeap(logger);
			MemoryUtils.logMemory(logger);
			System.gc();
			throw new AndamanOutOfMemoryException(e);
		}
		final Context context = MainApplication.getInstance();
		if(!NullUtils.isMapEmpty(map)) {
			try(Realm realm = Realm.getDefaultInstance()) {
				for(String fileUuid: map.keySet()) {
					int expectedFileSize = StringUtils.getBase64StringSize(map.get(fileUuid));
					// The comparison is inclusive: a file whose expected size equals the limit is
					// rejected. A null limit disables only the size check. A size of -1 is always
					// rejected.
					if(expectedFileSize == -1 || (maxDocumentDownloadSize != null && maxDocumentDownloadSize <= expectedFileSize)) {
						createDocumentInRejectedInOutEntry(syncEnvelopeDTO, fileUuid);
						SynchroException synchroException = new SynchroException(String.format("File too big: asked for maximum of %s and received %s", maxDocumentDownloadSize, expectedFileSize));
						// Each rejected file naks the whole medical record, then the loop goes on
						// with the remaining files of the map.
						andamanEhrService.get().nakMedicalRecords(syncEnvelopeDTO.getMedicalRecordId(), synchroException);
						continue;
					}
					// do not override a file if an entry exists
					if(fileUuid != null && !fileEntryController.exists(realm, fileUuid)) {
						final String base64 = map.get(fileUuid);
						final String fileUuidSave = fileUuid;
						// The file is written before the transaction opens. Its SHA-256 checksum
						// is then stored in the new file entry.
						String sha256 = FilesUtils.writeBase64ToFile(fileUuid, context.getString(R.string.imported_files_subdirectory), base64, context, logger).getChecksum();
						RealmUtils.executeTransaction(realm, new RealmTransaction() {
							
							@Override
							public void execute(Realm realm) throws SQLException {
								fileEntryController.createManagedObject(realm, fileUuidSave, fileUuidSave, null, null, sha256)
									.setCreationDate(new Date());
							}
						});
					}
				}
			}
		}
	}
	
	/**
	 * Handles and persist the MedicalRecords contained in a SynchroEnvelopeDto
	 * 
	 * @param syncEnvelopeDTO
	 * @param modifiedAmiContainers At the end of the method, this variable maps the new version of an AmiContainer to an existing when it was refreshed.
	 * This map must contain an entry for each AmiContainer called in parseA7Items
	 * @throws IOException
	 * @throws InconsistentDataException
	 * @throws SynchroException
	 */
	private void handleMedicalRecords(RegistrarSyncContentDTO syncEnvelopeDTO, final List<AmiContainerSource> amiContainerSourceList, final Map<String, AmiContainer> modifiedAmiContainers) throws IOException, InconsistentDataException, SynchroException {
		String medicalRecords = syncEnvelopeDTO.getMedicalRecords();
		if(NullUtils.isStringEmpty(medicalRecords)) {
			return;
		}
		// Malformed JSON throws IOException here. It is not a SynchroException, so it aborts the
		// download instead of naking the envelope.
		List<? extends A7ItemDTO> a7Items = objectMapper.readValue(medicalRecords, new A7ItemDTOController.A7ItemDTOSynchroListTypeReference());
		try(Realm realm = Realm.getDefaultInstance()) {
			if(!NullUtils.isCollectionEmpty(a7Items)) {
				logger.logDebug("Nb of A7ItemDTOs in current envelope: " + a7Items.size(), getClass());
				// The source domain is required only when the envelope carries items. Its absence
				// throws InconsistentDataException, which also aborts the whole download.
				if(NullUtils.isStringEmpty(syncEnvelopeDTO.getSourceDomain())) {
					throw new InconsistentDataException("Source domain is required in every chunk");
				}

				// force assign the source domain, replay counter and registrar ID of the envelope to each of its A7Items. They may be null otherwise.
				for(A7ItemDTO a7ItemDto: a7Items) {
					a7ItemDto.setSourceDomain(syncEnvelopeDTO.getSourceDomain());
					// Every item from the server starts with a replay counter of 0.
					a7ItemDto.setReplayCounter(0);
					a7ItemDto.setSourceRegistrarId(syncEnvelopeDTO.getSourceRegistrarId());
					a7ItemDto.setSourceDeviceId(syncEnvelopeDTO.getSourceDeviceId());
				}

				// not the logger, because we need to forward the exception for a NAK!
				RealmUtils.executeTransaction(realm, new RealmTransaction() {
					@Override
					public void execute(Realm realm) throws SQLException {
						try {
							// parseA7Items also appends to amiContainerSourceList, which the
							// caller later uses for duplicate detection.
							Map<String, ? extends AmiContainer> ehrsParsed = a7ItemParsingController.parseA7Items(realm, synchroType, syncEnvelopeDTO.getSourceRegistrarId(), syncEnvelopeDTO.getSourceDeviceId(), a7Items, createdListener, amiContainerSourceList);
							for(AmiContainer ehr: NullUtils.safeMapValuesLoop(ehrsParsed)) {
								if(ehr != null) {
									// Keyed by UUID, so a container returned by a later envelope
									// replaces the version from an earlier one.
									modifiedAmiContainers.put(ehr.getUuid(), ehr);
								}
							}
						} catch(SynchroException e) {
							// Wrapped to pass through execute, and unwrapped again in the catch
							// below.
							throw new RealmWrappedException(e);
						}
					}
				});
			}
		} catch(AndamanSQLException e) {
			// The SynchroException is unwrapped from the cause chain and rethrown as is, so the
			// caller still sees its isDevNotifiable flag when deciding whether to nak. Any other
			// transaction failure becomes a new SynchroException, which the caller treats the same
			// way.
			SynchroException synchroException = e.getRootCause(SynchroException.class);
			if(synchroException != null) {
				throw synchroException;
			}
			throw new SynchroException(e);
		}
	}

	/**
	 * Processes the data contained in the waiting queue table and parses them
	 * 
	 * @throws SynchroException If the failure was caused by a SynchroException; other exceptions are only logged
	 */
	private void processWaitingQueue(final List<AmiContainerSource> amiContainerSourceList) throws SynchroException {
		try(Realm realm = Realm.getDefaultInstance()) {
			RealmUtils.executeTransaction(realm, new RealmTransaction() {
				@Override
				public void execute(Realm realm) throws SQLException {

					// Items whose replay counter exceeds 6 are deleted before the remaining ones
					// are parsed again.
					a7ItemDtoController.deleteForReplayGreaterThan(realm, 6);
					List<? extends A7ItemDTO> a7ItemList = NullUtils.safeArrayListCopy(a7ItemDtoController.queryForAll(realm));
					if(a7ItemList.isEmpty()) {
						return;
					}
					// subList(0, 10) cannot go out of range here, since the list holds more than
					// 100 items.
					if(a7ItemList.size() > 100) {
						logger.logWarning(new InconsistentDataException(
								String.format("More than 100 A7Items in waiting queue (%s). 10 firsts: %s", a7ItemList.size(), a7ItemList.subList(0, 10))
								), getClass());
					}
					try {
						// No created listener is passed, so items parsed from the waiting queue
						// trigger no callback.
						a7ItemParsingController.parseA7Items(realm, synchroType, null, null, a7ItemList, null, amiContainerSourceList);
					} catch(SynchroException e) {
						throw new RealmWrappedException(e);
					}

				}
			});
		} catch(AndamanSQLException e) {
			// Only a SynchroException is propagated. Any other failure is logged and the download
			// carries on with the cache rebuild.
			SynchroException synchroException = e.getRootCause(SynchroException.class);
			if(synchroException != null) {
				throw synchroException;
			}
			logger.logError(e, getClass());
		}
	}
	
	/**
	 * Will display a dialog in the UI thread to merge the downloaded Ehrs from institutions with those of the user
	 * 
	 * @param amiContainerSourceList The list of downloaded Ehrs
	 * @throws AndamanSQLException 
	 */
	private void detectDuplicatesAndShowDialogIfNecessary(List<AmiContainerSource> amiContainerSourceList) throws AndamanSQLException {
		if(NullUtils.isCollectionEmpty(amiContainerSourceList)) {
			return;
		}

		final List<AmiContainerCache> createdAmiContainerCaches = new ArrayList<>();
		final AndamanActivity currentActivity = MainApplication.getCurrentActivity();
		try(Realm realm = Realm.getDefaultInstance()) {
			// The subset iterator reads createdAmiContainerCaches only when called, so it sees the
			// caches added by the loop below. getDuplicatedAmiContainers must therefore run after
			// that loop.
			AmiContainerMergeController.AmiContainerCacheRetrievers amiContainerCacheRetrievers = new AmiContainerMergeController.AmiContainerCacheRetrievers() {
				
				@Override
				public Iterator<? extends AmiContainerCache> getAmiContainerCachesSubset() {
					return createdAmiContainerCaches.iterator();
				}
				
				@Override
				public List<? extends AmiContainerCache> getAmiContainerCachesAll() {
					// The snapshot is copied into a list, so the duplicate check works on a fixed
					// set of caches.
					return new ArrayList<>(amiContainerCacheController.queryForAll(realm).createSnapshot());
				}
			};

			for(AmiContainerSource ehrSource: amiContainerSourceList) {
				AmiContainer ehr = ehrSource.getAmiContainer();
				String sourceId = ehrSource.getRegistrarSourceUuid();
				String patientName = "";
				// Without a cache, the patient name stays empty in the dialog title.
				AmiContainerCache ehrCache = amiContainerCacheController.getByAmiContainer(realm, ehr);
				if(ehrCache != null) {
					// we add it every time, but this is not important
					createdAmiContainerCaches.add(ehrCache);
					patientName = String.format("%s %s", ehrCache.getFirstName(), ehrCache.getLastName());
				}
				
				AndamanUser sourceAndamanUser = andamanUserController.queryForUuid(realm, sourceId);
				String sourceName = "";
				if(sourceAndamanUser != null) {
					sourceName = andamanUserController.getAndamanUserName(sourceAndamanUser);
				}
				// isFromInstitution opens its own Realm and queries the same user again.
				if(isFromInstitution(sourceId)) {
					// One merge dialog is shown for each downloaded container whose source is a
					// care facility.
					showMergeFromInstitutionDialog(currentActivity, new Bundle(), patientName, sourceName, ehr.getUuid());
				}
			}

			// patient duplicates from institution
			final ArrayList<ArrayList<String>> duplicates = new ArrayList<>(amiContainerMergeController.getDuplicatedAmiContainers(amiContainerCacheRetrievers));
			if(!duplicates.isEmpty()) {
				// show dialog if there is more than 1 ehr
				final Bundle bundle = new Bundle();
				bundle.putSerializable("amiContainerCacheDuplicates", duplicates);
				final PatientDuplicatesMergeFragment patientDuplicatesMergeFragment = PatientDuplicatesMergeFragment.newInstance(bundle);
				// Without a current activity, the duplicates fragment is not shown.
				if(currentActivity != null) {
					ViewUtils.safelyRunOnUiThread(currentActivity, new Runnable() {
						
						@Override
						public void run() {
							SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(patientDuplicatesMergeFragment);
						}
					});
				}
			}
		}
	}

	/**
	 * Opens the PatientMerge fragment with the given AmiContainer
	 * @param amiContainerUuid the AmiContainer UUID
	 * @param currentActivity the activity in which to open the fragment
	 */
	private void openPatientMerge(final String amiContainerUuid, AndamanActivity currentActivity) {
		// Nothing is opened when there is no current activity.
		if(currentActivity != null) {
			ViewUtils.safelyRunOnUiThread(currentActivity, () -> {
				final Bundle bundle = new Bundle();
				bundle.putString("PatientMergeFragment_AMICONTAINER_UUID", amiContainerUuid);
				final PatientMergeFragment patientMergeFragment = PatientMergeFragment.newInstance(bundle);
				SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(patientMergeFragment);
			});
		}
	}

	/**
	 * Get the source Ehr and checks if the AndamanUser related to it is an Institution.
	 * @param sourceId The source AndamanUser Id
	 * @return True if AndamanUser type is CareFacility, false otherwise
	 */
	private boolean isFromInstitution(String sourceId) {
		try(Realm realm = Realm.getDefaultInstance()) {
			final AndamanUser sourceAndamanUser = andamanUserController.queryForUuid(realm, sourceId);
			// Returns false for an unknown source, and for any type other than CARE_FACILITY.
			if(sourceAndamanUser != null) {
				if(RegistrarType.CARE_FACILITY.equals(sourceAndamanUser.getTypeEnum())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Show a dialog to ask the user if he wants to merge the downloaded Ehr with the Ehr (if exists) by clicking the confirm button.
	 * @param currentActivity the activity from which to start the dialog
	 * @param bundle the arguments of the dialog
	 * @param patientName the patient name
	 * @param sourceName the source AndamanUser Name
	 * @param amiContainerUuid the UUID of the downloaded AmiContainer
	 */
	private void showMergeFromInstitutionDialog(final AndamanActivity currentActivity, Bundle bundle,
			final String patientName, final String sourceName, final String amiContainerUuid) {
		bundle.putString("choiceDialogTitle", managePlaceholder(
				managePlaceholder("merge.institution.message", "{name}", patientName),
				"{institutionName}", sourceName)
				);
		bundle.putString("firstButtonTextArg", "button.confirm");
		bundle.putString("secondButtonTextArg", "button.cancel");
		final ChoiceDialog choiceDialog = ChoiceDialog.newInstance(bundle);
		choiceDialog.setListener(new ChoiceDialog.ChoiceDialogListeners() {
			// The cancel and third buttons only close the dialog. Only the confirm button opens
			// the patient merge.
			@Override
			public boolean onThirdButtonClick(ChoiceDialog dialog, String optionalData) {
				return true;
			}
			
			@Override
			public boolean onSecondButtonClick(ChoiceDialog dialog, String optionalData) {
				return true;
			}
			
			@Override
			public boolean onFirstButtonClick(ChoiceDialog dialog, String optionalData) {
				openPatientMerge(amiContainerUuid, currentActivity);
				return true;
			}
		});
		AndamanDialogFragment.show(currentActivity, choiceDialog, "mergeFromInstituteDialog", 3);
	}
	
	/**
	 * Replace strings keys by their value in a string. A string key has the following form: {key}.
	 * @param keyFromTranslations the translation key used to retrieve its value from the translations file.
	 * @param keyToBeReplaced the string key that we need to retrieve its associated value.
	 * @param keyReplacement the string key's value.
	 * @return the new string formed by replacing all the occurrences of the keyToBeReplaced string 
	 * in the translation by the keyReplacement's value.
	 */
	private String managePlaceholder(String keyFromTranslations, String keyToBeReplaced, String keyReplacement) {
		String value = translationsController.getTranslation(keyFromTranslations);
		// String.replace substitutes every occurrence of the placeholder, not only the first.
		return value.replace(keyToBeReplaced, keyReplacement);
	}
	
	/**
	 * This is a static class with explicit fields, so the transaction holds no reference to the
	 * helper instance.
	 */
	private static class DocumentRejectedInOutTransaction implements RealmTransaction {
		private final AdditionalInfoController additionalInfoController;
		private final IdentifierController identifierController;
		private final InOutEntryController inOutEntryController;
		private final String fileUuid;
		private final String sourceDeviceId;
		
		public DocumentRejectedInOutTransaction(AdditionalInfoController additionalInfoController, IdentifierController identifierController, InOutEntryController inOutEntryController,
				String fileUuid, String sourceDeviceId) {
			this.additionalInfoController = additionalInfoController;
			this.identifierController = identifierController;
			this.inOutEntryController = inOutEntryController;
			this.fileUuid = fileUuid;
			this.sourceDeviceId = sourceDeviceId;
		}
		
		@Override
		public void execute(Realm realm) throws SQLException {
			// The rejection entry records the current registrar, the rejected file UUID and the
			// device the envelope came from.
			InOutEntry inOutEntry = inOutEntryController.createManagedObject(realm, InOutEntryType.DOCUMENT_IN_REJECTED);
			String registrarId = identifierController.getCurrentRegistrarId();
			additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.ANDAMAN_USER_ID, registrarId);
			additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.FILE_ENTRY_ID, fileUuid);
			additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.DEVICE_ID, sourceDeviceId);
		}
	}
}
