package com.mirovan.android.library.datamodel.interfaces;

import java.io.Serializable;

public interface DictFamily extends Serializable {

    /**
     * "A7" is the default family and "EORTC" a named one.
     */
    String EORTC_FAMILY = "EORTC";
    String DEFAULT_DICT_FAMILY = "A7";

    /* Get the item ID of the current dict family */
	String getKey();

}
