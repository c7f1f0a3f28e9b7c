package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aFreshInstallGoesPastThePlayServicesWarningToTheWelcomeWizard() throws Exception {
        Launch app = new Launch().boot();
        assertTrue(app.current instanceof InitActivity);

        app.run("click:button3").run("click:dialog_button_positive");

        assertEquals(View.VISIBLE, app.find("welcome_wizard_view").getVisibility());
    }
}
