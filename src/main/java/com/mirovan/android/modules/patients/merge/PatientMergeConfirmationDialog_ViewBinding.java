/*
 * Binds the dialog's nine view fields to views found by id under a root view, and clears them
 * again in unbind. The constructor does all lookups at once. Each lookup throws if its id is
 * missing or the view has the wrong type, and the error names the field. An instance can be
 * unbound only once.
 */
package com.mirovan.android.modules.patients.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;

public class PatientMergeConfirmationDialog_ViewBinding implements Unbinder {
  private PatientMergeConfirmationDialog target;

  /**
   * Every id listed here must exist under source, or the lookup fails with an error naming the
   * field.
   */
  public PatientMergeConfirmationDialog_ViewBinding(PatientMergeConfirmationDialog target, View source) {
    this.target = target;

    target.confirmationText = Utils.findRequiredViewAsType(source, R.id.merge_with_confirmation, "field 'confirmationText'", TextView.class);
    target.confirmationTextReinforce = Utils.findRequiredViewAsType(source, R.id.merge_with_confirmation_sure, "field 'confirmationTextReinforce'", TextView.class);
    target.firstAmiContainerView = Utils.findRequiredViewAsType(source, R.id.merge_record_confirmation, "field 'firstAmiContainerView'", ViewGroup.class);
    target.secondAmiContainerView = Utils.findRequiredViewAsType(source, R.id.merge_record_with, "field 'secondAmiContainerView'", ViewGroup.class);
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.section_patients_merge_dialog_icon, "field 'dialogIcon'", AndamanImageView.class);
    // The two banner fields are plain View, so the untyped lookup is used and no cast is needed.
    target.dialogIconBackground = Utils.findRequiredView(source, R.id.section_patients_merge_dialog_top_banner, "field 'dialogIconBackground'");
    target.dialogIconBackgroundBottom = Utils.findRequiredView(source, R.id.section_patients_merge_dialog_top_banner_bottom, "field 'dialogIconBackgroundBottom'");
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.section_patients_merge_dialog_confirm, "field 'acceptButton'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.section_patients_merge_dialog_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientMergeConfirmationDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to views of the layout that is being torn
    // down.
    target.confirmationText = null;
    target.confirmationTextReinforce = null;
    target.firstAmiContainerView = null;
    target.secondAmiContainerView = null;
    target.dialogIcon = null;
    target.dialogIconBackground = null;
    target.dialogIconBackgroundBottom = null;
    target.acceptButton = null;
    target.cancel = null;
  }
}
