/*
 * Drives a fresh patient registration through the Launch steps, then checks the backend's answer
 * and the preferences the app stored. Until the validation link is fetched with the registrar uuid
 * the app saved, pressing the send-mail button keeps the app on InitActivity and shows a dialog.
 * After that fetch, the same button leads to MainActivity, whose bottom bar is checked for five
 * titled tabs.
 */
package com.mirovan.android.modules.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovan.android.InitActivity;
import com.mirovan.android.MainActivity;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Registration, the validation gate, and the main screen with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Runs after the test, whether it passed or failed, so the backend that boot started does not
     * outlive it.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aNewPatientRegistersWaitsForTheMailValidationThenReachesTheFiveTabs() throws Exception {
        Launch app = new Launch().boot().run("click:button3").run("click:dialog_button_positive").run("click:welcome_wizard_btn_skip")
                .run("type:email_box=ann@example.com").run("click:login_next_button")
                .run("type:password_box=secret123").run("click:connection_login_button")
                .run("click:patient_radio_button").run("click:doctor_or_patient_next_button")
                .run("type:registration_firstname_box=Ann").run("type:registration_lastname_box=Lee")
                .run("click:privacy_policy_checkBox").run("click:register_button");

        // the server holds the account, the app its registrar as a patient; the gate stops at the validation panel
        assertTrue(app.fetch("/context/registrars/available?email=ann@example.com").contains("\"errorCode\":4"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.current);
        assertEquals("PATIENT", prefs.getString("cur_registrar_type", null));
        assertTrue(app.current instanceof InitActivity);
        assertEquals(View.VISIBLE, app.find("validation_view").getVisibility());

        // This check has to come before the validation fetch below: while the account is still
        // unvalidated, the button only shows a dialog.
        app.run("click:validation_fragment_send_email_button");
        assertTrue(app.current instanceof InitActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Fetching the link with the uuid the app stored validates the account, as opening the
        // mail's link would do. The same button then moves on to the main screen.
        app.fetch("/validate-account?uuid=" + prefs.getString("cur_registrar_uuid", null));
        app.run("click:validation_fragment_send_email_button");

        // the main screen with its five tabs
        assertTrue(app.current instanceof MainActivity);
        ViewGroup tabs = (ViewGroup) app.find("bottom_navigation_bar");
        assertEquals(5, tabs.getChildCount());
        StringBuilder titles = new StringBuilder();
        // The label of each tab is the second child of its item. Every title is followed by a
        // space, so the expected string ends with one too.
        for (int i = 0; i < 5; i++) titles.append(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText()).append(' ');
        assertEquals("Records Circle of trust Notifications Services More ", titles.toString());
    }
}
