/*
 * Converts FHIR R4 resources into the app's A7 items through the FhirModule and checks the items,
 * file maps and errors that come out. Each test parses the shared JSON bundle or builds resources
 * in code, then passes them to the module together with one ConverterHelperBaseImpl. The helper
 * carries an ErrorHandlerImpl that collects non-fatal conversion errors, and an identifier service
 * that never finds an existing record id and logs every id it is asked to create. JUnit builds a
 * new instance for each test, so the error list and the created ids start empty in every test.
 */
package com.mirovan.fhir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mirovan.android.config.dagger.module.FhirModule;
import com.mirovan.android.fhir.ErrorHandlerImpl;
import com.mirovan.android.fhir.UriResolverImpl;
import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelperBaseImpl;
import com.mirovan.external.converter.IdentifierService;
import com.mirovan.external.dto.A7ItemFileMapDTO;
import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.model.FhirResult;
import com.mirovan.fhir.v4.model.HealthData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.MessageHeader;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Resource;
import org.junit.Test;

/** FHIR R4 to the app's items through the FhirModule that the app's Dagger module provides. */
public class FhirConversionTest {

    /**
     * A collection bundle holding a Patient with site identifier 42, a family and given name,
     * gender and birth date, and an Observation that references that patient and carries a LOINC
     * code and a 72.5 kg quantity.
     */
    private static final String BUNDLE = "{\"resourceType\":\"Bundle\",\"type\":\"collection\",\"entry\":["
            + "{\"resource\":{\"resourceType\":\"Patient\",\"id\":\"p1\",\"identifier\":[{\"system\":\"urn:test:site\",\"value\":\"42\"}],"
            + "\"name\":[{\"family\":\"Dupont\",\"given\":[\"Marie\"]}],\"gender\":\"female\",\"birthDate\":\"1980-05-17\"}},"
            + "{\"resource\":{\"resourceType\":\"Observation\",\"id\":\"o1\",\"status\":\"final\","
            + "\"code\":{\"coding\":[{\"system\":\"http://loinc.org\",\"code\":\"29463-7\"}]},"
            + "\"subject\":{\"reference\":\"Patient/p1\"},\"effectiveDateTime\":\"2024-03-01T10:00:00Z\","
            + "\"valueQuantity\":{\"value\":72.5,\"unit\":\"kg\",\"system\":\"http://unitsofmeasure.org\",\"code\":\"kg\"}}}]}";

    /**
     * The Dagger module's provider method is called directly, without a component, to get the
     * FhirModule the app uses.
     */
    private final com.mirovan.fhir.v4.FhirModule fhir = new FhirModule().provideFhirModule();
    private final ErrorHandlerImpl errors = new ErrorHandlerImpl();
    private final List<String> createdEhrIds = new ArrayList<>();
    /**
     * The version table answers 1 for every tami id. The URI resolver gets a null map, so no
     * document can be fetched through it. The registrar, source domain and device ids are fixed,
     * and device-1 shows up in each created-id record.
     */
    private final ConverterHelperBaseImpl helper = ConverterHelperBaseImpl.builder()
            .amiVersionTableHolder(tamiId -> 1).errorHandler(errors).uriResolver(new UriResolverImpl(null))
            .identifierService(new IdentifierService() {
                @Override
                public String getEhrId(String externalId, String site) {
                    // With no id ever found, every patient counts as unknown, so the conversion
                    // has to call createEhrId.
                    return null;
                }

                @Override
                public void createEhrId(String externalId, String site, String ehrId, String registrar, String device) {
                    // Kept as "externalId@site=ehrId by device" so a test can cut the new ehr id
                    // back out with a regular expression.
                    createdEhrIds.add(externalId + "@" + site + "=" + ehrId + " by " + device);
                }
            })
            .registrarId("registrar-1").sourceDomain("iEHR").deviceId("device-1").build();

    @Test
    public void aBundleWithAPatientAndAnObservationConvertsToItemsAndBack() throws Exception {
        Bundle bundle = fhir.jsonToResource(helper, BUNDLE, Bundle.class);
        // The bundle is flattened into its resources, and each one is converted separately against
        // the explicit record id ehr-1.
        List<Resource> resources = fhir.bundleToResourceList(bundle, Resource.class);

        List<A7ItemDTO> items = new ArrayList<>();
        for (Resource resource : resources) {
            // One resource can give several file maps; their item lists are merged into one list.
            for (A7ItemFileMapDTO map : fhir.getA7ItemsFromFhir(helper, resource, "ehr-1")) items.addAll(map.getA7ItemDTO());
        }
        Map<String, String> values = values(items);
        assertEquals("Marie", values.get("ami.firstName"));
        assertEquals("Dupont", values.get("ami.lastName"));
        // Gender comes out as a selection list item id, not as the FHIR code.
        assertEquals("li.female", values.get("ami.sex"));
        assertEquals("72.5", values.get("cconcept.ami.loinc.29463-7"));
        assertEquals("kg", values.get("qualifier.unit"));
        assertFalse(errors.hasErrors());

        // Back: the same bundle written as FHIR XML is validated and converted to the same items.
        List<FhirResult> fromXml = fhir.getA7ItemsFromFhirXml(helper, fhir.resourceToXml(bundle));
        // A collection bundle gives a single result.
        assertEquals(1, fromXml.size());
        Map<String, String> xmlValues = values(fromXml.get(0).getA7Items());
        // Items whose value is ehr-1 are dropped before the key sets are compared, so the
        // comparison covers only the remaining items.
        xmlValues.values().removeIf(v -> v.equals("ehr-1"));
        assertEquals(values.keySet(), xmlValues.keySet());
        assertEquals("72.5", xmlValues.get("cconcept.ami.loinc.29463-7"));
    }

    @Test
    public void anUnknownPatientGetsANewRecordIdThatAllItsItemsHangFrom() throws Exception {
        Bundle bundle = fhir.jsonToResource(helper, BUNDLE, Bundle.class);
        // HealthData ties the patient to its observation list, and getFhirResultFromHealthData
        // converts them as one record.
        HealthData data = new HealthData((Patient) bundle.getEntry().get(0).getResource());
        data.setObservationList(List.of((Observation) bundle.getEntry().get(1).getResource()));

        FhirResult result = fhir.getFhirResultFromHealthData(helper, data);

        // The identifier service found no id for the patient, so exactly one new id was created.
        assertEquals(1, createdEhrIds.size());
        // Keeps only what lies between "=" and " by ": a record such as "42@S=E by device-1" gives
        // "E".
        String ehrId = createdEhrIds.get(0).replaceAll(".*=| by .*", "");
        // The record is passed as the message so a failure shows the whole string.
        assertTrue(createdEhrIds.get(0), createdEhrIds.get(0).startsWith("42@") && createdEhrIds.get(0).endsWith(" by device-1"));
        // The record and its namespace entry come first.
        assertEquals("amiSet.ehr", result.getA7Items().get(0).getKey());
        assertEquals("ami.namespaceEntry", result.getA7Items().get(1).getKey());
        // The namespace entry ends with the id just created, which links it to that record.
        assertTrue(result.getA7Items().get(1).getValue().endsWith(ehrId));
        assertEquals("Dupont", values(result.getA7Items()).get("ami.lastName"));
        for (A7ItemDTO item : result.getA7Items()) {
            // The patient's name items hang from the new record id.
            if ("ami.lastName".equals(item.getKey())) assertEquals(ehrId, item.getParentId());
        }
    }

    @Test
    public void aMessageBundleGivesOneResultPerDestinationStampedWithTheBundleTime() throws Exception {
        // A message bundle with a fixed epoch-millisecond timestamp; every result is expected to
        // carry this same time.
        Bundle message = new Bundle().setType(Bundle.BundleType.MESSAGE).setTimestamp(new Date(1_700_000_000_000L));
        MessageHeader header = new MessageHeader().setEvent(new Coding("urn:test:events", "share", null));
        header.getSource().setEndpoint("urn:test:sender");
        // Two destinations, in this order; each one is expected to give its own result.
        header.addDestination().setEndpoint("doctor@example.org");
        header.addDestination().setEndpoint("nurse@example.org");
        message.addEntry().setResource(header);
        message.addEntry().setResource(fhir.jsonToResource(helper, BUNDLE, Bundle.class).getEntry().get(0).getResource());
        // An Encounter is added on purpose, because no converter handles it.
        message.addEntry().setResource(new Encounter().setStatus(Encounter.EncounterStatus.FINISHED)
                .setClass_(new Coding("urn:test:class", "AMB", null)));

        List<FhirResult> results = fhir.getA7ItemsFromFhirXml(helper, fhir.resourceToXml(message));

        // One result per destination, in destination order, each with the bundle time and the
        // patient's items.
        assertEquals(2, results.size());
        assertEquals("doctor@example.org", results.get(0).getDestinationEmail());
        assertEquals("nurse@example.org", results.get(1).getDestinationEmail());
        assertEquals(new Date(1_700_000_000_000L), results.get(1).getTimestamp());
        assertEquals("Dupont", values(results.get(1).getA7Items()).get("ami.lastName"));
        // A resource the converters don't know is reported, not fatal.
        assertTrue(errors.getErrors().stream().anyMatch(e -> e.getMessage().contains("Encounter. Converter not found")));
    }

    @Test
    public void documentsKeepTheirFileUnderItsHashWhetherInlineOrFetched() throws Exception {
        // The bytes only need to be stable, because their SHA-256 hash becomes the key of the
        // file.
        byte[] pdf = "%PDF-1.4 blood test".getBytes(StandardCharsets.UTF_8);
        HealthData.Document stored = new HealthData.Document();
        stored.setContent(Base64.getEncoder().encodeToString(pdf));
        // toBuilder copies the shared helper but swaps in a resolver that knows one stored
        // document, whose content is the same bytes in base64.
        ConverterHelperBaseImpl withDocuments = helper.toBuilder().uriResolver(new UriResolverImpl(Map.of("urn:test:doc:1", stored))).build();
        DocumentReference document = new DocumentReference().setDescription("Blood test");
        // Three attachments: inline data, a URL that the resolver can answer, and an id with
        // neither data nor a URL.
        document.addContent().getAttachment().setContentType("application/pdf").setTitle("lab.pdf").setData(pdf);
        document.addContent().getAttachment().setContentType("application/pdf").setUrl("urn:test:doc:1");
        document.addContent().getAttachment().setContentType("application/pdf").setId("missing");

        A7ItemFileMapDTO converted = fhir.getA7ItemsFromFhir(withDocuments, document, "ehr-1").get(0);

        // Inline and fetched content are the same bytes, so they share one hash and give one
        // file-map entry but two note items. The third attachment gives an error instead of an
        // item.
        String hash = org.apache.commons.codec.digest.DigestUtils.sha256Hex(pdf);
        assertEquals(Map.of(hash, Base64.getEncoder().encodeToString(pdf)), converted.getFileMap());
        List<String> contents = new ArrayList<>();
        for (A7ItemDTO item : converted.getA7ItemDTO()) if ("ami.document.note".equals(item.getKey())) contents.add(item.getValue());
        assertEquals(List.of(hash, hash), contents);
        Map<String, String> qualifiers = values(converted.getA7ItemDTO());
        // values() keeps the last item for each key, so this is the filename of an attachment that
        // has no title, not the inline one titled lab.pdf.
        assertEquals("Untitled document", qualifiers.get("qualifier.filename"));
        assertEquals("Blood test", qualifiers.get("qualifier.description"));
        // Index 0 is safe because this instance's error list starts empty.
        assertEquals("URL does not exist for an attachment with ID missing", errors.getErrors().get(0).getMessage());
    }

    @Test
    public void twoEmailsOfOnePatientKeepTwoSubResourceIds() throws Exception {
        Patient patient = (Patient) fhir.jsonToResource(helper, BUNDLE, Bundle.class).getEntry().get(0).getResource();
        patient.addTelecom().setSystem(ContactPoint.ContactPointSystem.EMAIL).setValue("marie@example.org");
        patient.addTelecom().setSystem(ContactPoint.ContactPointSystem.EMAIL).setValue("m.dupont@example.org");

        // Two distinct multi ids show that each email kept its own sub-resource id and was not
        // merged into the other.
        Set<String> multiIds = new HashSet<>();
        for (A7ItemDTO item : fhir.getA7ItemsFromFhir(helper, patient, "ehr-1").get(0).getA7ItemDTO()) {
            if ("ami.mailPersonal".equals(item.getKey())) multiIds.add(item.getMultiId());
        }
        assertEquals(2, multiIds.size());
    }

    @Test
    public void anObservationWithAnOpenPeriodGivesNoItemsInsteadOfFailing() throws Exception {
        Observation open = new Observation();
        open.getCode().addCoding().setSystem("http://loinc.org").setCode("29463-7");
        // A Period with a start but no end as the observation value.
        open.setValue(new Period().setStart(new Date(1_700_000_000_000L)));

        // The open period gives an empty item list and no logged error, rather than an exception.
        assertTrue(fhir.getA7ItemsFromFhir(helper, open, "ehr-1").get(0).getA7ItemDTO().isEmpty());
        assertFalse(errors.hasErrors());
    }

    @Test
    public void invalidXmlIsRejectedByTheXmlConverterAndGivesNoResource() {
        // The gender element is never closed, so the XML is malformed.
        String broken = "<Patient xmlns=\"http://hl7.org/fhir\"><gender value=\"female\"></Patient>";
        // The resource parser returns null for bad XML, while the XML entry point throws a
        // ParserException with a fixed message.
        assertNull(fhir.xmlToResource(helper, broken, Patient.class));
        try {
            fhir.getA7ItemsFromFhirXml(helper, broken);
            fail();
        } catch (ParserException expected) {
            assertEquals("Error: XML is not valid", expected.getMessage());
        }
    }

    /**
     * A TreeMap sorts the keys for stable comparisons; when a key repeats, the later item's value
     * wins.
     */
    private static Map<String, String> values(List<A7ItemDTO> items) {
        Map<String, String> values = new TreeMap<>();
        for (A7ItemDTO item : items) values.put(item.getKey(), item.getValue());
        return values;
    }
}
