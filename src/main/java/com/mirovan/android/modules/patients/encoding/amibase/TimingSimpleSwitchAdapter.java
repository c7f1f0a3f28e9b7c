/*
 * Shows each Timing from a Realm query as a row with a switch that turns the timing's notification
 * on or off. makeAdapter builds the adapter and fills its items before returning it. For each
 * timing, makeItemForModel uses the lookup maps in AdapterHelper to find the referenced ami base
 * and its marker-bearing subsection, then wraps all three in an item. Binding shows the base's
 * printable value, its markers and its badges. Switch changes are written back inside a Realm
 * transaction. AdapterHelper holds the controllers, helpers and maps that all items share.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.google.android.flexbox.FlexboxLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

public class TimingSimpleSwitchAdapter extends FlexibleRealmRecyclerAdapter<Timing, TimingImpl> {

    private final AdapterHelper adapterHelper;
    /**
     * Keyed by the ref tami id found in amiUuidToAmiRefTamiIdMap; the values serve as the
     * MarkeredItem of each row.
     */
    private final Map<String, ? extends AbstractSubSection> subSubSectionsMap;


    protected TimingSimpleSwitchAdapter(Realm realm,
                                        RealmResults<? extends Timing> realmResults,
                                        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> sectionItems,
                                        AdapterHelper adapterHelper,
                                        Map<String, ? extends AbstractSubSection> subSubSectionsMap) {
        super(realm, realmResults, sectionItems, null, null);

        this.adapterHelper = adapterHelper;
        this.subSubSectionsMap = subSubSectionsMap;
    }

    public static TimingSimpleSwitchAdapter makeAdapter(Realm realm,
                                                        RealmResults<? extends Timing> realmResults,
                                                        AdapterHelper adapterHelper,
                                                        Map<String, ? extends AbstractSubSection> subSubSectionsMap) {
        // The adapter starts with an empty section list, and updateAllItemsAtStart builds the rows
        // before the adapter is returned. Calling the protected constructor alone skips that step.
        TimingSimpleSwitchAdapter adapter = new TimingSimpleSwitchAdapter(realm, realmResults, new ArrayList<>(), adapterHelper, subSubSectionsMap);
        adapter.updateAllItemsAtStart();
        return adapter;
    }

    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(Realm realm, Timing item) {
        // Two lookups: the timing's amiMultiId gives the AmiBase, then the base's uuid gives a ref
        // tami id, which gives the subsection. When no base is found, both amiBase and
        // markeredItem stay null, and the row is still built.
        AmiBase amiBase = adapterHelper.amiReferencedMap.get(item.getAmiMultiId());

        MarkeredItem markeredItem = null;
        if (amiBase != null) {
            markeredItem = subSubSectionsMap.get(adapterHelper.amiUuidToAmiRefTamiIdMap.get(amiBase.getUuid()));
        }
        return new TimingSimpleSwitchItem(amiBase, item, markeredItem);
    }

    // ****************************************************************
    // ********************************* ITEM *************************
    // ****************************************************************
    public class TimingSimpleSwitchItem extends DefaultRealmFlexibleItem<Timing, TimingSimpleSwitchItem.TimingSimpleSwitchViewHolder> {

        /**
         * May be null when the timing references no known base; binding then hides the title.
         */
        protected AmiBase amiBase;
        private MarkeredItem markeredItem;

        public TimingSimpleSwitchItem(AmiBase amiBase, Timing item, MarkeredItem markeredItem) {
            super(item, Timing.class);
            this.amiBase = amiBase;
            this.markeredItem = markeredItem;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.layout_badged_switch;
        }

        @Override
        public TimingSimpleSwitchViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // Passes false for stickyHeader, so these rows never act as sticky headers.
            return new TimingSimpleSwitchViewHolder(view, adapter, false);
        }

        @Override
        public void resetViewHolder(DefaultFlexibleViewHolder holder) {
            // Both listeners are removed before reuse. Otherwise a recycled holder could still
            // write to the timing of the item it showed before.
            holder.getFrontView().setOnClickListener(null);
            if (holder instanceof TimingSimpleSwitchViewHolder)
                ((TimingSimpleSwitchViewHolder) holder).switchCompat.setOnCheckedChangeListener(null);
            super.resetViewHolder(holder);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TimingSimpleSwitchViewHolder holder, int position, List<Object> payloads) {
            // The title shows only when a base exists and the subsection lacks the
            // "marker.hideSummaryValue" marker. For example, a null amiBase gives GONE, and no
            // value text is set.
            boolean hasSummaryValue = amiBase != null && !adapterHelper.markerController.hasMarker(markeredItem, "marker.hideSummaryValue");
            holder.title.setVisibility(hasSummaryValue ? View.VISIBLE : View.GONE);
            if (hasSummaryValue)
                holder.title.setText(adapterHelper.amiController.getPrintableValueWithUnit(amiBase, adapterHelper.tami));
            // Markers and badges are refreshed even when amiBase is null. activeStyle from the
            // helper sets how the badges look.
            adapterHelper.markerHelper.updateForMarkers(markeredItem, holder.markersLayout, amiBase, true);
            adapterHelper.markerHelper.addBadges(holder.flexboxLayout,
                    adapterHelper.markerHelper.getTagMarkerList(markeredItem, amiBase), adapterHelper.activeStyle);

            // Update timing
            holder.switchCompat.setChecked(getModel().isNotificationEnabled());
            // The stored state is applied before this listener is attached, so setting it does not
            // cause a write.
            holder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle opens its own default Realm instance, and try-with-resources closes
                // it. Both controller calls run inside the same executeTransaction call.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmUtils.executeTransaction(realm, thisRealm -> {
                        // The notification flag is set first; updateAmiBaseFromTiming then runs on
                        // the same model within that transaction.
                        adapterHelper.timingController.enableNotification(thisRealm, getModel(), isChecked);
                        adapterHelper.timingController.updateAmiBaseFromTiming(getModel());
                    });
                } catch (AndamanSQLException e) {
                    // A failed write is logged and the switch goes back to its previous position
                    // without triggering another write.
                    adapterHelper.logger.logError("cannot update timing", e, TimingSimpleSwitchItem.this.getClass());
                    // Only AndamanSQLException is caught here; other exceptions propagate. Here
                    // `this` is this anonymous listener, so the same listener is attached again
                    // after the revert.
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(!isChecked);
                    compoundButton.setOnCheckedChangeListener(this);
                }
              }
            });
        }

        @Override
        public boolean equals(Object o) {
            // An item equals only itself; two items wrapping the same timing are not equal.
            return o == this;
        }

        public class TimingSimpleSwitchViewHolder extends DefaultFlexibleViewHolder {

            @BindView(R.id.layout_switch_title)
            protected TextView title;
            @BindView(R.id.layout_switch_value)
            protected SwitchCompat switchCompat;
            @BindView(R.id.layout_switch_markers)
            protected ViewGroup markersLayout;
            @BindView(R.id.layout_switch_badged)
            protected FlexboxLayout flexboxLayout;

            public TimingSimpleSwitchViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
                super(view, adapter, stickyHeader);
            }
        }
    }

    /**
     * Lombok generates the getters and a builder. All fields are final, so every value is fixed
     * when build() runs. The items read the fields directly, because they are nested in the same
     * outer class.
     */
    @Data
    @Builder
    public static final class AdapterHelper {

        private final AmiController amiController;
        private final Logger logger;
        private final MarkerController markerController;
        private final MarkerHelper markerHelper;
        private final TimingController timingController;
        private final TranslationsController translationsController;
        /**
         * Passed unchanged to MarkerHelper.addBadges for every row.
         */
        private final boolean activeStyle;
        /**
         * Passed with each base to AmiController.getPrintableValueWithUnit to produce the title
         * text.
         */
        private final Tami tami;

        /**
         * Maps an ami base uuid to the key used in the adapter's subSubSectionsMap.
         */
        private final Map<String, String> amiUuidToAmiRefTamiIdMap;
        /**
         * Keyed by a timing's amiMultiId; a missing entry gives a row with no base or markers.
         */
        private final Map<String, AmiBase> amiReferencedMap;
    }


}
