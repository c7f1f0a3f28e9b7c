/*
 * Butter Knife binding for ArchiveOrDeletePatientDialog. The superclass binding first binds the
 * inherited SimpleDialog views, then this class binds the icon, message and title views. unbind
 * clears these three fields and then hands over to the superclass.
 */
package com.mirovan.android.modules.patients.list;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.SimpleDialog_ViewBinding;
import com.mirovan.android.library.layout.AndamanImageView;

public class ArchiveOrDeletePatientDialog_ViewBinding extends SimpleDialog_ViewBinding {
  private ArchiveOrDeletePatientDialog target;

  public ArchiveOrDeletePatientDialog_ViewBinding(ArchiveOrDeletePatientDialog target, View source) {
    super(target, source);

    this.target = target;

    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", AndamanImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageTextView'", TextView.class);
    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArchiveOrDeletePatientDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before super.unbind runs again.
    this.target = null;

    target.dialogIcon = null;
    target.messageTextView = null;
    target.titleTxtView = null;

    super.unbind();
  }
}
