// Stand-in for Google Fit's DataPoint (play-services-fitness, not served on Maven Central): the values
// of one data type over a time interval, with its source.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final DataSource dataSource;
    private final DataSource originalDataSource;
    private final long startMillis;
    private final long endMillis;
    private final Map<Field, Value> values;

    public DataPoint(DataType dataType, DataSource dataSource, DataSource originalDataSource,
                     long startMillis, long endMillis, Map<Field, Value> values) {
        this.dataType = dataType;
        this.dataSource = dataSource;
        this.originalDataSource = originalDataSource;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.values = values;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        return values.get(field);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** The point's time: the end of its interval. */
    public long getTimestamp(TimeUnit unit) {
        return getEndTime(unit);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }
}
