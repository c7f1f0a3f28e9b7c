/*
 * Shows a list of times of day as flexible-adapter items, each with hour and minute wheel pickers.
 * A trailing add button appears only when an update listener is given. The adapter holds the
 * caller's WrapperDate list by reference: adding rebuilds every item from it, deleting removes the
 * entry in place, and undo reinserts it and rebuilds. Each change to the list or to a picked time
 * calls the listener, so the owner can read the list back. The presence of that listener is the
 * single switch between an editable and a read-only display.
 */
package com.mirovan.android.common.layout.ami;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.layout.AddButtonBarItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.util.SingleInstances;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.snackbar.Snackbar;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

public class TimeListStateAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {


	/**
	 * The caller's own list, not a copy; edits here are visible to the caller.
	 */
	@NonNull
	private List<WrapperDate> times;

	private IUpdateDataListListener listener;

	private TranslationsController translationsController;

	public TimeListStateAdapter(@NonNull List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, @Nullable EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier,
	                            @Nullable IUpdateDataListListener listener, TranslationsController translationsController) {
		super(items, emptyViewSupplier);
		this.translationsController = translationsController;
		this.listener = listener;
	}

	public static TimeListStateAdapter makeAdapter(@NonNull List<WrapperDate> times, @Nullable IUpdateDataListListener listener, TranslationsController translationsController) {
		// Starts with no items and fills them from the list. The click listener holds the adapter
		// only weakly, so it does not keep the adapter alive.
		TimeListStateAdapter adapter = new TimeListStateAdapter(new ArrayList<>(), null, listener, translationsController);
		adapter.updateWithData(times);
		adapter.addListener(new TimeListStateAdapterListener(new WeakReference<>(adapter)));
		return adapter;
	}

	public void updateWithData(@NonNull List<WrapperDate> times) {
		this.times = times;
		updateWithData();
	}

	/**
	 * Item positions 0..n-1 match list indexes, with the add button at n. removeItem and
	 * undoDelete use one position for both the list and the items, relying on this order.
	 */
	private void updateWithData() {
		this.clear();

		for (WrapperDate time : this.times) {
			this.addItem(new TimeListStateItem(time, listener));
		}

		if (this.listener != null) {
			String addLabel = translationsController.getTranslation("ipad.section.click.to.add");
			this.addItem(new AddButtonBarItem(addLabel));
		}
	}

	/**
	 * Values 0..23 and 0..59, so a picker position equals its value. bindViewHolder selects
	 * position = hour, and updateTime reads the value at the current position.
	 */
	private static final List<Integer> hours;

	private static final List<Integer> minutes;

	static {
		List<Integer> temp = new ArrayList<>(24);
		for (int i = 0; i < 24; i++) {
			temp.add(i);
		}
		hours = Collections.unmodifiableList(temp);

		temp = new ArrayList<>(60);
		for (int i = 0; i < 60; i++) {
			temp.add(i);
		}
		minutes = Collections.unmodifiableList(temp);
	}

	private static String getTimeText(int hours, int minutes) {
		// Locale.US keeps ASCII digits; (7, 5) gives "07:05".
		return String.format(Locale.US, "%02d:%02d", hours, minutes);
	}

	/**
	 * Appends, rebuilds all items and refreshes the whole set before notifying the listener. The
	 * add button's click handler uses it with the current date and time.
	 */
	public void addItem(WrapperDate date) {
		this.times.add(date);
		updateWithData();
		notifyDataSetChanged();
		if (listener != null) {
			listener.updateDataList();
		}
	}

	@Override
	public void removeItem(int position) {
		DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> currentItem = getItem(position);
		// Clicks or swipes on the add button are ignored, because it is not a TimeListStateItem.
		if (currentItem instanceof TimeListStateItem) {
			final WrapperDate date = ((TimeListStateItem) currentItem).getTime();

			times.remove(position);
			super.removeItem(position);

			if (listener != null) {
				listener.updateDataList();
			}

			// The position and date are captured so that undo can reinsert the entry at its old
			// index.
			showUndoSnackbar(position, date);
		}
	}

	private void showUndoSnackbar(int position, WrapperDate date) {
		Snackbar snag = Snackbar.make(SingleInstances.getSnackbarView(), translationsController.getTranslation("timeDeletedMessage"), Snackbar.LENGTH_LONG);
		snag.setAction(translationsController.getTranslation("undo"), view -> undoDelete(position, date, SingleInstances.getSnackbarView()));
		snag.show();
	}

	@SuppressLint("ObsoleteSdkInt")
	private void undoDelete(int position, WrapperDate date, View awareView) {
		// isAttachedToWindow needs API 19; older versions fall back to isShown. Undo only applies
		// while the snackbar host view is still on screen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (awareView != null && awareView.isAttachedToWindow()) {
				times.add(position, date);
				if (listener != null) {
					listener.updateDataList();
				}
				// Rebuilds the items from the restored list so the positions match list indexes
				// again.
				updateWithData(this.times);
				notifyItemInserted(position);
			}
		} else {
			if (awareView != null && awareView.isShown()) {
				times.add(position, date);
				if (listener != null) {
					listener.updateDataList();
				}
				updateWithData(this.times);
				notifyItemInserted(position);
			}
		}
	}

	private static class TimeListStateAdapterListener implements FlexibleAdapter.OnItemClickListener {

		private final WeakReference<TimeListStateAdapter> adapter;

		public TimeListStateAdapterListener(WeakReference<TimeListStateAdapter> adapter) {
			this.adapter = adapter;
		}

		@Override
		public boolean onItemClick(View view, int position) {
			// The adapter may already have been collected, in which case the click is not handled.
			TimeListStateAdapter adapter = this.adapter.get();
			if (adapter == null) {
				return false;
			}

			DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> item = new FlexibleListenerHelper()
					.getItemForPosition(adapter, position);

			if (item instanceof AddButtonBarItem) {
				// A new entry starts at the current date and time.
				adapter.addItem(new WrapperDate(new Date()));
				return true;
			}
			return false;
		}
	}

	/**
	 * Lombok generates the getter, the setter and equality on time. updateTime mutates the wrapper
	 * in place through setTime, so the owner's list sees the change. compareTo orders entries by
	 * date.
	 */
	@Data
	@AllArgsConstructor
	public static class WrapperDate implements Comparable<WrapperDate> {
		private Date time;

		@Override
		public int compareTo(@NonNull WrapperDate o) {
			return time.compareTo(o.time);
		}
	}

	/**
	 * Item equality depends only on the wrapped date.
	 */
	@EqualsAndHashCode(callSuper = false, of = "time")
	public static class TimeListStateItem extends DefaultFlexibleItem<TimeListStateItem.TimeListStateItemViewHolder> {

		@Getter
		@NonNull
		private WrapperDate time;

		@Nullable
		private IUpdateDataListListener listener;

		public TimeListStateItem(@lombok.NonNull WrapperDate time, @Nullable IUpdateDataListListener listener) {
			this.time = time;
			this.listener = listener;
		}

		@Override
		public TimeListStateItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new TimeListStateItemViewHolder(view, adapter, false);
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TimeListStateItemViewHolder holder, int position, List<Object> payloads) {

			// Hour and minute are read in the device's default time zone.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(this.time.getTime());

			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);

			holder.hour.setData(hours);
			holder.minute.setData(minutes);
			holder.separator.setData(Collections.singletonList(":"));

			holder.hour.setSelectedItemPosition(hour, false);
			holder.minute.setSelectedItemPosition(minute, false);

			holder.time.setText(getTimeText(hour, minute));

			// Read-only binding also clears listeners that a recycled holder may carry from an
			// editable binding.
			if (this.listener == null) {
				holder.setSwipeToDelete(false);
				holder.time.setOnClickListener(null);
				holder.hour.setOnItemSelectedListener(null);
				holder.minute.setOnItemSelectedListener(null);
			} else {
				holder.setSwipeToDelete(true);
				holder.time.setOnClickListener(view -> holder.expandableLayout.toggle(true));

				holder.hour.setOnItemSelectedListener((picker, data, position1) -> updateTime(holder));
				holder.minute.setOnItemSelectedListener((picker, data, position1) -> updateTime(holder));

			}
		}

		/**
		 * Replaces only the hour and minute and keeps the date and seconds. A stored 09:05 with
		 * the pickers at 14 and 30 becomes 14:30 on the same day. The shared wrapper is updated
		 * before the listener is called.
		 */
		private void updateTime(TimeListStateItemViewHolder holder) {
			int hour = hours.get(holder.hour.getCurrentItemPosition());
			int minute = minutes.get(holder.minute.getCurrentItemPosition());

			holder.time.setText(getTimeText(hour, minute));

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(this.time.getTime());
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, minute);

			this.time.setTime(calendar.getTime());

			if (this.listener != null) {
				listener.updateDataList();
			}

		}

		@Override
		public int getLayoutRes() {
			return R.layout.ami_layout_time_list_item;
		}

		public static class TimeListStateItemViewHolder extends DefaultFlexibleViewHolder implements SwipeToDeleteCallback.SwipeableToDelete {

			@BindView(R.id.ami_layout_item_value)
			protected TextView time;

			@BindView(R.id.ami_layout_item_expansion_layout)
			protected ExpansionLayout expandableLayout;

			@BindView(R.id.ami_layout_item_wheelpicker_hour)
			protected WheelPicker hour;

			@BindView(R.id.ami_layout_item_wheelpicker_separator)
			protected WheelPicker separator;

			@BindView(R.id.ami_layout_item_wheelpicker_minute)
			protected WheelPicker minute;

			/**
			 * Reported to SwipeToDeleteCallback through isSwipeToDelete; reset on every bind.
			 */
			private boolean swipeToDelete;

			public void setSwipeToDelete(boolean swipeToDelete) {
				this.swipeToDelete = swipeToDelete;
			}

			public TimeListStateItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
				super(view, adapter, stickyHeader);
			}

			@Override
			public boolean isSwipeToDelete() {
				return this.swipeToDelete;
			}
		}

	}

	/**
	 * Called after each change to the list or to a time, so the owner can persist the current
	 * list.
	 */
	public interface IUpdateDataListListener {
		void updateDataList();
	}
}
