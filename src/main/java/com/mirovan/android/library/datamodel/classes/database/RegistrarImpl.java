/*
 * Realm-stored registrar record holding audit data (who created, modified or invalidated it and
 * when), account data (email, password, validation date), a list of linked devices and two privacy
 * flags. Lombok generates the accessors, and equals and hashCode compare primaryKey only, so two
 * instances with the same key are equal whatever their other fields hold. The registrar type is
 * kept as a String and read as a RegistrarType through getTypeEnum.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.server.api.enumeration.RegistrarType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

/*
* Realm entity of a registrar, identified by its primary key.
*/
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class RegistrarImpl extends RealmObject implements Registrar {
    // Unique objectId
    @PrimaryKey
    @Required
    @Getter
    @Setter
    @NonNull
    @EqualsAndHashCode.Include
    private String primaryKey;
    // Created date
    @Required
    @Getter
    @Setter
    private Date creationDate;
    // Creator uuid
    @Required
    @Getter
    @Setter
    private String creatorId;
    // Modificator uuid
    @Getter
    @Setter
    private String modificatorId;
    // Last modification date
    @Getter
    @Setter
    private Date modificationDate;
    // Invalidation date
    @Getter
    @Setter
    private Date invalidationDate;
    // Invalidator uuid
    @Getter
    @Setter
    private String invalidatorId;

    // Registrar uuid
    @Required
    @Index
    @Getter
    @Setter
    private String uuid;
    // Type
    @Getter
    @Setter
    protected String type;
    // Email
    @Getter
    @Setter
    protected String email;
    // Password
    @Getter
    @Setter
    protected String password;
    // Validation date
    @Getter
    @Setter
    protected Date validationDate;
    // AmiContainer
    @Getter
    @Setter
    protected String amiContainer;
    // devices
    @Getter
    @Setter
    protected RealmList<DeviceImpl> devices;
    // Private profile
    @Getter
    @Setter
    protected boolean privateProfile;
    // Localization accepted
    @Getter
    @Setter
    protected boolean localizationAccepted;
    // Rad sharing policy
    @Getter
    @Setter
    protected String radSharingPolicy;

    /**
     * Realm needs a public no-argument constructor to build instances when reading; it leaves
     * primaryKey and uuid null.
     */
    @Deprecated
    public RegistrarImpl() {
    }

    public RegistrarImpl(String primaryKey, String uuid) {
        this.primaryKey = primaryKey;
        this.uuid = uuid;
    }

    /**
     * Realm cannot store enum fields, so type stays a String and is converted again on every call.
     */
    @Override
    public RegistrarType getTypeEnum() {
        return PrimaryIdentifiedEntity.EnumConverter.convertToEnum(RegistrarType.class, type);
    }

    // Password and devices are left out
    @Override
    public String toString() {
        // primaryKey and amiContainer are also absent, and null fields print as the text null.
        return "RegistrarImpl{uuid='" + uuid + "', creationDate=" + creationDate + ", creatorId='"
                + creatorId + "', modificationDate=" + modificationDate + ", modificatorId='"
                + modificatorId + "', invalidationDate=" + invalidationDate + ", invalidatorId='"
                + invalidatorId + "', type='" + type + "', email='" + email
                + "', validationDate=" + validationDate + ", privateProfile=" + privateProfile
                + ", localizationAccepted=" + localizationAccepted + ", radSharingPolicy='"
                + radSharingPolicy + "'}";
    }
}
