package com.mirovan.android.modules.more;

import static com.mirovan.android.modules.partners.ServicesTest.row;
import static com.mirovan.android.modules.partners.ServicesTest.tab;
import static com.mirovan.android.modules.partners.ServicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** The "More" menu and what it opens, from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Before
    public void freeStorage() {
        // a device with 4 GB free on its data partition
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
    }

    @After
    public void stopBackend() {
        // a last debounced click re-enables clicks (a static flag) from a posted task: run it, or the next test's
        // clicks are dropped
        shadowOf(Looper.getMainLooper()).idle();
        backend.Backend.stop();
    }

    @Test
    public void aPatientUsesTheMoreMenu() throws Exception {
        Launch app = new Launch().signedIn("more@example.org", "Password-1");
        // the guided tour of the first start is followed to its end
        System.setProperty("launch.quietMs", "300");
        for (int step = 0; step < 20 && tapTarget(app.current.getWindow().getDecorView()) != null; step++) {
            View tour = tapTarget(app.current.getWindow().getDecorView());
            tour.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
            tour.performClick();
            app.run("idle");
        }
        System.clearProperty("launch.quietMs");
        assertNull(tapTarget(app.current.getWindow().getDecorView()));

        // the profile shows the account and this device; making it private is kept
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

        // a setting switched is stored in the preferences
        tab(app, 4);
        app.run("click:more_settings_container");
        boolean before = PreferenceManager.getDefaultSharedPreferences(app.current).getBoolean("sync_in_3g", false);
        app.run("click:sync_in_3g");
        assertEquals(!before, PreferenceManager.getDefaultSharedPreferences(app.current).getBoolean("sync_in_3g", before));

        // the news page of the server in a web view
        tab(app, 4);
        app.run("click:more_news_container");
        String url = shadowOf((WebView) app.find("webview_fragment_webview")).getLastLoadedUrl();
        assertTrue(url, url.contains(app.current.getString(com.mirovan.android.R.string.server_request_welcome) + "?language="));
        assertTrue(app.fetch(new URL(url).getFile()).contains("<h1>What's new</h1>"));

        // the synchronisation log tells when the last sync ended and lists the runs of the main screen's syncs;
        // a finished run opens its history, step by step
        waitForSync(app);
        tab(app, 4);
        app.run("click:more_inout_container");
        assertTrue(((TextView) app.find("in_out_progress_bar_text")).getText().toString().startsWith("Last synchronised on"));
        View log = app.find("in_out_enhanced_list");
        assertNotNull(text(log, "Synchronisation started"));
        row(text(log, "Synchronisation finished")).performClick();
        app.run("idle");
        assertEquals("InOutEntryDetailsFragment", displayed());
        assertNotNull(text(app.find("in_out_details_list"), "Contacting the server"));

        // recommending the app sends a text through another app
        tab(app, 4);
        app.find("more_share_container").performClick();
        Intent chooser = shadowOf(app.current).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));

        // the version, in the row and in its dialog; the website in the browser
        tab(app, 4);
        app.run("click:more_about_container");
        assertTrue(((TextView) app.find("about_version_descr")).getText().toString().startsWith("v.1.0 ("));
        app.run("click:about_version");
        assertTrue(((TextView) app.find("about_andaman_build")).getText().toString().startsWith("v.1.0 "));
        app.run("click:about_inner_linear_layout");
        app.run("click:about_website");
        assertEquals(Intent.ACTION_VIEW, app.outside.getAction());
        assertEquals("https://www.mirovan.com/", app.outside.getDataString());

        // rating the app: a promoter's score asks the promoter's question and thanks with the comment sent;
        // a detractor's score asks the detractor's question
        app.run("click:about_rate");
        app.run("item:9");
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "What do you like most?"));
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Clear and quick");
        app.run("click:button1");
        assertEquals("Thank you! Would you rate us on the Play Store?", ShadowToast.getTextOfLatestToast());
        app.run("click:about_rate");
        app.run("item:6");
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "What could we do better?"));
        app.run("click:button2");

        // the FAQ opens the help center, which links to a ticket tagged as coming from the FAQ
        String registrar = PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_registrar_uuid", null);
        tab(app, 4);
        app.run("click:more_help_container");
        app.run("click:help_faq");
        assertEquals("HelpCenterActivity", app.current.getClass().getSimpleName());
        String faq = screenText(app);
        assertTrue(faq, faq.contains("from_faq") && faq.contains("ViewArticleActivity") && faq.contains("RequestListActivity"));
        app.run("back");
        // contacting support opens a new ticket with the user's identity and device
        app.run("click:help_support");
        assertEquals("RequestActivity", app.current.getClass().getSimpleName());
        String ticket = screenText(app);
        assertTrue(ticket, ticket.contains("from_help") && ticket.contains("Registrar: " + registrar) && ticket.contains("robolectric"));
        app.run("back");
        // the user guide in the browser
        app.run("click:help_user_guide");
        assertEquals("https://www.company.example/user-guide", app.outside.getDataString());

        // the list of tutorials; choosing one replays its tour over the records list
        app.run("click:tutorial");
        ListView tutorials = (ListView) app.find("list");
        assertEquals(4, tutorials.getCount());
        assertNotNull(text(tutorials, "Add data to a record"));
        tutorials.performItemClick(tutorials.getChildAt(0), 0, tutorials.getItemIdAtPosition(0));
        app.run("idle");
        assertEquals("PatientsFragment", displayed());
        assertNotNull(tapTarget(app.current.getWindow().getDecorView()));

        // the privacy policy, a page of the backend stand-in, in a web view over the menu
        tab(app, 4);
        app.run("click:more_privacy_container");
        String policy = shadowOf((WebView) app.find("webview_pdf_webview")).getLastLoadedUrl();
        assertEquals(app.current.getString(R.string.andaman7_privacy_url), policy);
        assertTrue(app.fetch(new URL(policy).getPath()).contains("<h1>Privacy policy</h1>"));
    }

    /** Waits until the synchronisations the main screen started have ended. */
    private static void waitForSync(Launch app) throws Exception {
        SynchroController.SynchroControllerParcelable synchro = new SynchroController.SynchroControllerParcelable();
        long end = System.currentTimeMillis() + 60_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (synchro.isSynchroRunning() && System.currentTimeMillis() < end);
        app.run("idle");
    }

    /** Class name of the fragment shown in the body frame. */
    private static String displayed() {
        return com.mirovan.android.util.SingleInstances.getFragmentManagerController().getDisplayedFragment().getClass().getSimpleName();
    }

    /** The guided tour's overlay, or null when no tour is shown. */
    private static View tapTarget(View view) {
        if (view instanceof com.getkeepsafe.taptargetview.TapTargetView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tapTarget(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All the texts of the current activity's window. */
    private static String screenText(Launch app) {
        StringBuilder out = new StringBuilder();
        collect(app.current.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
