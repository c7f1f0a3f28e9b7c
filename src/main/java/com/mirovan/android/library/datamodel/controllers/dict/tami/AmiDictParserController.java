/*
 * Parses AMI dictionary XML into a ParsingState, taking it either from files bundled in the app
 * assets or from a download for one dictionary family. Both paths set up an XmlPullParser with
 * namespace processing off and move it to the root tag. They then hand it to parseAmiDict, which
 * reads the headers first and compares their version with the last parsed version that
 * dictFamilyController holds for that family. A version that is not newer raises
 * AlreadyParsedException, which both callers log as info rather than as an error. Every other
 * failure is logged and swallowed, so callers only see null or a shorter list.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.mirovan.android.common.comparator.NumberInStringComparator;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.android.util.AssetsUtils;
import com.mirovan.parsers.ami.AmiDictionaryHeaders;
import com.mirovan.parsers.ami.AmiDictionaryParser;
import com.mirovan.parsers.ami.ParsingState;
import com.mirovan.parsers.ami.dto.AmiDictionaryDTO;
import com.mirovan.parsers.exception.AlreadyParsedException;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLException;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Singleton
public class AmiDictParserController {

    /**
     * Asset folder that is listed for dictionary files and also prefixed to each file name to
     * build the path given to AssetManager.open.
     */
    private static final String BASE_PATH = "tami-dict";

    @Inject
    protected Logger logger;
    @Inject
    protected AndamanContextService contextService;
    @Inject
    protected DictFamilyController dictFamilyController;
    @Inject
    protected ObjectMapper objectMapper;

    /**
     * Set by the constructor, unlike the injected fields, which the factory fills only after
     * construction, so they are still null inside the constructor.
     */
    protected Context context;

    @Inject
    public AmiDictParserController(Context context) {
        this.context = context;
    }

    /**
     * @return List of parsed dictionaries
     */
    public List<ParsingState> parseAmiDictsFromLocalFiles() {
        // Only non-null states are added. Files that fail or were already parsed are skipped, so
        // the list can be shorter than the number of files, or empty.
        List<ParsingState> parsingStates = new LinkedList<>();
        AssetManager assetManager = context.getAssets();
        // Collect filenames
        Set<FileName> fileNames = new HashSet<>();
        for (String filename : NullUtils.safeLoop(AssetsUtils.getAssetFilenamesAtPath(assetManager, BASE_PATH, logger, true))) {
            // FileName equality uses the name only, so the set keeps one entry per distinct name.
            fileNames.add(new FileName(BASE_PATH, filename));
        }
        if (NullUtils.isCollectionEmpty(fileNames)) {
            // With no assets the result is null rather than an empty list, so callers must handle
            // both null and empty.
            return null;
        }
        List<FileName> sortedFileNames = new ArrayList<>(fileNames);
        // A HashSet has no defined order, so the names are sorted with NumberInStringComparator to
        // give a fixed order for parsing.
        Collections.sort(sortedFileNames, FileName.getComparator());
        // Parse new dictionary from file
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        } catch (XmlPullParserException e) {
            logger.logError(e, getClass());
        }
        for (FileName fileName : sortedFileNames) {
            String filePath = fileName.getPath();
            logger.logInfo(String.format("Parsing local AmiDict file %s", filePath), getClass());
            // try-with-resources closes each asset stream even when parsing throws.
            try (InputStream inputStream = assetManager.open(filePath)) {
                // A null encoding lets the parser detect the encoding from the XML declaration.
                parser.setInput(inputStream, null);
                // Moves past the XML declaration to the root start tag, which is where
                // parseAmiDict starts reading headers.
                parser.nextTag();
                long startTimeMillis = System.currentTimeMillis();
                ParsingState parsingState = parseAmiDict(parser);
                logParsingState(parsingState, System.currentTimeMillis() - startTimeMillis);
                if (parsingState != null) {
                    parsingStates.add(parsingState);
                }
            } catch (AlreadyParsedException e) {
                // A dictionary that was already parsed is not an error, so the loop just moves on
                // to the next file.
                logger.logInfo(NullUtils.safeString(e.getMessage()), getClass());
            } catch (Exception e) {
                // Any other failure is logged with the file path, and the loop still tries the
                // remaining files.
                logger.logWarning(String.format("Error while parsing AmiDict (%s) with Andaman7-parsers", filePath), e, false, getClass());
            }
        }
        return parsingStates;
    }

    @SuppressWarnings("OverlyBroadCatchBlock")
    ParsingState getAndParseNextDictFromServer(DictFamily dictFamily, int lastParsedVersion) {
        logger.logInfo(String.format("Getting AmiDict from server (Family: %s, Version: %s)", dictFamily, lastParsedVersion), getClass());
        ParsingState parsingState = null;
        try (InputStream inputStream = contextService.getNextTamiDict(dictFamily.getKey(), lastParsedVersion, 37)) {
            if (inputStream == null) {
                return null;
            }
            // The whole response is buffered so the same bytes can be read twice: first as XML
            // and, if that fails, as a JSON error object.
            byte[] archiveData = IOUtils.toByteArray(inputStream);
            // Create new Archive stream
            try (InputStream archiverStream = new ByteArrayInputStream(archiveData)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(archiverStream, null);
                try {
                    // Try to move past <?xml version="1.0" ... >
                    parser.nextTag();
                } catch (XmlPullParserException e) {
                    // Could not advance to next tag: This might be an error object
                    ErrorDTO error = objectMapper.readValue(archiveData, ErrorDTO.class);
                    // If the bytes are not valid JSON either, readValue throws its own exception,
                    // which then reaches the generic catch instead of the XML error.
                    if (error != null) {
                        logger.logWarning(new WebServiceException(NullUtils.safeString(error.getMessage()), e, error), true, getClass());
                    }
                    // Rethrows the XML error, so the outer catch logs it and the method returns
                    // null.
                    throw e;
                }
                long startTimeMillis = System.currentTimeMillis();
                parsingState = parseAmiDict(parser);
                logParsingState(parsingState, System.currentTimeMillis() - startTimeMillis);
                return parsingState;
            }
        } catch (AlreadyParsedException e) {
            logger.logInfo(NullUtils.safeString(e.getMessage()), getClass());
        } catch (NetworkException | SocketException | SocketTimeoutException | SSLException
                | UnknownHostException | UnsupportedOperationException e) {
            // Transport and connectivity failures are logged separately from parsing failures,
            // without the parser message.
            logger.logWarning(e, false, getClass());
        } catch (Exception e) {
            logger.logWarning("Error while parsing AmiDict from server with Andaman7-parsers", e, getClass());
        }
        // Reached only through a catch, so parsingState is non-null only if the exception happened
        // after parseAmiDict had returned.
        return parsingState;
    }

    /**
     * @param parser [in] Parser with next input provided
     */
    private ParsingState parseAmiDict(XmlPullParser parser) throws XmlPullParserException, IOException, AlreadyParsedException, UnsupportedOperationException {
        long startTimeMillis = System.currentTimeMillis();
        AmiDictionaryParser amiDictionaryParser = new AmiDictionaryParser(logger);
        // The headers are read on their own first, so the version check can reject a dictionary
        // before its body is read.
        AmiDictionaryHeaders headers = amiDictionaryParser.readAmiDictionaryHeaders(parser, 37);
        // Check last parsed version
        int lastParsedVersion = dictFamilyController.getLastParsedVersion(DictType.AMI, headers.getFamilyKey());
        int thisVersion = headers.getVersion();
        // Example: if the last parsed version is 4, a header version of 3 or 4 throws, and version
        // 5 goes on to be parsed.
        if (thisVersion <= lastParsedVersion) {
            throw new AlreadyParsedException(String.format("Read version: %s, lastParsedVersion: %s", thisVersion, lastParsedVersion));
        }
        // Parse the rest of the XML
        ParsingState parsingState = amiDictionaryParser.readAmiDictionary(parser, headers);
        logParsingState(parsingState, System.currentTimeMillis() - startTimeMillis);
        // Return state
        return parsingState;
    }

    private void logParsingState(ParsingState parsingState, long parsingTimeMillis) {
        // Logs only when the state holds a dictionary DTO. A null state or null DTO logs nothing.
        if (parsingState != null && parsingState.getAmiDictionary() != null) {
            AmiDictionaryDTO dictionaryDTO = parsingState.getAmiDictionary();
            logger.logInfo(String.format(Locale.getDefault(), "Parsed AmiDict (Family: %s, Version: %s) in %dms", dictionaryDTO.getFamily(), dictionaryDTO.getVersion(), parsingTimeMillis),
                    getClass());
        }
    }

    /**
     * Value holder for an asset file. Equality and hash use only the name, and the private
     * constructor means only the enclosing class creates instances.
     */
    @EqualsAndHashCode(onlyExplicitlyIncluded = true)
    @RequiredArgsConstructor(access = AccessLevel.PRIVATE)
    private static class FileName {
        private final String basePath;
        @EqualsAndHashCode.Include
        private final String name;

        /**
         * Each call builds a new comparator with its own NumberInStringComparator. It orders by
         * name only and ignores basePath.
         */
        public static Comparator<FileName> getComparator() {
            return new Comparator<FileName>() {
                private NumberInStringComparator numberInStringComparator = new NumberInStringComparator(false);

                @Override
                public int compare(FileName lhs, FileName rhs) {
                    return this.numberInStringComparator.compare(lhs.name, rhs.name);
                }
            };
        }

        public String getPath() {
            // For example, the name dict_2.xml gives tami-dict/dict_2.xml, the asset-relative path
            // that AssetManager.open expects.
            return String.format("%s/%s", basePath, name);
        }
    }

}
