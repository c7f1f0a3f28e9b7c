/*
 * Shows one timing step as a list row with its hour, medication name, extra info and a "taken"
 * checkbox, and writes the checked state back to the Realm model. Three strings are fixed at
 * construction, while the checkbox state is read from the model on every bind. The checkbox
 * callback runs a Realm transaction and then notifies an optional click listener. Logger and
 * controller fields are filled by the component provider in the constructor.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.memory.TimingCircularStep;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.RealmObject;

import java.util.List;

import javax.inject.Inject;

/**
 * The model type is TimingCircularStep and the holder type is the nested DailyEncodingViewHolder.
 */
public class DailyEncodingItem
        extends DefaultRealmFlexibleItem<TimingCircularStep, DailyEncodingItem.DailyEncodingViewHolder> {
    
    private final String takeHour;
    
    private final String medicationName;
    
    private final String additionalInfo;
    
    @Inject
    protected Logger logger;
    
    @Inject
    protected TimingController timingController;
    
    private OnDailyEncodingItemClickListener listener;
    
    public DailyEncodingItem(String takeHour, String medicationName, String additionalInfo,
            TimingCircularStep model, OnDailyEncodingItemClickListener listener) {
        super(model, TimingCircularStep.class);
        this.takeHour = takeHour;
        this.medicationName = medicationName;
        this.additionalInfo = additionalInfo;
        this.listener = listener;
        
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }
    
    @Override
    public boolean equals(Object o) {
        // Two items are equal only if they are the same instance, so items built from equal data
        // still count as different rows.
        return o == this;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.daily_encoding_item;
    }
    
    @Override
    public DailyEncodingViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new DailyEncodingViewHolder(view, adapter, false);
    }
    
    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder viewHolder) {
        if (viewHolder instanceof DailyEncodingItem.DailyEncodingViewHolder) {
            DailyEncodingItem.DailyEncodingViewHolder holder =
                    (DailyEncodingItem.DailyEncodingViewHolder) viewHolder;
            // Detaches the checkbox callback before the holder is reused, so a recycled row cannot
            // change the model of the item it showed before.
            holder.takeButton.setOnCheckedChangeListener(null);
        }
        super.resetViewHolder(viewHolder);
    }
    
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DailyEncodingItem.DailyEncodingViewHolder holder,
            int position, List<Object> payloads) {
        
        holder.takeHour.setText(this.takeHour);
        holder.medicationName.setText(this.medicationName);
        holder.additionalInfo.setText(this.additionalInfo);
        
        holder.takeButton.setItem(NullUtils.safeCast(getModel(), TimingCircularStep.IStatusItem.class));
        // The checked state is set before the new callback below is attached, so this call does
        // not run that callback.
        holder.takeButton.setChecked(getModel().isChecked());
        
        holder.takeButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TimingCircularStep step = getModel();
            // A model that is not a RealmObject skips both the write and the listener, but the
            // button is still refreshed below.
            if (step instanceof RealmObject) {
                try {
                    // Only checking writes to the model. Unchecking leaves the stored state as it
                    // is and is only reported to the listener.
                    if (isChecked) {
                        RealmUtils.executeTransaction(((RealmObject) step).getRealm(), (realm) -> getModel()
                                .setChecked(isChecked));
                    }
                    if (this.listener != null) {
                        TimingCircularStep clickedStep = getModel();
                        this.listener.onDailyEncodingItemClick(clickedStep, isChecked);
                        // For an as-needed step the box is set back to checked after the listener
                        // is told, so it does not stay unchecked.
                        if (clickedStep.isAsNeeded()) {
                            buttonView.setChecked(true);
                        }
                    }
                    
                } catch (AndamanSQLException e) {
                    // A failed transaction is logged and the listener is not called, because the
                    // exception is thrown before that block.
                    logger.logError("cannot update timing", e, getClass());
                }
            }
            ((DailyCheckBox) buttonView).updateBtn();
        });
    }
    
    public interface OnDailyEncodingItemClickListener {
        
        void onDailyEncodingItemClick(TimingCircularStep step, boolean isChecked);
    }
    
    public static class DailyEncodingViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.reminder_hour)
        TextView takeHour;
        
        @BindView(R.id.reminder_medication_name)
        TextView medicationName;
        
        @BindView(R.id.reminder_additional_info)
        TextView additionalInfo;
        
        @BindView(R.id.daily_encoding_taken_button)
        DailyCheckBox takeButton;
        
        public DailyEncodingViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
