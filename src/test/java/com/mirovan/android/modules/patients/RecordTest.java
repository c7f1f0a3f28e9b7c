package com.mirovan.android.modules.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1 record overview. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void theOwnRecordOpensFromTheListOnItsGridOfSectionsAndASectionOpensFromItsTile() throws Exception {
        Launch app = new Launch().signedIn("c1@example.org", "Password-1");
        Screen.click(app, "Test User");

        assertEquals("Test User", ((TextView) app.find("user_name")).getText().toString());
        String grid = Screen.texts(app);
        for (String section : new String[]{"Administrative data", "Documents", "Medication", "Vital signs"}) {
            assertTrue(grid, grid.contains(section));
        }
        Screen.click(app, "Administrative data");
        String section = Screen.texts(app);
        assertTrue(section, !section.contains("Vital signs"));
    }
}
