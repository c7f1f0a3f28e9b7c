/*
 * Builds the PdfController, the deepest binding in AndroidModule: get() resolves a Context, a
 * PdfCacheController and the core Logger from their providers and passes them to
 * AndroidModule.providesPdfController. Since the cache controller itself needs a Context and an
 * HTTP client, asking for a PdfController can pull that chain through its provider as well. The
 * static method accepts already resolved arguments. A null result throws a NullPointerException
 * with the given message.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.library.pdf.PdfController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesPdfControllerFactory implements Factory<PdfController> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PdfCacheController> pdfCacheControllerProvider;

  /**
   * Supplies the core Logger, which AndroidModule derives from the common Logger.
   */
  private final Provider<Logger> loggerProvider;

  public AndroidModule_ProvidesPdfControllerFactory(AndroidModule module,
      Provider<Context> contextProvider, Provider<PdfCacheController> pdfCacheControllerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pdfCacheControllerProvider = pdfCacheControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PdfController get() {
    // Arguments are resolved left to right, context first, then cache controller, then logger.
    return providesPdfController(module, contextProvider.get(), pdfCacheControllerProvider.get(), loggerProvider.get());
  }

  public static AndroidModule_ProvidesPdfControllerFactory create(AndroidModule module,
      Provider<Context> contextProvider, Provider<PdfCacheController> pdfCacheControllerProvider,
      Provider<Logger> loggerProvider) {
    return new AndroidModule_ProvidesPdfControllerFactory(module, contextProvider, pdfCacheControllerProvider, loggerProvider);
  }

  public static PdfController providesPdfController(AndroidModule instance, Context context,
      PdfCacheController pdfCacheController, Logger logger) {
    // The module reorders these for the PdfController constructor.
    return Preconditions.checkNotNull(instance.providesPdfController(context, pdfCacheController, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
