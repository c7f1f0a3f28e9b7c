/*
 * Runs the password step of sign-in, in either login or account-creation mode. The mode, set
 * through initType or restored from saved state, controls the title, the button caption and
 * whether the forgot-password link is visible. Tapping the button requires at least six
 * characters. It then reads ConnectionActivity's static connection type and either shows progress
 * and calls onLoginPressed, or checks connectivity and calls onNextPressed. Outcomes come back
 * through onLoginTerminated and onRegistrationCredentialsStatus, which update the views through
 * postToHandler. The email is read from the hosting ConnectionActivity. The forgot-password link
 * opens a web page built from that email and the current language.
 */
package com.mirovan.android.modules.signin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.ValidationCommons;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.network.util.HttpEncodingUtils;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.utils.NullUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class EnterPasswordFragment extends AndamanFragment implements TextWatcher, Validator.ValidationListener {

    public static final String EMAIL_AND_PASSWORD_FRAGMENT_TAG      = "EMAIL_AND_PASSWORD_FRAGMENT_TAG";
    /**
     * This is the saved-state key, and the next two constants are its only stored values.
     */
    public static final String CONNECTION_TYPE_ARG = "CONNECTION_TYPE_ARG";
    public static final String CONNECTION_TYPE_REGISTER = "CONNECTION_TYPE_REGISTER";
    public static final String CONNECTION_TYPE_LOGIN = "CONNECTION_TYPE_LOGIN";

    @BindView(R.id.login_or_register_text) protected TextView loginText;
    @BindView(R.id.password_display_checkBox) protected CheckBox passwordDisplayCheckBox;
    /**
     * Saripaar's minimum of 6 is the same threshold that clickOnNextButton checks directly.
     */
    @BindView(R.id.password_box) @Password(min = 6) protected EditText passwordEditText;
    @BindView(R.id.forgot_password_button) protected TextView forgotPasswordButton;
    @BindView(R.id.connection_login_button) protected Button loginButton;

    @Inject protected PreferenceController preferenceController;
    @Inject protected ServerConfig serverConfig;
    @Inject protected LanguageController languageController;

    private EmailAndPasswordFragmentListener listener;

    /**
     * Looked up by id in initFragmentView rather than bound like the other views.
     */
    private ProgressBar loginProgressBar;

    /**
     * Null until initType runs or saved state restores it. translateLabels and onSaveInstanceState
     * both treat null as account creation.
     */
    private ConnectionType type;

    public static EnterPasswordFragment newInstance(Bundle bundle) {
        EnterPasswordFragment fragment = new EnterPasswordFragment();
        bundle.putInt("layoutId", R.layout.connection_login_email_and_password);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return EMAIL_AND_PASSWORD_FRAGMENT_TAG;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    public void setListener(EmailAndPasswordFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void initControllers() {
        // Fills the three @Inject fields, which the forgot-password click handler uses.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public void initType(ConnectionType type) {
        this.type = type;
        // Relabels right away, since the title, button text and link visibility all depend on
        // type.
        translateLabels();
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        passwordEditText.addTextChangedListener(this);
        updateNextEnabled();

        // Attaches a Saripaar validator with this fragment as its listener, which routes failures
        // into onValidationFailed.
        new Validator(this).setValidationListener(this);

        if (forgotPasswordButton != null) {
            forgotPasswordButton.setOnClickListener(v -> {
                if (v == null) {
                    return;
                }

                final String email = NullUtils.safeString(getEmail()).trim();
                // Builds the page address from the server base path and the forgot-password path
                // resource, followed by the encoded email and the current language as query
                // parameters.
                final String url = String.format("%s%s?email=%s&language=%s", serverConfig.getServerBasePath(), v.getContext().getString(R.string.server_request_forgot_password), HttpEncodingUtils.encodeURIComponent(email), LocaleUtils.getLanguage(getContext(), preferenceController, languageController));

                WebViewer.openPage(getAndamanActivity(), url, logger, translationsController);
            });
        }

        loginProgressBar = rootView.findViewById(R.id.login_progress_bar);

        // Only a restored state with a stored type sets the mode here. Otherwise type keeps
        // whatever initType gave it.
        if (savedInstanceState != null) {

            String type = savedInstanceState.getString(CONNECTION_TYPE_ARG);
            if (type != null) {
                if (type.equals(CONNECTION_TYPE_LOGIN)) {
                    loginText.setText(translationsController.getTranslation("ipad.linkedin.login.title"));
                    loginButton.setText(translationsController.getTranslation("ipad.connection.bt"));
                    this.type = ConnectionType.LOGIN;
                }

                else {
                    this.type = ConnectionType.ACCOUNT_CREATION;
                    loginText.setText(translationsController.getTranslation("ipad.creation.bt"));
                    loginButton.setText(translationsController.getTranslation("button.next"));
                }
            }
        }
        return rootView;
    }

    @OnClick(R.id.connection_login_button) public void clickOnNextButton() {

        // Counts the raw, untrimmed password, so "12345" shows the error and "123456" proceeds.
        // Spaces count toward the six.
        if (getPassword().length() >= 6) {
            onValidationSucceeded();
        }
        else {
            passwordEditText.setError(translationsController.getTranslation("ipad.server.password.too.short"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies show or hide from the checkbox each time the fragment resumes, so the field
        // matches the box.
        setCheckBoxDisplayPassword();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null type is saved as the register value.
        if (this.type == ConnectionType.LOGIN) {
            outState.putString(CONNECTION_TYPE_ARG, CONNECTION_TYPE_LOGIN);
        }
        else {
            outState.putString(CONNECTION_TYPE_ARG, CONNECTION_TYPE_REGISTER);
        }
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

    private void updateNextEnabled() {
        boolean enableButton = !areFieldsEmpty();

        loginButton.setEnabled(enableButton);
    }

    public String getEmail() {
        final ConnectionActivity connectionActivity = NullUtils.safeCast(getAndamanActivity(), ConnectionActivity.class);

        // Returns "" when the host activity is not a ConnectionActivity.
        return connectionActivity != null ? connectionActivity.getEmail() : "";
    }

    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    private boolean areFieldsEmpty() {
        // Not trimmed, so a password made only of spaces still enables the button.
        return getPassword().isEmpty();
    }

    /**
     * Skips null views, because translateLabels can also be reached through initType whether or
     * not views are bound.
     */
    private void setText(TextView textView, String key) {
        if (textView != null) {
            textView.setText(translationsController.getTranslation(key));
        }
    }

    @Override
    public void translateLabels() {
        if (passwordEditText != null) {
            passwordEditText.setHint(translationsController.getTranslation("password"));
        }
        setText(forgotPasswordButton, "ipad.not.you");
        setText(passwordDisplayCheckBox, "display");

        final String loginTitleText;
        final String nextButtonText;
        final int forgotPasswordButtonVisibility;

        // Any type other than LOGIN, including null, takes the account-creation labels and hides
        // the forgot-password link.
        if (type == ConnectionType.LOGIN) {
            loginTitleText = "ipad.linkedin.login.title";
            nextButtonText = "ipad.connection.bt";
            forgotPasswordButtonVisibility = View.VISIBLE;
        }
        else {
            loginTitleText = "ipad.creation.bt";
            nextButtonText = "button.next";
            forgotPasswordButtonVisibility = View.GONE;
        }

        setText(loginText, loginTitleText);
        setText(loginButton, nextButtonText);
        if (forgotPasswordButton != null) {
            forgotPasswordButton.setVisibility(forgotPasswordButtonVisibility);
        }
    }

    @OnClick(R.id.password_display_checkBox) void onPasswordCkeckboxDisplayClick(View view) {
        setCheckBoxDisplayPassword();
    }

    void setCheckBoxDisplayPassword() {
        if (passwordDisplayCheckBox != null && passwordEditText != null) {
            if (passwordDisplayCheckBox.isChecked()) {
                // A null transformation shows the password as plain text, while
                // PasswordTransformationMethod masks it.
                passwordEditText.setTransformationMethod(null);
            } else {
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void onValidationSucceeded() {

        // Uses ConnectionActivity's static type, not this fragment's type field. If the activity's
        // type is neither value, nothing happens. Login shows progress but skips the connectivity
        // check, while account creation checks connectivity and shows no progress. Either branch
        // needs the listener to be set.
        if (ConnectionActivity.getConnectionType() == ConnectionType.LOGIN) {

            loginButton.setVisibility(View.GONE);
            loginProgressBar.setVisibility(View.VISIBLE);

            listener.onLoginPressed(this);
        }
        else if (ConnectionActivity.getConnectionType() == ConnectionType.ACCOUNT_CREATION) {
            if (!ConnectivityUtils.isConnectedByWiFiOrMobileWithToast(context, translationsController, logger)) {
                return;
            }

            listener.onNextPressed(this);
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationCommons.onValidationFailed(errors, getContext());
    }

    /**
     * Restores the button and hides progress whatever the outcome, and the flag is not read.
     */
    public void onLoginTerminated(boolean termineWithSuccess) {

        postToHandler(() -> {
            loginButton.setVisibility(View.VISIBLE);
            loginProgressBar.setVisibility(View.GONE);
        });
    }

    /**
     * Re-enables the button from the current field contents. INVISIBLE keeps the progress bar's
     * layout space, and onNextConfirmed is called only when the email is reported available.
     */
    public void onRegistrationCredentialsStatus(final boolean emailAvailable) {
        postToHandler(() -> {

            if (loginButton != null) {
                loginButton.setEnabled(!areFieldsEmpty());
            }
            if (loginProgressBar != null) {
                loginProgressBar.setVisibility(View.INVISIBLE);
            }

            if (emailAvailable) {
                if (listener != null) {
                    listener.onNextConfirmed(this);
                }
            }
        });
    }

    /**
     * onLoginPressed is for login mode, onNextPressed for account creation, and onNextConfirmed
     * follows a positive status in onRegistrationCredentialsStatus.
     */
    public interface EmailAndPasswordFragmentListener extends Serializable {
        void onLoginPressed(EnterPasswordFragment source);
        void onNextPressed(EnterPasswordFragment source);
        void onNextConfirmed(EnterPasswordFragment source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
