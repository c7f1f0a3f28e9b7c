/*
 * Orders AmiContainerCache entries by first name and then last name, after baseCompare has placed
 * null entries and the registrar's entry. The name comparisons are made ascending and passed to
 * normResult with the descending flag. Labels are the capitalised first letter of the first name,
 * and display names read first name then last name.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.util.Locale;

public class AmiContainerCacheFirstNameComparator extends AmiContainerCacheComparator {

    public static final String COMPARATOR_NAME = "AmiContainerCacheFirstNameComparator";

    public AmiContainerCacheFirstNameComparator(String currentRegistrarAmiContainerUuid, boolean descending) {
        super(currentRegistrarAmiContainerUuid, descending);
    }

    @Override
    public int compare(AmiContainerCache ac1, AmiContainerCache ac2) {
        Integer r = baseCompare(ac1, ac2);
        if (r != null) return r;

        // The last name only breaks ties. For example, "Ann Lee" sorts before "Ann Moss".
        r = ComparatorUtils.compareStrings(ac1.getFirstName(), ac2.getFirstName(), false);
        if (r != 0)
            return ComparatorUtils.normResult(r, descending);

        r = ComparatorUtils.compareStrings(ac1.getLastName(), ac2.getLastName(), false);
        return ComparatorUtils.normResult(r, descending);
    }

    @Override
    protected String getAmiContainerCacheLabelFromComparator(TranslationsController translationsController, AmiContainerCache ac) {
        String firstName = NullUtils.trimToNull(ac.getFirstName());

        // A blank first name returns null, and getAmiContainerCacheLabel then shows "-".
        if (firstName == null) {
            return null;
        } else {
            // Only the first character is kept, so "ann" is labelled "A", using the default
            // locale's capitalisation.
            return StringUtils.uppercaseFirstCharacter(Locale.getDefault(), firstName.substring(0, 1));
        }
    }

    @Override
    protected String getAmiContainerCacheOrderedName(String firstName, String lastName) {
        return firstName + " " + lastName;
    }

    @Override
    public String getName() {
        // Returns the same string that getFromPrefs switches on to rebuild this comparator.
        return COMPARATOR_NAME;
    }
}
