/*
 * Re-evaluates a display-if formula whenever a watched AmiLayoutItem changes and shows or hides
 * that item. onChanged hands the item's container uuid, the formula, baseTami and amiBase to
 * FormulaInterpretor, which reports through VisibilityCallback. The callback writes visibility
 * into the item's state and notifies the adapter for the item's position. When the global
 * display-all filter is on, the item is shown whatever the formula says. The change event itself
 * only triggers the check; its flag and contents are not read.
 */
package com.mirovan.android.common.layout.ami;

import androidx.lifecycle.Observer;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class AmiLayoutItemDisplayIfObserver implements Observer<AmiLayoutItemChange> {
    private final FormulaInterpretor formulaInterpretor;
    private final String markerFormula;
    private final FlexibleAdapter<?> adapter;
    /**
     * The item whose visibility is driven here, which is not necessarily the one whose change
     * fired the event.
     */
    private AmiLayoutItem item;
    private AbstractTami baseTami;
    private AmiBase amiBase;

    public AmiLayoutItemDisplayIfObserver(FormulaInterpretor formulaInterpretor,
                                          String markerFormula,
                                          FlexibleAdapter<?> adapter,
                                          AmiLayoutItem item,
                                          AbstractTami baseTami,
                                          AmiBase amiBase) {
        this.formulaInterpretor = formulaInterpretor;
        this.markerFormula = markerFormula;
        this.adapter = adapter;
        this.item = item;
        this.baseTami = baseTami;
        this.amiBase = amiBase;
    }

    @Override
    public void onChanged(AmiLayoutItemChange change) {
        if (change == null) {
            return;
        }
        // With no state there is nowhere to record visibility, so the formula is not run.
        if (this.item.getState() == null) {
            return;
        }
        formulaInterpretor.decryptAndExecuteFormulaForBool(this.item.getAmiContainerUuid(),
                this.markerFormula,
                new VisibilityCallback(this.adapter, this.item)
                , this.baseTami,
                this.amiBase
        );
    }

    private static class VisibilityCallback implements FormulaInterpretor.JsCallback<Boolean> {
        private final FlexibleAdapter<?> adapter;
        private final AmiLayoutItem amiLayoutItem;

        public VisibilityCallback(FlexibleAdapter<?> adapter, AmiLayoutItem amiLayoutItem) {
            this.adapter = adapter;
            this.amiLayoutItem = amiLayoutItem;
        }

        @Override
        public void onResult(Boolean exitedCode) {
            // Display-all overrides the formula; otherwise only an explicit true shows the item,
            // so both false and null hide it.
            boolean visible = FilterController.FilterResult.isDisplayAll() || NullUtils.isTrue(exitedCode);
            this.amiLayoutItem.getState().setVisible(visible);
            // Notified without a payload, so the item takes the full reset-and-apply path in
            // bindViewHolder; a negative position means it is not shown and nothing is notified.
            int indexItem = this.adapter.getGlobalPositionOf(this.amiLayoutItem);
            if (indexItem >= 0) {
                this.adapter.notifyItemChanged(indexItem);
            }
        }

        @Override
        public void onError(String error) {
            // On a formula error, visibility falls back to the display-all flag alone, and the
            // adapter is not notified.
            this.amiLayoutItem.getState().setVisible(FilterController.FilterResult.isDisplayAll());
        }

        @Override
        public void onError(List<? extends AmiBaseComputationException> exception) {
            this.amiLayoutItem.getState().setVisible(FilterController.FilterResult.isDisplayAll());
        }
    }
}
