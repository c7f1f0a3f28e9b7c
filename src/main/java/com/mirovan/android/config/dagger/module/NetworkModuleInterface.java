/*
 * Contract for the network module. The four string constants are the qualifier names that pair
 * each @Named provider with its injection points. The methods list the providers a module must
 * offer, three of them OkHttpClient variants that differ by qualifier. NetworkModule implements
 * this interface and reuses the constants in its own @Named annotations.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;

import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.HttpClientHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetworkModuleInterface {

    String HTTP_CLIENT = "httpClient";
    String HTTP_CACHE_CLIENT = "cacheHttpClient";
    String GLIDE_HTTP_CLIENT = "glideHttpClient";
    String CHUCK_INTERCEPTOR = "chuckInterceptor";

    HttpClientHelper providesHttpClientHelper(Context appContext, DeviceController deviceController, DevicePropertyController propertyController, PreferenceController pref, RegistrarController registrarController);

    @Named(CHUCK_INTERCEPTOR)
    Interceptor chuckInterceptor(Context appContext);

    @Named(GLIDE_HTTP_CLIENT)
    OkHttpClient providesGlideHttpClient(Context appContext, Logger logger,@Named(CHUCK_INTERCEPTOR) Interceptor chucker);

    @Named(HTTP_CLIENT)
    OkHttpClient providesHttpClient(Context appContext, @Named(CHUCK_INTERCEPTOR) Interceptor chucker, Logger logger, FirebaseInterceptor firebaseInterceptor);

    @Named(HTTP_CACHE_CLIENT)
    OkHttpClient providesHttpCacheClient(Context appContext, @Named(CHUCK_INTERCEPTOR) Interceptor chucker, Logger logger, FirebaseInterceptor firebaseInterceptor);

    Certificater providesCertificater(Context appContext, Logger logger);

    ObjectMapper providesObjectMapper();
}
