/*
 * Tells whether a step runs on the client or on the server, and maps strings back to constants.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum StepExecutionSide implements Serializable, ValuedEnumeration<StepExecutionSide> {
	CLIENT("CLIENT"),
	SERVER("SERVER");

    private final String value;
    
	private StepExecutionSide(String value) {
	    this.value = value;
	}
	
	/**
	 * Built from the class literal and initialized after both constants exist; getEnum reads it
	 * for every call.
	 */
	private static final EnumMap<StepExecutionSide> STEP_MAP = new EnumMap<StepExecutionSide>(
			StepExecutionSide.class
	);
 
	@Override
	public String getValue() {
	    return this.value;
	}

    @Override
    public StepExecutionSide getEnum(String value) {
        return STEP_MAP.get(value);
    }
    
    
}
