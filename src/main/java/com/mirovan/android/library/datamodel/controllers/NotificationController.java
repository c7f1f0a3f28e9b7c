/*
 * Turns push messages, server notification lists and local app events into stored notification
 * records, shows them in the Android status bar and posts badge events on the event bus. Incoming
 * data goes through createNotification or getNotificationsFromServer into Realm. Local events go
 * through the notifyNew*, notifyShareBack, notifyWarning and notifyError methods, which build a
 * property map, store the record and then hand it to the private displayNotification. That method
 * reads the stored properties back, translates them, builds the status-bar entry with getBuilder
 * and shows it only when the user preference allows it. Medication reminders skip storage and go
 * straight from alarm data to a grouped, action-bearing status-bar entry.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.InitActivity;
import com.mirovan.android.MainActivity;
import com.mirovan.android.R;
import com.mirovan.android.init.InitA7Task;
import com.mirovan.android.library.core.bus.BadgeEvent;
import com.mirovan.android.library.core.bus.EventSource;
import com.mirovan.android.library.core.bus.SynchroStartEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.controllers.NotificationService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.server.api.dto.mobile.notification.NotificationPropertyDTO;
import com.mirovan.server.api.enumeration.NotificationPropertyKey;
import com.mirovan.server.api.enumeration.NotificationType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton scope means the channel setup in the constructor runs once per injector, not once per
 * use.
 */
@Singleton
public class NotificationController extends PrimaryIdentifiedEntityController<Notification> {

    // Use for grouping reminders by hours
    private static final long REMINDER_MEDICATION_GROUP_INTERVAL = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);

    /**
     * Public keys for reminder intent extras. Each value is the app package prefix plus the
     * constant's own name, so they cannot collide with the plain NotificationPropertyKey names
     * that displayNotification uses as extra keys.
     */
    public static final String REMINDER_INTENT_EXTRA_NOTIFICATION_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_NOTIFICATION_ID";
    public static final String REMINDER_INTENT_EXTRA_TIMING_UUID = "com.mirovan.android.REMINDER_INTENT_EXTRA_TIMING_UUID";
    public static final String REMINDER_INTENT_EXTRA_GUI_SECTION_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_SECTION_ID";
    public static final String REMINDER_INTENT_EXTRA_GUI_AREA_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_AREA_ID";
    public static final String REMINDER_INTENT_EXTRA_GUI_FAMILY_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_FAMILY_ID";
    public static final String REMINDER_INTENT_EXTRA_GUI_SECTION = "com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_SECTION";
    public static final String REMINDER_INTENT_EXTRA_TAMI_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_TAMI_ID";
    public static final String REMINDER_INTENT_EXTRA_AMI_MULTI_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_AMI_MULTI_ID";
    public static final String REMINDER_INTENT_EXTRA_THEORETICAL_INSTANT = "com.mirovan.android.REMINDER_INTENT_EXTRA_THEORETICAL_INSTANT";
    public static final String REMINDER_INTENT_EXTRA_TITLE = "com.mirovan.android.REMINDER_INTENT_EXTRA_TITLE";
    public static final String REMINDER_INTENT_EXTRA_BODY = "com.mirovan.android.REMINDER_INTENT_EXTRA_BODY";
    public static final String REMINDER_INTENT_EXTRA_TAKE_TEXT = "com.mirovan.android.REMINDER_INTENT_EXTRA_TAKE_TEXT";
    public static final String REMINDER_INTENT_EXTRA_SNOOZE_TEXT = "com.mirovan.android.REMINDER_INTENT_EXTRA_SNOOZE_TEXT";
    public static final String REMINDER_INTENT_EXTRA_ICON = "com.mirovan.android.REMINDER_INTENT_EXTRA_ICON";
    public static final String REMINDER_INTENT_EXTRA_COLOR = "com.mirovan.android.REMINDER_INTENT_EXTRA_COLOR";
    public static final String REMINDER_INTENT_EXTRA_EHR_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_EHR_ID";
    public static final String REMINDER_INTENT_EXTRA_GUI_SECTION_FORM_ID = "com.mirovan.android.REMINDER_INTENT_EXTRA_GUI_SECTION_FORM_ID";

    /**
     * Priorities are passed to NotificationCompat and apply on devices without channels; reminders
     * get the default priority, every other channel the lower one.
     */
    private static final int REMINDER_PRIORITY = NotificationCompat.PRIORITY_DEFAULT;
    private static final int DEFAULT_PRIORITY = NotificationCompat.PRIORITY_LOW;

    /**
     * The numeric prefixes in the group IDs (and in the channel IDs of the enum) let the groups
     * and channels order by ID, with reminders first.
     */
    private static final String REMINDER_CHANNEL_GROUP_ID = "1000_reminder_channel_group_id";
    private static final String DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID = "5000_default_notifications_channel_group_id";
    /**
     * Channel importance plays the part of priority on Android O and later, where the channel, not
     * the builder, decides how intrusive a notification is.
     */
    private static final int REMINDER_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;
    private static final int DEFAULT_IMPORTANCE = NotificationManager.IMPORTANCE_LOW;

    /**
     * All collaborators are injected and final; the notification manager is not cached, because
     * getNotificationManager looks it up from the given context on each call.
     */
    private final Context context;
    private final AlarmController alarmController;
    private final AndamanUserController andamanUserController;
    private final DeviceController deviceController;
    private final EventBus eventBus;
    private final NotificationPropertyController notificationPropertyController;
    private final NotificationService notificationService;
    private final SynchroController synchroController;
    private final TranslationsController translationsController;
    private final PreferenceController preferenceController;

    /**
     * Besides storing its dependencies, the constructor registers the channel groups and every
     * channel of NotificationChannelEnum, so channels exist before any notify call uses their IDs.
     */
    @Inject
    public NotificationController(Logger logger, Context context, AlarmController alarmController, AndamanUserController andamanUserController, DeviceController deviceController, EventBus eventBus, NotificationPropertyController notificationPropertyController, NotificationService notificationService, SynchroController synchroController, TranslationsController translationsController, PreferenceController preferenceController) {
        super(logger);
        this.context = context;
        this.alarmController = alarmController;
        this.andamanUserController = andamanUserController;
        this.deviceController = deviceController;
        this.eventBus = eventBus;
        this.notificationPropertyController = notificationPropertyController;
        this.notificationService = notificationService;
        this.synchroController = synchroController;
        this.translationsController = translationsController;
        this.preferenceController = preferenceController;

        // Channels and channel groups only exist on API 26 and later; on older devices the
        // builder's priority is used instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set the notification channels
            NotificationManager notificationManager = getNotificationManager(context);

            // Create the notification channel groups
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(REMINDER_CHANNEL_GROUP_ID, context.getString(R.string.reminder_channel_group_name)));
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID, context.getString(R.string.default_notification_channel_group_name)));

            // Create all the notification channels
            for(NotificationChannelEnum notificationChannel : NotificationChannelEnum.values()) {
                // Name and importance come from the enum constant; the name is a string resource
                // resolved against this context.
                NotificationChannel channel = new NotificationChannel(notificationChannel.getChannelId(), context.getString(notificationChannel.getChannelName()), notificationChannel.getImportance());
                channel.setGroup(notificationChannel.getChannelGroupId());

                // Only constants with a non-null description resource get one; in the enum that is
                // only DEFAULT.
                Integer description = notificationChannel.getDescription();
                if (description != null) {
                    channel.setDescription(context.getString(description));
                }

                // Android accepts creating an existing channel ID again and keeps the settings the
                // user changed, so running this on every construction does not reset user choices.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Base query of the parent controller; every find and count method below starts from it, so
     * all of them search only NotificationImpl records.
     */
    @Override
    public RealmQuery<? extends Notification> queryFor(Realm realm) {
        return realm.where(NotificationImpl.class);
    }

    /**
     * Counts unread records (read date null) and posts that count as a NOTIFICATION badge without
     * forcing the notification screen open.
     */
    public void notifyInternallyNewNotification(Realm realm) {
        notifyInternallyNewNotification((int)countUnread(realm));
    }

    /**
     * Same as the three-argument overload with forceNotificationOpening set to false.
     */
    public void notifyInternallyNewNotification(int unreadNotificationsCount) {
        notifyInternallyNewNotification(unreadNotificationsCount, false);
    }

    /**
     * Fixes the badge type to NOTIFICATION.
     */
    public void notifyInternallyNewNotification(int unreadNotificationsCount, boolean forceNotificationOpening) {
        notifyInternallyNewNotification(BadgeEvent.BadgeEventType.NOTIFICATION, unreadNotificationsCount, forceNotificationOpening);
    }

    /**
     * The only place that builds the badge event; subscribers receive the type, the count and
     * whether to force the notification screen open.
     */
    public void notifyInternallyNewNotification(BadgeEvent.BadgeEventType badgeEventType, int unreadNotificationsCount, boolean forceNotificationOpening) {
        eventBus.post(new BadgeEvent(badgeEventType, unreadNotificationsCount, forceNotificationOpening));
    }

    /**
     * Local notifications never carry a UUID, so passing null makes createUnManagedObject generate
     * a fresh one.
     */
    private Notification storeNotification(Realm realm, Date creationDate, Map<String, String> notificationPropertyMap) {
        return storeNotification(realm, null, creationDate, notificationPropertyMap);
    }

    /**
     * Acts as "get or create": an existing record with the same UUID is returned unchanged and the
     * given date and properties are dropped; otherwise a new record is copied into Realm, which
     * must happen inside a write transaction.
     */
    public Notification storeNotification(Realm realm, String uuid, Date creationDate, Map<String, String> notificationPropertyMap) {
        NotificationImpl notification = null;
        // A null or empty UUID skips the lookup, so such calls always create a new record.
        if(!NullUtils.isStringEmpty(uuid)) {
            notification = (NotificationImpl) queryForPrimaryKey(realm, uuid);
        }
        if(notification != null) {
            return notification;
        } else {
            // The returned object is the managed copy from Realm, not the unmanaged one built
            // here, so later changes to it are persisted.
            return realm.copyToRealmOrUpdate(createUnManagedObject(creationDate, null, notificationPropertyMap, uuid));
        }
    }

    /**
     * Process a notification coming from a server.
     * @param message
     * @param sender server identification who sent the notification
     * @param initA7TaskListener the listener for the init task in case of a data synchronization
     * @param realm
     * @return the notification stored (null if action done client side)
     */
    public Notification createNotification(Realm realm, Map<String, String> message, String sender, InitA7Task.InitA7TaskListener initA7TaskListener) {
        // UUID and creation date are pulled out of the message into their own variables; every
        // other entry becomes a stored property, so those two keys never appear as properties.
        Map<String, String> notificationProperties = new HashMap<>();
        String creationDate = null;
        String notificationUuid = null;
        for(Map.Entry<String, String> entry : message.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Matching goes through isPropertyKey rather than a plain equals, so the message key
            // format is decided by NotificationPropertyController.
            if(notificationPropertyController.isPropertyKey(NotificationPropertyKey.UUID, key)) {
                notificationUuid = value;
            } else if(notificationPropertyController.isPropertyKey(NotificationPropertyKey.CREATION_DATE, key)) {
                creationDate = value;
            } else {
                notificationProperties.put(key, value);
            }
        }
        // Title, body and type are read from the full message, so they are also kept as ordinary
        // properties in notificationProperties.
        String title = notificationPropertyController.getValue(NotificationPropertyKey.TITLE, message);
        String body = notificationPropertyController.getValue(NotificationPropertyKey.BODY, message);
        String type = notificationPropertyController.getValue(NotificationPropertyKey.TYPE, message);

        // A message counts as silent only when both title and body are empty; a message with just
        // a title, or just a body, is stored and counted as regular.
        boolean isSilent = NullUtils.isStringEmpty(title) && NullUtils.isStringEmpty(body);
        final Notification notification;
        if(isSilent) {
            // Silent notification
            logger.logInfo(String.format("New silent notification received (sender: %s\n uuid: %s\n type: %s\n title: %s\n body: %s)\n at %s (was generated by the server at %s)", sender, notificationUuid, type, title, body, new Date(), creationDate), getClass());

            // This is not a common notification, so we don't store it
            notification = null;

            // Ask for data synchronization
            InitA7Task initA7Task = InitA7Task.getInstance();
            // With no init task at all, a new one is created with the caller's listener and
            // started, and the message type is not looked at.
            if(initA7Task == null) {
                // The false argument is passed to InitA7Task.getInstance as given.
                InitA7Task.getInstance(initA7TaskListener, false).executeTask();
            } else if(initA7Task.isTerminated()) {
                // A finished init task means the app is past its start-up sync, so the silent
                // message's type decides whether a full or light sync is requested.
                if(!NullUtils.isStringEmpty(type)) {
                    NotificationType notificationType = NullUtils.enumLookup(NotificationType.class, type, logger);
                    if(notificationType != null) {
                        switch (notificationType) {
                            // LAUNCH_SYNC asks subscribers for a FULL sync, tagged with this class
                            // as the source.
                            case LAUNCH_SYNC:
                                eventBus.post(SynchroStartEvent.builder().synchroType(SynchroType.FULL).source(EventSource.builder()
                                        .clazz(getClass())
                                        .build()
                                ).build());
                                break;
                            // LAUNCH_SYNC_LITE asks for a LIGHT sync; any other type, an unknown
                            // type or an empty type requests nothing.
                            case LAUNCH_SYNC_LITE:
                                eventBus.post(SynchroStartEvent.builder().synchroType(SynchroType.LIGHT).source(EventSource.builder()
                                        .clazz(getClass())
                                        .build()
                                ).build());
                                break;
                        }
                    }
                }
            } else {
                // A task that is still running only gets the listener added, so the caller is told
                // when the current run ends instead of starting a second one.
                initA7Task.addListener(initA7TaskListener);
            }
        } else {
            // Regular notification
            if(creationDate == null)
                logger.logWarning(new InconsistentDataException("Incomplete notification: creationDate is null"), getClass());
            logger.logInfo(String.format("New notification received (sender: %s\n uuid: %s\n type: %s\n title: %s\n body: %s)\n at %s (was generated by the server at %s)", sender, notificationUuid, type, title, body, new Date(), creationDate), getClass());
            // The raw creation date string is parsed in server format here; a null value was
            // already logged as a warning above.
            notification = storeNotification(realm, notificationUuid, DateUtils.safelyParseServerFormatDate(creationDate, logger), notificationProperties);
        }
        return notification;
    }

    /**
     * Request and store notifications from server.
     * This method doesn't display any notifications that have been added.
     * @throws WebServiceException
     * @throws NetworkException
     * @throws AndamanOutOfMemoryException
     * @throws IOException
     * @throws AndamanSQLException
     */
    public void getNotificationsFromServer(Realm realm) throws WebServiceException, NetworkException, AndamanOutOfMemoryException, IOException, AndamanSQLException {
        // The server is asked for the notifications of the current device only, identified by the
        // device controller.
        List<com.mirovan.server.api.dto.mobile.notification.NotificationDTO> notifications = notificationService.getNotificationsForDevice(deviceController.getCurrentDeviceId());
        // A null or empty reply only logs a message; nothing is written and no badge event is
        // posted.
        if(notifications != null && !notifications.isEmpty()) {
            List<NotificationImpl> notificationToStore = new ArrayList<>();
            logger.logDebug(String.format("=== Received %s notification(s) from server ===", notifications.size()), getClass());
            // All inserts happen in one transaction, so either every new notification from this
            // reply is stored or none is.
            RealmUtils.executeTransaction(realm, innerRealm -> {
                for(com.mirovan.server.api.dto.mobile.notification.NotificationDTO notificationDTO : notifications) {
                    String notificationId = notificationDTO.getUuid();
                    // A notification whose UUID is already stored is skipped, so local read dates
                    // and properties are never overwritten by a second download.
                    if(queryForPrimaryKey(realm, notificationId) == null) {
                        // Store only the new notifications (otherwise do nothing)
                        notificationToStore.add(createUnManagedObject(notificationDTO));
                    }
                }
                // The whole batch is written in one call; the list holds only unmanaged objects
                // built from the DTOs.
                innerRealm.copyToRealmOrUpdate(notificationToStore);
            });
            // The badge is refreshed after the transaction with the full unread count, not only
            // the number just added.
            notifyInternallyNewNotification((int)countUnread(realm));
        } else {
            logger.logDebug("=== There is no notifications to get from server ===", getClass());
        }
    }

    /**
     * The read date is set on live managed objects, so callers must already have a Realm write
     * transaction open.
     */
    public void markAllAsRead(Realm realm) {
        for(Notification notification : NullUtils.safeLoop(findAllUnread(realm))) {
            // Every unread record gets the same current time as its read date, which takes it out
            // of countUnread and findAllUnread.
            notification.setRead(new Date());
        }
    }

    /**
     * Generates a new notification from local action
     * @param userTarget an invited by, to be displayed
     * @return the notification associated
     */
    public Notification notifyNewInvitation(Realm realm, AndamanUser userTarget) {
        // Title and body are stored as translation keys ("newInvitationNotifTitle" and the content
        // key plus the user name) and are only translated when displayNotification shows them.
        logger.logDebug(String.format("Creating a locale NEW_INVITATION notif from %s", andamanUserController.getAndamanUserName(userTarget)), getClass());

        // The invited-by user's UUID is stored as TARGET_UUID, which displayNotification later
        // puts on the tap intent.
        Map<String, String> notificationProperties = buildNotificationProperties(
                "newInvitationNotifTitle",
                String.format("%s : %s", "newInvitationNotifContent", andamanUserController.getAndamanUserName(userTarget)),
                NotificationType.NEW_INVITATION,
                userTarget.getUuid()
        );

        // The bitmap stays null when the user has no picture; BitmapFactory also returns null for
        // bytes it cannot decode, in which case the entry has no large icon.
        Bitmap userImageBitmap = null;
        byte[] userImageBytes = userTarget.getPicture();
        if(userImageBytes != null) {
            userImageBitmap = BitmapFactory.decodeByteArray(userImageBytes, 0, userImageBytes.length);
        }

        // Stored first so the record has a UUID before display, since the pending intent's request
        // code is built from that UUID.
        Notification notification = storeNotification(realm, new Date(), notificationProperties);
        // Unlike notifyShareBack, notifyWarning and notifyError, this method posts no badge event
        // of its own; the only event comes from displayNotification.
        displayNotification(
                context,
                notification,
                userImageBitmap,
                NotificationChannelEnum.CIRCLE_OF_TRUST
        );

        return notification;
    }

    /**
     * Generates a new notification from local action
     * @return the notification associated
     */
    public Notification notifyNewDevice(Realm realm, Device device) {
        // The device name is resolved once and used both for the log line and the body text.
        String deviceName = deviceController.getName(device);
        logger.logDebug(String.format("Creating a locale NEW_DEVICE notif from %s using context [%s]", deviceName, context), getClass());

        Map<String, String> notificationProperties = buildNotificationProperties(
                "newDeviceNotifTitle",
                String.format("%s %s", "newDeviceNotifContent", deviceName),
                NotificationType.NEW_DEVICE
        );

        // On Lollipop and later the round device drawable is used; older versions get the white
        // device icon.
        Bitmap bitmap = ImageUtils.getLargeIcon(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_device_round : R.drawable.ic_devices_white, logger);

        // Stored and displayed on the INFOS channel; the returned record carries type NEW_DEVICE
        // and no TARGET_UUID.
        Notification notification = storeNotification(realm, new Date(), notificationProperties);
        displayNotification(
                context,
                notification,
                bitmap,
                NotificationChannelEnum.INFOS
        );

        return notification;
    }

    /**
     * Generates a new notification from local action
     * @return the notification associated
     */
    public Notification notifyNewFile(Realm realm, FileEntry fileEntry, boolean notifyUser) {
        // The file's initial name serves as the whole body, and the title is a translation key
        // resolved at display time.
        final String fileName = fileEntry.getInitialFileName();
        logger.logDebug(String.format("Creating a locale NEW_DOCUMENT notif from %s using context [%s] (%sdisplay)", fileName, context, notifyUser ? "" : "no "), getClass());

        Map<String, String> notificationProperties = buildNotificationProperties(
                "ipad.external.file.incoming.label",
                fileName,
                NotificationType.NEW_DOCUMENT,
                fileEntry.getPrimaryKey()
        );

        // The icon tells whether the file was already handled: a null first associated date shows
        // the query icon, any date shows the check icon.
        Bitmap bitmap = ImageUtils.getLargeIcon(context,
                fileEntry.getFirstAssociatedDate() == null // User has not treated yet the file
                        ? R.drawable.icon_document_query_green
                        : R.drawable.icon_document_check_green
        , logger);

        // The record is stored whether or not the user is told, so it still appears in the in-app
        // notification list.
        Notification notification = storeNotification(realm, new Date(), notificationProperties);
        // Only the status-bar entry depends on notifyUser; with false nothing is shown and no
        // badge event is posted.
        if(notifyUser) {
            displayNotification(
                    context,
                    notification,
                    bitmap,
                    NotificationChannelEnum.DATA_IMPORT
            );
        }

        return notification;
    }

    /**
     * Generates a new notification from local action
     * @return the notification associated
     */
    public Notification notifyShareBack(Realm realm, Rule rule, String shareeName, String sharerName, String ami7ContainerUuid) {
        // The body is already translated text here: sharee name, translated phrase, sharer name,
        // joined by spaces.
        final String sharingMessage =
                String.format(
                        "%s %s %s",
                        shareeName, translationsController.getTranslation("isSharingFollowingEhrWithYou"), sharerName
                );

        // Unlike the other local notifications, the title is translated before storage, so
        // displayNotification later passes already translated text to getTranslation.
        Map<String, String> notificationProperties = buildNotificationProperties(
                translationsController.getTranslation("newSharingNotifTitle"),
                sharingMessage,
                NotificationType.GET_NEW_RULE
        );

        // These four extra properties use plain string keys rather than NotificationPropertyKey
        // names; they hold the rule creator, content type, container UUID and rule UUID.
        notificationProperties.put("DESTINATIONRULE", rule.getCreatorId());
        notificationProperties.put("MEDICALCONTENTTYPE", rule.getMedicalContentType());
        notificationProperties.put("AMICONTAINERUUID", ami7ContainerUuid);
        notificationProperties.put("RULEUUID", rule.getUuid());

        // The share icon is drawn with a transparent tint colour.
        Bitmap bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_share_green, R.color.transparent, logger);

        // Store, display, then badge: the unread count posted below already includes this new
        // record.
        Notification notification = storeNotification(realm, new Date(), notificationProperties);
        displayNotification(
                context,
                notification,
                bitmap,
                NotificationChannelEnum.CIRCLE_OF_TRUST
        );

        // Posts the NOTIFICATION badge with the fresh unread count, after displayNotification has
        // posted its own reset event.
        notifyInternallyNewNotification(realm);

        return notification;
    }

    /**
     * Notify a warning to the user
     * @param realm
     * @param title
     * @param body
     * @param hash used to avoid duplications
     * @return the notification in DB
     */
    public Notification notifyWarning(Realm realm, String title, String body, String hash) {
        // The hash decides duplication: any stored notification with this hash is returned as is,
        // with no new display and no badge event.
        Notification notification = findByHash(realm, hash);
        if(notification == null) {
            // First time, display notification
            Map<String, String> notificationProperties = buildNotificationProperties(
                    title,
                    body,
                    NotificationType.WARNING
            );
            // The hash is stored under the HASH property name, which is what findByHash queries
            // on.
            notificationProperties.put(NotificationPropertyKey.HASH.name(), hash);

            // Title and body are stored as given and translated at display time on the ERRORS
            // channel with the orange warning icon.
            notification = storeNotification(realm, new Date(), notificationProperties);
            Bitmap bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_warning_24dp, R.color.orange, logger);
            displayNotification(
                    context,
                    notification,
                    bitmap,
                    NotificationChannelEnum.ERRORS
            );
            notifyInternallyNewNotification(realm);
        }
        return notification;
    }

    /**
     * Notify an error to the user
     * @param realm
     * @param title
     * @param body
     * @param hash used to avoid duplications
     * @return the notification in DB
     */
    public Notification notifyError(Realm realm, String title, String body, String hash) {
        // Same flow as notifyWarning, but with type ERROR and the red error icon, on the same
        // ERRORS channel.
        Notification notification;
        notification = findByHash(realm, hash);
        if(notification == null) {
            // First time, display notification
            Map<String, String> notificationProperties = buildNotificationProperties(
                    title,
                    body,
                    NotificationType.ERROR
            );
            // Stored under the same HASH key as warnings, so a warning and an error with the same
            // hash count as duplicates of each other.
            notificationProperties.put(NotificationPropertyKey.HASH.name(), hash);

            notification = storeNotification(realm, new Date(), notificationProperties);
            Bitmap bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_error, R.color.red, logger);
            displayNotification(
                    context,
                    notification,
                    bitmap,
                    NotificationChannelEnum.ERRORS
            );
            notifyInternallyNewNotification(realm);
        }
        return notification;
    }


    /**
     * Looks the system service up from the given context on every call instead of caching it.
     */
    private NotificationManager getNotificationManager(Context context) {
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Convenient method for displaying notification to the user.
     * Picks a big image depending on the notification type.
     * @param notification
     */
    public void displayNotification(Notification notification) {
        // Used for notifications that did not come from a local notify method; icon and channel
        // are chosen from the stored TYPE property.
        String notificationType = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.TYPE.name());
        Bitmap bitmap = null;
        // A missing TYPE, an unknown value or a type absent from the switch keeps the DEFAULT
        // channel and no large icon.
        NotificationChannelEnum notificationChannel = NotificationChannelEnum.DEFAULT;
        if(notificationType != null) {
            NotificationType notifType = NullUtils.enumLookup(NotificationType.class, notificationType, logger);
            if(notifType != null) {
                // Each case sets both the icon and the channel; types that share a case share
                // both.
                switch (notifType) {
                    case NEW_INVITATION:
                    case SERVICE_ENROLLMENT:
                        bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_person_add_white_24dp, logger);
                        notificationChannel = NotificationChannelEnum.CIRCLE_OF_TRUST;
                        break;
                    case NEW_DEVICE:
                        bitmap = ImageUtils.getLargeIcon(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_device_round : R.drawable.ic_devices_white, logger);
                        notificationChannel = NotificationChannelEnum.INFOS;
                        break;
                    // Always uses the query icon, because at this point the file entry is not at
                    // hand to check its first associated date as notifyNewFile does.
                    case NEW_DOCUMENT:
                        bitmap = ImageUtils.getLargeIcon(context, R.drawable.icon_document_query_green, logger);
                        notificationChannel = NotificationChannelEnum.DATA_IMPORT;
                        break;
                    case ERROR:
                    case DOCUMENT_TOO_BIG:
                        bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_error, R.color.red, logger);
                        notificationChannel = NotificationChannelEnum.ERRORS;
                        break;
                    case WARNING:
                        bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_warning_24dp, R.color.orange, logger);
                        notificationChannel = NotificationChannelEnum.ERRORS;
                        break;
                    case EORTC_SURVEY:
                    case EORTC_REMINDER:
                    case EORTC_LAST_REMINDER:
                    case REDIRECTED:
                    case REDIRECTED_SURVEY:
                        bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_edit_24dp, logger);
                        notificationChannel = NotificationChannelEnum.INFOS;
                        break;
                    case EORTC_STUDY_ENROLLMENT:
                        bitmap = ImageUtils.getLargeIcon(context, R.drawable.ic_study, R.color.andaman7_green, logger);
                        notificationChannel = NotificationChannelEnum.INFOS;
                        break;
                }
            }
        }
        displayNotification(
               context,
               notification,
               bitmap,
               notificationChannel
        );
    }

    /**
     * Gathers the settings shared by every notification: app colour, small icon, default
     * notification sound, auto-cancel on tap and lights blinking 500 ms on, 500 ms off.
     */
    private NotificationCompat.Builder getBuilder(Context context, String tag, PendingIntent intent, String title, String body, Bitmap bitmap, NotificationChannelEnum notificationChannel) {
        int color = ContextCompat.getColor(context, R.color.andaman7_green);
        // The sound URI is the device's default notification ringtone; on channel-based Android
        // versions the channel's own sound setting applies instead.
        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // NotificationCompat takes the channel ID as the second constructor argument; setChannelId
        // below replaces the tag with the enum's ID, so the tag never names the channel.
        return new NotificationCompat.Builder(context, tag)
                .setColor(color)
                .setSmallIcon(R.drawable.andaman7_notif_icon)
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(intent)
                .setLights(color, 500, 500)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(notificationChannel.getPriority())
                .setChannelId(notificationChannel.getChannelId())
                ;
    }

    /**
     * Display or refresh the notification in the status bar
     * @param context
     * @param notification
     * @param bitmap
     */
    private void displayNotification(Context context, Notification notification, Bitmap bitmap, NotificationChannelEnum notificationChannel) {
        // The user preference gates only the status-bar entry; callers have already stored the
        // record, so it stays in the app's list even when this branch is skipped.
        if(preferenceController.getBoolean("notifications_activated", Preferences.NOTIFICATIONS_ACTIVATED_DEFAULT)) {
            // Tapping opens MainActivity; CLEAR_TOP brings an existing instance forward instead of
            // stacking a new one on top of it.
            final Intent intent = IntentUtils.getIntentForA7Activity(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Type, target UUID, body and title are read back from the stored properties, so what
            // is shown always matches what was saved.
            final String notificationType = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.TYPE.name());
            final String notificationTargetUuid = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.TARGET_UUID.name());
            final String notificationBody = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.BODY.name());
            final String notificationTitle = notificationPropertyController.findPropertyByNotificationAndType(notification, NotificationPropertyKey.TITLE.name());
            final String notificationUuid = notification.getPrimaryKey();
            // The custom action and the TYPE, TARGET_UUID and UUID extras tell MainActivity which
            // notification was tapped and what to open.
            intent.setAction("com.mirovan.android.notification");
            intent.putExtra(NotificationPropertyKey.TYPE.name(), notificationType);
            intent.putExtra(NotificationPropertyKey.TARGET_UUID.name(), notificationTargetUuid);
            intent.putExtra(NotificationPropertyKey.UUID.name(), notificationUuid);

            // Extras are not part of intent equality, so the request code comes from the
            // notification's own uuid: each notification keeps its own PendingIntent and extras.
            final PendingIntent pIntent = PendingIntent.getActivity(context, notificationUuid.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The title goes through getTranslation and the body through getTranslatedParts, so
            // keys stored by the notify methods become text only here.
            final String translatedTitle = translationsController.getTranslation(notificationTitle);
            final String translatedBody = translationsController.getTranslatedParts(notificationBody);

            NotificationCompat.Builder builder = this.getBuilder(
                    context,
                    "status",
                    pIntent,
                    translatedTitle,
                    translatedBody,
                    bitmap,
                    notificationChannel
            );

            // The channel enum chooses both the channel ID and the pre-O priority inside
            // getBuilder.
            NotificationManager notificationManager = getNotificationManager(context);
            logger.logDebug(String.format("Displaying a locale %s notif with title [%s] and body [%s] using context [%s]", notificationType, notificationTitle, notificationBody, context), getClass());
            // The status-bar ID is the current time in milliseconds cast to int, so each call adds
            // a new entry; two calls in the same millisecond share an ID and the later one
            // replaces the earlier.
            notificationManager.notify((int) new Date().getTime(), builder.build());
            logger.logDebug("Notification sent", getClass());

            // Posted after every shown notification so badge subscribers reset to their default
            // state.
            eventBus.post(new BadgeEvent(BadgeEvent.BadgeEventType.RESET_ALL_TO_DEFAULT, true));
        } else {
            // With the preference off, no status-bar entry and no badge reset event happen.
            logger.logDebug("Notifications are deactivated.", getClass());
        }
    }

    /**
     * Cancels by the ID passed to notify, such as the notificationId that notifyDisplayAndAlarm
     * puts into the alarm data; an unknown ID has no effect.
     */
    public void dismissNotification(Context context, int notificationId) {
        NotificationManager notManager = getNotificationManager(context);
        notManager.cancel(notificationId);
    }

    /**
     * Directly display an AMI reminder along with its alarm actions.
     * Reminders are grouped by hour.
     * @param realm
     * @param context
     * @param currentAlarmData the alarm data that triggered the current reminder
     */
    public void notifyDisplayAndAlarm(Realm realm, Context context, AlarmIntentHelper currentAlarmData) {
        // Reminders open InitActivity, not MainActivity as stored notifications do.
        final Class<InitActivity> cls;
        cls = InitActivity.class;

        // New unique notification ID
        final int notificationId = (int)new Date().getTime();
        // The new ID is written into the alarm data before the intent is built, so the tap intent
        // and the actions carry the ID needed to cancel this entry later.
        currentAlarmData = currentAlarmData.toBuilder().notificationId(notificationId).build();
        // One intent built from the updated alarm data serves as the tap target.
        final Intent intent = createMinimalIntentForAlarm(context, cls, currentAlarmData);

        // The request code is the notification ID, so each reminder keeps its own PendingIntent
        // and alarm extras.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Reminders always use the only channel in the reminder group, with default importance and
        // priority.
        final NotificationChannelEnum notificationChannel = NotificationChannelEnum.MEDICATION_REMINDER;

        // Title, body and icon all come from the alarm data; the "reminder" tag is overridden by
        // the channel ID inside getBuilder.
        final NotificationCompat.Builder builder = this.getBuilder(
                context,
                "reminder",
                pendingIntent,
                currentAlarmData.getTitle(),
                currentAlarmData.getBody(),
                currentAlarmData.getDrawableIcon(context, logger),
                notificationChannel
        );
        // The group key is the ID divided by 3,600,000 ms: an ID of 7,200,000 gives "2", as does
        // any ID up to 10,799,999, while 10,800,000 gives "3"; entries with the same key are
        // grouped together.
        final NotificationCompat.Builder finalBuilder = alarmController.createAlarmActions(context, builder, currentAlarmData)
                .setGroup(String.valueOf(notificationId / REMINDER_MEDICATION_GROUP_INTERVAL));
        final NotificationManager notificationManager = getNotificationManager(context);
        // Shown under the same notificationId stored in the alarm data, so dismissNotification
        // with that ID removes this entry. Unlike displayNotification, no preference check is made
        // here.
        notificationManager.notify(notificationId, finalBuilder.build());
    }

    /**
     * Prepare an intent that can be used by each action of the computed alarm.
     * @param context
     * @param cls
     * @param alarmData
     * @return the intent prepared with all the metadata
     */
    public Intent createMinimalIntentForAlarm(Context context, Class<? extends AndamanActivity> cls, AlarmIntentHelper alarmData) {
        // The caller picks the activity class; CLEAR_TOP reuses an existing instance of it.
        final Intent intent = IntentUtils.getIntentForA7Activity(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed action lets the receiving activity tell an alarm notification apart from the
        // stored-notification action used in displayNotification.
        intent.setAction("com.mirovan.android.OPEN_ALARM_NOTIFICATION");
        // AlarmIntentHelper writes its own fields as extras, so what the intent carries is decided
        // there.
        alarmData.updateExtras(intent);
        return intent;
    }

    /**
     * Same as the four-argument form with no target UUID.
     */
    private Map<String, String> buildNotificationProperties(String title, String body, NotificationType type) {
        return buildNotificationProperties(title, body, type, null);
    }

    /**
     * Keys are NotificationPropertyKey names, the same names displayNotification and findByHash
     * look up later.
     */
    private Map<String, String> buildNotificationProperties(String title, String body, NotificationType type, String targetUUid) {
        Map<String, String> notificationProperties = new HashMap<>();

        notificationProperties.put(NotificationPropertyKey.TITLE.name(), title);
        notificationProperties.put(NotificationPropertyKey.BODY.name(), body);
        notificationProperties.put(NotificationPropertyKey.TYPE.name(), type.toString());
        // A null target leaves TARGET_UUID out entirely, so the tap intent later receives a null
        // extra for it.
        if(targetUUid != null) {
            notificationProperties.put(NotificationPropertyKey.TARGET_UUID.name(), targetUUid);
        }

        return notificationProperties;
    }

    /**
     * Newest first by creation date; records with a null creation date are placed by Realm's null
     * ordering.
     */
    public RealmResults<? extends Notification> findAllByCreationDateDesc(Realm realm) {
        return queryFor(realm).sort("creationDate", Sort.DESCENDING).findAll();
    }

    /**
     * Returns the first notification having a property keyed HASH and a property whose value
     * equals the hash, or null when none matches; notifyWarning and notifyError rely on the null
     * case.
     */
    public Notification findByHash(Realm realm, String hash) {
        return queryFor(realm)
                .equalTo(String.format("%s.%s", "properties", "key"), NotificationPropertyKey.HASH.name())
                .and()
                .equalTo(String.format("%s.%s", "properties", "value"), hash)
                .findFirst();
    }

    /**
     * Unread means a null read date; markAllAsRead sets that date, which drops records from this
     * count.
     */
    public long countUnread(Realm realm) {
        return queryFor(realm).isNull("read").count();
    }

    /**
     * Same filter as countUnread, but returns the records themselves.
     */
    public RealmResults<? extends Notification> findAllUnread(Realm realm) {
        return queryFor(realm).isNull("read").findAll();
    }

    /**
     * Counts NEW_INVITATION notifications; a null since counts them all, otherwise the bound is
     * inclusive, so one created exactly at since is counted.
     */
    public long countInvitationsSince(Realm realm, Date since) {
        RealmQuery<? extends Notification> query = queryFor(realm)
                .equalTo(String.format("%s.%s", "properties", "key"), NotificationPropertyKey.TYPE.name())
                .and()
                .equalTo(String.format("%s.%s", "properties", "value"), NotificationType.NEW_INVITATION.name())
                ;
        // RealmQuery methods change the query in place, so the return value of the added condition
        // can be ignored.
        if(since != null) {
            query
                    .and()
                    .greaterThanOrEqualTo("creationDate", since);
        }
        return query
                .count();
    }

    /**
     * Pre-generates a UUID so the four-argument form keeps it as given instead of drawing another
     * one.
     */
    public NotificationImpl createUnManagedObject(Date creationDate, Date read, Map<String, String> properties) {
        return createUnManagedObject(creationDate, read, properties, getNewUuid());
    }

    /**
     * Builds a record outside Realm; nothing is saved until a caller copies it in, as
     * storeNotification does.
     */
    public NotificationImpl createUnManagedObject(Date creationDate, Date read, Map<String, String> properties, String uuid) {
        String notificationUuid;
        // Only a null or empty value generates a new UUID. Any other value, including an existing
        // key, is used as given, and copyToRealmOrUpdate then overwrites that record.
        if(NullUtils.isStringEmpty(uuid)) {
            // Create id for new instance
            notificationUuid = getNewUuid();
        } else {
            notificationUuid = uuid;
        }
        // A null read date leaves the new record unread.
        NotificationImpl notification = new NotificationImpl();
        notification.setPrimaryKey(notificationUuid);
        notification.setCreationDate(creationDate);
        notification.setRead(read);
        // safeMapLoop lets a null property map produce a record with no properties instead of
        // failing.
        for(Map.Entry<String, String> property : NullUtils.safeMapLoop(properties)) {
            notificationPropertyController.addNotificationPropertyToNotification(notification, property
                    .getKey(), property.getValue());
        }
        return notification;
    }

    /**
     * Copies the server UUID and creation date as they come; the read date is not set, so server
     * notifications arrive unread.
     */
    public NotificationImpl createUnManagedObject(com.mirovan.server.api.dto.mobile.notification.NotificationDTO notificationDTO) {
        NotificationImpl notification = new NotificationImpl();
        notification.setPrimaryKey(notificationDTO.getUuid());
        notification.setCreationDate(notificationDTO.getCreationDate());
        // Each property DTO is attached through the property controller, the same way as map
        // entries in the other overload.
        for(NotificationPropertyDTO propertyDTO : notificationDTO.getProperties()) {
            notificationPropertyController.addNotificationPropertyToNotification(notification, propertyDTO);
        }
        return notification;
    }

    /**
     * Channel settings shared by the constructor, which registers every constant as a system
     * channel, and getBuilder, which applies the ID and priority.
     */
    private enum NotificationChannelEnum {

        /**
         * The only constant in the reminder group and the only one using reminder importance and
         * priority; used by notifyDisplayAndAlarm.
         */
        MEDICATION_REMINDER(
                "1000_reminder_medication_channel_id",
                REMINDER_CHANNEL_GROUP_ID,
                REMINDER_IMPORTANCE,
                REMINDER_PRIORITY,
                R.string.reminder_medication_channel_name,
                null
        ),

        CIRCLE_OF_TRUST(
                "2000_circle_of_trust_notification_channel_id",
                DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID,
                DEFAULT_IMPORTANCE,
                DEFAULT_PRIORITY,
                R.string.circle_of_trust_notification_channel_name,
                null
        ),

        DATA_IMPORT(
                "4000_data_import_notification_channel_id",
                DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID,
                DEFAULT_IMPORTANCE,
                DEFAULT_PRIORITY,
                R.string.data_import_notification_channel_name,
                null
        ),

        INFOS(
                "6000_infos_notification_channel_id",
                DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID,
                DEFAULT_IMPORTANCE,
                DEFAULT_PRIORITY,
                R.string.infos_notification_channel_name,
                null
        ),

        ERRORS(
                "8000_errors_notification_channel_id",
                DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID,
                DEFAULT_IMPORTANCE,
                DEFAULT_PRIORITY,
                R.string.errors_notification_channel_name,
                null
        ),

        /**
         * The fallback channel for types without their own mapping, and the only constant with a
         * description resource.
         */
        DEFAULT(
                "9999_default_notification_channel_id",
                DEFAULT_NOTIFICATION_CHANNEL_GROUP_ID,
                DEFAULT_IMPORTANCE,
                DEFAULT_PRIORITY,
                R.string.default_notification_channel_name,
                R.string.default_notification_channel_description
        )
        ;

        /**
         * Channel IDs must stay stable, because Android keys the user's per-channel settings on
         * them.
         */
        private final String channelId;
        private final String channelGroupId;
        private final int importance;
        private final int priority;
        private final int channelName;
        /**
         * Nullable string resource ID; null means the constructor sets no description on the
         * channel.
         */
        private final Integer description;

        /**
         * Importance is used on Android O and later, priority on older versions; both are stored
         * so one constant serves both.
         */
        NotificationChannelEnum(String channelId, String channelGroupId, int importance, int priority, int channelName, Integer description) {
            this.channelId = channelId;
            this.channelGroupId = channelGroupId;
            this.importance = importance;
            this.priority = priority;
            this.channelName = channelName;
            this.description = description;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelGroupId() {
            return channelGroupId;
        }

        public int getImportance() {
            return importance;
        }

        public int getPriority() {
            return priority;
        }

        public int getChannelName() {
            return channelName;
        }

        public Integer getDescription() {
            return description;
        }
    }
}
