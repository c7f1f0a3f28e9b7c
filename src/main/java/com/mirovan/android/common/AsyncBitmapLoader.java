/*
 * Decodes a bitmap from a resource, a file, a byte array or a URL on an AsyncTask and shows it in
 * an ImageView, reporting success or failure to an optional listener. Every load is described by
 * an immutable BitmapLoader built through its builder, and each kind has its own worker task that
 * shares the UI-thread result handling. The plain loaders start a task at once at the requested
 * size. The resize variants first register a global layout listener on the view, and once the view
 * has a non-zero size they start the matching plain load with that size. They hand the started
 * task back through a FutureResult.
 */
package com.mirovan.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.ImageUtils;
import com.mirovan.android.util.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Arrays;

import lombok.NonNull;

import org.apache.commons.io.IOUtils;

/**
 * A static class to asynchronously load a bitmap inside an image view. The loading is executed
 * inside a default executor.
 *
 */
public class AsyncBitmapLoader {

  /**
   * Load a bitmap from the resources;
   */
  public static AsyncTask<Void, Void, Bitmap> loadBitmapFromRes(BitmapLoader loader) {
    // Each plain loader starts its task immediately and returns it; the bitmap is decoded at the
    // loader's reqWidth and reqHeight.
    return loadBitmap(new ResToBitmapWorkerTask(loader));
  }

  /**
   * Load a bitmap from a file;
   */
  public static AsyncTask<Void, Void, Bitmap> loadBitmapFromFile(BitmapLoader loader) {
    return loadBitmap(new FileToBitmapWorkerTask(loader));
  }

  /**
   * Load a bitmap from raw data;
   */
  public static AsyncTask<Void, Void, Bitmap> loadBitmapFromData(BitmapLoader loader) {
    return loadBitmap(new ByteArrayToBitmapWorkerTask(loader));
  }

  /**
   * Load a bitmap from the url;
   */
  public static AsyncTask<Void, Void, Bitmap> loadBitmapFromURL(BitmapLoader loader) {
    return loadBitmap(new UrlToBitmapWorkerTask(loader));
  }

  /**
   * Load a bitmap from a file, resized to the image view once it is laid out.
   */
  public static FutureResult<AsyncTask<Void, Void, Bitmap>> loadBitmapFromFileWithResize(
      BitmapLoader loader) {
    // The FutureResult is finished later with the started task once the view has a size. It is
    // cancelled at once if the view is gone or, for files, if the file is missing.
    return loadBitmapWithResize(loader, BitmapLoaderGlobalLayoutListener.LoaderType.FILE);
  }

  /**
   * Load a bitmap from raw data, resized to the image view once it is laid out.
   */
  public static FutureResult<AsyncTask<Void, Void, Bitmap>> loadBitmapFromDataWithResize(
      BitmapLoader loader) {
    return loadBitmapWithResize(loader, BitmapLoaderGlobalLayoutListener.LoaderType.BITMAP);
  }

  /**
   * Load a bitmap from the url, resized to the image view once it is laid out.
   */
  public static FutureResult<AsyncTask<Void, Void, Bitmap>> loadBitmapFromUrlWithResize(
      BitmapLoader loader) {
    return loadBitmapWithResize(loader, BitmapLoaderGlobalLayoutListener.LoaderType.URL);
  }

  /**
   * Wait for the image view layout, then load the bitmap at the measured size
   */
  private static FutureResult<AsyncTask<Void, Void, Bitmap>> loadBitmapWithResize(
      BitmapLoader loader,
      BitmapLoaderGlobalLayoutListener.LoaderType loaderType) {
    FutureResult<AsyncTask<Void, Void, Bitmap>> futureResult = new FutureResult<>();
    // The view is held weakly. If it has already been collected there is nothing to measure, so
    // the result is cancelled and no listener is registered.
    ImageView imageView = loader.getImageView().get();
    if (imageView == null) {
      futureResult.cancel(false);
      return futureResult;
    }
    Logger logger = new InjectedLogger().getLogger();
    // Only file loads are checked up front. A missing file logs a warning and calls the failure
    // callback synchronously, without waiting for layout.
    if (BitmapLoaderGlobalLayoutListener.LoaderType.FILE.equals(loaderType)) {
      File file = loader.getFile();
      if (file == null || !file.exists()) {
        logger.logWarning(new FileNotFoundException(
            String.format("Could load bitmap from missing file %s", file)),
            AsyncBitmapLoader.class);
        AsyncBitmapLoaderListener listener = loader.getListener();
        if (listener != null) {
          listener.onBitmapLoadFailed();
        }
        futureResult.cancel(false);
        return futureResult;
      }
    }
    // The requested size is reset to -1 here, and the listener replaces it with the measured size
    // before any task starts. The listener keeps a strong reference to the view until it removes
    // itself.
    imageView.getViewTreeObserver().addOnGlobalLayoutListener(
        new BitmapLoaderGlobalLayoutListener(loaderType, logger, futureResult, imageView,
            loader.toBuilder().reqWidth(-1).reqHeight(-1).build()));
    return futureResult;
  }

  /**
   * Execute the given worker task
   */
  private static AsyncTask<Void, Void, Bitmap> loadBitmap(ToBitmapWorkerTask bitmapWorkerTask) {
    // A null task returns null and starts nothing.
    if (bitmapWorkerTask == null) {
      return null;
    }
    // execute runs doInBackground off the UI thread and onPostExecute on it. An AsyncTask can be
    // executed only once, so every load creates a new task.
    bitmapWorkerTask.execute();
    return bitmapWorkerTask;
  }

  public interface AsyncBitmapLoaderListener {

    void onBitmapLoaded();

    void onBitmapLoadFailed();

  }

  /**
   * Parameters for one load. Only the field for the chosen source is read: resId for resources,
   * file, data or url. Context and view are weak references, so the loader itself does not keep
   * them alive.
   */
  public static class BitmapLoader {
    private final WeakReference<Context> context;
    private final byte[] data;
    private final File file;
    private final WeakReference<ImageView> imageView;
    private final int reqWidth;
    private final int reqHeight;
    private final AsyncBitmapLoaderListener listener;
    private final int resId;
    private final URL url;

    BitmapLoader(Context context, byte[] data, File file, ImageView imageView, int reqWidth,
        int reqHeight, AsyncBitmapLoaderListener listener, int resId, URL url) {
      this.context = new WeakReference<>(context);
      this.data = data;
      this.file = file;
      this.imageView = new WeakReference<>(imageView);
      this.reqWidth = reqWidth;
      this.reqHeight = reqHeight;
      this.listener = listener;
      this.resId = resId;
      this.url = url;
    }

    public static BitmapLoaderBuilder builder() {
      return new BitmapLoaderBuilder();
    }

    /**
     * Copies every field into a new builder. The weak references are dereferenced here, so a
     * context or view that has already been collected becomes null in the copy.
     */
    public BitmapLoaderBuilder toBuilder() {
      return builder().context(context.get()).data(data).file(file).imageView(imageView.get())
          .reqWidth(reqWidth).reqHeight(reqHeight).listener(listener).resId(resId).url(url);
    }

    public WeakReference<Context> getContext() {
      return context;
    }

    public byte[] getData() {
      return data;
    }

    public File getFile() {
      return file;
    }

    public WeakReference<ImageView> getImageView() {
      return imageView;
    }

    public int getReqWidth() {
      return reqWidth;
    }

    public int getReqHeight() {
      return reqHeight;
    }

    public AsyncBitmapLoaderListener getListener() {
      return listener;
    }

    public int getResId() {
      return resId;
    }

    public URL getUrl() {
      return url;
    }

    /**
     * Unset fields stay null or 0 when build is called.
     */
    public static class BitmapLoaderBuilder {
      private Context context;
      private byte[] data;
      private File file;
      private ImageView imageView;
      private AsyncBitmapLoaderListener listener;
      private int reqHeight;
      private int reqWidth;
      private int resId;
      private URL url;

      BitmapLoaderBuilder() {
      }

      public BitmapLoader build() {
        return new BitmapLoader(context, data, file, imageView, reqWidth, reqHeight, listener,
            resId, url);
      }

      public BitmapLoaderBuilder context(Context context) {
        this.context = context;
        return this;
      }

      public BitmapLoaderBuilder data(byte[] data) {
        this.data = data;
        return this;
      }

      public BitmapLoaderBuilder file(File file) {
        this.file = file;
        return this;
      }

      public BitmapLoaderBuilder imageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
      }

      public BitmapLoaderBuilder listener(AsyncBitmapLoaderListener listener) {
        this.listener = listener;
        return this;
      }

      public BitmapLoaderBuilder reqHeight(int reqHeight) {
        this.reqHeight = reqHeight;
        return this;
      }

      public BitmapLoaderBuilder reqWidth(int reqWidth) {
        this.reqWidth = reqWidth;
        return this;
      }

      public BitmapLoaderBuilder resId(int resId) {
        this.resId = resId;
        return this;
      }

      public BitmapLoaderBuilder url(URL url) {
        this.url = url;
        return this;
      }

      @Override
      public String toString() {
        // The data array is printed element by element, so large images give long strings.
        return "AsyncBitmapLoader.BitmapLoader.BitmapLoaderBuilder(context=" + context + ", data="
            + Arrays.toString(data) + ", file=" + file + ", imageView=" + imageView
            + ", reqWidth=" + reqWidth + ", reqHeight=" + reqHeight + ", listener=" + listener
            + ", resId=" + resId + ", url=" + url + ")";
      }
    }

  }

  private static class BitmapLoaderGlobalLayoutListener
      implements ViewTreeObserver.OnGlobalLayoutListener {

    public enum LoaderType {
      FILE, BITMAP, URL
    }

    @NonNull
    private final LoaderType loaderType;
    private final Logger logger;
    private final FutureResult<AsyncTask<Void, Void, Bitmap>> futureResult;
    private final ImageView imageView;
    private final BitmapLoader bitmapLoader;

    public BitmapLoaderGlobalLayoutListener(
        @NonNull LoaderType loaderType,
        Logger logger,
        FutureResult<AsyncTask<Void, Void, Bitmap>> futureResult,
        ImageView imageView,
        BitmapLoader bitmapLoader) {
      this.loaderType = loaderType;
      this.logger = logger;
      this.futureResult = futureResult;
      this.imageView = imageView;
      this.bitmapLoader = bitmapLoader;
    }

    @Override
    public void onGlobalLayout() {
      // Measured sizes are in pixels and are 0 before the view has been laid out.
      int reqWidth = imageView.getMeasuredWidth(),
          reqHeight = imageView.getMeasuredHeight();

      // The listener is removed on the first layout pass with a non-zero size, so at most one task
      // is started. While the view measures zero in either dimension, the listener stays
      // registered and waits for a later pass.
      if (reqWidth > 0 && reqHeight > 0) {
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // File loads keep pixel sizes; the other types convert them with ViewUtils.pxToDp before
        // decoding.
        if (!LoaderType.FILE.equals(loaderType)) {
          reqWidth = ViewUtils.pxToDp(reqWidth);
          reqHeight = ViewUtils.pxToDp(reqHeight);
        }
        logger.logDebug(String.format("ImageView Size : %s x %s", reqWidth, reqHeight),
            getClass());
        // New loader with the strongly held view and the measured size replacing the -1
        // placeholders.
        BitmapLoader loader = bitmapLoader.toBuilder()
            .imageView(imageView)
            .reqWidth(reqWidth)
            .reqHeight(reqHeight)
            .build();
        // If the caller cancelled while waiting for layout, the listener has already been removed
        // above, so nothing further runs and no task starts.
        if (futureResult.isCancelled()) {
          return;
        }
        // Each branch finishes the result with the task that was just started.
        switch (loaderType) {
          case FILE:
            futureResult.finish(AsyncBitmapLoader.loadBitmapFromFile(loader));
            break;
          case BITMAP:
            futureResult.finish(AsyncBitmapLoader.loadBitmapFromData(loader));
            break;
          case URL:
            futureResult.finish(AsyncBitmapLoader.loadBitmapFromURL(loader));
            break;
        }
      }
    }
  }

  private static abstract class ToBitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {

    protected final BitmapLoader loader;
    protected final AsyncTaskInjectables injectables;
    protected final Logger logger;

    public ToBitmapWorkerTask(BitmapLoader loader) {
      this.loader = loader;
      injectables = new AsyncTaskInjectables();
      logger = injectables.logger;
    }

    /**
     * Runs on the UI thread after decoding.
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
      // A null bitmap leaves the view untouched and calls the listener's failure callback.
      if (bitmap == null) {
        AsyncBitmapLoaderListener failedListener = loader.getListener();
        if (failedListener != null) {
          failedListener.onBitmapLoadFailed();
        }
      } else {
        // The view may have been collected during decoding; then the bitmap is not shown, but
        // onBitmapLoaded still fires.
        ImageView imageViewToFill = loader.getImageView().get();
        if (imageViewToFill != null) {
          // Clears the color filter, background and previous drawable before setting the bitmap,
          // so a placeholder's tint or background does not remain behind it.
          imageViewToFill.setColorFilter(null);
          imageViewToFill.setBackground(null);
          imageViewToFill.setBackgroundColor(Color.TRANSPARENT);
          imageViewToFill.setImageDrawable(null);
          imageViewToFill.setImageBitmap(bitmap);
        }

        AsyncBitmapLoaderListener listener = loader.getListener();
        if (listener != null) {
          listener.onBitmapLoaded();
        }
      }
    }
  }

  private static class ResToBitmapWorkerTask extends ToBitmapWorkerTask {

    ResToBitmapWorkerTask(BitmapLoader loader) {
      super(loader);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      // Resource decoding needs the context. If it has been collected, null is returned and the
      // failure callback fires.
      Context context = loader.getContext().get();
      if (context == null) {
        return null;
      }
      return ImageUtils.decodeSampledBitmapFromResource(context.getResources(), loader.getResId(),
          loader.getReqWidth(), loader.getReqHeight(), logger);
    }
  }

  private static class FileToBitmapWorkerTask extends ToBitmapWorkerTask {

    FileToBitmapWorkerTask(BitmapLoader loader) {
      super(loader);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      // A null bitmap from the path is logged with this task's description and returned as null,
      // which triggers the failure callback.
      Bitmap bitmap = ImageUtils.getBitmapFromImagePath(loader.getFile(), loader.getReqWidth(),
          loader.getReqHeight(), logger);

      if (bitmap == null) {
        logger.logWarning(
            new NullPointerException(String.format("Got a null bitmap from image path. this = %s",
                this)), getClass());
        return null;
      }
      // Returns the bitmap after passing it through ImageUtils.getRotatedBitmap with the same
      // file.
      return ImageUtils.getRotatedBitmap(loader.getFile(), bitmap, logger);
    }

    @Override
    public String toString() {
      return "FileToBitmapWorkerTask{file=" + loader.getFile() + ", reqWidth=" + loader.getReqWidth()
          + ", reqHeight=" + loader.getReqHeight() + '}';
    }
  }

  private static class ByteArrayToBitmapWorkerTask extends ToBitmapWorkerTask {

    ByteArrayToBitmapWorkerTask(BitmapLoader loader) {
      super(loader);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      // Decodes the in-memory bytes at the requested size; a null result triggers the failure
      // callback.
      return ImageUtils.decodeSampleBitmap(loader.getData(), loader.getReqWidth(),
          loader.getReqHeight(), null, logger);
    }
  }

  private static class UrlToBitmapWorkerTask extends ToBitmapWorkerTask {

    UrlToBitmapWorkerTask(BitmapLoader loader) {
      super(loader);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      // Without a URL the task returns null at once, which counts as a failed load.
      URL url = loader.getUrl();
      if (url == null) {
        return null;
      }
      Bitmap result = null;
      InputStream inputStream = null;
      try {
        // The whole response is read into memory before decoding. A read error is logged and
        // leaves the result null, and the stream is closed in every case.
        inputStream = url.openStream();
        byte[] data = IOUtils.toByteArray(inputStream);
        result = ImageUtils.decodeSampleBitmap(data, loader.getReqWidth(), loader.getReqHeight(),
            null, logger);
      } catch (IOException ie) {
        logger.logError(String.format("Failed while reading bytes from %s", url.toExternalForm()),
            ie, getClass());
      } finally {
        FilesUtils.closeQuietly(inputStream, logger);
      }
      return result;
    }
  }
}
