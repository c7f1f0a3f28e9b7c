/*
 * Matches an AmiBase by comparing the filter value, read as a date, with the date in its last
 * non-invalidated qualifier of the given id, through checkValue of TamiPredicate.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;

import java.util.Date;

public class QualifierDateTamiPredicate extends QualifierTamiPredicate {

    private Date dateValue;

    public QualifierDateTamiPredicate(TamiPredicate.Comparison comparison, String tamiId, String value) {
        super(comparison, tamiId, value, false);
    }

    @Override
    public boolean evaluate(AmiBase amiBase) {
        if (amiBase == null) {
            return false;
        }
        // Parsed on first use and cached; a failed parse leaves it null, so parsing is retried on
        // each call.
        if (dateValue == null) {
            dateValue = DateUtils.safelyParseServerFormatDate(value, logger);
        }
        Qualifier qualifier = getAmiBaseController().lastNotInvalidatedQualifierById(amiBase, tamiId);
        // A missing qualifier passes null to the parser and sets the missing flag for checkValue.
        Date qualifierDate = DateUtils.safelyParseServerFormatDate(qualifier == null ? null : qualifier.getValue(), logger);
        return checkValue(dateValue, qualifierDate, qualifier == null ? true : false);
    }

}
