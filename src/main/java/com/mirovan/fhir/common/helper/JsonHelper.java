/*
 * Contract for loading two string-to-string mappings; either load may fail with IOException.
 */
package com.mirovan.fhir.common.helper;

import java.io.IOException;
import java.util.Map;

public interface JsonHelper {

    Map<String, String> loadSubjectMapper() throws IOException;

    Map<String, String> loadDocumentTami() throws IOException;

}
