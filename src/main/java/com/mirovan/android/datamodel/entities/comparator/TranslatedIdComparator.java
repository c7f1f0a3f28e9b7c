/*
 * Orders objects by the translated text of their ids. Null objects are handled with the reverse
 * flag through compareAgainstNull, and the ids are then handed to a TranslatedStringComparator
 * built with that same flag.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;

import java.util.Comparator;

import static com.mirovan.utils.ComparatorUtils.compareAgainstNull;

public class TranslatedIdComparator implements Comparator<ObjectWithIdInterface> {

    private final boolean reverse;

    private final TranslatedStringComparator translatedStringComparator;

    public TranslatedIdComparator(boolean reverse) {
        this.reverse = reverse;
        this.translatedStringComparator = new TranslatedStringComparator(reverse);
    }

    @Override
    public int compare(ObjectWithIdInterface o1, ObjectWithIdInterface o2) {
        Integer result = compareAgainstNull(o1, o2, reverse);
        if (result != null) {
            return result;
        }
        // Null ids never reach this point unchecked, because the string comparator runs its own
        // null check on them.
        return translatedStringComparator.compare(o1.getId(), o2.getId());
    }
}
