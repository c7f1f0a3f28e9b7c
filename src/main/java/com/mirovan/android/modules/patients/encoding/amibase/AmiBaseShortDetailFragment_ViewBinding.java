/*
 * Binds views from an AmiBaseShortDetailFragment's layout to its fields and wires the validate and
 * close buttons to its click methods, then undoes all of it on unbind. The constructor looks up
 * each view id under the source view. It keeps the two clickable views so unbind can detach their
 * listeners. unbind works once; a second call finds target null and throws IllegalStateException.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class AmiBaseShortDetailFragment_ViewBinding implements Unbinder {
  private AmiBaseShortDetailFragment target;

  private View viewClose;

  private View viewValidate;

  public AmiBaseShortDetailFragment_ViewBinding(final AmiBaseShortDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.focusable_view, "field 'linearLayout'", LinearLayout.class);
    target.parentTitle = Utils.findRequiredViewAsType(source, R.id.short_detail_parent_title, "field 'parentTitle'", TextView.class);
    target.parentValue = Utils.findRequiredViewAsType(source, R.id.short_detail_parent_value, "field 'parentValue'", TextView.class);
    // navigation is looked up as a plain View, so no type check is made for it.
    target.navigation = Utils.findRequiredView(source, R.id.short_detail_parent_navigation, "field 'navigation'");
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.short_detail_parent_expandable_layout, "field 'expandableLayout'", ExpansionLayout.class);
    target.parentWheelPicker = Utils.findRequiredViewAsType(source, R.id.short_detail_parent_wheelpicker, "field 'parentWheelPicker'", WheelPicker.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.short_detail_recycler, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
    view = Utils.findRequiredView(source, R.id.short_detail_validate, "method 'onValidateClick'");
    viewValidate = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on validate runs onValidateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_detail_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmiBaseShortDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // clearing everything a second time.
    this.target = null;

    target.linearLayout = null;
    target.parentTitle = null;
    target.parentValue = null;
    target.navigation = null;
    target.expandableLayout = null;
    target.parentWheelPicker = null;
    target.recycler = null;

    // Removing the listeners stops the kept views from holding the fragment through the anonymous
    // handlers.
    viewValidate.setOnClickListener(null);
    viewValidate = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
