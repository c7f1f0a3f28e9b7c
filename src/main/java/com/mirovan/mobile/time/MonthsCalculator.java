/*
 * Finds the next date of a month-based timing inside [from, to] by adding period times count
 * months to the event instant with Calendar, so short months follow Calendar's day clamping. The
 * first call skips whole periods that end before from and keeps that count on the iterator. Later
 * steps raise count until the candidate reaches from, then either set the next date or finish the
 * iterator once it passes to.
 */
package com.mirovan.mobile.time;

import java.util.Calendar;
import java.util.Date;

class MonthsCalculator extends AbstractTimeCalculator {

	public MonthsCalculator(final Logger logger) {
		super(logger);
	}

	@Override
	protected void handleCalculate(final TimingIterator<?> timingIterator,
			final long from, final long to) {

		final long eventInstant = timingIterator.getEventInstant();

		int period = (int) Math.round(timingIterator.getTiming().getPeriod().doubleValue());

		// Handle the case that this event is a one shot event
		if (period <= 0) {
			setAsOneShot(timingIterator, from, to);
			return;
		}

		Calendar calendar = timingIterator.getCacheCalendar();
		boolean isFirstLoop = timingIterator.getCount() == 0;
		boolean canIncrement = true;

		if (isFirstLoop) {

			if (eventInstant < from) {
				calendar.setTimeInMillis(from);

				int tillYear = calendar.get(Calendar.YEAR);
				int tillMonth = calendar.get(Calendar.MONTH);
				int tillDay = calendar.get(Calendar.DAY_OF_MONTH);

				calendar.setTimeInMillis(eventInstant);

				int fromYear = calendar.get(Calendar.YEAR);
				int fromMonth = calendar.get(Calendar.MONTH);
				int fromDay = calendar.get(Calendar.DAY_OF_MONTH);
				final int fromHour = calendar.get(Calendar.HOUR_OF_DAY);
				final int fromMinutes = calendar.get(Calendar.MINUTE);
				final int fromSeconds = calendar.get(Calendar.SECOND);


				// Whole months between event and from, minus one if from's day-of-month is later.
				// Example: event Jan 20, from Apr 25, period 1 gives 3 - 1 = 2, landing on Mar 20.
				long toSkipLong = (12 * (tillYear - fromYear) + (tillMonth - fromMonth) - (tillDay > fromDay ? 1 : 0))
						/ period;

				calendar.setTimeInMillis(eventInstant);

				int toSkip = (int) Math.min(Integer.MAX_VALUE, toSkipLong);

				calendar.add(Calendar.MONTH, toSkip);

				calendar.set(Calendar.HOUR_OF_DAY, fromHour);
				calendar.set(Calendar.MINUTE, fromMinutes);
				calendar.set(Calendar.SECOND, fromSeconds);

				// Mar 20 is still before Apr 25, so the step below runs, and the loop raises count
				// to 3, giving Apr 20.
				canIncrement = calendar.getTimeInMillis() < from;
				timingIterator.setCount(toSkip);
			} else {
				calendar.setTimeInMillis(eventInstant);
				canIncrement = false;
			}
		}

		if (canIncrement) {
			// The increments are calculated from the event instant
			calendar.setTimeInMillis(eventInstant);

			final int eventHour = calendar.get(Calendar.HOUR_OF_DAY);
			final int eventMinutes = calendar.get(Calendar.MINUTE);
			final int eventSeconds = calendar.get(Calendar.SECOND);

			// Each candidate is rebuilt from the event instant, not from the previous candidate.
			// The month count is capped at Integer.MAX_VALUE because Calendar.add takes an int.
			final long total = period * timingIterator.getCount();
			final int toAdd = (int) (Math.min(Integer.MAX_VALUE, total));

			calendar.add(Calendar.MONTH, toAdd);

			calendar.set(Calendar.HOUR_OF_DAY, eventHour);
			calendar.set(Calendar.MINUTE, eventMinutes);
			calendar.set(Calendar.SECOND, eventSeconds);
		}

		long candidateTime = calendar.getTimeInMillis();

		while (candidateTime < from) {
			timingIterator.incrementCount();
			calendar.setTimeInMillis(eventInstant);
			var toAddLong = period * timingIterator.getCount();
			var toAdd = (int) Math.min(Integer.MAX_VALUE, toAddLong);
			calendar.add(Calendar.MONTH, toAdd);
			candidateTime = calendar.getTimeInMillis();
		}

		if (candidateTime > to) {
			timingIterator.finish();
		} else {
			timingIterator.setNextDate(new Date(candidateTime));
		}
	}
}
