/*
 * A FlexibleAdapter row showing one label/value pair. The adapter calls getLayoutRes for the
 * layout, createViewHolder to wrap the inflated view and bindViewHolder to fill it. The holder's
 * TextViews are set through the two @BindView ids by
 * CotUserDetailItem$CotUserDetailItemViewHolder_ViewBinding. Equality uses label and value only,
 * so two items with the same texts count as equal.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * One administrative detail row of a contact: an optional label above its value. A null label
 * hides the label view.
 */
@EqualsAndHashCode(of = {"label", "value"}, callSuper = false)
public class CotUserDetailItem extends DefaultFlexibleItem<CotUserDetailItem.CotUserDetailItemViewHolder> {

    // May be null; a null label hides the label view at bind time.
    private final String label;
    private final String value;

    public CotUserDetailItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.section_cot_user_detail_item;
    }

    @Override
    public CotUserDetailItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CotUserDetailItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CotUserDetailItemViewHolder holder, int position, List<Object> payloads) {
        // Visibility is set on every bind because holders are reused. Without it, a holder last
        // used for a row with a label would keep its label view visible for a row whose label is
        // null.
        holder.labelTextView.setVisibility(label == null ? View.GONE : View.VISIBLE);
        // Runs even for a null label, so no text is left over from an earlier row.
        holder.labelTextView.setText(label);
        holder.valueTextView.setText(value);
    }

    public static class CotUserDetailItemViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.cot_user_detail_item_label)
        TextView labelTextView;
        @BindView(R.id.cot_user_detail_item_value)
        TextView valueTextView;

        public CotUserDetailItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter, true);
        }
    }
}
