/*
 * Sorts AmiBase items by a property of their Tami. PropertyComparatorFactory turns the type and
 * sortId pair into the PropertyComparator that does the work. The choice is stored in preferences
 * separately for each section. Tami objects come from an AmiDictController that is injected on
 * first use, and they are cached by tamiId for the life of the comparator, null results included.
 * getFromPrefs parses the string that buildName produces and falls back to a default when the
 * string is too short or names another comparator. The database comparator methods supply no join
 * or ordering clause, so the order comes from compare.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.common.comparator.DatabaseComparator;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Comparator used for compare a list of {@link AmiBase} objects, based on their {@link Tami} and a field property
 * described by a {@link SortField}.
 *
 */
public class AmiBaseMultiPrefComparator extends PrefComparator<AmiBase> implements DatabaseComparator<AmiBase> {

    /**
     * Written first in the serialized name, and getFromPrefs checks it to recognise a stored value
     * as belonging to this comparator.
     */
    public static final String COMPARATOR_NAME = "AmiBaseMultiPrefComparator";

    /**
     * Combined with a section id in getPreferenceKey, so each section keeps its own sort choice.
     */
    private static final String PREFERENCE_KEY = "sortTamiByComparator";

    /**
     * Transient, and filled on demand by getAmiDictController rather than in the constructor.
     */
    @Inject
    protected transient AmiDictController amiDictController;

    /**
     * Lock that getAmiDictController holds while it injects, so the injection is serialised
     * between threads.
     */
    private final Object injectLock = new Object();

    protected final String type;
    protected final String sectionId;
    protected final String sortId;

    /**
     * Built once from type and sortId. It supplies both the ordering and the section labels.
     */
    private final PropertyComparator propertyComparator;

    // cached data
    private final Map<String, Tami> amiBaseTamiMap;

    public AmiBaseMultiPrefComparator(String type, String sectionId, String sortId, boolean descending) {
        super(descending);

        this.type = type;
        this.sectionId = sectionId;
        this.sortId = sortId;

        // Uses the logger inherited from PrefComparator.
        propertyComparator = new PropertyComparatorFactory().createFrom(logger, type, sortId);

        amiBaseTamiMap = new HashMap<>();
    }

    private static String getPreferenceKey(String sectionId) {
        // Keys take the form sortTamiByComparator§sectionId. For example, section "s1" gives
        // "sortTamiByComparator§s1".
        return PREFERENCE_KEY + "\u00a7" + sectionId;
    }

    public static boolean existsComparatorForId(PreferenceController preferenceController,
                                                String sectionId) {

        // Only checks that some value is stored under the section's key. It does not parse that
        // value.
        return preferenceController.getString(getPreferenceKey(sectionId), null) != null;
    }

    public static AmiBaseMultiPrefComparator getFromPrefs(PreferenceController preferenceController,
                                                          String sectionId, SortField sortField) {

        String serialized = preferenceController.getString(getPreferenceKey(sectionId), Preferences.SORT_EHR_BY_COMPARATOR_DEFAULT);
        // A null stored value returns null here, not the default comparator.
        if (serialized == null) {
            return null;
        }

        // parts[0] to parts[3] hold the comparator name, type, section id and sort id, in the
        // layout buildName writes.
        String[] parts = prefComparatorSeparatorRegex.split(serialized);
        if (parts.length < 4) {
            return getDefault(sectionId, sortField);
        }

        String type = NullUtils.safeString(parts[1]);
        String storedSectionId = NullUtils.safeString(parts[2]);
        String sortId = NullUtils.safeString(parts[3]);
        // The direction is encoded by a trailing separator, so a value ending in "§order§" is read
        // as descending.
        boolean descending = serialized.endsWith("\u00a7");

        if (COMPARATOR_NAME.equals(parts[0])) {
            // Uses the section id stored in the string, not the sectionId argument.
            return new AmiBaseMultiPrefComparator(type, storedSectionId, sortId, descending);
        }

        return getDefault(sectionId, sortField);
    }

    public static void removeFromPref(PreferenceController preferenceController, String sectionId) {
        // A null section id is ignored and preferences are left untouched.
        if (sectionId != null) {
            preferenceController.remove(getPreferenceKey(sectionId));
        }
    }

    public static AmiBaseMultiPrefComparator getFromPrefs(PreferenceController preferenceController,
                                                          String sectionId) {
        // With no sort field, getDefault can only return the attribute/order fallback.
        return getFromPrefs(preferenceController, sectionId, null);
    }

    /**
     * Matches only when both the section ids and the sort ids agree and the sort field has a type.
     * A null sortField never matches.
     */
    public boolean matchSortField(SortField sortField, String sectionId) {
        if (!NullUtils.safeEquals(sectionId, this.sectionId, true)) {
            return false;
        }
        if (sortField == null ||
                !NullUtils.safeEquals(sortField.getId(), sortId, true)) {
            return false;
        }

        return sortField.getType() != null;
    }

    public static AmiBaseMultiPrefComparator build(SortField sortField,
                                                   String sectionId,
                                                   boolean descending) {

        // Returns null when sortField, sectionId or the field's type is missing, so callers must
        // handle null.
        if (sortField == null || sectionId == null) {
            return null;
        }

        String type = sortField.getType();
        if (type == null) return null;

        return new AmiBaseMultiPrefComparator(
                type,
                sectionId,
                sortField.getId(),
                descending);
    }

    public static AmiBaseMultiPrefComparator build(Class<? extends AmiBaseMultiPrefComparator> clazz,
                                                   String type,
                                                   String sectionId,
                                                   String sortId,
                                                   boolean descending) {

        // clazz is only tested for null. The instance created is always an
        // AmiBaseMultiPrefComparator.
        if (clazz != null && sectionId != null && type != null) {
            return new AmiBaseMultiPrefComparator(
                    type,
                    sectionId,
                    sortId,
                    descending);
        }

        return null;
    }

    private static AmiBaseMultiPrefComparator getDefault(String sectionId, SortField sortField) {
        AmiBaseMultiPrefComparator result = null;

        // The sort field is used only when it is flagged as default. Otherwise the result is
        // attribute/order. Both paths sort descending.
        if (sortField != null && sortField.isDefault()) {
            result = build(sortField, sectionId, true);
        }

        if (result != null) {
            return result;
        }

        return new AmiBaseMultiPrefComparator("attribute", sectionId, "order", true);
    }

    @Override
    public boolean isAscending() {
        return !descending;
    }

    public boolean displayTami() {
        return propertyComparator.displayTami();
    }

    public AmiDictController getAmiDictController() {
        // A second null check inside the lock means a thread that waited on the lock does not
        // inject again.
        if (amiDictController == null) {
            synchronized (injectLock) {
                if (amiDictController == null) {
                    AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
                    component.inject(this);
                }
            }
        }

        return amiDictController;
    }

    @Override
    public String getPreferenceKey() {
        return AmiBaseMultiPrefComparator.getPreferenceKey(sectionId);
    }

    protected String buildName(String baseName) {
        // For example, type "attribute", section "s1" and sort id "order" give
        // "AmiBaseMultiPrefComparator§attribute§s1§order".
        return baseName + "\u00a7" + type + "\u00a7" + sectionId + "\u00a7" + sortId;
    }

    private Tami getAmiBaseTami(String tamiId) {
        return getAmiBaseTami(tamiId, false);
    }

    private Tami getAmiBaseTami(String tamiId, boolean refreshOnNegativeCache) {
        // containsKey is used instead of a null check on get, so a missing Tami is cached as null
        // and is not fetched again.
        if (amiBaseTamiMap.containsKey(tamiId)) {
            return amiBaseTamiMap.get(tamiId);
        }

        // The refresh flag matters only on the first lookup of an id, because every later call is
        // served from amiBaseTamiMap.
        Tami tami = getAmiDictController().tamiById(tamiId, refreshOnNegativeCache);
        amiBaseTamiMap.put(tamiId, tami);
        return tami;
    }

    public List<String> getLabelForAmi(AmiBase ami) {
        Tami tami = getAmiBaseTami(ami.getTamiId());
        // An AMI whose Tami cannot be found gets an empty label list.
        if (tami == null) {
            return new ArrayList<>();
        }

        return propertyComparator.getLabel(tami, ami);
    }

    public boolean areInSameSection(AmiBase first, AmiBase second) {
        // When compareAgainstNull settles the pair, the two items are reported as being in
        // different sections.
        Integer r = ComparatorUtils.compareAgainstNull(first, second, false);
        if (r != null) {
            return false;
        }

        // The first item's Tami is used for both labels. If that Tami is unknown, the items count
        // as being in the same section.
        Tami tamiFirst = getAmiBaseTami(first.getTamiId());
        if (tamiFirst == null) {
            return true;
        }
        return NullUtils.safeEquals(propertyComparator.getLabel(tamiFirst, first), propertyComparator.getLabel(tamiFirst, second));
    }

    @Override
    public String getName() {
        return buildName(COMPARATOR_NAME);
    }

    public AmiBaseMultiPrefComparator reverseCopy() {
        // Same settings with the direction flipped. The new instance starts with an empty Tami
        // cache.
        return new AmiBaseMultiPrefComparator(type, sectionId, sortId, !descending);
    }

    // ------- compare - comparator methods -------

    @Override
    public int compare(AmiBase lvalue, AmiBase rvalue) {
        // Lookups here ask for a refresh on negative cache, unlike the label methods.
        Tami t1 = getAmiBaseTami(lvalue.getTamiId(), true);
        Tami t2 = getAmiBaseTami(rvalue.getTamiId(), true);
        // descending is passed so that null placement follows the direction. The property
        // comparison also receives descending, so its result is not negated here.
        Integer r = ComparatorUtils.compareAgainstNull(t1, t2, descending);
        if (r != null) return r;

        return propertyComparator.compare(t1, lvalue, t2, rvalue, descending);
    }

    // ------- SQL - database comparator methods -------

    @Override
    public boolean canBeLimited() {
        // Together with the empty strings and needJoin returning false below, this keeps database
        // queries free of any limit or ordering from this comparator.
        return false;
    }

    @Override
    public String getOrderingTableColumns(String entityDbTable, String orderingDescription) {
        return "";
    }

    @Override
    public String getWhereOnJoinClause() {
        return "";
    }

    @Override
    public String joinEntityTableName() {
        return "";
    }

    @Override
    public String leftJoinColumn() {
        return "";
    }

    @Override
    public boolean needJoin() {
        return false;
    }

    @Override
    public String rightJoinColumn() {
        return "";
    }

    @Override
    public String whereJoin(String entityDbTable, String orderingDescription) {
        return "";
    }
}
