/*
 * Matches an AmiBase by the printable value of its last non-invalidated reference with the given
 * tami id, compared through checkValue of TamiPredicate.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.utils.NullUtils;

public class AmiRefPredicate extends TamiPredicate {

    protected final String tamiId;
    protected final String value;

    public AmiRefPredicate(Comparison comparison, String tamiId, String value) {
        super(comparison);
        this.tamiId = tamiId;
        this.value = NullUtils.safeString(value);
    }

    @Override
    public boolean evaluate(AmiBase amiBase) {
        if (amiBase == null) {
            return false;
        }
        AmiRef ref = getAmiBaseController().lastNotInvalidatedAmiRefByTamiId(amiBase, tamiId);
        String refValue = ref == null ? null : ref.getValue();
        // printable value to compare the displayed value instead of the raw code
        refValue = NullUtils.safeString(refValue != null ? getAmiController().getPrintableValue(ref) : refValue);
        // A missing reference passes safeString of null with the missing flag set, leaving
        // checkValue to decide how absence matches.
        return checkValue(value, refValue, ref == null ? true : false);
    }

}
