/*
 * Lists the opt-in states; fromString turns stored names back into constants by exact,
 * case-sensitive match.
 */
package com.mirovan.android.datamodel.entities.optin;

public enum OptInStatusType {
    ACTIVE,
    INACTIVE,
    UNDEFINED,
    WAITING_USER_CONSENT;

    public String getString() {
        return this.name();
    }

    public static OptInStatusType fromString(String string) {
        // A missing value stays null rather than becoming UNDEFINED.
        if (string == null) return null;

        if (ACTIVE.getString().equals(string)) return ACTIVE;
        if (INACTIVE.getString().equals(string)) return INACTIVE;
        if (UNDEFINED.getString().equals(string)) return UNDEFINED;
        if (WAITING_USER_CONSENT.getString().equals(string)) return WAITING_USER_CONSENT;

        // Any other text, such as "active" in lower case, falls back to UNDEFINED.
        return UNDEFINED;
    }
}
