/*
 * Read-only contract for AMI dictionary entries: a serializable item with a String id that is also
 * markered and filterable. It exposes a version, a family and a class type, plus the value type
 * and input type. It also gives numeric bounds (min, max, step), a formula, a linked selection
 * list id, a default value, a reference id, an alias and a set of tags. Tami and DefaultQualifier
 * both build on it.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

import com.mirovan.android.library.datamodel.enums.TamiClassType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.AmiType;

import java.util.Set;

// Encapsulation contracts
public interface AbstractTami extends AmiDictItem, MarkeredItem, Filterable {

    String STANDARD_CODE_TAMI = "ami.code.[standard].[code]";

    String CONCEPTUAL_DATA_CODE_ID = "cconcept.";

    String CONCEPTUAL_DATA_LITS_CODE_ID = "li.code.";


    int getVersion();
    DictFamily getFamily();

    TamiClassType getClassType();

    AmiType getType();
    AmiInputType getInputType();
    String getTranslationKey();
    Double getMin();
    Double getMax();
    Double getStep();
    String getFormula();
    String getSelectionListId();
    String getDefaultValue();
    String getRefId();

    String getAlias();

    Set<? extends String> getTags();
}
