/*
 * Looks up the container, value and date views of one history row by id and stores them on its
 * holder; unbind nulls them and fails if called twice.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

/**
 * Fills a history row's view fields by id and clears them on unbind.
 */
public class AmiBaseHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmiBaseHistoryAdapter.ViewHolder target;

  public AmiBaseHistoryAdapter$ViewHolder_ViewBinding(AmiBaseHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // container is kept as a plain View, since the adapter only sets click listeners on it.
    target.container = Utils.findRequiredView(source, R.id.amibase_history_item_container, "field 'container'");
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.amibase_history_item_value_textview, "field 'valueTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.amibase_history_item_date_textview, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AmiBaseHistoryAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.valueTextView = null;
    target.dateTextView = null;
  }
}
