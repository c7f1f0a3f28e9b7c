package com.mirovan.fhir.common.mapper;

import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.helper.JsonHelperImpl;

import java.io.IOException;
import java.util.Map;

/** This class loads the mapping for the document TAMI type */
public class DocumentTamiMapper {

    private final Map<String, String> map;

    /**
     * The mapping is loaded once, at construction; IOException becomes ParserException.
     */
    public DocumentTamiMapper() throws ParserException {

        try {
            map = new JsonHelperImpl().loadDocumentTami();
        } catch (IOException e) {
            throw new ParserException(e);
        }
    }

    /**
     * For a given key return the value from the map. In case no value are found null is returned.
     *
     * @param key the document type tami
     * @return the value found in the document tami mapping
     */
    public String getValue(String key) {
        // Returns null for unknown keys and for null keys.
        return this.map.get(key);
    }

}
