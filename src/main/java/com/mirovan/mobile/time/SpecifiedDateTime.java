/*
 * Holds a calendar's day of week and time of day as an immutable value, ordered within a week by
 * the day's order value and then by time.
 */
package com.mirovan.mobile.time;

import com.mirovan.server.api.enumeration.DayOfWeek;
import com.mirovan.utils.ComparatorUtils;

import java.util.Calendar;

import lombok.Data;

@Data
final class SpecifiedDateTime implements Comparable<SpecifiedDateTime> {

	private final DayOfWeek dayOfWeek;

	private final SpecifiedTime specifiedTime;

	public SpecifiedDateTime(final Calendar calendar) {
		dayOfWeek = DayOfWeek.MONDAY.getEnumFromCalendar(calendar.get(Calendar.DAY_OF_WEEK));
		specifiedTime = new SpecifiedTime(calendar);
	}

	@Override
	public int compareTo(final SpecifiedDateTime o) {
		final int compareInt = ComparatorUtils.compareInt(dayOfWeek.getOrder(), o.dayOfWeek.getOrder(), false);
		// Same day: falls back to comparing hour, minute and second, ignoring milliseconds.
		if (compareInt == 0) {
			return specifiedTime.compareTo(o.specifiedTime);
		} else {
			return compareInt;
		}
	}

}
