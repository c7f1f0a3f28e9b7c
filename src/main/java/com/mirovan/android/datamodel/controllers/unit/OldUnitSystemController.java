/*
 * Resolves unit choices for a dictionary entry under the older unit-system scheme. It looks the
 * entry up as a Tami, takes the unit Tami attached to it, and reads that unit Tami's selection
 * list. getDefaultUnitForTamiId picks the default item that fits a UnitSystem, and getItemsForTami
 * turns each ordered item into a MultiSelectItem whose label comes from UcumController. All
 * collaborators except the logger and MarkerController are Lazy, so each is resolved on its first
 * get() rather than at construction. Each lookup step returns null when a piece is missing, and
 * only a missing selection list in getItemsForTami is logged.
 */
package com.mirovan.android.datamodel.controllers.unit;

import com.mirovan.android.common.Logger;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressWarnings({"javadoc"})
class OldUnitSystemController {

    private final Lazy<AmiDictController> amiDictController;
    private final Logger logger;
    private final MarkerController markerController;
    private final Lazy<SelectionListItemController> selectionListItemController;
    private final Lazy<TamiController> tamiController;
    private final Lazy<UcumController> ucumController;

    @Inject
    public OldUnitSystemController(Lazy<AmiDictController> amiDictController,
                                   Logger logger,
                                   MarkerController markerController,
                                   Lazy<SelectionListItemController> selectionListItemController,
                                   Lazy<TamiController> tamiController,
                                   Lazy<UcumController> ucumController) {
        this.amiDictController = amiDictController;
        this.logger = logger;
        this.markerController = markerController;
        this.selectionListItemController = selectionListItemController;
        this.tamiController = tamiController;
        this.ucumController = ucumController;
    }

    // Null from the lookup-and-cast step stops here with null; otherwise TamiController supplies
    // the unit Tami, which may itself be null and is passed on unchecked.
    private Tami getUnitTamiFromParentId(String parentId) {
        Tami tami = NullUtils.safeCast(amiDictController.get().abstractTamiById(parentId), Tami.class);
        if (tami == null) {
            return null;
        }

        return tamiController.get().getAbstractTamiUnitIfAny(tami);
    }

    // The id given is the parent entry's id, not the unit Tami's; the result is a selection list
    // item id, or null at any missing step.
    String getDefaultUnitForTamiId(UnitSystem unitSystem, String id) {
        Tami unitTami = getUnitTamiFromParentId(id);
        if (unitTami == null) {
            return null;
        }

        String systemKey = unitSystem.getOldSystemKey();
        SelectionList selectionList = amiDictController.get().selectionListById(unitTami.getSelectionListId());
        if (selectionList == null) {
            return null;
        }

        // Items are visited in the map's value order and the first match wins. An item with an
        // empty system fits every unit system. Example: with system key K and items A (default,
        // system J) then B (default, empty system), A is skipped and B's id is returned.
        for (SelectionListItem item : NullUtils.safeLoop(selectionList.getSelectionListItems().values())) {
            if (item.isDefaultValue() && (NullUtils.isStringEmpty(item.getSystem()) || systemKey.equals(item.getSystem()))) {
                return item.getId();
            }
        }

        // Reached when no item is both default and fits the system, including an empty list.
        return null;
    }

    List<MultiSelectItem> getItemsForTami(String tamiId) {
        Tami tami = getUnitTamiFromParentId(tamiId);
        if (tami == null) {
            return null;
        }

        SelectionList unitSelectionList = amiDictController.get().selectionListById(tami.getSelectionListId());
        if (unitSelectionList == null) {
            // A unit Tami that names a selection list which cannot be found is logged as
            // inconsistent data before returning null.
            logger.logError(new InconsistentDataException("No selection list found for id " + tami.getSelectionListId() + " "+ tami + " and parent " + tami.getParent()), getClass());
            return null;
        }

        // The items keep the order SelectionListItemController gives and are copied into a list
        // this method owns.
        List<SelectionListItem> items = new ArrayList<>(selectionListItemController.get().getOrderedItems(unitSelectionList));

        List<MultiSelectItem> unitItems = new ArrayList<>();
        for (SelectionListItem item : items) {
            String id = item.getId();
            Marker customItem = markerController.markerById(item, "marker.customItem");
            // The label is the short pretty unit. The subItem marker is passed as found, possibly
            // null. The custom value is null without a customItem marker; otherwise the marker's
            // value goes to NullUtils.safeString with the item id as the fallback. The item is
            // selectable unless it has the unselectable marker.
            unitItems.add(new MultiSelectItem(id, getPrettyUnit(id),
                    markerController.markerById(item, "marker.subItem"),
                    customItem == null ? null : NullUtils.safeString(customItem.getValue(), id),
                    !markerController.hasMarker(item, "marker.unselectable")));
        }

        return unitItems;
    }

    // Always asks UcumController for the short form.
    String getPrettyUnit(String unit) {
        return ucumController.get().getPrettyUnit(unit, true);
    }

}
