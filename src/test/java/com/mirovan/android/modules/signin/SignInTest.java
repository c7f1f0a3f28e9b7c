package com.mirovan.android.modules.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mirovan.android.MainActivity;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.tools.Launch;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * After each test, whether it failed or not, the backend started by boot is stopped.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void anExistingAccountSignsInAfterAWrongPasswordAndItsDeviceReachesTheServer() throws Exception {
        Launch app = new Launch().boot();
        // The server is given the digest, while the login steps type the plain password, so the
        // app has to produce the same digest for the sign-in below to reach MainActivity.
        String digest = SecurityUtils.getSHA256Digest("secret123", null);
        // The regex takes the first "uuid" string value in the reply. If the reply has none,
        // find() fails the test before group(1) is read.
        Matcher uuid = Pattern.compile("\"uuid\":\"([^\"]+)\"").matcher(app.http("PUT", "/context/registrars?system=android&code=t",
                "{\"mail\":\"bob@example.com\",\"password\":\"" + digest + "\",\"type\":\"DOCTOR\"}"));
        assertTrue(uuid.find());
        app.fetch("/validate-account?uuid=" + uuid.group(1));
        app.run("click:button3").run("click:dialog_button_positive").run("click:welcome_wizard_btn_skip")
                .run("type:email_box=bob@example.com").run("click:login_next_button");

        // the link opens the server's page, which sends the reset mail
        app.run("click:forgot_password_button");
        // outside holds the last intent sent to another app, here the browser. Its path and email
        // query show which page was opened and for which account.
        assertEquals("/forgot-password", app.outside.getData().getPath());
        assertEquals("bob@example.com", app.outside.getData().getQueryParameter("email"));
        // Fetching that same path and query checks that the server's page answers for this
        // address.
        assertTrue(app.fetch(app.outside.getData().getEncodedPath() + "?" + app.outside.getData().getEncodedQuery()).contains("bob@example.com"));

        // a wrong password is refused with the app's "unknown login" message
        app.run("type:password_box=wrong-password").run("click:connection_login_button");
        assertTrue(app.current instanceof ConnectionActivity);
        assertEquals("Unknown e-mail or password", ShadowToast.getTextOfLatestToast());
        app.run("type:password_box=secret123").run("click:connection_login_button");
        assertTrue(app.current instanceof MainActivity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.current);
        assertEquals("DOCTOR", prefs.getString("cur_registrar_type", null));
        // The device uuid saved at sign-in must appear in the signed-in user's device list on the
        // server.
        assertTrue(app.http("GET", "/context/devices", null).contains(prefs.getString("cur_device_uuid", "?")));
    }

    @Test
    public void anEmailTypedWithACapitalISignsInUnderATurkishLocale() throws Exception {
        Launch app = new Launch().boot();
        String digest = SecurityUtils.getSHA256Digest("secret123", null);
        Matcher uuid = Pattern.compile("\"uuid\":\"([^\"]+)\"").matcher(app.http("PUT", "/context/registrars?system=android&code=t",
                "{\"mail\":\"ivy@example.com\",\"password\":\"" + digest + "\",\"type\":\"DOCTOR\"}"));
        assertTrue(uuid.find());
        app.fetch("/validate-account?uuid=" + uuid.group(1));
        app.run("click:button3").run("click:dialog_button_positive").run("click:welcome_wizard_btn_skip");
        Locale locale = Locale.getDefault();
        // Under tr-TR, lower-casing "I" with the default locale gives a dotless ı rather than "i".
        // The test expects sign-in to succeed anyway.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            app.run("type:email_box=Ivy@example.com").run("click:login_next_button")
                    .run("type:password_box=secret123").run("click:connection_login_button");
        } finally {
            // Restored in finally so that a failing step does not leave Turkish as the default
            // locale for later tests in the same JVM.
            Locale.setDefault(locale);
        }
        assertTrue(app.current instanceof MainActivity);
    }
}
