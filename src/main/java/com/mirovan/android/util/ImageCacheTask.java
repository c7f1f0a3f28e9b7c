package com.mirovan.android.util;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.library.core.log.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * Async task which copies and caches an image from the URL and notifies when the copying is complete.
 *
 */
public class ImageCacheTask extends AsyncTask<URL, Void, Void> {

    //region Interfaces

    /**
     * Callback definition for communicating changes between this {@link AsyncTask} and the client.
     */
    public interface ImageReadTaskCallBack {
        /**
         * This is called on the main thread and receives null when the image could not be cached.
         */
        void imageCacheTaskCompleted(File file);
    }

    //endregion

    //region Member variables

    private final ImageReadTaskCallBack listener;
    private final File cacheDir;
    private final Logger logger;
    private File file;

    //endregion

    //region Constructors

    public ImageCacheTask(@NonNull final Context context, @NonNull final ImageReadTaskCallBack listener, @NonNull final Logger logger) {
        this.cacheDir = context.getCacheDir();
        this.listener = listener;
        this.logger = logger;
    }

    //endregion

    //region Overriden methods

    @Override
    protected Void doInBackground(URL... params) {
        if (params.length < 1) {
            // When no URL is given, file stays null and the listener still receives null.
            return null;
        }

        // Check if file exist.
        String fileName = cacheKey(params[0]) + "_" + FilenameUtils.getName(params[0].getPath());
        // The cache key is a digest of the whole URL, query string included, followed by the
        // last path segment. For example, "/a/x.png?v=1" and "/b/x.png" use different cache files.
        file = new File(cacheDir, fileName);

        // An existing cache file is reused as is, without checking its age or size.
        if (!file.exists()) {
            try {
                // Copy image from URL.
                FileUtils.copyURLToFile(params[0], file);
            } catch (IOException ioException) {
                logger.logError(String.format("Could not copy bytes from the URL [%s] to a file ", params[0]), ioException, getClass());
                FileUtils.deleteQuietly(file);
                // A null file tells the listener that the copy failed.
                file = null;
            }
        }

        return null;
    }

    /**
     * @see android.os.AsyncTask#onPostExecute(Object)
     */
    @Override
    protected void onPostExecute(@Nullable final Void aVoid) {
        super.onPostExecute(aVoid);

        listener.imageCacheTaskCompleted(file);
    }

    private static String cacheKey(final URL url) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(url.toExternalForm().getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException(exception);
        }
    }

    //endregion
}
