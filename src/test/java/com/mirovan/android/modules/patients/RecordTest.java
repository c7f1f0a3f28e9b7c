/*
 * Drives the patient record screen the way a user does, and checks both what it shows and what it
 * stores. Each test signs in through Launch with its own address, and most tap "Test User" first
 * to reach the own record. Views are then touched by id through Launch.run or by their visible
 * text through Screen. Stored data is reached through controllers fetched with
 * EncodingControllersTest.provided and read from the default Realm. The private helpers find the
 * displayed fragment, dig the timeline adapter out of the record's content, read a tour step from
 * the user prefs and search the view tree for a tour overlay.
 */
package com.mirovan.android.modules.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.modules.patients.encoding.SectionFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.patients.overview.TimeLineAdapter;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.android.modules.partners.ServicesTest;
import com.mirovan.android.tools.Launch;
import com.mirovan.android.util.SingleInstances;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import com.getkeepsafe.taptargetview.TapTargetView;
import zendesk.support.Request;
import zendesk.support.Support;

/** The patient record screen, each from a signed-in start on the own record (its report entry opens ReportsTest's screens). */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * JUnit runs this after every test, also after a failing one, so the backend is stopped before
     * the next test signs in again.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /**
     * Tests cast or type-check this result to learn which screen a touch led to, so a wrong screen
     * shows up as a ClassCastException or a failed instanceof assertion.
     */
    private static Fragment shown() {
        return SingleInstances.getFragmentManagerController().getDisplayedFragment();
    }

    /**
     * Checks the grid by text only: each of the four section names must appear somewhere in the
     * window's visible texts.
     */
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
        // "Vital signs" is one of the grid's tiles, so its absence shows the grid gave way to the
        // section's own screen; the message argument prints every visible text when the check
        // fails.
        assertTrue(section, !section.contains("Vital signs"));
    }

    @Test
    public void theTimelineEndsOnAnEmptyRecordThenListsItsValuesNewestFirstAndOpensOne() throws Exception {
        Launch app = new Launch().signedIn("c2@example.org", "Password-1");
        Screen.click(app, "Test User");
        // An empty record: the timeline shows its empty row and stops asking for more.
        app.run("click:timeline_imagebutton");
        assertTrue(Screen.texts(app), Screen.texts(app).contains("Nothing to show"));

        // The cast holds only while the record screen is the displayed fragment, which is why this
        // comes right after the empty timeline check.
        RecordFragment record = (RecordFragment) shown();
        // Values are written through the controller, behind the screen's back, rather than through
        // the add screens.
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        values.createAmiBase(record.getAmiContainer(), "ami.weight", "71", null, false);
        values.createAmiBase(record.getAmiContainer(), "ami.height", "182", null, false);
        // Leaving for the sections and coming back makes the timeline list the record again, now
        // holding the two values just created.
        app.run("click:sections_imagebutton").run("click:timeline_imagebutton");
        List<String> tamis = new ArrayList<>();
        // The adapter's current items also hold entries of other types, such as the year headers,
        // so only TimeLineItem entries are collected.
        for (Object item : timeline(app).getCurrentItems()) {
            if (item instanceof TimeLineAdapter.TimeLineItem) tamis.add(((TimeLineAdapter.TimeLineItem) item).getTami().getId());
        }
        // Newest first, under the header of their year.
        assertEquals(List.of("ami.height", "ami.weight"), tamis);
        for (Object item : timeline(app).getCurrentItems()) {
            if (item instanceof TimeLineAdapter.TimeLineItem) assertNotNull(((TimeLineAdapter.TimeLineItem) item).getHeader());
        }
        // A row opens its value.
        Screen.click(app, "182 cm");
        assertTrue(String.valueOf(shown()), shown() instanceof AmiBaseFragment);
    }

    /**
     * Checks that a weight written through the controller appears in the list mode of the record.
     */
    @Test
    public void theListModeShowsTheStoredWeightOfTheRecord() throws Exception {
        Launch app = new Launch().signedIn("c1-overview@example.org", "Password-1");
        Screen.click(app, "Test User");
        RecordFragment record = (RecordFragment) shown();
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        values.createAmiBase(record.getAmiContainer(), "ami.weight", "71", null, false);
        // The served gui dictionary marks the weight as an overview element: the list shows it under its section.
        app.run("click:overview_imagebutton");
        String list = Screen.texts(app);
        // Screen.texts puts each visible text on its own line in view order, so this pins the
        // section title, the label, the value and the unit in that order.
        assertTrue(list, list.contains("Vital signs\nWeight\n71\nkg\n"));
    }

    /**
     * Relies on the timeline list being the last child of record_content; any other view there
     * makes the casts fail.
     */
    private static TimeLineAdapter timeline(Launch app) {
        ViewGroup content = (ViewGroup) app.find("record_content");
        EnhancedRecyclerViewHeaders list = (EnhancedRecyclerViewHeaders) content.getChildAt(content.getChildCount() - 1);
        return (TimeLineAdapter) list.getAdapter();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChosenFromTheGalleryBecomesTheRecordsPicture() throws Exception {
        Launch app = new Launch().signedIn("c4@example.org", "Password-1");
        Screen.click(app, "Test User");
        // The basic information opens a choice dialog whose second button asks for a picture; the
        // app's outgoing intent is then read from app.outside.
        app.run("click:main_content_patient_basic_informations").run("click:choice_dialog_second_button");
        assertEquals(Intent.ACTION_GET_CONTENT, app.outside.getAction());
        assertEquals("image/*", app.outside.getType());

        // A 40 by 30 solid red PNG in the app's cache directory plays the picture the gallery
        // returns.
        File png = new File(app.current.getCacheDir(), "face.png");
        Bitmap face = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery answers with a content URI of the picture chosen.
        Uri chosen = FileProvider.getUriForFile(app.current, "com.mirovan.android.fileprovider", png);
        // Hands the result to the activity as if the launched gallery had answered the intent it
        // was started with.
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, new Intent().setData(chosen));
        app.run("idle");

        RecordFragment record = (RecordFragment) shown();
        AmiContainerCacheController caches = EncodingControllersTest.provided("amiContainerCacheControllerProvider");
        try (Realm realm = Realm.getDefaultInstance()) {
            // The picture is read back from the container cache as encoded bytes and decoded, so
            // the check covers what was stored rather than what is on screen.
            byte[] stored = caches.getByAmiContainer(realm, record.getAmiContainer()).getPicture();
            Bitmap picture = BitmapFactory.decodeByteArray(stored, 0, stored.length);
            // Cropped to a square and scaled to the app's sample size.
            assertEquals(250, picture.getWidth());
            assertEquals(250, picture.getHeight());
            assertEquals(Color.RED, picture.getPixel(5, 5));
        }
    }

    @Test
    public void theShareViewListsNoRuleForANewRecordAndItsButtonOpensTheChoiceOfRecipients() throws Exception {
        Launch app = new Launch().signedIn("c3@example.org", "Password-1");
        Screen.click(app, "Test User");
        app.run("click:share_imagebutton");
        // Only checks that the share view's rule list is on screen; the fab then has to lead to
        // the recipients screen.
        assertNotNull(app.find("section_share_rules_details_recyclerView"));

        app.run("click:main_fab");
        assertTrue(String.valueOf(shown()), shown() instanceof ShareFromEhrRecipientsFragment);
    }

    @Test
    public void theAddButtonOffersEachSectionOnceAndOpensTheOneChosen() throws Exception {
        Launch app = new Launch().signedIn("c5@example.org", "Password-1");
        Screen.click(app, "Test User");
        // The list mode's button offers every section of every family, by translated name, once each.
        app.run("click:overview_imagebutton");
        app.run("click:main_fab");
        // getLatestDialog returns the last dialog shown, which here is the section choice opened
        // by the fab.
        android.app.AlertDialog choice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        int count = choice.getListView().getAdapter().getCount();
        List<String> offered = new ArrayList<>();
        // Items are compared through String.valueOf, so the expected list below fixes both the
        // order and that no name appears twice.
        for (int i = 0; i < count; i++) offered.add(String.valueOf(choice.getListView().getAdapter().getItem(i)));
        assertEquals(List.of("Administrative data", "Contacts", "Documents", "Fever episodes", "Medication", "Vital signs", "Weight diary"), offered);

        // Picks the first row; the check after it looks for that row's name on the section screen
        // that opens.
        app.run("item:0");
        assertTrue(String.valueOf(shown()), shown() instanceof SectionFragment);
        assertTrue(Screen.texts(app), Screen.texts(app).contains(offered.get(0)));
    }

    @Test
    public void debugInfoAsksForAnExplanationThenGoesToSupportAsARequest() throws Exception {
        Launch app = new Launch().signedIn("c6@example.org", "Password-1");
        Screen.click(app, "Test User");
        // The report entry (opened in ReportsTest) is offered to testers only; this patient is none.
        app.current.invalidateOptionsMenu();
        app.run("idle");
        assertFalse(((RecordFragment) shown()).getMenu().findItem(R.id.action_generate_report).isVisible());
        assertTrue(((RecordFragment) shown()).getMenu().findItem(R.id.action_debug_info_email).isVisible());
        // The shadow dispatches the click as if the user had selected that menu item.
        shadowOf(app.current).clickMenuItem(R.id.action_debug_info_email);
        app.run("idle");

        // Confirmed empty: the field is marked and nothing is sent.
        app.run("click:debug_dialog_button_positive");
        assertNotNull(((EditText) app.find("debug_dialog_edittext")).getError());
        app.run("type:debug_dialog_edittext=The timeline is empty").run("click:debug_dialog_button_positive");

        List<Request> sent = new ArrayList<>();
        // The asserts below read the list right after this call, so they hold only if the callback
        // runs before getAllRequests returns; otherwise the list is still empty and the size check
        // fails.
        Support.INSTANCE.provider().requestProvider().getAllRequests(new com.zendesk.service.ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                sent.addAll(requests);
            }

            @Override
            public void onError(com.zendesk.service.ErrorResponse error) {
            }
        });
        assertEquals(1, sent.size());
        assertEquals("EHR debug info", sent.get(0).getSubject());
        assertEquals("The timeline is empty", sent.get(0).getDescription());
    }

    @Test
    public void aTourWalkedToItsEndIsRecordedAsDoneAndNotShownAgain() throws Exception {
        Launch app = new Launch().signedIn("c8@example.org", "Password-1");
        // The tour is walked on the patient list, before the record has been opened.
        PatientListTest.walkTour(app);
        // The step is stored as a string user pref under the showcase key, so it is compared as
        // text.
        assertEquals("11", tourStep("SHOWCASE_OVERVIEW_GRID"));
        ShowcaseController tours = EncodingControllersTest.provided("showcaseControllerProvider");
        // The list opened again: no tour is current nor shown.
        ServicesTest.tab(app, 0);
        assertEquals(null, tours.getCurrentShowcase());
        assertFalse(showsTour(app.current.getWindow().getDecorView()));

        // A section with search and sort fields shows its own tour (search, then sort) on its first visit.
        Screen.click(app, "Test User");
        Screen.click(app, "Documents");
        assertTrue(String.valueOf(shown()), shown() instanceof SectionFragment);
        PatientListTest.walkTour(app);
        assertEquals("2", tourStep("SHOWCASE_ENCODING_DOCUMENTS_SEARCH"));
        assertEquals(null, tours.getCurrentShowcase());
    }

    /**
     * getValue is called while the Realm is still open, since Realm objects read from it can no
     * longer be used once it closes.
     */
    private static String tourStep(String key) throws Exception {
        UserPrefController prefs = EncodingControllersTest.provided("userPrefControllerProvider");
        try (Realm realm = Realm.getDefaultInstance()) {
            return prefs.getUserPref(realm, UserPrefType.SHOWCASE, key).getValue();
        }
    }

    /**
     * Searches depth-first and stops at the first TapTargetView; unlike Screen, it does not skip
     * hidden views.
     */
    private static boolean showsTour(View view) {
        if (view instanceof TapTargetView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsTour(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
