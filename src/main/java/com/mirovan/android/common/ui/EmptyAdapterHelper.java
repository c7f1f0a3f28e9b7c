/*
 * Sets up the empty-state display of a recycler that has headers. The constructor injects the
 * logger and translations from the app component. After that, update sets the same translated text
 * on the empty-list holder and the empty-filter holder, then attaches both empty views to the
 * recycler's current adapter. It must be called after the adapter is set.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import javax.inject.Inject;

/**
 * Helper class to manage the empty adapters
 */
public class EmptyAdapterHelper {

    @Inject
    protected Logger logger;

    @Inject
    protected TranslationsController translationsController;

    /**
     * The recycler whose adapter, empty views and holders update works on, fixed for the helper's
     * lifetime.
     */
    private final EnhancedRecyclerViewHeaders recycler;

    /**
     * Injection happens inside the constructor, so the logger and translations are usable as soon
     * as the object exists.
     */
    public EmptyAdapterHelper(EnhancedRecyclerViewHeaders recycler) {
        this.recycler = recycler;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Sets the translated empty texts and attaches the empty views to the recycler's adapter.
     *
     * @param transCode translation code of the empty text
     */
    public void update(String transCode) {

        // When the cast yields null, the error is logged and nothing changes: no text is set and
        // no helper is attached.
        @SuppressWarnings("rawtypes") FlexibleAdapter adapter = NullUtils.safeCast(recycler.getAdapter(), FlexibleAdapter.class);
        if (adapter == null) {
            logger.logError(new IllegalFlowException("Recycler has no adpater yet !"), this.getClass());
            return;
        }

        //Set the messages
        recycler.getEmptyListViewHolder().setText(
                translationsController.getTranslation(transCode)
        );
        // Both holders get the same translated text, so an empty list and an empty filter result
        // read the same.
        recycler.getEmptyFilterViewHolder().setText(
                translationsController.getTranslation(transCode)
        );

        // Hands both empty views to the adapter's helper, which shows them when the list, or the
        // filtered result, is empty.
        EmptyViewHelper.create(adapter, recycler.getEmptyView(), recycler.getEmptyFilterView());
    }
}
