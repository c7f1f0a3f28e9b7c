/*
 * Imports a zipped EHR backup, picked through a content Uri, into the local Realm database as a
 * background task that runs only for an admin. doInBackgroundInternal checks the role and extracts
 * every archive entry into the backup directory. It then reads manifest.json to learn the names of
 * the file-entries and medical-data files and checks that both resolve inside that directory. It
 * passes them to FileEntryController and A7ItemDTOController and deletes the three files. Each
 * abort logs or shows a snackbar and returns null, and gc() drops the Context and ContentResolver
 * before every return. onPostExecute then asks the patients list to refresh its cache.
 */
package com.mirovan.android.modules.patients;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.JsonReader;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.RealmWrappedException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.modules.patients.list.PatientsFragment;
import com.mirovan.android.util.FilesUtils;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

/**
 * Takes no parameters and publishes no progress, and its result is Void, so every outcome is
 * reported through the logger rather than returned.
 */
public class EhrImportTaskV2 extends AndamanAsyncTask<Void, Void, AndamanFragment> {

    public EhrImportTaskV2(AndamanFragment sourceFragment, ContentResolver contentResolver, Uri uri) {
        super(sourceFragment);
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.context = sourceFragment.getContext();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this); // Injects
    }
    /**
     * Returned by getTaskTag and getDialogTag respectively.
     */
    public static final String EHR_IMPORT_TASK_TAG = "EHR_IMPORT_TASK_TAG";
    public static final String EHR_IMPORT_DIALOG_TAG = "EHR_IMPORT_DIALOG_TAG";
    /**
     * Name of the archive entry, expected at the root of the extracted directory, that names the
     * two data files.
     */
    public static final String MANIFEST_FILE_NAME = "manifest.json";


    @Inject protected Logger logger;
    @Inject protected FileEntryController fileEntryController;
    @Inject protected A7ItemDTOController a7ItemDtoController;
    @Inject protected RoleController roleController;
    @Inject protected TranslationsController translationsController;


    private Context context; // Free when finished
    private ContentResolver contentResolver; // Free when finished
    private Uri uri;
    /**
     * Set by readManifest from the file_entries_file and medical_data_file keys. Each stays null
     * when its key is absent or the manifest cannot be read, and doInBackgroundInternal then
     * aborts.
     */
    private String fileEntriesFileName = null;
    private String medicalDataFileName = null;



    @Override
    protected Void doInBackgroundInternal(Void... voids) {

        // All three are needed: contentResolver and uri to open the archive, and context to read
        // the file entries.
        if(contentResolver == null || context == null || uri == null) {
            gc();
            return null;
        }

        // The Realm is closed as soon as the role check ends, so no instance stays open while the
        // files are unzipped.
        try(Realm realm = Realm.getDefaultInstance()){ // autoclose

            if(!roleController.isAdmin(realm)) {
                logger.logError(new InconsistentDataException("Launched an Import of EHR while not admin."), this.getClass());
                gc();
                return null; }
        }

        // unzipping
        try {
            // Every archive entry is written into this directory, replacing any file of the same
            // name. The manifest and data files are then looked up relative to it.
            File workdir = FilesUtils.getBackupDirectory();
            // false means the archive gave no entries, and the user sees it as incompatible data.
            // An entry that would land outside the directory throws SecurityException instead,
            // which the IOException catch below does not handle.
            if(!unZipFile(workdir))
            {
                logger.snackbar(translationsController.getTranslation("incompatibleData"));
                gc();
                return null;
            }

            // reading manifest
            File manifestFile = new File(workdir, MANIFEST_FILE_NAME);
            if(!manifestFile.exists()) {
                logger.logDebug("'manifest' file unreadeable", this.getClass());
                gc();
                return null; }
            // Fills fileEntriesFileName and medicalDataFileName. Read errors are only logged
            // inside, so the null check below decides whether to go on.
            readManifest(manifestFile);

            if(fileEntriesFileName == null || medicalDataFileName == null) {
                logger.logDebug("'file entries file name' file name or 'medical data' file name unreadeable",this.getClass());
                gc();
                return null;
            }

            File medicalDataFile = new File(workdir, medicalDataFileName);
            File fileEntriesFile = new File(workdir, fileEntriesFileName);
            // The names come from the manifest, so a value such as ../other.json resolves outside
            // workdir. That stops the import here, before any existence check.
            if(!isInsideDirectory(workdir, medicalDataFile) || !isInsideDirectory(workdir, fileEntriesFile)
                    || !medicalDataFile.exists() || !fileEntriesFile.exists()) {
                logger.logDebug("'medical data' file or 'file entries' file unreadeable", this.getClass());
                gc();
                return null;
            }

            // Both readers log and swallow their own IOException. A failure in the file entries
            // does not stop the medical data from being read, and cleanup still runs.
            readFileEntries(fileEntriesFile);
            readMedicalData(medicalDataFile);


            // clean up the extracted files
            FilesUtils.deleteFile(manifestFile.getAbsolutePath(), logger);
            // Only these three files are removed. Other entries the archive held stay in the
            // backup directory, and the early returns above leave all extracted files in place.
            FilesUtils.deleteFile(medicalDataFile.getAbsolutePath(), logger);
            FilesUtils.deleteFile(fileEntriesFile.getAbsolutePath(), logger);

        } catch (IOException e) {
            logger.logError("Could not unzip file", e, this.getClass());
        }

        gc();

        return null;
    }

    @Override
    protected void onPostExecute(Void nothing){
        super.onPostExecute(nothing);
        // parentFragmentTag comes from the base task class. The null check covers the case where
        // no PatientsFragment with that tag is found, and then nothing is refreshed.
        PatientsFragment patientFragment = AndamanFragment.getFragmentByClassAndTag(PatientsFragment.class, this.parentFragmentTag);
        if(patientFragment != null){
            patientFragment.refreshAmiContainerCacheList();
        }

    }

    /**
     * Reading uses the context field, so this must run before gc() clears it.
     */
    private void readFileEntries(File fileEntries) {
        try {
            fileEntryController.readFileEntriesFromJson(fileEntries, context);
        } catch (IOException e) {
            logger.logError("Could not read 'file entries' file", e, this.getClass());
        }
    }

    private void readMedicalData(File medicalData) {
        try(Realm realm = Realm.getDefaultInstance()) {
            // The lambda cannot throw checked exceptions, so IOException and SynchroException are
            // wrapped in RealmWrappedException. Only AndamanSQLException is caught and logged
            // here.
            RealmUtils.executeTransaction(realm, r -> {
                try {
                    a7ItemDtoController.readA7ItemDtoFromJson(r, medicalData);
                } catch (IOException | SynchroException e) {
                   throw new RealmWrappedException(e);
                }
            });
        }
        catch(AndamanSQLException e) {
            logger.logError("Could not read 'medical data' file", e, this.getClass());
        }
    }

    private void readManifest(File manifestFile) {
        JsonReader jreader = null;
        FileInputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            inputStream = new FileInputStream(manifestFile);
            // Decodes the manifest as UTF-8 whatever the device's default charset is.
            isr = new InputStreamReader(inputStream, "UTF-8");
            reader = new BufferedReader(isr);
            jreader = new JsonReader(reader);

            jreader.beginObject();
            // Unknown keys are skipped, so extra manifest fields do not break parsing. If a key
            // repeats, its last value wins.
            while(jreader.hasNext()){
                String name = jreader.nextName();
                if ("file_entries_file".equals(name)) fileEntriesFileName = jreader.nextString();
                else if ("medical_data_file".equals(name)) medicalDataFileName = jreader.nextString();
                else jreader.skipValue();
            }
            jreader.endObject();

        } catch (IOException e) {
            logger.logError("Could not read manifest file ", e, this.getClass());
        } finally {
            // Closes the readers from the outermost wrapper inward.
            FilesUtils.closeQuietly(jreader, logger);
            FilesUtils.closeQuietly(reader, logger);
            FilesUtils.closeQuietly(isr, logger);
            FilesUtils.closeQuietly(inputStream, logger);
        }
    }

    private boolean unZipFile(File workDir) throws IOException {
        InputStream is = null;
        BufferedInputStream bis = null;
        ZipInputStream zis = null;
        try {
            // -2 is below any count copyLarge can return (0 or more), so it stays -2 only when the
            // loop body never ran.
            long readBytes = -2;
            is = contentResolver.openInputStream(uri);
            bis = new BufferedInputStream(is);
            zis = new ZipInputStream(bis);
            ZipEntry ze = null;
            // Computed once after resolving links and dot segments. Each entry's canonical path is
            // compared against it.
            String canonPath = workDir.getCanonicalPath();

            while( (ze = zis.getNextEntry())!=null){

                // Check the entry is not extracted outside of the work directory
                String filename = ze.getName(); // get the zipped file list entry
                File extractedFile = new File(canonPath, filename);
                // The separator matters. With canonPath /x/backup, an entry resolving to
                // /x/backup2/f would pass a bare prefix test but fails this one. Names like ../f
                // resolve above canonPath and fail too.
                if(!extractedFile.getCanonicalPath().startsWith(canonPath + File.separator)) { throw new SecurityException("Unzipping a wrong backup: " + extractedFile.getCanonicalPath());}

                // Write Files
                FileOutputStream fileOutputStream = null;
                BufferedOutputStream fileBufOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(extractedFile);
                    fileBufOutputStream = new BufferedOutputStream(fileOutputStream);
                    // Copies only the current entry, because ZipInputStream signals end of stream
                    // at the entry boundary. A zero-byte entry yields 0, which still counts as
                    // success below.
                    readBytes = IOUtils.copyLarge(zis, fileBufOutputStream);
                } finally {
                    FilesUtils.closeQuietly(fileBufOutputStream, logger);
                    FilesUtils.closeQuietly(fileOutputStream, logger);
                }

                // Finishes the current entry so getNextEntry starts cleanly at the next one.
                zis.closeEntry();
            }

            // An archive with one 500-byte entry leaves readBytes at 500 and returns true. An
            // archive with no entries leaves -2 and returns false.
            return readBytes > -2;
        }finally {
            FilesUtils.closeQuietly(zis, logger);
            FilesUtils.closeQuietly(bis, logger);
            FilesUtils.closeQuietly(is, logger);
        }
    }

    private boolean isInsideDirectory(File dir, File file) throws IOException {
        // Same separator-appended prefix test as in unZipFile. It rejects the directory itself and
        // sibling directories whose names start with the same prefix.
        return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
    }

    private void gc() {
        // Only these two references are cleared and uri is kept. onPostExecute does not use either
        // of them.
        this.context = null;
        this.contentResolver = null;
    }

    @Override
    public String getDialogTag() {
        return EHR_IMPORT_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return EHR_IMPORT_TASK_TAG;
    }
}
