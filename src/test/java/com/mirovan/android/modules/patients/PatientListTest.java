package com.mirovan.android.modules.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.mirovan.android.R;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.util.FilesUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipFile;

/** The list of records, a new patient profile, archive/delete, demo records, the testing set, backup and restore, merges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PatientListTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void theListShowsTheOwnRecordAndANewPatientIsStoredAndOpenedOnceItHasAName() throws Exception {
        Launch app = new Launch().signedIn("b2@example.org", "Password-1");
        // the user's own record is listed; the first-start tour holds Back until the user has gone through it
        shows(app, "Test User", true);
        walkTour(app);

        // an empty name is refused in the dialog, which stays open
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
            // its names are this device's, as the record is (so they go out with the record's namespace)
            AmiContainerController containers = EncodingControllersTest.provided("amiContainerControllerProvider2");
            com.mirovan.android.datamodel.entities.AmiContainer record = containers.queryForId(cache.getAmiContainerUuid());
            assertFalse(containers.getAmiBases(record).isEmpty());
            for (AMI name : containers.getAmiBases(record)) assertEquals(record.getCreatorId(), name.getCreatorId());
        }
        // Back from the new record: the list shows it
        app.run("back");
        shows(app, "Jane Doe", true);
    }

    @Test
    public void demoAndTestingRecordsComeFromTheServerAndAnotherRecordIsArchivedUnarchivedAndDeleted() throws Exception {
        Launch app = new Launch().signedIn("b3@example.org", "Password-1");
        // the demo records are fetched and listed, so is the testing set
        menu(app, R.id.action_ehrs_demo);
        shows(app, "Alex Demo", true);
        menu(app, R.id.action_generate_test_ehrs);
        shows(app, "Sam Tester", true);
        // only an admin may export: nothing is offered to other apps
        menu(app, R.id.action_export_data);
        assertEquals(null, app.outside);

        // the own record can't be archived; another one is archived (hidden from the list), shown again, unarchived
        Dialog before = ShadowDialog.getLatestDialog();
        Screen.longClick(app, "Test User");
        assertSame(before, ShadowDialog.getLatestDialog());
        Screen.longClick(app, "Sam Tester");
        app.run("click:choice_dialog_first_button").run("click:dialog_button_positive");
        assertTrue(cache("Tester").isArchived());
        shows(app, "Sam Tester", false);
        menu(app, R.id.action_display_archives);
        Screen.longClick(app, "Sam Tester");
        app.run("click:choice_dialog_first_button").run("click:dialog_button_positive");
        assertFalse(cache("Tester").isArchived());
        // ... and deleted
        Screen.longClick(app, "Sam Tester");
        app.run("click:choice_dialog_second_button").run("click:dialog_button_positive");
        assertEquals(null, cache("Tester"));
        shows(app, "Sam Tester", false);

        // the same menu item now removes the demo records
        menu(app, R.id.action_ehrs_demo);
        assertEquals(null, cache("Demo"));
        shows(app, "Alex Demo", false);
        shows(app, "Test User", true);
    }

    @Test
    public void anAdminExportsAllRecordsToABackupFileAndRestoresADeletedRecordFromIt() throws Exception {
        // the person who starts the stand-in makes this account an admin one
        System.setProperty("backend.roles", "b6@example.org=ADMIN");
        Launch app = new Launch().signedIn("b6@example.org", "Password-1");
        menu(app, R.id.action_generate_test_ehrs);
        // the user pulls the list down, which syncs the account's roles
        pullToRefresh(app);
        // the backup file is written and offered to other apps
        menu(app, R.id.action_export_data);
        Intent send = app.outside.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        File[] backups = FilesUtils.getBackupDirectory().listFiles((dir, name) -> name.endsWith(".a7backup"));
        assertEquals(1, backups.length);
        try (ZipFile zip = new ZipFile(backups[0])) {
            assertNotNull(zip.getEntry("manifest.json"));
            assertNotNull(zip.getEntry("file_entries"));
            assertTrue(new String(zip.getInputStream(zip.getEntry("medical_data")).readAllBytes(), StandardCharsets.UTF_8).contains("Tester"));
        }

        // a deleted record comes back from the backup picked in the system's file picker
        Screen.longClick(app, "Sam Tester");
        app.run("click:choice_dialog_second_button").run("click:dialog_button_positive");
        assertEquals(null, cache("Tester"));
        menu(app, R.id.action_import_data);
        assertEquals(Intent.ACTION_GET_CONTENT, app.outside.getAction());
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backups[0])));
        for (int i = 0; i < 20 && cache("Tester") == null; i++) app.run("idle");
        assertNotNull(cache("Tester"));
        shows(app, "Sam Tester", true);
    }

    @Test
    public void duplicatesWithTheSameBirthDateAreMergedAndARecordIsMergedIntoAnotherChosenOne() throws Exception {
        Launch app = new Launch().signedIn("b9@example.org", "Password-1");
        menu(app, R.id.action_generate_test_ehrs);
        // Kim Twin's two records have no birth date, so they are not offered as duplicates...
        menu(app, R.id.action_merge_duplicates);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.run("click:dialog_button_positive");
        assertEquals(2, count("Twin"));
        // once the user has entered the same birth date in both (stored as the record screen stores a value), they are
        // offered as one group and merged into one
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiContainerController containers = EncodingControllersTest.provided("amiContainerControllerProvider2");
        for (String uuid : new String[]{"7d1f2b8a-1e51-4f3c-9a60-4a1f0c9d0210", "7d1f2b8a-1e51-4f3c-9a60-4a1f0c9d0220"}) {
            values.updateAmiBaseParents(values.createAmiBase(containers.queryForId(uuid), "ami.birthDate", "1990-05-01T00:00:00.000+0000", null, false));
        }
        menu(app, R.id.action_merge_duplicates);
        app.run("click:amicontainercaches_duplicates_list_item_merge_button");
        assertEquals(1, count("Twin"));

        // Sam Tester's record is merged into one of Kim Twin's, confirmed again as they don't look alike
        Screen.click(app, "Sam Tester");
        menu(app, R.id.action_merge_patient_overview);
        tapListItem(app, "Kim Twin");
        app.run("click:section_patients_merge_dialog_confirm").run("click:dialog_button_positive");
        assertEquals(1, count("Tester") + count("Twin"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(2, realm.where(AmiContainerCacheImpl.class).count());
        }
    }

    private static void pullToRefresh(Launch app) throws Exception {
        SwipeRefreshLayout pull = find(app.current.getWindow().getDecorView(), SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, pull, "mListener")).onRefresh();
        app.run("idle");
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int count(String lastName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return (int) realm.where(AmiContainerCacheImpl.class).equalTo("lastName", lastName).count();
        }
    }

    /** Taps the row of a list (AdapterView) that shows this text. */
    private static void tapListItem(Launch app, String text) {
        View view = withText(app.current.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen:\n" + Screen.texts(app));
        while (!(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        list.performItemClick(view, list.getPositionForView(view), 0);
        app.run("idle");
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getParent() != null) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void shows(Launch app, String text, boolean shown) {
        String texts = Screen.texts(app);
        assertEquals(texts, shown, texts.contains(text));
    }

    /** The stored list entry of this last name, detached from Realm (null if none). */
    static AmiContainerCacheImpl cache(String lastName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCacheImpl cache = realm.where(AmiContainerCacheImpl.class).equalTo("lastName", lastName).findFirst();
            return cache == null ? null : realm.copyFromRealm(cache);
        }
    }

    /** A click on an item of the list's options menu. */
    static void menu(Launch app, int itemId) {
        shadowOf(app.current).clickMenuItem(itemId);
        app.run("idle");
    }

    /**
     * Goes through the first-start guided tour as a user does: waits until each target has shown (its animation runs
     * on the clock) and taps inside it, until no target is left.
     */
    public static void walkTour(Launch app) throws Exception {
        Field bounds = TapTargetView.class.getDeclaredField("targetBounds");
        bounds.setAccessible(true);
        for (int taps = 0; taps < 20; taps++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            app.run("idle");
            TapTargetView target = tourTarget(app.current.getWindow().getDecorView());
            if (target == null) return;
            Rect rect = (Rect) bounds.get(target);
            long now = SystemClock.uptimeMillis();
            target.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
            target.performClick();
        }
        throw new AssertionError("the tour didn't end");
    }

    private static TapTargetView tourTarget(View view) {
        if (view instanceof TapTargetView) return (TapTargetView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TapTargetView found = tourTarget(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
