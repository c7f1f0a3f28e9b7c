package io.realm;

/**
 * Stand-in for Realm's {@code Sort} (realm-android-library): the order of a sorted query.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
