/*
 * Orders AmiContainerCache entries by last name and then first name, after baseCompare has placed
 * null entries and the registrar's entry. The name comparisons are made ascending and passed to
 * normResult with the descending flag. Labels are the capitalised first letter of the last name,
 * and display names read last name then first name.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.util.Locale;

public class AmiContainerCacheLastNameComparator extends AmiContainerCacheComparator {

    public static final String COMPARATOR_NAME = "AmiContainerCacheLastNameComparator";

    public AmiContainerCacheLastNameComparator(String currentRegistrarAmiContainerUuid, boolean descending) {
        super(currentRegistrarAmiContainerUuid, descending);
    }

    @Override
    public int compare(AmiContainerCache ac1, AmiContainerCache ac2) {
        Integer r = baseCompare(ac1, ac2);
        if (r != null) return r;

        r = ComparatorUtils.compareStrings(ac1.getLastName(), ac2.getLastName(), false);
        if (r != 0)
            return ComparatorUtils.normResult(r, descending);

        // The first name only breaks ties. For example, "Lee Ann" sorts before "Lee Bo".
        r = ComparatorUtils.compareStrings(ac1.getFirstName(), ac2.getFirstName(), false);
        return ComparatorUtils.normResult(r, descending);
    }

    @Override
    protected String getAmiContainerCacheLabelFromComparator(TranslationsController translationsController, AmiContainerCache ac) {
        String lastName = NullUtils.trimToNull(ac.getLastName());

        // A blank last name returns null, and getAmiContainerCacheLabel then shows "-".
        if (lastName == null) {
            return null;
        } else {
            // Only the first character is kept, so "lee" is labelled "L", using the default
            // locale's capitalisation.
            return StringUtils.uppercaseFirstCharacter(Locale.getDefault(), lastName.substring(0, 1));
        }
    }

    @Override
    protected String getAmiContainerCacheOrderedName(String firstName, String lastName) {
        // Reversed name order to match the sort key, for example "Lee Ann".
        return lastName + " " + firstName;
    }

    @Override
    public String getName() {
        // Returns the same string that getFromPrefs switches on to rebuild this comparator.
        return COMPARATOR_NAME;
    }
}
