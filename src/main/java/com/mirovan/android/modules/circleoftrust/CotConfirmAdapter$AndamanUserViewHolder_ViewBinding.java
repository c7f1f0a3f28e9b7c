/*
 * Finds the thumbnail, name, location and container views of a user card row in the given item
 * view and assigns them to an AndamanUserViewHolder; unbind releases all four. Every lookup is
 * required, so a layout missing any of these ids makes construction throw.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;

public class CotConfirmAdapter$AndamanUserViewHolder_ViewBinding implements Unbinder {
    private CotConfirmAdapter.AndamanUserViewHolder target;

    public CotConfirmAdapter$AndamanUserViewHolder_ViewBinding(CotConfirmAdapter.AndamanUserViewHolder target, View source) {
        this.target = target;

        target.thumbnailImgView = Utils.findRequiredViewAsType(source, R.id.cot_user_card_thumbnail, "field 'thumbnailImgView'", AndamanUserThumbnail.class);
        target.lastNameTxtView = Utils.findRequiredViewAsType(source, R.id.cot_user_card_name_textview, "field 'lastNameTxtView'", TextView.class);
        target.locationTxtView = Utils.findRequiredViewAsType(source, R.id.cot_user_card_location_textview, "field 'locationTxtView'", TextView.class);
        target.container = Utils.findRequiredView(source, R.id.cot_user_card_linear_layout, "field 'container'");
    }

    @Override
    public void unbind() {
        CotConfirmAdapter.AndamanUserViewHolder target = this.target;
        // Clearing target first means a repeated unbind throws rather than running twice, and this
        // binding object cannot be reused afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnailImgView = null;
        target.lastNameTxtView = null;
        target.locationTxtView = null;
        target.container = null;
    }
}
