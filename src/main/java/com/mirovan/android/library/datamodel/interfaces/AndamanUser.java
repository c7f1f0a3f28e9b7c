/*
 * Realm-managed profile of a registrar user holding identity, contact, postal address, picture,
 * doctor function and circle-of-trust state. Type, invitation and acceptance are each kept as a
 * raw string and also offered through enum accessors typed RegistrarType, InvitationStateDTO and
 * AcceptanceDTO, while the field constants name only the string columns. Status checks such as
 * isBlocked, isInCommunity, isPatient and isDoctor are declared with no matching field constant.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;
import com.mirovan.server.api.enumeration.RegistrarType;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface AndamanUser extends PrimaryIdentifiedEntity, TrackedEntity, IdentifiedEntity, ManagableObject {


	String FIELD_TYPE = "type";
	String FIELD_FIRST_NAME = "firstName";
	String FIELD_LAST_NAME = "lastName";
	String FIELD_BIRTH_DATE = "birthDate";
	String FIELD_MAIL_PERSONAL = "mailPersonal";
	String FIELD_MAIL_PROFESSIONAL = "mailProfessional";
	String FIELD_PHONE_PROFESSIONAL = "phoneProfessional";
	String FIELD_PHONE_PERSONAL = "phonePersonal";
	String FIELD_ADDRESS = "address";
	String FIELD_ADDRESS_BOX = "addressBox";
	String FIELD_ADDRESS_NUMBER = "addressNumber";
	String FIELD_ADDRESS_ZIP = "addressZip";
	String FIELD_ADDRESS_TOWN = "addressTown";
	String FIELD_ADDRESS_COUNTRY = "addressCountry";
	String FIELD_INVITATION = "invitation";
	String FIELD_ACCEPTANCE = "acceptance";
	String FIELD_DOCTOR_FUNCTION = "doctorFunction";
	String FIELD_PICTURE = "picture";

	/**
	 * getType and getTypeEnum both address the single 'type' column; there is no separate enum
	 * column constant.
	 */
	String getType();

	RegistrarType getTypeEnum();

	void setType(String type);

	void setTypeEnum(RegistrarType type);

	String getFirstName();

	void setFirstName(String firstName);

	String getLastName();

	void setLastName(String lastName);

	Date getBirthDate();

	void setBirthDate(Date date);

	String getMailPersonal();

	void setMailPersonal(String mailPersonal);

	String getMailProfessional();

	void setMailProfessional(String mailProfessional);

	String getPhoneProfessional();

	void setPhoneProfessional(String phoneProfessional);

	String getPhonePersonal();

	void setPhonePersonal(String phonePersonal);

	String getAddress();

	void setAddress(String address);

	String getAddressBox();

	void setAddressBox(String addressBox);

	String getAddressNumber();

	void setAddressNumber(String addressNumber);

	String getAddressZip();

	void setAddressZip(String addressZip);

	String getAddressTown();

	void setAddressTown(String addressTown);

	String getAddressCountry();

	void setAddressCountry(String addressCountry);

	/**
	 * Invitation and acceptance follow the same pattern as type: a string accessor pair plus an
	 * enum accessor pair over one named column.
	 */
	String getInvitation();

	void setInvitation(String invitation);
	void setInvitationEnum(InvitationStateDTO invitation);
	InvitationStateDTO getInvitationEnum();

	/**
	 * isInvitationWaiting has no field constant of its own.
	 */
	boolean isInvitationWaiting();

	String getAcceptance();

	void setAcceptance(String acceptance);
	void setAcceptanceEnum(AcceptanceDTO acceptance);
	AcceptanceDTO getAcceptanceEnum();


	String getDoctorFunction();

	void setDoctorFunction(String doctorFunction);

	/**
	 * Picture is held as raw bytes, as in AmiContainerCache.
	 */
	byte[] getPicture();

	void setPicture(byte[] pictureArray);

	/**
	 * These role and status checks have no matching field constant.
	 */
	boolean isBlocked();

	boolean isInCommunity();

	boolean isCareFacility();

	boolean isPatient();

	boolean isDoctor();


}
