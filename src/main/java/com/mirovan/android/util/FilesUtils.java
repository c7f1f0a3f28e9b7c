/*
 * Provides static helpers for the app's file handling. They resolve a URI's display name,
 * extension and MIME type through the content resolver, with several fallbacks. They also build
 * buffered and gzip streams, create and clear internal, external and temporary directories, zip
 * files and close resources without throwing. Imports run from writeFile or writeBase64ToFile into
 * the nested FileImportTask. The task copies its source to a temporary path, renames it into the
 * imported-files directory under its SHA-256 hex digest, and reports the name, extension, MIME
 * type and digest in a FileImportTaskResult. Both entry points block on the task's get(), and
 * writeFile then records the entry in Realm and returns the key that was actually stored.
 */
package com.mirovan.android.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Base64InputStream;
import android.webkit.MimeTypeMap;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.StrongReference;
import com.mirovan.android.exceptions.AndamanFileNotFoundException;
import com.mirovan.android.exceptions.AndamanOtherException;
import com.mirovan.android.exceptions.FileException;
import com.mirovan.android.library.core.enums.FlavorType;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.EntityAlreadyExists;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Various utilities for file manipulation
 *
 */
public class FilesUtils {

    /**
     * Decimal thresholds (1000-based, not 1024) used by getPrintableFileSize; keeping them as
     * floats makes the division produce fractional sizes.
     */
    private static final float KILO_SUFFIX = 1000.00f;
    private static final float MEGA_SUFFIX = 1000000.00f;
    private static final float GIGA_SUFFIX = 1000000000.00f;

    /**
     * Matched by isBackupFile as a plain string suffix; it carries no leading dot.
     */
    public static final String EHR_BACKUP_DOCUMENT_EXTENSION = "a7backup";

    public static final String ZIP_FILE_MIME = "application/zip";

    /**
     * Private constructor so the class is only used through its static members.
     */
    private FilesUtils() {
        // Hide implicit constructor
    }

    /**
     * Reads the whole file into memory and returns it as a single Base64 line, since NO_WRAP
     * inserts no line breaks; every 3 bytes become 4 characters, so a 3-byte file yields 4
     * characters and an empty file yields an empty string. A missing or unreadable file surfaces
     * as the IOException from commons-io.
     */
    public static String encodeDocument(File document) throws IOException, InconsistentDataException {
        byte[] documentBytes = FileUtils.readFileToByteArray(document);
        if (documentBytes == null) {
            throw new InconsistentDataException(String.format("Empty document %s", document));
        }
        return Base64.encodeToString(documentBytes, Base64.NO_WRAP);
    }

    /**
     * Write String Base64 to file.
     *
     * @param fileName        the destination file name
     * @param subDirectory    the subdirectory of the files directory
     * @param contentInBase64 the base64 content
     * @param context         the context
     * @param logger          the logger
     * @return the write result
     */
    public static FileImportTask.FileImportTaskResult writeBase64ToFile(String fileName,
                                                                        String subDirectory,
                                                                        String contentInBase64,
                                                                        Context context,
                                                                        Logger logger) throws InconsistentDataException {
        // The subdirectory is resolved under the internal files directory and created with any
        // missing parents; an existing folder is reused. A null or empty subdirectory takes the
        // else branch and throws instead of writing to the files root.
        if (NullUtils.isStringNotEmpty(subDirectory)) {
            File subFolder = new File(FilesUtils.getFileDirectory(context), subDirectory);
            if (!subFolder.exists() && !subFolder.mkdirs()) {
                throw new InconsistentDataException(String.format("Could not create subfolder [%s (%s)]", subDirectory, subFolder));
            }
            // The joined path is only the task's temporary write location; after writing, the task
            // renames the file into the imported-files directory under its SHA-256 digest, so this
            // name does not survive.
            fileName = subFolder + "/" + fileName;
        } else {
            throw new InconsistentDataException("Subdirectory cannot be null or empty");
        }
        // Delegates with the absolute path as fileName; that overload returns null instead of
        // throwing for empty content.
        return writeBase64ToFile(fileName, contentInBase64, context, logger);
    }

    /**
     * Write String Base64 to file.
     *
     * @param fileName        the destination file name
     * @param contentInBase64 the base64 content
     * @param context         the context
     * @param logger          the logger
     */
    public static FileImportTask.FileImportTaskResult writeBase64ToFile(String fileName,
                                                                        String contentInBase64,
                                                                        Context context,
                                                                        Logger logger) {
        // A null return, here or in the catch below, means bad input or a failed wait; failures
        // during the write itself come back as a result whose getError() is set.
        if (NullUtils.isStringEmpty(fileName)) {
            logger.logError(new FileException("File name cannot be null or empty"), FilesUtils.class);
            return null;
        }
        if (NullUtils.isStringEmpty(contentInBase64)) {
            logger.logError(new FileException("File content cannot be null or empty for " + fileName), FilesUtils.class);
            return null;
        }
        // Base64 mode: with no intent, doInBackground skips initAndWriteFile and calls writeFile
        // directly, so the result's initial name, extension and MIME type stay null and only the
        // digest is filled.
        FileImportTask fileImportTask = new FileImportTask(context, contentInBase64, fileName, logger);
        // Runs on the shared thread pool; the get() below then blocks the calling thread until
        // doInBackground returns, making this method synchronous.
        fileImportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        try {
            return fileImportTask.get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and task exceptions are logged and collapsed into a null result.
            logger.logError("Error while getting return value from FileImportTask", e, FilesUtils.class);
            return null;
        }
    }

    /**
     * Write file.
     *
     * @param data                the intent data
     * @param targetUri           the uri of the file to import
     * @param fileEntryController the FileEntry Controller
     * @param context             the Current context
     * @return String the UUID used to store the file
     */
    public static String writeFile(Intent data,
                                   Uri targetUri,
                                   FileEntryController fileEntryController,
                                   String subfolder,
                                   Context context,
                                   Logger logger) throws Exception {
        // All three collaborators are required, and a missing one is reported as
        // NullPointerException before any work starts.
        if (data == null || context == null || fileEntryController == null) {
            throw new NullPointerException(String.format("Cannot initType FileEntryController [%s] using Intent [%s] and Context [%s]",
                    fileEntryController,
                    data,
                    context));
        }
        // An empty subfolder is rejected with the same exception type as a null one, because it
        // becomes the directory that holds the temporary file.
        if (subfolder == null || subfolder.isEmpty()) {
            throw new NullPointerException(String.format(
                    "Unable to import the file using intent [%s], fileEntryController [%s], subfolder [%s] and Context [%s]",
                    data,
                    fileEntryController,
                    subfolder,
                    context));
        }

        // The key is reserved before the file is written; it names the temporary file
        // (subfolder/uuid) and is offered as the Realm primary key below.
        final String uuid = fileEntryController.getSuitablePrimaryKeyForEntity();
        // A mutable holder is needed because the Realm lambda can capture only effectively final
        // variables, yet it must report a replacement key back to this method.
        StrongReference<String> correctUUID = new StrongReference<>(uuid);

        // Intent mode: base64Content and path start as null; initAndWriteFile builds path from the
        // subfolder and the reserved uuid.
        FileImportTask task = new FileImportTask(
                context,
                data,
                targetUri,
                correctUUID.getValue(),
                subfolder,
                null,
                null,
                logger
        );

        // execute() uses AsyncTask's default executor, and get() then blocks this thread until the
        // import finishes.
        task.execute();
        FileImportTask.FileImportTaskResult result;
        try {
            result = task.get();
            // Every task failure, including a missing source, an unreadable stream or a failed
            // rename, arrives as the result's error and is rethrown unchanged, which is why the
            // method declares Exception.
            if (result.getError() != null) {
                throw result.getError();
            }
            // The file is written. Now we have to save the fileEntry in the DB
            try (Realm realm = Realm.getDefaultInstance()) {
                // The entry is created only after the file exists under its digest name, so the
                // checksum stored in Realm names a file that is already on disk.
                RealmUtils.executeTransaction(realm, neoRealm -> {
                    try {
                        // The digest from the task is stored as the checksum, linking the record
                        // to the stored file; the controller may hand back an entity whose key
                        // differs from the reserved uuid.
                        String newUuid = fileEntryController.createManagedObjectWithKey(
                                neoRealm,
                                uuid,
                                result.getInitialFileName(),
                                result.getExtension(),
                                result.getMimeType(),
                                result.getChecksum()
                        ).getPrimaryKey();
                        // The holder changes only when the stored key differs; otherwise it keeps
                        // the reserved uuid.
                        if (!uuid.equals(newUuid)) {
                            correctUUID.setValue(newUuid);
                        }
                    } catch (EntityAlreadyExists entityAlreadyExists) {
                        // A duplicate entity is logged and swallowed, so the method still returns
                        // the reserved uuid and the written file stays in place.
                        logger.logError(entityAlreadyExists, FilesUtils.class);
                    }
                });

                // Returned inside the try-with-resources, so the Realm instance is closed after
                // the transaction and before the caller sees the key.
                return correctUUID.getValue();
            }
        } catch (InterruptedException | ExecutionException | AndamanSQLException e) {
            // Waiting failures and database failures are wrapped here; an error rethrown from the
            // task result propagates unwrapped unless it is one of these three types.
            throw new AndamanOtherException("Error while executing FileImportTask", e);
        }
    }

    /**
     * Get the mime type of the imported file, from the intent or else from the uri.
     *
     * @param data the intent
     * @return the mimetype
     */
    public static String getMimeTypeFromIntent(Intent data, Uri uri, Context context, Logger logger) {
        // Either argument may be null, but not both.
        if (data != null || uri != null) {
            logger.logDebug(String.format("Getting Mime Type from Intent [%s] and Uri [%s]", data, uri), FilesUtils.class);
            String mimeType = null;
            if (data != null) {
                // getType returns only a type explicitly set on the intent, which may be absent.
                mimeType = data.getType();
                logger.logDebug(String.format("Mime Type retrieved from intent : %s", mimeType), FilesUtils.class);
            }
            // A generic type from the intent is not enough, so fall back to the uri.
            if (NullUtils.isStringEmpty(mimeType) || mimeType.endsWith("/*")) {
                logger.logDebug(String.format("Mime Type %s is null or not specific enough.", mimeType), FilesUtils.class);
                mimeType = FilesUtils.getMimeTypeFromUri(uri, context, logger);
            }
            return mimeType;
        } else {
            logger.logError(new NullPointerException("Cannot get Mime Type from null intent and null uri"), FilesUtils.class);
            return null;
        }
    }

    /**
     * Get a string of the human-readable size of a file, using Metric system
     *
     * @param file the file to read
     * @return a string formated with 2 decimals and the size prefix, ending with the suffix (B, KB, MB or GB)
     */
    public static String getPrintableFileSize(File file) {
        // The long length is converted to a float; precision lost on very large sizes does not
        // show at two decimals.
        float bytes = file.length();
        String prefix;
        // The comparisons are strict, so exactly 1000 bytes prints "1000.00 B", 1500 prints "1.50
        // KB" and 2500000 prints "2.50 MB".
        if (bytes > GIGA_SUFFIX) {
            prefix = "GB";
            bytes = bytes / GIGA_SUFFIX;
        } else if (bytes > MEGA_SUFFIX) {
            prefix = "MB";
            bytes = bytes / MEGA_SUFFIX;
        } else if (bytes > KILO_SUFFIX) {
            prefix = "KB";
            bytes = bytes / KILO_SUFFIX;
        } else {
            prefix = "B";
        }

        // Locale.US fixes the decimal separator to a dot whatever the device locale.
        return String.format(Locale.US, "%.2f %s", bytes, prefix);
    }

    public static String getMimeTypeFromUri(Uri uri, Context context, Logger logger) {
        if (uri != null) {
            final String scheme = uri.toString();
            if (NullUtils.isStringEmpty(scheme)) {
                logger.logError(new NullPointerException(String.format("Cannot get Mime Type from uri [%s]. Uri.toString() is null or empty", uri)), FilesUtils.class);
                return null;
            }
            String mimeType;
            if (scheme.startsWith("content://")) {
                logger.logDebug("File comes from a Content Provider. Trying to get the right Mime Type from the provider.", FilesUtils.class);
                Cursor cursor = null;
                try {
                    // Asks the provider for a single mime_type column; the index is still checked
                    // below because a provider may not return the requested column.
                    final String[] projection = {"mime_type"};
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    // Only the first row is read; an empty cursor makes moveToFirst return false
                    // and takes the extension fallback.
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        if (columnIndex >= 0) {
                            mimeType = cursor.getString(columnIndex);
                            logger.logDebug(String.format("Mime Type found from provider : %s", mimeType), FilesUtils.class);
                            return mimeType;
                        } else {
                            logger.logWarning(new IllegalStateException(String.format("Cannot retrieve Mime Type from Content Provider for URI %s because cursor's MimeType column index is %s.", uri, columnIndex)), false, FilesUtils.class);
                            // The extension fallback goes through getFileName, which queries the
                            // provider a second time, for the display name.
                            String extension = getFileExtensionFromUri(uri, context, logger);
                            return getMimeTypeFromExtension(extension, logger);
                        }
                    } else {
                        logger.logWarning(new NullPointerException(String.format("Cannot retrieve Mime Type from Content Provider. Cursor was %s using Uri [%s].", cursor == null ? "null" : "empty", uri)), false, FilesUtils.class);
                        String extension = getFileExtensionFromUri(uri, context, logger);
                        return getMimeTypeFromExtension(extension, logger);
                    }
                } catch (UnsupportedOperationException e) {
                    logger.logError(String.format("Cannot retrieve mime type from Content Provider. Cursor was null using Uri [%s]", uri), e, FilesUtils.class);
                    String extension = getFileExtensionFromUri(uri, context, logger);
                    return getMimeTypeFromExtension(extension, logger);
                } catch (SecurityException | SQLException e) {
                    logger.logError("Cannot retrieve mime type from Content Provider.", e, FilesUtils.class);
                    String extension = getFileExtensionFromUri(uri, context, logger);
                    return getMimeTypeFromExtension(extension, logger);
                } finally {
                    // The finally block runs after every return inside the try, so the cursor is
                    // closed on each path; a null cursor is accepted by closeQuietly.
                    closeQuietly(cursor, logger);
                }
            } else {
                logger.logDebug("File doesn't come from a Content Provider", FilesUtils.class);
                String extension = getFileExtensionFromUri(uri, context, logger);
                return getMimeTypeFromExtension(extension, logger);
            }
        } else {
            logger.logError(new NullPointerException("Cannot get Mime Type from null uri"), FilesUtils.class);
            return null;
        }
    }

    public static String getFileExtensionFromUri(final Uri uri, final Context context, final Logger logger) {
        // A null file name propagates as a null extension.
        return getFileExtensionFromFileName(getFileName(uri, context, logger));
    }

    /**
     * Returns everything after the last dot; with no dot, lastIndexOf gives -1 and the whole name
     * comes back, so "report" gives "report", "a.tar.gz" gives "gz" and "file." gives "".
     */
    public static String getFileExtensionFromFileName(final String filename) {
        return (filename == null || filename.isEmpty()) ?
                null :
                filename.substring(filename.lastIndexOf('.') + 1);
    }

    public static String getFileExtensionFromMimeType(final String mimeType) {
        // Android's MIME table returns null for a type it does not know.
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(mimeType);
    }

    /**
     * Null or empty extensions skip the lookup and return null; unknown extensions also give null
     * from MimeTypeMap.
     */
    public static String getMimeTypeFromExtension(String extension, Logger logger) {
        logger.logDebug(String.format("Trying to get the Mime Type from the extension .%s", extension), FilesUtils.class);
        String mimeType = null;
        if (!NullUtils.isStringEmpty(extension)) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
        } else {
            logger.logDebug("Cannot get Mime Type from null or empty extension.", FilesUtils.class);
        }
        return mimeType;
    }

    /**
     * Same last-dot rule as getFileExtensionFromFileName, applied to the full path string.
     */
    public static String getFileExtensionFromPath(final String path) {
        return (path == null || path.isEmpty()) ?
                null :
                path.substring(path.lastIndexOf('.') + 1);
    }

    /**
     * The MIME type wins; the path is consulted only when the MIME table has no extension for it.
     */
    public static String getFileExtensionFromMimeTypeOrPath(final String mimeType, final String path) {
        String extension = getFileExtensionFromMimeType(mimeType);
        if (NullUtils.isStringEmpty(extension)) {
            extension = getFileExtensionFromPath(path);
        }
        return extension;
    }

    /**
     * Resolves a display name: for content URIs it asks the provider, and every failure path, as
     * well as non-content URIs, falls back to getUriLastPathSegment; null is returned only for a
     * null URI or an empty URI string.
     */
    public static String getFileName(final Uri uri, final Context context, final Logger logger) {
        logger.logDebug(String.format("Trying to get file name from URI [%s] using Context [%s]", uri, context), FilesUtils.class);
        if (uri == null) {
            logger.logError(new NullPointerException("Cannot get file name from a null uri"), FilesUtils.class);
            return null;
        }
        final String scheme = uri.toString();
        if (NullUtils.isStringEmpty(scheme)) {
            logger.logError(new NullPointerException(String.format("Cannot get file name from uri [%s]. Uri.toString() is null or empty", uri)), FilesUtils.class);
            return null;
        }
        if (scheme.startsWith("content://")) {
            logger.logDebug("File comes from a Content Provider. Trying to get the right file name from the provider.", FilesUtils.class);
            Cursor cursor = null;
            try {
                // DISPLAY_NAME is the standard openable column for a user-visible file name.
                String[] projection = {OpenableColumns.DISPLAY_NAME};
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (columnIndex >= 0) {
                        String filepath = cursor.getString(columnIndex);
                        if (filepath != null) {
                            // Keeps only the text after the last slash, so "docs/report.pdf"
                            // becomes "report.pdf"; a name ending in a slash becomes empty and
                            // falls back to the path segment.
                            filepath = filepath.substring(filepath.lastIndexOf('/') + 1);
                        }
                        if (NullUtils.isStringEmpty(filepath)) {
                            logger.logDebug(String.format("Cannot retrieve file name from Content Provider. Using Uri [%s], the filepath was null. Returning last path segment [%s]", uri, uri.getLastPathSegment()), FilesUtils.class);
                            return getUriLastPathSegment(uri);
                        } else {
                            logger.logDebug(String.format("File name found from provider : %s", filepath), FilesUtils.class);
                            return filepath;
                        }
                    } else {
                        logger.logWarning(new IllegalStateException(String.format("Cannot retrieve Mime Type from Content Provider for URI %s because cursor's MimeType column index is %s.", uri, columnIndex)), FilesUtils.class);
                        return getUriLastPathSegment(uri);
                    }
                } else {
                    logger.logDebug(String.format("Cannot retrieve file name from Content Provider. Cursor was %s using Uri [%s]. Returning last path segment [%s]", cursor == null ? "null" : "empty", uri, uri.getLastPathSegment()), FilesUtils.class);
                    return getUriLastPathSegment(uri);
                }
            } catch (UnsupportedOperationException e) {
                logger.logError(String.format("Cannot retrieve file name from Content Provider. Cursor was null using Uri [%s]. Returning last path segment [%s]", uri, uri.getLastPathSegment()), e, FilesUtils.class);
                return getUriLastPathSegment(uri);
            } catch (SecurityException | SQLException e) {
                logger.logError("Cannot retrieve file name from Content Provider.", e, FilesUtils.class);
                return getUriLastPathSegment(uri);
            } finally {
                // The cursor is closed on every exit, including the returns inside the try.
                closeQuietly(cursor, logger);
            }
        } else {
            logger.logDebug(String.format("File doesn't come from a Content Provider. Returning last path segment [%s]", uri.getLastPathSegment()), FilesUtils.class);
            return getUriLastPathSegment(uri);
        }
    }

    /**
     * The URI must be non-null, because toString is called unconditionally.
     */
    public static String getUriLastPathSegment(final Uri uri) {
        final String scheme = uri.toString();
        if (!NullUtils.isStringEmpty(scheme) &&
                scheme.startsWith("content://com.microsoft.skydrive")
                ) {
            // The one-argument URLDecoder.decode uses the platform default encoding and turns '+'
            // into a space.
            String fileName = URLDecoder.decode(scheme);
            fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
            return fileName;
        } else {
            return uri.getLastPathSegment();
        }
    }

    /**
     * Reads the whole asset as text in the platform default charset; open and read errors
     * propagate, and the stream is still closed in finally.
     */
    public static String getStringFromFile(AssetManager assetManager, String filename, Logger logger) throws IOException {
        InputStream is = null;
        try {
            is = assetManager.open(filename);
            return IOUtils.toString(is, Charset.defaultCharset());
        } finally {
            closeQuietly(is, logger);
        }
    }

    /**
     * Builds a JSONArray or JSONObject through its public String constructor found by reflection.
     * A null argument, a missing asset or malformed JSON all yield null; a parse error arrives
     * wrapped in the reflective call's exception and lands in the generic catch.
     */
    private static <T> T getJSON(AssetManager assetManager, String filename, Class<T> jsonObjectClass, Logger logger) {
        T json = null;
        if (assetManager != null && filename != null && jsonObjectClass != null) {
            try {
                String jsonText = getStringFromFile(assetManager, filename, logger);
                Constructor<T> constructor = jsonObjectClass.getDeclaredConstructor(String.class);
                json = constructor.newInstance(jsonText);
            } catch (IOException e) {
                logger.logError(String.format("Impossible to open file [%s] with AssetManager [%s]", filename, assetManager), e, FilesUtils.class);
            } catch (Exception e) {
                logger.logError(String.format(
                        "Error while getting declared constructor from JsonObjectClass [%s] with file [%s] and AssetManager [%s]",
                        jsonObjectClass,
                        filename,
                        assetManager),
                        e,
                        FilesUtils.class);
            }
        }
        return json;
    }

    public static JSONArray getJSONArray(AssetManager assetManager, String filename, Logger logger) {
        return getJSON(assetManager, filename, JSONArray.class, logger);
    }

    public static JSONObject getJSONObject(AssetManager assetManager, String filename, Logger logger) {
        return getJSON(assetManager, filename, JSONObject.class, logger);
    }

    /**
     * An empty path returns false without logging; otherwise the result is File.delete's, which
     * removes a directory only if it is empty.
     */
    public static boolean deleteFile(final String filepath, final Logger logger) {
        if (NullUtils.isStringEmpty(filepath)) {
            return false;
        }
        logger.logInfo(String.format("Deleting file \"%s\"", filepath), FilesUtils.class);
        return new File(filepath).delete();
    }

    /**
     * Deletes recursively through commons-io; false covers both a missing directory and a deletion
     * that threw.
     */
    public static boolean deleteDirectory(final String path, final Logger logger) {
        if (NullUtils.isStringEmpty(path)) {
            return false;
        }
        logger.logDebug(String.format("Deleting directory \"%s\"", path), FilesUtils.class);
        File directory = new File(path);
        if (directory.exists()) {
            try {
                FileUtils.deleteDirectory(new File(path));
                logger.logDebug(String.format("Directory \"%s\" deleted.", path), FilesUtils.class);
                return true;
            } catch (IOException e) {
                logger.logWarning("Error while deleting temp external directory", e, false, FilesUtils.class);
                return false;
            }
        } else {
            logger.logDebug(String.format("Directory \"%s\" doesn't exist. Nothing to do.", path), FilesUtils.class);
            return false;
        }
    }

    public static boolean deleteDirectory(final File directoryToBeDeleted, final Logger logger) {
        // The directory must be non-null; its absolute path goes through the same checks as the
        // String overload.
        return deleteDirectory(directoryToBeDeleted.getAbsolutePath(), logger);
    }

    /**
     * Buffering sits under the gzip layer, so decompression pulls from a buffer. GZIPInputStream
     * reads the header in its constructor, so an empty or non-gzip source throws IOException here
     * rather than on the first read; closing the returned stream closes the whole chain.
     */
    public static InputStream getInputStream(InputStream in, boolean compressed) throws IOException {
        InputStream inputStream = new BufferedInputStream(in);
        if (compressed) {
            return new GZIPInputStream(inputStream);
        } else {
            return inputStream;
        }
    }

    public static InputStream getInputStream(File inputFile, boolean compressed) throws IOException {
        // A missing file throws FileNotFoundException from the FileInputStream constructor.
        return getInputStream(new FileInputStream(inputFile), compressed);
    }

    public static ObjectInputStream getObjectInputStream(InputStream in, boolean compressed) throws IOException {
        // ObjectInputStream reads the serialization header on construction, so the stream must
        // already hold data written with the same compressed flag.
        return new ObjectInputStream(getInputStream(in, compressed));
    }

    public static ObjectInput getObjectInputStream(File inputFile, boolean compressed) throws IOException {
        // The explicit check produces a clearer message than the FileNotFoundException the stream
        // constructor would otherwise raise.
        if (!inputFile.exists()) {
            throw new FileNotFoundException(String.format("File '%s' doesn't exist.", inputFile));
        }
        return new ObjectInputStream(getInputStream(inputFile, compressed));
    }

    /**
     * With compression, the gzip trailer is written only when the returned stream is finished or
     * closed, and buffered bytes reach the target only on flush or close.
     */
    public static OutputStream getOutputStream(OutputStream out, boolean compressed) throws IOException {
        OutputStream outputStream = new BufferedOutputStream(out);
        if (compressed) {
            return new GZIPOutputStream(outputStream);
        } else {
            return outputStream;
        }
    }

    public static OutputStream getOutputStream(File outputFile, boolean compressed) throws IOException {
        return getOutputStream(new FileOutputStream(outputFile), compressed);
    }

    /**
     * ObjectOutputStream writes its header immediately, so even an unused stream leaves bytes in
     * the file; readers must open it with the same compressed flag.
     */
    public static ObjectOutput getObjectOutputStream(File outputFile, boolean compressed) throws IOException {
        return new ObjectOutputStream(getOutputStream(outputFile, compressed));
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED means read-write access.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /* Checks if external storage is available to at least read */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // A read-only mount also counts as readable.
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * Get a File object for the external directory of this application. This call should be used
     * only if the external storage is mounted. This file point to the directory,
     * and this method won't create it if it isn't here. You can also check for mounted location.
     *
     * @return a File representing the external directory of this application
     */
    public static File getExternalDirectoryPathWithoutCreation(Context context) {
        // Below KitKat the internal files directory stands in for external storage; from KitKat
        // on, the app-specific external directory is returned, which is null when shared storage
        // is unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return context.getFilesDir();
        } else {
            return context.getExternalFilesDir(null);
        }
    }

    /**
     * Get a String representing the external directory of this application. This call should be used
     * only if the external storage is mounted. This file point to the directory, but this call
     * will create it if it isn't here. You can also check for mounted location.
     *
     * @return the absolute path of the external directory of this application
     */
    public static String getExternalDirectoryPath(Context context, Logger logger) {
        return getExternalDirectory(context, logger).getAbsolutePath();
    }

    /**
     * Get a File object for the external directory of this application. This call should be used
     * only if the external storage is mounted. This file point to the directory, but this call
     * will create it if it isn't here. You can also check for mounted location.
     *
     * @return a File representing the external directory of this application
     */
    public static File getExternalDirectory(Context context, Logger logger) {
        // A null external directory falls back to internal storage. mkdir creates only the last
        // level, and a creation failure is only logged, so the returned File may not exist.
        File externalFilePath = getExternalDirectoryPathWithoutCreation(context);
        if (externalFilePath == null) {
            // The logger may be null in this method, so each log call is guarded.
            if (logger != null) {
                logger.logError(new IOException("External directory is unavailable, using internal files directory"), FilesUtils.class);
            }
            externalFilePath = context.getFilesDir();
        }
        if (externalFilePath.exists()) {
            if (logger != null) {
                logger.logDebug(String.format("Directory %s already exists. Nothing to do.", externalFilePath), FilesUtils.class);
            }
        } else {
            if (!externalFilePath.mkdir()) {
                if (logger != null) {
                    logger.logError(new IOException(String.format("Error while creating external directory [%s]", externalFilePath)), FilesUtils.class);
                }
            }
        }
        return externalFilePath;
    }

    @Deprecated
    public static File getOldTempExternalDirectoryPathWithoutCreation(Context context) {
        // Legacy layout: external storage root, then package name, then the temp subdirectory;
        // null when storage is not mounted.
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File externalRootFilePath = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
            return new File(externalRootFilePath, context.getString(R.string.temp_external_subdirectory));
        }
        return null;
    }

    public static File getTempExternalDirectoryPathWithoutCreation(Context context) {
        // Same temp subdirectory name as getTempExternalDirectory, but nothing is created.
        File externalRootFilePath = getExternalDirectoryPathWithoutCreation(context);
        return new File(externalRootFilePath, context.getString(R.string.temp_external_subdirectory));
    }

    /**
     * Get a String representing the temp external directory of this application. This call should be used
     * only if the external storage is mounted. This file point to the directory, but this call
     * will create it if it isn't here. You can also check for mounted location.
     *
     * @return the absolute path of the temp external directory of this application
     */
    public static String getTempExternalDirectoryPath(Context context, Logger logger) throws FileException {
        return getTempExternalDirectory(context, logger).getAbsolutePath();
    }

    /**
     * Get a File object for the temp external directory of this application. This call should be used
     * only if the external storage is mounted. This file point to the directory, but this call
     * will create it if it isn't here. You can also check for mounted location.
     *
     * @param context the context
     * @param logger  the logger
     * @return a File representing the temp external directory of this application
     */
    public static File getTempExternalDirectory(Context context, Logger logger) throws FileException {
        // getExternalDirectory has already tried to create the parent, falling back to internal
        // storage if needed.
        String externalFilePath = getExternalDirectoryPath(context, logger);
        File tempExternalFilePath = new File(externalFilePath, context.getString(R.string.temp_external_subdirectory));
        // Create the directory if it does not exist.
        if (tempExternalFilePath.exists()) {
            logger.logDebug(String.format("Directory %s already exists. Nothing to do.", tempExternalFilePath), FilesUtils.class);
        } else {
            // A first mkdir fails when the parent is missing, so the parent is created and the
            // child retried; either failure throws FileException instead of returning a missing
            // directory.
            if (!tempExternalFilePath.mkdir()) {
                File directory = new File(externalFilePath);
                logger.logDebug("External directory could not be created, trying parent creation", FilesUtils.class);
                if (!directory.exists()) {
                    if (!directory.mkdir()) {
                        throw new FileException(String.format("Error while creating external directory [%s]", externalFilePath));
                    }
                }
                if (!tempExternalFilePath.mkdir()) {
                    throw new FileException(String.format("Error while creating temp external directory [%s] in external directory [%s]", tempExternalFilePath, externalFilePath));
                }
            }
        }
        return tempExternalFilePath;
    }


    public static File getHuaweiCache(final Context context) {
        // A subdirectory of the app cache, named by a string resource and created with its parents
        // on demand.
        final File huaweiCache = new File(context.getCacheDir(), context.getString(R.string.temp_huawei_subdirectory));
        // Creation failure throws IllegalArgumentException, and so does a path that exists but is
        // a regular file, through the check below.
        if (!huaweiCache.exists() && !huaweiCache.mkdirs()) {
            throw new IllegalArgumentException("Could not create the cache for Huawei device");
        }

        if (!huaweiCache.isDirectory()) {
            throw new IllegalArgumentException("Huawei cache is not a directory");
        }
        return huaweiCache;
    }

    public static void eraseAllTempExternalFiles(final Activity activity, final Logger logger) {
        logger.logDebug("Trying to delete external temp directory", FilesUtils.class);
        // The path is computed without creating it, so false here means the directory was missing
        // or deletion failed.
        if (deleteDirectory(getTempExternalDirectoryPathWithoutCreation(activity), logger)) {
            logger.logDebug("External temp directory was deleted", FilesUtils.class);
        } else {
            logger.logDebug("External temp directory doesn't exist", FilesUtils.class);
        }
        // The getter creates the cache directory before it is deleted, so false here arises only
        // from a failed deletion, and a creation failure throws out of this method.
        if (deleteDirectory(getHuaweiCache(activity), logger)) {
            logger.logDebug("External Huawei temp directory was deleted", FilesUtils.class);
        } else {
            logger.logDebug("External Huawei temp directory doesn't exist", FilesUtils.class);
        }
    }

    public static File getTempExternalFile(final String filename, final Context context, final Logger logger) throws FileException {
        String myFilename = filename;
        if (NullUtils.isStringEmpty(filename)) {
            // Without a name, the current Date's default string form plus ".txt" is used as the
            // file name.
            myFilename = String.format("%s.txt", new Date());
        }
        logger.logDebug(String.format("Getting stream for external temp file %s", myFilename), FilesUtils.class);
        // Creates the temp directory if needed and throws FileException if that fails.
        String tempExternalDirectoryPath = getTempExternalDirectoryPath(context, logger);
        return new File(tempExternalDirectoryPath, myFilename);
    }

    public static File getTempExternalFileWithCreation(final String filename, final Context context, final Logger logger) throws IOException {
        File file = getTempExternalFile(filename, context, logger);
        // createNewFile returns false when the file already exists, so a name clash becomes an
        // IOException.
        if (file.createNewFile()) {
            return file;
        }
        throw new IOException(String.format("Could not create external temp file %s as %s", filename, file.getAbsolutePath()));
    }

    public static File getBackupDirectory() throws IOException {
        String backupDir;
        if (FlavorType.PROD.name().equals("prod")) {
            backupDir = "andaman7";
        } else {
            backupDir = "andaman7-prod";
        }

        // Uses the application context and a freshly injected logger, since the method takes no
        // parameters; the temp directory is created if missing.
        File tempDir = FilesUtils.getTempExternalDirectory(MainApplication.getInstance().getApplicationContext(), new InjectedLogger().getLogger());
        // The chosen folder name is lowercased before joining it to the temp directory.
        File download = new File(tempDir.getAbsolutePath(), backupDir.toLowerCase());

        // mkdirs returns false for an existing directory, so isDirectory distinguishes "already
        // there" from a real failure.
        if (!download.mkdirs() && !download.isDirectory()) {
            throw new IOException("Could not create the directory");
        }

        return download;
    }

    public static File writeTempExternalTextFile(final CharSequence content, final String filename, final Context context, final Logger logger) {
        // Empty content, a name clash or any write error all produce a logged null return.
        if (NullUtils.isStringEmpty(content)) {
            logger.logError(new NullPointerException("Cannot create external temp file with null or empty content"), FilesUtils.class);
            return null;
        }
        logger.logDebug(String.format("Attempting to write external temp file with %s characters", content.length()), FilesUtils.class);
        try {
            File file = getTempExternalFileWithCreation(filename, context, logger);
            // This commons-io overload writes with the platform default charset.
            FileUtils.write(file, content);
            logger.logDebug(String.format("Written %s characters", content.length()), FilesUtils.class);
            return file;
        } catch (IOException e) {
            logger.logError(e, FilesUtils.class);
            return null;
        }
    }

    public static File createTempExternalImageFile(Logger logger) {
        // Create an image file name
        Context context = MainApplication.getInstance().getApplicationContext();
        final File externalFilesDir = FilesUtils.getExternalDirectoryPathWithoutCreation(context);
        // The picture subdirectory sits under the same base as
        // getExternalDirectoryPathWithoutCreation: internal storage below KitKat, external
        // otherwise.
        File storageDir = new File(externalFilesDir, context.getString(R.string.temp_external_picture_subdirectory));
        logger.logDebug(String.format("Creating a temp picture file in %s", storageDir.getPath()), FilesUtils.class);
        try {
            if (storageDir.exists() || storageDir.mkdirs()) {
                // createTempFile inserts generated characters between prefix and suffix, so
                // repeated calls never reuse a name.
                File image = File.createTempFile(
                        "imagetemp",                     /* prefix */
                        ".jpg",                                     /* suffix */
                        storageDir                                  /* directory */
                );

                // Deletion is only registered for when the VM exits; the file stays on disk
                // meanwhile.
                image.deleteOnExit();

                return image;
            } else {
                throw new AndamanFileNotFoundException(storageDir.toString(), "Could not create the Pictures directory");
            }
        } catch (IOException e) {
            // IO failures are logged and reported as null rather than thrown.
            logger.logError(String.format("Could not generate temp picture file in %s", storageDir.getPath()), e, FilesUtils.class);
            return null;
        }
    }

    public static Uri getFileUriFromIntent(Intent intent) {
        // The intent's data URI takes priority; the EXTRA_STREAM extra is consulted only when it
        // is absent.
        Uri uri = intent.getData();
        if (uri != null) {
            return uri;
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                uri = NullUtils.safeCast(bundle.get(Intent.EXTRA_STREAM), Uri.class);
                if (uri != null) {
                    return uri;
                }
            }
        }
        return null;
    }

    public static boolean isBackupFile(String lastPathSegment) {
        // A case-sensitive suffix test; null gives false.
        return lastPathSegment != null && lastPathSegment.endsWith(FilesUtils.EHR_BACKUP_DOCUMENT_EXTENSION);
    }

    public static boolean isBackupFile(Uri uri) {
        // getLastPathSegment is decoded, and a null URI gives false.
        return uri != null && isBackupFile(uri.getLastPathSegment());
    }

    public static File getImportedFilesDirectory(Context context) {
        // The path is only built here; nothing creates the directory.
        return new File(getFileDirectory(context), context.getString(R.string.imported_files_subdirectory));
    }

    /**
     * Returns true for null or a successful close, and false after logging an IOException; a null
     * logger suppresses the log. Unchecked exceptions from close still propagate.
     */
    public static boolean closeQuietly(Closeable closeable, Logger logger) {
        if (closeable == null) {
            return true;
        }
        try {
            closeable.close();
            return true;
        } catch (IOException e) {
            if (logger != null) {
                logger.logError(String.format("Could not close the closeable %s", closeable.getClass()), e, FilesUtils.class);
            }
            return false;
        }
    }

    /**
     * ObjectInput extends AutoCloseable rather than Closeable, so it needs its own overload.
     */
    public static boolean closeQuietly(ObjectInput closeable, Logger logger) {
        if (closeable == null) {
            return true;
        }
        try {
            closeable.close();
            return true;
        } catch (IOException e) {
            if (logger != null) {
                logger.logError(String.format("Could not close the closeable %s", closeable.getClass()), e, FilesUtils.class);
            }
            return false;
        }
    }

    /**
     * ObjectOutput extends AutoCloseable rather than Closeable, so it needs its own overload.
     */
    public static boolean closeQuietly(ObjectOutput closeable, Logger logger) {
        if (closeable == null) {
            return true;
        }
        try {
            closeable.close();
            return true;
        } catch (IOException e) {
            if (logger != null) {
                logger.logError(String.format("Could not close the closeable %s", closeable.getClass()), e, FilesUtils.class);
            }
            return false;
        }
    }

    /**
     * Chains file, Adler-32 checksum stream, buffer and zip stream; an existing file at the path
     * is overwritten, and an empty list still yields a valid empty archive when zOut closes.
     */
    public static File createZipFile(List<File> filesToZip, String zipFilePath, Logger logger) throws IOException {
        File file = new File(zipFilePath);

        FileOutputStream out = null;

        CheckedOutputStream checksum = null;

        BufferedOutputStream bOut = null;

        ZipOutputStream zOut = null;

        try {
            out = new FileOutputStream(file);

            checksum = new CheckedOutputStream(out, new Adler32());

            bOut = new BufferedOutputStream(checksum);

            zOut = new ZipOutputStream(bOut);

            for (File fileToZip : filesToZip) {
                // Entries are named by base name only, so two inputs with the same name make
                // putNextEntry throw ZipException. Each input must be a readable regular file, or
                // FileInputStream throws. Any exception still runs the finally block.
                addFile(fileToZip, zOut, logger);
            }
        } finally {
            // Closing outermost first writes the zip central directory and flushes it through the
            // buffer and checksum stream to the file; the inner closes afterwards only repeat
            // work. Close errors are logged, not thrown.
            closeQuietly(zOut, logger);
            closeQuietly(bOut, logger);
            closeQuietly(checksum, logger);
            closeQuietly(out, logger);
        }
        return file;
    }

    private static void addFile(File fileToZip, ZipOutputStream zOut, Logger logger) throws IOException {
        BufferedInputStream bIn = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(fileToZip.getAbsoluteFile());

            bIn = new BufferedInputStream(in);

            // Only the base name is stored, so the archive is flat with no directory structure.
            ZipEntry ze = new ZipEntry(fileToZip.getName());

            zOut.putNextEntry(ze);

            // copyLarge streams in chunks, so a file's size is not limited by memory.
            IOUtils.copyLarge(bIn, zOut);

            // Each entry must be closed before the next putNextEntry.
            zOut.closeEntry();
        } finally {
            // Only the input streams are closed; zOut stays open for the next file.
            closeQuietly(bIn, logger);
            closeQuietly(in, logger);
        }
    }

    public static File getFileDirectory(Context context) {
        return context.getFilesDir();
    }

    /**
     * Counts regular files recursively, and directories themselves add nothing. A directory
     * holding a.txt and sub/b.txt gives 2, an empty directory 0, a plain file 1, and null or
     * missing 0; a null listFiles result counts as empty.
     */
    public static long countFilesInDirectory(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                long total = 0;
                File[] files = file.listFiles();
                if (files != null) {
                    for (File childFile : files) {
                        total += countFilesInDirectory(childFile);
                    }
                }
                return total;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Background import with two modes chosen by constructor: an intent mode that resolves a URI
     * or shared text, and a Base64 mode that decodes a string. initAndWriteFile fills the fields
     * that writeFile reads, and the result field doubles as an early-exit marker.
     */
    public static class FileImportTask extends AsyncTask<Void, Void, FileImportTask.FileImportTaskResult> {

        private Context context;
        private Intent intent;
        private String fileEntryUuid;
        /**
         * The source URI, set by the tryInit methods; it stays null when the source is shared
         * text.
         */
        private Uri data;
        private String subfolder;
        /**
         * The temporary write location: supplied by the caller in Base64 mode, and built from
         * subfolder and fileEntryUuid in intent mode.
         */
        private String path;
        /**
         * Base64 mode gets this from the caller; intent mode fills it from shared text.
         */
        private String base64Content;
        private String mimeType;
        private String extension;
        private String initialFileName;
        private String text = null;
        private String htmlText = null;
        /**
         * Set on early failures in initAndWriteFile and on every outcome of writeFile;
         * doInBackground returns it when already set.
         */
        private FileImportTaskResult result;
        private Logger logger;

        /**
         * Package-private, so only the entry points in this class create tasks.
         */
        FileImportTask(Context context, Intent intent, Uri data, String fileEntryUuid, String subfolder, String base64Content, String path, Logger logger) {
            this.context = context;
            this.intent = intent;
            this.data = data;
            this.fileEntryUuid = fileEntryUuid;
            this.subfolder = subfolder;
            this.path = path;
            this.base64Content = base64Content;
            this.logger = logger;
        }

        FileImportTask(Context context, String base64Content, String path, Logger logger) {
            // Base64 mode: with no intent, URI or subfolder, only base64Content and path drive
            // writeFile.
            this(context, null, null, null, null, base64Content, path, logger);
        }

        @Override
        protected FileImportTaskResult doInBackground(Void... params) {
            // If the intent != null, that means we have to initType the data and copy the file from the intent to the filePath variable
            // If not, that means we have to copy the file from the base64Text to the filePath variable
            if (intent != null) {
                // Intent mode resolves the source first; a failure there leaves an error in result
                // and skips writing.
                initAndWriteFile();
            }
            // In Base64 mode result is still null here, so writeFile always runs.
            return result != null ? result : writeFile();
        }

        private void initAndWriteFile() {
            logger.logDebug(String.format("Starting initAndWriteFile with\nContext %s,\nIntent %s,\nData %s,\nFileEntryUuid %s,\nSubFolder %s,\nPath %s\n",
                    context,
                    intent,
                    data,
                    fileEntryUuid,
                    subfolder,
                    path), FilesUtils.class);

            // The subfolder lives under the internal files directory and is created with its
            // parents.
            File subFolder = new File(FilesUtils.getFileDirectory(context), subfolder);
            logger.logDebug(String.format("File subdir : %s", subFolder), FilesUtils.class);
            if (!subFolder.exists() && !subFolder.mkdirs()) {
                result = new FileImportTaskResult(new IOException(String.format("Could not create subfolder [%s (%s)]", subfolder, subFolder)));
                return;
            }
            // The temporary file is named by the reserved entity key inside the subfolder.
            path = subFolder + "/" + fileEntryUuid;

            final String action = intent.getAction();
            logger.logDebug(String.format("Intent action = %s", action), FilesUtils.class);
            if (action != null) {
                // Only VIEW and SEND get targeted lookups; any other action relies on the full
                // fallback below.
                switch (action) {
                    case Intent.ACTION_VIEW:
                        tryInitFromIntentData();
                        break;
                    case Intent.ACTION_SEND:
                        // The clip data is tried first, and the EXTRA_STREAM URI only when the
                        // clip gave none.
                        boolean clipFound = tryInitFromIntentClipData();
                        if (!clipFound) {
                            tryInitFromIntentExtraStream();
                        }
                        break;
                }
            }
            // The full chain runs only when neither a URI nor text was found, and it may repeat
            // lookups already tried; failure ends the task with an error result.
            if (this.data == null &&
                    NullUtils.isStringEmpty(text) &&
                    !tryInitFull()) {
                result = new FileImportTaskResult(new NullPointerException(String.format("Could not initType using intent %s", intent)));
                return;
            }
            // The MIME type comes from the intent, falling back to the URI; data may still be null
            // at this point.
            mimeType = FilesUtils.getMimeTypeFromIntent(intent, data, context, logger);
            logger.logDebug(String.format("MimeType found from intent : %s", mimeType), FilesUtils.class);
            if (data == null) {
                logger.logDebug("Uri null. Trying to get plain text or html", FilesUtils.class);
                if (!NullUtils.isStringEmpty(text)) {
                    logger.logDebug("Reading plain text", FilesUtils.class);
                    // Text is encoded with the platform default charset and the DEFAULT flag,
                    // which wraps lines; writeFile later decodes it into the file at path.
                    base64Content = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
                    extension = "txt";
                    if (NullUtils.isStringEmpty(mimeType)) {
                        mimeType = FilesUtils.getMimeTypeFromExtension(extension, logger);
                    }
                    // Shared text gets a fixed display name, since no file name exists.
                    initialFileName = "Untitled document.txt";
                } else if (!NullUtils.isStringEmpty(htmlText)) {
                    logger.logDebug("Reading HTML text", FilesUtils.class);
                    base64Content = Base64.encodeToString(htmlText.getBytes(), Base64.DEFAULT);
                    extension = "html";
                    if (NullUtils.isStringEmpty(mimeType)) {
                        mimeType = FilesUtils.getMimeTypeFromExtension(extension, logger);
                    }
                    initialFileName = "Untitled document.html";
                } else {
                    logger.logDebug("Plain text and html null too. Abort", FilesUtils.class);
                    result = new FileImportTaskResult(new NullPointerException(String.format(
                            "Unable to import the file with null data uri using intent [%s], fileEntryUuid [%s], subfolder [%s (%s)] and Context [%s]",
                            intent,
                            fileEntryUuid,
                            subfolder,
                            subFolder,
                            context)));
                }
            } else {
                // The display name comes from the provider, or else the URI's last path segment.
                initialFileName = FilesUtils.getFileName(data, context, logger);
                extension = FilesUtils.getFileExtensionFromFileName(initialFileName);
                logger.logDebug(String.format("Extension found from Uri : %s", extension), FilesUtils.class);
                if (NullUtils.isStringEmpty(mimeType)) {
                    logger.logDebug("MimeType not found from intent. Trying to get it from the extension.", FilesUtils.class);
                    mimeType = FilesUtils.getMimeTypeFromExtension(extension, logger);
                    logger.logDebug(String.format("MimeType found from extension : %s", mimeType), FilesUtils.class);
                }
                // The reverse lookup runs only when the name gave no extension; for example, a
                // null name with type application/pdf gets "pdf" from the MIME table.
                if (NullUtils.isStringEmpty(extension) && !NullUtils.isStringEmpty(mimeType)) {
                    logger.logDebug("MimeType not found from intent. Trying to get it from the MimeType", FilesUtils.class);
                    // The extension is looked up from the mimeType resolved above.
                    extension = FilesUtils.getFileExtensionFromMimeType(mimeType);
                    logger.logDebug(String.format("Extension found from MimeType : %s", extension), FilesUtils.class);
                }
            }
        }

        /**
         * Tries the intent data, clip data, EXTRA_TEXT and EXTRA_STREAM in that order, stopping at
         * the first success; the fields set by earlier attempts remain.
         */
        private boolean tryInitFull() {
            return tryInitFromIntentData() ||
                    tryInitFromIntentClipData() ||
                    tryInitFromIntentExtraText() ||
                    tryInitFromIntentExtraStream();
        }

        private boolean tryInitFromIntentData() {
            data = intent.getData();
            logger.logDebug(String.format("Data Uri set from intent.getData() : %s", data), FilesUtils.class);
            return data != null;
        }

        private boolean tryInitFromIntentClipData() {
            if (intent.getClipData() != null) {
                // Only the first clip item is used, and it may supply a URI, text and HTML at
                // once.
                ClipData.Item item = intent.getClipData().getItemAt(0);
                data = item.getUri();
                text = NullUtils.safeNullableToString(item.getText());
                htmlText = item.getHtmlText();
                logger.logDebug(String.format("Data Uri set from intent.getClipData().getItemAt(0).getUri() : %s", data), FilesUtils.class);
                logger.logDebug(String.format("Text from intent : %s", text), FilesUtils.class);
                logger.logDebug(String.format("Html from intent : %s", htmlText), FilesUtils.class);
            }
            // Reports success only when a URI was found, even if text was captured.
            return data != null;
        }

        private boolean tryInitFromIntentExtraText() {
            text = intent.getStringExtra(Intent.EXTRA_TEXT);
            logger.logDebug(String.format("Text from intent : %s", text), FilesUtils.class);
            return !NullUtils.isStringEmpty(text);
        }

        private boolean tryInitFromIntentExtraStream() {
            data = NullUtils.safeCast(intent.getParcelableExtra(Intent.EXTRA_STREAM), Uri.class);
            logger.logDebug(String.format("Data from intent : %s", data), FilesUtils.class);
            return data != null;
        }

        /**
         * Copies the source to path, hashes the written bytes and renames the file into the
         * imported-files directory under that hex digest; every outcome is also stored in result.
         */
        private FileImportTaskResult writeFile() {
            FileImportTaskResult importResult;
            // With no write path there is nothing to copy into, so the task returns an error
            // result at once.
            if (NullUtils.isStringEmpty(this.path)) {
                NullPointerException exception = new NullPointerException(String.format("Path for internal file is null or empty with context [%s],\nUri [%s]\nFile name [%s],\nBase64Content size [%s]",
                        context,
                        data,
                        initialFileName,
                        this.base64Content != null ? this.base64Content.length() : "null"));
                return result = new FileImportTaskResult(exception);
            }
            InputStream inputStream = null;
            try {
                // A URI takes priority over Base64 content when both are present.
                if (data != null && context != null) {
                    logger.logDebug(String.format("Opening InputStream from URI %s", data), FilesUtils.class);
                    inputStream = context.getContentResolver().openInputStream(data);
                } else if (!NullUtils.isStringEmpty(base64Content)) {
                    byte[] bytesToDecode = base64Content.getBytes();
                    ByteArrayInputStream bis = new ByteArrayInputStream(bytesToDecode);
                    inputStream = new Base64InputStream(bis, Base64.NO_WRAP);
                    logger.logDebug(String.format("Opening InputStream from Base64. Size = %s", base64Content.length()), FilesUtils.class);
                }
                if (inputStream != null) {
                    logger.logDebug(String.format("Writing file to %s", path), FilesUtils.class);
                    File file = new File(path);
                    // commons-io creates missing parent directories and overwrites an existing
                    // file.
                    org.apache.commons.io.FileUtils.copyInputStreamToFile(inputStream, file);
                    String fileName;
                    // The written file is reopened and hashed with SHA-256, giving 64 lowercase
                    // hex characters. Identical content always yields the same name, so
                    // re-importing the same bytes targets the same destination.
                    try (InputStream originalStream = new FileInputStream(file)) {
                        fileName = new String(Hex.encodeHex(DigestUtils.sha256(originalStream)));
                    }
                    // The destination directory is only built as a path here; nothing in this
                    // method creates it.
                    final File importFilesDirectory = getImportedFilesDirectory(context);
                    final File destinationFile = new File(importFilesDirectory, fileName);
                    // renameTo reports failure as false, which is turned into an IOException; the
                    // catch below wraps it in the read-error message.
                    if (file.renameTo(destinationFile)) {
                        // The digest doubles as the stored file name and the checksum field.
                        return result = new FileImportTaskResult(initialFileName, extension, mimeType, fileName);
                    } else {
                        throw new IOException(String.format("Could not rename the file %s to its checksum %s", file, destinationFile));
                    }
                } else {
                    // Reached when there is no URI and no Base64 content, or when the provider
                    // returned a null stream.
                    NullPointerException nullPointerException = new NullPointerException(String.format("Could not open InputStream with context [%s],\nUri [%s]\nFile name [%s],\nBase64Content size [%s]",
                            context,
                            data,
                            initialFileName,
                            base64Content != null ? base64Content.length() : "null"));
                    importResult = this.result = new FileImportTaskResult(nullPointerException);
                }
            } catch (FileNotFoundException fnfEx) {
                AndamanFileNotFoundException andamanFileNotFoundException = new AndamanFileNotFoundException(initialFileName, fnfEx);
                importResult = result = new FileImportTaskResult(andamanFileNotFoundException);
            } catch (IOException ioEx) {
                IOException ioException = new IOException(String.format("Could not read InputStream with context [%s],\nUri [%s]\nFile name [%s],\nBase64Content size [%s]",
                        context,
                        data,
                        initialFileName,
                        base64Content != null ? base64Content.length() : "null"),
                        ioEx);
                importResult = this.result = new FileImportTaskResult(ioException);
            } catch (SecurityException secEx) {
                // The content resolver throws SecurityException when the app lacks permission for
                // the URI.
                importResult = result = new FileImportTaskResult(secEx);
            } finally {
                // Closes the source stream; the hashing stream closes through its own
                // try-with-resources.
                closeQuietly(inputStream, logger);
            }
            return importResult;
        }

        /**
         * An immutable outcome: a success carries name, extension, MIME type and digest with a
         * null error, and a failure carries only the error.
         */
        public static final class FileImportTaskResult {
            private final String initialFileName;
            private final String extension;
            private final String mimeType;
            private final String checksum;
            private final Exception error;

            FileImportTaskResult(String initialFileName, String extension, String mimeType, String checksum) {
                this(initialFileName, extension, mimeType, checksum, null);
            }

            FileImportTaskResult(Exception error) {
                this(null, null, null, null, error);
            }

            FileImportTaskResult(String initialFileName, String extension, String mimeType, String checksum, Exception error) {
                this.initialFileName = initialFileName;
                this.extension = extension;
                this.mimeType = mimeType;
                this.checksum = checksum;
                this.error = error;
            }

            public String getInitialFileName() {
                return this.initialFileName;
            }

            public String getExtension() {
                return this.extension;
            }

            public String getMimeType() {
                return this.mimeType;
            }

            public String getChecksum() {
                return this.checksum;
            }

            public Exception getError() {
                return this.error;
            }

            /**
             * Value equality over all five fields, with null equal only to null.
             */
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof FileImportTaskResult)) return false;
                final FileImportTaskResult other = (FileImportTaskResult) o;
                final Object this$initialFileName = this.getInitialFileName();
                final Object other$initialFileName = other.getInitialFileName();
                if (this$initialFileName == null ? other$initialFileName != null : !this$initialFileName.equals(other$initialFileName))
                    return false;
                final Object this$extension = this.getExtension();
                final Object other$extension = other.getExtension();
                if (this$extension == null ? other$extension != null : !this$extension.equals(other$extension))
                    return false;
                final Object this$mimeType = this.getMimeType();
                final Object other$mimeType = other.getMimeType();
                if (this$mimeType == null ? other$mimeType != null : !this$mimeType.equals(other$mimeType))
                    return false;
                final Object this$checksum = this.getChecksum();
                final Object other$checksum = other.getChecksum();
                if (this$checksum == null ? other$checksum != null : !this$checksum.equals(other$checksum))
                    return false;
                final Object this$error = this.getError();
                final Object other$error = other.getError();
                if (this$error == null ? other$error != null : !this$error.equals(other$error))
                    return false;
                return true;
            }

            public int hashCode() {
                // Combines the five field hashes with multiplier 59 and uses 43 for each null
                // field.
                final int PRIME = 59;
                int result = 1;
                final Object $initialFileName = this.getInitialFileName();
                result = result * PRIME + ($initialFileName == null ? 43 : $initialFileName.hashCode());
                final Object $extension = this.getExtension();
                result = result * PRIME + ($extension == null ? 43 : $extension.hashCode());
                final Object $mimeType = this.getMimeType();
                result = result * PRIME + ($mimeType == null ? 43 : $mimeType.hashCode());
                final Object $checksum = this.getChecksum();
                result = result * PRIME + ($checksum == null ? 43 : $checksum.hashCode());
                final Object $error = this.getError();
                result = result * PRIME + ($error == null ? 43 : $error.hashCode());
                return result;
            }

            public String toString() {
                return "FilesUtils.FileImportTask.FileImportTaskResult(initialFileName=" + this.getInitialFileName() + ", extension=" + this.getExtension() + ", mimeType=" + this.getMimeType() + ", checksum=" + this.getChecksum() + ", error=" + this.getError() + ")";
            }
        }
    }
}
