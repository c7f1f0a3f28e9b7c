/*
 * Drives the app end to end under Robolectric to check two ways a document reaches the import
 * sheet and is stored in a record. First, a file sent by a share intent is copied into the app's
 * imported files and announced by a notification. After the user confirms, it opens in the import
 * sheet, where choosing a record and a type and tapping the action button stores it. Then a second
 * account shares its record with the signed-in user through the backend's REST endpoints, a
 * synchro downloads a file from it, and tapping the new-document push message opens the same
 * sheet. The helpers read the results back from Realm through the app's own controllers.
 */
package com.mirovan.android.modules.inout;

import static com.mirovan.android.modules.partners.ServicesTest.text;
import static com.mirovan.android.datamodel.EncodingControllersTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.classes.database.AmiContainerCacheImpl;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.fcm.MyFirebaseMessagingService;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.tools.Launch;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/** A file shared to the app, and a document received from the server: each is linked to a chosen record through the import sheet. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    /**
     * Runs after each test, even one that fails, so the backend server is stopped whatever the
     * outcome.
     */
    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aFileSharedToTheAppAndADocumentReceivedInTheSynchroAreLinkedToTheChosenRecord() throws Exception {
        // Creates and signs in a new user; from here the app is driven by string commands (click,
        // type, idle) passed to run(), and views are found by id name with find().
        Launch app = new Launch().signedIn("import@example.org", "Password-1");
        // A second record beside the user's own, made on the patients screen
        app.run("click:main_fab").run("type:add_patient_firstname_box=Jane").run("type:add_patient_lastname_box=Doe").run("click:section_add_patient_confirm");
        // Granted up front because the shared uri points into external storage, which the app
        // reads when it handles the intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shared = new File(app.current.getExternalCacheDir(), "lab-result.txt");
        Files.write(shared.toPath(), "Haemoglobin 14 g/dL".getBytes(StandardCharsets.UTF_8));

        // Addressed by class name to the activity alias, as a share from another app would be;
        // EXTRA_STREAM carries a file uri to the text file written above.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
                .setClassName(app.current.getPackageName(), "com.mirovan.android.InitActivity.alias");
        app.current.startActivity(send);
        // The app starts again on the intent; without Play services its warning is passed first
        app.run("idle").run("click:button3").run("click:dialog_button_positive");

        // Copied into the imported files, announced, and the in/out log opened on it with its question
        File[] imported = new File(app.current.getFilesDir(), "imported_files").listFiles();
        // Exactly one copy is expected, so a second import of the same file would fail here; if
        // the folder was never created, listFiles returns null and the length check throws
        // instead.
        assertEquals(1, imported.length);
        assertEquals("Haemoglobin 14 g/dL", new String(Files.readAllBytes(imported[0].toPath()), StandardCharsets.UTF_8));
        boolean announced = false;
        // Any notification whose content text equals the shared file's name counts as the
        // announcement; the loop keeps scanning after a match.
        for (Notification notice : shadowOf((NotificationManager) app.current.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            announced |= "lab-result.txt".contentEquals(shadowOf(notice).getContentText());
        }
        assertTrue(announced);
        // Finding the in/out list shows the activity was opened on the import.
        assertNotNull(app.find("in_out_enhanced_list"));

        // "Link it now?" yes: the import sheet for that file, where the record and type are chosen
        app.run("click:dialog_button_positive");
        assertEquals("lab-result.txt", ((TextView) app.find("doc_val_file_name_txtview")).getText().toString());
        assertEquals("text/plain", ((TextView) app.find("doc_val_file_type_textview")).getText().toString());
        assertNotNull(app.find("doc_val_shr"));

        // Linking before a record and a type are chosen only marks both in red
        app.run("click:doc_val_fab");
        // The red is read from resources, so the check follows the colour the app actually uses.
        int red = app.current.getColor(R.color.red);
        assertEquals(red, ((TextView) app.find("doc_val_shr_name_text_view")).getCurrentTextColor());
        assertEquals(red, ((TextView) app.find("doc_val_data_type_text_view")).getCurrentTextColor());

        // Jane's record and the first document type chosen, with a description: the document is stored in her record
        app.run("click:doc_val_shr");
        pick(app, "Jane Doe");
        // the stand-in's dictionary has one document type: the type dialog takes it at once
        app.run("click:doc_val_data_type");
        // Both labels now show the choices made, which shows that the two dialogs wrote back into
        // the sheet.
        assertEquals("Jane Doe", ((TextView) app.find("doc_val_shr_name_text_view")).getText().toString());
        // The type label holds the translated name, looked up through the same translations
        // controller the app uses.
        assertEquals(translation("ami.document.report"), ((TextView) app.find("doc_val_data_type_text_view")).getText().toString());
        app.run("type:doc_val_description_edit_text=Blood test").run("click:doc_val_fab");
        // Only the chosen record gains the document, listed as its file name followed by its
        // description, while the user's own record stays empty.
        assertEquals(List.of("lab-result.txt", "Blood test"), documentOf(app, "Doe"));
        assertEquals(List.of(), documentOf(app, "User"));

        // another account, sharing its record with this user, sends a document; the synchro downloads it
        String me = PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_registrar_uuid", null);
        // Random ids keep the second account's device and the file unique in each run; file is
        // later both the key in fileMap and the push message's target.
        String friendDevice = UUID.randomUUID().toString(), file = UUID.randomUUID().toString();
        // Registers the second account through the app's own http helper; the uuid in the reply is
        // its record id, used as the shared content below.
        String friend = new ObjectMapper().readTree(app.http("PUT", "/context/registrars", "{\"mail\":\"friend-m2@example.org\",\"password\":\"Password-2\",\"type\":\"PATIENT\","
                + "\"devices\":[{\"uuid\":\"" + friendDevice + "\",\"properties\":[]}]}")).get("uuid").asText();
        // A sharing rule from the second account's record to the current registrar, sent already
        // active and already accepted by the destination.
        asFriend(app, "/context/registrars/me/rules/" + UUID.randomUUID(), "{\"medicalContentIdentification\":\"" + friend + "\",\"destinationType\":\"REGISTRAR_ID\",\"destinationIdentification\":\""
                + me + "\",\"medicalContentType\":\"AMICONTAINER_ID\",\"contentFilterType\":\"ALL_TAMI\",\"active\":true,\"acceptedByDestination\":true}");
        // The file body travels Base64-encoded inside fileMap.
        String content = Base64.getEncoder().encodeToString("Discharge letter".getBytes(StandardCharsets.UTF_8));
        // Uploads a bundle with no medical records but one file, addressed to this user's
        // registrar id; fileMap is itself a JSON string, hence the doubly escaped quotes.
        asFriend(app, "/shr/devices/medical-records?per_ehr_synchro_lines=true", "{\"uuid\":\"" + UUID.randomUUID() + "\",\"sourceDeviceId\":\"" + friendDevice
                + "\",\"sourceDomain\":\"com.mirovan." + friendDevice + "\",\"medicalRecordId\":\"" + friend + "\",\"medicalRecords\":\"[]\",\"destinationDeviceIds\":[\"" + me
                + "\"],\"fileMap\":\"{\\\"" + file + "\\\":\\\"" + content + "\\\"}\"}");
        // Registers a million free blocks for the data directory, so any free-space check made
        // while saving the download passes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        SynchroController.SynchroControllerParcelable synchro = new SynchroController.SynchroControllerParcelable();
        synchro.onStartSynchroClicked("in_out");
        // Pumps the main looper at least five times, so a synchro that has not yet marked itself
        // running is still waited for, then until it stops, capped at 600 rounds of 50 ms, about
        // 30 seconds.
        for (int i = 0; i < 600 && (i < 5 || synchro.isSynchroRunning()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        app.run("idle");

        // the server's NEW_DOCUMENT notice for that file, tapped, opens the same import sheet on it
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("server@fcm").addData("UUID", "n-doc").addData("CREATION_DATE", "2026-12-01T10:00:00.000+0000")
                        .addData("TYPE", "NEW_DOCUMENT").addData("TARGET_UUID", file)
                        .addData("TITLE", "ipad.external.file.incoming.label").addData("BODY", "Discharge letter").build());
        // The push message is handed straight to a service built by Robolectric; idle lets the app
        // post the resulting notification.
        app.run("idle");
        // Picks the notification whose saved content intent carries the message's UUID extra and
        // fires it, as a tap would.
        for (Notification notice : shadowOf((NotificationManager) app.current.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("n-doc".equals(shadowOf(notice.contentIntent).getSavedIntent().getStringExtra("UUID"))) notice.contentIntent.send();
        }
        // The positive button accepts the question shown on opening and leads on to the import
        // sheet.
        app.run("idle").run("click:dialog_button_positive");
        // The sheet names the downloaded file by the uuid it had as its key in fileMap.
        assertEquals(file, ((TextView) app.find("doc_val_file_name_txtview")).getText().toString());
        app.run("click:doc_val_shr");
        pick(app, "Test User");
        // As before, the type dialog settles on its type without a row being touched.
        app.run("click:doc_val_data_type").run("click:doc_val_fab");
        // No description was typed, so the user's record lists only the file name.
        assertEquals(List.of(file), documentOf(app, "User"));
    }

    /** A request to the backend stand-in as the other account. */
    private static void asFriend(Launch app, String path, String json) throws Exception {
        // Connects to the backend on localhost at the port configured in the app's resources.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + app.current.getResources().getInteger(R.integer.server_config_port) + path).openConnection();
        http.setRequestMethod("PUT");
        // Basic authentication with the second account's credentials, so the request acts as that
        // account.
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("friend-m2@example.org:Password-2".getBytes(StandardCharsets.UTF_8)));
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request; any code of 400 or more fails the test,
        // with the path and code as its message.
        assertTrue(path + " " + http.getResponseCode(), http.getResponseCode() < 400);
    }

    public static String translation(String key) throws Exception {
        // Fetches the translations controller from the app's provider by name, so the text is the
        // one the app shows.
        return EncodingControllersTest.<TranslationsController>provided("translationsControllerProvider").getTranslation(key);
    }

    /** Touches the row of the dialog's list that shows this text. */
    static void pick(Launch app, String text) {
        ListView list = (ListView) app.find("list");
        // Starts at the top and builds each row's view to search it for the text; there is no
        // upper bound, so the loop ends only when a row shows it.
        int position = 0;
        while (text(list.getAdapter().getView(position, null, list), text) == null) position++;
        // performItemClick with no view calls the list's item-click listener as a touch would;
        // idle lets the dialog close and the sheet update.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        app.run("idle");
    }

    /** The file name and description of the documents stored in the record of this last name. */
    public static List<String> documentOf(Launch app, String lastName) throws Exception {
        // The controllers come from the app's providers, so they read the same Realm data the app
        // wrote.
        AmiContainerController records = provided("amiContainerControllerProvider2");
        FileEntryController files = provided("fileEntryControllerProvider");
        AmiBaseController bases = provided("amiBaseControllerProvider");
        List<String> found = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst gives null when no cached record has that last name, which throws here; if
            // several match, the first is used.
            String record = realm.where(AmiContainerCacheImpl.class).equalTo("lastName", lastName).findFirst().getAmiContainerUuid();
            for (AmiBase base : records.getAmiBases(records.resolveById(record))) {
                // A base with no value, or one whose value is not a file entry's key, is not a
                // document and is skipped.
                FileEntry file = base.getValue() == null ? null : files.queryForPrimaryKey(realm, base.getValue());
                if (file == null) continue;
                found.add(file.getInitialFileName());
                // The last qualifier that was not invalidated holds the current description; when
                // there is none, nothing is added after the file name.
                Qualifier description = bases.lastNotInvalidatedQualifierById(base, "qualifier.description");
                if (description != null) found.add(description.getValue());
            }
        }
        return found;
    }
}
