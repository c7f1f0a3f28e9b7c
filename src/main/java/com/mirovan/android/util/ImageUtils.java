package com.mirovan.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mirovan.android.common.AsyncBitmapLoader;
import com.mirovan.android.exceptions.AndamanFileNotFoundException;
import com.mirovan.android.library.core.classes.FutureResult;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.utils.NullUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Utility class containing useful Image controlling methods.
 * All those methods are stateless
 */
public class ImageUtils {

    /**
     * Default size of thumbnail pictures.
     */
    public static final int SAMPLE_IMAGE_SIZE = 250;

    /**
     * Create a new instance of ImageUtils
     * Private because it is only containing static methods
     */
    private ImageUtils() {}

    /**
     * Get a large icon to be used as the Loading Screen Image.
     *
     * @param context  Context from which to extract the bitmap
     * @param iconId   Resource Id of the Icon
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return Bitmap corresponding to the icon
     */
    public static Bitmap getLargeIcon(Context context, int iconId, Logger logger) {
        return getLargeIcon(context, iconId, null, logger);
    }

    /**
     * Get a large icon to be used as the Loading Screen Image.
     *
     * @param context   Context from which to extract the bitmap
     * @param iconId    Resource Id of the Icon
     * @param dollColor Filter color id
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return Bitmap corresponding to the icon
     */
    public static Bitmap getLargeIcon(Context context, int iconId, @ColorRes Integer dollColor, Logger logger) {
        // dollColor is a color resource id and is resolved to an ARGB value before tinting.
        return getLargeIconIntColor(context, iconId, dollColor == null ? null : ContextCompat.getColor(context, dollColor), logger);
    }

    public static Bitmap getLargeIconIntColor(Context context, int iconId, Integer dollColor, Logger logger) {
        logger.logDebug(String.format("Getting large icon for resource %s with filter color %s using context %s", iconId, dollColor, context), ImageUtils.class);
        // BitmapFactory returns null for resources it cannot decode as bitmaps. Those are then
        // rendered from their Drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconId);
        if (bitmap == null) {
            logger.logDebug("Bitmap decoded from resources is null. Trying to get the Drawable", ImageUtils.class);
            bitmap = getCompatBitmap(context, iconId);
        }
        logger.logDebug(String.format("Resulting bitmap : [%s]", bitmap), ImageUtils.class);
        // dollColor here is an ARGB color value, not a resource id. Null means no tint.
        return dollColor != null ? changeBitmapColor(bitmap, dollColor, logger) : bitmap;
    }

    /**
     * Build a bitmap from a drawable resource, including drawables that BitmapFactory cannot decode
     */
    public static Bitmap getCompatBitmap(Context context, int iconId) {
        // Returns null when the resource has no drawable.
        Drawable drawable = AppCompatResources.getDrawable(context, iconId);
        if (drawable == null) {
            return null;
        }

        // Below API 21 the drawable is wrapped and mutated so that later state changes do not
        // reach the shared resource instance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        if (drawable instanceof BitmapDrawable) {
            // The bitmap held by the drawable is returned as is, without rendering.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // The drawable must report a positive intrinsic size, since Bitmap.createBitmap rejects
        // zero or negative dimensions.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a square thumbnail of SAMPLE_IMAGE_SIZE from a picked image. It decodes a sampled
     * bitmap first, then copies the stream to a temp file to read EXIF orientation, rotates, and
     * center-crops. It returns null when no bitmap could be decoded. A FileNotFoundException is
     * rethrown as AndamanFileNotFoundException with the display name, which is still null if no
     * cursor was returned. Other IO, null-stream and SecurityException failures are only logged.
     */
    public static Bitmap getProcessedBitmapSampleFromUri(Uri uri, Context context, Logger logger) throws IOException {
        logger.logDebug(String.format("Getting Processed Bitmap Sample from Uri [%s]", uri), ImageUtils.class);

        Bitmap bitmap = null;
        Uri streamUri = uri;
        String imageStringUri = null;

        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME};

            // The cursor only supplies the display name and, for non-content Uris, the file path.
            // The query uses the original Uri while all stream reads use streamUri.
            cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            // Use the Google gallery3d provider instead of the stock one
            if (uri.toString().startsWith("content://com.android.gallery3d.provider"))
                streamUri = Uri.parse(uri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"));

            if (cursor != null) {
                logger.logDebug(String.format("Using cursor [%s] to get Data and Display Name", cursor), ImageUtils.class);
                boolean hasRow = cursor.moveToFirst();
                int nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                imageStringUri = hasRow && nameColumn != -1 ? cursor.getString(nameColumn) : null;

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // Content provider Uris are copied to a temp file before being decoded
                if (streamUri.toString().startsWith("content://")) {
                    logger.logDebug("Uri comes from a Component Provider", ImageUtils.class);
                    int columnIndex2 = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    // Without a DISPLAY_NAME column nothing is decoded here, so bitmap stays null
                    // and the method returns null further down.
                    if (columnIndex2 != -1) {
                        InputStream inputStream = null;
                        try {
                            // Both copies in this method use the same "temp" file in the app file
                            // directory, so each one overwrites the previous content.
                            File f = new File(FilesUtils.getFileDirectory(context), "temp");
                            inputStream = context.getContentResolver().openInputStream(streamUri);
                            if (inputStream != null) {
                                FileUtils.copyInputStreamToFile(inputStream, f);
                                bitmap = getBitmapFromImagePath(f, SAMPLE_IMAGE_SIZE, SAMPLE_IMAGE_SIZE, logger);
                                if (!f.delete()) logger.logWarning(new IOException(String.format("Could not delete temp file [%s]", f)), ImageUtils.class); // Clean temp file
                            } else {
                                throw new NullPointerException(String.format("Could not open InputStream for Uri [%s]", streamUri));
                            }
                        } catch (FileNotFoundException e) {
                            throw new AndamanFileNotFoundException(imageStringUri, e);
                        } catch (IOException e) {
                            logger.logError("Error while importing file", e, ImageUtils.class);
                        } catch (NullPointerException e) {
                            logger.logError("Error while importing file", e, ImageUtils.class);
                        } finally {
                            FilesUtils.closeQuietly(inputStream, logger); // Clean inputStream
                        }
                    }
                } else {
                    String imgPath = cursor.getString(columnIndex);
                    if (!NullUtils.isStringEmpty(imgPath)) {
                        bitmap = getBitmapFromImagePath(new File(imgPath), ImageUtils.SAMPLE_IMAGE_SIZE, ImageUtils.SAMPLE_IMAGE_SIZE, logger);
                    } else {
                        logger.logWarning(new NullPointerException(String.format("Could not get File Path from cursor [%s]. Aborting...", cursor)), ImageUtils.class);
                        return null;
                    }
                }
            } else {
                // When the query returned no cursor, the sample is decoded straight from the Uri
                // stream.
                if (streamUri != null && streamUri.toString().length() > 0) {
                    InputStream inputStream = null;
                    try {
                        inputStream = context.getContentResolver().openInputStream(streamUri);
                        if (inputStream != null) {
                            bitmap = getBitmapFromFileDesc(inputStream, SAMPLE_IMAGE_SIZE, SAMPLE_IMAGE_SIZE, logger);
                        } else {
                            throw new NullPointerException(String.format("Could not open InputStream for Uri [%s]", streamUri));
                        }
                    } catch (FileNotFoundException e) {
                        throw new AndamanFileNotFoundException(imageStringUri, e);
                    } catch (NullPointerException e) {
                        logger.logError(e, ImageUtils.class);
                    } finally {
                        //Close reader
                        FilesUtils.closeQuietly(inputStream, logger);
                    }
                }
            }
        } catch (SecurityException e) {
            logger.logError("Cannot open cursor", e, ImageUtils.class);
        } finally {
            FilesUtils.closeQuietly(cursor, logger);
        }

        logger.logDebug(String.format("Resulting bitmap : [%s]", bitmap), ImageUtils.class);

        // Returning here skips the second copy and the rotation, which both need a decoded bitmap.
        if (bitmap == null) {
            logger.logWarning(new NullPointerException("Bitmap is null. Might have tried to retrieve from a cloud service without internet access."), false, ImageUtils.class);
            return null;
        }

        File f = null;

        // Now import the picture into a temp file if possible
        try {
            // This second copy only exists to give ExifInterface a file path. If it fails, f stays
            // null and orientation falls back to the MediaStore column below.
            File tempFile = new File(FilesUtils.getFileDirectory(context), "temp");
            InputStream inputStream = context.getContentResolver().openInputStream(streamUri);
            if (inputStream != null) {
                FileUtils.copyInputStreamToFile(inputStream, tempFile);
                f = tempFile;
            } else {
                throw new NullPointerException(String.format("Could not open InputStream for Uri [%s]", streamUri));
            }
        } catch (FileNotFoundException e) {
            throw new AndamanFileNotFoundException(imageStringUri, e);
        } catch (IOException e) {
            logger.logError("Error while importing picture from URI", e, ImageUtils.class);
        } catch (NullPointerException e) {
            logger.logError("Error while importing picture from URI", e, ImageUtils.class);
        }

        // The result is always square with side SAMPLE_IMAGE_SIZE. File EXIF is preferred, and the
        // Uri's ORIENTATION column is used only when the copy failed.
        return f != null ? getCenterCroppedBitmap(getRotatedBitmap(f, bitmap, logger), SAMPLE_IMAGE_SIZE, logger) : getCenterCroppedBitmap(getRotatedBitmap(streamUri, bitmap, context, logger), SAMPLE_IMAGE_SIZE, logger);
    }

    /**
     * Method that rotates a bitmap based on the orientation of the specified file
     *
     * @param imgFile file containing the original bitmap data
     * @param bitmap  the original bitmap
     * @return a rotated bitmap based on the file orientation
     */
    public static Bitmap getRotatedBitmap(File imgFile, Bitmap bitmap, Logger logger) {
        if (imgFile != null) {
            return getRotatedBitmap(imgFile.getAbsolutePath(), bitmap, logger);
        } else {
            logger.logWarning(new NullPointerException("Cannot rotate a bitmap with a null file"), ImageUtils.class);
            return bitmap;
        }
    }

    public static Bitmap getRotatedBitmap(String imgFilePath, Bitmap bitmap, Logger logger) {
        // An empty path or a null bitmap returns the bitmap as given, possibly null. An EXIF read
        // error also returns the unrotated bitmap.
        if (!NullUtils.isStringEmpty(imgFilePath) && bitmap != null) {
            try {
                logger.logDebug(String.format("Rotating bitmap %s from path %s", bitmap, imgFilePath), ImageUtils.class);
                ExifInterface ei = new ExifInterface(imgFilePath);
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                logger.logDebug(String.format("Image orientation found : %s", orientation), ImageUtils.class);

                Matrix matrix = null;

                // Only the three pure rotations are handled. Mirrored orientations, a missing tag
                // and normal orientation leave the bitmap unchanged.
                switch (orientation) {
                    default:
                        logger.logDebug("No rotation needed", ImageUtils.class);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        logger.logDebug("Creating matrix for a 90° rotation", ImageUtils.class);
                        matrix = new Matrix();
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        logger.logDebug("Creating matrix for a 180° rotation", ImageUtils.class);
                        matrix = new Matrix();
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        logger.logDebug("Creating matrix for a 270° rotation", ImageUtils.class);
                        matrix = new Matrix();
                        matrix.postRotate(270);
                        break;
                }

                if (matrix != null) {
                    logger.logDebug("Creating rotated bitmap", ImageUtils.class);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            } catch (IOException e) {
                logger.logError("Error while applying rotation to bitmap", e, ImageUtils.class);
            }
        } else {
            logger.logWarning(new NullPointerException(String.format("Cannot rotate bitmap %s from path %s", bitmap, imgFilePath)), ImageUtils.class);
        }

        return bitmap;
    }

    /**
     * Method that rotates a bitmap based on the orientation of the specified file
     *
     * @param uri    the uri pointing to the original bitmap
     * @param bitmap the original bitmap
     * @return a rotated bitmap based on the file orientation
     */
    public static Bitmap getRotatedBitmap(Uri uri, Bitmap bitmap, Context context, Logger logger) {
        if (uri != null && bitmap != null && context != null) {
            logger.logDebug(String.format("Rotating bitmap %s from Uri %s", bitmap, uri), ImageUtils.class);

            // OneDrive (skydrive) Uris are decoded before querying the orientation
            Uri metaDataUri = uri;
            // Uris of this provider are URL-decoded, with "%40" turned back into "@", before the
            // orientation query.
            if (uri.toString().startsWith("content://com.microsoft.skydrive"))
                metaDataUri = Uri.parse(URLDecoder.decode(uri.toString()).replace("%40", "@"));

            Cursor cursor = null;
            try {
                // The matrix stays identity unless exactly one row is found, so a new bitmap is
                // created even when no rotation applies.
                Matrix matrix = new Matrix();
                cursor = context.getContentResolver().query(metaDataUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
                if (cursor != null && cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    int orientation = cursor.getInt(0);
                    logger.logDebug(String.format("Image orientation found : %s", orientation), ImageUtils.class);
                    // The ORIENTATION column holds degrees, so it is used directly as the rotation
                    // angle.
                    matrix.preRotate(orientation);
                }
                logger.logDebug("Creating rotated bitmap", ImageUtils.class);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (SecurityException e) {
                logger.logError("Cannot open cursor", e, ImageUtils.class);
            } finally {
                FilesUtils.closeQuietly(cursor, logger);
            }
        } else {
            logger.logWarning(new NullPointerException(String.format("Cannot rotate bitmap %s from uri %s with context %s", bitmap, uri, context)), ImageUtils.class);
        }

        return bitmap;
    }

    /**
     * Generate a sample bitmap from a File pointing to an image
     *
     * @param file      a valid file from which bitmap data can be extracted
     * @param reqWidth  requested width
     * @param reqHeight requested height
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return a sample bitmap
     */
    public static Bitmap getBitmapFromImagePath(File file, int reqWidth, int reqHeight, Logger logger) {
        logger.logDebug(String.format("Getting bitmap from file [%s] with width %s and height %s", file, reqWidth, reqHeight), ImageUtils.class);
        return decodeSampleBitmap(file, null, reqWidth, reqHeight, null, logger);
    }

    /**
     * Generate a sample bitmap from an InputStream
     *
     * @param inputStream input stream from which the bitmap data can be extracted
     * @param reqWidth    requested width
     * @param reqHeight   requested height
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return a sample bitmap
     */
    private static Bitmap getBitmapFromFileDesc(InputStream inputStream, int reqWidth, int reqHeight, Logger logger) {
        logger.logDebug(String.format("Getting bitmap from InputStream [%s] with width %s and height %s", inputStream, reqWidth, reqHeight), ImageUtils.class);
        return decodeSampleBitmap(null, inputStream, reqWidth, reqHeight, null, logger);
    }

    /**
     * Decode the input file or InputStream into a sample Bitmap with a given height and width
     *
     * @param f            file to be used for decoding, should be null when using the inputStream param
     * @param inputStream  InputStream to be used for decoding, should be null when using the file param
     * @param reqWidth     requested width
     * @param reqHeight    requested height
     * @param preOptions   pre-set options for the decoding
     * @param logger a valid logger that will be used to log events when errors occur
     * @return the sample decoded Bitmap
     */
    public static Bitmap decodeSampleBitmap(File f, InputStream inputStream, int reqWidth, int reqHeight, BitmapFactory.Options preOptions, Logger logger) {
        // A file argument takes precedence over the stream when both are given. A file that does
        // not exist is treated like a missing source.
        if (inputStream == null && (f == null || !f.exists())) {
            logger.logWarning(new FileNotFoundException(String.format("Could load bitmap from null InputStream and null or missing file [%s]", f)), ImageUtils.class);
            return null;
        }

        logger.logDebug(String.format("Decoding sample bitmap using\nFile: [%s],\nInputStream: [%s],\nreqWidth: [%s],\nreqHeight: [%s],\noptions: [%s]", f, inputStream, reqWidth, reqHeight, preOptions), ImageUtils.class);

        // A stream can only be read once, so its content is read into memory and decoded twice
        // from bytes.
        if (f == null) {
            try {
                return decodeSampleBitmap(IOUtils.toByteArray(inputStream), reqWidth, reqHeight, preOptions, logger);
            } catch (IOException e) {
                logger.logError(String.format("Could not read InputStream [%s]", inputStream), e, ImageUtils.class);
                return null;
            }
        }

        // The caller's preOptions object is changed in place: inJustDecodeBounds, inSampleSize
        // and, after an OutOfMemoryError, inPreferredConfig and inDither.
        BitmapFactory.Options options = preOptions;
        if (options == null) options = new BitmapFactory.Options();
        // This first pass only fills outWidth, outHeight and outMimeType without allocating
        // pixels, so calculateInSampleSize can size the real decode.
        options.inJustDecodeBounds = true;

        if (f != null)
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        else
            BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, logger);
        // This flag must be reset, or the second decode would again return only bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;

        Bitmap ret;

        try {
            logger.logDebug("Trying to decode bitmap", ImageUtils.class);
            if (f != null)
                ret = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
            else
                ret = BitmapFactory.decodeStream(inputStream, null, options);
            logger.logDebug(String.format("Resulting bitmap: %s", ret), ImageUtils.class);
            return ret;
        } catch (OutOfMemoryError e) {
            logger.logWarning(String.format("Could not load image from File [%s] or InputStream [%s].\nTrying to skip ARGB_8888, and use RGB_565 instead...", f, inputStream), e, false, ImageUtils.class);
            System.gc(); // Cleanup to try again...
            // Try not to use ARGB_8888
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            try {
                if (f != null)
                    ret = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                else
                    ret = BitmapFactory.decodeStream(inputStream, null, options);
                logger.logDebug(String.format("Resulting bitmap: %s", ret), ImageUtils.class);
                return ret;
            } catch (OutOfMemoryError e1) { // Same error again - Give up
                logger.logError(String.format("Could not load image from File [%s] or InputStream [%s]", f, inputStream), e1, ImageUtils.class);
                System.gc(); // Cleanup
                // Returns null after two OutOfMemoryErrors, so callers must handle a null bitmap.
                return null;
            }
        }
    }

    /**
     * Decode the input bytes into a sample Bitmap with a given height and width
     *
     * @param bytes      Bytes array to be used for decoding
     * @param reqWidth   requested width
     * @param reqHeight  requested height
     * @param preOptions pre-set options for the decoding
     * @param logger     a valid logger that will be used to log events when errors occur
     * @return the sample decoded Bitmap
     */
    public static Bitmap decodeSampleBitmap(byte[] bytes, int reqWidth, int reqHeight, BitmapFactory.Options preOptions, Logger logger) {
        // bytes must not be null, since its length is read before any check.
        logger.logDebug(String.format("Decoding sample bitmap using\n%s bytes,\nreqWidth: [%s],\nreqHeight: [%s],\noptions: [%s]", bytes.length, reqWidth, reqHeight, preOptions), ImageUtils.class);

        BitmapFactory.Options options = preOptions;
        if (options == null) options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, logger);
        options.inJustDecodeBounds = false;

        Bitmap ret;

        try {
            ret = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            return ret;
        } catch (OutOfMemoryError e) {
            logger.logWarning("Could not load image from bytes. Trying to skip ARGB_8888, and use RGB_565 instead", e, ImageUtils.class);
            System.gc(); // Cleanup to try again...
            // Try not to use ARGB_8888
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            try {
                ret = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                return ret;
            } catch (OutOfMemoryError e1) { // Same error again - Give up
                logger.logError("Could not load image from bytes", e1, ImageUtils.class);
                System.gc(); // Cleanup
                return null;
            }
        }
    }

    /**
     * Get a resized Bitmap out of a bitmap
     *
     * @param bitmap the original bitmap to be resized
     * @param height the height the method should resize to
     * @param width  the width the method should resize to
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return a resized Bitmap
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int height, int width, Logger logger) {
        // Note that height comes before width in the parameters. Each axis is scaled on its own,
        // so the aspect ratio changes unless the target matches it. A null bitmap gives null, and
        // a non-positive size returns the original.
        if (bitmap != null) {
            if (width > 0 && height > 0) {
                logger.logDebug(String.format("Resizing bitmap [%s] using width %s and height %s", bitmap, width, height), ImageUtils.class);
                int orgWidth = bitmap.getWidth();
                int orgHeight = bitmap.getHeight();
                // calculate the scale
                float scaleWidth = ((float) width) / orgWidth;
                float scaleHeight = ((float) height) / orgHeight;
                // createa matrix for the manipulation
                Matrix matrix = new Matrix();
                // resize the bit map
                matrix.postScale(scaleWidth, scaleHeight);
                // recreate the new Bitmap
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, orgWidth, orgHeight, matrix, false);
                logger.logDebug(String.format("Resulting bitmap: %s", resizedBitmap), ImageUtils.class);
                return resizedBitmap;
            } else {
                logger.logWarning(new InconsistentDataException(String.format("Cannot resize a bitmap using width %s and height %s. Returning original bitmap", width, height)), ImageUtils.class);
                return bitmap;
            }
        } else {
            logger.logWarning(new NullPointerException("Cannot resize a null bitmap"), ImageUtils.class);
            return null;
        }
    }

    /**
     * Get a centered and cropped bitmap out of the original bitmap
     *
     * @param bitmap original bitmap to be processed
     * @param size   either width or height of the resized bitmap
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return a resized and centered bitmap
     */
    public static Bitmap getCenterCroppedBitmap(Bitmap bitmap, int size, Logger logger) {
        if (bitmap != null) {
            logger.logDebug(String.format("Centering and cropping bitmap [%s] using size %s", bitmap, size), ImageUtils.class);
            Bitmap resizedBmp;
            // Takes the largest centered square, then scales it to size x size. Example: 400x300
            // crops a 300x300 square starting at x = 200 - 150 = 50, and 300x400 crops one
            // starting at y = 50.
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                resizedBmp = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());
            } else {
                resizedBmp = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
            }

            Bitmap ret = getResizedBitmap(resizedBmp, size, size, logger);
            logger.logDebug(String.format("Resulting bitmap: %s", ret), ImageUtils.class);
            return ret;
        } else {
            logger.logWarning(new NullPointerException("Cannot center and crop a null bitmap"), ImageUtils.class);
            return null;
        }
    }

    /**
     * Method that is used to get a byte array from a bitmap
     *
     * @param bitmap original bitmap to be processed
     * @param logger	a valid logger that will be used to log errors and debug messages
     * @return a byte array containing the bitmap data
     */
    public static byte[] getPngByteArrayFromBitmap(Bitmap bitmap, Logger logger) {
        logger.logDebug(String.format("Getting PNG byte array for bitmap [%s]", bitmap), ImageUtils.class);
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect. Null or recycled bitmaps give
            // null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        } else {
            logger.logWarning(new NullPointerException(String.format("Bitmap [%s] is null or recycled", bitmap)), ImageUtils.class);
            return null;
        }
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resID, int reqWidth, int reqHeight, Logger logger) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resID, options);

        // When neither requested side is positive, inSampleSize keeps its default and the resource
        // is decoded at full size.
        if (reqHeight > 0 || reqWidth > 0) {
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, logger);
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        Bitmap ret;

        try {
            ret = BitmapFactory.decodeResource(res, resID, options);
            return ret;
        } catch (OutOfMemoryError e) {
            logger.logWarning(String.format("Could not load image from resource %s. Trying to skip ARGB_8888, and use RGB_565 instead", res), e, ImageUtils.class);
            System.gc(); // Cleanup to try again...
            // Try not to use ARGB_8888
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            try {
                ret = BitmapFactory.decodeResource(res, resID, options);
                return ret;
            } catch (OutOfMemoryError e1) { // Same error again - Give up
                logger.logError(String.format("Could not load image from resource %s", res), e1, ImageUtils.class);
                System.gc(); // Cleanup
                return null;
            }
        }
    }

    /**
     * Picks the largest power of two that still keeps both halved sides above the request, so the
     * decoded image is never smaller than requested. Example: a 4000x3000 image with a 250x250
     * request gives halves 2000x1500, the loop runs 1, 2, 4, 8 and stops because 2000/8 is not
     * above 250, so 8 is returned and the decode is 500x375. An image that already fits, or whose
     * bounds could not be read (outWidth and outHeight are -1), gets 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, Logger logger) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        logger.logDebug("Image original size: " + width + "x" + height + ". MimeType: " + options.outMimeType, ImageUtils.class);

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Method used to strip an ImageView by unbinding the drawable and flushing the layout cache
     * @param imageView the ImageView to be stripped
     * @param logger a Logger that is used to log the event
     * @param thisClass current class
     */
    public static void stripImageView(final ImageView imageView, final Logger logger, Class thisClass) {
        // A null view is ignored. thisClass is only used to attribute the log line.
        if (imageView != null) {
            logger.logDebug(String.format("Striping ImageView %s", imageView.getId()), thisClass);
            imageView.setImageDrawable(null);
            imageView.getResources().flushLayoutCache();
            imageView.destroyDrawingCache();
        }
    }

    public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int color, Logger logger) {
        if (sourceBitmap != null) {
            // The copy is one pixel narrower and shorter than the source, so 100x100 becomes
            // 99x99.
            Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1, Bitmap.Config.ARGB_8888);
            // Multiplying by white keeps every channel, then the color is added and clamped at
            // 255. Adding 0xFF0000, for example, saturates red and leaves green and blue as they
            // were.
            ColorFilter newFilter = new LightingColorFilter(Color.WHITE, color);
            // Paint
            Paint paint = new Paint();
            paint.setColorFilter(newFilter);
            // Canvas
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(sourceBitmap, 0, 0, paint);
            return resultBitmap;
        } else {
            logger.logWarning(new NullPointerException("Cannot change color of a null bitmap"), ImageUtils.class);
            return null;
        }
    }

    /**
     * Decodes an activity result off the calling thread. IOExceptions are stored in exception
     * rather than thrown, and the caller rethrows them after get().
     */
    private static class ImageReadTask extends AsyncTask<Void, Void, Bitmap> {

        private Context context;
        private Intent intent;
        private int requestCode;
        private Logger logger;

        private IOException exception;

        private Uri uri;

        /**
         * With an intent, the Uri is taken from intent.getData() when the task runs. The Uri
         * constructor leaves intent null, so the given Uri is used.
         */
        ImageReadTask(Context context, Intent intent, int requestCode, Logger logger) {
            this.context = context;
            this.intent = intent;
            this.requestCode = requestCode;
            this.logger = logger;
            this.exception = null;
        }

        ImageReadTask(Context context, Uri uri, int requestCode, Logger logger) {
            this.context = context;
            this.uri = uri;
            this.requestCode = requestCode;
            this.logger = logger;
            this.exception = null;
        }

        public IOException getException() {
            return exception;
        }

        @Override
        protected Bitmap doInBackground(Void... nothing) {
            Bitmap bitmap = null;
            if (context != null) {
                logger.logDebug(String.format("Decoding image from intent [%s]", intent), ImageUtils.class);
                if (intent != null) {
                    uri = intent.getData();
                }
                logger.logDebug(String.format("Uri = [%s]", uri), ImageUtils.class);
                try {
                    switch (requestCode) {
                        // Request codes 2 and 3 always read through the Uri.
                        case IntentUtils.ACTIVITY_REQUEST_CODE_IMAGE_RESULT:
                        case IntentUtils.REQUEST_IMAGE_DOCUMENT:
                            bitmap = getProcessedBitmapSampleFromUri(uri, context, logger);
                            break;
                        // Request code 7 uses the Uri when present, and otherwise the "data"
                        // Bitmap extra, which is center-cropped to SAMPLE_IMAGE_SIZE.
                        case IntentUtils.REQUEST_IMAGE_CAPTURE:
                            if (uri != null) {
                                bitmap = getProcessedBitmapSampleFromUri(uri, context, logger);
                            } else {
                                Bundle extras = intent != null ? intent.getExtras() : null;

                                if (extras == null) {
                                    logger.logError(new NullPointerException("Null intent.extras when reading image"), this.getClass());
                                } else {
                                    bitmap = (Bitmap) extras.get("data");
                                    bitmap = getCenterCroppedBitmap(bitmap, SAMPLE_IMAGE_SIZE, logger);
                                }
                            }
                            break;
                        default:
                            // Any other request code is reported to the caller as an IOException.
                            throw new IOException(String.format("Activity result with a non valid request code %s", requestCode));
                    }
                } catch (IOException e) {
                    exception = e;
                }

                logger.logDebug(String.format("Resulting bitmap is %snull", bitmap == null ? "" : "not "), ImageUtils.class);
            } else {
                exception = new IOException(String.format("Cannot read image from intent using context [%s] and intent [%s]", context, intent));
            }

            return bitmap;
        }
    }

    public static Bitmap getBitmapFromActivityResult(Context context, int requestCode, Intent intent, Logger logger) throws ExecutionException, InterruptedException, IOException {
        // A null context or intent returns null after a warning instead of throwing.
        if (context != null && intent != null) {
            // All this is done asynchronously not to block the UI thread.
            ImageReadTask task = new ImageReadTask(context, intent, requestCode, logger);
            // get() waits for the task to finish, so the result and any stored exception are read
            // only after doInBackground has completed.
            Bitmap result = task.execute().get();
            IOException exception = task.getException();

            if (exception != null) {
                throw exception;
            }

            return result;
        }
        logger.logWarning(new NullPointerException(String.format("Cannot get bitmap from activity result using Context [%s] and Intent [%s]", context, intent)), ImageUtils.class);
        return null;
    }

    public static Bitmap getBitmapFromActivityResult(Context context, int requestCode, Uri uri, Logger logger) throws ExecutionException, InterruptedException, IOException {
        // A null context or Uri returns null after a warning instead of throwing.
        if (context != null && uri != null) {
            // All this is done asynchronously not to block the UI thread.
            ImageReadTask task = new ImageReadTask(context, uri, requestCode, logger);
            Bitmap result = task.execute().get();
            IOException exception = task.getException();

            if (exception != null) {
                throw exception;
            }

            return result;
        }
        logger.logWarning(new NullPointerException(String.format("Cannot get bitmap from activity result using Context [%s] and Intent [%s]", context, uri)), ImageUtils.class);
        return null;
    }

    /**
     * Load an image from a byte array into an ImageView
     * @param imageView target ImageView
     * @param image a byte array containing the image data
     * @param context the context to be used for the operations
     * @param width the desired width for the target bitmap
     * @param height the desired height for the target bitmap
     * @return the asynchronous task that will do the job
     */
    public static FutureResult<AsyncTask<Void, Void, Bitmap>> loadImage(ImageView imageView, byte[] image, Context context, int width, int height) {
        if (image != null) {
            AsyncBitmapLoader.BitmapLoader bitmapLoader = AsyncBitmapLoader.BitmapLoader.builder()
                    .data(image)
                    .imageView(imageView)
                    .reqWidth(width)
                    .reqHeight(height)
                    .listener(null)
                    .build();

            // A height of 0 goes through the resizing loader, which returns its own future. Any
            // other height is wrapped in an already finished FutureResult.
            if (height == 0) {
                return AsyncBitmapLoader.loadBitmapFromDataWithResize(bitmapLoader);
            } else {
                return new FutureResult<AsyncTask<Void, Void, Bitmap>>().finish(AsyncBitmapLoader.loadBitmapFromData(bitmapLoader));
            }
        } else {
            // A null image shows the generic person image, and the returned future is already
            // finished with null.
            ViewUtils.setGenericPersonImageToView(context, imageView);
            return new FutureResult<AsyncTask<Void, Void, Bitmap>>().finish(null);
        }
    }

    public static byte[] drawableToByteArray(final Drawable drawable) {
        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException. JPEG keeps
        // no transparency.
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Method used to charge Image Cache of the application. Using this method is not flexible and it is designed to charge *ONLY* the application image cache with an URL
     * @param imageUrl URL registered by the server for a given Bitmap
     * @param context Context that will be used to launch the asynchronous task
     * @param logger the logger that will be used to log events
     */
    public static void chargeImageCache(URL imageUrl, Context context, Logger logger, ImageCacheTask.ImageReadTaskCallBack listener) {
        // All this is done asynchronously not to block the UI thread.
        ImageCacheTask task = new ImageCacheTask(context, listener, logger);
        // Nothing is returned here, and results reach the caller only through the listener.
        task.execute(imageUrl);
    }
}
