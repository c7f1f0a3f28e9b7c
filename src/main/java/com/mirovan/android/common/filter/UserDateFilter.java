/*
 * A user filter whose value is a date, stored in filterValue as an ISO-formatted string. Setting
 * it from a Date formats it to that string. Reading it back parses the string with DateUtils, or
 * formats it for display with DateUtils. When enabled, it tests items with a
 * QualifierDateTamiPredicate on filterId. Unlike the text version, it does not pass the
 * translation flag on.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.Date;
import java.util.List;

public class UserDateFilter extends UserFilter implements DateDataFilter {

    public UserDateFilter(final TamiPredicate.Comparison comparison,
                          final String filterId,
                          final String filterValue,
                          final String translationString,
                          final boolean needTranslateQualifierValue) {
        super(comparison, filterId, filterValue, translationString, needTranslateQualifierValue);
    }

    @Override
    public List<AndamanPredicate<AmiBase>> getPredicates() {
        if (isEnabled()) {
            // The raw string value goes to the date predicate, which does its own conversion.
            return NullUtils.createListFor(new QualifierDateTamiPredicate(comparison, filterId, filterValue));
        } else {
            return NullUtils.createListFor(new AlwaysTruePredicate<AmiBase>());
        }
    }

    @Override
    public String getPrettyFilterValue(final Logger logger) {
        // The logger is handed to DateUtils so it can report a value it cannot parse.
        return DateUtils.longFormatFromIsoFormatDate(filterValue, logger);
    }

    @Override
    public Date getDateFilterValue(final Logger logger) {
        return DateUtils.safelyParseServerFormatDate(filterValue, logger);
    }

    @Override
    public void setFilterValue(final Date value) {
        // Stores the date as text, so getPredicates and the string getters see the same single
        // filterValue.
        super.setFilterValue(DateUtils.isoFormatDate(value));
    }

    @Override
    public boolean isDate() {
        return true;
    }

}
