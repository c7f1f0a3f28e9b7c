/*
 * Backs a reminder-times list, with one expandable row per WrapperDate and a trailing add row. The
 * rows show the time as HH:MM and let the user edit it with hour and minute wheels. updateWithData
 * rebuilds every row from the list. Swipe removal takes an entry out of both the list and the
 * adapter and offers an undo snackbar. Edits and removals set the shared hasChanged flag and ask
 * the listener to refresh the layout, but only when a listener was supplied.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.snackbar.Snackbar;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.NonNull;

public class AmiBaseTimingTimeItemAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

    /**
     * Wheel data in which each index equals its value, so a wheel position can be used directly as
     * the hour or minute, for example position 9 being 9.
     */
    private static final List<Integer> hours, minutes;
    static {
        hours = new ArrayList<>(24);
        for(int i = 0; i < 24; i ++) {
            hours.add(i);
        }
        minutes = new ArrayList<>(60);
        for(int i = 0; i < 60; i ++) {
            minutes.add(i);
        }
    }

    /**
     * The same list object the caller passed in, which is sorted in place and has entries removed
     * in place. updateWithData adds one row per entry in this sorted order, before the add row, so
     * removeItem uses an adapter position as an index into this list.
     */
    private List<AmiBaseTimingFragment.WrapperDate> times;
    private AmiBaseTimingFragment.IUpdateReminderInterface listenner;
    private AmiBaseTimingAddItem.OnAddItemListenner addListenner;

    /**
     * A flag shared with the owner that the edit and removal paths set to true, and never reset
     * here.
     */
    private AtomicBoolean hasChanged;
    private TranslationsController translationsController;

    /**
     * The times argument is not stored here; makeAdapter passes it to updateWithData, which fills
     * the rows.
     */
    public AmiBaseTimingTimeItemAdapter(List<AmiBaseTimingFragment.WrapperDate> times, List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> dataSet, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier, AmiBaseTimingAddItem.OnAddItemListenner addListenner, AmiBaseTimingFragment.IUpdateReminderInterface listenner, TranslationsController translationsController, AtomicBoolean hasChanged) {
        super(dataSet, emptyViewSupplier);
        this.listenner = listenner;
        this.addListenner = addListenner;
        this.hasChanged = hasChanged;
        this.translationsController = translationsController;
    }

    public static AmiBaseTimingTimeItemAdapter makeAdapter(List<AmiBaseTimingFragment.WrapperDate> times, AmiBaseTimingAddItem.OnAddItemListenner addListenner, AmiBaseTimingFragment.IUpdateReminderInterface listenner, TranslationsController translationsController, AtomicBoolean hasChanged) {
        // The adapter starts with an empty data set and no empty-view supplier, and the initial
        // rows come from updateWithData.
        AmiBaseTimingTimeItemAdapter adapter = new AmiBaseTimingTimeItemAdapter(times, new ArrayList<>(), null, addListenner, listenner, translationsController, hasChanged);
        adapter.updateWithData(times);
        return adapter;
    }

    /**
     * Rebuilds every row: it clears the adapter, sorts the list in place by WrapperDate's natural
     * order, adds a time row for each entry, then adds the add row last. With an empty list, only
     * the add row is shown.
     */
    public void updateWithData(List<AmiBaseTimingFragment.WrapperDate> times)
    {
        this.clear();
        this.times = times;

        Collections.sort(this.times);
        for(AmiBaseTimingFragment.WrapperDate wrapperDate : this.times) {
            this.addItem(new AmiBaseTimingTimeItem(wrapperDate, listenner, this.hasChanged));
        }
        this.addItem(new AmiBaseTimingAddItem(addListenner));
        if(listenner != null) {
            listenner.updateLayoutView();
        }
    }

    private static String getTimeText(int hour, int minute)
    {
        // Pads both fields to two digits, so 7 and 5 give "07:05".
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * Only time rows can be removed; a position holding the add row is ignored. The time is
     * captured before removal so the undo snackbar can restore it.
     */
    @Override
    public void removeItem(int position) {
        DefaultFlexibleItem defaultFlexibleItem = getItem(position);
        if(defaultFlexibleItem instanceof AmiBaseTimingTimeItem)
        {
            AmiBaseTimingFragment.WrapperDate time = ((AmiBaseTimingTimeItem)defaultFlexibleItem).getTime();
            times.remove(position);
            super.removeItem(position);
            showUndoSnackbar(position, time);
            if(listenner != null) {
                // The flag is set only when a listener exists, which matches updateTime.
                this.hasChanged.set(true);
                listenner.updateLayoutView();
            }
        }
    }

    /**
     * The message and action labels are fetched by translation key, and the snackbar is shown on
     * the view that SingleInstances provides.
     */
    private void showUndoSnackbar(final int position, AmiBaseTimingFragment.WrapperDate parameterItem) {
        Snackbar snackbar = Snackbar.make(SingleInstances.getSnackbarView(),
                translationsController.getTranslation("timeDeletedMessage"),
                Snackbar.LENGTH_LONG);

        snackbar.setAction(translationsController.getTranslation(("undo")), v -> undoDelete(position, parameterItem));
        snackbar.show();
    }

    /**
     * Appends the entry and rebuilds, so the re-sort places it by time rather than at the old
     * position. The insert notification then uses the position the entry had when it was removed.
     */
    private void undoDelete(int position, AmiBaseTimingFragment.WrapperDate parameterItem) {
        times.add(parameterItem);
        updateWithData(times);
        notifyItemInserted(position);
    }

    /**
     * Row for a single WrapperDate. Wheel edits change that WrapperDate object itself, so the
     * adapter's list sees the new time without being rebuilt.
     */
    public static class AmiBaseTimingTimeItem extends DefaultFlexibleItem<AmiBaseTimingTimeItem.AmiBaseTimingTimeItemViewHolder> {

        private AmiBaseTimingFragment.WrapperDate time;
        private AmiBaseTimingFragment.IUpdateReminderInterface listenner;
        private AtomicBoolean hasChanged;

        public AmiBaseTimingTimeItem(@NonNull AmiBaseTimingFragment.WrapperDate time, AmiBaseTimingFragment.IUpdateReminderInterface listenner, AtomicBoolean hasChanged) {
            this.time = time;
            this.listenner = listenner;
            this.hasChanged = hasChanged;
        }

        public AmiBaseTimingFragment.WrapperDate getTime() {
            return time;
        }

        @Override
        public boolean equals(Object o) {
            // Two rows are equal when their WrapperDates are equal, regardless of listener or
            // flag.
            return o instanceof AmiBaseTimingTimeItem &&
                    NullUtils.safeEquals(time, ((AmiBaseTimingTimeItem) o).time);
        }

        @Override
        public AmiBaseTimingTimeItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new AmiBaseTimingTimeItemViewHolder(view, adapter, false);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AmiBaseTimingTimeItemViewHolder holder, int position, List<Object> payloads) {
            // Tapping the row header opens or closes the wheel panel.
            holder.container.setOnClickListener((v) -> holder.expandableLayout.toggle(true));
            Calendar c = Calendar.getInstance();
            c.setTime(time.getTime());
            // The hour is taken in the 0–23 range, so it lines up with the hours list; 14:30
            // selects hour position 14 and minute position 30 and shows "14:30".
            final int hourIndex = c.get(Calendar.HOUR_OF_DAY);
            final int minuteIndex = c.get(Calendar.MINUTE);
            holder.hour.setData(hours);
            holder.minute.setData(minutes);
            // The separator wheel holds only ":" and gets no listener.
            holder.separator.setData(Collections.singletonList(":"));
            holder.hour.setSelectedItemPosition(hourIndex);
            holder.minute.setSelectedItemPosition(minuteIndex);
            holder.time.setText(getTimeText(hourIndex, minuteIndex));
            // Both wheels call updateTime, which reads both current positions, so moving either
            // wheel writes the full hour and minute.
            holder.hour.setOnItemSelectedListener((wp, data, pos) -> updateTime(holder));
            holder.minute.setOnItemSelectedListener((wp, data, pos) -> updateTime(holder));
        }

        private void updateTime(AmiBaseTimingTimeItemViewHolder holder) {
            // Positions map to values through the index-equals-value lists.
            int hour = hours.get(holder.hour.getCurrentItemPosition());
            final int minute = minutes.get(holder.minute.getCurrentItemPosition());
            holder.time.setText(getTimeText(hour, minute));
            // Starts from the stored date so the day and all other fields are kept and only hour
            // and minute change; 08:15 with the hour wheel moved to 9 becomes 09:15 on the same
            // day.
            Calendar c = Calendar.getInstance();
            c.setTime(time.getTime());
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            time.setTime(c.getTime());
            if(listenner != null) {
                this.hasChanged.set(true);
                listenner.updateLayoutView();
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.reminder_time_item;
        }

        /**
         * View holder whose fields are filled by the generated binding class; it reports itself as
         * swipeable to delete, which leads to removeItem on this adapter.
         */
        public static class AmiBaseTimingTimeItemViewHolder extends DefaultFlexibleViewHolder implements SwipeToDeleteCallback.SwipeableToDelete {
            @BindView(R.id.reminder_time_item_container)
            protected LinearLayout container;

            @BindView(R.id.reminder_time_item_text_view)
            protected TextView time;

            @BindView(R.id.reminder_time_item_expandable_layout)
            protected ExpansionLayout expandableLayout;

            @BindView(R.id.reminder_time_item_hour_wheels_picker)
            protected WheelPicker hour;

            @BindView(R.id.reminder_time_item_separator_wheels_picker)
            protected WheelPicker separator;

            @BindView(R.id.reminder_time_item_minute_wheels_picker)
            protected WheelPicker minute;

            public AmiBaseTimingTimeItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }

            @Override
            public boolean isSwipeToDelete() {
                return true;
            }
        }
    }
}
