// Stand-in for Google Fit's HistoryClient (play-services-fitness, not served on Maven Central): the
// fitness history of a signed-in account. Google Fit's cloud is not reachable here, so the history
// is the one held in this process: what insertData was given for the account; readData returns its
// points of the requested types whose interval lies in the requested range.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    /** History held per account (keyed by e-mail, "" when the account has none). */
    private static final Map<String, List<DataPoint>> HISTORY = new HashMap<>();

    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    private List<DataPoint> history() {
        String key = account == null || account.getEmail() == null ? "" : account.getEmail();
        synchronized (HISTORY) {
            List<DataPoint> points = HISTORY.get(key);
            if (points == null) {
                points = new ArrayList<>();
                HISTORY.put(key, points);
            }
            return points;
        }
    }

    public Api.ApiOptions.HasGoogleSignInAccountOptions getApiOptions() {
        return new Api.ApiOptions.HasGoogleSignInAccountOptions() {
            @Override
            public GoogleSignInAccount getGoogleSignInAccount() {
                return account;
            }
        };
    }

    public Task<Void> insertData(DataSet dataSet) {
        synchronized (HISTORY) {
            history().addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        Map<DataType, DataSet> sets = new LinkedHashMap<>();
        synchronized (HISTORY) {
            for (DataType type : request.getDataTypes()) {
                List<DataPoint> points = new ArrayList<>();
                for (DataPoint point : history()) {
                    if (point.getDataType() == type && point.getStartTime(TimeUnit.MILLISECONDS) >= start
                            && point.getEndTime(TimeUnit.MILLISECONDS) <= end
                            && (request.getLimit() == 0 || points.size() < request.getLimit())) {
                        points.add(point);
                    }
                }
                sets.put(type, new DataSet(type, points));
            }
        }
        return Tasks.forResult(new DataReadResponse(Status.RESULT_SUCCESS, sets));
    }
}
