/*
 * Holds the mutable server address (protocol, host and port) and the base path derived from it,
 * and tells registered listeners when the host changes. loadConfig sets all three parts at once
 * without notifying anyone. setServerHost changes only the host under the listener lock, then
 * calls every listener in registration order. Until either method has run, the getters return
 * null.
 */
package com.mirovan.android.library.network.controllers;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServerConfig {

    public static final String SERVER_ID = "00000000-0000-0000-0000-000000000001";

    public static final String DEMO_SERVER = "00000000-0000-0000-0000-000000000002";

    public static final String SERVER_ENROLLEMENT_FALLBACK_DEVICE = "00000000-0000-0000-0000-000000000005";

    public static final String SERVER_ENROLLEMENT_DEVICE = "00000000-0000-0000-0000-000000000003";

    public static final String NO_REGISTRAR_ID = "00000000-0000-0000-0000-000000000004";

    /**
     * Unmodifiable set of four of the ids above; NO_REGISTRAR_ID is not a member.
     */
    public static final Set<String> SERVERS_IDS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            SERVER_ID,
            DEMO_SERVER,
            SERVER_ENROLLEMENT_DEVICE,
            SERVER_ENROLLEMENT_FALLBACK_DEVICE
    )));

    /**
     * Guards the listener list and the host change together, so no listener is added or removed
     * while setServerHost is notifying from another thread.
     */
    private final Object listenerLock = new Object();
    private final List<ServerConfigChangeListener> listeners = new ArrayList<>();

    private String serverProtocol;
    private String serverHost;
    private Integer serverPort;
    private String serverBasePath;

    @Inject
    public ServerConfig() {

    }

    /**
     * Logs protocol, host and port at debug level; the derived base path is not logged.
     */
    public void logConfig(Logger logger){
        logger.logDebug(String.format("Server protocol: %s", serverProtocol), ServerConfig.class);
        logger.logDebug(String.format("Server host: %s", serverHost), ServerConfig.class);
        logger.logDebug(String.format("Server port: %s", serverPort), ServerConfig.class);
    }

    private void refreshServerBasePath() {
        serverBasePath = String.format("%s://%s:%s", serverProtocol, serverHost, serverPort);
    }

    /**
     * Replaces all parts and rebuilds the base path without taking the lock or notifying
     * listeners.
     */
    public void loadConfig(String protocol, String host, int port) {
        serverProtocol = protocol;
        serverHost = host;
        serverPort = port;
        refreshServerBasePath();
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(Context appCtx, String serverHost) {
        synchronized (listenerLock) {
            this.serverHost = serverHost;
            refreshServerBasePath();
            // Listeners run on the caller's thread while the lock is held and the list is being
            // iterated, so a listener must not add or remove listeners from its callback.
            for (ServerConfigChangeListener listener : listeners) {
                listener.onServerHostChanged(appCtx, this);
            }
        }
    }

    public Integer getServerPort() {
        return serverPort;
    }

    public String getServerBasePath() {
        return serverBasePath;
    }

    public void addListener(ServerConfigChangeListener listener) {
        synchronized (listenerLock) {
            // Removing first keeps each listener, compared by equals, registered at most once, and
            // moves a re-added listener to the end of the notification order.
            removeListener(listener);
            listeners.add(listener);
        }
    }

    public void removeListener(ServerConfigChangeListener listener) {
        synchronized (listenerLock) {
            Iterator<ServerConfigChangeListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                // Removes every entry equal to the argument; a listener that was never added
                // leaves the list unchanged.
                if (iterator.next().equals(listener)) {
                    iterator.remove();
                }
            }
        }
    }

    public interface ServerConfigChangeListener {

        void onServerHostChanged(Context context, ServerConfig serverConfig);
    }
}
