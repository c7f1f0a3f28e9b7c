/*
 * Checks, under Robolectric, how ConnectivityUtils reads the active network reported by the
 * shadowed ConnectivityManager, and that the sign-in screen will not move on while no network is
 * active. Both tests change the active network through the shadow of the single
 * ConnectivityManager held in a field, and the backend is stopped after each test.
 */
package com.mirovan.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The device's connectivity (Robolectric's ConnectivityManager) and what the app does offline. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Looked up once from the application context; the shadow of this manager is where the tests
     * set the active network that later queries see.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @After
    public void stopBackend() {
        // Runs after every test, including the one that never launches the app, so each test
        // starts without a running backend.
        backend.Backend.stop();
    }

    @Test
    public void offlineTheSignInAsksForWifiOrMobileDataAndStaysOnTheEmail() throws Exception {
        // The three clicks lead from boot past a dialog and the welcome wizard to the sign-in
        // screen, which the next line confirms before the network is removed.
        Launch app = new Launch().boot().run("click:button3").run("click:dialog_button_positive").run("click:welcome_wizard_btn_skip");
        assertTrue(app.current instanceof ConnectionActivity);
        // The network is removed only after the boot steps have run; a null active NetworkInfo is
        // the offline case.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        app.run("type:email_box=someone@example.org").run("click:login_next_button");

        assertEquals("Turn on Wi-Fi or mobile data", ShadowToast.getTextOfLatestToast());
        // The next button is still visible, so the email step was not left.
        assertEquals(View.VISIBLE, app.find("login_next_button").getVisibility());
    }

    @Test
    public void aConnectingNetworkCountsAsAvailableButNotAsConnectedWifiOrMobile() {
        // A mobile network that is still connecting passes isConnectedOrConnecting but fails both
        // isConnected and isConnectedMobile.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING);
        assertTrue(ConnectivityUtils.isConnectedOrConnecting(context));
        assertFalse(ConnectivityUtils.isConnected(context));
        assertFalse(ConnectivityUtils.isConnectedMobile(context));

        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(ConnectivityUtils.isConnectedWifi(context));
        assertFalse(ConnectivityUtils.isConnectedMobile(context));

        // A network info is still present here, but in the DISCONNECTED state it fails even
        // isConnectedOrConnecting.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        assertFalse(ConnectivityUtils.isConnectedOrConnecting(context));
    }

    /**
     * Replaces the active network on each call, so later assertions see only the newest one. The
     * detailed state is chosen to match the coarse state: CONNECTED and CONNECTING map to
     * themselves, and any other state maps to DISCONNECTED. The subtype is 0 and the network is
     * marked available.
     */
    private void network(int type, NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : state == NetworkInfo.State.CONNECTING ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
    }
}
