package com.mirovan.android.modules.report;

import static com.mirovan.android.modules.partners.ServicesTest.row;
import static com.mirovan.android.modules.partners.ServicesTest.tab;
import static com.mirovan.android.modules.partners.ServicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.mirovan.android.R;
import com.mirovan.android.modules.inout.ImportTest;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.tools.Launch;
import com.mirovan.android.util.SingleInstances;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Choose a report template, preview it, generate the PDF, share it and link it to the record: one signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPatientPicksTheWeightTemplateSeesItsPreviewSharesAndLinksTheGeneratedPdfButMissingValuesStopAReport() throws Exception {
        // the person who starts the stand-in makes this account a tester one
        System.setProperty("backend.roles", "reports@example.org=TESTER");
        Launch app = new Launch().signedIn("reports@example.org", "Password-1");
        tab(app, 0);
        row(text(app.find("body_layout"), "Test User")).performClick();
        app.run("idle");

        // the record's "generate report" item is shown to testers
        app.current.invalidateOptionsMenu();
        app.run("idle");
        assertTrue(((RecordFragment) SingleInstances.getFragmentManagerController().getDisplayedFragment()).getMenu().findItem(R.id.action_generate_report).isVisible());
        // it lists the templates of GET /reports/templates
        shadowOf(app.current).clickMenuItem(R.id.action_generate_report);
        app.run("idle");
        assertNotNull(text(app.find("report_recycler_view"), "Weight measures of the patient"));
        assertNotNull(text(app.find("report_recycler_view"), "Temperature report"));

        // the template's title, description and its server preview PDF
        row(text(app.find("report_recycler_view"), "Weight report")).performClick();
        app.run("idle");
        assertEquals("Weight report", text(app.find("title"), "Weight report").getText().toString());
        assertEquals(1, ((PDFView) app.find("pdf_view")).getPageCount());

        // the record's values go to POST /reports/pdf; the PDF made is shared through the FileProvider
        app.run("click:main_fab");
        assertEquals(1, ((PDFView) app.find("pdf_view")).getPageCount());
        app.run("click:main_fab");
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        choice.getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(app.current).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", pdf.getScheme());
        File file = find(app.current.getExternalFilesDir(null).getParentFile(), pdf.getLastPathSegment());
        String text = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("User"));

        // linked to the record instead: the import sheet opens on this record, the PDF is stored in it as a document
        app.run("click:main_fab");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        app.run("idle");
        assertEquals("Test User", ((TextView) app.find("doc_val_shr_name_text_view")).getText().toString());
        app.run("click:doc_val_data_type").run("click:doc_val_fab");
        List<String> document = ImportTest.documentOf(app, "User");
        assertEquals(2, document.size());
        assertTrue(document.get(0), document.get(0).startsWith("Weight report") && document.get(0).endsWith(".pdf"));
        assertEquals("Weight report", document.get(1));

        // the preview's rule: a template whose mandatory value the record lacks lists it instead of generating the report
        tab(app, 0);
        row(text(app.find("body_layout"), "Test User")).performClick();
        app.run("idle");
        shadowOf(app.current).clickMenuItem(R.id.action_generate_report);
        app.run("idle");
        row(text(app.find("report_recycler_view"), "Temperature report")).performClick();
        app.run("idle").run("click:main_fab");
        android.app.AlertDialog missing = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ImportTest.translation("ami.temperature"), missing.getListView().getAdapter().getItem(0).toString());
        assertEquals(1, missing.getListView().getAdapter().getCount());
    }

    /** The file the FileProvider URI names, under the app's external folder. */
    private static File find(File dir, String name) {
        for (File file : dir.listFiles()) {
            File found = file.isDirectory() ? find(file, name) : file.getName().equals(name) ? file : null;
            if (found != null) return found;
        }
        return null;
    }
}
