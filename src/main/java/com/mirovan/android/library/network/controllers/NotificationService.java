/*
 * Fetches the notifications addressed to one device from the web service whose path comes from the
 * notification_ws_path string resource, using the HTTP client and configuration that
 * GenericNetworkService sets up.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.R;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.notification.NotificationDTO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationService extends GenericNetworkService {

    @Inject
    public NotificationService(
            Context context,
            Logger logger,
            ObjectMapper objectMapper,
            ServerConfig serverConfig
    ) {
        super(context, logger, objectMapper, serverConfig, context.getString(R.string.notification_ws_path));
    }

    public List<NotificationDTO> getNotificationsForDevice(String deviceUuid)
            throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // The device id goes into the query string unchanged, so "abc" yields "?device-uuid=abc".
        String query = String.format("?device-uuid=%s", deviceUuid);
        NotificationDTO[] entity = httpClient.get(query, NotificationDTO[].class, true).getEntity();
        // A missing body gives null rather than an empty list; otherwise the array is wrapped as a
        // fixed-size list backed by it.
        return entity == null ? null : Arrays.asList(entity);
    }

}
