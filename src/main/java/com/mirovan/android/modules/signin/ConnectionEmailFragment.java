/*
 * Runs the email step of sign-in, where the user enters an email and taps Next. A text watcher
 * keeps Next enabled only while the trimmed email is non-empty. Next checks the email's format and
 * shows an error on the field, or checks connectivity, swaps the button for a progress bar and
 * calls the listener's onEmailEntered. The caller then reports back through
 * onEmailAvailabilityStatus, which stores the registrar code, restores the button and calls
 * onEmailConfirmed if the email was reported available. setListener must be called before Next can
 * succeed.
 */
package com.mirovan.android.modules.signin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.ValidationCommons;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.modules.preferences.languages.LanguageSelectionDialog;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.server.api.dto.mobile.others.RegistrarCode;
import com.mobsandgeeks.saripaar.ValidationError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConnectionEmailFragment extends AndamanFragment implements TextWatcher {

    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    public static final String CONNECTION_EMAIL_FRAGMENT_TAG = "CONNECTION_EMAIL_FRAGMENT_TAG";

    @BindView(R.id.login_text) protected TextView loginText;
    @BindView(R.id.login_help_text) protected TextView loginHelpText;
    @BindView(R.id.email_box) protected EditText emailEditText;
    @BindView(R.id.login_next_button) protected Button nextButton;
    @BindView(R.id.change_language_button) protected TextView changeLanguageButton;
    @BindView(R.id.connection_email_progress_bar) protected ProgressBar nextProgressBar;


    /**
     * Set through setListener, which ConnectionFragmentAdapter calls when it places this page.
     */
    private ConnectionEmailFragmentListener listener;
    /**
     * Stays null until the first onEmailAvailabilityStatus call, and each later call overwrites
     * it.
     */
    private RegistrarCode registrarCode;

    public RegistrarCode getRegistrarCode() {
        return registrarCode;
    }

    /**
     * Writes the layout resource under "layoutId" into the caller's bundle and attaches that
     * bundle as the fragment's arguments.
     */
    public static ConnectionEmailFragment newInstance(Bundle bundle) {
        ConnectionEmailFragment fragment = new ConnectionEmailFragment();
        bundle.putInt("layoutId", R.layout.connection_email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return CONNECTION_EMAIL_FRAGMENT_TAG;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    public void setListener(ConnectionEmailFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The watcher is registered before the first update so that every later edit re-runs
        // updateNextEnabled.
        emailEditText.addTextChangedListener(this);
        // Sets the initial state, so Next starts disabled when the field is empty.
        updateNextEnabled();
        return rootView;
    }

    @OnClick(R.id.login_next_button) public void nextButtonPressed() {
        validate();
    }

    public void validate() {
        final boolean validEmail = SecurityUtils.isValidEmail(getEmail());

        if (!validEmail) {
            List<ValidationCommons.SimpleValidationError> errors = new ArrayList<>();
            // Attaches the translated error to the email field itself, as a one-element list in
            // the shape ValidationCommons expects.
            errors.add(ValidationCommons.constructSimpleValidationError(emailEditText, translationsController.getTranslation("ipad.server.login.error")));

            ValidationCommons.onValidationFailed(errors, getContext());
        } else {
            onValidationSucceeded();
        }
    }

    public void onValidationSucceeded() {
        // Without Wi-Fi or mobile data this returns before touching the UI, so Next stays visible
        // and the user can retry.
        if (!ConnectivityUtils.isConnectedByWiFiOrMobileWithToast(context, translationsController, logger)) {
            return;
        }

        // Hiding Next stops further submissions until onEmailAvailabilityStatus brings it back.
        nextButton.setVisibility(View.GONE);
        nextProgressBar.setVisibility(View.VISIBLE);

        // There is no null check here, so the listener must already be set.
        listener.onEmailEntered(this);
    }

    /**
     * The registrar code is stored right away on the calling thread, while the view changes are
     * posted through postToHandler.
     */
    public void onEmailAvailabilityStatus(final boolean emailAvailable, RegistrarCode registrarCode) {
        this.registrarCode = registrarCode;

        postToHandler(() -> {

            // The views can be null by the time the posted block runs, because unbind in the view
            // binding clears these fields.
            if (nextButton != null) {
                nextButton.setVisibility(View.VISIBLE);
            }

            if (nextProgressBar != null) {
                nextProgressBar.setVisibility(View.GONE);
            }

            // If the email is unavailable, only the button is restored and no message is shown
            // here.
            if (emailAvailable) {
                if (listener != null) {
                    listener.onEmailConfirmed(this);
                }
            }
        });
    }


    /**
     * Opens the language picker with a new empty bundle, under the tag "LANGUAGE_FRAGMENT_DIALOG".
     */
    @OnClick(R.id.change_language_button) public void changeLanguageButtonPressed() {
        final LanguageSelectionDialog dialogFragment = LanguageSelectionDialog.newInstance(new Bundle());

        AndamanDialogFragment.show(getAndamanActivity(), dialogFragment, "LANGUAGE_FRAGMENT_DIALOG", null);
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        updateNextEnabled();
    }

    /**
     * Runs on view setup and after every text change. It reads the same normalized email as
     * validate.
     */
    private void updateNextEnabled() {
        boolean enableButton = !areFieldsEmpty();

        nextButton.setEnabled(enableButton);
    }

    public String getEmail() {
        // Locale.ROOT keeps lowercasing independent of the device language, so letters such as 'I'
        // map the same way on every device.
        return emailEditText.getText().toString().trim().toLowerCase(Locale.ROOT);
    }

    private boolean areFieldsEmpty() {
        // A field holding only whitespace counts as empty, because getEmail trims first.
        return getEmail().isEmpty();
    }

    @Override
    public void translateLabels() {
        // Fills the hint, title, help text and button captions from translation keys. Every bound
        // view must be non-null when this runs.
        emailEditText.setHint(translationsController.getTranslation("ipad.email.label"));
        loginText.setText(translationsController.getTranslation("ipad.linkedin.login.title"));
        loginHelpText.setText(translationsController.getTranslation("messageLoginOrRegister"));
        nextButton.setText(translationsController.getTranslation("button.next"));
        changeLanguageButton.setText(translationsController.getTranslation("ipad.change.language.bt"));
    }


    /**
     * onEmailEntered fires after the format and connectivity checks pass, and onEmailConfirmed
     * fires once the reported status says the email is available.
     */
    public interface ConnectionEmailFragmentListener extends Serializable {
        void onEmailEntered(ConnectionEmailFragment source);

        void onEmailConfirmed(ConnectionEmailFragment source);
    }

}
