/*
 * Mutable bus event with Lombok getters and setters, pairing an Action with an entry key and
 * synchronization type.
 */
package com.mirovan.android.library.core.bus;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InOutEvent implements BusEvent {

    public enum Action {
		RESET_ENTRIES, START_SYNCHRO, END_SYNCHRO, ABORT_SYNCHRO
	}
	
	private Action action;
	private String inOutEntryKey;
	private SynchroType synchroType;

}
