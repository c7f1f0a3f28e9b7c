/*
 * Schedules reminder alarms with the system AlarmManager, records each one in Realm as an Alarm
 * row, and adds the Snooze and Take actions to their notifications. createActionIntentHelper
 * gathers the title, body, icon and ids into an AlarmIntentHelper. That helper's extras travel on
 * broadcast intents to AlarmReceiver, and the getters read them back with fromIntent when a
 * broadcast arrives. Each scheduled alarm gets its own data URI, which keeps its PendingIntent
 * distinct and is the key that deleteForIntent and cancelAllEvents later match on. The methods
 * that write to Realm need the caller to hold a write transaction.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.alarm.AlarmReceiver;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.AlarmImpl;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.Alarm;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlarmController extends PrimaryIdentifiedEntityController<Alarm> {
    /**
     * Lowercased prefix that ends in the alarm query parameter. Appending an id to it gives each
     * alarm a distinct data URI.
     */
    private static final String URI_PREFIX =
            new StringBuilder()
                    .append("andaman7")
                    .append(":")
                    .append("notification")
                    .append("?")
                    .append("alarm")
                    .append("=").toString().toLowerCase(Locale.US);

    private final static String QUERY_PARAM_ALARM_KEY = "alarm";

    /**
     * Fifteen minutes expressed as 900000 ms, added to the current wall-clock time by snooze.
     */
    private static final long NOTIFICATION_SNOOZE_DELAY = TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES);

    /**
     * Icon and color applied by createActionIntentHelper to every alarm, whatever the timing's
     * tamiId.
     */
    private static final int NOTIFICATION_MEDICATION_ALARM_ICON = R.drawable.icon_section_drugs;
    private static final int NOTIFICATION_MEDICATION_ALARM_COLOR = R.color.andaman7_green;

    /**
     * Held as a Lazy, so the AmiBaseController is only resolved by the first get() in
     * createActionIntentHelper.
     */
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;
    @Inject

    protected AmiDictController amiDictController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected MarkerValueReplacer markerValueReplacer;
    @Inject
    protected TranslationsController translationsController;


    @Inject
    public AlarmController(Logger logger) {
        super(logger);
    }

    @Override
    public RealmQuery<? extends Alarm> queryFor(Realm realm) {
        return realm.where(AlarmImpl.class);
    }

    private AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The icon goes in as a resource name rather than an int id. The body stays empty unless an
     * ami is given and its Tami is found. The ehr, tami and multi ids are added only when a
     * shallow container exists, and getAmiBaseFromIntent needs all three to find the ami again.
     */
    public AlarmIntentHelper createActionIntentHelper(Context context, Timing timing, long theoreticalDate, int notificationId, AmiBase ami, Section section) {
        //icon medication alarm
        String icon = context.getResources().getResourceName(NOTIFICATION_MEDICATION_ALARM_ICON);
        int color = ContextCompat.getColor(context, NOTIFICATION_MEDICATION_ALARM_COLOR);
        String title = getTitleAlarm(timing);
        String message = "";
        if (ami != null) {
            Tami tamiById = amiDictController.tamiById(ami.getTamiId(), true);
            if (tamiById != null) {
                message = getMessageAlarm(tamiById, ami);
            }
        }
        String snoozeText = translationsController.getTranslation("snooze");
        String takeText= translationsController.getTranslation("take");
        AlarmIntentHelper.AlarmIntentHelperBuilder builder = AlarmIntentHelper
                .builder()
                .notificationId(notificationId)
                .title(title)
                .timingUuid(timing.getUuid())
                .body(message)
                .icon(icon)
                .snoozeText(snoozeText)
                .takeText(takeText)
                .color(color)
                .theoreticalInstant(theoreticalDate)
                .section(section);
        AmiContainer shallowAmiContainer = amiBaseController.get().getShallowAmiContainer(ami);
        if (shallowAmiContainer != null) {
            builder
                    .ehrId(shallowAmiContainer.getUuid())
                    .tamiId(ami.getTamiId())
                    .amiMultiId(ami.getMultiId());
        }
        return builder.build();
    }

    /**
     * Only the "ami.dosage" tamiId has its own title. Any other value, for example "ami.vaccine",
     * is logged as an error and falls back to the default title translation.
     */
    public String getTitleAlarm(Timing timing) {
        switch (NullUtils.safeString(timing.getTamiId())) {
            case "ami.dosage": {
                return translationsController.getTranslation("alarm.medication.title");
            }
            default: {
                logger.logError(new IllegalStateException(String.format("there is no alarm title for this tamiId : %s", timing.getTamiId())), getClass());
                return translationsController.getTranslation("alarm.default.title");
            }
        }
    }

    /**
     * The text comes from the Tami's "marker.reminderEnabled" marker. Its raw value is passed with
     * the ami to markerValueReplacer, and the first element of the returned pair becomes the
     * message. Without that marker the error is logged and the default message is used.
     */
    public String getMessageAlarm(Tami tami,  AmiBase amiBase) {
        Marker reminderEnabled = markerController.markerById(tami, "marker.reminderEnabled");
        if (reminderEnabled != null) {
            String value = reminderEnabled.getValue();
            return markerValueReplacer.translateMarkerValue(amiBase, value).first.toString();
        } else {
            logger.logError(new IllegalStateException(String.format("there is no alarm message for this tamiId : %s", tami.getId())), getClass());
            return translationsController.getTranslation("alarm.default.message");
        }
    }

    /**
     * Adds two actions to the given builder and returns that same builder. Both PendingIntents
     * share one fresh URI but differ in action, so Android keeps them apart. A translated label is
     * used when it is non-empty; otherwise the bundled string resource is used.
     */
    public NotificationCompat.Builder createAlarmActions(Context context, NotificationCompat.Builder builder, AlarmIntentHelper alarmIntentHelper) {

        Uri uri = getUriForIntent(getNewUuid());

        PendingIntent pendingIntentSnooze = getPendingIntent(context, "com.mirovan.android.SNOOZE_ALARM_NOTIFICATION", uri, alarmIntentHelper);
        String snoozeLabel = alarmIntentHelper.getSnoozeText();
        if (NullUtils.isStringEmpty(snoozeLabel)) {
            snoozeLabel = context.getString(R.string.reminder_action_snooze);
        }
        builder.addAction(new NotificationCompat.Action.Builder(
                0,
                snoozeLabel,
                pendingIntentSnooze).build());

        PendingIntent pendingIntentTake = getPendingIntent(context, "com.mirovan.android.TAKE_MEDICATION_ALARM_NOTIFICATION", uri, alarmIntentHelper);
        String takeLabel = alarmIntentHelper.getTakeText();
        if (NullUtils.isStringEmpty(takeLabel)) {
            takeLabel = context.getString(R.string.reminder_action_take);
        }
        builder.addAction(new NotificationCompat.Action.Builder(
                0,
                takeLabel,
                pendingIntentTake).build());

        return builder;
    }

    private void allowReceiveEvents(Context context, boolean allowed) {
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                allowed
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Locale.US keeps lowercasing independent of the device language, where for instance Turkish
     * maps "I" differently. This keeps the stored URI and the URI on a fired intent equal.
     */
    private Uri getUriForIntent(String alarmUuid) {
        return Uri.parse(URI_PREFIX + alarmUuid.toLowerCase(Locale.US));
    }

    /**
     * Rebuilds a PendingIntent from a stored Alarm with empty extras. That is enough for
     * cancelling, because Android matches PendingIntents by action, data and component, not by
     * extras.
     */
    private PendingIntent getPendingIntent(Context context, String pendingIntentAction, Alarm alarm) {
        return getPendingIntent(context, pendingIntentAction, Uri.parse(alarm.getIntentData()), AlarmIntentHelper.builder().build());
    }

    public int getNotificationId(Intent intent) {
        return AlarmIntentHelper.fromIntent(intent).getNotificationId();
    }

    /**
     * Returns null when any of the three ids is missing or the container id no longer resolves.
     * Otherwise it returns the latest ami for that tami and multi id.
     */
    public AmiBase getAmiBaseFromIntent(Intent intent) {
        AlarmIntentHelper helper = AlarmIntentHelper.fromIntent(intent);
        String ehrId = helper.getEhrId();
        String tamiId = helper.getTamiId();
        String amiMultiId = helper.getAmiMultiId();
        if (ehrId == null || amiMultiId == null || tamiId == null) {
            return null;
        } else {
            AmiContainer container = amiContainerController.resolveById(ehrId);
            if (container == null) {
                return null;
            } else {
                return amiContainerLazyCacheController.lastAmiByTamiAndMultiId(container, helper.getTamiId(), helper.getAmiMultiId());
            }
        }
    }

    public String getTimingUuidFromIntent(Intent intent) {
        return AlarmIntentHelper.fromIntent(intent).getTimingUuid();
    }

    public Date getTheoreticalDateFromIntent(Intent intent) {
        return AlarmIntentHelper.fromIntent(intent).getTheoreticalDate();
    }

    /**
     * Request code 0 with no flags makes Android hand back an existing PendingIntent when the
     * action, data and component match, and that PendingIntent keeps its old extras. The per-alarm
     * URI is what stops two alarms from sharing one.
     */
    private PendingIntent getPendingIntent(Context context, String pendingIntentAction, Uri uri, AlarmIntentHelper alarmIntentHelper) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(pendingIntentAction);
        intent.setData(uri);
        alarmIntentHelper.updateExtras(intent);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Re-schedules the received intent's alarm with the same extras at now plus 900000 ms and
     * records it as a snoozed row.
     */
    public void snooze(Realm realm, Context context, Intent intent) {
        AlarmIntentHelper alarmIntentHelper = AlarmIntentHelper.fromIntent(intent);
        long now = new Date().getTime();

        createNotifAlarm(realm, context, alarmIntentHelper, (now + NOTIFICATION_SNOOZE_DELAY), true, true);
    }

    /**
     * Entry point for a first, non-snoozed alarm. It always uses notification id 0, and
     * theoreticalDate is epoch milliseconds, the time base AlarmManager and Date expect.
     */
    public void createNotifAlarm(Realm realm, Context context, Timing timing, AmiBase amiBase, Section fallbackColor, long theoreticalDate, boolean insertTiming) {
        createNotifAlarm(realm, context, createActionIntentHelper(context, timing, theoreticalDate, 0, amiBase, fallbackColor), theoreticalDate, insertTiming, false);

    }

    /**
     * Every call draws a new id, so scheduling twice for one timing yields two alarms and two rows
     * rather than replacing the first.
     */
    private void createNotifAlarm(Realm realm, Context context, AlarmIntentHelper alarmIntentHelper, long theoreticalDate, boolean insertTiming, boolean isSnooze) {
        AlarmManager alarmManager = getAlarmManager(context);
        String alarmId = getNewUuid();
        Uri uri = getUriForIntent(alarmId);
        PendingIntent pendingIntent = getPendingIntent(context, "com.mirovan.android.DISPLAY_ALARM_NOTIFICATION", uri, alarmIntentHelper);
        // From API 21 setAlarmClock is used, with the same PendingIntent serving as the show
        // intent. Older versions use an RTC_WAKEUP alarm at the same wall-clock time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(theoreticalDate, pendingIntent), pendingIntent);
        }else{
            alarmManager.set(AlarmManager.RTC_WAKEUP, theoreticalDate, pendingIntent);
        }
        // The row stores the exact URI string of the scheduled intent, which is what
        // deleteForIntent and cancelAlarm match. copyToRealm requires an open write transaction.
        realm.copyToRealm(AlarmImpl.builder()
                .intentData(uri.toString())
                .message(alarmIntentHelper.getBody())
                .title(alarmIntentHelper.getTitle())
                .snoozed(isSnooze)
                .plannedNotificationDate(new Date(theoreticalDate))
                .primaryKey(alarmId)
                .build());
    }

    /**
     * Deletes every row whose intentData equals the fired intent's data URI. An intent with no
     * data is ignored.
     */
    public void deleteForIntent(Realm realm, Intent intent) {
        String uriString = intent.getDataString();
        if (uriString == null) {
            return;
        }
        queryFor(realm).equalTo("intentData",uriString).findAll().deleteAllFromRealm();
    }

    /**
     * Cancels both the display and the snooze variants built on the alarm's URI. Cancelling one
     * that is not pending does nothing.
     */
    private void cancelAlarm(AlarmManager alarmManager, Context context, Alarm alarm) {
        alarmManager.cancel(getPendingIntent(context,"com.mirovan.android.DISPLAY_ALARM_NOTIFICATION", alarm));
        alarmManager.cancel(getPendingIntent(context,"com.mirovan.android.SNOOZE_ALARM_NOTIFICATION", alarm));
    }

    public void cancelAllEvents(Realm realm, Context context, boolean restartAfterwards) {
        AlarmManager alarmManager = getAlarmManager(context);
        RealmResults<? extends Alarm> allAlarms = queryForAll(realm);
        // The snapshot is a fixed list, so deleting rows inside the loop cannot shift the results
        // being iterated.
        List<? extends Alarm> elementsToDelete = allAlarms.createSnapshot();
        for (Alarm alarm : elementsToDelete) {
            // snoozed alarms are kept unless a restart follows
            if (!(!restartAfterwards && alarm.isSnoozed())) {
                cancelAlarm(alarmManager, context, alarm);
                alarm.deleteFromRealm();
            }
        }
    }
}
