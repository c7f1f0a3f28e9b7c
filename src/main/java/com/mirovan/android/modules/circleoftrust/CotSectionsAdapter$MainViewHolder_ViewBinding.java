/*
 * Wires the view fields of CotSectionsAdapter.MainViewHolder to views found by id in a row layout,
 * failing at once if a required view is missing or of the wrong type, and clears those fields
 * again on unbind.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CotSectionsAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private CotSectionsAdapter.MainViewHolder target;

  public CotSectionsAdapter$MainViewHolder_ViewBinding(CotSectionsAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    target.sectionTxtView = Utils.findRequiredViewAsType(source, R.id.section_textView, "field 'sectionTxtView'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.sections_container, "field 'container'");
    target.check = Utils.findRequiredViewAsType(source, R.id.section_cot_sections_check, "field 'check'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CotSectionsAdapter.MainViewHolder target = this.target;
    // unbind may run once per binding: a second call finds target already nulled and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTxtView = null;
    target.container = null;
    target.check = null;
  }
}
