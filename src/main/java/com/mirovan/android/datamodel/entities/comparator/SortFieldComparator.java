/*
 * Orders sort fields by the translation of their translation key, using the field id when that key
 * is empty. The order is always ascending, because reverse is fixed to false both in the null
 * check and in the TranslatedStringComparator this class holds.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;

import java.util.Comparator;

import static com.mirovan.utils.ComparatorUtils.compareAgainstNull;
import static com.mirovan.utils.NullUtils.isStringEmpty;

public class SortFieldComparator implements Comparator<SortField> {

    private final TranslatedStringComparator translatedStringComparator = new TranslatedStringComparator(false);

    @Override
    public int compare(SortField o1, SortField o2) {
        Integer result = compareAgainstNull(o1, o2, false);
        if (result != null) {
            return result;
        }
        String translationKey1 = o1.getTranslationKey();
        String translationKey2 = o2.getTranslationKey();
        // The choice is made for each side separately, so one field may be compared by its
        // translation key and the other by its id.
        String key1 = isStringEmpty(translationKey1) ? o1.getId() : translationKey1;
        String key2 = isStringEmpty(translationKey2) ? o2.getId() : translationKey2;

        return translatedStringComparator.compare(key1, key2);
    }
}
