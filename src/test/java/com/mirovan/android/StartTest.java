package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirovan.android.modules.signin.ConnectionActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start and its local data, and the welcome wizard. */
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
        assertTrue(new File(app.current.getFilesDir(), "tamis/families/A7_1.a7").exists());
        assertTrue(new File(app.current.getFilesDir(), "guis/A7.a7").exists());
        assertTrue(app.current instanceof ConnectionActivity);
        assertEquals("Next", ((TextView) app.find("login_next_button")).getText().toString());
    }

    /** Each layout the app ships inflates on the started app, with the views and attributes it names. */
    @Test
    public void everyLayoutOfTheAppInflatesOnceTheAppHasStarted() throws Exception {
        Launch app = new Launch().boot().run("click:button3").run("click:dialog_button_positive")
                .run("click:welcome_wizard_btn_skip");
        LayoutInflater inflater = LayoutInflater.from(app.current);
        List<String> failed = new ArrayList<>();
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                boolean merge = new String(Files.readAllBytes(new File("src/main/res/layout", file).toPath())).contains("<merge");
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(app.current), merge);
            } catch (Throwable e) {
                while (e.getCause() != null) e = e.getCause();
                failed.add(name + ": " + e + " at " + e.getStackTrace()[0]);
            }
        }
        assertTrue(files.length > 150);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
