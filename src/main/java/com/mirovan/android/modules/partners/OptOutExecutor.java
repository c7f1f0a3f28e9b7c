/*
 * Acts as the positive-button listener of a confirmation dialog and opts the user out of a partner
 * service. A click starts StepExecutor, which takes the service's opt-out steps in index order and
 * calls a server endpoint for each CALL_SERVER_ENDPOINT step. It then sets the opt-in status to
 * INACTIVE on the server, stores the server's reply on the service and posts
 * OptChangeSuccessEvent. A caught exception at any point stops the remaining work, so the event is
 * posted only after every step and the status update have succeeded. Dependencies are transient
 * and injected lazily through the getters, since the listener is serializable.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.Logger;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.exceptions.PartnerException;
import com.mirovan.android.library.core.bus.OptChangeSuccessEvent;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.network.controllers.AnyEndpointHttpClient;
import com.mirovan.android.library.network.controllers.PartnersService;
import com.mirovan.android.library.network.enums.HttpMethod;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepPropertyReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OptOutExecutor implements Serializable, GenericDialogFragmentListeners.DialogPositiveActionListeners {

    /**
     * These fields are transient so the executor can be serialized as a dialog listener. The
     * getters below re-inject through the app component whenever a field is null, which covers
     * both first use and deserialization.
     */
    @Inject
    protected transient AnyEndpointHttpClient anyEndpointHttpClient;
    @Inject
    protected transient Logger logger;
    @Inject
    protected transient PartnersService partnersService;
    @Inject
    protected transient EventBus eventBus;

    /**
     * The service whose opt-out steps are run, and whose opt-in status is replaced after a
     * successful run.
     */
    private final ServiceDTO serviceDTO;

    public OptOutExecutor(ServiceDTO serviceDTO) {
        this.serviceDTO = serviceDTO;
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

    public PartnersService getPartnersService() {
        if (partnersService == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return partnersService;
    }

    public EventBus getEventBus() {
        if (eventBus == null) {
            ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        }
        return eventBus;
    }

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {
        // Each positive click starts a new task for the same service; the dialog is handed to the
        // AndamanAsyncTask constructor.
        new StepExecutor(dialog, serviceDTO).execute();
    }

    /**
     * This is an inner rather than a static class, so it can reach the outer executor's lazy
     * getters through OptOutExecutor.this.
     */
    private class StepExecutor extends AndamanAsyncTask<Void, Boolean, GenericDialogFragment> {

        /**
         * Fixed tags, handed to the base task through getDialogTag and getTaskTag below.
         */
        private static final String STEP_EXECUTOR_DIALOG_TAG = "STEP_EXECUTOR_DIALOG_TAG";
        private static final String STEP_EXECUTOR_TASK_TAG = "STEP_EXECUTOR_TASK_TAG";

        private final ServiceDTO serviceDTO;

        public StepExecutor(GenericDialogFragment dialog, ServiceDTO serviceDTO) {
            super(dialog);
            this.serviceDTO = serviceDTO;
        }

        @Override
        protected Boolean doInBackgroundInternal(final Void... voids) {
            try {
                List<PartnershipScenarioStepReadDTO> optOutSteps =
                        NullUtils.safeArrayListCopy(serviceDTO.getOptOutSteps());
                // Steps run in the order given by comparing their getIndex values, not in the
                // order the server listed them.
                Collections.sort(optOutSteps, (step1, step2) ->
                        ComparatorUtils.compareInt(step1.getIndex(), step2.getIndex(), false));
                for (PartnershipScenarioStepReadDTO partnershipScenarioStepReadDTO : optOutSteps) {
                    // Only CALL_SERVER_ENDPOINT steps do any work; steps of any other type are
                    // skipped without error.
                    switch (partnershipScenarioStepReadDTO.getType()) {
                        case OptOutStepTypes.CALL_SERVER_ENDPOINT:
                            callServerEndpoint(partnershipScenarioStepReadDTO);
                            break;
                        default: // nothing to do
                            break;
                    }
                }

                // Reached only when every endpoint step returned without a caught exception. The
                // status sent is INACTIVE with stepExecuted false.
                OptInStatusDTO optInStatusDTO = new OptInStatusDTO();
                optInStatusDTO.setStatusType(OptInStatusType.INACTIVE.name());
                optInStatusDTO.setStepExecuted(false);
                // The DTO returned by the server replaces the local one and is stored on the
                // service, so subscribers to OptChangeSuccessEvent read the server's status rather
                // than the one sent.
                optInStatusDTO = OptOutExecutor.this.getPartnersService().updateOptInStatus(
                        serviceDTO.getKey(), serviceDTO.getPartnerKey(), optInStatusDTO);
                serviceDTO.setOptInStatus(optInStatusDTO);
                OptOutExecutor.this.getEventBus().post(new OptChangeSuccessEvent(serviceDTO));

            } catch (WebServiceException | NetworkException | IOException |
                    AndamanOutOfMemoryException exception) {
                // A failure in any step stops the loop, skips the status update and the event, and
                // returns false. Endpoint calls already made are not undone.
                OptOutExecutor.this.getLogger().logError(exception, getClass());
                return false;
            }
            return true;
        }

        private void callServerEndpoint(
                PartnershipScenarioStepReadDTO partnershipScenarioStepReadDTO)
                throws WebServiceException, NetworkException, AndamanOutOfMemoryException,
                IOException {

            // Example: the properties ENDPOINT_URI=/optout and ENDPOINT_METHOD=DELETE produce a
            // DELETE request to /optout. Entries that are null, or that have a null key or value,
            // are skipped, and a repeated key keeps its last value.
            Map<String, String> endpointParams = new HashMap<>();
            for (PartnershipScenarioStepPropertyReadDTO propertyReadDTO :
                    NullUtils.safeLoop(partnershipScenarioStepReadDTO.getProperties())) {
                if (propertyReadDTO != null && propertyReadDTO.getKey() != null &&
                        propertyReadDTO.getValue() != null) {
                    endpointParams.put(propertyReadDTO.getKey(), propertyReadDTO.getValue());
                }
            }

            String endpointUri = endpointParams.get("ENDPOINT_URI");
            String method = endpointParams.get("ENDPOINT_METHOD");
            AnyEndpointHttpClient anyEndpointHttpClient = OptOutExecutor.this.getAnyEndpointHttpClient();

            // The method string must be the exact name of an HttpMethod constant; valueOf throws
            // IllegalArgumentException for any other name and NullPointerException when
            // ENDPOINT_METHOD is absent.
            switch (HttpMethod.valueOf(method)) {
                case GET:
                    // Responses are read as Void and discarded; the POST, PUT and PATCH calls send
                    // a null body.
                    anyEndpointHttpClient.get(endpointUri, Void.class, true);
                    break;
                case POST:
                    anyEndpointHttpClient.post(endpointUri, null, Void.class, true);
                    break;
                case PUT:
                    anyEndpointHttpClient.put(endpointUri, null, Void.class, true);
                    break;
                case DELETE:
                    anyEndpointHttpClient.delete(endpointUri, Void.class, true);
                    break;
                case PATCH:
                    anyEndpointHttpClient.patch(endpointUri, null, Void.class, true);
                    break;
                case HEAD:
                    // HEAD is only logged, not thrown, so the remaining steps and the status
                    // update still run.
                    OptOutExecutor.this.getLogger().logError(new PartnerException(
                            String.format("Endpoint call opt-out step not implemented for %s method." , method)),
                            getClass());
                    break;
            }
        }

        @Override
        public String getDialogTag() {
            return STEP_EXECUTOR_DIALOG_TAG;
        }

        @Override
        public String getTaskTag() {
            return STEP_EXECUTOR_TASK_TAG;
        }
    }
}
