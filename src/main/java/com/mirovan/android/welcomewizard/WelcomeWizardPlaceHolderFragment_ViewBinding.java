/*
 * Binds the two text views of WelcomeWizardPlaceHolderFragment and releases them again. The
 * constructor finds each id in the source view and assigns it to the fragment's field, failing
 * when a view is missing or is not a TextView. unbind nulls both fields.
 */
package com.mirovan.android.welcomewizard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class WelcomeWizardPlaceHolderFragment_ViewBinding implements Unbinder {
  private WelcomeWizardPlaceHolderFragment target;

  public WelcomeWizardPlaceHolderFragment_ViewBinding(WelcomeWizardPlaceHolderFragment target,
      View source) {
    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_page_text, "field 'descriptionTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.welcome_wizard_page_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeWizardPlaceHolderFragment target = this.target;
    // Clearing target makes any second call to unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.titleTextView = null;
  }
}
