/*
 * Checks that the ObjectMapper built by the app's NetworkModule writes and reads the server's
 * JSON. Each test builds a DTO or a JSON text, passes it through that one mapper, and asserts on
 * the text, the parsed tree or the object read back. The tests share no state.
 */
package com.mirovan.server.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirovan.android.config.dagger.module.NetworkModule;
import com.mirovan.server.api.dto.mobile.device.DeviceDTO;
import com.mirovan.server.api.dto.mobile.ehr.synchro.envelope.DevicesSyncContentDTO;
import com.mirovan.server.api.dto.mobile.registrar.RADDTO;
import com.mirovan.server.api.dto.mobile.registrar.RegistrarDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The JSON the app sends and reads, through the ObjectMapper that NetworkModule provides. */
public class WireJsonTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own mapper
     * with the module's settings rather than Jackson's defaults.
     */
    private final ObjectMapper mapper = new NetworkModule().providesObjectMapper();

    @Test
    public void aRegistrarWithItsDeviceAndAdministrativeDataRoundTrips() throws Exception {
        RegistrarDTO registrar = new RegistrarDTO();
        registrar.setMail("marie@example.org");
        registrar.setPreferredLanguage("fr");
        registrar.setValidationDate(new Date(1_700_000_000_000L));
        registrar.setLocalizationAccepted(true);
        DeviceDTO device = new DeviceDTO();
        device.setUuid("device-1");
        // (byte) 0xFF is -1, a byte outside 0..127, so the byte array's text form must carry all 8
        // bits to compare equal after reading.
        device.setPublicKey(new byte[]{1, 2, 3, (byte) 0xFF});
        registrar.getDevices().add(device);
        RADDTO rad = new RADDTO();
        rad.setTamiId("ami.firstName");
        rad.setValue("Marie");
        registrar.getRads().add(rad);

        String json = mapper.writeValueAsString(registrar);
        JsonNode tree = mapper.readTree(json);
        // Jackson writes a Date as a number by default, so this text form pins the module's date
        // setting.
        assertTrue(tree.get("validationDate").isTextual());
        // Neither property is set by the test, so these two asserts require that such unset values
        // are left out of the written JSON.
        assertFalse(tree.has("password"));
        assertFalse(tree.has("lastDate"));

        RegistrarDTO back = mapper.readValue(json, RegistrarDTO.class);
        // The test never sets the uuid; whatever the new DTO holds, null included, must come back
        // unchanged.
        assertEquals(registrar.getUuid(), back.getUuid());
        assertEquals("marie@example.org", back.getMail());
        // Date.equals compares milliseconds, so the written text must keep millisecond precision.
        assertEquals(registrar.getValidationDate(), back.getValidationDate());
        assertTrue(back.isLocalizationAccepted());
        assertArrayEquals(device.getPublicKey(), back.getDevices().get(0).getPublicKey());
        assertEquals("Marie", back.getRads().get(0).getValue());
    }

    @Test
    public void aSynchroEnvelopeCarriesItsWrappedKeysAndDestinations() throws Exception {
        DevicesSyncContentDTO envelope = new DevicesSyncContentDTO();
        envelope.setUuid("chunk-1");
        envelope.setMedicalRecordId("ehr-1");
        // The records are a JSON string held inside JSON; they must come back as the same string,
        // not as a parsed array.
        envelope.setMedicalRecords("[{\"key\":\"ami.weight\"}]");
        envelope.setEncrypted(true);
        envelope.setSenderEncryptedKey(new byte[]{9, 8, 7});
        envelope.setReceiversEncryptedKeys(Map.of("device-2", new byte[]{4, 5}));
        envelope.setDestinationDeviceIds(List.of("device-2"));

        String json = mapper.writeValueAsString(envelope);
        // The JSON is passed as the failure message, so a failing run shows what was written.
        assertFalse(json, json.contains("creationDate"));
        DevicesSyncContentDTO back = mapper.readValue(json, DevicesSyncContentDTO.class);

        assertTrue(back.isEncrypted());
        assertEquals("[{\"key\":\"ami.weight\"}]", back.getMedicalRecords());
        assertArrayEquals(new byte[]{9, 8, 7}, back.getSenderEncryptedKey());
        assertArrayEquals(new byte[]{4, 5}, back.getReceiversEncryptedKeys().get("device-2"));
        assertEquals(List.of("device-2"), back.getDestinationDeviceIds());
    }

    @Test
    public void datesAreReadInTheServersFormsAndItsPlaceholderDatesAsNone() throws Exception {
        assertEquals(new Date(1_700_000_000_000L),
                mapper.readValue("{\"validationDate\":\"2023-11-14T22:13:20.000Z\"}", RegistrarDTO.class).getValidationDate());
        // This is the same instant given with a +01:00 offset and a local time one hour later, so
        // the offset must be applied.
        assertEquals(new Date(1_700_000_000_000L),
                mapper.readValue("{\"validationDate\":\"2023-11-14T23:13:20.000+01:00\"}", RegistrarDTO.class).getValidationDate());
        // This is a placeholder year written with an offset that has no colon; it must read as
        // null, not as a Date.
        assertNull(mapper.readValue("{\"validationDate\":\"0001-01-01T00:00:00.000+0100\"}", RegistrarDTO.class).getValidationDate());
        // Fields the app does not know are skipped.
        assertEquals("x@y.z", mapper.readValue("{\"mail\":\"x@y.z\",\"newField\":1}", RegistrarDTO.class).getMail());
        try {
            // A value that is not a date must raise JsonMappingException; fail() is reached only
            // if nothing is thrown.
            mapper.readValue("{\"validationDate\":\"yesterday\"}", RegistrarDTO.class);
            fail();
        } catch (JsonMappingException expected) {
        }
    }
}
