/*
 * Holds the logic shared by the three reference row states. It decides whether swipe-delete is
 * allowed, shows or hides the clear control, chooses the active style, and clears a reference.
 * Each state holds an instance as amiRefHelper, and both the clear control and delete() go through
 * ClearListener.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.utils.NullUtils;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

public class AmiRefHelper {

    boolean canSwipeToDelete(AmiLayoutItem amiLayoutItem, AmiLayoutState amiLayoutState) {
        // Both conditions are required. An inactive state, or a row with no AMI, cannot be swiped
        // away.
        return amiLayoutState.isActive() && amiLayoutItem.getAmi() != null;
    }

    void applyTo(AmiLayoutItem amiLayoutItem, AmiLayoutState amiLayoutState, AmiLayoutItemViewHolder amiLayoutItemViewHolder) {
        View clearView = amiLayoutItemViewHolder.findView(R.id.ami_layout_clear);
        // The clear control appears only for an AmiRef in an active state. Every other case hides
        // it and drops its listener, so a recycled view never keeps a listener for an earlier
        // item.
        if (amiLayoutItem.getAmi() instanceof AmiRef && amiLayoutState.isActive()) {
            clearView.setVisibility(View.VISIBLE);
            clearView.setOnClickListener(new ClearListener(amiLayoutItem));
        } else {
            clearView.setVisibility(View.GONE);
            clearView.setOnClickListener(null);
        }
    }

    boolean shouldUseActiveStyle(AmiLayoutItem layoutItem, AmiLayoutState amiLayoutState) {
        AMI layoutItemAmi = layoutItem.getAmi();
        if (layoutItemAmi instanceof AmiRef) {
            AmiBase amiBaseReferenced = layoutItem.getAmiRefController().getAmiBaseReferenced((AmiRef) layoutItemAmi);
            // A reference whose target base is invalidated is styled inactive even in an active
            // state. A target that cannot be found falls through to the state's own active flag.
            if (amiBaseReferenced != null && amiBaseReferenced.isInvalidated()) {
                return false;
            }
        }
        return amiLayoutState.isActive();
    }

    @ToString
    @Data
    @AllArgsConstructor
    public static class ClearListener implements View.OnClickListener {
        private final AmiLayoutItem amiLayoutItem;

        @Override
        public void onClick(View v) {
            AmiRef referenceAmi = NullUtils.safeCast(amiLayoutItem.getAmi(), AmiRef.class);
            // The reference is stamped with the current time. The item is unlinked only when
            // setAmiRefInvalidationDate returns true; otherwise it keeps its AMI.
            if (amiLayoutItem.getAmiRefController().setAmiRefInvalidationDate(referenceAmi, new Date())) {
                amiLayoutItem.setAmi(null);
            }
        }
    }
}
