/*
 * Binds the fragment's recycler field to the card_sectionable view inside a given root and clears
 * it again on unbind. The constructor does the binding, and unbind may run only once after it.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;

public class CardSectionableFragment_ViewBinding implements Unbinder {
    private CardSectionableFragment target;

    public CardSectionableFragment_ViewBinding(CardSectionableFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.card_sectionable, "field 'recycler'", EnhancedRecyclerViewHeaders.class);
    }

    @Override
    public void unbind() {
        CardSectionableFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
