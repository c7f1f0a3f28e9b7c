/*
 * Connects fifteen AmiBaseFragment fields to views in its layout and wires three handlers: taps on
 * the add row and on the history row, and toggles of the favorite switch. The constructor looks
 * each view up by id and throws if any required view is missing or of the wrong type. The three
 * views that get listeners are also kept in this object. unbind first marks the binding as spent,
 * then clears the fragment's fields and removes the three listeners. A second unbind therefore
 * fails instead of touching views a second time.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.ui.SubsectionBar;

public class AmiBaseFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the constructor sets it, and unbind uses it to detect a repeated call.
   */
  private AmiBaseFragment target;

  /**
   * The history row has no fragment field, so this reference is the only way unbind can reach its
   * listener.
   */
  private View historyLayoutView;

  private View addLayoutView;

  private View favoriteSwitchView;

  public AmiBaseFragment_ViewBinding(final AmiBaseFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ami_base_frament_fragment_placeholder, "field 'fragmentPlaceHolder'", FrameLayout.class);
    target.timingRecyclerView = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_layout_reminder_expandable_recyclerView, "field 'timingRecyclerView'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_textview_add, "field 'add'", TextView.class);
    // The add row is both stored in addLayout and given a click handler. The text view above is a
    // separate view and gets no listener.
    view = Utils.findRequiredView(source, R.id.ami_base_fragment_layout_add, "field 'addLayout' and method 'onAdd'");
    target.addLayout = Utils.castView(view, R.id.ami_base_fragment_layout_add, "field 'addLayout'", LinearLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdd(clicked);
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_textview_history, "field 'history'", TextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_textview_favorite, "field 'favorite'", TextView.class);
    // Cast to CompoundButton works because SwitchCompat is a CompoundButton subclass; the listener
    // is not debounced.
    view = Utils.findRequiredView(source, R.id.ami_base_fragment_switch_favorite, "field 'favoriteSwitch' and method 'onCheckedFavoriteChange'");
    target.favoriteSwitch = Utils.castView(view, R.id.ami_base_fragment_switch_favorite, "field 'favoriteSwitch'", SwitchCompat.class);
    favoriteSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires on every change of checked state. Because CompoundButton.setChecked also notifies
      // the listener when the state changes, code that sets the switch will reach
      // onCheckedFavoriteChange too.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedFavoriteChange(button, checked);
      }
    });
    target.helpTextView = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_helptext_textview, "field 'helpTextView'", ExpandableTextView.class);
    target.helpTextBar = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_helptext_subsection_bar, "field 'helpTextBar'", SubsectionBar.class);
    // Bound as plain View with no type check, so any view type under this id is accepted.
    target.separationUnitView = Utils.findRequiredView(source, R.id.amibase_fragment_unit_separation_line, "field 'separationUnitView'");
    target.unitViewContainer = Utils.findRequiredView(source, R.id.amibase_fragment_unit_container, "field 'unitViewContainer'");
    target.unitViewLabel = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_textview_unit, "field 'unitViewLabel'", TextView.class);
    target.unitViewSelect = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_textview_unit_select, "field 'unitViewSelect'", Spinner.class);
    target.reminder = Utils.findRequiredViewAsType(source, R.id.ami_base_fragment_textview_reminder, "field 'reminder'", TextView.class);
    target.reminderLayout = Utils.findRequiredView(source, R.id.ami_base_fragment_layout_reminder, "field 'reminderLayout'");
    // The description names only the method; the row is needed for the handler even though no
    // field holds it.
    view = Utils.findRequiredView(source, R.id.ami_base_fragment_layout_history, "method 'onHistoryClick'");
    historyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHistoryClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AmiBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared before listeners are removed; none of these fields is read after
    // this point.
    target.fragmentPlaceHolder = null;
    target.timingRecyclerView = null;
    target.add = null;
    target.addLayout = null;
    target.history = null;
    target.favorite = null;
    target.favoriteSwitch = null;
    target.helpTextView = null;
    target.helpTextBar = null;
    target.separationUnitView = null;
    target.unitViewContainer = null;
    target.unitViewLabel = null;
    target.unitViewSelect = null;
    target.reminder = null;
    target.reminderLayout = null;

    // Listeners are removed so the detached views no longer hold the anonymous classes that
    // reference the fragment.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    ((CompoundButton) favoriteSwitchView).setOnCheckedChangeListener(null);
    favoriteSwitchView = null;
    historyLayoutView.setOnClickListener(null);
    historyLayoutView = null;
  }
}
