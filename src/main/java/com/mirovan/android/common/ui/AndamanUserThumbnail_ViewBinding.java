/*
 * Resolves the five thumbnail child views by id inside a source view and assigns them to the
 * target's fields. unbind nulls those fields again. The one-argument constructor uses the target
 * itself as the source, which matches ButterKnife.bind(this) in the thumbnail's init after the
 * layout has been inflated into it.
 */
package com.mirovan.android.common.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.library.layout.AndamanImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AndamanUserThumbnail_ViewBinding implements Unbinder {
  private AndamanUserThumbnail target;

  public AndamanUserThumbnail_ViewBinding(AndamanUserThumbnail target) {
    this(target, target);
  }

  public AndamanUserThumbnail_ViewBinding(AndamanUserThumbnail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, and the
    // error names the field given here.
    target.thumbnailImgView = Utils.findRequiredViewAsType(source, R.id.cot_user_thumbnail_imageview, "field 'thumbnailImgView'", CircleImageView.class);
    target.doctorImgViewContainer = Utils.findRequiredViewAsType(source, R.id.cot_user_registrar_type_layout, "field 'doctorImgViewContainer'", ViewGroup.class);
    target.doctorImgView = Utils.findRequiredViewAsType(source, R.id.cot_user_registrar_type_icon, "field 'doctorImgView'", AndamanImageView.class);
    target.activePartnerImgViewContainer = Utils.findRequiredViewAsType(source, R.id.cot_partner_active_layout, "field 'activePartnerImgViewContainer'", ViewGroup.class);
    target.activePartnerImgView = Utils.findRequiredViewAsType(source, R.id.cot_partner_active_icon, "field 'activePartnerImgView'", AndamanImageView.class);
  }

  @Override
  public void unbind() {
    AndamanUserThumbnail target = this.target;
    // Unbinding works once. A second call throws IllegalStateException. After unbinding, the
    // thumbnail's setters would hit null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImgView = null;
    target.doctorImgViewContainer = null;
    target.doctorImgView = null;
    target.activePartnerImgViewContainer = null;
    target.activePartnerImgView = null;
  }
}
