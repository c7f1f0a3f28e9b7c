/*
 * Defines four chart ranges and, for each one, how many points, days and axis labels it spans and
 * whether two dates fall in the same range. The counts match a DAY range stepped in hours, WEEK
 * and MONTH stepped in days, and YEAR stepped in months.
 */
package com.mirovan.android.common;

import org.joda.time.DateTime;

public enum DataAggregationInterval {
    DAY,
    WEEK,
    MONTH,
    YEAR;

    // Calculates the number of intervals from today
    public int numberOfIntervalsFromNow() {
        return numberOfIntervalsFromDate(DateTime.now());
    }

    /**
     * Gives one more point than the range has steps, so both ends get a point: DAY is 23+2=25
     * hours, WEEK 7+1=8 and YEAR 12+1=13, and MONTH is the length of the given date's month plus
     * one, e.g. 31+1=32 in January.
     */
    public int numberOfIntervalsFromDate(DateTime dateTime) {
        switch (this) {
            case DAY:
                return  dateTime.hourOfDay().getMaximumValue() + 2;
            case WEEK:
                return dateTime.dayOfWeek().getMaximumValue() + 1;
            case MONTH:
                return dateTime.dayOfMonth().getMaximumValue() + 1;
            case YEAR:
                return dateTime.monthOfYear().getMaximumValue() + 1;
        }

        return 1;
    }

    /**
     * Length in days of the range that contains dateTime: 365 or 366 for YEAR, 28 to 31 for MONTH
     * and 7 for WEEK.
     */
    public int numberOfDaysInIntervalFromDate(DateTime dateTime) {
        switch (this) {
            case YEAR:
                return dateTime.dayOfYear().getMaximumValue();
            case MONTH:
                return dateTime.dayOfMonth().getMaximumValue();
            case WEEK:
                return dateTime.dayOfWeek().getMaximumValue();
            case DAY:
                return 1;
        }

        return 1;
    }

    // The number of labels to display
    public int getLabelCount() {
        DateTime dateTime = DateTime.now();
        switch (this) {
            case DAY:
                return 12;
            case WEEK:
                return dateTime.dayOfWeek().getMaximumValue();
            case MONTH:
                return dateTime.dayOfMonth().getMaximumValue() / 4;
            case YEAR:
                return dateTime.monthOfYear().getMaximumValue();
        }
        return 1;
    }

    /**
     * Each range also compares the coarser fields: WEEK checks week number and week-year, MONTH
     * checks month and year, YEAR checks year, and DAY checks day of week, week, month and year;
     * once a field differs, the later checks are skipped.
     */
    public boolean isSameInterval(DateTime start, DateTime candidate) {
        boolean same = true;
        if (equals(DAY)) {
            if (!start.dayOfWeek().equals(candidate.dayOfWeek())) {
                same = false;
            }
        }

        if (same && (equals(DAY) || equals(WEEK))) {
            if (!start.weekOfWeekyear().equals(candidate.weekOfWeekyear())
                    || !start.weekyear().equals(candidate.weekyear())) {
                same = false;
            }
        }

        if (same && (equals(DAY) || equals(MONTH))) {
            if (!start.monthOfYear().equals(candidate.monthOfYear())) {
                same = false;
            }
        }

        if (same && (equals(DAY) || equals(MONTH) || equals(YEAR))) {
            if (!start.year().equals(candidate.year())) {
                same = false;
            }
        }

        return same;
    }
}
