/*
 * Stores, looks up and updates user records in a Realm database, and turns them into display text
 * and view states for the UI. Every query starts from queryFor, which targets AndamanUserImpl. The
 * creation methods return null for the current registrar's own id and reuse any record that
 * already has the same uuid before copying a fresh unmanaged object into the Realm. Invitation and
 * acceptance changes call the remote context service first and write the local record afterwards
 * inside a transaction, so a call that throws leaves local data unchanged. The name and address
 * helpers fall back to translated labels or "-" when data is missing, and the fixed dummy uuid
 * yields an in-memory demo user instead of a database row.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.mirovan.android.R;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the access to the local database for the AndamanUser objects.
 * 
 */
@Singleton
public class AndamanUserController extends PrimaryIdentifiedEntityController<AndamanUser> {
    
    /**
     * Fixed uuid of the demo user; isDummy and queryOrDummy compare incoming uuids against it, and
     * getDummyAndamanUser stamps it as both uuid and creator.
     */
    public static final String DUMMY_USER_UUID = "00000000-0000-0000-0000-000000000000";
    public static final String DUMMY_FIRST_NAME = "Dr";
    public static final String DUMMY_LAST_NAME = "Demo";
    /**
     * Joins the two dummy name parts with one space, giving "Dr Demo".
     */
    public static final String DUMMY_NAME_SEARCH = DUMMY_FIRST_NAME + " " + DUMMY_LAST_NAME;

    // Circle of trust sort: invitation descending, then first name, last name and uuid ascending
    private static final String COT_FIELDS_ORDER[] = new String[]{"invitation", "firstName",
        "lastName", "uuid"};

    /**
     * Pairs index by index with COT_FIELDS_ORDER, so field i is sorted in direction i; both arrays
     * must keep the same length (four) when a sort field is added or removed.
     */
    private static final Sort COT_SORT_ORDER[] = new Sort[]{Sort.DESCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING};
    
    
    /**
     * Collaborators injected once: current ids, remote invitation and acceptance calls, rule
     * cleanup, translated labels and device names.
     */
    private final DeviceController deviceController;
    private final AndamanContextService andamanContextService;
    private final IdentifierController identifierController;
    private final RuleController ruleController;
    private final TranslationsController translationsController;

    @Inject
    public AndamanUserController(Logger logger, AndamanContextService andamanContextService,
            DeviceController deviceController, IdentifierController identifierController,
            RuleController ruleController, TranslationsController translationsController) {

        super(logger);
        this.andamanContextService = andamanContextService;
        this.deviceController = deviceController;
        this.identifierController = identifierController;
        this.ruleController = ruleController;
        this.translationsController = translationsController;
    }

    /**
     * Base query for every lookup in this controller, so every finder, count and distinct call
     * reads AndamanUserImpl rows.
     */
    @Override
    public RealmQuery<? extends AndamanUser> queryFor(Realm realm) {

        return realm.where(AndamanUserImpl.class);
    }

    public AndamanUser queryForUuid(Realm realm, String uuid) {

        // Returns the first match or null when no row has this uuid; the create methods check this
        // lookup before inserting so that they do not add a second row for the same uuid.
        return queryFor(realm).equalTo("uuid", uuid).findFirst();
    }
    
    public RealmResults<? extends AndamanUser> queryForCotUsers(Realm realm) {
        // The three invitation states are OR'ed, so IGNORED and any other state are left out; enum
        // values are turned into their stored string form with EnumConverter before comparing.
        return queryFor(realm)
                .equalTo("invitation",
                        PrimaryIdentifiedEntity.EnumConverter.convertToString(InvitationStateDTO.ACCEPTED)).or()
                .equalTo("invitation",
                        PrimaryIdentifiedEntity.EnumConverter.convertToString(InvitationStateDTO.BLOCKED)).or()
                .equalTo("invitation",
                        PrimaryIdentifiedEntity.EnumConverter.convertToString(InvitationStateDTO.WAITING))
                .sort(COT_FIELDS_ORDER, COT_SORT_ORDER).findAll();    
    }
    
    public RealmResults<? extends AndamanUser> queryForCotUsersToShare(Realm realm) {
        // All three conditions are AND'ed: not invalidated, invitation ACCEPTED, and type not
        // CARE_FACILITY; the result uses the same circle-of-trust sort.
        return queryFor(realm)
                .isNull("invalidationDate").and()
                .equalTo("invitation",
                        PrimaryIdentifiedEntity.EnumConverter.convertToString(InvitationStateDTO.ACCEPTED)).and() 
                .notEqualTo("type",
                        PrimaryIdentifiedEntity.EnumConverter.convertToString(RegistrarType.CARE_FACILITY))         
                .sort(COT_FIELDS_ORDER, COT_SORT_ORDER).findAll();    
    }

    public AndamanUser createUnManagedObject(String primaryKey, String creatorId) {
        
        // Builds an object that is not yet in any Realm; the first constructor argument comes from
        // getPrimaryKeyForEntity and the second is the given key, which the other methods treat as
        // the uuid. The creator is stamped with the current time, and the caller must copy the
        // object into a Realm to keep it.
        AndamanUserImpl result = new AndamanUserImpl(getPrimaryKeyForEntity(), primaryKey);
        result.setCreator(new Date(), creatorId);
        return result;
    }

    public AndamanUser createUnManagedObject(AndamanUserDTO andamanUserDTO) {
        
        // The cast holds because the other overload always builds an AndamanUserImpl;
        // updateFromDTO then overwrites the creator date just set with the DTO's creation date.
        AndamanUserImpl result = (AndamanUserImpl) createUnManagedObject(andamanUserDTO.getUuid(), andamanUserDTO.getCreatorId());
        updateFromDTO(result, andamanUserDTO);
        return result;
    }

    public AndamanUser createManagedObject(Realm realm, String primaryKey, String creatorId) {

        // Avoid creating myself.
        if (NullUtils.safeEquals(identifierController.getCurrentRegistrarId(), primaryKey)) {
            // Returning null tells the caller the key is the current registrar; callers must
            // handle a null result.
            return null;
        }

        // Check if not existing in database
        AndamanUserImpl existingReferingUser = (AndamanUserImpl) queryForUuid(realm, primaryKey);
        if (existingReferingUser != null) {
            return existingReferingUser;
        }

        AndamanUser unManualCopy = createUnManagedObject(primaryKey, creatorId);
        // copyToRealm needs an open write transaction, so this method must be called inside one;
        // an existing row above is returned untouched.
        return realm.copyToRealm((AndamanUserImpl) unManualCopy);
    }

    public AndamanUser createOrUpdateManagedObject(Realm realm, AndamanUserDTO andamanUserDTO) {
        
        String primaryKey = andamanUserDTO.getUuid();

        // Avoid creating myself.
        if (NullUtils.safeEquals(identifierController.getCurrentRegistrarId(), primaryKey)) {
            // Same self-guard as createManagedObject; otherwise the registrar would appear in its
            // own user list.
            return null;
        }

        // Check if not existing in database
        AndamanUserImpl existingReferingUser = (AndamanUserImpl) queryForUuid(realm, primaryKey);
        if (existingReferingUser == null) {
            String creatorId = andamanUserDTO.getCreatorId();
            if(creatorId == null){
                // DTOs without a creator are attributed to this device.
                creatorId = identifierController.getCurrentDeviceId();
            }
            AndamanUser unManualCopy = createUnManagedObject(primaryKey, creatorId);
            existingReferingUser = realm.copyToRealm((AndamanUserImpl)unManualCopy);
        }

        // Runs for both new and existing rows, so every field, including invitation, is
        // overwritten with the DTO's values.
        updateFromDTO(existingReferingUser, andamanUserDTO);
        return existingReferingUser;
    }
    
    /**
     * @param userUUIDs
     *            the uuids of the users that have to be obtained
     * @return the dto as to be inserted in the local bdd and update uuid
     * @throws AndamanOutOfMemoryException
     * @throws WebServiceException
     * @throws NetworkException
     * @throws IOException
     */
    public List<AndamanUserDTO> retrieveAndamanUsers(Set<String> userUUIDs) throws WebServiceException,
            NetworkException, AndamanOutOfMemoryException, IOException {
        
        if(NullUtils.isCollectionEmpty(userUUIDs)){
            // A null or empty set returns at once with no network call.
            return Collections.emptyList();
        }

        logger.logDebug(String.format("=== Downloading %s needed andaman users ===", userUUIDs.size()),
                getClass());

        // Fetches the whole set in one service call; the service's exceptions propagate to the
        // caller.
        return NullUtils.safeArrayListCopy(andamanContextService.findAndamanUsersByUUIDs(userUUIDs));
    }

    
    /**
     * Inserts andamanUsersDTO in the data base meant for incomming andaman users
     * @param andamanUsersDTO
     */
    public void insertAndamanUsers (Realm realm, List<AndamanUserDTO> andamanUsersDTO) {
        // Must run inside a write transaction because it creates managed objects.
        for(AndamanUserDTO adto:  NullUtils.safeLoop(andamanUsersDTO)){
            // Skip users already stored
            String uuid = adto.getUuid();
            // Users already stored are skipped so their local invitation and acceptance state is
            // not overwritten by server data.
            if(uuidExists(realm, uuid)){
                continue;
            }
            
            // New users start as IGNORED
            AndamanUser au = createOrUpdateManagedObject(realm,adto);
            // au is null when the uuid is the current registrar; any other new user is forced to
            // IGNORED, replacing the invitation just copied from the DTO.
            if(au != null){
                au.setInvitationEnum(InvitationStateDTO.IGNORED);
            }
        }
    }
    
    private void updateFromDTO(AndamanUser andamanUser, AndamanUserDTO andamanUserDTO) {

        // Copies every DTO field onto the record; the creator falls back to the current device id,
        // as in createOrUpdateManagedObject.
        String creatorId = andamanUserDTO.getCreatorId();
        if(creatorId == null){
            creatorId = identifierController.getCurrentDeviceId();
        }
        andamanUser.setCreator(andamanUserDTO.getCreationDate(), creatorId);
        andamanUser.setModificator(andamanUserDTO.getModificationDate(), andamanUserDTO.getModificatorId());
        andamanUser.setInvalidator(andamanUserDTO.getInvalidationDate(), andamanUserDTO.getInvalidatorId());

        andamanUser.setFirstName(andamanUserDTO.getFirstName());
        andamanUser.setLastName(andamanUserDTO.getLastName());
        andamanUser.setAddress(andamanUserDTO.getPatientAddress());
        andamanUser.setAddressNumber(andamanUserDTO.getPatientAddressNumber());
        andamanUser.setAddressBox(andamanUserDTO.getPatientAddressBox());
        andamanUser.setAddressZip(andamanUserDTO.getPatientAddressZip());
        andamanUser.setAddressTown(andamanUserDTO.getPatientAddressTown());
        andamanUser.setAddressCountry(andamanUserDTO.getPatientAddressCountry());
        andamanUser.setPhoneProfessional(andamanUserDTO.getPatientPhoneProfessional());
        andamanUser.setPhonePersonal(andamanUserDTO.getPatientPhonePersonal());
        andamanUser.setMailProfessional(andamanUserDTO.getPatientMailProfessional());
        andamanUser.setMailPersonal(andamanUserDTO.getPatientMailPersonal());
        andamanUser.setDoctorFunction(andamanUserDTO.getDoctorFunction());
        // The birth date arrives as a server-format string and is parsed through DateUtils with
        // this controller's logger.
        andamanUser.setBirthDate(DateUtils.safelyParseServerFormatDate(andamanUserDTO.getBirthDate(), logger));
        andamanUser.setType(andamanUserDTO.getType());
        // The DTO's acceptance integer is used as an index into AcceptanceDTO.values(), e.g. 1
        // selects the second constant, so it must be non-null and within the enum's range.
        andamanUser.setAcceptanceEnum(AcceptanceDTO.values()[andamanUserDTO.getAcceptance().intValue()]);
        andamanUser.setInvitation(andamanUserDTO.getInvitation());
        
        String patientPicture = andamanUserDTO.getPatientPicture();
        // A missing picture keeps whatever picture the record already had; a present one is
        // decoded from Base64 into raw bytes.
        if(patientPicture != null){
            andamanUser.setPicture(Base64.decode(patientPicture, Base64.DEFAULT));
        }
    }

    public void bindUserTypeToView(AndamanUser AndamanUser, View typeLayout, AndamanImageView andamanUserTypeImage) {
        // With either view missing nothing is changed; otherwise the badge is shown only for
        // doctors and care facilities, and a null user or any other type hides it.
        if (typeLayout == null || andamanUserTypeImage == null) {
            return;
        }
        if (AndamanUser == null) {
            typeLayout.setVisibility(View.GONE);
        } else if (AndamanUser.isDoctor()) {
            typeLayout.setVisibility(View.VISIBLE);
            andamanUserTypeImage.setImageResource(R.drawable.icon_medical_care_white);
        } else if (AndamanUser.isCareFacility()) {
            typeLayout.setVisibility(View.VISIBLE);
            andamanUserTypeImage.setImageResource(R.drawable.icon_care_facility_white);
        } else {
            typeLayout.setVisibility(View.GONE);
        }
    }
    
    public boolean uuidExists (Realm realm, String uuid) {
        // Counts instead of fetching a row; true for one or more matches.
        return ( queryFor(realm).equalTo("uuid", uuid).count() > 0 );
    }

    public void deleteAll(Realm realm) {

        // Removes every user row; Realm requires an open write transaction for this.
        realm.delete(AndamanUserImpl.class);
    }
    
    public Set<String> getDistinctUuids(Realm realm) {

        // Distinct on uuid gives one row per uuid; null keys are skipped by
        // safeAddToCollectionIfNotNull.
        RealmResults<? extends AndamanUser> realmResults = queryFor(realm).distinct("uuid").findAll();
        Set<String> result = new HashSet<>();
        for(AndamanUser au : NullUtils.safeLoop(realmResults)){
            NullUtils.safeAddToCollectionIfNotNull(result, au == null ? null : au.getPrimaryKey());
        }
        return result;
    }
    
    public long countPendingInvitations(Realm realm) {

        // Pending means WAITING, not invalidated, and acceptance still UNDEFINED; here the stored
        // strings come from the enum names.
        return queryFor(realm)
                .equalTo("invitation", InvitationStateDTO.WAITING.name()).and()
                .isNull("invalidationDate").and()
                .equalTo("acceptance", AcceptanceDTO.UNDEFINED.name())
                .count();
    }
    
    /**
     * Gets the display name of an andaman user
     */
    public String getAndamanUserName(String firstName, String lastName, Date removalDate) {
        // Any removal date wins over the names and yields the "deletedUser" label.
        if (removalDate != null) {
            return translationsController.getTranslation("deletedUser");
        }
        StringBuilder result = new StringBuilder();
        if (firstName != null) {
            result.append(firstName.trim());
        }
        if (lastName != null) {
            String trim = lastName.trim();
            // The space is added only when both parts are non-empty, e.g. " Ann " and "Lee" give
            // "Ann Lee", while "Ann" and "  " give "Ann".
            if (result.length() > 0 && trim.length() > 0) {
                result.append(" ");
            }
            result.append(trim);
        }

        // User has no name
        int lengthBefore = result.length();
        if (lengthBefore == 0) {
            // When both names are null or blank, the trimmed "anonymousUser" translation is
            // returned instead of an empty string.
            result.append(translationsController.getTranslation("anonymousUser").trim());
        }

        return result.toString();
    }

    public String getAndamanUserName(AndamanUser andamanUser) {
        // The invalidation date is passed as the removal date, so invalidated users show as
        // deleted.
        return getAndamanUserName(andamanUser.getFirstName(), andamanUser.getLastName(),
                andamanUser.getInvalidationDate());
    }

    /**
     * Finds out about the name of a creator(ipad, iphone, user) 
     */
    public String getAndamanUserNameFromCreatorsId(Realm realm, String creatorId, String registrarCreatorId) {
        // Checks run in this order: empty id gives "-", then the fixed demo id, then this device,
        // then a locally stored device, and finally the registrar id lookup.
        if (NullUtils.isStringEmpty(creatorId)) {
            return "-";
        }

        if ("00000000-0000-0000-0000-000000000002".equals(creatorId)) {
            return translationsController.getTranslation("ipad.server.demo.name");
        }
        
        if(creatorId.equals(identifierController.getCurrentDeviceId())){
            return String.format("%s %s", translationsController.getTranslation("ipad.me"), 
                    translationsController.getTranslation("ipad.this.device"));
        }

        Device device = deviceController.queryForUuid(realm, creatorId);
        if (device != null) {
            String deviceName = deviceController.getDeviceName(device);
            // A known device shows the "ipad.me" label followed by its name, or the label alone
            // when the device has no name.
            return  (deviceName == null) ? translationsController.getTranslation("ipad.me") : String.format("%s %s", 
                    translationsController.getTranslation("ipad.me"), deviceName);
            
        }
        // The creator is neither this device nor a known device, so the name is resolved from the
        // registrar creator id.
        return getAndamanUserNameFromRegistrarId(realm, registrarCreatorId);
    }
    
    /**
     * Given a Creator ID , it tries find the AndamamUser(the doc , the user, etc)
     * who created this entity from the local andaman user db
     */
    public String getAndamanUserNameFromRegistrarId(Realm realm, String registrarCreatorId) {
        // The id itself is the default, so an id that matches nothing is returned unchanged.
        return getAndamanUserNameFromRegistrarId(realm, registrarCreatorId, registrarCreatorId);
    }
    public String getAndamanUserNameFromRegistrarId(Realm realm, String registrarCreatorId, String registrarCreatorIdDefault) {
        // Resolution order: stored user name, then the current registrar as "me, this device",
        // then the fixed demo id, then a known server id giving the "ipad.about.product" label,
        // and otherwise the given default.
        if (NullUtils.isStringEmpty(registrarCreatorId)) {
            return "-";
        }
        
        AndamanUser createdBy = queryForUuid(realm, registrarCreatorId);
        if(createdBy != null){
            return getAndamanUserName(createdBy);
        }else if(registrarCreatorId.equals(identifierController.getCurrentRegistrarId())){
            return String.format("%s %s", translationsController.getTranslation("ipad.me"), 
                    translationsController.getTranslation("ipad.this.device"));
        }
        AndamanUser currentUser = queryForUuid(realm, registrarCreatorId);
        if (currentUser != null) {
            return getAndamanUserName(currentUser);
        }else if("00000000-0000-0000-0000-000000000002".equals(registrarCreatorId)){
            return translationsController.getTranslation("ipad.server.demo.name");
        }
        if(ServerConfig.SERVERS_IDS.contains(registrarCreatorId)){
            return translationsController.getTranslation("ipad.about.product");
        }
        
        return registrarCreatorIdDefault;        
    }
    
    public String formatAddressForAndamanUser(AndamanUser user, int requestedAddressForm) {
        StringBuilder sb = new StringBuilder();
        // Form 1 builds "zip town, country" from the parts that are present, e.g. zip "Z", town
        // "T", country "C" gives "Z T, C" and town alone gives "T"; any other form builds "street,
        // number / box".
        switch (requestedAddressForm) {
            case 1:
                if (NullUtils.isStringNotEmpty(user.getAddressZip())) {
                    sb.append(String.format("%s", user.getAddressZip()));
                }
                if (NullUtils.isStringNotEmpty(user.getAddressTown())) {
                    if (sb.length() != 0) {
                        sb.append(" ");
                    }
                    sb.append(user.getAddressTown());
                }
                if (NullUtils.isStringNotEmpty(user.getAddressCountry())) {
                    if (sb.length() != 0) {
                        sb.append(", ");
                    }
                    sb.append(user.getAddressCountry());
                }
                break;

            default:
                if (!NullUtils.isStringEmpty(user.getAddress())) {

                    sb.append(String.format("%s", user.getAddress()));

                    // The number is shown only after a street, and the box only after a number,
                    // e.g. street "S", number "N", box "B" gives "S, N / B".
                    if (!NullUtils.isStringEmpty(user.getAddressNumber())) {
                        sb.append(String.format(", %s", user.getAddressNumber()));
                        if (NullUtils.isStringNotEmpty(user.getAddressBox())) {
                            sb.append(String.format(" / %s", user.getAddressBox()));
                        }
                    }

                }
                break;
        }

        String formattedAddress = sb.toString();
        // An address with no usable parts is shown as "-".
        if ("".equals(formattedAddress)) {
            return "-";
        }
        return formattedAddress;
    }
    
    public String getAndamanUserNameFromAmiBase(Realm realm,AmiBase amiBase){
        // Resolves the entity's creator through the device-first chain, with its registrar creator
        // id as the fallback.
        return getAndamanUserNameFromCreatorsId(realm,amiBase.getCreatorId(), amiBase.getRegistrarCreatorId());
    }



    /**
     * Changes the invitation state of the user to IGNORED if the user exists
     * and deletes the local rules targeting this user.
     */
    public void deleteAndamanUser(Realm realm, String andamanUserUuid) throws IOException, NetworkException, AndamanException {

        // Rules are removed only when the state change reports success, in a second transaction
        // after the invitation transaction.
        boolean success = changeInvitationState(realm, andamanUserUuid, InvitationStateDTO.IGNORED);
        if(success){
            RealmUtils.executeTransaction(realm, txRealm -> ruleController.removeRulesWithDestinationId(txRealm, andamanUserUuid));
        }
    }
    

    public void refuseAndamanUser(Realm realm, String andamanUserUuid) throws IOException, NetworkException, AndamanException {

        // Same state change as deleteAndamanUser, but the user's local rules are kept.
        changeInvitationState(realm, andamanUserUuid, InvitationStateDTO.IGNORED);
    }

    public void acceptAndamanUser(Realm realm, String andamanUserUuid)
            throws IOException, NetworkException, AndamanException {

        changeInvitationState(realm, andamanUserUuid, InvitationStateDTO.ACCEPTED);
    }
    
    private boolean changeInvitationState(Realm realm, String andamanUserUuid, InvitationStateDTO newInvitationState) 
        throws AndamanException, IOException, NetworkException {
        
        // Returns false for a null uuid or an unknown user, and true with no network call when the
        // user is already in the requested state.
        if (andamanUserUuid == null) {
            return false;
        }

        AndamanUser andamanUser = queryForUuid(realm, andamanUserUuid);
        if (andamanUser == null) {
            return false;
        }

        InvitationStateDTO currentInvitationDeletionStateDTO = andamanUser.getInvitationEnum();
        if (newInvitationState.equals(currentInvitationDeletionStateDTO)) {
            return true;
        }

        // Change invitation first then local object
        // So if WS fails , local object will remain untouched
        andamanContextService.changeInvitation(andamanUserUuid, newInvitationState);
        // The transaction receives the primary key rather than the object and fetches the row
        // again inside the transaction.
        RealmUtils.executeTransaction(realm,
                new ChangeInvitationStateTransaction(this, andamanUser.getPrimaryKey(), newInvitationState));

        return true;

    }
    
    /**
     * Same flow as changeInvitationState: null uuid or unknown user gives false, and an unchanged
     * value gives true with no network call.
     */
    public boolean changeAcceptanceState(Realm realm, String andamanUserUuid, AcceptanceDTO acceptanceDTO) 
            throws IOException, AndamanSQLException, AndamanOutOfMemoryException, WebServiceException,
            NetworkException {

        if (andamanUserUuid == null) {
            return false;
        }

        AndamanUser andamanUser = queryForUuid(realm, andamanUserUuid);
        if (andamanUser == null) {
            return false;
        }

        AcceptanceDTO currentAcceptance = andamanUser.getAcceptanceEnum();
        if (acceptanceDTO.equals(currentAcceptance)) {
            return true;
        }

        logger.logDebug(String.format("Change acceptance to %s", acceptanceDTO), getClass());
        // The service receives only a flag: true for ACCEPTED, false for UNDEFINED or REFUSED
        // alike.
        andamanContextService.changeAcceptance(andamanUserUuid, AcceptanceDTO.ACCEPTED.equals(acceptanceDTO));
        RealmUtils.executeTransaction(realm,
                new ChangeAcceptanceTransaction(this, andamanUser.getPrimaryKey(), acceptanceDTO));

        return true;
        
    }
    
    /**
     * Writes an invitation state and the acceptance derived from it to the row with the given
     * primary key.
     */
    private static class ChangeInvitationStateTransaction implements RealmTransaction {

        private final AndamanUserController andamanUserController;

        private final String andamanUserKey;

        private final InvitationStateDTO invitationStateDTO;

        public ChangeInvitationStateTransaction(AndamanUserController andamanUserController,
                String andamanUserKey, InvitationStateDTO invitationStateDTO) {

            this.andamanUserController = andamanUserController;
            this.andamanUserKey = andamanUserKey;
            this.invitationStateDTO = invitationStateDTO;
        }

        @Override
        public void execute(Realm realm) throws SQLException {

            // If the row is gone by the time the transaction runs, it does nothing.
            AndamanUser andamanUser = andamanUserController.queryForPrimaryKey(realm, andamanUserKey);
            if (andamanUser == null) {
                return;
            }

            // An accepted invitation means accepted, any other state means refused
            andamanUser
                    .setAcceptanceEnum(InvitationStateDTO.ACCEPTED.equals(invitationStateDTO) ? AcceptanceDTO.ACCEPTED
                            : AcceptanceDTO.REFUSED);

            // Save invitation state
            andamanUser.setInvitationEnum(invitationStateDTO);
        }

    }

    /**
     * Writes only the acceptance value; the invitation state is left as it is.
     */
    private static class ChangeAcceptanceTransaction implements RealmTransaction {

        private final AndamanUserController andamanUserController;

        private final String andamanUserKey;

        private final AcceptanceDTO acceptanceDTO;

        public ChangeAcceptanceTransaction(AndamanUserController andamanUserController,
                String andamanUserKey, AcceptanceDTO acceptanceDTO) {

            this.andamanUserController = andamanUserController;
            this.andamanUserKey = andamanUserKey;
            this.acceptanceDTO = acceptanceDTO;
        }

        @Override
        public void execute(Realm realm) throws SQLException {

            // A missing row is skipped without error, as in ChangeInvitationStateTransaction.
            AndamanUser andamanUser = andamanUserController.queryForPrimaryKey(realm, andamanUserKey);
            if (andamanUser == null) {
                return;
            }

            andamanUser.setAcceptanceEnum(acceptanceDTO);
        }
    }

    /**
     * @param realm
     * @param context
     * @param mleUuid
     * @return the AndamanUser if it exists in local realm (or the dummy AndamanUser)
     */
    public AndamanUser queryOrDummy(Realm realm, Context context, String mleUuid) {
        // The dummy is built only when a context is available; with a null context even the dummy
        // uuid goes to the database lookup.
        if (isDummy(mleUuid) && context != null) {
            return getDummyAndamanUser(context);
        } else {
            return queryForUuid(realm, mleUuid);
        }
    }

    public boolean isDummy(String mleUuid) {
        // A null uuid returns false, since equals is called on the constant.
        return DUMMY_USER_UUID.equals(mleUuid);
    }
    /**
     * A dummy (UNMANAGED) AndamanUser - Dr.Demo
     * @param context
     * @return a new dummy user
     */
    public AndamanUser getDummyAndamanUser(Context context) {
        // Each call builds a new unmanaged object that is never stored, so changes to it are not
        // persisted.
        AndamanUser dummyMle = createUnManagedObject(DUMMY_USER_UUID, DUMMY_USER_UUID);
        dummyMle.setCreator(new Date(), DUMMY_USER_UUID);
        
        dummyMle.setLastName(DUMMY_LAST_NAME);
        dummyMle.setFirstName(DUMMY_FIRST_NAME);
        dummyMle.setAddressTown(" ");
        dummyMle.setAcceptanceEnum(AcceptanceDTO.ACCEPTED);
        dummyMle.setInvitationEnum(InvitationStateDTO.ACCEPTED);
        dummyMle.setTypeEnum(RegistrarType.DOCTOR);
        
        // The picture is set only when the drawable resolves; otherwise the dummy has no picture.
        Drawable d = AppCompatResources.getDrawable(context , R.drawable.dr_demo);
        if(d != null){
            dummyMle.setPicture(ImageUtils.drawableToByteArray(d));
        }
        
        return dummyMle;
    }

    /**
     * Gets dummy User uuid 
     * @return dummy user uuid
     */
    public String getDummyAndamanUserUuid(){
        // Returns the same constant isDummy compares against.
        return DUMMY_USER_UUID;
    }
}
