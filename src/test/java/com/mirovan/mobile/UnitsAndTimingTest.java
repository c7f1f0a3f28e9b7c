/*
 * Checks unit conversion by UcumController, next-dose dates from the TimingCalculator that
 * TimeModule provides, and one server-to-entity mapper update. A proxy Logger collects every
 * Throwable passed to any of its methods, so tests can assert that none, or exactly one, was
 * logged. The default time zone is pinned to Europe/Brussels before each test and restored after
 * it, because date() builds local wall times that the calculator's results are compared against.
 */
package com.mirovan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirovan.android.config.dagger.module.MapperModule;
import com.mirovan.android.config.dagger.module.TimeModule;
import com.mirovan.android.datamodel.controllers.unit.UcumController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.mobile.time.ScheduledTiming;
import com.mirovan.mobile.time.Timing;
import com.mirovan.mobile.time.TimingCalculator;
import com.mirovan.mobile.ucum.UcumConvertible;
import com.mirovan.mobile.ucum.UcumIterationHelper;
import com.mirovan.mobile.ucum.decimals.Decimal;
import com.mirovan.server.api.dto.mobile.reminder.TimingReadDTO;
import com.mirovan.server.api.enumeration.TimingUnit;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Unit conversion through UcumController and medication schedule through the
 * TimingCalculator that TimeModule provides.
 */
public class UnitsAndTimingTest {

    private final List<Throwable> loggedErrors = new ArrayList<>();
    /**
     * Implements every Logger method at once: each Throwable argument is recorded and the call
     * returns null.
     */
    private final Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[]{Logger.class},
            (proxy, method, args) -> {
                // args is null for methods that take no parameters.
                if (args != null) {
                    for (Object arg : args) {
                        if (arg instanceof Throwable) {
                            loggedErrors.add((Throwable) arg);
                        }
                    }
                }
                return null;
            });
    /**
     * Holds the JVM default zone so tearDown can put it back for other test classes.
     */
    private TimeZone defaultZone;

    @Before
    public void setUp() {
        defaultZone = TimeZone.getDefault();
        // A fixed zone makes local wall times and daylight-saving rules the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Brussels"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void poundsToKilogramsAndBack() {
        UcumController ucum = new UcumController(logger, null);
        // This test passes an iteration helper to convert, while the next test passes null.
        UcumIterationHelper helper = new UcumIterationHelper();

        // 150 × 0.45359237 = 68.0388555 kg; converting back must return 150 within 1e-9.
        assertEquals(68.0388555, ucum.convert("[lb_av]", "kg", 150.0, helper), 1e-9);
        assertEquals(150.0, ucum.convert("kg", "[lb_av]", 68.0388555, helper), 1e-9);
        // AMIS unit codes are translated to UCUM first.
        assertEquals(2.20462262, ucum.convert("li.kilogram", "[lb_av]", 1.0, helper), 1e-8);
        assertEquals("kg", ucum.toUcum("li.kilogram"));
        assertTrue(loggedErrors.isEmpty());
    }

    @Test
    public void inchesToCentimetres() {
        UcumController ucum = new UcumController(logger, null);

        // 12 × 2.54 = 30.48 cm, and 2.54 cm is exactly one inch.
        assertEquals(30.48, ucum.convert("[in_i]", "cm", 12.0, null), 1e-9);
        assertEquals(1.0, ucum.convert("cm", "[in_i]", 2.54, null), 1e-9);
        List<Double> batch = ucum.convertBatch(Arrays.asList(
                new UcumConvertible(new Decimal(1.0), "[in_i]"), new UcumConvertible(new Decimal(10.0), "[in_i]")), "cm", null);
        // Rounding to nine decimals removes floating-point noise, such as 10 × 2.54 giving a value
        // a hair off 25.4, before the lists are compared exactly.
        assertEquals(Arrays.asList(2.54, 25.4), batch.stream().map(d -> Math.round(d * 1e9) / 1e9).collect(Collectors.toList()));
        assertTrue(loggedErrors.isEmpty());
    }

    @Test
    public void incompatibleUnitsAreLoggedAndSkipped() {
        UcumController ucum = new UcumController(logger, null);

        // Length cannot become mass: the call returns null and the logger receives exactly one
        // Throwable.
        assertEquals(null, ucum.convert("[in_i]", "kg", 1.0, null));
        assertEquals(1, loggedErrors.size());
    }

    @Test
    public void twiceDailyScheduleCrossesTheDayBoundary() {
        TimingCalculator calculator = new TimeModule().provideTimingCalculator(logger);
        // Daily, period 1, twice a day at 08:00 and 20:00, for all of January.
        Schedule schedule = new Schedule(date(2024, 1, 1, 0, 0), date(2024, 1, 31, 23, 59), TimingUnit.DAY, 1.0, 2,
                Arrays.asList("08:00:00", "20:00:00"), Collections.emptyList());

        // Asks for 3 dates after 3 January 19:00. Traced: 20:00 that day, then 08:00 and 20:00 on
        // the 4th, which crosses the midnight boundary.
        List<ScheduledTiming<Schedule>> next = calculator.calculateDatesForTiming(
                Collections.singletonList(schedule), 3, date(2024, 1, 3, 19, 0), null);

        assertEquals(Arrays.asList(date(2024, 1, 3, 20, 0), date(2024, 1, 4, 8, 0), date(2024, 1, 4, 20, 0)), dates(next));
        assertTrue(loggedErrors.isEmpty());
    }

    @Test
    public void weeklyScheduleCrossesTheWeekBoundary() {
        TimingCalculator calculator = new TimeModule().provideTimingCalculator(logger);
        // Monday and Friday at 09:00, from Monday 1 January 2024; asked on Saturday 6 January.
        Schedule schedule = new Schedule(date(2024, 1, 1, 0, 0), date(2024, 3, 31, 23, 59), TimingUnit.WEEK, 1.0, 2,
                Collections.singletonList("09:00:00"), Arrays.asList("mon", "fri"));

        List<ScheduledTiming<Schedule>> next = calculator.calculateDatesForTiming(
                Collections.singletonList(schedule), 3, date(2024, 1, 6, 10, 0), null);

        // Asked on Saturday the 6th: next Monday the 8th, Friday the 12th, then Monday the 15th.
        assertEquals(Arrays.asList(date(2024, 1, 8, 9, 0), date(2024, 1, 12, 9, 0), date(2024, 1, 15, 9, 0)), dates(next));
        assertTrue(loggedErrors.isEmpty());
    }

    @Test
    public void weeklyTimesOfADayStartingBetweenTheTimesKeepTheirOrder() {
        TimingCalculator calculator = new TimeModule().provideTimingCalculator(logger);
        // 08:00 and 20:00 once a week, from Monday 1 January 2024 at noon; asked on 2 January.
        Schedule schedule = new Schedule(date(2024, 1, 1, 12, 0), date(2024, 3, 31, 23, 59), TimingUnit.WEEK, 1.0, 2,
                Arrays.asList("08:00:00", "20:00:00"), Collections.emptyList());

        List<ScheduledTiming<Schedule>> next = calculator.calculateDatesForTiming(
                Collections.singletonList(schedule), 3, date(2024, 1, 2, 0, 0), null);

        // The start at noon on the 1st lies between the two times, yet each later weekly day keeps
        // 08:00 before 20:00. The 1st itself is already before the query time.
        assertEquals(Arrays.asList(date(2024, 1, 8, 8, 0), date(2024, 1, 8, 20, 0), date(2024, 1, 15, 8, 0)), dates(next));
    }

    @Test
    public void aTimingFromTheServerTakesItsMinimumCount() {
        TimingImpl stored = new TimingImpl();
        stored.setCountMin(2);
        TimingReadDTO fromServer = new TimingReadDTO();
        fromServer.setCountMin(3);

        // The server's countMin of 3 overwrites the stored 2.
        new MapperModule().reminderMapper().updateEntity(fromServer, stored);

        assertEquals(Integer.valueOf(3), stored.getCountMin());
    }

    private static List<Date> dates(List<ScheduledTiming<Schedule>> scheduled) {
        List<Date> dates = new ArrayList<>();
        for (ScheduledTiming<Schedule> s : scheduled) {
            dates.add(s.getDate());
        }
        return dates;
    }

    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so two calls with the same arguments
        // give equal Dates.
        calendar.clear();
        // Calendar months count from 0, hence month - 1; the time is read in the pinned default
        // zone.
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTime();
    }

    /** A medication timing as the app stores it: start, end, period, frequency, times, days. */
    private static final class Schedule implements Timing {
        /**
         * Fields are fixed at construction and returned as given by the Timing getters below.
         */
        private final Date start;
        private final Date end;
        private final TimingUnit unit;
        private final Double period;
        private final Integer frequency;
        private final List<String> times;
        private final List<String> days;

        Schedule(Date start, Date end, TimingUnit unit, Double period, Integer frequency, List<String> times, List<String> days) {
            this.start = start;
            this.end = end;
            this.unit = unit;
            this.period = period;
            this.frequency = frequency;
            this.times = times;
            this.days = days;
        }

        @Override public Date getStartDate() { return start; }
        @Override public Date getEndDate() { return end; }
        /**
         * No when-codes, offset, minimum count or code are supplied, and repetition is always on;
         * start, end, unit, period, frequency, times and days are the values that vary between
         * tests.
         */
        @Override public Collection<? extends String> getCollectionWhen() { return Collections.emptyList(); }
        @Override public Integer getOffset() { return null; }
        @Override public Collection<? extends String> getCollectionTimeOfDay() { return times; }
        @Override public Collection<? extends String> getCollectionDayOfWeek() { return days; }
        @Override public Integer getCountMin() { return null; }
        @Override public TimingUnit getPeriodUnitEnum() { return unit; }
        @Override public Double getPeriod() { return period; }
        @Override public Integer getFrequency() { return frequency; }
        @Override public boolean isEnableRepetition() { return true; }
        @Override public String getCode() { return null; }
    }
}
