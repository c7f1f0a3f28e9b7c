/*
 * Shows or hides AmiLayoutItem rows according to a "marker.displayIf" formula and keeps that
 * result current. attachDisplayIfListener finds each item's marker, and evaluateVisiblity runs the
 * formula through FormulaInterpretor with a VisibilityCallback that writes the item's visible
 * flag. The tami the formula reads are mapped back to items in the same list. Each of those items
 * gets an AmiLayoutItemDisplayIfObserver built with the same formula, tami and base, so it can
 * evaluate the formula again. The FilterController display-all switch overrides the result and
 * keeps items visible.
 */
package com.mirovan.android.common.layout.ami;

import androidx.lifecycle.LifecycleOwner;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.AllArgsConstructor;

@Singleton
public class AmiLayoutItemVisibilityHelper {

    private final FormulaInterpretor formulaInterpretor;
    private final MarkerController markerController;

    @Inject
    public AmiLayoutItemVisibilityHelper(FormulaInterpretor formulaInterpretor,
                                         MarkerController markerController) {
        this.formulaInterpretor = formulaInterpretor;
        this.markerController = markerController;
    }

    /**
     * items must also contain the items the formulas refer to, because dependencies are looked up
     * only there. Entries that are not AmiLayoutItem, and items without a displayIf marker, are
     * skipped.
     */
    public void attachDisplayIfListener(LifecycleOwner lifecycleOwner, String formulaContext,
                                        AbstractTami tami, AmiBase base, FlexibleRecyclerAdapter<?> adapter,
                                        Iterable<? extends DefaultFlexibleItem<?>> items) {
        for (DefaultFlexibleItem<?> item : items) {
            if (!(item instanceof AmiLayoutItem)) {
                continue;
            }
            AmiLayoutItem amiLayoutItem = (AmiLayoutItem) item;
            // The marker holder comes from the item's extras under the "FILTERABLE_EXTRA" key.
            MarkeredItem markeredItem = NullUtils.safeCast(
                    amiLayoutItem.getExtra().get("FILTERABLE_EXTRA"), MarkeredItem.class);
            Marker marker = markerController.markerById(markeredItem, "marker.displayIf");
            if (marker == null) {
                continue;
            }
            evaluateVisiblity(lifecycleOwner, formulaContext, tami, base, adapter,
                    items, amiLayoutItem, marker.getValue());
        }
    }

    private void evaluateVisiblity(LifecycleOwner lifecycleOwner, String formulaContext,
                                   AbstractTami tami, AmiBase base,
                                   FlexibleRecyclerAdapter<?> adapter,
                                   Iterable<? extends DefaultFlexibleItem<?>> items,
                                   AmiLayoutItem amiLayoutItem, String value) {
        // A marker without a value leaves visibility untouched and adds no observers.
        if (value == null) {
            return;
        }

        // Evaluates the formula once now, reporting through the callback, and returns the tami the
        // formula depends on.
        Collection<? extends AbstractTami> tamiToObserve = formulaInterpretor.decryptAndExecuteFormulaForBool(
                formulaContext, value, new VisibilityCallback(amiLayoutItem), tami, base);

        // One observer is shared by all dependencies of this item; a dependency with no matching
        // item in the list is not observed.
        AmiLayoutItemDisplayIfObserver displayIfObserver = new AmiLayoutItemDisplayIfObserver(
                formulaInterpretor, value, adapter, amiLayoutItem, tami, base);
        for (AbstractTami tamiToO : tamiToObserve) {
            AmiLayoutItem observedItem = getItemByTamiId(tamiToO.getId(), items);
            if (observedItem != null) {
                observedItem.subscribeToChange(lifecycleOwner, displayIfObserver);
            }
        }
    }

    /**
     * Returns the first AmiLayoutItem whose tami id equals tamiId, or null.
     */
    private AmiLayoutItem getItemByTamiId(String tamiId, Iterable<? extends DefaultFlexibleItem<?>> items) {
        for (DefaultFlexibleItem<?> item : items) {
            AmiLayoutItem amiLayoutItem = NullUtils.safeCast(item, AmiLayoutItem.class);
            if (amiLayoutItem != null && amiLayoutItem.getTami().getId().equals(tamiId)) {
                return amiLayoutItem;
            }
        }

        return null;
    }

    @AllArgsConstructor
    private static class VisibilityCallback implements FormulaInterpretor.JsCallback<Boolean> {

        private final AmiLayoutItem amiLayoutItem;

        @Override
        public void onResult(Boolean result) {
            // The item is shown when display-all is on or the result counts as true. For example,
            // a false result with display-all off hides the item, while with display-all on every
            // item stays visible.
            amiLayoutItem.getState().setVisible(FilterController.FilterResult.isDisplayAll() || NullUtils.isTrue(result));
        }

        @Override
        public void onError(String error) {
            // When evaluation fails, the item is shown only if display-all is on.
            amiLayoutItem.getState().setVisible(FilterController.FilterResult.isDisplayAll());
        }

        @Override
        public void onError(List<? extends AmiBaseComputationException> computationExceptions) {
            amiLayoutItem.getState().setVisible(FilterController.FilterResult.isDisplayAll());
        }
    }

}
