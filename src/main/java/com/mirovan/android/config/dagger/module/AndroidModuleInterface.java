/*
 * Lists every binding AndroidModule supplies, so the module's provider methods are fixed by one
 * contract that AndroidModule overrides method by method. It declares the types handed to the
 * graph and what each needs as input, including the named HTTP client for the PDF cache and the
 * Lazy controllers behind identifier lookup. Two Logger types appear: the common one from the
 * Context, and the core one derived from it.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.library.pdf.PdfController;

import dagger.Lazy;

import javax.inject.Named;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public interface AndroidModuleInterface {
    Context providesContext();

    EventBus providesEventBus();

    com.mirovan.android.common.Logger providesLogger(Context context);

    KeyboardVisibilityEvent providesKeyboardVisibilityEvent();

    /**
     * Takes Lazy wrappers so that the device and registrar controllers are fetched only when an id
     * is first read.
     */
    IdentifierController providesIdentifierController(Lazy<DeviceController> deviceController, Lazy<RegistrarController> registrarController);

    PdfCacheController providesPdfCacheController(Context context, @Named("cacheHttpClient") OkHttpClient cacheHttpClient);

    PdfController providesPdfController(Context context, PdfCacheController pdfCacheController, Logger logger);

    BasicTranslationController providesBasicTranslationController(TranslationsController translationsController);

    /**
     * Re-exposes the common Logger under the core Logger type.
     */
    Logger providesCoreLogger(com.mirovan.android.common.Logger logger);
}
