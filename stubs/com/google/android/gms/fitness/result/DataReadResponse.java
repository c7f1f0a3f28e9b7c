// Stand-in for Google Fit's DataReadResponse (play-services-fitness, not served on Maven Central): the
// status of a history read and one data set per data type read.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.Map;

public final class DataReadResponse {
    private final Status status;
    private final Map<DataType, DataSet> dataSets;

    public DataReadResponse(Status status, Map<DataType, DataSet> dataSets) {
        this.status = status;
        this.dataSets = dataSets;
    }

    public Status getStatus() {
        return status;
    }

    /** The data set of a type that was read, else null. */
    public DataSet getDataSet(DataType dataType) {
        return dataSets.get(dataType);
    }
}
