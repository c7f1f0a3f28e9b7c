/*
 * Names the user preference keys, each tied to the stored string returned by getValue; getEnum
 * goes the other way, resolving a string through the shared static PREF_MAP.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

@SuppressWarnings("Unused")
public enum UserPrefKey implements Serializable, ValuedEnumeration<UserPrefKey> {

    INSTITUTION_NUMBER("INSTITUTION_NUMBER"),

    EORTC_1514_VALIDATION_DATE("userpref.org.eortc.eortc_1514.validation_date"),
    EORTC_1514_CONTACT_EMAIL("userpref.org.eortc.eortc_1514.contact_email"),

    @Deprecated
    GENAE_CONTACT_EMAIL("GENAE_CONTACT_EMAIL"),


    @Deprecated
    MEDTRONIC_STUDY_ID("userpref.com.medtronic.fire_and_ice_II.study_id"),
    @Deprecated
    MEDTRONIC_PATIENT_ID("userpref.com.medtronic.fire_and_ice_II.user_id"),
    @Deprecated
    MEDTRONIC_ENROLLER("userpref.com.medtronic.fire_and_ice_II.enroller_id"),

    BANNER_DISMISS("DISMISS"),
    APP_MODE("APP_MODE"),
    ;

    /**
     * Register enum elements in a static map during class loading - used for fast search.
     */
    private static final EnumMap<UserPrefKey> PREF_MAP = new EnumMap<>(UserPrefKey.class);


    private final String value;

    /**
     * Some values are dotted paths and others equal the constant name, e.g. BANNER_DISMISS stores
     * "DISMISS", so name() and getValue() can differ.
     */
    UserPrefKey(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * The interface declares this per instance, so any constant can serve as the receiver, e.g.
     * APP_MODE.getEnum(...).
     */
    @Override
    public UserPrefKey getEnum(String key) {
        return PREF_MAP.get(key);
    }

}
