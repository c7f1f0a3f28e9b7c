/*
 * Holds an hour, minute and second, built from a calendar or parsed from an HH:MM:SS string, with
 * a validity flag; valid values can be written onto a calendar, and values order by hour, then
 * minute, then second.
 */
package com.mirovan.mobile.time;

import com.mirovan.utils.ComparatorUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;

@Data
final class SpecifiedTime implements Comparable<SpecifiedTime> {

	/**
	 * Accepts hours 00-23, minutes 00-59, seconds 00-60 and an optional fractional part that is
	 * matched but discarded.
	 */
	private static Pattern timePattern = Pattern.compile("([01][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9]|60)(?:\\.[0-9]+)?");

	private final int hour;

	private final int minute;

	private final int second;

	private final boolean valid;

	public SpecifiedTime(final Calendar calendar) {
		this.valid = true;
		this.hour = calendar.get(Calendar.HOUR_OF_DAY);
		this.minute = calendar.get(Calendar.MINUTE);
		this.second = calendar.get(Calendar.SECOND);
	}

	public SpecifiedTime(final String time) {
		final Matcher timeMatcher = time == null ? null : timePattern.matcher(time);
		if (timeMatcher != null && timeMatcher.matches()) {
			hour = Integer.parseInt(timeMatcher.group(1));
			minute = Integer.parseInt(timeMatcher.group(2));
			final int sec = Integer.parseInt(timeMatcher.group(3));
			// A leap second of 60 becomes 0, so "23:59:60" parses to 23:59:00 rather than rolling
			// over.
			second = sec == 60 ? 0 : sec;
			final boolean hourValid = hour >= 0 && hour < 24;
			final boolean minuteValid = hourValid && minute >= 0 && minute < 60;
			valid = minuteValid && second >= 0 && second < 60;
		} else {
			// Null or non-matching input yields 00:00:00 marked invalid.
			hour = 0;
			minute = 0;
			second = 0;
			valid = false;
		}
	}

	public boolean updateCalendar(final Calendar source) {
		if (!isValid()) {
			return false;
		} else {
			source.set(Calendar.HOUR_OF_DAY, hour);
			source.set(Calendar.MINUTE, minute);
			source.set(Calendar.SECOND, second);
			// Milliseconds are cleared so the calendar lands exactly on the second.
			source.set(Calendar.MILLISECOND, 0);
			return true;
		}
	}

	@Override
	public int compareTo(final SpecifiedTime o) {
		int result = ComparatorUtils.compareInt(hour, o.hour, false);
		if (result == 0) {
			result = ComparatorUtils.compareInt(minute, o.minute, false);
			if (result == 0) {
				result = ComparatorUtils.compareInt(second, o.second, false);
			}
		}
		return result;
	}

}
