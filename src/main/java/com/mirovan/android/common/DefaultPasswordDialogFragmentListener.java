/*
 * Handles the password dialog's renew action. It checks the entered password's length, hashes it
 * with SHA-256 and runs ResetPasswordAsyncTask. That task resets the session once per listener,
 * then logs in the dialog's mail with the hash, stores the new hash and closes the dialog on
 * success, or shows an error otherwise. A progress dialog is shown while the task runs, and every
 * change the background thread makes to the password dialog is posted to the main looper.
 * Dependencies are injected in the constructor, and the getters inject again whenever a field
 * reads null, as transient fields do after the object is restored from serialized form.
 */
package com.mirovan.android.common;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.enums.HttpStatus;
import com.mirovan.android.library.network.exceptions.HttpClientException;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.modules.signin.login.dialog.PasswordDialogFragment;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

public class DefaultPasswordDialogFragmentListener implements PasswordDialogFragment.PasswordDialogFragmentListener {

    @Inject
    protected transient Lazy<AndamanContextService> contextService;
    @Inject
    protected transient Lazy<Logger> logger;
    @Inject
    protected transient PreferenceController preferenceController;

    @Inject
    protected transient Lazy<TranslationsController> translationsController;

    /**
     * This flag is shared by every task started from this listener: after the first task sets it,
     * later tasks skip resetSession.
     */
    private boolean resetCredentials = false;

    public DefaultPasswordDialogFragmentListener() {
        ((AppComponentList) (ComponentProviderFactory.getComponentProvider()).getComponent()).inject(this);
    }

    private AndamanContextService getContextService() {
        // Injects again if the Lazy wrapper is missing or resolves to null, then returns the
        // resolved service.
        if (contextService == null || contextService.get() == null) {
            ((AppComponentList) (ComponentProviderFactory.getComponentProvider()).getComponent()).inject(this);
        }
        return contextService.get();
    }


    private TranslationsController getTranslationsController() {
        if (translationsController == null || translationsController.get() == null) {
            ((AppComponentList) (ComponentProviderFactory.getComponentProvider()).getComponent()).inject(this);
        }
        return translationsController.get();
    }

    private Logger getLogger() {
        if (logger == null || logger.get() == null) {
            ((AppComponentList) (ComponentProviderFactory.getComponentProvider()).getComponent()).inject(this);
        }
        return logger.get();
    }

    private PreferenceController getPreferenceController() {
        // This field is not Lazy, so only the field itself is checked for null.
        if (preferenceController == null) {
            ((AppComponentList) (ComponentProviderFactory.getComponentProvider()).getComponent()).inject(this);
        }
        return preferenceController;
    }

    @Override
    public void onRenewPasswordClick(PasswordDialogFragment dialog) {
        // A null dialog or a null password ends the call silently, with no error shown.
        if (dialog == null) {
            return;
        }
        String password = dialog.getPassword();
        if (password == null) {
            return;
        }
        // For example, "abc12" (5 characters) shows the bad-password translation and starts no
        // task, while "abc123" goes on to hashing.
        if (password.length() < 6) {
            dialog.setPasswordError(getTranslationsController().getTranslation("ipad.bad.password"));
            return;
        }
        // Hash password
        String digest = SecurityUtils.getSHA256Digest(password, getLogger());
        // Async task to check the webservice
        new ResetPasswordAsyncTask(dialog, digest).execute();
    }

    /**
     * Runs the login check off the main thread and acts as the progress dialog's task listener.
     * Its result is always null, and the outcome reaches the user only through the password
     * dialog.
     */
    public class ResetPasswordAsyncTask extends AsyncTask<Void, Void, RegistrarDTO>
            implements TaskDialogFragment.TaskListener {

        public static final String PROGRESS_DIALOG_TAG = "progress_dialog";

        /**
         * The password dialog is held for the whole task; its mail is read in the background, and
         * its dismiss and error calls are posted back from there.
         */
        protected final PasswordDialogFragment dialogFinal;
        protected String hashedPassword;

        /**
         * The task injects its own dependencies. Only the context service is Lazy, so the other
         * three are resolved when the task is constructed.
         */
        @Inject
        protected Lazy<AndamanContextService> contextService;
        @Inject
        protected com.mirovan.android.library.core.log.Logger logger;
        @Inject
        protected TranslationsController translationsController;
        @Inject
        protected RegistrarLoginController registrarLoginController;

        /**
         * Assigned in onPreExecute and replaced whenever the progress fragment calls setFragment.
         */
        private TaskDialogFragment<ResetPasswordAsyncTask> taskDialogFragment;

        public ResetPasswordAsyncTask(final PasswordDialogFragment dialog, final String hashedPassword) {
            this.dialogFinal = dialog;
            this.hashedPassword = hashedPassword;
            ((AppComponentList) (ComponentProviderFactory.getComponentProvider()).getComponent()).inject(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh progress fragment is made for each run and linked back to this task through
            // setTask before it is shown.
            taskDialogFragment = TaskDialogFragment.newInstance(new Bundle());
            taskDialogFragment.setTask(this);
            AndamanActivity activity = dialogFinal.getAndamanActivity();
            // Falls back to the application's current activity when the password dialog has no
            // activity.
            AndamanDialogFragment.show(activity == null ? MainApplication.getCurrentActivity() : activity,
                    taskDialogFragment, PROGRESS_DIALOG_TAG, AndamanDialogFragment.DEFAULT_BEHAVIOR);
        }

        /**
         * Checks the webservice if the given password is right
         *
         * @return always null
         */
        @Override
        protected RegistrarDTO doInBackground(Void... fields) {
            try {
                // The session is reset at most once per listener, because the flag lives on the
                // outer instance.
                if (!resetCredentials) {
                    resetCredentials = true;
                    logger.logDebug("Resetting session", DefaultPasswordDialogFragmentListener.this.getClass());
                    contextService.get().resetSession();
                }
            } catch (IOException | NetworkException ex) {
                logger.logWarning("Failed to reset credentials", ex, false, getClass());
            } catch (AndamanException ex) {
                logger.logWarning("Failed to reset credentials", ex, true, getClass());
            }
            RegistrarDTO registrarDTO = null;
            // Fetched up front because the same message is used by every error log below.
            String errorMsg = translationsController.getTranslation("oopsAnErrorOccured");
            try {
                registrarDTO = contextService.get().loginRegistrar(dialogFinal.getMail(), hashedPassword);
            } catch (WebServiceException e) {
                // An HTTP status of 401 or 403 shows the bad-password error, while any other
                // status, or an error with no status, is only logged and leaves the dialog as it
                // was.
                if (e.getError() != null && e.getError().getStatus() != null
                        && (e.getError().getStatus().intValue() == HttpStatus.UNAUTHORIZED.value()
                        || e.getError().getStatus().intValue() == HttpStatus.FORBIDDEN.value())) {
                    showPasswordError(translationsController.getTranslation("ipad.bad.password"));
                } else {
                    logger.logError(errorMsg, e, DefaultPasswordDialogFragmentListener.this.getClass());
                }
            } catch (HttpClientException e) {
                logger.logError(errorMsg, e, DefaultPasswordDialogFragmentListener.this.getClass());
            } catch (IOException | NetworkException e) {
                // Offline fallback: if the new hash equals the stored "cur_registrar_password"
                // value, the dialog closes; otherwise the bad-password error shows, including when
                // nothing is stored, because equals(null) is false. This uses the outer listener's
                // preference controller, since the task has none injected.
                logger.logWarning("Unreachable server", e, false, DefaultPasswordDialogFragmentListener.this.getClass());
                String currentPassword = getPreferenceController().getString("cur_registrar_password", null);
                if (hashedPassword.equals(currentPassword)) {
                    dismiss();
                } else {
                    showPasswordError(translationsController.getTranslation("ipad.bad.password"));
                }
            } catch (Exception e) {
                logger.logError(errorMsg, e, DefaultPasswordDialogFragmentListener.this.getClass());
            }
            // Only a successful login stores the new hash and closes the dialog; if updatePassword
            // throws, the error is logged and the dialog stays open.
            if (registrarDTO != null) {
                try {
                    logger.logDebug("Successfully logged in with new password", DefaultPasswordDialogFragmentListener.this.getClass());
                    registrarLoginController.updatePassword(hashedPassword);
                    dismiss();
                } catch (AndamanException ex) {
                    logger.logError(errorMsg, ex, DefaultPasswordDialogFragmentListener.this.getClass());
                }
            }
            // The returned value is unused, and onPostExecute only closes the progress dialog.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onPostExecute(RegistrarDTO registrar) {
            super.onPostExecute(registrar);
            // Reaches whichever progress fragment setFragment last supplied.
            if (taskDialogFragment != null) {
                taskDialogFragment.taskFinished();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Dialog createDialog(TaskDialogFragment fragment, Bundle args) {
            // The task supplies no dialog of its own.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setFragment(TaskDialogFragment fragment) {
            // Lets a progress fragment rebind itself to this task so that taskFinished reaches the
            // current instance.
            this.taskDialogFragment = fragment;
        }

        private void dismiss() {
            onDialog(dialogFinal::dismiss);
        }

        private void showPasswordError(final String error) {
            onDialog(() -> dialogFinal.setPasswordError(error));
        }

        /**
         * Safe to call from doInBackground because the action is posted to the main looper.
         * Nothing is posted when the dialog has no context, and canRun is checked when the action
         * runs, since the dialog may change state between posting and running.
         */
        private void onDialog(final Runnable action) {
            Context context = dialogFinal.getContext();
            if (context == null) {
                return;
            }
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (dialogFinal.canRun()) {
                        action.run();
                    }
                }
            });
        }
    }

    @Override
    public void logout() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException {
        // Resets the session through the lazily resolved service, and any exception it throws
        // reaches the caller.
        getContextService().resetSession();
    }
}
