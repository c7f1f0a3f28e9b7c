/*
 * Stores, queries and syncs sharing rules held in Realm. Queries about a patient record first
 * expand its container uuid into the values of its mapping entries, then match rules whose
 * medicalContentId is in that list. The matched rules are split into rules to and from the current
 * registrar for detail views. hasSharebackChanged decides which of a pair of rules must change,
 * and saveShareback applies those changes through the same flag setters used elsewhere. Sync pulls
 * server rules into one Realm transaction and pushes rules changed since a date. Methods that set
 * fields on managed rules or call copyToRealm need an open Realm write transaction, as Realm
 * requires.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.RuleImpl;
import com.mirovan.android.library.datamodel.classes.serialized.RuleSerializable;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.enums.RuleVisibility;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerMappingEntry;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.mapper.RuleMapper;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.rule.RuleDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleReadDTO;
import com.mirovan.server.api.dto.mobile.rule.RuleUpdateDTO;
import com.mirovan.server.api.dto.mobile.rule.RulesReadDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

/**
 * Singleton, so the only state shared across calls is the injected collaborators and the two dummy
 * constants.
 */
@Singleton
public class RuleController extends RegistrarSettingController<Rule> {

    /**
     * Serves as primary key, uuid, creator id and device id of every dummy rule, and queryForUuid
     * returns a dummy whenever asked for this uuid.
     */
    private static final String DUMMY_RULE_IDS = "0";
    /**
     * Set once when the class loads, so every dummy rule carries the same creation date.
     */
    private static final Date DUMMY_RULE_DATE = new Date();

    @Inject protected com.mirovan.android.datamodel.controllers.AmiContainerController amiContainerController;
    @Inject protected AmiContainerMappingEntryController amiContainerMappingEntryController;
    @Inject protected AmiContainerCacheController amiContainerCacheController;
    @Inject protected EhrContentController ehrContentController;
    /**
     * Lazy providers are resolved on first get(), and every use below goes through get().
     */
    @Inject protected Lazy<NotificationController> notificationController;
    @Inject protected Lazy<AndamanUserController> andamanUserController;
    @Inject protected RuleMapper ruleMapper;
    @Inject protected AndamanContextService andamanContextService;
    @Inject protected TimedTrackedEntityController timedTrackedEntityController;
    @Inject protected IdentifierController identifierController;

    @Inject protected Lazy<AndamanEhrService> andamanEhrService;

    /**
     * The logger goes to the superclass, and its logger field is what the error and debug calls
     * below use.
     */
    @Inject protected RuleController(Logger logger) {
        super(logger);
    }

    @Override
    public RealmQuery<? extends Rule> queryFor(Realm realm) {
        // Every query in this class starts here, so results are always RuleImpl rows, which makes
        // the RealmResults<RuleImpl> casts below hold.
        return realm.where(RuleImpl.class);
    }

    /**
     * The dummy uuid never reaches Realm; any other uuid gives the first stored match or null.
     */
    public Rule queryForUuid(Realm realm, String uuid) {
        if(DUMMY_RULE_IDS.equals(uuid))
            return createDummyRule();
        return queryFor(realm).equalTo("uuid", uuid).findFirst();
    }

    /**
     * copyFromRealm gives a detached copy that stays readable after this Realm instance closes; a
     * dummy or null result is not a RuleImpl and is returned unchanged.
     */
    public Rule queryForUuidSnapshot(Realm realm, String uuid) {
        Rule rule = queryForUuid(realm, uuid);
        if(rule instanceof RuleImpl)
            return realm.copyFromRealm((RuleImpl) rule);
        return rule;
    }

    /**
     * Dummy rules are returned as they are; any other rule is mapped to its serializable form.
     */
    public Rule serializableSnapshot(Rule rule) {
        if(isDummyRule(rule))
            return rule;
        return ruleMapper.ruleToSerializable(rule);
    }

    /**
     * Only rules without an invalidationDate are returned, as a live result set.
     */
    public RealmResults<? extends Rule> findByDestinationId(Realm realm, String destId) {
        return queryFor(realm).equalTo("destinationId", destId).and().isNull("invalidationDate").findAll();
    }

    @Value
    @Builder(toBuilder = true)
    public static class CotUserDetailsRules {
        String andamanUserId;
        String registrarUuid;
        RealmResults<RuleImpl> allRules;
        @NonNull List<? extends Rule> rulesFromMe;
        @NonNull List<? extends Rule> rulesToMe;
        @NonNull List<? extends Rule> deletedRulesToMe;
    }

    /**
     * Keeps visible, non-invalidated rules that either go to the given user or were created by
     * that user for the current registrar. With user U and registrar R, a rule to U and a rule
     * from U to R both match. The grouped result is then completed with the user id and the live
     * set.
     */
    public CotUserDetailsRules findForAndamanUser(Realm realm, String andamanUserId) {
        String registrarId = identifierController.getCurrentRegistrarId();
        RealmResults<? extends Rule> allRules = queryFor(realm)
                .isNull("invalidationDate").and()
                .equalTo("ruleVisibility", PrimaryIdentifiedEntity.EnumConverter.convertToString(RuleVisibility.VISIBLE)).and()
                .beginGroup()
                .equalTo("destinationId", andamanUserId).or().beginGroup()
                    .equalTo("creatorId", andamanUserId).and()
                    .equalTo("destinationId", registrarId)
                .endGroup()
                .endGroup()
                .sort("primaryKey")
                .findAll();
        return sortForAndamanUser(allRules, true).toBuilder()
                .andamanUserId(andamanUserId)
                .allRules((RealmResults<RuleImpl>) allRules)
                .build();
    }

    /**
     * Same grouping for a patient record: rules are matched through the record's mapping values,
     * and deleted rules are not split out.
     */
    public CotUserDetailsRules findForEhr(Realm realm, String ehrUuid) {
        String[] patientMappings = getAllUuidsForAmiContainer(realm, ehrUuid);
        // An empty mapping list skips the in() query and gives an empty collection.
        RealmResults<? extends Rule> allRules = patientMappings.length != 0
                ? queryFor(realm).in("medicalContentId", patientMappings).and()
                  .isNull("invalidationDate").and()
                  .equalTo("ruleVisibility", PrimaryIdentifiedEntity.EnumConverter.convertToString(RuleVisibility.VISIBLE))
                  .sort("primaryKey")
                  .findAll()
                : emptyCollection(realm);
        return sortForAndamanUser(allRules, false).toBuilder()
                .andamanUserId(null)
                .allRules((RealmResults<RuleImpl>) allRules)
                .build();
    }

    /**
     * Splits the rules into those sent to the current registrar and all others, taking snapshots
     * so later writes do not reshuffle the lists. With showDeleteRules, a rule to the registrar
     * whose medical content no longer resolves goes to deletedRulesToMe only if it has a fallback
     * name, and is dropped otherwise. Callers fill andamanUserId and allRules through toBuilder.
     */
    public CotUserDetailsRules sortForAndamanUser(RealmResults<? extends Rule> allRules, boolean showDeleteRules) {
        String registrarUuid = identifierController.getCurrentRegistrarId();
        List<? extends Rule> rulesFromMe = allRules.where().notEqualTo("destinationId", registrarUuid).findAll().createSnapshot();
        List<? extends Rule> rawRulesToMe = allRules.where().equalTo("destinationId", registrarUuid).findAll().createSnapshot();
        List<Rule> rulesToMe = new ArrayList<>();
        List<Rule> deletedRulesToMe = new ArrayList<>();
        if(showDeleteRules) {
            for (Rule rule : rawRulesToMe) {
                if(isRuleDeletedData(rule)) {
                    if (rule.getFallbackName() != null)
                        deletedRulesToMe.add(rule);
                } else
                    rulesToMe.add(rule);
            }
        } else
            rulesToMe.addAll(rawRulesToMe);

        return CotUserDetailsRules.builder()
                .andamanUserId(null)
                .registrarUuid(registrarUuid)
                .allRules(null)
                .rulesToMe(rulesToMe)
                .rulesFromMe(rulesFromMe)
                .deletedRulesToMe(deletedRulesToMe)
                .build();
    }

    /**
     * currentRegistrarId must not be null; a null destination on the rule simply yields false.
     */
    public boolean isRuleToMe(Rule rule, String currentRegistrarId) {
        return currentRegistrarId.equals(rule.getDestinationId());
    }

    /**
     * A rule counts as deleted data when its medical content id no longer resolves to a container.
     */
    public boolean isRuleDeletedData(Rule rule) {
        return amiContainerController.resolveById(rule.getMedicalContentId()) == null;
    }

    // === For the EHR ===

    private String[] getAllUuidsForAmiContainer(Realm realm, String uuid) {
        AmiContainer container = amiContainerMappingEntryController.getLocalAmiContainer(realm, uuid);
        List<? extends AmiContainerMappingEntry> mappingEntries = amiContainerMappingEntryController.getMappingEntries(realm, container)
                .createSnapshot();
        String[] idsOnly = new String[mappingEntries.size()];
        for(int index = 0 ; index < idsOnly.length ; ++index)
            idsOnly[index] = mappingEntries.get(index).getValue();
        return idsOnly;
    }

    /**
     * Rules for the record that are not invalidated and are not sent to the current registrar, so
     * they are rules from this side; no mappings gives an empty collection.
     */
    public RealmResults<? extends Rule> findByMedicalContentId(Realm realm, String uuid) {
        String[] patientMappings = getAllUuidsForAmiContainer(realm, uuid);
        if(patientMappings.length == 0)
            return emptyCollection(realm);
        // The registrar id passes through NullUtils.safeString before it is used in notEqualTo.
        String currentRegistrarUuid = NullUtils.safeString(identifierController.getCurrentRegistrarId());
        return queryFor(realm).in("medicalContentId", patientMappings).and()
                .isNull("invalidationDate").and()
                .notEqualTo("destinationId", currentRegistrarUuid).findAll();
    }

    /**
     * Query form of the edit rule: no user preference key and a filter type other than
     * SINGLE_AMIBASE_ID.
     */
    private <T extends Rule> RealmQuery<T> getCanEditQuery(RealmQuery<T> query) {
        return query.isNull("userPrefKey").and()
                .notEqualTo("contentFilterType", PrimaryIdentifiedEntity.EnumConverter.convertToString(RuleSelectionType.SINGLE_AMIBASE_ID));
    }

    /**
     * Stricter than getCanEditQuery, since a rule with a pending actionOnSync also cannot be
     * edited; null gives false.
     */
    public boolean canEdit(Rule rule) {
        return rule != null
                && rule.getUserPrefKey() == null
                && rule.getActionOnSync() == null
                && !RuleSelectionType.SINGLE_AMIBASE_ID.equals(rule.getContentFilterTypeEnum());
    }

    /**
     * First editable, non-invalidated rule from the record to the destination, or null when the
     * record has no mappings or nothing matches.
     */
    public Rule findByDestinationIdAndMedicalContentIdAndNoUserPref(Realm realm, String destId, String medicalContentId) {
        String[] patientMappings = getAllUuidsForAmiContainer(realm, medicalContentId);
        if(patientMappings.length == 0)
            return null;
        return getCanEditQuery(queryFor(realm)).and()
                .equalTo("destinationId", destId).and()
                .in("medicalContentId", patientMappings).and()
                .isNull("invalidationDate")
                .findFirst();
    }

    public long countActiveByDestinationId(Realm realm, String destinationId) {
        return queryFor(realm).equalTo("destinationId", destinationId)
                .and().equalTo("active", true)
                .and().isNull("invalidationDate").count();
    }

    public long countByDestinationId(Realm realm, String destinationId) {
        return queryFor(realm).equalTo("destinationId", destinationId)
                .and().isNull("invalidationDate").count();
    }

    /**
     * Counts distinct destinations, not rules: two active rules to the same destination for one
     * record count as 1.
     */
    public long countActiveByMedicalContentId(Realm realm, String medicalContentId) {
        return findByMedicalContentId(realm, medicalContentId)
                .where().equalTo("active", true)
                .distinct("destinationId").count();
    }

    public long countByMedicalContentId(Realm realm, String medicalContentId) {
        return findByMedicalContentId(realm, medicalContentId)
                .where().distinct("destinationId").count();
    }

    /**
     * Returns false and writes nothing for a null rule or one already in the requested state;
     * otherwise the change is recorded through modifySetting with the current time, and true lets
     * callers tell whether anything changed.
     */
    public boolean setRuleEnabled(Rule rule, boolean activate) {
        if(rule == null || rule.isActive() == activate)
            return false;
        rule.setActive(activate);
        modifySetting(rule, new Date(), identifierController);
        return true;
    }

    /**
     * Same no-op and return rule as setRuleEnabled, for the accepted flag.
     */
    public boolean updateAcceptedByDestination(Rule rule, boolean acceptedByDestination) {
        if(rule == null || rule.isAcceptedByDestination() == acceptedByDestination)
            return false;
        rule.setAcceptedByDestination(acceptedByDestination);
        modifySetting(rule, new Date(), identifierController);
        return true;
    }

    /**
     * Invalidation is stamped with the given date, so callers can give several rules one shared
     * timestamp.
     */
    public boolean invalidate(Rule rule, Date date) {
        if(rule == null)
            return false;
        invalidateSetting(rule, date, identifierController);
        return true;
    }

    /**
     * markUserPref only forces the rule active; it does not set a user preference key. An
     * invalidated rule is revived by clearing its invalidator before the change is recorded.
     */
    public void modifyContentFilter(Rule rule, RuleSelectionType ruleSelectionType, String ehrContentIds, boolean markUserPref) {
        if(rule == null)
            return;
        rule.setContentFilterTypeEnum(ruleSelectionType);
        rule.setContentFilterId(ehrContentIds);
        if(markUserPref)
            rule.setActive(true);
        if(rule.isInvalidated())
            rule.setInvalidator(null, null);
        modifySetting(rule, new Date(), identifierController);
    }

    /**
     * Rules get notify=true when a new visible destination rule arrives in addRuleFromServer.
     */
    private RealmResults<? extends Rule> getRulesToBeNotified(Realm realm) {
        return queryFor(realm).equalTo("notify", true).findAll();
    }

    public void createShareBackNotifications(Realm realm) {
        // A snapshot is needed because setNotify(false) removes rules from the live notify=true
        // results while the loop runs.
        List<? extends Rule> rules = getRulesToBeNotified(realm).createSnapshot();
        for (Rule rule : rules) {
            AndamanUser user = andamanUserController.get().queryForUuid(realm, rule.getCreatorId());
            AmiContainer container = amiContainerController.resolveById(rule.getMedicalContentId());
            AmiContainerCache cache = amiContainerCacheController.getByAmiContainer(realm, container);
            // If the creator or the container cache is missing, notify stays true, so the rule is
            // tried again on the next call.
            if (user != null && cache != null) {
                notificationController.get().notifyShareBack(realm, rule, andamanUserController.get().getAndamanUserName(user),
                        amiContainerCacheController.getPatientName(realm, cache), container.getUuid());
                rule.setNotify(false);
            }
        }
    }

    /**
     * Looks for a rule to the given user for any of the record's mapping values with no user
     * preference key, excluding one fixed invalidator id. Invalidated rules can match, and
     * hasSharebackChanged accounts for that.
     */
    public Rule getSharebackRuleOf(Realm realm, String medicalUuid, String andamanUserUuid) {
        String[] patientMappings = getAllUuidsForAmiContainer(realm, medicalUuid);
        if(patientMappings.length == 0)
            return null;
        return queryFor(realm).equalTo("destinationId", andamanUserUuid).and()
                .in("medicalContentId", patientMappings).and()
                .isNull("userPrefKey").and()
                .notEqualTo("invalidatorId", "00000000-0000-0000-0000-000000000001").findFirst();
    }


    //========== Shareback ===========

    @Value
    @Builder(toBuilder = true)
    @AllArgsConstructor
    public static class SharebackChange {
        boolean ruleToMeChanged;
        boolean ruleFromMeChanged;
        String ruleToMeUuid;
        String ruleFromMeUuid;

        public boolean hasAnyChange() {
            return ruleToMeChanged || ruleFromMeChanged;
        }
    }

    /**
     * Invalidated rule to me: it changes if the stored or the requested accepted flag is true, so
     * invalidated with false and requested false is no change, while requested true is a change.
     * Otherwise it changes when the flags differ. The rule from me is compared the same way using
     * its active flag. A null rule to me means nothing changes.
     */
    public SharebackChange hasSharebackChanged(Realm realm, Rule ruleToMe, String ruleUuid,
                                               boolean acceptedByDestination, boolean sharebackEnabled) {
        if(ruleToMe == null)
            return new SharebackChange(false, false, null, null);
        boolean ruleToMeChanged = ruleToMe.isInvalidated()
                ? ruleToMe.isAcceptedByDestination() || acceptedByDestination
                : ruleToMe.isAcceptedByDestination() != acceptedByDestination;
        // Without an existing shareback rule, enabling it counts as a change
        boolean ruleFromMeChanged = sharebackEnabled;
        // ruleUuid is used as the destination user of the shareback rule.
        Rule ruleFromMe = getSharebackRuleOf(realm, ruleToMe.getMedicalContentId(), ruleUuid);
        if(ruleFromMe != null) {
            ruleFromMeChanged = ruleFromMe.isInvalidated()
                    ? ruleFromMe.isActive() || sharebackEnabled
                    : ruleFromMe.isActive() != sharebackEnabled;
        }
        return new SharebackChange(ruleToMeChanged, ruleFromMeChanged,
                ruleToMe.getUuid(),
                ruleFromMe != null ? ruleFromMe.getUuid() : null);
    }

    public SharebackChange saveShareback(Realm realm, Rule ruleToMe, String ruleUuid, String destinationId, String ruleName,
                                         boolean acceptedByDestination, boolean sharebackEnabled) {
        // Re-reads the managed rule by uuid, so a detached snapshot can be passed in and the
        // writes land on the stored row.
        Rule managedRuleToMe = queryForUuid(realm, ruleToMe.getUuid());
        SharebackChange sharebackChange = hasSharebackChanged(realm, managedRuleToMe, ruleUuid, acceptedByDestination, sharebackEnabled);
        if(!sharebackChange.hasAnyChange())
            return sharebackChange;
        if(sharebackChange.isRuleToMeChanged())
            updateAcceptedByDestination(managedRuleToMe, acceptedByDestination);
        if(sharebackChange.isRuleFromMeChanged()) {
            Rule managedRuleFromMe = getSharebackRuleOf(realm, managedRuleToMe.getMedicalContentId(), ruleUuid);
            // A new shareback rule shares all content, has ruleUuid as destination and the
            // destinationId argument as medical content id, and is active only if
            // sharebackEnabled.
            if(managedRuleFromMe == null)
                managedRuleFromMe = realm.copyToRealm(createRuleInternal(ruleUuid, ruleName,
                        null, true, sharebackEnabled, destinationId));
            else {
                // The invalidator is cleared even when setRuleEnabled finds nothing to change,
                // which revives an invalidated shareback rule.
                setRuleEnabled(managedRuleFromMe, sharebackEnabled);
                managedRuleFromMe.setInvalidator(null, null);
            }
            // Records the uuid of the rule that was actually updated or created.
            sharebackChange = sharebackChange.toBuilder().ruleFromMeUuid(managedRuleFromMe.getUuid()).build();
        }
        return sharebackChange;
    }

    //=== Creation ===

    /** NOTE : This method does not delete / request the deletion of the old rule. **/
    public Rule createRule(Realm realm, String ruleUuid, String ruleName,
            List<String> ehrContentIds, boolean shareAll, boolean enabled, String senderEhrUuid) {
        // Copies the new rule into Realm and returns the managed copy.
        return realm.copyToRealm(createRuleInternal(ruleUuid, ruleName, ehrContentIds,
                shareAll, enabled, senderEhrUuid));
    }

    /**
     * Builds an unmanaged rule whose uuid equals its new primary key, created by the current
     * registrar and device. ruleName is kept only as the fallback name, and the rule starts
     * visible, accepted by destination and without notification.
     */
    private RuleImpl createRuleInternal(String ruleUuid, String ruleName,
            List<String> ehrContentIds, boolean shareAll, boolean enabled, String senderEhrUuid) {
        RuleImpl newRule = new RuleImpl();
        newRule.setPrimaryKey(getPrimaryKeyForEntity());
        newRule.setUuid(newRule.getPrimaryKey());
        newRule.setCreator(new Date(), identifierController.getCurrentRegistrarId());
        newRule.setDeviceCreatorId(identifierController.getCurrentDeviceId());
        newRule.setRuleName(null);
        newRule.setDescriptions(null);
        newRule.setActive(enabled);
        newRule.setMedicalContentTypeEnum(RuleSelectionType.ID_ALONE);
        newRule.setMedicalContentId(senderEhrUuid);
        newRule.setDestinationTypeEnum(RuleSelectionType.ID_ALONE);
        newRule.setDestinationId(ruleUuid);
        // shareAll gives filter type ALL with no filter id; otherwise the content ids are joined
        // into one ID_GROUP filter id.
        if(shareAll) {
            newRule.setContentFilterTypeEnum(RuleSelectionType.ALL);
            newRule.setContentFilterId(null);
        } else {
            newRule.setContentFilterTypeEnum(RuleSelectionType.ID_GROUP);
            newRule.setContentFilterId(ehrContentController.concateneEhrContents(ehrContentIds));
        }
        newRule.setRuleVisibilityEnum(RuleVisibility.VISIBLE);
        newRule.setAcceptedByDestination(true);
        newRule.setFallbackName(ruleName);
        newRule.setUserPrefKey(null);
        newRule.setNotify(false);
        return newRule;
    }

    /**
     * Builds an unmanaged dummy rule that is active and shares all content. isDummyRule identifies
     * it by its type, so serializableSnapshot and queryForUuidSnapshot return it unchanged.
     */
    public Rule createDummyRule() {
        RuleSerializable.DummyRule rule = new RuleSerializable.DummyRule();
        rule.setPrimaryKey(DUMMY_RULE_IDS);
        rule.setUuid(DUMMY_RULE_IDS);
        rule.setCreator(DUMMY_RULE_DATE, DUMMY_RULE_IDS);
        rule.setDeviceCreatorId(DUMMY_RULE_IDS);
        rule.setContentFilterTypeEnum(RuleSelectionType.ALL);
        rule.setActive(true);
        return rule;
    }

    public boolean isDummyRule(Rule rule) {
        return rule instanceof RuleSerializable.DummyRule;
    }

    //=== Synchronisation ===

    public void updateRulesFromServer(Realm realm, Date previousSyncDate)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        // Fetches rules changed since previousSyncDate; a null response leaves local data as it
        // is.
        RulesReadDTO rulesReadDto = andamanContextService.getRules(previousSyncDate);
        if(rulesReadDto == null)
            return;
        List<RuleReadDTO> destinationRules = rulesReadDto.getDestinationRules();
        List<RuleReadDTO> ownedRules = rulesReadDto.getOwnedRules();
        // Owned rules are applied before destination rules, all within one transaction.
        RealmUtils.executeTransaction(realm, managedRealm -> {
            for(RuleReadDTO ruleReadDto : ownedRules)
                addRuleFromServer(managedRealm, ruleReadDto, false);
            for(RuleReadDTO ruleReadDto : destinationRules)
                addRuleFromServer(managedRealm, ruleReadDto, true);
        });
    }

    /**
     * A new rule keeps the server uuid as primary key, and only visible destination rules are
     * flagged for a notification. An existing rule is overwritten only when the DTO is more recent
     * than the stored rule. A null DTO gives null.
     */
    private Rule addRuleFromServer(Realm realm, RuleReadDTO ruleReadDto, boolean isDestinationRule) {
        if(ruleReadDto == null)
            return null;
        RuleImpl localRule = (RuleImpl) queryForUuid(realm, ruleReadDto.getUuid());
        RuleDTO ruleDto = ruleMapper.readToRuleDTO(ruleReadDto);
        if(localRule == null) {
            RuleImpl rule2add = ruleMapper.dtoToEntity(ruleDto);
            rule2add.setPrimaryKey(ruleReadDto.getUuid());
            if(isDestinationRule && RuleVisibility.VISIBLE.equals(rule2add.getRuleVisibilityEnum()))
                rule2add.setNotify(true);
            localRule = realm.copyToRealm(rule2add);
        } else if(timedTrackedEntityController.isDtoMoreRecentThanEntity(ruleDto, localRule))
            ruleMapper.updateEntityWithDto(ruleDto, localRule);
        return localRule;
    }

    /**
     * Sends the new accepted flag with the device id as both modifier ids and the current time.
     * Network and web service errors are logged and end as false, while the other exceptions
     * propagate.
     */
    public boolean updateAndSendAcceptedByDestination(boolean accepted, Rule rule) throws AndamanOutOfMemoryException, IOException {
        if(rule == null)
            return false;
        String deviceId = identifierController.getCurrentDeviceId();
        RuleUpdateDTO ruleUpdateDto = ruleMapper.ruleToUpdateDTO(rule);
        ruleUpdateDto.setAcceptedByDestination(accepted);
        ruleUpdateDto.setDeviceModificatorId(deviceId);
        ruleUpdateDto.setModificatorId(deviceId);
        ruleUpdateDto.setModificationDate(new Date());
        RuleReadDTO response = null;
        try {
            response = andamanContextService.updateRule(ruleUpdateDto, rule.getUuid());
        } catch (NetworkException |WebServiceException networkException) {
            logger.logError("Server unreachable", networkException, getClass());
        }
        boolean acceptedRefused = false;
        if(response == null)
            return acceptedRefused;
        // The local rule is updated only when the server echoes the requested flag, and then it
        // gets the same metadata that was sent; true means the server applied the change.
        if(response.isAcceptedByDestination() == accepted) {
            acceptedRefused = true;
            rule.setAcceptedByDestination(accepted);
            rule.setModificationDate(ruleUpdateDto.getModificationDate());
            rule.setDeviceModificatorId(ruleUpdateDto.getDeviceModificatorId());
            rule.setModificatorId(ruleUpdateDto.getModificatorId());
        }
        return acceptedRefused;
    }

    /**
     * Invalidates every still valid rule to the destination with one shared timestamp; a null id
     * does nothing.
     */
    public void removeRulesWithDestinationId(Realm realm, String destinationId) {
        if(destinationId == null)
            return;
        RealmResults<? extends Rule> rules = findByDestinationId(realm, destinationId);
        Date date = new Date();
        for(Rule rule : NullUtils.safeLoop(rules)) {
            if (!rule.isInvalidated())
                invalidate(rule, date);
        }
    }

    public void sendRulesToServer(Realm realm, Date lastUpdate)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // No rules changed since lastUpdate means no request is sent.
        List<? extends Rule> sinceDate = getSinceDate(realm, lastUpdate);
        if(NullUtils.isCollectionEmpty(sinceDate))
            return;
        logger.logDebug(String.format("=== %s rule(s) to synchronize to the server ===", sinceDate.size()), getClass());
        // Copied into a mutable list so timedTrackedEntityController can sort it in place before
        // mapping.
        List<Rule> sortedRules  = new ArrayList<>(sinceDate);
        timedTrackedEntityController.sort(sortedRules, false);
        List<RuleUpdateDTO> ruleUpdateDtos = new ArrayList<>();
        for(Rule rule : sortedRules)
            ruleUpdateDtos.add(ruleMapper.ruleToUpdateDTO(rule));
        andamanContextService.updateRules(ruleUpdateDtos);
    }

    /**
     * Sends the pending action only when actionOnSync is set; a rule without one sends nothing.
     */
    public void sendActionToServer(Rule rule)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        String actionOnSync = rule.getActionOnSync();
        if(actionOnSync == null)
            return;
        andamanContextService.sendRuleAction(rule.getUuid(), actionOnSync);
    }

    //=== Other ===

    public void deleteRuleForAmiContainer(Realm realm, AmiContainer amiContainer) {
        AmiContainerCache fallbackInfo = amiContainerCacheController.getByAmiContainer(realm, amiContainer);
        if (fallbackInfo == null)
            return;
        String currentRegistrarId = NullUtils.safeString(identifierController.getCurrentRegistrarId());
        String[] patientMappings = getAllUuidsForAmiContainer(realm, amiContainer.getUuid());
        RealmResults<? extends Rule> containerRules = patientMappings.length != 0
                ? queryFor(realm).in("medicalContentId", patientMappings).and()
                  .isNull("invalidationDate").findAll()
                : emptyCollection(realm);
        for (Rule rule : NullUtils.safeLoop(containerRules.createSnapshot())) {
            if(rule.getFallbackName() == null)
                rule.setFallbackName(andamanUserController.get().getAndamanUserName(
                        fallbackInfo.getFirstName(), fallbackInfo.getLastName(), null));
            // Rules to the current registrar are marked refused and disabled, not invalidated;
            // every other rule is invalidated now.
            if (NullUtils.safeEquals(rule.getDestinationId(), currentRegistrarId, false)) {
                rule.setAcceptedByDestination(false);
                setRuleEnabled(rule, false);
            } else
                invalidate(rule, new Date());
        }
    }

    /**
     * Local changes follow only a successful server reset: accepted, invalidator cleared and
     * re-enabled. A null rule or a failed call returns false after logging.
     */
    public boolean resetRule(Rule rule) {
        boolean reset = false;
        if(rule == null)
            return reset;
        try {
            andamanEhrService.get().resetSynchroForRule(rule.getUuid());
            reset = true;
            rule.setAcceptedByDestination(true);
            rule.setInvalidator(null, null);
            setRuleEnabled(rule, true);
        } catch (WebServiceException | NetworkException | AndamanOutOfMemoryException | IOException exception) {
            logger.logError(String.format("Could not reset synchrolines for rule : %s", rule), exception, getClass());
        }
        return reset;
    }

}
