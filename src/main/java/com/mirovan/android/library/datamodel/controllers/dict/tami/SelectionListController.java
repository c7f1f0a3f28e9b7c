/*
 * Answers questions about a selection list's ordering and markers and builds selection lists from
 * parsed DTOs. The items of a list are built by SelectionListItemController, and the markers of
 * both lists and items by MarkerController.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.SelectionListImpl;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.server.api.enumeration.SelectionListOrdering;
import com.mirovan.utils.exception.IllegalFlowException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A controller that holds methods that handle Andaman {@link SelectionList}.
 */
@Singleton
public class SelectionListController {

    private final Logger logger;
    private final MarkerController markerController;
    private final SelectionListItemController selectionListItemController;

    @Inject
    public SelectionListController(final Logger logger, final MarkerController markerController,
            final SelectionListItemController selectionListItemController) {
        this.logger = logger;
        this.markerController = markerController;
        this.selectionListItemController = selectionListItemController;
    }

    /**
     * True when the list carries the marker key "marker.customizable"; how a null list is handled
     * is up to MarkerController.
     */
    public boolean isCustomizable(final SelectionList selectionList) {
        return markerController.hasMarker(selectionList, "marker.customizable");
    }

    /**
     * A null list or any ordering other than ALPHABETICAL gives false.
     */
    public boolean isAlphabetical(final SelectionList selectionList) {
        return selectionList != null && SelectionListOrdering.ALPHABETICAL.equals(selectionList.getOrdering());
    }

    /**
     * Defined only as the negation of isAlphabetical, so a null list or an unknown ordering also
     * counts as index ordering.
     */
    public boolean isIndex(final SelectionList selectionList) {
        return !isAlphabetical(selectionList);
    }

    /* default */SelectionListImpl createSelectionList(final SelectionListDTO dto, final DictFamily family) {

        // An ordering that getEnum cannot map is only logged, not rejected: the raw string is
        // still stored through orderingRaw and the list is still built.
        String dtoOrdering = dto.getOrdering();
        if (SelectionListOrdering.ALPHABETICAL.getEnum(dtoOrdering) == null) {
            logger.logError(new IllegalFlowException("Unrecognized ordering: " + dto.getOrdering()), getClass());
        }

        // Markers and items are built from the same DTO, and the items come back as a map keyed by
        // item id.
        return SelectionListImpl.builder() //
                .id(dto.getId()) //
                .orderingRaw(dtoOrdering) //
                .family(family) //
                .markers(markerController.createMarkers(dto.getMarkers())) //
                .selectionListItems(selectionListItemController.createSelectionListItems(dto)) //
                .build();
    }
}
