package com.mirovan.android.modules.iEHR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;


import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.datamodel.classes.database.PatientSummaryImpl;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.modules.patients.builder.ViewBuilderInjectables;
import com.mirovan.android.modules.patients.Screen;
import com.mirovan.android.modules.partners.ServicesTest;
import com.mirovan.android.tools.Launch;
import com.mirovan.sehrlibrary.enumeration.RequestResult;
import com.mirovan.sehrlibrary.service.BluetoothService;
import com.mirovan.sehrlibrary.viewModel.IEHRConnectionViewModel;
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment;

import eu.interopehrate.md2de.ConnectedThread;


import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Practitioner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The interopEHRate features from the app's start, through its own controllers and screens. */
@RunWith(RobolectricTestRunner.class)
public class IEhrTest {

    private Launch app;

    /** The app's controllers, as its view builders get them. */
    private static ViewBuilderInjectables controllers() {
        return new ViewBuilderInjectables();
    }

    @After
    public void stopBackend() {
        backend.Backend.stop();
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

    /** From the start: the iEHR tile of the services opens the iEHR log-in sheet; logging in imports the patient. */
    @Test
    public void loggingInToAnIehrImportsThePatientBundleIntoTheRecord() throws Exception {
        app = new Launch().signedIn("g6@example.org", "Password-1");
        ViewBuilderInjectables in = controllers();
        ServicesTest.tab(app, 3);
        click("Research hospital");
        app.run("type:iehr_email_box=mario@hospital.example").run("type:password_box=secret")
                .run("click:iehr_login_button");
        await(() -> demoRecord(in) != null && summary() != null);

        AmiContainer record = demoRecord(in);
        assertEquals("Rossi", value(in, record, "ami.lastName"));
        assertTrue(value(in, record, "ami.birthDate").startsWith("1970-05-13"));
        // the bundle is kept as the patient summary that the share-to-provider flow sends
        assertTrue(summary().contains("\"family\":\"Rossi\""));
    }

    /** From the start: the demo tile switches the demo on (the demo record comes) and off (it goes). */
    @Test
    public void togglingTheDemoInsertsThenRemovesTheDemoData() throws Exception {
        app = new Launch().signedIn("g7@example.org", "Password-1");
        ViewBuilderInjectables in = controllers();
        ServicesTest.tab(app, 3);
        click("InteropEHRate Demo");
        app.run("click:dialog_button_positive");
        await(() -> summary() != null);
        app.run("click:dialog_button_positive");
        ServicesTest.tab(app, 0);
        assertNotNull(Screen.withText(app.current.getWindow().getDecorView(), "Mario Rossi"));

        ServicesTest.tab(app, 3);
        click("InteropEHRate Demo");
        app.run("click:dialog_button_positive");
        assertNull(demoRecord(in));
        assertNull(summary());
        assertFalse(in.demoIEHRController.checkDemoPref());
    }

    /**
     * From the start: the demo tile of the services fetches the demo record; in its share view the local share card
     * asks to switch Bluetooth on, the provider's code is scanned, the provider's identity shows, and after consent the
     * patient then the patient summary go over the connection.
     */
    @Test
    public void fromTheRecordsShareViewThePatientSummaryGoesToTheScannedProviderAfterConsent() throws Exception {
        app = new Launch().signedIn("e9@example.org", "Password-1");
        ServicesTest.tab(app, 3);
        click("InteropEHRate Demo");
        app.run("click:dialog_button_positive");
        await(() -> summary() != null);
        app.run("click:dialog_button_positive");
        ServicesTest.tab(app, 0);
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
        practitioner.addTelecom().setSystem(ContactPoint.ContactPointSystem.PHONE).setValue("+3225550123");
        connection.onHealthOrganizationIdentityReceived(practitioner);
        app.run("idle");

        assertEquals("Greg House", ((TextView) inDialog("healthCareProviderDialog", "health_care_provider_name")).getText().toString());
        // tapping the phone row fills the dialer with the provider's number
        ((View) inDialog("healthCareProviderDialog", "heal_care_provider_phone").getParent()).performClick();
        app.run("idle");
        assertEquals("tel:+3225550123", app.outside.getDataString());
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

    /** Taps the row showing this text. */
    private void click(String text) {
        View root = app.current.getWindow().getDecorView();
        View view = Screen.withText(root, text);
        // a row below the screen's end: scroll the list down to it
        RecyclerView list = view == null ? list(root) : null;
        for (int i = 0; view == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.run("idle");
            view = Screen.withText(root, text);
        }
        if (view == null) throw new IllegalArgumentException("no " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        app.run("idle");
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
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
