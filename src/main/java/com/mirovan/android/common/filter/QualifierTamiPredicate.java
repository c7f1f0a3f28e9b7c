/*
 * Keeps an AmiBase when one of its qualifiers, found by id, compares as wanted with a fixed text.
 * evaluate gets the last qualifier with that id that is not invalidated, and can swap its raw
 * value for the printable form from AmiController. It then passes the result to the inherited
 * string checkValue.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.utils.NullUtils;

public class QualifierTamiPredicate extends TamiPredicate {

    protected final String tamiId;
    protected final String value;
    protected final boolean translateQualifierValue;

    public QualifierTamiPredicate(final Comparison comparison, final String tamiId, final String value, final boolean needTranslateQualifierValue) {
        super(comparison);
        this.tamiId = tamiId;
        // Null becomes a safe string here, so checkValue can call methods on it without a null
        // check.
        this.value = NullUtils.safeString(value);
        this.translateQualifierValue = needTranslateQualifierValue;
    }

    @Override
    public boolean evaluate(final AmiBase amiBase) {
        if (amiBase == null) return false;

        final Qualifier qualifier = getAmiBaseController().lastNotInvalidatedQualifierById(amiBase, this.tamiId);

        String qualifierValue = qualifier == null ? null : qualifier.getValue();
        // Translation runs only when a raw value exists, so a missing or valueless qualifier is
        // never sent to getPrintableValue.
        if (qualifierValue != null && this.translateQualifierValue) {
            qualifierValue = getAmiController().getPrintableValue(qualifier);
        }

        qualifierValue = NullUtils.safeString(qualifierValue);

        // A missing qualifier sets isNull, so of all comparisons only NOT_EQUALS can match it.
        return checkValue(this.value, qualifierValue, qualifier == null);
    }

}
