/*
 * Switches the app to a chosen language code and reloads its translations off the main thread
 * while a progress dialog is shown. The constructor fills the injected controllers from the app
 * component. onPreExecute sets the locale and shows the dialog, and doInBackground rebuilds the
 * translation maps under the translations controller's lock. onPostExecute then finishes the
 * dialog and posts a LanguageChangedEvent carrying the same code for listeners on the event bus.
 */
package com.mirovan.android.init;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.TaskDialogFragment;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.bus.LanguageChangedEvent;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.utils.NullUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Asynchronous task that loads the translations of the selected language.
 */
public class LoadTranslationsAsyncTask extends AsyncTask<Void, Void, Void> implements TaskDialogFragment.TaskListener {
    /**
     * Tag under which the progress dialog is shown.
     */
    public static final String PROGRESS_DIALOG_TAG = "progress_dialog";
    @Inject
    protected EventBus eventBus;
    @Inject
    protected Logger logger;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected LanguageController languageController;
    @Inject
    protected PreferenceController preferenceController;
    /**
     * Passed unchanged to updateLanguage in the background step.
     */
    private final boolean withFallBack;
    private String languageCode;
    private Context context;
    private TaskDialogFragment<LoadTranslationsAsyncTask> taskDialogFragment;

    /**
     * Injection runs inside the constructor, so the app component must already exist when the task
     * is built. This also means preferenceController is set before onPreExecute uses it.
     */
    public LoadTranslationsAsyncTask(Context context, String language, boolean  withFallBack) {
        this.languageCode = language;
        this.context = context;
        this.withFallBack = withFallBack;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground starts, so the locale is already applied
        // when the translation maps are rebuilt.
        LocaleUtils.setLocale(context, preferenceController, languageCode);
        taskDialogFragment = TaskDialogFragment.newInstance(new Bundle());
        taskDialogFragment.setTask(this);
        AndamanDialogFragment.show(NullUtils.safeCast(context, AndamanActivity.class), taskDialogFragment, PROGRESS_DIALOG_TAG, AndamanDialogFragment.DEFAULT_BEHAVIOR);

        // The context is no longer needed once the dialog is shown.
        context = null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // Holding this lock stops the sequence from interleaving with other code that
            // synchronizes on the same object. The sequence is: clear the flags and the current
            // map, read the stored maps, update for the new code, write the maps back if needed,
            // then notify.
            synchronized (translationsController.getCurrentLanguageUpdatedLock()) {
                translationsController.resetLanguageUpdatedFlags();
                translationsController.resetCurrentTranslationsMap();

                translationsController.deserializeTranslationsMaps(languageCode);
                translationsController.updateLanguage(languageCode, withFallBack);
                translationsController.serializeCurrentTranslationsMapIfNecessary(languageCode);
                translationsController.serializeFallbackTranslationsMapIfNecessary();

                translationsController.notifyMaps();
            }
        } catch (Exception e) { //NOSONAR
            logger.logError(ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper()), getClass());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        // Null if setFragment was last given null, in which case there is no dialog to finish.
        if (taskDialogFragment != null) {
            taskDialogFragment.taskFinished();
        }
        // If the code is not a key of the activated languages map, get returns null and the
        // message reads "New language selected: null".
        logger.logDebug("New language selected: " + languageController.getActivatedLanguagesMap().get(languageCode), getClass());
        eventBus.post(new LanguageChangedEvent(languageCode));
    }

    @Override
    public Dialog createDialog(TaskDialogFragment fragment, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Replaces the reference that onPostExecute finishes, so the dialog closed is the last
     * fragment passed here.
     */
    @Override
    public void setFragment(TaskDialogFragment fragment) {
        taskDialogFragment = fragment;
    }
}
