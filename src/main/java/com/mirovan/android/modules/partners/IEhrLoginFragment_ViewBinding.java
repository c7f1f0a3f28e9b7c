/*
 * Connects the views of an IEhrLoginFragment layout to its fields and routes clicks on the login
 * button to onLoginClick; unbind reverses both and may be called only once.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class IEhrLoginFragment_ViewBinding implements Unbinder {
  private IEhrLoginFragment target;

  private View iehrLoginButtonView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * field null.
   */
  public IEhrLoginFragment_ViewBinding(IEhrLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iehr_login_button, "field 'button' and method 'onLoginClick'");
    target.button = Utils.castView(view, R.id.iehr_login_button, "field 'button'", Button.class);
    // The button view is kept so that unbind can remove its click listener after target.button has
    // been cleared.
    iehrLoginButtonView = view;
    // The debouncing listener filters rapid repeat clicks before it calls onLoginClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.iehr_email_box, "field 'mailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_box, "field 'passwordEditText'", EditText.class);
    target.connectionText = Utils.findRequiredViewAsType(source, R.id.iehr_login_or_register_text, "field 'connectionText'", TextView.class);
    target.progressBarGroup = Utils.findRequiredViewAsType(source, R.id.progress_bar_group, "field 'progressBarGroup'", Group.class);
  }

  @Override
  public void unbind() {
    IEhrLoginFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.mailEditText = null;
    target.passwordEditText = null;
    target.connectionText = null;
    target.progressBarGroup = null;

    iehrLoginButtonView.setOnClickListener(null);
    iehrLoginButtonView = null;
  }
}
