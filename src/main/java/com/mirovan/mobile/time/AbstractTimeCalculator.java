package com.mirovan.mobile.time;

import com.mirovan.server.api.enumeration.DayOfWeek;

import java.util.Calendar;
import java.util.Date;

abstract class AbstractTimeCalculator {
	protected final Logger logger;

	public AbstractTimeCalculator(Logger logger) {
		this.logger = logger;
	}

	/**
	 * This method updates the iterator to handle the fact that the timing does not
	 * have a period and thus serves only as a one shot event
	 */
	public void setAsOneShot(final TimingIterator<?> timingIterator, final long from, final long to) {
		// A count above zero means the single date was already produced, so a second call ends the
		// iteration.
		if (timingIterator.getCount() > 0) {
			// A one shot timing has only one date, thus it's over
			timingIterator.finish();
		} else {
			Long eventInstant = timingIterator.getTrueEventInstant();
			// An event without a date yields no date at all
			if (eventInstant == null) {
				timingIterator.finish();
				return;
			}

			// Both bounds are inclusive: an event exactly at from or exactly at to is still
			// returned.
			if (eventInstant >= from && eventInstant <= to) {
				timingIterator.setNextDate(new Date(eventInstant));
			} else {
				// The date is outside the daterange, so lets return no date at all.
				timingIterator.finish();
			}
		}
	}

	/**
	 * Update the calendar to be the next dayOfWeek
	 */
	public void updateCalendarForNextDayOfWeek(final Calendar calendar, DayOfWeek dayOfWeek) {
		final int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		// Adding 7 keeps the difference non-negative before the modulo, so the move is always 0 to
		// 6 days forward. For example, target 2 and current 6 give (2 + 7 - 6) % 7 = 3 days. The
		// same day gives 0 and leaves the calendar unchanged.
		int delta = (dayOfWeek.getCalendarDay() + 7 - currentDayOfWeek) % 7;
		if (delta != 0) {
			calendar.add(Calendar.DAY_OF_MONTH, delta);
		}
	}

	/**
	 * Given an initial event time we calculate the offset as in how many times of
	 * the period does it need to advance in order to reach the desired start date.
	 */
	protected void calculateStartOffset(final Calendar calendar, final TimingIterator<?> timingIterator,
			final int period, final int frequency) {

		// Initialize the cache Calendar to be the event time
		long eventInstant = timingIterator.getEventInstant();
		calendar.setTimeInMillis(eventInstant);

		int offset = 0;

		// Runs at least once. With the empty default step the calendar stays at eventInstant, so
		// the loop stops after one pass with start offset 0.
		do {
			timingIterator.setCount(offset);
			// Update the cache calendar for the next time
			updateCalendarForNextTime(calendar, timingIterator, period, frequency);

			offset++;
		} while (eventInstant > calendar.getTimeInMillis());

		timingIterator.setStartOffset(offset - 1);
		// Count goes back to 0 so the caller still sees a first iteration.
		timingIterator.setCount(0);
	}

	protected void updateCalendarForNextTime(final Calendar calendar, final TimingIterator<?> timingIterator,
			final int period, final int frequency) {
		// Default implementation is empty.
	}

	protected abstract void handleCalculate(final TimingIterator<?> timingIterator,
			final long from, final long to);

}
