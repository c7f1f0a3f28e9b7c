/*
 * Collects parser exceptions in an in-memory list that callers fill with addError, check with
 * hasErrors, read, and empty with clearErrors before reuse.
 */
package com.mirovan.android.fhir;

import com.mirovan.external.exception.ErrorHandler;
import com.mirovan.external.exception.ParserException;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandlerImpl implements ErrorHandler {

    private List<ParserException> errorList = new ArrayList<>();

    public boolean hasErrors() {
        return !errorList.isEmpty();
    }


    public List<ParserException> getErrors() {
        // Returns the live list rather than a copy, so changes made by callers alter this
        // handler's state.
        return errorList;
    }

    public <T extends ParserException> void addError(T error) {
        errorList.add(error);
    }

    public void clearErrors() {
        errorList.clear();
    }

}
