/*
 * Orders AmiContainerCache entries by modification date, after baseCompare has placed null entries
 * and the registrar's entry. Entries are grouped under one of three labels: today, the last seven
 * days, or the month of the date. Display names read first name then last name.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AmiContainerCacheModificationComparator extends AmiContainerCacheComparator {

    public static final String COMPARATOR_NAME = "AmiContainerCacheModificationComparator";

    public AmiContainerCacheModificationComparator(String currentRegistrarAmiContainerUuid, boolean descending) {
        super(currentRegistrarAmiContainerUuid, descending);
    }

    @Override
    public int compare(AmiContainerCache ac1, AmiContainerCache ac2) {
        Integer r = baseCompare(ac1, ac2);
        if (r != null) return r;


        Date d1 = ac1.getModificationDate();
        Date d2 = ac2.getModificationDate();

        // Settles pairs with a null date, so both dates are non-null when compareTo runs.
        r = ComparatorUtils.compareAgainstNull(d1, d2, descending);

        if (r != null)
            return r;

        r = d1.compareTo(d2);
        return ComparatorUtils.normResult(r, descending);
    }

    @Override
    protected String getAmiContainerCacheLabelFromComparator(TranslationsController translationsController, AmiContainerCache ac) {
        Date d = ac.getModificationDate();

        // Both calendars come from Calendar.getInstance, so day boundaries follow the default time
        // zone.
        Calendar checkDateCalendar = Calendar.getInstance();
        checkDateCalendar.setTime(d);
        int checkDateYear = checkDateCalendar.get(Calendar.YEAR);
        int checkDateMonth = checkDateCalendar.get(Calendar.MONTH);
        int checkDateDay = checkDateCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar currentDateCalendar = Calendar.getInstance();
        currentDateCalendar.setTime(new Date());
        int currentDateYear = currentDateCalendar.get(Calendar.YEAR);
        int currentDateMonth = currentDateCalendar.get(Calendar.MONTH);
        int currentDateDay = currentDateCalendar.get(Calendar.DAY_OF_MONTH);

        // Any time on the current calendar day gets the day label, whether it is earlier or later
        // than now.
        if (checkDateYear == currentDateYear &&
                checkDateMonth == currentDateMonth &&
                checkDateDay == currentDateDay) {

            return translationsController.getTranslation("ipad.day");
        } else if (currentDateCalendar.compareTo(checkDateCalendar) > 0) {
            // Moves "now" back seven days. A date on that calendar day, or any later instant, gets
            // the week label. For example, at noon on the 10th, dates on the 3rd at 8:00 and on
            // the 4th both get the week label, and a date on the 2nd gets the month label.
            currentDateCalendar.add(Calendar.DAY_OF_YEAR, -7);
            currentDateYear = currentDateCalendar.get(Calendar.YEAR);
            currentDateMonth = currentDateCalendar.get(Calendar.MONTH);
            currentDateDay = currentDateCalendar.get(Calendar.DAY_OF_MONTH);

            if ((checkDateYear == currentDateYear &&
                    checkDateMonth == currentDateMonth &&
                    checkDateDay == currentDateDay) ||
                    currentDateCalendar.compareTo(checkDateCalendar) <= 0) {

                return translationsController.getTranslation("ipad.week");
            }
        }

        // Fallback label: the date formatted by month, with its first letter capitalised in the
        // default locale.
        return StringUtils.uppercaseFirstCharacter(Locale.getDefault(), DateUtils.monthFormatDate(d));
    }

    @Override
    protected String getAmiContainerCacheOrderedName(String firstName, String lastName) {
        return firstName + " " + lastName;
    }

    @Override
    public String getName() {
        return COMPARATOR_NAME;
    }
}
