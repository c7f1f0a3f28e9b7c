/*
 * Describes the seven weekdays, each with a short code, a translation key, the matching
 * java.util.Calendar day number and a Monday-first position. Two lookup tables resolve a constant
 * either from its short code or from a Calendar day number.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public enum DayOfWeek implements ValuedEnumeration<DayOfWeek>, TranslatedEnum, Serializable {

  /**
   * order runs 0 to 6 from Monday, whereas the Calendar constants run from SUNDAY = 1 to SATURDAY
   * = 7, so MONDAY holds calendar day 2 and order 0.
   */
  MONDAY("mon", "monday", Calendar.MONDAY, 0),
  TUESDAY("tue", "tuesday", Calendar.TUESDAY, 1),
  WEDNESDAY("wed", "wednesday", Calendar.WEDNESDAY, 2),
  THURSDAY("thu", "thursday", Calendar.THURSDAY, 3),
  FRIDAY("fri", "friday", Calendar.FRIDAY, 4),
  SATURDAY("sat", "saturday", Calendar.SATURDAY, 5),
  SUNDAY("sun", "sunday", Calendar.SUNDAY, 6);

  private static final EnumMap<DayOfWeek> DAY_MAP = new EnumMap<>(DayOfWeek.class);

  private static final Map<Integer, DayOfWeek> CALENDAR_MAP;

  private final String value;
  private final String translationKey;
  private final int calendarDay;
  private final int order;

  static {
    // Filled after all constants exist; the seven distinct Calendar numbers give seven entries.
    Map<Integer, DayOfWeek> calendarMap = new HashMap<>();
    calendarMap.put(MONDAY.getCalendarDay(), MONDAY);
    calendarMap.put(TUESDAY.getCalendarDay(), TUESDAY);
    calendarMap.put(WEDNESDAY.getCalendarDay(), WEDNESDAY);
    calendarMap.put(THURSDAY.getCalendarDay(), THURSDAY);
    calendarMap.put(FRIDAY.getCalendarDay(), FRIDAY);
    calendarMap.put(SATURDAY.getCalendarDay(), SATURDAY);
    calendarMap.put(SUNDAY.getCalendarDay(), SUNDAY);
    CALENDAR_MAP = calendarMap;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String getTranslationKey() {
    return translationKey;
  }

  public int getCalendarDay() {
    return calendarDay;
  }

  public int getOrder() {
    return order;
  }

  private DayOfWeek(String value, String translation, int calendarDay, int order) {
    this.value = value;
    this.translationKey = translation;
    this.calendarDay = calendarDay;
    this.order = order;
  }

  @Override
  public DayOfWeek getEnum(String value) {
    // Keys are the short codes, so getEnum("mon") gives MONDAY but getEnum("monday") gives null.
    return DAY_MAP.get(value);
  }

  /**
   * For example, getEnumFromCalendar(1) gives SUNDAY, and any number outside 1 to 7 gives null.
   */
  public DayOfWeek getEnumFromCalendar(int calendarDay) {
    return CALENDAR_MAP.get(calendarDay);
  }
}
