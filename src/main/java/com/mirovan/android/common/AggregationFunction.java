/*
 * Turns the values of one chart interval into a single chart entry, picked through the Aggregation
 * enum: a mean or a sum as a plain Entry, a min/max/mean candle for a range, or bars for a daily
 * average. Each subclass reads the given iterator once, skips null, infinite and NaN values, and
 * returns null instead of an entry when nothing usable remains. Callers get a new function from
 * Aggregation.getFunction and call getEntryFromData once per interval. The split hooks and
 * getIntervalValue return null unless a subclass overrides them; only the daily average does, for
 * years and days.
 */
package com.mirovan.android.common;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.Iterator;

import org.joda.time.DateTime;

/**
 * Function that may be applied to grouped data
 *
 */
public abstract class AggregationFunction {

  /**
   * @param dateTime Start date of interval
   * @param iterator iterator on values
   * @param xValue X value of expected entry
   * @param entryData The {@link com.github.mikephil.charting.data.Entry} custom data
   *
   * @return A new {@link com.github.mikephil.charting.data.Entry} using the given aggregated
   *         {@code value}
   */
  public abstract Entry getEntryFromData(DataAggregationInterval interval, Iterator<Float> iterator,
      DateTime dateTime, int xValue, Object entryData);

  /**
   * Get real value from aggregation function
   *
   * @param iterator value iterator
   * @return real value built from iterator
   */
  public Float getIntervalValue(DataAggregationInterval interval, Iterator<Float> iterator) {
    // The base returns null, so only a subclass that needs one number per interval, here the daily
    // average, supplies a value.
    return null;
  }

  /**
   * Should data be split for internal aggregation
   *
   * @return The data aggregation interval to use for splitting data
   */
  public DataAggregationInterval shouldSplitInternalData(DataAggregationInterval interval) {
    // A null result gives no finer interval for splitting; the daily average overrides this for
    // years only.
    return null;
  }

  /**
   * Should data be split iterator aggregation ?
   *
   * @return The data aggregation interval to use for splitting value iterator
   */
  public DataAggregationInterval shouldSplitIteratorData(DataAggregationInterval interval) {
    // Same null default as shouldSplitInternalData; only the daily average overrides it, again for
    // years.
    return null;
  }

  /**
   * Every subclass uses this filter: such values are skipped while iterating, and a computed
   * result that is one of them produces no entry.
   */
  protected boolean isIncorrectValue(Float value) {
    return value == null || value.isInfinite() || value.isNaN();
  }

  public static enum Aggregation {
    SUM,
    AVERAGE,
    RANGE,
    DAILY_AVERAGE;

    public static Aggregation getDefault() {
      return AVERAGE;
    }

    public static AggregationFunction getDefaultFunction() {
      return new AverageFunction();
    }

    /**
     * A null or unknown name falls back to AVERAGE.
     */
    public static Aggregation getFromDict(String attribute) {
      return getFromDict(attribute, AVERAGE);
    }

    public static Aggregation getFromDict(String attribute, Aggregation defaultValue) {
      if (attribute == null) {
        return defaultValue;
      }
      // Matching ignores case, so "Daily-Average" yields DAILY_AVERAGE; any string not listed here
      // yields defaultValue.
      if ("sum".equalsIgnoreCase(attribute)) {
        return SUM;
      }
      if ("average".equalsIgnoreCase(attribute)) {
        return AVERAGE;
      }
      if ("range".equalsIgnoreCase(attribute)) {
        return RANGE;
      }
      if ("daily-average".equalsIgnoreCase(attribute)) {
        return DAILY_AVERAGE;
      }
      return defaultValue;
    }

    /**
     * Each call builds a new function instance.
     */
    public AggregationFunction getFunction() {
      switch (this) {
        case AVERAGE:
          return new AverageFunction();
        case RANGE:
          return new RangeFunction();
        case SUM:
          return new SumFunction();
        case DAILY_AVERAGE:
          return new DailyAverageFunction();
        default:
          return getDefaultFunction();
      }
    }
  }

  private static class AverageFunction extends AggregationFunction {

    /**
     * Arithmetic mean of the valid values; for example 2, NaN, 4 gives nb 2 and 6 / 2 = 3. A null
     * iterator, or one with no valid value, returns null instead of dividing by zero.
     */
    protected Float getAggregatedValue(Iterator<Float> iterator) {
      if (iterator == null) {
        return null;
      }
      float value = 0f;
      int nb = 0;
      while (iterator.hasNext()) {
        Float v = iterator.next();
        if (isIncorrectValue(v)) {
          continue;
        }
        nb++;
        value += v;
      }
      if (nb == 0) {
        return null;
      }
      return value / nb;
    }

    @Override
    public Entry getEntryFromData(DataAggregationInterval interval, Iterator<Float> iterator,
        DateTime dateTime, int xValue, Object entryData) {
      Float aggregatedValue = getAggregatedValue(iterator);
      // Rejects a null mean and also a float total that overflowed to infinity.
      if (isIncorrectValue(aggregatedValue)) {
        return null;
      }
      return new Entry(xValue, aggregatedValue, entryData);
    }
  }

  private static class SumFunction extends AggregationFunction {

    /**
     * The sum starts as null and becomes 0 only at the first valid value. An iterator holding only
     * invalid values therefore returns null and gives no entry, while valid values that add up to
     * 0 return 0.
     */
    protected Float getAggregatedValue(Iterator<Float> iterator) {
      if (iterator == null) {
        return null;
      }
      Float value = null;
      while (iterator.hasNext()) {
        Float v = iterator.next();
        if (isIncorrectValue(v)) {
          continue;
        }
        if (value == null) {
          value = 0f;
        }
        value += v;
      }
      return value;
    }

    @Override
    public Entry getEntryFromData(DataAggregationInterval interval, Iterator<Float> iterator,
        DateTime dateTime, int xValue, Object entryData) {
      Float aggregatedValue = getAggregatedValue(iterator);
      if (isIncorrectValue(aggregatedValue)) {
        return null;
      }
      return new Entry(xValue, aggregatedValue, entryData);
    }
  }

  private static class RangeFunction extends AggregationFunction {

    @Override
    public Entry getEntryFromData(DataAggregationInterval interval, Iterator<Float> iterator,
        DateTime dateTime, int xValue, Object entryData) {
      // A single pass collects min, max and the running total of valid values; for example 3, 7, 5
      // gives min 3, max 7, total 15 and nb 3.
      Float min = null;
      Float max = null;
      float avg = 0.0f;
      int nb = 0;
      if (iterator != null) {
        while (iterator.hasNext()) {
          Float value = iterator.next();
          if (isIncorrectValue(value)) {
            continue;
          }
          nb++;
          if (max == null || max < value) {
            max = value;
          }
          if (min == null || min > value) {
            min = value;
          }
          avg += value;
        }
      }
      // min stays null exactly when no valid value was seen, which also keeps nb above zero for
      // the division below.
      if (min == null) {
        return null;
      }
      // The candle uses max as the high shadow, min as the low shadow, and the mean for both open
      // and close; for 3, 7, 5 that is high 7, low 3, open and close 5.
      return new CandleEntry(xValue, max, min, avg / nb, avg / nb, entryData);
    }
  }

  private static class DailyAverageFunction extends AggregationFunction {

    /**
     * Reused for the day, week and month sums and for the month total of a year.
     */
    protected AggregationFunction.SumFunction sumFunction = new SumFunction();

    @Override
    public DataAggregationInterval shouldSplitInternalData(DataAggregationInterval interval) {
      // For a year, data is split by day here while the iterator is split by month in
      // shouldSplitIteratorData.
      if (interval == DataAggregationInterval.YEAR) {
        return DataAggregationInterval.DAY;
      }
      return super.shouldSplitInternalData(interval);
    }

    @Override
    public DataAggregationInterval shouldSplitIteratorData(DataAggregationInterval interval) {
      if (interval == DataAggregationInterval.YEAR) {
        return DataAggregationInterval.MONTH;
      }
      return super.shouldSplitIteratorData(interval);
    }

    @Override
    public Float getIntervalValue(DataAggregationInterval interval, Iterator<Float> iterator) {
      // Applies only to DAY with at least one value. It sums the valid values, so all-invalid
      // input gives 0 rather than null; for example 1.5, NaN, 2 gives 3.5. Any other interval, or
      // an empty iterator, falls back to the base null.
      if (iterator != null && iterator.hasNext() && interval == DataAggregationInterval.DAY) {
        float sum = 0.0f;
        while (iterator.hasNext()) {
          Float value = iterator.next();
          if (isIncorrectValue(value)) {
            continue;
          }
          sum += value;
        }
        return sum;
      }
      return super.getIntervalValue(interval, iterator);
    }

    @Override
    public Entry getEntryFromData(DataAggregationInterval interval, Iterator<Float> iterator,
        DateTime dateTime, int xValue, Object entryData) {
      switch (interval) {
        case DAY:
        case WEEK:
        case MONTH: {
          // Shorter intervals are plain sums shown as bars
          Entry sumEntry = sumFunction.getEntryFromData(interval, iterator, dateTime, xValue,
              entryData);
          if (sumEntry == null) {
            return null;
          }
          // Rewrapped as a BarEntry with the same x, y and data, so day, week and month render as
          // bars.
          return new BarEntry(sumEntry.getX(), sumEntry.getY(), sumEntry.getData());
        }
        case YEAR:
          // Get sum of the month values
          Float monthSum = sumFunction.getAggregatedValue(iterator);
          if (isIncorrectValue(monthSum)) {
            return null;
          }
          // Prepare value
          Float value;
          if (dateTime == null) {
            // Default basis : 30 days by month
            value = monthSum / 30.0f;
          } else {
            DateTime now = DateTime.now();
            if (DataAggregationInterval.MONTH.isSameInterval(now, dateTime)) {
              // Current month : divide by the number of days elapsed so far
              value = monthSum / now.dayOfMonth().get();
            } else {
              // Another month : divide by the number of days of that month
              value = monthSum / DataAggregationInterval.MONTH.numberOfDaysInIntervalFromDate(
                  dateTime);
            }
          }
          return new BarEntry(xValue, value, entryData);
        default:
          // Any other interval value produces no entry.
          return null;
      }
    }
  }
}
