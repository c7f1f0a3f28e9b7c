/*
 * Checks that an FCM token handed to MyFirebaseMessagingService is stored on the current
 * DeviceImpl in Realm and then reaches the server at the next synchronisation. The test signs in
 * with Launch, delivers the NEW_TOKEN intent to the service, and finds the current device through
 * the cur_device_uuid preference. It then triggers a refresh of the patient list and reads the
 * server's device list; backend.Backend is stopped after each test.
 */
package com.mirovan.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirovan.android.library.datamodel.classes.database.DeviceImpl;
import com.mirovan.android.tools.Launch;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering the device for push: a new FCM token reaches the current device, then the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aNewTokenIsStoredOnTheDeviceAndSentWithItAtTheNextSynchro() throws Exception {
        Launch app = new Launch().signedIn("cat@example.com", "secret123");

        // Play services hand the new token to the app's messaging service
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"));
        // The device the token must land on is the one the sign-in recorded as current in default
        // preferences.
        String deviceUuid = PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_device_uuid", null);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("fcm-token-1", realm.where(DeviceImpl.class).equalTo("uuid", deviceUuid).findFirst().getDeviceToken());
        }

        // the user pulls the patients list to synchronise
        SwipeRefreshLayout pull = (SwipeRefreshLayout) app.find("recycler_view_swipe_container");
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // mListener and calls onRefresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Lets the queued sync work run to the end before the server is queried.
        app.run("idle");

        // The token must appear in the device list the server returns, so the sync carried it.
        assertTrue(app.http("GET", "/context/devices", null).contains("fcm-token-1"));
    }
}
