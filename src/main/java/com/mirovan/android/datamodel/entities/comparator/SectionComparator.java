/*
 * Orders GUI sections by the translated text of their ids, with null sections handled first
 * through compareAgainstNull. The nested FamilyComparator orders dictionary families by key,
 * placing the "A7" key apart from all other keys. Both classes fix the reverse flag at
 * construction and pass it into every helper they call.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;

import java.util.Comparator;

import static com.mirovan.utils.ComparatorUtils.compareAgainstNull;
import static com.mirovan.utils.ComparatorUtils.compareStrings;
import static com.mirovan.utils.ComparatorUtils.normResult;

public class SectionComparator implements Comparator<Section> {

    private final boolean reverse;

    private final TranslatedIdComparator translatedIdComparator;

    public SectionComparator(boolean reverse) {
        this.reverse = reverse;
        // The same reverse flag goes to the delegate, so the ordering of non-null sections is
        // reversed inside TranslatedIdComparator and not here.
        this.translatedIdComparator = new TranslatedIdComparator(reverse);
    }

    @Override
    public int compare(Section o1, Section o2) {
        Integer result = compareAgainstNull(o1, o2, reverse);
        if (result != null) {
            return result;
        }
        return translatedIdComparator.compare(o1, o2);
    }

    public static class FamilyComparator implements Comparator<DictFamily> {

        private final boolean reverse;

        public FamilyComparator(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        public int compare(DictFamily o1, DictFamily o2) {
            Integer result = compareAgainstNull(o1, o2, reverse);
            if (result != null) {
                return result;
            }
            String key1 = o1.getKey();
            String key2 = o2.getKey();
            // Only an exact, case-sensitive match on "A7" gets the special treatment.
            boolean o1IsA7 = "A7".equals(key1);
            boolean o2IsA7 = "A7".equals(key2);
            if (o1IsA7 || o2IsA7) {
                // Two "A7" families compare as equal. Otherwise the "A7" side gets -1 and the
                // other side +1, and each is passed through normResult with the reverse flag. Keys
                // that are not "A7" fall through to compareStrings.
                if (o1IsA7 == o2IsA7) {
                    return 0;
                }
                if (o1IsA7) {
                    return normResult(-1, reverse);
                } else {
                    return normResult(1, reverse);
                }
            } else {
                return compareStrings(key1, key2, reverse);
            }
        }
    }
}
