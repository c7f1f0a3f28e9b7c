package com.mirovan.android.library.core.log;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.utils.logging.DebugLogger;
import com.mirovan.utils.logging.ErrorLogger;
import com.google.android.material.snackbar.Snackbar;

import java.util.Date;
import java.util.Map;

public interface Logger extends DebugLogger, ErrorLogger, com.mirovan.mobile.time.Logger {

    /**
     * Naming mostly follows a pattern: _EVENT_KEY for events, _ATTR_KEY for attribute keys,
     * _ATTR_VAL for attribute values. Several constants below break it. The string values are what
     * gets passed on, not the constant names, so renaming a constant is harmless but editing a
     * value changes the data sent.
     */
    String ACCEPTED_ATTR_KEY = "accepted";
    /**
     * Same string as TARGET_ATTR_KEY. Putting both into one attribute map keeps only the last
     * value put.
     */
    String ACTION_ATTR_KEY = "target";
    String ACTION_DELETE_ATTR_VAL = "delete";
    String ACTION_GENERATE_ATTR_VAL = "generate";
    String ACTIVATED_ATTR_KEY = "activated";
    String ADD_SECTION_EVENT_KEY = "add_section";
    String ADD_SHARING_RULE_KEY = "add_sharing_rule";
    String ADD_TO_CIRCLE_EVENT_KEY = "add_to_circle";
    String AMIBASES_COUNT_EVENT_KEY = "amibases_count";
    String AMIBASE_CREATION_EVENT_KEY = "amibase_creation";
    String AMIBASE_UPDATE_EVENT_KEY = "amibase_update";
    String ANDROID_OS = "android_os";
    String ARCHIVE_RECORD_EVENT_KEY = "archive_record";
    String CONTENT_CATEGORY_LINK_ATTR_VAL = "link";
    String CONTENT_CATEGORY_SCREEN_ATTR_VAL = "screen";
    String CONTENT_NAME_ABOUT_ATTR_VAL = "about";
    String CONTENT_NAME_COT_ATTR_VAL = "cot";
    /**
     * CONTENT_NAME_* and CONTENT_SOURCE_* share several strings: grid_overview, in_out,
     * list_overview, settings, share_overview and timeline_overview. The string alone does not
     * show which role a value played.
     */
    String CONTENT_NAME_GRID_OVERVIEW_ATTR_VAL = "grid_overview";
    String CONTENT_NAME_HELP_ATTR_VAL = "help";
    String CONTENT_NAME_IN_OUT_ATTR_VAL = "in_out";
    String CONTENT_NAME_LIST_OVERVIEW_ATTR_VAL = "list_overview";
    String CONTENT_NAME_NEWS_ATTR_VAL = "news";
    String CONTENT_NAME_NOTIFICATIONS_ATTR_VAL = "notifications";
    String CONTENT_NAME_PARTNERS_ATTR_VAV = "partners";
    String CONTENT_NAME_PATIENTS_ATTR_VAL = "patients";
    String CONTENT_NAME_SERVICES_ATTR_VAL = "services";
    String CONTENT_NAME_SETTINGS_ATTR_VAL = "settings";
    String CONTENT_NAME_SHARE_OVERVIEW_ATTR_VAL = "share_overview";
    String CONTENT_NAME_SHARING_RULES_ATTR_VAL = "sharing_rules";
    String CONTENT_NAME_SURVEY_ATTR_VAL = "survey";
    String CONTENT_NAME_TIMELINE_OVERVIEW_ATTR_VAL = "timeline_overview";
    String CONTENT_NAME_VALIDATION_ATTR_VAL = "validation";
    String CONTENT_NAME_WEBVIEW_NEWS_ATTR_VAL = "webview_news";
    /**
     * Prefixed with "source_", unlike CONTENT_NAME_COT_ATTR_VAL's "cot", so the two strings stay
     * distinct.
     */
    String CONTENT_SOURCE_COT_ATTR_VAL = "source_cot";
    String CONTENT_SOURCE_EHR_LIST_ATTR_VAL = "ehr_list";
    String CONTENT_SOURCE_FILE_IMPORT_ATTR_VAL = "file_import";
    String CONTENT_SOURCE_GRID_OVERVIEW_ATTR_VAL = "grid_overview";
    String CONTENT_SOURCE_IN_OUT_ATTR_VAL = "in_out";
    String CONTENT_SOURCE_IN_OUT_ENTRY_DETAILS_ATTR_VAL = "in_out_entry_details";
    String CONTENT_SOURCE_LIST_OVERVIEW_ATTR_VAL = "list_overview";
    String CONTENT_SOURCE_MENU_ATTR_VAL = "menu";
    String CONTENT_SOURCE_NOTIFICATION_ATTR_VAL = "notification";
    String CONTENT_SOURCE_OPT_IN_ATTR_VAL = "opt_in";
    String CONTENT_SOURCE_SETTINGS_ATTR_VAL = "settings";
    String CONTENT_SOURCE_SHARE_OVERVIEW_ATTR_VAL = "share_overview";
    String CONTENT_SOURCE_TIMELINE_OVERVIEW_ATTR_VAL = "timeline_overview";
    String CONTENT_SOURCE_UNKNOWN_ATTR_VAL = "unknown";
    String CREATE_RECORD_EVENT_KEY = "create_record";
    /**
     * The value is "confirmation", not the constant's name. The event itself is
     * DANGEROUS_MERGE_EVENT_KEY's "dangerous_merge".
     */
    String DANGEROUS_MERGE = "confirmation";
    String DANGEROUS_MERGE_EVENT_KEY = "dangerous_merge";
    String DEMO_EHR_EVENT_KEY = "demo_ehr";
    String DEVICE_OS = "device_os";
    String DEVICE_UUID_KEY = "device_uuid";
    String DOCUMENT_IMPORT_SOURCE_OTHER_APP_ATTR_VAL = "other_app";
    String DOCUMENT_IMPORT_SOURCE_PICKER_ATTR_VAL = "document_picker";
    String DOCUMENT_SHARE_METHOD_OPEN_ATTR_VAL = "open";
    String DOCUMENT_SHARE_METHOD_PRINT_ATTR_VAL = "print";
    String DOCUMENT_SHARE_METHOD_SHARE_ATTR_VAL = "share";
    String EHR_TYPE_ATTR_KEY = "ehr_type";
    String GUI_DICT_VERSION_KEY = "gui_dict_version";
    /**
     * Same string as SHARE_DOCUMENT_EVENT_KEY. Imports and shares sent under these keys carry one
     * event name, and only their attributes can tell them apart.
     */
    String IMPORT_DOCUMENT_EVENT_KEY = "share_document";
    String INVITE_ACCEPTATION_EVENT_KEY = "invite_acceptation";
    String MERGE_AMI_NAMESPACE = "merge_ami_namespace";
    String MERGE_EXISTING_CLASS_ATTR_KEY = "merge_existing_class";
    String MERGE_EXISTING_SYSTEM_ATTR_KEY = "merge_existing_system";
    String MERGE_EXISTING_TAMI_ATTR_KEY = "merge_existing_tami";
    String MERGE_EXISTING_UUID_ATTR_KEY = "merge_existing_uuid";
    String MERGE_EXISTING_VALUE_ATTR_KEY = "merge_existing_value";
    String MERGE_NEW_SYSTEM_ATTR_KEY = "merge_new_system";
    String MERGE_NEW_TAMI_ATTR_KEY = "merge_new_tami";
    String MERGE_NEW_UUID_ATTR_KEY = "merge_new_uuid";
    String MERGE_NEW_VALUE_ATTR_KEY = "merge_new_value";
    String METHOD_ATTR_KEY = "method";
    String MIME_TYPE_ATTR_KEY = "mime_type";
    String NBR_AMIBASES_DEVICES_KEY = "connected_devices";
    String NBR_AMIBASES_ME_KEY = "me";
    String NBR_AMIBASES_OTHER_KEY = "others";
    String NOTIFICATION_EVENT_KEY = "notification_activation";
    String NOT_VALIDATED_EVENT_KEY = "session_start_not_validated";
    String PARTIAL_ATTR_KEY = "partial";
    /**
     * camelCase, unlike the snake_case strings around it. Keep the exact spelling, since string
     * matches are case-sensitive.
     */
    String PARTNER_KEY = "partnerKey";
    String PLAY_SERVICES_VERSION_KEY = "play_services_version";
    String RECIPIENT_TYPE_ATTR_KEY = "recipient_type";
    /**
     * camelCase like PARTNER_KEY. Changing the case changes the key.
     */
    String SCENARIO_KEY = "scenarioKey";
    /**
     * The only search type defined here. logSearchEvent takes a plain String, so other values
     * compile too.
     */
    String SEARCH_TYPE_COMMUNITY_ATTR_VAL = "community";
    String SERVICE_CLICK_EVENT_KEY = "click_service";
    String SERVICE_TYPE = "service_type";
    /**
     * The SHARE_* values are capitalised, unlike the lowercase strings elsewhere. Comparisons on
     * them are case-sensitive.
     */
    String SHARE_DEFAULT_ATTR_VAL = "Default";
    /**
     * Same string as IMPORT_DOCUMENT_EVENT_KEY.
     */
    String SHARE_DOCUMENT_EVENT_KEY = "share_document";
    String SHARE_EMAIL_ATTR_VAL = "Mail";
    String SHARE_FACEBOOK_ATTR_VAL = "Facebook";
    String SHARE_TWITTER_ATTR_VAL = "Twitter";
    String SHARING_RULE_SECTIONS_ALL_ATTR_VAL = "all";
    String SHARING_RULE_TYPE_GROUP_ATTR_VAL = "group";
    String SHARING_RULE_TYPE_UNIQUE_ATTR_VAL = "unique";
    String SIGNUP_METHOD_PASSWORD_ATTR_VAL = "password";
    String SOURCE_ATTR_KEY = "source";
    String START_SYNC_EVENT_KEY = "start_sync";
    String SUCCESS_ATTR_KEY = "success";
    /**
     * SYNC_SUCCESS_* are strings, not booleans. SYNC_SUCCESS_SUCCESS_ATTR_VAL holds "success", the
     * same string as SUCCESS_ATTR_KEY, so a search for that word matches both.
     */
    String SYNC_SUCCESS_ALREADY_RUNNING_ATTR_VAL = "already_running";
    String SYNC_SUCCESS_CANNOT_OVER_MOBILE_ATTR_VAL = "cannot_over_mobile";
    String SYNC_SUCCESS_ERROR_ATTR_VAL = "error";
    String SYNC_SUCCESS_NETWORK_NOT_AVAILABLE_ATTR_VAL = "network_not_available";
    String SYNC_SUCCESS_SUCCESS_ATTR_VAL = "success";
    String TAMI_DICT_VERSION_KEY = "tami_dict_version";
    /**
     * Holds the generic "identifier", with no "tami" prefix like TAMI_DICT_VERSION_KEY.
     */
    String TAMI_ID = "identifier";
    /**
     * Same string as ACTION_ATTR_KEY.
     */
    String TARGET_ATTR_KEY = "target";
    String TYPE_ATTR_KEY = "type";
    String UNARCHIVE_RECORD_EVENT_KEY = "unarchive_record";
    String USER_EMAIL_KEY = "user_email";
    String USER_NAME_KEY = "user_name";
    /**
     * The USER_TYPE_* values end in _VALUE, not _ATTR_VAL. setUserType takes a plain String, so
     * nothing limits it to these three.
     */
    String USER_TYPE_CARE_FACILITY_VALUE = "care_facility";
    String USER_TYPE_CARE_PROVIDER_VALUE = "care_provider";
    String USER_TYPE_KEY = "user_type";
    String USER_TYPE_PATIENT_VALUE = "patient";

    /**
     * Set the view context
     * @param context
     */
    void setContext(Context context);

    /**
     * Set the current activity
     */
    void setActivity(Activity act);

    /**
     * Callback to inform the logger that a dialog was opened
     *
     * @param dialogName the name of the dialog
     */
    void setLastDialogOpened(String dialogName);

    /**
     * Callback to inform the logger that a fragment was opened
     *
     * @param fragName the name of the fragment
     */
    void setLastFragmentOpened(String fragName);

    /**
     * Callback to inform the logger that a first level fragment was opened
     *
     * @param fragName the name of the fragment
     */
    void setLastFirstLevelFragmentOpened(String fragName);

    /**
     * Callback informing the logger that a snackbar is going to be displayed
     */
    FutureResult<Snackbar> snackbar(View view, String charSequence);

    /**
     * Callback informing the logger that a snackbar is going to be displayed
     */
    FutureResult<Snackbar> snackbar(String charSequence);

    /**
     * Callback informing the logger that a snackbar is going to be displayed
     *
     * @param duration
     */
    FutureResult<Snackbar> snackbar(String charSequence, int duration, String actionLabel, View.OnClickListener listener);

    /**
     * Callback informing the logger that a snackbar is going to be displayed
     *
     * @param duration
     */
    FutureResult<Snackbar> snackbar(View view, String charSequence, int duration, String actionLabel, View.OnClickListener listener);

    /**
     * Callback informing the logger that a snackbar is going to be displayed
     */
    FutureResult<Snackbar> snackbarOK(String charSequence, String okChars);

    /**
     * Callback informing the logger that a snackbar is going to be displayed
     */
    FutureResult<Snackbar> snackbarOK(View view, String charSequence, String okChars);

    /**
     * Callback informing the logger that a toast (short) is going to be displayed
     */
    void toast(String charSequence);

    /**
     * Callback informing the logger that a non validated session has been opened
     */
    void logNonValidatedOpenEvent();

    /**
     * Set the uer type to be reported
     */
    void setUserType(String userType);

    /**
     * Set the user name to be reported
     *
     */
    void setUserName(String userName);

    /**
     * Set the user identifier to be reported
     *
     */
    public void setUserIdentifier(String identifier);

    /**
     * Set the user email to be reported
     */
    void setUserEmail(String email);

    /**
     * Set the tamiDictVersion version to be reported
     */
    void setTamiDictVersion(String tamiDictVersion);

    /**
     * Set the guiDictVersion version to be reported
     */
    void setGuiDictVersion(String guiDictVersion);

    /**
     * Set the play services version to be reported
     */
    void setPlayServicesVersion(String playServiceVersion);

    /**
     * Set the last synch date to be reported
     */
    void setLastSyncDate(String lastSyncDate);

    /**
     * Set the last synch date to be reported
     */
    void setLastSyncDate(Date lastSyncDate);

    /**
     * Set the last synch status to be reported
     */
    void setLastSyncStatus(String lastSyncStatus);

    /**
     * Set the current orientation
     */
    void setOrientation(String orientation);

    /**
     * Set the current orientation from its numeric value
     *
     * @param res the orientation value
     * @return the orientation
     */
    String setAndGetOrientation(int res);

    /**
     * Set the device uuid
     * @param deviceUUID
     */
    void setDeviceUUID(String deviceUUID);

    /**
     * Log the current orientation
     *
     * @param currentResources the application resources
     * @param targetClass      the current class doing the log
     */
    public void logOrientation(Resources currentResources, Class<?> targetClass);

    /**
     * Log an error
     *
     * @param message
     * @param anyException - settable to null
     * @param targetClass
     */
    @Override
    public void logError(String message, Throwable anyException, Class<?> targetClass);

    /**
     * Log an error
     *
     * @param message
     * @param anyException - settable to null
     * @param targetTag
     */
    public void logError(String message, Throwable anyException, String targetTag);

    /**
     * Log an error
     *
     * @param message
     * @param anyException - settable to null
     * @param showToast    - should I show a short Toast for this message
     * @param targetClass
     */
    public void logError(String message, Throwable anyException, boolean showToast, Class<?> targetClass);

    /**
     * Log an error
     *
     * @param message
     * @param anyException - settable to null
     * @param showToast    - should I show a short Toast for this message
     * @param targetTag
     */
    public void logError(String message, Throwable anyException, boolean showToast, String targetTag);

    /**
     * Log an error
     *
     * @param anyException
     * @param targetClass
     */
    @Override
    public void logError(Throwable anyException, Class<?> targetClass);

    /**
     * Log an error
     *
     * @param anyException
     * @param targetTag
     */
    public void logError(Throwable anyException, String targetTag);

    /**
     * Log an error
     *
     * @param anyException
     * @param showToast    - should I show a short Toast for this message
     * @param targetClass
     */
    public void logError(Throwable anyException, boolean showToast, Class<?> targetClass);

    /**
     * Log an error
     *
     * @param anyException
     * @param showToast    - should I show a short Toast for this message
     * @param targetTag
     */
    public void logError(Throwable anyException, boolean showToast, String targetTag);


    /**
     * Log a debug message
     *
     * @param message
     * @param targetClass
     */
    @Override
    public void logDebug(String message, Class<?> targetClass);

    /**
     * Log a debug message
     *
     * @param message
     * @param targetTag
     */
    public void logDebug(String message, String targetTag);

    /**
     * Log a debug message
     *
     * @param message
     * @param showToast   - should I show a short Toast for this message
     * @param targetClass
     */
    public void logDebug(String message, boolean showToast, Class<?> targetClass);

    /**
     * Log a debug message
     *
     * @param message
     * @param showToast - should I show a short Toast for this message
     * @param targetTag
     */
    public void logDebug(String message, boolean showToast, String targetTag);

    /**
     * Log an info message
     *
     * @param message
     * @param targetClass
     */
    public void logInfo(String message, Class<?> targetClass);

    /**
     * Log an info message
     *
     * @param message
     * @param targetTag
     */
    public void logInfo(String message, String targetTag);

    /**
     * Log an exception
     *
     * @param anyException - settable to null
     * @param targetClass
     */
    public void logWarning(Throwable anyException, Class<?> targetClass);

    /**
     * Log an exception
     *
     * @param anyException - settable to null
     * @param targetTag
     */
    public void logWarning(Throwable anyException, String targetTag);

    /**
     * Log an exception
     *
     * @param anyException - settable to null
     * @param showToast    - should I show a short Toast for this message
     * @param targetClass
     */
    public void logWarning(Throwable anyException, boolean showToast, Class<?> targetClass);

    /**
     * Log an exception
     *
     * @param anyException - settable to null
     * @param targetTag
     * @param showToast    - should I show a short Toast for this message
     */
    public void logWarning(Throwable anyException, boolean showToast, String targetTag);

    /**
     * Log a warning
     *
     * @param message
     * @param anyException - settable to null
     * @param targetClass
     */
    public void logWarning(String message, Throwable anyException, Class<?> targetClass);

    /**
     * Log a warning
     *
     * @param message
     * @param anyException - settable to null
     * @param targetTag
     */
    void logWarning(String message, Throwable anyException, String targetTag);

    /**
     * Log a warning
     *
     * @param message
     * @param anyException - settable to null
     * @param showToast    - should I show a short Toast for this message
     * @param targetClass
     */
    public void logWarning(String message, Throwable anyException, boolean showToast, Class<?> targetClass);

    /**
     * Log a warning
     *
     * @param message
     * @param anyException - settable to null
     * @param showToast    - should I show a short Toast for this message
     * @param targetTag
     */
    void logWarning(String message, Throwable anyException, boolean showToast, String targetTag);

    /**
     * The user either accepted or annulated the dialog informing of a dangerous merge
     *
     * @param hasAccepted
     */
    void logDangerousMerge(boolean hasAccepted);

    /**
     * Log a search event
     *
     * @param type  {@link #SEARCH_TYPE_COMMUNITY_ATTR_VAL}
     * @param query the search query
     */
    void logSearchEvent(String type, String query);

    /**
     * The user either accepted or annulated the notifications pop up
     *
     * @param hasAccepted
     */
    void logActivateNotification(boolean hasAccepted);

    /**
     * Log the addition of a new ehr section
     *
     * @param section the section that is being added
     */
    void logAddSectionEvent(String section);

    /**
     * Log either the failure or acceptance of an invite
     */
    void logAcceptInvite(boolean hasAccepted);

    /**
     * Callback informing the logger that a service has been clicked
     *
     * @param serviceTarget the service target
     */
    public void logServiceclick(String serviceTarget, String serviceName, String tamiRef);

    /**
     * Log a content view event
     *
     * @param name         name of the content
     * @param contentType  type of the content
     * @param contentCause cause for opening the content
     */
    void logContentViewEvent(String name, String contentType, String contentCause);

    /**
     * Log that a record has been created
     */
    void logCreateRecordEvent();

    /**
     * Log that a record has been archived
     */
    void logArchiveRecordEvent();

    /**
     * Log that a record has been unarchived
     */
    void logUnarchiveRecordEvent();

    /**
     * Log that a document has been imported
     */
    public void logDocumentImportEvent(String importSource, String documentType);

    /**
     * The trace that a certain operation has completed
     *
     * @param name             A description of the operation which has just ended
     * @param fromWhere        From where does the start of the operation start
     * @param toWhere          From where does the end of the operation start
     * @param topLev           Is the operation a 'top level'
     * @param sourceAndroidCls
     */
    public void logDateDifference(Date fromWhere, Date toWhere, long since1970, String name, String topLev, boolean surveyAppFlag, Class<?> sourceAndroidCls);

    /**
     * The trace that a certain operation has completed
     *
     * @param name             The name of the operation
     * @param topLev           Is the operation a 'top level'
     * @param sourceAndroidCls
     */
    public void logDateDifference(long date, long current, String name, String topLev, Class<?> sourceAndroidCls);

    /**
     * The trace that a certain operation has completed
     *
     * @param name             The name of the operation
     * @param topLev           Is the operation a 'top level'
     * @param sourceAndroidCls
     */
    public void logDateDifference(long date, long current, String name, String topLev, boolean surveyAppFlag, Class<?> sourceAndroidCls);

    /**
     * The trace that a certain operation has completed
     *
     * @param name             The name of the operation
     * @param topLev           Is the operation a 'top level'
     * @param sourceAndroidCls
     */
    public void logDateDifference(Date date, Date current, long sinceDate, String name, String topLev, Class<?> sourceAndroidCls);

    /**
     * The trace that a certain operation has completed
     *
     * @param name             The name of the operation
     * @param sourceAndroidCls
     */
    public void logDateDifference(Date date, Date current, long sinceDate, String name, Class<?> sourceAndroidCls);

    /**
     * The trace that a certain operation has completed
     *
     * @param name             The name of the operation
     * @param topLevel         Indicates whether the operation is top level?
     * @param sourceAndroidCls
     */
    public void logDateDifference(Date date, Date current, long sinceDate, String name, boolean topLevel, Class<?> sourceAndroidCls);


    /**
     * The trace that a certain operation has completed
     *
     * @param date
     * @param name             The name of the operation
     * @param sourceAndroidCls
     */
    public void logDateDifference(long date, long current, String name, Class<?> sourceAndroidCls);

    /**
     * The trace that a certain operation has completed
     *
     * @param date
     * @param name             The name of the operation
     * @param topLevel         Indicates whether the operation is top level?
     * @param sourceAndroidCls
     */
    public void logDateDifference(long date, long current, String name, boolean topLevel, Class<?> sourceAndroidCls);

    /**
     * Log an event that a new amibase has been created
     *
     * @param amiBaseName The name of the base concerned
     * @param target      The AmiBase that has been created (me/dev/other)
     */
    void logAmiBaseCreationOrUpdate(String amiBaseName, String target);

    /**
     * Log the number of ami bases for each current AmiBase type
     *
     * @param amiBaseName The name of the base interested
     * @param nbrAmiBase  The number of these amibases existing
     */
    void logAmiBasesCount(String amiBaseName, String nbrAmiBase);

    /**
     * Log a demo EHR event
     */
    public void logDemoEhrEvent(String kept);

    /**
     * Log the start of a synchronisation
     *
     * @param source the source of the synchronisation
     * @param status the status of the synchronisation
     */
    public void logStartSyncEvent(String source, String status);

    /**
     * Log when a sharing rule has been added with a recipient type
     *
     * @param sharingRuleType
     * @param recipientType
     * @param sharingRuleTarget
     */
    public void logAddSharingRuleWithRecipientType(String sharingRuleType, String recipientType, String sharingRuleTarget);

    /**
     * Log when a share has been done with a certain method
     *
     * @param method
     */
    public void logShareWithMethodEvent(String method);

    /**
     * Log when an add to circle has been done
     */
    public void logAddToCircleEvent();

    /**
     * Log that the user is trying to login
     *
     * @param loginMethod
     * @param isLoggedIn
     * @param loginKey
     * @param loginType
     */
    void logLoginEvent(String loginMethod, boolean isLoggedIn, String loginKey, String loginType);

    /**
     * Log that the user is trying to signup
     *
     * @param loginMethod
     * @param isLoggedIn
     * @param loginKey
     * @param loginType
     */
    void logSignUpEvent(String loginMethod, boolean isLoggedIn, String loginKey, String loginType);

    /**
     * Log that a document has been shared
     *
     * @param shareMethod
     * @param mimeType
     */
    void logShareDocumentEvent(String shareMethod, String mimeType);

    /**
     * Send an event with some attributes
     * @param eventKey
     * @param attrs
     */
    void logCustomEvent(String eventKey, Map<String, String> attrs);

}
