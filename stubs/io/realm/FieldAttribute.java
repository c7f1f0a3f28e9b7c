package io.realm;

/**
 * Stand-in for Realm's {@code FieldAttribute} (realm-android-library): column flags a migration
 * gives a field.
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
