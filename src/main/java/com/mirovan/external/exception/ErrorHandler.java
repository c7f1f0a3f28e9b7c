/*
 * Contract for collecting parser exceptions, checking whether any are held, and clearing them.
 */
package com.mirovan.external.exception;

import java.util.List;

public interface ErrorHandler {

    <T extends ParserException> void addError(T pe);

    void clearErrors();

    List<ParserException> getErrors();

    boolean hasErrors();
}
