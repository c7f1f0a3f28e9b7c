/*
 * Connects the six view fields of PatientMergeFragment to views in an inflated layout and later
 * clears them. Binding happens in the constructor; unbind sets every field and the stored target
 * to null, and may run only once.
 */
package com.mirovan.android.modules.patients.merge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PatientMergeFragment_ViewBinding implements Unbinder {
  private PatientMergeFragment target;

  /**
   * Each lookup throws if its id is missing from the source view or has another type, naming the
   * field in the message, so the layout must contain all six.
   */
  public PatientMergeFragment_ViewBinding(PatientMergeFragment target, View source) {
    this.target = target;

    target.mergeRecord = Utils.findRequiredViewAsType(source, R.id.merge_record, "field 'mergeRecord'", TextView.class);
    target.mergeWith = Utils.findRequiredViewAsType(source, R.id.merge_with, "field 'mergeWith'", TextView.class);
    target.patientPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'patientPicture'", CircleImageView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextView.class);
    target.lastModified = Utils.findRequiredViewAsType(source, R.id.last_modified, "field 'lastModified'", TextView.class);
    target.enhancedListView = Utils.findRequiredViewAsType(source, R.id.merge_enhanced_list, "field 'enhancedListView'", EnhancedListView.class);
  }

  @Override
  public void unbind() {
    PatientMergeFragment target = this.target;
    // A second unbind call fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mergeRecord = null;
    target.mergeWith = null;
    target.patientPicture = null;
    target.fullName = null;
    target.lastModified = null;
    target.enhancedListView = null;
  }
}
