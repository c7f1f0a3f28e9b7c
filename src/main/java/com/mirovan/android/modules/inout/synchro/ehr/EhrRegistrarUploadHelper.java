/*
 * Uploads record containers from this device to other registrars, following the synchro lines the
 * server returns for this device, each naming a rule, a container and a destination.
 * startSynchronization fetches the lines and groups those whose rule carries an action or
 * user-pref key by rule uuid. It then walks the lines, sending each through
 * sendAccordingToSynchroLine, and runs a rule's form submit or server action once its last grouped
 * line is sent. Each line yields either an empty envelope or a namespace envelope followed by
 * content chunks from getChunkEnvelope. Every accepted chunk is recorded as an in/out entry in a
 * Realm transaction, and progress is posted on the event bus throughout.
 */
package com.mirovan.android.modules.inout.synchro.ehr;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatedListener;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.line.PerEhrDeviceSynchroLineDTO;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.realm.Realm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import lombok.Data;
import lombok.Getter;

import org.greenrobot.eventbus.EventBus;

public class EhrRegistrarUploadHelper extends EhrUploadHelper {

	/**
	 * All injected fields are filled by appComponent.inject in the constructor, so they are still
	 * null while the superclass constructor runs.
	 */
	@Inject
	protected EhrRegistrarEnvelopeBuilder ehrRegistrarEnvelopeBuilder;

	@Inject
	protected EventBus eventBus;

	@Inject
	protected AmiContainerCacheController amiContainerCacheController;

	@Inject
	protected AmiContainerController amiContainerController;
	@Inject
	protected AndamanUserController andamanUserController;
	@Inject
	protected PreferenceController preferenceController;
	@Inject
	protected RegistrarController registrarController;
	@Inject
	protected RuleController ruleController;
	@Inject
	protected TranslationsController translationsController;
	@Inject
	protected UserPrefController userPrefController;

	/**
	 * Injection must come after super(...), because the superclass constructor has to finish
	 * before this instance can be handed to the component.
	 */
	public EhrRegistrarUploadHelper(SynchroType synchroType, String curDeviceUuid, InOutEntryCreatedListener createdListener) {
		super(synchroType, curDeviceUuid, createdListener);

		AppComponentList appComponent = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();

		appComponent.inject(this);
	}

	/**
	 * Order matters: the lines are first grouped by rule, then sent one by one on a single Realm
	 * instance that the try block closes at the end. A SynchroException thrown while sending one
	 * line leaves this method and skips all remaining lines.
	 */
	public void startSynchronization(final boolean fullSynchro) throws AndamanException, NetworkException, SQLException, InconsistentDataException, IOException {
		boolean rulesActivated = preferenceController.getBoolean("rules_activated", Preferences.RULES_ACTIVATED_DEFAULT);
		
		// Reset progress
		eventBus.post(new InOutProgressEvent(synchroType, null, null, 0f));

		if (!rulesActivated) {
            logger.logDebug("====== A7 inter registrar upload synchro will not happen because rules are not activated ======",
                    getClass());
            return;
        }

        logger.logDebug(String.format("====== A7 inter registrar upload synchro starts at %s ======", DateUtils.isoFormatDate(new Date())),
                getClass());

		// getSynchroLines returns null when the device uuid is missing; both loops and the line
		// count go through the NullUtils helpers instead of touching the list directly.
		List<PerEhrDeviceSynchroLineDTO> lines = getSynchroLines(fullSynchro);
		int synchroLinesCount = NullUtils.safeGetSize(lines);

		// Keyed by rule uuid. Each value collects the lines that share one rule, so that rule's
		// submit or action fires once, after its last line, not once per line.
		Map<String, ActionRuleLines> actionRuleLineMap = new HashMap<>();

        try (Realm realm = Realm.getDefaultInstance()) {
            for (PerEhrDeviceSynchroLineDTO line : NullUtils.safeLoop(lines)) {
                Rule rule = ruleController.queryForUuid(realm, line.getRuleId());
                boolean canManage = canManage(rule);
                if (canManage) {
                    String ruleAction = rule.getActionOnSync();
                    String ruleUserPref = rule.getUserPrefKey();
                    // Rules with neither an action nor a user-pref key need no follow-up and are
                    // never grouped.
                    if (ruleAction != null || ruleUserPref != null) {
                        String ruleUuid = rule.getUuid();

                        ActionRuleLines actionRuleLines = actionRuleLineMap.get(ruleUuid);
                        if (actionRuleLines == null) {
                            actionRuleLines = new ActionRuleLines(ruleAction, ruleUserPref);
                            actionRuleLineMap.put(ruleUuid, actionRuleLines);
                        }

                        actionRuleLines.getSynchroLines().add(line);
                    }
                }
            }

			// index goes up only for lines that reach the message below, so skipped lines hold the
			// progress fraction still. Example with 4 lines where only the first is managed:
			// progress posts 0/4, then the message reads "1/4", and the later lines post 1/4
			// again.
			int index = 0;
            for (PerEhrDeviceSynchroLineDTO line : NullUtils.safeLoop(lines)) {
                Rule rule = ruleController.queryForUuid(realm, line.getRuleId());
                eventBus.post(new InOutProgressEvent(synchroType, null, null, ((float) index) / synchroLinesCount));
                if (canManage(rule)) {
                    AmiContainer amiContainer = getAmiContainerForSynchroLine(line);
                    // A line whose container cannot be resolved stays in its rule's group, so that
                    // group never empties and its submit or action does not run during this pass.
                    if (amiContainer == null) {
                        continue;
                    }

                    String creatorId = line.getDestinationId();
                    String registrarId = line.getDestinationRegistrarId();
                    String andamanUserName = andamanUserController.getAndamanUserNameFromCreatorsId(realm, creatorId, registrarId);
                    AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);

                    // Yields e.g. "<translation> [Doe John] (3/10) to [user]"; last and first
                    // names come out as "null" when the container has no cache.
                    String message = String.format("%s [%s %s] (%s/%s) to [%s]", translationsController.getTranslation("sync.ehr.upload.about"),
                            amiContainerCache == null ? null : amiContainerCache.getLastName(),
                            amiContainerCache == null ? null : amiContainerCache.getFirstName(),
                            ++index, synchroLinesCount, andamanUserName);

                    eventBus.post(new InOutProgressEvent(synchroType, message, null, null));
                    sendAccordingToSynchroLine(realm, line, amiContainer, rule);

                    String ruleUuid = rule.getUuid();
                    ActionRuleLines actionRuleLines = actionRuleLineMap.get(ruleUuid);
                    if (actionRuleLines != null) {
                        List<PerEhrDeviceSynchroLineDTO> synchroLines = actionRuleLines.getSynchroLines();
                        // List.remove(Object) finds the line because the very same DTO object was
                        // added to the group in the first pass.
                        synchroLines.remove(line);

                        // An empty list means this was the rule's last line, so its follow-up runs
                        // now.
                        if (synchroLines.isEmpty()) {
                            if (actionRuleLines.getRuleUserPref() != null) {
                                UserPref userPref = userPrefController.getUserPref(realm, UserPrefType.SUBMIT, rule.getUserPrefKey());
                                Registrar registrar = registrarController.getCurrentRegistrar(realm);
                                // The form is submitted only for a user pref that is still valid
                                // and was created by the current registrar.
                                if (registrar != null && userPref != null && !userPref.isInvalidated() && userPref.getCreatorId().equals(registrar.getUuid())) {
                                    andamanContextService.submitForm(ruleUuid);
                                }
                            }
                            if (actionRuleLines.getRuleAction() != null) {
                                ruleController.sendActionToServer(rule);
                            }

                            actionRuleLineMap.remove(ruleUuid);
                        }
                    }
                }
            }
        }

        logger.logDebug(String.format("====== A7 inter registrar upload synchro ends at %s ======", DateUtils.isoFormatDate(new Date())),
                getClass());
	}

	/**
	 * Accepts only non-null, valid, active rules whose content filter is ALL, ID_ALONE, ID_GROUP
	 * or SINGLE_AMIBASE_ID. Any other filter type, including null, gives false.
	 */
	private boolean canManage(Rule rule) {
		boolean canManage = false;

		if (rule != null && !rule.isInvalidated() && rule.isActive()) {
			RuleSelectionType contentFilterTypeEnum = rule.getContentFilterTypeEnum();
			if (RuleSelectionType.ALL.equals(contentFilterTypeEnum)
					|| RuleSelectionType.ID_ALONE.equals(contentFilterTypeEnum)
					|| RuleSelectionType.ID_GROUP.equals(contentFilterTypeEnum)
					|| RuleSelectionType.SINGLE_AMIBASE_ID.equals(contentFilterTypeEnum)) {
				canManage = true;
			}
		}

		return canManage;
	}

	/**
	 * The server is asked only when the device uuid is non-empty. Otherwise a warning is logged
	 * and null is returned, which the log line reports as 0 lines.
	 */
	private List<PerEhrDeviceSynchroLineDTO> getSynchroLines(boolean fullSynchro) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        List<PerEhrDeviceSynchroLineDTO> result = null;

        logger.logDebug("=== Getting synchro lines for device of uuid " + curDeviceUuid + " ===", getClass());

        if (curDeviceUuid != null && !curDeviceUuid.isEmpty()) {
            result = andamanEhrService.getRegistrarSynchroLines(curDeviceUuid, fullSynchro);
        } else {
            logger.logWarning(new IllegalFlowException("=== Cannot get registrar synchro lines from server because curDeviceUuid is null or empty === (" + curDeviceUuid + ")"),
                    getClass());
        }

        logger.logDebug(String.format(Locale.US, "=== %d registrar synchro line(s) retrieved from server ===", result == null ? 0 : result.size()), getClass());

		return result;
	}

	/**
	 * Chooses between no upload, an empty envelope, and a namespace envelope plus content chunks.
	 * Only the chunk loop throws on a non-2xx status; a failed namespace send returns silently.
	 */
	private void sendAccordingToSynchroLine(Realm realm, PerEhrDeviceSynchroLineDTO synchroLine, AmiContainer amiContainer, Rule rule) throws InconsistentDataException, AndamanException, NetworkException, IOException, SQLException {
		if (rule == null) {
			throw new InconsistentDataException("The rule cannot be null");
		}

		Date lastUploadDate = synchroLine.getLastUploadDate();
		Date creationDate = new Date();

		// Without a cache entry nothing is sent at all, not even an empty envelope.
		AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);
		if (amiContainerCache == null) {
			return;
		}
		// If patient is archived: send empty envelope and stop task
		if (amiContainerCache.isArchived()) {
			sendEmptyEnvelope(amiContainer, synchroLine);
			return;
		}

		// A null last upload date skips the freshness check and goes straight to the record query.
		if (lastUploadDate != null) {
			Date amiContainerLastDate = timedTrackedEntityController.getLastDate(amiContainer);
			// If lastUploadDate > amiContainerLastDate (nothing was updated since) => send empty envelope
			if (lastUploadDate.after(amiContainerLastDate)) {
				sendEmptyEnvelope(amiContainer, creationDate, synchroLine, true);
				return;
			}
		}

		// find AMIs to send
		List<? extends AMI> amis = amiBaseController.getAmiBasesCreatedOrUpdatedOrReceivedSince(lastUploadDate, amiContainer, rule);

		if (amiContainerCache.isArchived()) {
			sendEmptyEnvelope(amiContainer, synchroLine);
			return;
		}

		// No changed records still sends an empty envelope, with the same arguments as the
		// "nothing updated since" case.
		if (amis.isEmpty()) {
			sendEmptyEnvelope(amiContainer, creationDate, synchroLine, true);
			return;
		}

		// The namespace envelope goes first and carries the line's last upload date as its
		// creation date. Only 200 or 204 lets the content chunks follow.
		DevicesSyncContentDTO namespaceEnvelope = getNamespaceEnvelope(amiContainer, synchroLine.getLastUploadDate(), synchroLine);
		if (namespaceEnvelope != null) {
			HttpStatus status = andamanEhrService.distributeMedicalRecordsForDevices(namespaceEnvelope);
			if (status != HttpStatus.OK && status != HttpStatus.NO_CONTENT) {
				return;
			}
		}
		else {
			sendEmptyEnvelope(amiContainer, synchroLine);
			return;
		}

        // A mutable copy is needed because getChunkEnvelope removes each chunk from this list
        // until it is empty.
        List<AMI> amisToSend = new ArrayList<>();
		amisToSend.addAll(amis);
		Collections.sort(amisToSend, amiComparator); // Sort list by ascending
		Map<String, String> fileMap = new HashMap<>();
		List<AMI> amisSent = new ArrayList<>();
		// Null on the first call means no chunk produced any DTO, so an empty envelope is sent
		// instead, with false as its flag.
		DevicesSyncContentDTO chunkEnvelope = getChunkEnvelope(amisToSend, fileMap, amiContainer, rule, synchroLine, amisSent);
		if (chunkEnvelope == null) {
			sendEmptyEnvelope(amiContainer, creationDate, synchroLine, false);
			return;
		}

		// The update expression builds the next chunk from what is left in amisToSend. The loop
		// ends when getChunkEnvelope returns null because the list is used up.
		for (; chunkEnvelope != null; chunkEnvelope = getChunkEnvelope(amisToSend, fileMap, amiContainer, rule, synchroLine, amisSent)) {
			// send envelope
			HttpStatus status = andamanEhrService.distributeMedicalRecordsForDevices(chunkEnvelope);

			if (status == HttpStatus.OK || status == HttpStatus.NO_CONTENT) { // status 200 or 204
				// After sending the chunkEnvelope, we create a corresponding inOutEntry & we update amis
				if (!amisSent.isEmpty()) {
					// The entry records the rule's destination id, not the line's destination id
					// used to build the envelope.
					InOutEntryCreator inOutEntryCreator = new InOutEntryCreator(this, amisSent, rule.getDestinationId(), amiContainer.getUuid());
					RealmUtils.executeTransaction(realm, inOutEntryCreator);
					String createdInOutEntryKey = inOutEntryCreator.getCreatedInOutEntryKey();
					// The listener gets the key that the transaction stored on the creator; it is
					// read only after executeTransaction returns.
					createdListener.onCreated(createdInOutEntryKey);
					updateAmisSent(amisSent);
				}
			}
			else if (status == HttpStatus.REQUEST_TIMEOUT) {
				// The timeout counters use the keys of the map handed to this chunk's builder, and
				// the exception then ends the whole synchronization.
				increaseTimeoutCounters(fileMap.keySet());
				throw new SynchroException("error during synchr, status " + status.toString(), true);
			}
			else { // other error
				throw new SynchroException("error during synchr, status " + status.toString(), true);
			}

			// Prepare for next iteration
			fileMap = new HashMap<>();
			amisSent = new ArrayList<>();
		}
	}

	/**
	 * Returns null once getChunkAmis yields nothing. A chunk whose conversion produces no DTO is
	 * skipped by recursing into the next chunk, so several empty chunks in a row nest that many
	 * calls deep.
	 */
	private DevicesSyncContentDTO getChunkEnvelope(List<AMI> amis, Map<String, String> fileMap, AmiContainer amiContainer, Rule rule, PerEhrDeviceSynchroLineDTO synchroLine, List<AMI> amisSent) throws IOException, AndamanException {
		List<AMI> limitedAmis = getChunkAmis(amis);

		if (limitedAmis.isEmpty()) {
			return null;
		}

		DevicesSyncContentDTO res = null;

		String destinationId = synchroLine.getDestinationId();
		// Removing the chunk before converting it guarantees progress: each call shrinks amis,
		// even when the chunk's DTOs come out empty.
		amis.removeAll(limitedAmis);
		AmiContainerFlattenerController.Result result = amiContainerFlattenerController.convertAndRemoveAmisToA7Item(AmiContainerFlattenerController.Args.builder().destinationId(destinationId).destinationIsRegistrar(true).fileMap(fileMap).iterable(limitedAmis).rule(rule).synchroType(synchroType).build());
		// result contains dtos, filtered amis and map filenames
		List<? extends A7ItemDTO> dtos = result.getDtos();
		// Reassigning the parameter changes only the local reference: the recursive call and
		// getEnvelope see the returned map, while the caller keeps its own map object.
		fileMap = result.getFileMap();
		// Filtered records pile up in the caller's list across recursive calls, so skipped chunks
		// count as sent together with the next real one.
		amisSent.addAll(result.getFiltered());

		// if there are no dtos, then use getChunkEnvelope recursively => take the next chunk of amis
		if (dtos.isEmpty()) {
			res = getChunkEnvelope(amis, fileMap, amiContainer, rule, synchroLine, amisSent);
		}
		else {
			// sort dtos by ascending date
			Collections.sort(dtos, (first, second) -> ComparatorUtils.normResult(a7ItemDTOController.compare(first, second), true));
			// After the sort, the envelope date is taken from the first DTO, then adjusted against
			// the records still waiting in amis.
			Date lastDate = a7ItemDTOController.getLastDate(dtos.get(0));
			res = getEnvelope(amiContainer, dtos, fileMap, lastDate, destinationId, synchroLine);
			adjustEnvelopeDate(amis, res);
		}

		return res;
	}

	private DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer amiContainer, PerEhrDeviceSynchroLineDTO synchroLine) throws JsonProcessingException, AndamanSQLException, AndamanOutOfMemoryException {
		return ehrRegistrarEnvelopeBuilder.getNamespaceEnvelope(amiContainer, synchroLine);
	}

	@Override
	protected DevicesSyncContentDTO getNamespaceEnvelope(AmiContainer amiContainer, Date lastSynchroDate, PerEhrDeviceSynchroLineDTO synchroLine) throws JsonProcessingException, AndamanSQLException, AndamanOutOfMemoryException {
		// This call resolves to the private two-argument overload, which delegates to the envelope
		// builder.
		DevicesSyncContentDTO res = getNamespaceEnvelope(amiContainer, synchroLine);

		if (res != null) {
			// The date passed in comes from the line's last upload date and may be null.
			res.setCreationDate(lastSynchroDate);
		}

		return res;
	}

	@Override
	public DevicesSyncContentDTO getEnvelope(AmiContainer amiContainer, List<? extends A7ItemDTO> dtos, Map<String, String> fileMap, Date lastSynchroDate, String destinationId, PerEhrDeviceSynchroLineDTO synchroLine) throws JsonProcessingException, AndamanOutOfMemoryException {
		return ehrRegistrarEnvelopeBuilder.getEnvelope(amiContainer, dtos, fileMap, lastSynchroDate, destinationId, synchroLine);
	}

	/**
	 * Returns null when the line, its container id, or the resolved container is missing.
	 */
	private AmiContainer getAmiContainerForSynchroLine(PerEhrDeviceSynchroLineDTO synchroLine) {
		if (synchroLine != null && synchroLine.getAmiContainerId() != null) {
			AmiContainer amiContainer = amiContainerController.resolveById(synchroLine.getAmiContainerId());

			if (amiContainer != null) {
				return amiContainer;
			}
		}

		return null;
	}

	/**
	 * Run through RealmUtils.executeTransaction, which calls executeCreate with the Realm. It
	 * creates the entry for the sent records, attaches the destination id and container uuid, and
	 * keeps the new entry's key for the caller to read afterwards.
	 */
	private static class InOutEntryCreator extends InOutEntryCreatorBase implements RealmTransaction {
		@Getter
		private String createdInOutEntryKey;
		private final EhrUploadHelper registrarUploadHelper;
		private final List<AMI> amisSent;
		private final String destinationId;
		private final String amiContainerUuid;

        public InOutEntryCreator(EhrUploadHelper registrarUploadHelper, List<AMI> amisSent, String destinationId, String amiContainerUuid) {
			super(registrarUploadHelper.getSynchroType());
			this.registrarUploadHelper = registrarUploadHelper;
			this.amisSent = amisSent;
			this.destinationId = destinationId;
			this.amiContainerUuid = amiContainerUuid;
		}

		@Override
		public void executeCreate(Realm realm) throws android.database.SQLException {
			InOutEntry inOutEntry = registrarUploadHelper.newInOutEntry(realm, amisSent);
			additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.ANDAMAN_USER_ID, destinationId);
			additionalInfoController.addAdditionalInfoToInOutEntry(realm, inOutEntry, AdditionalInfoKey.AMI_CONTAINER_ID, amiContainerUuid);
			// Stays null unless executeCreate reached this line.
			createdInOutEntryKey = inOutEntry.getPrimaryKey();
		}
	}

    @Data
    private static final class ActionRuleLines {

        private final String ruleAction;
        private final String ruleUserPref;
        /**
         * Holds the rule's lines not yet sent; the second pass removes each line after sending it.
         */
        private final List<PerEhrDeviceSynchroLineDTO> synchroLines = new ArrayList<>();

        public ActionRuleLines(String ruleAction, String ruleUserPref) {
            this.ruleAction = ruleAction;
            this.ruleUserPref = ruleUserPref;
        }

    }
}
