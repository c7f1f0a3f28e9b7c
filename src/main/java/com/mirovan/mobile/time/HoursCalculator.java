/*
 * Fixed-step calculator whose unit delay is one hour, 3,600,000 milliseconds.
 */
package com.mirovan.mobile.time;

import java.util.concurrent.TimeUnit;

class HoursCalculator extends FixedCalculator {

	public HoursCalculator(final Logger logger) {
		super(logger, TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS));
	}

}
