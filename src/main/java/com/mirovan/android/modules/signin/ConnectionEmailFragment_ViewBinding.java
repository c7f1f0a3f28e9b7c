/*
 * Links a ConnectionEmailFragment to its inflated views. The constructor finds each of the six
 * view fields by id in the given root, and it wires the Next and change-language buttons to
 * nextButtonPressed and changeLanguageButtonPressed. unbind sets every field to null and detaches
 * both click listeners. It can run only once: a second call throws IllegalStateException.
 */
package com.mirovan.android.modules.signin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class ConnectionEmailFragment_ViewBinding implements Unbinder {
  private ConnectionEmailFragment target;

  /**
   * Holds the Next button so that unbind can detach its click listener.
   */
  private View view2131297164;

  /**
   * Holds the change-language view so that unbind can detach its click listener.
   */
  private View view2131296705;

  public ConnectionEmailFragment_ViewBinding(final ConnectionEmailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup that fails when the view is missing from the layout, and the description
    // string names the field in that failure.
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    target.loginHelpText = Utils.findRequiredViewAsType(source, R.id.login_help_text, "field 'loginHelpText'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_box, "field 'emailEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_next_button, "field 'nextButton' and method 'nextButtonPressed'");
    target.nextButton = Utils.castView(view, R.id.login_next_button, "field 'nextButton'", Button.class);
    view2131297164 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_language_button, "field 'changeLanguageButton' and method 'changeLanguageButtonPressed'");
    target.changeLanguageButton = Utils.castView(view, R.id.change_language_button, "field 'changeLanguageButton'", TextView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeLanguageButtonPressed();
      }
    });
    target.nextProgressBar = Utils.findRequiredViewAsType(source, R.id.connection_email_progress_bar, "field 'nextProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConnectionEmailFragment target = this.target;
    // target doubles as the already-unbound marker, so it is read before being cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks in posted callbacks depend on.
    target.loginText = null;
    target.loginHelpText = null;
    target.emailEditText = null;
    target.nextButton = null;
    target.changeLanguageButton = null;
    target.nextProgressBar = null;

    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
