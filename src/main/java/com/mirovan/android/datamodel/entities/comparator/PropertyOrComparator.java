/*
 * Orders and labels objects by trying a list of property type ids in turn and using the first one
 * that yields something usable. getLabel and compare both walk typeIds in list order, so earlier
 * ids take precedence over later ones. Both rely on the two injected collaborators:
 * propertyFetcher reads labels and property values, and translationsController turns translatable
 * labels into display text. Those fields are filled inside the constructor, so every method
 * depends on that injection having run.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher.PropertyValue;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher.TranslatableLabel;
import com.mirovan.android.datamodel.entities.comparator.PropertyFetcher.TypeId;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.mirovan.utils.ComparatorUtils.compareAgainstNull;
import static com.mirovan.utils.ComparatorUtils.compareInt;
import static com.mirovan.utils.ComparatorUtils.normResult;
import static com.mirovan.utils.StringUtils.compareDeAccentIgnoreCase;

public class PropertyOrComparator implements PropertyComparator {

    @Inject
    protected PropertyFetcher propertyFetcher;

    @Inject
    protected TranslationsController translationsController;

    /**
     * Priority-ordered ids that are consulted one after another; a null list is walked through
     * NullUtils.safeLoop rather than being dereferenced directly.
     */
    private final List<TypeId> typeIds;

    PropertyOrComparator(List<TypeId> typeIds) {
        this.typeIds = typeIds;
        AppComponentList appComponentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        appComponentList.inject(this);
    }

    @Override
    public boolean displayTami() {
        // Delegates the whole decision to propertyFetcher and passes it the complete id list.
        return propertyFetcher.containsTamiLabel(typeIds);
    }

    /**
     * Returns the label from the first id whose label list is non-empty and does not start with
     * "-". If no id qualifies, a one-element list ["-"] is returned, so the result is never empty.
     */
    @Override
    public List<String> getLabel(Tami tami, AmiBase object) {
        for (TypeId typeId : NullUtils.safeLoop(this.typeIds)) {
            if (typeId == null) {
                continue;
            }
            List<TranslatableLabel> translatableLabels = propertyFetcher.fetchLabel(tami, object, typeId);
            List<String> label = new ArrayList<>();
            for (TranslatableLabel translatableLabel : translatableLabels) {
                if (translatableLabel == null) {
                    continue;
                }
                // Translatable entries are passed through translationsController, and the rest are
                // kept as fetched. Null entries are dropped, so a list holding only nulls counts
                // as empty.
                if (translatableLabel.isTranslatable()) {
                    label.add(translationsController.getTranslation(translatableLabel.getLabel()));
                    continue;
                }
                label.add(translatableLabel.getLabel());
            }
            // Checking only the first element means a list such as ["-", "x"] is rejected and the
            // next id is tried.
            if (!label.isEmpty() && !"-".equals(label.get(0))) {
                return label;
            }
        }
        List<String> defaultLabel = new ArrayList<>();
        defaultLabel.add("-");
        return defaultLabel;
    }

    @Override
    public int compare(Tami tami1, AmiBase object1, Tami tami2, AmiBase object2, boolean reverse) {
        Integer result = compareAgainstNull(object1, object2, reverse);
        if (result != null) {
            return result;
        }
        List<String> label1 = getLabel(tami1, object1);
        List<String> label2 = getLabel(tami2, object2);
        if (label1.size() == 0 || label2.size() == 0) {
            return compareInt(label1.size(), label2.size(), reverse);
        }
        result = compareAgainstNull(label1, label2, reverse);
        if (result != null && result != 0) {
            return result;
        }

        // For each side, the first non-null PropertyValue is remembered as a fallback even if its
        // value is null. Lookup keeps going until one with a non-null value turns up. For example,
        // with typeIds [A, B], where object1 has a null value under A and "x" under B, property1
        // ends up as B's entry and the fallback stays A's.
        PropertyValue property1 = null;
        PropertyValue fallbackPropertyValue1 = null;
        PropertyValue property2 = null;
        PropertyValue fallbackPropertyValue2 = null;
        for (TypeId typeId : NullUtils.safeLoop(this.typeIds)) {
            if (property1 == null) {
                property1 = propertyFetcher.fetchProperty(tami1, object1, typeId);
                if (property1 != null) {
                    if (fallbackPropertyValue1 == null) {
                        fallbackPropertyValue1 = property1;
                    }
                    if (property1.getValue() == null) {
                        property1 = null;
                    }
                }
            }
            if (property2 == null) {
                property2 = propertyFetcher.fetchProperty(tami2, object2, typeId);
                if (property2 != null) {
                    if (fallbackPropertyValue2 == null) {
                        fallbackPropertyValue2 = property2;
                    }
                    if (property2.getValue() == null) {
                        property2 = null;
                    }
                }
            }
            // The loop stops only once both sides have a value-bearing property. A side that has
            // already found one is not fetched again on later ids.
            if (property1 != null && property2 != null) {
                break;
            }
        }
        // When no id gave a non-null value, the first fetched property, whose value is null, is
        // used, and the null-value check below orders it.
        if (property1 == null) {
            property1 = fallbackPropertyValue1;
        }
        if (property2 == null) {
            property2 = fallbackPropertyValue2;
        }
        result = compareAgainstNull(property1, property2, reverse);
        if (result != null) {
            return result;
        }
        String value1 = property1.getValue();
        String value2 = property2.getValue();
        result = compareAgainstNull(value1, value2, reverse);
        if (result != null) {
            return result;
        }
        result = compareDeAccentIgnoreCase(value1, value2);
        result = normResult(result, reverse);
        // A property flagged value-for-equals-only cannot decide the order by its text. In that
        // case, and when the texts compare equal, the ordering index settles it. For example, "b"
        // and "a" with neither flag set are decided by text; if either flag is set, they are
        // decided by index.
        if (result != 0 && !property1.isValueForEqualsOnly() && !property2.isValueForEqualsOnly()) {
            return result;
        }
        result = property1.getOrderingIndex().compareTo(property2.getOrderingIndex());
        return normResult(result, reverse);
    }
}
