package com.mirovan.mobile.time;

import com.mirovan.server.api.enumeration.TimingUnit;

import java.util.Collection;
import java.util.Date;

/**
 * Both dates are inclusive. The calculator treats a repeating timing as one shot when the period
 * unit is null, the period is null or not positive, or the frequency is null or not positive. A
 * count minimum without a start date yields no occurrences. A timing with neither start nor end
 * date is finished as soon as its iterator is built.
 */
public interface Timing {

	/**
	 * Get the starting date of the timing (included).
	 */
	Date getStartDate();

	/**
	 * Get the end date of the timing (included).
	 */
	Date getEndDate();

	/**
	 * Get the collection of when.
	 */
	Collection<? extends String> getCollectionWhen();

	/**
	 * Get the offset of the timing.
	 */
	Integer getOffset();

	/**
	 * Get the collection of time of day (string time specification in format
	 * HH:MM:SS).
	 */
	Collection<? extends String> getCollectionTimeOfDay();

	/**
	 * Get the collection of day of week (string shortcut: Monday, ...).
	 */
	Collection<? extends String> getCollectionDayOfWeek();

	/**
	 * Get the minimum number of occurrences for this timing. If it is
	 * {@code null} or no minimum, this timing does not have a minimal number
	 * of occurrences. <b>Important</b>: This minimal number of occurrences must
	 * be bounded by a start date.
	 * Thus, the timing won't calculate occurrence without a start date if only
	 * this minimal number is specified.
	 */
	Integer getCountMin();

	/**
	 * Get the period unit use to calculates the repetition of the timing.
	 * @see #isEnableRepetition()
	 */
	TimingUnit getPeriodUnitEnum();

	/**
	 * Get the period (count of period unit) use to calculate the repetition of
	 * the timing.
	 * @see #isEnableRepetition()
	 */
	Double getPeriod();

	/**
	 * Get the number of time to repeat inside one period unit.
	 * In others word, how many occurrences of this timing are in a a period
	 * unit.
	 * @see #isEnableRepetition()
	 */
	Integer getFrequency();

	/**
	 * Identify if the timing is a repeat one shot. In others word, if it
	 * repeats.
	 */
	boolean isEnableRepetition();

	/**
	 * Get the code of the timing.
	 */
	String getCode();

}
