/*
 * Declares one check taking a core logger and an SslError, answering with a boolean.
 */
package com.mirovan.android.config.dagger.module;

import android.net.http.SslError;

import com.mirovan.android.library.core.log.Logger;

public interface Certificater {
    boolean verify(Logger logger, SslError sslError);
}
