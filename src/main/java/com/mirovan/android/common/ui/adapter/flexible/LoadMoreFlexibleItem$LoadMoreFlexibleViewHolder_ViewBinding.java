/*
 * Binds the load-more holder's progress bar to its view and later clears it. The constructor looks
 * up progress_bar_loading in the given root view and casts it to ProgressBar. unbind drops both
 * the holder reference and the bar, and a second unbind throws IllegalStateException.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class LoadMoreFlexibleItem$LoadMoreFlexibleViewHolder_ViewBinding implements Unbinder {
  private LoadMoreFlexibleItem.LoadMoreFlexibleViewHolder target;

  public LoadMoreFlexibleItem$LoadMoreFlexibleViewHolder_ViewBinding(
      LoadMoreFlexibleItem.LoadMoreFlexibleViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadMoreFlexibleItem.LoadMoreFlexibleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
