/*
 * Turns stored records (AmiBase), whose ordering index is read as epoch milliseconds, into chart
 * points for a DataAggregationInterval. getAllAmisByInterval splits a record stream into groups,
 * and getAllDataPoints takes the groups one at a time. For each group it gets float values from
 * getValuesIterator and has an AggregationFunction turn them into one Entry with an x index.
 * getValuesIterator either converts each record's string value to a target unit through
 * ValueIterator or first regroups the records into smaller buckets and reduces each one. The other
 * methods do the date arithmetic and label formatting, stepping in hours for DAY, in days for WEEK
 * and MONTH, and in months for YEAR.
 */
package com.mirovan.android.common;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ConcurrentUtils;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.mobile.ucum.UcumIterationHelper;
import com.mirovan.utils.NullUtils;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.Months;

@Singleton
public class DataAggregatorController {
    /**
     * Date patterns in SimpleDateFormat-style syntax for DateUtils.getFormatter: headers,
     * per-range tick labels and coarser limit-line labels; the quoted 'H' prints a literal letter,
     * so the hour pattern gives labels like 14H.
     */
    private static final String chartDateFormatHeader = "dd MMM yyyy";
    private static final String chartDateFormatHourHeader = "dd MMM HH'H'";
    private static final String chartDateFormatYearHeader = "MMM yyyy";
    private static final String chartDateFormatWeek = "EEE";
    private static final String chartDateFormatWeekLimitLine = "dd MMM";
    private static final String chartDateFormatMonth = "dd";
    private static final String chartDateFormatMonthLimitLine = "MMM yyyy";
    private static final String chartDateFormatDay = "HH'H'";
    private static final String chartDateFormatDayLimitLine = "EEE dd";
    private static final String chartDateFormatYear = "MMM";
    private static final String chartDateFormatYearLimitLine = "yyyy";
    private static final String chartYearFormat = "yyyy";

    /**
     * The three collaborators are used only while ValueIterator converts record values: one gives
     * the target unit, one gives the record's own unit, and one does the conversion.
     */
    private final AmiBaseController amiBaseController;
    private final FormulaInterpretor formulaInterpretor;
    private final UnitSystemController unitSystemController;

    @Inject
    public DataAggregatorController(AmiBaseController amiBaseController,
                                    FormulaInterpretor formulaInterpretor,
                                    UnitSystemController unitSystemController) {
        this.amiBaseController = amiBaseController;
        this.formulaInterpretor = formulaInterpretor;
        this.unitSystemController = unitSystemController;
    }

    /**
     * Label for one tick: DAY reaches the final return and prints the hour, MONTH prints the day
     * number, WEEK the short weekday name and YEAR only the first letter of the month name, in
     * upper case.
     */
    public String getIntervalName(DataAggregationInterval interval, Date date) {
        switch (interval) {
            case YEAR:
                return DateUtils.getFormatter(chartDateFormatYear).format(date).substring(0, 1).toUpperCase(); // first letter of the month
            case MONTH:
                return DateUtils.getFormatter(chartDateFormatMonth).format(date);
            case WEEK:
                return DateUtils.getFormatter(chartDateFormatWeek).format(date); // short names
        }
        return DateUtils.getFormatter(chartDateFormatDay).format(date);
    }

    /**
     * Get a String to be used for a Header related to an interval
     *
     * @param interval     The DataAggregationInterval
     * @param date         The date of this data
     * @param shortVersion If true, use a shorter format for YEAR and MONTH
     * @return The formatted header
     */
    public String getHeaderIntervalString(DataAggregationInterval interval, Date date, boolean shortVersion) {
        // MONTH has two outcomes: the short form gives month and year, and otherwise it falls
        // through to the full day-month-year header it shares with WEEK.
        switch (interval) {
            case DAY:
                return DateUtils.getFormatter(chartDateFormatHourHeader).format(date);
            case YEAR:
                if (shortVersion) {
                    return DateUtils.getFormatter(chartYearFormat).format(date);
                }
                return DateUtils.getFormatter(chartDateFormatYearHeader).format(date);
            case MONTH:
                if (shortVersion) {
                    return DateUtils.getFormatter(chartDateFormatYearHeader).format(date);
                }
                // break missing on purpose
            case WEEK:
            default:
                return DateUtils.getFormatter(chartDateFormatHeader).format(date);
        }
    }

    /**
     * Limit-line labels are one step coarser than tick labels, e.g. a YEAR chart ticks by month
     * and labels its limit lines with the year; DAY takes the final return and prints the weekday
     * and day number.
     */
    public String getLimitLineIntervalString(DataAggregationInterval interval, Date date) {
        switch (interval) {
            case YEAR:
                return DateUtils.getFormatter(chartDateFormatYearLimitLine).format(date);
            case MONTH:
                return DateUtils.getFormatter(chartDateFormatMonthLimitLine).format(date);
            case WEEK:
                return DateUtils.getFormatter(chartDateFormatWeekLimitLine).format(date);
        }

        return DateUtils.getFormatter(chartDateFormatDayLimitLine).format(date);
    }

    /**
     * Rounds a record's time down to the start of its range, but only DAY also resets the time of
     * day; WEEK moves to Monday, MONTH to day 1 and YEAR to 1 January, each keeping the clock
     * time. The record must have an ordering index, because unboxing a null Double throws.
     */
    public DateTime getStartingDate(DataAggregationInterval interval, AmiBase amiBase) {
        DateTime start = new DateTime((long) amiBase.getOrderingIndex().doubleValue());

        switch (interval) {
            case DAY:
                start = start.withTimeAtStartOfDay();
                break;
            case WEEK:
                start = start.withDayOfWeek(1);
                break;
            case MONTH:
                start = start.withDayOfMonth(1);
                break;
            case YEAR:
                start = start.withDayOfYear(1);
                break;
        }

        return start;
    }

    /**
     * Same rounding as the AmiBase overload, applied to a given DateTime.
     */
    public DateTime getStartingDate(DataAggregationInterval interval, DateTime dateTime) {
        DateTime start = dateTime;

        switch (interval) {
            case DAY:
                start = start.withTimeAtStartOfDay();
                break;
            case WEEK:
                start = start.withDayOfWeek(1);
                break;
            case MONTH:
                start = start.withDayOfMonth(1);
                break;
            case YEAR:
                start = start.withDayOfYear(1);
                break;
        }

        return start;
    }

    /**
     * Steps back by the step size rather than the whole range: hours for DAY, days for WEEK and
     * MONTH, months for YEAR; a negative number steps forward, which getNextDate relies on.
     */
    private DateTime getDateMinus(DataAggregationInterval interval, DateTime dateTime, int number) {
        DateTime previous = null;

        switch (interval) {
            case DAY:
                previous = dateTime.minusHours(number);
                break;
            case WEEK:
            case MONTH:
                previous = dateTime.minusDays(number);
                break;
            case YEAR:
                previous = dateTime.minusMonths(number);
                break;
        }

        return previous;
    }

    public DateTime getNextDate(DataAggregationInterval interval, DateTime dateTime) {
        return getDateMinus(interval, dateTime, -1);
    }

    /**
     * Jumps by whole ranges (days, weeks, months or years), unlike getNextOrPreviousDate below,
     * which moves by single steps.
     */
    public DateTime getNextOrPreviousIntervalDate(DataAggregationInterval interval, DateTime dateTime, int offset) {
        DateTime jump = null;

        switch (interval) {
            case DAY:
                jump = dateTime.plusDays(offset);
                break;
            case WEEK:
                jump = dateTime.plusWeeks(offset);
                break;
            case MONTH:
                jump = dateTime.plusMonths(offset);
                break;
            case YEAR:
                jump = dateTime.plusYears(offset);
                break;
        }

        return jump;
    }

    /**
     * Moves by offset steps: hours for DAY, days for WEEK and MONTH, months for YEAR; a positive
     * offset goes forward.
     */
    public DateTime getNextOrPreviousDate(DataAggregationInterval interval, DateTime dateTime, int offset) {
        DateTime nextOrPrevious = null;

        switch (interval) {
            case DAY:
                nextOrPrevious = dateTime.plusHours(offset);
                break;
            case WEEK:
            case MONTH:
                nextOrPrevious = dateTime.plusDays(offset);
                break;
            case YEAR:
                nextOrPrevious = dateTime.plusMonths(offset);
                break;
        }

        return nextOrPrevious;
    }

    /**
     * Returns midnight at the start of tomorrow in the default zone, whatever interval value is
     * passed.
     */
    private DateTime getEndDate(DataAggregationInterval interval) {
        DateTime endDate = DateTime.now().withTimeAtStartOfDay();
        return endDate.minusDays(-1);
    }

    /**
     * Finds the first point of the range that ends at tomorrow's midnight by stepping back one
     * less than the point count. For DAY that is 25 points, so 24 hours back from tomorrow 00:00
     * gives today 00:00; for WEEK it is 8 points, so 7 days back gives 00:00 six days before
     * today.
     */
    private DateTime getStartingDate(DataAggregationInterval interval) {
        DateTime now = getEndDate(interval);

        switch (interval) {
            case YEAR:
                // YEAR steps in months, so the end is first moved to day 1 of tomorrow's month
                // before going back 12 months.
                now = now.withDayOfMonth(1);
                break;
        }

        return getDateMinus(interval, now, interval.numberOfIntervalsFromNow() - 1);
    }

    /**
     * Builds numberOfIntervalsFromNow() dates one step apart, starting at date, or at the range
     * ending tomorrow when date is null. The count comes from the current date even when date is
     * given, e.g. 32 daily points for MONTH whenever the current month has 31 days. Descending
     * order comes from inserting each date at the front.
     */
    public List<DateTime> getIntervals(DataAggregationInterval interval, boolean ascending, DateTime date) {
        List<DateTime> intervals = new ArrayList<>();
        DateTime oldest = date;
        if (date == null) {
            oldest = getStartingDate(interval);
        }

        for (int i = 0; i < interval.numberOfIntervalsFromNow(); i++) {
            if (ascending) {
                intervals.add(oldest);
            } else {
                intervals.add(0, oldest);
            }

            oldest = getNextDate(interval, oldest);
        }

        return intervals;
    }

    /**
     * Tick labels for the dates getIntervals returns in ascending order.
     */
    public List<String> getIntervalNames(DataAggregationInterval interval, DateTime date) {
        List<String> intervals = new ArrayList<>();
        for (DateTime dateTime : getIntervals(interval, true, date)) {
            intervals.add(getIntervalName(interval, dateTime.toDate()));
        }
        return intervals;
    }

    /**
     * Labels run from startingDate up to but not including endingDate, one per step, and the list
     * is empty when startingDate is not before endingDate. For example, WEEK from Monday 00:00 to
     * the next Monday 00:00 gives seven weekday names. Joda's compareTo returns exactly -1, 0 or
     * 1, which the == -1 test depends on.
     */
    public List<String> getAxisXNames(DataAggregationInterval interval, DateTime startingDate, DateTime endingDate) {
        List<String> axisNames = new ArrayList<>();
        DateTime nextDate = startingDate;

        while (nextDate.compareTo(endingDate) == -1) {
            axisNames.add(getIntervalName(interval, nextDate.toDate()));
            nextDate = getNextDate(interval, nextDate);
        }

        return axisNames;
    }

    /**
     * Decides whether a record belongs to the same bucket as date: date is cut down to the start
     * of its bucket, and the record's time is compared with that limit through
     * DateUtils.isDateAfter. A record with no ordering index gives false, which makes
     * getAllAmisByInterval start a new group.
     */
    public boolean isAmiBaseAfterDateInterval(DataAggregationInterval interval, Date date, AmiBase amiBase) {
        Double orderingIndex = amiBase.getOrderingIndex();
        if (orderingIndex == null) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // truncate the date to the start of its interval (cases fall through on purpose)
        switch (interval) {
            // YEAR resets the day of month, MONTH and WEEK the hour, and DAY the minute. Seconds
            // and milliseconds are reset in every case.
            case YEAR:
                // Example for YEAR: 15 March 10:30:45 becomes 1 March 00:00:00.000, the start of
                // its month bucket.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
            case MONTH:
            case WEEK:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            case DAY:
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
        }

        Date dateLimit = calendar.getTime();
        return !DateUtils.isDateAfter(dateLimit, new Date((long) orderingIndex.doubleValue()));
    }

    /**
     * Counts steps between the reference date and the record's time, after moving both within
     * their buckets so that a later clock time on the reference doesn't cut the whole-unit count
     * short. Example for YEAR: a reference of 15 Jan 10:00 and a record of 1 Mar 08:00 become 1
     * Jan 10:00 and 2 Mar 08:00, which gives 2 months. A record with no ordering index gives -1.
     */
    public int indexForAmiBase(DataAggregationInterval interval, DateTime yesterdayInterval, AmiBase amiBase) {
        Double orderingIndex = amiBase.getOrderingIndex();
        if (orderingIndex == null) {
            return -1;
        }

        DateTime entryDateTime = new DateTime((long) orderingIndex.doubleValue());

        switch (interval) {
            case YEAR:
                yesterdayInterval = yesterdayInterval.withDayOfMonth(1);
                entryDateTime = entryDateTime.withDayOfMonth(2);
                return Months.monthsBetween(yesterdayInterval, entryDateTime).getMonths();
            case DAY:
                // For DAY the reference moves to minute 1 and the record to minute 2, so a
                // reference of 10:45 and a record of 13:00 become 10:01 and 13:02 and give 3 hours
                // rather than 2.
                yesterdayInterval = yesterdayInterval.withMinuteOfHour(1);
                entryDateTime = entryDateTime.withMinuteOfHour(2);
                return Hours.hoursBetween(yesterdayInterval, entryDateTime).getHours();
        }

        // withHourOfDay throws when the hour falls in a daylight saving gap,
        // so retry with other hours
        try {
            // WEEK and MONTH count days, with the reference at 01:00 and the record at 03:00 of
            // their days.
            yesterdayInterval = yesterdayInterval.withHourOfDay(1);
            entryDateTime = entryDateTime.withHourOfDay(3);
            return Days.daysBetween(yesterdayInterval, entryDateTime).getDays();
        } catch (IllegalFieldValueException exp) {
            yesterdayInterval = yesterdayInterval.withHourOfDay(5);
            entryDateTime = entryDateTime.withHourOfDay(7);
            return Days.daysBetween(yesterdayInterval, entryDateTime).getDays();
        }
    }

    // get the number of intervals between yesterdayInterval and from
    public int getIndexFromDate(DataAggregationInterval interval, DateTime yesterdayInterval, DateTime from) {
        // Same step count as indexForAmiBase, using a DateTime in place of a record's time.
        switch (interval) {
            case YEAR:
                yesterdayInterval = yesterdayInterval.withDayOfMonth(1);
                from = from.withDayOfMonth(2);
                return Months.monthsBetween(yesterdayInterval, from).getMonths();
            case DAY:
                yesterdayInterval = yesterdayInterval.withMinuteOfHour(1);
                from = from.withMinuteOfHour(2);
                return Hours.hoursBetween(yesterdayInterval, from).getHours();
        }

        // withHourOfDay throws when the hour falls in a daylight saving gap,
        // so retry with other hours
        try {
            yesterdayInterval = yesterdayInterval.withHourOfDay(1);
            from = from.withHourOfDay(3);
            return Days.daysBetween(yesterdayInterval, from).getDays();
        } catch (IllegalFieldValueException exp) {
            yesterdayInterval = yesterdayInterval.withHourOfDay(5);
            from = from.withHourOfDay(7);
            return Days.daysBetween(yesterdayInterval, from).getDays();
        }
    }

    /**
     * Splits an iterator into a List of lists based on the DataAggregationInterval
     *
     * @param amiBases The iterator of Amis
     * @return The list of AmiBases grouped per interval, in reverse order
     */
    public List<List<AmiBase>> getAllAmisByInterval(DataAggregationInterval interval, Iterator<AmiBase> amiBases) throws InterruptedException {
        List<List<AmiBase>> amis = new ArrayList<>();
        List<AmiBase> amisForInterval = new ArrayList<>();

        if (amiBases != null && amiBases.hasNext()) {
            AmiBase previousAmiBaseGroup = null;
            while (amiBases.hasNext()) {
                Date startDate = null;
                // startDate is the time of the record read just before, whether or not that record
                // was kept, so each record is compared with its direct predecessor and not with
                // the first record of its group.
                if (previousAmiBaseGroup != null && previousAmiBaseGroup.getOrderingIndex() != null) {
                    startDate = new Date((long) previousAmiBaseGroup.getOrderingIndex().doubleValue());
                }

                AmiBase b = amiBases.next();

                // Null, invalidated and empty-valued records are left out of every group.
                if (b != null && !b.isInvalidated() && !NullUtils.isStringEmpty(b.getValue())) {
                    // With no usable predecessor (the first record, a record after a null one, or
                    // one whose predecessor has no ordering index), the record joins the current
                    // group without a check.
                    if (previousAmiBaseGroup != null && startDate != null) {
                        // check if the date interval of this amiBase is still in the same interval as the previous
                        if (isAmiBaseAfterDateInterval(interval, startDate, b)) {
                            // if so, group both bases in the same Array
                            amisForInterval.add(b);
                        } else {
                            // if not, create a new array, and put the basis b in it
                            amis.add(amisForInterval);
                            // A failed check closes the current group and opens a new one with
                            // this record; the closed group can be empty if nothing was kept
                            // before the first failed check.
                            amisForInterval = new ArrayList<>();
                            amisForInterval.add(b);
                        }
                    } else {
                        amisForInterval.add(b);
                    }
                }
                // Set even for skipped records, so a null record clears the predecessor.
                previousAmiBaseGroup = b;
            }

            // The last open group is added only if it is non-empty, and the groups are then
            // reversed, so groups A, B, C in reading order come back as C, B, A; null or empty
            // input gives an empty list.
            if (!amisForInterval.isEmpty()) {
                amis.add(amisForInterval);
            }

            // to reverse the array
            Collections.reverse(amis);
        }

        return amis;
    }

    // Get an iterator of float values
    private Iterator<Float> getValueFromAmiBase(Iterator<AmiBase> amiBaseIterator) {
        // Values are produced lazily, one for each call to next().
        return new ValueIterator(amiBaseIterator);
    }

    /**
     * Converts records one at a time to floats in a single target unit. next() returns null for a
     * null or invalidated record, an empty or unparsable value, or a failed conversion, so callers
     * get null elements rather than fewer elements.
     */
    private class ValueIterator implements Iterator<Float> {
        private String to = null;
        private boolean nullTo = false;
        private boolean hasUnit = true;
        /**
         * One helper per iterator, passed to every conversion in the same pass.
         */
        private final UcumIterationHelper ucumIterationHelper = new UcumIterationHelper();

        private Iterator<AmiBase> iterator;

        public ValueIterator(Iterator<AmiBase> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Float next() {
            AmiBase b = iterator.next();
            if (b == null || b.isInvalidated()) {
                return null;
            }

            // The target unit is looked up from the type of the first usable record and reused for
            // later records; while the lookup gives null it is repeated, and hasUnit stays false.
            if (to == null && !nullTo) {
                to = unitSystemController.getUnitForTamiId(b.getTamiId());
                if (to == null) {
                    hasUnit = false;
                }
            }

            String from = null;
            // The record's own unit is read only once a target unit is known; otherwise from stays
            // null.
            if (to != null) {
                Qualifier qualifier = amiBaseController.getAmiBaseUnitIfAny(b);
                if (qualifier != null) {
                    from = qualifier.getValue();
                }
            }

            String val = b.getValue();
            if (NullUtils.isStringEmpty(val)) {
                return null;
            }

            Double value = null;
            // Parse failures are swallowed, so a non-numeric value yields null instead of an
            // exception.
            try {
                value = Double.parseDouble(val);
                value = formulaInterpretor.convertValueTo(value, from, to, hasUnit, ucumIterationHelper);
            } catch (NumberFormatException ignored) {
            }

            if (value == null) {
                return null;
            }

            return value.floatValue();
        }
    }

    /**
     * Makes one Entry per group, timed by the group's first record; a group is skipped when that
     * record is missing or has no usable time. The x index is the step count from one range before
     * the first usable group's time: with YEAR and a first group at 15 Mar 2020 the reference is
     * 15 Mar 2019, and that group gets index 12. A null or empty list gives no entries.
     */
    public List<Entry> getAllDataPoints(DataAggregationInterval interval,
                                        List<List<AmiBase>> amis,
                                        DateTime yesterdayInterval,
                                        AggregationFunction.Aggregation aggregation,
                                        Logger aLogger) throws InterruptedException {
        List<Entry> entries = new ArrayList<>();

        if (NullUtils.isCollectionEmpty(amis)) {
            return entries;
        }

        AggregationFunction function;
        if (aggregation == null) {
            // A null aggregation selects the default function.
            function = AggregationFunction.Aggregation.getDefaultFunction();
        } else {
            function = aggregation.getFunction();
        }

        DateTime firstOne = null;

        boolean first = true;
        for (List<AmiBase> bases : amis) {
            AmiBase base = NullUtils.safeGetFirst(bases);
            if (base == null) {
                continue;
            }

            // A first base without an ordering index is skipped before safeDateTime is
            // called.
            if (base.getOrderingIndex() == null) {
                continue;
            }
            DateTime oLastAmiBaseDateTime = DateUtils.safeDateTime((long) base.getOrderingIndex().doubleValue());
            if (oLastAmiBaseDateTime == null) {
                continue;
            }

            // firstOne comes from the first group that passes the checks, which need not be
            // amis.get(0).
            if (first) {
                firstOne = DateUtils.safeDateTime((long) base.getOrderingIndex().doubleValue());
                first = false;
            }

            Iterator<Float> iterator = getValuesIterator(interval, function, bases, oLastAmiBaseDateTime);
            int index = 0;

            if (firstOne != null) {
                index = indexForAmiBase(interval, getNextOrPreviousIntervalDate(interval, firstOne, -1), base);
            }

            // The function can return null instead of an entry; such results are dropped, so the
            // list can be shorter than amis.
            Entry entry = function.getEntryFromData(interval, iterator, oLastAmiBaseDateTime, index, null);
            if (entry != null) {
                entries.add(entry);
            }
        }

        return entries;
    }

    // Returns an iterator of values for a list of bases
    private Iterator<Float> getValuesIterator(DataAggregationInterval interval, AggregationFunction function, List<AmiBase> bases, DateTime yesterdayInterval) throws InterruptedException {
        // A null list gives a null iterator.
        if (bases == null) {
            return null;
        }

        // Interruption is checked here and once per sub-group in the loop below.
        ConcurrentUtils.checkInterrupted();

        // The function decides for each range whether to reduce the records in smaller buckets
        // first. Both values must be non-null: intervalSplit sets the buckets to group by, and
        // intervalForDetails is the range used to reduce each sub-group to one value.
        DataAggregationInterval intervalForDetails = function.shouldSplitInternalData(interval);
        DataAggregationInterval intervalSplit = function.shouldSplitIteratorData(interval);

        // Should we split the data from the iterator and aggregate then?
        if (intervalForDetails != null && intervalSplit != null) {
            // Sub-bucket start dates run forward from this group's first record time, and their
            // count comes from intervalSplit's count for the current date.
            List<DateTime> intervals = getIntervals(intervalSplit, true, yesterdayInterval);
            List<List<AmiBase>> amiBaseList = getAllAmisByInterval(intervalSplit, bases.iterator());
            // The first and last sub-groups are dropped, and so are the first and last start
            // dates, so the remaining groups and dates line up by position. Each list loses up to
            // two elements: 5 groups leave 3, and 1 group leaves none.
            if (amiBaseList.size() > 0) {
                amiBaseList.remove(amiBaseList.size() - 1);
                if (amiBaseList.size() > 0) {
                    amiBaseList.remove(0);
                }
            }

            if (intervals.size() > 0) {
                intervals.remove(intervals.size() - 1);
                if (intervals.size() > 0) {
                    intervals.remove(0);
                }
            }

            List<Float> intervalAggregates = new ArrayList<>();
            // Each remaining sub-group i is reduced with the i-th remaining start date; sub-groups
            // that reduce to null are left out, so the returned iterator can be shorter than the
            // sub-group list.
            for (int i = 0; i < amiBaseList.size(); i++) {
                ConcurrentUtils.checkInterrupted();
                Iterator<Float> valuesIterator = getValuesIterator(intervalForDetails, function,
                        amiBaseList.get(i),
                        intervals.get(i));
                Float intervalValue = function.getIntervalValue(intervalForDetails, valuesIterator);

                if (intervalValue != null) {
                    intervalAggregates.add(intervalValue);
                }
            }

            return intervalAggregates.iterator();
        }

        // Without the sub-bucket pass, every record yields one converted value, nulls included.
        return getValueFromAmiBase(bases.iterator());
    }
}
