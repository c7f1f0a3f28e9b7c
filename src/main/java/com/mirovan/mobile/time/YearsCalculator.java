/*
 * Computes the next yearly occurrence of a timing that falls inside [lowerDateRange, maxDate],
 * then either stores it on the iterator or finishes the iterator. The period is rounded to whole
 * years, and a non-positive period falls back to a one-shot. The iterator's count records how many
 * periods past the event instant have been used. After the first call, each candidate is rebuilt
 * from the event instant plus years × count, so count is the state carried between calls.
 */
package com.mirovan.mobile.time;

import java.util.Calendar;
import java.util.Date;

class YearsCalculator extends AbstractTimeCalculator {

    public YearsCalculator(final Logger logger) {
        super(logger);
    }


    @Override
    protected void handleCalculate(final TimingIterator<?> timingIterator, long lowerDateRange, final long maxDate) {
        final long eventInstantTimestamp = timingIterator.getEventInstant();
        final Timing timing = timingIterator.getTiming();
        // Rounded to the nearest whole year, e.g. 1.6 becomes 2 and 0.4 becomes 0, which takes the
        // one-shot path below.
        final int years = (int) Math.round(timing.getPeriod().doubleValue());

        if (years <= 0) {
            setAsOneShot(timingIterator, lowerDateRange, maxDate);
            return;
        }

        final Calendar c = timingIterator.getCacheCalendar();

        // Init
        boolean found = false;
        // On the first call, when the event lies before the lower bound, this jumps close to the
        // bound at once instead of stepping one period at a time.
        if (timingIterator.getCount() == 0) {

            if (eventInstantTimestamp < lowerDateRange) {
                c.setTimeInMillis(lowerDateRange);
                int lowerYear = c.get(Calendar.YEAR);
                c.setTimeInMillis(eventInstantTimestamp);
                int initYear = c.get(Calendar.YEAR);
                int initMonth = c.get(Calendar.MONTH);

                int initHour = c.get(Calendar.HOUR_OF_DAY);
                int initMinute = c.get(Calendar.MINUTE);
                int initSecond = c.get(Calendar.SECOND);

                // Worked: event in 2015, lower bound in 2021, years 2 gives (2021 − 2015) / 2 = 3,
                // and 3 is stored as the count.
                long periodsLong = (lowerYear - initYear) / years;
                c.setTimeInMillis(eventInstantTimestamp);
                int periods = (int) Math.min(Integer.MAX_VALUE, periodsLong);
                c.add(Calendar.YEAR, periods);

                c.set(Calendar.MONTH, initMonth);
                c.set(Calendar.HOUR_OF_DAY, initHour);
                c.set(Calendar.MINUTE, initMinute);
                c.set(Calendar.SECOND, initSecond);

                // If the jumped date already reaches the lower bound, it is kept as is; otherwise
                // it is rebuilt below.
                found = c.getTimeInMillis() >= lowerDateRange;

                timingIterator.setCount(periods);

            } else {
                found = true;
                c.setTimeInMillis(eventInstantTimestamp);
            }
        }

        // Runs on every later call, and on a first-call jump that landed before the lower bound.
        if (!found) {
            c.setTimeInMillis(eventInstantTimestamp);
            int initMonth = c.get(Calendar.MONTH);
            int initHour = c.get(Calendar.HOUR_OF_DAY);
            int initMinute = c.get(Calendar.MINUTE);
            int initSecond = c.get(Calendar.SECOND);

            // The product is computed as a long and capped at Integer.MAX_VALUE before
            // Calendar.add.
            int yearsToAdd = (int) Math.min(Integer.MAX_VALUE, years * timingIterator.getCount());
            c.add(Calendar.YEAR, yearsToAdd);

            c.set(Calendar.MONTH, initMonth);
            c.set(Calendar.HOUR_OF_DAY, initHour);
            c.set(Calendar.MINUTE, initMinute);
            c.set(Calendar.SECOND, initSecond);
        }

        // Advances until the lower date range is reached
        long time = c.getTimeInMillis();
        // Each pass moves one period further, e.g. years 2 and count 3 → 4 gives the event instant
        // plus 8 years.
        while (time < lowerDateRange) {
            timingIterator.incrementCount();
            c.setTimeInMillis(eventInstantTimestamp);
            int yearsToAdd = (int) Math.min(Integer.MAX_VALUE, years * timingIterator.getCount());
            c.add(Calendar.YEAR, yearsToAdd);
            time = c.getTimeInMillis();
        }

        // A candidate past maxDate ends the iteration instead of being reported.
        if (time > maxDate) {
            timingIterator.finish();
        } else {
            timingIterator.setNextDate(new Date(time));
        }
    }
}
