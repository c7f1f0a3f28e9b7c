package com.mirovan.android.library.core.bus;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Value;

/**
 * An event to display exact progress to the user.
 * To obtain the "current step" to the "nb steps" ratio, you can call {@link SimpleProgressEvent#getStepsRatio()}.
 */
@Value
@EqualsAndHashCode
@Builder
public class SimpleProgressEvent implements BusEvent {
	private String progressMessage;
	private Integer step;
	private Integer nbSteps;
	private String specialEventType;

	/**
	 * Returns a String representing the progress ratio in the current process.
	 * The progression ratio is indicated by two numbers separated by a "/".
	 * A null number is written as "null".
	 * @return A String representing the progress ratio in the current process.
	 */
	public String getStepsRatio() {
		// Null parts are written as "null". Example: step 3 with nbSteps null gives "3/null".
		return step+ "/" + nbSteps;
	}

	/**
	 * Returns a String representation of the progression of the current process.
	 * If an event type is defined, it will be indicated at the beginning of the returned String.
	 * @return A String representation of this progression event.
	 */
	@Override
	public String toString() {
		// This replaces the toString that @Value would generate. The special type, when set, leads
		// the text. Events built through the builder may leave any field null.
		if(specialEventType == null) {
			return "Simple progress event "+step+"/"+nbSteps+" [message="+progressMessage+"]";
		}
		return "Special progress event of type "+specialEventType+" | "+step+"/"+nbSteps+" [message="+progressMessage+"]";
	}
}
