package com.mirovan.mobile.time;

import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.exception.IllegalFlowException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Defines method and helper to calculate date using timing definition and
 * semantic.
 *
 * @see Timing
 */
public class TimingCalculator extends AbstractTimeCalculator {

	private final SecondsCalculator secondsCalculator;

	private final MinutesCalculator minutesCalculator;

	private final HoursCalculator hoursCalculator;

	private final DaysCalculator daysCalculator;

	private final WeeksCalculator weeksCalculator;

	private final MonthsCalculator monthsCalculator;

	private final YearsCalculator yearsCalculator;

	public TimingCalculator(final Logger logger) {
		super(logger);
		secondsCalculator = new SecondsCalculator(logger);
		minutesCalculator = new MinutesCalculator(logger);
		hoursCalculator = new HoursCalculator(logger);
		daysCalculator = new DaysCalculator(logger);
		weeksCalculator = new WeeksCalculator(logger);
		monthsCalculator = new MonthsCalculator(logger);
		yearsCalculator = new YearsCalculator(logger);
	}

	/**
	 * Allow calculation of the n next occurrence of a date scheduled on a
	 * given timing.
	 * @param timings Timings to calculate occurrences from.
	 * @param numberOfOccurrences Number of occurrences of the timing started
	 * from the given start date included.
	 * @param from Date to calculate occurrences from.
	 * @param until Date to calculate occurrences until. If it is {@code null},
	 * there is no upper bound.
	 * @return List of n next dates. If it is empty, there are no next date.
	 */
	public <T extends Timing> List<ScheduledTiming<T>> calculateDatesForTiming(final Collection<? extends T> timings, final int numberOfOccurrences, final Date from, final Date until) {
		// A negative count makes this constructor throw. Null timings give an empty list.
		final List<ScheduledTiming<T>> nextDates = new ArrayList<>(numberOfOccurrences);
		if (timings == null) {
			return nextDates;
		}
		final List<TimingIterator<T>> timingIterators = new ArrayList<>(timings.size());
		// Timing configuration.
		for (final T timing : timings) {
			// With no last date, `from` is the fallback event instant, used only when the timing
			// has neither start nor end date.
			final TimingIterator<T> timingIterator = new TimingIterator<>(timing, null, from);
			// Calculate the next iteration for this timing.
			calculateNextTiming(timingIterator, from, until);
			timingIterators.add(timingIterator);
		}
		// Then, we calculate date from each timing and fill the final list.
		for (int i = 0; i < numberOfOccurrences; i++) {
			// This is a merge step: take the unfinished iterator with the earliest pending date.
			// The `<=` keeps the first one found on ties, so timings earlier in the collection win
			// equal instants.
			long instantSelected = Long.MAX_VALUE;
			TimingIterator<T> selected = null;
			for (final TimingIterator<T> timingIterator : timingIterators) {
				if (timingIterator.isFinished()) {
					continue;
				}
				final long instantOfLastCalculatedOccurrence = timingIterator.getLastCalculatedDate().getTime();
				// Skip when a date has been selected and this one is not earlier.
				if (selected != null && instantSelected <= instantOfLastCalculatedOccurrence) {
					continue;
				}
				instantSelected = instantOfLastCalculatedOccurrence;
				selected = timingIterator;
			}
			// When every iterator is finished, the result is shorter than requested.
			if (selected == null) {
				break;
			}
			final ScheduledTiming<T> scheduledTiming = new ScheduledTiming<>(selected);
			nextDates.add(scheduledTiming);
			// Only the iterator just emitted is advanced; the others keep their pending date for
			// the next round.
			calculateNextTiming(selected, from, until);
		}
		return nextDates;
	}

	private void calculateNextTiming(final TimingIterator<?> timingConfiguration, final Date from, final Date until) {
		// `from` must not be null; a null `until` means no upper bound.
		final long instantFrom = from.getTime();
		final long instantUntil = until == null ? Long.MAX_VALUE : until.getTime();
		final Timing timing = timingConfiguration.getTiming();
		final long numberOfOccurrencesByTiming = timingConfiguration.getCount();
		final Integer minOccurrence = timing.getCountMin();
		// Check minimum occurrence
		if (minOccurrence != null && numberOfOccurrencesByTiming >= minOccurrence) {
			timingConfiguration.finish();
			return;
		}
		// Instant of the end of the timing.
		final long instantEnd = timingConfiguration.getEndInstant();
		// We check if this timing was not finished before instantFrom;
		if (instantEnd < instantFrom) {
			timingConfiguration.finish();
			return;
		}
		// We check if this timing does not start after instantUntil.
		if (timingConfiguration.getStartInstant() > instantUntil) {
			timingConfiguration.finish();
			return;
		}
		// We check if this timing should not have been triggered after
		// instantUntil.
		if (timingConfiguration.getEventInstant() > instantUntil) {
			timingConfiguration.finish();
			return;
		}
		// One Shot: only one triggering of the timing during its period.
		if (!timing.isEnableRepetition()) {
			setAsOneShot(timingConfiguration, instantFrom, instantUntil);
			return;
		}
		// No period unit. Consider as One Shot too.
		final TimingUnit periodUnit = timingConfiguration.getPeriodUnit();
		if (periodUnit == null) {
			setAsOneShot(timingConfiguration, instantFrom, instantUntil);
			return;
		}
		// No period defined. Consider as One Shot too.
		final Double period = timing.getPeriod();
		if (period == null || period <= 0D) {
			setAsOneShot(timingConfiguration, instantFrom, instantUntil);
			return;
		}
		// No frequency, consider as an One Shot timing.
		final Integer frequency = timing.getFrequency();
		if (frequency == null || frequency <= 0) {
			setAsOneShot(timingConfiguration, instantFrom, instantUntil);
			return;
		}
		// If no start date but having a minimal occurrences defined.
		if (timing.getCountMin() != null && timing.getStartDate() == null) {
			timingConfiguration.finish();
			return;
		}
		AbstractTimeCalculator abstractTimeCalculator;
		// Units with no strategy fall back to this class, which logs and finishes the iterator.
		switch(periodUnit) {
			case DAY:
				abstractTimeCalculator = daysCalculator;
				break;
			case HOUR:
				abstractTimeCalculator = hoursCalculator;
				break;
			case MINUTE:
				abstractTimeCalculator = minutesCalculator;
				break;
			case MONTH:
				abstractTimeCalculator = monthsCalculator;
				break;
			case SECOND:
				abstractTimeCalculator = secondsCalculator;
				break;
			case WEEK:
				abstractTimeCalculator = weeksCalculator;
				break;
			case YEAR:
				abstractTimeCalculator = yearsCalculator;
				break;
			default:
				abstractTimeCalculator = this;
				break;
		}
		abstractTimeCalculator.handleCalculate(timingConfiguration, instantFrom, instantUntil);
		if (timingConfiguration.isFinished()) {
			return;
		}
		final long countTiming = timingConfiguration.getCount();
		// Finishing here hides the date just computed, because finished iterators are skipped in
		// the merge. A date beyond the count minimum or after the end date is therefore never
		// emitted.
		if (minOccurrence != null && countTiming > minOccurrence) {
			timingConfiguration.finish();
		} else if (instantEnd < timingConfiguration.getLastCalculatedDate().getTime()) {
			timingConfiguration.finish();
		}
	}

	/**
	 * <p>
	 * Default method to calculate next repetition of a timing, if no concrete
	 * strategy had been used before.
	 * </p>
	 * <p>
	 * It logs the unsupported period unit and finishes the timing.
	 * </p>
	 * @param timing Timing to calculate next occurrence from.
	 * @param instantFrom Date where the calculation must start (get the next
	 * occurrence of this date).
	 * @param instantUntil Date where the calculation must end (get the next
	 * occurrence of this date).
	 */
	@Override
	protected void handleCalculate(final TimingIterator<?> timing, final long instantFrom, final long instantUntil) {
		logger.logError(new IllegalFlowException("Period not found: " + timing.getPeriodUnit()), this.getClass());
		timing.finish();
	}

}
