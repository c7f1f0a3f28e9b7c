package com.mirovan.android.library.datamodel.controllers.dict.gui;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.dto.ErrorDTO;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.WebServiceException;
import com.mirovan.parsers.exception.AlreadyParsedException;
import com.mirovan.parsers.gui.GuiDictionaryHeaders;
import com.mirovan.parsers.gui.GuiDictionaryParser;
import com.mirovan.parsers.gui.ParsingState;
import com.mirovan.parsers.gui.dto.GuiDictionaryDTO;
import com.mirovan.utils.NullUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLException;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * There is one instance per component. Parse results are kept only in locals, so the two parse
 * methods share no state between calls.
 */
@Singleton
public class GuiDictParserController {

    /**
     * Used as both the assets folder and the file name, giving "gui-dict/gui-dict.xml".
     */
    private static final String BASE_PATH = "gui-dict";

    private Context context;

    private Logger logger;

    private final AndamanContextService contextService;

    private final DictFamilyController dictFamilyController;

    private final ObjectMapper objectMapper;

    @Inject
    public GuiDictParserController(final Context context, final Logger logger,
                                   final AndamanContextService contextService,
                                   final DictFamilyController dictFamilyController,
                                   final ObjectMapper objectMapper) {
        this.context = context;
        this.logger = logger;
        this.contextService = contextService;
        this.dictFamilyController = dictFamilyController;
        this.objectMapper = objectMapper;
    }

    /**
     * Parse a local gui-dict.xml file using a pull parser
     *
     * @return the {@link ParsingState}
     */
    ParsingState parseDictFromLocalFile() {
        // Get local Gui dict file
        final String xmlFilePath = String.format("%s/%s.xml", BASE_PATH, BASE_PATH);
        logger.logInfo(String.format("Parsing local GuiDict file %s", xmlFilePath), getClass());
        final AssetManager am = context.getAssets();
        ParsingState localParsingState = null;

        // try-with-resources closes the asset stream even when parsing throws. parseGuiDict copies
        // the bytes first, so closing after the call loses nothing.
        try (InputStream istream = am.open(xmlFilePath)) {
            localParsingState = parseGuiDict(istream);
            logParsingState(localParsingState);
        } catch (AlreadyParsedException alrdyParsed) {
            // An already-parsed dictionary is an expected outcome, so it is logged as info. It
            // still returns null, the same as a failure.
            logger.logInfo(NullUtils.safeString(alrdyParsed.getMessage()), getClass());
        } catch (Exception e) {
            logger.logError(String.format(
                    "Error while parsing GuiDict (%s) from local file with Andaman7-parsers",
                    xmlFilePath),
                    e, getClass());
        }

        // Null when the file cannot be opened or parsed, or is not newer than the last parsed
        // version.
        return localParsingState;
    }

    /**
     * Parse a gui-dict received from servers using a pull parser
     *
     * @param dictFamily the family of the requested gui-dict
     * @param version serverVersion
     * @return the {@link ParsingState}
     */
    ParsingState getAndParseDictFromServer(final DictFamily dictFamily, final int version) {

        logger.logInfo(String.format("Getting GuiDict from server (Family: %s, Version: %s)",
                dictFamily, version), getClass());

        ParsingState serverParsingState = null;
        // A null stream makes parseGuiDict return null, and try-with-resources skips close() on a
        // null resource.
        try (InputStream serverInputStream =
                     contextService.getLastGuiDict(dictFamily.getKey(), version, 43)) {
            serverParsingState = parseGuiDict(serverInputStream);
            logParsingState(serverParsingState);
        } catch (AlreadyParsedException alrdyParsed) {
            // GuiDict is already parsed
            logger.logInfo(NullUtils.safeString(alrdyParsed.getMessage()), getClass());
        } catch (NetworkException | UnsupportedOperationException | SocketException
                | SocketTimeoutException | SSLException | UnknownHostException ne) {
            // Connectivity failures are logged as warnings, not errors. The method then returns
            // null.
            logger.logWarning(ne, false, getClass());
        } catch (Exception e) {
            logger.logWarning("Error while parsing GuiDict from server with Andaman7-parsers", e,
                    getClass());
        }

        return serverParsingState;
    }

    /**
     * Logs only when a dictionary was actually parsed. Null states are ignored.
     */
    private void logParsingState(final ParsingState parsingState) {
        if (parsingState != null && parsingState.getGuiDictionary() != null) {

            final GuiDictionaryDTO gui = parsingState.getGuiDictionary();
            logger.logInfo(String.format("Parsed GuiDict (Family: %s, Version: %s)",
                    gui.getFamilyKey(), gui.getVersion()),
                    getClass());
        }
    }

    /**
     * Parse a gui-dict received as {@link InputStream} using a pull parser
     *
     * @param inputStream the stream containing the gui-dict data or an {@link ErrorDTO}
     * @return the {@link ParsingState}
     * @throws org.xmlpull.v1.XmlPullParserException  in case of error during Xml parsing
     * @throws IOException                            in case of error while reading the stream
     * @throws UnsupportedOperationException          in case of error during parser configuration
     * @throws com.mirovan.parsers.exception.AlreadyParsedException in case of GuiDict already parsed
     */
    private ParsingState parseGuiDict(final InputStream inputStream)
            throws XmlPullParserException, IOException, AlreadyParsedException,
            UnsupportedOperationException {

        // A null stream means there is nothing to parse, and callers get null.
        if (inputStream == null) {
            return null;
        }

        // The stream is buffered in memory so the same bytes can be read twice: once as XML and,
        // if the first tag fails, again by Jackson as an ErrorDTO.
        final byte[] data = IOUtils.toByteArray(inputStream);
        ParsingState parsingState = null;
        ByteArrayInputStream istream = new ByteArrayInputStream(data);
        try {
            XmlPullParser xpp = Xml.newPullParser();
            // Namespaces are off, so tags are matched by their raw names.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // With a null encoding, the pull parser detects the encoding from the XML declaration
            // or the byte order mark.
            xpp.setInput(istream, null);

            // This line throws an exception if the server returns an error message ({@link ErrorDTO})
            try {
                // Moves to the root start tag. A JSON error body fails here. The catch rereads the
                // buffered bytes as an ErrorDTO, and if they are not JSON either, Jackson's
                // IOException leaves this method.
                xpp.nextTag();
            } catch (XmlPullParserException xppe) {
                // if GuiDict file is not well formated or if it contains an ErrorDTO,
                // we try to parse the input stream as a WebService error
                ErrorDTO errorDTO = objectMapper.readValue(data, ErrorDTO.class);
                if (errorDTO != null) {
                    final WebServiceException wsException = new WebServiceException(
                            NullUtils.safeString(errorDTO.getMessage()), xppe, errorDTO);

                    logger.logWarning(wsException, true, getClass());
                    throw new IOException(wsException.getMessage(), wsException);
                }
                throw xppe;
            }

            final GuiDictionaryParser guiParser = new GuiDictionaryParser(logger);
            final GuiDictionaryHeaders headers = guiParser.readGuiDictionaryHeaders(xpp, 43);
            // Gets the per-family last parsed version. It is compared with the header before the
            // body is read, so an old dictionary costs only the header parse.
            final int lastParsedVersion = dictFamilyController
                    .getLastParsedVersion(DictType.GUI, headers.getFamilyKey());

            // GuiDict already parsed : do nothing
            final int version = headers.getVersion();
            // Equal versions count as already parsed. For example, with 5 as the last parsed
            // version, version 5 is rejected and version 6 is read.
            if (version <= lastParsedVersion) {
                throw new AlreadyParsedException(
                        String.format("Read version: %s, lastParsedVersion: %s", version,
                                lastParsedVersion));
            }

            // Else, parse gui-dict content
            parsingState = guiParser.readGuiDictionary(xpp, headers);

        } finally {
            // Closes only the in-memory copy. The caller's stream is closed by the caller's own
            // try block.
            istream.close();
        }
        return parsingState;
    }

}
