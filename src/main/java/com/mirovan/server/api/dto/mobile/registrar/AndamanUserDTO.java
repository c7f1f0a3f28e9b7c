package com.mirovan.server.api.dto.mobile.registrar;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import lombok.Getter;
import lombok.Setter;

/**
 * Another user as the circle of trust and the user search return it. The acceptance is the
 * ordinal of an AcceptanceDTO value.
 */
@Getter
@Setter
public class AndamanUserDTO extends IdentifiedDataModelObjectDTO {

    private String firstName;
    private String lastName;
    private String birthDate;
    private String type;
    private String doctorFunction;
    private String patientPicture;
    private String patientAddress;
    private String patientAddressNumber;
    private String patientAddressBox;
    private String patientAddressZip;
    private String patientAddressTown;
    private String patientAddressCountry;
    private String patientPhoneProfessional;
    private String patientPhonePersonal;
    private String patientMailProfessional;
    private String patientMailPersonal;
    private Integer acceptance;
    private String invitation;
}
