/*
 * Signs in, opens a more link while the app is already running, answers the same dialog as at a
 * first start, and checks that the main screen's bottom bar has moved from its first tab to the
 * fifth.
 */
package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening the app from a link. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aMoreLinkOpensTheMoreTabOfTheRunningApp() throws Exception {
        Launch app = new Launch().signedIn("dan@example.com", "secret123");
        // A fresh sign-in lands on tab index 0.
        assertEquals(0, ((AHBottomNavigation) app.find("bottom_navigation_bar")).getCurrentItem());

        app.run("link:andaman7://more").run("click:button3").run("click:dialog_button_positive");

        assertTrue(app.current instanceof MainActivity);
        // Index 4 is the tab the link named, on the same MainActivity.
        assertEquals(4, ((AHBottomNavigation) app.find("bottom_navigation_bar")).getCurrentItem());
    }
}
