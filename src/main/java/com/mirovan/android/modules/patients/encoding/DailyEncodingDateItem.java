/*
 * A date row that shows a day taken from a shared MutableLiveData and moves it one day back or
 * forward. getModel reads the live value on each call. bindViewHolder formats that date into the
 * text and installs left and right click handlers that set a new Date one day earlier or later.
 * The new value goes only into the live data, so the row changes only when an observer causes a
 * rebind. All instances compare equal and share one hash, and the holder is a sticky header.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.library.core.util.DateUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

public class DailyEncodingDateItem extends DefaultFlexibleItem<DailyEncodingDateItem.DailyEncodingViewHolder> implements IHolder<Date> {

    private final MutableLiveData<Date> liveModel;

    /**
     * One day in milliseconds, 86 400 000. This is a fixed offset, so across a daylight-saving
     * change the shown local time of day moves by an hour.
     */
    private static final long DATE_JUMP = TimeUnit.DAYS.toMillis(1L);

    public DailyEncodingDateItem(@NonNull MutableLiveData<Date> liveModel) {
        this.liveModel = liveModel;
    }

    @Override
    public Date getModel() {
        return liveModel.getValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DailyEncodingDateItem;
    }

    @Override
    public int hashCode() {
        return DailyEncodingDateItem.class.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.daily_encoding_date;
    }

    @Override
    public DailyEncodingViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new DailyEncodingViewHolder(view, adapter, true);
    }

    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder holder) {
        super.resetViewHolder(holder);
        if (holder instanceof DailyEncodingViewHolder) {
            DailyEncodingViewHolder viewHolder = (DailyEncodingViewHolder) holder;
            viewHolder.dateRight.setOnClickListener(null);
            viewHolder.dateLeft.setOnClickListener(null);
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DailyEncodingViewHolder holder, int position, List<Object> payloads) {
        Date date = getModel();
        // The timestamp is captured at bind time, and getModel must not be null here. Repeated
        // taps before a rebind all set the same neighbouring day: with a bound value T, three left
        // taps each set T minus 86 400 000 rather than stepping back three days.
        long timestamp = date.getTime();
        holder.dateText.setText(DateUtils.longFormatDate(date));

        holder.dateLeft.setOnClickListener(v -> {
            liveModel.setValue(new Date(timestamp - DATE_JUMP));
        });
        holder.dateRight.setOnClickListener(v -> {
            liveModel.setValue(new Date(timestamp + DATE_JUMP));
        });
    }

    public static class DailyEncodingViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.daily_encoding_date_left)
        protected View dateLeft;
        @BindView(R.id.daily_encoding_date_right)
        protected View dateRight;
        @BindView(R.id.daily_encoding_date_text)
        protected TextView dateText;

        public DailyEncodingViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
