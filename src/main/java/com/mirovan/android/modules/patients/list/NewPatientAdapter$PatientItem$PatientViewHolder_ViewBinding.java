/*
 * Connects a patient row's view holder to the views of its inflated layout, and disconnects it
 * again. The constructor looks up five views by resource id and stores them in the holder's
 * fields, each cast to the type that field expects. unbind() clears all five fields and drops the
 * stored holder.
 */
package com.mirovan.android.modules.patients.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.library.layout.AndamanTextView;

public class NewPatientAdapter$PatientItem$PatientViewHolder_ViewBinding implements Unbinder {
  private NewPatientAdapter.PatientItem.PatientViewHolder target;

  public NewPatientAdapter$PatientItem$PatientViewHolder_ViewBinding(
      NewPatientAdapter.PatientItem.PatientViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.patient_header, "field 'container'");
    target.name = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'name'", TextView.class);
    target.lastVisit = Utils.findRequiredViewAsType(source, R.id.last_modified, "field 'lastVisit'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", AndamanUserThumbnail.class);
    target.shardedWithTxtView = Utils.findRequiredViewAsType(source, R.id.cot_shared_textview, "field 'shardedWithTxtView'", AndamanTextView.class);
  }

  @Override
  public void unbind() {
    NewPatientAdapter.PatientItem.PatientViewHolder target = this.target;
    // The stored holder is set to null below, so a second unbind() call fails here instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.name = null;
    target.lastVisit = null;
    target.userPicture = null;
    target.shardedWithTxtView = null;
  }
}
