/*
 * Exercises the field kinds of the value details: suggestions drawn from the record, a multiple
 * choice with a "see more" row, and a date picker. Each test starts on the own record's
 * "Medication" section through medication(), adds a value type through addType, fills the field,
 * validates, and then checks the stored value through controllers from
 * EncodingControllersTest.provided. Touching and typing reuse click and type from
 * EncodingScreensTest, while record() resolves the signed-in patient's own container so the stored
 * values can be read back.
 */
package com.mirovan.android.modules.patients.encoding;

import static com.mirovan.android.modules.patients.encoding.EncodingScreensTest.click;
import static com.mirovan.android.modules.patients.encoding.EncodingScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.mirovan.android.common.ui.adapter.AutoCompleteEditTextAdapter;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.modules.patients.Screen;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import java.util.List;

/**
 * Fields of the value details from the start: the own record "Test User", its "Medication" section, the add bar,
 * a type, then a field with suggestions and a multiple choice with a "see more" row.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodingFieldsTest {

    /**
     * JUnit runs this after every test, including failing ones, so each test signs in against a
     * backend that was stopped after the one before.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /**
     * A medication stored first must be offered when a prescription's medication field is typed,
     * and picking the offer has to link the prescription to that stored medication.
     */
    @Test
    public void aMedicationTypedInAPrescriptionIsSuggestedFromTheRecordAndPickingItLinksThatMedication() throws Exception {
        Launch app = medication("f1@example.org");
        click(app, "Tap to add");
        addType(app, "Medication");
        app.run("type:ami_layout_value=Aspirin").run("click:details_validate_menu_item");
        AmiContainer record = record(app);

        click(app, "Tap to add");
        addType(app, "Prescription");
        // Takes the first AutoCompleteTextView in view-tree order, which assumes the prescription
        // form holds only the medication field of that kind, or holds it first.
        AutoCompleteTextView medication = find(app.current.getWindow().getDecorView(), AutoCompleteTextView.class);
        // Focus first and text after, as type does, so the field filters its suggestions for
        // "asp".
        type(app, medication, "asp");
        AutoCompleteEditTextAdapter suggestions = (AutoCompleteEditTextAdapter) medication.getAdapter();
        assertEquals(1, suggestions.getCount());
        // A null convertView makes the adapter build a fresh row, whose text is the suggested
        // name.
        assertEquals("Aspirin", ((TextView) suggestions.getView(0, null, (ViewGroup) medication.getParent())).getText().toString());
        medication.showDropDown();
        app.run("idle");
        // setListSelection and performCompletion act on the popup list only while it is showing,
        // so showDropDown and an idle step come first.
        medication.setListSelection(0);
        medication.performCompletion();
        assertEquals("Aspirin", medication.getText().toString());
        app.run("type:ami_layout_value=Daily").run("click:details_validate_menu_item");

        AmiContainerLazyCacheController values = EncodingControllersTest.provided("amiContainerLazyCacheControllerProvider");
        AmiBaseController amiBases = EncodingControllersTest.provided("amiBaseControllerProvider");
        // Exactly one medication shows that picking the suggestion linked the existing one instead
        // of storing a second "Aspirin".
        List<AmiBase> medications = values.getAmiBaseListForTamiId(record, "ami.medication");
        AmiBase daily = values.getAmiBaseListForTamiId(record, "ami.prescription").get(0);
        assertEquals(1, medications.size());
        // The prescription's latest valid link holds the medication's uuid as its value.
        assertEquals(medications.get(0).getUuid(), amiBases.lastNotInvalidatedAmiRefByTamiId(daily, "amiref.prescribedMedication").getValue());
    }

    @Test
    public void theIntakeMomentsDialogShowsMoreOnlyOnItsSeeMoreRowAndTheChosenMomentsBecomeTheValue() throws Exception {
        Launch app = medication("f2@example.org");
        AmiContainer record = record(app);
        click(app, "Tap to add");
        addType(app, "Intake moments");

        app.run("click:ami_layout_value");
        String dialog = Screen.texts(app);
        // Before "Show more" only two moments are listed, and "Night" is absent.
        assertTrue(dialog, dialog.contains("Morning\nEvening\nShow more\n") && !dialog.contains("Night"));
        click(app, "Show more");
        assertTrue(Screen.texts(app), Screen.texts(app).contains("Morning\nEvening\nNight\n"));
        // Each touch toggles one moment, so Evening and Night end up chosen and Morning does not.
        click(app, "Evening");
        click(app, "Night");
        click(app, "Confirm");
        app.run("click:details_validate_menu_item");

        AmiContainerLazyCacheController values = EncodingControllersTest.provided("amiContainerLazyCacheControllerProvider");
        // The chosen moments are stored as their ids joined by '#', Evening before Night:
        // "li.evening#li.night".
        assertEquals("li.evening#li.night", values.getAmiBaseListForTamiId(record, "ami.intakeMoments").get(0).getValue());
        assertTrue(Screen.texts(app), Screen.texts(app).contains("Night\n"));
    }

    @Test
    public void aDatePickedInTheDatePickerDialogBecomesTheValue() throws Exception {
        Launch app = medication("f3@example.org");
        AmiContainer record = record(app);
        click(app, "Tap to add");
        addType(app, "Start of treatment");

        app.run("click:ami_layout_value");
        ((DatePicker) app.find("date_picker")).updateDate(2024, 0, 15);
        // DatePicker months count from zero, so year 2024, month 0, day 15 is January 15 and is
        // expected below as "2024-01-15".
        app.run("click:date_time_picker_dialog_validate").run("click:details_validate_menu_item");

        AmiContainerLazyCacheController values = EncodingControllersTest.provided("amiContainerLazyCacheControllerProvider");
        String value = values.getAmiBaseListForTamiId(record, "ami.treatmentStart").get(0).getValue();
        // Only the start is compared, so anything stored after the date, such as a time, does not
        // matter.
        assertTrue(value, value.startsWith("2024-01-15"));
    }

    /** Signed in as a new patient, on the "Medication" section of the own record. */
    private static Launch medication(String email) throws Exception {
        Launch app = new Launch().signedIn(email, "Password-1");
        click(app, "Test User");
        click(app, "Medication");
        return app;
    }

    /** The own record of the signed-in patient. */
    private static AmiContainer record(Launch app) throws Exception {
        // The current registrar is read inside the open Realm, and only its container id is passed
        // on to be resolved.
        RegistrarController registrars = EncodingControllersTest.provided("registrarControllerProvider");
        AmiContainerController records = EncodingControllersTest.provided("amiContainerControllerProvider2");
        try (Realm realm = Realm.getDefaultInstance()) {
            return records.resolveById(registrars.getCurrentRegistrar(realm).getAmiContainer());
        }
    }

    /** Picks a type in the add bar's dialog by its label, also when its row lies below the dialog's fold. */
    private static void addType(Launch app, String label) {
        // Iterates the adapter's items rather than the list's child views, so rows that are not
        // laid out can still be picked; each item must equal the label as a String.
        AdapterView<?> types = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AdapterView.class);
        for (int i = 0; i < types.getCount(); i++) {
            if (label.equals(types.getItemAtPosition(i))) {
                types.performItemClick(null, i, types.getItemIdAtPosition(i));
                app.run("idle");
                return;
            }
        }
        // Reached only when no item equals the label, which ends the test.
        throw new IllegalArgumentException("no type " + label + " in the add dialog");
    }

    /**
     * Depth-first search that returns the view itself when it matches, else the first match among
     * its descendants, else null; views that are not groups have no children to walk.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
