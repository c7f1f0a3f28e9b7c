/*
 * Turns incoming launch intents, deep-link URIs and push-notification payloads into a screen to
 * show. It opens base tabs and stacks detail fragments through the shared
 * FragmentManagerController, returning the fragment that should get focus, or null. digestIntent
 * is the main entry: it classifies an intent in a fixed order (alarm, custom-scheme deep link,
 * wildcard-typed file, send or view, notification, extras target) and hands it to one handler per
 * kind, while handleDynamicLink does the same for a bare URI. Each call bundles its inputs in an
 * immutable DynamicLinkHandlerHelper, and handlers read the current registrar and notifications
 * from short-lived default Realm instances that they close before returning. Section destinations
 * converge on openSection, which picks a survey, survey dashboard or plain section screen from the
 * section type.
 */
package com.mirovan.android;

import static com.mirovan.android.common.FragmentManagerController.BaseFragment.COMMUNITY;
import static com.mirovan.android.common.FragmentManagerController.BaseFragment.MORE;
import static com.mirovan.android.common.FragmentManagerController.BaseFragment.NOTIFICATIONS;
import static com.mirovan.android.common.FragmentManagerController.BaseFragment.PATIENTS;
import static com.mirovan.android.common.FragmentManagerController.BaseFragment.SERVICES;
import static com.mirovan.android.library.core.bus.BadgeEvent.BadgeEventType.RESET_ALL_TO_DEFAULT;
import static com.mirovan.android.library.datamodel.controllers.AlarmIntentHelper.fromIntent;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.AMI_CONTAINER_ID;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.DICT_FAMILY_KEY;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.PARTNER_KEY;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.SCENARIO_KEY;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.SECTION_ID;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.SURVEY_ID;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.TARGET_UUID;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.TYPE;
import static com.mirovan.server.api.enumeration.NotificationPropertyKey.UUID;
import static com.mirovan.utils.NullUtils.isStringEmpty;
import static com.mirovan.utils.NullUtils.isStringNotEmpty;
import static com.mirovan.utils.NullUtils.safeGetFirst;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirovan.android.common.FragmentManagerController;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SimpleProgressEvent;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmIntentHelper;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.circleoftrust.ShareBackDialog;
import com.mirovan.android.modules.help.HelpFragment;
import com.mirovan.android.modules.inout.InOutFragment;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.more.MoreFragment;
import com.mirovan.android.modules.patients.encoding.BiEncodingFragment;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.SurveyDashboardFragment;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.preferences.SettingsFragment;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.enumeration.NotificationType;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Builder;
import lombok.ToString;
import lombok.Value;

import org.greenrobot.eventbus.EventBus;

/**
 * One injected instance serves all calls. Its fields are all final, so its effects land only on
 * the fragment stack, the database, preferences and the event bus, never on its own state.
 */
@Singleton
public class DynamicLinkHandler implements InitA7Task.InitA7TaskListener {

    /**
     * Takes the leading section id from a path tail: it must start with a word character, followed
     * by any run of word characters and dots. "section.documents" therefore matches whole, while
     * input starting with a non-word character such as "/" makes find() fail, and
     * redirectToMySection then returns null.
     */
    private static final Pattern sectionIdPattern = Pattern.compile("^(\\w(?:[.\\w]*))(?![^.\\w])");

    /**
     * Collaborators injected once through the constructor and never reassigned. The controllers do
     * data lookups, while eventBus, fileHandler, storeController and logger carry out side
     * effects.
     */
    private final AmiBaseController amiBaseController;
    private final AmiContainerController amiContainerController;
    private final AmiDictController amiDictController;
    private final DictFamilyController dictFamilyController;
    private final EventBus eventBus;
    private final FileHandler fileHandler;
    private final GuiDictController guiDictController;
    private final Logger logger;
    private final MarkerController markerController;
    private final NotificationController notificationController;
    private final NotificationPropertyController notificationPropertyController;
    private final PreferenceController preferenceController;
    private final SurveyController surveyController;
    private final RegistrarController registrarController;

    private final RegistrarLoginController registrarLoginController;
    private final StoreController storeController;
    private final TranslationsController translationsController;

    /**
     * Intent action that marks an intent as a notification. isNotification accepts it outright,
     * and handleNotificationReception stamps it onto every intent it processes.
     */
    public static final String ACTION_NOTIFICATION = "com.mirovan.android.notification";

    /**
     * Extras key whose string value names a redirection target in digestIntent. The four constants
     * below are the values it recognises; any other value falls back to the circle-of-trust
     * screen.
     */
    public static final String DYNAMIC_LINK_ARG = "DYNAMIC_LINK_ARG";
    public static final String COT_DYNAMIC_LINK_ARG = "COT_DYNAMIC_LINK_ARG";
    public static final String DOCUMENTS_DYNAMIC_LINK_ARG = "DOCUMENTS_DYNAMIC_LINK_ARG";
    /**
     * The value carried for the iconized overview is GRID_DYNAMIC_LINK_ARG, so senders must put
     * that string, not the constant's name, into the extras.
     */
    public static final String ICONIZED_VIEW_DYNAMIC_LINK_ARG = "GRID_DYNAMIC_LINK_ARG";
    public static final String TIMELINE_DYNAMIC_LINK_ARG = "TIMELINE_DYNAMIC_LINK_ARG";

    /**
     * Initialisation progress is ignored; only completion matters here.
     */
    @Override
    public void onInitProgressEvent(SimpleProgressEvent event) {

    }

    /**
     * Once initialisation ends, a full synchronisation is requested only if a registrar is signed
     * in. The handler then unregisters itself, so later completions do not trigger it again.
     */
    @Override
    public void onInitTerminated() {
        try (Realm realm = Realm.getDefaultInstance()) {
            Registrar rc = registrarLoginController.getCurrentRegistrar(realm);
            if (rc != null) {
                // The synchronisation is requested through the event bus rather than started
                // directly, tagged with this class as its source.
                eventBus.post(SynchroStartEvent.builder()
                        .synchroType(SynchroType.FULL)
                        .source(EventSource.builder().clazz(getClass()).build())
                        .build()
                );
            }
        }
        InitA7Task.removeListener(this);
    }

    @Inject
    public DynamicLinkHandler(
        @NonNull final AmiBaseController amiBaseController,
        @NonNull final AmiContainerController amiContainerController,
        @NonNull final AmiDictController amiDictController,
        @NonNull final DictFamilyController dictFamilyController,
        @NonNull final EventBus eventBus,
        @NonNull final FileHandler fileHandler,
        @NonNull final GuiDictController guiDictController,
        @NonNull final Logger logger,
        @NonNull final MarkerController markerController,
        @NonNull final NotificationController notificationController,
        @NonNull final NotificationPropertyController notificationPropertyController,
        @NonNull final PreferenceController preferenceController,
        @NonNull final StoreController storeController,
        @NonNull final SurveyController surveyController,
        @NonNull final RegistrarController registrarController,
        @NonNull final RegistrarLoginController registrarLoginController,
        @NonNull final TranslationsController translationsController
    ) {
        this.amiBaseController = amiBaseController;
        this.amiContainerController = amiContainerController;
        this.amiDictController = amiDictController;
        this.dictFamilyController = dictFamilyController;
        this.eventBus = eventBus;
        this.fileHandler = fileHandler;
        this.guiDictController = guiDictController;
        this.logger = logger;
        this.markerController = markerController;
        this.notificationController = notificationController;
        this.notificationPropertyController = notificationPropertyController;
        this.preferenceController = preferenceController;
        this.surveyController = surveyController;
        this.registrarController = registrarController;
        this.registrarLoginController = registrarLoginController;
        this.storeController = storeController;
        this.translationsController = translationsController;
    }

    /**
     * A notification intent needs non-null extras, so a null intent or one without extras is never
     * treated as a notification. With extras present, the notification action alone is enough;
     * otherwise a non-empty TYPE property read from the extras qualifies it.
     */
    private boolean isNotification(@Nullable final Intent intent) {
        if (intent == null) return false;
        Bundle extras;
        String action = intent.getAction();
        extras = intent.getExtras();
        if (extras == null) return false;
        if (ACTION_NOTIFICATION.equals(action)) return true;
        final String notificationType = notificationPropertyController.getValue(TYPE, extras);
        return !NullUtils.isStringEmpty(notificationType);
    }

    /**
     * Handle a dynamic link.
     *
     * @param dynamicLink a Uri representing a dynamic link
     * @return the Fragment to focus or null
     */
    public Fragment handleDynamicLink(@Nullable final Uri dynamicLink) {
        // The helper here holds only the fragment manager controller, and paused reads as false.
        // Every branch reachable from this method must therefore avoid the listener, intent and
        // activity, which stay null.
        if (dynamicLink == null) return null;
        final DynamicLinkHandlerHelper helper = DynamicLinkHandlerHelper.builder()
                .fragmentManagerController(SingleInstances.getFragmentManagerController()).build();
        // Known links are matched against the full URI string exactly. Any extra query parameter
        // or trailing slash misses these cases and goes to the generic URI route below.
        switch (dynamicLink.toString()) {
            case "http://www.records-app.example/circle_of_trust":
                return redirectFromDynamicLink(helper, COT_DYNAMIC_LINK_ARG);

            case "http://www.records-app.example/records/me/section.documents":
                return redirectToMySection(helper, "section.documents");

            case "http://www.records-app.example/records/me":
                return redirectFromDynamicLink(helper, ICONIZED_VIEW_DYNAMIC_LINK_ARG);

            case "http://www.records-app.example/records/me?overview=timeline":
                return redirectFromDynamicLink(helper, TIMELINE_DYNAMIC_LINK_ARG);

        }

        // Unmatched links go through the custom-scheme parser, which returns null for any other
        // scheme, such as plain http.
        return redirectFromDynamicLink(helper, dynamicLink);
    }

    /**
     * Classifies the intent and returns the fragment to focus, or null when nothing opens.
     * Branches are tried in order and the first match wins: an intent with a SEND or VIEW action
     * and notification extras is treated as a document. The wildcard MIME type is checked before
     * the action, so an unrecognised wildcard file only shows a toast and yields null.
     */
    @Nullable
    public Fragment digestIntent(@NonNull final Activity activity, @NonNull final DynamicLinkHandlerListener listener, @Nullable final Intent intent) {
        if (intent == null) return null;
        Bundle extras;
        String action = intent.getAction();
        extras = intent.getExtras();
        final Uri uri = intent.getData();
        // The helper snapshots the listener's paused state now, so later handlers see the value at
        // intake time rather than querying it again.
        final DynamicLinkHandlerHelper helper = DynamicLinkHandlerHelper.builder()
                .listener(listener)
                .fragmentManagerController(SingleInstances.getFragmentManagerController())
                .intent(intent)
                .paused(listener.isPaused())
                .activity(activity)
                .build();
        // Alarm intents are handled first, before any URI or type checks.
        if ("com.mirovan.android.OPEN_ALARM_NOTIFICATION".equals(action)) {
            return openFromAlarm(helper, fromIntent(intent));
        }

        // Only URIs with the custom scheme are routed here; other data URIs fall through to the
        // type and action checks.
        if (uri != null && isRedirectDeepLink(intent)) {

            return redirectFromDynamicLink(helper, uri);

        } else if ("*/*".equals(intent.getType())) {

            // Wildcard-typed content is accepted only when the file handler recognises it as a
            // backup; anything else gets a translated toast.
            if (fileHandler.isBackupIntent(intent)) {
                return handleDocumentReception(helper);
            }

            logger.toast(translationsController.getTranslation("cannotImportThisDocument"));

        } else if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) {
            return handleDocumentReception(helper);
        } else if (isNotification(intent)) {
            // The extras bundle serves as the notification payload; isNotification has already
            // ensured it is non-null.
            return handleNotificationReception(helper, extras);
        } else if (null != extras) {

            final String redirectionTarget = extras.getString(DYNAMIC_LINK_ARG);
            // Plain extras without a DYNAMIC_LINK_ARG value open nothing.
            if (null == redirectionTarget) {
                return null;
            }

            switch (redirectionTarget) {
                case COT_DYNAMIC_LINK_ARG:
                case ICONIZED_VIEW_DYNAMIC_LINK_ARG:
                case TIMELINE_DYNAMIC_LINK_ARG:
                    return redirectFromDynamicLink(helper, redirectionTarget);

                case DOCUMENTS_DYNAMIC_LINK_ARG:
                    return redirectToMySection(helper, "section.documents");

                // Any unrecognised target, such as a misspelled value, opens the circle-of-trust
                // community tab.
                default:
                    return redirectFromDynamicLink(helper, COT_DYNAMIC_LINK_ARG);
            }
        }
        return null;
    }

    /**
     * Opens the patients tab for an alarm and, when the alarm names a record, stacks the record
     * and then its bi-encoding screen, returning the topmost fragment. A listener that refuses
     * notifications is told so and nothing opens; a paused activity also opens nothing. Without an
     * ehr id the patients tab itself is returned.
     */
    @Nullable
    private Fragment openFromAlarm(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final AlarmIntentHelper aih) {
        if (!helper.getListener().canListenNotification()) {
            helper.getListener().onCannotListenNotification();
            return null;
        }
        if (helper.isPaused()) return null;
        final Bundle args = new Bundle();
        FragmentManagerController fmc = helper.getFragmentManagerController();
        final AndamanFragment result = helper.fragmentManagerController.openBaseFragment(PATIENTS, args);
        if (result == null) {
            return null;
        }

        if (aih.getEhrId() == null) return result;
        // Each deeper fragment's arguments start from newBundle() of the one below it, and the
        // tutorial is bypassed so the record opens straight away.
        Bundle uArgs = result.newBundle();
        uArgs.putBoolean("BYPASS_TUTORIAL_ARG", true);
        uArgs.putString("amiContainerUuid", aih.getEhrId());
        AndamanFragment recordFragment = RecordFragment.newInstance(uArgs);
        fmc.replaceBodyFrameFragment(recordFragment);
        Bundle bundle = recordFragment.newBundle();

        // The alarm's section and record id configure the encoding screen, which opens on the
        // alarm tab.
        Section section = aih.getSection();
        bundle.putSerializable("section", section);
        bundle.putString("amiContainerUuid", aih.getEhrId());
        bundle.putString("DEFAULT_TAB_ENCODING", "BiEncodingFragment.alarmTab");
        AndamanFragment biEncodingFragment = BiEncodingFragment.newInstance(bundle);
        fmc.replaceBodyFrameFragment(biEncodingFragment);
        return biEncodingFragment;
    }

    /**
     * Delegates to the file handler with the activity from the listener, so this path needs a
     * helper built by digestIntent.
     */
    @Nullable
    private Fragment handleDocumentReception(@NonNull final DynamicLinkHandlerHelper helper) {
        return fileHandler.handleDocumentReception(helper.getListener().getAndamanActivity(), helper.getIntent());
    }

    /**
     * Stores the notification as read, resets badges, then routes to a screen by its TYPE
     * property. The intent's action is rewritten first, before either early return, so the intent
     * carries the notification action whatever happens next.
     */
    @Nullable
    private Fragment handleNotificationReception(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final Bundle notification) {
        helper.getIntent().setAction(ACTION_NOTIFICATION);
        if (!helper.getListener().canListenNotification()) {
            helper.getListener().onCannotListenNotification();
            return null;
        }
        if (helper.isPaused()) return null;
        try (@NonNull final Realm database = Realm.getDefaultInstance()) {

            // The UUID property is the primary key. An unseen notification is created from the
            // extras, a known unread one is only marked read, and a known read one is left
            // untouched.
            final String uuid = notificationPropertyController.getValue(UUID, notification);
            @Nullable Notification existingNotification = notificationController.queryForPrimaryKey(database, uuid);
            if (null == existingNotification) {
                Map<String, String> toCreate = new HashMap<>();
                // Only String-valued extras are copied; values of other types are skipped rather
                // than converted.
                for (String key : notification.keySet()) {
                    String value = NullUtils.safeCast(notification.get(key), String.class);
                    if (null == value) continue;
                    toCreate.put(key, value);
                }
                try {
                    // The created notification is marked read inside the same transaction, so it
                    // is never stored unread.
                    RealmUtils.executeTransaction(database, realm -> {
                        Notification n = notificationController.createNotification(realm, toCreate, "", this);
                        if (null != n) {
                            n.setRead(new Date());
                        }
                    });
                } catch (AndamanSQLException e) {
                    logger.logError("Cannot create notification", e, getClass());
                }
                // Re-queried through the outer Realm so the object used below belongs to that
                // instance. If creation failed, this is null, and handlers that need the
                // notification return null.
                existingNotification = notificationController.queryForPrimaryKey(database, uuid);
            } else if (null == existingNotification.getRead()) {
                try {
                    RealmUtils.executeTransaction(database, realm -> {
                        Notification n = notificationController.queryForPrimaryKey(realm, uuid);
                        if (null != n) {
                            n.setRead(new Date());
                        }
                    });
                } catch (AndamanSQLException e) {
                    logger.logError("Cannot set read notification", e, getClass());
                }
            }

            // Badges are reset for every notification, including ones whose type turns out to be
            // unknown.
            eventBus.post(new BadgeEvent(RESET_ALL_TO_DEFAULT, true));

            // An unknown or missing TYPE maps to null and opens nothing, although the notification
            // has already been stored and marked read.
            final NotificationType notificationType = NullUtils.enumLookup(NotificationType.class, notificationPropertyController.getValue(TYPE, notification), logger);

            if (null == notificationType) {
                return null;
            }
            // Arguments start from the displayed fragment's newBundle() when there is one, else
            // from an empty bundle. The same bundle goes to whichever handler runs.
            final FragmentManagerController fragmentManagerController = helper.getFragmentManagerController();
            final AndamanFragment fragment = (AndamanFragment) fragmentManagerController.getDisplayedFragment();
            final Bundle args;
            if (null != fragment) {
                args = fragment.newBundle();
            } else {
                args = new Bundle();
            }

            final Fragment result;
            switch (notificationType) {
                case GET_NEW_RULE:
                    result = handleNotificationGetNewRule(helper, existingNotification, args, fragment);
                    break;

                case DOCUMENT_TOO_BIG:
                    result = handleNotificationDocumentTooBig(helper, args);
                    break;

                // A new-device notification opens the More tab, then the administrative screen on
                // top of it.
                case NEW_DEVICE:
                    final AndamanFragment moreFragment = fragmentManagerController.openBaseFragment(MORE, args);
                    if (moreFragment == null) return null;
                    AdministrativeFragment administrativeFragment = AdministrativeFragment.openAdministrativeFragment(moreFragment.newBundle(), registrarController, guiDictController);

                    result = administrativeFragment;
                    break;

                // The TARGET_UUID property names the file to import.
                case NEW_DOCUMENT:
                    result = fileHandler.importFile(helper.getFragmentManagerController(), helper.isPaused(),
                            notificationPropertyController.getValue(TARGET_UUID, notification));
                    break;

                case NEW_INVITATION:
                    // The invitation screen is logged as a content view before the community tab
                    // opens.
                    logger.logContentViewEvent("cot", "screen", "notification");

                    result = fragmentManagerController.openBaseFragment(COMMUNITY, args);
                    break;

                case REDIRECTED:
                    result = handleNotificationRedirected(helper, existingNotification, args);
                    break;

                case REDIRECTED_SURVEY:
                    result = handleNotificationRedirectSurvey(helper, existingNotification, args);
                    break;

                case WARNING:
                    result = fragmentManagerController.openBaseFragment(NOTIFICATIONS, args);
                    break;

                case SERVICE_ENROLLMENT:
                case EORTC_STUDY_ENROLLMENT:
                case STUDY_ENROLLMENT:
                    result = handleNotificationServiceEnrollment(helper, existingNotification, args);
                    break;

                case PENDING_DATA_FROM_CARE_FACILITY:
                case PENDING_DATA_FROM_CARE_FACILITY_REMINDER:
                    result = handleNotificationInOut(helper, existingNotification, args);
                    break;

                case PLEASE_UPDATE:
                    result = handlePleaseUpdate(helper, existingNotification, args);
                    break;

                // Types without a case open nothing.
                default:
                    result = null;
            }

            return result;
        }
    }

    /**
     * Opens the More tab, then settings scrolled to the maximum document download size view.
     * Returns null if the More tab cannot open.
     */
    @Nullable
    private Fragment handleNotificationDocumentTooBig(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final Bundle args) {
        final FragmentManagerController fmc = helper.getFragmentManagerController();
        final AndamanFragment moreFragment = fmc.openBaseFragment(MORE, args);
        if (moreFragment == null) return null;
        final Bundle sArgs = moreFragment.newBundle();
        sArgs.putInt("scrollToViewId", R.id.t_max_document_download_size);
        final SettingsFragment settingsFragment = SettingsFragment.newInstance(sArgs);
        fmc.replaceBodyFrameFragment(settingsFragment);
        return settingsFragment;
    }

    /**
     * Shows the share-back dialog over the current screen and returns the fragment already
     * displayed, so focus stays put. Destination rule, container id and rule uuid are all
     * required, and the container must resolve; the medical content type is optional.
     */
    private Fragment handleNotificationGetNewRule(@NonNull final DynamicLinkHandlerHelper helper, @Nullable final Notification notification, @NonNull final Bundle args, final AndamanFragment fragment) {
        if (notification == null) return null;
        final String destinationRule = notificationPropertyController.findPropertyByNotificationAndType(notification, "DESTINATIONRULE");
        final String medicalContentType = notificationPropertyController.findPropertyByNotificationAndType(notification, "MEDICALCONTENTTYPE");
        final String ehrId = notificationPropertyController.findPropertyByNotificationAndType(notification, "AMICONTAINERUUID");
        final String ruleUuid = notificationPropertyController.findPropertyByNotificationAndType(notification, "RULEUUID");
        if (destinationRule == null || ehrId == null || ruleUuid == null) return null;
        if (amiContainerController.resolveById(ehrId) == null) return null;
        args.putString("DESTINATIONRULE", destinationRule);
        args.putString("AMICONTAINERUUID", ehrId);
        args.putString("RULEUUID", ruleUuid);
        if (medicalContentType != null) {
            args.putString("MEDICALCONTENTTYPE", medicalContentType);
        }

        // The dialog takes the caller's args bundle, to which the rule properties have just been
        // added.
        final ShareBackDialog dialog = ShareBackDialog.newInstance(args);

        ShareBackDialog.show(helper.getListener().getAndamanActivity(), dialog, "ShareBackDialog", null);
        return fragment;
    }

    /**
     * Opens a section named by the notification for the signed-in registrar. It returns null when
     * no registrar container id exists, no SECTION_ID property is present, or no section of the
     * notification's family matches.
     */
    private Fragment handleNotificationRedirected(@NonNull final DynamicLinkHandlerHelper helper, @Nullable final Notification notification, @NonNull final Bundle args) {
        if (notification == null) return null;
        String ehrIdOfCurrentRegistrar;
        try (final Realm database = Realm.getDefaultInstance()) {
            ehrIdOfCurrentRegistrar = registrarController.getAmiContainerIdOfCurrentRegistrar(database);
        }
        if (null == ehrIdOfCurrentRegistrar) return null;

        final String dictFamilyKey = notificationPropertyController.findPropertyByNotificationAndType(notification, DICT_FAMILY_KEY.name());
        final String sectionIdProperty = notificationPropertyController.findPropertyByNotificationAndType(notification, SECTION_ID.name());
        final String amiContainerIdProperty = notificationPropertyController.findPropertyByNotificationAndType(notification, AMI_CONTAINER_ID.name());


        if (null == sectionIdProperty) return null;
        final ArrayList<Section> sections = new ArrayList<>(guiDictController.findEhrSectionsById(sectionIdProperty));
        final Iterator<Section> iter = sections.iterator();
        // The family comes from the DICT_FAMILY_KEY property. For example, with sections A and B
        // for the id and only B in that family, B is opened, and the list passed on holds B alone.
        final DictFamily family = dictFamilyController.getFamily(dictFamilyKey);
        // keep only the sections of the notified family
        while (iter.hasNext()) {
            final Section curSection = iter.next();
            if (!family.equals(curSection.getFamily())) {
                iter.remove();
            }
        }
        final Section section = safeGetFirst(sections);
        if (null == section) return null;

        // openSection then writes its own amiContainerUuid into these args, using the registrar's
        // container id, which replaces this value.
        args.putString("amiContainerUuid", amiContainerIdProperty);
        return openSection(helper.getFragmentManagerController(), section, args, ehrIdOfCurrentRegistrar, sections);
    }

    /**
     * Opens the section whose form id matches the notification's SURVEY_ID, passing every section
     * that shares that section's id as the list. The current registrar's container id only has to
     * exist; openSection receives the AMI_CONTAINER_ID property instead.
     */
    private Fragment handleNotificationRedirectSurvey(@NonNull final DynamicLinkHandlerHelper helper, @Nullable final Notification notification, @NonNull final Bundle args) {
        if (notification == null) return null;
        String ehrIdOfCurrentRegistrar;
        try (final Realm database = Realm.getDefaultInstance()) {
            ehrIdOfCurrentRegistrar = registrarController.getAmiContainerIdOfCurrentRegistrar(database);
        }
        if (null == ehrIdOfCurrentRegistrar) return null;
        final String surveyIdProperty = notificationPropertyController.findPropertyByNotificationAndType(notification, SURVEY_ID.name());
        final Section section = safeGetFirst(guiDictController.findEhrSectionByFormId(surveyIdProperty));
        if (null == section) return null;
        final String ehrId = notificationPropertyController.findPropertyByNotificationAndType(notification, AMI_CONTAINER_ID.name());

        args.putString("amiContainerUuid", ehrId);
        final Collection<Section> sections = guiDictController.findEhrSectionsById(section.getId());
        return openSection(helper.getFragmentManagerController(), section, args, ehrId, new ArrayList<Section>(sections));
    }

    /**
     * Stacks the In/Out screen on a fresh More fragment built from the caller's args. The In/Out
     * screen receives a parcelable synchro controller as its listener.
     */
    private Fragment handleNotificationInOut(@NonNull final DynamicLinkHandlerHelper helper, Notification notification, @NonNull final Bundle args) {
        final FragmentManagerController fmc = helper.getFragmentManagerController();
        final MoreFragment moreFragment = MoreFragment.newInstance(args);
        fmc.replaceBodyFrameFragment(moreFragment);
        final Bundle bundle = moreFragment.newBundle();
        bundle.putSerializable("inOutFragmentListener", new SynchroController.SynchroControllerParcelable());
        final InOutFragment f = InOutFragment.newInstance(bundle);
        fmc.replaceBodyFrameFragment(f);
        return f;
    }

    /**
     * Opens the Services tab. With a notification, its partner and scenario keys are put into the
     * arguments even when either property is absent and therefore null.
     */
    private Fragment handleNotificationServiceEnrollment(@NonNull final DynamicLinkHandlerHelper helper, Notification notification, @NonNull final Bundle args) {
        if (notification != null) {
            final String partnerKey = notificationPropertyController.findPropertyByNotificationAndType(notification, PARTNER_KEY.name());
            final String scenarioKey = notificationPropertyController.findPropertyByNotificationAndType(notification, SCENARIO_KEY.name());
            args.putString("partnerArg", partnerKey);
            args.putString("scenarioArg", scenarioKey);
        }
        return helper.fragmentManagerController.openBaseFragment(SERVICES, args);
    }

    /**
     * Sends the user to the store and returns null, so no fragment takes focus.
     */
    private Fragment handlePleaseUpdate(@NonNull final DynamicLinkHandlerHelper helper, Notification notification, @NonNull final Bundle args) {
        storeController.openStore(helper.getActivity());
        return null;
    }

    /**
     * True only when the intent carries a data URI with the custom scheme, the same scheme the URI
     * router requires.
     */
    @CheckResult
    private boolean isRedirectDeepLink(@NonNull final Intent intent) {
        final Uri uri = intent.getData();
        if (uri == null) return false;
        return "andaman7".equals(uri.getScheme());
    }

    /**
     * The circle-of-trust target opens the community tab without touching the database; every
     * other value opens the signed-in registrar's own record. GRID and TIMELINE targets first
     * store the overview preference so the record shows that layout, while other values keep the
     * stored one.
     */
    private Fragment redirectFromDynamicLink(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final String dynamicLink) {
        final Bundle args = new Bundle();
        final FragmentManagerController fmc = helper.getFragmentManagerController();
        if (COT_DYNAMIC_LINK_ARG.equals(dynamicLink)) {
            return fmc.openBaseFragment(COMMUNITY, args);
        }
        try (final Realm database = Realm.getDefaultInstance()) {
            final Registrar registrar = registrarController.getCurrentRegistrar(database);
            final AmiContainer uContainer = amiContainerController.queryForId(registrar.getAmiContainer());
            // The record is stacked over the patients tab, using that tab's bundle as the base and
            // bypassing the tutorial.
            final AndamanFragment patientsFragment = fmc.openBaseFragment(PATIENTS, args);
            if (patientsFragment == null) return null;
            final Bundle rArgs = patientsFragment.newBundle();
            rArgs.putString("amiContainerUuid", uContainer.getUuid());
            rArgs.putString("parentTag", "PATIENTS_FRAGMENT_TAG");
            rArgs.putBoolean("BYPASS_TUTORIAL_ARG", true);
            final RecordFragment recordFragment = RecordFragment.newInstance(rArgs);

            if (null != dynamicLink) {
                if (ICONIZED_VIEW_DYNAMIC_LINK_ARG.equals(dynamicLink)) {
                    preferenceController.putString("PREF_OVERVIEW_TYPE", "GRID");
                } else if (TIMELINE_DYNAMIC_LINK_ARG.equals(dynamicLink)) {
                    preferenceController.putString("PREF_OVERVIEW_TYPE", "TIMELINE");
                }
            }

            fmc.replaceBodyFrameFragment(recordFragment);
            return recordFragment;
        }
    }

    /**
     * Routes a custom-scheme URI by its host: records, more or services. Any other scheme or host
     * returns null.
     */
    private Fragment redirectFromDynamicLink(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final Uri dynamicLink) {
        if (!"andaman7".equals(dynamicLink.getScheme())) return null;
        final String uriHost = dynamicLink.getHost();
        final String uriPath = dynamicLink.getEncodedPath();
        if ("records".equals(uriHost)) {
            // Records links must have a path of the form /me/<section id>. For example,
            // /me/section.documents yields section.documents, while a bare /me/ (length 4) or a
            // path outside /me/ opens nothing.
            if (null == uriPath || !uriPath.startsWith("/me/")) return null;
            if (uriPath.length() == 4) return null;
            return redirectToMySection(helper, uriPath.substring(4));
        } else if ("more".equals(uriHost)) {
            return redirectToMore(helper, dynamicLink);
        } else if ("services".equals(uriHost)) {
            return redirectToService(helper, dynamicLink);
        }
        return null;
    }

    /**
     * Opens the first section found for the id taken from the path tail, on the signed-in
     * registrar's record, passing all sections with that id as the list. A tail the pattern
     * rejects, or an unknown id, returns null.
     */
    private Fragment redirectToMySection(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final String section) {
        final Matcher uMatcher = sectionIdPattern.matcher(section);
        if (!uMatcher.find()) return null;
        final String uSection = uMatcher.group(1);
        final ArrayList<Section> sections = new ArrayList<>(guiDictController.findEhrSectionsById(uSection));
        final Section firstSection = safeGetFirst(sections);
        if (null == firstSection) return null;
        final String ehrIdOfCurrentRegistrar;
        // The Realm is opened only to read the container id and is closed before navigation
        // starts.
        try (final Realm realm = Realm.getDefaultInstance()) {
            ehrIdOfCurrentRegistrar = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
        }
        return openSection(helper.getFragmentManagerController(), firstSection, new Bundle(), ehrIdOfCurrentRegistrar, sections);
    }

    /**
     * Places the screen for one section and returns it. Survey-type sections open a survey
     * dashboard over the given list or, when marked to bypass the dashboard, the first survey of
     * that form directly; other types open the section screen. It always sets amiContainerUuid to
     * the given id, replacing any value callers put in args, and always bypasses the tutorial.
     */
    public AndamanFragment openSection(@NonNull final FragmentManagerController fragmentManagerController,
                                @NonNull final Section section,
                                @NonNull final Bundle args,
                                @Nullable final String amiContainerIdOfCurrentRegistrar,
                                @NonNull final ArrayList<Section> sections) {
        Realm database;
        args.putString("amiContainerUuid", amiContainerIdOfCurrentRegistrar);
        args.putBoolean("BYPASS_TUTORIAL_ARG", true);
        Fragment result = null;
        final SectionType sectionType = section.getType();
        if (SectionType.SURVEY.equals(sectionType)
                || SectionType.SURVEY_EVENT.equals(sectionType)
                || SectionType.SURVEY_TABLE.equals(sectionType)) {
            // Direct opening needs a form id, at least one survey for this record and form, an AMI
            // for that survey and a TAMI for the section. Missing any of these falls back to the
            // record overview.
            if (markerController.hasMarker(section, "marker.byPassSurveyDashboard")) {
                args.putSerializable("section", section);
                List<? extends Survey> surveys = Collections.emptyList();
                database = Realm.getDefaultInstance();
                try {
                    if (!isStringEmpty(section.getFormId())) {
                        // A snapshot keeps the survey list stable for the reads below while the
                        // Realm is still open.
                        surveys = surveyController.getSurveyById(database, amiContainerIdOfCurrentRegistrar, section.getFormId()).createSnapshot();
                    }
                    if (!surveys.isEmpty()) {
                        final Survey survey = surveys.get(0);

                        AmiBase ami = null;
                        if (survey != null) {
                            ami = amiBaseController.queryForId(survey.getAmiUuid());
                        }

                        Tami tami = amiDictController.tamiOfSection(section);

                        if (null != tami && ami != null) {
                            args.putString("amiUuidArgument", ami.getUuid());
                            args.putInt("indexSurvey", survey.getIndex());

                            args.putSerializable("EncodingController_TAMI", tami);
                            final SurveyFragment surveyFragment = SurveyFragment.newInstance(args);
                            fragmentManagerController.replaceBodyFrameFragment(surveyFragment);
                            return surveyFragment;
                        }
                    }
                } finally {
                    // The Realm is closed on every exit from the block, including the early return
                    // with the survey screen, and before any fallback navigation.
                    if (database != null) database.close();
                }
                // no survey to encode directly: fall back to the record overview
                final Bundle bundle = new Bundle();
                // The fallback builds fresh arguments rather than reusing args, so the section and
                // survey entries set above are not passed on.
                final AndamanFragment patientsFragment = fragmentManagerController.openBaseFragment(PATIENTS, bundle);
                if (patientsFragment == null) return null;
                final Bundle uArgs = patientsFragment.newBundle();
                uArgs.putString("amiContainerUuid", amiContainerIdOfCurrentRegistrar);
                uArgs.putString("parentTag", "PATIENTS_FRAGMENT_TAG");
                uArgs.putBoolean("BYPASS_TUTORIAL_ARG", true);
                final RecordFragment recordFragment = RecordFragment.newInstance(uArgs);
                fragmentManagerController.replaceBodyFrameFragment(recordFragment);
                return recordFragment;
            }
            // The dashboard receives the whole list, not only the chosen section.
            args.putSerializable("sectionList", sections);
            final SurveyDashboardFragment surveyDashboardFragment = SurveyDashboardFragment.newInstance(args);
            fragmentManagerController.replaceBodyFrameFragment(surveyDashboardFragment);
            result = surveyDashboardFragment;
        } else {
            args.putSerializable("section", section);
            final SectionFragment sectionFragment = SectionFragment.newInstance(args);
            fragmentManagerController.replaceBodyFrameFragment(sectionFragment);
            result = sectionFragment;
        }

        return (AndamanFragment) result;
    }

    /**
     * Opens the More tab and, for a path starting with /help, the help screen on top of it. Any
     * other path, or no path at all, returns the More tab.
     */
    private Fragment redirectToMore(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final Uri dynamicLink) {
        final FragmentManagerController fmc = helper.getFragmentManagerController();
        final Bundle args = new Bundle();
        final AndamanFragment moreFragment = fmc.openBaseFragment(MORE, args);
        if (moreFragment == null) return null;
        final String uUriPath = dynamicLink.getEncodedPath();
        if (null == uUriPath) return moreFragment;
        if (uUriPath.startsWith("/help")) {
            final HelpFragment helpFragment = HelpFragment.newInstance(moreFragment.newBundle());
            // The help fragment is placed through the shared controller from SingleInstances, not
            // the one held by the helper.
            final FragmentManagerController fragmentManagerController = SingleInstances.getFragmentManagerController();
            fragmentManagerController.replaceBodyFrameFragment(helpFragment);

            boolean openFAQ;
            // FAQ=1 opens the FAQ once the help view exists. getQueryParameter throws
            // UnsupportedOperationException for a non-hierarchical URI, and in that case the FAQ
            // is opened anyway.
            try {
                openFAQ = "1".equals(dynamicLink.getQueryParameter("FAQ"));
            } catch (UnsupportedOperationException uoe) {
                logger.logError(uoe, getClass());
                openFAQ = true;
            }
            if (openFAQ) helpFragment.postAfterViewCreatedToHandler(() -> {
                helpFragment.onFaqClick();
            });
            return helpFragment;
        }
        return moreFragment;
    }

    /**
     * A sectionId query parameter takes precedence: if it names a known section, that section
     * opens for the signed-in registrar and the partner and scenario keys are ignored. Otherwise
     * the Services tab opens with whichever of partnerKey and scenarioKey are non-empty; for
     * example, ?partnerKey=p passes only partnerArg=p.
     */
    private Fragment redirectToService(@NonNull final DynamicLinkHandlerHelper helper, @NonNull final Uri dynamicLink) {
        final FragmentManagerController fmc = helper.getFragmentManagerController();
        final Bundle args = new Bundle();

        String nextFragment = dynamicLink.getQueryParameter("sectionId");
        if (isStringNotEmpty(nextFragment)) {
            final Section section = safeGetFirst(guiDictController.findEhrSectionsById(nextFragment));

            if (section != null) {
                final String ehrIdOfCurrentRegistrar;
                try (final Realm realm = Realm.getDefaultInstance()) {
                    ehrIdOfCurrentRegistrar = registrarController.getAmiContainerIdOfCurrentRegistrar(realm);
                }
                return openSection(helper.getFragmentManagerController(), section, new Bundle(), ehrIdOfCurrentRegistrar,
                        new ArrayList<Section>(guiDictController.findEhrSectionsById(section.getId())));
            }
        }

        nextFragment = dynamicLink.getQueryParameter("partnerKey");
        if (isStringNotEmpty(nextFragment)) {
            args.putString("partnerArg", nextFragment);
        }
        nextFragment = dynamicLink.getQueryParameter("scenarioKey");
        if (isStringNotEmpty(nextFragment)) {
            args.putString("scenarioArg", nextFragment);
        }
        return fmc.openBaseFragment(SERVICES, args);
    }

    /**
     * Callbacks supplied to digestIntent by the hosting activity. canListenNotification gates the
     * alarm and notification paths, and onCannotListenNotification is invoked when it refuses.
     * isPaused is read once per intent, and getAndamanActivity supplies the activity for document
     * import and dialogs.
     */
    public interface DynamicLinkHandlerListener {
        boolean canListenNotification();

        boolean isPaused();

        void onCannotListenNotification();

        AndamanActivity getAndamanActivity();
    }

    /**
     * Immutable per-call bundle of inputs; Lombok generates the builder and getters and makes the
     * fields private and final. The fields are nullable because handleDynamicLink sets only the
     * fragment manager controller, leaving paused false.
     */
    @Value
    @Builder(toBuilder = true)
    @ToString(includeFieldNames = true)
    private static final class DynamicLinkHandlerHelper {
        @Nullable Intent intent;
        @Nullable DynamicLinkHandlerListener listener;
        @Nullable FragmentManagerController fragmentManagerController;
        @Nullable Activity activity;
        boolean paused;
    }

}
