/*
 * Connects the timing screen's views to the fields of an AmiBaseTimingFragment and routes clicks
 * on five panel headers to its handlers. The constructor looks up every view in the given root,
 * failing if any is missing or of the wrong type. It keeps the five clickable headers in its own
 * fields so that unbind can detach their listeners. unbind clears every view field of the
 * fragment, removes those listeners and then refuses a second call. The fragment stays referenced
 * from construction until unbind.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.mirovan.android.R;

/**
 * Binds the reminder panels of the timing screen. The five header containers carry the clicks that
 * the fragment declares with numeric ids (2131296573 period, 2131296576 timing, 2131296579 when,
 * 2131296570 count, 2131296564 day of week); those numbers follow the alphabetical order of these names.
 */
public class AmiBaseTimingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private AmiBaseTimingFragment target;

  /**
   * The header views are kept here and not in the fragment, because the fragment has no field for
   * them and unbind still needs them to remove the click listeners.
   */
  private View viewAmibaseReminderFragmentEveryPeriodContainer;

  private View viewAmibaseReminderFragmentEveryTimingContainer;

  private View viewAmibaseReminderFragmentEveryWhenContainer;

  private View viewAmibaseReminderFragmentEveryCountContainer;

  private View viewAmibaseReminderFragmentDayOfWeekContainer;

  /**
   * source is the root view to search; target is final so the anonymous click listeners below can
   * call it.
   */
  public AmiBaseTimingFragment_ViewBinding(final AmiBaseTimingFragment target, View source) {
    this.target = target;

    // Reused for each clickable header in turn; each header is copied to its own field before the
    // next lookup overwrites this variable.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.timingTitle = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_timing_title_text_view, "field 'timingTitle'", TextView.class);
    target.whenTitle = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_when_title_text_view, "field 'whenTitle'", TextView.class);
    target.periodTitle = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_period_title_text_view, "field 'periodTitle'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_count_text_view, "field 'countTextView'", TextView.class);
    target.countTitle = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_count_title_text_view, "field 'countTitle'", TextView.class);
    target.periodTextView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_period_text_view, "field 'periodTextView'", TextView.class);
    target.timingImage = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_timing_image, "field 'timingImage'", ImageView.class);
    target.whenImage = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_every_when_image, "field 'whenImage'", ImageView.class);
    // The period wheel uses three value pickers and a separator picker, while the count wheel
    // further down uses two and a separator.
    target.periodWheelPickerFirst = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_period_first_wheels_picker, "field 'periodWheelPickerFirst'", WheelPicker.class);
    target.periodWheelPickerSecond = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_period_second_wheels_picker, "field 'periodWheelPickerSecond'", WheelPicker.class);
    target.periodWheelPickerThird = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_period_third_wheels_picker, "field 'periodWheelPickerThird'", WheelPicker.class);
    target.periodWheelPickerSeparator = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_period_separator_wheels_picker, "field 'periodWheelPickerSeparator'", WheelPicker.class);
    target.countWheelPickerFirst = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_count_first_wheels_picker, "field 'countWheelPickerFirst'", WheelPicker.class);
    target.countWheelPickerSeparator = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_count_separator_wheels_picker, "field 'countWheelPickerSeparator'", WheelPicker.class);
    target.countWheelPickerSecond = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_count_second_wheels_picker, "field 'countWheelPickerSecond'", WheelPicker.class);
    // Three recycler lists, for the timing, when and day-of-week choices; only the views are bound
    // here, and their adapters are not set.
    target.timingRecyclerView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_timing_recyclerView, "field 'timingRecyclerView'", RecyclerView.class);
    target.whenRecyclerView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_when_recyclerView, "field 'whenRecyclerView'", RecyclerView.class);
    target.dayOfWeekRecyclerView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_day_of_week_recyclerView, "field 'dayOfWeekRecyclerView'", RecyclerView.class);
    // One expansion layout per panel, five in all, matching the five clickable headers below.
    target.periodExpandableLayout = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_period_expandable_layout, "field 'periodExpandableLayout'", ExpansionLayout.class);
    target.timingExpandableLayout = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_timing_expandable_layout, "field 'timingExpandableLayout'", ExpansionLayout.class);
    target.whenExpandableLayout = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_when_expandable_layout, "field 'whenExpandableLayout'", ExpansionLayout.class);
    target.countExpandableLayout = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_count_expandable_layout, "field 'countExpandableLayout'", ExpansionLayout.class);
    target.dayOfWeekExpandableLayout = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_day_of_week_expandable_layout, "field 'dayOfWeekExpandableLayout'", ExpansionLayout.class);
    // Root containers are bound for only the day-of-week and timing panels, not for the other
    // three.
    target.dayOfWeekGroupView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_day_of_week_root, "field 'dayOfWeekGroupView'", LinearLayout.class);
    target.timingGroupView = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_timing_root, "field 'timingGroupView'", LinearLayout.class);
    target.dayOfWeekTitle = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_day_of_week_title_text_view, "field 'dayOfWeekTitle'", TextView.class);
    target.dayOfWeekImage = Utils.findRequiredViewAsType(source, R.id.amibase_reminder_fragment_day_of_week_image, "field 'dayOfWeekImage'", ImageView.class);
    // The header is looked up as a plain View because only its click matters; the quoted text
    // names the handler in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.amibase_reminder_fragment_every_period_container, "method 'onPeriodContainerClick'");
    viewAmibaseReminderFragmentEveryPeriodContainer = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click; the flag is shared by all such listeners, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPeriodContainerClick(clicked);
      }
    });
    // Same pattern for the timing header; each header calls its own handler with the clicked view.
    view = Utils.findRequiredView(source, R.id.amibase_reminder_fragment_every_timing_container, "method 'onTimingContainerClick'");
    viewAmibaseReminderFragmentEveryTimingContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimingContainerClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amibase_reminder_fragment_every_when_container, "method 'onWhenContainerClick'");
    viewAmibaseReminderFragmentEveryWhenContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWhenContainerClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amibase_reminder_fragment_every_count_container, "method 'onCountContainerClick'");
    viewAmibaseReminderFragmentEveryCountContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountContainerClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amibase_reminder_fragment_day_of_week_container, "method 'onDayOfWeekContainerClick'");
    viewAmibaseReminderFragmentDayOfWeekContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDayOfWeekContainerClick(clicked);
      }
    });
  }

  /**
   * Must run at most once per binding; afterwards the fragment's view fields are null, so fragment
   * code that touches them gets null.
   */
  @Override
  public void unbind() {
    AmiBaseTimingFragment target = this.target;
    // A second call throws here instead of failing later on the header fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are cleared; the views themselves and their state are left
    // untouched.
    target.timingTitle = null;
    target.whenTitle = null;
    target.periodTitle = null;
    target.countTextView = null;
    target.countTitle = null;
    target.periodTextView = null;
    target.timingImage = null;
    target.whenImage = null;
    target.periodWheelPickerFirst = null;
    target.periodWheelPickerSecond = null;
    target.periodWheelPickerThird = null;
    target.periodWheelPickerSeparator = null;
    target.countWheelPickerFirst = null;
    target.countWheelPickerSeparator = null;
    target.countWheelPickerSecond = null;
    target.timingRecyclerView = null;
    target.whenRecyclerView = null;
    target.dayOfWeekRecyclerView = null;
    target.periodExpandableLayout = null;
    target.timingExpandableLayout = null;
    target.whenExpandableLayout = null;
    target.countExpandableLayout = null;
    target.dayOfWeekExpandableLayout = null;
    target.dayOfWeekGroupView = null;
    target.timingGroupView = null;
    target.dayOfWeekTitle = null;
    target.dayOfWeekImage = null;

    // Each listener is removed before its header field is cleared, because the anonymous listener
    // holds the fragment and would otherwise keep it reachable through the view.
    viewAmibaseReminderFragmentEveryPeriodContainer.setOnClickListener(null);
    viewAmibaseReminderFragmentEveryPeriodContainer = null;
    viewAmibaseReminderFragmentEveryTimingContainer.setOnClickListener(null);
    viewAmibaseReminderFragmentEveryTimingContainer = null;
    viewAmibaseReminderFragmentEveryWhenContainer.setOnClickListener(null);
    viewAmibaseReminderFragmentEveryWhenContainer = null;
    viewAmibaseReminderFragmentEveryCountContainer.setOnClickListener(null);
    viewAmibaseReminderFragmentEveryCountContainer = null;
    viewAmibaseReminderFragmentDayOfWeekContainer.setOnClickListener(null);
    viewAmibaseReminderFragmentDayOfWeekContainer = null;
  }
}
