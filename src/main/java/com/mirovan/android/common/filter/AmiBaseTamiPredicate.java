/*
 * Matches an AmiBase against a filter value, choosing what to read by the field name: its
 * printable value, the translation of its tami id, its translated tags, or its ordering index read
 * as a date. Text fields go to checkValue of TamiPredicate with the filter value first and a flag
 * telling whether the read value was null.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.Date;

public class AmiBaseTamiPredicate extends TamiPredicate {

    private String field;
    private String value;
    private Date valueDate;

    public AmiBaseTamiPredicate(Comparison comparison, String field, String value) {
        super(comparison);
        this.field = field;
        this.value = value;

    }

    @Override
    public boolean evaluate(AmiBase amiBase) {
        if (amiBase == null) {
            return false;
        }
        // field to be evaluated
        String evaluatedField = null;
        // An unknown field leaves evaluatedField null, so checkValue gets safeString of null with
        // the missing flag set.
        switch (field) {
            case "value":
                evaluatedField = getAmiController().getPrintableValue(amiBase);
                break;
            case "tamiId":
                evaluatedField = getTranslationsController().getTranslation(amiBase.getTamiId());
                break;
            case "tags":
                evaluatedField = getAmiDictController().getTranslatedTags(amiBase.getTamiId());
                break;
            case "order":
                // The ordering index is read as epoch milliseconds; a null index gives a null date
                // and sets the missing flag.
                Double orderingIndex = amiBase.getOrderingIndex();
                Date date = orderingIndex != null ? new Date(orderingIndex.longValue()) : null;
                // The filter date is parsed on first use and cached; a failed parse leaves it
                // null, so parsing is retried on each call.
                if (valueDate == null) {
                    valueDate = DateUtils.safelyParseServerFormatDate(value, logger);
                }
                return checkValue(date, valueDate, date == null);
        }
        return checkValue(value, NullUtils.safeString(evaluatedField), evaluatedField == null);
    }

    /**
     * True only for the order field, the one case that compares dates.
     */
    protected boolean isDate() {
        return "order".equals(field);
    }

}
