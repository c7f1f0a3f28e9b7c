/*
 * Installs a fake store update manager that reports an update, boots the app, and checks that the
 * immediate update flow is shown before the welcome wizard. It then refuses the update, hands the
 * activity a cancelled result and checks that the start goes on to the wizard.
 */
package com.mirovan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.tools.HostStore;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prompt to update the app from the store. */
@RunWith(RobolectricTestRunner.class)
public class StoreUpdateTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void anUpdateOnTheStoreIsOfferedFirstAndTheStartGoesOnWhenTheUserDeclines() throws Exception {
        HostStore.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Version code 2 makes the fake report an update as available.
        HostStore.store.setUpdateAvailable(2);
        Launch app = new Launch().boot().run("click:button3").run("click:dialog_button_positive");
        assertTrue(HostStore.store.isImmediateFlowVisible());
        assertEquals(View.GONE, app.find("welcome_wizard_view").getVisibility());

        HostStore.store.userRejectsUpdate();
        // Delivers the result the store flow would return, with StoreController's request code and
        // RESULT_CANCELED.
        shadowOf(app.current).internalCallDispatchActivityResult(null, StoreController.MARKET_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // Lets the queued work of the resumed start run before the wizard is checked.
        app.run("idle");

        assertEquals(View.VISIBLE, app.find("welcome_wizard_view").getVisibility());
    }
}
