package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.LanguageImpl;
import com.mirovan.android.library.datamodel.interfaces.Language;
import com.mirovan.android.library.datamodel.interfaces.Role;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.library.network.exceptions.SynchroException;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.server.api.dto.mobile.others.LanguageDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Languages Controller.
 * @see Language
 */
@Singleton
public class LanguageController {
    /**
     * Written as the first entry of the cache file. A file whose stored value differs is ignored,
     * so changing this constant makes the next load rebuild from the bundle.
     */
    private static final String DEFAULT_BUNDLED_LANGUAGES_DATE_STRING = "2021-04-27T05:00:00.000+01:00";

    private static final String LANGUAGE_BUNDLE_PATH = "bundled_languages.json";

    private static final String LANGUAGE_FILE_NAME = "languages".concat(".a7");

    public static final String FALLBACK_LANGUAGE = "en";

    private final Object languagesLock = new Object();

    private final AndamanContextService contextService;

    private final Context context;

    private final Logger logger;

    private final SerializationController serializationController;

    private final PreferenceController preferenceController;

    private final RoleController roleController;

    /**
     * Maps containing languages available. The map is unmodifiable.
     * Map of <code>String</code> to {@link Language}.
     */
    private volatile Map<String, Language> allLanguagesMap;

    /**
     * Languages available. The map is unmodifiable.
     * Map of <code>String</code> language code to <code>String</code> language name.
     */
    private volatile Map<String, String> activatedLanguagesMap;

    /**
     * Marks "not loaded yet" and is only compared by identity. A loaded map that happens to be
     * empty is a different instance and does not trigger a reload.
     */
    private final Map<String, Language> placeholderLanguageMap;

    private final Map<String, String> placeholderStringMap;

    /**
     * Lives in the app's private files directory, resolved through getFileStreamPath.
     */
    private final File LANGUAGE_FILE;

    @Inject
    public LanguageController(Context context, AndamanContextService contextService, Logger logger, PreferenceController preferenceController, RoleController roleController, SerializationController serializationController) {
        this.context = context;
        this.contextService = contextService;
        this.logger = logger;
        this.preferenceController = preferenceController;
        this.roleController = roleController;
        this.serializationController = serializationController;
        LANGUAGE_FILE = context.getFileStreamPath(LANGUAGE_FILE_NAME);
        // Each placeholder must be its own instance, because the getters and initMaps tell "not
        // loaded" apart from "loaded but empty" by reference.
        placeholderLanguageMap = mapOf(new HashMap<>(0));
        placeholderStringMap = mapOf(new HashMap<>(0));
        allLanguagesMap = placeholderLanguageMap;
        activatedLanguagesMap = placeholderStringMap;
    }

    /**
     * Fill the languages from the language bundle asset.
     * @see #LANGUAGE_BUNDLE_PATH
     * @see #readFromBundle(JSONArray)
     */
    private void insertFromBundle() {
        final JSONArray languageCodesJsonArray = FilesUtils.getJSONArray(context.getAssets(), LANGUAGE_BUNDLE_PATH, logger);
        if (languageCodesJsonArray == null) { return; }
        readFromBundle(languageCodesJsonArray);
    }

    /**
     * Check {@link LocaleUtils#getLanguage(Context, PreferenceController, LanguageController)}
     *
     * @see LocaleUtils#getLanguage(Context, PreferenceController, LanguageController)
     */
    public synchronized void loadLanguageMaps(Context context) {
        LocaleUtils.getLanguage(context, preferenceController, this);
    }

    /**
     * Gets the current activated languages map.
     * @return Unmodifiable <code>Map</code> of <code>String</code> language code to <code>String</code> language name.
     */
    public Map<String, String> getActivatedLanguagesMap() {
        // Double-checked read: the unlocked read relies on the field being volatile, and the
        // second read under the lock stops two threads from both running initMaps.
        Map<String, String> getCopy = activatedLanguagesMap;
        if (getCopy != placeholderStringMap) { return getCopy; }
        synchronized (languagesLock) {
            getCopy = activatedLanguagesMap;
            if (getCopy != placeholderStringMap) { return getCopy; }
            // If both the cache file and the bundle fail, this returns the empty placeholder, and
            // the next call tries loading again.
            initMaps(false);
            return activatedLanguagesMap;
        }
    }

    /**
     * Gets the current all languages map.
     * @return Unmodifiable <code>Map</code> of <code>String</code> language code to {@link Language}.
     */
    private Map<String, Language> getAllLanguagesMap() {
        // Same double-checked pattern as getActivatedLanguagesMap, guarding the same initMaps
        // call.
        Map<String, Language> getCopy = allLanguagesMap;
        if (getCopy != placeholderLanguageMap) { return getCopy; }
        synchronized (languagesLock) {
            getCopy = allLanguagesMap;
            if (getCopy != placeholderLanguageMap) { return getCopy; }
            initMaps(false);
            return allLanguagesMap;
        }
    }

    /**
     * Reset the languages.
     * Languages will eventually be parsed from the bundled file.
     *
     * @see #LANGUAGE_BUNDLE_PATH
     */
    public void resetLanguages() {
        synchronized (languagesLock) {
            initMaps(true);
        }
    }

    /**
     * Initializing the maps, falling back to the languages from the language bundle asset.
     * @param reset <code>boolean</code>.
     *
     * @see #insertFromBundle()
     */
    private void initMaps(boolean reset) {
        // Reset also deletes the cache file, so languages merged from the server are lost until
        // the next server update.
        if (reset) {
            allLanguagesMap = placeholderLanguageMap;
            activatedLanguagesMap = placeholderStringMap;
            FilesUtils.deleteFile(LANGUAGE_FILE.getAbsolutePath(), logger);
        } else {
            // A read failure is only logged. The maps are then still placeholders, so the bundle
            // is read instead.
            try { deserializeTranslationsMap(); }
            catch (IOException e) { logger.logError(e, getClass()); }
        }
        // A placeholder here means the cache file was missing, unreadable, from another bundle
        // date, or saved under a different role set.
        if (allLanguagesMap == placeholderLanguageMap || activatedLanguagesMap == placeholderStringMap) {
            insertFromBundle();
        }
    }

    /**
     * Determines if a language code is activated.
     * @param languageCode Language code to lookup.
     * @return <code>true</code> if {@code languageCode} is activated, <code>false</code> otherwise.
     *
     * @see #getActivatedLanguagesMap()
     */
    public boolean isLanguageActivated(String languageCode) {
        try (final Realm realm = Realm.getDefaultInstance()) {
            // Admins, and translators of this language, are checked against every known language
            // rather than only activated ones. Keys are stored upper-cased, so the lookup
            // upper-cases too. A null code throws NullPointerException.
            boolean roleOverrideTranslation = roleController.isAdmin(realm);
            if (!roleOverrideTranslation) {
                roleOverrideTranslation = roleController.isTranslator(realm, languageCode.toUpperCase());
            }
            return (roleOverrideTranslation ? getAllLanguagesMap() : getActivatedLanguagesMap()).containsKey(languageCode.toUpperCase());
        }
    }

    /**
     * Get all languages from the server, send them to be read and serialized.
     *
     * @param lastSynchroDate {@link Date}
     * @throws SynchroException Could not retrieve languages.
     * @throws NetworkException Could not retrieve languages (SSL error).
     *
     * @see #readFromServer(List)
     * @see #serializeLanguageMaps()
     */
    public void updateLanguagesFromServer(final Date lastSynchroDate) throws SynchroException, NetworkException {
        if (ConnectivityUtils.isConnectedOrConnecting(context)) {
            logger.logDebug("Getting languages from server ...", getClass());
            List<LanguageDTO> langsDTOFromService;
            // Catch order matters: NetworkException is rethrown unwrapped, SSL failures become
            // NetworkException, and anything else becomes SynchroException.
            try { langsDTOFromService = contextService.getLanguages(lastSynchroDate); }
            catch (final NetworkException neNew) { throw neNew; }
            catch (final SSLException se) { throw new NetworkException("Could not retrieve languages (SSL error)", se); }
            catch (final Exception e) { throw new SynchroException("Could not retrieve languages", e); }
            // A null or empty reply keeps the current maps and does not rewrite the file.
            if (NullUtils.isCollectionEmpty(langsDTOFromService)) { return; }
            readFromServer(langsDTOFromService);
        } else {
            logger.logDebug("No network to update languages from server", getClass());
        }
    }

    /**
     * Collects languages received from the server.
     * Processes the languages and adds them to the maps of languages.
     *
     * @param langsDTOFromServer <code>List</code> of available languages retrieved from the server.
     *
     * @see #serializeLanguageMaps()
     */
    private void readFromServer(List<LanguageDTO> langsDTOFromServer) {
        synchronized (languagesLock) {
            // Merges onto copies of the current maps, and codes absent from the reply are kept. If
            // the maps are still placeholders, the merge starts from empty and the result replaces
            // them, so the bundle is no longer loaded afterwards.
            final Map<String, Language> allTempMap = new HashMap<>(allLanguagesMap);
            final Map<String, String> activatedTempMap = new HashMap<>(activatedLanguagesMap);
            for (LanguageDTO langDTOFromServer : langsDTOFromServer) {
                final String languageCode = langDTOFromServer.getLanguageCode().toUpperCase();
                final String languageName = langDTOFromServer.getLanguageName();
                final boolean active = langDTOFromServer.isActivated();
                allTempMap.put(languageCode, new LanguageImpl(languageCode, languageName, active));
                // An active code is added to the activated map. An inactive code is updated in
                // the full map and removed from the activated map.
                if (active) { activatedTempMap.put(languageCode, languageName); } else { activatedTempMap.remove(languageCode); }
            }
            assignMaps(allTempMap, activatedTempMap);
        }
    }

    /**
     * Collects languages from bundled json file.
     * Processes the languages and adds them to the maps of languages.
     *
     * @param languagesJsonArray <code>JSONArray</code> input bundled json file.
     *
     * @see #serializeLanguageMaps()
     */
    private void readFromBundle(JSONArray languagesJsonArray) {
        synchronized (languagesLock) {
            // Only reached by a direct call with null. The empty maps set here are not the
            // placeholders, so the getters will not retry.
            if (languagesJsonArray == null){
                activatedLanguagesMap = mapOf(new HashMap<>());
                allLanguagesMap = mapOf(new HashMap<>());
                return;
            }
            final Map<String, Language> allTempMap = new HashMap<>();
            final Map<String, String> activatedTempMap = new HashMap<>();
            try {
                for (int i = 0; i < languagesJsonArray.length(); i++) {
                    final JSONObject dtoJson = languagesJsonArray.getJSONObject(i);
                    // Upper-cased so that lookups in isLanguageActivated match.
                    final String languageCode = StringUtils.uppercase(dtoJson.getString("languageCode"));
                    final String languageName = dtoJson.getString("languageName");
                    final boolean active = dtoJson.getBoolean("activated");
                    allTempMap.put(languageCode, new LanguageImpl(languageCode, languageName, active));
                    if (active) { activatedTempMap.put(languageCode, languageName); }
                }
                // Reached only after the whole array has parsed. A JSONException on any element
                // leaves both the maps and this preference unchanged.
                Date languages_bundle_parsed_date = new Date();
                preferenceController.putDate("languages_bundle_parsed_date", languages_bundle_parsed_date);
                assignMaps(allTempMap, activatedTempMap);
            } catch (JSONException e) { logger.logError(e, getClass()); }
        }
    }

    /**
     * Returns an unmodifiable view of a <code>Map</code>.
     * @param map <code>Map</code> to wrap.
     * @param <K> Key.
     * @param <V> Value.
     * @return Unmodifiable <code>Map</code>.
     *
     * @see #readFromBundle(JSONArray)
     * @see #readFromServer(List)
     */
    private <K, V> Map<K, V> mapOf(Map<K, V> map) {
        // Null becomes an empty map. Otherwise the result is a read-only view, not a copy, so
        // callers must not keep modifying the map they pass in.
        if (map == null) { return Collections.unmodifiableMap(new HashMap<>(0)); }
        return Collections.unmodifiableMap(map);
    }

    /**
     * Reassignes the <code>Map</code>s with fresh <code>Map</code>s.
     * @param allLanguagesMap Input map allowed to copy.
     * @param activeLanguagesMap Input map allowed to copy.
     *
     * @see #initMaps(boolean)
     * @see #readFromBundle(JSONArray)
     * @see #serializeLanguageMaps()
     */
    private void assignMaps(Map<String, Language> allLanguagesMap, Map<String, String> activeLanguagesMap) {
        // The new maps are published before the file is written. A write failure is only logged
        // and the in-memory maps stay.
        this.allLanguagesMap = mapOf(allLanguagesMap);
        this.activatedLanguagesMap = mapOf(activeLanguagesMap);
        try { serializeLanguageMaps(); }
        catch (IOException e) { logger.logError(e, getClass()); }
    }


    /**
     * Serialize the <code>Map</code>s and the roles.
     * @throws IOException File not found or corrupted, or permissions not granted.
     *
     * @see SerializationController#serializeObjects(File, boolean, SerializationController.Serializer)
     */
    private void serializeLanguageMaps() throws IOException {
        synchronized (languagesLock) {
            // Nothing is written when both maps are empty, so an earlier file on disk is left as
            // it is.
            if (NullUtils.isMapEmpty(allLanguagesMap) && NullUtils.isMapEmpty(activatedLanguagesMap)) { return; }
            // TreeSet serializes its comparator, so the comparator must be Serializable.
            // StringComparator is; a plain method reference is not.
            final TreeSet<String> roleSet = new TreeSet<>(new StringComparator());
            try (final Realm realm = Realm.getDefaultInstance()) {
                for (Role role : NullUtils.safeLoop(roleController.queryForAll(realm))) { roleSet.add(role.getValue()); }
            }
            // Entry order (date, roles, all, activated) must match LanguagesSerializer.acceptData.
            serializationController.serializeObjects(LANGUAGE_FILE, false, new LanguagesSerializer(DEFAULT_BUNDLED_LANGUAGES_DATE_STRING, roleSet, allLanguagesMap, activatedLanguagesMap));
        }
    }

    /**
     * Deserializes language maps from the file and verifies that the stored roles match the current ones.
     * @throws IOException File not found or corrupted, or permissions not granted.
     *
     * @see SerializationController#deserializeData(File, boolean, SerializationController.DeserializedDataAccepter)
     */
    private void deserializeTranslationsMap() throws IOException {
        final File myFile = LANGUAGE_FILE;
        synchronized (languagesLock) {
            logger.logDebug(String.format("Deserializing file \"%s\"", myFile.getAbsolutePath()), getClass());
            // Reset first so that any early return or caught exception leaves placeholders, which
            // makes initMaps fall back to the bundle.
            allLanguagesMap = placeholderLanguageMap;
            activatedLanguagesMap = placeholderStringMap;
            try {
                // All fields start null and are filled entry by entry through acceptData.
                final LanguagesSerializer languagesSerializer = new LanguagesSerializer(null, null, null, null);
                serializationController.deserializeData(LANGUAGE_FILE, false, languagesSerializer);
                if (!DEFAULT_BUNDLED_LANGUAGES_DATE_STRING.equals(languagesSerializer.bundleDate)) { return; }
                // This set is never serialized, so a method reference works here. Set equality
                // compares elements only, so the two comparators need not match.
                final TreeSet<String> roleSet = new TreeSet<>(String::compareTo);
                try (final Realm realm = Realm.getDefaultInstance()) {
                    for (Role role : NullUtils.safeLoop(roleController.queryForAll(realm))) { roleSet.add(role.getValue()); }
                }
                final Set<String> roleSetCopy = languagesSerializer.roleSet;
                // Any change to the roles since the file was written discards the cache. A null
                // stored set makes equals return false, so it is rejected without a
                // NullPointerException.
                if (!(roleSet.equals(roleSetCopy) && roleSetCopy.equals(roleSet))) { return; }
                final Map<String, Language> allLanguagesMapCopy = languagesSerializer.allLanguagesMap;
                final Map<String, String> activatedLanguagesMapCopy = languagesSerializer.activatedLanguagesMap;
                // A null stored map leaves its placeholder, which sends initMaps to the bundle.
                if (allLanguagesMapCopy != null) { allLanguagesMap = allLanguagesMapCopy; }
                if (activatedLanguagesMapCopy != null) { activatedLanguagesMap = activatedLanguagesMapCopy; }
            } catch (FileNotFoundException fnfe) { logger.logInfo(fnfe.getMessage(), getClass());
            } catch (ClassCastException cce) { logger.logError("The languages serialized were not of the correct class. Fallbacking.", cce, getClass());
            } catch (InvalidSerializedObjectException e) { logger.logError("The languages serialized are from a class not found. Fallbacking.", e, getClass());
            } catch (IOException io) { throw new IOException("Could not deserialize languages.", io); }
        }
    }

    /**
     * Both writer and reader of the cache file's four entries: index 0 is the bundle date, 1 the
     * role set, 2 all languages, 3 the activated languages.
     */
    private static class LanguagesSerializer implements SerializationController.DeserializedDataAccepter, SerializationController.Serializer {
        private int deserializationIndex = 0, serializationIndex = 0;

        private String bundleDate;

        private TreeSet<String> roleSet;

        private Map<String, Language> allLanguagesMap;

        private Map<String, String> activatedLanguagesMap;
        /**
         * Constructor for a preexisting list of objects.
         * Call this constructor when serializing.
         * Call this constructor when starting deserialization, inputs must be null.
         * @param bundleDate      <code>String</code>.
         * @param roleSet         <code>String</code> versions of the roles in order.
         * @param allLanguagesMap Map of <code>String</code> language code to {@link Language}.
         * @param activatedLanguagesMap         Map of <code>String</code> language code to <code>String</code> language name.
         */
        public LanguagesSerializer(String bundleDate, TreeSet<String> roleSet, Map<String, Language> allLanguagesMap, Map<String, String> activatedLanguagesMap) {
            this.bundleDate = bundleDate;
            this.roleSet = roleSet;
            this.allLanguagesMap = allLanguagesMap;
            this.activatedLanguagesMap = activatedLanguagesMap;
        }

        @Override
        public void acceptData(int index, Object data) throws ClassCastException, IndexOutOfBoundsException {
            deserializationIndex = index;
            switch (deserializationIndex) {
                case 0:
                    bundleDate = (String) data;
                    break;
                case 1:
                    // These casts check only the raw class, so wrong element types surface later,
                    // on use. A wrong top-level class throws ClassCastException, which
                    // deserializeTranslationsMap catches.
                    roleSet = (TreeSet<String>) data;
                    break;
                case 2:
                    allLanguagesMap = (Map<String, Language>) data;
                    break;
                case 3:
                    activatedLanguagesMap = (Map<String, String>) data;
                    break;
                default:
                    throw new IndexOutOfBoundsException("Invalid index");
            }
        }

        @Override
        public void close() throws InvalidSerializedObjectException {
            // Only a read whose last entry was index 3 is accepted. A truncated file, or one with
            // no entries (index still 0), is rejected.
            if (deserializationIndex != size() - 1) { throw new InvalidSerializedObjectException("Stopped deserializing at index " + deserializationIndex); }
        }

        @Override
        public boolean hasNext() {
            return serializationIndex < size();
        }

        @Override
        public Serializable next() {
            // Pre-increment: cases 1 to 4 line up with acceptData indices 0 to 3.
            serializationIndex++;
            switch (serializationIndex) {
                case 1:
                    return bundleDate;
                case 2:
                    return (Serializable) roleSet;
                case 3:
                    return (Serializable) allLanguagesMap;
                case 4:
                    return (Serializable) activatedLanguagesMap;
                default:
                    throw new IndexOutOfBoundsException();
            }
        }

        @Override
        public int size() {
            return 4;
        }
    }

    /**
     * A named Serializable comparator, so that a TreeSet built with it can be written to the cache
     * file.
     */
    private static class StringComparator implements Comparator<String>, Serializable {

        @Override
        public int compare(String s1, String s2) {
            return s1.compareTo(s2);
        }

    }
}
