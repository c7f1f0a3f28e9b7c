/*
 * Binds an EnhancedRecyclerView's RecyclerView and empty view container from a source view, after
 * the parent binding has bound the shared fields, and on unbind clears its own two fields before
 * letting the parent clear the rest.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EnhancedRecyclerView_ViewBinding extends EnhancedWithEmptyView_ViewBinding {
  private EnhancedRecyclerView target;

  public EnhancedRecyclerView_ViewBinding(EnhancedRecyclerView target) {
    this(target, target);
  }

  public EnhancedRecyclerView_ViewBinding(EnhancedRecyclerView target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.emptyViewContainer = Utils.findRequiredView(source, R.id.empty_view_container, "field 'emptyViewContainer'");
  }

  @Override
  public void unbind() {
    EnhancedRecyclerView target = this.target;
    // Throws on a second unbind, because the target reference is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyViewContainer = null;

    super.unbind();
  }
}
