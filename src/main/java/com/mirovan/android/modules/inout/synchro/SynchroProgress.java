/*
 * Lombok @Data value holding one in/out entry key; final field, so no setter.
 */
package com.mirovan.android.modules.inout.synchro;

import lombok.Data;

@Data
public final class SynchroProgress {
    private final String inOutEntryKey;
}
