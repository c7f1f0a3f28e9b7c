/*
 * Asks a remote context service whether each type of synchronization is allowed. The answer is
 * cached as a map from synchronization type to state. updateSynchroStatus must run first: it
 * collects the current registrar, the device, and the newest value of seven device properties into
 * request parameters. It then stores the returned states and an HTML error page. When both are
 * present, it shows that page at most once per hour and always aborts with SynchroBlockException.
 * synchroAllowed then answers per-type checks from the cached states.
 */
package com.mirovan.android.modules.inout.synchro;

import android.content.DialogInterface;

import com.mirovan.android.MainApplication;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.exceptions.SynchroBlockException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.DeviceProperty;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.others.SynchroBlockerDTO;
import com.mirovan.server.api.dto.mobile.others.SynchroStateDTO;
import com.mirovan.server.api.dto.mobile.others.SynchroTypeDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Both public methods are synchronized on this instance. A synchroAllowed check waits while an
 * update is running and then sees the states it stored.
 */
@Singleton
public class SynchroStatusController{

    /**
     * 3,600,000 ms, which is 60 minutes, the minimum gap between two displays of the blocking
     * page.
     */
    private static final long MIN_DELAY_BETWEEN_POP_UPS = 3600000L;

    @Inject
    protected Logger logger;
    /**
     * Held as a Lazy, so the service is first obtained when updateSynchroStatus reaches the
     * network call, not when this controller is injected.
     */
    @Inject
    protected Lazy<AndamanContextService> contextService;
    @Inject
    protected DeviceController deviceController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;

    /**
     * Null until the first update succeeds. It keeps its previous value when an update returns
     * early because no registrar is logged in, or throws before the response is read.
     */
    private Map<SynchroTypeDTO, SynchroStateDTO> states;
    /**
     * HTML page returned together with the states. It is shown only when both it and the states
     * are non-empty.
     */
    private String htmlError;

    @Inject
    public SynchroStatusController() {

    }

    public synchronized void updateSynchroStatus() throws IOException, SynchroBlockException,
                                                          NetworkException, AndamanOutOfMemoryException,
                                                          WebServiceException {
        // The Realm is closed when the try block exits, including on the early return and on any
        // exception thrown by the service call.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Without a current registrar nothing is sent, and the method returns after logging.
            // The cached states and htmlError stay as they were.
            if (registrarController.getCurrentRegistrar(realm) != null) {

                // Start
                logger.logDebug("Updating synchronization status.", getClass());

                // Helper parameters
                String locale = preferenceController
                    .getString("locale_helper_selected_language", "EN");
                int tami = 37;
                int gui = 43;
                Registrar registrar = registrarController.getCurrentRegistrar(realm);
                Device device = deviceController.getCurrentDevice(realm);

                // Parameters of the Webservice
                Map<String, String> parameters = new HashMap<>();
                // Runs parallel to parameters under the same keys. It records the date of the
                // property value currently chosen for each parameter, so a later property can
                // replace an older one.
                Map<String, Date> paramsDate = new HashMap<>();
                parameters.put("registrar", registrar.getUuid());
                parameters.put("device-id", device.getUuid());
                parameters.put("tami-xml", Integer.toString(tami));
                parameters.put("gui-xml", Integer.toString(gui));

                // Grab device properties to pass as parameters to the ws
                for (DeviceProperty prop : NullUtils.safeLoop(device.getProperties())) {
                    // Null entries in the property list are guarded here. The null key then makes
                    // the check below skip them.
                    String key = prop == null ? null : prop.getKey();
                    String paramKey;

                    // Check prop validity
                    if (key == null || prop.isInvalidated()) {
                        continue;
                    }

                    // Get the current property's value as possible parameter
                    String currentPropValue = prop.getValue();

                    // Get device model name
                    if ("DEVICE_MODEL".equals(key)) {
                        paramKey = "device-model";
                    }
                    // Get device name
                    else if ("DEVICE_NAME".equals(key)) {
                        paramKey = "device-name";
                    }
                    // Get device's version
                    else if ("DEVICE_VERSION".equals(key)) {
                        paramKey = "device-version";
                    }
                    // Get app's version
                    else if ("APP_VERSION".equals(key)) {
                        paramKey = "app-version";
                    }
                    // Get app's build
                    else if ("APP_BUILD".equals(key)) {
                        paramKey = "app-build";
                    }
                    // Get device's system name
                    else if ("DEVICE_SYSTEM_NAME".equals(key)) {
                        paramKey = "device-system";
                    }
                    // Get device's system's version
                    else if ("DEVICE_SYSTEM_VERSION".equals(key)) {
                        paramKey = "device-system-version";
                    }
                    // Ignore this key
                    else {
                        // Any key other than the seven listed is dropped. At most seven device
                        // parameters are ever added to the request.
                        continue;
                    }

                    // We only consider the latest property
                    Date propDate = timedTrackedEntityController.getLastDate(prop);
                    // Null the first time a parameter key is met. For example, two DEVICE_VERSION
                    // properties dated one day apart both map to device-version; whichever
                    // DateUtils.isDateAfter judges later than the stored date wins, regardless of
                    // list order.
                    Date paramDate = paramsDate.get(paramKey);
                    if (DateUtils.isDateAfter(propDate, paramDate)) {
                        paramsDate.put(paramKey, propDate);
                        parameters.put(paramKey, currentPropValue);
                    }
                }

                // Check synchro status
                SynchroBlockerDTO block = contextService.get().getSynchroStatus(locale, parameters);
                states = block.getStates();
                htmlError = block.getJspError();
            } else {
                logger.logWarning(new IllegalFlowException("You need to be logged in to update the synchro status."),
                                  getClass());
                return;
            }
        }

        // If we received states and a html to show.
        if(!NullUtils.isMapEmpty(states) && !NullUtils.isStringEmpty(htmlError)){
            showSynchroBlockWebview();
        }
    }

    public synchronized boolean synchroAllowed(SynchroTypeDTO synchroType) {
        // Before any successful update every type is refused, so synchronization stays blocked
        // until updateSynchroStatus has run.
        if (states == null) {
            return false;
        }
        SynchroStateDTO state = states.get(synchroType);
        // A type missing from the server's map is treated as not allowed.
        return state != null && state.isStatus();
    }

    /**
     * Always ends by throwing. Only the display of the page is throttled; the block itself is not.
     */
    private void showSynchroBlockWebview() throws SynchroBlockException {
        Date lastDialog = preferenceController.getDate("last_synchro_block_webview", (Date) null);
        Date now = new Date();
        // Show the dialog if we need
        if (lastDialog == null || now.getTime() - lastDialog.getTime() > MIN_DELAY_BETWEEN_POP_UPS) {
            WebViewer.openHtmlString(MainApplication.getCurrentActivity(),
                                     htmlError,
                                     "htmlSynchroErrorFragmentTag",
                                     7,
                                     new DialogInterface.OnShowListener() {
                                         // One flag per listener. If the dialog's show callback
                                         // fires more than once, the stored timestamp is written
                                         // only the first time.
                                         private AtomicBoolean updated = new AtomicBoolean(false);

                                         @Override
                                         public void onShow(DialogInterface dialog) {
                                             if (!updated.getAndSet(true)) {
                                                 // The timestamp is stored only when the dialog is
                                                 // actually shown. If opening it fails, the next
                                                 // update will try to show it again.
                                                 preferenceController.putDate(
                                                     "last_synchro_block_webview",
                                                     new Date());
                                             }
                                         }
                                     });
        }

        // Stop synchronization
        throw new SynchroBlockException(InOutEntryType.SYNCHRO_PROBLEM, AdditionalInfoKey.REASON, "pleaseUpdateAndaman7");
    }
}
