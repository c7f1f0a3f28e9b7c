/*
 * Builds one list row that shows a medication name and a take button for a single
 * TimingCircularStep, which is the item's model. The constructor stores the name and a click
 * listener, then gets logger and timingController from the app's Dagger component. On bind, the
 * button gets a click handler that passes the current model to the listener. When a holder is
 * reset for reuse, that handler is removed before the parent reset runs, so a recycled row never
 * calls back for its previous item.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.RealmObject;

import java.util.List;

import javax.inject.Inject;

public class DailyEncodingAddItem extends DefaultRealmFlexibleItem<TimingCircularStep, DailyEncodingAddItem.DailyEncodingViewHolder> {

    @Inject
    protected Logger logger;
    @Inject
    protected TimingController timingController;

    private final String medicationName;

    private OnDailyEncodingAddItemClickListener listener;

    public DailyEncodingAddItem(String medicationName, String patientId, TimingCircularStep timingCircularStep, OnDailyEncodingAddItemClickListener listener) {
        // The step and its class go to the Realm-aware base item, and the click handler later
        // reads the step back through getModel.
        super(timingCircularStep, TimingCircularStep.class);
        this.medicationName = medicationName;
        this.listener = listener;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public DailyEncodingViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new DailyEncodingViewHolder(view, adapter, false);
    }

    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder holder) {
        // Only holders of this item's own type have a button to clear; any other holder goes
        // straight to the parent reset.
        if (holder instanceof DailyEncodingViewHolder) {
            DailyEncodingViewHolder viewHolder = (DailyEncodingViewHolder) holder;
            viewHolder.takeButton.setOnClickListener(null);
        }
        super.resetViewHolder(holder);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DailyEncodingViewHolder holder, int position, List<Object> payloads) {

        holder.medicationName.setText(medicationName);

        // The model is read when the button is clicked, not when the row is bound, and the
        // listener is called only if that model is a RealmObject. listener must be non-null by the
        // time of a click.
        holder.takeButton.setOnClickListener(v -> {
            TimingCircularStep timingCircularStep = getModel();
            if (timingCircularStep instanceof RealmObject) {
                listener.onDailyEncodingAddItemClick(timingCircularStep);
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by identity, and hashCode is left as Object's. Two rows built for the same
        // step are therefore different items to the adapter unless they are the same object.
        return o == this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.daily_encoding_add_item;
    }

    public static class DailyEncodingViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.reminder_medication_name)
        TextView medicationName;
        @BindView(R.id.daily_encoding_taken_button)
        ImageView takeButton;

        public DailyEncodingViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }

    public interface OnDailyEncodingAddItemClickListener {
        void onDailyEncodingAddItemClick(TimingCircularStep step);
    }
}
