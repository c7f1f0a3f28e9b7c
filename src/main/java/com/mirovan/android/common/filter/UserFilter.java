/*
 * A user-defined filter that matches AmiBase items on one qualifier, chosen by filterId, with a
 * fixed Comparison and value. When enabled, it builds a new QualifierTamiPredicate from the
 * current fields on each call. When disabled, it returns one always-true predicate. The
 * translation string also serves as the UI hint.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.List;

public class UserFilter extends DataFilter<AmiBase, String> {

    /**
     * The qualifier id can be changed after construction. It is volatile so a later getPredicates
     * call on another thread sees the new id.
     */
    protected volatile String filterId;
    protected String translationString;
    protected final TamiPredicate.Comparison comparison;
    protected final boolean needTranslateQualifierValue;

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(final String filterId) {
        this.filterId = filterId;
    }

    public String getTranslationString() {
        return translationString;
    }

    public void setTranslationString(final String translationString) {
        this.translationString = translationString;
    }

    /**
     * The qualifierId parameter is stored as filterId.
     */
    public UserFilter(final TamiPredicate.Comparison comparison, final String qualifierId, final String filterValue, final String translationString, final boolean needTranslateQualifierValue) {
        super(filterValue);
        this.comparison = comparison;
        this.filterId = qualifierId;
        this.translationString = translationString;
        this.needTranslateQualifierValue = needTranslateQualifierValue;
    }

    @Override
    public List<AndamanPredicate<AmiBase>> getPredicates() {
        if (isEnabled()) {
            // A new predicate is built on each call, so it uses the filterId and filterValue in
            // effect at that moment.
            return NullUtils.createListFor(new QualifierTamiPredicate(comparison, filterId, filterValue, needTranslateQualifierValue));
        } else {
            return NullUtils.createListFor(new AlwaysTruePredicate<AmiBase>());
        }
    }

    @Override
    public boolean canBeAppliedTo(final String field) {
        // This defers to the parent with no change in behavior.
        return super.canBeAppliedTo(field);
    }

    @Override
    public String getHint() {
        return getTranslationString();
    }

}
