/*
 * Binds the header text view of CotSelectEhrAdapter.HeaderViewHolder by id, failing when it is
 * missing, and clears it on unbind, which may run only once.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CotSelectEhrAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CotSelectEhrAdapter.HeaderViewHolder target;

  public CotSelectEhrAdapter$HeaderViewHolder_ViewBinding(CotSelectEhrAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The view with id header becomes the subsection field, which the adapter fills with the
    // header label.
    target.subsection = Utils.findRequiredViewAsType(source, R.id.header, "field 'subsection'", TextView.class);
  }

  @Override
  public void unbind() {
    CotSelectEhrAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subsection = null;
  }
}
