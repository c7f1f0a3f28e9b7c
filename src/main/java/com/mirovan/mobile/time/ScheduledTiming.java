package com.mirovan.mobile.time;

import java.util.Date;

import lombok.Data;

@Data
public final class ScheduledTiming<T extends Timing> {
	private final T timing;
	private final Date date;

	/**
	 * Creates a ScheduledTiming based on a TimingIterator
	 *
	 * @param timingIterator Input TimingIterator
	 */
	ScheduledTiming(final TimingIterator<T> timingIterator) {
		this.timing = timingIterator.getTiming();
		this.date = timingIterator.getLastCalculatedDate();
	}
}
