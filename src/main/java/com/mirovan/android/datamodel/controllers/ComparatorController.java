package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;
import com.mirovan.utils.NullUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Chooses the comparator a section's records are sorted with. The user's choice is kept in the
 * preferences under the section id; without one, the section's default sort field applies.
 */
@Singleton
public class ComparatorController {

    private final PreferenceController preferenceController;

    @Inject
    public ComparatorController(PreferenceController preferenceController) {
        this.preferenceController = preferenceController;
    }

    /**
     * The comparator stored for this id, else the one of the sort field marked default.
     */
    public AmiBaseMultiPrefComparator buildComparatorForId(String id, List<? extends SortField> sortFields) {
        SortField defaultSortField = null;
        for (SortField sortField : NullUtils.safeLoop(sortFields)) {
            if (sortField != null && sortField.isDefault()) {
                defaultSortField = sortField;
                break;
            }
        }
        return AmiBaseMultiPrefComparator.getFromPrefs(preferenceController, id, defaultSortField);
    }

    /**
     * Sorts the section on the chosen field, in the direction opposite to the current comparator
     * (ascending when there is none), and stores that choice. The current comparator is read from
     * the preferences when none is given.
     */
    public AmiBaseMultiPrefComparator buildNextComparatorForSection(Section section, AmiBaseMultiPrefComparator currentComparator,
                                                                    SortField sortField) {
        final AmiBaseMultiPrefComparator current = currentComparator != null ? currentComparator
                : buildComparatorForId(section.getId(), section.getSortFields());
        final boolean descending = current != null && current.isAscending();

        final AmiBaseMultiPrefComparator next = AmiBaseMultiPrefComparator.build(sortField, section.getId(), descending);
        if (next == null) {
            return current;
        }
        next.saveToPrefs(preferenceController);
        return next;
    }

    public void deleteComparatorForId(String id) {
        AmiBaseMultiPrefComparator.removeFromPref(preferenceController, id);
    }
}
