/*
 * Looks up the history row's date and description TextViews in a row view by their ids and stores
 * them in the view holder's fields. unbind clears those fields so the holder no longer references
 * the views.
 */
package com.mirovan.android.modules.inout.synchro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class InOutEntryDetailsAdapter$InOutEntryHistoryItem$InOutEntryHistoryViewHolder_ViewBinding implements Unbinder {
  private InOutEntryDetailsAdapter.InOutEntryHistoryItem.InOutEntryHistoryViewHolder target;

  public InOutEntryDetailsAdapter$InOutEntryHistoryItem$InOutEntryHistoryViewHolder_ViewBinding(
      InOutEntryDetailsAdapter.InOutEntryHistoryItem.InOutEntryHistoryViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing, or the view found is not a TextView, the lookup fails with a message
    // naming the field instead of leaving the field null.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.in_out_entry_details_item_date, "field 'dateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.in_out_entry_details_item_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InOutEntryDetailsAdapter.InOutEntryHistoryItem.InOutEntryHistoryViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.descriptionTextView = null;
  }
}
