/*
 * Defines a user record stored with Realm. It holds identity keys, audit stamps (creation,
 * modification, invalidation), names, address, contact details, a birth date, a picture and three
 * status values kept as strings. Every public getter and setter goes through a matching
 * realmGet$/realmSet$ pair. On an unmanaged instance that pair reads and writes the plain fields,
 * and a Realm proxy subclass overrides it to reach the database. The acceptance, invitation and
 * type strings are turned into enums on demand, and the boolean status checks build on those
 * conversions. Equality and hashing rest on the primary key alone.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;
import com.mirovan.server.api.enumeration.RegistrarType;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import lombok.Data;
import lombok.NonNull;

@Data
public class AndamanUserImpl extends RealmObject implements AndamanUser,
        com_mirovan_android_library_datamodel_classes_database_AndamanUserImplRealmProxyInterface {

    /**
     * The primary key is unique within the Realm table and may not be null. It is also the only
     * input to equals and hashCode, so changing it on an instance held in a hash-based collection
     * makes that instance unreachable by lookup.
     */
    @PrimaryKey
    @Required
    private String primaryKey;

    /**
     * The uuid is indexed for faster queries and required to be non-null, but it plays no part in
     * equality.
     */
    @Index
    @Required
    private String uuid;

    /**
     * Indexed and required, so every stored user must carry a creation date.
     */
    @Index
    @Required
    private Date creationDate;

    @Required
    private String creatorId;

    private Date modificationDate;
    private String modificatorId;
    private Date invalidationDate;
    private String invalidatorId;

    private String firstName;
    private String lastName;
    private String address;
    private String addressNumber;
    private String addressBox;
    private String addressZip;
    private String addressTown;
    private String addressCountry;

    private String phonePersonal;
    private String mailPersonal;
    private String phoneProfessional;
    private String mailProfessional;
    private String doctorFunction;
    private Date birthDate;

    /**
     * These three hold enum values as strings. Read and write them through the *Enum methods so
     * the conversion stays in one place.
     */
    private String acceptance;
    private String invitation;
    private String type;

    private byte[] picture;

    /**
     * Routing through realmSet$ rather than assigning the field lets a managed proxy write the
     * value to the database. A direct field write would change only the Java object. Every setter
     * here follows this pattern.
     */
    @Override
    public void setAcceptance(String acceptance) {
        realmSet$acceptance(acceptance);
    }

    @Override
    public void setAddress(String address) {
        realmSet$address(address);
    }

    @Override
    public void setAddressBox(String addressBox) {
        realmSet$addressBox(addressBox);
    }

    @Override
    public void setAddressCountry(String addressCountry) {
        realmSet$addressCountry(addressCountry);
    }

    @Override
    public void setAddressNumber(String addressNumber) {
        realmSet$addressNumber(addressNumber);
    }

    @Override
    public void setAddressTown(String addressTown) {
        realmSet$addressTown(addressTown);
    }

    @Override
    public void setAddressZip(String addressZip) {
        realmSet$addressZip(addressZip);
    }

    @Override
    public void setBirthDate(Date birthDate) {
        realmSet$birthDate(birthDate);
    }

    @Override
    public void setCreationDate(Date creationDate) {
        realmSet$creationDate(creationDate);
    }

    @Override
    public void setCreatorId(String creatorId) {
        realmSet$creatorId(creatorId);
    }

    @Override
    public void setDoctorFunction(String doctorFunction) {
        realmSet$doctorFunction(doctorFunction);
    }

    @Override
    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    @Override
    public void setInvalidationDate(Date invalidationDate) {
        realmSet$invalidationDate(invalidationDate);
    }

    @Override
    public void setInvalidatorId(String invalidatorId) {
        realmSet$invalidatorId(invalidatorId);
    }

    @Override
    public void setInvitation(String invitation) {
        realmSet$invitation(invitation);
    }

    @Override
    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    @Override
    public void setMailPersonal(String mailPersonal) {
        realmSet$mailPersonal(mailPersonal);
    }

    @Override
    public void setMailProfessional(String mailProfessional) {
        realmSet$mailProfessional(mailProfessional);
    }

    @Override
    public void setModificationDate(Date modificationDate) {
        realmSet$modificationDate(modificationDate);
    }

    @Override
    public void setModificatorId(String modificatorId) {
        realmSet$modificatorId(modificatorId);
    }

    @Override
    public void setPhonePersonal(String phonePersonal) {
        realmSet$phonePersonal(phonePersonal);
    }

    @Override
    public void setPhoneProfessional(String phoneProfessional) {
        realmSet$phoneProfessional(phoneProfessional);
    }

    @Override
    public void setPicture(byte[] picture) {
        realmSet$picture(picture);
    }

    public void setPrimaryKey(@NonNull String primaryKey) {
        if (primaryKey == null) {
            throw new NullPointerException("primaryKey is marked non-null but is null");
        }
        realmSet$primaryKey(primaryKey);
    }

    @Override
    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    /**
     * An object equals this one only if it is also an AndamanUserImpl. Realm proxies are
     * subclasses, so they pass this check.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AndamanUserImpl;
    }

    /**
     * Only the primary key is compared, so two instances with key "k1" are equal even if every
     * other field differs. The key is read through getPrimaryKey, so a managed proxy supplies its
     * stored value.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AndamanUserImpl)) return false;
        final AndamanUserImpl other = (AndamanUserImpl) o;
        if (!other.canEqual(this)) return false;
        final Object this$primaryKey = this.getPrimaryKey();
        final Object other$primaryKey = other.getPrimaryKey();
        if (this$primaryKey == null ? other$primaryKey != null : !this$primaryKey.equals(other$primaryKey)) return false;
        return true;
    }

    /**
     * The result is 59 * 1 plus the key's hash code. A null key gives 59 + 43 = 102, so every
     * instance with a null key shares that hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $primaryKey = this.getPrimaryKey();
        result = result * PRIME + ($primaryKey == null ? 43 : $primaryKey.hashCode());
        return result;
    }

    /**
     * Reading through realmGet$ lets a managed proxy return the database value instead of the
     * field. Every getter here follows this pattern.
     */
    @Override
    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    @Override
    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public Date getCreationDate() {
        return realmGet$creationDate();
    }

    @Override
    public String getCreatorId() {
        return realmGet$creatorId();
    }

    @Override
    public Date getModificationDate() {
        return realmGet$modificationDate();
    }

    @Override
    public String getModificatorId() {
        return realmGet$modificatorId();
    }

    @Override
    public Date getInvalidationDate() {
        return realmGet$invalidationDate();
    }

    @Override
    public String getInvalidatorId() {
        return realmGet$invalidatorId();
    }

    @Override
    public String getFirstName() {
        return realmGet$firstName();
    }

    @Override
    public String getLastName() {
        return realmGet$lastName();
    }

    @Override
    public String getAddress() {
        return realmGet$address();
    }

    @Override
    public String getAddressNumber() {
        return realmGet$addressNumber();
    }

    @Override
    public String getAddressBox() {
        return realmGet$addressBox();
    }

    @Override
    public String getAddressZip() {
        return realmGet$addressZip();
    }

    @Override
    public String getAddressTown() {
        return realmGet$addressTown();
    }

    @Override
    public String getAddressCountry() {
        return realmGet$addressCountry();
    }

    @Override
    public String getPhonePersonal() {
        return realmGet$phonePersonal();
    }

    @Override
    public String getMailPersonal() {
        return realmGet$mailPersonal();
    }

    @Override
    public String getPhoneProfessional() {
        return realmGet$phoneProfessional();
    }

    @Override
    public String getMailProfessional() {
        return realmGet$mailProfessional();
    }

    @Override
    public String getDoctorFunction() {
        return realmGet$doctorFunction();
    }

    @Override
    public Date getBirthDate() {
        return realmGet$birthDate();
    }

    @Override public String getAcceptance() {
        return realmGet$acceptance();
    }

    @Override
    public String getInvitation() {
        return realmGet$invitation();
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    @Override
    public byte[] getPicture() {
        return realmGet$picture();
    }

    /**
     * Realm builds instances through this no-argument constructor. When the instance is a proxy,
     * injectObjectContext attaches it to its Realm context before any field access.
     */
    @Deprecated
    public AndamanUserImpl() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The proxy context is injected first, and only then are both keys written through realmSet$,
     * so a proxy stores them in its backing object.
     */
    public AndamanUserImpl(String primaryKey, String uuid) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$primaryKey(primaryKey);
        realmSet$uuid(uuid);
    }

    /**
     * The first and last names are joined with one space. A missing name prints as "null", so a
     * user with only a first name "X" shows as "X null".
     */
    @Override
    public String toString() {
        return getFirstName() + " " + getLastName();
    }

    /**
     * The stored string is converted to an AcceptanceDTO by the shared EnumConverter, so this
     * value stays consistent with setAcceptanceEnum.
     */
    @Override
    public AcceptanceDTO getAcceptanceEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(AcceptanceDTO.class, getAcceptance());
    }

    /**
     * The converted string is written through setAcceptance, so it takes the same realmSet$ path
     * as a raw string write.
     */
    @Override
    public void setAcceptanceEnum(AcceptanceDTO acceptance) {
        setAcceptance(PrimaryIdentifiedEntity.EnumConverter.convertToString(acceptance));
    }

    @Override
    public InvitationStateDTO getInvitationEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(InvitationStateDTO.class, getInvitation());
    }

    @Override
    public void setInvitationEnum(InvitationStateDTO invitation) {
        setInvitation(PrimaryIdentifiedEntity.EnumConverter.convertToString(invitation));
    }

    /**
     * The enum constant is on the left of equals, so a null conversion result yields false instead
     * of throwing.
     */
    @Override
    public boolean isInCommunity() {
        return InvitationStateDTO.ACCEPTED.equals(getInvitationEnum());
    }

    @Override
    public boolean isInvitationWaiting() {
        return InvitationStateDTO.WAITING.equals(getInvitationEnum());
    }

    @Override
    public boolean isBlocked() {
        return InvitationStateDTO.BLOCKED.equals(getInvitationEnum());
    }

    /**
     * The type string is converted to a RegistrarType. The isPatient, isDoctor and isCareFacility
     * checks below compare against this result.
     */
    @Override
    public RegistrarType getTypeEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(RegistrarType.class, getType());
    }

    @Override
    public void setTypeEnum(RegistrarType type) {
        setType(PrimaryIdentifiedEntity.EnumConverter.convertToString(type));
    }

    /**
     * At most one of these three checks can be true for a given type value. All three are false
     * when the conversion gives null or another constant.
     */
    @Override
    public boolean isPatient() {
        return RegistrarType.PATIENT.equals(getTypeEnum());
    }

    @Override
    public boolean isDoctor() {
        return RegistrarType.DOCTOR.equals(getTypeEnum());
    }

    @Override
    public boolean isCareFacility() {
        return RegistrarType.CARE_FACILITY.equals(getTypeEnum());
    }

    /**
     * Each realmGet$ method here returns the plain field. A proxy subclass overrides them to read
     * from the database.
     */
    @Override
    public String realmGet$acceptance() {
        return acceptance;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$addressBox() {
        return addressBox;
    }

    @Override
    public String realmGet$addressCountry() {
        return addressCountry;
    }

    @Override
    public String realmGet$addressNumber() {
        return addressNumber;
    }

    @Override
    public String realmGet$addressTown() {
        return addressTown;
    }

    @Override
    public String realmGet$addressZip() {
        return addressZip;
    }

    @Override
    public Date realmGet$birthDate() {
        return birthDate;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public String realmGet$creatorId() {
        return creatorId;
    }

    @Override
    public String realmGet$doctorFunction() {
        return doctorFunction;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public Date realmGet$invalidationDate() {
        return invalidationDate;
    }

    @Override
    public String realmGet$invalidatorId() {
        return invalidatorId;
    }

    @Override
    public String realmGet$invitation() {
        return invitation;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$mailPersonal() {
        return mailPersonal;
    }

    @Override
    public String realmGet$mailProfessional() {
        return mailProfessional;
    }

    @Override
    public Date realmGet$modificationDate() {
        return modificationDate;
    }

    @Override
    public String realmGet$modificatorId() {
        return modificatorId;
    }

    @Override
    public String realmGet$phonePersonal() {
        return phonePersonal;
    }

    @Override
    public String realmGet$phoneProfessional() {
        return phoneProfessional;
    }

    @Override
    public byte[] realmGet$picture() {
        return picture;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * Each realmSet$ method here assigns the plain field. For a managed object the proxy's
     * override performs the database write.
     */
    @Override
    public void realmSet$acceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$addressBox(String addressBox) {
        this.addressBox = addressBox;
    }

    @Override
    public void realmSet$addressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    @Override
    public void realmSet$addressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    @Override
    public void realmSet$addressTown(String addressTown) {
        this.addressTown = addressTown;
    }

    @Override
    public void realmSet$addressZip(String addressZip) {
        this.addressZip = addressZip;
    }

    @Override
    public void realmSet$birthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$creatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public void realmSet$doctorFunction(String doctorFunction) {
        this.doctorFunction = doctorFunction;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$invalidationDate(Date invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    @Override
    public void realmSet$invalidatorId(String invalidatorId) {
        this.invalidatorId = invalidatorId;
    }

    @Override
    public void realmSet$invitation(String invitation) {
        this.invitation = invitation;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$mailPersonal(String mailPersonal) {
        this.mailPersonal = mailPersonal;
    }

    @Override
    public void realmSet$mailProfessional(String mailProfessional) {
        this.mailProfessional = mailProfessional;
    }

    @Override
    public void realmSet$modificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public void realmSet$modificatorId(String modificatorId) {
        this.modificatorId = modificatorId;
    }

    @Override
    public void realmSet$phonePersonal(String phonePersonal) {
        this.phonePersonal = phonePersonal;
    }

    @Override
    public void realmSet$phoneProfessional(String phoneProfessional) {
        this.phoneProfessional = phoneProfessional;
    }

    @Override
    public void realmSet$picture(byte[] picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
