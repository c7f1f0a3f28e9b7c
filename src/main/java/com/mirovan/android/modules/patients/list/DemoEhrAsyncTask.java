/*
 * Either asks the controller for demo patient records from the server or deletes every demo record
 * stored locally, as the insertion flag decides, and then notifies a fragment found by tag.
 * onPreExecute builds a TaskDialogFragment, links it to this task and shows it on the activity
 * context; doInBackground opens a Realm instance for the chosen branch; onPostExecute looks the
 * listener up by tag, calls the insert or delete callback and finally tells the dialog the task
 * finished. Background failures are logged rather than thrown, so onPostExecute still runs and the
 * listener is called even when nothing changed.
 */
package com.mirovan.android.modules.patients.list;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

/**
 * This AsyncTask will delete or insert several demo ehrs (see
 * {@link #doInBackground(Void[])}. When it is over this task will fire a callback which has to be
 * declared to receive the callback. This listener must be implemented by a {@link Fragment} which
 * is looked up by calling the method
 * {@link AndamanFragment#getFragmentByClassAndTag(Class, String)}.
 */
public class DemoEhrAsyncTask extends AsyncTask<Void, Void, Void> implements TaskDialogFragment
    .TaskListener {
    /**
     * Tag under which the wait dialog is shown on the activity.
     */
    public static final String LOAD_DEMO_EHRS_TAG = "LOAD_DEMO_EHRS_TAG";

    @Inject
    protected Logger logger;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected TranslationsController translationsController;

    /**
     * Used only to show the dialog, after being cast to AndamanActivity.
     */
    private Context activityContext;

    /**
     * Created in onPreExecute but replaceable through setFragment; onPostExecute calls
     * taskFinished on whichever fragment is held then.
     */
    private TaskDialogFragment<DemoEhrAsyncTask> taskDialogFragment;

    /**
     * The listener fragment is looked up by this tag only after the work ends, rather than being
     * stored.
     */
    private String listenerTag;

    /**
     * True fetches demo records, false deletes them; it also picks the callback and the debug text
     * in onPostExecute.
     */
    private boolean insertion;

    public DemoEhrAsyncTask(Context activityContext, String listenerTag, boolean insertion) {
        this.activityContext = activityContext;
        this.listenerTag = listenerTag;
        this.insertion = insertion;

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject
            (this);
    }

    @Override
    public void setFragment(TaskDialogFragment taskDialogFragment) {
        this.taskDialogFragment = taskDialogFragment;
    }

    @Override
    public Dialog createDialog(TaskDialogFragment fragmentTask, Bundle arguments) {
        // no dialog of its own is created here
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        taskDialogFragment = TaskDialogFragment.newInstance(new Bundle());
        // Links dialog and task before showing, so the dialog fragment can reach this task once
        // shown.
        taskDialogFragment.setTask(this);
        AndamanDialogFragment.show(NullUtils.safeCast(activityContext, AndamanActivity.class),
            taskDialogFragment, LOAD_DEMO_EHRS_TAG, 3);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // One Realm instance serves the whole branch and is closed when doInBackground returns.
        try (Realm realm = Realm.getDefaultInstance()) {
            if (insertion) {
                try {
                    amiContainerController.getDemoAmiContainersFromServer(realm);
                } catch (NetworkException e) {
                    logger.logWarning("Could not generate demo EHRs.", e, false, getClass());
                    logger.snackbar(translationsController.getTranslation
                        ("ipad.server.access.problem.title"));
                } catch (Exception e) {
                    logger.logError("Could not generate demo EHRs.", e, getClass());
                }
            } else {
                List<? extends AmiContainer> amiContainers;
                try {
                    // If the local list cannot be read, the branch stops early and nothing is
                    // deleted.
                    amiContainers = amiContainerController.getDemoAmiContainersFromDB();
                } catch (Exception e) {
                    logger.logError("Could not delete demo EHRs.", e, getClass());

                    return null;
                }

                // An empty result, as judged by isCollectionEmpty, ends the branch with nothing to
                // delete.
                if (NullUtils.isCollectionEmpty(amiContainers)) {
                    return null;
                }

                // Each record gets its own transaction, so a failure on one is logged and the loop
                // goes on with the next.
                for (AmiContainer amiContainer : amiContainers) {
                    try {
                        // Null entries in the list are skipped.
                        if (amiContainer == null) {
                            continue;
                        }
                        RealmUtils.executeTransaction(realm, transactionRealm -> {
                            try {
                                amiContainerController.callBatchTasks(() -> {
                                    amiContainerController.delete(amiContainer);
                                    return null;
                                });
                            } catch (ExceptionUtils.WrappedAndamanException e) {
                                // Rewraps the controller's exception so it leaves the transaction
                                // callback as RealmWrappedException.
                                throw new RealmWrappedException(e);
                            }
                        });
                    } catch (AndamanException e) {
                        // Failures arriving as AndamanException are logged per record and do not
                        // stop the loop.
                        logger.logError(e, getClass());
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        logger.logDebug(String.format("Demo ehr %s is over",
            insertion ? "insertion" : "deletion"), getClass());

        Fragment listener = AndamanFragment.getFragmentByClassAndTag(Fragment.class, listenerTag);
        // If no fragment has the tag or it does not implement DemoEhrTaskListener, the cast gives
        // null and no callback is made.
        DemoEhrTaskListener demoEhrTaskListener = NullUtils.safeCast(listener,
            DemoEhrTaskListener.class);
        if (demoEhrTaskListener != null) {
            if (insertion) {
                demoEhrTaskListener.onDemoEhrsInserted(this);
            } else {
                demoEhrTaskListener.onDemoEhrsDeleted(this);
            }
        }

        logger.logDebug("Patients list has been reloaded", getClass());

        // The dialog is told the task finished only after the listener callback has run.
        if (taskDialogFragment != null) {
            taskDialogFragment.taskFinished();
        }
    }

    /**
     * Implemented by the listener fragment; each callback receives the task that finished.
     */
    public interface DemoEhrTaskListener {
        void onDemoEhrsInserted(DemoEhrAsyncTask demoEhrAsyncTask);

        void onDemoEhrsDeleted(DemoEhrAsyncTask demoEhrAsyncTask);
    }
}
