/*
 * Fixed-step calculator whose unit delay is one minute, 60,000 milliseconds.
 */
package com.mirovan.mobile.time;

import java.util.concurrent.TimeUnit;

class MinutesCalculator extends FixedCalculator {

	public MinutesCalculator(final Logger logger) {
		super(logger, TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES));
	}

}
