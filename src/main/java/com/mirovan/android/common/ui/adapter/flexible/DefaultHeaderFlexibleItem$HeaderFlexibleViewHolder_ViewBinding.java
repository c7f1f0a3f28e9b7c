/*
 * Connects a DefaultHeaderFlexibleItem.HeaderFlexibleViewHolder to its layout. Each of the three
 * views is looked up as optional, so a layout without the title text, the header container or the
 * add button leaves that field null instead of failing. This is why the holder and its subclasses
 * check those fields before use. unbind nulls all three fields and throws if the bindings were
 * already cleared.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class DefaultHeaderFlexibleItem$HeaderFlexibleViewHolder_ViewBinding implements Unbinder {
  private DefaultHeaderFlexibleItem.HeaderFlexibleViewHolder target;

  @UiThread
  public DefaultHeaderFlexibleItem$HeaderFlexibleViewHolder_ViewBinding(
      DefaultHeaderFlexibleItem.HeaderFlexibleViewHolder target, View source) {
    this.target = target;

    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.header, "field 'headerTextView'", TextView.class);
    target.headerLayoutView = Utils.findOptionalViewAsType(source, R.id.headerLayout, "field 'headerLayoutView'", ViewGroup.class);
    target.headerAdd = Utils.findOptionalViewAsType(source, R.id.header_add, "field 'headerAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultHeaderFlexibleItem.HeaderFlexibleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.headerLayoutView = null;
    target.headerAdd = null;
  }
}
