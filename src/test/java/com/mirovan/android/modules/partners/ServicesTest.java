package com.mirovan.android.modules.partners;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G1 catalogue of services, G3 opt in to a scenario, G4 opt out of it: one signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPatientBrowsesTheServicesOptsInToTheWeightDiaryThenOptsOut() throws Exception {
        Launch app = new Launch().signedIn("services@example.org", "Password-1");

        // G1: the SERVICES tab lists the partner's section and scenario from GET /partners/home
        tab(app, 3);
        assertNotNull(text(app.find("body_layout"), "section.diary"));
        View tile = row(text(app.find("body_layout"), "weight.diary"));
        assertTrue(app.fetch("/context/registrars/me/opt_in_statuses").equals("[]"));

        // G3: the tile opens the opt-in sheet; accepting runs the steps on the server
        tile.performClick();
        app.run("idle").run("click:fullscreen_dialog_positive_button_textview");
        String statuses = app.fetch("/context/registrars/me/opt_in_statuses");
        assertTrue(statuses, statuses.contains("\"statusType\":\"ACTIVE\"") && statuses.contains("\"stepExecuted\":true"));

        // G4: a long press on the now active scenario asks, then calls its opt-out endpoint
        row(text(app.find("body_layout"), "weight.diary")).performLongClick();
        app.run("idle");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        app.run("click:dialog_button_positive");
        statuses = app.fetch("/context/registrars/me/opt_in_statuses");
        assertTrue(statuses, statuses.contains("\"statusType\":\"INACTIVE\""));
    }

    public static void tab(Launch app, int index) {
        ((ViewGroup) app.find("bottom_navigation_bar")).getChildAt(index).performClick();
        app.run("idle");
    }

    /** The visible text view showing exactly this text under root, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest clickable view holding this one, the one a finger would press. */
    public static View row(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }
}
