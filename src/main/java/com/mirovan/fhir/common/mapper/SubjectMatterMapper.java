package com.mirovan.fhir.common.mapper;

import com.mirovan.external.exception.ParserException;
import com.mirovan.fhir.common.helper.JsonHelperImpl;

import java.io.IOException;
import java.util.Map;

/** This class loads the mapping for the subject matter */
public class SubjectMatterMapper {

    private final Map<String, String> map;

    /**
     * The mapping is loaded once, at construction; IOException becomes ParserException.
     */
    public SubjectMatterMapper() throws ParserException {
        try {
            map = new JsonHelperImpl().loadSubjectMapper();
        } catch (IOException e) {
            throw new ParserException(e);
        }
    }

    /**
     * For a given key return the value from the map. In case no value are found null is returned.
     *
     * @param key the subject matter
     * @return the value found in the subject matter mapping
     */
    public String getValue(String key) {
        // Returns null for unknown keys and for null keys.
        return this.map.get(key);
    }
}
