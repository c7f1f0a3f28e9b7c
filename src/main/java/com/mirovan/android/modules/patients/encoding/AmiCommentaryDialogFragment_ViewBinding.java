/*
 * Binds the commentary dialog's views to the fragment's fields and wires the validate, cancel and
 * clear views to their click handlers; unbind reverses all of it. Each lookup is required and
 * fails if the id is missing from the inflated view or has another type. The three clickable views
 * are kept in fields so that their listeners can be removed later.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class AmiCommentaryDialogFragment_ViewBinding implements Unbinder {
  private AmiCommentaryDialogFragment target;

  private View view7f0901e2;

  private View view7f0901e0;

  private View view7f0901e1;

  @UiThread
  public AmiCommentaryDialogFragment_ViewBinding(AmiCommentaryDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commentary_dialog_validate, "field 'validateButton' and method 'onValidationClick'");
    target.validateButton = Utils.castView(view, R.id.commentary_dialog_validate, "field 'validateButton'", Button.class);
    view7f0901e2 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap doesn't validate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentary_dialog_cancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.commentary_dialog_cancel, "field 'cancelButton'", TextView.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentary_dialog_clear, "field 'clearButton' and method 'onClearClick'");
    target.clearButton = Utils.castView(view, R.id.commentary_dialog_clear, "field 'clearButton'", TextView.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // Views without a click handler are only looked up and cast.
    target.commentary = Utils.findRequiredViewAsType(source, R.id.commentary_edit_text, "field 'commentary'", EditText.class);
    target.commentaryTitle = Utils.findRequiredViewAsType(source, R.id.commentary_title, "field 'commentaryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmiCommentaryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.validateButton = null;
    target.cancelButton = null;
    target.clearButton = null;
    target.commentary = null;
    target.commentaryTitle = null;

    // Listeners are removed so that the views no longer reference the fragment.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
  }
}
