/*
 * Orders AmiBase entities by a fixed list of property type/id pairs. The injected PropertyFetcher
 * supplies each property's value and label, and TranslationsController turns the joined label into
 * display text. compare works in stages: the entities themselves against null, then their labels,
 * then each property value in list order. Only when every value ties does it fall back to the
 * properties' ordering indexes, in that same order. The type/id list is fixed at construction and
 * read by getLabel, displayTami and compare alike.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Compare two {@link AmiBase} objects based on a set of properties and another on their label.
 * If all values associated to the given properties are equal for each object and that the label
 * are also equals, the {@link PropertyAndComparator} will have compared objects in ascending or
 * descending order based on their order index
 */
public class PropertyAndComparator implements PropertyComparator {

    @Inject
    protected Logger logger;
    @Inject
    protected PropertyFetcher propertyFetcher;
    @Inject
    protected TranslationsController translationsController;

    private final List<PropertyFetcher.TypeId> typeIds;

    /**
     * Package-private, so instances come from PropertyComparatorFactory; the list is kept as
     * given, without a copy.
     */
    PropertyAndComparator(List<PropertyFetcher.TypeId> typeIds) {
        super();
        this.typeIds = typeIds;
        AppComponentList componentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();

        // The three @Inject fields stay null until this call, so every other method depends on it
        // having run inside the constructor.
        componentList.inject(this);
    }

    @Override
    public boolean displayTami() {
        return propertyFetcher.containsTamiLabel(typeIds);
    }

    @Override
    public List<String> getLabel(Tami tami, AmiBase amiBase) {
        List<String> label = new ArrayList<>();

        // A null typeIds list is looped as empty, which leaves the label as just EMPTY_LABEL.
        for (PropertyFetcher.TypeId typeId : NullUtils.safeLoop(typeIds)) {
            List<PropertyFetcher.TranslatableLabel> translatableLabels = propertyFetcher.fetchLabel(tami, amiBase, typeId);

            for (PropertyFetcher.TranslatableLabel translatableLabel : translatableLabels) {
                if (translatableLabel == null) {
                    continue;
                }

                label.add(translatableLabel.getLabel());
            }
        }

        // A non-empty list is always returned; with no labels found it is ["-"], and that
        // placeholder still goes through translation below.
        if (label.isEmpty()) {
            label.add(EMPTY_LABEL);
        }

        // Example: labels ["color", "red"] join to "color.red"; if that key translates to
        // something else, the list becomes that single string, otherwise the two raw parts are
        // returned.
        String labels = StringUtils.join(label, ".");
        String translated = translationsController.getTranslation(labels);

        if (!NullUtils.isStringEmpty(labels) && !labels.equals(translated)) {
            label.clear();
            label.add(translated);
        }

        return label;
    }

    @Override
    public int compare(Tami tami1, AmiBase entity1, Tami tami2, AmiBase entity2, boolean descending) {
        // A non-null result means the null check alone settled the order, so no property is
        // fetched.
        Integer compare = ComparatorUtils.compareAgainstNull(entity1, entity2, descending);

        if (compare != null) {
            return compare;
        }

        // getLabel never returns null, so this only ends the comparison when the null check gives
        // a non-zero result; null or zero falls through.
        compare = ComparatorUtils.compareAgainstNull(getLabel(tami1, entity1), getLabel(tami2, entity2), descending);

        if (compare != null && compare != 0) {
            return compare;
        }

        // Values that tie are kept here so the ordering-index pass below can compare the same
        // pairs without fetching them again.
        List<PropertyFetcher.PropertyValue> entity1Properties = new ArrayList<>();
        List<PropertyFetcher.PropertyValue> entity2Properties = new ArrayList<>();

        // Compare the values accent- and case-insensitively and stop at the first difference.
        for (PropertyFetcher.TypeId typeId : NullUtils.safeLoop(typeIds)) {
            PropertyFetcher.PropertyValue property1 = propertyFetcher.fetchProperty(tami1, entity1, typeId);
            PropertyFetcher.PropertyValue property2 = propertyFetcher.fetchProperty(tami2, entity2, typeId);

            compare = compareOnType(property1, property2, descending);

            if (compare != 0) {
                return compare;
            }

            entity1Properties.add(property1);
            entity2Properties.add(property2);
        }

        // Compare only against order eventually.
        int size = entity1Properties.size();

        // Runs only if every value tied; each pair is checked against null first, and a pair that
        // ties that check is skipped instead of having its index read.
        for (int i = 0; i < size; i++) {
            PropertyFetcher.PropertyValue nextEntity1Property = entity1Properties.get(i);
            PropertyFetcher.PropertyValue nextEntity2Property = entity2Properties.get(i);
            Integer result = ComparatorUtils.compareAgainstNull(nextEntity1Property, nextEntity2Property, descending);

            if (result != null) {
                if (result != 0) {
                    return result;
                }
                continue;
            }

            // Example: indexes 2 and 5 give a negative compareTo, passed through normResult with
            // the descending flag; the first non-zero index difference wins.
            compare = ComparatorUtils.normResult(nextEntity1Property.getOrderingIndex().compareTo(nextEntity2Property.getOrderingIndex()), descending);

            if (compare != 0) {
                return compare;
            }
        }

        return 0;
    }

    /**
     * Gives 0 when the values differ but either property is marked value-for-equals-only, so such
     * properties never order entities by value and leave it to the ordering index.
     */
    private int compareOnType(PropertyFetcher.PropertyValue entity1Property, PropertyFetcher.PropertyValue entity2Property, boolean descending) {
        Integer compare = ComparatorUtils.compareAgainstNull(entity1Property, entity2Property, descending);

        if (compare != null) {
            return compare;
        }

        String value1 = entity1Property.getValue();
        String value2 = entity2Property.getValue();
        compare = ComparatorUtils.compareAgainstNull(value1, value2, descending);

        if (compare != null) {
            return compare;
        }

        compare = ComparatorUtils.normResult(StringUtils.compareDeAccentIgnoreCase(value1, value2), descending);

        // Example: values "a" and "b" give a non-zero result, but if either side is flagged
        // equals-only the method still returns 0.
        if (compare != 0 && !entity1Property.isValueForEqualsOnly() && !entity2Property.isValueForEqualsOnly()) {
            return compare;
        }

        return 0;
    }
}
