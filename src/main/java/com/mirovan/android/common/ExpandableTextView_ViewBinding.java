/*
 * Butter Knife binding that finds the two child text views by id inside a source view, stores them
 * in the target's fields, and clears both fields again on unbind.
 */
package com.mirovan.android.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class ExpandableTextView_ViewBinding implements Unbinder {
  private ExpandableTextView target;

  public ExpandableTextView_ViewBinding(ExpandableTextView target) {
    // The target itself is the source, so the ids must be found among its own children.
    this(target, target);
  }

  public ExpandableTextView_ViewBinding(ExpandableTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableTextView target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.showMore = null;
  }
}
