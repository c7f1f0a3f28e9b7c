/*
 * Read-only view of one dictionary family at a version, grouping its selection lists, default
 * qualifiers, AMIs and AMI sets in string-keyed maps, plus string-keyed lists of units.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.UnitForTamiMap;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface AmiDictFamily extends Serializable {
    DictFamily getFamily();
    int getVersion();
    Map<String, ? extends SelectionList> getSelectionLists();
    Map<String, ? extends DefaultQualifier> getDefaultQualifiers();
    Map<String, ? extends Tami> getAmis();
    Map<String, ? extends Tami> getAmiSets();
    Map<String, List<UnitForTamiMap.Unit>> getUnitsMap();
}
