/*
 * A single list row that hands a list of status items to a CircularStepView. The list is kept as
 * given and passed to the view on every bind, so changes made to that list show up on the next
 * bind. Its holder is created as a sticky header.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;
import com.mirovan.android.modules.patients.overview.CircularStepView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class DailyEncodingCircularStepItem extends DefaultFlexibleItem<DailyEncodingCircularStepItem.DailyEncodingViewHolder> {

    /**
     * Kept by reference, not copied, and visible to the whole package.
     */
    List<TimingCircularStep.IStatusItem> tests;

    public DailyEncodingCircularStepItem(List<TimingCircularStep.IStatusItem> tests) {
        this.tests = tests;
    }

    /**
     * Every instance compares equal to every other and all share one hash, so the adapter treats
     * any two DailyEncodingCircularStepItems as the same item whatever their lists hold.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DailyEncodingCircularStepItem;
    }

    @Override
    public int hashCode() {
        return DailyEncodingCircularStepItem.class.hashCode();
    }

    @Override
    public DailyEncodingViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Passing true marks this holder as a sticky header for the adapter.
        return new DailyEncodingViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DailyEncodingViewHolder holder, int position, List<Object> payloads) {
        holder.circularStepView.setStatusItems(tests);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.daily_encoding_circular_step;
    }


    public static class DailyEncodingViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.daily_encoding_circular_step_view)
        protected CircularStepView circularStepView;

        public DailyEncodingViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
