/*
 * Connects a SimpleDialog's view fields to the views in its inflated layout and later disconnects
 * them. The constructor looks up each required view under source by resource id and stores it in
 * the matching field of the target, checking the class where one is given. unbind nulls the same
 * fields and forgets the target. The two must run in that order, and unbind may run only once per
 * binding.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanButton;
import com.mirovan.android.library.layout.AndamanImageView;

public class SimpleDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SimpleDialog target;

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view has another class,
    // the call throws with the quoted field name in its message, and the fields after it stay
    // unset.
    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTxtView'", TextView.class);
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", AndamanImageView.class);
    // These two are found without a type check, so any View subclass is accepted.
    target.dialogIconBackground = Utils.findRequiredView(source, R.id.andaman_dialog_top_banner, "field 'dialogIconBackground'");
    target.dialogIconBackgroundBottom = Utils.findRequiredView(source, R.id.andaman_dialog_top_banner_bottom, "field 'dialogIconBackgroundBottom'");
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageTextView'", TextView.class);
    target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.andaman_dialog_dynamic_content, "field 'dynamicContent'", LinearLayout.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_button_positive, "field 'positiveButton'", AndamanButton.class);
    target.neutralButton = Utils.findRequiredViewAsType(source, R.id.dialog_button_neutral, "field 'neutralButton'", AndamanButton.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_button_negative, "field 'negativeButton'", AndamanButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.dialog_message_container, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDialog target = this.target;
    // A second unbind fails here rather than doing nothing, because the first call cleared target
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtView = null;
    target.dialogIcon = null;
    target.dialogIconBackground = null;
    target.dialogIconBackgroundBottom = null;
    target.messageTextView = null;
    target.dynamicContent = null;
    target.positiveButton = null;
    target.neutralButton = null;
    target.negativeButton = null;
    target.scrollView = null;
  }
}
