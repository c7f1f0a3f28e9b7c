package com.mirovan.android.modules.patients.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // The container is looked up with findRequiredView, so any View type is accepted. The other
    // four views must match their declared types, or binding throws.
    target.container = Utils.findRequiredView(source, R.id.patient_header, "field 'container'");
    target.name = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'name'", TextView.class);
    target.lastVisit = Utils.findRequiredViewAsType(source, R.id.last_modified, "field 'lastVisit'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", CircleImageView.class);
    target.shardedWithTxtView = Utils.findRequiredViewAsType(source, R.id.cot_shared_textview, "field 'shardedWithTxtView'", AndamanTextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder target = this.target;
    // Unbinding twice throws. The holder's view fields are nulled so the row views can be
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.name = null;
    target.lastVisit = null;
    target.userPicture = null;
    target.shardedWithTxtView = null;
  }
}
