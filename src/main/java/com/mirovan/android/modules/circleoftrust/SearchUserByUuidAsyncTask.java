/*
 * Fetches user records for a set of UUIDs from the context service and hands them to a callback as
 * local AndamanUser objects. doInBackgroundInternal stores the service response in the
 * andamanUserDTOList field, and onPostExecute reads that field, so the two methods share state
 * only through it. A network, memory or I/O failure is logged and leaves the field null.
 * onPostExecute converts each DTO through the user controller. An empty result, whether from
 * failure or an empty response, goes to onError with an InconsistentDataException, and anything
 * else goes to onSuccess.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.registrar.AndamanUserDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchUserByUuidAsyncTask extends AndamanAsyncTask<Void, Void, AndamanFragment> {
    @Inject protected AndamanContextService contextService;
    @Inject protected AndamanUserController andamanUserController;
    @Inject protected Logger logger;

    /**
     * This set is stored by reference as given and sent unchanged to the service.
     */
    private Set<String> andamanUsersToGet;
    /**
     * Stays null until the service call returns, which is how onPostExecute detects a failed
     * request.
     */
    private List<AndamanUserDTO> andamanUserDTOList;
    private SearchUserByUuidCallback callback;

    public SearchUserByUuidAsyncTask(AndamanFragment caller,
                                     Set<String> andamanUsersToGet,
                                     SearchUserByUuidCallback callback)
    {
        super(caller);
        // Injection runs in the constructor, so the three @Inject fields are set before the task
        // can execute.
        AppComponentList injector = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        injector.inject(this);
        this.andamanUsersToGet = andamanUsersToGet;
        this.callback = callback;
    }

    @Override
    protected Void doInBackgroundInternal(Void... args) {

        try
        {
            andamanUserDTOList = contextService.findAndamanUsersByUUIDs( andamanUsersToGet );
        }
        catch (NetworkException
                | AndamanOutOfMemoryException
                | WebServiceException
                | IOException e)
        {
            // The exception is swallowed after this warning. The method returns null either way,
            // because the outcome travels through the DTO list field.
            logger.logWarning("Could not retrieve AndamanUsers due to network exception",
                                e, false, getClass());
        }

        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {

        super.onPostExecute(aVoid);

        // Starts empty so that both a null response and a response with zero users reach the same
        // error branch.
        List<AndamanUser> andamanUserList = new ArrayList<>();

        // the list stays null when the request failed
        if (andamanUserDTOList != null)
        {
            for (AndamanUserDTO user : andamanUserDTOList)
            {
                // Each DTO is converted with createUnManagedObject, so the list keeps the
                // response's order and size.
                andamanUserList.add(andamanUserController.createUnManagedObject(user));
            }
        }


        // Partial results count as success. For example, asking for three UUIDs and getting one
        // DTO calls onSuccess with one user, while getting zero calls onError.
        if (andamanUserList.isEmpty())
        {
            // The inherited throwable field is set before the callback runs, so it holds the same
            // error the callback receives.
            throwable = new InconsistentDataException("No AndamanUser was finded");
            callback.onError( SearchUserByUuidAsyncTask.this, throwable );
        }
        else
        {
            this.callback.onSuccess( SearchUserByUuidAsyncTask.this, andamanUserList );
        }

    }

    @Override
    public String getDialogTag() {
        return null;
    }

    @Override
    public String getTaskTag() {
        return null;
    }

    public interface SearchUserByUuidCallback {

        /**
         * Method called when task is a success
         * @param task the task that was a success
         * @param andamanUsersFinded the found andaman users
         */
        void onSuccess(SearchUserByUuidAsyncTask task, List<AndamanUser> andamanUsersFinded);

        /**
         * @param task the task that was completed
         */
        void onError(SearchUserByUuidAsyncTask task);

        /**
         * @param task the task that was completed
         */
        void onError(SearchUserByUuidAsyncTask task, Throwable t);

        /**
         * @param task the task that was completed
         */
        void onError(SearchUserByUuidAsyncTask task, ErrorDTO error);
    }
}
