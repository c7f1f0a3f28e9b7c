/*
 * Binds three views of an EnhancedWithEmptyView's layout to its fields and later releases them.
 * The constructors look up each view by id under the source view and fill the target's fields.
 * unbind nulls those fields so the target stops holding the views, and it may run only once per
 * binding.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EnhancedWithEmptyView_ViewBinding implements Unbinder {
  private EnhancedWithEmptyView target;

  @UiThread
  public EnhancedWithEmptyView_ViewBinding(EnhancedWithEmptyView target) {
    this(target, target);
  }

  @UiThread
  public EnhancedWithEmptyView_ViewBinding(EnhancedWithEmptyView target, View source) {
    this.target = target;

    // findRequiredView throws when no view with this id exists under source, and the field name
    // appears in the error message.
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.topSeparationLine = Utils.findRequiredView(source, R.id.enhanced_list_view_top_line, "field 'topSeparationLine'");
    target.bottomSeparationLine = Utils.findRequiredView(source, R.id.list_footer_bottom_line, "field 'bottomSeparationLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnhancedWithEmptyView target = this.target;
    // A second unbind call fails here because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.topSeparationLine = null;
    target.bottomSeparationLine = null;
  }
}
