package com.mirovan.fhir.common.validation;

import com.mirovan.external.converter.ConverterHelper;

/**
 * FHIR xml/json validator
 */
public interface Validator {

    /**
     * Validator of an xml string.
     *
     * @param converterHelper attached converter helper
     * @param xmlContent      string to be validated
     * @return a boolean with true when validator run successfully and no error was occurred and false otherwise
     */
    boolean isXMLValid(ConverterHelper converterHelper, String xmlContent);

    /**
     * Validator of a json string.
     *
     * @param converterHelper attached converter helper
     * @param jsonContent     string to be validated
     * @return a boolean with true when validator run successfully and no error was occurred and false otherwise
     */
    boolean isJSONValid(ConverterHelper converterHelper, String jsonContent);
}
