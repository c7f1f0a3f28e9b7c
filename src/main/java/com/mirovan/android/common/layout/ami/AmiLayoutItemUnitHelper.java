/*
 * Links each AmiLayoutItem in a list to the item that holds its unit, so that a change to the unit
 * item refreshes the dependent row. observe walks the list and asks AmiDictController for each
 * item's unit tami id. It finds the matching item with findUnitItem and attaches an
 * AmiLayoutItemUnitObserver bound to the shared adapter.
 */
package com.mirovan.android.common.layout.ami;

import androidx.lifecycle.LifecycleOwner;

import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class AmiLayoutItemUnitHelper {

    @Getter
    private final AmiDictController amiDictController;
    @Getter
    private final FlexibleAdapter<?> adapter;

    /**
     * Pass the same list the adapter shows, because the unit item is searched only within it. A
     * null list does nothing, and an item gets no observer when its unit id is null or matches no
     * item in the list.
     */
    public void observe(LifecycleOwner lifecycleOwner, List<?> list) {
        if (list == null) {
            return;
        }

        for (final Object object : list) {
            if (!(object instanceof AmiLayoutItem)) {
                continue;
            }

            final AmiLayoutItem item = (AmiLayoutItem) object;
            AbstractTami tami = item.getTami();
            String referenceId = amiDictController.getTamiIdUnit(tami);
            if (referenceId != null) {
                AmiLayoutItem unitItem = findUnitItem(list, referenceId);
                if (unitItem != null) {
                    final AmiLayoutItemUnitObserver observer = new AmiLayoutItemUnitObserver(adapter, item);
                    unitItem.subscribeToChange(lifecycleOwner, observer);
                    // Pushes the current unit item once right away, so the dependent item has its
                    // unit before any change is emitted.
                    observer.onChanged(new AmiLayoutItemChange(unitItem, false));
                }
            }
        }
    }

    /**
     * Linear scan that returns the first AmiLayoutItem whose tami id equals tamiId, or null;
     * entries of other types are skipped.
     */
    private AmiLayoutItem findUnitItem(List<?> list, String tamiId) {
        for (Object object : NullUtils.safeLoop(list)) {
            if (object instanceof AmiLayoutItem) {
                AmiLayoutItem item = (AmiLayoutItem) object;
                if (tamiId.equals(item.getTami().getId())) {
                    return item;
                }
            }
        }

        return null;
    }

}
