package com.mirovan.android.modules.patients.encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.body.BodyFrontView;
import com.mirovan.android.modules.patients.Screen;
import com.mirovan.android.modules.partners.ServicesTest;
import com.mirovan.android.tools.Launch;
import com.ramotion.fluidslider.FluidSlider;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import android.os.Looper;

import com.mirovan.android.modules.inout.synchro.SynchroController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** Survey history, graph, body map, survey fill and submit, survey dashboard, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class EncodingViewsTest {

    Launch app;

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /** Signed in, the own record "Test User" open. */
    void ownRecord(String email) throws Exception {
        app = new Launch().signedIn(email, "Password-1");
        click("Test User");
    }

    AmiContainer ownContainer() throws Exception {
        RegistrarController registrars = EncodingControllersTest.provided("registrarControllerProvider");
        AmiContainerController containers = EncodingControllersTest.provided("amiContainerControllerProvider2");
        try (Realm realm = Realm.getDefaultInstance()) {
            return containers.resolveById(registrars.getCurrentRegistrar(realm).getAmiContainer());
        }
    }

    @Test
    public void aMeasurementWithSeveralValuesOpensOnItsLineChart() throws Exception {
        ownRecord("d7@example.org");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiContainer record = ownContainer();
        for (String centimeters : new String[]{"172", "178"}) values.createAmiBase(record, "ami.height", centimeters, null, true);

        // The record's timeline lists the values; a measurement opens on its graph.
        app.run("click:timeline_textview");
        click("178 cm");

        LineChart chart = (LineChart) only(app.current.getWindow().getDecorView(), LineChart.class);
        assertNotNull(texts(), chart);
        // Both of today's values make one point of the week, their average.
        List<? extends Entry> points = chart.getData().getDataSets().get(0).getValues();
        assertEquals(1, points.size());
        assertEquals(175f, points.get(0).getY(), 1e-3);
        // The dictionary's value categories of a height: a line at the lower bound of "tall".
        assertEquals("Tall", chart.getAxisRight().getLimitLines().get(0).getLabel());
    }

    @Test
    public void theBmiFormComputesTheBmiFromTheRecordsWeightAndHeight() throws Exception {
        ownRecord("d12@example.org");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiContainer record = ownContainer();
        values.createAmiBase(record, "ami.weight", "70", null, true);
        values.createAmiBase(record, "ami.height", "170", null, true);

        // The BMI added under its section is computed by its dictionary formula.
        click("Vital signs");
        click("Tap to add");
        EncodingScreensTest.click(app, "Body mass index");
        app.run("click:ami_layout_computation").run("idle");

        AmiContainerLazyCacheController stored = EncodingControllersTest.provided("amiContainerLazyCacheControllerProvider");
        assertEquals("24.22", stored.lastNotInvalidatedAmiByTamiId(record, "ami.bmi").getValue());
        assertTrue(texts(), texts().contains("24.22"));
    }

    @Test
    public void aMeasurementAggregatedAsARangeOpensOnACandleFromItsLowestToItsHighestValue() throws Exception {
        ownRecord("d7range@example.org");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiContainer record = ownContainer();
        for (String glucose : new String[]{"5.2", "7.4"}) values.createAmiBase(record, "ami.glucose", glucose, null, true);

        // Its dictionary aggregates it as a range: the week's values make one candle.
        app.run("click:timeline_textview");
        click("Blood glucose");

        CombinedChart chart = (CombinedChart) only(app.current.getWindow().getDecorView(), CombinedChart.class);
        assertNotNull(texts(), chart);
        List<CandleEntry> days = chart.getData().getCandleData().getDataSets().get(0).getValues();
        assertEquals(1, days.size());
        assertEquals(5.2f, days.get(0).getLow(), 1e-3);
        assertEquals(7.4f, days.get(0).getHigh(), 1e-3);
    }

    @Test
    public void aContactsPhoneAndMailOnItsSummaryOpenTheDialerAndTheMailApp() throws Exception {
        ownRecord("d5contact@example.org");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiContainer record = ownContainer();
        AmiBase doctor = values.createAmiBase(record, "ami.doctor", "Dr House", null, true);
        values.createQualifier(record, doctor, "qualifier.phone", doctor.getTamiVersion(), "+32 2 555 01 01");
        values.createQualifier(record, doctor, "qualifier.mail", doctor.getTamiVersion(), "dr.house@example.org");
        app.run("click:timeline_textview");
        click("Dr House");

        // Each contact row shows its call or mail icon; a touch on the row opens the dialer or the mail app.
        List<View> phone = new ArrayList<>(), mailIcon = new ArrayList<>();
        withId(app.current.getWindow().getDecorView(), com.mirovan.android.R.id.ami_base_summary_qualifier_phone, phone);
        withId(app.current.getWindow().getDecorView(), com.mirovan.android.R.id.ami_base_summary_qualifier_mail, mailIcon);
        assertEquals(texts(), 1, phone.size());
        touch(phone.get(0)).performClick();
        Intent dial = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+32 2 555 01 01", dial.getDataString());
        touch(mailIcon.get(0)).performClick();
        Intent mail = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:dr.house@example.org", mail.getDataString());
    }

    @Test
    public void anAttachedDocumentIsPrintedAndSharedFromItsPreview() throws Exception {
        // The device's print spooler, which Robolectric lacks: it takes the jobs the print framework hands it.
        List<Object[]> printJobs = new ArrayList<>();
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, (IPrintManager) Proxy.newProxyInstance(
                IPrintManager.class.getClassLoader(), new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) printJobs.add(args);
                    return null;
                }));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);
        ownRecord("d8share@example.org");
        click("Documents");
        click("Tap to add");
        app.run("click:main_fab");
        click("Choose from library");
        File picked = new File(app.current.getCacheDir(), "lab-report.pdf");
        byte[] pdf = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        Files.write(picked.toPath(), pdf);
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        app.run("idle");
        app.run("type:doc_val_description_edit_text=Lab report").run("click:doc_val_fab");
        click("Lab report");
        // Its preview shows the PDF's pages.
        assertTrue(texts(), texts().startsWith("1 page\nLab report\n"));

        // On a device the print manager of an activity belongs to it; Robolectric's belongs to the application.
        ReflectionHelpers.setField(app.current.getSystemService(Context.PRINT_SERVICE), "mContext", app.current);
        shadowOf(app.current).clickMenuItem(com.mirovan.android.R.id.ami_base_document_print_menu_item);
        assertEquals(1, printJobs.size());
        // The spooler asks the job's adapter for its pages: it writes the document as it is.
        PrintDocumentAdapter pages = ReflectionHelpers.getField(printJobs.get(0)[1], "mDocumentAdapter");
        File printed = new File(app.current.getCacheDir(), "printed.pdf");
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            pages.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() { });
        }
        assertArrayEquals(pdf, Files.readAllBytes(printed.toPath()));

        shadowOf(app.current).clickMenuItem(com.mirovan.android.R.id.ami_base_document_share_menu_item);
        Intent chooser = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mirovan.android.fileprovider", shared.getAuthority());
        try (java.io.InputStream in = app.current.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(pdf, in.readAllBytes());
        }

        // A document that can no longer be read fails the print job rather than leaving it waiting.
        assertTrue(((File) ReflectionHelpers.getField(pages, "file")).delete());
        List<CharSequence> failures = new ArrayList<>();
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            pages.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFailed(CharSequence error) { failures.add(error); }
            });
        }
        assertEquals(1, failures.size());
    }

    /** The care team's scenario gives the user a survey (its server step), then the app synchronises as its in/out button does. */
    void surveyGiven() throws Exception {
        surveyGiven("step.survey");
    }

    void surveyGiven(String step) throws Exception {
        java.lang.reflect.Field field = SynchroController.SynchroControllerParcelable.class.getDeclaredField("synchroController");
        field.setAccessible(true);
        SynchroController synchro = (SynchroController) field.get(new SynchroController.SynchroControllerParcelable());
        // the synchronisation the main screen starts ends first: while it runs, another is refused
        waitForSynchro(synchro);
        app.http("PUT", "/context/partners/demo.partner/scenarios/weight.diary/execute/" + step, null);
        // a device with 4 GB free on its data partition, which the synchronisation's download needs
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        synchro.onStartSynchroClicked("in_out");
        waitForSynchro(synchro);
    }

    void waitForSynchro(SynchroController synchro) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (synchro.isSynchroRunning() && System.currentTimeMillis() < end);
        app.run("idle");
    }

    @Test
    public void theSurveySectionOpensOnADashboardWithTheSurveyGivenByTheCareTeam() throws Exception {
        app = new Launch().signedIn("d16@example.org", "Password-1");
        surveyGiven();
        click("Test User");
        click("Weight diary");

        assertTrue(app.current.findViewById(com.mirovan.android.R.id.survey_dashboard_root).isShown());
        String dashboard = texts();
        assertTrue(dashboard, dashboard.contains("Weekly weight"));
        // Its form value reached the record with the synchronisation: the card is open and shows its due date.
        assertTrue(dashboard, dashboard.contains("Due on"));
    }

    /** From the start to the survey given by the care team, open on its form; gives the uuid of its form value. */
    String openSurvey(String email) throws Exception {
        return openSurvey(email, "step.survey", "form.weight", "Weight diary", "survey_dashboard_card_clickable");
    }

    String openSurvey(String email, String step, String form, String section, String card) throws Exception {
        app = new Launch().signedIn(email, "Password-1");
        surveyGiven(step);
        SurveyController surveys = EncodingControllersTest.provided("surveyControllerProvider");
        AmiContainer record = ownContainer();
        String formUuid;
        try (Realm realm = Realm.getDefaultInstance()) {
            formUuid = surveys.getSurveysByEhr(realm, record.getUuid()).get(0).getAmiUuid();
        }
        // The synchronisation brought the survey's form value, as the care team's upload, into the record.
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        assertEquals(form, values.queryForId(formUuid).getTamiId());
        click("Test User");
        click(section);
        app.run("click:" + card);
        return formUuid;
    }

    @Test
    public void painTappedOnTheBodyMapIsRecordedWithItsIntensity() throws Exception {
        String formUuid = openSurvey("d11@example.org");
        // A tap on the head of the front body opens the intensity sheet.
        BodyFrontView front = (BodyFrontView) shown(BodyFrontView.class);
        assertNotNull(texts(), front);
        RichPath head = front.findRichPathByName("fHead");
        Method scale = RichPathView.class.getDeclaredMethod("scale");
        scale.setAccessible(true);
        float factor = (Float) scale.invoke(front);
        Method bounds = RichPath.class.getDeclaredMethod("getBounds");
        bounds.setAccessible(true);
        android.graphics.RectF part = (android.graphics.RectF) bounds.invoke(head);
        tap(front, part.centerX() * factor, part.centerY() * factor);
        click("Severe");
        click("Validate");

        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiBase form = values.queryForId(formUuid);
        // The painful parts are the value, each part's intensity its own answer; the map shows the intensity's colour.
        assertEquals("li.bodyHead", answerOf(form, "amiref.pain"));
        assertEquals("li.painSevere", answerOf(form, "amiref.pain.head.intensity"));
        assertEquals(0xFFF44336, head.getFillColor());
    }

    @Test
    public void theSurveyIsFilledInAndSubmitted() throws Exception {
        String formUuid = openSurvey("d15@example.org");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");

        // The weight is mandatory: submitting without it is refused, nothing reaches the server.
        scrollTo(-1);
        app.run("click:survey_submit");
        assertTrue(texts(), texts().contains("Fill in the required fields."));
        app.run("click:dialog_button_positive");
        assertFalse(app.fetch("/context/survey").contains("effectiveEndDate"));

        scrollTo(0);
        List<View> fields = new ArrayList<>();
        withId(app.current.getWindow().getDecorView(), com.mirovan.android.R.id.ami_layout_value, fields);
        answer((EditText) fields.get(0), "71.5");
        answer((EditText) fields.get(1), "37.1");
        scrollTo(-1);
        app.run("click:survey_submit");
        assertTrue(texts(), texts().contains("Send this form?"));
        app.run("click:dialog_button_positive");

        assertTrue(app.fetch("/context/survey").contains("\"effectiveEndDate\":\"20"));
        AmiBase form = values.queryForId(formUuid);
        assertEquals("71.5", answerOf(form, "amiref.weight"));
    }

    @Test
    public void theSubmittedSurveyShowsTheScoreTheServerEvaluatesFromItsAnswers() throws Exception {
        openSurvey("d15score@example.org");
        List<View> fields = new ArrayList<>();
        withId(app.current.getWindow().getDecorView(), com.mirovan.android.R.id.ami_layout_value, fields);
        answer((EditText) fields.get(0), "71");
        answer((EditText) fields.get(1), "37");
        scrollTo(-1);
        app.run("click:survey_submit").run("click:dialog_button_positive");

        // The survey's own thank-you message; its OK shows the server's score of the answers (71 + 37) under the form, now read-only.
        assertTrue(texts(), texts().contains("your weekly weight is sent"));
        app.run("click:dialog_button_positive");
        scrollTo(-1);
        TextView score = app.current.findViewById(com.mirovan.android.R.id.survey_result);
        assertNotNull(texts(), score);
        assertEquals("108", score.getText().toString());
    }

    @Test
    public void theHistoryOfASubmittedEventListsItAndOpensItReadOnly() throws Exception {
        String formUuid = openSurvey("d6@example.org", "step.event", "form.fever", "Fever episodes", "survey_dashboard_event_clickable");
        List<View> fields = new ArrayList<>();
        withId(app.current.getWindow().getDecorView(), com.mirovan.android.R.id.ami_layout_value, fields);
        // The antipyretic question shows only from a temperature of 38.
        assertNull(shown("Morning"));
        answer((EditText) fields.get(0), "38.5");
        // A one-selection answers by a radio button, a multi-selection by check boxes.
        shown("Severe").performClick();
        shown("Morning").performClick();
        shown("Evening").performClick();
        // The discomfort slider (0 to 10 by 1) is dragged to 7.
        FluidSlider slider = (FluidSlider) shown(FluidSlider.class);
        tap(slider, slider.getWidth() * 0.7f, 1);
        scrollTo(-1);
        app.run("click:survey_submit").run("click:dialog_button_positive");
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiBase form = values.queryForId(formUuid);
        assertEquals("li.painSevere", answerOf(form, "amiref.fever.headache"));
        assertEquals("li.morning#li.evening", answerOf(form, "amiref.fever.antipyretic"));
        assertEquals("7.0", answerOf(form, "amiref.fever.discomfort"));
        // Back on the record's section, as from the records tab.
        ServicesTest.tab(app, 0);
        click("Test User");
        click("Fever episodes");
        // The event's history option lists its submission, by date and submitter; the row opens it again, read-only.
        app.run("click:survey_dashboard_event_more_item_card");
        assertTrue(texts(), texts().contains("Submitted by"));
        app.run("click:survey_history_title_bar");
        fields.clear();
        withId(app.current.getWindow().getDecorView(), com.mirovan.android.R.id.ami_layout_value, fields);
        assertEquals("38.5", ((EditText) fields.get(0)).getText().toString());
        assertFalse(fields.get(0).isEnabled());
        android.widget.CompoundButton severe = (android.widget.CompoundButton) shown("Severe");
        assertTrue(severe.isChecked());
        assertFalse(severe.isEnabled());
    }

    // ---- reading and touching the screen

    /** Scrolls the screen's list to a row (-1: the last), as a user would. */
    void scrollTo(int position) {
        RecyclerView list = (RecyclerView) only(app.current.getWindow().getDecorView(), RecyclerView.class);
        lay(list, position < 0 ? list.getAdapter().getItemCount() - 1 : position);
        app.run("idle");
    }

    /** Scrolls a list to a row and lays it out again, so that the row's views stand on the screen. */
    static void lay(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    View shown(Class<?> type) {
        View root = app.current.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) only(root, RecyclerView.class);
        for (int i = 0; only(root, type) == null && list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            lay(list, i);
        }
        return only(root, type);
    }

    /** A finger's tap at (x, y) on a view. */
    void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        app.run("idle");
    }

    /** The value of a form's answer to one of its references, as stored. */
    static String answerOf(AmiBase form, String amiRefId) throws Exception {
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        AmiRefController refs = EncodingControllersTest.provided("amiRefControllerProvider");
        return refs.getAmiBaseReferenced(values.lastNotInvalidatedAmiRefByTamiId(form, amiRefId)).getValue();
    }

    /** Types an answer into a field and leaves it, which saves it. */
    void answer(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        app.run("idle");
    }

    static void withId(View view, int id, List<View> found) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withId(((ViewGroup) view).getChildAt(i), id, found);
    }

    static View only(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = only(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    String texts() {
        return Screen.texts(app);
    }

    /** Scrolls the lists of the screen until the text shows, as a user would. */
    View shown(String text) {
        View root = app.current.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) only(root, RecyclerView.class);
        for (int i = 0; Screen.withText(root, text) == null && list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            lay(list, i);
        }
        return Screen.withText(root, text);
    }

    void click(String text) {
        touch(text).performClick();
        app.run("idle");
    }

    /** The view that takes a touch on this text, on the screen or the dialog on top. */
    View touch(String text) {
        View view = shown(text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) view = Screen.withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalArgumentException("no \"" + text + "\" on screen:\n" + texts());
        return touch(view);
    }

    /** The view under a finger on this view: itself or the nearest parent that takes the touch. */
    static View touch(View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

}
