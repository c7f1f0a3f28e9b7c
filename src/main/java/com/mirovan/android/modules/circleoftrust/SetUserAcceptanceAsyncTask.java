/*
 * Changes one user's acceptance state in the background and then announces the change on the event
 * bus. The background step opens the default Realm and passes the stored user uuid and
 * AcceptanceDTO to AndamanUserController.changeAcceptanceState. Storage, memory and IO failures
 * are written to the error log. Web service and network failures are shown to the user as a
 * translated snackbar instead. All failures are caught, so onPostExecute always runs and posts an
 * AcceptanceChangeEvent for that single uuid, whether or not the change was saved.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.library.core.bus.AcceptanceChangeEvent;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SetUserAcceptanceAsyncTask extends AndamanAsyncTask<Void,Void,AndamanFragment> {

    private AndamanUserController andamanUserController;
    private String                currentUserUuid;
    private EventBus              eventBus;
    private Logger                logger;
    /**
     * Passed through unchanged to changeAcceptanceState; this task never reads or changes it.
     */
    private AcceptanceDTO         acceptanceDTO;
    private TranslationsController translationsController;


    public SetUserAcceptanceAsyncTask(AndamanFragment parentFragment, String uuid, AndamanUserController andamanUserController, EventBus eventBus, TranslationsController translationsController, Logger logger,
                                      AcceptanceDTO        acceptanceDTO) {
        super(parentFragment);

        this.currentUserUuid          = uuid;
        this.andamanUserController    = andamanUserController;
        this.eventBus                 = eventBus;
        this.logger                   = logger;
        this.acceptanceDTO            = acceptanceDTO;
        this.translationsController   = translationsController;
    }


    @Override
    protected Void doInBackgroundInternal(Void... params) {
        // Try-with-resources closes this thread's Realm instance even when changeAcceptanceState
        // throws. Realm instances are bound to the thread that opened them, so this one must not
        // outlive doInBackgroundInternal.
        try (Realm realm = Realm.getDefaultInstance()) {

            andamanUserController.changeAcceptanceState(realm, currentUserUuid, this.acceptanceDTO);

        } catch (AndamanOutOfMemoryException | AndamanSQLException | IOException oomException) {
            // The error is logged, not rethrown, so the method still returns null and the normal
            // post-execute path follows.
            logger.logError(String.format("Could not change user acceptance. Parent is %s", parentFragmentTag), oomException, getClass());
        } catch (WebServiceException | NetworkException connectivityException) {
            // Connectivity problems are shown to the user rather than logged, using a translated
            // message.
            logger.snackbar(translationsController.getTranslation("ipad.network.needed.for.setup.title"));
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The event goes out on every run, including failed ones, because the catches above
        // swallow errors. The list holds only currentUserUuid.
        eventBus.post(new AcceptanceChangeEvent(NullUtils.createListFor(currentUserUuid), false));
        super.onPostExecute(aVoid);
    }

    @Override
    public String getDialogTag() {
        // Same string as getTaskTag.
        return "SET_ANDAMAN_USER_ACCEPTANCE_TAG";
    }

    @Override
    public String getTaskTag() {
        return "SET_ANDAMAN_USER_ACCEPTANCE_TAG";
    }

}
