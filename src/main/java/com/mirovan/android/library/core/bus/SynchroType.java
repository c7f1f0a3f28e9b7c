package com.mirovan.android.library.core.bus;

/**
 * Describe background synchro.
 */
public enum SynchroType {
    /**
     * Of these, isFullSynchro() checks only for FULL.
     */
    CONTEXT,
    LIGHT,
    FULL,
    NONE
}
