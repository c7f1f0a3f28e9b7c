/*
 * Stores imported files as entries in a Realm database, with each file's bytes kept on disk under
 * the imported-files subdirectory and named by its checksum. The creation methods look up the
 * checksum first and return any existing entry, so equal content shares one entry and one file on
 * disk. importFile writes the incoming file through FilesUtils, then runs a Realm transaction that
 * dates the entry, raises a notification and records a DOCUMENT_IMPORTED in/out entry whose key is
 * returned. The JSON methods export every entry with Base64 content and import such an array back,
 * skipping ids already present.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;

import com.mirovan.android.R;
import com.mirovan.android.exceptions.AndamanFileNotFoundException;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.annotations.RealmTransaction;
import com.mirovan.android.library.datamodel.classes.database.FileEntryImpl;
import com.mirovan.android.library.datamodel.enums.AdditionalInfoKey;
import com.mirovan.android.library.datamodel.enums.InOutEntryType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.EntityAlreadyExists;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.inout.synchro.InOutEntryCreatorBase;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.SQLException;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;

@Singleton
public class FileEntryController extends PrimaryIdentifiedEntityController<FileEntry> {

    /**
     * Wrapped in Lazy so the NotificationController is only obtained on the first get() call,
     * which happens inside importFile.
     */
    private final Lazy<NotificationController> notificationController;
    private final TranslationsController translationsController;

    @Inject
    public FileEntryController(Logger logger, Lazy<NotificationController> notificationController, TranslationsController translationsController) {
        super(logger);
        this.notificationController = notificationController;
        this.translationsController = translationsController;
    }

    @Override
    public RealmQuery<? extends FileEntry> queryFor(Realm realm) {
        return realm.where(FileEntryImpl.class);
    }

    /**
     * Builds a detached FileEntryImpl with a fresh primary key and the current date; nothing is
     * stored until a caller copies it into a Realm.
     */
    public FileEntry createUnManagedObject(String fileName, String extension, String mimeType, String checksum) {
        return new FileEntryImpl(getPrimaryKeyForEntity(), new Date(), fileName, extension, mimeType, checksum);
    }

    /**
     * Deduplicates by checksum: if any entry already has this checksum, that entry is returned
     * unchanged and the name, extension and MIME type given here are ignored.
     */
    public FileEntry createManagedObject(Realm realm, String fileName, String extension, String mimeType, String checksum) {
        FileEntry fileEntry = findByChecksum(realm, checksum);

        if (fileEntry != null) {
            return fileEntry;
        }

        return realm.copyToRealm((FileEntryImpl) createUnManagedObject(fileName, extension, mimeType, checksum));
    }

    /**
     * Same checksum deduplication as above, but a new entry gets the given primary key instead of
     * the one createUnManagedObject generated; when a match exists, the supplied key is not
     * applied to it.
     */
    public FileEntry createManagedObject(Realm realm, String primaryKey, String fileName, String extension, String mimeType, String checksum) {
        FileEntry fileEntry = findByChecksum(realm, checksum);

        if (fileEntry != null) {
            return fileEntry;
        }

        FileEntryImpl impl = (FileEntryImpl) createUnManagedObject(fileName, extension, mimeType, checksum);
        impl.setPrimaryKey(primaryKey);
        return realm.copyToRealm(impl);
    }

    /**
     * Throws EntityAlreadyExists only when the key is taken; a free key with a known checksum
     * still returns the existing entry under its own key rather than creating one under this key.
     */
    public FileEntry createManagedObjectWithKey(Realm realm, String key, String fileName, String extension, String mimeType, String checksum) throws EntityAlreadyExists {
        if (queryForPrimaryKey(realm, key) != null)  {
            throw new EntityAlreadyExists("This primary key is already used");
        }

        FileEntry fileEntry = findByChecksum(realm, checksum);

        if (fileEntry != null) {
            return fileEntry;
        }

        FileEntryImpl impl = (FileEntryImpl) createUnManagedObject(fileName, extension, mimeType, checksum);
        impl.setPrimaryKey(key);
        return realm.copyToRealm(impl);
    }

    /**
     * Relative path is "<imported files subdirectory>/<checksum>", so the file name on disk is the
     * checksum itself and the original name or extension plays no part.
     */
    public String getPath(Context context, FileEntry fileEntry) {
        return String.format(
                "%s/%s",
                context.getString(R.string.imported_files_subdirectory),
                fileEntry.getChecksum()
        );
    }

    public String getAbsolutePath(Context context, FileEntry fileEntry) {
        return getFile(context, fileEntry).getAbsolutePath();
    }

    /**
     * Resolves the relative path from getPath against the app's file directory; the File object is
     * built whether or not the file exists.
     */
    public File getFile(Context context, FileEntry fileEntry) {
        return new File(FilesUtils.getFileDirectory(context), getPath(context, fileEntry));
    }

    /**
     * Returns the first match or null; with deduplication in the create methods, more than one
     * entry per checksum is only possible if entries are added some other way.
     */
    public FileEntry findByChecksum(Realm realm, String checksum) {
        return queryFor(realm)
                .equalTo("checksum", checksum)
                .findFirst();
    }

    /**
     * Defaults notify to true, so a visible notification is requested.
     */
    public String importFile(Intent intent, Context context) {
        return importFile(intent, context, true);
    }

    public String importFile(Intent intent, Context context, boolean notify) {
        return importFile(intent, null, context, notify);
    }

    /**
     * Returns the key of the new in/out entry, or null when any step throws; each failure is
     * logged, and only missing-file and security failures also show a toast.
     */
    public String importFile(Intent intent, Uri externalUri, Context context, boolean notify) {
        try {
            // Writes the file to disk and gets the key of its FileEntry; the transaction below
            // looks that entry up again by this key.
            String fileEntryKey = FilesUtils.writeFile(intent, externalUri, this, context.getString(R.string.imported_files_subdirectory), context, logger);

            // try-with-resources closes the Realm instance after the transaction, including when
            // the key is returned from inside the block.
            try (Realm realm = Realm.getDefaultInstance()) {
                InOutEntryCreator creator = new InOutEntryCreator(
                        SynchroType.NONE,
                        this,
                        logger,
                        notificationController.get(),
                        fileEntryKey,
                        notify
                );

                RealmUtils.executeTransaction(realm, creator);

                // Null if the transaction found no entry for fileEntryKey, because executeCreate
                // then returns before setting the key.
                return creator.getInOutEntryKey();
            }

        } catch (AndamanFileNotFoundException andamanFileNotFoundException) {
            logger.logWarning(andamanFileNotFoundException, false, getClass());
            logger.toast(andamanFileNotFoundException.getToastMessage(translationsController));
        } catch (SecurityException se) {
            logger.logWarning("Error while importing file", se, getClass());
            logger.toast(translationsController.getTranslation("cannotImportDocumentFromThisApp"));
        } catch (AndamanException e) {
            logger.logError("Could not create InOutEntry", e, getClass());
        } catch (SQLException e) {
            logger.logError("Error while populating InOutEntry's AdditionalInfo map", e, getClass());
        } catch (Exception e) {
            logger.logError("Error while importing file", e, getClass());
        }

        return null;
    }

    /**
     * Counts files in the directory on disk, not database entries, so the two can differ.
     */
    public long countImportedFiles(Context context) {
        return FilesUtils.countFilesInDirectory(FilesUtils.getImportedFilesDirectory(context));
    }

    /**
     * Newest first; the results stay live and tied to the given Realm.
     */
    public RealmResults<? extends FileEntry> findAllByCreationDate(Realm realm) {
        return queryFor(realm)
                .sort("creationDate", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Treats the AmiBase value as a FileEntry primary key; an unknown key does nothing.
     */
    public void deleteForAmiBase(Context context, Realm realm, AmiBase amiBase) {
        FileEntry found = queryForPrimaryKey(realm, amiBase.getValue());

        if (found == null) {
            return;
        }

        // Checksum and path are read before deletion because a deleted Realm object's fields can
        // no longer be read.
        String checksum = found.getChecksum();
        String absolutePathToFile = getAbsolutePath(context, found);

        // The file on disk is removed only if the database delete succeeds and no other entry
        // still has this checksum, since entries with the same checksum share one file.
        if (deleteForPrimaryKey(realm, found.getPrimaryKey())) {
            FileEntry otherFile = findByChecksum(realm, checksum);
            if (otherFile != null) {
                // This is another entry with the same value. Do nothing.
                return;
            }

        } else {
            // On a failed delete the file is kept, so the entry that still exists does not point
            // at a missing file.
            logger.logError(new SQLException(String.format("Could not delete file entry : %s", found)), getClass());
            return;
        }

        FilesUtils.deleteFile(absolutePathToFile, logger);
    }

    /**
     * A null stream is ignored silently; otherwise one JSON array with an object per entry is
     * written.
     */
    public void writeFileEntriesToJson(OutputStream outputStream, Context context) throws IOException {
        if (outputStream == null) {
            return;
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            // A snapshot does not change while the loop runs, so the entries exported are those
            // present when it was taken.
            OrderedRealmCollectionSnapshot<? extends FileEntry> snapshot = queryFor(realm)
                    .findAll()
                    .createSnapshot();

            // The writer is flushed but never closed, so the caller's stream stays open and the
            // caller still owns it.
            JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            jsonWriter.setIndent("");

            jsonWriter.beginArray();
            for (FileEntry fileEntry : NullUtils.safeLoop(snapshot)) {
                writeFileEntries(fileEntry, jsonWriter, context);
            }
            jsonWriter.endArray();
            jsonWriter.flush();

        } catch (InconsistentDataException e) {
            // Wrapped in IOException so callers only deal with one checked exception.
            throw new IOException(e);
        }
    }

    private static final String ID = "id";
    private static final String CREATION_DATE = "creationDate";
    private static final String MIME_TYPE = "mimeType";
    private static final String INITIAL_FILE_NAME = "initialFileName";
    private static final String CONTENT = "content";

    /**
     * Writes one object, for example
     * {"id":"k1","creationDate":"...","mimeType":"application/pdf","initialFileName":"a.pdf","content":"JVBERi0..."};
     * the id and content are always written, the others only when non-null.
     */
    private void writeFileEntries(FileEntry fileEntry, JsonWriter jsonWriter, Context context) throws IOException, InconsistentDataException {
        jsonWriter.beginObject();

        jsonWriter.name(ID).value(fileEntry.getPrimaryKey());

        if (fileEntry.getCreationDate() != null) {
            jsonWriter.name(CREATION_DATE).value(DateUtils.isoFormatDate(fileEntry.getCreationDate()));
        }

        if (fileEntry.getMimeType() != null) {
            jsonWriter.name(MIME_TYPE).value(fileEntry.getMimeType());
        }

        if (fileEntry.getInitialFileName() != null) {
            jsonWriter.name(INITIAL_FILE_NAME).value(fileEntry.getInitialFileName());
        }

        // Reads the whole file into memory; a missing or unreadable file throws IOException and
        // stops the whole export. NO_WRAP keeps the Base64 text on one line with no line breaks.
        String base64Content = Base64.encodeToString(FileUtils.readFileToByteArray(getFile(context, fileEntry)), Base64.NO_WRAP);

        if (base64Content != null) {
            jsonWriter.name(CONTENT).value(base64Content);
        }

        jsonWriter.endObject();
    }

    /**
     * Expects a top-level JSON array of objects in the format written by writeFileEntries; one
     * Realm instance is kept open for the whole array and every reader is closed on exit.
     */
    public void readFileEntriesFromJson(File file, Context context) throws IOException {
        try (FileInputStream fis = new FileInputStream(file);
             InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
             BufferedReader br = new BufferedReader(isr);
             JsonReader jr = new JsonReader(br)) {

            try (Realm realm = Realm.getDefaultInstance()) {
                jr.beginArray();
                while (jr.hasNext()) {
                    readFileEntries(realm, jr, context);
                }
                jr.endArray();
            }
        }
    }

    /**
     * Reads one object and stores it only when it has an id that no entry uses yet, so importing
     * the same export twice adds nothing the second time.
     */
    private void readFileEntries(Realm realm, JsonReader jsonReader, Context context) throws IOException {
        jsonReader.beginObject();

        String id = null;
        Date creationDate = null;
        String mimeType = null;
        String initialFileName = null;
        String base64Content = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case ID:
                    id = jsonReader.nextString();
                    break;

                case CREATION_DATE:
                    // Parsing goes through safelyParseServerFormatDate with the logger, so an
                    // unparseable date is left to that helper rather than handled here.
                    creationDate = DateUtils.safelyParseServerFormatDate(jsonReader.nextString(), logger);
                    break;

                case MIME_TYPE:
                    mimeType = jsonReader.nextString();
                    break;

                case INITIAL_FILE_NAME:
                    initialFileName = jsonReader.nextString();
                    break;

                case CONTENT:
                    base64Content = jsonReader.nextString();
                    break;

                default:
                    // Unknown keys are skipped so the reader stays in step with the stream.
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();

        if (id != null && queryForPrimaryKey(realm, id) == null) {
            try {
                // The file is written to disk before the database entry exists; when no result
                // comes back, nothing is stored for this id.
                FilesUtils.FileImportTask.FileImportTaskResult importResult = FilesUtils.writeBase64ToFile(id, context.getString(R.string.imported_files_subdirectory), base64Content, context, logger);

                if (importResult == null) {
                    return;
                }

                String checksum = importResult.getChecksum();

                // Extension is always empty for imported entries. The checksum comes from the
                // written content, not from the JSON, so the entry is keyed to the bytes actually
                // on disk.
                RealmUtils.executeTransaction(realm, new FileEntryCreator(this, id, initialFileName, "", mimeType, checksum, creationDate));
            } catch (InconsistentDataException|AndamanSQLException e) {
                logger.logError("Could not write file from base64", e, getClass());
            }
        }
    }

    /**
     * Transaction that creates or reuses the entry for one imported JSON object and sets its
     * creation date.
     */
    private static class FileEntryCreator implements RealmTransaction {

        private final FileEntryController fileEntryController;
        private final String fileEntryPrimaryKey;
        private final String initialFileName;
        private final String extension;
        private final String mimeType;
        private final String checksum;
        private final Date creationDate;

        public FileEntryCreator(FileEntryController fileEntryController, String fileEntryPrimaryKey, String initialFileName, String extension, String mimeType, String checksum, Date creationDate) {
            this.fileEntryController = fileEntryController;
            this.fileEntryPrimaryKey = fileEntryPrimaryKey;
            this.initialFileName = initialFileName;
            this.extension = extension;
            this.mimeType = mimeType;
            this.checksum = checksum;
            this.creationDate = creationDate;
        }

        @Override
        public void execute(Realm realm) throws android.database.SQLException {
            // When an entry with this checksum already exists it is returned instead, and its
            // creation date is overwritten with the imported one, which may be null.
            fileEntryController.createManagedObject(realm, fileEntryPrimaryKey, initialFileName, extension, mimeType, checksum)
                    .setCreationDate(creationDate);
        }
    }

    /**
     * Transaction run by importFile; it holds the in/out entry key it creates so importFile can
     * read it back afterwards.
     */
    private static class InOutEntryCreator extends InOutEntryCreatorBase implements RealmTransaction {

        private final FileEntryController fileEntryController;
        private final String fileEntryKey;
        private final Logger logger;
        private final NotificationController notificationController;
        private final boolean displayNotif;

        /**
         * Set only at the end of a successful executeCreate; it stays null otherwise.
         */
        private String inOutEntryKey;

        public String getInOutEntryKey() {
            return inOutEntryKey;
        }

        public InOutEntryCreator(SynchroType synchroType, FileEntryController fileEntryController, Logger logger, NotificationController notificationController, String fileEntryKey, boolean displayNotif) {
            super(synchroType);
            this.fileEntryController = fileEntryController;
            this.fileEntryKey = fileEntryKey;
            this.logger = logger;
            this.notificationController = notificationController;
            this.displayNotif = displayNotif;
        }

        @Override
        public void executeCreate(Realm realm) throws android.database.SQLException {
            // The entry was written by FilesUtils.writeFile before this transaction; when it is
            // missing, an error is logged and nothing is created.
            FileEntry fileEntry = fileEntryController.queryForPrimaryKey(realm, fileEntryKey);

            if (fileEntry == null) {
                logger.logError(
                        new NullPointerException("Imported a file but did not complete correctly"),
                        getClass()
                );
                return;
            }

            // Resets the creation date to the moment of import, so a reused entry for identical
            // content is dated now.
            fileEntry.setCreationDate(new Date());
            Notification notification = notificationController.notifyNewFile(realm, fileEntry, displayNotif);

            // A returned notification that is still unread is marked read at once; one that
            // already has a read date keeps it.
            if (notification != null && notification.getRead() == null) {
                notification.setRead(new Date());
            }

            notificationController.notifyInternallyNewNotification(realm);

            // inOutEntryController and additionalInfoController come from InOutEntryCreatorBase;
            // the new entry is linked to the file through the FILE_ENTRY_ID additional info.
            InOutEntry created = inOutEntryController.createManagedObject(realm, InOutEntryType.DOCUMENT_IMPORTED);
            additionalInfoController.addAdditionalInfoToInOutEntry(
                    realm,
                    created,
                    AdditionalInfoKey.FILE_ENTRY_ID,
                    fileEntryKey
            );

            inOutEntryKey = created.getPrimaryKey();
        }
    }
}
