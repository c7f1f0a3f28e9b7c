/*
 * Returns the version number for an item key, or throws ParserException.
 */
package com.mirovan.external.converter;

import com.mirovan.external.exception.ParserException;

@FunctionalInterface
public interface AmiVersionTableHolder {
    Integer getVersionByName(String name) throws ParserException;
}
