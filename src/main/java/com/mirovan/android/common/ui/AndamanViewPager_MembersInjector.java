/*
 * Assigns a Logger from its Dagger provider into AndamanViewPager's logger field. Each
 * injectMembers call takes one value from the provider, and the direct field write relies on the
 * field being reachable from this package.
 */
package com.mirovan.android.common.ui;

import com.mirovan.android.library.core.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndamanViewPager_MembersInjector implements MembersInjector<AndamanViewPager> {
  private final Provider<Logger> loggerProvider;

  public AndamanViewPager_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AndamanViewPager> create(Provider<Logger> loggerProvider) {
    return new AndamanViewPager_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(AndamanViewPager instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(AndamanViewPager instance, Logger logger) {
    instance.logger = logger;
  }
}
