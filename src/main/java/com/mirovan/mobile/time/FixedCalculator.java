package com.mirovan.mobile.time;

import java.util.Calendar;
import java.util.Date;

/**
 * Steps by a constant number of milliseconds: delay per unit of the timing period.
 */
class FixedCalculator extends AbstractTimeCalculator {

	protected final long delay;

	public FixedCalculator(final Logger logger, final long delay) {
		super(logger);
		this.delay = delay;
	}

	@Override
	protected void handleCalculate(final TimingIterator<?> timingIterator,
			final long from, final long to) {

		long eventInstant = timingIterator.getEventInstant();

		double period = timingIterator.getTiming().getPeriod().doubleValue();
		// Truncated to whole milliseconds, so a step under 1 ms becomes 0 and falls back to one
		// shot.
		long delayForPeriod = (long) (period * this.delay);

		// Handle the case that this event is a one shot event
		if (delayForPeriod <= 0) {
			setAsOneShot(timingIterator, from, to);
			return;
		}

		Calendar cacheCalendar = timingIterator.getCacheCalendar();
		boolean canIncrement = true;

		// If this is the first iteration and we need to set the internal state
		// up before moving forward...
		if (timingIterator.getCount() == 0) {
			// We check if the event instant starts before the start date
			if (eventInstant < from) {
				// If so the we need to apply the count (which represents how many periods to
				// skip)
				long countSkipped = (from - eventInstant) / delayForPeriod;
				long newTimeInMillis = eventInstant + (countSkipped * delayForPeriod);

				cacheCalendar.setTimeInMillis(newTimeInMillis);

				// A time landing exactly on from is used as is, without another step.
				canIncrement = newTimeInMillis < from;

				timingIterator.setCount(countSkipped + (canIncrement ? 1 : 0));
			} else {
				cacheCalendar.setTimeInMillis(eventInstant);
				canIncrement = false;
			}
		}

		if (canIncrement) {
			long previousTimeInMillis = cacheCalendar.getTimeInMillis();
			long newTimeInMillis = previousTimeInMillis + delayForPeriod;
			cacheCalendar.setTimeInMillis(newTimeInMillis);
		}

		long candidateTimeInMillis = cacheCalendar.getTimeInMillis();

		while (candidateTimeInMillis < from) {
			cacheCalendar.setTimeInMillis(candidateTimeInMillis + delayForPeriod);
			candidateTimeInMillis = cacheCalendar.getTimeInMillis();
			timingIterator.incrementCount();
		}

		// to is inclusive.
		if (candidateTimeInMillis > to) {
			timingIterator.finish();
		} else {
			timingIterator.setNextDate(new Date(candidateTimeInMillis));
		}
	}
}
