/*
 * Walks the screens of a record's sections as a user does: adding values through the add bar,
 * opening a value's summary, details and history, invalidating it, filing documents from a picker
 * or the camera, and handling medication reminders. Most tests reach a section by tapping "Test
 * User" and then a section tile, drive it with click and type, and check both the visible texts
 * and what the controllers fetched with EncodingControllersTest.provided have stored. dailyDosage
 * and ownContainer write a medication with a daily reminder straight into the store before the
 * screens are opened. click looks in the dialog on top before the window and sends list rows
 * through their AdapterView; EncodingFieldsTest uses click and type as well.
 */
package com.mirovan.android.modules.patients.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirovan.android.R;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Timing;
import com.mirovan.android.library.datamodel.classes.database.TimingImpl;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.server.api.enumeration.TimingUnit;
import androidx.fragment.app.FragmentTabHost;
import io.realm.Realm;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.modules.patients.Screen;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * From the start: the own record "Test User", a section tile, then the section's add bar, its values, a
 * value's summary, details, history and invalidation, as a user touches them.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodingScreensTest {

    /**
     * JUnit runs this after every test, including failing ones, so the next test starts from a
     * stopped backend.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /**
     * An empty value must not create a row, while a typed one shows its label with its value.
     */
    @Test
    public void aTemperatureAddedUnderTheSectionIsListedThereAndAnEmptyOneIsDropped() throws Exception {
        Launch app = vitalSigns("d2@example.org");
        addTemperature(app, "");
        // The check covers every visible text, so no "Body temperature" row may appear anywhere.
        assertFalse(Screen.texts(app), Screen.texts(app).contains("Body temperature"));

        addTemperature(app, "37.5");
        String section = Screen.texts(app);
        // Screen.texts puts each text on its own line, so the label is directly followed by its
        // value.
        assertTrue(section, section.contains("Body temperature\n37.5\n"));
    }

    /**
     * Two temperatures are added in order, so 38.2 is the newer one.
     */
    @Test
    public void aValueOpensOnItsSummaryAndItsHistoryListsThePreviousValue() throws Exception {
        Launch app = vitalSigns("d5@example.org");
        addTemperature(app, "37.5");
        addTemperature(app, "38.2");

        click(app, "Body temperature");
        // The summary shows the latest value, 38.2, not the first one.
        assertEquals("38.2", ((TextView) app.find("ami_base_fragment_ami_textview")).getText().toString());
        click(app, "History");
        String history = Screen.texts(app);
        // Both values must be present with the newer listed first: since 38.2 sits at some index
        // of at least 0, 37.5 must lie after it.
        assertTrue(history, history.indexOf("38.2") >= 0 && history.indexOf("37.5") > history.indexOf("38.2"));
    }

    @Test
    public void theDetailsOfAValueTakeANewValueAndANote() throws Exception {
        Launch app = vitalSigns("d3@example.org");
        addTemperature(app, "37.5");
        click(app, "Body temperature");

        // Touching the value on the summary opens its details.
        click(app, "37.5");
        // Several visible fields share the ami_layout_value id; the last one in view order is
        // taken as the note field.
        List<View> fields = withId(app.current.getWindow().getDecorView(), app.find("ami_layout_value").getId(), new ArrayList<>());
        type(app, (TextView) fields.get(fields.size() - 1), "After a walk");
        app.run("type:ami_layout_value=37.8").run("click:details_validate_menu_item");
        String summary = Screen.texts(app);
        // The summary has to start with the new value and show the note.
        assertTrue(summary, summary.startsWith("37.8\n") && summary.contains("After a walk"));
    }

    /**
     * The statement and the dosage are written through the controller without any link; the
     * details screen must create it.
     */
    @Test
    public void theDetailsOfAMedicationStatementLinkAMedicationOfTheRecordPickedFromTheList() throws Exception {
        Launch app = new Launch().signedIn("d3-link@example.org", "Password-1");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiContainer record = ownContainer();
        AmiBase dosage = values.createAmiBase(record, "ami.dosage", "2 tablets", null, false);
        AmiBase statement = values.createAmiBase(record, "ami.medicationStatement", "Twice a day", null, false);
        click(app, "Test User");
        click(app, "Medication");
        // The first touch opens the statement's summary and the second touches the value there to
        // open its details, as with the temperature above.
        click(app, "Twice a day");
        click(app, "Twice a day");
        // the dosage row offers the record's dosages that no statement links yet
        click(app, "Select");
        click(app, "2 tablets");
        app.run("click:details_validate_menu_item");
        // The statement's latest valid dosage link must hold the uuid of the dosage picked.
        assertEquals(dosage.getUuid(), values.lastNotInvalidatedAmiRefByTamiId(statement, "amiref.dosage").getValue());
    }

    @Test
    public void anInvalidatedValueLeavesTheSectionButStaysStoredWithItsInvalidationDate() throws Exception {
        Launch app = vitalSigns("d4@example.org");
        addTemperature(app, "37.5");
        // Read while the section screen is still the first fragment of the support manager; the
        // cast fails if any other fragment is there.
        String record = ((SectionFragment) ((FragmentActivity) app.current).getSupportFragmentManager().getFragments().get(0)).amiContainerUuid;
        click(app, "Body temperature");

        // The shadow dispatches the menu selection directly, and Confirm then answers the dialog
        // that opens.
        shadowOf(app.current).clickMenuItem(R.id.action_invalidate_value);
        app.run("idle");
        click(app, "Confirm");
        assertFalse(Screen.texts(app), Screen.texts(app).contains("37.5"));
        AmiContainerController records = EncodingControllersTest.provided("amiContainerControllerProvider2");
        AmiContainerLazyCacheController values = EncodingControllersTest.provided("amiContainerLazyCacheControllerProvider");
        // The section no longer shows 37.5, yet the store still holds exactly one temperature, now
        // flagged as invalidated.
        List<AmiBase> stored = values.getAmiBaseListForTamiId(records.resolveById(record), "ami.temperature");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).isInvalidated());
    }

    @Test
    public void aFilePickedUnderTheDocumentsSectionIsCopiedAndFiledThereWithItsDescription() throws Exception {
        Launch app = new Launch().signedIn("d8@example.org", "Password-1");
        click(app, "Test User");
        click(app, "Documents");
        pickFromLibrary(app, "blood-test.txt", "Hemoglobin 14 g/dL");

        // "Hemoglobin 14 g/dL" is 18 ASCII characters, which is 18 UTF-8 bytes, shown as "18.00 B"
        // with type text/plain.
        assertTrue(Screen.texts(app), Screen.texts(app).contains("blood-test.txt\n18.00 B\ntext/plain\n"));
        app.run("type:doc_val_description_edit_text=Blood test").run("click:doc_val_fab");
        assertTrue(Screen.texts(app), Screen.texts(app).contains("Medical documents\nReport\nBlood test\n"));
        // Imported copies land in imported_files under the app's files directory; if that
        // directory is missing, listFiles returns null and the length check throws.
        File imported = new File(app.current.getFilesDir(), "imported_files");
        File[] copies = imported.listFiles();
        assertEquals(1, copies.length);
        assertEquals("Hemoglobin 14 g/dL", new String(Files.readAllBytes(copies[0].toPath()), StandardCharsets.UTF_8));

        // a second document is a second value of the record, next to the first
        pickFromLibrary(app, "lab-report.txt", "Glucose 5.1 mmol/L");
        app.run("type:doc_val_description_edit_text=Lab report March").run("click:doc_val_fab");
        String section = Screen.texts(app);
        assertTrue(section, section.contains("Report\nBlood test\n") && section.contains("Report\nLab report March\n"));
        AmiContainerLazyCacheController values = EncodingControllersTest.provided("amiContainerLazyCacheControllerProvider");
        // Each filed document is a separate multi value under "ami.document.report", so two picks
        // give two values and two copies.
        assertEquals(2, values.lastMultiAmiByTamiId(ownContainer(), "ami.document.report").size());
        assertEquals(2, imported.listFiles().length);
    }

    @Test
    public void aPictureTakenWithTheCameraUnderTheDocumentsSectionIsFiledThere() throws Exception {
        Launch app = new Launch().signedIn("d8-camera@example.org", "Password-1");
        // The camera feature and an activity answering ACTION_IMAGE_CAPTURE let the app find a
        // camera; implicit intents resolve only to filters carrying CATEGORY_DEFAULT.
        org.robolectric.shadows.ShadowPackageManager device = shadowOf(app.current.getPackageManager());
        device.setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        android.content.ComponentName camera = new android.content.ComponentName("org.example.camera", "org.example.camera.Capture");
        device.addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        device.addIntentFilterForActivity(camera, capture);
        click(app, "Test User");
        click(app, "Documents");
        click(app, "Tap to add");
        app.run("click:main_fab");
        click(app, "Take a picture");
        // the app asks for the camera, the user allows it
        shadowOf(app.current.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{android.Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        app.run("idle");

        // Once permission is granted, the last outgoing intent is the capture, carrying an output
        // URI from the app's own FileProvider.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, app.outside.getAction());
        Uri output = app.outside.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.mirovan.android.fileprovider", output.getAuthority());
        // The photo is written to the output URI, as a camera app does; these four bytes are what
        // the copy's length of 4 is checked against below.
        try (java.io.OutputStream photo = app.current.getContentResolver().openOutputStream(output)) {
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // No result data, since the capture writes its output to the EXTRA_OUTPUT URI rather than
        // returning it.
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, null);
        app.run("idle");
        app.run("type:doc_val_description_edit_text=Rash").run("click:doc_val_fab");
        assertTrue(Screen.texts(app), Screen.texts(app).contains("\nRash\n"));
        File[] copies = new File(app.current.getFilesDir(), "imported_files").listFiles();
        assertEquals(1, copies.length);
        assertEquals(4, copies[0].length());
    }

    @Test
    public void theDailyIntakeTabListsTheScheduledDoseAndTakeMarksItCompleted() throws Exception {
        Launch app = new Launch().signedIn("d10@example.org", "Password-1");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        TimingController timings = EncodingControllersTest.provided("timingControllerProvider");
        // Eight o'clock today with seconds and milliseconds cleared, so the very same Date finds
        // the dose statement again below.
        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        eight.set(Calendar.MILLISECOND, 0);
        Timing timing = dailyDosage(ownContainer(), eight.getTime());

        click(app, "Test User");
        click(app, "Medication");
        ((FragmentTabHost) app.find("bi_encoding_tab_host")).setCurrentTab(1);
        app.run("idle");
        // Tab 1, the second tab, lists the day's intakes; the first row must show the moment, the
        // time, the drug and the dose.
        assertTrue(Screen.texts(app), Screen.texts(app).startsWith("Morning\n08:00\nAspirin\n1 \n"));

        app.run("click:daily_encoding_taken_button");
        // The dose statement is looked up by the timing and the scheduled instant; after Take its
        // status qualifier must be "li.completed".
        AmiBase taken = timings.getAdministrativeStatement(timing, eight.getTime());
        assertEquals("li.completed", values.lastNotInvalidatedQualifierById(taken, "qualifier.status").getValue());
        assertTrue(((android.widget.CompoundButton) app.find("daily_encoding_taken_button")).isChecked());
    }

    @Test
    public void theMedicationScreenSwitchesTheReminderOfItsDosageOff() throws Exception {
        Launch app = new Launch().signedIn("d9@example.org", "Password-1");
        TimingController timings = EncodingControllersTest.provided("timingControllerProvider");
        // A reminder at the current time; dailyDosage enables notifications, so the switch starts
        // checked.
        Timing timing = dailyDosage(ownContainer(), new Date());
        String dosage = timing.getAmiMultiId();

        click(app, "Test User");
        click(app, "Medication");
        click(app, "Aspirin");
        androidx.appcompat.widget.SwitchCompat reminder = (androidx.appcompat.widget.SwitchCompat) app.find("layout_switch_value");
        assertTrue(reminder.isChecked());
        reminder.performClick();
        app.run("idle");
        try (Realm realm = Realm.getDefaultInstance()) {
            // The stored timing is found by its dosage's multi id, and its notification flag must
            // now be off.
            assertFalse(realm.where(TimingImpl.class).equalTo(Timing.FIELD_AMI_MULTI_ID, dosage).findFirst().isNotificationEnabled());
        }
    }

    /** A medication "Aspirin" with its dosage of 1 in the record, and a daily reminder of the dosage at that time of day,
     * as the drugs section and TimingViewModel store them. */
    public static Timing dailyDosage(AmiContainer record, Date at) throws Exception {
        // The statement and the dosage are linked by an amiref, and the dosage carries a dose
        // quantity qualifier of "1".
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        TimingController timings = EncodingControllersTest.provided("timingControllerProvider");
        AmiBase statement = values.createAmiBase(record, "ami.medicationStatement", "Aspirin", null, false);
        AmiBase dosage = values.createAmiBase(record, "ami.dosage", "1", null, false);
        values.createQualifier(record, dosage, "qualifier.doseQuantity", dosage.getTamiVersion(), "1");
        values.createAmiRef(record, statement, "amiref.dosage", statement.getTamiVersion(), dosage);
        // The timing is built outside the Realm and fully set up first; the object returned is
        // this one, not whatever copyToRealm produces.
        Timing timing = timings.createUnManagedObject(dosage);
        // 86,400,000 ms is one day, so the reminder starts two days back, 172,800,000 ms before
        // now, and repeats every day.
        timings.updateReminderStartDate(timing, new Date(System.currentTimeMillis() - 86_400_000L * 2));
        timings.updateReminderPeriod(timing, 1d);
        timings.updateReminderPeriodUnit(timing, TimingUnit.DAY);
        timings.updateReminderEnableRepetition(timing, true);
        timings.updateReminderTimeOfDay(timing, Collections.singletonList(at));
        timing.setNotificationEnabled(true);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Realm accepts writes only inside a transaction, so the copy runs through
            // RealmUtils.executeTransaction.
            RealmUtils.executeTransaction(realm, r -> timings.copyToRealm(r, org.robolectric.RuntimeEnvironment.getApplication(), (TimingImpl) timing));
        }
        return timing;
    }

    AmiContainer ownContainer() throws Exception {
        // The current registrar is read inside the open Realm, and only its container id is
        // resolved into the record.
        RegistrarController registrars = EncodingControllersTest.provided("registrarControllerProvider");
        AmiContainerController containers = EncodingControllersTest.provided("amiContainerControllerProvider2");
        try (Realm realm = Realm.getDefaultInstance()) {
            return containers.resolveById(registrars.getCurrentRegistrar(realm).getAmiContainer());
        }
    }

    /** Signed in as a new patient, on the "Vital signs" section of the own record. */
    static Launch vitalSigns(String email) throws Exception {
        Launch app = new Launch().signedIn(email, "Password-1");
        click(app, "Test User");
        click(app, "Vital signs");
        return app;
    }

    /** The section's add bar, the type dialog, the value typed in its field, then validate. */
    static void addTemperature(Launch app, String value) {
        // An empty value still types and validates, which the dropped-value test relies on.
        click(app, "Tap to add");
        click(app, "Body temperature");
        app.run("type:ami_layout_value=" + value).run("click:details_validate_menu_item");
    }

    /** The section's add bar, its add button, "Choose from library", then the file the user picks there. */
    private static void pickFromLibrary(Launch app, String name, String content) throws Exception {
        // The library choice must send ACTION_GET_CONTENT, and the picked file then comes back as
        // a file URI from the cache directory.
        click(app, "Tap to add");
        app.run("click:main_fab");
        click(app, "Choose from library");
        assertEquals(Intent.ACTION_GET_CONTENT, app.outside.getAction());
        File picked = new File(app.current.getCacheDir(), name);
        Files.write(picked.toPath(), content.getBytes(StandardCharsets.UTF_8));
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        app.run("idle");
    }

    /** Touches the text on the dialog on top, else on the screen: a list row through its list, else the view that takes the click. */
    static void click(Launch app, String text) {
        // A showing dialog is searched first, so a text that appears on both is touched in the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? Screen.withText(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = Screen.withText(app.current.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalArgumentException("no \"" + text + "\" on screen:\n" + Screen.texts(app));
        // Climbs toward the root until a view has click listeners; a row inside an AdapterView is
        // clicked through its list instead, because the list, not the row, handles the touch.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                app.run("idle");
                return;
            }
            view = (View) view.getParent();
        }
        // If no ancestor has listeners, the climb ends at the root view and that view is clicked.
        view.performClick();
        app.run("idle");
    }

    /** Focuses the field, as a touch does, and types; the field saves when the focus leaves it. */
    static void type(Launch app, TextView field, String text) {
        // Focus is taken first, so the field later loses it and saves, as the comment above says.
        field.requestFocus();
        field.setText(text);
        app.run("idle");
    }

    /**
     * Collects every visible view with this id in depth-first order into the list passed in and
     * returns that same list; hidden subtrees are skipped entirely.
     */
    private static List<View> withId(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withId(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

}
