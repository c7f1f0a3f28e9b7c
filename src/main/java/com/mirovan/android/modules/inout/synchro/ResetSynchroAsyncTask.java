/*
 * Runs SynchroController.resetSynchro as an AndamanAsyncTask and reports its Boolean result, using
 * fixed tag strings for the task and its dialog.
 */
package com.mirovan.android.modules.inout.synchro;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;

public class ResetSynchroAsyncTask extends AndamanAsyncTask<Void, Boolean, AndamanFragment> {
    private static final String RESETSYNCHROASYNC = "ResetSynchroAsync";
    private static final String RESETSYNCHROASYNCDIALOG = "ResetSynchroAsyncDialog";

    private final SynchroController synchroController;

    public ResetSynchroAsyncTask(SynchroController synchroController) {
        super(null);
        this.synchroController = synchroController;
    }

    @Override
    protected Boolean doInBackgroundInternal(Void... params) {
        // False if a synchro is running, a server reset call throws, or the local Realm
        // transaction fails. Otherwise true.
        return synchroController.resetSynchro();
    }

    @Override
    public String getTaskTag() {
        return RESETSYNCHROASYNCDIALOG;
    }

    @Override
    public String getDialogTag() {
        return RESETSYNCHROASYNC;
    }
}
