/*
 * Binds the fragment's section list, its three Button fields and the top LinearLayout to views
 * found by ID under a given root view, and unbind releases those references once.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerView;

public class CotSelectSectionsFragment_ViewBinding implements Unbinder {
  private CotSelectSectionsFragment target;

  public CotSelectSectionsFragment_ViewBinding(CotSelectSectionsFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the ID is
    // absent from source, so the layout must contain all five IDs.
    target.sectionsList = Utils.findRequiredViewAsType(source, R.id.ehr_list, "field 'sectionsList'", EnhancedRecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", Button.class);
    target.topButton = Utils.findRequiredViewAsType(source, R.id.topbutton, "field 'topButton'", LinearLayout.class);
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.selectall_button, "field 'selectAllButton'", Button.class);
  }

  @Override
  public void unbind() {
    CotSelectSectionsFragment target = this.target;
    // Setting target to null right away makes any second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionsList = null;
    target.cancelButton = null;
    target.acceptButton = null;
    target.topButton = null;
    target.selectAllButton = null;
  }
}
