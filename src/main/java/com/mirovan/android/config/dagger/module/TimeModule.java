/*
 * Provides a TimingCalculator built around the injected Logger. Being scoped @Singleton, one
 * calculator is kept per component.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.mobile.time.TimingCalculator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TimeModule implements TimeModuleInterface {

    @Override
    @Provides
    @Singleton
    public TimingCalculator provideTimingCalculator(Logger logger){
        return new TimingCalculator(logger);
    }
}
