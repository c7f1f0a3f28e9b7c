/*
 * Binds a row holder's views from the row layout. textView and icon must exist, otherwise the
 * lookup throws. extraText is optional, so layouts without it leave that field null. unbind nulls
 * all three fields and throws if it runs a second time.
 */
package com.mirovan.android.common.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SelectDirectSelectionListAdapter$SelectDirectionSelectionListViewHolder_ViewBinding implements Unbinder {
  private SelectDirectSelectionListAdapter.SelectDirectionSelectionListViewHolder target;

  public SelectDirectSelectionListAdapter$SelectDirectionSelectionListViewHolder_ViewBinding(SelectDirectSelectionListAdapter.SelectDirectionSelectionListViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.leveled_selection_item_text, "field 'textView'", TextView.class);
    target.icon = Utils.findRequiredView(source, R.id.leveled_selection_item_text_icon, "field 'icon'");
    // An optional lookup returns null rather than throwing, which is why the row's bindViewHolder
    // checks extraText for null before using it.
    target.extraText = Utils.findOptionalViewAsType(source, R.id.leveled_selection_item_extra_text, "field 'extraText'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectDirectSelectionListAdapter.SelectDirectionSelectionListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.icon = null;
    target.extraText = null;
  }
}
