/*
 * Binds three views from a fragment's layout to its fields, and clears those fields again on
 * unbind.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerView;

public class CotSelectEhrFragment_ViewBinding implements Unbinder {
  private CotSelectEhrFragment target;

  public CotSelectEhrFragment_ViewBinding(CotSelectEhrFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    target.amiContainerList = Utils.findRequiredViewAsType(source, R.id.ehr_list, "field 'amiContainerList'", EnhancedRecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", Button.class);
  }

  @Override
  public void unbind() {
    CotSelectEhrFragment target = this.target;
    // unbind works only once: the stored target is cleared first, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amiContainerList = null;
    target.cancelButton = null;
    target.acceptButton = null;
  }
}
