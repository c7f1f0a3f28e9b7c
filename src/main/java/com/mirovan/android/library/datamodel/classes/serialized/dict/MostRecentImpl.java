/*
 * Immutable pairing of a dictionary family and a version number with the model for that version;
 * the type bound requires the model to be Serializable and to implement ObjectWithIdInterface.
 */
package com.mirovan.android.library.datamodel.classes.serialized.dict;

import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.ObjectWithIdInterface;
import com.mirovan.android.library.datamodel.interfaces.dict.MostRecent;

import java.io.Serializable;

import lombok.Value;

@Value
public class MostRecentImpl<T extends Serializable & ObjectWithIdInterface>
        implements MostRecent<T> {
    private static final long serialVersionUID = 1L;

    DictFamily family;
    int version;
    T model;

    /**
     * Because this constructor is written out, Lombok generates none, and the arguments are stored
     * without null checks.
     */
    public MostRecentImpl(DictFamily family, int version, T model) {
        this.family = family;
        this.version = version;
        this.model = model;
    }
}
