/*
 * Fills the four view fields of a timing switch row's view holder from the row's inflated layout,
 * and sets them back to null on unbind. The constructor does the lookups once, and unbind may run
 * only once per binding.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.google.android.flexbox.FlexboxLayout;

public class TimingSimpleSwitchAdapter$TimingSimpleSwitchItem$TimingSimpleSwitchViewHolder_ViewBinding implements Unbinder {
  private TimingSimpleSwitchAdapter.TimingSimpleSwitchItem.TimingSimpleSwitchViewHolder target;

  public TimingSimpleSwitchAdapter$TimingSimpleSwitchItem$TimingSimpleSwitchViewHolder_ViewBinding(
      TimingSimpleSwitchAdapter.TimingSimpleSwitchItem.TimingSimpleSwitchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is not in the row or names a view of another type. The
    // quoted field name is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.layout_switch_title, "field 'title'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.layout_switch_value, "field 'switchCompat'", SwitchCompat.class);
    target.markersLayout = Utils.findRequiredViewAsType(source, R.id.layout_switch_markers, "field 'markersLayout'", ViewGroup.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.layout_switch_badged, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    TimingSimpleSwitchAdapter.TimingSimpleSwitchItem.TimingSimpleSwitchViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding keeps no reference to the holder
    // after unbind.
    this.target = null;

    target.title = null;
    target.switchCompat = null;
    target.markersLayout = null;
    target.flexboxLayout = null;
  }
}
