package com.mirovan.android.library.core.interfaces;

/**
 * Interface for migration types.
 */

public interface AbstractMigrationType {

    /**
     * Same signature as Enum.name(), so an enum implements this without extra code.
     */
    String name();

    /**
     * Text naming the migration in messages; the name unless a type says more.
     */
    default String description() {
        return name();
    }

}
