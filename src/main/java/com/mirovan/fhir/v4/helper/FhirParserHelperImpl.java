/*
 * Derives deterministic name-based UUIDs by hashing the inherited namespaceKey followed by a
 * resource id, element id or reference string. When no id is present, it falls back to a random
 * UUID or null. It builds LOINC item lists through the inherited AmiCreatorImpl methods. It
 * extracts codes from a CodeableConcept by exact coding-system match, trying the mirovan, LOINC
 * and SNOMED systems in that order. Because namespaceKey prefixes every hashed string, the same
 * input maps to the same id only under the same key.
 */
package com.mirovan.fhir.v4.helper;

import com.mirovan.api.v1.dto.a7items.A7ItemDTO;
import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.data.AmiCreatorImpl;
import com.mirovan.external.exception.ParserException;
import com.mirovan.utils.DateUtils;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Element;
import org.hl7.fhir.r4.model.Reference;

public class FhirParserHelperImpl extends AmiCreatorImpl implements FhirParserHelper {

    public FhirParserHelperImpl(ConverterHelper converterHelper) {
        super(converterHelper);
    }

    /**
     * Returns an empty list when createAmiBase yields null. Otherwise the base item comes first,
     * followed by a date qualifier only when itemDate is given.
     */
    public List<A7ItemDTO> createAmiLoinc(String sourceId, String sourceType, String loinc, Date itemDate, String value) throws ParserException {
        List<A7ItemDTO> a7ItemDTOList = new ArrayList<>();

        // For loinc "1234-5" the item name becomes cconcept.ami.loinc.1234-5.
        String amiName = "cconcept.ami.loinc." + loinc;

        // One timestamp is shared by the base item and its qualifier.
        Date now = new Date();

        A7ItemDTO a7ItemDTO = createAmiBase(sourceId, sourceType, amiName, value, now);
        if (a7ItemDTO != null) {
            NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOList, a7ItemDTO);
            if (itemDate != null) {
                String dateString = DateUtils.isoFormatDate(itemDate);
                NullUtils.safeAddToCollectionIfNotNull(a7ItemDTOList,
                        createAmiQualifier(a7ItemDTO, createUuidForQualifier(a7ItemDTO, "qualifier.date", dateString), "qualifier.date",
                                dateString, now));
            }
        }

        return a7ItemDTOList;
    }

    public String createMultiIdForResource(IBaseResource resource) {
        return createMultiIdForResource(resource, true);
    }

    public String createMultiIdForElement(Element element) {
        return createMultiIdForElement(element, true);
    }

    /**
     * With id part "abc" the hashed text is namespaceKey followed by "abc", so the same resource
     * id always gives the same UUID. Without an id, the flag chooses between a random UUID and
     * null.
     */
    private String createMultiIdForResource(IBaseResource resource, boolean createRandomIfNotPresent) {
        if (resource == null || resource.getIdElement() == null || NullUtils.isStringEmpty(resource.getIdElement().getIdPart())) {
            return createRandomIfNotPresent ? UUID.randomUUID().toString() : null;
        }

        return UUID.nameUUIDFromBytes((namespaceKey + resource.getIdElement().getIdPart()).getBytes()).toString();
    }


    private String createMultiIdForElement(Element element, boolean createRandomIfNotPresent) {
        // Unlike the resource variant, this hashes the string form of the whole id element rather
        // than an id part.
        if (element == null || element.getIdElement() == null || NullUtils.isStringEmpty(element.getIdElement().toString())) {
            return createRandomIfNotPresent ? UUID.randomUUID().toString() : null;
        }

        return UUID.nameUUIDFromBytes((namespaceKey + element.getIdElement()).getBytes()).toString();
    }

    /**
     * Create UUID reference from resource or type and ID
     */
    public String createUuidForRefResource(Reference reference, String value) {
        // A resolved resource takes precedence over the reference string.
        if (reference == null) {
            return null;
        }

        IBaseResource resource = reference.getResource();

        if (resource != null) {
            // The multi id is requested without the random fallback, so a resource lacking an id
            // part hands null to createUuidForMultiId together with value.
            return createUuidForMultiId(createMultiIdForResource(resource, false), value);
        }

        String refString;

        if (reference.hasReference()) {
            refString = reference.getReference();
        } else {
            refString = null;
        }

        if (refString != null) {
            // The raw reference text, such as "Patient/7", is hashed with the namespace key, and
            // value is not used on this path.
            return UUID.nameUUIDFromBytes((namespaceKey + refString).getBytes()).toString();
        }

        // Null when the reference has neither a resolved resource nor a reference string.
        return null;
    }

    /**
     * Creates ItemUUID for CodeableConcept
     * (Only creates with text, not with code)
     */
    public String createUuidForCodeableConcept(CodeableConcept codeableConcept) {
        if (codeableConcept == null) {
            return null;
        } else {
            String codeableConceptValue = codeableConcept.getText();
            if (codeableConceptValue != null) {
                // The element id is requested without the random fallback, so a concept without an
                // id passes null along with its text.
                return createUuidForMultiId(createMultiIdForElement(codeableConcept, false), codeableConcept.getText());
            } else {
                return null;
            }
        }
    }

    /**
     * Path and index are joined with ':'. For id part "123", path "component" and index "0", the
     * hashed string is namespaceKey followed by "123:component:0". A missing id always gives a
     * random UUID.
     */
    public String createMultiIdForSubResource(IBaseResource resource, String path, String index) {
        if (resource == null || resource.getIdElement() == null || NullUtils.isStringEmpty(resource.getIdElement().getIdPart())) {
            return UUID.randomUUID().toString();
        }

        return UUID.nameUUIDFromBytes((namespaceKey + resource.getIdElement().getIdPart() + ":" + path + ":" + index).getBytes()).toString();
    }

    public String getValueForCodeableConcept(CodeableConcept concept) {
        if (concept == null) {
            return null;
        }

        if (concept.hasText()) {
            return NullUtils.trimToNull(concept.getText());
        } else {
            return null;
        }
    }

    /**
     * Returns the first match in the order mirovan, LOINC, SNOMED, paired with its system URL.
     * With no match, including a null concept, the pair holds the mirovan system and a null code,
     * so callers must test the right side rather than the pair itself.
     */
    public Pair<String, String> getCodeByPreference(CodeableConcept concept) {
        String code = getAndaman7Code(concept);

        if (code != null) {
            return new ImmutablePair<>("http://mirovan.com", code);
        }

        code = getLoincCode(concept);

        if (code != null) {
            return new ImmutablePair<>("http://loinc.org", code);
        }

        code = getSnomedCode(concept);

        if (code != null) {
            return new ImmutablePair<>("http://snomed.info/sct", code);
        }

        return new ImmutablePair<>("http://mirovan.com", null);
    }

    public String getAndaman7Code(CodeableConcept concept) {
        return getCodeForCodingSystem(concept, "http://mirovan.com");
    }

    public String getLoincCode(CodeableConcept concept) {
        return getCodeForCodingSystem(concept, "http://loinc.org");
    }

    public String getSnomedCode(CodeableConcept concept) {
        return getCodeForCodingSystem(concept, "http://snomed.info/sct");
    }

    /**
     * Returns the code of the first coding whose system equals the given URL exactly. Later
     * codings with the same system are ignored, and the returned code may itself be null.
     */
    private String getCodeForCodingSystem(CodeableConcept concept, String codingSystem) {
        if (concept == null) {
            return null;
        }

        if (codingSystem == null) {
            return null;
        }

        if (concept.hasCoding()) {
            for (Coding coding : NullUtils.safeLoop(concept.getCoding())) {
                if (coding.hasSystem()) {
                    if (codingSystem.equals(coding.getSystem())) {
                        return coding.getCode();
                    }
                }
            }
        }

        return null;
    }
}
