package com.mirovan.mobile.time;

import com.mirovan.server.api.enumeration.DayOfWeek;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.ComparatorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Data;

/**
 * Per-timing cursor that holds the count, the pending date and the parsed times of day and days of
 * week that the calculators read.
 */
@Data
class TimingIterator<T extends Timing> {

	/**
	 * One day, 86,400,000 ms, fits in an int.
	 */
	private static final int DAY_TO_MILLIS = (int) TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);

	/**
	 * Timing used by this iterator.
	 */
	private final T timing;

	/**
	 * Number of occurrences already calculated.
	 */
	private long count;

	/**
	 * Date of the last calculated occurrence.
	 */
	private Date lastCalculatedDate;

	private int startOffset;

	/**
	 * Finished state of the timing.
	 */
	private boolean finished;

	private final long startInstant;

	private final long endInstant;

	/**
	 * Period unit of the timing.
	 */
	private final TimingUnit periodUnit;

	/**
	 * Used calendar for calculations.
	 */
	private final Calendar cacheCalendar;

	/*
	 * Start instant of the timing, else its end instant; {@code null} if the
	 * timing has neither.
	 */
	private final Long trueEventInstant;

	/**
	 * Instant information related to the reference date to calculate date.
	 */
	private final long eventInstant;

	/**
	 * Time information calculated from eventInstant.
	 */
	private final SpecifiedDateTime eventTime;

	/**
	 * Times of day indicated for this timing.
	 */
	private final List<SpecifiedTime> timeOfDays;

	/**
	 * Days of week indicated for this timing.
	 */
	private final List<DayOfWeek> daysOfWeek;

	public TimingIterator(final T timing, final Date lastCalculatedDate, final Date eventInstant) {
		this.timing = timing;
		count = 0;
		this.lastCalculatedDate = lastCalculatedDate;
		final Date startDate = timing.getStartDate();
		this.startInstant = startDate == null ? Long.MIN_VALUE : startDate.getTime();
		final Date endDate = timing.getEndDate();
		this.endInstant = endDate == null ? Long.MAX_VALUE : endDate.getTime();
		// With neither bound, the iterator starts finished and never produces a date.
		finished = startDate == null && endDate == null;
		this.periodUnit = timing.getPeriodUnitEnum();
		this.cacheCalendar = Calendar.getInstance();
		// The event instant is the start date, else the end date, else the caller's date.
		if (startDate == null) {
			if (endDate == null) {
				this.trueEventInstant = null;
			} else {
				this.trueEventInstant = endInstant;
			}
		} else {
			this.trueEventInstant = startInstant;
		}
		this.eventInstant = trueEventInstant == null ? eventInstant.getTime() : trueEventInstant.longValue();
		cacheCalendar.setTimeInMillis(this.eventInstant);
		this.eventTime = new SpecifiedDateTime(cacheCalendar);
		// Time of day initialization.
		final Collection<? extends String> collectionTimeOfDay = timing.getCollectionTimeOfDay();
		// The time-of-day collection must not be null. Unparsable entries are dropped and the rest
		// sorted ascending.
		this.timeOfDays = new ArrayList<>(collectionTimeOfDay.size());
		for (final String timeOfDay : collectionTimeOfDay) {
			final SpecifiedTime specifiedTime = new SpecifiedTime(timeOfDay);
			if (specifiedTime.isValid()) {
				timeOfDays.add(specifiedTime);
			}
		}
		Collections.sort(timeOfDays);
		// Day of week initialization.
		final Collection<? extends String> collectionDayOfWeek = timing.getCollectionDayOfWeek();
		daysOfWeek = new ArrayList<>(collectionDayOfWeek.size());
		for (final String dayOfWeek : collectionDayOfWeek) {
			// Names that getEnum does not recognise are dropped silently.
			final DayOfWeek day = DayOfWeek.MONDAY.getEnum(dayOfWeek);
			if (day != null) {
				daysOfWeek.add(day);
			}
		}
		Collections.sort(daysOfWeek, new DayOfWeekComparator());
	}

	/**
	 * Replace the times of day by times evenly spread over one day.
	 * @param numberOfTimes Number of times of day to create.
	 */
	public void reinitTimes(final int numberOfTimes) {
		// This works on a clone, so cacheCalendar is not moved.
		final Calendar calculateDate = (Calendar) cacheCalendar.clone();
		calculateDate.setTimeInMillis(eventInstant);
		calculateDate.set(Calendar.MONTH, 7);
		final List<SpecifiedTime> newTimes = new ArrayList<>();
		for (int i = 0; i < numberOfTimes; i++) {
			// The step is truncated by integer division. For 4 times from 08:00 the step is
			// 21,600,000 ms (6 h), giving 14:00, 20:00, 02:00 and 08:00, sorted to 02:00, 08:00,
			// 14:00, 20:00. A count of zero or less runs no loop and leaves the list empty.
			calculateDate.add(Calendar.MILLISECOND, DAY_TO_MILLIS / numberOfTimes);
			newTimes.add(new SpecifiedTime(calculateDate));
		}
		Collections.sort(newTimes);
		timeOfDays.clear();
		timeOfDays.addAll(newTimes);
	}

	/**
	 * Finish this timing to prevent further calculation.
	 */
	public void finish() {
		finished = true;
	}

	/**
	 * Increment the count and set the date of the last occurrence (last
	 * calculated date).
	 * @param nextDate Date of the new last occurrence.
	 */
	public void setNextDate(final Date nextDate) {
		// This advances both the count and the pending date, while incrementCount advances only
		// the count.
		count++;
		lastCalculatedDate = nextDate;
	}

	/**
	 * Increment the number of occurrences already calculated.
	 */
	public void incrementCount() {
		count++;
	}

	/**
	 * Sorts days of week by their getOrder value, so the list follows the same ordering that
	 * SpecifiedDateTime uses.
	 */
	private static class DayOfWeekComparator implements Comparator<DayOfWeek> {

		@Override
		public int compare(final DayOfWeek o1, final DayOfWeek o2) {
			return ComparatorUtils.compareInt(o1.getOrder(), o2.getOrder(), false);
		}

	}

}
