/*
 * Binds the five views PartnerDetailsInformationFragment declares from its root view. It wires the
 * continue button to onClickContinueButton through a debouncing listener and keeps that button
 * view so unbind can detach the listener. unbind nulls the fragment's fields and the held view,
 * and a second call throws.
 */
package com.mirovan.android.modules.partners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class PartnerDetailsInformationFragment_ViewBinding implements Unbinder {
  private PartnerDetailsInformationFragment target;

  /**
   * Holds the button view whose click listener must be removed in unbind.
   */
  private View view7f090423;

  public PartnerDetailsInformationFragment_ViewBinding(final PartnerDetailsInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // The button is looked up once and then cast, so a missing id or wrong type fails with a
    // message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.partner_detail_info_button, "field 'button' and method 'onClickContinueButton'");
    target.button = Utils.castView(view, R.id.partner_detail_info_button, "field 'button'", Button.class);
    view7f090423 = view;
    // Drops repeated clicks that arrive before the previous one has been handled, so a fast double
    // tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.partner_detail_info_txt1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.partner_detail_info_txt2, "field 'text2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.partner_detail_info_title, "field 'title'", TextView.class);
    target.imagePartner = Utils.findRequiredViewAsType(source, R.id.partner_detail_info_img1_right, "field 'imagePartner'", AndamanUserThumbnail.class);
  }

  @Override
  public void unbind() {
    PartnerDetailsInformationFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.text1 = null;
    target.text2 = null;
    target.title = null;
    target.imagePartner = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // fragment reachable.
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
  }
}
