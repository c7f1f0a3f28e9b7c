/*
 * Binds the AmiLayoutItemViewHolder fields to views found under a source view, and clears them
 * again on unbind. The container and valueView are required, and binding fails with an exception
 * when either is missing. The other fields are optional and stay null when their id is absent,
 * which is why the holder checks every view for null.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;

public class AmiLayoutItemViewHolder_ViewBinding implements Unbinder {

    private AmiLayoutItemViewHolder target;

    public AmiLayoutItemViewHolder_ViewBinding(AmiLayoutItemViewHolder target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.ami_layout_container,
                "field 'container'", ViewGroup.class);
        target.preview = Utils.findOptionalViewAsType(source, R.id.ami_layout_data_preview,
                "field 'preview'", AndamanDocumentPreviewFrameLayout.class);
        target.titleTextView = Utils.findOptionalViewAsType(source, R.id.ami_layout_title,
                "field 'titleTextView'", TextView.class);
        target.valueView = Utils.findRequiredView(source, R.id.ami_layout_value,
                "field 'valueView'");
        target.unit = Utils.findOptionalViewAsType(source, R.id.ami_layout_unit, "field 'unit'",
                TextView.class);
        target.unitConversion =
                Utils.findOptionalViewAsType(source, R.id.ami_layout_unit_conversion,
                        "field 'unitConversion'", TextView.class);
        // Plain lookups without a type check; a missing view leaves the field null.
        target.computation = source.findViewById(R.id.ami_layout_computation);
        target.navigation = source.findViewById(R.id.ami_layout_navigation);
        target.markers = Utils.findOptionalViewAsType(source, R.id.ami_layout_data_markers,
                "field 'markers'", ViewGroup.class);
        target.star = source.findViewById(R.id.ami_layout_data_star_rl);
    }

    @Override
    @CallSuper
    public void unbind() {
        AmiLayoutItemViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to its views, so the views are not kept
        // alive after unbinding.
        target.container = null;
        target.preview = null;
        target.titleTextView = null;
        target.valueView = null;
        target.unit = null;
        target.unitConversion = null;
        target.computation = null;
        target.navigation = null;
        target.markers = null;
        target.star = null;
    }

}
