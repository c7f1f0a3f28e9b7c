/*
 * Describes a Realm-managed user preference kept as a registrar setting. It holds a key, a value
 * string and a type stored both as a string and as a UserPrefType enum.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.server.api.enumeration.UserPrefType;

import io.realm.internal.ManagableObject;

public interface UserPref extends RegistrarSetting, ManagableObject {
    String FIELD_KEY = "key";
    String FIELD_TYPE = "type";
    String FIELD_VALUE = "value";

    String getKey();
    void setKey(String key);
    String getType();
    void setType(String type);
    UserPrefType getUserPrefTypeEnum();
    void setUserPrefTypeEnum(UserPrefType userPrefTypeEnum);
    String getValue();
    void setValue(String value);
}
