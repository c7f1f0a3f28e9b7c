// Stand-in for Google Fit's Field (play-services-fitness, not served on Maven Central): a named value
// of a data point.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_WEIGHT = new Field("weight");
    public static final Field FIELD_NUTRIENTS = new Field("nutrients");
    public static final Field FIELD_VOLUME = new Field("volume");
    public static final Field FIELD_PERCENTAGE = new Field("percentage");
    public static final Field FIELD_ACTIVITY = new Field("activity");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
