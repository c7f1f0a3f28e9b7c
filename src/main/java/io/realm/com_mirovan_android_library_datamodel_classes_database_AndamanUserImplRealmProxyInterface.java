/*
 * Declares the Realm get and set pairs for every field of AndamanUserImpl. Most fields are
 * nullable strings: identity, address parts, personal and professional mail and phone, and status
 * values. The exceptions are a byte-array picture and the Date fields. Each field has exactly one
 * getter and one setter of the same type.
 */
package io.realm;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    /**
     * The picture is exposed as a raw byte array.
     */
    public byte[] realmGet$picture();
    public void realmSet$picture(byte[] value);
    public Date realmGet$birthDate();
    public void realmSet$birthDate(Date value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The address is split into separate string fields for street, number, box, zip, town and
     * country, and each one is set on its own.
     */
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$addressNumber();
    public void realmSet$addressNumber(String value);
    public String realmGet$addressBox();
    public void realmSet$addressBox(String value);
    public String realmGet$addressZip();
    public void realmSet$addressZip(String value);
    public String realmGet$addressTown();
    public void realmSet$addressTown(String value);
    public String realmGet$addressCountry();
    public void realmSet$addressCountry(String value);
    public String realmGet$mailPersonal();
    public void realmSet$mailPersonal(String value);
    public String realmGet$mailProfessional();
    public void realmSet$mailProfessional(String value);
    public String realmGet$phonePersonal();
    public void realmSet$phonePersonal(String value);
    public String realmGet$phoneProfessional();
    public void realmSet$phoneProfessional(String value);
    /**
     * The creator, invalidator and modificator ids pair with the creation, invalidation and
     * modification dates below.
     */
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$invalidatorId();
    public void realmSet$invalidatorId(String value);
    public String realmGet$modificatorId();
    public void realmSet$modificatorId(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$invalidationDate();
    public void realmSet$invalidationDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    /**
     * acceptance and invitation are plain strings, not booleans or enums, so any text value can be
     * stored.
     */
    public String realmGet$acceptance();
    public void realmSet$acceptance(String value);
    public String realmGet$invitation();
    public void realmSet$invitation(String value);
    public String realmGet$doctorFunction();
    public void realmSet$doctorFunction(String value);
}
