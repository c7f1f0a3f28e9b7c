/*
 * Parses and formats dates through strict SimpleDateFormat instances that each factory keeps per
 * thread, because a SimpleDateFormat holds parsing state. Fixed factories cover the ISO, date-only
 * and day-month-year patterns, and getFormatterFromCache builds more factories on demand, keyed by
 * locale and then by pattern. parseDate first normalizes the string: it turns a trailing Z into an
 * offset, cuts extra fraction digits and removes a colon from the offset. It then tries a fixed
 * list of formats and ends with the ISO format, so a failure surfaces as that format's
 * ParseException. The parse methods return null for a set of listed strings, and class
 * initialization also builds an ISO-formatted copy of that set.
 */
package com.mirovan.utils;

import com.mirovan.utils.exception.IllegalFlowException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtils {
	/**
	 * Throws even when reached through reflection, so no instance can exist.
	 */
	private DateUtils() {
		throw new IllegalAccessError("Utility class");
	}

	/**
	 * Every formatter this class creates is strict: with false, an out-of-range field such as
	 * month 13 fails to parse instead of rolling into the next year.
	 */
	private static final boolean LENIENT = false;

	private static final String LONG_YMD_DATE = "yyyy-MM-dd";

	/**
	 * Ten characters; parseDate only tries the date-only format on strings no longer than this.
	 */
	private static final int LONG_YMD_DATE_LENGTH = LONG_YMD_DATE.length();

	private static final String defaultDateString = "1970-01-01T00:00:00.000+0100";

	/**
	 * Matches four or more fraction digits followed by a suffix that starts with a non-digit;
	 * joining group 1 and group 2 keeps the first three digits, so ".123456+0100" becomes
	 * ".123+0100".
	 */
	private static final Pattern extraSecondsPattern = Pattern
			.compile("^(\\d++-\\d++-\\d++T\\d++:\\d++:\\d++\\.\\d{3})\\d++((?![0-9]).++)$");

	/**
	 * Matches an offset written with a colon; joining the two groups drops it, so "+01:00" becomes
	 * "+0100", the form the Z pattern letter parses.
	 */
	private static final Pattern timezonePattern = Pattern
			.compile("^(\\d++-\\d++-\\d++T\\d++:\\d++:\\d++\\.\\d++[+-]\\d++):(\\d++)$");

	/**
	 * Only touched inside the synchronized getFormatterFromCache, because a plain HashMap is not
	 * safe for concurrent puts.
	 */
	private static final Map<Locale, Map<String, SimpleDateFormatFactory>> factoriesCache = new HashMap<>();

	/**
	 * Looks up or creates the factory for this locale and pattern, then returns that factory's
	 * formatter for the calling thread. The same thread gets the same instance on every call with
	 * the same pair, so a setting such as a time zone changed on it persists for later callers;
	 * the instance must not be handed to other threads.
	 */
	public static synchronized SimpleDateFormat getFormatterFromCache(String pattern, Locale locale) {
		Map<String, SimpleDateFormatFactory> localeCache = factoriesCache.get(locale);
		if (localeCache == null) {
			localeCache = new HashMap<>();
			factoriesCache.put(locale, localeCache);
		}

		SimpleDateFormatFactory factory = localeCache.get(pattern);
		if (factory == null) {
			factory = new SimpleDateFormatFactory(pattern, locale, null);
			localeCache.put(pattern, factory);
		}

		return factory.getFormatter();
	}

	/**
	 * Builds a new strict formatter on each call, in the JVM default time zone; nothing is cached
	 * here.
	 */
	public static SimpleDateFormat getFormatter(String pattern, Locale locale) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
		formatter.setLenient(LENIENT);
		return formatter;
	}

	/**
	 * Must stay declared before isoUTCDateFormat: static fields initialize in textual order, and a
	 * null here would leave that factory without a zone.
	 */
	private static final TimeZone utcTimezone = TimeZone.getTimeZone("Z");

	public static TimeZone getUtcTimezone() {
		return utcTimezone;
	}

	/**
	 * Gives each thread its own formatter, created lazily on first use, so threads never share one
	 * SimpleDateFormat; a null time zone keeps the JVM default zone.
	 */
	private static class SimpleDateFormatFactory {
		private final ThreadLocal<SimpleDateFormat> format = new ThreadLocal<>();
		private final String pattern;
		private final Locale locale;
		private final TimeZone timeZone;

		public SimpleDateFormatFactory(String pattern, Locale locale, TimeZone timeZone) {
			this.pattern = pattern;
			this.locale = locale;
			this.timeZone = timeZone;
		}

		public SimpleDateFormat getFormatter() {
			SimpleDateFormat instance = format.get();
			if (instance == null) {
				instance = DateUtils.getFormatter(pattern, locale);
				if (timeZone != null) {
					instance.setTimeZone(timeZone);
				}
				format.set(instance);
			}
			return instance;
		}
	}

	/**
	 * Formats with a numeric offset such as +0100 and is also the first parser parseDate tries.
	 */
	private static final SimpleDateFormatFactory isoDateFormat = new SimpleDateFormatFactory("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
			Locale.US, null);

	private static final SimpleDateFormatFactory isoUTCDateFormat = new SimpleDateFormatFactory("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US, utcTimezone);

	private static final SimpleDateFormatFactory isoDateNoTimeFormat = new SimpleDateFormatFactory(LONG_YMD_DATE,
			Locale.US, null);

	private static final SimpleDateFormatFactory isoNoTimeZoneDateFormat = new SimpleDateFormatFactory(
			"yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US, null);

	public static final String ISO_NO_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

	private static final SimpleDateFormatFactory fileFriendlyDateFormat = new SimpleDateFormatFactory(
			"yyyy-MM-dd_HH-mm-ss", Locale.US, null);

	/**
	 * Locale.getDefault() is read once at class initialization, so later changes to the default
	 * locale do not reach these factories.
	 */
	private static final SimpleDateFormatFactory basicDateFormat = new SimpleDateFormatFactory("dd-MM-yyyy",
			Locale.getDefault(), null);

	private static final SimpleDateFormatFactory monthDateFormat = new SimpleDateFormatFactory("MMMM yyyy",
			Locale.getDefault(), null);

	private static final SimpleDateFormatFactory longYMDDate = new SimpleDateFormatFactory(LONG_YMD_DATE,
			Locale.getDefault(), null);

	private static final SimpleDateFormatFactory shortDMYDateTime = new SimpleDateFormatFactory("dd-MM-yy HH:mm:ss",
			Locale.getDefault(), null);

	private static final SimpleDateFormatFactory shortDMYDateTimeSlashes = new SimpleDateFormatFactory(
			"dd/MM/yy HH:mm:ss", Locale.getDefault(), null);

	private static final SimpleDateFormatFactory longDMYDateTime = new SimpleDateFormatFactory("dd-MM-yyyy HH:mm:ss",
			Locale.getDefault(), null);

	private static final SimpleDateFormatFactory longDMYDateTimeSlashes = new SimpleDateFormatFactory(
			"dd/MM/yyyy HH:mm:ss", Locale.getDefault(), null);

	private static final SimpleDateFormatFactory timeFormat = new SimpleDateFormatFactory("HH:mm", Locale.getDefault(),
			null);

	/**
	 * parseDate tries these in this order and keeps the first result. DateFormat.parse(String) may
	 * stop before the end of the text, so an earlier entry can accept input meant for a later one.
	 */
	private static final SimpleDateFormatFactory[] parsers = {isoDateFormat, shortDMYDateTime, shortDMYDateTimeSlashes};

	private static final Set<String> chuDates;
	private static final Set<String> chuIsoDates;

	static {
		// Runs after the factories above exist, since static initializers execute in textual
		// order; moving this block higher would dereference null factories.
		Set<String> chu = new HashSet<>();
		chu.add("1/01/0001 00:00:00");
		chu.add("01-01-01 00:00:00");

		chu.add("0001-01-01T00:00:00.000+0100");
		chu.add("0001-01-01T00:00:00.000+0200");

		chu.add("2001-01-01T00:00:00.000+0100");
		chu.add("2001-01-01T00:00:00.000+0200");

		chuDates = Collections.unmodifiableSet(chu);

		// Holds the same strings after parsing and re-formatting through isoFormatDate, so this
		// set holds their ISO form in the default zone at class load.
		Set<String> isochu = new HashSet<>();
		try {
			isochu.add(isoFormatDate(shortDMYDateTimeSlashes.getFormatter().parse("1/01/0001 00:00:00")));
			isochu.add(isoFormatDate(shortDMYDateTime.getFormatter().parse("01-01-01 00:00:00")));

			SimpleDateFormat isoFormatter = isoDateFormat.getFormatter();
			isochu.add(isoFormatDate(isoFormatter.parse("0001-01-01T00:00:00.000+0100")));
			isochu.add(isoFormatDate(isoFormatter.parse("0001-01-01T00:00:00.000+0200")));

			isochu.add(isoFormatDate(isoFormatter.parse("2001-01-01T00:00:00.000+0100")));
			isochu.add(isoFormatDate(isoFormatter.parse("2001-01-01T00:00:00.000+0200")));
		} catch (ParseException e) {
			// A parse failure here aborts class initialization and leaves DateUtils unusable.
			throw new IllegalFlowException(e);
		}

		chuIsoDates = Collections.unmodifiableSet(isochu);
	}

	public static Collection<String> getChuDates() {
		return chuDates;
	}

	public static Collection<String> getChuIsoDates() {
		return chuIsoDates;
	}

	/**
	 * Returns null for null; otherwise formats in the JVM default zone with an offset like +0100.
	 */
	public static String isoFormatDate(Date d) {
		if (d == null) {
			return null;
		}
		return isoDateFormat.getFormatter().format(d);
	}

	/**
	 * Uses the same pattern as isoFormatDate but is pinned to UTC, so the offset is always +0000.
	 */
	public static String isoFormatDateUTC(Date d) {
		if (d == null) {
			return null;
		}
		return isoUTCDateFormat.getFormatter().format(d);
	}

	/**
	 * Returns null for empty input or a listed string. Otherwise it keeps only the text before the
	 * first T and parses that as yyyy-MM-dd, so time and offset are ignored and the result is
	 * midnight in the default zone.
	 */
	public static Date parseDateDay(String dateString) throws ParseException {
		if (NullUtils.isStringEmpty(dateString) || chuDates.contains(dateString)) {
			return null;
		}

		int timeStart = dateString.indexOf('T');

		if (timeStart >= 0) {
			dateString = dateString.substring(0, timeStart);
		}

		return isoDateNoTimeFormat.getFormatter().parse(dateString);
	}

	/**
	 * The null check compares the raw text against the listed strings before normalization, so a
	 * listed value written with Z or extra fraction digits still gets parsed.
	 */
	public static Date parseDate(String date) throws ParseException {
		if (NullUtils.isStringEmpty(date) || chuDates.contains(date)) {
			return null;
		}

		// A trailing Z becomes +0000 because the Z pattern letter expects a numeric offset; empty
		// input never reaches this charAt.
		int last = date.length() - 1;
		if (date.charAt(last) == 'Z') {
			date = date.substring(0, last) + "+0000";
		}

		Matcher m = extraSecondsPattern.matcher(date);
		if (m.matches()) {
			date = m.group(1) + m.group(2);
		}

		m = timezonePattern.matcher(date);
		if (m.matches()) {
			date = m.group(1) + m.group(2);
		}

		for (SimpleDateFormatFactory format : parsers) {
			Date restored = parseDate(date, format.getFormatter());
			if (restored != null) {
				return restored;
			}
		}

		// Date-only text is tried only after all three parsers have failed.
		if (date.length() <= LONG_YMD_DATE_LENGTH) {
			Date dateOnly = parseDate(date, longYMDDate.getFormatter());
			if (dateOnly != null) {
				return dateOnly;
			}
		}

		// This last attempt throws ParseException instead of returning null, which is how callers
		// learn that the text matched no format.
		return isoDateFormat.getFormatter().parse(date);
	}

	/**
	 * Returns null instead of throwing, for blank text or a failed parse, so the caller can move
	 * on to the next format.
	 */
	private static Date parseDate(String text, SimpleDateFormat format) {
		if (NullUtils.isStringEmpty(text, true)) {
			return null;
		}

		try {
			return format.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Skips null entries; a null or empty array, or one with only nulls, gives null. The strict
	 * comparison keeps the first of several equal times.
	 */
	public static Date min(final Date... dates) {
		if (dates == null || dates.length == 0) {
			return null;
		}

		Date min = null;
		long minTime = Long.MAX_VALUE;

		for (Date date : dates) {
			if (date == null) {
				continue;
			}

			long time = date.getTime();
			if (time < minTime) {
				minTime = time;
				min = date;
			}
		}

		return min;
	}

	/**
	 * Mirrors min: nulls are skipped and the first of several equal times is kept.
	 */
	public static Date max(final Date... dates) {
		if (dates == null || dates.length == 0) {
			return null;
		}

		Date max = null;
		long maxTime = Long.MIN_VALUE;

		for (Date date : dates) {
			if (date == null) {
				continue;
			}

			long time = date.getTime();
			if (time > maxTime) {
				maxTime = time;
				max = date;
			}
		}

		return max;
	}

	public static String getDefaultDateString() {
		return defaultDateString;
	}
}
