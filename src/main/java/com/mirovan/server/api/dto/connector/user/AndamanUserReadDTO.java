/*
 * Read model for one user record that adds names, address parts, professional contact details,
 * picture, registrar email, type, acceptance and invitation state to the audit fields inherited
 * from TrackedEntityReadDTO. Most members are plain accessors. Invitation state is the exception:
 * it is stored as an InvitationStateDTO, can be set either from that type or from a string name,
 * and is read back either as the object or as text, with an unset value reported as WAITING.
 */
package com.mirovan.server.api.dto.connector.user;

import com.mirovan.server.api.dto.connector.TrackedEntityReadDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.AcceptanceDTO;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;

public class AndamanUserReadDTO extends TrackedEntityReadDTO {
    private AcceptanceDTO acceptance;
    private String firstName;
    /**
     * May be null, so readers should go through getInvitationDto or getInvitation, which turn null
     * into WAITING, rather than use the field directly.
     */
    private InvitationStateDTO invitation;
    private String lastName;
    private String patientAddressBox;
    private String patientAddressCountry;
    private String patientAddressNumber;
    private String patientAddressStreet;
    private String patientAddressTown;
    private String patientAddressZip;
    private String patientMailProfessional;
    private String patientPhoneProfessional;
    private String patientPicture;
    private String registrarEmail;
    private String type;

    public void setAcceptance(AcceptanceDTO acceptance)
    {
        this.acceptance = acceptance;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setPatientAddressBox(String patientAddressBox)
    {
        this.patientAddressBox = patientAddressBox;
    }

    public void setPatientAddressCountry(String patientAddressCountry)
    {
        this.patientAddressCountry = patientAddressCountry;
    }

    public void setPatientAddressNumber(String patientAddressNumber)
    {
        this.patientAddressNumber = patientAddressNumber;
    }

    public void setPatientAddressStreet(String patientAddressStreet)
    {
        this.patientAddressStreet = patientAddressStreet;
    }

    public void setPatientAddressTown(String patientAddressTown)
    {
        this.patientAddressTown = patientAddressTown;
    }

    public void setPatientAddressZip(String patientAddressZip)
    {
        this.patientAddressZip = patientAddressZip;
    }

    public void setPatientMailProfessional(String patientMailProfessional)
    {
        this.patientMailProfessional = patientMailProfessional;
    }

    public void setPatientPhoneProfessional(String patientPhoneProfessional)
    {
        this.patientPhoneProfessional = patientPhoneProfessional;
    }

    public void setPatientPicture(String patientPicture)
    {
        this.patientPicture = patientPicture;
    }

    public void setRegistrarEmail(String registrarEmail)
    {
        this.registrarEmail = registrarEmail;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public String getPatientPicture()
    {
        return this.patientPicture;
    }

    public String getPatientAddressStreet()
    {
        return this.patientAddressStreet;
    }

    public String getPatientAddressNumber()
    {
        return this.patientAddressNumber;
    }

    public String getPatientAddressBox()
    {
        return this.patientAddressBox;
    }

    public String getPatientAddressZip()
    {
        return this.patientAddressZip;
    }

    public String getPatientAddressTown()
    {
        return this.patientAddressTown;
    }

    public String getPatientAddressCountry()
    {
        return this.patientAddressCountry;
    }

    public String getPatientPhoneProfessional()
    {
        return this.patientPhoneProfessional;
    }

    public String getPatientMailProfessional()
    {
        return this.patientMailProfessional;
    }

    public AcceptanceDTO getAcceptance()
    {
        return this.acceptance;
    }

    public String getType()
    {
        return this.type;
    }

    public String getRegistrarEmail()
    {
        return this.registrarEmail;
    }

    /**
     * Builds the text form of the invitation state from getInvitationDto, so it never sees null; a
     * freshly built object returns the string form of WAITING. Passing this result back to
     * setInvitation(String) works only if that string form is a name that
     * InvitationStateDTO.valueOf accepts.
     */
    public String getInvitation()
    {
        return getInvitationDto().toString();
    }

    /**
     * The default is applied on each read, not stored in the field, so the field stays null until
     * a setter assigns a value.
     */
    public InvitationStateDTO getInvitationDto()
    {
        return this.invitation == null ? InvitationStateDTO.WAITING : this.invitation;
    }

    /**
     * Parses the name with InvitationStateDTO.valueOf, so the string must be a name that method
     * accepts. Any exception it throws on a bad or null name reaches the caller before the
     * assignment runs, which leaves the previous state in place.
     */
    public void setInvitation(String invitationState)
    {
        invitation = InvitationStateDTO.valueOf(invitationState);
    }

    /**
     * Accepts null, which getInvitationDto then reports as WAITING.
     */
    public void setInvitation(InvitationStateDTO invitation)
    {
        this.invitation = invitation;
    }    
}
