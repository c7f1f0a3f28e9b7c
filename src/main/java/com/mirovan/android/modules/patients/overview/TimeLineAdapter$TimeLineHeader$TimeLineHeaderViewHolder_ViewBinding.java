/*
 * Binds the timeline year header's views. On construction the parent binding binds its own views
 * first, then this one finds the year text view and the header line view by resource id. On unbind
 * this class's two fields are cleared before the parent's unbind runs.
 */
package com.mirovan.android.modules.patients.overview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem$HeaderFlexibleViewHolder_ViewBinding;

public class TimeLineAdapter$TimeLineHeader$TimeLineHeaderViewHolder_ViewBinding extends DefaultHeaderFlexibleItem$HeaderFlexibleViewHolder_ViewBinding {
  private TimeLineAdapter.TimeLineHeader.TimeLineHeaderViewHolder target;

  @UiThread
  public TimeLineAdapter$TimeLineHeader$TimeLineHeaderViewHolder_ViewBinding(
      TimeLineAdapter.TimeLineHeader.TimeLineHeaderViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a header layout without either id fails here rather than
    // leaving a null field.
    target.yearTxtView = Utils.findRequiredViewAsType(source, R.id.section_timeline_year_textview, "field 'yearTxtView'", TextView.class);
    target.headerLineView = Utils.findRequiredView(source, R.id.section_timeline_header_line, "field 'headerLineView'");
  }

  @Override
  public void unbind() {
    TimeLineAdapter.TimeLineHeader.TimeLineHeaderViewHolder target = this.target;
    // Unbinding works only once: the target reference is dropped before the fields are nulled, so
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTxtView = null;
    target.headerLineView = null;

    super.unbind();
  }
}
