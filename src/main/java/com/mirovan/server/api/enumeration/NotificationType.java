/*
 * Names each kind of notification the server deals with, pairing a stored string value with
 * optional translation keys for a title and a body. Constants built with only a value leave both
 * keys null; the others take their keys from the nested key holder. Callers read the string
 * through getValue and the keys through the two translation getters. Turning a string back into a
 * constant goes through the shared map created once when the class loads.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum NotificationType implements Serializable, ValuedEnumeration<NotificationType>{
	ERROR("ERROR"),
	GET_NEW_RULE("GET_NEW_RULE"),
	NEW_RULE("NEW_RULE"),
	GET_NEW_INVITATION("GET_NEW_INVITATION"),
	NEW_INVITATION("NEW_INVITATION"),
	GET_NEW_DEVICE("GET_NEW_DEVICE"),
	NEW_DEVICE("NEW_DEVICE"),
	VALIDATION("VALIDATION"),
	GET_NEW_DOCUMENT("GET_NEW_DOCUMENT"),
	NEW_DOCUMENT("NEW_DOCUMENT"),
	/**
	 * From here on, constants passing three arguments carry translation keys, while one-argument
	 * constants such as WARNING or LAUNCH_SYNC have none.
	 */
	DOCUMENT_TOO_BIG("DOCUMENT_TOO_BIG", Constants.DOCUMENT_TOO_BIG_NOTIF_TITLE, Constants.DOCUMENT_TOO_BIG_NOTIF_CONTENT),
	CHULG_DATA_SENT("CHULG_DATA_SENT", Constants.CHULG_DATA_SENT_NOTIF_TITLE, Constants.CHULG_DATA_SENT_NOTIF_CONTENT),
	/**
	 * This constant and the two enrollment constants below all use the same title key, and
	 * STUDY_ENROLLMENT and SERVICE_ENROLLMENT also share a content key, so those two render the
	 * same text.
	 */
	EORTC_STUDY_ENROLLMENT("EORTC_STUDY_ENROLLMENT", Constants.NEW_INVITATION_TITLE, Constants.NEW_STUDY_NEXT_SYNC_CONTENT),
	WARNING("WARNING"),
	REDIRECTED("REDIRECTED"),
	EORTC_SURVEY("EORTC_SURVEY", Constants.EORTC_FIRST_NOTIF_TITLE, Constants.EORTC_FIRST_NOTIF_CONTENT),
	EORTC_REMINDER("EORTC_REMINDER", Constants.EORTC_REMINDER_NOTIF_TITLE, Constants.EORTC_REMINDER_NOTIF_CONTENT),
	EORTC_LAST_REMINDER("EORTC_LAST_REMINDER", Constants.EORTC_LAST_REMINDER_TITLE, Constants.EORTC_LAST_REMINDER_CONTENT),
	LAUNCH_SYNC("LAUNCH_SYNC"),
	LAUNCH_SYNC_LITE("LAUNCH_SYNC_LITE"),
	SUBMIT("SUBMIT", Constants.NEW_SUBMIT_NOTIF_TITLE, Constants.NEW_SUBMIT_NOTIF_CONTENT),
	@Deprecated GENAE_SURVEY("GENAE_SURVEY", Constants.GENAE_POC_NOTIF_TITLE, Constants.GENAE_POC_NOTIF_CONTENT),
	SURVEY_START("SURVEY_START", Constants.SURVEY_START_NOTIF_TITLE, Constants.SURVEY_START_NOTIF_CONTENT),
	REDIRECTED_SURVEY("REDIRECTED_SURVEY"),
	@Deprecated STUDY_ENROLLMENT("STUDY_ENROLLMENT", Constants.NEW_INVITATION_TITLE, Constants.NEW_SERVICE_NOTIF_CONTENT),
	SERVICE_ENROLLMENT("SERVICE_ENROLLMENT", Constants.NEW_INVITATION_TITLE, Constants.NEW_SERVICE_NOTIF_CONTENT),
	DEVICE_DEACTIVATION_SOON("DEVICE_DEACTIVATION_SOON", Constants.DEVICE_DEACTIVATION_TITLE, Constants.DEVICE_DEACTIVATION_CONTENT),
	PENDING_DATA_FROM_CARE_FACILITY("PENDING_DATA_FROM_CARE_FACILITY", Constants.PENDING_DATA_FROM_CF_TITLE, Constants.PENDING_DATA_FROM_CF_CONTENT), 
	PENDING_DATA_FROM_CARE_FACILITY_REMINDER("PENDING_DATA_FROM_CARE_FACILITY_REMINDER", Constants.PENDING_DATA_FROM_CF_REMINDER_TITLE, Constants.PENDING_DATA_FROM_CF_REMINDER_CONTENT),
	XML_EXPORT("XML_EXPORT", Constants.XML_EXPORT_TITLE, Constants.XML_EXPORT_CONTENT),
	ADD_USER("ADD_USER", Constants.ADD_USER_TITLE, Constants.ADD_USER_CONTENT),
	PLEASE_UPDATE("PLEASE_UPDATE", Constants.PLEASE_UPDATE_TITLE, Constants.PLEASE_UPDATE_CONTENT),
	SURVEY_REMINDER("SURVEY_REMINDER", Constants.SURVEY_REMINDER_TITLE, Constants.SURVEY_REMINDER_CONTENT),
	IEHR_DATA_RECEIVED("IEHR_DATA_RECEIVED"),
	IEHR_ERROR_CLOUD_RECEIVED("IEHR_ERROR_CLOUD_RECEIVED"),
	XML_SECTION_EXPORT("XML_SECTION_EXPORT", Constants.XML_SECTION_EXPORT_TITLE, Constants.XML_SECTION_EXPORT_CONTENT);

	/**
	 * String exposed through getValue; for these constants it is spelled the same as the constant
	 * name.
	 */
	private final String value;
	/**
	 * Both translation keys stay null for constants built through the one-argument constructor, so
	 * callers have to handle null before looking up translated text.
	 */
	private final String titleTranslationKey;
	private final String contentTranslationKey;

	/**
	 * Enum constants must come before every other member of the body, so the keys sit in a
	 * separate nested class that the constant arguments name through the Constants prefix. The
	 * private constructor keeps the holder from being instantiated.
	 */
	private static class Constants {
		private static final String NEW_INVITATION_TITLE = "newInvitationNotifTitle";
		private static final String DOCUMENT_TOO_BIG_NOTIF_TITLE = "documentTooBigNotifTitle";
		private static final String DOCUMENT_TOO_BIG_NOTIF_CONTENT = "documentTooBigNotifContent";
		private static final String CHULG_DATA_SENT_NOTIF_TITLE = "chulgDataSentNotifTitle";
		private static final String CHULG_DATA_SENT_NOTIF_CONTENT = "chulgDataSentNotifContent";
		private static final String NEW_STUDY_NEXT_SYNC_CONTENT = "newStudyNextSyncNotifContent";
		private static final String NEW_SERVICE_NOTIF_CONTENT = "newServiceNotifContent";
		private static final String EORTC_FIRST_NOTIF_TITLE = "eortcFirstNotifTitle";
		private static final String EORTC_FIRST_NOTIF_CONTENT = "eortcFirstNotifContent";
		private static final String EORTC_LAST_REMINDER_TITLE = "eortcLastReminderNotifTitle";
		private static final String EORTC_LAST_REMINDER_CONTENT = "eortcLastReminderNotifContent";
		private static final String EORTC_REMINDER_NOTIF_TITLE = "eortcReminderNotifTitle";
		private static final String EORTC_REMINDER_NOTIF_CONTENT = "eortcReminderNotifContent";
		private static final String NEW_SUBMIT_NOTIF_TITLE = "newSubmitNotifTitle";
		private static final String NEW_SUBMIT_NOTIF_CONTENT = "newSubmitNotifContent";
		private static final String GENAE_POC_NOTIF_TITLE = "notification.com.genae.poc.title";
		private static final String GENAE_POC_NOTIF_CONTENT = "notification.com.genae.poc.content";
		private static final String SURVEY_START_NOTIF_TITLE = "surveyStartNotifTitle";
		private static final String SURVEY_START_NOTIF_CONTENT = "surveyStartNotifContent";
		private static final String DEVICE_DEACTIVATION_TITLE = "deviceDeactivationNotifTitle";
		private static final String DEVICE_DEACTIVATION_CONTENT = "deviceDeactivationNotifContent";
		private static final String PENDING_DATA_FROM_CF_TITLE = "pendingDataFromCareFacilityNotifTitle";
		private static final String PENDING_DATA_FROM_CF_CONTENT = "pendingDataFromCareFacilityNotifContent";
		private static final String PENDING_DATA_FROM_CF_REMINDER_TITLE = "pendingDataFromCareFacilityReminderNotifTitle";
		private static final String PENDING_DATA_FROM_CF_REMINDER_CONTENT = "pendingDataFromCareFacilityReminderNotifContent";
		private static final String XML_EXPORT_TITLE = "xmlExportNotifTitle";
		private static final String XML_EXPORT_CONTENT = "xmlExportNotifContent";
		private static final String ADD_USER_TITLE = "addUserNotifTitle";
		private static final String ADD_USER_CONTENT = "addUserNotifContent";
		private static final String PLEASE_UPDATE_TITLE = "pleaseUpdateNotifTitle";
		private static final String PLEASE_UPDATE_CONTENT = "pleaseUpdateNotifContent";
		private static final String SURVEY_REMINDER_TITLE = "surveyReminderNotifTitle";
		private static final String SURVEY_REMINDER_CONTENT = "surveyReminderNotifContent";
		private static final String XML_SECTION_EXPORT_TITLE = "xmlSectionExportNotifTitle";
		private static final String XML_SECTION_EXPORT_CONTENT = "xmlSectionExportNotifContent";

		private Constants() {
		}
	}
	
	/**
	 * Used by constants that have no user-facing text; both keys are set to null.
	 */
	private NotificationType(String value) {
		this.value = value;
		titleTranslationKey = null;
		contentTranslationKey = null;
	}

	/**
	 * Used by constants that show text; the keys are stored exactly as passed.
	 */
	private NotificationType(String value, String titleTranslationKey, String contentTranslationKey) {
		this.value = value;
		this.titleTranslationKey = titleTranslationKey;
		this.contentTranslationKey = contentTranslationKey;
	}

	@Override
	public String getValue() {
		return this.value;
	}
	
	/**
	 * Returns null for constants such as ERROR or LAUNCH_SYNC that were built without keys.
	 */
	public String getTitleTranslationKey() {
		return titleTranslationKey;
	}

    public String getContentTranslationKey() {
		return contentTranslationKey;
	}

	/**
	 * The call values().getClass().getComponentType() returns NotificationType.class, because
	 * values() returns a NotificationType array. The constants are created before this static
	 * initializer runs, so values() is already filled when the map is built.
	 */
	@SuppressWarnings({ "serial", "rawtypes" })
	private static final EnumMap<NotificationType> STEP_MAP = new EnumMap<NotificationType>(
		(Class<NotificationType>) values().getClass().getComponentType()
    );
	
	/**
	 * This is an instance method, so a caller needs some constant in hand to reach it; any
	 * constant gives the same result, because the map is static and shared.
	 */
	@Override
	public NotificationType getEnum(String value) {
		return STEP_MAP.get(value);
	}

}
