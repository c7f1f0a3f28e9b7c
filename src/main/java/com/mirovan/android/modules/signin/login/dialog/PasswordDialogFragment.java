/*
 * Shows a dialog that cannot be cancelled, displaying a stored email address and taking a
 * password, with a connect button and a forgot-password link. The fields mail, password and shown
 * mirror the views. initFragment seeds them from saved state and arguments. initFragmentDialog and
 * onResume push them into the views. onPause and the getters read them back, and
 * onSaveInstanceState writes them out. Connect clicks go to the listener taken from the arguments,
 * and without one the dialog just dismisses itself. The display checkbox switches the password box
 * between masked and plain text on each click and on resume.
 */
package com.mirovan.android.modules.signin.login.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.WebViewer;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.network.controllers.ServerConfig;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.library.network.util.HttpEncodingUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.io.IOException;
import java.io.Serializable;

import javax.inject.Inject;

public class PasswordDialogFragment extends AndamanDialogFragment implements Serializable {

    /**
     * Bundle keys. MAIL_KEY and PASSWORD_LISTENER_KEY are read from the arguments; MAIL_KEY,
     * PASSWORD_KEY and SHOWN_KEY round-trip through saved instance state.
     */
    public static final String MAIL_KEY = "mail";
    public static final String PASSWORD_KEY = "password";
    public static final String PASSWORD_LISTENER_KEY = "passwordListener";
    public static final String SHOWN_KEY = "shown";

    @BindView(R.id.email_desc_password)
    protected TextView emailDescPassword;

    @BindView(R.id.email_box_password)
    protected TextView emailBoxPassword;

    /**
     * Declares a minimum length of 6 for Saripaar validation; nothing in this class runs a
     * validator, so the rule applies only when other code validates the fragment.
     */
    @Password(min = 6)
    @BindView(R.id.password_retype_box)
    protected EditText passwordRetypeBox;

    @BindView(R.id.password_dialog_display_checkBox)
    protected CheckBox passwordDisplayCheckBox;

    @BindView(R.id.password_dialog_connect)
    protected Button connectButton;

    @BindView(R.id.password_dialog_forgot)
    TextView passwordForgottenButton;

    @Inject
    protected LanguageController languageController;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected ServerConfig serverConfig;

    /**
     * Excluded from Java serialization; initFragment sets it again from the arguments bundle
     * instead of from saved state.
     */
    protected transient PasswordDialogFragmentListener listener;

    protected String mail;

    protected String password;
    /**
     * Becomes true when the dialog window first appears and is saved and restored, so isShown
     * stays true after recreation.
     */
    protected boolean shown = false;

    //----------------------------------------------------
    // Interfaces
    //----------------------------------------------------
    public interface PasswordDialogFragmentListener extends Serializable {

        /**
         * Called on each connect click; the dialog passes itself so the listener can read getMail
         * and getPassword or call setPasswordError.
         */
        void onRenewPasswordClick(PasswordDialogFragment dialog);

        void logout() throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException;
    }

    //----------------------------------------------------
    // Constructor
    //----------------------------------------------------

    public static PasswordDialogFragment newInstance(Bundle bundle) {
        // Adds layoutId to the caller's own bundle before attaching it; the caller supplies the
        // mail and the listener under MAIL_KEY and PASSWORD_LISTENER_KEY.
        PasswordDialogFragment dialog = new PasswordDialogFragment();
        bundle.putInt("layoutId", R.layout.password_dialog);
        dialog.setArguments(bundle);
        return dialog;
    }

    //----------------------------------------------------
    // Initializations
    //----------------------------------------------------

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Saved state restores all three fields; a fresh start uses empty strings and false.
        if (null != savedInstanceState) {
            this.mail = savedInstanceState.getString(MAIL_KEY, "");
            this.password = savedInstanceState.getString(PASSWORD_KEY, "");
            this.shown = savedInstanceState.getBoolean(SHOWN_KEY, false);
        } else {
            this.mail = "";
            this.password = "";
            this.shown = false;
        }
        // The argument overrides the restored mail whenever MAIL_KEY is present, so a saved "a@x"
        // gives way to an argument "b@x"; the restored or empty value is kept only when the
        // argument gives none.
        this.mail = getArguments().getString(MAIL_KEY, mail);
        // The listener can end up null, which the connect handler below handles by dismissing
        // instead.
        this.listener = NullUtils.safeCast(getArguments().getSerializable(PASSWORD_LISTENER_KEY), PasswordDialogFragmentListener.class);
    }

    @Override
    public void initControllers() {
        // The @Inject fields stay null until this runs, and the forgot-password link reads
        // serverConfig, preferenceController and languageController.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public Dialog initFragmentDialog(Bundle savedInstanceState) {
        // Cancelable is set false on the builder, the dialog and the fragment, so back presses and
        // outside touches do not close it; the connect fallback below dismisses it.
        setDialog(builder.setView(rootView).setCancelable(false).create());
        connectButton.setText(translationsController.getTranslation("ipad.connection.bt"));

        passwordForgottenButton.setText(translationsController.getTranslation("ipad.not.you"));
        getDialog().setCancelable(false);
        setCancelable(false);
        // Puts the stored values back into the views so a recreated dialog shows what was entered
        // before.
        this.emailBoxPassword.setText(this.mail);
        this.passwordRetypeBox.setText(this.password);

        // Click handlers are attached only once the window is shown, so connect and
        // forgot-password do nothing before that.
        addOnShowListener(dialog -> {
            shown = true;
            connectButton.setOnClickListener(l -> {
                if (null != listener) {
                    listener.onRenewPasswordClick(PasswordDialogFragment.this);
                } else if (null != PasswordDialogFragment.this.getDialog()) {
                    // Posts the dismiss to the main looper of the dialog's context instead of
                    // dismissing inside the click callback.
                    Handler mainHandler = new Handler(PasswordDialogFragment.this.getDialog().getContext().getMainLooper());
                    Runnable myRunnable =
                            () -> PasswordDialogFragment.this.getDialog().dismiss();
                    mainHandler.post(myRunnable);
                }
            });
            // The URL is base path + forgot-password request path + "?email=" + encoded trimmed
            // mail + "&language=" + language code; it uses the mail field as it stands at click
            // time, without reading the box again.
            passwordForgottenButton.setOnClickListener(l -> WebViewer.openPage(getAndamanActivity(), String.format("%s%s?email=%s&language=%s",
                    serverConfig.getServerBasePath(),
                    getContext().getString(R.string.server_request_forgot_password),
                    HttpEncodingUtils.encodeURIComponent(NullUtils.safeString(mail).trim()),
                    LocaleUtils.getLanguage(context, preferenceController, languageController)),
                    logger, translationsController));

        });

        // Runs after the views are bound, because it sets their text directly and would throw on
        // null views.
        this.translateLabels();
        return this.getDialog();
    }

    //----------------------------------------------------
    // Life Cycle
    //----------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // The views are null once bindings are cleared. The warning names which one is missing: a
        // null email box with a bound password box gives "emailBoxPassword is null or
        // passwordRetypeBox is not null".
        boolean nullSomethings = false;
        if (null == emailBoxPassword) {
            nullSomethings = true;
        } else {
            emailBoxPassword.setText(mail);
        }
        if (null == passwordRetypeBox) {
            nullSomethings = true;
        } else {
            passwordRetypeBox.setText(password);
        }
        if (nullSomethings) {
            logger.logWarning(new AndroidLifeCycleException(String.format("emailBoxPassword is %snull or passwordRetypeBox is %snull", (null == emailBoxPassword ? "" : "not "), (null == passwordRetypeBox ? "" : "not "))), getClass());
        }
        // Makes the password box's masking match the checkbox's current state after resume.
        this.setCheckBoxDisplayPassword();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the views into the fields before onSaveInstanceState, which writes only the
        // fields.
        this.mail = getMail();
        this.password = getPassword();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(MAIL_KEY, mail);
        outState.putString(PASSWORD_KEY, password);
        outState.putBoolean(SHOWN_KEY, shown);
    }

    //----------------------------------------------------
    // Internal Methods
    //----------------------------------------------------
    @Override
    public void translateLabels() {

        this.emailDescPassword.setText(translationsController.getTranslation("yourEmailAddress"));
        this.passwordRetypeBox.setHint(translationsController.getTranslation("password"));
        this.passwordDisplayCheckBox.setText(translationsController.getTranslation("display"));

    }

    //----------------------------------------------------
    // Getters / Setters
    //----------------------------------------------------

    /**
     * Get the mail inserted in the mail box
     *
     * @return The mail
     */
    public String getMail() {
        // Refreshes the field from the view while it is bound; after unbind it returns the last
        // value taken from the view.
        if (null != this.emailBoxPassword) {
            this.mail = this.emailBoxPassword.getText().toString();
        }
        return mail;
    }

    /**
     * Get the password inserted in the password box
     *
     * @return The password
     */
    public String getPassword() {
        if (null != this.passwordRetypeBox) {
            this.password = this.passwordRetypeBox.getText().toString();
        }
        return password;
    }

    /**
     * Does nothing without a context. setError touches a view, so it runs on the UI thread, and
     * the box is checked again inside because it may be unbound by the time the runnable runs.
     */
    public void setPasswordError(final String message) {
        if (null != context) {
            ViewUtils.safelyRunOnUiThread(getAndamanActivity(), () -> {
                if (null != PasswordDialogFragment.this.passwordRetypeBox) {
                    PasswordDialogFragment.this.passwordRetypeBox.setError(message);
                }
            });
        }
    }

    //----------------------------------------------------
    // Listeners
    //----------------------------------------------------
    @OnClick(R.id.password_dialog_display_checkBox)
    void onPasswordCkeckboxDisplayClick(View v) {
        this.setCheckBoxDisplayPassword();
    }

    public void setCheckBoxDisplayPassword() {
        // Checked removes the transformation so the text shows in plain form; unchecked masks it
        // again.
        if (null != this.passwordDisplayCheckBox && null != passwordRetypeBox) {
            if (this.passwordDisplayCheckBox.isChecked()) {
                this.passwordRetypeBox.setTransformationMethod(null);
            } else {
                this.passwordRetypeBox.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }


    //----------------------------------------------------
    // Checkers / Validators
    //----------------------------------------------------
    public boolean isShown() {
        // Only true after the window's first show.
        return shown;
    }

}
