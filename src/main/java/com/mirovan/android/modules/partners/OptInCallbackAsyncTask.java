/*
 * Runs a partner opt-in callback off the main thread. It requests the path and query of a given
 * URI through the generic endpoint client. When the reply is 200 or 409, it marks the partner's
 * opt-in for the scenario as active on the server and toasts success. Other status codes toast an
 * error message, while the caught exceptions are only logged. After the background work ends,
 * whatever its result, it opens the patients base fragment. The service dependencies are transient
 * fields filled lazily through the getters, so the task can be serialized with only its partner
 * and scenario.
 */
package com.mirovan.android.modules.partners;

import android.os.AsyncTask;
import android.os.Bundle;

import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.Partner;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;

import javax.inject.Inject;

public class OptInCallbackAsyncTask extends AsyncTask<String, Void, Void> implements Serializable {

    @Inject
    protected transient PartnersService partnersService;
    @Inject
    protected transient AnyEndpointHttpClient anyEndpointHttpClient;
    @Inject
    protected transient Logger logger;
    @Inject
    protected transient TranslationsController translationsController;

    /**
     * The keys of this partner and of the scenario below identify the opt-in record updated on
     * success. Unlike the injected fields, they are serialized with the task.
     */
    private final Partner partner;
    private final PartnershipScenario scenario;

    public OptInCallbackAsyncTask(Partner partner, PartnershipScenario scenario) {

        this.partner = partner;
        this.scenario = scenario;
    }

    /**
     * Transient fields are null after deserialization as well as before first use, so this getter
     * asks the app component to inject this instance whenever its field is null. The other three
     * getters follow the same pattern.
     */
    public PartnersService getPartnersService() {
        if (partnersService == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return partnersService;
    }

    public AnyEndpointHttpClient getAnyEndpointHttpClient() {
        if (anyEndpointHttpClient == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return anyEndpointHttpClient;
    }

    public Logger getLogger() {
        if (logger == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return logger;
    }

    public TranslationsController getTranslationsController() {
        if (translationsController == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return translationsController;
    }

    @Override
    protected Void doInBackground(String... strings) {

        // Only the first argument is read; calling execute with no arguments does nothing here but
        // still leads to onPostExecute.
        if (strings.length == 0) {
            return null;
        }

        try {
            // Scheme and host are dropped: a URI with path /cb and query id=7 becomes the request
            // string "/cb?id=7", and with no query it is just "/cb".
            URI uri = URI.create(strings[0]);
            int statusCode = getAnyEndpointHttpClient()
                    .get(uri.getPath() + (uri.getQuery() != null ? "?" + uri.getQuery() : ""), Void.class, true)
                    .getStatus()
                    .value();

            // success
            if (statusCode == 200 || statusCode == 409) {
                onHttpCodeOkOrConflict();
            } else {
                getLogger().toast(getTranslationsController().getTranslation("oopsAnErrorOccured"));
            }
        } catch(NetworkException | IOException | WebServiceException |
                AndamanOutOfMemoryException exception) {
            // Exceptions from the request or from the status update are only logged, so the user
            // sees neither the success toast nor the error toast.
            getLogger().logError(exception, getClass());
        }
        return null;
    }

    /**
     * The success toast is shown only after the server update, so if the update throws, the user
     * does not see "success".
     */
    private void onHttpCodeOkOrConflict() throws WebServiceException, NetworkException,
            AndamanOutOfMemoryException, IOException {
        OptInStatusDTO optInStatusDTO = new OptInStatusDTO();
        optInStatusDTO.setStatusType(OptInStatusType.ACTIVE.name());
        getPartnersService().updateOptInStatus(scenario.getKey(), partner.getKey(), optInStatusDTO);
        getLogger().toast(getTranslationsController().getTranslation("success"));
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread after doInBackground returns, including after an early return or
        // a logged exception.
        super.onPostExecute(aVoid);
        SingleInstances.getFragmentManagerController()
                .openBaseFragment(FragmentManagerController.BaseFragment.PATIENTS, new Bundle());
    }
}
