/*
 * Immutable value around a single string key; Lombok @Value derives equals and hashCode from that
 * key alone.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;

import lombok.Value;

@Value
public class DictFamilyImpl implements DictFamily {
    final private static long serialVersionUID = 1L;

    String key;

    public DictFamilyImpl(String key) {
        this.key = key;
    }
}
