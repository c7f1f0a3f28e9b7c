/*
 * Sends an opt-in status update for one partner service on a background thread and reports a
 * string outcome to a listener. The constructor stores the service, the listener and the
 * steps-executed flag, then injects its controllers from the app component. doInBackgroundInternal
 * builds an ACTIVE status, passes it to the partnership controller and keeps the returned DTO.
 * onPostExecute then maps a null result to UPDATE_OPT_IN_STATUS_FAIL and any other result to
 * UPDATE_OPT_IN_STATUS_OK.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.PartnershipScenarioController;
import com.mirovan.android.datamodel.entities.optin.OptInStatusType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.dto.mobile.partner.scenario.optin.OptInStatusDTO;

import javax.inject.Inject;

public class UpdateOptInStatusAsyncTask extends AndamanAsyncTask<Void, Void, AndamanFragment> {

    /**
     * Returned by getTaskTag, and the dialog tag below is returned by getDialogTag.
     */
    public static final String UPDATE_OPT_IN_STATUS_TASK_TAG = "UPDATE_OPT_IN_STATUS_TASK_TAG";

    public static final String UPDATE_OPT_IN_STATUS_FAIL = "UPDATE_OPT_IN_STATUS_FAIL";
    public static final String UPDATE_OPT_IN_STATUS_OK = "UPDATE_OPT_IN_STATUS_OK";

    @Inject
    protected transient PartnershipScenarioController partnershipScenarioController;

    @Inject
    protected transient Logger logger;

    @Inject
    protected transient TranslationsController translationsController;


    public static final String UPDATE_OPT_IN_STATUS_TASK_DIALOG_TAG = "UPDATE_OPT_IN_STATUS_TASK_DIALOG_TAG";
    private final ServiceDTO service;
    private final boolean stepsExecuted;
    private UpdateOptInStatusAsyncTaskListenner updateOptInStatusAsyncTaskListenner;
    /**
     * Written on the background thread and read in onPostExecute; it stays null if the controller
     * returns null, which the listener sees as failure.
     */
    private OptInStatusDTO optInStatusDTO;

    @Override
    protected Void doInBackgroundInternal(Void... voids) {
        OptInStatusDTO optInStatusDTO = new OptInStatusDTO();
        optInStatusDTO.setStatusType(OptInStatusType.ACTIVE.name());
        optInStatusDTO.setStepExecuted(stepsExecuted);
        // The service key and partner key pick the opt-in to update, and the returned DTO replaces
        // the field.
        this.optInStatusDTO = partnershipScenarioController.updateOptInStatus(service.getKey(), service.getPartnerKey(),
                optInStatusDTO);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The listener is called with no null check, so a null listener passed to the constructor
        // fails here.
        updateOptInStatusAsyncTaskListenner.updateOptInStatusReturn(optInStatusDTO == null ? UPDATE_OPT_IN_STATUS_FAIL : UPDATE_OPT_IN_STATUS_OK);
    }

    /**
     * Injection runs inside the constructor, so the controllers are set before the task can
     * execute.
     */
    public UpdateOptInStatusAsyncTask(AndamanFragment feedbackInitFragment, ServiceDTO service, UpdateOptInStatusAsyncTaskListenner updateOptInStatusAsyncTaskListenner, boolean stepsExecuted) {
        super(feedbackInitFragment);


        this.service = service;
        this.updateOptInStatusAsyncTaskListenner = updateOptInStatusAsyncTaskListenner;
        this.stepsExecuted = stepsExecuted;

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public String getDialogTag() {
        return UPDATE_OPT_IN_STATUS_TASK_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return UPDATE_OPT_IN_STATUS_TASK_TAG;
    }

    /**
     * Receives one of the two result constants defined above.
     */
    interface UpdateOptInStatusAsyncTaskListenner {
        void updateOptInStatusReturn(String result);
    }
}
