package com.mirovan.android.modules.more;

import static com.mirovan.android.modules.partners.ServicesTest.tab;
import static com.mirovan.android.modules.partners.ServicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H1 More menu, H2 profile and devices, H3 settings, H4 what's new, H8 recommend the app, H10 sync log: one signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPatientUsesTheMoreMenu() throws Exception {
        Launch app = new Launch().signedIn("more@example.org", "Password-1");

        // H1 + H2: the profile shows the account and this device; making it private is kept
        tab(app, 4);
        app.run("click:more_profile_container");
        assertEquals("more@example.org", ((TextView) app.find("account_identifier_label_value")).getText().toString());
        assertNotNull(text(app.find("sections_layout"), "Test"));
        assertTrue(((TextView) app.find("device_name")).getText().toString().contains("Robolectric"));
        CompoundButton privacy = (CompoundButton) app.find("directory_profile_privacy");
        assertFalse(privacy.isChecked());
        app.run("click:directory_profile_privacy");
        tab(app, 4);
        app.run("click:more_profile_container");
        assertTrue(((CompoundButton) app.find("directory_profile_privacy")).isChecked());

        // H3: a setting switched is stored in the preferences
        tab(app, 4);
        app.run("click:more_settings_container");
        boolean before = PreferenceManager.getDefaultSharedPreferences(app.current).getBoolean("sync_in_3g", false);
        app.run("click:sync_in_3g");
        assertEquals(!before, PreferenceManager.getDefaultSharedPreferences(app.current).getBoolean("sync_in_3g", before));

        // H4: the news page of the server in a web view
        tab(app, 4);
        app.run("click:more_news_container");
        String url = shadowOf((WebView) app.find("webview_fragment_webview")).getLastLoadedUrl();
        assertTrue(url, url.contains(app.current.getString(com.mirovan.android.R.string.server_request_welcome) + "?language="));

        // H10: the synchronisation log tells when the last sync ended
        tab(app, 4);
        app.run("click:more_inout_container");
        assertTrue(((TextView) app.find("in_out_progress_bar_text")).getText().toString().startsWith("sync.done.on"));

        // H8: recommending the app sends a text through another app
        tab(app, 4);
        app.find("more_share_container").performClick();
        Intent chooser = shadowOf(app.current).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
