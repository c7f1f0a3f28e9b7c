/*
 * Default qualifiers are AbstractTami items and add no members of their own.
 */
package com.mirovan.android.library.datamodel.interfaces.dict.tami;

public interface DefaultQualifier extends AbstractTami {
}
