/*
 * Finds the dialog's title, dynamic content and both button views by id in a source view and
 * assigns them to the fragment's fields. It fails if any view is missing or has the wrong type.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AskInfoDialogFragment_ViewBinding implements Unbinder {
  private AskInfoDialogFragment target;

  public AskInfoDialogFragment_ViewBinding(AskInfoDialogFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTextView'", TextView.class);
    target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.andaman_dialog_dynamic_content, "field 'dynamicContent'", LinearLayout.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_button_positive, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_button_negative, "field 'negativeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws instead of running again. Afterwards
    // all four view fields of the fragment are null.
    AskInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dynamicContent = null;
    target.positiveButton = null;
    target.negativeButton = null;
  }
}
