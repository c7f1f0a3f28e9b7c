/*
 * Shows a list of TranslatedEnum/Boolean pairs as check boxes in a recycler list and writes each
 * tick straight back into the pair it came from. makeAdapter builds an empty adapter and fills it
 * through updateWithData, which wraps each pair in a CheckableItem. When a row is bound, the box
 * shows the translated label and the pair's value. A user change sets the pair's value and then,
 * only if a listener was given, marks the shared hasChanged flag and asks the listener to update
 * the layout.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.server.api.enumeration.TranslatedEnum;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * A list of check boxes, one per enum value (moments of the day, days of the week), each editing
 * the Boolean of the pair it shows.
 */
public class AmiBaseTimingCheckableItemAdapter<T extends TranslatedEnum> extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {

    /**
     * May be null; in that case ticks still change the pairs, but neither hasChanged nor the
     * layout is updated.
     */
    private final AmiBaseTimingFragment.IUpdateReminderInterface listenner;
    /**
     * Shared with the fragment and set to true whenever a box is ticked or cleared by the user.
     */
    private final AtomicBoolean hasChanged;
    private final TranslationsController translationsController;

    public AmiBaseTimingCheckableItemAdapter(AmiBaseTimingFragment.IUpdateReminderInterface listenner, AtomicBoolean hasChanged, TranslationsController translationsController) {
        // Starts with no items; makeAdapter or a later updateWithData call fills it.
        super(new ArrayList<>(), null);
        this.listenner = listenner;
        this.hasChanged = hasChanged;
        this.translationsController = translationsController;
    }

    public static <T extends TranslatedEnum> AmiBaseTimingCheckableItemAdapter<T> makeAdapter(List<MutablePair<T, Boolean>> pairs, AmiBaseTimingFragment.IUpdateReminderInterface listenner, AtomicBoolean hasChanged, TranslationsController translationsController) {
        AmiBaseTimingCheckableItemAdapter<T> adapter = new AmiBaseTimingCheckableItemAdapter<>(listenner, hasChanged, translationsController);
        adapter.updateWithData(pairs);
        return adapter;
    }

    /**
     * Rebuilds every row from the pairs, which are kept and edited in place.
     */
    public void updateWithData(List<MutablePair<T, Boolean>> pairs) {
        // Clearing first keeps rows from piling up when the same adapter is refilled; an empty
        // list leaves no rows at all.
        this.clear();
        for (MutablePair<T, Boolean> pair : pairs) {
            this.addItem(new CheckableItem(pair));
        }
    }

    public class CheckableItem extends DefaultFlexibleItem<CheckableItemViewHolder> {

        private final MutablePair<T, Boolean> pair;

        public CheckableItem(MutablePair<T, Boolean> pair) {
            this.pair = pair;
        }

        @Override
        public boolean equals(Object o) {
            // Two items are equal only when they wrap the very same pair object, not merely pairs
            // with equal contents, so two rows built from separate pairs for the same value stay
            // distinct.
            return o instanceof AmiBaseTimingCheckableItemAdapter.CheckableItem && ((CheckableItem) o).pair == pair;
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals, which compares the wrapped pair by identity.
            return System.identityHashCode(pair);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.reminder_checkable_item;
        }

        @Override
        public CheckableItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new CheckableItemViewHolder(view, adapter, false);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CheckableItemViewHolder holder, int position, List<Object> payloads) {
            // The old listener is removed first so that showing the stored state writes nothing.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(translationsController.getTranslation(pair.getKey().getTranslationKey()));
            // A null value shows as unchecked.
            holder.checkBox.setChecked(Boolean.TRUE.equals(pair.getValue()));
            holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
                pair.setValue(checked);
                if (listenner != null) {
                    // The flag is set before the listener runs, so anything reached from
                    // updateLayoutView already sees the change recorded.
                    hasChanged.set(true);
                    listenner.updateLayoutView();
                }
            });
        }
    }

    public static class CheckableItemViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.reminder_checkable_item_checkbox)
        protected CheckBox checkBox;

        public CheckableItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
