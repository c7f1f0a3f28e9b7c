package com.mirovan.android.common.filter;

/**
 * Simple always true predicate, use it to allow all the values
 *
 * @param <Entity> the type of the entity evaluated by the predicate
 */
public class AlwaysTruePredicate<Entity> extends AndamanPredicate<Entity> {

    /**
     * Accepts every object, null included, so an AND chain continues.
     */
    @Override
    public boolean evaluate(Entity object) {
        return true;
    }
}
