/*
 * Saves and reloads parsed GUI dictionaries as one serialized file per dictionary family, kept in
 * the "guis" serialization directory. insertGuiDict turns a ParsingState's area map into AreaImpl
 * objects through AreaController and wraps them in a GuiDictFamilyImpl. It writes that object to
 * disk, records its version through DictFamilyController, and then asks the AMI dictionary
 * controller to reload missing entries. loadGuiDict reads every file in the directory back into a
 * map keyed by family key. deleteCache removes the directory and resets the GUI versions held by
 * DictFamilyController. The four @Inject fields stay null until member injection runs after the
 * constructor, so no method may be used before then.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.exceptions.AndamanFileNotFoundException;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.ExceptionUtils;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.AreaImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.GuiDictFamilyImpl;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictFamily;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.parsers.gui.ParsingState;
import com.mirovan.parsers.gui.dto.AreaDTO;
import com.mirovan.parsers.gui.dto.GuiDictionaryDTO;
import com.mirovan.utils.NullUtils;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class GuiDictPersistenceController {

    /**
     * Every DefaultSerializer gets this value, both when writing and when reading, so files are
     * read with the same value they were written with.
     */
    private static final int SERIALIZATION_VERSION = 2;

    private static final String GUI_FILE_EXTENSION = ".a7";

    /**
     * The same flag is passed to serializeObjects and deserializeData, so reading matches the way
     * files were written.
     */
    private static final boolean ZIP_FILE = false;

    private final Logger logger;

    @Inject
    protected DictFamilyController dictFamilyController;

    @Inject
    protected SerializationController serializationController;

    /**
     * AmiDictController is resolved only on the first get(), which happens at the end of a
     * successful insertGuiDict.
     */
    @Inject
    protected Lazy<AmiDictController> amiDictController;

    @Inject
    protected AreaController areaController;

    @Inject
    public GuiDictPersistenceController(final Logger logger) {
        this.logger = logger;
    }

    /**
     * Throws AndamanFileNotFoundException when the directory is missing or is a plain file, and
     * returns an empty map for an empty directory. Files are read one after another, and a failure
     * on any of them propagates, so no partial map is returned. When two files hold the same
     * family key, the one listed later replaces the earlier one.
     */
    Map<String, GuiDictFamily> loadGuiDict()
            throws IOException, InvalidSerializedObjectException {

        final File dir = getDirectory();

        if (!dir.exists() || !dir.isDirectory()) {
            throw new AndamanFileNotFoundException(dir.getAbsolutePath());
        }

        final Map<String, GuiDictFamily> guiDicts = new HashMap<>();
        for (File file : dir.listFiles()) {
            // A new serializer is made for each file because, after deserializeData, it holds that
            // file's decoded data. The data argument is null because reading fills it in.
            SerializationController.DefaultSerializer
                    defaultSerializer = new SerializationController.DefaultSerializer
                    <GuiDictFamilyImpl>(SERIALIZATION_VERSION, null);
            serializationController.deserializeData(file, ZIP_FILE, defaultSerializer);
            GuiDictFamilyImpl guiDict = (GuiDictFamilyImpl) defaultSerializer.getData();
            guiDicts.put(guiDict.getFamily().getKey(), guiDict);
        }
        return guiDicts;
    }

    void deleteCache() {
        // The files are deleted first and the stored GUI versions are reset afterwards, so the
        // cache and the version records are both cleared.
        FilesUtils.deleteDirectory(getDirectory(), logger);
        dictFamilyController.resetAllVersions(DictType.GUI);
    }

    /**
     * Returns false for a null state, a state without a dictionary, an empty or null area map, or
     * any exception while building, writing, recording the version or requesting the reload. It
     * returns true only after all of these steps have finished.
     */
    boolean insertGuiDict(final ParsingState parsingState) {

        if (parsingState == null || parsingState.getGuiDictionary() == null) {
            return false;
        }
        final GuiDictionaryDTO guiDictionaryDTO = parsingState.getGuiDictionary();
        // This string is used only in the debug log; the int version is used for storage.
        final String version = NullUtils.safeToString(guiDictionaryDTO.getVersion());
        final String familyKey = guiDictionaryDTO.getFamilyKey();
        // This lookup feeds the version record. batchInsertGuiAreas looks up the same key again to
        // get the family that is stored in the file.
        final DictFamily dictFamily = dictFamilyController.getFamily(familyKey);
        logger.logDebug(String.
                        format("Insertion of GuiDict in DB (Family: %s Version: %s)", familyKey,
                                version),
                getClass());

        try {
            final GuiDictFamilyImpl guiDictFamily =
                    batchInsertGuiAreas(parsingState.getAreaMap(), guiDictionaryDTO.getFamilyKey(),
                            guiDictionaryDTO.getVersion());

            if (guiDictFamily == null) {
                return false;
            }

            final SerializationController.DefaultSerializer<GuiDictFamilyImpl> serializer =
                    new SerializationController.DefaultSerializer<>(SERIALIZATION_VERSION,
                            guiDictFamily);

            // The file is named by the family key plus ".a7"; for example, key "base" gives
            // "base.a7" inside the "guis" directory.
            serializationController.serializeObjects(getFilePath(guiDictFamily.getFamily()),
                    ZIP_FILE, serializer);

            // The version is recorded only after the write has succeeded, so a failed write leaves
            // the recorded version as it was.
            dictFamilyController
                    .updateDictVersionPref(DictType.GUI, dictFamily, guiDictionaryDTO.getVersion());

            // Ask for reloading missing amis
            amiDictController.get().askForReloadingMissingTamis();
            return true;
        } catch (Exception e) {
            logger.logError("Could not insert GuiAreas after GuiDict parsing",
                    ExceptionUtils.wrapExceptionWithChildCauseMessage(e, ExceptionUtils.getDefaultWrapper()),
                    getClass());
            return false;
        }
    }

    private File getDirectory() {
        return serializationController.getSerializationDirectory("guis");
    }

    private File getFilePath(final DictFamily dictFamily) {
        return serializationController.getSerializationFile("guis",
                dictFamily.getKey().concat(GUI_FILE_EXTENSION));
    }

    /**
     * Create the GuiAreas and group them into a gui-dict family
     *
     * @param areas the parsed areas by key
     * @param familyKey the key of the gui-dict family
     * @param version the gui-dict version
     * @return the gui-dict family, or null if there are no areas
     */
    private GuiDictFamilyImpl batchInsertGuiAreas(final Map<String, AreaDTO> areas,
                                                  final String familyKey, final int version) {

        // A null or empty map yields null, which makes insertGuiDict return false without writing
        // anything.
        if (areas == null || areas.isEmpty()) {
            return null;
        }

        final DictFamily family = dictFamilyController.getFamily(familyKey);

        final List<AreaImpl> areaList = new ArrayList<>();
        // Areas are built in the map's iteration order. The map keys are not used, and every area
        // receives the same family.
        for (Map.Entry<String, AreaDTO> entry : areas.entrySet()) {
            final AreaDTO aDto = entry.getValue();
            final AreaImpl area = areaController.createArea(aDto, family);
            logger.logInfo(String.format("Area %s was added: ", area.getId()), getClass());
            areaList.add(area);
        }

        // The list is wrapped before it is stored, so it cannot be changed through the built
        // family object.
        return GuiDictFamilyImpl.builder()
                .areas(NullUtils.unmodifiableList(areaList))
                .family(family)
                .version(version)
                .build();
    }

}
