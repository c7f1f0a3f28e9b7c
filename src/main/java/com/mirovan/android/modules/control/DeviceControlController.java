/*
 * Fetches the control commands addressed to the current device from the server and carries them
 * out one by one in the order returned. Two command types act locally: one removes a preference
 * from a fixed set of names, and the other deletes a device record from the local Realm database.
 * Server errors are thrown before any command runs. A failing deletion ends the loop, so later
 * commands in the same batch are not run.
 */
package com.mirovan.android.modules.control;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.device.DeviceControlDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceControlController {
    @Inject
    protected Logger logger;

    @Inject
    protected Lazy<AndamanContextService> contextService;

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected DeviceController deviceController;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected RegistrarController registrarController;

    @Inject
    public DeviceControlController() { }

    public void getAndExecuteControlEntries() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        // A command whose type matches neither case is skipped with no effect.
        for (DeviceControlDTO deviceControlDTO : NullUtils.safeLoop(getDeviceControlEntriesFromServer())) {
            Map<String, String> properties = deviceControlDTO.getProperties();
            switch (deviceControlDTO.getType()) {
                case RESET_PREFERENCE:
                    resetPreference(properties);
                    break;
                case DELETE_DEVICE:
                    deleteDevice(properties);
                    break;
            }
        }
    }

    /**
     * Only three preference names are accepted. For example, a PREFERENCE_NAME of
     * "last_synchro_date" is removed, while any other name, a missing key or a null map leaves the
     * preferences unchanged.
     */
    private void resetPreference(Map<String, String> properties) {
        String preferenceName = properties == null ? null : properties.get("PREFERENCE_NAME");
        if (preferenceName == null) {
            return;
        }

        switch (preferenceName) {
            case "last_synchro_date":
            case "mapping_entries_last_synchro_date":
            case "last_dict_family_update":
                resetPreference(preferenceName);
                break;
        }
    }

    /**
     * Commands are requested for the id of the current device; contextService is resolved here on
     * first use, because it is injected lazily.
     */
    private List<DeviceControlDTO> getDeviceControlEntriesFromServer() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        String deviceUuid = deviceController.getCurrentDeviceId();
        return contextService.get().getDeviceControlEntries(deviceUuid);
    }

    private void resetPreference(String preferenceName) {
        preferenceController.remove(preferenceName);
    }

    /**
     * DEVICE_ID names the device to delete, which need not be the current one; a null map, a
     * missing key or an unknown id does nothing.
     */
    private void deleteDevice(Map<String, String> properties) throws AndamanSQLException {
        String deviceUuid = properties == null ? null : properties.get("DEVICE_ID");
        if (deviceUuid == null) {
            return;
        }
        // try-with-resources closes the Realm instance opened here even when the query or the
        // transaction throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            Device device = deviceController.queryForUuid(realm, deviceUuid);
            if (device != null) {
                // Deletion runs inside a transaction and identifies the device by its primary key
                // rather than its uuid.
                RealmUtils.executeTransaction(realm, new DeviceController.DeleteDevice(deviceController, device.getPrimaryKey()));
            }
        }
    }
}
