/*
 * Builds selection list items from parsed DTOs and returns a list's items in display order.
 * createSelectionListItems turns each DTO item into a SelectionListItemImpl keyed by id, and
 * getOrderedItems later sorts those values with a comparator picked by the list's ordering. The
 * two comparators are built once and shared by every sort.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.datamodel.entities.comparator.TranslatedIdComparator;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.SelectionListItemImpl;
import com.mirovan.android.library.datamodel.controllers.dict.IndexedItemComparator;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.parsers.ami.dto.SelectionListItemDTO;
import com.mirovan.server.api.enumeration.SelectionListOrdering;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SelectionListItemController {

    /**
     * Stateless comparator instances reused across calls; the meaning of the false argument is
     * defined inside TranslatedIdComparator.
     */
    private final IndexedItemComparator indexedItemComparator = new IndexedItemComparator();
    private final TranslatedIdComparator translatedIdComparator = new TranslatedIdComparator(false);
    private final MarkerController markerController;

    @Inject
    public SelectionListItemController(final MarkerController markerController) {
        this.markerController = markerController;
    }

    /**
     * A null list yields an empty list; otherwise the map values are copied into a new list, so
     * sorting does not touch the list's own map.
     */
    public List<? extends SelectionListItem> getOrderedItems(final SelectionList selectionList) {
        if (selectionList == null) {
            return Collections.emptyList();
        }

        Map<String, ? extends SelectionListItem> listItems = selectionList.getSelectionListItems();
        List<SelectionListItem> orderedItems = new ArrayList<>(listItems.values());
        // The alphabetical flag is fixed when the comparator is built: ALPHABETICAL lists sort by
        // translated id, and every other ordering, including null, sorts with the indexed
        // comparator.
        Collections.sort(orderedItems, new SelectionListItemComparator(indexedItemComparator, translatedIdComparator, SelectionListOrdering.ALPHABETICAL.equals(selectionList.getOrdering())));
        return NullUtils.unmodifiableList(orderedItems);
    }

    /* default */Map<String, SelectionListItemImpl> createSelectionListItems(final SelectionListDTO selectionListDTO) {

        // A null or empty item set returns the shared empty map and skips building anything.
        Set<SelectionListItemDTO> itemDTOs = selectionListDTO.getItems();
        if (NullUtils.isCollectionEmpty(itemDTOs)) {
            return Collections.emptyMap();
        }

        // Items are keyed by id, so two DTOs with the same id leave only the one visited last, and
        // which one that is depends on the Set's iteration order.
        Map<String, SelectionListItemImpl> items = new HashMap<>();
        for (SelectionListItemDTO itemDTO : itemDTOs) {
            SelectionListItemImpl selectionListItem = createSelectionListItem(itemDTO);
            items.put(selectionListItem.getId(), selectionListItem);
        }

        return NullUtils.unmodifiableMap(items);
    }

    /**
     * The index is parsed with Integer.parseInt, so a null or non-numeric index such as "a1"
     * throws NumberFormatException and aborts the whole list; "3" becomes 3.
     */
    private SelectionListItemImpl createSelectionListItem(final SelectionListItemDTO dto) {

        return SelectionListItemImpl.builder() //
                .defaultValue(dto.isDefaultValue()) //
                .id(dto.getId()) //
                .index(Integer.parseInt(dto.getIndex())) //
                .more(dto.isMore()) //
                .ratio(dto.getRatio()) //
                .shift(dto.getShift()) //
                .system(dto.getSystem()) //
                .markers(markerController.createMarkers(dto.getMarkers())) //
                .build();
    }

    /**
     * Orders items for getOrderedItems by translated id or by the indexed comparator, chosen once
     * through the alphabetical flag.
     */
    private static class SelectionListItemComparator implements Comparator<SelectionListItem> {

        private final IndexedItemComparator indexedItemComparator;
        private final TranslatedIdComparator translatedIdComparator;
        private final boolean alphabetical;

        public SelectionListItemComparator(final IndexedItemComparator indexedItemComparator,
                final TranslatedIdComparator translatedIdComparator, final boolean alphabetical) {
            this.indexedItemComparator = indexedItemComparator;
            this.translatedIdComparator = translatedIdComparator;
            this.alphabetical = alphabetical;
        }

        @Override
        public int compare(final SelectionListItem object1, final SelectionListItem object2) {

            // A non-null result means the order was settled by nulls alone; only when both items
            // are present does it fall through to the real comparison.
            Integer nullSafe = ComparatorUtils.compareAgainstNull(object1, object2, false);
            if (nullSafe != null) {
                return nullSafe;
            }

            // In alphabetical mode the index is ignored entirely, and translated ids alone decide
            // the order.
            if (alphabetical) {
                return translatedIdComparator.compare(object1, object2);
            }

            return indexedItemComparator.compare(object1, object2);
        }
    }
}
