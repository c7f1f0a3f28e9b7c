/*
 * Injects AndamanGlideModule: injectMembers takes a value from the provider on each call and
 * passes it to injectClient, which writes the field. Whether every call gets the same client
 * depends on how the provider's binding is scoped.
 */
package com.mirovan.android.config.glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Sets AndamanGlideModule's OkHttpClient. The field is assigned directly, so it must stay visible
 * from this package.
 */
public final class AndamanGlideModule_MembersInjector implements MembersInjector<AndamanGlideModule> {
  private final Provider<OkHttpClient> clientProvider;

  public AndamanGlideModule_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<AndamanGlideModule> create(Provider<OkHttpClient> clientProvider) {
    return new AndamanGlideModule_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(AndamanGlideModule instance) {
    // Resolved at injection time, not on first use.
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(AndamanGlideModule instance, OkHttpClient client) {
    instance.client = client;
  }
}
