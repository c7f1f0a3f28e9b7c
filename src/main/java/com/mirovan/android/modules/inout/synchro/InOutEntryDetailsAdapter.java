/*
 * Builds a Realm-backed list adapter that shows the history records of one in/out entry, each as a
 * row with a date and a description. makeAdapter wraps at most the first 50 query results into row
 * items up front and passes them, together with the full results, to the base adapter.
 * makeItemForModel builds rows for records that the base adapter adds later. Each row item formats
 * its texts once, through the history controller, when it is built and may make them italic.
 * Binding only copies those prepared texts into the view holder's two TextViews.
 */
package com.mirovan.android.modules.inout.synchro;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.interfaces.InOutEntryHistory;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InOutEntryDetailsAdapter extends
        FlexibleRealmRecyclerAdapter<InOutEntryHistory, InOutEntryHistoryImpl> {

    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;

    /**
     * Reached only through makeAdapter, which prepares the initial items. The controller passed
     * here is stored in the injected field, so the adapter has a controller even without member
     * injection.
     */
    private InOutEntryDetailsAdapter(Realm mRealm,
                                     InOutEntryHistoryController inOutEntryHistoryController,
                                     RealmResults<? extends InOutEntryHistory> results,
                                     List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>
                                             initItems,
                                     FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>
                                             emptyViewSupplier) {
        super(mRealm, results, initItems, emptyViewSupplier,
                makeLoadMoreItem(false));
        this.inOutEntryHistoryController = inOutEntryHistoryController;
    }

    /**
     * Rows built here use the same controller and class token as the initial rows from
     * makeAdapter, so both kinds format alike.
     */
    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(
            Realm mRealm, InOutEntryHistory model) {
        return new InOutEntryHistoryItem(inOutEntryHistoryController, model,
                InOutEntryHistory.class);
    }

    public static InOutEntryDetailsAdapter makeAdapter(
            Realm realm,
            InOutEntryHistoryController inOutEntryHistoryController,
            RealmResults<? extends InOutEntryHistory> queryResult) {

        // The capacity matches the cap of 50 initial items applied below.
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> initItems =
                new ArrayList<>(50);
        int index = 0;
        for (InOutEntryHistory item : NullUtils.safeLoop(queryResult)) {
            // index is pre-incremented, so items 1 to 50 are added and the loop stops at the 51st.
            // With 120 results, 50 rows are built up front; with 30 results, all 30 are built.
            if (++index > 50)
                break;
            initItems.add(
                    new InOutEntryHistoryItem(inOutEntryHistoryController, item,
                            InOutEntryHistory.class));
        }
        // No empty-view supplier is given; the fragment sets up the list's empty state separately
        // with EmptyAdapterHelper.
        return new InOutEntryDetailsAdapter(realm, inOutEntryHistoryController, queryResult,
                initItems, null);
    }

    /**
     * Row item holding one history record and its display texts, which are computed in the
     * constructor so that binding does no formatting.
     */
    protected static class InOutEntryHistoryItem
            extends DefaultRealmFlexibleItem<InOutEntryHistory,
            InOutEntryHistoryItem.InOutEntryHistoryViewHolder> {

        private final SpannableString date, description;

        public InOutEntryHistoryItem(InOutEntryHistoryController inOutEntryHistoryController,
                                     InOutEntryHistory history,
                                     Class<InOutEntryHistory> historyClazz) {
            super(history, historyClazz);
            this.date = new SpannableString(
                    inOutEntryHistoryController.getFormatedDate(history));
            this.description = new SpannableString(
                    inOutEntryHistoryController.getFormatedDescription(history));

            // When the controller flags the record, both texts get an italic span over their whole
            // length, from 0 to length(). Otherwise they stay plain.
            if (inOutEntryHistoryController.shouldFormatItalic(history)) {
                this.date.setSpan(new StyleSpan(Typeface.ITALIC), 0,  this.date.length(), 0);
                this.description.setSpan(new StyleSpan(Typeface.ITALIC), 0, this.description.length(), 0);
            }
        }

        public static class InOutEntryHistoryViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.in_out_entry_details_item_date)
            protected TextView dateTextView;

            @BindView(R.id.in_out_entry_details_item_description)
            protected TextView descriptionTextView;

            public InOutEntryHistoryViewHolder(View view,
                                               FlexibleAdapter<IFlexible> adapter,
                                               boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }

        @Override
        public InOutEntryHistoryViewHolder createViewHolder(
                View view, FlexibleAdapter<IFlexible> adapter) {
            // Rows are never created as sticky headers.
            return new InOutEntryHistoryViewHolder(view, adapter, false);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                                   InOutEntryHistoryViewHolder holder,
                                   int position, List<Object> payloads) {
            // The same spannable instances are set on every bind, so a recycled holder shows this
            // item's texts whatever the position or payloads.
            holder.dateTextView.setText(this.date);
            holder.descriptionTextView.setText(this.description);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.section_in_out_entry_details_item;
        }
    }
}
