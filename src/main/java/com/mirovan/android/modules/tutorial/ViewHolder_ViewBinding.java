/*
 * Sets a ViewHolder's two text fields from a row view by resource id, and nulls them on unbind.
 * The lookup fails with an exception if either id is missing or not a TextView. A second unbind()
 * throws because the target has already been cleared.
 */
package com.mirovan.android.modules.tutorial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.tutoTitle = Utils.findRequiredViewAsType(source, R.id.tuto_text_view, "field 'tutoTitle'", TextView.class);
    target.tutoDescription = Utils.findRequiredViewAsType(source, R.id.tuto_text_description_view, "field 'tutoDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before nulling the fields turns a second unbind() into an
    // IllegalStateException.
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutoTitle = null;
    target.tutoDescription = null;
  }
}
