/*
 * Looks up the title and message text views of a not-found row by id at construction. On unbind it
 * clears both views and the target, so a repeated unbind throws IllegalStateException.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class PartnerDetailsFragmentAdapter$ServiceNotFoundItem$ServiceNotFoundItemViewHolder_ViewBinding implements Unbinder {
  private PartnerDetailsFragmentAdapter.ServiceNotFoundItem.ServiceNotFoundItemViewHolder target;

  public PartnerDetailsFragmentAdapter$ServiceNotFoundItem$ServiceNotFoundItemViewHolder_ViewBinding(
      PartnerDetailsFragmentAdapter.ServiceNotFoundItem.ServiceNotFoundItemViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, otherwise construction fails before the
    // holder can be used.
    target.title = Utils.findRequiredViewAsType(source, R.id.no_service_text_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.no_service_text_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerDetailsFragmentAdapter.ServiceNotFoundItem.ServiceNotFoundItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
  }
}
