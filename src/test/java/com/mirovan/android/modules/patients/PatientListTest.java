package com.mirovan.android.modules.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/** B1 list of records, B2 new patient profile. */
@RunWith(RobolectricTestRunner.class)
public class PatientListTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void theListShowsTheOwnRecordAndANewPatientIsStoredAndOpenedOnceItHasAName() throws Exception {
        Launch app = new Launch().signedIn("b2@example.org", "Password-1");
        // B1: the user's own record is listed
        assertTrue(Screen.texts(app).contains("Test User"));

        // B2: an empty name is refused in the dialog, which stays open
        app.run("click:main_fab").run("click:section_add_patient_confirm");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(((EditText) app.find("add_patient_firstname_box")).getError());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(AmiContainerCacheImpl.class).count());
        }

        app.run("type:add_patient_firstname_box=Jane").run("type:add_patient_lastname_box=Doe").run("click:section_add_patient_confirm");
        assertEquals("Jane Doe", ((TextView) app.find("user_name")).getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCacheImpl cache = realm.where(AmiContainerCacheImpl.class).equalTo("lastName", "Doe").findFirst();
            assertEquals("Jane", cache.getFirstName());
            assertFalse(cache.isArchived());
        }
    }
}
