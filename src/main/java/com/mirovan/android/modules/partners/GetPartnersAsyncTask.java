/*
 * Loads scenario sections from the server through a FutureTask and passes them to a weakly held
 * listener when done. PartnershipPartnersServerCall reads the countries set on the task, checks
 * connectivity and fetches sections. It then writes the result and a no-connection flag back into
 * the task, and onPostExecute reads those fields. A progress dialog is built only when withDialog
 * is true.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;

import com.mirovan.android.MainApplication;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.common.ui.concurrent.UIBuilderCancelableAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.PartnerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.server.api.dto.mobile.partner.scenario.ScenarioSectionDTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

public class GetPartnersAsyncTask extends UIBuilderCancelableAsyncTask<Void, Void, AndamanFragment> {

    public static final String GET_PARTNERS_TASK_TAG = "GET_PARTNERS_TASK_TAG";
    public static final String GET_PARTNERS_TASK_DIALOG_TAG = "GET_PARTNERS_TASK_DIALOG_TAG";

    @Inject
    protected Logger logger;

    @Inject
    protected PartnerController partnerController;

    @Inject
    protected TranslationsController translationsController;

    /**
     * Starts as a reference to null, so onPostExecute works with no listener. Being weak, it does
     * not keep the listener from being garbage collected.
     */
    private WeakReference<GetPartnerListener> listenerReference;

    private List<ScenarioSectionDTO> sections;
    private boolean noConnection;
    /**
     * Read by the server call at the moment it runs, so setCountries must come before execution. A
     * null value is passed to the controller unchanged.
     */
    private List<String> countries;
    private final boolean withDialog;

    public interface GetPartnerListener {
        void setScenarioSections(List<ScenarioSectionDTO> scenarioSections, boolean noConnection);

        boolean isInOnDestroyed();
    }

    public GetPartnersAsyncTask(AndamanFragment parentFragment, boolean withDialog) {
        super(parentFragment, null);

        final AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);

        listenerReference = new WeakReference<>(null);
        this.withDialog = withDialog;
        // The callable receives the collaborators injected just above, so injection must come
        // before this line.
        setFutureTask(new FutureTask<>(new PartnershipPartnersServerCall(this, logger, partnerController, translationsController)));
    }

    void setSections(List<ScenarioSectionDTO> sections) {
        this.sections = sections;
    }

    void setNoConnection(boolean noConnection) {
        this.noConnection = noConnection;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public void setListener(GetPartnerListener listener) {
        this.listenerReference = new WeakReference<>(listener);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        GetPartnerListener listener = listenerReference.get();
        // Results are dropped when the listener was collected or reports it is being destroyed. A
        // null sections list, for example one returned by the server call, reaches the listener as
        // an empty list.
        if (listener != null && !listener.isInOnDestroyed()) {
            if (sections == null) {
                sections = new ArrayList<>();
            }
            listener.setScenarioSections(sections, noConnection);
        }
    }

    @Override
    public String getDialogTag() {
        return GET_PARTNERS_TASK_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return GET_PARTNERS_TASK_TAG;
    }

    @Override
    protected TaskDialogFragment<AndamanAsyncTask<Void, Void, AndamanFragment>> createTaskDialogFragment(Bundle extras) {
        // Without a dialog, this returns null instead of building a dialog fragment.
        if (withDialog) {
            return super.createTaskDialogFragment(extras);
        } else {
            return null;
        }

    }

    private static class PartnershipPartnersServerCall implements Callable<Void> {

        private final Logger logger;
        private final PartnerController partnerController;
        private final TranslationsController translationsController;
        private final GetPartnersAsyncTask task;

        public PartnershipPartnersServerCall(GetPartnersAsyncTask task, Logger logger, PartnerController partnerController, TranslationsController translationsController) {
            this.task = task;
            this.logger = logger;
            this.partnerController = partnerController;
            this.translationsController = translationsController;
        }

        @Override
        public Void call() {
            // Offline gives an empty list, a snackbar message and noConnection true. A
            // NetworkException gives an empty list and noConnection true. Any other exception is
            // logged and gives an empty list with noConnection false.
            boolean noConnection = false;
            List<ScenarioSectionDTO> sections = new ArrayList<>();
            if (ConnectivityUtils.isConnectedOrConnecting(MainApplication.getInstance())) {
                try {
                    sections = partnerController.findSectionsFromServer(task.countries);
                } catch (NetworkException nex) {
                    noConnection = true;
                } catch (Exception e) {
                    logger.logError("Could not find partners from server", e, this.getClass());
                }
            } else {
                logger.snackbar(translationsController.getTranslation("noNetworkServicesMessage"));
                noConnection = true;
            }
            // Results reach the task only through these setters, and onPostExecute reads them
            // afterwards.
            task.setSections(sections);
            task.setNoConnection(noConnection);

            return null;
        }
    }
}
