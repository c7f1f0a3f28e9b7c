package com.mirovan.android.modules.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.mirovan.android.alarm.ReminderOpenTest;
import com.mirovan.android.datamodel.EncodingControllersTest;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.modules.partners.device.googlefit.GoogleFitController;
import com.mirovan.android.tools.Launch;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The catalogue of services, opting in to a scenario and out of it; a partner's services; Google Fit. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    @Test
    public void aPatientBrowsesTheServicesOptsInToTheWeightDiaryThenOptsOut() throws Exception {
        Launch app = new Launch().signedIn("services@example.org", "Password-1");

        // the SERVICES tab lists the partner's section and scenario from GET /partners/home
        tab(app, 3);
        assertNotNull(text(app.find("body_layout"), "Diaries"));
        View tile = row(text(app.find("body_layout"), "Weight diary"));
        assertTrue(app.fetch("/context/registrars/me/opt_in_statuses").equals("[]"));

        // the tile opens the opt-in sheet on the scenario's consent form, a page of the server; accepting runs
        // the steps on the server
        tile.performClick();
        app.run("idle");
        String consent = shadowOf((WebView) app.find("webview_pdf_webview")).getLastLoadedUrl();
        assertTrue(consent, app.fetch(new URL(consent).getPath()).contains("<h1>Weekly weight diary followed by the care team</h1>"));
        app.run("click:fullscreen_dialog_positive_button_textview");
        String statuses = app.fetch("/context/registrars/me/opt_in_statuses");
        assertTrue(statuses, statuses.contains("\"statusType\":\"ACTIVE\"") && statuses.contains("\"stepExecuted\":true"));

        // a long press on the now active scenario asks, then calls its opt-out endpoint
        row(text(app.find("body_layout"), "Weight diary")).performLongClick();
        app.run("idle");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        app.run("click:dialog_button_positive");
        statuses = app.fetch("/context/registrars/me/opt_in_statuses");
        assertTrue(statuses, statuses.contains("\"statusType\":\"INACTIVE\""));
    }

    @Test
    public void aPatientOptsInToAScenarioThatAsksForInfoAndTheAnswerIsStoredOnTheServer() throws Exception {
        Launch app = new Launch().signedIn("askinfo@example.org", "Password-1");

        // the scenario's first step asks for info: a dialog with one input per item; its answer goes to the server
        tab(app, 3);
        tile(app, "Call-back by the care team").performClick();
        app.run("idle");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(4587)).setText("+32 470 12 34 56");
        app.run("click:dialog_button_positive");
        Object api = field(backend.Backend.class, null, "api");
        Object store = field(api.getClass(), api, "store");
        Object stored = null;
        for (Object account : ((java.util.Map<?, ?>) field(store.getClass(), store, "accounts")).values()) {
            Object infos = ((java.util.Map<?, ?>) field(account.getClass(), account, "infos")).get("demo.partner/contact.diary");
            if (infos != null) stored = infos;
        }
        assertEquals("{step.phone={\"phone\":\"+32 470 12 34 56\"}}", String.valueOf(stored));
        assertTrue(app.fetch("/context/registrars/me/opt_in_statuses").contains("\"statusType\":\"ACTIVE\""));
    }

    public static Object field(Class<?> type, Object owner, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void aPatientOpensAPartnerSearchesItsServicesAndFiltersThemByCountry() throws Exception {
        Launch app = new Launch().signedIn("partner@example.org", "Password-1");

        // the partner's tile on the SERVICES tab opens its details with its scenarios, section by section
        tab(app, 3);
        tile(app, "Clinic").performClick();
        app.run("idle");
        assertNotNull(text(app.find("cot_user_details_card_name_textview"), "Clinic"));
        View list = app.find("details_recyclerView");
        assertNotNull(text(list, "Programs"));
        assertNotNull(text(list, "Teleconsultation"));
        assertNotNull(text(list, "Diabetes follow-up"));

        // searching sends the keyword to the server, which answers with the matching scenario only
        PartnerDetailsFragment details = ReminderOpenTest.fragment(((FragmentActivity) app.current).getSupportFragmentManager(), PartnerDetailsFragment.class);
        app.run("click:action_search").run("type:search_src_text=opinion");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        app.run("idle");
        assertNotNull(text(list, "Second opinion"));
        assertNull(text(list, "Teleconsultation"));
        assertNull(text(list, "Diabetes follow-up"));

        // a country the partner doesn't serve leaves no scenario and shows the "service not found" footer
        app.run("type:search_src_text=");
        details.setSelectedCountryCode(Collections.singletonList("FR"));
        app.run("idle");
        assertNull(text(list, "Second opinion"));
        assertNotNull(text(list, "Can't find your service?"));

        // from the partner's details: a scenario opens the opt-in sheet on its opt-in page, a page of the server
        details.setSelectedCountryCode(Collections.singletonList("BE"));
        app.run("idle");
        row(text(list, "Diabetes follow-up")).performClick();
        app.run("idle");
        String optIn = shadowOf((WebView) app.find("webview_pdf_webview")).getLastLoadedUrl();
        assertTrue(optIn, app.fetch(new URL(optIn).getPath()).contains("<p>Clinic Desk offers this service. Accept to join it.</p>"));
    }

    @Test
    public void aPatientConnectsGoogleFitAndTheNextSyncImportsItsWeights() throws Exception {
        // the phone has Google Fit, the app may read physical activity, and Google Fit holds two weighings of this week
        Application context = RuntimeEnvironment.getApplication();
        PackageInfo fit = new PackageInfo();
        fit.packageName = "com.google.android.apps.fitness";
        shadowOf(context.getPackageManager()).installPackage(fit);
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        long day = 86_400_000L, now = System.currentTimeMillis();
        DataSource scale = new DataSource("com.example.scale", "weight");
        Fitness.getHistoryClient(null, GoogleSignIn.getAccountForExtension(context, FitnessOptions.builder()
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ).build())).insertData(new DataSet(DataType.TYPE_WEIGHT, Arrays.asList(
                new DataPoint(DataType.TYPE_WEIGHT, scale, scale, now - 3 * day, now - 3 * day, Collections.singletonMap(Field.FIELD_WEIGHT, new Value(71.5f))),
                new DataPoint(DataType.TYPE_WEIGHT, scale, scale, now - day, now - day, Collections.singletonMap(Field.FIELD_WEIGHT, new Value(70.25f))))));
        Launch app = new Launch().signedIn("fit@example.org", "Password-1");
        GoogleFitController googleFit = EncodingControllersTest.provided("googleFitControllerProvider");

        // the Google Fit tile asks Google's sign-in for the fitness scopes (Google's own screen, of Play services,
        // absent from this device, answers as the user does): backing out leaves it unconnected, granting connects it
        tab(app, 3);
        signIn(app, Activity.RESULT_CANCELED);
        assertFalse(googleFit.isConnected());
        signIn(app, Activity.RESULT_OK);
        assertTrue(googleFit.isConnected());

        // the next full sync (pull to refresh on the records) imports the weighings into the user's own record
        tab(app, 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(app.current.getWindow().getDecorView(), SwipeRefreshLayout.class);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AmiBaseController values = EncodingControllersTest.provided("amiBaseControllerProvider");
        String own = PreferenceManager.getDefaultSharedPreferences(context).getString("cur_registrar_uuid", null);
        List<String> weights = new ArrayList<>();
        for (int i = 0; i < 40 && weights.size() < 2; i++) {
            app.run("idle");
            weights.clear();
            for (AmiBase weight : values.getAmiBasesByTamiIdMigration("ami.weight")) {
                if (own.equals(values.getShallowAmiContainer(weight).getUuid())) weights.add(weight.getValue());
            }
        }
        Collections.sort(weights);
        assertEquals(Arrays.asList("70.25", "71.5"), weights);

        // connected, the tile stands among the active services, where a long press offers to disconnect it
        tab(app, 3);
        row(text(app.find("body_layout"), "Google Fit")).performLongClick();
        app.run("idle").run("click:dialog_button_positive");
        assertFalse(googleFit.isConnected());
    }

    @Test
    public void aGoogleFitConnectionOutlivesAFilePickerTheUserBacksOutOf() throws Exception {
        PackageInfo fit = new PackageInfo();
        fit.packageName = "com.google.android.apps.fitness";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fit);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Launch app = new Launch().signedIn("fitpicker@example.org", "Password-1");
        GoogleFitController googleFit = EncodingControllersTest.provided("googleFitControllerProvider");
        tab(app, 3);
        signIn(app, Activity.RESULT_OK);

        // another screen's result, here a file picker left without a choice, keeps Google Fit connected
        tab(app, 0);
        for (String step : new String[]{"Test User", "Documents", "Tap to add"}) {
            row(text(app.current.getWindow().getDecorView(), step)).performClick();
            app.run("idle");
        }
        app.run("click:main_fab");
        row(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from library")).performClick();
        app.run("idle");
        shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_CANCELED, null);
        app.run("idle");
        assertTrue(googleFit.isConnected());
    }

    /** Taps the Google Fit tile and answers the sign-in screen it opens with this result. */
    static void signIn(Launch app, int result) {
        row(text(app.find("body_layout"), "Google Fit")).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(app.current).getNextStartedActivityForResult();
        shadowOf(app.current).getNextStartedActivity();
        assertEquals(10, signIn.requestCode);
        shadowOf(app.current).receiveResult(signIn.intent, result, new Intent());
        app.run("idle");
    }

    /** The tile showing this text, once the services list has scrolled to it. */
    static View tile(Launch app, String text) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(app.find("body_layout"), androidx.recyclerview.widget.RecyclerView.class);
        TextView tile = null;
        for (int i = 0; tile == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.run("idle");
            tile = text(list, text);
        }
        return row(tile);
    }

    static View find(View root, Class<?> type) {
        if (type.isInstance(root) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void tab(Launch app, int index) {
        ((ViewGroup) app.find("bottom_navigation_bar")).getChildAt(index).performClick();
        app.run("idle");
    }

    /** The visible text view showing exactly this text under root, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest clickable view holding this one, the one a finger would press. */
    public static View row(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }
}
