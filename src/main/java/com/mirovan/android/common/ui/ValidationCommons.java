/*
 * Shows validation errors on the views they refer to: on an EditText, on the selected Spinner
 * item's text, or otherwise as a logged warning and a toast. onValidationFailed accepts a list of
 * Saripaar ValidationError or SimpleValidationError items and skips anything else.
 */
package com.mirovan.android.common.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.utils.NullUtils;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

public class ValidationCommons
{
    public static SimpleValidationError constructSimpleValidationError(@NonNull View view, @Nullable String message)
    {
        // The message is carried inside a new Throwable and read back with getThrowableMessage.
        return new SimpleValidationError(view, new Throwable(message));
    }

    private static void handleValidationFailed(@NonNull View view, @Nullable String errorMessage)
    {
        handleValidationFailed(view, errorMessage, errorMessage);
    }

    /**
     * Takes separate field and toast texts; the two-argument overload passes the same message for
     * both.
     */
    private static void handleValidationFailed(@NonNull View view, @Nullable String errorMessage, @Nullable String toastMessage)
    {
        if(view instanceof EditText)
        {
            ((EditText)view).setError(errorMessage);
        }
        else if(view instanceof Spinner)
        {
            Spinner spinner = (Spinner) view;
            View selectedView = spinner.getSelectedView();
            // If the Spinner has no selected view, or it is not a TextView, no error is shown and
            // nothing is logged.
            TextView selectedItem = NullUtils.safeCast(selectedView, TextView.class);

            if (selectedItem != null)
            {
                selectedItem.setError(errorMessage);
            }
        }
        else
        {
            InjectedLogger injectedLogger = new InjectedLogger();
            Logger logger = injectedLogger.getLogger();
            // The message is wrapped in an exception only so it can be logged as a warning.
            logger.logWarning(new NullPointerException(errorMessage), ValidationCommons.class);
            logger.toast(toastMessage);
        }
    }

    public static <T> void onValidationFailed(@Nullable List<T> errors, @NonNull Context context)
    {
        for(T t : NullUtils.safeLoop(errors))
        {
            if(t instanceof ValidationError)
            {
                ValidationError error = (ValidationError)t;
                handleValidationFailed(error.getView(), error.getCollatedErrorMessage(context));
            }
            else if(t instanceof SimpleValidationError)
            {
                SimpleValidationError error = (SimpleValidationError)t;
                handleValidationFailed(error.getView(), error.getThrowableMessage());
            }
        }
    }

    public static class SimpleValidationError
    {
        public SimpleValidationError(View view, Throwable throwable)
        {
            this.throwable = throwable;
            this.view = view;
        }

        private Throwable throwable;

        public Throwable getThrowable()
        {
            // Never returns null; a missing throwable is replaced by a new empty one.
            return throwable == null ? new Throwable() : throwable;
        }

        public String getThrowableMessage(){
            if(throwable == null){
                // A missing throwable gives an empty string, while a throwable with no message
                // gives null.
                return "";
            }
            return throwable.getMessage();
        }

        public View getView()
        {
            return view;
        }

        private View view;
    }
}
