/*
 * Declares the single TimingCalculator provider that TimeModule implements.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.mobile.time.TimingCalculator;

/**
 * Interface for TimeModule
 */
public interface TimeModuleInterface {

    TimingCalculator provideTimingCalculator(Logger logger);
}
