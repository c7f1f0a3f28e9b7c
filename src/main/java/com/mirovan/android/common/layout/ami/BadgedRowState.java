/*
 * Renders a row whose value area is a flexbox of tag badges rather than the user's answer, and
 * drops the row when the item has no AMI. applyTo runs the base binding, clears the flexbox,
 * refreshes unit and marker display, adds badges built from the tag marker list of the origin's
 * parent markered item, and then lets amiRefHelper finish the binding. Swipe-to-delete and delete
 * both go through amiRefHelper's check, and clicks go to navigation.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import lombok.experimental.SuperBuilder;

/**
 * Displays badges of tags instead of the answer from the user. If no AMI, should be hidden.
 */
@SuperBuilder(toBuilder = true)
public class BadgedRowState extends AmiLayoutStateImpl {
    @Override
    public int getLayoutRes() {
        return R.layout.ami_layout_badged_row;
    }

    @Override
    public boolean deleteIfNoAmi() {
        return true;
    }

    @Override
    public boolean swipeToDelete(AmiLayoutItem amiLayoutItem) {
        return amiRefHelper.canSwipeToDelete(amiLayoutItem, this);
    }

    @Override
    public void delete(AmiLayoutItem amiLayoutItem) {
        // Delete does nothing unless swipe-to-delete is allowed; the clear listener is then
        // invoked directly with a null view, as if its button had been clicked.
        if (swipeToDelete(amiLayoutItem))
            new AmiRefHelper.ClearListener(amiLayoutItem).onClick(null);
    }

    @Override
    public void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutItemViewHolder viewHolder) {
        super.applyTo(amiLayoutItem, viewHolder);
        FlexboxLayout valueLayout = (FlexboxLayout) viewHolder.getValueView();
        // applyTo can run again on the same holder, so without this clear the badges from the
        // earlier call would stay and new ones would be added on top.
        valueLayout.removeAllViews();
        AmiLayoutItemFactory.ItemOrigin origin = getOrigin();
        List<CharSequence> tagMarkerList = getTagMarkerList(amiLayoutItem, origin.getParentMarkeredItem());
        boolean isActive = isActiveStyle(amiLayoutItem);

        updateForUnit(amiLayoutItem.getAmiController(), viewHolder, amiLayoutItem.getTami(),
                amiLayoutItem.getAmi(), amiLayoutItem.getUnitItem());

        updateForMarkers(amiLayoutItem, origin.getParentMarkeredItem(), viewHolder);
        amiLayoutItem.getMarkerHelper().addBadges(valueLayout, tagMarkerList, isActive);

        amiRefHelper.applyTo(amiLayoutItem, this, viewHolder);
    }

    @Override
    public boolean shouldRefreshView() {
        return true;
    }

    @Override
    public boolean onClick(AmiLayoutItem amiLayoutItem, View view) {
        return clickOnNavigation(view, amiLayoutItem);
    }
}
