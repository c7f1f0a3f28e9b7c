/*
 * Downloads PDFs with OkHttp into a "pdf" folder under the app cache directory and remembers, in
 * memory only, which file each URL was saved to. Both entry points check that map first, then
 * issue a GET. A 2xx body is streamed into a new randomly named file and mapped to the URL. A 3xx
 * is followed by fetching its Location header through the same path. The map is synchronized
 * because async responses update it from OkHttp threads. A new instance starts with an empty map,
 * so files already on disk are not found.
 */
package com.mirovan.android.library.pdf;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class PdfCacheController {
  private static final String LOCATION = "Location";
  private final OkHttpClient httpClient;
  private final File           cacheDirectory;
  /**
   * URL to downloaded file. Entries whose file has disappeared are removed lazily by getFromCache.
   */
  private final Map<String, File> currentCache;


  public PdfCacheController(Context context, OkHttpClient httpClient) {
    this.httpClient = httpClient;
    this.cacheDirectory = new File(context.getCacheDir(), "pdf");
    this.currentCache = Collections.synchronizedMap(new HashMap<>());
  }

  /**
   * Returns true when the directory was absent or was deleted along with all its files.
   */
  public boolean clearCache() {
    currentCache.clear();
    return !cacheDirectory.exists() || FileUtils.deleteQuietly(cacheDirectory);
  }

  /**
   * On a cache hit the callback runs at once on the caller's thread; otherwise it runs later on an
   * OkHttp thread.
   */
  public void getPdfFromUrlAsync(String url, PdfLoadCallback callback) {
    File fromCache = getFromCache(url);
    if (fromCache != null) {
      callback.onSuccess(fromCache);
      return;
    }

    httpClient.newCall(getRequest(url)).enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onFailure(url, e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Closing here covers every branch, including a redirect, whose follow-up request runs
        // synchronously on this callback thread.
        try (Response closeable = response) {
          final File file;
          if (closeable.isSuccessful()) {
            file = handleSuccessResponse(url, closeable);
          } else if (closeable.isRedirect()) {
            file = handleRedirectResponse(closeable);
          } else {
            callback.onFailure(url, new UnsuccessfulResponse(closeable));
            return;
          }
          // Null means the body was missing or a redirect had no Location header.
          if (file == null) {
            callback.onFailure(url, new IOException("Download failed"));
          } else {
            callback.onSuccess(file);
          }
        } catch (UnsuccessfulResponse | IOException e) {
          callback.onFailure(url, e);
        }
      }
    });
  }

  /**
   * Blocks the calling thread for the whole download and any redirects.
   */
  public File getPdfFromUrlSync(String url) throws IOException, UnsuccessfulResponse {
    return getPdfFromUrl(url);
  }

  private File getPdfFromUrl(String url) throws IOException, UnsuccessfulResponse {
    File fromCache = getFromCache(url);
    if (fromCache != null) {
      return fromCache;
    }

    // The redirect branch is reached only when the client returns 3xx responses instead of
    // following them itself.
    try (Response closeable = httpClient.newCall(getRequest(url)).execute()) {
      if (closeable.isSuccessful()) {
        return handleSuccessResponse(url, closeable);
      } else if (closeable.isRedirect()) {
        return handleRedirectResponse(closeable);
      } else {
        throw new UnsuccessfulResponse(closeable);
      }
    }
  }

  /**
   * Package-private so PdfController can check for a cached copy without starting a download.
   */
  @Nullable
  File getFromCache(String url) {
    File file = currentCache.get(url);
    if (file != null) {
      if (file.exists()) {
        return file;
      } else {
        currentCache.remove(url);
      }
    }
    return null;
  }

  private Request getRequest(String url) {
    return new Request.Builder()
        .url(url)
        .get()
        .build();
  }

  @Nullable
  private File handleSuccessResponse(String url, Response response) throws IOException {
    // Checked on every download because clearCache may have deleted the directory.
    if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
      throw new IOException("Could not create the cache directory");
    }
    // Random names mean the same URL downloaded twice gives two files, and the map keeps the later
    // one.
    File file = new File(cacheDirectory, UUID.randomUUID().toString());
    try ( // Use the obtained InputStream to read the response body
          ResponseBody body = response.body();
          InputStream inputStream = (body == null) ? null : body.byteStream();
          FileOutputStream fileOutputStream = new FileOutputStream(file)
    ) {
      if (inputStream == null) {
        return null;
      }
      IOUtils.copyLarge(inputStream, fileOutputStream);
       // Mapped only after the copy completes, so a copy that throws never leaves a partial file
       // in the map.
       currentCache.put(url, file);
      return file;
    }
  }

  @Nullable
  private File handleRedirectResponse(Response response) throws IOException, UnsuccessfulResponse {
    String location = response.header(LOCATION);
    // The recursive call checks the cache for the target URL and stores the result under the
    // target URL, not the original one.
    return (location == null) ? null : getPdfFromUrl(location);
  }
}
