package com.mirovan.android.library.core.controllers;

/**
 * Read-only contract: it exposes getters only, for the current registrar id and the current device
 * id.
 */
public interface IdentifierController {
    /**
     * Return the id of the current registrar
     *
     * @return the registrar id
     */
    String getCurrentRegistrarId();

    /**
     * Return the current device id
     *
     * @return the device id
     */
    String getCurrentDeviceId();
}
