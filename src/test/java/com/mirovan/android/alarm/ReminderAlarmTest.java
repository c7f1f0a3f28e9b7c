package com.mirovan.android.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.classes.database.AlarmImpl;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.enumeration.TimingUnit;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** A medication reminder stored as the encoding screen stores it fires through AlarmManager and AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void aStoredReminderFiresWithSnoozeAndTakeAndIsRescheduledAfterAReboot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmReceiver wiring = new AlarmReceiver();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(wiring);
        // translations loaded, as the app's start (and the receiver's boot task) loads them
        wiring.translationsController.deserializeTranslationsMaps(wiring.translationsController.getCurrentLanguageCode());

        // daily, half a day from now (so no dose falls within the snooze), reminders on, stored as TimingViewModel does
        Calendar eight = Calendar.getInstance();
        int hour = (eight.get(Calendar.HOUR_OF_DAY) + 12) % 24;
        eight.set(Calendar.HOUR_OF_DAY, hour);
        eight.set(Calendar.MINUTE, 0);
        Timing timing = wiring.timingController.createUnManagedObject("t-1", "t-1", null, "com.mirovan.dev", "ehr-1", "ami.dosage", "multi-1");
        wiring.timingController.updateReminderStartDate(timing, new Date(System.currentTimeMillis() - 86_400_000L * 2));
        wiring.timingController.updateReminderPeriod(timing, 1d);
        wiring.timingController.updateReminderPeriodUnit(timing, TimingUnit.DAY);
        wiring.timingController.updateReminderEnableRepetition(timing, true);
        wiring.timingController.updateReminderTimeOfDay(timing, Collections.singletonList(eight.getTime()));
        timing.setNotificationEnabled(true);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> wiring.timingController.copyToRealm(r, app, (TimingImpl) timing));
        }

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        assertEquals(20, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(first.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));

        // the alarm fires: its row is consumed and a reminder with Snooze and Take is shown
        send(first.operation);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals(2, reminder.actions.length);
        assertTrue(wiring.preferenceController.getBoolean("displayNotificationDrugToTake", false));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(19, realm.where(AlarmImpl.class).findAll().size());
        }

        // Snooze: the reminder goes away and comes back in 15 minutes
        long beforeSnooze = System.currentTimeMillis();
        send(reminder.actions[0].actionIntent);
        assertEquals(0, notifications.size());
        ShadowAlarmManager.ScheduledAlarm snoozed = alarms.peekNextScheduledAlarm();
        assertTrue(Math.abs(snoozed.getTriggerAtMs() - beforeSnooze - 15 * 60_000L) < 60_000L);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(AlarmImpl.class).equalTo("snoozed", true).findAll().size());
        }

        // Take: the snoozed reminder fires again and Take dismisses it
        send(snoozed.operation);
        assertEquals(1, notifications.size());
        send(notifications.getAllNotifications().get(0).actions[1].actionIntent);
        assertEquals(0, notifications.size());

        // a reboot empties AlarmManager; BOOT_COMPLETED schedules the reminders again from the stored timing
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) alarmManager.cancel(alarm.operation);
        assertEquals(0, alarms.getScheduledAlarms().size());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        idle();
        assertEquals(20, alarms.getScheduledAlarms().size());
    }

    static void send(PendingIntent operation) throws Exception {
        operation.send();
        idle();
    }

    /** Runs the main looper while the receiver's AsyncTask finishes on its background thread. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
