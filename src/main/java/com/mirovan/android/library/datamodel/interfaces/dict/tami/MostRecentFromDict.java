/*
 * Serializable set of dictionary content where each element is wrapped in a MostRecent holder:
 * selection lists, default qualifiers and AMIs keyed by string, plus string-keyed lists of AMIs
 * from getAmisByTag.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.interfaces.dict.MostRecent;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface MostRecentFromDict extends Serializable {
    Map<String, ? extends MostRecent<? extends SelectionList>> getSelectionLists();
    Map<String, ? extends MostRecent<? extends DefaultQualifier>> getDefaultQualifiers();
    Map<String, ? extends MostRecent<? extends Tami>> getAmis();
    Map<String, ? extends List<? extends MostRecent<? extends Tami>>> getAmisByTag();

}
