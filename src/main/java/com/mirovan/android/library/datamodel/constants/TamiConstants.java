/*
 * Collects string identifiers for documents, references, sets, ami fields, selection list items,
 * markers, units and qualifiers, grouped under headers by family; most share a dotted prefix
 * declared near the top. Every field is a static final String except AMIS_CONTACT_TYPES, and the
 * Strings set from literals are compile-time constants that Java copies into calling classes, so a
 * changed value reaches those callers only when they are recompiled. Some constants hold the same
 * value as another, which matters to equality checks and to switch labels.
 */
package com.mirovan.android.library.datamodel.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TamiConstants {

    /**
     * As the only constructor, and private, it stops code outside this class from creating
     * instances.
     */
    private TamiConstants() {

    }

    /**
     * Both conceptual code prefixes end in a dot, so a full code is the prefix followed by its
     * key; the old one begins with AMI_PREFIX, so a test for ami. alone also accepts old codes.
     */
    public static final String NEW_CONCEPTUAL_DATA_CODE_ID = "cconcept.ami.";
    public static final String OLD_CONCEPTUAL_DATA_CODE_ID = "ami.code.";
    /**
     * Uppercase and without a dot, this value equals none of the identifiers below.
     */
    public static final String TRANSLATION_TYPE = "TRANSLATION";
    /**
     * TamiEnum prefixes
     */
    public static final String DOCUMENT_PREFIX = "ami.document.";
    public static final String AMIREF_PREFIX = "amiref.";
    public static final String AMISET_PREFIX = "amiSet.";
    /**
     * Selection list items, and the unit values under the marker header, all begin with this
     * prefix.
     */
    public static final String LIST_ITEM_PREFIX = "li.";
    public static final String TAG_PREFIX = "tag.";
    /**
     * Every id starting with DOCUMENT_PREFIX or OLD_CONCEPTUAL_DATA_CODE_ID also starts with this
     * one, so telling them apart takes testing the longer prefix first.
     */
    public static final String AMI_PREFIX = "ami.";
    /**
     * The DEFAULT_QUALIFIER_* values start with default. and QUALIFIER_TYPE_UNIT with sl., so none
     * of them matches this prefix.
     */
    public static final String QUALIFIER_PREFIX = "qualifier.";
    /**
     * Tami definition suffixes
     */
    public static final String HELPTEXT_SUFFIX = ".helpText";
    /**
     * Both suffixes start with a dot, so they join an id that has no trailing dot: ami.document
     * followed by HELPTEXT_SUFFIX gives ami.document.helpText, the value of AMI_DOCUMENT_HELPTEXT.
     */
    public static final String PLACEHOLDER_SUFFIX = ".placeholder";
    /**
     * Selection List items
     */
    public static final String SELECTION_LIST_ITEM_NOT_COMPLETED = "li.notDone";
    /**
     * Holds the same string as SELECTION_LIST_COMPLETED below, just as the line above matches
     * SELECTION_LIST_NOT_DONE; each such pair compares equal with equals, and both constants of a
     * pair used as case labels in one String switch fail to compile as duplicates.
     */
    public static final String SELECTION_LIST_ITEM_COMPLETED = "li.completed";
    public static final String SELECTION_LIST_NOT_DONE = "li.notDone";
    public static final String SELECTION_LIST_COMPLETED = "li.completed";
    public static final String SELECTION_LIST_FEMALE = "li.female";
    public static final String SELECTION_LIST_MALE = "li.male";
    public static final String SELECTION_LIST_INTOLERANCE = "li.intolerance";
    public static final String SELECTION_LIST_ALLERGY = "li.allergy";
    public static final String SELECTION_LIST_STOPPED = "li.stopped";
    public static final String SELECTION_LIST_ON_HOLD = "li.onHold";
    public static final String SELECTION_LIST_ENTERED_IN_ERROR = "li.enteredInError";
    public static final String SELECTION_LIST_OTHER = "li.other";
    public static final String SELECTION_LIST_NATIONAL_CODE = "li.nationalCode";
    public static final String SELECTION_LIST_CUSTOM = "li.custom";
    /**
     * Selection List reference
     */
    public static final String SL_DOCTORFUNCTION = "sl.doctorFunction";
    /**
     * TamiEnum Documents
     */
    public static final String AMI_DOCUMENT_REPORT = "ami.document.report";
    /**
     * Every document id here begins with DOCUMENT_PREFIX, so removing that prefix leaves the key,
     * for example picture from ami.document.picture.
     */
    public static final String AMI_DOCUMENT_PICTURE = "ami.document.picture";
    public static final String AMI_DOCUMENT_PRESCIPTION = "ami.document.prescription";
    public static final String AMI_DOCUMENT_ADMINISTRATIVE = "ami.document.administrative";
    public static final String AMI_DOCUMENT_BILL = "ami.document.bill";
    public static final String AMI_DOCUMENT_BLOOD_ANALYSIS = "ami.document.bloodAnalysis";
    public static final String AMI_DOCUMENT_EXAM_PROTOCOL = "ami.document.examProtocol";
    public static final String AMI_DOCUMENT_NOTE = "ami.document.note";
    public static final String AMI_DOCUMENT_TEST_RESULT = "ami.document.testResult";
    public static final String AMI_DOCUMENT_CONFIDENTIAL = "ami.document.confidential";
    public static final String AMI_DOCUMENT_DRAFT = "ami.document.draft";
    public static final String AMI_DOCUMENT_XRAY = "ami.document.xRay";
    public static final String AMI_DOCUMENT_HELPTEXT = "ami.document.helpText";
    /**
     * TamiEnum Amiref
     */
    public static final String AMIREF_DOCUMENT = "amiref.document";
    /**
     * AMIREF_ADDITIONNAL_EXAM holds amiref.addexam while TAG_ADDITIONNAL_EXAM holds tag.exam, so
     * the two exam ids differ in both prefix and key.
     */
    public static final String AMIREF_ADDITIONNAL_EXAM = "amiref.addexam";
    public static final String AMIREF_PRESCRIBER = "amiref.prescriber";
    /**
     * Not every reference key equals the key of the ami constant with the matching name:
     * amiref.administration lines up by name with ami.medicationAdministration, while
     * amiref.dosage and ami.dosage share dosage, so swapping prefixes does not map one family onto
     * the other.
     */
    public static final String AMIREF_MEDICATION_ADMINISTRATION = "amiref.administration";
    public static final String AMIREF_MEDICATION_DOSAGE = "amiref.dosage";
    public static final String AMIREF_MEDICATION = "amiref.medication";
    public static final String AMIREF_MEDICATION_REASON = "amiref.reason";
    public static final String AMIREF_MEDICATION_STATEMENT = "amiref.medicationStatement";
    public static final String AMIREF_PRESCRIPTION_AND_OTHER_DOCUMENT = "amiref.prescriptionAndOthersDocuments";
    /**
     * TamiEnum AmiSet
     */
    public static final String AMISET_CONSULTATION = "amiset.consultation";
    public static final String AMISET_EHR = "amiSet.ehr";
    /**
     * TamiEnum AMI
     */
    public static final String AMI_LASTNAME = "ami.lastName";
    public static final String AMI_FIRSTNAME = "ami.firstName";
    public static final String AMI_BIRTHDATE = "ami.birthDate";
    public static final String AMI_LANGUAGE = "ami.language";
    public static final String AMI_SEX = "ami.sex";
    public static final String AMI_ADDRESS = "ami.address";
    public static final String AMI_ADDRESS_NUMBER = "ami.addressNumber";
    public static final String AMI_ADDRESS_BOX = "ami.addressBox";
    public static final String AMI_ADDRESS_ZIP = "ami.addressZip";
    public static final String AMI_ADDRESS_TOWN = "ami.addressTown";
    /**
     * Separate state ids for the USA and Canada sit beside the generic AMI_ADDRESS_STATE;
     * COUNTRY_STATE_US and COUNTRY_STATE_CANADA at the end hold the two-letter codes US and CA.
     */
    public static final String AMI_ADDRESS_USA_STATE = "ami.addressUsaState";
    public static final String AMI_ADDRESS_CANADA_STATE = "ami.addressCanadaState";
    public static final String AMI_ADDRESS_STATE = "ami.addressState";
    public static final String AMI_ADDRESS_COUNTRY = "ami.addressCountry";
    public static final String AMI_MAIL_PERSONAL = "ami.mailPersonal";
    public static final String AMI_PHONE_PERSONAL = "ami.phonePersonal";
    public static final String AMI_MAIL_PROFESSIONAL = "ami.mailProfessional";
    public static final String AMI_PHONE_PROFESSIONAL = "ami.phoneProfessional";
    public static final String AMI_PICTURE = "ami.picture";
    /**
     * Named for a care provider but valued ami.doctor; matching goes by the string, so code
     * looking for ami.doctor finds this constant.
     */
    public static final String AMI_CARE_PROVIDER = "ami.doctor";
    public static final String AMI_IDENTIFICATION_CODE = "ami.identificationCode";
    public static final String AMI_NAMESPACE_ENTRY = "ami.namespaceEntry";
    public static final String AMI_EMERGENCY_CONTACT = "ami.emergencyContact";
    public static final String AMI_ORGAN_DONOR = "ami.organDonor";
    public static final String AMI_SURGERY = "ami.surgery";
    public static final String AMI_CHIRURGICAL_ANTECEDENT = "ami.chirurgicalAntecedent";
    public static final String AMI_CONDITION = "ami.condition";
    public static final String AMI_WORKOUT = "ami.workout";
    /**
     * AMI_NATIONAL_CODE and SELECTION_LIST_NATIONAL_CODE share the key nationalCode under
     * different prefixes, so they never compare equal.
     */
    public static final String AMI_NATIONAL_CODE = "ami.nationalCode";
    public static final String AMI_CARE_FACILITY = "ami.careFacility";
    public static final String AMI_DOCTORFUNCTION = "ami.doctorFunction";
    public static final String AMI_IS_ARCHIVED = "ami.isArchived";
    public static final String AMI_DOSAGE = "ami.dosage";
    public static final String AMI_ALLERGY = "ami.allergy";
    public static final String AMI_INTOLERANCE = "ami.intolerance";
    public static final String AMI_ALLERGY_AND_INTOLERANCE = "ami.allergyAndIntolerance";
    public static final String AMI_MEDICATION = "ami.medication";
    public static final String AMI_MEDICATION_REASON = "ami.medicationReason";
    public static final String AMI_MEDICATION_ADMINISTRATION = "ami.medicationAdministration";
    public static final String AMI_MEDICATION_STATEMENT = "ami.medicationStatement";
    public static final String AMI_PRESCRIPTION = "ami.prescription";
    /**
     * The only value in this group without AMI_PREFIX; it is the bare word none.
     */
    public static final String AMI_EMPTY_VALUE_NO_ROLLBACK = "none";
    /**
     * Holds the same string as AMI_MEDICATION above, so the two compare equal and clash as case
     * labels in one switch.
     */
    public static final String AMI_MEDICATION_OLD = "ami.medication";
    /**
     * TamiEnum Marker
     */
    public static final String MARKER_REMINDER_ENABLE = "marker.reminderEnabled";
    /**
     * No marker prefix constant exists in this class, so the marker. start of these two ids
     * appears only in their literals.
     */
    public static final String MARKER_TIMING = "marker.timing";
    /**
     * Although declared under the marker header, the unit ids begin with LIST_ITEM_PREFIX, like
     * the selection list items.
     */
    public static final String UNIT_MASS_KILOGRAM = "li.kilogram";
    public static final String UNIT_ANALYSE_MASS_GRAM = "li.gram";
    public static final String UNIT_ANALYSE_MASS_MILLIGRAM = "li.milligram";
    public static final String UNIT_VOLUME_LITER = "li.liter";
    public static final String UNIT_PERCENT = "li.percent";
    public static final String UNIT_BPM = "li.bpm";
    public static final String UNIT_CALORIES_KILO = "li.kiloCalories";
    /**
     * TamiEnum Qualifier
     */
    public static final String QUALIFIER_DOCTOR = "qualifier.doctor";
    public static final String QUALIFIER_FREQUENCY = "qualifier.frequency";
    public static final String QUALIFIER_HOSPITAL = "qualifier.hospital";
    public static final String QUALIFIER_DESCRIPTION = "qualifier.description";
    public static final String QUALIFIER_DOSE_UNIT = "qualifier.doseUnit";
    public static final String QUALIFIER_DOSE_QUANTITY = "qualifier.doseQuantity";
    public static final String QUALIFIER_DOSE_INSTRUCTION = "qualifier.doseInstruction";
    public static final String QUALIFIER_FORM = "qualifier.form";
    public static final String QUALIFIER_DOSAGE_FORM = "qualifier.dosageForm";
    public static final String QUALIFIER_DOSE = "qualifier.dose";
    public static final String QUALIFIER_RELATION = "qualifier.relation";
    public static final String QUALIFIER_THEORETICAL_TAKE = "qualifier.theoreticalTake";
    public static final String QUALIFIER_STATUS = "qualifier.status";
    public static final String QUALIFIER_ROUTE_OF_ADMINISTRATION = "qualifier.routeOfAdministration";
    public static final String QUALIFIER_START_DATE = "qualifier.startDate";
    public static final String QUALIFIER_INDICATION = "qualifier.indication";
    public static final String QUALIFIER_REASON = "qualifier.reason";
    public static final String QUALIFIER_AS_NEEDED = "qualifier.asNeeded";
    public static final String QUALIFIER_END_DATE = "qualifier.endDate";
    public static final String QUALIFIER_REGISTRATION_NUMBER = "qualifier.registrationNumber";
    public static final String QUALIFIER_TYPE = "qualifier.type";
    public static final String QUALIFIER_DATE = "qualifier.date";
    public static final String QUALIFIER_IDENTIFICATION_TYPE = "qualifier.identificationType";
    public static final String QUALIFIER_RECHARGE_AMOUNT = "qualifier.rechargeAmount";
    public static final String QUALIFIER_PATIENT_INSTRUCTION = "qualifier.patientInstruction";
    public static final String QUALIFIER_SIDE_EFFECT = "qualifier.sideEffect";
    public static final String QUALIFIER_SUBJECT_MATTER = "qualifier.subjectMatter";
    /**
     * QUALIFIER_COUNTRY holds qualifier.country, while the next constant and
     * QUALIFIER_CONTACT_ADDRESS_COUNTRY both hold qualifier.addressCountry.
     */
    public static final String QUALIFIER_COUNTRY = "qualifier.country";
    public static final String QUALIFIER_ADDRESS_COUNTRY = "qualifier.addressCountry";
    public static final String QUALIFIER_CARE_FACILITY = "qualifier.careFacility";
    public static final String QUALIFIER_DOCUMENT_AVAILABILITY_COMMENT = "qualifier.availabilityComment";
    public static final String QUALIFIER_DOCUMENT_AVAILABILITY_DATE = "qualifier.availabilityDate";
    public static final String QUALIFIER_TIMING_START_DATE = "qualifier.timingStartDate";
    public static final String QUALIFIER_UNIT = "qualifier.unit";
    public static final String QUALIFIER_ENABLE_REPETITION = "qualifier.timingEnableRepetition";
    public static final String QUALIFIER_RESULT = "qualifier.result";
    public static final String QUALIFIER_NAMESPACE_VALUE = "qualifier.namespaceValue";
    public static final String QUALIFIER_POSOLOGY = "qualifier.posology";
    public static final String QUALIFIER_PRESCRIPTION_END_DATE = "qualifier.prescriptionEndDate";
    public static final String QUALIFIER_PRESCRIPTION_START_DATE = "qualifier.prescriptionStartDate";
    public static final String QUALIFIER_TIMING_ENABLE_NOTIFICATION = "qualifier.timingEnableNotification";
    public static final String QUALIFIER_TIMING_PERIOD_UNIT = "qualifier.timingPeriodUnit";
    public static final String QUALIFIER_TIMING_END_DATE = "qualifier.timingEndDate";
    public static final String QUALIFIER_MIMETYPE = "qualifier.mimetype";
    public static final String QUALIFIER_FILENAME = "qualifier.filename";

    public static final String QUALIFIER_UUID_TIMING = "qualifier.uuidTiming";

    /**
     * QUALIFIER_CONTACT_MAIL and QUALIFIER_CONTACT_EMAIL are distinct values, qualifier.mail and
     * qualifier.email, so matching one never matches the other.
     */
    public static final String QUALIFIER_CONTACT_PHONE = "qualifier.phone";
    public static final String QUALIFIER_CONTACT_PHONE2 = "qualifier.phone2";
    public static final String QUALIFIER_CONTACT_MOBILE = "qualifier.mobilePhone";
    public static final String QUALIFIER_CONTACT_MAIL = "qualifier.mail";
    public static final String QUALIFIER_CONTACT_EMAIL = "qualifier.email";
    public static final String QUALIFIER_CONTACT_NAME = "qualifier.name";
    public static final String QUALIFIER_CONTACT_ADDRESS = "qualifier.address";
    public static final String QUALIFIER_CONTACT_ADDRESS_ZIP = "qualifier.addressZip";
    public static final String QUALIFIER_CONTACT_ADDRESS_TOWN = "qualifier.addressTown";
    public static final String QUALIFIER_CONTACT_ADDRESS_STATE = "qualifier.addressState";
    /**
     * Same value as QUALIFIER_ADDRESS_COUNTRY, so the two compare equal.
     */
    public static final String QUALIFIER_CONTACT_ADDRESS_COUNTRY = "qualifier.addressCountry";

    /**
     * Despite the QUALIFIER name, the value uses the sl. prefix of SL_DOCTORFUNCTION rather than
     * QUALIFIER_PREFIX.
     */
    public static final String QUALIFIER_TYPE_UNIT = "sl.unit";

    public static final String TAG_DOCUMENT = "tag.document";
    public static final String TAG_ADDITIONNAL_EXAM= "tag.exam";

    /**
     * Arrays.asList holds the three ids in this order: emergency contact, ami.doctor, care
     * facility. The unmodifiable wrapper makes add, remove or set throw
     * UnsupportedOperationException, so callers cannot alter the shared static list, and contains
     * on it tests membership by equals.
     */
    public static final List<String> AMIS_CONTACT_TYPES =
            Collections.unmodifiableList(
                    Arrays.asList(AMI_EMERGENCY_CONTACT, AMI_CARE_PROVIDER, AMI_CARE_FACILITY));

    public static final String DEFAULT_QUALIFIER_STAR = "default.stars";
    public static final String DEFAULT_QUALIFIER_NOTE = "default.note";
    public static final String DEFAULT_QUALIFIER_SOURCE_DEVICE = "default.sourceDevice";
    /**
     * A regular expression, not an id: letters, digits, dots and hyphens repeated, so
     * qualifier.doseUnit matches as a whole while a value with a space, underscore or bracket does
     * not.
     */
    public static final String QUALIFIER_TAMI_ID_STRING = "[a-zA-Z0-9.-]*";

    /**
     * The square brackets are part of the string, so this value falls outside
     * QUALIFIER_TAMI_ID_STRING and cannot be confused with a dotted id.
     */
    public static final String DEFAULT_VALUE_CURRENT_DATE = "[currentDate]";

    /**
     * Plain two-letter codes with no dotted prefix, unlike the ids above.
     */
    public static final String COUNTRY_STATE_US = "US";
    public static final String COUNTRY_STATE_CANADA = "CA";
}
