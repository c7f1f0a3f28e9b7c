/*
 * Deletes one patient record, picked by its UUID, and announces the deletion on the event bus. The
 * constructor keeps the UUID and a loading text taken from the fragment, then has the dependency
 * graph fill the injected fields, so they are set before doInBackgroundInternal runs. That method
 * looks the record up, deletes it inside a Realm transaction that wraps the controller's batch
 * call, and posts an AmiContainerDeleteEvent only when the delete reports at least one removed
 * entity. createTaskDialogFragment supplies the wait dialog, and the two tag getters name the task
 * and its dialog.
 */
package com.mirovan.android.modules.patients.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.R;
import com.mirovan.android.common.StrongReference;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.AmiContainerDeleteEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.util.RealmUtils;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeletePatientAsyncTask extends AndamanAsyncTask<Void, Void, PatientsFragment> {

    /**
     * Returned by getTaskTag to name this task.
     */
    private static final String DELETE_PATIENT_ASYNC_TASK_TAG = "DELETE_PATIENT_ASYNC_TASK_TAG";
    /**
     * Returned by getDialogTag to name the wait dialog.
     */
    private static final String DELETE_PATIENT_ASYNC_TASK_DIALOG_TAG = "DELETE_PATIENT_ASYNC_TASK_DIALOG_TAG";


    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected Logger logger;

    @Inject
    protected TranslationsController translationsController;

    /**
     * Used both for the lookup and as the payload of the delete event.
     */
    @NonNull
    private final String amiContainerUuid;

    /**
     * Filled once in the constructor so the dialog arguments never need the fragment's context
     * later.
     */
    @NonNull
    private final String loadingMessge;

    public DeletePatientAsyncTask(@NonNull PatientsFragment listener, @NonNull String amiContainerUuid) {
        super(listener);

        this.amiContainerUuid = amiContainerUuid;

        // Reads the text while the fragment passed in is at hand, since only the task, not the
        // fragment, is kept here.
        loadingMessge = listener.getContext().getString(R.string.please_wait);

        // Injection must happen here because doInBackgroundInternal uses the controller, bus and
        // logger with no later setup step.
        AppComponentList entityComponent = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        entityComponent.inject(this);
    }

    @Override
    protected Void doInBackgroundInternal(Void... voids) {
        // A null UUID or an unknown record ends the task at once: nothing is deleted and no event
        // is posted.
        AmiContainer amiContainer = amiContainerUuid == null ? null : amiContainerController.queryForId(amiContainerUuid);
        if (amiContainer == null) {
            return null;
        }

        // Try-with-resources closes the Realm instance on every exit, including when an
        // AndamanSQLException leaves the transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The lambda cannot assign a local variable, so this holder carries the delete count
            // out of the transaction.
            StrongReference<Integer> integerStrongReference = new StrongReference<>();

            RealmUtils.executeTransaction(realm, transactionRealm -> {
                try {
                    amiContainerController.callBatchTasks(() -> {
                        integerStrongReference.setValue(amiContainerController.delete(amiContainer));

                        return null;
                    });
                } catch (ExceptionUtils.WrappedAndamanException e) {
                    // The controller's wrapped exception is rethrown as RealmWrappedException so
                    // the failure leaves the transaction callback as that type.
                    throw new RealmWrappedException(e);
                }
            });

            Integer nbrEntityDeleted = integerStrongReference.getValue();
            // The value is null if the callback never set it, and 0 if nothing was removed; e.g. a
            // count of 1 posts the event, while 0 or null posts none.
            if (nbrEntityDeleted != null && nbrEntityDeleted > 0) {
                eventBus.post(new AmiContainerDeleteEvent(amiContainerUuid));
            }
        } catch (AndamanSQLException e) {
            logger.logError(String.format("Could not delete AmiContainer : %s", amiContainer), e, getClass());
        }

        return null;
    }

    @Nullable
    @Override
    protected TaskDialogFragment<AndamanAsyncTask<Void, Void, PatientsFragment>> createTaskDialogFragment(Bundle arguments) {
        arguments.putString("titleDialog", loadingMessge);
        arguments.putString("messageDialog", "");
        return TaskDialogFragment.newInstance(arguments);
    }

    @NonNull
    @Override
    public String getDialogTag() {
        return DELETE_PATIENT_ASYNC_TASK_DIALOG_TAG;
    }

    @NonNull
    @Override
    public String getTaskTag() {
        return DELETE_PATIENT_ASYNC_TASK_TAG;
    }
}
