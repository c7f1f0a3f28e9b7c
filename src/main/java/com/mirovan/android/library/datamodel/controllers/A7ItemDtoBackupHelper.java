/*
 * Writes A7ItemDTOs as JSON objects and reads a JSON array of such objects back from a file.
 * Reading goes in two phases: each array element becomes a BackupA7ItemDTOImpl appended to
 * readItems, then, once the file is closed, every collected item is parsed as a FULL
 * synchronisation and each container it yields has its cache rebuilt. writeA7ItemToJson emits bare
 * objects only, so the caller must wrap them in an array that readA7ItemDtoFromJson can open and
 * close. readItems only grows, so a second read on the same instance also re-parses the items from
 * the first.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.util.JsonReader;
import android.util.JsonWriter;

import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.classes.serialized.BackupA7ItemDTOImpl;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.A7ItemDTO;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.modules.inout.synchro.A7ItemParsingController;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates the constructor for the final fields. Items read from a backup are integrated
 * as downloaded ones are, and the caches of the containers they touch are rebuilt.
 */
@Data
public class A7ItemDtoBackupHelper {

    private final A7ItemDTOController a7ItemDTOController;
    private final AmiContainerCacheController amiContainerCacheController;
    private final AmiContainerController amiContainerController;
    private final Logger logger;
    /**
     * The Realm handed both to the parsing controller and to every cache rebuild, so those writes
     * go to the same database.
     */
    private final Realm realm;

    private Map<String, AmiBase> amiBaseMap;
    private Map<String, AmiContainer> amiContainers;
    private Map<String, BackupA7ItemDTOImpl> ehrDtos;
    private Map<String, List<BackupA7ItemDTOImpl>> namespacesAmiDtoByParent;
    private List<BackupA7ItemDTOImpl> namespaceAmiDtoList;
    private List<String> amiContainerCreated;
    /**
     * Collects every DTO parsed by readA7ItemDto, in file order; entries are only ever appended,
     * never removed.
     */
    private final List<A7ItemDTO> readItems = new ArrayList<>();

    /**
     * Writes one JSON object per item in list order, with no array brackets; the caller opens and
     * closes the array on the writer.
     */
    public void writeA7ItemToJson(List<A7ItemDTO> a7ItemDTOList, JsonWriter writer) throws IOException {
        for (final A7ItemDTO a7ItemDTO : NullUtils.safeLoop(a7ItemDTOList)) {
            writeA7ItemDto(a7ItemDTO, writer);
        }
    }

    /**
     * Omits the key entirely when the value is null, so on reading that setter is never called and
     * the DTO field keeps its default.
     */
    private void writeField(JsonWriter writer, String name, String value) throws IOException {
        if (value != null) {
            writer.name(name).value(value);
        }
    }
    /**
     * Field names here must match the switch cases in readA7ItemDto. The reader also accepts
     * importedFromSource and originalSourceId, which this method does not emit.
     */
    private void writeA7ItemDto(A7ItemDTO a7ItemDTO, JsonWriter writer) throws IOException {
        writer.beginObject();
        Integer version = a7ItemDTO.getVersion();

        writeField(writer, "id", a7ItemDTO.getId());
        writeField(writer, "type", a7ItemDTO.getType());
        writeField(writer, "parentId", a7ItemDTO.getParentId());
        writeField(writer, "originalParentId", a7ItemDTO.getOriginalParentId());
        writeField(writer, "key", a7ItemDTO.getKey());
        // Version is an Integer and cannot go through writeField, so it is written as a JSON
        // number; readA7ItemDto reads it back with nextInt.
        if (version != null) {
            writer.name("version").value(version);
        }
        writeField(writer, "value", a7ItemDTO.getValue());
        writeField(writer, "multiId", a7ItemDTO.getMultiId());
        writeField(writer, "fallbackValue", a7ItemDTO.getFallbackValue());
        // Each date goes through DateUtils.isoFormatDate first, and writeField drops the key when
        // that result is null.
        writeField(writer,"creationDate",DateUtils.isoFormatDate(a7ItemDTO.getCreationDate()));
        writeField(writer,"modificationDate",DateUtils.isoFormatDate(a7ItemDTO.getModificationDate()));
        writeField(writer,"invalidationDate",DateUtils.isoFormatDate(a7ItemDTO.getInvalidationDate()));
        writeField(writer,"deviceReceptionDate",DateUtils.isoFormatDate(a7ItemDTO.getDeviceReceptionDate()));
        writeField(writer,"creatorRegistrarId",a7ItemDTO.getCreatorRegistrarId());
        writeField(writer,"creatorDeviceId",a7ItemDTO.getCreatorDeviceId());
        writeField(writer,"modificatorDeviceId",a7ItemDTO.getModificatorDeviceId());
        writeField(writer,"invalidatorDeviceId",a7ItemDTO.getInvalidatorDeviceId());
        writer.endObject();
    }

    /**
     * IOExceptions from opening or reading the file propagate before any parsing, so nothing is
     * integrated. An AndamanSQLException while rebuilding caches is rethrown as a
     * SynchroException.
     */
    public void readA7ItemDtoFromJson(File jsonFile) throws IOException, SynchroException {
        // Try-with-resources closes the reader chain in reverse order, even when reading throws.
        try (FileInputStream fileInputStream = new FileInputStream(jsonFile);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
             JsonReader jsonReader = new JsonReader(bufferedReader)) {
            // The file must hold one top-level array; each element is handed to readA7ItemDto,
            // which consumes exactly one object.
            jsonReader.beginArray();
            Date startDate = new Date();
            while (jsonReader.hasNext()) {
                readA7ItemDto(jsonReader);
            }
            // Logs how long reading the array took, measured from startDate; this happens before
            // endArray.
            logger.logDateDifference(new Date(), startDate, 0L, "Time to read file", true ,getClass());
            jsonReader.endArray();
        }
        // Runs after the file is closed, over all of readItems, including items kept from earlier
        // calls on this instance. Each value in the returned map is a container touched by the
        // parse.
        amiContainers = new HashMap<>(new A7ItemParsingController().parseA7Items(realm, SynchroType.FULL, null, null, readItems, null, new ArrayList<>()));
        // A fresh list on every call, so only the containers from this parse have their caches
        // rebuilt.
        amiContainerCreated = new ArrayList<>();
        for (AmiContainer amiContainer : amiContainers.values()) {
            amiContainerCreated.add(amiContainer.getUuid());
        }
        try {
            // Rebuilds one container at a time; the first AndamanSQLException stops the loop, and
            // any remaining containers are left unrebuilt.
            for(String amiContainerId : amiContainerCreated) {
                com.mirovan.android.datamodel.entities.AmiContainer amiContainer =
                        amiContainerController.queryForId(amiContainerId);
                amiContainerCacheController.rebuildAmiContainerCache(realm, amiContainer);
            }
        } catch (AndamanSQLException e) {
            throw new SynchroException(e);
        }
    }

    /**
     * Fills a fresh BackupA7ItemDTOImpl from one JSON object. The writer never emits null values,
     * and a JSON null under a string key would make nextString throw IllegalStateException.
     */
    private void readA7ItemDto(JsonReader jsonReader) throws IOException {
        BackupA7ItemDTOImpl a7ItemDTO = new BackupA7ItemDTOImpl();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            switch (fieldName) {
                case "id":
                    a7ItemDTO.setId(jsonReader.nextString());
                    break;
                case "type":
                    a7ItemDTO.setType(jsonReader.nextString());
                    break;
                case "parentId":
                    a7ItemDTO.setParentId(jsonReader.nextString());
                    break;
                case "originalParentId":
                    a7ItemDTO.setOriginalParentId(jsonReader.nextString());
                    break;
                case "key":
                    a7ItemDTO.setKey(jsonReader.nextString());
                    break;
                case "version":
                    // Reads a JSON number; a missing version key leaves the DTO version unset.
                    a7ItemDTO.setVersion(jsonReader.nextInt());
                    break;
                case "value":
                    a7ItemDTO.setValue(jsonReader.nextString());
                    break;
                case "multiId":
                    a7ItemDTO.setMultiId(jsonReader.nextString());
                    break;
                case "fallbackValue":
                    a7ItemDTO.setFallbackValue(jsonReader.nextString());
                    break;
                case "creationDate":
                    // nextString consumes the value before parsing, so a ParseException only logs
                    // and leaves the date unset, while the reader stays aligned on the next name.
                    try {
                        a7ItemDTO.setCreationDate(DateUtils.parseServerFormatDate(jsonReader.nextString()));
                    } catch (ParseException e) {
                        logger.logError("Could not parse A7ItemDTO creatiion date", e ,getClass());
                    }
                    break;
                case "modificationDate":
                    try {
                        a7ItemDTO.setModificationDate(DateUtils.parseServerFormatDate(jsonReader.nextString()));
                    } catch (ParseException e) {
                        logger.logError("Could not parse A7ItemDTO modification date", e ,getClass());
                    }
                    break;
                case "invalidationDate":
                    try {
                        a7ItemDTO.setInvalidationDate(DateUtils.parseServerFormatDate(jsonReader.nextString()));
                    } catch (ParseException e) {
                        logger.logError("Could not parse A7ItemDTO invalidation date", e ,getClass());
                    }
                    break;
                case "deviceReceptionDate":
                    try {
                        a7ItemDTO.setDeviceReceptionDate(DateUtils.parseServerFormatDate(jsonReader.nextString()));
                    } catch (ParseException e) {
                        logger.logError("Could not parse A7ItemDTO device reception date", e ,getClass());
                    }
                    break;
                case "creatorRegistrarId":
                    a7ItemDTO.setCreatorRegistrarId(jsonReader.nextString());
                    break;
                case "creatorDeviceId":
                    a7ItemDTO.setCreatorDeviceId(jsonReader.nextString());
                    break;
                case "modificatorDeviceId":
                    a7ItemDTO.setModificatorDeviceId(jsonReader.nextString());
                    break;
                case "invalidatorDeviceId":
                    a7ItemDTO.setInvalidatorDeviceId(jsonReader.nextString());
                    break;
                case "importedFromSource":
                    a7ItemDTO.setImportedFromSource(jsonReader.nextString());
                    break;
                case "originalSourceId":
                    a7ItemDTO.setOriginalSourceId(jsonReader.nextString());
                    break;
                default:
                    logger.logDebug(String.format("Unknown field : %s", fieldName), getClass());
                    // Skipping the unknown value is required; without it the next nextName call
                    // would land on a value instead of a name and fail.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The DTO is added only after endObject succeeds, so an object cut short by an IOException
        // never reaches readItems.
        readItems.add(a7ItemDTO);
    }
}
