/*
 * Binds every view field of CotSelectEhrAdapter.EhrViewHolder by id from a record row, throwing if
 * a required view is absent or of another type, and nulls the same fields on unbind.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;

public class CotSelectEhrAdapter$EhrViewHolder_ViewBinding implements Unbinder {
  private CotSelectEhrAdapter.EhrViewHolder target;

  public CotSelectEhrAdapter$EhrViewHolder_ViewBinding(CotSelectEhrAdapter.EhrViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.section_cot_confirm_patient_header, "field 'container'");
    target.firstName = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_last_name, "field 'lastName'", TextView.class);
    target.lastVisit = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_last_modified, "field 'lastVisit'", TextView.class);
    // The check and the picture are both bound as AndamanImageView, matching their field types in
    // EhrViewHolder.
    target.check = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_check, "field 'check'", AndamanImageView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_user_picture, "field 'userPicture'", AndamanImageView.class);
  }

  @Override
  public void unbind() {
    CotSelectEhrAdapter.EhrViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.firstName = null;
    target.lastName = null;
    target.lastVisit = null;
    target.check = null;
    target.userPicture = null;
  }
}
