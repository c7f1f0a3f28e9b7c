/*
 * Lists meal, sleep and day-part timing events, each with a code, the URL of the code system it
 * belongs to, a translation key and default clock times in HH:mm:ss form. The first six constants
 * use the V3 timing-event system and the last six use the other system. getEnum resolves a code
 * such as "CM" to its constant, or gives null when the code is unknown.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum EventTiming implements ValuedEnumeration<EventTiming>, TranslatedEnum, Serializable {

  HS("HS", Systems.SYSTEM_EVENT_TIMING_V3, "beforeSleep", new String[]{Time.TIME_NIGHT}),
  WAKE("WAKE", Systems.SYSTEM_EVENT_TIMING_V3, "wake", new String[]{Time.TIME_WAKE}),
  /**
   * C covers all three meals, so it carries three default times, 08:00:00, 12:00:00 and 18:00:00;
   * every other constant carries one.
   */
  C("C", Systems.SYSTEM_EVENT_TIMING_V3, "meal", new String[]{Time.TIME_WAKE_DINNER, Time.TIME_NOON, Time.TIME_EVENING}),
  CM("CM", Systems.SYSTEM_EVENT_TIMING_V3, "breakfast", new String[]{Time.TIME_WAKE_DINNER}),
  CD("CD", Systems.SYSTEM_EVENT_TIMING_V3, "lunch", new String[]{Time.TIME_NOON}),
  CV("CV", Systems.SYSTEM_EVENT_TIMING_V3, "dinner", new String[]{Time.TIME_EVENING}),
  MORN("MORN", Systems.SYSTEM_EVENT_TIMING, "morning", new String[]{Time.TIME_MORNING}),
  NOON("NOON", Systems.SYSTEM_EVENT_TIMING, "noon", new String[]{Time.TIME_NOON}),
  AFT("AFT", Systems.SYSTEM_EVENT_TIMING, "afternoon", new String[]{Time.TIME_AFTERNOON}),
  EVE("EVE", Systems.SYSTEM_EVENT_TIMING, "evening", new String[]{Time.TIME_EVENING}),
  NIGHT("NIGHT", Systems.SYSTEM_EVENT_TIMING, "night", new String[]{Time.TIME_NIGHT}),
  PHS("PHS", Systems.SYSTEM_EVENT_TIMING, "afterSleep", new String[]{Time.TIME_WAKE});

  private static final EnumMap<EventTiming> EVENT_MAP = new EnumMap<>(EventTiming.class);

  private final String value;
  private final String system;
  private final String translationKey;
  private final String[] defaultTimes;

  @Override
  public String getValue() {
    return value;
  }

  public String getSystem() {
    return system;
  }

  @Override
  public String getTranslationKey() {
    return translationKey;
  }

  public String[] getDefaultTimes() {
    return defaultTimes;
  }

  private EventTiming(String value, String system, String translation, String[] defaultTimes) {
    this.value = value;
    this.system = system;
    this.translationKey = translation;
    this.defaultTimes = defaultTimes;
  }

  @Override
  public EventTiming getEnum(String value) {
    return EVENT_MAP.get(value);
  }

  /**
   * Default times shared by the constants, and several coincide: HS and NIGHT both default to
   * 22:00:00, and WAKE and PHS to 07:00:00.
   */
  private static class Time {

    private static final String TIME_WAKE = "07:00:00";
    private static final String TIME_NIGHT = "22:00:00";
    private static final String TIME_MORNING = "09:00:00";
    private static final String TIME_NOON = "12:00:00";
    private static final String TIME_AFTERNOON = "15:00:00";
    private static final String TIME_EVENING = "18:00:00";
    private static final String TIME_WAKE_DINNER = "08:00:00";
  }

  /**
   * Code-system identifiers stored in each constant's system field and returned by getSystem.
   */
  private static class Systems {

    private static final String SYSTEM_EVENT_TIMING = "https://www.hl7.org/fhir/codesystem-event-timing.html";
    private static final String SYSTEM_EVENT_TIMING_V3 = "https://www.hl7.org/fhir/v3/TimingEvent/cs.html";
  }
}
