package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.utils.NullUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Equality and hash rest only on getName() and the descending flag, so comparators with the same
 * name and direction count as the same.
 */
public abstract class PrefComparator<Entity> implements Comparator<Entity> {

    public static final String PREF_COMPARATOR_SEPARATOR = "§";
    protected static final Logger logger = new InjectedLogger().getLogger();
    protected static final Pattern prefComparatorSeparatorRegex = Pattern.compile(PREF_COMPARATOR_SEPARATOR);

    protected boolean descending;

    PrefComparator(boolean descending) {
        this.descending = descending;
    }

    public abstract String getName();

    /**
     * Retrieve the key under which the comparator is stored in the preferences
     *
     * @return the preference key
     */
    public abstract String getPreferenceKey();

    /**
     * Allow the comparator to store it's arguments to the preference object defined by {@link #getPreferenceKey()},
     * using the given {@link PreferenceController}
     *
     * @param prefController
     *            {@link PreferenceController} to use to store it's parameters
     */
    public void saveToPrefs(PreferenceController prefController) {
        // The direction is stored as a trailing separator: name "date" ascending is saved as
        // "date", descending as "date§".
        String preferenceString = String.format("%s%s", getName(), descending ? PREF_COMPARATOR_SEPARATOR : "");
        prefController.putString(getPreferenceKey(), preferenceString);
    }

    @Override
    public boolean equals(Object o) {
        if (getClass().isInstance(o)) {
            AmiBaseMultiPrefComparator cmp = (AmiBaseMultiPrefComparator) o;
            if (cmp.descending == descending) {
                return NullUtils.safeEquals(cmp.getName(), getName());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, keeping hashCode consistent with
        // equals.
        return Arrays.hashCode(new Object[] {getName(), descending});
    }
}
