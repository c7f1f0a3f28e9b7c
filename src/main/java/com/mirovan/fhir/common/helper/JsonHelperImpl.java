package com.mirovan.fhir.common.helper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.input.BOMInputStream;

public class JsonHelperImpl implements JsonHelper {

    /** This is the path to the file which maps the subject matter value. */
    private static final String SUBJECT_MATTER_MAPPING = "/mapping/subject_matter.json";

    /** This is the path to the file which maps the document type value. */
    private static final String DOCUMENT_TYPE_MAPPING = "/mapping/document_type.json";

    /** In this file, the JSON main node is concepts. */
    private static final String FHIR_MAIN_NODE = "concepts";

    /** Here the key for Fhir concepts in the mapping file.*/
    private static final String KEY_FHIR = "code";

    /** Here the key for A7 concepts in the mapping file. */
    private static final String KEY_A7 = "a7";

    /** This is the thread-safe Jackson object mapper. */
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * This method is to load the mapping for the subjectMatter
     *
     * @return a Map between the Fhir value and Andaman7 value for the subject matter
     * @throws IOException in case of error off loading the mapping file
     */
    @Override
    public Map<String, String> loadSubjectMapper() throws IOException {
        return loadMappingFile(SUBJECT_MATTER_MAPPING);
    }

    /**
     * This method is to load the mapping for the documentType
     *
     * @return a Map between the Fhir value and Andaman7 value for the document type
     * @throws IOException in case of error off loading the mapping file
     */
    @Override
    public Map<String, String> loadDocumentTami() throws IOException {
        return loadMappingFile(DOCUMENT_TYPE_MAPPING);
    }

    /**
     * This is the utility method for loading a json mapping file with the default structure:
     * <pre> {@code
     * {
     *    "concepts" : [
     *      {"code" , "a7" },
     *      {"code2" , "a7" },
     *      {"code3" , "a7" }
     *    ]
     * }
     * }</pre>
     *
     * @param mappingFile the json mapping file
     * @return a Map between the Fhir value and Andaman7 value
     * @throws IOException in case of error off loading the mapping file
     */
    private Map<String, String> loadMappingFile(String mappingFile) throws IOException {

        // A new map is built and the resource re-read on every call; nothing is cached.
        Map<String, String> mapping = new HashMap<>();

        // BOMInputStream drops a leading byte-order mark that would otherwise break JSON parsing.
        // The reader uses the platform default charset. getResourceAsStream returns null when the
        // path is not on the classpath.
        try (Reader reader = new InputStreamReader(
                new BOMInputStream(getClass().getResourceAsStream(mappingFile)))) {

            // Get the concepts in json
            JsonNode concepts = mapper.readTree(reader).get(FHIR_MAIN_NODE);

            // A missing or non-array "concepts" node gives an empty map, not an error.
            if (concepts != null && concepts.isArray()) {

                // Iterating on the list
                for (JsonNode entry : concepts) {

                    // Get the key and value for each concepts in the node
                    JsonNode key = entry.get(KEY_FHIR);
                    // A value node that is present but holds JSON null is not Java null, so it
                    // still passes the check below.
                    JsonNode value = entry.get(KEY_A7);

                    // Entries lacking either key are skipped silently.
                    if (key != null && value != null) {
                        // On a duplicate code the later entry overwrites the earlier one.
                        mapping.put(key.asText(), value.asText());
                    }
                }
            }

        } catch (IOException e) {
            // Malformed JSON is also an IOException, so parse errors are rewrapped here with the
            // file path.
            throw new IOException("Unable to recover the mapping file (" + mappingFile + ")", e);
        }

        return mapping;
    }
}
