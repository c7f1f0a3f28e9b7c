/*
 * Shows a reference row as plain text in both the linked and unlinked cases, with a placeholder
 * when there is no value. Every tap tries to navigate. Clearing and swipe-delete go through the
 * shared amiRefHelper and ClearListener, as in the editable variant.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.AMI;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class AmiRefTextState extends AmiLayoutStateImpl {

    @Override
    public boolean swipeToDelete(AmiLayoutItem amiLayoutItem) {
        return this.amiRefHelper.canSwipeToDelete(amiLayoutItem, this);
    }

    @Override
    public void delete(AmiLayoutItem amiLayoutItem) {
        if (swipeToDelete(amiLayoutItem)) {
            new AmiRefHelper.ClearListener(amiLayoutItem).onClick(null);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_amiref_text;
    }

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder viewHolder) {
        super.applyTo(amiLayoutItem, viewHolder);
        final TextView textView = (TextView) viewHolder.getValueView();
        // The same view and listener are set whether or not an AMI is linked. The placeholder text
        // comes from getValueWithEmpty, which is given the view.
        textView.setText(getValueWithEmpty(textView, amiLayoutItem));
        textView.setOnClickListener(view -> clickOnNavigation(view, amiLayoutItem));
        this.amiRefHelper.applyTo(amiLayoutItem, this, viewHolder);
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        // Unlike the edit-text variants, navigation is tried even when no AMI is linked.
        return clickOnNavigation(view, amiLayoutItem);
    }


    @Override
    protected AmiLayoutItemViewHolder.ArrowPosition getArrowForNavigation(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder holder) {
        AMI linkedAmi = amiLayoutItem.getAmi();
        if (getNavigationListener() == null) {
            return AmiLayoutItemViewHolder.ArrowPosition.NO_ARROW;
        }
        // The down arrow marks an unlinked row and the right arrow marks a linked one. Both need a
        // navigation listener.
        return linkedAmi == null ? AmiLayoutItemViewHolder.ArrowPosition.ARROW_DOWN : AmiLayoutItemViewHolder.ArrowPosition.ARROW_RIGHT;
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }

    @Override
    protected String getEmptyKey() {
        // Returns a text key rather than the text itself.
        return "ipad.select.label";
    }
}
