/*
 * Turns a FHIR R4 Patient into a flat list of A7ItemDTO items under parentId, returned inside an
 * A7ItemFileMapDTO. convert reads the patient's fields in a fixed order (name, birth date, gender,
 * languages, marital status, home addresses, telecom, contacts). For each value present, it asks
 * FhirParserHelper for an id and a base item carrying an "ami." code. Coded values are first
 * translated through SelectionListMapper lists. Each contact with a relationship becomes one
 * emergency-contact item, and its details become "qualifier." items attached to it through
 * createQualifierAndAddToCollection.
 */
package com.mirovan.fhir.v4.converter.resource;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.selectionlist.SelectionListMapper;
import com.mirovan.fhir.v4.helper.FhirParserHelper;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.BaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.StringType;

/**
 * Converts a fhir patient into A7Items. The patient data is added as items under the passed
 * {@code parentId}. Details of an emergency contact, like its name, phone number and address, are
 * added as qualifiers of the emergency contact item.
 */
public class PatientConverter implements IConverter {
  
  /**
   * FHIR code strings compared against the toCode() result of ContactPoint and Address enums. The
   * constant is always on the left of equals, so a missing (null) code simply fails to match.
   */
  private static final String SYSTEM_PHONE = "phone";
  private static final String SYSTEM_FAX = "fax";
  private static final String SYSTEM_EMAIL = "email";
  private static final String USE_HOME = "home";
  private static final String USE_WORK = "work";
  private static final String USE_MOBILE = "mobile";
  
  /**
   * Builds every id and every item this converter emits.
   */
  private final FhirParserHelper fHIRParserHelper;
  
  public PatientConverter(FhirParserHelper fHIRParserHelper) {
    this.fHIRParserHelper = fHIRParserHelper;
  }

  /**
   * Casts the resource to Patient, so passing any other resource type fails with a
   * ClassCastException.
   */
  @Override
  public <T extends BaseResource> A7ItemFileMapDTO convert(ConverterHelper helper, T ami, String parentId)
      throws ParserException {
    Patient fHIRPatient = (Patient) ami;

    List<A7ItemDTO> elements = new ArrayList<>();
    // One timestamp is taken here and shared by every item created in this call.
    Date now = new Date();
    
    // Name
    HumanName humanName = NullUtils.safeGetFirst(fHIRPatient.getName());
    // Only the first HumanName is read and later names are ignored; an empty name list yields no
    // name items.
    if (humanName != null) {
      // Firstname
      if (humanName.hasGiven()) {
        // Only the first given name becomes ami.firstName, so further given names are not stored.
        StringType firstGiven = NullUtils.safeGetFirst(humanName.getGiven());
        if (firstGiven != null) {
          String firstName = firstGiven.toString();
          String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
              "ami.firstName", firstName);
          NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
              uuid, "ami.firstName", firstName, now));
        }
      }
      // Lastname
      if (humanName.hasFamily()) {
        String lastName = humanName.getFamily();
        if (lastName != null) {
          String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
              "ami.lastName", lastName);
          NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
              uuid, "ami.lastName", lastName, now));
        }
      }
    }
    
    // Birthday
    if (fHIRPatient.hasBirthDate()) {
      // The id is built from the ISO-formatted text rather than the Date, so it matches the stored
      // item value.
      String birthDay = DateUtils.isoFormatDate(fHIRPatient.getBirthDate());
      String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
          "ami.birthDate", birthDay);
      NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
          uuid, "ami.birthDate", birthDay, now));
    }

    // Gender
    if (fHIRPatient.hasGender()) {
      // The gender enum's code, e.g. "female", is looked up in the "sl.sex" list. The mapped value
      // feeds both the id and the item value.
      String gender =
          SelectionListMapper.get("sl.sex", fHIRPatient.getGender().toCode(),
              true);
      String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
          "ami.sex", gender);
      NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
          uuid, "ami.sex", gender, now));
    }

    // communication language
    if (fHIRPatient.hasCommunication()) {
      List<Patient.PatientCommunicationComponent> languages = fHIRPatient.getCommunication();
      // Every coding of every communication entry yields its own item. For example, two languages
      // with two codings each give four ami.language items.
      for (Patient.PatientCommunicationComponent language : NullUtils.safeLoop(languages)) {
        if (language.hasLanguage()) {
          CodeableConcept coding = language.getLanguage();
          for (Coding code : NullUtils.safeLoop(coding.getCoding())) {
            if (code.hasCode()) {
              String languageCode = SelectionListMapper.get("sl.language",
                  code.getCode(), true);
              String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
                  "ami.language", languageCode);
              NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(
                  parentId, uuid, "ami.language", languageCode, now));
            }
          }
        }
      }
    }

    // civil status
    if (fHIRPatient.hasMaritalStatus()) {
      CodeableConcept maritalStatus = fHIRPatient.getMaritalStatus();
      // Each coding of the marital status yields a separate item, not just the first.
      for (Coding code : NullUtils.safeLoop(maritalStatus.getCoding())) {
        if (code.hasCode()) {
          String maritalStatusText =  SelectionListMapper.get("sl.maritalStatus",
              code.getCode(), true);
          String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
              "ami.maritalStatus", maritalStatusText);
          NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
              uuid, "ami.maritalStatus", maritalStatusText, now));
        }
      }
    }
    
    // Address
    if (fHIRPatient.hasAddress()) {
      List<Address> addresses = fHIRPatient.getAddress();
      for (Address address : NullUtils.safeLoop(addresses)) {
        // Addresses without a use are skipped, and only "home" addresses are read. The loop does
        // not stop at the first match, so two home addresses produce two sets of address items.
        if (address.hasUse()) {
          String use = address.getUse().toCode();
          if (USE_HOME.equals(use)) {
            // Street
            if (address.hasLine()) {
              // Only the first address line is stored as the street.
              StringType firstLine = NullUtils.safeGetFirst(address.getLine());
              if (firstLine != null) {
                String street = firstLine.getValue();
                String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
                    "ami.address", street);
                NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
                    uuid, "ami.address", street, now));
              }
            }
            // Country
            if (address.hasCountry()) {
              String country = address.getCountry();
              String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
                  "ami.addressCountry", country);
              NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
                  uuid, "ami.addressCountry", country, now));
            }
            // State
            if (address.hasState()) {
              String state = address.getState();
              String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
                  "ami.addressState", state);
              NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
                  uuid, "ami.addressState", state, now));
            }
            // Town
            if (address.hasCity()) {
              String city = address.getCity();
              String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
                  "ami.addressTown", city);
              NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
                  uuid, "ami.addressTown", city, now));
            }
            // ZIP
            if (address.hasPostalCode()) {
              String postalCode = address.getPostalCode();
              String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient,
                  "ami.addressZip", postalCode);
              NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
                  uuid, "ami.addressZip", postalCode, now));
            }
          }
        }
      }
    }
   
    // telecom
    if (fHIRPatient.hasTelecom()) {
      // Mapping: phone+home gives ami.phonePersonal, phone+work gives ami.phoneProfessional,
      // phone+mobile gives ami.mobilePhone, fax+home gives ami.fax, and email with any use or none
      // gives ami.mailPersonal. Every other combination leaves telecomItemCode null and the entry
      // is skipped.
      for (ContactPoint telecom : fHIRPatient.getTelecom()) {
        String telecomItemCode = null;
        if (SYSTEM_PHONE.equals(getSystemCode(telecom))) {
          if (USE_HOME.equals(getUseCode(telecom))) {
            telecomItemCode = "ami.phonePersonal";
          } else if (USE_WORK.equals(getUseCode(telecom))) {
            telecomItemCode = "ami.phoneProfessional";
          } else if (USE_MOBILE.equals(getUseCode(telecom))) {
            telecomItemCode = "ami.mobilePhone";
          } else {
            // other use values are currently not supported and are ignored
          }
        } else if (SYSTEM_FAX.equals(getSystemCode(telecom))) {
          if (USE_HOME.equals(getUseCode(telecom))) {
            telecomItemCode = "ami.fax";
          }
          // other use values are currently not supported and are ignored
        } else if (SYSTEM_EMAIL.equals(getSystemCode(telecom))) {
          // any use is interpreted as personal/private
          telecomItemCode = "ami.mailPersonal";
        }
        // other system values are currently not supported and are ignored
        if (null != telecomItemCode) {
          String value = telecom.getValue();
          String uuid = fHIRParserHelper.createMultiIdForSubResource(fHIRPatient, telecomItemCode, value);
          NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiBase(parentId,
              uuid, telecomItemCode, value, now));
        }
      }
    }


    if (fHIRPatient.hasContact()) {
      for (Patient.ContactComponent contact : fHIRPatient.getContact()) {
        // A contact without a relationship produces nothing, neither the emergency-contact item
        // nor any qualifier.
        if (contact.hasRelationship()) {
          // only the first relationship is used; only its human readable text is stored.
          CodeableConcept codeableConcept = contact.getRelationship().get(0);
          String value = codeableConcept.getText();
          // Unlike the patient fields above, this id is derived from the contact element itself
          // and not from a code/value pair.
          String uuid = fHIRParserHelper.createMultiIdForElement(contact);
          
          // This item is the parent of every qualifier created below for this contact.
          A7ItemDTO emergencyContact = fHIRParserHelper.createAmiBase(parentId, uuid,
              "ami.emergencyContact", value, now);
          NullUtils.safeAddToCollectionIfNotNull(elements, emergencyContact);
  
          if (contact.hasName()) {
            HumanName name = contact.getName();
            // The telecom and address blocks are nested inside this check. A contact whose name
            // has no text therefore yields only the emergencyContact item, without phone or
            // address qualifiers.
            if (name.hasText()) {
              String qualifierCode = "qualifier.name";
              createQualifierAndAddToCollection(elements, emergencyContact, qualifierCode, name.getText(), now);
  
              if (contact.hasTelecom()) {
                for (ContactPoint qualifiertelecom : contact.getTelecom()) {
                  String telecomQualifierCode = null;
                  // Phone+home maps to qualifier.phone and phone+mobile to qualifier.phone2. Work
                  // phones and fax entries get no qualifier code and are dropped.
                  if (SYSTEM_PHONE.equals(getSystemCode(qualifiertelecom))) {
                    if ((USE_HOME.equals(getUseCode(qualifiertelecom)))) {
                      telecomQualifierCode = "qualifier.phone";
                    } else if (USE_MOBILE.equals(getUseCode(qualifiertelecom))) {
                      telecomQualifierCode = "qualifier.phone2";
                    } else {
                      // other use values are currently not supported and are ignored
                    }
                  } else if (SYSTEM_EMAIL.equals(getSystemCode(qualifiertelecom))) {
                    // no USE or work are always interpreted as personal/private
                    telecomQualifierCode =
                        "qualifier.email";
                  }
                  // other system values are currently not supported and are ignored
                  if (null != telecomQualifierCode) {
                    String qualifierValue = qualifiertelecom.getValue();
                    createQualifierAndAddToCollection(elements, emergencyContact, telecomQualifierCode,
                        qualifierValue, now);
                  }
                }
              }
              if (contact.hasAddress()) {
                Address address = contact.getAddress();
                // A contact address with no use is skipped, while any use value is accepted.
                if (address.hasUse()) {
                  // any use of the address is accepted
                  if (address.hasLine()) {
                    StringType line = NullUtils.safeGetFirst(address.getLine());
                    if (line != null) {
                      // qualifierCode is reused for each address field; each assignment comes
                      // right before its use.
                      qualifierCode = "qualifier.address";
                      String qualifierValue = line.getValue();
                      createQualifierAndAddToCollection(elements, emergencyContact, qualifierCode, qualifierValue, now);
                    }
                  }
                  if (address.hasCountry()) {
                    qualifierCode = "qualifier.addressCountry";
                    String qualifierValue = address.getCountry();
                    createQualifierAndAddToCollection(elements, emergencyContact, qualifierCode, qualifierValue, now);
                  }
                  if (address.hasState()) {
                    qualifierCode = "qualifier.addressState";
                    String qualifierValue = address.getState();
                    createQualifierAndAddToCollection(elements, emergencyContact, qualifierCode, qualifierValue, now);
                  }
                  if (address.hasCity()) {
                    qualifierCode = "qualifier.addressTown";
                    String qualifierValue = address.getCity();
                    createQualifierAndAddToCollection(elements, emergencyContact, qualifierCode, qualifierValue, now);
                  }
                  if (address.hasPostalCode()) {
                    qualifierCode = "qualifier.addressZip";
                    String qualifierValue = address.getPostalCode();
                    createQualifierAndAddToCollection(elements, emergencyContact, qualifierCode, qualifierValue, now);
                  }
                }
              }
            }
          }  
        }
      }
    }

    // The returned map carries only the item list.
    A7ItemFileMapDTO a7itemFileMap = new A7ItemFileMapDTO();
    a7itemFileMap.setA7ItemDTO(elements);
    return a7itemFileMap;
  }

  /**
   * Returns null when the contact point has no use, which the constant-first comparisons above
   * treat as no match.
   */
  private String getUseCode(ContactPoint fHIRContactPoint) {
    String result = null;
    if (fHIRContactPoint.hasUse()) {
      result = fHIRContactPoint.getUse().toCode();
    }
    return result;
  }

  /**
   * Returns null when no system is set, so the entry matches none of the phone, fax or email
   * branches.
   */
  private String getSystemCode(ContactPoint fHIRContactPoint) {
    String result = null;
    if (fHIRContactPoint.hasSystem()) {
      result = fHIRContactPoint.getSystem().toCode();
    }
    return result;
  }

  /**
   * The qualifier id comes from the parent item, the qualifier code and the value.
   * createAmiQualifier then builds the item that is linked to that parent.
   */
  private void createQualifierAndAddToCollection(List<A7ItemDTO> elements, A7ItemDTO fHIRParent,
      String qualifierCode, String value, Date now) throws ParserException {
    String uuid = fHIRParserHelper.createUuidForQualifier(fHIRParent, qualifierCode, value);
    NullUtils.safeAddToCollectionIfNotNull(elements, fHIRParserHelper.createAmiQualifier(fHIRParent,
        uuid, qualifierCode, value, now));
  }
}
