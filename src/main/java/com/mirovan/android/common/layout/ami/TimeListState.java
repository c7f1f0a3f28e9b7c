/*
 * Binds a list of times of day, stored in an AMI value as one string joined by "|", to an
 * expandable row with its own RecyclerView. applyTo splits the value and converts the pieces to
 * dates through the layout item's timing controller. It wraps them in a list that it hands to the
 * adapter by reference, and shows a count followed by the title text. On an active row, the
 * adapter's update callback reads that same list back, relabels the row and saves the joined
 * string. Each binding first detaches the touch helper and decorations left on the recycled
 * RecyclerView.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.layoutManager.CustomLinearLayoutManager;
import com.mirovan.android.common.ui.adapter.DividerButLastItemDecoration;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
public class TimeListState extends AmiLayoutStateImpl {

	private final String separator = "|";
	/**
	 * LITERAL is required because "|" as a regex is an alternation of two empty patterns, which
	 * would split between every character.
	 */
	private final Pattern splitPattern = Pattern.compile(separator, Pattern.LITERAL);

	/**
	 * Rebuilt on every applyTo. The adapter mutates this exact instance on add, delete, undo and
	 * picker changes, and the update listener reads it back through this.times.
	 */
	private List<TimeListStateAdapter.WrapperDate> times;

	@Override
	public void applyTo(AmiLayoutItem layoutItem, AmiLayoutItemViewHolder viewHolder) {
		super.applyTo(layoutItem, viewHolder);

		RecyclerView recycler = viewHolder.findView(R.id.ami_layout_recycler);
		// Detach the touch helper from a previous binding so its touch listeners are removed too
		Object previousHelper = recycler.getTag(R.id.ami_layout_recycler);
		// The tag keyed by the recycler id holds the helper attached at the end of the previous
		// applyTo.
		if (previousHelper instanceof ItemTouchHelper) {
			((ItemTouchHelper) previousHelper).attachToRecyclerView(null);
		}
		// Remove every decoration left from a previous binding
		while (recycler.getItemDecorationCount() > 0) {
			recycler.removeItemDecorationAt(0);
		}

		AMI ami = layoutItem.getAmi();
		// A missing AMI is handled like an empty value.
		String value = ami == null ? null : ami.getValue();

		ExpansionLayout expandLayout = viewHolder.findView(R.id.ami_layout_expandable_layout);
		// Collapses without animation so a recycled view does not keep the expanded state of
		// another row.
		expandLayout.collapse(false);

		List<String> stringTimes;
		if (NullUtils.isStringEmpty(value)) {
			stringTimes = new ArrayList<>();
		} else {
			// Pattern.split drops trailing empty strings, so "a|b|" yields ["a", "b"]. The result
			// is a fixed-size list, which is only read here.
			stringTimes = Arrays.asList(splitPattern.split(value));
		}

		TextView valueView = (TextView) viewHolder.getValueView();
		valueView.setOnClickListener(v -> {
			expandLayout.toggle(true);
		});

		// The label counts the raw split pieces, before they are converted to dates.
		setValue(viewHolder, valueView, stringTimes);

		List<Date> dateTimes = layoutItem.getTimingController().stringToListTimeOfDay(stringTimes);

		times = new ArrayList<>();

		for (Date utdTime : NullUtils.safeLoop(dateTimes)) {
			times.add(new TimeListStateAdapter.WrapperDate(utdTime));
		}

		boolean editable = isActive();

		// A null listener makes the adapter read-only: no add button, and items disable editing
		// and swipe-to-delete.
		TimeListStateAdapter.IUpdateDataListListener listener = editable ? () -> {
			List<Date> times = new ArrayList<>();
			for (TimeListStateAdapter.WrapperDate time : this.times) {
				times.add(time.getTime());
			}
			List<String> labels = layoutItem.getTimingController().listTimeOfDayToString(times);
			setValue(viewHolder, valueView, labels);

			// Uses the same separator that applyTo splits on, so the saved value reads back as the
			// same list.
			String joinedValue = StringUtils.join(labels, "|");
			layoutItem.saveCurrentData(joinedValue);

		} : null;

		TimeListStateAdapter adapter = TimeListStateAdapter.makeAdapter(this.times, listener, layoutItem.getTranslationsController());

		// An inactive row still gets a helper, whose callback returns zero movement flags and so
		// allows neither drag nor swipe. This keeps the tag always holding a helper.
		ItemTouchHelper touchHelper = editable ?
				new ItemTouchHelper(new SwipeToDeleteCallback(adapter, valueView.getContext())) :
				new ItemTouchHelper(new ItemTouchHelper.Callback() {
					@Override
					public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
						return 0;
					}

					@Override
					public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
						return false;
					}

					@Override
					public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

					}
				});

		touchHelper.attachToRecyclerView(recycler);
		recycler.setTag(R.id.ami_layout_recycler, touchHelper);

		recycler.setLayoutManager(new CustomLinearLayoutManager(valueView.getContext(), RecyclerView.VERTICAL, false));
		recycler.addItemDecoration(new DividerButLastItemDecoration(valueView.getContext(), DividerItemDecoration.VERTICAL));

		recycler.setAdapter(adapter);
	}

	@Override
	public boolean onClick(AmiLayoutItem layoutItem, View clickedView) {
		ExpansionLayout expandLayout = clickedView.findViewById(R.id.ami_layout_expandable_layout);
		// Toggles and reports the click as handled only for active rows.
		if (isActive() && expandLayout != null) {
			expandLayout.toggle(true);
			return true;
		}
		return false;
	}

	private void setValue(AmiLayoutItemViewHolder viewHolder, TextView valueView, List<String> stringTimes) {
		int listSize = NullUtils.safeGetSize(stringTimes);
		TextView titleView = viewHolder.getTitleTextView();
		StringBuilder textBuilder = new StringBuilder();
		// An empty list gives empty text; three times with the title "Alarms" give "3 Alarms".
		if (listSize != 0) {
			textBuilder.append(listSize);
			if (titleView != null) {
				textBuilder.append(" ").append(titleView.getText());
			}
		}
		valueView.setText(textBuilder.toString());
	}

	@Override
	protected AmiLayoutItemViewHolder.ArrowPosition getArrowForNavigation(AmiLayoutItem layoutItem, AmiLayoutItemViewHolder viewHolder) {
		ExpansionLayout expandLayout = viewHolder.findView(R.id.ami_layout_expandable_layout);

		if (expandLayout == null) {
			return AmiLayoutItemViewHolder.ArrowPosition.NO_ARROW;
		}
		// The arrow follows the current expansion: down when expanded, right when collapsed, none
		// if the layout is absent.
		return expandLayout.isExpanded() ? AmiLayoutItemViewHolder.ArrowPosition.ARROW_DOWN : AmiLayoutItemViewHolder.ArrowPosition.ARROW_RIGHT;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.ami_layout_time_list;
	}

	@Override
	public boolean shouldRefreshView() {
		return false;
	}

	public static abstract class TimeListStateBuilder<C extends TimeListState, B extends TimeListStateBuilder<C, B>> extends AmiLayoutStateImplBuilder<C, B> {

	}
}
