/*
 * AMI dictionary entry: an indexed AbstractTami that adds a code, a parent Tami, and qualifiers
 * that are themselves Tamis keyed by string.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;

import java.util.Map;

// Tamis
public interface Tami extends AbstractTami, IndexedItem {

    public Tami getParent();

    public String getCode();

    public Map<String, ? extends Tami> getQualifiers();
}
