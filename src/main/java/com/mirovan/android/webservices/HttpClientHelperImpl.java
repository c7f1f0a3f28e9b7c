/*
 * Adds the headers that outgoing web-service requests carry and passes unauthorized responses to
 * the shared password prompt. addHeaders always sets the api key. It adds device headers only when
 * a current device id is known, and it adds Basic authorization on request. Missing credentials
 * are filled from stored preferences. checkUnauthorizedAndAskPassword hands the response, with the
 * registrar controller and the current activity, to SecurityCommons.
 */
package com.mirovan.android.webservices;

import android.content.Context;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.SecurityCommons;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.HttpClientHelper;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.library.network.util.HttpUtils;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHelperImpl implements HttpClientHelper {

    private final DeviceController deviceController;
    private final DevicePropertyController devicePropertyController;
    private final PreferenceController preferenceController;
    private final RegistrarController registrarController;
    /**
     * Read once from string resources in the constructor and sent as "api-key" on every request,
     * whether or not a device or credentials exist.
     */
    private String apiKey;

    public HttpClientHelperImpl(Context context, DeviceController deviceController, DevicePropertyController devicePropertyController, PreferenceController preferenceController, RegistrarController registrarController) {
        apiKey = context.getString(R.string.api_key);
        this.deviceController = deviceController;
        this.devicePropertyController = devicePropertyController;
        this.preferenceController = preferenceController;
        this.registrarController = registrarController;
    }

    @Override
    public void addHeaders(Request.Builder requestBuilder, boolean authorization, String email, String password) {
        requestBuilder.addHeader("api-key", apiKey);
        String currentDeviceId = deviceController.getCurrentDeviceId();
        if (currentDeviceId != null) {
            // The default Realm is opened in try-with-resources so it is closed after the device
            // lookup below, including when a header call throws.
            try (Realm realm = Realm.getDefaultInstance()) {
                // the placeholder device id is not sent to the server
                if (!"00000000-0000-0000-0000-000000000001".equals(currentDeviceId)) {
                    requestBuilder.addHeader("device-id", currentDeviceId);
                }
                // Version and OS are sent only when the device record exists in Realm. A known id
                // with no stored record gets at most the device-id header.
                if (deviceController.getCurrentDevice(realm) != null) {
                    String version = devicePropertyController.getMyAppBuild();
                    if (version != null) {
                        requestBuilder.addHeader("app-version", version);
                    }

                    String operationSystem = devicePropertyController.getMySystemName();
                    if (operationSystem != null) {
                        requestBuilder.addHeader("device-os", operationSystem);
                    }
                }
            }
        }

        // Each credential falls back on its own. For example, an explicit email with a null
        // password is paired with the stored registrar password.
        if (authorization) {
            String authorizationEmail = email;
            String authorizationPassword = password;
            if (authorizationEmail == null)
                authorizationEmail = preferenceController.getString("cur_registrar_email", null);
            if (authorizationPassword == null)
                authorizationPassword = preferenceController.getString("cur_registrar_password", null);

            requestBuilder.addHeader("Authorization", HttpUtils.getBasicAuth(authorizationEmail, authorizationPassword));
        }
    }

    @Override
    public boolean checkUnauthorizedAndAskPassword(Response response, boolean force, boolean retry) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The current activity is taken at call time from MainApplication. The force and retry
        // flags are passed through unchanged.
        return SecurityCommons.checkUnauthorizedAndAskPassword(MainApplication.getCurrentActivity(), response, registrarController, force, retry);
    }
}
