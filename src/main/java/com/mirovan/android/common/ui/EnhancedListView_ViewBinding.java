/*
 * Looks up the ListView with id list in a source view and stores it in an EnhancedListView, after
 * the parent binding runs; unbind clears it and then the parent's fields.
 */
package com.mirovan.android.common.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.mirovan.android.R;

public class EnhancedListView_ViewBinding extends EnhancedWithEmptyView_ViewBinding {
  private EnhancedListView target;

  public EnhancedListView_ViewBinding(EnhancedListView target) {
    this(target, target);
  }

  public EnhancedListView_ViewBinding(EnhancedListView target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    EnhancedListView target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
