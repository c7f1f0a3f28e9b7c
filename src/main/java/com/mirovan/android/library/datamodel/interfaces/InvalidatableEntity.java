package com.mirovan.android.library.datamodel.interfaces;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

/* Item can be invalidated/deleted (AMI, AMIBase,...) */
public interface InvalidatableEntity {

	/* Gets whether entity was archived/invalidated */
	@JsonIgnore
	default boolean isInvalidated() {
		// Only the date decides: any non-null invalidation date counts as invalidated, whatever
		// its value.
		return this.getInvalidationDate() != null;
	}

	/* Gets date where item was invalidated (null means NOT invalidated) */
	Date getInvalidationDate();

}
