/*
 * Joins the primary key contract with timed tracking and adds no members.
 */
package com.mirovan.android.library.datamodel.interfaces;

public interface TimedTrackedIdentifiedEntity extends PrimaryIdentifiedEntity, TimedTrackedEntity {
}
