/*
 * Base of serializable predicates that chain with AND or OR. evaluate tests one object;
 * chainEvaluate tests it with this predicate, then hands the rest of an iterator to the next
 * predicate, stopping once the result is settled. Every predicate starts in AND mode, and
 * chainEvaluateMethod returns this for fluent setup.
 */
package com.mirovan.android.common.filter;

import java.io.Serializable;
import java.util.Iterator;

public abstract class AndamanPredicate<Entity> implements Serializable {

    public enum ChainEvaluateMethod { AND, OR }

    private static final ChainEvaluateMethod DEFAULT_METHOD = ChainEvaluateMethod.AND;

    private ChainEvaluateMethod method;

    public AndamanPredicate() {
        this.method = DEFAULT_METHOD;
    }

    public abstract boolean evaluate(Entity object);

    public ChainEvaluateMethod getChainEvaluateMethod() {
        return method;
    }

    public AndamanPredicate<Entity> chainEvaluateMethod(ChainEvaluateMethod method) {
        if (method == null) {
            this.method = DEFAULT_METHOD;
        } else {
            this.method = method;
        }
        return this;
    }

    /**
     * Each predicate's own method rules: AND stops on false, OR stops on true, else the next
     * decides. At the chain's end AND gives true and OR false, so A (AND, true) then B (OR, false)
     * gives false.
     */
    public boolean chainEvaluate(Iterator<AndamanPredicate<Entity>> iteratorOfNext, Entity object) {
        boolean currentResult = evaluate(object);
        if (!currentResult && ChainEvaluateMethod.AND.equals(method)) {
            return false;
        }
        if (currentResult && ChainEvaluateMethod.OR.equals(method)) {
            return true;
        }
        AndamanPredicate<Entity> nextPredicate = iteratorOfNext == null || !iteratorOfNext.hasNext() ? null : iteratorOfNext.next();
        return nextPredicate == null ? ChainEvaluateMethod.AND.equals(method) : nextPredicate.chainEvaluate(iteratorOfNext, object);
    }

}
