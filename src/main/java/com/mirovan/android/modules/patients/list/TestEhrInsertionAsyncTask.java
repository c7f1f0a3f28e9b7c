/*
 * Loads test EHR containers from the EHR service into the local Realm in the background, shows a
 * task dialog meanwhile, and then asks the fragment to refresh its list. onPreExecute shows the
 * dialog on the UI thread. doInBackground fetches and inserts indices 1 to 26. onPostExecute
 * finishes the dialog and reloads the list. The injected fields are filled in the constructor, so
 * they are set before execute runs.
 */
package com.mirovan.android.modules.patients.list;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanEhrService;
import com.mirovan.server.api.dto.mobile.ehr.AmiContainerDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.util.HashSet;

import javax.inject.Inject;

public class TestEhrInsertionAsyncTask extends AsyncTask<Void, Void, Void> implements TaskDialogFragment.TaskListener {
    public static final String INSERT_TEST_EHRS_TAG = "INSERT_TEST_EHRS_TAG";
    /**
     * Needed on both UI-thread callbacks: for the activity in onPreExecute and for the list
     * refresh in onPostExecute.
     */
    private PatientsFragment patientsFragment;

    @Inject
    protected Logger logger;
    @Inject
    protected Lazy<AndamanEhrService> ehrService;
    @Inject
    protected AmiContainerController amiContainerController;

    private TaskDialogFragment<TestEhrInsertionAsyncTask> taskDialogFragment;

    /**
     * Injection has to happen here, because onPreExecute and doInBackground read the Inject fields
     * without any further setup.
     */
    public TestEhrInsertionAsyncTask(PatientsFragment patientsFragment) {
        this.patientsFragment = patientsFragment;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        insertTestingEHRs();
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        taskDialogFragment = TaskDialogFragment.newInstance(new Bundle());
        taskDialogFragment.setTask(this);
        // Shows the dialog under INSERT_TEST_EHRS_TAG on the fragment's activity, cast to
        // AndamanActivity.
        AndamanDialogFragment.show(NullUtils.safeCast(patientsFragment.getActivity(), AndamanActivity.class), taskDialogFragment, INSERT_TEST_EHRS_TAG, Integer.valueOf(3));
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (taskDialogFragment != null) {
            taskDialogFragment.taskFinished();
        }
        logger.logDebug("Dummy ehr insertion is over", getClass());
        patientsFragment.addAmiContainerCacheAndRefreshList();
        logger.logDebug("Patients list has been reloaded", getClass());
    }

    private void insertTestingEHRs() {
        // Requests indices 1 through 26 inclusive, one service call each, one after another on the
        // background thread.
        for (int i = 1; i <= 26; i++) {
            insertTestingEHR(i);
        }
    }

    private void insertTestingEHR(int i) {
        // Opens one Realm instance per index on the background thread, since a Realm instance is
        // confined to the thread that opened it. Try-with-resources closes it even when an
        // exception is thrown.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (AmiContainerDTO fullAmiContainer : NullUtils.safeLoop(ehrService.get().getTestingEHRs(i))) {
                // Each container is written in a separate transaction call, not one transaction
                // per index.
                RealmUtils.executeTransaction(realm, realm1 -> {
                    HashSet<String> errorCodes = new HashSet<>();
                    try {
                        amiContainerController.insertAmiContainerFromDTO(realm1, fullAmiContainer, errorCodes, false);
                    } catch (AndamanSQLException e) {
                        // The checked AndamanSQLException cannot escape the lambda, so it is
                        // rethrown wrapped in RealmWrappedException.
                        throw new RealmWrappedException(e);
                    }
                });
            }
        } catch (Exception e) {
            // Any failure for an index, including the service call, is logged and skips the
            // remaining containers of that index only. The loop in insertTestingEHRs then
            // continues with the next index.
            logger.logError(e, getClass());
        }
    }

    @Override
    public void setFragment(TaskDialogFragment taskFragment) {
        // Lets the dialog fragment hand itself back, so onPostExecute finishes whichever instance
        // is current.
        this.taskDialogFragment = taskFragment;
    }

    @Override
    public Dialog createDialog(TaskDialogFragment taskFragment, Bundle bundle) {
        return null;
    }
}
