/*
 * Binds the dialog's list view and title text view from an inflated layout, and clears them again.
 * The constructor looks both views up by id and fails if either is missing or has the wrong type.
 * unbind nulls both fields and may be called only once.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

public class SelectMedicalTypeDialog_ViewBinding implements Unbinder {
  private SelectMedicalTypeDialog target;

  @UiThread
  public SelectMedicalTypeDialog_ViewBinding(SelectMedicalTypeDialog target, View source) {
    this.target = target;

    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.stitled_enhanced_list_view_list, "field 'enhancedListView'", EnhancedListView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titled_enhanced_list_view_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMedicalTypeDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedListView = null;
    target.titleTextView = null;
  }
}
