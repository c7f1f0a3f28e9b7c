/*
 * Immutable filter created through Lombok's builder, e.g.
 * FilterImpl.builder().field(...).value(...).build(); unset strings stay null and mandatory
 * defaults to false.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict;

import com.mirovan.android.library.datamodel.interfaces.dict.Filter;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class FilterImpl implements Filter {

    private static final long serialVersionUID = 1L;

    String type;
    String scope;
    String field;
    String value;
    boolean mandatory;
}
