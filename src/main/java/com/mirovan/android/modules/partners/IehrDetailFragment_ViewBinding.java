/*
 * Binds the detail text view of an IehrDetailFragment to its iehrDetail field, failing if the
 * layout lacks that id, and clears the field on unbind, which throws if called twice.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class IehrDetailFragment_ViewBinding implements Unbinder {
  private IehrDetailFragment target;

  public IehrDetailFragment_ViewBinding(IehrDetailFragment target, View source) {
    this.target = target;

    target.iehrDetail = Utils.findRequiredViewAsType(source, R.id.iehr_detail_text, "field 'iehrDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    IehrDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iehrDetail = null;
  }
}
