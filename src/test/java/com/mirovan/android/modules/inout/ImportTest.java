package com.mirovan.android.modules.inout;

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
import android.widget.TextView;

import com.mirovan.android.tools.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** M1 a file shared to the app is taken in and its import sheet opened. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aFileSharedToTheAppIsCopiedAnnouncedAndOpenedInTheImportSheet() throws Exception {
        Launch app = new Launch().signedIn("import@example.org", "Password-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shared = new File(app.current.getExternalCacheDir(), "lab-result.txt");
        Files.write(shared.toPath(), "Haemoglobin 14 g/dL".getBytes(StandardCharsets.UTF_8));

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
                .setClassName(app.current.getPackageName(), "com.mirovan.android.InitActivity.alias");
        app.current.startActivity(send);
        // The app starts again on the intent; without Play services its warning is passed first
        app.run("idle").run("click:button3").run("click:dialog_button_positive");

        // Copied into the imported files, announced, and the in/out log opened on it with its question
        File[] imported = new File(app.current.getFilesDir(), "imported_files").listFiles();
        assertEquals(1, imported.length);
        assertEquals("Haemoglobin 14 g/dL", new String(Files.readAllBytes(imported[0].toPath()), StandardCharsets.UTF_8));
        boolean announced = false;
        for (Notification notice : shadowOf((NotificationManager) app.current.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            announced |= "lab-result.txt".contentEquals(shadowOf(notice).getContentText());
        }
        assertTrue(announced);
        assertNotNull(app.find("in_out_enhanced_list"));

        // "Link it now?" yes: the import sheet for that file, where the record and type are chosen
        app.run("click:dialog_button_positive");
        assertEquals("lab-result.txt", ((TextView) app.find("doc_val_file_name_txtview")).getText().toString());
        assertEquals("text/plain", ((TextView) app.find("doc_val_file_type_textview")).getText().toString());
        assertNotNull(app.find("doc_val_shr"));
    }
}
