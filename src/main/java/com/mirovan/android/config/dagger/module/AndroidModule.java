/*
 * Supplies the app's Android-side singletons to the dependency graph: the application Context, a
 * configured EventBus, loggers, keyboard visibility helper, identifier lookup and PDF controllers.
 * Several bindings build on others: the Logger needs the Context, the PdfCacheController needs the
 * Context plus a named HTTP client, and PdfController needs both of those plus the core logger.
 * Two methods only re-expose an existing object under a wider type, so the translation controller
 * and the common Logger each serve as one shared instance for two bindings.
 */
package com.mirovan.android.config.dagger.module;

import android.app.Application;
import android.content.Context;

import com.mirovan.android.common.Logger;
import com.mirovan.android.common.bus.EventBusIndex;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.core.util.BuildEnvConfig;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.pdf.PdfCacheController;
import com.mirovan.android.library.pdf.PdfController;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class AndroidModule implements AndroidModuleInterface {


    /**
     * The Application given at construction, and the only state the module holds; every Context
     * handed out comes from it.
     */
    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @Override
    public Context providesContext() {
        // Uses the application context rather than the Application object itself, so the binding
        // is never tied to a single screen.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    @Override
    public EventBus providesEventBus() {
        // Subscriber failures are neither logged nor reposted as events, and are rethrown only
        // when BuildEnvConfig.isDebug() is true. Posting an event nobody listens to sends a
        // NoSubscriberEvent instead. With eventInheritance off, a subscriber for a supertype does
        // not get subclass events. Lookup uses the EventBusIndex passed to addIndex, and strict
        // verification makes malformed subscriber methods fail at registration.
        return EventBus.builder()
                .logSubscriberExceptions(false)
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(true)
                .sendSubscriberExceptionEvent(false)
                .throwSubscriberException(BuildEnvConfig.isDebug())
                .eventInheritance(false)
                .ignoreGeneratedIndex(false)
                .strictMethodVerification(true)
                .addIndex(new EventBusIndex())
                .build();


    }

    @Provides
    @Singleton
    @Override
    public Logger providesLogger(Context context) {
        return new Logger(context);
    }

    @Provides
    @Singleton
    @Override
    public KeyboardVisibilityEvent providesKeyboardVisibilityEvent() {
        // Hands out the library's shared INSTANCE instead of creating one.
        return KeyboardVisibilityEvent.INSTANCE;
    }


    /**
     * Resolves the current device and registrar ids on demand; holding Lazy wrappers means neither
     * controller is obtained until its id is first asked for.
     */
    private static final class IdentifierControllerImpl implements IdentifierController {

        private final Lazy<DeviceController> deviceController;
        private final Lazy<RegistrarController> registrarController;

        public IdentifierControllerImpl(Lazy<DeviceController> deviceController, Lazy<RegistrarController> registrarController) {
            this.deviceController = deviceController;
            this.registrarController = registrarController;
        }

        @Override
        public String getCurrentDeviceId() {
            // Each call asks the controller again, so a changed device id is seen at once; only
            // the controller is cached by the Lazy.
            return this.deviceController.get().getCurrentDeviceId();
        }

        @Override
        public String getCurrentRegistrarId() {
            return this.registrarController.get().getCurrentRegistrarUuid();
        }


        /**
         * Two instances are equal when both Lazy wrappers are equal by their own equals, with null
         * matching only null.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof IdentifierControllerImpl)) return false;
            final IdentifierControllerImpl other = (IdentifierControllerImpl) o;
            final Object this$deviceController = this.getDeviceController();
            final Object other$deviceController = other.getDeviceController();
            if (this$deviceController == null ? other$deviceController != null : !this$deviceController.equals(other$deviceController))
                return false;
            final Object this$registrarController = this.getRegistrarController();
            final Object other$registrarController = other.getRegistrarController();
            if (this$registrarController == null ? other$registrarController != null : !this$registrarController.equals(other$registrarController))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds both wrappers into one hash with 59 as multiplier and 43 standing in for null;
            // with both null the result is (1*59+43)*59+43 = 6061.
            final int PRIME = 59;
            int result = 1;
            final Object $deviceController = this.getDeviceController();
            result = result * PRIME + ($deviceController == null ? 43 : $deviceController.hashCode());
            final Object $registrarController = this.getRegistrarController();
            result = result * PRIME + ($registrarController == null ? 43 : $registrarController.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "AndroidModule.IdentifierControllerImpl(deviceController=" + this.getDeviceController() + ", registrarController=" + this.getRegistrarController() + ")";
        }

        public Lazy<DeviceController> getDeviceController() {
            return this.deviceController;
        }

        public Lazy<RegistrarController> getRegistrarController() {
            return this.registrarController;
        }
    }

    @Provides
    @Singleton
    @Override
    public IdentifierController providesIdentifierController(Lazy<DeviceController> deviceController, Lazy<RegistrarController> registrarController) {
        // Each call builds a new wrapper; the @Singleton scope is what keeps one per component.
        return new IdentifierControllerImpl(deviceController, registrarController);
    }

    @Provides
    @Singleton
    @Override
    public PdfCacheController providesPdfCacheController(Context context, @Named("cacheHttpClient") OkHttpClient cacheHttpClient) {
        return new PdfCacheController(context, cacheHttpClient);
    }

    @Provides
    @Singleton
    @Override
    public PdfController providesPdfController(Context context, PdfCacheController pdfCacheController, com.mirovan.android.library.core.log.Logger logger) {
        // The constructor takes logger before the cache controller, unlike this method's parameter
        // order.
        return new PdfController(context, logger, pdfCacheController);
    }

    @Provides
    @Singleton
    @Override
    public BasicTranslationController providesBasicTranslationController(TranslationsController translationsController) {
        // No new object: the TranslationsController already in the graph also serves every request
        // for BasicTranslationController.
        return translationsController;
    }

    @Provides
    @Singleton
    @Override
    public com.mirovan.android.library.core.log.Logger providesCoreLogger(Logger logger) {
        // The common Logger instance is returned as the core Logger type, so both bindings share
        // one object.
        return logger;
    }
}
