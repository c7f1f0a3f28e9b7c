/*
 * Attaches the text, container, separator and tutorial views of a section row to a
 * SectionViewHolder and detaches them on unbind. All four lookups are required, and unbind throws
 * if the bindings were already cleared.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class CotConfirmAdapter$SectionViewHolder_ViewBinding implements Unbinder {
    private CotConfirmAdapter.SectionViewHolder target;

    public CotConfirmAdapter$SectionViewHolder_ViewBinding(CotConfirmAdapter.SectionViewHolder target, View source) {
        this.target = target;

        target.sectionTxtView = Utils.findRequiredViewAsType(source, R.id.section_textView, "field 'sectionTxtView'", TextView.class);
        // These three are bound as plain View without a type check, since the holder declares them
        // as View, so any widget type in the layout is accepted.
        target.container = Utils.findRequiredView(source, R.id.sections_container, "field 'container'");
        target.separation = Utils.findRequiredView(source, R.id.separationLine, "field 'separation'");
        target.tuto = Utils.findRequiredView(source, R.id.section_cot_sections_tuto, "field 'tuto'");
    }

    @Override
    public void unbind() {
        CotConfirmAdapter.SectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionTxtView = null;
        target.container = null;
        target.separation = null;
        target.tuto = null;
    }
}
