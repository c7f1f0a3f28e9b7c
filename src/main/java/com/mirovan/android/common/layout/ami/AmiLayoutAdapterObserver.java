/*
 * Keeps a FlexibleAdapter in step with the AmiLayoutItem entries it shows. observe subscribes this
 * one observer to the change stream of each item in a list. onChanged then either removes a
 * changed item from the adapter or notifies it with a SOFT_REFRESH or HARD_REFRESH payload, which
 * AmiLayoutItem.bindViewHolder reads back to choose a light or a full rebind. While the item is
 * kept, a fresh navigation listener from the weakly held factory is also pushed into the item's
 * state.
 */
package com.mirovan.android.common.layout.ami;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class AmiLayoutAdapterObserver implements Observer<AmiLayoutItemChange> {
    private final FlexibleAdapter<?> adapter;
    /**
     * Held weakly so this observer does not keep the factory reachable; once it is collected,
     * navigation listeners are simply no longer refreshed.
     */
    private WeakReference<AmiLayoutItemFactory.NavigationListenerFactoryFactory> navigationFactory;

    public AmiLayoutAdapterObserver(FlexibleAdapter<?> adapter,
                                    AmiLayoutItemFactory.NavigationListenerFactoryFactory navigationFactory) {
        this.adapter = adapter;
        this.navigationFactory = new WeakReference<>(navigationFactory);
    }

    /**
     * Entries that are not AmiLayoutItem are skipped. Each item's LiveData already holds an
     * initial change, so a subscribed item delivers one onChanged as soon as the owner becomes
     * active.
     */
    public void observe(LifecycleOwner lifecycleOwner, List<?> items) {
        for (Object item : NullUtils.safeLoop(items)) {
            if (item instanceof AmiLayoutItem) {
                ((AmiLayoutItem) item).subscribeToChange(lifecycleOwner, this);
            }
        }
    }

    @Override
    public void onChanged(AmiLayoutItemChange change) {
        if (change == null) {
            return;
        }
        boolean remove = false;
        AmiLayoutItem amiLayoutItem = change.getAmiLayoutItem();
        // Full rebind is the default, and it is what a null state gets; a null state also means
        // the item is never removed here.
        Object refreshMode = AmiLayoutItem.HARD_REFRESH;
        AmiLayoutState state = amiLayoutItem.getState();
        if (state != null) {
            // Removal needs both conditions: the state asks to drop empty items and the item
            // currently has no ami.
            remove = state.deleteIfNoAmi() && amiLayoutItem.getAmi() == null;
            if (!remove) {
                AmiLayoutItemFactory.NavigationListenerFactoryFactory navigationListenerFactoryFactory = navigationFactory.get();
                if (navigationListenerFactoryFactory != null) {
                    AmiLayoutItemFactory.NavigationListenerFactory navigationListenerFactory = navigationListenerFactoryFactory.getNavigationListenerFactory();
                    if (navigationListenerFactory != null) {
                        state.setNavigationListener(navigationListenerFactory.generateNavigationListener(amiLayoutItem.getTami()));
                    }
                }
                // Soft only when neither the event nor the state demands a full refresh:
                // forceRefresh false and shouldRefreshView false give SOFT_REFRESH, and either one
                // true keeps HARD_REFRESH.
                if (!change.isForceRefresh() && !state.shouldRefreshView()) {
                    refreshMode = AmiLayoutItem.SOFT_REFRESH;
                }
            }
        }
        // A negative position is treated as the item not being in the adapter, for example after
        // an earlier removal, and the change is dropped.
        int indexItem = adapter.getGlobalPositionOf(amiLayoutItem);
        if (indexItem >= 0) {
            if (remove) {
                adapter.removeItem(indexItem);
            } else {
                // The payload reaches bindViewHolder, which picks between softApplyTo and a reset
                // followed by applyTo.
                adapter.notifyItemChanged(indexItem, refreshMode);
            }
        }
    }
}
