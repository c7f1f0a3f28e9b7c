/*
 * Binds the views of an inflated layout to an EnterPasswordFragment and wires two click handlers,
 * then undoes all of it in unbind. The constructor finds each view by resource id under source and
 * assigns it to a fragment field. The login button and the password display checkbox also get
 * debounced listeners that call back into the fragment, and both views are kept so unbind can
 * detach them.
 */
package com.mirovan.android.modules.signin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EnterPasswordFragment_ViewBinding implements Unbinder {
  private EnterPasswordFragment target;

  /**
   * Kept only so unbind can clear the listener that was set on this view.
   */
  private View view7f0901eb;

  private View view7f090437;

  public EnterPasswordFragment_ViewBinding(final EnterPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_box, "field 'passwordEditText'", EditText.class);
    // A required lookup throws if the id is missing from the layout, and the message names both
    // the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.connection_login_button, "field 'loginButton' and method 'clickOnNextButton'");
    target.loginButton = Utils.castView(view, R.id.connection_login_button, "field 'loginButton'", Button.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnNextButton();
      }
    });
    // This lookup is optional, so the field is null when the layout lacks the view, and no
    // listener is ever attached to it.
    target.forgotPasswordButton = Utils.findOptionalViewAsType(source, R.id.forgot_password_button, "field 'forgotPasswordButton'", TextView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_or_register_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_display_checkBox, "field 'passwordDisplayCheckBox' and method 'onPasswordCkeckboxDisplayClick'");
    target.passwordDisplayCheckBox = Utils.castView(view, R.id.password_display_checkBox, "field 'passwordDisplayCheckBox'", CheckBox.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPasswordCkeckboxDisplayClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EnterPasswordFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.loginButton = null;
    target.forgotPasswordButton = null;
    target.loginText = null;
    target.passwordDisplayCheckBox = null;

    // Removing the listeners drops the fragment reference that the anonymous listeners captured,
    // so the views no longer keep the fragment reachable.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
  }
}
