package com.mirovan.mobile.time;

import com.mirovan.server.api.enumeration.DayOfWeek;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Computes occurrences for week-based timings. The period is rounded to whole weeks, and
 * `frequency` occurrences are spread across each period.
 */
class WeeksCalculator extends AbstractTimeCalculator {

    private static final long DAY_TO_MILLIS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
    private static final long DAY_TO_HOURS = TimeUnit.HOURS.convert(1, TimeUnit.DAYS);

    public WeeksCalculator(final Logger logger) {
        super(logger);
    }

    @Override
    protected void handleCalculate(final TimingIterator<?> timingIterator, long minDate, final long maxDate) {

        final long initDate = timingIterator.getEventInstant();
        final Timing timing = timingIterator.getTiming();
        final Double rawPeriod = timing.getPeriod().doubleValue();
        // Rounding to the nearest week means 1.4 becomes 1 (dayPeriod 7) and 0.4 becomes 0.
        final int period = (int) Math.round(rawPeriod); // Period in weeks
        final int dayPeriod = period * 7; // Period in days

        // A period that rounds to zero or below cannot repeat, so it becomes a single occurrence.
        if (dayPeriod <= 0) {
            setAsOneShot(timingIterator, minDate, maxDate);
            return;
        }

        final int frequency = timing.getFrequency();  // Frequency per period

        boolean isStartDateTimesReached = false;
        final Calendar c = timingIterator.getCacheCalendar();

        // Initialization
        if (timingIterator.getCount() == 0) {

            // Frequency:5, repeat twice per day
            int timeCount = timingIterator.getTimeOfDays().size();
            // Frequency:5, repeat twice different days
            final int dayCount = timingIterator.getDaysOfWeek().size();
            // When only days of week are given and the frequency divides evenly, times are
            // reinitialised per day. For example, frequency 6 over 3 days gives 2 per day.
            if (dayCount != 0 && timeCount == 0 && frequency % dayCount == 0) {
                timingIterator.reinitTimes(frequency / dayCount);
            }

            // How much day shift from the beginning
            calculateStartOffset(c, timingIterator, dayPeriod, frequency);

            c.setTimeInMillis(initDate);
            if (initDate < minDate) {

                // The initDate is less than minDate
                final long offsetFactor = ((minDate - initDate) / DAY_TO_MILLIS) / dayPeriod;
                timingIterator.setCount(offsetFactor * frequency);

            } else {

                // The initDate is greater or equals than minDate
                // Let's set calendar to the first one: the min value of the first day. If less than initDate, find next one
                isStartDateTimesReached = true;
                // Tries the first occurrence of the first period. If it falls before the event
                // instant, it moves on one occurrence.
                updateCalendarForFrequency(c, timingIterator, frequency, timingIterator.getStartOffset());
                if (c.getTimeInMillis() < initDate) {
                    updateCalendarForNextTime(c, timingIterator, dayPeriod, frequency);
                }
            }
        }

        // Finds the next one
        if (!isStartDateTimesReached) {
            updateCalendarForNextTime(c, timingIterator, dayPeriod, frequency);
        }

        // While the calendar is older than minDate, increments to the next one
        long time = c.getTimeInMillis();
        // The position is derived from the count, so the count must be incremented before each
        // recomputation.
        while (time < minDate) {
            timingIterator.incrementCount();
            updateCalendarForNextTime(c, timingIterator, dayPeriod, frequency);
            time = c.getTimeInMillis();
        }


        // An occurrence exactly at maxDate is still returned.
        if (time > maxDate) {
            timingIterator.finish();
        } else {
            timingIterator.setNextDate(new Date(time));
        }
    }

    /**
     * Updates the calendar to the next instance.
     */
    @Override
    protected void updateCalendarForNextTime(Calendar c, TimingIterator<?> timingIterator, int dayPeriod, int frequency) {

        // Each call rebuilds from the event instant rather than the previous result, so errors
        // never accumulate.
        c.setTimeInMillis(timingIterator.getEventInstant());

        // How much day shift from the beginning
        final int offsetDays = timingIterator.getStartOffset();
        final long offsetPeriods = offsetDays + timingIterator.getCount();

        // Whole periods elapsed, converted to weeks. Example: offset 0, count 7, frequency 3,
        // dayPeriod 14 gives 2 periods, so 4 weeks and 28 days added. dayPeriod is a multiple of
        // 7, so dividing by 7 is exact.
        long weeksLong = (offsetPeriods / frequency) * dayPeriod / 7;
        // Adds the number of days
        int weeks = (int) Math.min(Integer.MAX_VALUE, weeksLong);
        if (weeks != 0) {
            c.add(Calendar.DAY_OF_MONTH, weeks * 7);
            // After a shift, the time of day is reset to the event time.
            final SpecifiedTime time = timingIterator.getEventTime().getSpecifiedTime();
            time.updateCalendar(c);
        }

        // Index of the occurrence within the current period, in 0..frequency-1.
        final int i = (int) ((timingIterator.getCount() + offsetDays) % frequency);
        updateCalendarForFrequency(c, timingIterator, frequency, i);
    }

    /**
     * Places the calendar on the count-th occurrence inside one period. It spreads the occurrences
     * over 24 hours, picks from the time list, or picks from the days of week.
     */
    private void updateCalendarForFrequency(final Calendar c, final TimingIterator<?> timingIterator, final int frequency, final int count) {

        final List<DayOfWeek> days = timingIterator.getDaysOfWeek();
        final List<SpecifiedTime> times = timingIterator.getTimeOfDays();
        final int ntimes = times.size();
        final int ndays = days.size();
        final int nRepeats = Math.max(1, ntimes) * Math.max(1, ndays);

        // Frequency:5, repeats twice different days
        boolean isSameRepeat = ndays == 0 && ntimes == frequency;
        boolean isAnotherRepeat = frequency == nRepeats;

        // Handle time
        boolean isTimeOfDay = ntimes == 0 && ndays == 0 ||
                (!isSameRepeat && !isAnotherRepeat) &&
                        (ntimes != 0 || frequency % Math.max(1, ndays) != 0);


        final SpecifiedTime specifiedTime = timingIterator.getEventTime().getSpecifiedTime();

        if (isTimeOfDay) {
            specifiedTime.updateCalendar(c);
            int incHours = 0;
            if (frequency != 1) {
                // Integer division truncates. Frequency 5 with count 1 gives 24 / 5 = 4 hours
                // after the event time.
                incHours = (int) DAY_TO_HOURS * count / frequency;
            }

            if (incHours != 0) {
                c.add(Calendar.HOUR_OF_DAY, incHours);
            }

        } else if (ndays == 0) {
            // Reached only when ntimes equals frequency, so the modulo index is always in range.
            times.get(count % frequency).updateCalendar(c);

        } else {
            // Repeats times per days
            // Handle day of week
            // Repeats per days 5:1 -> 0,1,2,3,4,  (count:0-10 / 1) -> 0
            // Repeats per days 5:2 x2  -> 0,0,0,1,1,  (count:0-6 / 2) -> 0
            int ntf = count % nRepeats;

            final DayOfWeek dow;
            if (isSameRepeat || isAnotherRepeat) {
                // Each day takes ntimes consecutive slots. With 2 days and 2 times, counts 0 and 1
                // fall on the first day, and 2 and 3 on the second.
                int repeatOfSameDay = ntf / Math.max(1, ntimes);
                final int dayIndex = repeatOfSameDay % ndays;
                dow = days.get(dayIndex);
            } else {
                // Here ntimes is 0 and frequency is a multiple of ndays, so repeatDays is at least
                // 1. Frequency 4 over 2 days gives days 0,0,1,1.
                final int repeatDays = frequency / ndays;
                // Two repeats of two differents day  3,3,4,4
                final int repeatOfDiffDay = ntf / repeatDays;
                dow = days.get(repeatOfDiffDay % ndays);
            }

            // Handle day of week
            updateCalendarForNextDayOfWeek(c, dow);

            // Handle time
            if (ntimes != 0) {
                times.get(ntf % ntimes).updateCalendar(c);
            }
        }

    }

}
