package com.mirovan.android.modules.notifications;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.tools.Launch;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull of the device's notifications (a class of its own: Launch.signedIn signs in once per class). */
@RunWith(RobolectricTestRunner.class)
public class NotificationPullTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aSilentPushMakesTheAppPullItsNotificationsFromTheServer() throws Exception {
        Launch app = new Launch().signedIn("pull@example.com", "secret123");
        // the account signs in on a second phone: the server keeps a NEW_DEVICE notification for this one
        app.http("PUT", "/context/devices", "{\"uuid\":\"second-phone\",\"model\":\"Tablet\"}");

        // the server's silent message starts a light sync, which fetches it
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
}
