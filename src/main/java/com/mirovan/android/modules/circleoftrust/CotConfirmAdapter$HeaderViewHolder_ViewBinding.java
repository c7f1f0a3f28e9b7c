/*
 * Binds the single header text view of a CotConfirmAdapter header row on construction and clears
 * it on unbind, which may only be called once per binding object.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CotConfirmAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CotConfirmAdapter.HeaderViewHolder target;

    public CotConfirmAdapter$HeaderViewHolder_ViewBinding(CotConfirmAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Required lookup: a header layout without this id throws during binding.
        target.subsection = Utils.findRequiredViewAsType(source, R.id.header, "field 'subsection'", TextView.class);
    }

    @Override
    public void unbind() {
        CotConfirmAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subsection = null;
    }
}
