/*
 * Binds the four child views of an in/out list row to InOutEntryViewHolder and later clears them.
 * The constructor looks each view up by id in source and stores it in the holder's field. unbind
 * nulls those fields and the target reference, so a binding can be cleared only once.
 */
package com.mirovan.android.modules.inout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class InOutEntryAdapter$InOutEntryItem$InOutEntryViewHolder_ViewBinding implements Unbinder {
  private InOutEntryAdapter.InOutEntryItem.InOutEntryViewHolder target;

  @UiThread
  public InOutEntryAdapter$InOutEntryItem$InOutEntryViewHolder_ViewBinding(
      InOutEntryAdapter.InOutEntryItem.InOutEntryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error.
    target.entryText = Utils.findRequiredViewAsType(source, R.id.in_out_entry_text, "field 'entryText'", TextView.class);
    target.additionalInfos = Utils.findRequiredViewAsType(source, R.id.in_out_entry_additional_infos, "field 'additionalInfos'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.creation_date, "field 'creationDate'", TextView.class);
    target.entryNavigationIcon = Utils.findRequiredViewAsType(source, R.id.entry_item_navigation_icon, "field 'entryNavigationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InOutEntryAdapter.InOutEntryItem.InOutEntryViewHolder target = this.target;
    // target is nulled below, so a second unbind lands here and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entryText = null;
    target.additionalInfos = null;
    target.creationDate = null;
    target.entryNavigationIcon = null;
  }
}
