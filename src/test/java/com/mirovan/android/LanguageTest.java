/*
 * Boots the app, clears the first-start dialog, skips the wizard and then picks the second
 * language in the list. The test checks both the text on the sign-in screen and the choice saved
 * in the default preferences.
 */
package com.mirovan.android;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the app language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void theSignInPageSwitchesToFrench() throws Exception {
        Launch app = new Launch().boot().run("click:button3").run("click:dialog_button_positive").run("click:welcome_wizard_btn_skip");

        // item:1 chooses index 1 of the list shown, which the asserts below identify as French.
        app.run("click:change_language_button").run("item:1");

        assertEquals("Suivant", ((TextView) app.find("login_next_button")).getText().toString());
        assertEquals("FR", PreferenceManager.getDefaultSharedPreferences(app.current).getString("locale_helper_selected_language", null));
    }
}
