/*
 * Read-only, serializable description of one filter: its field, type, scope and value, plus a
 * mandatory flag.
 */
package com.mirovan.android.library.datamodel.interfaces.dict;

import java.io.Serializable;

public interface Filter extends Serializable {

    public String getField();
    public String getType();
    public String getScope();
    public String getValue();
    public boolean isMandatory();
    
}
