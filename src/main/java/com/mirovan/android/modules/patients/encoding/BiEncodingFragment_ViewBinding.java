/*
 * Binds BiEncodingFragment's host field to the tab host found in the given view, and clears it
 * again on unbind.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import androidx.fragment.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class BiEncodingFragment_ViewBinding implements Unbinder {
  private BiEncodingFragment target;

  public BiEncodingFragment_ViewBinding(BiEncodingFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a FragmentTabHost.
    target.host = Utils.findRequiredViewAsType(source, R.id.bi_encoding_tab_host, "field 'host'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    BiEncodingFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.host = null;
  }
}
