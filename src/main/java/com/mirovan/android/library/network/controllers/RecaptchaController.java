/*
 * Runs a SafetyNet reCAPTCHA check for an activity and returns its token, blocking the calling
 * thread until the check finishes. Failures are turned into the library's ApiException by a
 * RecaptchaFailureListener. That listener is registered on the task and is also called directly
 * when awaiting the task throws.
 */
package com.mirovan.android.library.network.controllers;

import android.app.Activity;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.network.R;
import com.mirovan.android.library.network.exceptions.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecaptchaController {

    private final Logger logger;

    @Inject
    public RecaptchaController(Logger logger) {
        this.logger = logger;
    }

    public String check(Activity activity)
            throws ApiException, ExecutionException, InterruptedException {
        // The site key comes from the recaptcha_site_key string resource of this library.
        String siteKey = activity.getString(R.string.recaptcha_site_key);
        RecaptchaFailureListener listener = new RecaptchaFailureListener(logger);

        // The continuation reduces the verification response to its token string.
        // addOnFailureListener lets the listener record a mapped exception if the chained task
        // fails.
        Task<String> recaptchaCheckTask = SafetyNet
                .getClient(activity)
                .verifyWithRecaptcha(siteKey)
                .continueWithTask(task -> Tasks.forResult(task.getResult()
                        .getTokenResult()))
                .addOnFailureListener(listener);

        ApiException exception = null;
        try {
            // Tasks.await blocks, so check must run off the main thread. Only an
            // ExecutionException caused by a Play services ApiException is mapped; any other cause
            // is rethrown unchanged.
            Tasks.await(recaptchaCheckTask);
        } catch (ExecutionException error) {
            if (error.getCause() instanceof com.google.android.gms.common.api.ApiException) {
                listener.onFailure(error);
                exception = listener.getException();
            } else {
                throw error;
            }
        }
        // If awaiting raised nothing that was mapped, the listener may still hold an exception
        // recorded through its registration on the task.
        if (exception == null) {
            exception = listener.getException();
        }
        if (exception != null) {
            throw exception;
        }
        return recaptchaCheckTask.getResult();
    }

}
