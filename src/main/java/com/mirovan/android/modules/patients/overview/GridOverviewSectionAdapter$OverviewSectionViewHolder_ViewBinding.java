/*
 * Wires the two views of an overview section tile into its view holder. The constructor looks up
 * the section icon and the section name inside the given source view by id and assigns them to the
 * holder's fields. unbind clears both fields again. It may run only once per binding: a second
 * call throws, because the target reference has already been dropped.
 */
package com.mirovan.android.modules.patients.overview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;

public class GridOverviewSectionAdapter$OverviewSectionViewHolder_ViewBinding implements Unbinder {
  private GridOverviewSectionAdapter.OverviewSectionViewHolder target;

  @UiThread
  public GridOverviewSectionAdapter$OverviewSectionViewHolder_ViewBinding(
      GridOverviewSectionAdapter.OverviewSectionViewHolder target, View source) {
    this.target = target;

    target.sectionIcon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'sectionIcon'", AndamanImageView.class);
    target.sectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridOverviewSectionAdapter.OverviewSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call hits the
    // already-cleared check above.
    this.target = null;

    target.sectionIcon = null;
    target.sectionName = null;
  }
}
