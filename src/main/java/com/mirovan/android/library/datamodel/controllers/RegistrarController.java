/*
 * Stores, looks up and syncs registrar records in Realm, and tracks which one is current through
 * the "cur_registrar_uuid" preference, which most methods read through getCurrentRegistrar.
 * Registration copies a server RegistrarDTO into a managed RegistrarImpl, links the device, builds
 * an AmiContainer with its AmiBases from the DTO's RADs and writes device properties. Server sync
 * runs both ways: updateRegistrarAndRads merges newer server RADs, roles and fields into the local
 * data, while sendCurrentRegistrarToServer builds a DTO with the administrative and picture RADs
 * and uploads it. Email changes arrive as a confirmation URL whose query parameters are checked
 * against the current registrar before the email, its preference copy and an email AmiBase are
 * written.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.view.View;
import android.view.ViewGroup;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.R;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.others.RoleDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance per injection graph; each Lazy field below is resolved on its first get() call, so
 * those controllers are not built with this one.
 */
@Singleton
public class RegistrarController extends PrimaryIdentifiedEntityController<Registrar> {

    /**
     * Read once from a string resource in the constructor; the public changeEmailAddress rejects
     * any URL that does not contain this text as a substring.
     */
    private final String SERVER_REQUEST_CONFIRMATION;
    /**
     * LITERAL makes "=" match as plain text. Splitting "uuid=u1" gives ["uuid","u1"], while
     * "uuid=" gives ["uuid"] because trailing empty strings are dropped, and "a=b=c" gives three
     * parts; the caller keeps only two-part results.
     */
    private static final Pattern QUERY_PARAM_VALUE_SPLIT_PATTERN = Pattern.compile("=", Pattern.LITERAL);
    /**
     * Splits at every '?' or '&', so "host/path?newEmail=x&uuid=y" becomes
     * ["host/path","newEmail=x","uuid=y"]; the first piece has no '=' and is later ignored.
     */
    private static final Pattern URL_PARTS_SPLIT_PATTERN = Pattern.compile("[?&]");


    @Inject
    protected Lazy<DictFamilyController> dictFamilyController;
    @Inject
    protected Lazy<DeviceController> deviceController;
    @Inject
    protected Lazy<DevicePropertyController> devicePropertyController;
    @Inject
    protected Lazy<GuiDictController> guiDictController;
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;
    @Inject
    protected Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController;
    /**
     * Unlike the Lazy fields, these two controllers are injected directly and are ready as soon as
     * this one is built.
     */
    @Inject
    protected RoleController roleController;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    @Inject
    protected Lazy<LanguageController> languageController;
    @Inject
    protected Lazy<AndamanContextService> contextService;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected EventBus eventBus;
    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;

    @Inject
    public RegistrarController(Context context, Logger logger) {
        super(logger);

        SERVER_REQUEST_CONFIRMATION = context.getString(R.string.server_request_confirmation_redirection_change_email);
    }

    @Override
    public RealmQuery<? extends Registrar> queryFor(Realm realm) {
        return realm.where(RegistrarImpl.class);
    }

    /**
     * Returns the first row whose uuid matches, or null when none does.
     */
    public Registrar queryForUuid(Realm realm, String uuid) {
        return queryFor(realm).equalTo("uuid", uuid).findFirst();
    }

    public Registrar queryForMail(Realm realm, String mail) {
        return queryFor(realm).equalTo("email", mail).findFirst();
    }

    /**
     * Both the email and the stored password field must equal the given strings exactly; no
     * hashing happens here.
     */
    public Registrar queryForCredentials(Realm realm, String email, String password) {
        return queryFor(realm).equalTo("email", email).and().equalTo("password", password).findFirst();
    }

    /**
     * Builds an object not attached to any Realm, with a fresh primary key from the base class and
     * the creator date set to now.
     */
    public Registrar createUnManagedObject(String uuid, String creatorId) {
        Registrar registrar = new RegistrarImpl(getPrimaryKeyForEntity(), uuid);
        registrar.setCreator(new Date(), creatorId);

        return registrar;
    }

    /**
     * updateFromDTO calls setCreator again, so the DTO's creation date replaces the "now" date set
     * by the overload above.
     */
    public Registrar createUnManagedObject(RegistrarDTO registrarDTO) {
        String creatorId = registrarDTO.getCreatorId();
        Registrar registrar = createUnManagedObject(registrarDTO.getUuid(), creatorId);
        updateFromDTO(registrar, registrarDTO);
        return registrar;
    }

    /**
     * Idempotent per uuid: an existing row is returned unchanged. Otherwise the new object is
     * copied in, which Realm only allows inside a write transaction.
     */
    public Registrar createManagedObject(Realm realm, String uuid, String creatorId) {

        Registrar registrar = queryForUuid(realm, uuid);
        if (registrar != null)
            return registrar;

        registrar = createUnManagedObject(uuid, creatorId);
        return realm.copyToRealm((RegistrarImpl) registrar);
    }


    /**
     * Null when the uuid preference is unset or empty, or when no row has that uuid.
     */
    public Registrar getCurrentRegistrar(Realm realm) {
        Registrar registrar = null;

        String registrarId = getCurrentRegistrarUuid();
        if (!NullUtils.isStringEmpty(registrarId, false))
            registrar = queryForUuid(realm, registrarId);

        return registrar;
    }

    /**
     * Writes managed objects throughout, so it has to run inside a Realm write transaction. Fields
     * from the DTO are reapplied even when the registrar already exists, and the password is then
     * set from the argument.
     */
    public Registrar createRegistrar(Realm realm, Context context, RegistrarDTO registrarDTO, String password, Device device) throws SQLException {
        RegistrarImpl registrar;

        String deviceUuid = device.getPrimaryKey();
        // 1. if the registrar exists, no need to create a new registrar object.
        registrar = (RegistrarImpl) queryForUuid(realm, registrarDTO.getUuid());
        if (registrar == null) {
            registrar = (RegistrarImpl) createManagedObject(realm, registrarDTO.getUuid(), registrarDTO.getCreatorId());
        }
        updateFromDTO(registrar, registrarDTO);

        registrar.setPassword(password);

        // The device is fetched again by its primary key in this Realm, so the managed copy, not
        // the passed instance, is linked to the registrar.
        Device managedDevice = deviceController.get().queryForPrimaryKey(realm, deviceUuid);
        deviceController.get().addDeviceToRegistrar(managedDevice, registrar);

        List<RADDTO> rads = registrarDTO.getRads();
        RADDTO firstNameRad = null;
        RADDTO lastNameRad = null;
        // Keeps the RAD with the latest lastDate for each name field. With firstName RADs dated
        // day 1 and then day 3, day 3 wins. On equal dates before() is false, so the first one
        // seen is kept.
        for (RADDTO rad : NullUtils.safeLoop(rads)) {
            if ("ami.firstName".equals(rad.getTamiId())) {
                if (firstNameRad == null || firstNameRad.getLastDate().before(rad.getLastDate()))
                    firstNameRad = rad;
            }
            else if ("ami.lastName".equals(rad.getTamiId())) {
                if (lastNameRad == null || lastNameRad.getLastDate().before(rad.getLastDate()))
                    lastNameRad = rad;
            }
        }
        // The container is built only when none exists with the registrar's uuid as id, so a
        // repeat registration does not add the RADs twice. The container id is the registrar uuid,
        // as the setAmiContainer call below records.
        if (amiContainerController.get().queryForId(registrar.getUuid()) == null) {
            try {
                AmiContainer amiContainer = amiContainerController.get().createNewAmiContainer(realm, registrar.getUuid(), registrar.getEmail(), firstNameRad, lastNameRad);
                for (RADDTO rad : NullUtils.safeLoop(rads)) {
                    // if rad corresponds to the main fields, we do not need to update anything there
                    if ((firstNameRad != null && NullUtils.safeEquals(firstNameRad.getUuid(), rad.getUuid())) || (lastNameRad != null && NullUtils.safeEquals(lastNameRad.getUuid(), rad.getUuid()))) {
                        continue;
                    }
                    amiBaseController.get().createAmiBaseFromRad(amiContainer, rad);
                }

                // We have to update the amiContainer in the DB with the variables it contains from these AmiBases
                amiContainerController.get().update(amiContainer);

                // Rebuilt after update() so the cache is made from the container's values as they
                // stand once the AmiBases are added.
                amiContainerCacheController.rebuildAmiContainerCache(realm, amiContainer);

                registrar.setAmiContainer(registrar.getUuid());
            } catch (AndamanSQLException e) {
                // AndamanSQLException is rethrown as android SQLException, the only checked
                // exception this method declares.
                throw new SQLException(e.getMessage(), e);
            }
        }

        try {
            // Runs whether or not a container was created above, so the version properties are
            // refreshed on every registration.
            createDevicePropertiesAtRegistration(realm, context, device);
        } catch (PackageManager.NameNotFoundException e) {
            throw new SQLException("Could not create properties at registration", e);
        }

        return registrar;
    }

    public String getCurrentRegistrarUuid() {
        // Null default means "no current registrar"; setCurrentRegistrar writes this key.
        return preferenceController.getString("cur_registrar_uuid", null);
    }

    public String getSafeCurrentRegistrarUuid() {
        // Same lookup as above, passed through NullUtils.safeString.
        return NullUtils.safeString(getCurrentRegistrarUuid());
    }

    public String getAmiContainerIdOfCurrentRegistrar(Realm realm) {
        String amiContainerId = null;

        Registrar currentRegistrar = getCurrentRegistrar(realm);
        if (currentRegistrar != null)
            amiContainerId = currentRegistrar.getAmiContainer();

        return amiContainerId;
    }

    /**
     * Follows registrar, then container id, then container, then cache, and returns null at the
     * first link that is missing.
     */
    public String getAmiContainerCacheIdOfCurrentRegistrar(Realm realm) {
        String amiContainerCacheId = null;

        Registrar currentRegistrar = getCurrentRegistrar(realm);
        if (currentRegistrar != null) {
            String amiContainerId = currentRegistrar.getAmiContainer();

            if (amiContainerId != null) {
                com.mirovan.android.datamodel.entities.AmiContainer amiContainer = amiContainerController.get().queryForId(amiContainerId);
                if (amiContainer != null) {
                    AmiContainerCache amiContainerCache = amiContainerCacheController.getByAmiContainer(realm, amiContainer);
                    if (amiContainerCache != null)
                        amiContainerCacheId = amiContainerCache.getPrimaryKey();
                }
            }
        }

        return amiContainerCacheId;
    }

    /**
     * RADs are merged first, outside any transaction started here. The role and field changes then
     * run in one transaction, and those fields are overwritten only when the server copy is newer.
     */
    public Registrar updateRegistrarAndRads(Realm realm, RegistrarDTO registrarDTO, Date dateFromServer) throws SQLException, AndamanSQLException {
        Registrar currentRegistrar = getCurrentRegistrar(realm);

        List<RADDTO> rads = registrarDTO.getRads();
        String amiContainerId = currentRegistrar.getAmiContainer();
        com.mirovan.android.datamodel.entities.AmiContainer amiContainer = null;
        // With a null dateFromServer every RAD is merged. Otherwise a RAD whose lastDate is not
        // after it, as judged by DateUtils.isDateAfter, is skipped.
        for (RADDTO rad : NullUtils.safeLoop(rads)) {
            // make sure to create AmiBases only for AmiBases that were modified or created since the dateFromServer


                if (dateFromServer != null && !DateUtils.isDateAfter(rad.getLastDate(), dateFromServer)) {
                    // No updates on the local AmiBases should have been made if the lastDate of the RAD from the server is older than the dateFromServer,
                    // and similarly, there should not be any new AmiBases created.
                    continue;
                }

                // The container is fetched only once, and only when at least one RAD passes the
                // date filter.
                if(amiContainer == null)
                    amiContainer = amiContainerController.get().queryForId(amiContainerId);
                amiBaseController.get().createOrUpdateAmiBaseFromRad(amiContainer, rad);

        }

        // Looked up by the DTO's uuid, not the preference; a missing row aborts before any role or
        // field is touched.
        Registrar managedRegistrar = queryForUuid(realm, registrarDTO.getUuid());
        if (managedRegistrar == null)
            throw new AndamanSQLException("Current registrar not found in local DB.");

        // Reads the registrar again from the transaction's Realm so the object being written
        // belongs to it.
        RealmUtils.executeTransaction(realm, implRealm -> {
            // for database consistency, we need to make sure that the registrar in the database is still the same at this point
            Registrar managedRegistrarBD = queryForUuid(implRealm, registrarDTO.getUuid());

            // synchronize roles
            resetRolesWithServerOnes(implRealm, registrarDTO.getRoles());

            // Newer-wins rule: when the local last date is at or after the server's, every DTO
            // field is ignored here.
            if (timedTrackedEntityController.getLastDate(managedRegistrarBD).before(registrarDTO.getLastDate())) {
                updateFromDTO(managedRegistrarBD, registrarDTO);
            }

            // A validation date is only filled in when none is stored locally; an existing one is
            // never cleared or replaced here.
            if (registrarDTO.getValidationDate() != null && managedRegistrarBD.getValidationDate() == null)
                managedRegistrarBD.setValidationDate(registrarDTO.getValidationDate());
        });

        return managedRegistrar;
    }

    public void updateValidationDate(Realm realm) {
        // Quick check that avoids opening a transaction when there is no current registrar; the
        // transaction checks again on its own Realm.
        if (getCurrentRegistrar(realm) == null)
            return;

        try {
            RealmUtils.executeTransaction(realm, implRealm -> {
                Registrar registrar = getCurrentRegistrar(implRealm);
                if (registrar != null)
                    registrar.setValidationDate(new Date());
            });
        } catch (AndamanSQLException exc) {
            // Failures are logged, not thrown, so callers cannot tell whether the date was
            // written.
            logger.logError(exc, getClass());
        }
    }

    public boolean isPatient(Registrar registrar) {
        // True only for the PATIENT type; any other type, including DOCTOR and CARE_FACILITY,
        // gives false.
        return registrar.getTypeEnum() == RegistrarType.PATIENT;
    }

    /**
     * Returns false, after logging, when a parameter is empty, the uuid is not the current
     * registrar's, or the email fails SecurityUtils.isValidEmail. Returns true without writing
     * when the email is unchanged; otherwise it updates the email, its preference copy and an
     * email AmiBase.
     */
    private boolean changeEmailAddress(Realm realm, @NonNull String newEmail, @NonNull String uuid) {
        if (NullUtils.isStringEmpty(newEmail) || NullUtils.isStringEmpty(uuid)) {
            logger.logError(new InconsistentDataException(String.format("Registrar %s got a change email response without " +
                            "expected parameters newEmail (%s) or uuid (%s)", getCurrentRegistrarUuid(), newEmail, uuid)), getClass());
            return false;
        }

        // verify if the new email is sent to the correct registrar
        // This should not happen but prevents hacks.
        if (!uuid.equals(getCurrentRegistrarUuid())) {
            logger.logError(new InconsistentDataException(String.format("Registrar %s got a change email response for " +
                            "registrar %s", getCurrentRegistrarUuid(),uuid)), getClass());
            return false; // interrupt flow now
        }

        // Check also if the mail is valid. If it is not we have a web service hack
        if (!SecurityUtils.isValidEmail(newEmail)) {
            String message = " The new mail is "+newEmail;
            logger.logError(new InconsistentDataException(String.format("Registrar %s got a change email response which is not a mail address. %s", getCurrentRegistrarUuid(), message)), getClass());
            return false;
        }

        try {
            // Retrieve the current registrar
            Registrar registrar = getCurrentRegistrar(realm);
            // The same email already stored counts as success, so handling one confirmation twice
            // does no second write.
            if(newEmail.equals(registrar.getEmail())) {
                // No update to be made, the registrar is already up to date
                // seems like an app was paused while the request was done
                // the server returned something.
                return true;
            }

            registrar.setEmail(newEmail);
            // Called after setEmail so the "cur_registrar_email" preference mirrors the new value.
            updateCurrentRegistrarEmail(realm);
            String containerId = registrar.getAmiContainer();
            com.mirovan.android.datamodel.entities.AmiContainer amiContainer = amiContainerController.get().queryForId(containerId);
            if(amiContainer != null) {
                // DOCTOR and CARE_FACILITY registrars get "ami.mailProfessional"; every other
                // type, including a null type, gets "ami.mailPersonal".
                String tamiIdEmail = !(registrar.getTypeEnum() == RegistrarType.DOCTOR || (registrar.getTypeEnum() == RegistrarType.CARE_FACILITY))?"ami.mailPersonal":"ami.mailProfessional";
                amiBaseController.get().createAmiBase(amiContainer, tamiIdEmail, newEmail, null, false);
            }
            else {
                logger.logError(new InconsistentDataException(String.format("AmiContainer is null for registrar %s",registrar)),getClass());
                return false;
            }
        } catch (AndamanException e) {
            logger.logError(e, getClass());
            return false;
        }

        return true;
    }

    public void updateCurrentRegistrarEmail(Realm realm) {
        // Right now we always call the current email
        Registrar registrar = getCurrentRegistrar(realm);

        // Keeps the preference in step with the current registrar: the key is removed when there
        // is none.
        if (registrar == null) {
            preferenceController.remove("cur_registrar_email");
        }
        else {
            preferenceController.putString("cur_registrar_email", registrar.getEmail());
        }
    }

    /**
     * Method which receives the URL from server to change the email address.
     *
     * @param realm - the realm.
     * @param url - the url received from the server.
     * @return true or false, whether it has been changed or not
     */
    public boolean changeEmailAddress(Realm realm, @NonNull String url) {
        // Any other url than the one from server is considered hacking
        if(!url.contains(SERVER_REQUEST_CONFIRMATION)) {
            return false;
        }
        // Retrieve the uuid and the email
        String[] urlParts = URL_PARTS_SPLIT_PATTERN.split(url);
        // Default to empty strings so a URL without one of the parameters fails the empty check in
        // the private overload.
        String email = "";
        String uuid = "";
        for(String part : urlParts) {
            String[] subparts = QUERY_PARAM_VALUE_SPLIT_PATTERN.split(part);
            if(subparts.length == 2) {
                switch(subparts[0]) {
                    case "newEmail":
                        email = subparts[1];
                        break;
                    case "uuid":
                        uuid = subparts[1];
                        break;
                }
            }
        }

        return changeEmailAddress(realm, email, uuid);
    }

    public void setCurrentRegistrar(Registrar registrar) {
        // Passing null stores a null uuid, which getCurrentRegistrar then treats as no current
        // registrar.
        preferenceController.putString("cur_registrar_uuid", registrar == null ? null : registrar.getUuid());
    }

    public boolean isRegistrarValidated(Registrar registrar) {
        // Validation is judged only by a stored validation date; a null registrar counts as not
        // validated.
        return (registrar != null && registrar.getValidationDate() != null);
    }

    /**
     * Writes three device properties: the AMI and GUI dictionary versions, read from preferences
     * keyed by dictionary type and "A7" with the library defaults, and the app build code.
     * Existing properties get the new value; missing ones are created, keyed and linked to the
     * device first.
     */
    private void createDevicePropertiesAtRegistration(Realm realm, Context context, Device device) throws PackageManager.NameNotFoundException {

        int amiVersion = preferenceController.getInt(dictFamilyController.get().getPreferenceKey(DictType.AMI, "A7"), Preferences.CUR_AMI_DICT_VERSION_DEFAULT);
        int guiVersion = preferenceController.getInt(dictFamilyController.get().getPreferenceKey(DictType.GUI, "A7"), Preferences.CUR_GUI_DICT_VERSION_DEFAULT);

        // Device properties to be created or updated in the device
        Map<String, String> keyValuePairs = new HashMap<>();
        // FIXME This might not be the very good place to fill in those properties
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // Falls back to -1 when no PackageInfo is returned; a package that is not found throws
        // NameNotFoundException instead.
        Integer versionCode = packageInfo!=null?packageInfo.versionCode:-1;
        keyValuePairs.put("A7_XML_METAITEM_VERSION", Integer.toString(amiVersion));
        keyValuePairs.put("A7_XML_GUI_VERSION", Integer.toString(guiVersion));
        keyValuePairs.put("APP_BUILD", versionCode.toString());

        // HashMap order is unspecified, so the three properties may be written in any order.
        for (Map.Entry<String, String> entry : keyValuePairs.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            DeviceProperty deviceProperty = devicePropertyController.get().queryForDeviceKey(realm, device, key);
            if (deviceProperty == null) {
                deviceProperty = devicePropertyController.get().createManagedObject(realm, null, device.getCreatorId());
                deviceProperty.setKey(key);
                // will automatically update the inverse field which is not done by basic realm not
                // until the object is persisted
                deviceProperty = devicePropertyController.get().addDevicePropertyToDevice(realm, device, deviceProperty);
            }

            deviceProperty.setValue(value);
        }
    }

    public void bindUserTypeToView(RegistrarType type, ViewGroup container, AndamanImageView navHeaderIcon) {
        // Quietly does nothing when either view is missing. A null type hides the container, and
        // only DOCTOR and CARE_FACILITY show it, each with its own icon.
        if (container == null || navHeaderIcon == null)
            return;

        if (type == null) {
            container.setVisibility(View.GONE);
            return;
        }
        if (RegistrarType.DOCTOR.equals(type)) {
            container.setVisibility(View.VISIBLE);
            navHeaderIcon.setImageResource(com.mirovan.android.R.drawable.icon_medical_care_white);
        } else if (RegistrarType.CARE_FACILITY.equals(type)) {
            container.setVisibility(View.VISIBLE);
            navHeaderIcon.setImageResource(com.mirovan.android.R.drawable.icon_care_facility_white);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public RegistrarDTO getCurrentRegistrarFromServer() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Calls the server directly and stores nothing locally; the caller decides what to do with
        // the DTO.
        return contextService.get().getCurrentRegistrar();
    }

    private void updateFromDTO(Registrar registrar, RegistrarDTO registrarDTO) {
        String creatorId = registrarDTO.getCreatorId();
        // The current device id stands in as creator when the server sent none.
        if (creatorId == null)
            creatorId = deviceController.get().getCurrentDeviceId();

        registrar.setCreator(registrarDTO.getCreationDate(), creatorId);
        registrar.setModificator(registrarDTO.getModificationDate(), registrarDTO.getModificatorId());
        registrar.setInvalidator(registrarDTO.getInvalidationDate(), registrarDTO.getInvalidatorId());

        registrar.setEmail(registrarDTO.getMail());
        registrar.setType(registrarDTO.getType());
        // Copied even when null, so a full update can clear a stored validation date, unlike the
        // guarded merge in updateRegistrarAndRads.
        registrar.setValidationDate(registrarDTO.getValidationDate());

        registrar.setPrivateProfile(registrarDTO.isPrivateProfile());
        registrar.setLocalizationAccepted(registrarDTO.isLocalizationAccepted());

        registrar.setRadSharingPolicy(registrarDTO.getRadSharingPolicy());
    }

    /**
     * Requires a current registrar with a container. The RADs sent are the AmiBases of each
     * administrative GUI element changed since lastSendDate, plus the newest non-invalidated
     * picture AmiBase whatever its date; the DTO is then uploaded in one call.
     */
    public void sendCurrentRegistrarToServer(Context context, Realm realm, Date lastSendDate) throws IOException, SQLException, NetworkException, WebServiceException, AndamanOutOfMemoryException, AndamanSQLException {
        Registrar registrar = getCurrentRegistrar(realm);

        RegistrarDTO currentRegistrarDto = new RegistrarDTO();
        currentRegistrarDto = initializeDtoWithEntity(context, currentRegistrarDto, registrar);

        Collection<Element> administrativeElements = (Collection<Element>) guiDictController.get().getAdministrativeElements();
        // Throws IOException rather than sending a DTO without administrative RADs when the GUI
        // dictionary is not loaded.
        if (administrativeElements == null) {
            throw new IOException("GuiDict is not ready yet, could not find administrative elements");
        }

        // RADs are appended to the DTO's own list, so they are part of currentRegistrarDto when it
        // is sent.
        List<RADDTO> rads = currentRegistrarDto.getRads();
        com.mirovan.android.datamodel.entities.AmiContainer amiContainer = amiContainerController.get().queryForId(registrar.getAmiContainer());

        try {
            for (Element element : administrativeElements) {
                // FIXME create the RADs only if they are MESSENGER_SAFE or if the AmiBase to be sent is the most recent one?
                List<AmiBase> amiBases = (List<AmiBase>) amiBaseController.get().getAmiBasesByTamiIdSinceDate(amiContainer, element.getId(), lastSendDate);
                for (AmiBase amiBase : amiBases) {
                    RADDTO rad = amiBaseController.get().initializeRadDtoWithAmiBase(new RADDTO(), amiBase);
                    rads.add(rad);
                }
            }
        }
        catch (java.sql.SQLException exc) {
            // JDBC SQLException is rethrown as the android SQLException this method declares.
            throw new SQLException(exc.getMessage(), exc);
        }

        // The picture is added separately from the administrative loop and without the
        // lastSendDate filter.
        AmiBase amiBase = amiBaseController.get().getMostRecentNotInvalidatedAmiBaseForTamiId(amiContainer, "ami.picture");
        if (amiBase != null) {
            // Add the AmiBase of the registrar picture
            // FIXME create the RADs only if they are MESSENGER_SAFE or if the AmiBase to be sent is the most recent one?
            RADDTO rad = amiBaseController.get().initializeRadDtoWithAmiBase(new RADDTO(), amiBase);
            rads.add(rad);
        }

        contextService.get().updateRegistrar(currentRegistrarDto);
    }

    /**
     * Deletes every local role, then creates one for each distinct non-null value from the server.
     * Duplicates are skipped by the value lookup. Any exception is wrapped and logged, not thrown.
     */
    private void resetRolesWithServerOnes(Realm implRealm, Set<RoleDTO> roleDTOs) {
        // for simplicity: we drop all existing roles and recreate them
        try {
            roleController.deleteAll(implRealm);

            for (RoleDTO roleDTO : roleDTOs) {
                String value = roleDTO.getValue();
                if (value == null)
                    continue;

                // Works because roles created earlier in this loop are already managed and can be
                // found by the query.
                if (roleController.queryForValue(implRealm, value) != null)
                    continue;

                roleController.createManagedObject(implRealm, value);
            }
        }
        catch(Exception exc) {
            Exception exception = ExceptionUtils.wrapExceptionWithChildCauseMessage(exc, ExceptionUtils.getDefaultWrapper());
            logger.logError(exception, getClass());
        }
    }

    /**
     * Copies audit fields, type name, email, password, validation date, devices and profile flags
     * from the entity. The preferred language is the app's short language code in upper case, such
     * as "en" becoming "EN".
     */
    private RegistrarDTO initializeDtoWithEntity(Context context, RegistrarDTO dto, Registrar entity) throws SQLException, AndamanSQLException {
        dto.setUuid(entity.getUuid());
        dto.setCreatorId(entity.getCreatorId());
        dto.setCreationDate(entity.getCreationDate());
        dto.setModificatorId(entity.getModificatorId());
        dto.setModificationDate(entity.getModificationDate());
        dto.setInvalidatorId(entity.getInvalidatorId());
        dto.setInvalidationDate(entity.getInvalidationDate());
        dto.setType(entity.getTypeEnum().name());
        dto.setMail(entity.getEmail());
        dto.setPassword(entity.getPassword());
        dto.setValidationDate(entity.getValidationDate());
        String lang = LocaleUtils.getShortLanguage(context, preferenceController, languageController.get()).toUpperCase();
        dto.setPreferredLanguage(lang);

        Collection<? extends Device> devices = entity.getDevices();
        List<DeviceDTO> deviceDTOs = new ArrayList<>();
        // Each linked device becomes its own DeviceDTO through DeviceController, in the
        // collection's order.
        for (Device device : devices) {
            DeviceDTO deviceDTO = deviceController.get().initializeDtoWithEntity(new DeviceDTO(), device);
            deviceDTOs.add(deviceDTO);
        }
        dto.setDevices(deviceDTOs);

        dto.setPrivateProfile(entity.isPrivateProfile());
        dto.setLocalizationAccepted(entity.isLocalizationAccepted());
        dto.setRadSharingPolicy(entity.getRadSharingPolicy());

        return dto;
    }

    /**
     * Any failure gives false, the same as "not validated". Network errors are only logged as
     * warnings; web service, memory and IO errors are logged as errors.
     */
    public boolean isRegistrarValidatedOnServer() {
        boolean result = false;
        try {
            result = contextService.get().isRegistrarValidated();
        } catch (NetworkException exc) {
            logger.logWarning("Could not verify if registrar is validated", exc, false, getClass());
        }
        catch(WebServiceException | AndamanOutOfMemoryException | IOException exc) {
            logger.logError("Could not verify if registrar is validated", exc, getClass());
        }

        return result;
    }
}
