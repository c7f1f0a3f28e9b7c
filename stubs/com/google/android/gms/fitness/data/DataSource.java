// Stand-in for Google Fit's DataSource (play-services-fitness, not served on Maven Central): the app
// and stream a data point came from.
package com.google.android.gms.fitness.data;

public final class DataSource {
    private final String appPackageName;
    private final String streamName;

    public DataSource(String appPackageName, String streamName) {
        this.appPackageName = appPackageName;
        this.streamName = streamName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getStreamName() {
        return streamName;
    }
}
