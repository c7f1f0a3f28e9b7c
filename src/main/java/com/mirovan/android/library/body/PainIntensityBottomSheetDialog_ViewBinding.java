/*
 * Binds the dialog's views and resources from an inflated root view and wires its two click
 * handlers. The close and validate views each get a DebouncingOnClickListener forwarding to
 * onClose or onValidate; the title, subtitle and button container are looked up by id, and the
 * colours and padding are resolved from the view's context. unbind reverses the view fields and
 * listeners and may run only once.
 */
package com.mirovan.android.library.body;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PainIntensityBottomSheetDialog_ViewBinding implements Unbinder {
  private PainIntensityBottomSheetDialog target;

  private View viewClose;

  private View viewValidate;

  @UiThread
  public PainIntensityBottomSheetDialog_ViewBinding(final PainIntensityBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout lacking any of
    // these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.pain_intensity_close, "field 'close' and method 'onClose'");
    target.close = Utils.castView(view, R.id.pain_intensity_close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pain_intensity_validate, "field 'validate' and method 'onValidate'");
    target.validate = Utils.castView(view, R.id.pain_intensity_validate, "field 'validate'", TextView.class);
    viewValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidate(clicked);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.pain_intensity_title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.pain_intensity_sub_title, "field 'subtitleView'", TextView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.pain_intensity_buttons_layout, "field 'buttonsContainer'", ViewGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    target.unselectedColor = ContextCompat.getColor(context, R.color.transparent);
    target.selectedTextColor = ContextCompat.getColor(context, R.color.lightest_gray);
    // getDimensionPixelSize gives whole pixels, the unit onCreateView uses for padding and row
    // widths.
    target.buttonPaddingHorizontal = res.getDimensionPixelSize(R.dimen.button_body_padding_horizontal);
  }

  @Override
  @CallSuper
  public void unbind() {
    PainIntensityBottomSheetDialog target = this.target;
    // Clearing target first makes a second call throw; the colour and padding ints are left as
    // they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.validate = null;
    target.titleView = null;
    target.subtitleView = null;
    target.buttonsContainer = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewValidate.setOnClickListener(null);
    viewValidate = null;

  }
}
