/*
 * Finds the list, swipe container and two empty views inside a source view and stores them in an
 * EnhancedRecyclerViewHeaders; unbind nulls the same four fields. Unlike the other bindings here
 * it has no parent binding to chain to.
 */
package com.mirovan.android.common.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EnhancedRecyclerViewHeaders_ViewBinding implements Unbinder {
  private EnhancedRecyclerViewHeaders target;

  public EnhancedRecyclerViewHeaders_ViewBinding(EnhancedRecyclerViewHeaders target) {
    this(target, target);
  }

  public EnhancedRecyclerViewHeaders_ViewBinding(EnhancedRecyclerViewHeaders target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    // The swipe container is looked up as optional, so a layout without it leaves the field null
    // instead of failing; the view checks for null before each use.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.recycler_view_swipe_container, "field 'swipeRefreshLayout'", AndamanSwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.recycler_view_empty_view, "field 'emptyView'");
    target.emptyFilterView = Utils.findRequiredView(source, R.id.recycler_view_empty_filter_view, "field 'emptyFilterView'");
  }

  @Override
  public void unbind() {
    EnhancedRecyclerViewHeaders target = this.target;
    // Unbinding twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.emptyFilterView = null;
  }
}
