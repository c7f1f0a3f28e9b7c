package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;

import java.util.List;

/**
 * Contract defined for a property based comparator.<br />
 * In some cases, it is given 2 or more properties to make a comparison against. These properties are either for a AND or for a OR way of comparison.
 */
public interface PropertyComparator {
    // Label used when no label has been found.
    String EMPTY_LABEL = "-";

    /**
     * Indicator to know if the tami string id should be displayed or not
     *
     * @return <code>true</code> if the tami id should be displayed with label, <code>false</code> otherwise.
     */
    boolean displayTami();

    /**
     * Retrieve the combined label from the property comparator which needs to be displayed.
     * In some cases, in order to find the label, we need to concatenate the result from several properties.
     *
     * @param tami       the tami which is linked to the {@link AmiBase} object
     * @param amiBase the entity to retrieve the object from
     * @return the labels to display
     */
    List<String> getLabel(Tami tami, AmiBase amiBase);

    /**
     * Compare the attached entities with the used properties.<br />
     * This method will fetch all the needed values and build up a hierarchical comparison against all of them.
     *
     * @param tamiWithEntity1  the tami related to the first entity
     * @param entity1          the entity to be compared to
     * @param tamiWithEntity2  the tami related to the second entity
     * @param entity2          the entity to compare with
     * @param descendingComparisonOrder <code>true</code> if the comparison result has to be promoted in a descending way
     *                                  <code>false</code> otherwise.
     * @return The result of the comparison based on other parameters.
     */
    int compare(Tami tamiWithEntity1, AmiBase entity1, Tami tamiWithEntity2, AmiBase entity2, boolean descendingComparisonOrder);
}
