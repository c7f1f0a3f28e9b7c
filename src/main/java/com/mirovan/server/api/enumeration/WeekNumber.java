package com.mirovan.server.api.enumeration;

import java.io.Serializable;

/**
 * The ordinal numbers corresponding to each week of the month.
 */
public enum WeekNumber implements Serializable {
    /**
     * Declaration order sets ordinal(), so keep FIRST to FIFTH in sequence with LAST at the end.
     */
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    LAST
}
