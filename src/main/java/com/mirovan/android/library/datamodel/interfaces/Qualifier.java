/*
 * Marks a qualifier as an AbstractAmiBaseChild and adds no members.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface Qualifier extends AbstractAmiBaseChild {
}
