/*
 * Lists the AmiBase entries of one tami through HideableArrayAdapter and reports taps on them.
 * getView reuses the ViewHolder kept in a row's tag, sets the row's alpha, value text and date,
 * then installs click and long-click listeners that hand the holder to the HistoryClickListener.
 * shouldAddToVisibleViews admits every item, and setAmiBaseList passes a new list to the base
 * class's refresh.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the history of one tami, one row per AmiBase: its printable value with unit and its date.
 * Invalidated entries stay listed but are drawn half-transparent.
 */
public class AmiBaseHistoryAdapter extends HideableArrayAdapter<AmiBase> {

    /**
     * Alpha applies to the whole row view, on the scale from 0 for invisible to 1 for opaque.
     */
    public static final float INVALIDATED_AMIBASE_ALPHA = 0.5f;
    public static final float NON_INVALIDATED_AMIBASE_ALPHA = 1.0f;

    /**
     * The views of one history row, kept in the row's tag so recycled rows are not looked up again.
     */
    public class ViewHolder {
        @BindView(R.id.amibase_history_item_container)
        View container;
        @BindView(R.id.amibase_history_item_value_textview)
        TextView valueTextView;
        @BindView(R.id.amibase_history_item_date_textview)
        TextView dateTextView;
        /**
         * Reset on every rebind so it always holds the position the recycled row currently shows.
         */
        int position;

        public ViewHolder(final View view, int position) {
            ButterKnife.bind(this, view);
            this.position = position;
        }
    }

    /**
     * Receives the holder rather than the item; the holder's position field tells which entry was
     * tapped.
     */
    public interface HistoryClickListener {
        void onHistoryEntryClick(ViewHolder holder, boolean isLongClick);
    }

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiController amiController;

    protected LayoutInflater inflater;
    protected Tami tami;
    protected final int layoutResourceId;
    protected HistoryClickListener historyClickListener;

    /**
     * The layout id given here is used for every inflated row, and its views must carry the ids
     * that ViewHolder binds.
     */
    public AmiBaseHistoryAdapter(LayoutInflater inflater,
                                 int layoutResourceId,
                                 List<AmiBase> list,
                                 Tami tami,
                                 HistoryClickListener historyClickListener) {
        super(inflater.getContext(), layoutResourceId, list);
        this.inflater = inflater;
        this.tami = tami;
        this.layoutResourceId = layoutResourceId;
        this.historyClickListener = historyClickListener;
    }

    @Override
    public View getView(int position, View amibaseCellView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A view without a tag has no holder yet, so a new row is inflated, just as for a null
        // view.
        if (amibaseCellView == null || amibaseCellView.getTag() == null) {
            amibaseCellView = inflater.inflate(layoutResourceId, parent, false);
            viewHolder = new ViewHolder(amibaseCellView, position);
            amibaseCellView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) amibaseCellView.getTag();
            viewHolder.position = position;
        }

        AmiBase amibase = getItem(position);
        // A null item returns the row without changing its contents or listeners.
        if (amibase == null) {
            return amibaseCellView;
        }
        // Alpha is set on every bind because a recycled row may have shown an invalidated entry:
        // 0.5 for an invalidated entry, 1.0 otherwise.
        amibaseCellView.setAlpha(amibase.isInvalidated() ? INVALIDATED_AMIBASE_ALPHA : NON_INVALIDATED_AMIBASE_ALPHA);
        viewHolder.valueTextView.setText(amiController.getPrintableValueWithUnit(amibase, tami));
        // The ordering index holds the entry's own date; the creation date stands in when it is
        // missing.
        Date date = amibase.getOrderingIndex() != null ? new Date(amibase.getOrderingIndex().longValue()) : amibase.getCreationDate();
        // The date above comes from new Date(long), which counts milliseconds since the epoch;
        // when neither the index nor the creation date is set, the text is empty.
        viewHolder.dateTextView.setText(date == null ? "" : DateUtils.prettyFormatDate(date));

        final ViewHolder clickHolder = viewHolder;
        // Listeners are set again on every bind and replace those of the row's previous item; they
        // read clickHolder when clicked, so the reported position is the current one.
        viewHolder.container.setOnClickListener(v -> historyClickListener.onHistoryEntryClick(clickHolder, false));
        viewHolder.container.setOnLongClickListener(v -> {
            historyClickListener.onHistoryEntryClick(clickHolder, true);
            // Returning true consumes the long press, so the plain click listener does not fire as
            // well.
            return true;
        });
        return amibaseCellView;
    }

    public void setAmiBaseList(List<AmiBase> amiBaseList) {
        refreshInternalItems(amiBaseList);
    }

    /**
     * super.inject runs first, so the base class's members are in place before this adapter's two
     * controllers are set.
     */
    @Override
    protected void inject() {
        super.inject();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    protected boolean shouldAddToVisibleViews(AmiBase item) {
        // Every entry is listed; invalidated ones are only drawn differently.
        return true;
    }
}
