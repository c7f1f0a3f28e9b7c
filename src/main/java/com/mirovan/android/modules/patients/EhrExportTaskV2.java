/*
 * Runs a background export of every medical container into a single zip backup named after the
 * current date, then shows the saved path in a toast and sends a share intent for the file. It
 * aborts with a logged error if no activity is attached or the current role is not admin. The
 * archive holds three entries in a fixed order: manifest.json, then the medical data, then the
 * file entries. The manifest records the names of the other two entries, so a reader can find them
 * through it. The activity reference is cleared once the task has finished or been rejected.
 */
package com.mirovan.android.modules.patients;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.JsonWriter;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.MainApplication;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.concurrent.AndamanAsyncTask;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.exceptions.AndamanOutOfMemoryException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.A7ItemDTOController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.inout.synchro.ehr.AmiContainerFlattenerController;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.ForeignCollection;

import io.realm.Realm;

import lombok.SneakyThrows;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

public class EhrExportTaskV2 extends AndamanAsyncTask<Void, Void, AndamanFragment> {

    private static final String VERSION_MANIFEST = "version";
    private static final String VERSION_MANIFEST_VALUE = "2";
    /**
     * The manifest key constants that are public are the ones a reader needs to locate the data
     * entries; each *_VALUE constant is both the manifest value and the zip entry name.
     */
    public static final String MEDICAL_DATA_FILE_MANIFEST = "medical_data_file";
    private static final String MEDICAL_DATA_FILE_MANIFEST_VALUE = "medical_data";
    public static final String FILE_ENTRIES_FILE_MANIFEST = "file_entries_file";
    private static final String FILE_ENTRIES_FILE_MANIFEST_VALUE = "file_entries";
    private static final String APP_VERSION_MANIFEST = "app_version";
    private static final String DATE_MANIFEST = "date";
    private static final String MANIFEST_FILE_NAME = "manifest.json";
    private static final String EHR_EXPORT_TASK_TAG = "EHR_EXPORT_TASK_TAG";
    private static final String EHR_EXPORT_DIALOG_TAG = "EHR_EXPORT_DIALOG_TAG";

    @Inject
    protected Logger logger;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected A7ItemDTOController a7ItemDtoController;


    @Inject
    protected RoleController roleController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected TranslationsController translationsController;

    @Inject
    protected FileEntryController fileEntryController;

    @Inject
    protected AmiContainerFlattenerController amiContainerFlattenerController;


    /**
     * Captured in the constructor and used for the app version in the manifest and for writing
     * file entries.
     */
    private Context context;

    private AndamanActivity andamanActivity;

    public EhrExportTaskV2(final AndamanFragment fragment) {
        super(fragment);
        // The activity and context are read on the constructing thread, before the task runs in
        // the background.
        andamanActivity = fragment.getAndamanActivity();
        context = fragment.getContext();
        ComponentProviderFactory.<AppComponentList>getComponentProvider().getComponent().inject(this);
    }


    @Override
    @SneakyThrows
    protected Void doInBackgroundInternal(Void... params) {
        // A fragment with no activity leaves nothing to send the share intent to, so the task logs
        // and stops without writing anything.
        if (andamanActivity == null) {
            gc();
            logger.logError(new NullPointerException("No context associated to export an AmiContainer"), this.getClass());
            return null;
        }
        // This Realm instance is opened only for the role check and is closed before the export
        // starts. writeMedicalData opens its own.
        try (final Realm realm = Realm.getDefaultInstance()) {
            if (!roleController.isAdmin(realm)) {
                logger.logError(new InconsistentDataException("Launched an export of EHR while not admin."), getClass());
                gc();
                return null;
            }
        }

        try {
            // The result has the form "<backup directory>/<formatted current date>.a7backup".
            final String fileName = String.format("%s/%s.%s",
                    FilesUtils.getBackupDirectory(), DateUtils.formatDateForFileName(new Date()),
                    "a7backup");
            File backupFile = new File(fileName);
            // Writes go from the zip through a buffer and an Adler32 checksum into the file.
            // Resources close in reverse order, so the zip is finished before the file is closed.
            // The inner catch also covers failure to open the file.
            try (final FileOutputStream fileOutputStream = new FileOutputStream(backupFile);
                 final CheckedOutputStream cksum = new CheckedOutputStream(fileOutputStream, new Adler32());
                 final BufferedOutputStream bos = new BufferedOutputStream(cksum);
                 final ZipOutputStream zipOutputStream = new ZipOutputStream(bos);) {
                // Any IOException from these writes is logged and ends the task before the toast
                // and share intent, so a failed backup is never reported as saved.
                writeManifest(zipOutputStream);
                writeMedicalData(zipOutputStream);
                writeFileEntries(zipOutputStream);
            } catch (IOException e) {
                logger.logError(e, getClass());
                return null;
            }

            Uri backupUri = IntentUtils.uriFromFile(backupFile, true);
            final String message = translationsController.getTranslation("backupSaved");
            // The translated message contains a {directory} placeholder, which is replaced by the
            // backup's absolute path.
            final String messageWithParam = message.replace("{directory}", backupFile.getAbsolutePath());
            logger.toast(messageWithParam);

            IntentUtils.sendBackupIntent(this.andamanActivity, backupUri, this.translationsController);
            return null;

        } catch (IOException e) {
            logger.logError(e, getClass());
            return null;
        }
    }

    /**
     * The JsonWriter is flushed but not closed, because closing it would close the shared zip
     * stream. Without the flush, the buffered manifest bytes could spill into the next entry.
     */
    private void writeManifest(ZipOutputStream zipOutputStream) throws IOException {
        final ZipEntry zipEntry = new ZipEntry(MANIFEST_FILE_NAME);
        zipOutputStream.putNextEntry(zipEntry);
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(zipOutputStream, StandardCharsets.UTF_8.name()));
        // An empty indent gives compact JSON with no line breaks.
        writer.setIndent("");
        writer.beginObject();
        try {
            writer.name(APP_VERSION_MANIFEST).value(SingleInstances.getAppVersion(context));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package version is turned into an IOException, so it aborts the export
            // like any other write failure.
            throw new IOException(e);
        }
        writer.name(DATE_MANIFEST).value(DateUtils.isoFormatDate(new Date()));
        writer.name(FILE_ENTRIES_FILE_MANIFEST).value(FILE_ENTRIES_FILE_MANIFEST_VALUE);
        writer.name(MEDICAL_DATA_FILE_MANIFEST).value(MEDICAL_DATA_FILE_MANIFEST_VALUE);
        writer.name(VERSION_MANIFEST).value(VERSION_MANIFEST_VALUE);
        writer.endObject();
        writer.flush();
        zipOutputStream.closeEntry();

    }

    /**
     * The controller writes straight into the open entry. Only the entry is closed here, so the
     * zip stream stays usable for the caller.
     */
    private void writeFileEntries(ZipOutputStream zipOutputStream) throws IOException {
        final ZipEntry zipEntry = new ZipEntry(FILE_ENTRIES_FILE_MANIFEST_VALUE);
        zipOutputStream.putNextEntry(zipEntry);
        fileEntryController.writeFileEntriesToJson(zipOutputStream, context);
        zipOutputStream.closeEntry();
    }

    @SneakyThrows
    private void writeMedicalData(ZipOutputStream zipOutputStream) throws IOException {
        final ZipEntry zipEntry = new ZipEntry(MEDICAL_DATA_FILE_MANIFEST_VALUE);
        zipOutputStream.putNextEntry(zipEntry);
        // Every container is loaded into memory before any is written.
        List<AmiContainer> amiContainers = amiContainerController.queryForAll();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(zipOutputStream, "UTF-8");
        JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
        jsonWriter.setIndent("");
        jsonWriter.beginArray();
        try (final Realm realm = Realm.getDefaultInstance()) {
            // The filter describes a full, local export with no destination and no upload size
            // limit (Long.MAX_VALUE).
            final AmiContainerFlattenerController.DocumentFilter filter = AmiContainerFlattenerController.DocumentFilter
                    .builder()
                    .context(MainApplication.getInstance().getApplicationContext())
                    .destinationId(null)
                    .destinationIsRegistrar(false)
                    .local(true)
                    .maxFileUpload(Long.MAX_VALUE)
                    .realm(realm)
                    .synchroType(SynchroType.FULL).build();
            ArrayList a7ItemDTOs;
            for (final AmiContainer amiContainer : amiContainers) {
                // A fresh copy is taken per container because the flattener appends to this list.
                a7ItemDTOs = NullUtils.safeArrayListCopy(a7ItemDtoController.getNamespaceA7ItemDTOs(realm, amiContainer));

                // processedIds is recreated for each container, so duplicate detection only
                // applies within one container.
                final HashSet<String> processedIds = new HashSet<>();
                final ForeignCollection<? extends AmiBase> amiBases = (ForeignCollection) amiContainerController.getAmiBases(amiContainer);
                // The closeable iterator is closed by try-with-resources, which releases the
                // underlying database iteration even when flattening fails.
                try (final CloseableIterator<? extends AmiBase> iterator = amiBases.closeableIterator()) {
                    while (iterator.hasNext()) {
                        final AmiBase amiBase = iterator.next();
                        final Tami tami = amiDictController.tamiByIdAndVersion(amiBase.getTamiId(), amiBase.getTamiVersion());
                        amiContainerFlattenerController.addAmiBaseToA7ItemsList(filter, realm, a7ItemDTOs, processedIds, new HashMap<>(), amiBase, tami, null);
                    }
                    // Each container's items are written into the same open array before the next
                    // container is processed.
                    a7ItemDtoController.writeA7ItemToJson(realm, a7ItemDTOs, jsonWriter);
                } catch (AndamanSQLException | AndamanOutOfMemoryException e) {
                    // A failing container is logged and ends the export, so an incomplete backup
                    // is never reported as saved or shared.
                    logger.logError("Could not create A7ItemDTO List", e, getClass());
                    throw new IOException(e);
                }
            }
        }
        // The array and entry are closed only after every container has been written; a failure
        // leaves them open and propagates as an IOException.
        jsonWriter.endArray();
        jsonWriter.flush();
        zipOutputStream.closeEntry();
    }


    @Override
    protected void onPostExecute(final Void result) {
        // The reference to the activity is dropped after completion so the finished task does not
        // keep it alive.
        super.onPostExecute(result);
        gc();
    }

    /**
     * Only the activity is released; context stays referenced for the task's lifetime.
     */
    private void gc() {
        andamanActivity = null;
    }

    @Override
    public String getDialogTag() {
        return EHR_EXPORT_DIALOG_TAG;
    }

    @Override
    public String getTaskTag() {
        return EHR_EXPORT_TASK_TAG;
    }
}
