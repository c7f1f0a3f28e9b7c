/*
 * Connects the views in one rule row's layout to the fields of a CotRuleItem.CotViewHolder, and
 * disconnects them again. The constructor looks up each view by id under the given root and stores
 * it in the holder. unbind() later sets those same fields back to null.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class CotRuleItem$CotViewHolder_ViewBinding implements Unbinder {

  private CotRuleItem.CotViewHolder target;

  /**
   * Each lookup searches only under source. A missing id or a view of the wrong class fails here,
   * while the holder is being built, and the quoted field name identifies which binding failed.
   */
  public CotRuleItem$CotViewHolder_ViewBinding(final CotRuleItem.CotViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.cot_user_card_linear_layout, "field 'container'");
    target.firstNameTxtView = Utils.findRequiredViewAsType(source, R.id.cot_user_shared_first_name_textview, "field 'firstNameTxtView'",
        TextView.class);
    target.shardFieldTxtView = Utils.findRequiredViewAsType(source, R.id.cot_user_shared, "field 'shardFieldTxtView'",
        TextView.class);
    target.activeSwitch = Utils
        .findRequiredViewAsType(source, R.id.cot_user_shared_switch, "field 'activeSwitch'", SwitchCompat.class);
    target.userCircleImageContainer = Utils.findRequiredViewAsType(source, R.id.section_cot_user_detail_share_user_circle_image, "field 'userCircleImageContainer'", AndamanUserThumbnail.class);
    target.textButton =  Utils.findRequiredViewAsType(source, R.id.cot_user_shared_text_button, "field 'textButton'",
            TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared before the fields are nulled. This makes a second
    // unbind() hit the null check and throw, rather than quietly repeat the work.
    final CotRuleItem.CotViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.container = null;
    target.firstNameTxtView = null;
    target.shardFieldTxtView = null;
    target.activeSwitch = null;
    target.userCircleImageContainer = null;
    target.textButton = null;
  }
}
