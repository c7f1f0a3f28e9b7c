/*
 * Base for comparators of AmiContainerCache entries. The current registrar's entry goes ahead of
 * all others, and subclasses order the rest and supply group labels and display names.
 * getFromPrefs rebuilds a concrete subclass from one preference string, in which a trailing
 * section sign means descending and the rest names the comparator. Subclass compare methods call
 * baseCompare first and run their own field comparison only when it returns null.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;

/**
 * Abstract comparator for {@link AmiContainerCache} which forces current registrar AmiContainerUuid on first position
 */
public abstract class AmiContainerCacheComparator extends PrefComparator<AmiContainerCache> {

    /**
     * When null, no entry gets first-position treatment and baseCompare only handles null entries.
     */
    protected String currentRegistrarAmiContainerUuid;

    /**
     * Shown when an entry or its uuid is missing, or when a subclass returns no label. It also
     * fills in a missing first or last name.
     */
    protected static final String NO_VALUE_LABEL = "-";

    private static final String PREFERENCE_KEY = "sortEHRByComparator";
    /**
     * getName returns this preference default, while each subclass overrides getName with its own
     * COMPARATOR_NAME.
     */
    private static final String NAME = Preferences.SORT_EHR_BY_COMPARATOR_DEFAULT;

    protected abstract String getAmiContainerCacheLabelFromComparator(TranslationsController translationsController, AmiContainerCache ac);

    protected abstract String getAmiContainerCacheOrderedName(String firstName, String lastName);

    public AmiContainerCacheComparator(String currentRegistrarAmiContainerUuid, boolean descending) {
        super(descending);

        this.currentRegistrarAmiContainerUuid = currentRegistrarAmiContainerUuid;
    }

    /**
     * For example, "AmiContainerCacheLastNameComparator§" gives a descending last-name sort. A
     * null value gives an ascending first-name sort, and an unknown name gives a first-name sort
     * in the parsed direction.
     */
    public static AmiContainerCacheComparator getFromPrefs(PreferenceController preferenceController, String currentRegistrarAmiContainerUuid) {
        String serialized = preferenceController.getString(PREFERENCE_KEY, Preferences.SORT_EHR_BY_COMPARATOR_DEFAULT);

        if (serialized == null) {
            return new AmiContainerCacheFirstNameComparator(currentRegistrarAmiContainerUuid, false);
        }

        boolean descending = serialized.endsWith("\u00a7");
        if (descending) {
            int last = serialized.lastIndexOf("\u00a7");

            // The trailing separator is removed so that the remaining text can match a
            // COMPARATOR_NAME.
            serialized = serialized.substring(0, last);
        }

        switch (serialized) {
            case AmiContainerCacheModificationComparator.COMPARATOR_NAME:
                return new AmiContainerCacheModificationComparator(currentRegistrarAmiContainerUuid, descending);
            case AmiContainerCacheLastNameComparator.COMPARATOR_NAME:
                return new AmiContainerCacheLastNameComparator(currentRegistrarAmiContainerUuid, descending);
            case AmiContainerCacheFirstNameComparator.COMPARATOR_NAME:
                return new AmiContainerCacheFirstNameComparator(currentRegistrarAmiContainerUuid, descending);
            default:
                return new AmiContainerCacheFirstNameComparator(currentRegistrarAmiContainerUuid, descending);
        }
    }

    /**
     * Returns a decided order for null entries or for the registrar's entry. Otherwise it returns
     * null so the caller goes on to compare fields.
     */
    protected Integer baseCompare(AmiContainerCache ac1, AmiContainerCache ac2) {
        Integer r = ComparatorUtils.compareAgainstNull(ac1, ac2, this.descending);
        if (r != null)
            return ComparatorUtils.normResult(r, descending);

        r = checkAgainstCurrentRegistrar(ac1, ac2);
        // This result is not passed through normResult, so the registrar's entry stays first even
        // when descending.
        if (r != null)
            return r;

        return null;
    }

    /**
     * @return null if currentRegistrarAmiContainerUuid does not match ac1 neither ac2, otherwise -1, 0 or 1
     */
    protected Integer checkAgainstCurrentRegistrar(AmiContainerCache ac1, AmiContainerCache ac2) {
        // For example, with registrar uuid "u1": (u1, u2) gives -1, (u2, u1) gives 1, (u1, u1)
        // gives 0, and a pair without u1 gives null.
        if (currentRegistrarAmiContainerUuid != null) {
            if (currentRegistrarAmiContainerUuid.equals(ac1.getAmiContainerUuid())) {
                if (currentRegistrarAmiContainerUuid.equals(ac2.getAmiContainerUuid()))
                    return 0;
                else
                    return -1;
            } else if (currentRegistrarAmiContainerUuid.equals(ac2.getAmiContainerUuid())) {
                return 1;
            }
        }

        return null;
    }

    public String getAmiContainerCacheLabel(TranslationsController translationsController, AmiContainerCache ac) {
        if (ac == null) {
            return NO_VALUE_LABEL;
        }

        String acuid = ac.getAmiContainerUuid();

        if (acuid == null) {
            return NO_VALUE_LABEL;
        } else if (acuid.equals(currentRegistrarAmiContainerUuid)) {
            // The registrar's own entry is labelled with a translation instead of the subclass
            // label.
            return translationsController.getTranslation("ipad.ami.creator.me");
        } else {
            return NullUtils.safeString(getAmiContainerCacheLabelFromComparator(translationsController, ac), NO_VALUE_LABEL);
        }
    }

    public String getAmiContainerCacheName(TranslationsController translationsController, String firstName, String lastName) {
        // Blank names become null after trimming, so whitespace-only names count as missing.
        firstName = NullUtils.trimToNull(firstName);
        lastName = NullUtils.trimToNull(lastName);

        if (firstName == null && lastName == null) {
            return translationsController.getTranslation("messageUnidentifiedEhr");
        } else {
            // A single missing name is replaced by "-". For example, first name "Ann" with a blank
            // last name gives "Ann -" in first-name order.
            return getAmiContainerCacheOrderedName(NullUtils.safeString(firstName, NO_VALUE_LABEL), NullUtils.safeString(lastName, NO_VALUE_LABEL));
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getPreferenceKey() {
        return PREFERENCE_KEY;
    }
}
