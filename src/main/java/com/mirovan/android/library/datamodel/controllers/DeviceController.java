/*
 * Keeps the local Realm copy of devices in step with the server and with the phone the app runs
 * on. Server DTOs become managed rows through createOrUpdateManagedObject and updateFromDTO, and
 * rows go back out as DTOs through initializeDtoWithEntity. The uuid of this phone's own device is
 * cached in a field backed by a shared preference, and "current device" lookups go through it,
 * with the Android ID as a fallback match. createDevice builds a device's key pair and its
 * property set from the DTO, from Build and package data and from dictionary families. Firebase
 * registration tokens are fetched on a background executor and written onto the current device
 * inside a Realm transaction.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.Build;
import android.provider.Settings;

import com.mirovan.android.MainApplication;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.library.datamodel.classes.database.RegistrarImpl;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.cryptography.CryptoController;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.device.DevicePropertyDTO;
import com.mirovan.utils.NullUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Controller that manages {@link Device}.
 */
@Singleton
public class DeviceController extends PrimaryIdentifiedEntityController<Device> {

    /**
     * Receives a DEVICE badge event for every DTO processed in updateDevicesFromServer.
     */
    @Inject
    protected EventBus eventBus;
    @Inject
    protected PreferenceController preferenceController;
    /**
     * Lazy, so the service is only built on the first get(). It is used for the registrar mail
     * lookup, device deactivation, device upload and device download.
     */
    @Inject
    protected Lazy<AndamanContextService> contextService;
    @Inject
    protected Lazy<AndamanEhrService> ehrService;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected DevicePropertyController devicePropertyController;

    /**
     * Only createDevice uses this, to give each new or updated device its key pair.
     */
    @Inject
    protected Lazy<CryptoController> cryptoController;
    @Inject
    protected Lazy<DictFamilyController> dictFamilyController;

    /**
     * Variable used to cache the uuid of the current device.
     * see {@link #getCurrentDeviceId()} and {@link #setCurrentDeviceId(String)} for synchronisation
     */
    private String currentDeviceId;

    /**
     * Read once in the constructor. It is null when the package lookup failed, and then
     * getSystemAppVersion returns "unknown" and getSystemAppBuild returns -1.
     */
    private final PackageInfo packageInfo;

    @Inject
    protected DeviceController(Logger logger, Context context) {
        super(logger);
        PackageInfo pi;
        // A failed package lookup is logged and turned into null, so building this singleton never
        // fails because of it.
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            logger.logError(e, getClass());
            pi = null;
        }
        packageInfo = pi;
    }

    @Override
    public RealmQuery<? extends Device> queryFor(Realm realm) {
        // Base query for every lookup in this class. DeviceImpl is the Realm-backed implementation
        // of Device.
        return realm.where(DeviceImpl.class);
    }

    public Device queryForUuid(Realm realm, String uuid) {
        // Returns the first device with this uuid, or null when none is stored.
        return queryFor(realm).equalTo("uuid", uuid).findFirst();
    }

    /**
     * The device is not yet in Realm. Its creation date is the moment of this call.
     */
    public Device createUnManagedObject(String uuid, String creatorUuid) {
        Device device = new DeviceImpl(uuid, uuid);
        device.setCreator(new Date(), creatorUuid);
        return device;
    }

    /**
     * Returns the stored device when the uuid is already known, so repeated calls with one uuid
     * yield the same row instead of a copy.
     */
    public Device createManagedObject(Realm realm, String uuid, String creatorUuid) {
        Device device = queryForUuid(realm, uuid);
        if (device != null)
            return device;
        return realm.copyToRealm((DeviceImpl) createUnManagedObject(uuid, creatorUuid));
    }

    /**
     * Only a newly copied row gets the DTO fields. An already stored device is returned unchanged,
     * unlike createOrUpdateManagedObject.
     */
    public Device createManagedObject(Realm realm, DeviceDTO dto) {
        Device device = queryForUuid(realm, dto.getUuid());
        if (device != null)
            return device;
        device = realm.copyToRealm((DeviceImpl) createUnManagedObject(dto.getUuid(), dto.getCreatorId()));
        updateFromDTO(realm, device, dto);
        return device;
    }

    /**
     * A new row gets the current device id as creator when the DTO has none, and it joins the
     * current registrar. updateFromDTO then runs for both new and existing rows, so the DTO fields
     * land on the row either way.
     */
    public Device createOrUpdateManagedObject(Realm realm, DeviceDTO dto) {
        String uuid = dto.getUuid();
        Device device = queryForUuid(realm, uuid);
        if (device == null) {
            String creatorUuid = dto.getCreatorId();
            device = createManagedObject(realm, uuid, creatorUuid != null ? creatorUuid : getCurrentDeviceId());
            addDeviceToRegistrar(device, registrarController.getCurrentRegistrar(realm));
            device.setLastLoginDate(new Date());
        }
        updateFromDTO(realm, device, dto);
        return device;
    }

    /**
     * Does nothing unless both objects are the Realm implementations. The contains check keeps a
     * device from appearing twice in the registrar's list. Adding to a managed RealmList needs an
     * open write transaction.
     */
    public void addDeviceToRegistrar(Device device, Registrar registrar) {
        if (device instanceof DeviceImpl && registrar instanceof RegistrarImpl) {
            RealmList<DeviceImpl> devices = ((RegistrarImpl) registrar).getDevices();
            if (!devices.contains(device)) {
                devices.add((DeviceImpl) device);
            }
        }
    }

    /**
     * Accesses the device stored in the db which has the same uuid as {@link #getDeviceUniqueId()}.
     * This method is a fallback used when there is a problem with {@link #getCurrentDeviceId()} or {@link #getCurrentDevice(Realm)}.
     * @return the {@link Device} corresponding to the current device
     * @see #getCurrentDeviceId()
     */
    private Device getCurrentDeviceWithUniqueId(Realm realm) {
        // Returns null when no registrar is current. Otherwise it looks for a device whose
        // registrar field matches the registrar uuid and whose uuid equals the Android ID.
        String deviceUniqueId = getDeviceUniqueId();
        Registrar currentRegistrar = registrarController.getCurrentRegistrar(realm);
        if (currentRegistrar == null)
            return null;
        else
            return queryFor(realm).equalTo("registrar", currentRegistrar.getUuid())
                    .equalTo("uuid", deviceUniqueId).findFirst();
    }

    /**
     * Copies the DTO's audit data, state, token, address, dates and public key onto the device.
     * Properties are only created for DTO property uuids not yet stored. Existing properties keep
     * their values, and properties absent from the DTO are left in place.
     */
    private void updateFromDTO(Realm realm, Device device, DeviceDTO dto) {

        String creatorUuid = dto.getCreatorId();
        // A missing creator in the DTO falls back to the cached current device id.
        creatorUuid = creatorUuid != null ? creatorUuid : getCurrentDeviceId();
        device.setCreator(dto.getCreationDate(), creatorUuid);

        device.setModificator(dto.getModificationDate(), dto.getModificatorId());
        device.setInvalidator(dto.getInvalidationDate(), dto.getInvalidatorId());
        device.setActive(dto.isActive());
        device.setDeviceToken(dto.getDeviceToken());
        device.setMacAddress(dto.getMacId());
        device.setLastServerConnection(dto.getLastSynchro());
        device.setLastLoginDate(dto.getLastLoginDate());
        device.setPublicKey(dto.getPublicKey());

        //Give the list of properties of a device
        List<DevicePropertyDTO> propertyDTOList = dto.getProperties();
        for (DevicePropertyDTO propertyDTO : propertyDTOList) {
            DeviceProperty deviceProperty = devicePropertyController.queryForUuid(realm, propertyDTO.getUuid());
            if (deviceProperty == null) {
                deviceProperty = devicePropertyController.createUnManagedObject(propertyDTO);
                devicePropertyController.addDevicePropertyToDevice(realm, device, deviceProperty);
            }
        }
    }

    /**
     * Reads the preference only while the cache is null, so an unset id is re-read on each call
     * until setCurrentDeviceId stores one.
     */
    public String getCurrentDeviceId() {
        if (currentDeviceId == null)
            currentDeviceId = preferenceController.getString("cur_device_uuid", null);
        return currentDeviceId;
    }

    /**
     * Writes the preference before the field, so later getCurrentDeviceId calls and a fresh
     * controller instance both see the new value.
     */
    public void setCurrentDeviceId(String currentDeviceId) {
        preferenceController.putString("cur_device_uuid", currentDeviceId);
        this.currentDeviceId = currentDeviceId;
    }

    /**
     * Returns null for a null device. Otherwise it opens the default Realm for the lookup and
     * closes it on return.
     */
    private String getDevicePropertyValue(Device device, String key) {
        if (device == null || devicePropertyController == null)
            return null;
        try (Realm realm = Realm.getDefaultInstance()) {
            DeviceProperty property = devicePropertyController.queryForDeviceKey(realm, device, key);
            return property == null ? null : property.getValue();
        }
    }

    public String getDeviceName(Device device) {
        return getDevicePropertyValue(device, "DEVICE_NAME");
    }

    /**
     * Only validates and stores nothing. It throws when the cached id is missing, when the id
     * equals the fixed uuid the message calls SERVER_ID, or when neither the uuid lookup nor the
     * Android ID fallback finds a device.
     */
    public void initCurrentDevice() throws InconsistentDataException {

        String currentDeviceUuid = getCurrentDeviceId();

        if (currentDeviceUuid == null)
            throw new InconsistentDataException("Can't get current device because its uuid in shared pref is null");
        if ("00000000-0000-0000-0000-000000000001".equals(currentDeviceUuid))
            throw new InconsistentDataException(String.format("Current device uuid can't be SERVER_ID %s", "00000000-0000-0000-0000-000000000001"));

        try (Realm realm = Realm.getDefaultInstance()) {
            Device device = queryForUuid(realm, currentDeviceUuid);

            if (device == null) {
                // A miss on the cached uuid is only logged as a warning. The Android ID match for
                // the current registrar is tried next.
                logger.logWarning(new InconsistentDataException(String.format("Current device not found (uuid: %s). Fallback with getCurrentDeviceWithUniqueId()", currentDeviceUuid)), getClass());
                device = getCurrentDeviceWithUniqueId(realm);
            }

            if (device == null)
                throw new InconsistentDataException(String.format("Current device not found (uuid: %s) even with getCurrentDeviceWithUniqueId(). getDeviceUniqueId() returns %s", currentDeviceUuid, getDeviceUniqueId()));
        }
    }

    /**
     * Unlike initCurrentDevice, this has no Android ID fallback. It returns null when no id is
     * cached or no row matches it.
     */
    public Device getCurrentDevice(Realm realm) {
        String currentDeviceUuid = getCurrentDeviceId();
        return currentDeviceUuid == null ? null : queryForUuid(realm, currentDeviceUuid);
    }

    /**
     * Simple method to get the registrar's email
     * @param deviceUuid uuid of the device the email is asked for
     */
    public String getRegistrarMailForDeviceUuid(@NonNull String deviceUuid) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {

        return contextService.get().getRegistrarMailForDeviceUuid(deviceUuid);

    }

    /**
     * Return the Android ID of the device
     */
    private String getDeviceUniqueId() {
        // The Android ID also serves as the MAC address of devices created without a DTO, and
        // getCurDeviceDTO matches on it.
        return Settings.Secure.getString(MainApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Return the Name from the device or null if nonexistent
     */
    public String getName(Device device) {
        // Reads the property straight from the device object. getDeviceName instead asks the
        // property controller in its own Realm.
        return device == null ? null : device.getPropertyFromName("DEVICE_NAME");
    }

    /**
     * Return the Model from the device or null if nonexistent
     */
    public String getModel(Device device) {
        return device == null ? null : device.getPropertyFromName("DEVICE_MODEL");
    }

    /**
     * Return the System name from the device or null if nonexistent
     */
    public String getSystemName(Device device) {
        return device == null ? null : device.getPropertyFromName("DEVICE_SYSTEM_NAME");
    }

    /**
     * Return the System Version from the device or null if nonexistent
     */
    public String getSystemVersion(Device device) {
        return device == null ? null : device.getPropertyFromName("DEVICE_SYSTEM_VERSION");
    }

    /**
     * Return the current Device DTO or null if nonexistent
     */
    public DeviceDTO getCurDeviceDTO(List<DeviceDTO> devices) {

        // The first DTO whose MAC id equals this phone's Android ID wins. Null is returned when
        // the ID is null or nothing matches.
        String macId = getDeviceUniqueId();
        if (macId == null)
            return null;

        for (DeviceDTO deviceDTO : devices)
            if (macId.equals(deviceDTO.getMacId()))
                return deviceDTO;

        return null;
    }

    private PackageInfo getPackageInfo() {
        return packageInfo;
    }

    /**
     * Mutates the caller's list. It returns early for null, and also when only the current device
     * was listed.
     */
    public void deactivateDevices(Realm realm, List<String> deviceUuids) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        // No devices to deactivate
        if (deviceUuids == null)
            return;

        String curDeviceUuid = getCurrentDeviceId();
        // Remove current device from devices to deactivate, if present
        while (deviceUuids.contains(curDeviceUuid)) {
            deviceUuids.remove(curDeviceUuid);
        }

        if (deviceUuids.isEmpty())
            // There is no (other than current) device to deactivate
            return;

        // The server call comes first. If it throws, no local row is deactivated.
        contextService.get().deactivateDevice(deviceUuids);
        RealmUtils.executeTransaction(realm, asyncRealm -> {
            // Uuids with no local row are skipped. Known ones are only flagged inactive, not
            // deleted.
            for (String deviceUuid : deviceUuids) {
                Device device = queryForUuid(asyncRealm, deviceUuid);
                if(device == null) continue;
                device.setActive(false);
            }
        });
    }

    /**
     * With a DTO, the device is created or updated from it. Without one, a device with a fresh
     * uuid, an empty creator and the Android ID as MAC address is created and attached to the
     * current registrar. Afterwards a key pair is set and missing properties are filled in.
     */
    public Device createDevice(Realm realm, DeviceDTO dto) throws SQLException {
        Device device;
        if (dto != null) {
            // Update resources sync with device if created for the first time
            if (queryForUuid(realm, dto.getUuid()) == null) {
                try {
                    // Only runs for a device unknown locally. Failures are logged and never stop
                    // the device creation: network errors as warnings, anything else as errors.
                    ehrService.get().resetIncomingSynchroForDevice(dto.getUuid());
                } catch (NetworkException e) {
                    logger.logWarning(String.format("Error while resetting synchro lines for device : %s", dto), e, false, getClass());
                } catch (Exception e) {
                    logger.logError(String.format("Error while resetting synchro lines for device : %s", dto), e, getClass());
                }
            }
            device = createOrUpdateManagedObject(realm, dto);
        } else {
            device = createManagedObject(realm, getNewUuid(), "");
            device.setMacAddress(getDeviceUniqueId());
            addDeviceToRegistrar(device, registrarController.getCurrentRegistrar(realm));
        }

        try {
            // Any key generation failure is rethrown as SQLException, so callers see a single
            // failure type for the whole creation.
            cryptoController.get().getRSAMgr().setDeviceKeyPair(device);
        } catch (Exception e) {
            throw new SQLException("Could not generate key pairs", e);
        }

		// Collects properties by key before anything is attached to the device. DTO entries are
		// put first, then the system values and the dictionary entries.
		DevicePropertyController.DevicePropertyMapBuilder deviceProperties = new DevicePropertyController.DevicePropertyMapBuilder(device, devicePropertyController, dictFamilyController.get());
        if (dto != null) {
            // Fetch the device properties from DTO
            for (DevicePropertyDTO propertyDTO : dto.getProperties()) {
                DeviceProperty property = devicePropertyController.createManagedObject(realm, propertyDTO);
                deviceProperties.put(propertyDTO.getKey(), property);
            }
        }
        // Add missing device properties
        String appVersion = getSystemAppVersion();
        // Becomes the string "-1" when the package info was unavailable.
        Integer appBuild = getSystemAppBuild();
        String deviceBrand = getSystemDeviceBrand();
        String deviceModel = getSystemDeviceModel();
        // DEVICE_NAME capitalises only the first letter of each part. For example, brand "samsung"
        // and model "SM-G991B" give "Samsung SM-G991B".
        deviceProperties.put(realm, "APP_VERSION", appVersion)
                .put(realm, "APP_VERSION", appVersion)
                .put(realm, "APP_BUILD", appBuild.toString())
                .put(realm, "DEVICE_BRAND", deviceBrand)
                .put(realm, "DEVICE_MODEL", deviceModel)
                .put(realm, "DEVICE_NAME", String.format("%s %s", StringUtils.capitalize(deviceBrand), StringUtils.capitalize(deviceModel)))
                .put(realm, "DEVICE_SYSTEM_NAME", getSystemDeviceSystemName())
                .put(realm, "DEVICE_SYSTEM_VERSION", getSystemDeviceSystemVersion())
                .put(realm, "DEVICE_MANUFACTURER", getSystemManufacturer())
                .put(realm, "DEVICE_HARDWARE", getSystemHardware())
                .put(realm, "DEVICE_SERIAL", getSystemSerial())
                .put(realm, "DEVICE_TIMEZONE", DateUtils.getTimeZoneId());
        // Add device current resource language and active context vocabulary
        for (DictFamily family :  dictFamilyController.get().getAllFamilies()) {
            // Adds one GUI and one AMI entry for each dictionary family.
            deviceProperties.put(realm, family, DictType.GUI);
            deviceProperties.put(realm, family, DictType.AMI);
        }
        // Apply device properties to database
        for (Map.Entry<String, DeviceProperty> deviceProperty : deviceProperties.build().entrySet()) {
            // An entry is attached only when its value is non-null and the device has no property
            // with that key yet. Existing stored values are therefore never overwritten here.
            if (deviceProperty.getValue() != null && devicePropertyController.queryForDeviceKey(realm, device, deviceProperty.getKey()) == null) {
                devicePropertyController.addDevicePropertyToDevice(realm, device, deviceProperty.getValue());
            }
        }
        return device;
    }

    public void sendCurrentDeviceToServer() throws SQLException, WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Builds a fresh DTO from the current device's local state, including all its properties,
        // and sends it through the context service.
        try (Realm realm = Realm.getDefaultInstance()) {
            Device currentDevice = getCurrentDevice(realm);
            DeviceDTO deviceDTO = initializeDtoWithEntity(null, currentDevice);
            contextService.get().updateDevice(deviceDTO);
        }
    }

    /**
     * Fills the given DTO, or a new one when it is null. The property list is always replaced by a
     * new list built from the device's current properties.
     */
    public DeviceDTO initializeDtoWithEntity(DeviceDTO deviceDTO, Device device) {

        if (deviceDTO == null)
            deviceDTO = new DeviceDTO();

        // Base class attributes
        deviceDTO.setUuid(device.getUuid());
        deviceDTO.setCreationDate(device.getCreationDate());
        deviceDTO.setCreatorId(device.getCreatorId());
        deviceDTO.setModificationDate(device.getModificationDate());
        deviceDTO.setModificatorId(device.getModificatorId());
        deviceDTO.setInvalidationDate(device.getInvalidationDate());
        deviceDTO.setInvalidatorId(device.getInvalidatorId());

        deviceDTO.setLastSynchro(device.getLastServerConnection());
        deviceDTO.setActive(device.isActive());
        deviceDTO.setDeviceToken(device.getDeviceToken());
        deviceDTO.setMacId(device.getMacAddress());
        deviceDTO.setPublicKey(device.getPublicKey());
        deviceDTO.setLastLoginDate(device.getLastLoginDate());

        // Fetch properties
        List<DevicePropertyDTO> devicePropertyDTOS = new LinkedList<>();
        for(DeviceProperty property : device.getProperties()) {
            DevicePropertyDTO propertyDTO = new DevicePropertyDTO();
            devicePropertyController.initializeDtoWithEntity(propertyDTO, property);
            devicePropertyDTOS.add(propertyDTO);
        }
        deviceDTO.setProperties(devicePropertyDTOS);

        return deviceDTO;
    }

    public void updateDevicesFromServer(Realm realm, Date currentDate, NotificationController notificationController) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        // Asks the server for devices relative to currentDate. A null or empty answer returns
        // before any transaction is opened.
        final List<DeviceDTO> devices = contextService.get().getDevices(currentDate);
        if (NullUtils.isCollectionEmpty(devices)) {
            logger.logDebug("=== There is no devices to get from server ===", getClass());
            return;
        }
        logger.logDebug(String.format("=== Received %s device(s) from server ===", devices.size()), getClass());

        RealmUtils.executeTransaction(realm, asyncRealm -> {
            boolean newElemInNotification = false;
            boolean newDevice;
            // With no current device, or no creation date on it, no incoming device ever counts as
            // new.
            Device currentDevice = getCurrentDevice(asyncRealm);
            Date currentCreationDate = currentDevice != null ? currentDevice.getCreationDate() : null;
            for (DeviceDTO dto : devices) {

                // A device is new when it is unknown locally and was created after the current device
                if ((newDevice = queryForUuid(asyncRealm, dto.getUuid()) == null && currentCreationDate != null && dto.getCreationDate().after(currentCreationDate))) {
                    newElemInNotification = true;
                }

                // Create device, no need here of a server sync.
                Device device = createOrUpdateManagedObject(asyncRealm, dto);

                // Managing the reception of the current device data triggered by a remote web action
                // If the current device is deactivated but this deactivation has not been done locally
                // we re-activate the device and prolong the modification date
                if (currentDevice != null && dto.getUuid() != null
                        && dto.getUuid().equals(currentDevice.getUuid())
                        && !device.isActive()) {
                    // Only the current device is reactivated, and its modificator is set again
                    // from the DTO's own date and id.
                    device.setActive(true);
                    device.setModificator(dto.getModificationDate(), dto.getModificatorId());
                }

                // Determine if a new item is present, in order to notify it.
                newElemInNotification = newElemInNotification || newDevice;

                // Notify new device
                if (newDevice) {
                    // Queries the row again by uuid before passing it to the notification
                    // controller.
                    notificationController.notifyNewDevice(asyncRealm, queryForUuid(asyncRealm, device.getUuid()));
                }
                // Posted once per DTO. Because the flag stays true after the first new device, the
                // internal notification repeats for each later DTO. For example, with [known, new,
                // known2] the badge is posted three times and the notification twice.
                eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.DEVICE, false));
                if (newElemInNotification)
                    notificationController.notifyInternallyNewNotification((int) notificationController.countUnread(realm));
            }
        });


    }

    /**
     * Creates a new single-thread executor per call. shutdown lets the submitted task finish and
     * then ends the thread.
     */
    public void sendRegistrationToServer() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new FcmRegistrationRunnable());
        executor.shutdown();
    }

    /**
     * Stores the given registration token on the current device.
     *
     * @param token The new token.
     */
    public void sendRegistrationToServer(Realm realm, String token) {
        // Runs on the caller's Realm without opening a transaction, so the caller must already be
        // inside one for the token write.
        new FcmRegistrationRunnable().sendRegistrationToServer(realm, token);
    }


    public boolean isConnector(Device device) {
        // The check is case-insensitive on the DEVICE_SYSTEM_NAME property.
        String device0systemName = com.mirovan.utils.StringUtils.uppercase(getSystemName(device));
        return "CA7".equals(device0systemName) || "CONNECTOR".equals(device0systemName);
    }

    public String getSystemAppVersion() {
        PackageInfo pi = getPackageInfo();
        // Falls back to "unknown" when the package info could not be read.
        return pi != null ? pi.versionName : "unknown";
    }

    public Integer getSystemAppBuild() {
        PackageInfo pi = getPackageInfo();
        // Falls back to -1 when the package info could not be read.
        return pi != null ? pi.versionCode : -1;
    }

    public String getSystemDeviceBrand() {
        return Build.BRAND;
    }

    public String getSystemDeviceModel() {
        return Build.MODEL;
    }

    public String getSystemDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getSystemManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getSystemHardware() {
        return Build.HARDWARE;
    }

    public String getSystemSerial() {
        return Build.SERIAL;
    }

    public String getSystemDeviceSystemName() {
        // Stored as DEVICE_SYSTEM_NAME for devices this app creates, so isConnector is false for
        // them.
        return "Android";
    }

    /**
     * Transaction object that deletes one device by primary key. It holds its controller and id
     * until execute runs.
     */
    public static class DeleteDevice implements RealmTransaction {

        private final DeviceController deviceController;
        private final String deviceId;

        public DeleteDevice(@NonNull DeviceController deviceController, @NonNull String deviceId) {
            this.deviceController = deviceController;
            this.deviceId = deviceId;
        }

        @Override
        public void execute(Realm realm) {
            // Relies on the base controller's primary-key delete with the Realm that
            // RealmTransaction supplies.
            deviceController.deleteForPrimaryKey(realm, deviceId);
        }
    }

    /**
     * Non-static inner class, so it shares the outer controller's logger, preferences and
     * controllers.
     */
    private class FcmRegistrationRunnable implements Runnable {

        @Override
        public void run() {
            // run only attaches listeners and returns. The token arrives later in the success
            // callback, which opens its own default Realm and transaction.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(instanceIdResult -> {
                        String token = null;
                        // A null result leads to a null token being passed on and stored.
                        if (instanceIdResult != null) {
                            token = instanceIdResult.getToken();
                        }
                        try (Realm realm = Realm.getDefaultInstance()) {
                            String finalToken = token;
                            // Copies the token into an effectively final local so the lambda can
                            // use it.
                            RealmUtils.executeTransaction(realm, asyncRealm -> sendRegistrationToServer(asyncRealm, finalToken));
                        } catch (AndamanSQLException e) {
                            logger.logError("Attempt to persist the token failed", e, getClass());
                        }
                    })
                    .addOnCanceledListener(() -> logger.logError(
                            new CancellationException("Attempt to fetch token failed"), getClass()));
        }

        /**
         * Stores the given registration token on the current device.
         *
         * @param token The new token.
         */
        public void sendRegistrationToServer(Realm realm, final String token) {
            // Without a current registrar nothing is written. Otherwise the token is stored only
            // when it differs from the device's current one.
            try {
                logger.logInfo("GCM Registration Token received", getClass());
                // Update device token if there is a registrar in this device
                if (registrarController.getCurrentRegistrar(realm) != null) {
                    // Update existing device token from local database
                    Device currentDevice = getCurrentDevice(realm);
                    if (!NullUtils.safeEquals(currentDevice.getDeviceToken(), token)) {
                        currentDevice.setDeviceToken(token);
                        // The modification date and registrar uuid are stamped only alongside an
                        // actual token change.
                        currentDevice.setModificator(new Date(), registrarController.getCurrentRegistrarUuid());
                    }
                }
            } catch (Exception e) {
                // Any failure is logged and the sentTokenToServer preference is set to false.
                logger.logError("GCM: Failed to complete token refresh", e, getClass());
                preferenceController.putBoolean("sentTokenToServer", false);
            }
        }
    }
}
