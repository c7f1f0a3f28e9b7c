/*
 * Wires an InOutEntryDetailsFragment's view fields to views looked up by resource id in a source
 * layout, and sends debounced clicks on the title container to the fragment's onItemClick. The
 * constructor binds every field and attaches the listener, and unbind nulls those fields and
 * detaches the listener. unbind can run only once per binding, because it clears the target and
 * throws on a second call.
 */
package com.mirovan.android.modules.inout.synchro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.SubsectionBar;

public class InOutEntryDetailsFragment_ViewBinding implements Unbinder {
  private InOutEntryDetailsFragment target;

  /**
   * Kept so that unbind can still reach the clicked view and remove its listener after the
   * target's own field has been nulled.
   */
  private View containerView;

  public InOutEntryDetailsFragment_ViewBinding(final InOutEntryDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.in_out_details_list, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // cast separately. A missing view throws with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.in_out_entry_details_title_container, "field 'container' and method 'onItemClick'");
    target.container = Utils.castView(view, R.id.in_out_entry_details_title_container, "field 'container'", LinearLayout.class);
    containerView = view;
    // The debouncing listener drops rapid repeat clicks, so onItemClick does not fire several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.entryNameView = Utils.findRequiredViewAsType(source, R.id.in_out_entry_details_name, "field 'entryNameView'", TextView.class);
    target.entryDateView = Utils.findRequiredViewAsType(source, R.id.in_out_entry_details_date, "field 'entryDateView'", TextView.class);
    target.entryExtraView = Utils.findRequiredViewAsType(source, R.id.in_out_entry_details_extra, "field 'entryExtraView'", TextView.class);
    target.subsectionBar = Utils.findRequiredViewAsType(source, R.id.in_out_entry_details_subtitle, "field 'subsectionBar'", SubsectionBar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.entry_navigation_icon, "field 'navigationView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InOutEntryDetailsFragment target = this.target;
    // A second unbind ends here instead of failing on a null containerView further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.container = null;
    target.entryNameView = null;
    target.entryDateView = null;
    target.entryExtraView = null;
    target.subsectionBar = null;
    target.navigationView = null;

    // Detaching the listener drops the anonymous class's reference to the fragment held by the
    // view.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
