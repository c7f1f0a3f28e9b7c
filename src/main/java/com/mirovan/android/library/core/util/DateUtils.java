/*
 * Converts between Date values and strings for display, file names, stored and server formats, and
 * does day-level date arithmetic. Display helpers use either a DateFormat style or a pattern
 * formatter from a per-thread cache keyed by locale and pattern, which getFormatter fills lazily.
 * Server-format parsing is delegated to com.mirovan.utils.DateUtils; the ...FromFormat... helpers
 * wrap it, log failures through the given Logger and fall back to returning their input string.
 * The static formatters that parse or format are only used inside synchronized methods, since
 * SimpleDateFormat keeps mutable state.
 */
package com.mirovan.android.library.core.util;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.utils.ComparatorUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class DateUtils {

    /**
     * Only its pattern is read, to describe the expected server format in log messages.
     */
    private static final SimpleDateFormat isoDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    /**
     * Shared by all threads, so it is only used inside the synchronized formatDateForFileName.
     */
    private static final SimpleDateFormat fileFriendlyDateFormatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

    private static final String shortDMYDateTimeFormat = "dd-MM-yy HH:mm:ss";
    private static final String longDMYDateTimeFormat = "dd-MM-yyyy HH:mm:ss";
    private static final String shortDMYDateTimeSlashesFormat = "dd/MM/yy HH:mm:ss";
    private static final String longDMYDateTimeSlashesFormat = "dd/MM/yyyy HH:mm:ss";
    private static final String basicDateFormat = "dd-MM-yyyy";
    private static final String timeFormat = "HH:mm";
    private static final String yYYYMMMFormat = "yyyy MMM";

    private static final String prettyDateFormat = "dd MMM yyyy HH:mm";
    /**
     * Compares only the calendar day and ignores the time of day.
     */
    private static final DateTimeComparator dateDayComparator = DateTimeComparator.getDateOnlyInstance();
    /**
     * Per-thread cache of locale, then pattern, then formatter, so each thread reuses its own
     * SimpleDateFormat instances without locking.
     */
    private static final ThreadLocal<Map<Locale, Map<String, SimpleDateFormat>>> localeFormatMap = new ThreadLocal<Map<Locale, Map<String, SimpleDateFormat>>>() {
        @Override
        protected Map<Locale, Map<String, SimpleDateFormat>> initialValue() {
            return new HashMap<Locale, Map<String, SimpleDateFormat>>();
        }
    };

    private static final String defaultDateString = "1970-01-01T00:00:00.000+01:00";
    private static final SimpleDateFormat ormLiteDateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.US);

    private DateUtils() {
    }

    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return tz == null ? null : tz.getID();
    }

    /**
     * Synchronized because ormLiteDateFormat is one shared instance; this also serializes it with
     * formatDateForFileName, which takes the same class lock. A null or unparsable input gives
     * null.
     */
    public static synchronized Date parseOrmLiteDate(String ormLiteFormattedDate) {
        if (ormLiteFormattedDate == null) {
            return null;
        }
        try {
            return ormLiteDateFormat.parse(ormLiteFormattedDate);
        } catch (ParseException ignore) {}
        return null;
    }

    public static String isoFormatDate(Date date) {
        return com.mirovan.utils.DateUtils.isoFormatDate(date);
    }

    public static Date parseDateDay(String input) throws ParseException {
        return com.mirovan.utils.DateUtils.parseDateDay(input);
    }

    public static Date parseServerFormatDate(String input) throws ParseException {
        return com.mirovan.utils.DateUtils.parseDate(input);
    }

    /**
     * Returns null for a null date, unlike formatDate, which returns an empty string.
     */
    public static String basicFormatDate(Date date) {
        return date == null ? null : getFormatter(basicDateFormat).format(date);
    }

    public static String timeFormatDate(Date date) {
        return date == null ? null : getFormatter(timeFormat).format(date);
    }

    /**
     * Input that NullUtils.isStringEmpty(input, true) reports empty yields null instead of a
     * ParseException.
     */
    public static Date parseBasicFormatDate(String input) throws ParseException {
        return NullUtils.isStringEmpty(input, true) ? null : getFormatter(basicDateFormat).parse(input);
    }

    public static String prettyFormatDate(Date date) {
        return date == null ? null : getFormatter(prettyDateFormat).format(date);
    }

    public static Date parsePrettyFormatDate(String input) throws ParseException {
        return NullUtils.isStringEmpty(input, true) ? null : getFormatter(prettyDateFormat).parse(input);
    }

    public static Date getDefaultDate() {
        try {
            // Falls back to the epoch when the default string cannot be parsed.
            return parseServerFormatDate(getDefaultDateString());
        } catch (ParseException ignore) {
            return new Date(0);
        }
    }

    /**
     * Both handled failures return null, with a warning for a ParseException and an error for a
     * NullPointerException; the logger may be null, and any other exception propagates.
     */
    public static Date safelyParseServerFormatDate(String dateString, Logger logger) {
        try {
            return parseServerFormatDate(dateString);
        } catch (ParseException e) {
            if (logger != null) {
                logger.logWarning(String.format("Could not parse dateString '%s' with server format iso '%s'",
                        dateString, isoDateFormatter.toPattern()), e, false, DateUtils.class);
            }
        } catch (NullPointerException e) {
            if (logger != null) {
                logger.logError(String.format("Could not parse dateString '%s' with server format iso '%s' (NullPointer)",
                        dateString, isoDateFormatter.toPattern()), e, DateUtils.class);
            }
        }
        return null;
    }

    /**
     * The millisecond instant becomes local date-time fields, which are then checked against the
     * default zone; if they fall in a daylight-saving gap, toDateTime would have no valid instant,
     * so null is returned.
     */
    public static DateTime safeDateTime(long time) {
        LocalDateTime localDateTime = new LocalDateTime(time);
        DateTimeZone zone = DateTimeZone.getDefault();
        if (zone.isLocalDateTimeGap(localDateTime)) {
            return null;
        } else if (!zone.isLocalDateTimeGap(localDateTime)) {
            return localDateTime.toDateTime();
        }
        return null;
    }

    /**
     * The logger must be non-null whenever parsing throws; on a failure or a null parse the input
     * string is returned unchanged.
     */
    public static String longFormatFromIsoFormatDate(String serverFormatDate, Logger logger) {
        try {
            Date date = parseDateDay(serverFormatDate);
            if (date != null) {
                return longFormatDate(date);
            }
        } catch (Exception e) {
            logger.logError(e, DateUtils.class);
        }
        return serverFormatDate;
    }

    public static String normalFormatFromIsoFormatDateTime(String serverFormatDateTime, Logger logger) {
        try {
            // Parse failures are already logged inside safelyParseServerFormatDate, which returns
            // null, so they end up returning the input string.
            Date date = safelyParseServerFormatDate(serverFormatDateTime, logger);
            if (date != null) {
                return normalFormatDateTime(date);
            }
        } catch (Exception e) {
            logger.logError(e, DateUtils.class);
        }
        return serverFormatDateTime;
    }

    public static String normalFormatFromFormatTime(String serverFormatTime, Logger logger) {
        try {
            Date date = safelyParseServerFormatDate(serverFormatTime, logger);
            if (date != null) {
                // Keeps only hours and minutes of the parsed value, formatted with the HH:mm
                // pattern in the default locale.
                return getFormatter(timeFormat).format(date);
            }
        } catch (Exception e) {
            logger.logError(e, DateUtils.class);
        }
        return serverFormatTime;
    }

    public static String yYYYMMMFormatFromFormatTime(String serverFormatTime, Logger logger) {
        try {
            Date date = parseDateDay(serverFormatTime);
            if (date != null) {
                // Produces the four-digit year followed by the abbreviated month name in the
                // default locale.
                return getFormatter(yYYYMMMFormat).format(date);
            }
        } catch (Exception e) {
            logger.logError(e, DateUtils.class);
        }
        return serverFormatTime;
    }

    public static String longFormatDate(Date date) {
        return formatDate(date, DateFormat.LONG);
    }

    public static String monthFormatDate(Date date) {
        Locale locale = Locale.getDefault();
        // The first character is uppercased because some locales write month names in lower case.
        return StringUtils.uppercaseFirstCharacter(locale, getFormatter(locale, "MMMM yyyy").format(date));
    }

    public static String normalFormatDate(Date date) {
        return formatDate(date, DateFormat.MEDIUM);
    }

    public static String shortFormatDate(Date date) {
        return formatDate(date, DateFormat.SHORT);
    }

    public static String formatDate(Date date, int dateStyle) {
        // Builds a new locale-dependent DateFormat on each call, so it needs no cache or lock.
        return date == null ? "" : DateFormat.getDateInstance(dateStyle).format(date);
    }

    public static String getMonthAndYearFromDate(Date date) {
       // The pattern gives the day number and the abbreviated month name, with no year.
       return getFormatter("dd MMM").format(date);
    }

    public static String longFormatDateTime(Date date) {
        return formatDateTime(date, DateFormat.LONG, DateFormat.LONG);
    }

    public static String fullFormatDateTime(Date date) {
        // Uses FULL for the date part and LONG for the time part.
        return formatDateTime(date, DateFormat.FULL, DateFormat.LONG);
    }

    public static String normalFormatDateTime(Date date) {
        return formatDateTime(date, DateFormat.LONG, DateFormat.MEDIUM);
    }

    public static String shortFormatDateTime(Date date) {
        return formatDateTime(date, DateFormat.LONG, DateFormat.SHORT);
    }

    public static String formatDateTime(Date date, int dateStyle, int timeStyle) {
        return date == null ? "" : DateFormat.getDateTimeInstance(dateStyle, timeStyle).format(date);
    }

    public static String normalFormatTime(Date date) {
        return date == null ? "" : DateFormat.getTimeInstance(DateFormat.MEDIUM).format(date);
    }

    public static String getDefaultDateString() {
        return defaultDateString;
    }

    public static SimpleDateFormat getFormatter(String format) {
        // Locale.getDefault() is read on each call, so a change of default locale creates and
        // caches new formatters.
        return getFormatter(Locale.getDefault(), format);
    }

    /**
     * Creates at most one formatter per thread, locale and pattern and returns that same instance to
     * every caller on that thread. Changing its time zone or leniency affects all later users there.
     */
    public static SimpleDateFormat getFormatter(Locale locale, String format) {
        Map<String, SimpleDateFormat> formatMap = localeFormatMap.get().get(locale);
        if (formatMap == null) {
            formatMap = new HashMap<String, SimpleDateFormat>();
            localeFormatMap.get().put(locale, formatMap);
        }
        SimpleDateFormat dateFormat = formatMap.get(format);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format, locale);
            formatMap.put(format, dateFormat);
        }
        return dateFormat;
    }

    public static boolean isDateAfter(Date date, Date possibleAfterDate) {
        // A null date is never after anything, while a null comparison date counts as earlier than
        // any non-null date.
        return date != null && (possibleAfterDate == null || date.after(possibleAfterDate));
    }

    public static long dateDifference(Date date1, Date date2) {
        // Milliseconds from date2 to date1, positive when date1 is later: two seconds later gives
        // 2000; a null argument throws.
        return date1.getTime() - date2.getTime();
    }

    public static synchronized String formatDateForFileName(Date date) {
        return fileFriendlyDateFormatter.format(date);
    }

    public static int compareWithoutTime(Date date1, Date date2) {
        // When compareAgainstNull yields a result it decides the order; otherwise only the
        // calendar days are compared.
        Integer winner = ComparatorUtils.compareAgainstNull(date1, date2, false);
        return winner != null ? winner : dateDayComparator.compare(date1, date2);
    }

    public static Date addDaysToDate(Date inputDate, int days) {
        if (inputDate == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(inputDate);
        // Adding to DAY_OF_MONTH rolls into the month and year, so adding 3 to day 30 of a 31-day
        // month gives day 2 of the next month; negative values go back in time.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    public static String getStringYearFromDate(Date date) {
        // Uses the default time zone, so an instant near midnight can report a different year than
        // in UTC.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    /**
     * Returns the start of the date's day and the start of the next day, so the second value is an
     * exclusive end; a null date gives an empty list.
     */
    public static List<Date> getDayStartAndDayEndFromDate(Date date) {

        List<Date> dates = new ArrayList<Date>();
        if (date == null) {
            return dates;
        }
        DateTime dateTime = new DateTime(date).withTimeAtStartOfDay();
        // Taking the start of day again after plusDays(1) keeps the result on the zone's first
        // valid instant of that day.
        DateTime followingDay = dateTime.plusDays(1).withTimeAtStartOfDay();
        Date today = dateTime.toDate();
        Date tomorrow = followingDay.toDate();

        dates.add(today);
        dates.add(tomorrow);

        return dates;
    }
}
