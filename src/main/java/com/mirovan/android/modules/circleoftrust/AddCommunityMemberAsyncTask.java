/*
 * Sends a list of user uuids to the server as new community members, stores the returned users in
 * the local Realm database, and reports the outcome to a callback. The AsyncTask background method
 * wraps the nested Callable in a FutureTask and runs it on its own single-thread executor,
 * blocking until it finishes. This lets cancel() interrupt the inner work. The Callable writes its
 * results into the outer fields createdAndamanUserUuids, andamanUserDTOs and errorDTO and the
 * inherited throwable. onPostExecute reads those fields and picks which callback method to invoke.
 */
package com.mirovan.android.modules.circleoftrust;

import android.os.Bundle;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.CancelableTaskDialogFragment;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

/**
 * Asynctask for adding new members to a community.
 */
public class AddCommunityMemberAsyncTask
        extends AndamanAsyncTask<Void, Void, AndamanFragment>
        implements CancelableTaskDialogFragment.CancelableTaskListener {

    public static final String ADD_COMMUNITY_MEMBER_TASK_TAG = "ADD_COMMUNITY_MEMBER_TASK_TAG";
    public static final String ADD_COMMUNITY_MEMBER_DIALOG_TAG = "ADD_COMMUNITY_MEMBER_DIALOG_TAG";

    @Inject
    protected AndamanContextService contextService;
    @Inject
    protected AndamanUserController andamanUserController;
    @Inject
    protected DeviceController deviceController;

    /**
     * Uuids supplied by the caller; a null or empty list ends the request with a
     * NoSuchElementException before any network call.
     */
    private List<String> andamanUserUuids;

    /**
     * Stays null until the server call returns, then holds the uuids of users created or updated
     * locally; onPostExecute treats null, empty and non-empty differently.
     */
    private List<String> createdAndamanUserUuids;
    private List<AndamanUserDTO> andamanUserDTOs;
    /**
     * Set only when an IOException or NetworkException occurs, carrying the exception text as
     * developer message and a generic user message.
     */
    private ErrorDTO errorDTO;

    /**
     * Kept so cancel() can interrupt the running request; null until doInBackgroundInternal
     * starts.
     */
    private FutureTask<Void> futureTask;

    /**
     * Receives the result in onPostExecute: the created uuids on success, or an error as a server
     * ErrorDTO, as an exception, or with no detail at all.
     */
    public interface AddCommunityCallback {

        void onSuccess(AddCommunityMemberAsyncTask task, List<String> createdAndamanUserUuids);
        void onError(AddCommunityMemberAsyncTask task, ErrorDTO errorDTO);
        void onError(AddCommunityMemberAsyncTask task, Throwable throwable);
        void onError(AddCommunityMemberAsyncTask task);
    }

    private AddCommunityCallback callback;

    /**
     * @param owner Reference to the object which created the task and which will be updated on
     *              request addition
     * @param andamanUserUuids the uuids of the users to add to the community
     * @param callback Callback which will be called with the result of the request.
     */
    public AddCommunityMemberAsyncTask(AndamanFragment owner, AddCommunityCallback callback,
                                       List<String> andamanUserUuids) {
        // The superclass gets the owner fragment; the component injection that follows fills the
        // three @Inject fields, which the background Callable needs.
        super(owner);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        this.andamanUserUuids = andamanUserUuids;
        this.callback = callback;

        // Results start null so onPostExecute can tell a request that never got a server answer
        // from one that got an empty answer.
        this.createdAndamanUserUuids = null;
        this.errorDTO = null;
        this.andamanUserDTOs = null;

        futureTask = null;
    }

    @Override
    protected Void doInBackgroundInternal(Void... deviceDTO) {
        // Running the FutureTask on a separate executor lets get() block this AsyncTask thread
        // while cancel() interrupts the inner thread through FutureTask.cancel(true).
        futureTask = new FutureTask<>(new AddCommunityMemberTask());
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(futureTask);
            // shutdown() only lets the executor's thread end once the single submitted task
            // finishes; it does not stop that task.
            executor.shutdown();
            // The Callable always returns null; the real results come back through the fields it
            // sets.
            return futureTask.get();
        } catch (InterruptedException | CancellationException t) {
            // Interruption or cancellation of the wait is stored as the failure without logging.
            throwable = t;
        } catch (ExecutionException e) {
            injectables.logger.logError("Exception in AddCommunityMemberAsyncTask cancelable task", e, getClass());
            // Unwraps the ExecutionException so the callback sees the exception the Callable
            // itself threw.
            throwable = e.getCause();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void identity) {
        super.onPostExecute(identity);

        // Example: the server returns two users and both are stored, giving two uuids and
        // onSuccess. If it returns none, the list is empty, so onError gets an
        // InconsistentDataException and the method returns.
        if (createdAndamanUserUuids != null) {
            if (createdAndamanUserUuids.isEmpty()) {
                throwable = new InconsistentDataException("No AndamanUser was created");
                callback.onError(this, throwable);
                return;
            } else {
                callback.onSuccess(this, createdAndamanUserUuids);
            }
        }

        // The error fields are still checked after the success branch. The last branch reports an
        // error with no detail when no uuid list exists and neither error field was set.
        if (errorDTO != null) {
            callback.onError(this, errorDTO);
        } else if (throwable != null) {
            callback.onError(this, throwable);
        } else if (NullUtils.isCollectionEmpty(createdAndamanUserUuids)) {
            callback.onError(this);
        }
    }

    @Override
    protected TaskDialogFragment<AndamanAsyncTask<Void, Void, AndamanFragment>> createTaskDialogFragment(Bundle bundle) {
        return CancelableTaskDialogFragment.newCancelableInstance(bundle);
    }

    /**
     * Cancels the inner FutureTask with interruption when it exists, and then the AsyncTask
     * itself. Returns the FutureTask's answer, or true when no request had started.
     */
    @Override
    public boolean cancel() {
        boolean doneCancellation = true;

        if (futureTask != null) {
            doneCancellation = futureTask.cancel(true);
        }

        // also don't execute the onPostExecute() method
        this.cancel(true);

        return doneCancellation;
    }

    @Override
    public String getDialogTag() {
        return ADD_COMMUNITY_MEMBER_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return ADD_COMMUNITY_MEMBER_TASK_TAG;
    }

    public List<AndamanUserDTO> getAndamanUserDTOs() {
        return andamanUserDTOs;
    }

    public List<String> getInitialAndamanUserUuids() {
        return andamanUserUuids;
    }

    public List<String> getCreatedAndamanUserUuids() {
        return createdAndamanUserUuids;
    }

    /**
     * Callable sending the new members to the server and storing the returned users locally.
     */
    protected class AddCommunityMemberTask implements Callable<Void> {
        /**
         * Validates the input, calls the server, stores the returned users in one Realm
         * transaction, and maps each failure type to errorDTO or throwable; it never throws
         * checked exceptions to its caller.
         */
        @Override
        public Void call() {
            if (andamanUserUuids == null) {
                throwable = new NoSuchElementException("Could not add null andaman user to community");
                return null;
            }

            // Sends a copy, so later changes to the caller's list do not affect this request.
            List<String> andamanUsersToAdd = new ArrayList<>(andamanUserUuids);

            if (andamanUsersToAdd.isEmpty()) {
                throwable = new NoSuchElementException("Could not add null andaman users to community");
                return null;
            }

            try {
                // Blocking network call tagged with the current device id; the returned DTOs stay
                // available through getAndamanUserDTOs.
                andamanUserDTOs = contextService.setCommunityNewMembers(deviceController.getCurrentDeviceId(), andamanUsersToAdd);
                createdAndamanUserUuids = new ArrayList<>();

                // Uuids are gathered in this separate list inside the transaction and added to
                // createdAndamanUserUuids only after it completes, so a failure inside it leaves
                // the field empty rather than partly filled.
                List<String> newCreatedAndamanUserUuids = new ArrayList<>();

                // try-with-resources closes the Realm instance once the transaction is over.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmUtils.executeTransaction(realm, uiRealm ->
                            createAndamanUsers(uiRealm, andamanUserDTOs, newCreatedAndamanUserUuids));
                }

                createdAndamanUserUuids.addAll(newCreatedAndamanUserUuids);
            } catch (InterruptedIOException e) {
                // Interrupted I/O is treated like cancellation: it is not logged, and it is kept
                // only if no earlier throwable was recorded.
                if (throwable == null) {
                    throwable = e;
                }
            } catch (IOException | NetworkException e) {
                // I/O and network failures become an ErrorDTO instead of a throwable, so
                // onPostExecute reports them through the ErrorDTO callback.
                injectables.logger.logError(e, this.getClass());
                errorDTO = new ErrorDTO();
                errorDTO.setDeveloperMessage(e.getMessage());
                errorDTO.setMessage("An error occurred. Please contact our support team.");
            } catch (WebServiceException e) {
                // Logs the server's error text, then passes the exception itself to the callback.
                injectables.logger.logError(NullUtils.safeToString(e.getError()), e, this.getClass());
                throwable = e;
            } catch (AndamanException e) {
                injectables.logger.logError(e, this.getClass());
                throwable = e;
            }

            return null;
        }

        /**
         * Creates or updates one managed user per DTO; only non-null results add a uuid, so three
         * DTOs with one null result give two uuids.
         */
        private void createAndamanUsers(Realm realm, List<AndamanUserDTO> andamanUserDTOs, List<String> newCreatedAndamanUserUuids) {
            for (AndamanUserDTO andamanUserDTO : NullUtils.safeLoop(andamanUserDTOs)) {
                AndamanUser andamanUser = andamanUserController.createOrUpdateManagedObject(realm, andamanUserDTO);
                if (andamanUser != null) {
                    newCreatedAndamanUserUuids.add(andamanUser.getUuid());
                }
            }
        }
    }

}
