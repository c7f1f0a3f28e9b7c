/*
 * Immutable result of aggregating fitness data points, with value, formatted text, count, time
 * range and source, built through Lombok's builder.
 */
package com.mirovan.android.modules.partners.device;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.Value;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(toBuilder = true)
public final class DataAggregation<T> {

    private final String formatValue;

    private final T value;

    private final int aggregatedCount;

    private final long startTime;

    private final long endTime;

    private final long timestamp;

    private final String source;

    /**
     * Falls back to timestamp when startTime is not positive, e.g. startTime 0 and timestamp 1000
     * give 1000.
     */
    public long getStartOrTimestampTime() {
        return startTime <= 0 ? timestamp : startTime;
    }

    public long getEndOrTimestampTime() {
        return endTime <= 0 ? timestamp : endTime;
    }

    /**
     * Aggregators are given DataPoints one at a time and produce DataAggregation results.
     */
    public interface DataImportAggregator<T> {
        void start();

        DataAggregation<T> aggregateNextValue(DataPoint value);

        T extractValue(Value value);

        DataAggregation<T> extract(DataPoint value);

        DataAggregation<T> terminate();

        String formatValue(T value);
    }
}
