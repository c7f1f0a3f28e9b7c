/*
 * Converts between java.time types, Date, Calendar, Timestamp and epoch milliseconds. Most
 * overloads reduce their input to a LocalDateTime and then pin it to the PDTConfig default zone
 * through createZonedDateTime(LocalDateTime), while the Instant-based paths read wall-clock fields
 * in that same zone. The Calendar and GregorianCalendar overloads keep the calendar's own zone
 * instead. A null input yields null at each step of a chain, so only the overloads taking a
 * primitive long or a year, month and day never return null.
 */
package com.helger.commons.datetime;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.OffsetDateTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stands in for ph-commons' {@code com.helger.commons.datetime.PDTFactory} (com.helger:ph-commons,
 * served as 9.5.5), which lacks {@link #createZonedDateTime(Calendar)}. It shadows the jar's class,
 * so it holds the factory methods the bundled converters call. Zone-less values are placed in the
 * default zone of {@link PDTConfig}.
 */
public final class PDTFactory
{
  /**
   * Only static methods; no instances are made.
   */
  private PDTFactory ()
  {}

  @Nonnull
  private static ZoneId _getZoneId ()
  {
    // Read on every call, so a changed default zone applies to all later conversions.
    return PDTConfig.getDefaultZoneId ();
  }

  // To ZonedDateTime

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final LocalDateTime aLDT)
  {
    // ZonedDateTime.of moves a wall-clock time that falls in a daylight-saving gap later by the
    // gap's length, and gives a time in an overlap the earlier offset.
    return aLDT == null ? null : ZonedDateTime.of (aLDT, _getZoneId ());
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final LocalDate aLD)
  {
    return createZonedDateTime (createLocalDateTime (aLD));
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final YearMonth aYM)
  {
    return createZonedDateTime (createLocalDateTime (aYM));
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final Year aYear)
  {
    return createZonedDateTime (createLocalDateTime (aYear));
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final LocalTime aLT)
  {
    // The time is first placed on epoch day 0, as createLocalDateTime(LocalTime) does.
    return createZonedDateTime (createLocalDateTime (aLT));
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final Instant aInstant)
  {
    return aInstant == null ? null : ZonedDateTime.ofInstant (aInstant, _getZoneId ());
  }

  /**
   * @return the calendar's instant in the calendar's own time zone, as
   *         {@link GregorianCalendar#toZonedDateTime()} gives it.
   */
  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final Calendar aCal)
  {
    // Unlike the other overloads this ignores the PDTConfig zone: a calendar set to UTC gives a
    // UTC result for the same instant.
    return aCal == null ? null : ZonedDateTime.ofInstant (aCal.toInstant (), aCal.getTimeZone ().toZoneId ());
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final Date aDate)
  {
    return createZonedDateTime (createLocalDateTime (aDate));
  }

  @Nonnull
  public static ZonedDateTime createZonedDateTime (final long nMillis)
  {
    return createZonedDateTime (createLocalDateTime (nMillis));
  }

  @Nullable
  public static ZonedDateTime createZonedDateTime (@Nullable final Number aMillis)
  {
    // longValue drops any fraction, so 1500.9 becomes 1500 milliseconds.
    return createZonedDateTime (createLocalDateTime (aMillis));
  }

  // To OffsetDateTime

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final ZonedDateTime aZDT)
  {
    // Keeps the offset in force at that moment in the value's zone.
    return aZDT == null ? null : aZDT.toOffsetDateTime ();
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final LocalDateTime aLDT)
  {
    return createOffsetDateTime (createZonedDateTime (aLDT));
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final LocalDate aLD)
  {
    return createOffsetDateTime (createZonedDateTime (aLD));
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final YearMonth aYM)
  {
    return createOffsetDateTime (createZonedDateTime (aYM));
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final Year aYear)
  {
    return createOffsetDateTime (createZonedDateTime (aYear));
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final LocalTime aLT)
  {
    return createOffsetDateTime (createZonedDateTime (aLT));
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final Date aDate)
  {
    return createOffsetDateTime (createLocalDateTime (aDate));
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final Timestamp aTimestamp)
  {
    // The timestamp's wall-clock fields, as toLocalDateTime reads them in the JVM default zone,
    // are kept and then given the PDTConfig zone.
    return createOffsetDateTime (aTimestamp == null ? null : aTimestamp.toLocalDateTime ());
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final GregorianCalendar aCal)
  {
    // Like the Calendar overload, this keeps the calendar's own zone.
    return createOffsetDateTime (aCal == null ? null : aCal.toZonedDateTime ());
  }

  @Nullable
  public static OffsetDateTime createOffsetDateTime (@Nullable final Number aMillis)
  {
    return createOffsetDateTime (createLocalDateTime (aMillis));
  }

  // To LocalDateTime

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final LocalDate aLD)
  {
    // atStartOfDay gives 00:00 on that day.
    return aLD == null ? null : aLD.atStartOfDay ();
  }

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final YearMonth aYM)
  {
    // A YearMonth becomes 00:00 on the first day of that month, and a Year 00:00 on the first day
    // of the year.
    return createLocalDateTime (createLocalDate (aYM));
  }

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final Year aYear)
  {
    return createLocalDateTime (createLocalDate (aYear));
  }

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final LocalTime aLT)
  {
    // A bare time is placed on epoch day 0, so 10:30 becomes 10:30 on that day.
    return aLT == null ? null : aLT.atDate (LocalDate.ofEpochDay (0));
  }

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final Instant aInstant)
  {
    // The same instant gives different local fields for a different default zone.
    return aInstant == null ? null : LocalDateTime.ofInstant (aInstant, _getZoneId ());
  }

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final Date aDate)
  {
    return aDate == null ? null : createLocalDateTime (aDate.toInstant ());
  }

  @Nonnull
  public static LocalDateTime createLocalDateTime (final long nMillis)
  {
    return createLocalDateTime (Instant.ofEpochMilli (nMillis));
  }

  @Nullable
  public static LocalDateTime createLocalDateTime (@Nullable final Number aMillis)
  {
    return aMillis == null ? null : createLocalDateTime (aMillis.longValue ());
  }

  // To LocalDate

  @Nonnull
  public static LocalDate createLocalDate (final int nYear, @Nonnull final Month eMonth, final int nDayOfMonth)
  {
    // LocalDate.of throws DateTimeException for a day the month lacks, such as day 31 with
    // Month.APRIL.
    return LocalDate.of (nYear, eMonth, nDayOfMonth);
  }

  @Nullable
  public static LocalDate createLocalDate (@Nullable final Instant aInstant)
  {
    // The day is taken in the default zone, so one instant can fall on different days under
    // different zones.
    return aInstant == null ? null : createLocalDateTime (aInstant).toLocalDate ();
  }

  @Nullable
  public static LocalDate createLocalDate (@Nullable final YearMonth aYM)
  {
    return aYM == null ? null : aYM.atDay (1);
  }

  @Nullable
  public static LocalDate createLocalDate (@Nullable final Year aYear)
  {
    return aYear == null ? null : aYear.atDay (1);
  }

  // To LocalTime

  @Nullable
  public static LocalTime createLocalTime (@Nullable final Instant aInstant)
  {
    // Gives the time of day in the default zone.
    return aInstant == null ? null : createLocalDateTime (aInstant).toLocalTime ();
  }

  @Nullable
  public static LocalTime createLocalTime (@Nullable final Date aDate)
  {
    return aDate == null ? null : createLocalDateTime (aDate).toLocalTime ();
  }
}
