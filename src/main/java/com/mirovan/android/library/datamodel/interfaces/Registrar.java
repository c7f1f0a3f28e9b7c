/*
 * Describes a Realm-managed registrar account that has a primary key, creator and modifier
 * tracking, and an id. It holds an email, a password, a sharing policy, a validation date, a type,
 * private-profile and localization flags, an ami container and a list of devices.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.server.api.enumeration.RegistrarType;

import io.realm.RealmList;
import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Registrar extends PrimaryIdentifiedEntity, TrackedEntity, IdentifiedEntity, ManagableObject {
    /**
     * The constant is named for mail, but the stored field is email, which matches getEmail and
     * setEmail.
     */
    String FIELD_MAIL = "email";
    String FIELD_PASSWORD = "password";
    String FIELD_RAD_SHARING_POLICY = "radSharingPolicy";
    String FIELD_VALIDATION_DATE = "validationDate";
    String FIELD_TYPE = "type";
    String FIELD_DEVICES = "devices";
    String FIELD_PRIVATE_PROFILE = "privateProfile";
    String FIELD_LOCALIZATION_ACCEPTED = "localizationAccepted";
    String FIELD_AMI_CONTAINER = "amiContainer";

    void setEmail(String email);
    String getEmail();
    String getPassword();
    void setPassword(String password);
    String getRadSharingPolicy();
    void setRadSharingPolicy(String radSharingPolicy);
    Date getValidationDate();
    void setValidationDate(Date validationDate);
    String getType();
    /**
     * Typed view of the same type that setType stores as a string; only the string form has a
     * setter here.
     */
    RegistrarType getTypeEnum();
    void setType(String type);
    RealmList<? extends Device> getDevices();

    void setPrivateProfile(boolean privateProfile);
    boolean isPrivateProfile();

    void setLocalizationAccepted(boolean localizationAccepted);
    boolean isLocalizationAccepted();

    void setAmiContainer(String amiContainer);
    String getAmiContainer();
}
