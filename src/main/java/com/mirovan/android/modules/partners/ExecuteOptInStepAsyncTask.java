/*
 * Runs one opt-in step of a partnership scenario for a service in the background and reports OK or
 * FAIL to a listener. The constructor stores the inputs and injects the logger and scenario
 * controller. doInBackgroundInternal turns the step DTO into an entity to get its id, sends that
 * id with the service and partner keys, and keeps the HTTP status. onPostExecute maps the status
 * to a result string.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.library.core.bus.SimpleProgressEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.server.api.dto.mobile.partner.scenario.PartnershipScenarioStepReadDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;

import javax.inject.Inject;

public class ExecuteOptInStepAsyncTask extends AndamanAsyncTask<SimpleProgressEvent, Void, AndamanFragment> {

    @Inject
    protected transient Logger logger;

    @Inject
    protected transient PartnershipScenarioController partnershipScenarioController;

    private final PartnershipScenarioStepReadDTO optInStepDTO;
    private final ServiceDTO service;
    /**
     * Used in onPostExecute with no null check, so it must be non-null.
     */
    private ExecuteOptInStepAsyncTaskListenner optInStepAsyncTaskListenner;

    /**
     * Stays null when either input is missing, and onPostExecute reports that as failure.
     */
    private HttpStatus httpStatus;

    public static final String EXECUTE_OPT_IN_STEP_TASK_TAG = "EXECUTE_OPT_IN_STEP_TASK_TAG";

    public static final String EXECUTE_OPT_IN_STEP_TASK_DIALOG_TAG = "EXECUTE_OPT_IN_STEP_TASK_DIALOG_TAG";

    public static final String EXECUTE_OPT_IN_STEP_OK = "EXECUTE_OPT_IN_STEP_OK";
    public static final String EXECUTE_OPT_IN_STEP_FAIL = "EXECUTE_OPT_IN_STEP_FAIL";

    @Override
    public String getDialogTag() {
        return EXECUTE_OPT_IN_STEP_TASK_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return EXECUTE_OPT_IN_STEP_TASK_TAG;
    }

    public ExecuteOptInStepAsyncTask(AndamanFragment parentFragment, ServiceDTO service, PartnershipScenarioStepReadDTO optInStepDTO, ExecuteOptInStepAsyncTaskListenner optInStepAsyncTaskListenner) {
        super(parentFragment);

        this.optInStepDTO = optInStepDTO;
        this.service = service;
        this.optInStepAsyncTaskListenner = optInStepAsyncTaskListenner;

        // Fills the @Inject fields from the application component. Without it,
        // doInBackgroundInternal would use a null controller.
        final AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);
    }

    @Override
    protected Void doInBackgroundInternal(Void... params) {
        // A missing step or service skips both the progress event and the request. httpStatus then
        // stays null and the listener gets EXECUTE_OPT_IN_STEP_FAIL.
        if (optInStepDTO == null || service == null) {
            return null;
        }
        publishProgress();

        PartnershipScenarioStep partnershipScenarioOptInStep = new PartnershipScenarioStep();
        partnershipScenarioOptInStep = partnershipScenarioController.initializeEntityWithDto(partnershipScenarioOptInStep, optInStepDTO);

        httpStatus = partnershipScenarioController.optInStatusExecutStep(service.getKey(), service.getPartnerKey(), partnershipScenarioOptInStep.getId());

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Only an exact HttpStatus.OK gives EXECUTE_OPT_IN_STEP_OK. Any other status, or none,
        // gives EXECUTE_OPT_IN_STEP_FAIL.
        optInStepAsyncTaskListenner.executeOptInStepReturn(optInStepDTO, httpStatus != null && httpStatus.equals(HttpStatus.OK) ? EXECUTE_OPT_IN_STEP_OK : EXECUTE_OPT_IN_STEP_FAIL);
    }

    /**
     * A no-argument call inside this class picks this overload rather than the inherited varargs
     * one, because Java prefers a fixed-arity match. It publishes one empty progress event.
     */
    private void publishProgress() {
        super.publishProgress(SimpleProgressEvent.builder().build());
    }

    public interface ExecuteOptInStepAsyncTaskListenner {
        void executeOptInStepReturn(PartnershipScenarioStepReadDTO scenarioOptInStepReadDTO, String status);
    }
}
