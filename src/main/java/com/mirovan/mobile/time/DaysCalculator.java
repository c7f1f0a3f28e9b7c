package com.mirovan.mobile.time;

import com.mirovan.utils.NullUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

class DaysCalculator extends AbstractTimeCalculator {

	/**
	 * 86,400,000 ms; the next constant is 24 hours.
	 */
	private static final long DAY_TO_MILLIS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
	private static final long DAY_TO_HOURS = TimeUnit.HOURS.convert(1, TimeUnit.DAYS);

	public DaysCalculator(final Logger logger) {
		super(logger);
	}

	@Override
	protected void handleCalculate(final TimingIterator<?> timingIterator,
			final long from, final long to) {

		long eventInstant = timingIterator.getEventInstant();
		Timing timing = timingIterator.getTiming();
		// Rounded to whole days, so a period below 0.5 becomes 0 and is treated as one shot.
		int period = (int) Math.round(timing.getPeriod().doubleValue());

		// Handle the case that this event is a one shot event
		if (period <= 0) {
			setAsOneShot(timingIterator, from, to);
			return;
		}

		boolean canIncrement = true;
		int frequency = timing.getFrequency();
		Calendar cacheCalendar = timingIterator.getCacheCalendar();

		// If the iterator is new and we need to update our internal State
		// so we are set to start from the correct time moving forward
		if (timingIterator.getCount() == 0) {

			List<SpecifiedTime> timeOfDays = timingIterator.getTimeOfDays();
			int timeOfDaySize = timeOfDays.size();
			int dayOfWeekSize = timingIterator.getDaysOfWeek().size();

			// This will allow us to work with the cases where the amount of frequency is higher than the size of
			// dayOFWeek items in the array. For example when frequency = 3 and we have only 1 dayOfWeek.
			// In this case we just need to set the Frequency = 1 (so each event instace can hold only one time)
			if (dayOfWeekSize != 0 && timeOfDaySize == 0 && frequency % dayOfWeekSize == 0) {
				timingIterator.reinitTimes(frequency / dayOfWeekSize);
			}

			// Calculate how many periods you have to move forward in order to reach the
			// desired date. This is done only on the first iteration, then we will increment
			// From there on.
			calculateStartOffset(cacheCalendar, timingIterator, period, frequency);

			// Initialize our calendar for the next iteration
			cacheCalendar.setTimeInMillis(eventInstant);

			// If the event instant is smaller than what the user sees as the start of their timeframe ..
			if (eventInstant < from) {
				// Calculate days between start and the event instant
				long fromEventDiffMillis = from - eventInstant;
				// Integer division drops partial days, so 2.5 days counts as 2.
				long fromEventDiffDays = fromEventDiffMillis / DAY_TO_MILLIS;

				// Each period will need "frequency" eventInstances so this is how many to
				// skip.
				long toSkip = (fromEventDiffDays / period) * frequency;

				timingIterator.setCount(toSkip);
			} else {
				// The event was in the future instead, so don't skip anything, and start using
				// the offset without advancing again.
				canIncrement = false;
				updateCalendarForFrequency(cacheCalendar, timingIterator, frequency,
						timingIterator.getStartOffset());
			}
		}

		// Increase by 1 period
		if (canIncrement) {
			updateCalendarForNextTime(cacheCalendar, timingIterator, period, frequency);
		}

		long candidateTime = cacheCalendar.getTimeInMillis();

		// while the are in the past, keep increasing
		while (candidateTime < from) {
			timingIterator.incrementCount();
			updateCalendarForNextTime(cacheCalendar, timingIterator, period, frequency);
			candidateTime = cacheCalendar.getTimeInMillis();
		}

		// to is inclusive; only a candidate strictly after it ends the iteration.
		if (candidateTime > to) {
			timingIterator.finish();
		} else {
			timingIterator.setNextDate(new Date(candidateTime));
		}
	}

	@Override
	protected void updateCalendarForNextTime(final Calendar calendar,
			final TimingIterator<?> timingIterator, final int period, final int frequency) {

		// Reset the calendar to have the raw date
		calendar.setTimeInMillis(timingIterator.getEventInstant());
		// True whenever frequency differs from the number of times of day, including when there
		// are none.
		boolean hasMultipleTimesPerDay = frequency != NullUtils.safeGetSize(timingIterator.getTimeOfDays());

		final boolean simpleIncrement = hasMultipleTimesPerDay && period % frequency == 0
				|| NullUtils.safeGetSize(timingIterator.getTimeOfDays()) == 1;

		// Number of occurrences elapsed since the event instant
		long count = timingIterator.getCount() + timingIterator.getStartOffset();

		// Either period or length of the timesOfDay can be higher (period would be higher
		// in the case of f.x.d1 f3, and length would be higher in the case of d1 f1 and 3x times of day)
		int effectiveFrequency = hasMultipleTimesPerDay
				? frequency
				: Math.max(NullUtils.safeGetSize(timingIterator.getTimeOfDays()), 1);

		// Elapsed period units, divided by the frequency below to get the days to add
		long totalUnits = hasMultipleTimesPerDay
				? period * count
				: effectiveFrequency * period * (count / effectiveFrequency);

		// frequency must be non-zero. With period 2, frequency 3, three times of day and count 7:
		// totalUnits = 3 * 2 * (7 / 3) = 12, so 4 days are added and startOffset = 7 % 3 = 1
		// selects the second time.
		final long totalToAdd = totalUnits / frequency;

		long startOffset = hasMultipleTimesPerDay
				? totalUnits % frequency
				: count % frequency;

		// Advance
		int add = (int) Math.min(Integer.MAX_VALUE, totalToAdd);

		// Only move the date when there are days to add
		if (add != 0) {
			calendar.add(Calendar.DAY_OF_MONTH, add);

			// When calculating for a day period, if this a time with no date we must inject the first specified time
			// so when we advance the next day doesn't go out of synch. This is just in the case of times with no date
			SpecifiedTime currentSpecifiedTime = timingIterator.getEventTime().getSpecifiedTime();
			// The day move alone would keep the previous clock time, so the event's own time is
			// applied again.
			currentSpecifiedTime.updateCalendar(calendar);
		}


		updateCalendarForFrequency(calendar, timingIterator, simpleIncrement ? 1 : frequency, (int) startOffset);
	}

	/**
	 *
	 * Updates the calendar (time and date) to match the next iteration for the calendar
	 * @param 	calendar the calendar we want to update
	 * @param 	timingIterator the iterator holding the information for the specified times
	 * @param 	frequency number of items in order to reach each day
	 * @param 	index the current index to update in for the case of time of a day
	 */
	private void updateCalendarForFrequency(final Calendar calendar, final TimingIterator<?> timingIterator,
		final int frequency, final int index) {
		SpecifiedTime eventTime = timingIterator.getEventTime().getSpecifiedTime();
		final List<SpecifiedTime> times = timingIterator.getTimeOfDays();
		final int timeOfDaysSize = times.size();

		// Timeless when frequency is not a multiple of the times of day count, or there are no
		// times. The event time is then spread evenly over the day.
		boolean timeless = frequency != timeOfDaysSize && (timeOfDaysSize < 1 || frequency % timeOfDaysSize != 0) ;
		if (timeless) {
			eventTime.updateCalendar(calendar);

			// A bit unexpected but in cases where we are working with frequency 1 and period > 1 (eg. d3 f1) and
			// there is no times of day then we need to pickup the original time and not just replace it with 00:00.
			if (frequency != 1) {
				// Integer arithmetic, so with index 1 and frequency 3 this gives 24 * 1 / 3 = 8
				// hours after the event time.
				int currentHour = (int)DAY_TO_HOURS * index / frequency;
				if (currentHour != 0) {
					calendar.add(Calendar.HOUR_OF_DAY, currentHour);
				}
			}
		} else {

			// The index wraps, so index 4 with three times picks the second time.
			times.get(index % timeOfDaysSize).updateCalendar(calendar);
		}
	}
}
