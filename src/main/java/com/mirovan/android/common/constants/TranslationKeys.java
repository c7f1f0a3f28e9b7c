/*
 * Declares hundreds of string constants, most of them dotted or camel-case lookup keys, grouped
 * into blocks by the screen or feature named in the comment above each block. The class has no
 * state and no methods, and its constructor is private, so it is read only through its static
 * fields. Each field is a public static final String set from a literal, which Java treats as a
 * compile-time constant: code that reads one takes in the value when that code is compiled, so a
 * changed value reaches a caller only after the caller is recompiled. Several constants share one
 * value, and editing one of them leaves the others on the old key.
 */
package com.mirovan.android.common.constants;

/**
 * The translation keys used by the app.
 */
public class TranslationKeys {

  /**
   * These three keys sit ahead of the private constructor and have no section heading. Where they
   * sit makes no difference, because static constants belong to the class and are set before any
   * code reads them, not when an instance is built.
   */
  public static final String CREATOR                                   = "ipad.creator.label";
  /**
   * The value is the constant's own name in upper case, the same style used by APP_VERSION, the
   * DEVICE_ group and the two dictionary-version keys, and unlike the dotted or camel-case keys
   * elsewhere. String.equals and HashMap lookups are case-sensitive, so the exact capitals are
   * part of the key.
   */
  public static final String APP_BUILD                                 = "APP_BUILD";
  public static final String TRANSLATE                                 = "ipad.path.translate";

  /**
   * Private and empty, so no code outside the class can create an instance. Every member is
   * static, so an instance would hold nothing, and callers write TranslationKeys.NAME instead.
   */
  private TranslationKeys() {
  }

  // Welcome
  public static final String WELCOME_WIZARD_STEP_1_TITLE               = "welcomeSlider1Title";
  /**
   * Each wizard step pairs a _TITLE key with a body key, and the step number sits in the middle of
   * the value rather than at the end. For step 2, for example, the key is welcomeSlider, then 2,
   * then Text, so code that builds these keys from a step number has to keep that order.
   */
  public static final String WELCOME_WIZARD_STEP_1                     = "welcomeSlider1Text";
  public static final String WELCOME_WIZARD_STEP_2_TITLE               = "welcomeSlider2Title";
  public static final String WELCOME_WIZARD_STEP_2                     = "welcomeSlider2Text";
  public static final String WELCOME_WIZARD_STEP_3_TITLE               = "welcomeSlider3Title";
  public static final String WELCOME_WIZARD_STEP_3                     = "welcomeSlider3Text";
  /**
   * This key belongs to the same wizard but carries no step number, so one key serves every step.
   */
  public static final String WELCOME_WIZARD_CONTINUE                   = "ipad.push.here.to.continue";

  // Opt-in / Opt-out
  public static final String OPT_OUT_TITLE                             = "optOutTitle";
  /**
   * The plain message and the dashboard message are separate keys, so the two places can carry
   * different wording. The button key on the next lines is the bare word optOut.
   */
  public static final String OPT_OUT_MESSAGE                           = "optOutMessage";
  public static final String OPT_OUT_DASHBOARD_MESSAGE                 = "optOutDashboardMessage";
  public static final String OPT_OUT_BUTTON                            = "optOut";
  /**
   * Unlike the keys around it, the value is a brace-wrapped token that names no entry itself.
   * Java's String.replace leaves a text unchanged when the token is absent, and it matches the
   * token's case exactly, so a lower-case spelling of the token would not be replaced.
   */
  public static final String OPT_IN_SERVER_PLACEHOLDER                 = "{SERVER_BASE_URL}";

  // Generic messages
  public static final String YOU_CAN_CHANGE_LATER                      = "youCanChangeLater";
  /**
   * The value follows a wizard-button path even though the constant sits among the generic
   * messages. Only the value decides what is looked up; the block a constant sits in is just for
   * reading.
   */
  public static final String ALL                                       = "ipad.wizard.button.all";
  public static final String SUCCESS                                   = "success";
  public static final String WARNING                                   = "warning";
  public static final String UNKNOWN_LOGIN_OR_PASSWORD                 = "ipad.login.unknow";
  public static final String SELECT                                    = "ipad.select.label";
  public static final String HISTORY                                   = "history";
  public static final String OTHERS                                    = "subsection.other";
  /**
   * The value is the word comma, not a comma character. Joining list items with this constant
   * directly would insert the key text itself, so the separator has to be the text looked up under
   * it.
   */
  public static final String COMMA                                     = "comma";
  public static final String WHAT_NEW_COMPANY                          = "titleBlog";
  public static final String WHAT_NEW_PRODUCT                          = "titleProductPage";
  /**
   * Yes and no exist in two families: YES and NO use the button. prefix, while LI_YES and LI_NO
   * use li. They are different strings, so text stored under one family does not cover the other.
   */
  public static final String LI_YES                                    = "li.yes";
  public static final String NO                                        = "button.no";
  public static final String LI_NO                                     = "li.no";
  public static final String LI_MORE                                   = "li.more";
  /**
   * This constant has no LI_ prefix in its name, but its value is in the li. family and pairs with
   * LI_MORE just above.
   */
  public static final String LESS                                      = "li.less";
  public static final String YES                                       = "button.yes";
  public static final String SEARCH                                    = "ipad.search";
  public static final String CANCEL                                    = "button.cancel";
  public static final String CLOSE                                     = "close";
  public static final String SAVE                                      = "button.save";
  public static final String SAVE_SUCCESS                              = "saveSuccess";
  public static final String VALIDATE                                  = "button.validate";
  /**
   * ERROR_NO_NETWORK, ERROR_NETWORK_MANDATORY and the networkError keys further down are all
   * distinct values, so each needs its own entry even though their wording may overlap.
   */
  public static final String ERROR_NO_NETWORK                          = "ipad.network.notavailable";
  public static final String ERROR_OOPS                                = "oopsAnErrorOccured";
  public static final String CHANGE_LANGUAGE                           = "ipad.change.language.bt";
  public static final String REMOVE                                    = "button.remove";
  public static final String DELETE                                    = "button.delete";
  /**
   * DELETE, REMOVE and DELETE_EHR are three different keys. Choosing between them changes which
   * text appears, not only the label of the action.
   */
  public static final String DELETE_EHR                                = "deleteEhr";
  public static final String ADD                                       = "add";
  public static final String CREATE                                    = "createButton";
  public static final String CLEAR                                     = "clear";
  public static final String EDIT                                      = "ipad.edit";
  public static final String ARCHIVE                                   = "ipad.list.archive";
  public static final String UNKNOWN                                   = "li.unknow";
  public static final String NEXT                                      = "button.next";
  public static final String CONFIRM                                   = "button.confirm";
  public static final String PREVIOUS                                  = "button.previous";
  public static final String LATER                                     = "button.later";
  public static final String ACCEPT                                    = "accept";
  public static final String DECLINE                                   = "decline";
  public static final String DISCARD                                   = "discard";
  public static final String ARE_YOU_SURE                              = "are.you.sure";
  public static final String I_AM_SURE                                 = "iAmSure";
  /**
   * Short single-word keys like these carry no prefix. DESCRIPTION has the same value as
   * INOUT_DOCUMENTS_DESCRIPTION, so both constants resolve to one entry.
   */
  public static final String ID                                        = "id";
  public static final String DESCRIPTION                               = "description";
  public static final String FILE                                      = "file";
  public static final String SECTIONS                                  = "sections";
  public static final String TIMELINE                                  = "timeline";
  /**
   * SHR shares its value with INOUT_DOCUMENTS_SHR, and TAMI on the next line shares its value with
   * INOUT_DOCUMENTS_TAMI.
   */
  public static final String SHR                                       = "ipad.ehr.label";
  public static final String TAMI                                      = "ipad.tami.label";
  /**
   * This value is the same as PATIENTS_LIST_LAST_MODIFICATION. Changing the literal here alone
   * would split the two constants onto different keys.
   */
  public static final String LAST_MODIFICATION                         = "ipad.lastModification.label";
  public static final String SUBSECTION_OBSOLETE                       = "subsection.obsolete";
  public static final String ASK_INFO                                  = "askInfoForScenario";
  public static final String ANONYMOUS_EHR                             = "messageUnidentifiedEhr";
  public static final String NEW_SURVEY_AVAILABLE                      = "newSurveyAvailable";
  public static final String MORE_PRIVACY                              = "privacyPolicy";
  public static final String SELECTED_RECORDS_FOR_SHARING              = "selectedRecordsForSharing";
  public static final String NO_CONTACT                                = "noContact";
  public static final String OK                                        = "button.ok";
  public static final String BETA_FEATURE_TITLE                        = "betaFeature";
  public static final String CONSULTATION_STANDARD_MODE                = "buttonStandardMode";
  public static final String CONSULTATION_ADVANCED_MODE                = "buttonAdvancedMode";
  /**
   * The three NPS groups (promoter, detractor, passive) each pair a follow-up question key with a
   * thank-you key. The audience key above them stands alone.
   */
  public static final String NPS_AUDIENCE_FRIEND                       = "npsAudienceFriend";
  public static final String NPS_PROMOTER_QUESTION                     = "npsFollowupQuestionPromoter";
  /**
   * Only the promoter thank-you key ends in Android; the detractor and passive thank-you keys do
   * not. Each value has to be matched exactly as written.
   */
  public static final String NPS_PROMOTER_THANK_MESSAGE                = "npsThankMessagePromoterAndroid";
  public static final String NPS_DETRACTOR_QUESTION                    = "npsFollowupQuestionDetractor";
  public static final String NPS_DETRACTOR_THANK_MESSAGE               = "npsThankMessageDetractor";
  public static final String NPS_PASSIVE_QUESTION                      = "npsFollowupQuestionPassive";
  public static final String NPS_PASSIVE_THANK_MESSAGE                 = "npsThankMessagePassive";

  // online
  public static final String ERROR_NETWORK_MANDATORY                   = "ipad.error.network.obligatory";
  public static final String NETWORK_NEEDED_SETUP_TITLE                = "ipad.network.needed.for.setup.title";
  /**
   * These three keys use the camel-case networkError stem, while the two after them use a
   * noServices or noCommunity stem. All five are distinct.
   */
  public static final String ERROR_NETWORK_CANT_CONNECT                = "networkErrorActivateWifiOrWWan";
  public static final String ERROR_NETWORK_TRY_OVER_WIFI               = "networkErrorTryOverWifi";
  public static final String ERROR_NETWORK_TRY_AGAIN                   = "networkErrorTryAgain";
  public static final String ERROR_NO_NETWORK_SERVICES                 = "noNetworkServicesMessage";
  public static final String ERROR_NO_NETWORK_COT                      = "noNetworkCommunityMessage";

  /**
   * The two help keys share the menu.dialog. stem, while INVALIDATE below uses menu.invalidate.
   * The dialog texts and the menu entry are therefore separate keys.
   */
  public static final String DELETE_HELP                               = "menu.dialog.remove";
  public static final String INVALIDATE_HELP                           = "menu.dialog.invalidate";
  public static final String CONNECTION_IEHR                           = "connectIehrTitle";
  public static final String INVALIDATE                                = "menu.invalidate";

  public static final String CONNECTION_BUTTON                         = "connection";
  /**
   * This key and WARNING_SHARE_ADMIN_DATA are declared without a section heading, after
   * CONNECTION_BUTTON; they belong to no named block.
   */
  public static final String INVALIDATION_DATE                         = "ipad.invalidation.date";
  public static final String WARNING_SHARE_ADMIN_DATA                  = "warningShareAdminData";

  // version
  public static final String VERSION                                   = "version";

  // Device information
  public static final String DEVICE_BRAND                              = "DEVICE_BRAND";
  /**
   * Like DEVICE_BRAND before it, each DEVICE_ value is exactly its constant name in upper case
   * rather than a dotted key, so renaming a constant without its literal would break the match.
   */
  public static final String DEVICE_HARDWARE                           = "DEVICE_HARDWARE";
  public static final String DEVICE_MANUFACTURER                       = "DEVICE_MANUFACTURER";
  public static final String DEVICE_MODEL                              = "DEVICE_MODEL";
  public static final String DEVICE_NAME                               = "DEVICE_NAME";
  public static final String DEVICE_SERIAL                             = "DEVICE_SERIAL";
  public static final String DEVICE_SYSTEM_NAME                        = "DEVICE_SYSTEM_NAME";
  public static final String DEVICE_SYSTEM_VERSION                     = "DEVICE_SYSTEM_VERSION";

  // Home
  public static final String MENU_PATIENTS                             = "ipad.patients.menu";
  /**
   * Same value as COT_MY_COT_TAB, so the home menu entry and the community tab resolve to one key.
   */
  public static final String MENU_COMMUNITY                            = "circleOfTrust";
  public static final String MENU_SERVICES                             = "services";
  /**
   * Same value as HELP in the Help block.
   */
  public static final String MENU_HELP                                 = "ipad.feedback.menu";
  public static final String MENU_EXPORT_DATA                          = "menuExportData";
  public static final String MENU_IMPORT_DATA                          = "menuImportData";

  // Backup
  public static final String EHR_EXPORT_SAVED_BACKUP_TO                = "backupSaved";
  /**
   * A brace-wrapped token, not a key. Its lower-case spelling has to match the token in the text
   * it is replaced in, because String.replace is case-sensitive.
   */
  public static final String EHR_EXPORT_SAVED_BACKUP_TO_DIRECTORY_PLACEHOLDER = "{directory}";
  public static final String EHR_IMPORT_EHR_CONFIRMATION               = "restoreEHRFromBackup";
  /**
   * Two distinct import errors: one keyed on the app the document came from, one on the document
   * itself.
   */
  public static final String CANNOT_IMPORT_FROM_THIS_APP               = "cannotImportDocumentFromThisApp";
  public static final String CANNOT_IMPORT_THIS_DOCUMENT               = "cannotImportThisDocument";

  // About
  public static final String ABOUT                                     = "about";
  /**
   * A message and title pair declared under the About heading even though their stem is
   * action.validateBefore.
   */
  public static final String ACTION_VALIDATE_BEFORE_MESSAGE            = "action.validateBefore.message";
  public static final String ACTION_VALIDATE_BEFORE_TITLE              = "action.validateBefore.title";

  // Create a new account
  public static final String DESCRIPTION_LASTNAME                      = "ipad.lastName.label";
  public static final String DESCRIPTION_FIRSTNAME                     = "ipad.firstName.label";
  public static final String DESCRIPTION_TOWN                          = "ami.addressTown";
  /**
   * Shares the server.access.problem stem with SERVER_UNREACHABLE; this one ends in message and
   * that one in title.
   */
  public static final String ERROR_ENROLMENT                           = "ipad.server.access.problem.message";
  public static final String DESCRIPTION_UNKNOWN                       = "ipad.undefined";
  /**
   * The town and country keys use the ami. prefix, while the first- and last-name keys above use
   * label keys. The spellings differ and are not interchangeable.
   */
  public static final String AMI_ADDRESS_COUNTRY                       = "ami.addressCountry";

  // Login
  public static final String EMAIL_LABEL                               = "ipad.email.label";
  public static final String CONNECTION_LOGIN                          = "ipad.connection.bt";
  public static final String CONNECTION_REGISTER                       = "ipad.creation.bt";
  /**
   * The value is the bare word password, with no prefix, unlike its neighbours in the Login block.
   */
  public static final String CONNECTION_PASSWORD                       = "password";
  public static final String CONNECTION_FORGOT_PASSWORD                = "ipad.not.you";
  public static final String LOGIN_TEXT                                = "ipad.linkedin.login.title";
  /**
   * A single fixed key; any minimum length it refers to is not defined in this class.
   */
  public static final String PASSWORD_TOO_SHORT                        = "ipad.server.password.too.short";
  /**
   * Four keys for the update prompt: a heading, a body and two button labels. They share the
   * newUpdateAvailable stem, and the two buttons are separate from OK and LATER.
   */
  public static final String NEW_UPDATE_AVAILABLE                      = "newUpdateAvailable";
  public static final String NEW_UPDATE_AVAILABLE_CONTENT              = "newUpdateAvailableContent";
  public static final String NEW_UPDATE_AVAILABLE_OK_BUTTON            = "newUpdateAvailableOkButton";
  public static final String NEW_UPDATE_AVAILABLE_LATER_BUTTON         = "newUpdateAvailableLaterButton";

  // Preferences
  public static final String PREFERENCES_RADS_TITLE                    = "section.administration";

  // Change Password
  public static final String CONNECTION_LOGIN_PASSWORD                 = "ipad.server.password.empty";

  // IEHR SHR
  public static final String SERVER_UNKNOWN_ERROR                      = "ipad.crash.report.title";
  /**
   * Declared under the same heading as the error keys but keyed on a demo server name.
   */
  public static final String SERVER_DEMO_NAME                          = "ipad.server.demo.name";
  public static final String SERVER_UNREACHABLE                        = "ipad.server.access.problem.title";
  /**
   * The three login errors share one server.login stem and end in error, exist and wrong.format,
   * so each needs its own entry.
   */
  public static final String SERVER_LOGIN_ERROR                        = "ipad.server.login.error";
  public static final String SERVER_LOGIN_EXIST                        = "ipad.server.login.exist";
  public static final String SERVER_LOGIN_WRONG_FORMAT                 = "ipad.server.login.wrong.format";
  public static final String ERROR_BAD_PASSWORD                        = "ipad.bad.password";
  public static final String REGISTER_SUCCESS                          = "ipad.server.account.successfully.created";
  public static final String DATA_SHARED_SUBSECTION_TITLE              = "dataSharedSubsectionTitle";
  public static final String DATA_SHARED_WITH_ME_SUBSECTION_TITLE      = "dataSharedWithMe";
  /**
   * Three related subsection keys: shared by me, shared with me, and deleted data that was shared
   * with me. The deleted variant prefixes the shared-with-me stem with deleted.
   */
  public static final String DATA_SHARED_WITH_ME_DELETED_SUBSECTION_TITLE = "deletedDataSharedWithMe";
  public static final String SHOW_MORE                                 = "showMore";
  public static final String COT_SHARED_BY                             = "sharedBy";
  public static final String COT_SHARED_WITH                           = "sharedWith";
  public static final String COT_RULE_DETAILS                          = "ipad.detail";

  // patients
  public static final String PATIENTS_TITLE                            = "ipad.patient.choice.title";
  /**
   * The list-menu actions here use the menu. prefix, while the title above does not.
   */
  public static final String PATIENTS_LIST_ADD_NEW                     = "menu.add.ehr";
  public static final String PATIENTS_LIST_GENERATE_TEST_EHRS          = "menu.ehr.generate.set";
  public static final String PATIENTS_LIST_DELETE_DEMO_EHRS            = "menu.ehr.suppress.demo.ehr";
  public static final String PATIENTS_LIST_GENERATE_DEMO_EHRS          = "menu.ehr.generate.demo.ehr";
  /**
   * The two name-based sort keys use ami. values, which are distinct from the DESCRIPTION_LASTNAME
   * and DESCRIPTION_FIRSTNAME label keys. A change to one does not affect the other.
   */
  public static final String PATIENTS_LIST_SORT_BY                     = "menu.ehr.sort.by";
  public static final String PATIENTS_LIST_SORT_BY_LAST_MODIFICATION   = "menu.sort.lastModif";
  public static final String PATIENTS_LIST_SORT_BY_LASTNAME            = "ami.lastName";
  public static final String PATIENTS_LIST_SORT_BY_FIRSTNAME           = "ami.firstName";
  public static final String PATIENTS_LIST_LAST_MODIFICATION           = "ipad.lastModification.label";
  public static final String PATIENTS_LIST_ARCHIVE_EHR_SHARING_TITLE   = "ipad.patient.delete.warning.title";
  public static final String PATIENTS_LIST_ARCHIVE_EHR_SHARING         = "ipad.patient.delete.warning.expl";
  /**
   * A camel-case key among dotted ones. Whatever decides that the record is the user's own happens
   * outside this class.
   */
  public static final String PATIENTS_LIST_ARCHIVE_OR_DELETE_SELF_ERROR = "patientArchiveOrDeleteOwnImpossibleExpl";
  public static final String PATIENTS_OVERVIEW_TITLE                                        = "ipad.section.overview";
  /**
   * Archive and unarchive, and display and hide, come as pairs with different stems, so swapping
   * the pair's members would show the opposite label.
   */
  public static final String PATIENTS_LIST_ARCHIVE_EHRS                                     = "menu.archive";
  public static final String PATIENTS_LIST_UNARCHIVE_EHRS                                   = "ipad.list.unarchive";
  public static final String PATIENTS_LIST_DISPLAY_ARCHIVES                                 = "menu.archive.show";
  public static final String PATIENTS_LIST_HIDE_ARCHIVES                                    = "menu.archive.hide";

  /**
   * A show and hide pair for the same list option, with the verb at the start of each value.
   */
  public static final String PATIENTS_LIST_DISPLAY_PHANTOMS            = "showPhantomsMenu";
  public static final String PATIENTS_LIST_HIDE_PHANTOMS               = "hidePhantomsMenu";
  /**
   * Singular and plural keys are separate, so the caller has to choose between moreValue and
   * moreValues by count.
   */
  public static final String PATIENTS_TIMELINE_MORE_VALUES             = "moreValues";
  public static final String PATIENTS_TIMELINE_MORE_VALUE              = "moreValue";
  public static final String PATIENTS_EDIT_MENU_ADD_DOCUMENT           = "addDocument";
  public static final String PATIENTS_EDIT_MENU_ADD_PICTURE            = "addPicture";
  public static final String PATIENTS_EDIT_MENU_TAKE_PICTURE           = "takePictureWithCamera";
  public static final String PATIENTS_EDIT_MENU_SELECT_FROM_LIBRARY    = "selectFromLibrary";
  public static final String PATIENTS_EDIT_MENU_IMPORT_CONTACT         = "importFromContactBook";
  /**
   * Show and hide pair for invalidated values. Both sit under the menu.ehr.invalidated stem and
   * differ only in their last word.
   */
  public static final String PATIENTS_EDIT_MENU_SHOW_INVALIDATED_VALUES= "menu.ehr.invalidated.show";
  public static final String PATIENTS_EDIT_MENU_HIDE_INVALIDATED_VALUES= "menu.ehr.invalidated.hide";
  public static final String PATIENTS_EDIT_MENU_CREATE_MANUALLY        = "createManually";
  public static final String PATIENTS_SECTIONS_DIALOG_TITLE            = "ipad.sections.title";
  /**
   * Hide and show all sections pair, sharing a menu stem and ending in hide.section or
   * show.section.
   */
  public static final String PATIENTS_OVERVIEW_HIDE_ALL_SECTIONS       = "ipad.menu.hide.section";
  public static final String PATIENTS_OVERVIEW_SHOW_ALL_SECTIONS       = "ipad.menu.show.section";
  public static final String PATIENTS_OVERVIEW_GENERATE_REPORT         = "patient.overview.generate.report";
  /**
   * Declared at the end of the patients block although it does not use any patient-related stem.
   */
  public static final String DEVICE_NEEDS_UPDATE                       = "deviceNeedsUpdate";

  // Medical Data
  public static final String ACTIVE                                    = "active";
  public static final String INACTIVE                                  = "inactive";
  /**
   * Open, print and share each have a title and a message key following the same pattern of
   * action, NotSupported, then Title or Message.
   */
  public static final String OPEN_NOT_SUPPORTED_TITLE                  = "openNotSupportedTitle";
  public static final String OPEN_NOT_SUPPORTED_MESSAGE                = "openNotSupportedMessage";
  public static final String PRINT_NOT_SUPPORTED_TITLE                 = "printNotSupportedTitle";
  public static final String PRINT_NOT_SUPPORTED_MESSAGE               = "printNotSupportedMessage";
  public static final String SHARE_NOT_SUPPORTED_TITLE                 = "shareNotSupportedTitle";
  public static final String SHARE_NOT_SUPPORTED_MESSAGE               = "shareNotSupportedMessage";
  /**
   * A general fallback text when no app can handle an action, separate from the three
   * action-specific pairs above.
   */
  public static final String NO_APP_CAN_PERFORM_ACTION                 = "noApplicationCanPerformAction";

  // Communities of trust
  public static final String COT_MY_COT_TAB                            = "circleOfTrust";
  public static final String COT_ANDAMAN7_COMMUNITY_TAB                = "andaman7Community";
  /**
   * The detail keys reuse generic stems: subsection.contact, the bare word address and an
   * information section key. Renaming any of them affects every place that uses the same value.
   */
  public static final String COT_DETAILS_TITLE                         = "ipad.community.details.title";
  public static final String COT_DETAILS_CONTACT_SUBSECTION            = "subsection.contact";
  public static final String COT_DETAILS_ADDRESS_SUBSECTION            = "address";
  public static final String COT_DETAILS_OTHER_INFORMATION_SUBSECTION  = "section.infoComplementaire";
  public static final String COT_BLOCKED_MESSAGE                       = "blockDetails";
  /**
   * The only key in this block with a deep menu path; it names the start of incoming
   * synchronisation.
   */
  public static final String COT_INVITE_ALLOW_INCOMING_DATA            = "ipad.menu.ehr.start.incoming.synchro";
  public static final String COT_BLOCK                                 = "button.block";
  public static final String COT_UNBLOCK                               = "button.unblock";
  /**
   * Select all and deselect all are button. keys, matching the style of COT_BLOCK and COT_UNBLOCK
   * above.
   */
  public static final String COT_SECTION_SELECT_ALL                    = "button.selectAll";
  public static final String COT_SECTION_DESELECT_ALL                  = "button.deselectAll";
  public static final String COT_SECTION_SHARE                         = "share";
  public static final String COT_SECTION_CONTACT                       = "section.contact";
  /**
   * The three at-least-one checks use two spellings: the section key is camel case, while the
   * contact and EHR keys use underscores and keep the upper-case EHR. Each must be matched
   * character for character.
   */
  public static final String COT_SECTION_SECTION_NEEDED                = "atLeastOneSectionNeeded";
  public static final String COT_SECTION_CONTACT_NEEDED                = "at_least_one_contact_needed";
  public static final String COT_SECTION_EHR_NEEDED                    = "at_least_one_EHR_needed";
  public static final String COT_SHARE_MESSAGE                         = "ipad.community.result.message";
  public static final String COT_NO_CONTACT                            = "circleOfTrustNoContact";
  /**
   * The constant's spelling differs from its value, which is addContact. Only the value is used in
   * lookups.
   */
  public static final String COT_ADD_CONCTACT                          = "addContact";
  public static final String COT_WAITING_INVITATIONS                   = "waitingInvitations";
  public static final String COT_EHR_CHOICE_TITLE                      = "ipad.wizard.ehrChoice.title";
  /**
   * Deleting and blocking a contact use separate warning keys from COT_BLOCK, which labels the
   * button.
   */
  public static final String COT_DELETE_MESSAGE                        = "contactDeletionWarning";
  public static final String COT_BLOCK_CONFIRM                         = "blockContact";

  // Services
  public static final String DOCUMENT                                  = "amiref.document";
  /**
   * The DOCUMENT key declared just above shares its value with INOUT_DOCUMENT. The menu entries
   * that follow are single lower-case words.
   */
  public static final String MENU_NEWS                                 = "news";
  public static final String MENU_MORE                                 = "more";
  public static final String MENU_NOTIFICATIONS                        = "notifications";
  /**
   * Same value as WHAT_NEW, declared later under the notification heading.
   */
  public static final String MENU_WHAT_NEW                             = "titleWhatsNew";
  /**
   * Two distinct keys: one with an extra prefix and one plain.
   */
  public static final String EXTRA_IF_NECESSARY                        = "extraIfNecessary";
  public static final String IF_NECESSARY                              = "ifNecessary";
  public static final String MENU_SETTINGS                             = "settings";
  /**
   * LAST_ENCODED_VALUE and OBSOLETE use a label prefix, while EMPTY and NOT_SET are bare words,
   * and SUBSECTION_OBSOLETE in the generic block is a different key again.
   */
  public static final String LAST_ENCODED_VALUE                        = "labelLastEncodedValue";
  public static final String OBSOLETE                                  = "labelObsolete";
  public static final String EMPTY                                     = "empty";
  public static final String NOT_SET                                   = "notSet";
  /**
   * Show and hide pair for the extra options, differing only in their final word.
   */
  public static final String MORE_OPTION_SHOW                          = "moreOptionShow";
  public static final String MORE_OPTION_HIDE                          = "moreOptionHide";
  /**
   * The value points to a default stars entry even though the constant is named after favourites;
   * only the value is looked up.
   */
  public static final String FAVORITE                                  = "default.stars";
  public static final String CANNOT_DISABLE_CA7_DEVICE                 = "cannotDisableCa7Device";
  public static final String DELETED_USER                              = "deletedUser";

  // date and durations
  public static final String DAILY                                     = "daily";
  /**
   * Frequency words (daily to yearly) and the interval nouns below (day to year) are separate key
   * sets, so a period and its adjective are looked up independently.
   */
  public static final String WEEKLY                                    = "weekly";
  public static final String MONTHLY                                   = "monthly";
  public static final String YEARLY                                    = "yearly";
  public static final String DEFINE_DEFAULT_UNIT                       = "defineDefaultUnit";
  /**
   * The interval keys are bare nouns and are distinct from TODAY and LAST_WEEK further down, whose
   * values end in day and week after a prefix.
   */
  public static final String INTERVAL_DAY                              = "day";
  public static final String INTERVAL_WEEK                             = "week";
  public static final String INTERVAL_MONTH                            = "month";
  public static final String INTERVAL_YEAR                             = "year";

  // personal
  public static final String DISPLAY                                   = "display";
  /**
   * The discover value is a prefix of the explanation value on the next line, so a startsWith
   * check on the shorter key would also match the longer one.
   */
  public static final String HELP_FAQ_DISCOVER                         = "ipad.faq.discover";
  public static final String HELP_FAQ_DISCOVER_EXPL                    = "ipad.faq.discover.expl";
  /**
   * The same prefix relation holds here: the feedback key is the start of its explanation key.
   */
  public static final String HELP_SEND_EMAIL_FEEDBACK                  = "ipad.send.email.feedback";
  public static final String HELP_SEND_EMAIL_FEEDBACK_EXPL             = "ipad.send.email.feedback.expl";
  /**
   * The tutorial and user-guide entries each pair a title key with a description key, but the
   * tutorial's description key puts description first.
   */
  public static final String HELP_TUTORIEL                             = "tutorialsTitle";
  public static final String HELP_TUTORIEL_DESC                        = "descriptionTutorial";
  public static final String HELP_USER_GUIDE                           = "titleUserGuide";
  public static final String HELP_USER_GUIDE_DESC                      = "contentUserGuide";

  // About tami
  public static final String TAMI_DICT_VERSION                         = "TAMI_DICT_VERSION";
  /**
   * Written in the upper-case style, equal to the constant name, like TAMI_DICT_VERSION just
   * above.
   */
  public static final String GUI_DICT_VERSION                          = "GUI_DICT_VERSION";

  // FILE
  public static final String FILE_NOT_FOUND                            = "file.not.found";

  // Recommendations LOINC
  public static final String LOINC_RECOMMANDATION                      = "normalValuesInfo";

  // Search
  public static final String NO_MATCH_FOUND                            = "ipad.ami.noResult";

  // INOUT
  public static final String INOUT_PROGRESS_HEALTH                     = "sync.healthKit";
  /**
   * The progress keys share the sync. prefix, except INOUT_PROGRESS_CONTEXT_UPDATING_CONTACTS,
   * whose value is the bare updatingContacts.
   */
  public static final String INOUT_PROGRESS_CONTACT_SERVER             = "sync.contacting.server";
  public static final String INOUT_PROGRESS_CONTEXT_CONCEPTUALDATA     = "sync.context.conceptualData";
  public static final String INOUT_PROGRESS_CONTEXT_UPDATING_CONTACTS  = "updatingContacts";
  public static final String INOUT_PROGRESS_CONTEXT_REGISTRAR          = "sync.context.registrar";
  public static final String INOUT_PROGRESS_CONTEXT_GUI                = "sync.context.gui";
  public static final String INOUT_PROGRESS_CONTEXT_TRANSLATIONS       = "sync.context.translations";
  public static final String INOUT_PROGRESS_CONTEXT_TAMI               = "sync.context.tami";
  public static final String INOUT_PROGRESS_CONTEXT_RULES              = "sync.context.rules";
  public static final String INOUT_PROGRESS_CONTEXT_COT                = "sync.context.circleOfTrust";
  public static final String INOUT_PROGRESS_DOWNLOAD_EHR               = "sync.ehr.download";
  public static final String INOUT_PROGRESS_UPLOAD_EHR                 = "sync.ehr.upload.about";
  public static final String INOUT_PROGRESS_UPLOAD_DEVICE              = "sync.ehr.device.upload";
  public static final String INOUT_PROGRESS_UPLOAD_REGISTRAR           = "sync.ehr.registrar.upload";
  /**
   * Ends in done.on, unlike INOUT_SYNCHRO_ENDED further down, which uses sync.finished. Completion
   * has two separate keys.
   */
  public static final String INOUT_PROGRESS_DONE                       = "sync.done.on";
  public static final String INOUT_INVITATION_RECEIVED                 = "newInvitation";
  public static final String INOUT_SYNCHRO_STARTED                     = "sync.started";
  /**
   * The outgoing labels use ehr.upload, and the incoming ones use ehr.update or ehr.incoming. The
   * receiver and sender variants are keys of their own, not suffixes added at run time.
   */
  public static final String INOUT_SYNCHRO_OUT                         = "ipad.ehr.upload.label";
  public static final String INOUT_SYNCHRO_OUT_YOUR                    = "ipad.your";
  public static final String INOUT_SYNCHRO_IN_UPDATE                   = "ipad.ehr.update.label";
  public static final String INOUT_SYNCHRO_OUT_RECEIVER                = "ipad.ehr.upload.receiver";
  /**
   * A separate key for the case with no receiver, distinct from the receiver key above.
   */
  public static final String INOUT_SYNCHRO_OUT_EMPTY_RECEIVER          = "ipad.medical.data.sent";
  public static final String INOUT_SYNCHRO_IN_INSERT                   = "ipad.ehr.incoming.label";
  public static final String INOUT_SYNCHRO_IN_INSERT_SENDER            = "ipad.ehr.incoming.sender";
  /**
   * The GUI and TAMI parsing labels differ only in the word between xml and parsing.
   */
  public static final String INOUT_XML_GUI_UPDATE                      = "ipad.xml.gui.parsing.label";
  public static final String INOUT_XML_TAMI_UPDATE                     = "ipad.xml.tami.parsing.label";
  public static final String INOUT_SYNCHRO_ENDED                       = "sync.finished";
  /**
   * Same value as ERROR_NETWORK_MANDATORY in the online block.
   */
  public static final String INOUT_SYNCHRO_ERROR_MESSAGE               = "ipad.error.network.obligatory";

  // Help
  public static final String HELP                                      = "ipad.feedback.menu";
  /**
   * A debug-info menu key, placed under Help next to the prompt that asks the user to describe the
   * issue.
   */
  public static final String DEBUG_INFO_EMAIL                          = "ipad.menu.send.ehr.debug.info";
  public static final String EHR_DEBUG_DIALOG_MESSAGE                  = "pleaseExplainYourIssue";
  /**
   * A generic enable button declared under Help; it sits in the button. family with YES, NO and
   * the others.
   */
  public static final String ENABLE                                    = "button.enable";

  // Google Fit
  public static final String GOOGLE_FIT_DIALOG_TITLE                   = "healthKit.compatible.dialog.title";
  /**
   * The dialog keys here come in two styles: the title is dotted, while the messages are camel
   * case. There are two separate message keys for one dialog, plus a disconnect message.
   */
  public static final String GOOGLE_FIT_DIALOG_MESSAGE                 = "keepTrackOfYourHealthEasily";
  public static final String GOOGLE_FIT_DIALOG_MESSAGE_2               = "googleFitMessage";
  public static final String GOOGLE_FIT_DISCONNECT_DIALOG_MESSAGE      = "googleFitDisconnectDialogMessage";

  // Trend
  public static final String MINIMUM_ABBREVIATION                      = "minimumAbbreviation";
  /**
   * Minimum, average and maximum abbreviations come as three parallel keys with the same
   * Abbreviation suffix.
   */
  public static final String AVERAGE_ABBREVIATION                      = "averageAbbreviation";
  public static final String MAXIMUM_ABBREVIATION                      = "maximumAbbreviation";

  // AMI
  public static final String AMI_COMMENTARY                            = "default.note";
  /**
   * Most AMI field keys use the ami. prefix, but the commentary key points to a default note entry
   * instead.
   */
  public static final String AMI_SEX                                   = "ami.sex";
  public static final String AMI_BIRTH_DATE                            = "ami.birthDate";
  public static final String AMI_DOCTOR_FUNCTION                       = "ami.doctorFunction";
  /**
   * Personal and professional email keys are separate, and so are the phone keys, so each variant
   * needs its own entry.
   */
  public static final String AMI_PERSONAL_EMAIL                        = "ami.mailPersonal";
  public static final String AMI_PROFESSIONAL_EMAIL                    = "ami.mailProfessional";
  public static final String AMI_PERSONAL_PHONE                        = "ami.phonePersonal";
  public static final String AMI_PROFESSIONAL_PHONE                    = "ami.phoneProfessional";
  public static final String ME                                        = "ipad.ami.creator.me";

  // PREFERENCES TITLES
  public static final String PREFERENCES_APP_LANGUAGE                  = "ipad.language.label";
  /**
   * Same value as PREFERENCES_APP_LANGUAGE on the line above. The two constants always resolve to
   * one text.
   */
  public static final String PREFERENCES_LANGUAGES_TITLE               = "ipad.language.label";
  /**
   * Two keys concern mobile-network sync: this label, and the disabled-synchro error at the end of
   * the block.
   */
  public static final String PREFERENCES_SYNC_IN_3G                    = "ipad.settings.using.3G.label";
  public static final String PREFERENCES_SYNC_SETTINGS                 = "syncSettings";
  public static final String PREFERENCES_ELEMENTS_TO_DISPLAY           = "ipad.settings.overview.element.number";
  /**
   * The delay label and its unit are separate keys, and the unit key names minutes. The number
   * shown between them comes from elsewhere.
   */
  public static final String PREFERENCES_DELAY_SYNC                    = "ipad.synchronisation.request.time";
  public static final String PREFERENCES_DELAY_SYNC_UNIT               = "ipad.minutes";
  public static final String PREFERENCES_PASSWORD_AT_LAUNCH            = "ipad.password.loading.question";
  public static final String PREFERENCES_UNITS_SYSTEM                  = "ipad.system.of.measurement";
  public static final String PREFERENCES_IN_OUT                        = "synchroLog";
  public static final String PREFERENCES_OTHER                         = "ipad.other";
  /**
   * Resetting settings is a menu key, distinct from the reset-synchro keys further down.
   */
  public static final String PREFERENCES_MENU_DEFAULT_SETTINGS         = "menu.reset.settings";
  public static final String PREFERENCES_ENABLE_SYNC_IN_3G             = "ipad.error.3g.network.synchro.disabled";
  // Administrative informations
  public static final String PREFERENCES_RADS_ACCOUNT_TITLE                        = "ipad.personal.informations.account";
  /**
   * The account identifier and registration date keys share the account.registration stem.
   */
  public static final String PREFERENCES_RADS_ACCOUNT_IDENTIFIER        = "ipad.account.registration.email";
  public static final String PREFERENCES_RADS_ACCOUNT_REGISTRATION_DATE = "ipad.account.registration.creationDate";
  public static final String PREFERENCES_RADS_DIRECTORY_TITLE = "ipad.personal.informations.confidentiality";
  /**
   * The profile-privacy value is a prefix of its description value, which adds .informations, so a
   * prefix match on the shorter key also catches the longer one.
   */
  public static final String PREFERENCES_RADS_DIRECTORY_PROFILE_PRIVACY = "ipad.private.profile";
  public static final String PREFERENCES_RADS_DIRECTORY_PROFILE_PRIVACY_DESCRIPTION = "ipad.private.profile.informations";
  /**
   * The same prefix relation holds between the localisation key and its description.
   */
  public static final String PREFERENCES_RADS_DIRECTORY_LOCALIZATION = "ipad.authorize.localization";
  public static final String PREFERENCES_RADS_DIRECTORY_LOCALIZATION_DESCRIPTION = "ipad.authorize.localization.informations";
  /**
   * The visibility key is a prefix of its description key, which ends in .information without an
   * s, unlike the two pairs above.
   */
  public static final String PREFERENCES_RADS_DIRECTORY_RADS_VISIBILITY = "ipad.administrative.data.sharing";
  public static final String PREFERENCES_RADS_DIRECTORY_RADS_VISIBILITY_DESCRIPTION = "ipad.administrative.data.sharing.information";
  /**
   * A description key for the administrative block; the block title is
   * PREFERENCES_RADS_ACCOUNT_TITLE.
   */
  public static final String PREFERENCES_ADMINISTRATIVE_INFO           = "ipad.personal.informations.management.description";
  // Documents handling
  public static final String PREFERENCES_DOCUMENT_DOWNLOAD             = "accept.file.download";
  /**
   * Download and upload each pair an accept key with a max-size text key. Any size limit itself is
   * not defined here.
   */
  public static final String PREFERENCES_DOCUMENT_DOWNLOAD_MAX_TEXT    = "ipad.max.download.size";
  public static final String PREFERENCES_DOCUMENT_UPLOAD               = "accept.file.upload";
  public static final String PREFERENCES_DOCUMENT_UPLOAD_MAX_TEXT      = "ipad.max.upload.size";
  //Devices Management
  public static final String PREFERENCES_DEVICES_MANAGEMENT            = "ipad.devices.list.title";
  /**
   * PREFERENCES_DEVICES_THIS_DEVICE and PREFERENCES_DEVICES_ME are separate keys for the current
   * device and the current user.
   */
  public static final String PREFERENCES_DEVICES_THIS_DEVICE           = "ipad.this.device";
  public static final String PREFERENCES_DEVICES_ME                    = "ipad.me";
  public static final String PREFERENCES_DEVICES_DEVICE_CREATION_DATE  = "ipad.device.register.date";
  public static final String PREFERENCES_DEVICES_REMOVE                = "ipad.menu.devices.remove.from.sync";
  // About
  public static final String PREFERENCES_ABOUT_PRODUCT                 = "ipad.about.product";
  /**
   * The product key declared just before this line shares its value with the constant declared
   * just before AND near the end of the class.
   */
  public static final String PREFERENCES_ABOUT_COMPANY                 = "ipad.about.company";
  public static final String PREFERENCES_ABOUT_COPYRIGHT               = "ipad.about.copyright";
  public static final String PREFERENCES_ABOUT_WEBSITE                 = "ipad.about.website";
  public static final String PREFERENCES_ABOUT_EMAIL                   = "ipad.about.email";

  // Confirmation or Sharing copy
  public static final String SHARE_CONFIRMATION_MESSAGE                = "shareConfirmationMessage";
  /**
   * Confirmation title and message are separate keys with a shared stem.
   */
  public static final String SHARE_CONFIRMATION_TITLE                  = "shareConfirmationTitle";

  // Patient creation
  public static final String MANDATORY_FIELD                           = "ipad.field.mandatory.title";
  /**
   * Two keys for a mandatory field: a dotted title and a camel-case inline text.
   */
  public static final String MANDATORY_FIELD_TEXT                      = "mandatoryField";
  public static final String NAME                                      = "ipad.name.field";
  /**
   * The reset-rule trio shares a stem, but the message constant's value ends in Description rather
   * than Message.
   */
  public static final String RESET_RULE_MESSAGE                        = "resetRuleDescription";
  public static final String RESET_RULE_ACTION                         = "resetRuleAction";
  public static final String RESET_RULE_TITLE                          = "resetRuleTitle";
  public static final String RESET_CODABLE_CONCEPT                     = "resetCodableConcept";
  public static final String DUPLICATE_NAMESPACE_FOUND                 = "duplicateNamespaceFound";
  public static final String DOCTOR_OR_PATIENT_TITLE                   = "ipad.doctorOrPatient.title";
  /**
   * The value starts with a hash, so it names no entry of its own. Appended to a key, it forms a
   * longer key; this class does no joining itself.
   */
  public static final String PATIENT_TRANSLATION_KEY_SUFFIX            = "#patient";
  public static final String DOCTORS_TITLE                             = "ipad.doctor.choice.title";
  public static final String PATIENT_CHOICE_INFO                       = "ipad.patient.choice.information";
  public static final String DOCTOR_CHOICE_INFO                        = "ipad.doctor.choice.information";
  public static final String SUCCESSFUL_ENROLMENT                      = "successfulEnrolment";
  /**
   * A section-generation error and a download-in-progress message are separate keys, with
   * different naming styles.
   */
  public static final String ERROR_GENERATING_SECTION                  = "ipad.gui.generation.error.message";
  public static final String DOWNLOAD_SECTION_IN_PROGRESS              = "msgDownloadSection";
  public static final String MEDICAL_DATA_TYPE_SELECTION               = "ipad.tamiType.selection.label";
  /**
   * Four validation keys: incorrect value, missing data, missing qualifier and incompatible data.
   * Each is its own entry.
   */
  public static final String INCORRECT_VALUE                           = "incorrectValue";
  public static final String MISSING_MANDATORY_DATA                    = "missingMandatoryData";
  public static final String MISSING_MANDATORY_QUALIFIER               = "missingMandatoryQualifier";
  public static final String INCOMPATIBLE_DATA                         = "incompatibleData";
  public static final String RESET_DICTS                               = "resetDictParsing";
  /**
   * The generic autofill title is shared by the previous-record and PHR variants. Each variant has
   * its own button, popup title and popup text.
   */
  public static final String IMPORT_FROM_GENERIC_TITLE                 = "autofillSurveyText";
  public static final String IMPORT_FROM_PREVIOUS_BUTTON               = "importFromPreviousButton";
  public static final String IMPORT_FROM_PREVIOUS_POPUP_TITLE          = "importFromPreviousPopupTitle";
  public static final String IMPORT_FROM_PREVIOUS_POPUP_TEXT           = "importFromPreviousPopupText";
  public static final String IMPORT_FROM_PHR_BUTTON                    = "importFromPHRButton";
  public static final String IMPORT_FROM_PHR_POPUP_TITLE               = "importFromPHRPopupTitle";
  public static final String IMPORT_FROM_PHR_POPUP_TEXT                = "importFromPHRPopupText";
  public static final String EMPTY_FIELD                               = "ipad.empty.field";
  public static final String NO_VALUE_SELECTED                         = "noValueSelected";
  /**
   * The AMIBASE_FRAGMENT keys mix three stems: a menu key, two amiDialog keys and two camel-case
   * ones.
   */
  public static final String AMIBASE_FRAGMENT_ABOUT                    = "menu.about.information";
  public static final String AMIBASE_FRAGMENT_ADDITIONAL_INFORMATION   = "ipad.amiDialog.moreInfo";
  public static final String AMIBASE_FRAGMENT_CREATOR_INFORMATION      = "ipad.amiDialog.creatorInfo";
  public static final String AMIBASE_FRAGMENT_MODIFY_DOCUMENT          = "buttonDocumentModify";
  public static final String AMIBASE_FRAGMENT_HELP_TRANSLATE_THIS_TEXT = "helpTranslateThisText";
  // Patient list
  public static final String SHARING                                   = "sharing";
  /**
   * The sharing-rule keys share the sharingrule stem in lower case, while the select-all-fields
   * key uses rule.field.
   */
  public static final String SHARING_RULES_EDIT_DESTINATION            = "ipad.sharingrule.destination";
  public static final String SHARING_RULES_EDIT_EHR                    = "ipad.sharingrule.ehr";
  public static final String SHARING_RULES_EDIT_SELECT_FIELDS_ALL      = "ipad.rule.field.all";
  // Graph
  public static final String NO_ELEMENTS                               = "noElements";
  /**
   * NO_ELEMENTS and NO_ELEMENTS_TO_SHOW differ in value (noElements and noContentToShow), so they
   * are not interchangeable.
   */
  public static final String NO_ELEMENTS_TO_SHOW                       = "noContentToShow";
  // Inout documents
  public static final String INOUT_DOCUMENT                            = "amiref.document";
  /**
   * Shares its value with INOUT_DOCUMENTS_ADD_TO_RECORD below. INOUT_DOCUMENT just above shares
   * its value with DOCUMENT in the Services block.
   */
  public static final String INOUT_DOCUMENTS_TITLE                     = "menu.document.link";
  public static final String INOUT_DOCUMENTS_DESCRIPTION               = "description";
  public static final String INOUT_DOCUMENTS_TAMI                      = "ipad.tami.label";
  public static final String INOUT_DOCUMENTS_SHR                       = "ipad.ehr.label";
  public static final String INOUT_DOCUMENTS_ADD_NOTE                  = "ipad.add.note.label";
  public static final String INOUT_DOCUMENTS_ADD_TO_RECORD             = "menu.document.link";
  /**
   * Same value as INOUT_DOCUMENT_IMPORTED in the plugins block.
   */
  public static final String NOTIF_NEW_DOCUMENT_TITLE                  = "ipad.external.file.incoming.label";
  public static final String SHR_TITLE                                 = "ipad.ehr.list.title";
  /**
   * The to and from.shr keys are short fragments rather than full sentences.
   */
  public static final String INOUT_SYNCHRO_TO                          = "to";
  public static final String INOUT_SYNCHRO_FROM_SHR                    = "from.shr";
  /**
   * A running-sync message and a please-wait message are separate keys, and so are the two launch
   * errors after them.
   */
  public static final String SYNC_CURRENTLY_RUNNING                    = "msgSynchroCurrentlyRunning";
  public static final String SYNCHRO_PLEASE_WAIT                       = "waitSynchroEndMessage";
  public static final String ERROR_LAUNCH_MANUAL_SYNCHRO               = "ipad.sync.failure.title";
  public static final String ERROR_SYNCHRO_LAUNCH_NEEDED               = "msgSurveyNeedSyncro";

  /**
   * A login success message and a login-or-register help text, declared without a section heading.
   */
  public static final String LOGIN_SUCCESSFUL                          = "loginSuccessful";
  public static final String LOGIN_HELP_TEXT                           = "messageLoginOrRegister";

  // Archive
  public static final String UNDERSTAND                                = "button.understand";

  // Alarm Notification
  public static final String ALARM_DEFAULT_TITLE                       = "alarm.default.title";
  /**
   * The alarm keys share the alarm. prefix; the medication entry has a title but no separate
   * message key.
   */
  public static final String ALARM_DEFAULT_MESSAGE                     = "alarm.default.message";
  public static final String ALARM_MEDICATION_TITLE                    = "alarm.medication.title";

  // Alarm header
  public static final String MSG_EVENT_FINISH                          = "msgEventFinished";
  /**
   * A message and a label for the same finished event, with and without the msg prefix.
   */
  public static final String EVENT_FINISH                              = "eventFinished";

  // Reminders
  public static final String EVALUATE_AGAIN                            = "evaluateAgain";
  /**
   * Snooze is a bare word, separate from the evaluate-again key above it.
   */
  public static final String REMINDER_SNOOZE                           = "snooze";

  /**
   * The reminder title uses a qualifier key, while when, count and period use the timing. prefix.
   */
  public static final String REMINDER_TITLE                            = "qualifier.catchup";
  public static final String REMINDER_WHEN                             = "timing.when";
  public static final String REMINDER_COUNT                            = "timing.count";
  public static final String REMINDER_PERIOD                           = "timing.period";

  // Newsletter
  public static final String YOUR_EMAIL                                = "yourEmailAddress";
  /**
   * Email address, subscribe and send button keys for the newsletter form.
   */
  public static final String SUBSCRIBE_NEWSLETTER                      = "subscribeNewsletter";
  public static final String SEND_MAIL_LABEL                           = "sendMailButton";
  // NOTIFICATION
  public static final String NOTIF_ERROR_NOT_ENOUGH_SPACE_TITLE        = "notEnoughFreeSpace";
  /**
   * The notification keys mostly come in title and content pairs. The drug reminder uses Body
   * instead of Content, and the sharing notification has only a title.
   */
  public static final String NOTIF_ERROR_NOT_ENOUGH_SPACE_CONTENT      = "notEnoughFreeSpaceExplanation";
  public static final String NOTIF_NEW_SHARING_NOTIF_TITLE             = "newSharingNotifTitle";
  public static final String NOTIF_NEW_INVITATION_TITLE                = "newInvitationNotifTitle";
  public static final String NOTIF_NEW_INVITATION_CONTENT              = "newInvitationNotifContent";
  public static final String NOTIF_NEW_DEVICE_TITLE                    = "newDeviceNotifTitle";
  public static final String NOTIF_NEW_DEVICE_CONTENT                  = "newDeviceNotifContent";
  /**
   * A single key with no title or content partner.
   */
  public static final String NOTIF_SHARE_BACK                          = "isSharingFollowingEhrWithYou";
  public static final String NOTIF_DRUG_TO_TAKE_TITLE                  = "takeDrugNotifTitle";
  public static final String NOTIF_DRUG_TO_TAKE_BODY                   = "takeDrugNotifBody";
  public static final String NOTIF_WARNING_BACKUP_TITLE                = "backupNotifTitle";
  public static final String NOTIF_WARNING_BACKUP_CONTENT              = "backupNotifContent";


  //Showcase
  // Overview mode
  public static final String SHOWCASE_OVERVIEW_DESCRIPTION             = "showcaseOverviewModeDescription";
  /**
   * Three separate showcase descriptions for the overview, timeline and grid modes.
   */
  public static final String SHOWCASE_TIMELINE_DESCRIPTION             = "showcaseTimelineDescription";
  public static final String SHOWCASE_GRID_OVERVIEW_DESCRIPTION        = "showcaseGridOverviewDescription";

  // Toolbar
  public static final String SHOWCASE_REMOVE_SHARING_STEP1             = "showcaseRemoveSharingStep1";
  /**
   * Nine numbered steps whose values end in the step number with no padding.
   */
  public static final String SHOWCASE_REMOVE_SHARING_STEP2             = "showcaseRemoveSharingStep2";
  public static final String SHOWCASE_REMOVE_SHARING_STEP3             = "showcaseRemoveSharingStep3";
  public static final String SHOWCASE_REMOVE_SHARING_STEP4             = "showcaseRemoveSharingStep4";
  public static final String SHOWCASE_REMOVE_SHARING_STEP5             = "showcaseRemoveSharingStep5";
  public static final String SHOWCASE_REMOVE_SHARING_STEP6             = "showcaseRemoveSharingStep6";
  public static final String SHOWCASE_REMOVE_SHARING_STEP7             = "showcaseRemoveSharingStep7";
  public static final String SHOWCASE_REMOVE_SHARING_STEP8             = "showcaseRemoveSharingStep8";
  public static final String SHOWCASE_REMOVE_SHARING_STEP9             = "showcaseRemoveSharingStep9";
  public static final String SHOWCASE_MORE_OPTION_DESCRIPTION          = "showcaseMoreOptionDescription";
  public static final String SHOWCASE_SHARE_DESCRIPTION                = "showcaseShareDescription";
  /**
   * Steps 1 to 21 put the unpadded number at the end, so sorting these values as strings places
   * Step10 to Step19 before Step2. Numeric order has to come from the number, not the key text.
   */
  public static final String SHOWCASE_SHARE_RECORD_STEP1               = "showcaseShareRecordStep1";
  public static final String SHOWCASE_SHARE_RECORD_STEP2               = "showcaseShareRecordStep2";
  public static final String SHOWCASE_SHARE_RECORD_STEP3               = "showcaseShareRecordStep3";
  public static final String SHOWCASE_SHARE_RECORD_STEP4               = "showcaseShareRecordStep4";
  public static final String SHOWCASE_SHARE_RECORD_STEP5               = "showcaseShareRecordStep5";
  public static final String SHOWCASE_SHARE_RECORD_STEP6               = "showcaseShareRecordStep6";
  public static final String SHOWCASE_SHARE_RECORD_STEP7               = "showcaseShareRecordStep7";
  public static final String SHOWCASE_SHARE_RECORD_STEP8               = "showcaseShareRecordStep8";
  public static final String SHOWCASE_SHARE_RECORD_STEP9               = "showcaseShareRecordStep9";
  public static final String SHOWCASE_SHARE_RECORD_STEP10              = "showcaseShareRecordStep10";
  public static final String SHOWCASE_SHARE_RECORD_STEP11              = "showcaseShareRecordStep11";
  public static final String SHOWCASE_SHARE_RECORD_STEP12              = "showcaseShareRecordStep12";
  public static final String SHOWCASE_SHARE_RECORD_STEP13              = "showcaseShareRecordStep13";
  public static final String SHOWCASE_SHARE_RECORD_STEP14              = "showcaseShareRecordStep14";
  public static final String SHOWCASE_SHARE_RECORD_STEP15              = "showcaseShareRecordStep15";
  public static final String SHOWCASE_SHARE_RECORD_STEP16              = "showcaseShareRecordStep16";
  public static final String SHOWCASE_SHARE_RECORD_STEP17              = "showcaseShareRecordStep17";
  public static final String SHOWCASE_SHARE_RECORD_STEP18              = "showcaseShareRecordStep18";
  public static final String SHOWCASE_SHARE_RECORD_STEP19              = "showcaseShareRecordStep19";
  public static final String SHOWCASE_SHARE_RECORD_STEP20              = "showcaseShareRecordStep20";
  public static final String SHOWCASE_SHARE_RECORD_STEP21              = "showcaseShareRecordStep21";
  public static final String SHOWCASE_DOCUMENTS_SEARCH_DESCRIPTION     = "showcaseDocumentsSearchDescription";
  public static final String SHOWCASE_DOCUMENTS_SORT_DESCRIPTION       = "showcaseDocumentsSortDescription";
  public static final String SHOWCASE_HELP_DESCRIPTION                 = "showcaseHelpDescription";
  public static final String SHOWCASE_TUTORIAL_DESCRIPTION             = "showcaseTutorialDescription";
  public static final String SHOWCASE_SERVICE_DESCRIPTION              = "showcaseServiceDescription";
  /**
   * The add-data walk-through runs from Step1 to Step9, with sub-steps under step 6.
   */
  public static final String SHOWCASE_ADD_DATA_EHR_STEP1               = "showcaseAddDataEhrStep1";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP2               = "showcaseAddDataEhrStep2";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP3               = "showcaseAddDataEhrStep3";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP4               = "showcaseAddDataEhrStep4";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP5               = "showcaseAddDataEhrStep5";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6               = "showcaseAddDataEhrStep6";
  /**
   * The constant uses an underscore but the value uses a dot, as in Step6.1, so the value cannot
   * be rebuilt from the constant name by changing case alone.
   */
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6_1             = "showcaseAddDataEhrStep6.1";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6_2             = "showcaseAddDataEhrStep6.2";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6_3             = "showcaseAddDataEhrStep6.3";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6_4             = "showcaseAddDataEhrStep6.4";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6_5             = "showcaseAddDataEhrStep6.5";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP6_6             = "showcaseAddDataEhrStep6.6";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP7               = "showcaseAddDataEhrStep7";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP8               = "showcaseAddDataEhrStep8";
  public static final String SHOWCASE_ADD_DATA_EHR_STEP9               = "showcaseAddDataEhrStep9";
  /**
   * Submitter and submitted keys declared at the end of the showcase block, though they carry a
   * survey stem.
   */
  public static final String SURVEY_SUBMITTER                          = "surveySubmitter";
  public static final String SURVEY_SUBMITTED                          = "surveySubmitted";

  // plugins
  public static final String INOUT_DOCUMENT_IMPORTED                   = "ipad.external.file.incoming.label";
  /**
   * Rejected documents have separate in and out keys with a shared document. stem.
   */
  public static final String INOUT_DOCUMENT_IN_REJECTED                = "document.in.rejected";
  public static final String INOUT_DOCUMENT_OUT_REJECTED               = "document.out.rejected";
  /**
   * Two display-failure keys: one dotted and one camel case.
   */
  public static final String DATA_DISPLAY_IMPOSSIBLE                   = "ipad.data.correct.display.impossible";
  public static final String DATA_DISPLAY_INCOMPATIBLE                 = "dataDisplayIncompatible";

  /**
   * A single camel-case key ending in Android, placed between the plugin and sync-progress blocks.
   */
  public static final String NO_EHR_FOR_RULE                           = "noEhrForRuleAndroid";

  // Sync Progression
  public static final String INOUT_SYNCHRO_DETAILS                     = "inOut.detail.sync";
  /**
   * The details key starts inOut with a capital O, while the title key starts inout in lower case.
   * Lookups based on String.equals treat these as different prefixes.
   */
  public static final String INOUT_SYNCHRO_DETAILS_TITLE               = "inout.detail.title";

  //Inout menu
  public static final String INOUTBOX_INOUTBOX                         = "menu.showAll";
  /**
   * Show all, show out and show in are menu. keys that differ only in their last word.
   */
  public static final String INOUTBOX_OUTBOX                           = "menu.showOut";
  public static final String INOUTBOX_INBOX                            = "menu.showIn";
  public static final String INOUTBOX_SYNCHRONIZE_NOW                  = "menu.synchronizeNow";
  public static final String INOUTBOX_REMOVE_ALL                       = "menu.removeAll";
  /**
   * Same value as DELETE in the generic block.
   */
  public static final String INOUTBOX_DELETE                           = "button.delete";

  /**
   * Shares its value with PREFERENCES_ABOUT_PRODUCT in the About preferences.
   */
  public static final String ANDAMAN7                                  = "ipad.about.product";
  /**
   * The value is the word and, a key rather than a literal conjunction, in the same way COMMA
   * holds a key rather than a comma.
   */
  public static final String AND                                       = "and";
  /**
   * Upper case and equal to its constant name, like APP_BUILD.
   */
  public static final String APP_VERSION                               = "APP_VERSION";

  //NOT YOU
  public static final String ANONYMOUS_USER                            = "anonymousUser";
  /**
   * A loading key declared under the same heading as the anonymous-user key.
   */
  public static final String LOADING_PLEASE_WAIT                       = "ipad.loading";

  // Rating
  public static final String PAIN_INTENSITY_DESCRIPTION                = "painIntensityDescription";

  // Merge services
  public static final String MERGE_DO_NOT                              = "ignore";
  /**
   * Both values are bare verbs: ignore for not merging and merge for merging.
   */
  public static final String MERGE_DO                                  = "merge";
  public static final String MERGE_EHR                                 = "ipad.menu.merge.ehr";
  /**
   * Same value as MERGE_DONE below, so both constants show one confirmation.
   */
  public static final String MERGE_SUCCESS                             = "ipad.merge.confirmation.done.message";
  public static final String MERGE_ACTION_DUPLICATES                   = "findDuplicates";
  public static final String MERGE_CONFIRMATION_SURE_DESCRIPTION       = "mergeWarningMessage";
  public static final String MERGE_CONFIRMATION                        = "ipad.merge.confirmation.message";
  public static final String MERGE_RECORD_EXPLANATION                  = "ipad.ehr.to.merge.explanation";
  public static final String MERGE_AUTOMATIC_TITLE                     = "duplicateRecords";
  public static final String MERGE_NO_DUPLICATES_TITLE                 = "noDuplicatesFound";
  public static final String MERGE_NO_DUPLICATES_BODY                  = "youCanMergeInRecordsDetail";
  public static final String MERGE_IMPOSSIBLE                          = "ipad.dialog.merge.impossible";
  public static final String MERGE_INSTITUTE_TITLE                     = "merge.institution.title";
  public static final String MERGE_INSTITUTE_MESSAGE                   = "merge.institution.message";
  public static final String MERGE_WITH_EXPLANATION                    = "ipad.manual.merge.explanation";
  /**
   * The two merge tokens do not overlap: the name token is not a substring of the institution
   * token. For example, replacing the name token leaves the institution token whole, and the order
   * of the two replacements does not matter.
   */
  public static final String MERGE_INSTITUTE_NAME_PLACEHOLDER          = "{name}";
  public static final String MERGE_INSTITUTE_INSTITUTION_PLACEHOLDER   = "{institutionName}";
  /**
   * Same value as MERGE_SUCCESS above.
   */
  public static final String MERGE_DONE                                = "ipad.merge.confirmation.done.message";
  /**
   * A privacy-agreement key and a skip key placed at the end of the merge block.
   */
  public static final String ACCEPT_PRIVACY_POLICY                     = "iAgreeToThePrivacyPolicy";
  public static final String SKIP                                      = "skip";

  // Spread the word
  public static final String SHARING_TALK_ABOUT_US                             = "ipad.sharing.title";
  /**
   * Title and subtitle keys for sharing, plus a simplified text and its subject in separate keys.
   */
  public static final String SHARING_SPREAD_THE_WORD                           = "ipad.sharing.subtitle";
  public static final String SHARING_SIMPLIFIED_TXT                            = "sharingSocialSimplified";
  public static final String SHARING_OUR_WEB_SITE                              = "titleOurWebSite";
  public static final String SHARING_OUR_WEB_SITE_DESC                         = "descriptionOurWebSite";
  /**
   * Open-with and open-with-other-app are separate keys from the confirm-sharing summary.
   */
  public static final String SHARING_SUMMARY                                   = "confirmSharing";
  public static final String SHARING_OPEN_WITH                                 = "openWith";
  public static final String SHARING_OPEN_WITH_OTHER_APP                       = "openWithOtherApp";
  public static final String SHARING_SIMPLIFIED_SUBJECT                        = "sharingSocialSimplifiedSubject";
  public static final String SHARING_SHARE_WITH                                = "ipad.sharingRules.description.shareWith";

  // Print
  public static final String PRINT                                     = "ipad.menu.print.ehr";

  // Notification wizard
  public static final String PREFERENCES_ACTIVATE_NOTIFICATIONS        = "activateNotifications";
  /**
   * Same value as MENU_WHAT_NEW in the Services block.
   */
  public static final String WHAT_NEW                                  = "titleWhatsNew";
  /**
   * Many report keys share the report.template. stem, and the preview value is a prefix of the
   * empty-preview value, so a startsWith test on the preview key matches both.
   */
  public static final String REPORT_VALIDATION_SELECT_ACTION           = "report.validation.select.action";
  public static final String REPORT_TEMPLATE_LIST                      = "report.template.list";
  public static final String REPORT_TEMPLATE_OVERVIEW                  = "report.template.overview";
  public static final String REPORT_PREVIEW                            = "report.template.preview";
  public static final String REPORT_EMPTY_PREVIEW                      = "report.template.preview.empty";
  public static final String REPORT_MISSING_AMIS                       = "report.template.missing.amis";
  /**
   * The retrieve and generate errors use report.retrieve and report.generate, outside the template
   * stem.
   */
  public static final String REPORT_RETRIEVING_ERROR                   = "report.retrieve.error";
  public static final String REPORT_GENERATION_ERROR                   = "report.generate.error";
  public static final String REPORT_GENERATION_RESULT                  = "report.template.generation.result";
  /**
   * Service and hospital each have separate title and message keys for the cannot-find case.
   */
  public static final String SERVICE_CANT_FIND_SERVICE                 = "cantFindServiceTitle";
  public static final String SERVICE_CONNECT_TITLE                     = "hospitalConnectionInfoTitle";
  public static final String SERVICE_CONNECT_TEXT_EXTERNAL_REDIRECT    = "hospitalConnectionInfoExternalRedirect";
  public static final String SERVICE_CANT_FIND_SERVICE_MESSAGE         = "cantFindServiceMessage";
  public static final String SERVICE_CANT_FIND_HOSPITAL                = "cantFindHospitalTitle";
  public static final String SERVICE_CANT_FIND_HOSPITAL_MESSAGE        = "cantFindHospitalMessage";
  public static final String SERVICE_CONTACT_TO_ADD                    = "contactToAddService";
  public static final String SERVICE_DETAILS_FRAGMENT_TITLE            = "serviceDetails";
  /**
   * A single launch-period message key.
   */
  public static final String SERVICE_FREE_DURING_LAUNCH_PERIOD_MESSAGE = "freeDuringLaunchPeriod";
  /**
   * This value starts with an upper-case letter, unlike the other camel-case keys, so it must be
   * matched with that capital.
   */
  public static final String VALIDATION_ACCOUNT_TITLE                  = "ValidateAccountTitle";
  public static final String VALIDATION_ACCOUNT_MESSAGE                = "validationAccountMessage";
  /**
   * The account-not-validated key is dotted, while the email check and not-received keys beside it
   * are camel case.
   */
  public static final String ACCOUNT_NOT_VALIDATED                     = "ipad.account.not.validated";
  public static final String CHECK_EMAIL_BODY                          = "pleaseVerifyEmailBodyMobile";
  public static final String EMAIL_NOT_RECEIVED                        = "emailNotReceived";
  public static final String REQUEST_SUBMITTED                         = "requestSubmitted";

  // Additional Timings
  public static final String TIMING_START_WHEEL                        = "timingStartingWheel";
  /**
   * The two wheel keys share the timing prefix and the Wheel suffix, while the as-needed and
   * removed-time keys do not.
   */
  public static final String TIMING_SEPARATOR_WHEEL                    = "timingSeparatorWheel";
  public static final String TIMING_AS_NEEDED                          = "asNeeded";
  public static final String TIMING_TIME_REMOVED                       = "timeDeletedMessage";
  /**
   * Untake and edit administration are parallel camel-case keys.
   */
  public static final String UNTAKE_ADMINISTRATION                     = "untakeAdministration";
  public static final String EDIT_ADMINISTRATION                       = "editAdministration";
  /**
   * TODAY and LAST_WEEK hold the keys shown, which end in day and week after a prefix. They are
   * distinct from the bare interval keys.
   */
  public static final String TODAY                                     = "ipad.day";
  public static final String LAST_WEEK                                 = "ipad.week";

  /**
   * Front and back side keys, declared without a heading.
   */
  public static final String FRONT_SIDE                                = "frontSide";
  public static final String BACK_SIDE                                 = "backSide";
  //Timeline
  public static final String TIMES                                     = "times";

  /**
   * The reminder timing keys use underscores inside their last part (time_of_day, days_of_week),
   * while timesADay is camel case.
   */
  public static final String REMINDER_EACH                             = "each";
  public static final String REMINDER_TAKE                             = "take";
  public static final String REMINDER_TIME_OF_DAYS                     = "timing.time_of_day";
  public static final String REMINDER_TIMES_A_DAY                      = "timesADay";
  public static final String REMINDER_DAYS_OF_THE_WEEK                 = "timing.days_of_week";

  /**
   * A single validation key with no heading.
   */
  public static final String VALIDATE_TIMING_MESSAGE                   = "validateTimingMessage";

  // Surveys
  public static final String SURVEY_STARTDATE_TITLE                  = "surveyCardStartDate";
  /**
   * The survey card date keys share the surveyCard stem, while the empty-state keys use a study
   * stem.
   */
  public static final String SURVEY_DUEDATE_TITLE                    = "surveyCardDueDate";
  public static final String SURVEY_AUTO_COMPLETED_DATE_TITLE        = "surveyCardAutoCompletedDate";
  public static final String SURVEY_EMPTY_EVENT_TITLE                = "studyNoEventsAvailable";
  public static final String SURVEY_EMPTY_SURVEY_TITLE               = "studyNoSurveysAvailable";
  public static final String SURVEY_MESSAGE_WAITING_FOR              = "msgWaitingFor";
  public static final String SURVEY_SURVEY_TITLE                     = "dashboardStudySurveyTitle";
  public static final String SURVEY_EVENT_TITLE                      = "dashboardStudyEventTitle";
  /**
   * Confirmation, completion and effective-date keys sit among the survey card keys.
   */
  public static final String FORMULAR_CONFIRMATION_VALIDATE          = "formularConfirmationValidate";
  public static final String SURVEY_COMPLETED_TITLE                  = "surveyCardCompleted";
  public static final String SURVEY_EFFECTIVEDATE_TITLE              = "surveyCardEffectiveDate";
  /**
   * The modification and creation date keys are bare camel case, distinct from LAST_MODIFICATION.
   */
  public static final String MODIFICATION_DATE                       = "modificationDate";
  public static final String CREATION_DATE                           = "creationDate";
  /**
   * The graph empty-state, click-to-add and share-back keys are declared without a separate
   * heading.
   */
  public static final String GRAPH_NO_DATA                           = "noDataGraphText";
  public static final String CLICK_TO_ADD                            = "ipad.section.click.to.add";
  public static final String SHARE_BACK_MY_CHANGE                    = "shareMyChangesBack";

  // Pain evaluation
  public static final String EVALUATE_YOUR_PAIN_INTENSITY            = "evaluateYourPainIntensity";
  /**
   * The opt-in-later key sits in the pain block and is distinct from YOU_CAN_CHANGE_LATER.
   */
  public static final String YOU_CAN_OPT_IN_LATER                    = "youCanOptInLater";
  public static final String EVALUATION_RESULT_TITLE                 = "evaluationResultTitle";
  public static final String UNDO                                    = "undo";
  public static final String SHARE_YOUR_OPINION                      = "shareYourOpinion";

  // Reset synchro
  public static final String RESET_SYNCHRO                           = "menu.reset.synchro";
  /**
   * The menu, title and explanation keys for resetting synchro each use a different stem.
   */
  public static final String RESET_SYNCHRO_POPUP_TITLE               = "synchronization.reset";
  public static final String RESET_SYNCHRO_POPUP_MESAGE              = "sychronizationResetExplanation";

  /**
   * Shares its value with INOUT_SYNCHRO_PROBLEM_REASON_SYNCHRO_BLOCK on the next line.
   */
  public static final String PLEASE_UPDATE_ANDAMAN = "pleaseUpdateAndaman7";
  /**
   * Same value as the constant on the line above, so both lead to one text.
   */
  public static final String INOUT_SYNCHRO_PROBLEM_REASON_SYNCHRO_BLOCK = "pleaseUpdateAndaman7";

  /**
   * The last key in the class. It is distinct from VALIDATION_ACCOUNT_MESSAGE and
   * ACCOUNT_NOT_VALIDATED.
   */
  public static final String PLEASE_VALIDATE_YOUR_ACCOUNT = "pleaseValidateYourAccount";

}
