/*
 * Binds the AmiBaseSummaryFragment's text view, badge container and qualifier container from its
 * layout. It routes clicks on the AMI base layout to onAmiInfoClick. The clickable view is kept so
 * unbind can remove its listener. unbind works once and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanTextView;

public class AmiBaseSummaryFragment_ViewBinding implements Unbinder {
  private AmiBaseSummaryFragment target;

  private View viewAmiBaseLayout;

  public AmiBaseSummaryFragment_ViewBinding(final AmiBaseSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.amiTextView = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_ami_textview, "field 'amiTextView'", AndamanTextView.class);
    target.badgesLayout = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_ami_badges, "field 'badgesLayout'", ViewGroup.class);
    target.qualifierLinearLayout = Utils.findRequiredViewAsType(source, R.id.ami_base_summary_qualifier_layout, "field 'qualifierLinearLayout'", ViewGroup.class);
    // The clicked view is not passed on, since onAmiInfoClick takes no arguments.
    view = Utils.findRequiredView(source, R.id.ami_base_fragment_amibase_layout, "method 'onAmiInfoClick'");
    viewAmiBaseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmiInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    AmiBaseSummaryFragment target = this.target;
    // The null check relies on target being cleared on the next line, which marks this binding as
    // already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amiTextView = null;
    target.badgesLayout = null;
    target.qualifierLinearLayout = null;

    viewAmiBaseLayout.setOnClickListener(null);
    viewAmiBaseLayout = null;
  }
}
