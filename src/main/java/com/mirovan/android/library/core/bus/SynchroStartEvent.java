package com.mirovan.android.library.core.bus;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

/**
 * This event is used to notify screens that synchro has started.
 */
@Data
@ToString
@Builder
@EqualsAndHashCode
public final class SynchroStartEvent implements BusEvent {
	/**
	 * build() throws NullPointerException when either the source or the synchro type is missing.
	 */
	@NonNull private final EventSource source;
	@NonNull private final SynchroType synchroType;
}
