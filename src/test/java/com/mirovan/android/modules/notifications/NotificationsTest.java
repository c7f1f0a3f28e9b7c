package com.mirovan.android.modules.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.library.datamodel.classes.database.AndamanUserImpl;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.patients.Screen;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.tools.Launch;
import com.mirovan.server.api.dto.mobile.circleoftrust.InvitationStateDTO;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push, badges, the list, and acting on a notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPushIsStoredShownBadgedListedAndOpensItsTarget() throws Exception {
        Launch app = new Launch().signedIn("push@example.com", "secret123");

        // Firebase hands the messages to the app's messaging service: an invitation, then a new device
        push("n-0", "NEW_INVITATION", "u-3", "newInvitationNotifTitle", "newInvitationNotifContent");
        push("n-1", "NEW_DEVICE", "d-2", "newDeviceNotifTitle", "newDeviceNotifContent");
        app.run("idle");
        long unread;
        try (Realm realm = Realm.getDefaultInstance()) {
            NotificationImpl stored = realm.where(NotificationImpl.class).equalTo("primaryKey", "n-1").findFirst();
            assertNotNull(stored);
            // Properties are key/value pairs; if no TYPE entry exists, get() throws
            // NoSuchElementException and the test fails there.
            assertEquals("NEW_DEVICE", stored.getProperties().stream().filter(p -> p.getKey().equals("TYPE")).findFirst().get().getValue());
            // Unread means a null read field; this count is later compared with the badge text.
            unread = realm.where(NotificationImpl.class).isNull("read").count();
        }
        // Keyed by the displayed title, so the lookups below use "New device" and "New
        // invitation", not the title keys sent in the push; two notifications with one title would
        // keep only the last.
        Map<String, PendingIntent> taps = new HashMap<>();
        for (Notification shown : shadowOf((NotificationManager) app.current.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            taps.put(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString(), shown.contentIntent);
        }
        // The tap intent of the device notification carries the app's notification action.
        assertEquals("com.mirovan.android.notification", shadowOf(taps.get("New device")).getSavedIntent().getAction());

        // the NOTIFICATIONS tab counts the unread ones
        ViewGroup tabs = (ViewGroup) app.find("bottom_navigation_bar");
        // The third tab's badge shows the unread count as a decimal string, for example "2" for a
        // count of 2.
        assertEquals(Long.toString(unread), badge(tabs, 2).getText().toString());

        // from the status bar: each notification's tap opens its own target on the main screen
        taps.get("New invitation").send();
        app.run("idle");
        assertTrue(((FragmentActivity) app.current).getSupportFragmentManager().getFragments().get(0) instanceof CotFragment);
        taps.get("New device").send();
        app.run("idle");
        assertTrue(((FragmentActivity) app.current).getSupportFragmentManager().getFragments().get(0) instanceof AdministrativeFragment);
        // Looked up again after the taps, so the later clicks and badge check use the bar of the
        // current activity.
        tabs = (ViewGroup) app.find("bottom_navigation_bar");

        // opening the tab lists the notification and marks all read
        tabs.getChildAt(2).performClick();
        app.run("idle");
        assertEquals(View.GONE, badge(tabs, 2).getVisibility());
        View row = row((ViewGroup) app.find("list"), "New device");

        // a new-device notification opens the administrative data
        row.performClick();
        app.run("idle");
        assertTrue(((FragmentActivity) app.current).getSupportFragmentManager().getFragments().get(0) instanceof AdministrativeFragment);

        // the circle of trust lists an invitation; two members join at once: after the invitations, by first name
        cotUsers(InvitationStateDTO.WAITING, "Zoe");
        ((ViewGroup) app.find("bottom_navigation_bar")).getChildAt(1).performClick();
        app.run("idle");
        cotUsers(InvitationStateDTO.ACCEPTED, "Ann", "Bob");
        app.run("idle");
        String list = Screen.texts(app);
        // A found index is at least 0, so the first test proves Zoe is present; Ann and Bob must
        // then have larger indexes, e.g. 10 < 25 < 40 passes, while Bob before Ann fails.
        assertTrue(list, -1 < list.indexOf("Zoe") && list.indexOf("Zoe") < list.indexOf("Ann") && list.indexOf("Ann") < list.indexOf("Bob"));
    }

    /**
     * All users go in one transaction, so they appear at once, each with the id "u-" plus its
     * first name, e.g. "u-Ann".
     */
    private static void cotUsers(InvitationStateDTO invitation, String... firstNames) throws Exception {
        AndamanUserController users = EncodingControllersTest.provided("andamanUserControllerProvider");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (String firstName : firstNames) {
                    AndamanUser user = users.createUnManagedObject("u-" + firstName, "test");
                    user.setFirstName(firstName);
                    user.setInvitationEnum(invitation);
                    r.copyToRealm((AndamanUserImpl) user);
                }
            });
        }
    }

    /**
     * A new service instance is built and created for each message; the creation date is a fixed
     * string in the server's format.
     */
    private static void push(String uuid, String type, String targetUuid, String title, String body) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("server@fcm")
                        .addData("UUID", uuid).addData("CREATION_DATE", "2026-12-01T10:00:00.000+0000")
                        .addData("TYPE", type).addData("TARGET_UUID", targetUuid)
                        .addData("TITLE", title).addData("BODY", body).build());
    }

    /**
     * The badge is the third child of the tab's view group; the cast fails if the tab's layout
     * differs.
     */
    private static TextView badge(ViewGroup tabs, int index) {
        return (TextView) ((ViewGroup) tabs.getChildAt(index)).getChildAt(2);
    }

    /**
     * Only rows currently laid out as children are searched; the title must match exactly, or an
     * AssertionError names it.
     */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(com.mirovan.android.R.id.notification_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no notification " + title);
    }
}
