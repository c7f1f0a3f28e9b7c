/*
 * Handles clicks on a flexible list. Items that handle their own clicks are passed the view, and
 * add-button-bar items are turned into one of four dialog or creation callbacks on the supplied
 * handler. The adapter passed in is used to resolve a click position to its item. The two
 * controllers decide which callback an add button leads to.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;
import android.view.View;

import com.mirovan.android.common.interfaces.ClickSelfHandler;
import com.mirovan.android.common.layout.AddButtonBarItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class OnAddButtonBarClickListener implements FlexibleAdapter.OnItemClickListener {

    public interface OnAddButtonBarClickListenerTemp {

        void onAddButtonBarClick(Filterable bundle, AbstractTami data, String refId);

        void openMedicalTypeDialog(Bundle bundle, List<? extends AbstractTami> tamiList);

        void openSelectMedicalTypeDialog(Filterable mainObject, String immunoSerie, String subTypeId, String parentTamiId);

        void openDirectSelectionDialog(Filterable mainObject, String nameTami, boolean isVaccine, String parentTamiId, AbstractTami tami);
    }

    private final OnAddButtonBarClickListenerTemp onAddButtonBarClickListenerTemp;
    private final FlexibleAdapter<? extends IFlexible<?>> adapter;
    private final FlexibleListenerHelper flexibleListenerHelper;
    private final MarkerController markerController;
    private final TamiController tamiController;

    public OnAddButtonBarClickListener(MarkerController markerController, TamiController tamiController,
                                       OnAddButtonBarClickListenerTemp onAddButtonBarClickListenerTemp,
                                       FlexibleAdapter<? extends IFlexible<?>> adapter) {

        this.markerController = markerController;
        this.tamiController = tamiController;
        this.onAddButtonBarClickListenerTemp = onAddButtonBarClickListenerTemp;
        this.adapter = adapter;
        this.flexibleListenerHelper = new FlexibleListenerHelper();
    }

    /**
     * Returns true when the click was consumed: always for add buttons, as decided by the item for
     * self-handling items, and false for anything else.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible item = flexibleListenerHelper.getItemForPosition(adapter, position);
        if(item instanceof ClickSelfHandler) {
            return ((ClickSelfHandler) item).onClick(view);
        }
        else if(item instanceof AddButtonBarItem) {
            performClickOnAddButton((AddButtonBarItem)item);
            return true;
        }
        return false;
    }

    /**
     * If the item carries a non-empty list of tamis, the type-choice dialog gets the whole list
     * and nothing else runs. Otherwise a refId is worked out: for a tag whose child is an ami ref,
     * refId is the child's refId; in every other case it is the parent tami id. After that, a
     * direct-selection marker on the filterable wins. If there is none, a tag with a child opens
     * the select dialog, and anything else goes to onAddButtonBarClick with a null refId.
     */
    public void performClickOnAddButton(AddButtonBarItem item)
    {
        List<? extends AbstractTami> tamiList = item.getAllTamis();
        String refId = null;
        if(!NullUtils.isCollectionEmpty(tamiList)) {
            onAddButtonBarClickListenerTemp.openMedicalTypeDialog(item.getBundle(), tamiList);
        }
        else {
            final String parentTamiId = item.getTamiId();
            final AbstractTami mTami = item.getChildTami();
            // The tag check short-circuits, so isAmiRef is consulted only for tag items.
            final boolean isAmiRef = item.isTag() && tamiController.isAmiRef(mTami);
            if(isAmiRef) {
                refId = mTami.getRefId();
            }
            else {
                refId = parentTamiId;
            }
            final Filterable filterable = item.getFilterable();
            if (markerController.hasMarker(NullUtils.safeCast(filterable, MarkeredItem.class), "marker.directSelection")) {
                //The type of the Ami should be directly indicated
                onAddButtonBarClickListenerTemp.openDirectSelectionDialog(item.getFilterable(), null, item.isTag(), refId, mTami);

            } else if (item.isTag() && mTami != null) {
                //We open a dialog asking for the object
                onAddButtonBarClickListenerTemp.openSelectMedicalTypeDialog(item.getFilterable(), null, refId, parentTamiId);
            } else {
                //We let the listener create a new object
                onAddButtonBarClickListenerTemp.onAddButtonBarClick(item.getFilterable(), mTami, null);
            }
        }
    }
}
