/*
 * Fixed-step calculator whose unit delay is one second, 1,000 milliseconds.
 */
package com.mirovan.mobile.time;

import java.util.concurrent.TimeUnit;

class SecondsCalculator extends FixedCalculator {

	public SecondsCalculator(final Logger logger) {
		super(logger, TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS));
	}

}
