package com.mirovan.android.modules.inout.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mirovan.android.library.core.bus.InOutEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.partners.ServicesTest;
import com.mirovan.android.tools.Launch;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The app's synchronisation with the backend stand-in, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class SynchroTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private Launch app;
    private SynchroController synchro;

    @Before
    public void freeStorage() {
        // a device with 4 GB free on its data partition
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
    }

    @After
    public void stop() {
        backend.Backend.stop();
    }

    private void signIn(String mail) throws Exception {
        app = new Launch().signedIn(mail, "Password-1");
        synchro = new SynchroController.SynchroControllerParcelable().synchroController;
    }

    /** The in/out screen's "synchronise" button, then the wait for the end of the run. */
    private void sync() throws Exception {
        waitIdle();
        synchro.onStartSynchroClicked("in_out");
        waitIdle();
    }

    private void waitIdle() throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (synchro.isSynchroRunning() && System.currentTimeMillis() < end);
        app.run("idle");
    }

    private String device() {
        return PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_device_uuid", null);
    }

    /** Another device of the same account, registered on the stand-in as the app registers its own. */
    private String secondDevice() throws Exception {
        String uuid = UUID.randomUUID().toString();
        app.http("PUT", "/context/devices", "{\"uuid\":\"" + uuid + "\",\"properties\":[]}");
        return uuid;
    }

    /** Uploads, as the other device does, an envelope to this one: the items under new ids, but those that ids maps. */
    private void send(StringBuilder items, Map<String, String> ids, String record, String other) throws Exception {
        Matcher uuid = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}").matcher("[" + items + "]");
        StringBuffer records = new StringBuffer();
        while (uuid.find()) uuid.appendReplacement(records, ids.computeIfAbsent(uuid.group(), k -> UUID.randomUUID().toString()));
        uuid.appendTail(records);
        ObjectNode envelope = JSON.createObjectNode().put("uuid", UUID.randomUUID().toString()).put("sourceDeviceId", other)
                .put("sourceDomain", "com.mirovan." + other).put("medicalRecordId", ids.get(record)).put("medicalRecords", records.toString());
        envelope.putArray("destinationDeviceIds").add(device());
        app.http("PUT", "/shr/devices/medical-records?per_ehr_synchro_lines=true", envelope.toString());
    }

    @Test
    public void aRecordGoesToOtherDevicesComesFromThemAndAResetSendsItAgain() throws Exception {
        // the person who starts the stand-in makes this account a tester one (the reset is a tester's menu item)
        System.setProperty("backend.roles", "i5@example.org=TESTER");
        signIn("i5@example.org");
        String other = secondDevice();
        // a new record with a weight, through the app's own controllers
        String record = UUID.randomUUID().toString();
        try (Realm realm = Realm.getDefaultInstance()) {
            A7ItemParsingHelper helper = new A7ItemParsingHelper(realm, SynchroType.FULL);
            RealmUtils.executeTransaction(realm, r -> {
                try {
                    helper.amiContainerController.createNewAmiContainer(r, record, "Bob", "Stone");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // a value is stored outside the record's transaction, as the encoding screens store it
            helper.amiBaseController.createAmiBase(helper.amiContainerController.resolveById(record), "ami.weight", "72.5", null, false);
        }
        sync();

        // the record and its value wait for the other device
        JsonNode waiting = JSON.readTree(app.fetch("/shr/devices/medical-records?device-uuid=" + other + "&chunked=false"));
        JsonNode sent = null;
        for (JsonNode envelope : waiting) {
            if (envelope.path("medicalRecords").asText().contains("\"72.5\"")) sent = envelope;
        }
        assertNotNull(waiting.toString(), sent);
        assertEquals(record, sent.get("medicalRecordId").asText());

        // the other device sends a record of its own (this record's items under new ids) to this one
        String mine = device(), account = sent.get("sourceRegistrarId").asText();
        StringBuilder items = new StringBuilder();
        for (JsonNode e : waiting) {
            String list = e.path("medicalRecords").asText();
            if (record.equals(e.get("medicalRecordId").asText()) && list.length() > 2) items.append(items.length() > 0 ? "," : "").append(list, 1, list.length() - 1);
        }
        Map<String, String> ids = new HashMap<>(Map.of(mine, other, account, account));
        send(items, ids, record, other);
        sync();
        try (Realm realm = Realm.getDefaultInstance()) {
            A7ItemParsingHelper helper = new A7ItemParsingHelper(realm, SynchroType.FULL);
            AmiContainer received = helper.amiContainerController.resolveById(ids.get(record));
            assertNotNull(received);
            StringBuilder values = new StringBuilder();
            for (Object base : helper.amiContainerController.getAmiBases(received)) values.append(((com.mirovan.android.library.datamodel.interfaces.AmiBase) base).getValue()).append(' ');
            assertTrue(values.toString(), values.toString().contains("72.5"));
        }
        assertTrue(app.fetch("/shr/devices/medical-records/metadata?device-uuid=" + mine).contains("\"size\":0"));

        // while the server fails to look up the author of an envelope (its account broken here), the envelope is
        // neither acknowledged nor refused; the run still ends, and the next run, once the server answers, imports it
        String friend = JSON.readTree(app.http("PUT", "/context/registrars", "{\"mail\":\"friend-i6@example.org\",\"password\":\"Password-2\",\"type\":\"PATIENT\"}")).get("uuid").asText();
        Map<String, String> again = new HashMap<>(Map.of(mine, other, account, friend));
        send(items, again, record, other);
        Object api = ServicesTest.field(backend.Backend.class, null, "api"), store = ServicesTest.field(api.getClass(), api, "store");
        Object author = ((Map<?, ?>) ServicesTest.field(store.getClass(), store, "accounts")).get(friend);
        RegistrarDTO registrar = (RegistrarDTO) ServicesTest.field(author.getClass(), author, "registrar");
        List<RADDTO> rads = registrar.getRads();
        registrar.setRads(null);
        String last = PreferenceManager.getDefaultSharedPreferences(app.current).getString("last_synchro_date", null);
        sync();
        assertFalse(synchro.isSynchroRunning());
        assertNotEquals(last, PreferenceManager.getDefaultSharedPreferences(app.current).getString("last_synchro_date", null));
        assertTrue(app.fetch("/shr/devices/medical-records/metadata?device-uuid=" + mine).contains("\"size\":1"));
        registrar.setRads(rads);
        sync();
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNotNull(new A7ItemParsingHelper(realm, SynchroType.FULL).amiContainerController.resolveById(again.get(record)));
        }
        assertTrue(app.fetch("/shr/devices/medical-records/metadata?device-uuid=" + mine).contains("\"size\":0"));

        // once the other device has what it got, a reset (the in/out screen's tester item, confirmed) makes this one
        // send everything again
        StringBuilder got = new StringBuilder("[");
        for (JsonNode e : waiting) got.append(got.length() > 1 ? "," : "").append('"').append(e.get("uuid").asText()).append('"');
        app.http("POST", "/shr/registrars/medical-records/acknowledge?device-uuid=" + other, got.append(']').toString());
        ServicesTest.tab(app, 4);
        app.run("click:more_inout_container");
        shadowOf(app.current).clickMenuItem(com.mirovan.android.R.id.action_reset_synchro);
        app.run("idle").run("click:dialog_button_positive");
        for (int i = 0; i < 20 && PreferenceManager.getDefaultSharedPreferences(app.current).contains("last_synchro_date"); i++) app.run("idle");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app.current).contains("last_synchro_date"));
        sync();
        assertTrue(app.fetch("/shr/devices/medical-records?device-uuid=" + other + "&chunked=false").contains("\\\"72.5\\\""));
    }

    @Test
    public void fullLightAndTimedSynchrosBringMappingsNotificationsDevicesAndSharedRecords() throws Exception {
        signIn("i1@example.org");
        String mine = device();
        UniqueSynchroTask task = new UniqueSynchroTask(new Date(), SynchroType.CONTEXT);
        // the main screen's first full synchro ran its context part and sent this device's record mappings
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app.current).contains("last_synchro_date"));
        assertTrue(app.fetch("/shr/ehrs/mappings").contains(mine));

        // a light synchro brings the stand-in's notification of the new device, not the device itself
        String other = secondDevice();
        long notifications;
        try (Realm realm = Realm.getDefaultInstance()) {
            notifications = task.contextSynchroController.notificationController.queryFor(realm).count();
        }
        Thread light = new Thread(() -> synchro.safelyStartLightSynchronization("test"));
        light.start();
        light.join(30_000);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(notifications + 1, task.contextSynchroController.notificationController.queryFor(realm).count());
            assertNull(task.deviceController.queryForUuid(realm, other));
        }

        // five minutes later the main screen's timer starts a full synchro; its context part brings the device
        String last = PreferenceManager.getDefaultSharedPreferences(app.current).getString("last_synchro_date", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (int i = 0; i < 300 && last.equals(PreferenceManager.getDefaultSharedPreferences(app.current).getString("last_synchro_date", null)); i++) Thread.sleep(100);
        waitIdle();
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNotNull(task.deviceController.queryForUuid(realm, other));
        }

        // a full synchro queued while one runs counts as running once that one ends and it starts
        synchro.isRunning = new Date();
        synchro.addSynchronizationToQueue(SynchroType.FULL, "test");
        synchro.onInOutEvent(new InOutEvent(InOutEvent.Action.END_SYNCHRO, null, SynchroType.FULL));
        assertTrue(synchro.isSynchroRunning());
        waitIdle();

        // the device disabled on the server is deleted by the control entries of the next synchros
        app.http("POST", "/context/devices/disable", "[\"" + other + "\"]");
        sync();
        sync();
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(task.deviceController.queryForUuid(realm, other));
        }

        // a sharing rule of this account towards another person sends its record to that person's device
        String friendDevice = UUID.randomUUID().toString();
        String friend = JSON.readTree(app.http("PUT", "/context/registrars", "{\"mail\":\"friend-i4@example.org\",\"password\":\"Password-2\",\"type\":\"PATIENT\","
                + "\"devices\":[{\"uuid\":\"" + friendDevice + "\",\"properties\":[]}]}")).get("uuid").asText();
        String me = PreferenceManager.getDefaultSharedPreferences(app.current).getString("cur_registrar_uuid", null);
        app.http("PUT", "/context/registrars/me/rules/" + UUID.randomUUID(), "{\"medicalContentIdentification\":\"" + me
                + "\",\"destinationType\":\"REGISTRAR_ID\",\"destinationIdentification\":\"" + friend + "\",\"medicalContentType\":\"AMICONTAINER_ID\",\"contentFilterType\":\"ALL_TAMI\",\"active\":true,\"acceptedByDestination\":true}");
        sync();
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + app.current.getResources().getInteger(com.mirovan.android.R.integer.server_config_port)
                + "/shr/devices/medical-records?chunked=false&device-uuid=" + friendDevice).openConnection();
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("friend-i4@example.org:Password-2".getBytes(StandardCharsets.UTF_8)));
        String received = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(received, received.contains("\"medicalRecordId\":\"" + me + "\"") && received.contains("\\\"User\\\""));
    }
}
