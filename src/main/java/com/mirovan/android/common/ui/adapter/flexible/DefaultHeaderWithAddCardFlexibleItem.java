/*
 * Card section header with an add button. Binding sets the title as usual, then wires the
 * header_add view so that a click calls the supplied CardHeaderAddClickListener. The layout comes
 * from card_sectionable_header_with_add.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import com.mirovan.android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class DefaultHeaderWithAddCardFlexibleItem extends DefaultHeaderCardFlexibleItem {

    private CardHeaderAddClickListener listener;

    public DefaultHeaderWithAddCardFlexibleItem(String title, CardHeaderAddClickListener listener) {
        super(title);
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderFlexibleViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The listener is set again on every bind, which replaces the one left by the holder's
        // previous item. A null listener makes the click do nothing.
        holder.headerAdd.setOnClickListener(view -> {
            if(listener != null) {
                listener.onCardHeaderAddClick();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.card_sectionable_header_with_add;
    }

    public interface CardHeaderAddClickListener{

        void onCardHeaderAddClick();

    }

}
