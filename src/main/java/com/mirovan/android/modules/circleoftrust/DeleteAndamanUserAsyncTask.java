/*
 * Deletes one user by uuid through AndamanUserController and then reports the outcome on the event
 * bus. The constructor stores the controller and logger and injects eventBus and
 * translationsController from the app component, so both are set before the task runs.
 * doInBackgroundInternal records the result in the success field, and onPostExecute reads that
 * field when it posts. AndamanException, IOException and NetworkException are logged or shown to
 * the user rather than thrown.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.AcceptanceChangeEvent;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeleteAndamanUserAsyncTask extends AndamanAsyncTask<Void, Void, AndamanFragment> {

    @Inject
    protected EventBus eventBus;

    @Inject
    protected TranslationsController translationsController;

    private final String currentUserUuid;
    private AndamanUserController andamanUserController;
    private Logger logger;
    /**
     * Becomes true only when deleteAndamanUser returns without an exception; the posted event
     * carries this flag.
     */
    private boolean success;

    public DeleteAndamanUserAsyncTask(AndamanFragment hostFragment, String andamanUserUuid, AndamanUserController andamanUserController, Logger logger) {
        super(hostFragment);
        currentUserUuid = andamanUserUuid;
        this.andamanUserController = andamanUserController;
        this.logger = logger;
        // The injection that follows fills eventBus and translationsController. onPostExecute and
        // the network branch dereference them, so they must be set here.
        success = false;
        ((AppComponentList) ComponentProviderFactory
                .getComponentProvider()
                .getComponent())
                .inject(this);
    }

    @Override
    protected Void doInBackgroundInternal(Void... voids) {
        // Reset at the start, so a run that throws reports failure even if the flag was set
        // earlier.
        success = false;
        // try-with-resources closes this Realm instance whether or not the deletion throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            andamanUserController.deleteAndamanUser(realm, currentUserUuid);
            success = true;
        } catch (AndamanException | IOException e) {
            logger.logError(String.format("Could not remove user from COT. Parent is %s", parentFragmentTag), e, getClass());
        } catch (NetworkException e) {
            logger.snackbar(translationsController.getTranslation("ipad.network.needed.for.setup.title"));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Posted after every run, whether it succeeded or failed, with a list built from the one
        // uuid. Subscribers tell the outcome apart only by the flag.
        eventBus.post(new AcceptanceChangeEvent(NullUtils.createListFor(currentUserUuid), success));
    }

    @Override
    public String getDialogTag() {
        return "DELETE_ANDAMAN_USER_TAG";
    }

    @Override
    public String getTaskTag() {
        return "DELETE_ANDAMAN_USER_TASK_TAG";
    }

}
