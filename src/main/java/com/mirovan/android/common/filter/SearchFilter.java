/*
 * Builds the free-text search filter for AmiBase items. When it is enabled, the typed text is
 * checked with CONTAINS against any qualifier, any ami reference and the "tamiId", "tags" and
 * "value" fields. Each of the five predicates is marked to chain with OR. The code that combines
 * them is not in this file.
 */
package com.mirovan.android.common.filter;

import com.mirovan.android.common.AnyAmiRefPredicate;
import com.mirovan.android.common.AnyQualifierPredicate;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFilter extends DataFilter<AmiBase, String> {

    public SearchFilter(String filterValue) {
        super(filterValue);
    }

    @Override
    public String getHint() {
        // There is no hint text for the search box.
        return null;
    }

    @Override
    public List<AndamanPredicate<AmiBase>> getPredicates() {
        if (isEnabled()) {
            // Capacity 5 matches the five predicates added below.
            final List<AndamanPredicate<AmiBase>> predicates = new ArrayList<>(5);

            predicates.add(new AnyQualifierPredicate(TamiPredicate.Comparison.CONTAINS, filterValue).chainEvaluateMethod(AndamanPredicate.ChainEvaluateMethod.OR));
            predicates.add(new AnyAmiRefPredicate(TamiPredicate.Comparison.CONTAINS, filterValue).chainEvaluateMethod(AndamanPredicate.ChainEvaluateMethod.OR));

            predicates.add(new AmiBaseTamiPredicate(TamiPredicate.Comparison.CONTAINS, "tamiId", filterValue).chainEvaluateMethod(AndamanPredicate.ChainEvaluateMethod.OR));
            predicates.add(new AmiBaseTamiPredicate(TamiPredicate.Comparison.CONTAINS, "tags", filterValue).chainEvaluateMethod(AndamanPredicate.ChainEvaluateMethod.OR));
            predicates.add(new AmiBaseTamiPredicate(TamiPredicate.Comparison.CONTAINS, "value", filterValue).chainEvaluateMethod(AndamanPredicate.ChainEvaluateMethod.OR));

            return predicates;
        } else {
            // When disabled, the filter returns one always-true predicate, so it excludes nothing
            // and callers still get a non-empty list.
            return NullUtils.createListFor(new AlwaysTruePredicate<AmiBase>());
        }
    }

}
