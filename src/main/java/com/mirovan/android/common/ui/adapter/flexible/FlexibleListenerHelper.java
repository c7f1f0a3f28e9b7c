/*
 * Gives adapter listeners lookups that turn a position or an adapter into an item, its model, or a
 * context, cast to a requested type. getModelForPosition goes through the class-typed
 * getItemForPosition, which wraps the plain one that reads the adapter. Null adapters and stale
 * positions give null instead of an exception. One shared instance holds the injected logger used
 * to report index errors.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlexibleListenerHelper {

    @Inject
    protected Logger logger;

    /**
     * The constructor injects the logger through the app component itself, so an instance created
     * with new still gets one. The factory then sets it again.
     */
    @Inject
    public FlexibleListenerHelper() {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public <T extends IFlexible<?>, R> R getModelForPosition(FlexibleAdapter<T> adapter,
                                                             int position, Class<R> clazz) {
        // The item is first read as an IHolder, and its model is cast only when that lookup is not
        // null.
        IHolder iHolder = getItemForPosition(adapter, position, IHolder.class);
        return iHolder == null ? null : NullUtils.safeCast(iHolder.getModel(), clazz);
    }

    public <T extends IFlexible<?>, R> R getItemForPosition(FlexibleAdapter<T> adapter,
                                                            int position, Class<R> clazz) {
        return NullUtils.safeCast(getItemForPosition(adapter, position), clazz);
    }

    public <T extends IFlexible<?>> T getItemForPosition(FlexibleAdapter<T> adapter,
                                                                  int position) {
        if (adapter == null) {
            return null;
        }
        // The position can refer to a list that has since shrunk. The index error is logged at
        // debug level, and the method returns null.
        try {
            return adapter.getItem(position);
        } catch (IndexOutOfBoundsException e) {
            logger.logDebug("Concurrency exception: ".concat(e.getMessage()), getClass());
        }
        return null;
    }

    public <R extends Context> R getContext(SelectableAdapter adapter, Class<R> clazz) {
        // Returns null when the adapter is null or not attached to a RecyclerView.
        RecyclerView recyclerView = adapter == null ? null : adapter.getRecyclerView();
        return recyclerView == null ? null : NullUtils.safeCast(recyclerView.getContext(), clazz);
    }
}
