/*
 * Registers converters among legacy calendar and date types, java.time types, numbers and strings.
 * Most are exact source/destination pairs, plus rules that match any source, any destination or
 * any source assignable to Number. The static methods hold conversion bodies. The String and Long
 * forms of GregorianCalendar and Date are decimal epoch milliseconds. Bodies that must invent a
 * zone use either the JVM default time zone with the FORMAT locale, or PDTFactory. The Date,
 * MonthDay, YearMonth and Year bodies at the end call TypeConverter.convert to reach Instant or
 * LocalDate first, so they work only for sources the converter machinery can already bring to
 * those types.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.string.StringParser;

import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;

/**
 * Stands in for ph-commons' {@code DateTimeTypeConverterRegistrar} (com.helger:ph-commons, served as
 * 9.5.5), whose ServiceLoader entry in the jar names this class: it registers the bundled converters
 * between calendars, dates, java.time types, numbers and strings, and holds the conversion bodies
 * they call. Exact converters are registered once per source/destination pair.
 */
public final class DateTimeTypeConverterRegistrar implements ITypeConverterRegistrarSPI
{
  public void registerTypeConverter (@Nonnull final ITypeConverterRegistry aRegistry)
  {
    // Source: Calendar
    aRegistry.registerTypeConverter (Calendar.class, Date.class, CalendarToDateConverter.INSTANCE);
    aRegistry.registerTypeConverter (Calendar.class, Instant.class, CalendarToInstant.INSTANCE);
    aRegistry.registerTypeConverter (Calendar.class, ZonedDateTime.class, CalendarTypeConverter.INSTANCE);

    // Source: GregorianCalendar (required!)
    aRegistry.registerTypeConverter (GregorianCalendar.class, String.class, DateTimeCalendarConverter3.INSTANCE);
    aRegistry.registerTypeConverter (GregorianCalendar.class, Long.class, GregorianCalendarTypeConverterLambda4.INSTANCE);
    aRegistry.registerTypeConverter (GregorianCalendar.class, Date.class, GregorianCalendarToDateFunction.INSTANCE);

    // Destination: GregorianCalendar
    aRegistry.registerTypeConverter (String.class, GregorianCalendar.class, DateTimeStringConverter5.INSTANCE);
    aRegistry.registerTypeConverter (OffsetDateTime.class, GregorianCalendar.class, OffsetDateTimeTypeConverterLambda.INSTANCE);
    aRegistry.registerTypeConverter (ZonedDateTime.class, GregorianCalendar.class, ZonedDateTimeToGregorianCalendarConverter.INSTANCE);
    aRegistry.registerTypeConverter (Instant.class, GregorianCalendar.class, InstantTypeConverterLambda.INSTANCE);

    // Source: Date
    aRegistry.registerTypeConverter (Date.class, Calendar.class, DateTimeDateConverter7.INSTANCE);
    aRegistry.registerTypeConverter (Date.class, String.class, DateTypeConverterLambda.INSTANCE);
    aRegistry.registerTypeConverter (String.class, Date.class, DateTimeStringConverter10.INSTANCE);
    // This rule fixes Date as the source and leaves the destination open. It is the reverse of the
    // any-source rules further down.
    aRegistry.registerTypeConverterRuleFixedSourceAnyDestination (Date.class, DateToInstantFunction.INSTANCE);

    // Source: Month
    aRegistry.registerTypeConverter (Month.class, Integer.class, MonthTypeConverterLambda.INSTANCE);

    // Destination: Instant
    aRegistry.registerTypeConverter (String.class, Instant.class, StringToInstantTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Date.class, Instant.class, DateToInstant.INSTANCE);
    aRegistry.registerTypeConverter (ZonedDateTime.class, Instant.class, ZonedDateTimeToInstant.INSTANCE);
    aRegistry.registerTypeConverter (OffsetDateTime.class, Instant.class, OffsetDateTimeToInstantConverter.INSTANCE);
    aRegistry.registerTypeConverter (LocalTime.class, Instant.class, LocalTimeTypeConverterLambda.INSTANCE);

    // Destination: ZonedDateTime
    aRegistry.registerTypeConverter (GregorianCalendar.class, ZonedDateTime.class, CalendarToZonedDateTime.INSTANCE);
    aRegistry.registerTypeConverter (OffsetDateTime.class, ZonedDateTime.class, OffsetDateTimeToZonedDateTimeFunction.INSTANCE);
    aRegistry.registerTypeConverter (LocalDate.class, ZonedDateTime.class, _$$Lambda$BP5jKRoD2_I_lA2BPskZ_WodcgM.INSTANCE);
    aRegistry.registerTypeConverter (LocalTime.class, ZonedDateTime.class, LocalTimeToZonedDateTime.INSTANCE);
    aRegistry.registerTypeConverter (LocalDateTime.class, ZonedDateTime.class, LocalDateTimeToZonedDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (YearMonth.class, ZonedDateTime.class, YearMonthToZonedDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Year.class, ZonedDateTime.class, YearToZonedDateTimeFunction.INSTANCE);
    aRegistry.registerTypeConverter (Date.class, ZonedDateTime.class, DateToZonedDateTimeFunction.INSTANCE);
    // An assignable-source rule matches any source class assignable to Number, such as Integer,
    // Long or BigDecimal. One registration therefore covers all numeric types, where an exact pair
    // would cover just one.
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, ZonedDateTime.class, NumberToZonedDateTime.INSTANCE);

    // Destination: OffsetDateTime
    aRegistry.registerTypeConverter (GregorianCalendar.class, OffsetDateTime.class, CalendarToOffsetDateTime.INSTANCE);
    aRegistry.registerTypeConverter (String.class, OffsetDateTime.class, ParseOffsetDateTime.INSTANCE);
    aRegistry.registerTypeConverter (ZonedDateTime.class, OffsetDateTime.class, ZonedDateTimeToOffsetDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (LocalDate.class, OffsetDateTime.class, _$$Lambda$9eF_fy2FwBP_D5fXJzZ6nSOmDy8.INSTANCE);
    aRegistry.registerTypeConverter (LocalTime.class, OffsetDateTime.class, LocalTimeToOffsetDateTime.INSTANCE);
    aRegistry.registerTypeConverter (YearMonth.class, OffsetDateTime.class, YearMonthTypeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Year.class, OffsetDateTime.class, YearToOffsetDateTimeFunction.INSTANCE);
    aRegistry.registerTypeConverter (Date.class, OffsetDateTime.class, DateToOffsetDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Timestamp.class, OffsetDateTime.class, TimestampToOffsetDateTimeConverter.INSTANCE);
    // Same Number-assignable matching as the ZonedDateTime rule above, here for OffsetDateTime.
    aRegistry.registerTypeConverterRuleAssignableSourceFixedDestination (Number.class, OffsetDateTime.class, CreateOffsetDateTimeFunction.INSTANCE);

    // Destination: LocalDateTime
    aRegistry.registerTypeConverter (String.class, LocalDateTime.class, StringToLocalDateTime.INSTANCE);
    aRegistry.registerTypeConverter (ZonedDateTime.class, LocalDateTime.class, ZonedDateTimeToLocalDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (OffsetDateTime.class, LocalDateTime.class, OffsetDateTimeToLocalDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (LocalDate.class, LocalDateTime.class, LocalDateToLocalDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (YearMonth.class, LocalDateTime.class, YearMonthToLocalDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Year.class, LocalDateTime.class, YearToLocalDateTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (Instant.class, LocalDateTime.class, InstantToLocalDateTime.INSTANCE);
    aRegistry.registerTypeConverter (Date.class, LocalDateTime.class, DateToLocalDateTimeFunction.INSTANCE);

    // Destination: LocalDate
    aRegistry.registerTypeConverter (GregorianCalendar.class, LocalDate.class, GregorianCalendarTypeConverterLambda18.INSTANCE);
    aRegistry.registerTypeConverter (String.class, LocalDate.class, StringToLocalDateFunction.INSTANCE);
    aRegistry.registerTypeConverter (ZonedDateTime.class, LocalDate.class, ZonedDateTimeToLocalDateFunction.INSTANCE);
    aRegistry.registerTypeConverter (OffsetDateTime.class, LocalDate.class, OffsetDateTimeToLocalDateConverter.INSTANCE);
    aRegistry.registerTypeConverter (LocalDateTime.class, LocalDate.class, _$$Lambda$AwA5hUcXJTxPmYvLAVf5nQBOH8Y.INSTANCE);
    aRegistry.registerTypeConverter (Instant.class, LocalDate.class, InstantToLocalDateConverter.INSTANCE);
    aRegistry.registerTypeConverter (YearMonth.class, LocalDate.class, YearMonthToLocalDateConverter.INSTANCE);
    aRegistry.registerTypeConverter (Year.class, LocalDate.class, YearToLocalDate.INSTANCE);

    // Destination: LocalTime
    aRegistry.registerTypeConverter (GregorianCalendar.class, LocalTime.class, GregorianCalendarTypeConverterLambda19.INSTANCE);
    aRegistry.registerTypeConverter (ZonedDateTime.class, LocalTime.class, ZonedDateTimeToLocalTimeFunction.INSTANCE);
    aRegistry.registerTypeConverter (OffsetDateTime.class, LocalTime.class, OffsetDateTimeToLocalTimeConverter.INSTANCE);
    aRegistry.registerTypeConverter (LocalDateTime.class, LocalTime.class, LocalDateTimeToLocalTime.INSTANCE);
    aRegistry.registerTypeConverter (Instant.class, LocalTime.class, InstantToLocalTime.INSTANCE);
    aRegistry.registerTypeConverter (Date.class, LocalTime.class, DateToLocalTime.INSTANCE);

    // Destination: Date, MonthDay, YearMonth, Year from anything that converts to an Instant or LocalDate
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Date.class, RegistrarObjectFunction3.INSTANCE);
    // String gets its own exact MonthDay registration next to the any-source MonthDay rule.
    // YearMonth and Year below are set up the same way.
    aRegistry.registerTypeConverter (String.class, MonthDay.class, StringToMonthDayFunction.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (MonthDay.class, RegistrarObjectFunction4.INSTANCE);
    aRegistry.registerTypeConverter (String.class, YearMonth.class, ParseYearMonth.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (YearMonth.class, RegistrarObjectFunction5.INSTANCE);
    aRegistry.registerTypeConverter (String.class, Year.class, StringToYearConverter.INSTANCE);
    aRegistry.registerTypeConverterRuleAnySourceFixedDestination (Year.class, RegistrarObjectFunction6.INSTANCE);

    // Destination: Duration, Period, DayOfWeek
    aRegistry.registerTypeConverter (String.class, Duration.class, ParseDuration.INSTANCE);
    aRegistry.registerTypeConverter (String.class, Period.class, StringToPeriodConverter.INSTANCE);
    aRegistry.registerTypeConverter (Integer.class, DayOfWeek.class, IntegerTypeConverterLambda.INSTANCE);
  }

  /**
   * The value is the calendar's absolute instant as decimal epoch milliseconds, independent of its
   * zone. One second after the epoch gives "1000".
   */
  public static String _lambda$registerTypeConverter$466fc76d$3 (@Nonnull final GregorianCalendar aSource)
  {
    return Long.toString (aSource.getTimeInMillis ());
  }

  /**
   * The same epoch-millisecond value as the String form, boxed as a Long, so both forms always
   * agree for one calendar.
   */
  public static Long _lambda$registerTypeConverter$466fc76d$4 (@Nonnull final GregorianCalendar aSource)
  {
    return Long.valueOf (aSource.getTimeInMillis ());
  }

  public static GregorianCalendar _lambda$registerTypeConverter$466fc76d$5 (@Nonnull final String aSource)
  {
    // The default zone and FORMAT locale only shape the calendar's field view. The instant itself
    // is set on the next line.
    final GregorianCalendar aCal = new GregorianCalendar (TimeZone.getDefault (), Locale.getDefault (Locale.Category.FORMAT));
    // The string is read as epoch milliseconds, with 0 passed to StringParser.parseLong as the
    // default argument. "1000" therefore lands one second after the epoch.
    aCal.setTimeInMillis (StringParser.parseLong (aSource, 0));
    return aCal;
  }

  public static GregorianCalendar _lambda$registerTypeConverter$466fc76d$6 (@Nonnull final OffsetDateTime aSource)
  {
    // GregorianCalendar.from accepts only a ZonedDateTime. Converting first turns the offset into
    // a fixed-offset zone, so the calendar keeps the same instant and offset.
    return GregorianCalendar.from (aSource.toZonedDateTime ());
  }

  public static Calendar _lambda$registerTypeConverter$466fc76d$7 (@Nonnull final Date aSource)
  {
    // Calendar.getInstance picks the calendar system from the locale, so the result may be a
    // non-Gregorian Calendar. setTime then fixes the instant regardless.
    final Calendar aCal = Calendar.getInstance (TimeZone.getDefault (), Locale.getDefault (Locale.Category.FORMAT));
    aCal.setTime (aSource);
    return aCal;
  }

  public static String _lambda$registerTypeConverter$466fc76d$8 (@Nonnull final Date aSource)
  {
    // This uses the same epoch-millisecond string as the GregorianCalendar form, so a Date and a
    // calendar at the same instant give equal strings.
    return Long.toString (aSource.getTime ());
  }

  public static Date _lambda$registerTypeConverter$466fc76d$10 (@Nonnull final String aSource)
  {
    // This is the inverse of the Date-to-String form: the string is read as epoch milliseconds,
    // with 0 as the default argument to parseLong.
    return new Date (StringParser.parseLong (aSource, 0));
  }

  public static Integer _lambda$registerTypeConverter$466fc76d$11 (@Nonnull final Month aSource)
  {
    // Month.getValue is 1-based: JANUARY gives 1 and DECEMBER gives 12.
    return Integer.valueOf (aSource.getValue ());
  }

  public static Instant _lambda$registerTypeConverter$466fc76d$15 (@Nonnull final LocalTime aSource)
  {
    // A LocalTime carries no date and no zone, so both come from PDTFactory.createZonedDateTime
    // before toInstant is taken.
    return PDTFactory.createZonedDateTime (aSource).toInstant ();
  }

  public static LocalDate _lambda$registerTypeConverter$466fc76d$18 (@Nonnull final GregorianCalendar aSource)
  {
    // toZonedDateTime uses the calendar's own time zone, so the date is the one seen in that zone,
    // not in the JVM default zone.
    return aSource.toZonedDateTime ().toLocalDate ();
  }

  public static LocalTime _lambda$registerTypeConverter$466fc76d$19 (@Nonnull final GregorianCalendar aSource)
  {
    // As with the LocalDate body, the time of day is read in the calendar's own zone.
    return aSource.toZonedDateTime ().toLocalTime ();
  }

  public static GregorianCalendar _lambda$registerTypeConverter$466fc76d$25 (@Nonnull final Instant aSource)
  {
    // An Instant has no zone, so PDTFactory.createZonedDateTime supplies one before the calendar
    // is built from it.
    return GregorianCalendar.from (PDTFactory.createZonedDateTime (aSource));
  }

  public static DayOfWeek _lambda$registerTypeConverter$466fc76d$27 (@Nonnull final Integer aSource)
  {
    // DayOfWeek.of accepts 1 to 7, with 1 meaning MONDAY and 7 meaning SUNDAY. Any other value
    // throws DateTimeException.
    return DayOfWeek.of (aSource.intValue ());
  }

  public static Date _lambda$registerTypeConverter$eab2ee93$3 (final Object aSource)
  {
    // The source is first brought to an Instant by the converter machinery. Date.from then throws
    // IllegalArgumentException if that instant lies outside the range a Date can hold.
    return Date.from (TypeConverter.convert (aSource, Instant.class));
  }

  public static MonthDay _lambda$registerTypeConverter$eab2ee93$4 (final Object aSource)
  {
    // The source is brought to a LocalDate first. MonthDay.from keeps only the month and day of
    // month and drops the year.
    return MonthDay.from (TypeConverter.convert (aSource, LocalDate.class));
  }

  public static YearMonth _lambda$registerTypeConverter$eab2ee93$5 (final Object aSource)
  {
    // The source is brought to a LocalDate first. YearMonth.from keeps the year and month and
    // drops the day.
    return YearMonth.from (TypeConverter.convert (aSource, LocalDate.class));
  }

  public static Year _lambda$registerTypeConverter$eab2ee93$6 (final Object aSource)
  {
    // The source is brought to a LocalDate first. Year.from keeps only the year field.
    return Year.from (TypeConverter.convert (aSource, LocalDate.class));
  }
}
