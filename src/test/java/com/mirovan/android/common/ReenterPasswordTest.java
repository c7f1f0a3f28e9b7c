/*
 * Checks, on a running signed-in app, that a password changed on the server is asked for at the
 * next request and then kept. The test posts a new SHA-256 password digest to the backend and
 * starts a refresh. It expects the password dialog to show the account's email, types the new
 * password and connects. It then checks for MainActivity and for the same digest in shared
 * preferences.
 */
package com.mirovan.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirovan.android.MainActivity;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.tools.Launch;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Re-entering the password when the server answers 401. */
@RunWith(RobolectricTestRunner.class)
public class ReenterPasswordTest {

    /**
     * Runs after every test, whether it passed or failed, so the backend is stopped in both cases.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPasswordChangedElsewhereIsAskedForAtTheNextRequestAndKept() throws Exception {
        Launch app = new Launch().signedIn("eve@example.com", "secret123");
        String newPassword = SecurityUtils.getSHA256Digest("newsecret1", null);
        app.http("POST", "/context/registrars", "{\"password\":\"" + newPassword + "\"}");

        SwipeRefreshLayout pull = (SwipeRefreshLayout) app.find("recycler_view_swipe_container");
        // mListener is private in SwipeRefreshLayout, so reflection fetches the listener and the
        // refresh runs without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        app.run("idle");
        assertEquals("eve@example.com", ((TextView) app.find("email_box_password")).getText().toString());

        app.run("type:password_retype_box=newsecret1").run("click:password_dialog_connect");

        assertTrue(app.current instanceof MainActivity);
        assertEquals(newPassword, PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_registrar_password", null));
    }
}
