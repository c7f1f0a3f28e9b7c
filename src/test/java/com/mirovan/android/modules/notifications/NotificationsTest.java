package com.mirovan.android.modules.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.tools.Launch;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F3 push, F7 badges, F1 list, F2 act on a notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPushIsStoredShownBadgedListedAndOpensItsTarget() throws Exception {
        Launch app = new Launch().signedIn("push@example.com", "secret123");

        // F3: Firebase hands the message to the app's messaging service
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("server@fcm")
                        .addData("UUID", "n-1").addData("CREATION_DATE", "2026-12-01T10:00:00.000+0000")
                        .addData("TYPE", "NEW_DEVICE").addData("TARGET_UUID", "d-2")
                        .addData("TITLE", "newDeviceNotifTitle").addData("BODY", "newDeviceNotifContent").build());
        app.run("idle");
        long unread;
        try (Realm realm = Realm.getDefaultInstance()) {
            NotificationImpl stored = realm.where(NotificationImpl.class).equalTo("primaryKey", "n-1").findFirst();
            assertNotNull(stored);
            assertEquals("NEW_DEVICE", stored.getProperties().stream().filter(p -> p.getKey().equals("TYPE")).findFirst().get().getValue());
            unread = realm.where(NotificationImpl.class).isNull("read").count();
        }
        Intent tap = null;
        for (android.app.Notification shown : shadowOf((NotificationManager) app.current.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            Intent intent = shadowOf(shown.contentIntent).getSavedIntent();
            if ("n-1".equals(intent.getStringExtra("UUID"))) tap = intent;
        }
        assertEquals("com.mirovan.android.notification", tap.getAction());
        assertEquals("NEW_DEVICE", tap.getStringExtra("TYPE"));

        // F7: the NOTIFICATIONS tab counts the unread ones
        ViewGroup tabs = (ViewGroup) app.find("bottom_navigation_bar");
        assertEquals(Long.toString(unread), badge(tabs, 2).getText().toString());

        // F1: opening the tab lists the notification and marks all read
        tabs.getChildAt(2).performClick();
        app.run("idle");
        assertEquals(View.GONE, badge(tabs, 2).getVisibility());
        View row = row((ViewGroup) app.find("list"), "New device");

        // F2: a new-device notification opens the administrative data
        row.performClick();
        app.run("idle");
        assertTrue(((FragmentActivity) app.current).getSupportFragmentManager().getFragments().get(0) instanceof AdministrativeFragment);
    }

    @Test
    public void aSilentPushMakesTheAppPullItsNotificationsFromTheServer() throws Exception {
        Launch app = new Launch().signedIn("pull@example.com", "secret123");
        // the account signs in on a second phone: the server keeps a NEW_DEVICE notification for this one
        app.http("PUT", "/context/devices", "{\"uuid\":\"second-phone\",\"model\":\"Tablet\"}");

        // F4: the server's silent message starts a light sync, which fetches it
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("server@fcm").addData("TYPE", "LAUNCH_SYNC_LITE").build());
        app.run("idle");

        try (Realm realm = Realm.getDefaultInstance()) {
            NotificationImpl pulled = realm.where(NotificationImpl.class)
                    .equalTo("properties.key", "TARGET_UUID").and().equalTo("properties.value", "second-phone").findFirst();
            assertNotNull(pulled);
            assertNull(pulled.getRead());
        }
    }

    private static TextView badge(ViewGroup tabs, int index) {
        return (TextView) ((ViewGroup) tabs.getChildAt(index)).getChildAt(2);
    }

    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(com.mirovan.android.R.id.notification_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no notification " + title);
    }
}
