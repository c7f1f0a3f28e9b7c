/*
 * Sends taps on CotFragmentAdapter items to one of three optional callbacks, chosen by the item's
 * type. onItemClick looks up the item through a FlexibleListenerHelper. Community and find items
 * go, with their user UUID, to the typed listeners, and share items go to a plain View listener. A
 * null listener makes that kind of tap do nothing.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;

import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * Lombok leaves out the already-initialised helper, so the constructor and builder take only the
 * adapter and the three listeners, and toBuilder copies those four into a new builder.
 */
@AllArgsConstructor
@Builder(builderClassName = "CotFragmentAdapterClickListenerBuilder", toBuilder = true)
public class CotFragmentAdapterClickListener implements FlexibleAdapter.OnItemClickListener {

    private final FlexibleListenerHelper helper = new FlexibleListenerHelper();

    private final CotFragmentAdapter adapter;
    private final CotFragmentAdapter.AndamanUserClickListener<CotFragmentAdapter.CotCommunityItem> onCommunityClick;
    private final CotFragmentAdapter.AndamanUserClickListener<CotFragmentAdapter.CotFindItem> onFindClick;
    private final View.OnClickListener onShareClick;

    @Override
    public boolean onItemClick(View view, int position) {
        final DefaultFlexibleItem model = helper.getItemForPosition(adapter, position);
        // A position with no item is reported as unhandled.
        if (model == null) return false;

        if (model instanceof CotFragmentAdapter.CotCommunityItem) {
            if (onCommunityClick != null) {
                final CotFragmentAdapter.CotCommunityItem item = (CotFragmentAdapter.CotCommunityItem) model;
                onCommunityClick.onClick(item, view, item.getAndamanUserUuid());
            }
        } else if (model instanceof CotFragmentAdapter.CotFindItem) {
            if (onFindClick != null) {
                final CotFragmentAdapter.CotFindItem item = (CotFragmentAdapter.CotFindItem) model;
                // Dummy find entries take the tap without calling the listener.
                if (!item.isDummy()) onFindClick.onClick(item, view, item.getAndamanUserUuid());
            }
        } else if (model instanceof CotFragmentAdapter.CotShareItem) {
            if (onShareClick != null) onShareClick.onClick(view);
        }
        // Reached for every item that was found, including unknown types and null listeners, so
        // such taps still count as handled.
        return true;
    }
}
