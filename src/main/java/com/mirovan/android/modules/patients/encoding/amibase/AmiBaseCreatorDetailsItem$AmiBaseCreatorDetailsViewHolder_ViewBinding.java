/*
 * Binds and releases the view fields of AmiBaseCreatorDetailsViewHolder. The constructor looks up
 * each view in the given root by id and assigns it to the matching holder field, and unbind()
 * clears those same fields. Binding must come first, and unbind may run only once.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.ui.SubsectionBar;

/**
 * Unbinder for one holder instance; every field set in the constructor is nulled in unbind.
 */
public class AmiBaseCreatorDetailsItem$AmiBaseCreatorDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it to mark the binding as cleared.
     */
    private AmiBaseCreatorDetailsItem.AmiBaseCreatorDetailsViewHolder target;

    /**
     * Every lookup is required: Butter Knife throws IllegalStateException, naming the field from
     * the quoted description, when a view is missing or has the wrong type.
     */
    public AmiBaseCreatorDetailsItem$AmiBaseCreatorDetailsViewHolder_ViewBinding(AmiBaseCreatorDetailsItem.AmiBaseCreatorDetailsViewHolder target, View source) {
        this.target = target;

        target.invalidationDateLayout = Utils.findRequiredViewAsType(source, R.id.invalidation_date_layout, "field 'invalidationDateLayout'", Group.class);
        target.creatorInfoBar = Utils.findRequiredViewAsType(source, R.id.creator_info_subsection_bar, "field 'creatorInfoBar'", SubsectionBar.class);
        target.creationDateTextView = Utils.findRequiredViewAsType(source, R.id.creation_date_label, "field 'creationDateTextView'", TextView.class);
        target.invalidationDateTextView = Utils.findRequiredViewAsType(source, R.id.invalidation_date_label, "field 'invalidationDateTextView'", TextView.class);
        target.creatorTextView = Utils.findRequiredViewAsType(source, R.id.creator_label, "field 'creatorTextView'", TextView.class);
        target.creationDateValueTextView = Utils.findRequiredViewAsType(source, R.id.creation_date_value, "field 'creationDateValueTextView'", TextView.class);
        target.invalidationDateValueTextView = Utils.findRequiredViewAsType(source, R.id.invalidation_date_value, "field 'invalidationDateValueTextView'", TextView.class);
        target.creatorValueTextView = Utils.findRequiredViewAsType(source, R.id.creator_value, "field 'creatorValueTextView'", TextView.class);
        // The help text group, text view and bar are bound as well, so the item can hide the group
        // or fill its parts.
        target.helpTexts = Utils.findRequiredViewAsType(source, R.id.ami_base_detail_helptext_group, "field 'helpTexts'", Group.class);
        target.helpTextView = Utils.findRequiredViewAsType(source, R.id.ami_base_detail_helptext_textview, "field 'helpTextView'", ExpandableTextView.class);
        target.helpTextBar = Utils.findRequiredViewAsType(source, R.id.ami_base_detail_helptext_subsection_bar, "field 'helpTextBar'", SubsectionBar.class);
    }

    @Override
    public void unbind() {
        AmiBaseCreatorDetailsItem.AmiBaseCreatorDetailsViewHolder target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views once unbound.
        target.invalidationDateLayout = null;
        target.creatorInfoBar = null;
        target.creationDateTextView = null;
        target.invalidationDateTextView = null;
        target.creatorTextView = null;
        target.creationDateValueTextView = null;
        target.invalidationDateValueTextView = null;
        target.creatorValueTextView = null;
        target.helpTexts = null;
        target.helpTextView = null;
        target.helpTextBar = null;
    }
}
