/*
 * Creates the PdfCacheController from two inputs: get() resolves a Context and an OkHttpClient
 * from their providers and passes both to AndroidModule.providesPdfCacheController. The client
 * provider is taken as given; the @Named("cacheHttpClient") qualifier appears only on the module
 * method. The static method accepts resolved arguments. A null result throws a
 * NullPointerException with the given message.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.library.pdf.PdfCacheController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AndroidModule_ProvidesPdfCacheControllerFactory implements Factory<PdfCacheController> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the HTTP client the cache controller is built with.
   */
  private final Provider<OkHttpClient> cacheHttpClientProvider;

  public AndroidModule_ProvidesPdfCacheControllerFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> cacheHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheHttpClientProvider = cacheHttpClientProvider;
  }

  @Override
  public PdfCacheController get() {
    // The context is fetched before the client, and both are fetched anew on each call.
    return providesPdfCacheController(module, contextProvider.get(), cacheHttpClientProvider.get());
  }

  public static AndroidModule_ProvidesPdfCacheControllerFactory create(AndroidModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> cacheHttpClientProvider) {
    return new AndroidModule_ProvidesPdfCacheControllerFactory(module, contextProvider, cacheHttpClientProvider);
  }

  public static PdfCacheController providesPdfCacheController(AndroidModule instance,
      Context context, OkHttpClient cacheHttpClient) {
    return Preconditions.checkNotNull(instance.providesPdfCacheController(context, cacheHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
