/*
 * Drives the app from a first boot with the Launch tool's text steps. The tests check the local
 * data left by initialisation, how reachable and visible the controls are on a phone-sized screen,
 * and whether every shipped layout inflates. The two-argument usable method takes the current
 * dialog's window, or else the activity's, and walks its view tree, so it runs against whatever is
 * on screen between steps. Walking the tabs depends on PatientListTest.walkTour to get past the
 * tour overlays first.
 */
package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.mirovan.android.modules.patients.PatientListTest;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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
        // The first screen is InitActivity, until the dialog is answered.
        assertTrue(app.current instanceof InitActivity);

        app.run("click:button3").run("click:dialog_button_positive");
        assertEquals(View.VISIBLE, app.find("welcome_wizard_view").getVisibility());
        // Two presses of next reach the wizard's last page, where the finish button shows.
        app.run("click:welcome_wizard_btn_next").run("click:welcome_wizard_btn_next");
        assertEquals(View.VISIBLE, app.find("welcome_wizard_btn_finish").getVisibility());
        app.run("click:welcome_wizard_btn_finish");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.current);
        assertTrue(prefs.getBoolean("welcomeWizardFinished", false));
        assertEquals("firstAppLaunch", prefs.getString("firstAppLaunch", null));
        // 65 is the table count the first start is expected to record after creating the database.
        assertEquals(65, prefs.getInt("cur_number_db_tables", 0));
        assertTrue(app.current.getDatabasePath("A7DB").exists());
        assertTrue(new File(app.current.getFilesDir(), "tamis/families/A7_1.a7").exists());
        assertTrue(new File(app.current.getFilesDir(), "guis/A7.a7").exists());
        // Finishing the wizard goes on to the sign-in screen, which is in English by default.
        assertTrue(app.current instanceof ConnectionActivity);
        assertEquals("Next", ((TextView) app.find("login_next_button")).getText().toString());
    }

    /**
     * On a 360 x 740 dp phone, every step from the first screen to each tab is a touch that reaches its control, and
     * each screen on the way shows its controls and texts with a size, on the screen (or in a scrolling view).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTouchFromTheFirstScreenReachesTheSignInTheTabsAndTheirScreensOnAPhone() throws Exception {
        Launch app = new Launch().boot();
        for (String step : new String[]{"touch:button3", "touch:dialog_button_positive", "touch:welcome_wizard_btn_next",
                "touch:welcome_wizard_btn_next", "touch:welcome_wizard_btn_finish", "type:email_box=walk@example.org",
                "touch:login_next_button", "type:password_box=Password-1", "touch:connection_login_button",
                "touch:patient_radio_button", "touch:doctor_or_patient_next_button", "type:registration_firstname_box=Test",
                "type:registration_lastname_box=User", "touch:privacy_policy_checkBox", "touch:register_button",
                "touch:validation_fragment_change_email_button", "back", "touch:validation_fragment_send_email_button"}) {
            // Each screen is checked before its step runs, so a fault is reported against the
            // screen that shows it.
            usable(app);
            app.run(step);
        }
        PatientListTest.walkTour(app);
        ViewGroup tabs = (ViewGroup) app.find("bottom_navigation_bar");
        // The tabs are touched from last to first, and the tour is walked again after each touch
        // to clear any overlay before the check.
        for (int tab = tabs.getChildCount() - 1; tab >= 0; tab--) {
            Launch.touch(tabs.getChildAt(tab));
            app.run("idle");
            PatientListTest.walkTour(app);
            usable(app);
        }
        app.run("touch:main_fab");
        usable(app);
        // back leaves the screen the button opened, and fullName is then touched on the list
        // underneath.
        app.run("back").run("touch:fullName");
        usable(app);
    }

    /** Each shown control or text of the app has a size and, outside scrolling views, lies on the screen. */
    private static void usable(Launch app) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so its window is checked instead.
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : app.current.getWindow()).getDecorView();
        List<String> faults = new ArrayList<>();
        usable(root, root, false, faults);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void usable(View view, View root, boolean scrolled, List<String> faults) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A control has an id from the app's own package and is either clickable or a TextView
        // with text, so framework views and empty labels are not checked.
        boolean control = view.getId() != View.NO_ID && (view.isClickable() || view instanceof TextView && ((TextView) view).length() > 0)
                && view.getResources().getResourcePackageName(view.getId()).equals(view.getContext().getPackageName());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Size is always checked, bounds only outside scrolling views. For example, a view at x
        // 300 that is 100 wide, in a root 360 wide, ends at 400 and is reported.
        if (control && (view.getWidth() == 0 || view.getHeight() == 0 || !scrolled && (at[0] < 0 || at[1] < 0
                || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight()))) {
            faults.add(view.getResources().getResourceEntryName(view.getId()) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        }
        // The flag is set after the view's own check, so a scrolling view is bounds-checked itself
        // while its descendants are not.
        scrolled |= view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AdapterView
                || view instanceof RecyclerView || view instanceof ViewPager;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            usable(((ViewGroup) view).getChildAt(i), root, scrolled, faults);
        }
    }

    /** Each layout the app ships inflates on the started app, with the views and attributes it names. */
    @Test
    public void everyLayoutOfTheAppInflatesOnceTheAppHasStarted() throws Exception {
        // The layouts are inflated only after the start has finished, so themes and anything set
        // up at start are in place.
        Launch app = new Launch().boot().run("click:button3").run("click:dialog_button_positive")
                .run("click:welcome_wizard_btn_skip");
        LayoutInflater inflater = LayoutInflater.from(app.current);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory and is read from the source tree.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            // "main.xml" gives "main", the name of its R.layout field.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                // A layout with a merge root can only inflate into a parent, so attachToRoot is
                // true for it.
                boolean merge = new String(Files.readAllBytes(new File("src/main/res/layout", file).toPath())).contains("<merge");
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(app.current), merge);
            } catch (Throwable e) {
                while (e.getCause() != null) e = e.getCause();
                failed.add(name + ": " + e + " at " + e.getStackTrace()[0]);
            }
        }
        // Requires more than 150 files, so a wrongly short listing can't make the test pass.
        assertTrue(files.length > 150);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
