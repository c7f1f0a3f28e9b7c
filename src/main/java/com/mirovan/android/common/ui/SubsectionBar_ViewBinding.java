/*
 * Sets SubsectionBar's subsectionTextView to its subsection_text child, failing when that view is
 * missing or not a TextView. The one-argument constructor searches inside the bar itself. unbind
 * clears the field and the target, so a second unbind throws IllegalStateException.
 */
package com.mirovan.android.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SubsectionBar_ViewBinding implements Unbinder {
  private SubsectionBar target;

  @UiThread
  public SubsectionBar_ViewBinding(SubsectionBar target) {
    this(target, target);
  }

  @UiThread
  public SubsectionBar_ViewBinding(SubsectionBar target, View source) {
    this.target = target;

    target.subsectionTextView = Utils.findRequiredViewAsType(source, R.id.subsection_text, "field 'subsectionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsectionBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsectionTextView = null;
  }
}
