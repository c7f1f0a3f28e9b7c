/*
 * Dagger module that builds the app's networking singletons: three OkHttpClient variants told
 * apart by @Named qualifiers, one Chucker interceptor shared by all three, an HttpClientHelper, a
 * Certificater and a Jackson ObjectMapper. All three clients use the same 30-second timeouts and
 * the Chucker interceptor. Each then passes through tweakForPreLollipop, which below API 22 swaps
 * in a socket factory whose trust comes only from the raw-resource certificate loaded by
 * createTrustManager. providesCertificater reuses that same kind of trust manager to check
 * certificates reported in an SslError. The mapper routes java.util.Date through DateUtils in both
 * directions.
 */
package com.mirovan.android.config.dagger.module;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;

import com.mirovan.android.R;
import com.mirovan.android.common.FirebaseInterceptor;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.DevicePropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.network.controllers.HttpClientHelper;
import com.mirovan.android.webservices.HttpClientHelperImpl;
import com.mirovan.utils.DateUtils;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

@Module
public class NetworkModule implements NetworkModuleInterface {

    /**
     * Applied to connect, read and write on every client. It is read as milliseconds, so 30000
     * means 30 seconds per phase.
     */
    private final static long DEFAULT_TIMEOUT = 30000;

    @Provides
    @Singleton
    public HttpClientHelper providesHttpClientHelper(Context appContext,
                                                     DeviceController deviceController,
                                                     DevicePropertyController devicePropertyController,
                                                     PreferenceController preferenceController,
                                                     RegistrarController registrarController) {
        return new HttpClientHelperImpl(appContext, deviceController, devicePropertyController, preferenceController, registrarController);
    }

    /**
     * Built once from the application context. All three clients receive this same instance
     * through the CHUCK_INTERCEPTOR qualifier.
     */
    @Provides
    @Named(CHUCK_INTERCEPTOR)
    @Singleton
    public Interceptor chuckInterceptor(Context appContext) {
        return new ChuckerInterceptor(appContext);
    }

    /**
     * Client for image loading, with a disk cache and responses forced cacheable for a week.
     */
    @Provides
    @Named(GLIDE_HTTP_CLIENT)
    @Singleton
    public OkHttpClient providesGlideHttpClient(Context appContext, Logger logger, @Named(CHUCK_INTERCEPTOR) Interceptor chucker) {
        // A fixed-name subfolder of the app cache directory holds this client's disk cache.
        File directory = new File(appContext.getCacheDir().getAbsolutePath(), "picasso-cache");
        // Integer.MAX_VALUE widened to long gives 2147483647 bytes, about 2 GiB, as the cache's
        // maximum size.
        long size = Integer.MAX_VALUE;
        Cache cache = new Cache(directory, size);

        // Seven days becomes max-age=604800 below, since TimeUnit.SECONDS.convert(7,
        // TimeUnit.DAYS) is 7 × 86400 seconds.
        final int FORCE_CACHE_TIME_IN_DAYS = 7;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addNetworkInterceptor(chain -> {
                    // Registered as a network interceptor, so it sees only responses that come
                    // from the server. It rewrites them before the cache layer stores them, which
                    // makes every fetched image cacheable for a week whatever the server sent.
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .header("Cache-Control", "public, max-age=" + TimeUnit.SECONDS.convert(FORCE_CACHE_TIME_IN_DAYS, TimeUnit.DAYS))
                            .header("Pragma", "")
                            .build();
                })
                .addInterceptor(chucker);
        // The trust setup is the only step left before build(). If that setup fails, the builder
        // comes back unchanged.
        return tweakForPreLollipop(builder,appContext,logger)
                .build();
    }

    /**
     * Below Android 5.1, makes the client trust the bundled certificate.
     */
    private OkHttpClient.Builder tweakForPreLollipop(OkHttpClient.Builder builder,Context appContext,Logger logger) {
        // LOLLIPOP_MR1 is API 22, so this branch also runs on API 21. From API 22 up, the builder
        // is returned untouched with the platform's default trust.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // This trust manager holds only the bundled certificate, so on these devices a
                // server is accepted only if its chain verifies against that one certificate.
                X509TrustManager tm = createTrustManager(appContext);

                SSLContext sc = SSLContext.getInstance("TLS");
                // Uses no client key managers and the default SecureRandom. tm is also passed to
                // sslSocketFactory below, because OkHttp's two-argument overload takes the trust
                // manager that backs the factory.
                sc.init(null, new TrustManager[]{tm}, null);
                SSLSocketFactory ssf = sc.getSocketFactory();
                // If no factory is produced, control falls through and the builder is returned
                // unchanged.
                if (ssf != null) {
                    return builder.sslSocketFactory(ssf, tm);
                }
            } catch (Exception e) {
                // Every exception (missing resource, bad certificate, unavailable TLS) is logged
                // and swallowed. The client then keeps default trust instead of failing the
                // @Provides method.
                logger.logError(e,getClass());
            }
        }
        return builder;
    }

    /**
     * Plain API client with no response cache. Neither HTTP nor HTTPS redirects are followed, so a
     * 3xx reaches the caller as is. OkHttp runs application interceptors in the order they are
     * added, so Chucker wraps the Firebase interceptor.
     */
    @Provides
    @Named(HTTP_CLIENT)
    @Singleton
    public OkHttpClient providesHttpClient(Context appContext, @Named(CHUCK_INTERCEPTOR) Interceptor chucker, Logger logger, FirebaseInterceptor firebaseInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .cache(null)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(chucker)
                .addInterceptor(firebaseInterceptor);
        return tweakForPreLollipop(builder,appContext,logger)
                .build();
    }

    /**
     * Same as the plain client, but with a disk cache when the cache directory is available.
     */
    @Provides
    @Named(HTTP_CACHE_CLIENT)
    @Singleton
    public OkHttpClient providesHttpCacheClient(Context appContext, @Named(CHUCK_INTERCEPTOR) Interceptor chucker, Logger logger, FirebaseInterceptor firebaseInterceptor) {
        // An empty child path resolves to the cache directory itself, so this cache sits at the
        // root of the app cache directory.
        File directory = new File(appContext.getCacheDir(), "");
        // exists() is checked first, so mkdirs() runs only when the directory is missing. A failed
        // creation leaves fileCreated false.
        boolean fileCreated = directory.exists() || directory.mkdirs();

        // 150 × 1024 × 1024 = 157286400 bytes (150 MiB). The L suffixes keep the multiplication in
        // long arithmetic.
        long size = 150L * 1024L * 1024L;
        // With no usable directory the cache is null, and the client then matches HTTP_CLIENT in
        // every setting.
        final Cache cache = (fileCreated) ? new Cache(directory, size) : null;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .cache(cache)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(chucker)
                .addInterceptor(firebaseInterceptor);

        return tweakForPreLollipop(builder,appContext,logger).build();
    }

    /**
     * Builds a trust manager that trusts the certificate bundled in the raw resources.
     *
     * @param appContext - context to load  cert from  raw  folder
     * @return the created trust manager
     */
    private static X509TrustManager createTrustManager(Context appContext) throws IOException, CertificateException, KeyStoreException, NoSuchAlgorithmException {
        X509TrustManager trustManager;
        // try-with-resources closes the raw resource stream on both success and exception.
        // openRawResource throws Resources.NotFoundException if the id is missing.
        try (InputStream caInput = appContext.getResources().openRawResource(R.raw.all_andaman7_com)) {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(caInput);

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty key store, so the single entry added
            // next is its only trust anchor.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Initialising with this key store instead of null makes the resulting trust managers
            // rely solely on the bundled certificate, not the system CAs.
            tmf.init(keyStore);

            // Create a TrustManager that trusts the CAs in our KeyStore
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Anything other than exactly one X509TrustManager throws IllegalStateException, which
            // is not among the declared checked exceptions.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        }
        return trustManager;
    }

    /**
     * Builds the SslError checker. Below API 22 it wraps the bundled-certificate trust manager in
     * CertificaterImpl. From API 22, or after one of the four caught checked exceptions (which is
     * logged), it returns a lambda whose verify is always false. Runtime exceptions from
     * createTrustManager, such as IllegalStateException, are not caught and leave this method.
     */
    @Provides
    @Singleton
    public Certificater providesCertificater(Context appContext,Logger logger) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1){
            try {
                X509TrustManager trustManager = createTrustManager(appContext);
                return new CertificaterImpl(trustManager);
            } catch (IOException | CertificateException | KeyStoreException | NoSuchAlgorithmException e) {
                logger.logError("Could not create a certificater", e,getClass());
            }
        }
        return (logger1, sslError1) -> false;
    }

    /**
     * Checks the certificate carried by an SslError against the bundled-certificate trust manager
     * passed in at construction.
     */
    private static class CertificaterImpl implements Certificater{

        private final X509TrustManager trustManager;

        public CertificaterImpl(X509TrustManager trustManager) {
            this.trustManager = trustManager;
        }

        /**
         * Returns true for a null error and runs a trust check only for SSL_UNTRUSTED. Every other
         * primary error returns false.
         */
        @Override
        public boolean verify(Logger logger, SslError sslError) {
            if (sslError == null){
                return true;
            }
            if (sslError.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                X509Certificate[] certs;
                SslCertificate sslCert = sslError.getCertificate();
                try {
                    //noinspection JavaReflectionMemberAccess
                    Field f = sslCert.getClass().getDeclaredField("mX509Certificate");
                    f.setAccessible(true);
                    // Only this one certificate is checked, passed as a one-element chain.
                    certs = new X509Certificate[]{(X509Certificate) f.get(sslCert)};
                } catch (Exception e) {
                    logger.logError("verify cert fail", e, getClass());
                    return false;
                }
                try {
                    // checkServerTrusted throws on an untrusted chain. Any exception maps to false
                    // without logging, and success maps to true. The auth type is a fixed string.
                    String authType = "generic";
                    trustManager.checkServerTrusted(certs, authType);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * One shared mapper. JodaModule adds Joda types, unknown JSON properties are ignored instead
     * of failing, dates are written as text rather than epoch numbers, and null-valued properties
     * are left out of output.
     */
    @Provides
    @Singleton
    public ObjectMapper providesObjectMapper() {
        final ObjectMapper mapper = new ObjectMapper();
        mapper.registerModule(new JodaModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // Registered after JodaModule, this module sends java.util.Date through DateUtils for both
        // reading and writing.
        SimpleModule module = new SimpleModule();
        module.addDeserializer(Date.class, new DateDeserializer());
        module.addSerializer(Date.class, new DateSerializer());
        mapper.registerModule(module);
        return mapper;
    }

    /**
     * Parses the current token's text with DateUtils.parseDate.
     */
    private static class DateDeserializer extends StdDeserializer<Date> {

        DateDeserializer() {
            super(Date.class);
        }

        @Override
        public Date deserialize(JsonParser parser, DeserializationContext context)
                throws IOException {
            String date = parser.getText();
            if (date == null) {
                return null;
            }
            try {
                return DateUtils.parseDate(date);
            } catch (ParseException e) {
                // The ParseException is wrapped in IOException, so the failure leaves Jackson's
                // read call with the offending text in its message.
                throw new IOException("Unparseable date: " + date, e);
            }
        }
    }

    /**
     * Writes a Date as a JSON string using DateUtils.isoFormatDate, the counterpart of the
     * deserializer above.
     */
    private static class DateSerializer extends StdSerializer<Date> {

        DateSerializer() {
            super(Date.class);
        }

        @Override
        public void serialize(Date date, JsonGenerator generator, SerializerProvider provider) throws IOException {
            generator.writeString(DateUtils.isoFormatDate(date));
        }
    }
}
