package com.mirovan.android.library.datamodel.interfaces;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.internal.ManagableObject;

import java.util.Date;

public interface Device extends PrimaryIdentifiedEntity, TrackedEntity, IdentifiedEntity, ManagableObject {

	/**
	 * Placeholder name text.
	 */
	String DEVICE_NAME_FALLBACK = "<Device name>";

	/**
	 * Each column constant must equal the stored property name of its getter.
	 */
	String PROPERTIES_COLUMN_NAME = "properties";
	String PUBLICKEY_COLUMN_NAME = "publicKey";
    String DEVICETOKEN_COLUMN_NAME = "deviceToken";
	String LAST_LOGIN_DATE_COLUMN_NAME = "lastLoginDate";
	String LASTSERVERCONNECTION_COLUMN_NAME = "lastServerConnection";
	String MACADDRESS_COLUMN_NAME = "macAddress";
	String REGISTRAR_COLUMN_NAME = "registrar";
	String ACTIVE_COLUMN_NAME = "active";

	String getMacAddress();

	void setMacAddress(String macAddress);

	byte[] getPublicKey();

	void setPublicKey(byte[] publicKey);

    String getDeviceToken();

    void setDeviceToken(String deviceToken);

	/* Get registrar(s) associated with device (it should have one, but Realm isn't null safe !) */
	RealmResults<? extends Registrar> getRegistrar();

	/**
	 * The private key has a getter and setter but no column constant beside PUBLICKEY_COLUMN_NAME.
	 */
	byte[] getPrivateKey();

	void setPrivateKey(byte[] privateKey);

	boolean isActive();

	void setActive(boolean bool);

	Date getLastLoginDate();

	void setLastLoginDate(Date lastLoginDate);

	Date getLastServerConnection();

	void setLastServerConnection(Date lastServerConnection);

	/* Gets all defined device properties (store values inside database) */
	RealmList<? extends DeviceProperty> getProperties();

	/* Gets local DeviceProperty value from its name */
	String getPropertyFromName(String propertyName);


}
