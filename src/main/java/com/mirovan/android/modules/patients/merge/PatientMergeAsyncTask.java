/*
 * Merges a source and a destination AmiContainer on a background thread and reports the outcome to
 * a PatientMergeFragment. The constructor takes the controllers from the app component.
 * doInBackgroundInternal runs the merge inside one Realm transaction and leaves any failure in the
 * inherited throwable field. onPostExecute then looks the fragment up again by class and tag and
 * hands it that throwable through mergeFinished. The two tag constants identify the task and its
 * dialog.
 */
package com.mirovan.android.modules.patients.merge;

import com.mirovan.android.common.StrongReference;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;

import io.realm.Realm;

import javax.inject.Inject;

public class PatientMergeAsyncTask extends AndamanAsyncTask<Void, Void, PatientMergeFragment> implements TaskDialogFragment.TaskListener{

    // ++++++++++++++++++++++ Members
    public static final String PATIENT_MERGE_DIALOG_TAG = "PATIENT_MERGE_DIALOG_TAG";
    public static final String PATIENT_MERGE_TASK_TAG = "PATIENT_MERGE_TASK_TAG";

    // ++++ Injected/constructor-provided
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerMergeController amiContainerMergeController;

    protected AmiContainer source;
    protected AmiContainer destination;

    // ++++++++++++++++++++++ Methods
    public PatientMergeAsyncTask(PatientMergeFragment fragment, AmiContainer source, AmiContainer destination){
        super(fragment);
        // Injection runs in the constructor, so both controllers are set before the task can
        // execute.
        AppComponentList appComponentList = (AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent();
        appComponentList.inject(this);
        this.source=source;
        this.destination=destination;
    }

    @Override
    protected Void doInBackgroundInternal(final Void... params) {
        // The Realm is opened and closed by try-with-resources on the background thread that runs
        // this method.
        try(Realm realm = Realm.getDefaultInstance()) {
            // Carries the merge failure, if any, out of the transaction
            StrongReference<Throwable> reference = new StrongReference<>();

            // Only the two merge exceptions are caught inside the lambda and kept. Any other
            // exception leaves the lambda and reaches executeTransaction.
            RealmUtils.executeTransaction(realm, (transactionRealm) -> {
                try {
                    amiContainerMergeController.locallyMergeAmiContainers(transactionRealm, source, destination);
                    // A successful merge stores null explicitly, so onPostExecute sees no error.
                    reference.setValue(null);
                } catch (InconsistentDataException | ExceptionUtils.WrappedAndamanException e) {
                    reference.setValue(e);
                }
            });
            // When the merge succeeds this is null, and when it fails it is the caught merge
            // exception. onPostExecute reads it.
            throwable = reference.getValue();
        }catch(AndamanException e){
            throwable = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Void toto) {
        super.onPostExecute(toto);
        injectables.logger.logDebug("Merging ehr is over", getTaskTag());

        // The fragment is fetched again by class and parentFragmentTag rather than reused, so the
        // result goes to whichever fragment currently holds that tag.
        parentFragment = AndamanFragment.getFragmentByClassAndTag(PatientMergeFragment.class, parentFragmentTag);
        // With no fragment found, a failure is only logged and a success is not reported.
        if (parentFragment != null) {
            parentFragment.mergeFinished(throwable);
        } else if(throwable != null) {
            injectables.logger.logError(throwable, getClass());
        }
    }

    @Override
    public String getDialogTag() {
        return PATIENT_MERGE_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return PATIENT_MERGE_TASK_TAG;
    }
}
