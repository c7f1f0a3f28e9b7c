/*
 * Shows two dialogs in a row and reports the result. The constructor fills the injected
 * controllers from the app component, and showSurvey then offers the scores. A tapped score is
 * passed to showFollowup, which picks the translation keys for that score's group and asks for a
 * comment. Either button of that dialog ends in sendResponse, which gathers the attributes and
 * logs the event; only the OK button also toasts the thanks message.
 */
package com.mirovan.android.modules.wootric;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.R;
import com.mirovan.android.common.constants.TranslationKeys;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Net promoter score survey. It asks how likely the user is to recommend the app (0 to 10), then
 * the follow-up question of the answer's group (detractor 0-6, passive 7-8, promoter 9-10), and
 * thanks the user. The answer is reported as the analytics event "nps_survey" with the user's,
 * the device's and the record count's properties.
 */
public class NpsSurvey {

    @Inject
    Logger logger;
    @Inject
    RegistrarController registrarController;
    @Inject
    TranslationsController translationsController;
    @Inject
    DeviceController deviceController;
    @Inject
    DevicePropertyController devicePropertyController;
    @Inject
    AmiContainerCacheController amiContainerCacheController;
    @Inject
    AmiContainerController amiContainerController;

    /**
     * The component is cast to AppComponentList, so a different component type throws
     * ClassCastException here. The fields are filled before any survey can be shown.
     */
    public NpsSurvey() {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Must be called on the main thread. Nothing is shown for a null or finishing activity.
     */
    public void showSurvey(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Item labels run from "0" to "10", so the tapped index equals the score: tapping "8"
        // gives which = 8.
        final String[] scores = new String[11];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = String.valueOf(i);
        }
        // Cancel has no listener, so leaving at this step dismisses the dialog without sending any
        // event.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.nps_question, translationsController.getTranslation(TranslationKeys.NPS_AUDIENCE_FRIEND)))
                .setItems(scores, (dialog, which) -> showFollowup(activity, which))
                .setNegativeButton(translationsController.getTranslation("button.cancel"), null)
                .show();
    }

    private void showFollowup(FragmentActivity activity, int score) {
        final String question;
        final String thanks;
        // The checks run from the top down, so for 8 the first test fails and the second matches,
        // giving passive. Scores 9 and 10 are promoters and 0 to 6 are detractors.
        if (score >= 9) {
            question = TranslationKeys.NPS_PROMOTER_QUESTION;
            thanks = TranslationKeys.NPS_PROMOTER_THANK_MESSAGE;
        } else if (score >= 7) {
            question = TranslationKeys.NPS_PASSIVE_QUESTION;
            thanks = TranslationKeys.NPS_PASSIVE_THANK_MESSAGE;
        } else {
            question = TranslationKeys.NPS_DETRACTOR_QUESTION;
            thanks = TranslationKeys.NPS_DETRACTOR_THANK_MESSAGE;
        }
        // The OK listener keeps a reference to this view and reads its text only when the button
        // is pressed.
        final EditText commentView = new EditText(activity);
        // OK sends the score with the typed comment, which may be empty, and then shows the thanks
        // toast. Cancel sends the score with a null comment and shows no thanks.
        new AlertDialog.Builder(activity)
                .setTitle(translationsController.getTranslation(question))
                .setView(commentView)
                .setPositiveButton(translationsController.getTranslation("button.ok"), (dialog, which) -> {
                    sendResponse(score, commentView.getText().toString());
                    logger.toast(translationsController.getTranslation(thanks));
                })
                .setNegativeButton(translationsController.getTranslation("button.cancel"), (dialog, which) -> sendResponse(score, null))
                .show();
    }

    /**
     * A cancelled follow-up puts null under "comment", which HashMap accepts.
     */
    private void sendResponse(int score, String comment) {
        final Map<String, String> attrs = new HashMap<>();
        attrs.put("score", String.valueOf(score));
        attrs.put("comment", comment);
        attrs.put("user", registrarController.getSafeCurrentRegistrarUuid());
        attrs.put("app_version", deviceController.getSystemAppVersion());
        attrs.put("app_build", devicePropertyController.getMyAppBuild());
        // The Realm instance is opened only for this count and is closed by try-with-resources
        // even if counting throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            attrs.put("records", String.valueOf(amiContainerCacheController.countOf(realm)));
        }
        // If this count throws, the error is logged, "ehrs" is left out of the map and the event
        // is still sent.
        try {
            attrs.put("ehrs", String.valueOf(amiContainerController.count()));
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
        }
        logger.logCustomEvent("nps_survey", attrs);
    }
}
