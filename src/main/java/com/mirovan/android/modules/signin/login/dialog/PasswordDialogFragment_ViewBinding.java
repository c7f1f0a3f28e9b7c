/*
 * ButterKnife binding for PasswordDialogFragment. The constructor finds each view by id in the
 * source view, checks and casts its type, stores it in the fragment's fields, and routes checkbox
 * clicks to onPasswordCkeckboxDisplayClick. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.mirovan.android.modules.signin.login.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class PasswordDialogFragment_ViewBinding implements Unbinder {
    private PasswordDialogFragment target;

    /**
     * Kept so unbind can detach the click listener from the checkbox.
     */
    private View passwordDisplayCheckBoxView;

    public PasswordDialogFragment_ViewBinding(final PasswordDialogFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.emailDescPassword = Utils.findRequiredViewAsType(source, R.id.email_desc_password, "field 'emailDescPassword'", TextView.class);
        target.emailBoxPassword = Utils.findRequiredViewAsType(source, R.id.email_box_password, "field 'emailBoxPassword'", TextView.class);
        target.passwordRetypeBox = Utils.findRequiredViewAsType(source, R.id.password_retype_box, "field 'passwordRetypeBox'", EditText.class);
        View view;
        // The lookup and the cast are separate here because the raw view is also needed to attach
        // the click listener.
        view = Utils.findRequiredView(source, R.id.password_dialog_display_checkBox, "field 'passwordDisplayCheckBox' and method 'onPasswordCkeckboxDisplayClick'");
        target.passwordDisplayCheckBox = Utils.castView(view, R.id.password_dialog_display_checkBox, "field 'passwordDisplayCheckBox'", CheckBox.class);
        passwordDisplayCheckBoxView = view;
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPasswordCkeckboxDisplayClick(clickedView);
            }
        });
        target.connectButton = Utils.findRequiredViewAsType(source, R.id.password_dialog_connect, "field 'connectButton'", Button.class);
        target.passwordForgottenButton = Utils.findRequiredViewAsType(source, R.id.password_dialog_forgot, "field 'passwordForgottenButton'", TextView.class);
    }

    @Override
    public void unbind() {
        PasswordDialogFragment target = this.target;
        if (null == target) {
            // Rejects a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call hits the check above.
        this.target = null;

        // After this the fragment's view fields are null, which is why onResume, the getters and
        // setPasswordError test them for null.
        target.emailDescPassword = null;
        target.emailBoxPassword = null;
        target.passwordRetypeBox = null;
        target.passwordDisplayCheckBox = null;
        target.connectButton = null;
        target.passwordForgottenButton = null;

        this.passwordDisplayCheckBoxView.setOnClickListener(null);
        this.passwordDisplayCheckBoxView = null;
    }
}
