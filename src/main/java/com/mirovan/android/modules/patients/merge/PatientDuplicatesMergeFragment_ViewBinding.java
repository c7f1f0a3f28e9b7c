/*
 * Connects the fragment's list field to its view in the inflated layout. The constructor looks up
 * R.id.duplicates_list as an EnhancedListView, and findRequiredViewAsType throws if it is missing
 * or of another type. unbind clears the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.mirovan.android.modules.patients.merge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

public class PatientDuplicatesMergeFragment_ViewBinding implements Unbinder {
  private PatientDuplicatesMergeFragment target;

  public PatientDuplicatesMergeFragment_ViewBinding(PatientDuplicatesMergeFragment target,
      View source) {
    this.target = target;

    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.duplicates_list, "field 'enhancedListView'", EnhancedListView.class);
  }

  @Override
  public void unbind() {
    PatientDuplicatesMergeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enhancedListView = null;
  }
}
