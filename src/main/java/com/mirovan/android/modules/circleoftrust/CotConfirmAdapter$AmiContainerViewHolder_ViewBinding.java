/*
 * Looks up the six views of a CotConfirmAdapter container row inside its item view and stores them
 * in the holder's fields, then nulls them all on unbind so the holder keeps no view references.
 * Each lookup passes the view id and a field label that appears in the error if a required view is
 * absent.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CotConfirmAdapter$AmiContainerViewHolder_ViewBinding implements Unbinder {
    private CotConfirmAdapter.AmiContainerViewHolder target;

    public CotConfirmAdapter$AmiContainerViewHolder_ViewBinding(CotConfirmAdapter.AmiContainerViewHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.section_cot_confirm_patient_header, "field 'container'");
        target.firstName = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_first_name, "field 'firstName'", TextView.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_last_name, "field 'lastName'", TextView.class);
        target.lastVisit = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_last_modified, "field 'lastVisit'", TextView.class);
        // The check image is the one optional lookup: when the layout lacks this id the field
        // stays null rather than failing, so code reading checked must allow for null.
        target.checked = Utils.findOptionalViewAsType(source, R.id.section_cot_confirm_check, "field 'checked'", ImageView.class);
        target.userPicture = Utils.findRequiredViewAsType(source, R.id.section_cot_confirm_user_picture, "field 'userPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        CotConfirmAdapter.AmiContainerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.firstName = null;
        target.lastName = null;
        target.lastVisit = null;
        target.checked = null;
        target.userPicture = null;
    }
}
