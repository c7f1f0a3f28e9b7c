/*
 * Validates FHIR XML text against the schema module of the shared FhirContext and turns each
 * validation message into a ParserException on the caller's ErrorHandler, so callers read both the
 * boolean and the collected errors.
 */
package com.mirovan.fhir.common.validation;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.validation.FhirValidator;
import ca.uhn.fhir.validation.SchemaBaseValidator;
import ca.uhn.fhir.validation.SingleValidationMessage;
import ca.uhn.fhir.validation.ValidationResult;

import com.mirovan.external.converter.ConverterHelper;
import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;

/**
 * FHIR xml and json validator
 */
public class ValidatorImpl implements Validator {
    private final FhirContext fhirContext;

    public ValidatorImpl(FhirContext fhirContext) {
        this.fhirContext = fhirContext;
    }

    @Override
    public boolean isXMLValid(ConverterHelper converterHelper, String xmlContent) {
        // A new validator with the schema module is built on every call, so no validator state
        // carries over between calls.
        FhirValidator validator = this.fhirContext.newValidator();
        validator.registerValidatorModule(new SchemaBaseValidator(this.fhirContext));
        ValidationResult result = validator.validateWithResult(xmlContent);
        ErrorHandler errorHandler = converterHelper.getErrorHandler();
        // Every message is recorded, including non-error ones, so the handler can gain entries
        // even when true is returned.
        for (SingleValidationMessage item : result.getMessages()) {
            errorHandler.addError(new ParserException("Validator: " + item.getLocationString() + " " + item.getMessage()));
        }
        return result.isSuccessful();
    }

    @Override
    public boolean isJSONValid(ConverterHelper converterHelper, String jsonContent) {
        return false;
    }
}
