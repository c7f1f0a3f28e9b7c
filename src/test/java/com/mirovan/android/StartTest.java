package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1 start and local data, A2 welcome wizard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aFirstStartInitialisesTheLocalDataWhileTheWizardShowsThenAsksToSignIn() throws Exception {
        Launch app = new Launch().boot();
        assertTrue(app.current instanceof InitActivity);

        app.run("click:button3").run("click:dialog_button_positive");
        assertEquals(View.VISIBLE, app.find("welcome_wizard_view").getVisibility());
        app.run("click:welcome_wizard_btn_next").run("click:welcome_wizard_btn_next");
        assertEquals(View.VISIBLE, app.find("welcome_wizard_btn_finish").getVisibility());
        app.run("click:welcome_wizard_btn_finish");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.current);
        assertTrue(prefs.getBoolean("welcomeWizardFinished", false));
        assertEquals("firstAppLaunch", prefs.getString("firstAppLaunch", null));
        assertEquals(65, prefs.getInt("cur_number_db_tables", 0));
        assertTrue(app.current.getDatabasePath("A7DB").exists());
        assertTrue(app.current instanceof ConnectionActivity);
        assertEquals("Next", ((TextView) app.find("login_next_button")).getText().toString());
    }
}
