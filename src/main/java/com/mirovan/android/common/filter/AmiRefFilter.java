/*
 * Filters AmiBase records by a reference value: when enabled it yields one AmiRefPredicate that
 * always uses CONTAINS, whatever comparison the constructor got, and when disabled one
 * AlwaysTruePredicate.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.List;

public class AmiRefFilter extends UserFilter {

    public AmiRefFilter(TamiPredicate.Comparison comparison, String filterId, String filterValue, String hint) {
        super(comparison, filterId, filterValue, hint, false);
    }

    @Override
    public List<AndamanPredicate<AmiBase>> getPredicates() {
        if (isEnabled()) {
            return NullUtils.createListFor(new AmiRefPredicate(TamiPredicate.Comparison.CONTAINS, filterId, filterValue));
        } else {
            return NullUtils.createListFor(new AlwaysTruePredicate<AmiBase>());
        }
    }
}
