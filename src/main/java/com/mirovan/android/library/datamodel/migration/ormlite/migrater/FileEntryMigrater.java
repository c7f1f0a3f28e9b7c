/*
 * Migrates rows of the ORMLite "fileentry" table into Realm FileEntryImpl objects and renames each
 * imported file on disk to its SHA-256 checksum. newEntity reads uuid, creation date, file name,
 * extension, MIME type and checksum straight from the cursor into the constructor. populateColumn
 * sets the remaining mutable fields and skips those constructor columns. performMigrationsIfNeeded
 * then reconciles the file in the imported files directory. A file still named after the primary
 * key is hashed when needed and moved to its checksum name, or deleted when a file with that name
 * already exists. Only a failure to read the file is thrown; other problems are logged.
 */
package com.mirovan.android.library.datamodel.migration.ormlite.migrater;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.database.FileEntryImpl;
import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.android.library.datamodel.migration.ormlite.RowDeletionMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigrater;
import com.mirovan.android.library.datamodel.migration.ormlite.RowMigraterImpl;
import com.mirovan.android.modules.migration.MigrationException;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class FileEntryMigrater extends RowMigraterImpl<FileEntryImpl> implements RowMigrater {

    private static final String TABLE_NAME = "fileentry";
    private static final String CREATION_DATE = "creationDate";
    private static final String MODIFICATION_DATE = "modificationDate";
    private static final String INVALIDATION_DATE = "invalidationDate";
    private static final String EXTENSION = "extension";
    private static final String MIME_TYPE = "mimeType";
    private static final String INITIAL_FILE_NAME = "initialFileName";
    private static final String FIRST_ASSOCIATED_DATE = "firstAssociatedDate";
    private static final String TIME_OUT_ON_SEND = "timeOutOnSend";
    private static final String CHECKSUM = "checksum";

    /**
     * Supplies the uuid read from the cursor and the uuid-based RowDeletion.
     */
    private final IdentifiedEntityMigrater migrater = new IdentifiedEntityMigrater();
    private final Logger logger;
    /**
     * Resolved once from the Context; every file name in computeDocumentsChecksums is relative to
     * this directory.
     */
    private final File importedFilesDirectory;

    public FileEntryMigrater(Logger logger, Context context) {
        this.logger = logger;
        importedFilesDirectory = FilesUtils.getImportedFilesDirectory(context);
    }

    @Override
    protected FileEntryImpl newEntity(Cursor cursor, RowMigraterHelper helper) {
        String uuid = migrater.getUuid(cursor, helper);
        Date creationDate =
                DateUtils.parseOrmLiteDate(
                        cursor.getString(helper.findIndexOf(FileEntryMigrater.CREATION_DATE)));
        // Handling a case of imported entry without creationDate in ORMLite
        if (creationDate == null) {
            // Falls back to the time of migration so the entity always gets a creation date; the
            // row is still migrated and the gap is only logged.
            creationDate = new Date();
            logger.logError(
                    new IllegalStateException(
                            "A FileEntry existed in ORMLite DB without a creationDate. UUID is "
                                    + uuid),
                    getClass());
        }
        return new FileEntryImpl(
                uuid,
                creationDate,
                cursor.getString(helper.findIndexOf(FileEntryMigrater.INITIAL_FILE_NAME)),
                cursor.getString(helper.findIndexOf(FileEntryMigrater.EXTENSION)),
                cursor.getString(helper.findIndexOf(FileEntryMigrater.MIME_TYPE)),
                cursor.getString(helper.findIndexOf(FileEntryMigrater.CHECKSUM)));
    }

    @Override
    public void populateColumn(
            Cursor cursor, FileEntryImpl entity, String columnName, int columnIndex) {
        switch (columnName) {
                // For the following fixed attributes, the handling is inside the
                // newEntity() method
            case FileEntryMigrater.EXTENSION:
            case FileEntryMigrater.INITIAL_FILE_NAME:
            case FileEntryMigrater.MIME_TYPE:
            case FileEntryMigrater.CHECKSUM:
            case FileEntryMigrater.CREATION_DATE:
                // Ignore
                return;
            case FIRST_ASSOCIATED_DATE:
                entity.setFirstAssociatedDate(DateUtils.parseOrmLiteDate(cursor.getString(columnIndex)));
                return;
            case FileEntryMigrater.MODIFICATION_DATE:
                entity.setModificationDate(DateUtils.parseOrmLiteDate(cursor.getString(columnIndex)));
                return;
            case FileEntryMigrater.INVALIDATION_DATE:
                entity.setInvalidationDate(DateUtils.parseOrmLiteDate(cursor.getString(columnIndex)));
                return;
            case FileEntryMigrater.TIME_OUT_ON_SEND:
                entity.setTimeOutOnSend(cursor.getInt(columnIndex));
                return;
            case "creatorId":
            case "modificatorId":
            case "invalidatorId":
                // Ignore
                break;
            case IdentifiedEntityMigrater.UUID:
                // Ignore
                break;
            // Unknown columns are logged, not thrown, so the row still migrates.
            default:
                logger.logError(
                        new IllegalFlowException(String.format("Untreated column %s", columnName)),
                        getClass());
        }
    }

    @Override
    protected RowDeletionMigrater<? super FileEntry> getRowDeletionMigrater() {
        // Deletion uses the entity's primary key, matched against the uuid column of the source
        // table.
        return (cursor, helper, fileEntry) -> migrater.getUuidRowDeletion(fileEntry.getPrimaryKey());
    }

    @Override
    protected FileEntryImpl performMigrationsIfNeeded(FileEntryImpl entity)
            throws SQLException {
        // Always returns the same entity. Disk problems are only logged, so only an unreadable
        // file makes this throw.
        return computeDocumentsChecksums(entity);
    }

    private FileEntryImpl computeDocumentsChecksums(FileEntryImpl entity)
            throws SQLException {
        // Before this migration a file is stored under the entry's primary key; after it, the file
        // is stored under its checksum.
        File originalFile = new File(importedFilesDirectory, entity.getPrimaryKey());
        String checksum = entity.getChecksum();
        // The file is still stored under its primary key name
        if (originalFile.exists()) {
            // No checksum stored yet: compute it and rename the file after it
            if (NullUtils.isStringEmpty(checksum)) {

                // The stream is hashed with SHA-256 and hex-encoded, which gives 64 lowercase hex
                // characters from the 32-byte digest. Try-with-resources closes the stream on
                // every path.
                try (FileInputStream fis = new FileInputStream(originalFile)) {
                    checksum = new String(Hex.encodeHex(DigestUtils.sha256(fis)));
                } catch (FileNotFoundException ex) {
                    logger.logError(
                            "File does not exist anymore while has been checked just before: " + originalFile,
                            ex, getClass());
                    // Both read failures are rethrown as android.database.SQLException so they fit
                    // this method's throws clause.
                    throw new SQLException("Failed to find the file to compute its checksum", ex);
                } catch (IOException ex) {
                    logger.logError("Error while processing the file: " + originalFile, ex, getClass());
                    throw new SQLException("Failed to compute the checksum of a file", ex);
                }

                // The checksum is stored on the entity before the rename, so the entity keeps it
                // even when the rename below fails and is only logged.
                entity.setChecksum(checksum);
                File checksumFile = new File(importedFilesDirectory, checksum);
                // renameTo reports failure by returning false instead of throwing; the file then
                // stays under its primary-key name.
                if (!originalFile.renameTo(checksumFile)) {
                    logger.logError(
                            new MigrationException(
                                    String.format(
                                            "Could not rename file '%s' into '%s' during documents checksum computation migration.",
                                            originalFile.getAbsolutePath(), checksumFile.getAbsolutePath())),
                            getClass());
                }
            } else {
                // Checksum already known: move the file to its checksum name
                File checksumFile = new File(importedFilesDirectory, checksum);
                // A file with the same checksum name already exists, so the primary-key copy is
                // deleted rather than kept twice.
                if (checksumFile.exists()) {
                    // A file with the checksum name already exists, the original one is a duplicate
                    if (!originalFile.delete()) {
                        logger.logError(
                                new MigrationException(
                                        String.format(
                                                "Could not delete file '%s' during documents checksum computation migration.",
                                                originalFile.getAbsolutePath())),
                                getClass());
                    }
                } else {
                    if (!originalFile.renameTo(checksumFile)) {
                        logger.logError(
                                new MigrationException(
                                        String.format(
                                                "Could not rename file '%s' into '%s' during documents checksum computation migration.",
                                                originalFile.getAbsolutePath(), checksumFile.getAbsolutePath())),
                                getClass());
                    }
                }
            }
        } else {
            // The original file is gone, so nothing is moved. When a checksum is known and its
            // file exists, the entry counts as already migrated and nothing is logged.
            if (!NullUtils.isStringEmpty(checksum)) {
                File checksumFile = new File(importedFilesDirectory, checksum);
                if (!checksumFile.exists()) {
                    logger.logError(
                            new MigrationException(
                                    String.format(
                                            "Original file was not found nor was any file with checksum as name for file entry '%s'.",
                                            entity.getPrimaryKey())),
                            getClass());
                }
            } else {
                logger.logError(
                        new MigrationException(
                                String.format(
                                        "Original file was not found and checksum was not present in file entry '%s'.",
                                        entity.getPrimaryKey())),
                        getClass());
            }
        }
        return entity;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
