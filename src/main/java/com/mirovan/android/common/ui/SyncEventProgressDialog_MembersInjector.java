/*
 * Sets SyncEventProgressDialog's eventBus field from a Provider, taking a new value from the
 * provider on each injectMembers call. The static injectEventBus does the direct assignment, which
 * works because the field is protected and in the same package.
 */
package com.mirovan.android.common.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SyncEventProgressDialog_MembersInjector implements MembersInjector<SyncEventProgressDialog> {
  private final Provider<EventBus> eventBusProvider;

  public SyncEventProgressDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SyncEventProgressDialog> create(
      Provider<EventBus> eventBusProvider) {
    return new SyncEventProgressDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SyncEventProgressDialog instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SyncEventProgressDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
