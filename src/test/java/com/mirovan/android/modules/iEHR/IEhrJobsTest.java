package com.mirovan.android.modules.iEHR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;


import com.mirovan.android.AndamanActivity;
import com.mirovan.android.InitActivity;
import com.mirovan.android.common.ui.dialog.FragmentWithFragmentBottomSheetDialog;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.network.util.SecurityUtils;
import com.mirovan.android.modules.partners.IEhrLoginFragment;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables;
import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.tools.Launch;
import com.mirovan.sehrlibrary.enumeration.RequestResult;
import com.mirovan.sehrlibrary.service.BluetoothService;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel;
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment;

import eu.interopehrate.md2de.ConnectedThread;


import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Practitioner;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The interopEHRate jobs (G6, G7, E9) from the app's start, through its own controllers and screens. */
@RunWith(RobolectricTestRunner.class)
public class IEhrJobsTest {

    private Launch app;

    /** The app's controllers, as its view builders get them. */
    private static ViewBuilderInjectables controllers() {
        return new ViewBuilderInjectables();
    }

    @After
    public void stopBackend() {
        backend.Backend.stop();
    }

    /**
     * Starts the app and signs in through its screens, with an account made and validated on the backend beforehand
     * (as from another device; the app sends the password's digest).
     */
    private Launch start() throws Exception {
        app = new Launch().boot();
        String base = "http://127.0.0.1:" + app.current.getResources().getInteger(com.mirovan.android.R.integer.server_config_port);
        String uuid = new JSONObject(call("PUT", base + "/context/registrars",
                "{\"mail\":\"iehr@example.org\",\"password\":\"" + SecurityUtils.getSHA256Digest("secret42", null) + "\",\"type\":\"PATIENT\"}")).getString("uuid");
        call("GET", base + "/validate-account?uuid=" + uuid, null);
        app.run("click:button3").run("click:dialog_button_positive");
        // the welcome wizard shows only until it was passed once
        if (app.current instanceof InitActivity) app.run("click:welcome_wizard_btn_skip");
        app.run("type:email_box=iehr@example.org").run("click:login_next_button")
                .run("type:password_box=secret42").run("click:connection_login_button");
        // the AMI dictionary of the account's families, as the first synchronisation fetches it
        controllers().amiDictController.getAndParseDictsFromServer();
        return app;
    }

    /**
     * A live screen of the app to open the iEHR screens on: the main screen cannot be opened here yet, and the sign-in
     * screen closes once signed in.
     */
    private AndamanActivity host() {
        AndamanActivity host = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        app.current = host;
        return host;
    }

    private static String call(String method, String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("api-key", "dev-api-key");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void await(BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) app.run("idle");
    }

    private AmiContainer demoRecord(ViewBuilderInjectables in) {
        return in.amiContainerController.queryForId(DemoIEHRController.AMI_CONTAINER_IEHR_DEMO);
    }

    private String value(ViewBuilderInjectables in, AmiContainer record, String tamiId) {
        AmiBase ami = in.amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(record, tamiId);
        return ami == null ? null : ami.getValue();
    }

    @Test
    public void loggingInToAnIehrImportsThePatientBundleIntoTheRecord() throws Exception {
        start();
        ViewBuilderInjectables in = controllers();
        Bundle args = new Bundle();
        args.putString("groupTag", IEhrLoginFragment.IEHR_LOGIN_GROUP_TAG);
        // as the iEHR R2D service tile opens it
        FragmentWithFragmentBottomSheetDialog.newInstance(new Bundle(), IEhrLoginFragment.newInstance(args))
                .show(host().getSupportFragmentManager(), "FRAGMENT_WITH_FRAGMENT_BOTTOMSHEET_TAG");
        app.run("idle").run("click:iehr_login_button");
        await(() -> demoRecord(in) != null && summary() != null);

        AmiContainer record = demoRecord(in);
        assertNotNull(record);
        assertEquals("Rossi", value(in, record, "ami.lastName"));
        assertTrue(value(in, record, "ami.birthDate").startsWith("1970-05-13"));
        // the bundle is kept as the patient summary that the share-to-provider flow sends
        assertTrue(summary().contains("\"family\":\"Rossi\""));
    }

    @Test
    public void togglingTheDemoInsertsThenRemovesTheDemoData() throws Exception {
        start();
        ViewBuilderInjectables in = controllers();
        DemoIEHRController demo = in.demoIEHRController;
        AndamanActivity activity = host();

        demo.switchDemoPref(new Bundle(), activity);
        // the registration dialog's positive button, as PartnersFragment handles it
        demo.retrieveDemoR2D(activity, activity, new CompositeDisposable(), new Bundle());
        await(() -> demoRecord(in) != null);
        assertTrue(demo.checkDemoPrefAndAmiContainer(DemoIEHRController.AMI_CONTAINER_IEHR_DEMO));
        assertEquals("Rossi", value(in, demoRecord(in), "ami.lastName"));

        demo.switchDemoPref(new Bundle(), activity);
        demo.removeDemoR2D();
        app.run("idle");
        assertNull(demoRecord(in));
        assertFalse(demo.checkDemoPref());
    }

    /**
     * E9 from the start: the demo tile of the services fetches the demo record; in its share view the local share card
     * asks to switch Bluetooth on, the provider's code is scanned, the provider's identity shows, and after consent the
     * patient then the patient summary go over the connection.
     */
    @Test
    public void fromTheRecordsShareViewThePatientSummaryGoesToTheScannedProviderAfterConsent() throws Exception {
        app = new Launch().signedIn("e9@example.org", "Password-1");
        tab(3);
        click("InteropEHRate Demo");
        app.run("click:dialog_button_positive");
        await(() -> summary() != null);
        app.run("click:dialog_button_positive");
        tab(0);
        click("Mario Rossi");
        app.run("click:share_constraintlayout");

        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app.run("click:section_share_rules_details_button_local_share");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, app.outside.getAction());
        // the user lets Android switch Bluetooth on
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(app.current).receiveResult(app.outside, Activity.RESULT_OK, null);
        app.run("idle");

        // the camera reads the provider app's code; the provider's device then sends its identity
        FragmentActivity activity = (FragmentActivity) app.current;
        ((QrCodeReaderDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("qrCodeReaderDialogFragment"))
                .onScanResult$android("00:11:22:AA:BB:CC");
        app.run("idle");
        IEHRConnectionViewModel connection = new ViewModelProvider(activity).get(IEHRConnectionViewModel.class);
        Practitioner practitioner = new Practitioner();
        practitioner.addName().setFamily("House").addGiven("Greg");
        connection.onHealthOrganizationIdentityReceived(practitioner);
        app.run("idle");

        assertEquals("Greg House", ((TextView) inDialog("healthCareProviderDialog", "health_care_provider_name")).getText().toString());
        inDialog("healthCareProviderDialog", "health_care_provider_button_validate").performClick();
        app.run("idle");
        inDialog("tagmlqsd", "button_validate").performClick();
        app.run("idle");

        Field thread = connection.getMD2DController().getBluetoothService().getClass().getDeclaredField("connectedThread");
        thread.setAccessible(true);
        List<Object> sent = ((ConnectedThread) thread.get(connection.getMD2DController().getBluetoothService())).getSentMessages();
        assertEquals(2, sent.size());
        assertEquals("Rossi", ((Patient) sent.get(0)).getNameFirstRep().getFamily());
        assertEquals(summary(), sent.get(1));
    }

    /** A view of the dialog shown under this tag (the record screen's own progress dialogs come and go above it). */
    private View inDialog(String tag, String id) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null || dialog.getView() == null) throw new IllegalStateException("no dialog " + tag);
        return dialog.requireView().findViewById(app.current.getResources().getIdentifier(id, "id", app.current.getPackageName()));
    }

    private void tab(int index) {
        ((ViewGroup) app.find("bottom_navigation_bar")).getChildAt(index).performClick();
        app.run("idle");
    }

    /** Taps the row showing this text. */
    private void click(String text) {
        View view = withText(app.current.getWindow().getDecorView(), text);
        if (view == null) throw new IllegalArgumentException("no " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        app.run("idle");
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withoutAnEnabledAdapterAndAValidAddressNoConnectionOpensAndNothingIsSent() {
        ViewBuilderInjectables in = controllers();
        BluetoothService bluetooth = new IEHRConnectionViewModel().getMD2DController().getBluetoothService();
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(RequestResult.ERROR, bluetooth.startConnection("00:11:22:AA:BB:CC", null));
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a Bluetooth address is written in upper-case hex
        assertEquals(RequestResult.ERROR, bluetooth.startConnection("00:11:22:aa:bb:cc", null));

        assertFalse(in.iehrController.checkBluetoothConnexion());
        assertEquals(RequestResult.ERROR, bluetooth.sendData("{}"));
        assertEquals(RequestResult.ERROR, in.iehrController.sendPatientSummaryData(null));
    }

    private String summary() {
        try (Realm realm = Realm.getDefaultInstance()) {
            PatientSummaryImpl summary = realm.where(PatientSummaryImpl.class).findFirst();
            return summary == null ? null : summary.getValue();
        }
    }
}
