/*
 * Keeps two in-memory translation maps, one for the current language and one for English fallback,
 * and resolves keys against them in getTranslation. The maps are filled from a bundled JSON asset,
 * from server deltas, or from per-language serialized files. Parsing and sync dates stored in
 * preferences decide whether the bundle must be parsed again and which "since" date the server is
 * asked for. The map getters block on this object's monitor until a map exists, so a loader must
 * assign the maps and then call notifyMaps. Bundle and server updates set "updated" flags, which
 * the serialize methods check under per-map locks before writing and then clear.
 */
package com.mirovan.android.library.datamodel.controllers;

import android.content.Context;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.datamodel.entities.Translation;
import com.mirovan.android.library.core.bus.InOutProgressEvent;
import com.mirovan.android.library.core.bus.SynchroType;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultNamed;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.modules.iEHR.DemoIEHRController;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.server.api.dto.mobile.others.TranslationDTO;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class TranslationsController implements BasicTranslationController {

	/**
	 * Passed to both serializeObjects and deserializeData, so writing and reading use the same
	 * compression setting.
	 */
	private static final boolean ZIP_TRANSLATIONS_FILE = false;
	/**
	 * Per-language files are named translations_<code>.a7 by getLanguageFilePath, and deleteCache
	 * parses language codes back out of that pattern, so changing either constant changes which
	 * files it finds.
	 */
	private static final String TRANSLATIONS_FILE = "translations";
	private static final String TRANSLATIONS_FILE_EXTENSION = ".a7";
	/**
	 * Splits on each single space, so "a  b" yields "a", "", "b"; the empty part translates to ""
	 * and joining with a space keeps the double space, while trailing spaces are dropped by split.
	 */
	private static final Pattern translatedPartsPattern = Pattern.compile(" ");

	/**
	 * Stamped as the parsing date of languages read from the bundle; updateTranslationsFromBundle
	 * parses again only when a language's last date is missing or earlier than this.
	 */
	static final String DEFAULT_BUNDLED_TRANSLATIONS_DATE_STRING = "2021-04-27T05:00:00.000+01:00";
	// Field(s)
	private final Context context;
	// Dependency Injection
	@Inject
	protected SerializationController serializationController;
	@Inject
	protected Logger logger;
	@Inject
	protected PreferenceController preferenceController;
	@Inject
	protected RoleController roleController;
	/**
	 * Lazy defers creating these collaborators until get() is first called.
	 */
	@Inject
	protected Lazy<AndamanContextService> contextService;
	@Inject
	protected Lazy<RegistrarController> registrarController;
	@Inject
	protected Lazy<DemoIEHRController> demoIEHRController;
	@Inject
	protected Lazy<LanguageController> languageController;
	@Inject
	protected Lazy<AmiDictController> amiDictController;


	/*To store the translations of the current language and wait if not available yet*/
	private volatile Map<String, String> currentTranslationsMap;
	/*To store the fallback translations (in English)*/
	private volatile Map<String, String> fallbackTranslationsMap;

	/**
	 * This lock guards the current flag and the copy-and-replace of the current map, and
	 * serializeCurrentTranslationsMapIfNecessary holds it while checking, writing and clearing, so
	 * a server update cannot land between the write and the clear.
	 */
	private final Object currentLanguageUpdatedLock = new Object();
	private final Object fallbackLanguageUpdatedLock = new Object();
	private boolean currentLanguageUpdated = false;
	private boolean fallbackLanguageUpdated = false;

	@Inject
	public TranslationsController(
			Context context) {
		// Assignments
		this.context = context;
	}

	/**
	 * If the asset cannot be read as JSON, nothing is changed and no date is stored.
	 */
	private void insertFromBundle(String languageCode, boolean includeFallback) {
		JSONObject data = FilesUtils.getJSONObject(context.getAssets(), "bundled_translations.json", logger);
		if (data == null) {
			return;
		}
		insertFromBundleTask(data, languageCode, includeFallback);
	}

	/**
	 * Expects each top-level key to be a translation key mapping to an object of language code to
	 * text, e.g. {"ok":{"en":"OK","fr":"D'accord"}} with "fr" and includeFallback puts ok→D'accord
	 * in the current map and ok→OK in the fallback map. Entries are merged into the existing maps,
	 * not replacing them.
	 */
	private void insertFromBundleTask(JSONObject jsonData, final String languageCode, final boolean includeFallback) {
		if (currentTranslationsMap == null) {
			currentTranslationsMap = new HashMap<>();
		}
		if (fallbackTranslationsMap == null) {
			fallbackTranslationsMap = new HashMap<>();
		}
		String tmpKey;
		String tmpLanguageCode;
		try {
			JSONObject tmpTranslationsJSONObject;
			Iterator<String> translationIterator = jsonData.keys();
			Iterator<String> languageCodesIterator;
			while (translationIterator.hasNext()) {
				tmpKey = translationIterator.next();
				tmpTranslationsJSONObject = (JSONObject) jsonData.get(tmpKey);
				languageCodesIterator = tmpTranslationsJSONObject.keys();
				while (languageCodesIterator.hasNext()) {
					tmpLanguageCode = languageCodesIterator.next();
					Map<String, String> tmpToInsertIn = null;
					// The current language is checked first, so for "en" the English text goes
					// only into the current map; the aliasing below then makes it the fallback
					// too.
					if (languageCode.equalsIgnoreCase(tmpLanguageCode)) {
						tmpToInsertIn = currentTranslationsMap;
					} else if (includeFallback && "en".equalsIgnoreCase(tmpLanguageCode)) {
						tmpToInsertIn = fallbackTranslationsMap;
					}
					if (tmpToInsertIn != null) {
						tmpToInsertIn.put(tmpKey, tmpTranslationsJSONObject.getString(tmpLanguageCode));
					}
				}
			}
			// Dates are stored only after the whole object is read; a JSONException midway leaves
			// partly filled maps but no parsing date, so the next bundle update parses again.
			java.util.Date bundleDate = DateUtils.safelyParseServerFormatDate(DEFAULT_BUNDLED_TRANSLATIONS_DATE_STRING, logger);
			setLanguageLastParsingDate(languageCode, bundleDate);
			if (includeFallback) {
				setLanguageLastParsingDate("en", bundleDate);
			}
			if ("en".equalsIgnoreCase(languageCode)) {
				// Both fields then point to the same map object, so puts into one are visible
				// through the other until either field is reassigned.
				fallbackTranslationsMap = currentTranslationsMap;
			}

		} catch (JSONException e) {
			logger.logError(e, getClass());
		}
	}

	/**
	 * Returns an upper-case code, or "EN" when the chosen language is not activated; preference
	 * keys and file names lower-case it again.
	 */
	public String getCurrentLanguageCode() {
		String languageCode = LocaleUtils.getLanguage(context, preferenceController, languageController.get());
		if (languageController.get().isLanguageActivated(languageCode)) {
			return languageCode.toUpperCase();
		} else {
			return "en".toUpperCase();
		}
	}

	/**
	 * Waits on this object's monitor, which wait releases so notifyMaps can enter; the field is
	 * checked only once, so after an interrupt or early wake-up this can still return null.
	 */
	public synchronized Map<String, String> getCurrentTranslationsMap() {
		if (currentTranslationsMap == null) {
			try {
				wait();
			} catch (InterruptedException  e) {
				logger.logError("The wait for the translation map to be loaded failed", e, getClass());
			}
		}
		return currentTranslationsMap;
	}

	/**
	 * Clearing first empties the old map for anyone still holding it, including the fallback field
	 * when it aliases the same map for English.
	 */
	public void resetCurrentTranslationsMap(){
		if(currentTranslationsMap != null){
			currentTranslationsMap.clear();
		}
		currentTranslationsMap = new HashMap<>();
	}

	/**
	 * Same blocking rule as the current-map getter, woken by notifyMaps.
	 */
	public synchronized Map<String, String> getFallbackTranslationsMap() {
		if (fallbackTranslationsMap == null) {
			try {
				wait();
			} catch (InterruptedException e) {
				logger.logError("The wait for the translation map to be loaded failed", e, getClass());
			}
		}
		return fallbackTranslationsMap;
	}

	/**
	 * Entries are collected first, then each map is replaced by an updated copy. An entry with an
	 * empty key or language code is skipped and the rest of the list is still applied. Each
	 * replacement also sets its "updated" flag so that the next serialize call saves the map.
	 */
	private void insertTranslationsFromServer(
			SynchroType synchroType,
			List<TranslationDTO> translationDataList,
			final String languageCode,
			EventBus eventBus) {
		// The progress counter starts at 1, giving messages such as "<localized text> 3/10"; it
		// only advances when an event bus is given.
		int total = translationDataList.size();
		int current = 1;

		// Goes through the full lookup, so it blocks until the current map has been loaded.
		String localizedFormat = getTranslation("sync.context.translations");
		logger.logDebug(total + " translation(s) retrieved from server", getClass());

		Map<String, String> fallbackUpdates = new HashMap<>();
		Map<String, String> currentUpdates = new HashMap<>();
		// Store each translation data
		for (TranslationDTO tmpData : translationDataList) {
			try {
				if (eventBus != null) {
					String message = String.format(Locale.getDefault(), "%s %d/%d", localizedFormat, current, total);
					eventBus.post(new InOutProgressEvent(synchroType, message, true));
					++current;
				}
				if (NullUtils.isStringEmpty(tmpData.getKey())) {
					throw new InconsistentDataException(String.format("key is null in TranslationDTO %s", tmpData));
				}
				if (NullUtils.isStringEmpty(tmpData.getLanguageCode())) {
					throw new InconsistentDataException(String.format("languageCode is null in TranslationDTO %s", tmpData));
				}
				Translation tmpTranslation = initializeEntityWithDto(new Translation(), tmpData);
				// When languageCode is "en", an English entry is put into both update maps.
				if ("en".equalsIgnoreCase(tmpTranslation.getLanguageCode())) {
					fallbackUpdates.put(tmpTranslation.getKey(), tmpTranslation.getValue());
				}
				if (languageCode.equalsIgnoreCase(tmpTranslation.getLanguageCode())) {
					currentUpdates.put(tmpTranslation.getKey(), tmpTranslation.getValue());
				}
			} catch (InconsistentDataException e) {
				logger.logError("Insertion of translations failed", e, getClass());
			}
		}
		if (!fallbackUpdates.isEmpty()) {
			synchronized (fallbackLanguageUpdatedLock) {
				fallbackLanguageUpdated = true;
				// Copy then replace, so a reader holding the old map never sees a half-applied
				// batch; the volatile assignment publishes the new one.
				Map<String, String> updated = fallbackTranslationsMap == null ? new HashMap<String, String>() : new HashMap<>(fallbackTranslationsMap);
				updated.putAll(fallbackUpdates);
				fallbackTranslationsMap = updated;
			}
		}
		if (!currentUpdates.isEmpty()) {
			synchronized (currentLanguageUpdatedLock) {
				currentLanguageUpdated = true;
				Map<String, String> updated = currentTranslationsMap == null ? new HashMap<String, String>() : new HashMap<>(currentTranslationsMap);
				updated.putAll(currentUpdates);
				currentTranslationsMap = updated;
			}
		}
	}

	/**
	 * Asks the server for entries changed since the later of the sync and parsing dates; a network
	 * failure or any other exception only logs and leaves the maps and dates unchanged.
	 */
	public void updateTranslationsFromServer(SynchroType synchroType, String languageCode) {
		Date lastTranslationFetchDate = getLanguageLastDate(languageCode);
		if (!ConnectivityUtils.isConnectedOrConnecting(context)) {
			logger.logDebug("No network to update translations from server", getClass());
			return;
		}

		logger.logDebug(String.format("Getting translations for language [%s] from server. Last date = %s", languageCode, lastTranslationFetchDate), getClass());
		// Taken before the request, so entries changed while it runs are asked for again next
		// time.
		Date retrieveTranslationStartDate = new Date();
		//Get the list of changed translations from the server
		List<TranslationDTO> translationDataList;
		try {
			// Retrieve translations
			translationDataList = contextService.get().getTranslationsForLanguageSince(lastTranslationFetchDate, languageCode);
		} catch (NetworkException e) {
			logger.logWarning("Could not retrieve translations", e, false, getClass());
			return;
		} catch (Exception e) {
			logger.logError("Could not retrieve translations", e, getClass());
			return;
		}

		if (translationDataList != null && !translationDataList.isEmpty()) {
			// No event bus is passed, so no progress events are posted from this path.
			insertTranslationsFromServer(synchroType, translationDataList, languageCode, null);
			setLanguageLastSyncDate(languageCode, retrieveTranslationStartDate);
			if (!"en".equalsIgnoreCase(languageCode)) {
				// English's sync date is moved forward too because the same response also feeds
				// the fallback map.
				setLanguageLastSyncDate("en", retrieveTranslationStartDate);
			}
		} else {
			logger.logDebug(String.format("No new translations for language [%s] since last update [%s]", languageCode, lastTranslationFetchDate), getClass());
		}
	}

	public void updateTranslationsFromBundle(String languageCode, boolean includeFallback) {
		if (NullUtils.isStringEmpty(languageCode)) {
			logger.logError(new NullPointerException("Cannot update a null language"), getClass());
			return;
		}

		// E.g. a last date earlier than the bundle date, or none at all after deleteCache, makes
		// the bundle be parsed again.
		Date currentDate = getLanguageLastDate(languageCode);
		Date bundleDate = DateUtils.safelyParseServerFormatDate(DEFAULT_BUNDLED_TRANSLATIONS_DATE_STRING, logger);
		logger.logDebug(String.format("Updating language %s from bundle. LastDate = %s", languageCode, currentDate), getClass());

		if (currentDate == null || currentDate.before(bundleDate)) {
			logger.logDebug(String.format(
					"The bundle is more recent than the language %s in DB --> re-parsing it",
					languageCode), getClass());
			insertFromBundle(languageCode, includeFallback);
			// Both flags are set even when includeFallback is false or the asset was unreadable,
			// so the next serialize calls write both maps.
			setCurrentLanguageUpdated(true);
			setFallbackLanguageUpdated(true);
		} else {
			logger.logDebug("Bundle isn't more recent. Nothing to do.", getClass());
		}
	}

	public void updateLanguage(String languageCode, boolean includeFallback) {
		if (NullUtils.isStringEmpty(languageCode)) {
			logger.logError(new NullPointerException("Cannot update a null language"), getClass());
		} else {
			updateTranslationsFromBundle(languageCode, includeFallback);
		}
	}

	/**
	 * Blocks until the current map exists and returns null for an unknown key, unlike
	 * getTranslation.
	 */
	public String getTranslationRaw(String key) {
		return getCurrentTranslationsMap().get(key);
	}

	public String getFallbackTranslationRaw(String key) {
		return getFallbackTranslationsMap().get(key);
	}

	public String getTranslationsForSuffix(String key, String concatString, boolean useSuffix) {
		String keyCopy = useSuffix ? String.format("%s%s", key, concatString) : key;
		return getTranslation(keyCopy);
	}

	/**
	 * getTranslation returns the key itself when nothing is found, so a match here means "not
	 * found"; a translation whose text equals its key is reported as null too.
	 */
	public String getPossibleTranslationsForSuffix(String key, String concatString, boolean useSuffix) {
		String keyCopy = useSuffix ? String.format("%s%s", key, concatString) : key;
		String result = getTranslation(keyCopy);
		//only return a non-null value if a translation was found
		if (!result.equals(keyCopy)) {
			return result;
		} else {
			return null;
		}
	}

	@Override
	public String getTranslation(String key) {
		return getTranslation(key, true);
	}

	/**
	 * Order of resolution: demo partner keys, dictionary concepts, the "#patient" variant, the
	 * current map, the English map (skipped for translators), and finally the key itself.
	 */
	private String getTranslation(String key, boolean attemptDictConceptTryOut) {
		if (key == null || key.isEmpty()) {
			return "";
		}
		// Demo partner keys are translated by the demo controller
		DemoIEHRController demoIEHRController = this.demoIEHRController.get();
		if ("partner.iEHRDemo".equals(key) && demoIEHRController != null) {
			return demoIEHRController.getTranslation(key);
		} else if ("partner.iEHRDemo.sub".equals(key) && demoIEHRController != null) {
			return demoIEHRController.getTranslation(key);
		}
		else if (attemptDictConceptTryOut && key.startsWith("cconcept.") && !key.endsWith(".placeholder")) {
			// Try to get an alt-translation based on the concept id
			String translationFallback = getTranslation(amiDictController.get().abstractTamiById(key), false);
			if (NullUtils.isStringNotEmpty(translationFallback)) {
				return translationFallback;
			}
		}
		// A Realm instance is opened per call and closed by try-with-resources; for a patient,
		// e.g. "home.title#patient" is tried first and is returned even when its value is empty.
		try (Realm backgroundThreadRealm = Realm.getDefaultInstance()) {
			// Try to get the translation entry for current language with #patient suffix
			Registrar registrar = registrarController.get().getCurrentRegistrar(backgroundThreadRealm);
			if (registrar != null && registrarController.get().isPatient(registrar)) {
				String specificKey = String.format("%s%s", key, "#patient");
				String value = getCurrentTranslationsMap().get(specificKey);
				if (value != null) {
					return value;
				}
			}
		}
		// Try to get the translation entry for current language
		String value = getCurrentTranslationsMap().get(key);
		// An empty value counts as missing here, unlike the "#patient" check above.
		if (!NullUtils.isStringEmpty(value)) {
			return value;
		}
		logger.logDebug("There is no translation entry (before fallback) for key " + key, false, getClass());

		// Try fallback language if needed and if fallback should be used
		try (Realm backgroundThreadRealm = Realm.getDefaultInstance()) {
			// A translator of the current language sees the raw key instead of the English text,
			// so untranslated entries stand out.
			boolean isTranslatorShowOriginal = roleController.isTranslator(backgroundThreadRealm, getCurrentLanguageCode());
			if (!isTranslatorShowOriginal) {
				value = getFallbackTranslationsMap().get(key);
				if (!NullUtils.isStringEmpty(value)) {
					return value;
				}
				logger.logDebug("There is no translation entry (after fallback) for key " + key, false, getClass());
			}
		}

		// Returning the very same key object is the "not found" signal that the suffix helper and
		// the tami overload depend on.
		return key;
	}

	public String getTranslation(AbstractTami abstractTami) {
		return getTranslation(abstractTami, true);
	}

	/**
	 * Tries the translation key, then the id, then the refId (through its dictionary tami if one
	 * exists), then a default display name, and finally returns the id.
	 */
	private String getTranslation(AbstractTami abstractTami, boolean attemptDictConceptTryOut) {
		String keyValue = abstractTami == null ? null : abstractTami.getId();
		if (keyValue == null) {
			return "";
		}
		// Try first to get translation based on the translation key
		String translationKey = abstractTami.getTranslationKey();
		String tryValue = getTranslation(translationKey, attemptDictConceptTryOut);
		// Reference comparison works because the string overload returns its own argument on a
		// miss; a null translation key gives "", which the emptiness check rejects.
		if (tryValue != translationKey && !NullUtils.isStringEmpty(tryValue)) {
			return tryValue;
		}
		// Try to get translation of the instance tami
		tryValue = getTranslation(keyValue, attemptDictConceptTryOut);
		if (keyValue != tryValue && !NullUtils.isStringEmpty(tryValue)) {
			return tryValue;
		}
		// Take into account that refId might differ from keyValue
		String refId = abstractTami.getRefId();
		if (refId != null && !refId.equals(keyValue)) {
			// Try to get an alt-translation based on the concept refId
			AbstractTami refTami = amiDictController.get().abstractTamiById(refId, false);
			if (refTami == null) {
				tryValue = getTranslation(refId, attemptDictConceptTryOut);
			} else {
				// Recurses into the referenced tami, which applies this same order to its own
				// keys.
				tryValue = getTranslation(refTami, attemptDictConceptTryOut);
			}
			// Rejects results that only echo the id or refId back.
			if (tryValue != keyValue && !refId.equals(tryValue) && !NullUtils.isStringEmpty(tryValue)) {
				return tryValue;
			}
		}
		// Use the default display name, if available
		if (abstractTami instanceof DefaultNamed) {
			String defaultName = ((DefaultNamed)abstractTami).getDefaultDisplayName();
			if (!NullUtils.isStringEmpty(defaultName)) {
				return defaultName;
			}
		}

		return keyValue;
	}

	/**
	 * Retrieve the concatenated translations of the given string.
	 * Each word should be an amikoId, a customId or a className.
	 * <strong>Warning:</strong> each word should be separated by a single space (not 2, not more, not '\n', this is a <em>space</em>)
	 */
	public String getTranslatedParts(String text) {

		// E.g. "a.b c.d" translates "a.b" and "c.d" separately and joins them with one space; null
		// gives "".
		if (text != null) {
			String[] palettePartsRaw = translatedPartsPattern.split(text);
			for (int i = 0; i < palettePartsRaw.length; i++) {
				palettePartsRaw[i] = getTranslation(palettePartsRaw[i]);
			}
			return StringUtils.join(palettePartsRaw, " ");
		}
		return "";
	}

	/**
	 * Copies three fields onto the given entity and returns it for chaining; nothing is stored
	 * here.
	 */
	public Translation initializeEntityWithDto(Translation entity, TranslationDTO dto) {
		entity.setLanguageCode(dto.getLanguageCode());
		entity.setKey(dto.getKey());
		entity.setValue(dto.getValue());
		return entity;
	}

	/**
	 * Removes the single translations.a7 file and two preference entries, then the current and
	 * English caches, then any other translations_<code>.a7 file in the English file's folder,
	 * e.g. translations_fr.a7 gives "fr". The in-memory maps are left as they are.
	 */
	public void deleteCache() {
		FilesUtils.deleteFile(getFullFilePath(), logger);
		preferenceController.put(
				new PreferenceController.PreferencesRemoveEntry("translations_bundle_date"),
				new PreferenceController.PreferencesRemoveEntry("translations_last_update"));
		deleteLanguageCache(getCurrentLanguageCode());
		deleteLanguageCache("en");
		File enFile = getLanguageFilePath("en");
		File[] files = enFile == null || enFile.getParentFile() == null ? null : enFile.getParentFile().listFiles();
		if (files != null) {
			String prefix = TRANSLATIONS_FILE + "_";
			for (File file : files) {
				String name = file.getName();
				if (name.startsWith(prefix) && name.endsWith(TRANSLATIONS_FILE_EXTENSION)) {
					deleteLanguageCache(name.substring(prefix.length(), name.length() - TRANSLATIONS_FILE_EXTENSION.length()));
				}
			}
		}
	}

	private void deleteLanguageCache(String languageCode) {
		File languageFile = getLanguageFilePath(languageCode);
		if (languageFile != null) {
			FilesUtils.deleteFile(languageFile.getAbsolutePath(), logger);
		}
		// Clearing both dates makes the last date null, so the next bundle update parses again and
		// the next server fetch asks from a null date.
		setLanguageLastSyncDate(languageCode, null);
		setLanguageLastParsingDate(languageCode, null);
	}

	/**
	 * Path of the file without a language code; only deleteCache uses it here.
	 */
	public String getFullFilePath() {
		File file = serializationController.getSerializationFile(null, TRANSLATIONS_FILE + TRANSLATIONS_FILE_EXTENSION);
		if (file == null) {
			return null;
		}
		return file.getAbsolutePath();
	}

	/*
	 * Serialization methods
	 */
	public void serializeCurrentTranslationsMapIfNecessary() {
		// The upper-case code from getCurrentLanguageCode is lower-cased by getLanguageFilePath,
		// so file names still match.
		serializeCurrentTranslationsMapIfNecessary(getCurrentLanguageCode());
	}

	/**
	 * Holds the flag lock while getCurrentTranslationsMap may block, and clears the flag after the
	 * attempt whether or not the write succeeded.
	 */
	public void serializeCurrentTranslationsMapIfNecessary(String currentLanguageCode) {
		synchronized (currentLanguageUpdatedLock) {
			try {
				if (isCurrentLanguageUpdated()) {
					serializeTranslationsMap(currentLanguageCode, getCurrentTranslationsMap());
				}
			} catch (IOException e) {
				logger.logError("Error while serializing current language translations", e, getClass());
			}
			setCurrentLanguageUpdated(false);
		}
	}

	public void serializeFallbackTranslationsMapIfNecessary() {
		synchronized (fallbackLanguageUpdatedLock) {
			try {
				if (isFallbackLanguageUpdated()) {
					serializeTranslationsMap("en", getFallbackTranslationsMap());
				}
			} catch (IOException e) {
				logger.logError("Error while serializing fallback language translations", e, getClass());
			}
			setFallbackLanguageUpdated(false);
		}
	}

	/**
	 * An empty code logs and returns without writing; a null map or missing path becomes an
	 * IOException for the calling method to log.
	 */
	private void serializeTranslationsMap(final String languageCode, Map<String, String> translationsMap) throws IOException {
		if (NullUtils.isStringEmpty(languageCode)) {
			logger.logError(new NullPointerException("Cannot serialize a null language"), getClass());
			return;
		}
		if (translationsMap == null) {
			throw new IOException(new NullPointerException("The map is null while serializing"));
		}
		File outFile = getLanguageFilePath(languageCode);
		if (outFile == null) {
			throw new FileNotFoundException("The path is null!");
		}
		serializationController.serializeObjects(outFile, ZIP_TRANSLATIONS_FILE, new TranslationsSerializer(languageCode, translationsMap));
	}

	/**
	 * The file is read into a fresh serializer and copied into the given map only on success; a
	 * wrong language or an incomplete file throws InvalidSerializedObjectException, which returns
	 * false and leaves the map untouched.
	 */
	private boolean deserializeTranslationsMap(final String languageCode, Map<String, String> translationsMap) throws IOException {
		if (NullUtils.isStringEmpty(languageCode)) {
			logger.logError(new NullPointerException("Cannot deserialize a null language"), getClass());
			return false;
		}
		File tmpFile = getLanguageFilePath(languageCode);
		if (tmpFile == null) {
			throw new FileNotFoundException("No language file found");
		}
		try {
			final TranslationsSerializer serializer = new TranslationsSerializer(languageCode, null);
			serializationController.deserializeData(tmpFile, ZIP_TRANSLATIONS_FILE, serializer);
			translationsMap.clear();
			translationsMap.putAll(serializer.translations);
			return true;
		} catch (InvalidSerializedObjectException e) {
			logger.logDebug(e.getMessage(), getClass());
			return false;
		}
	}

	/**
	 * Reuses the existing map object when there is one, so holders of it see its contents change
	 * in place; a failed read clears that language's dates so the bundle is parsed again.
	 */
	public void deserializeTranslationsMaps(String languageCode) {
		//get the map only once
		Map<String, String> tmpCurrentTranslationsMap = currentTranslationsMap == null ? new HashMap<String, String>() : currentTranslationsMap;

		boolean parsingSuccess = false;
		try {
			parsingSuccess = deserializeTranslationsMap(languageCode, tmpCurrentTranslationsMap);
		} catch (FileNotFoundException e) {
			logger.logDebug(String.format("Could not find translations file for language [%s]", languageCode), getClass());
		} catch (IOException e) {
			logger.logError(String.format("Error while deserializing translations file for language [%s]", languageCode), e, getClass());
		}
		if (!parsingSuccess) {
			setLanguageLastSyncDate(languageCode, null);
			setLanguageLastParsingDate(languageCode, null);
		}
		// Assigned even when the read failed, so waiting getters then receive an empty map once
		// notifyMaps is called.
		currentTranslationsMap = tmpCurrentTranslationsMap;

		Map<String, String> tmpFallbackTranslationsMap;
		if (!"en".equalsIgnoreCase(languageCode)) {
			//again get the map only once
			tmpFallbackTranslationsMap = fallbackTranslationsMap == null ? new HashMap<String, String>() : fallbackTranslationsMap;
			parsingSuccess = false;
			try {
				parsingSuccess = deserializeTranslationsMap("en", tmpFallbackTranslationsMap);
			} catch (FileNotFoundException e) {
				logger.logDebug(String.format("Could not find translations file for language [%s]", "en"), getClass());
			} catch (IOException e) {
				logger.logError(String.format("Error while deserializing translations file for language [%s]", "en"), e, getClass());
			}
			if (!parsingSuccess) {
				setLanguageLastSyncDate("en", null);
				setLanguageLastParsingDate("en", null);
			}
			fallbackTranslationsMap = tmpFallbackTranslationsMap;
		} else {
			// For English the fallback is a separate copy, unlike the bundle path, which shares
			// one map.
			fallbackTranslationsMap = new HashMap<>(currentTranslationsMap);
		}
	}

	/**
	 * Writes and reads the same two items in order: the language code, then the map. The read side
	 * rejects a file for another language and, through close, one that stopped before the map.
	 */
	private static class TranslationsSerializer implements SerializationController.DeserializedDataAccepter, SerializationController.Serializer {

		private final String languageCode;
		private Map<String, String> translations;
		private int deserializationIndex = 0;
		private int serializationIndex = 0;

		public TranslationsSerializer(String languageCode, Map<String, String> translations) {
			this.languageCode = languageCode;
			this.translations = translations;
		}

		@Override
		public void acceptData(int index, Object object) throws ClassCastException, IndexOutOfBoundsException, InvalidSerializedObjectException {
			deserializationIndex = index;
			switch (index) {
				case 0:
					String serializedLanguage = (String) object;
					// Compared ignoring case, so a file written as "EN" is accepted for "en".
					if (!languageCode.equalsIgnoreCase(serializedLanguage)) {
						throw new InvalidSerializedObjectException("Serialized file does not contain the correct language. Fallbacking.");
					}
					break;
				case 1:
					// Replaces the map reference rather than copying, and the cast is not checked
					// against the map's key and value types.
					translations = (Map<String, String>) object;
					break;
				default:
					throw new IndexOutOfBoundsException("Invalid index");
			}
		}

		@Override
		public void close() throws InvalidSerializedObjectException {
			// The last index received must be size() - 1, i.e. 1; a stream holding only the
			// language code ends at 0 and is rejected.
			if (deserializationIndex != size() - 1) {
				throw new InvalidSerializedObjectException("Stopped deserializing at index " + deserializationIndex);
			}
		}

		@Override
		public boolean hasNext() {
			return serializationIndex < size();
		}

		@Override
		public Serializable next() {
			// Pre-increment makes the first call return the code and the second the map; hasNext
			// is false after two calls.
			switch (++serializationIndex) {
				case 1:
					return this.languageCode;
				case 2:
					return (Serializable) this.translations;
			}
			throw new IndexOutOfBoundsException();
		}

		@Override
		public int size() {
			return 2;
		}
	}

	/*
	 * Language parsing/sync dates
	 */
	public String getLanguageLastParsingDateKey(String languageCode) {
		// Lower-casing makes "FR" and "fr" share one preference entry.
		return "languages_bundle_parsed_date_" + languageCode.toLowerCase();
	}

	public String getLanguageLastSyncDateKey(String languageCode) {
		return "translations_last_update_" + languageCode.toLowerCase();
	}

	public Date getLanguageLastParsingDate(String languageCode) {
		return preferenceController.getDate(getLanguageLastParsingDateKey(languageCode), (Date) null);
	}

	public Date getLanguageLastSyncDate(String languageCode) {
		return preferenceController.getDate(getLanguageLastSyncDateKey(languageCode), (Date) null);
	}

	/**
	 * The result is the reference date both for the bundle comparison and for the server's "since"
	 * date.
	 */
	public Date getLanguageLastDate(String languageCode) {
		Date lastSync = getLanguageLastSyncDate(languageCode);
		Date lastParsing = getLanguageLastParsingDate(languageCode);
		return NullUtils.safeMax(lastParsing, lastSync);
	}

	public void setLanguageLastParsingDate(String languageCode, Date newDate) {
		preferenceController.putDate(getLanguageLastParsingDateKey(languageCode), newDate);
	}

	public void setLanguageLastSyncDate(String languageCode, Date newDate) {
		preferenceController.putDate(getLanguageLastSyncDateKey(languageCode), newDate);
	}

	/*
	 * File path, locking and flags
	 */
	public File getLanguageFilePath(String languageCode) {
		if (NullUtils.isStringEmpty(languageCode)) {
			logger.logError(new NullPointerException("Cannot get file path for a null language"), getClass());
			return null;
		}
		// E.g. "FR" gives translations_fr.a7 in the serialization folder.
		String innerFileName = String.format("%s_%s%s", TRANSLATIONS_FILE, languageCode.toLowerCase(), TRANSLATIONS_FILE_EXTENSION);
		return serializationController.getSerializationFile(null, innerFileName);
	}

	/**
	 * @return the currentLanguageUpdatedLock
	 */
	public Object getCurrentLanguageUpdatedLock() {
		// Lets outside code group several changes under the same lock the current-map serializer
		// holds.
		return currentLanguageUpdatedLock;
	}

	/**
	 * @return the currentLanguageUpdated
	 */
	public boolean isCurrentLanguageUpdated() {
		// Read without the lock; the serialize methods call it while already holding it.
		return currentLanguageUpdated;
	}

	/**
	 * @param currentLanguageUpdated the currentLanguageUpdated to set
	 */
	public void setCurrentLanguageUpdated(boolean currentLanguageUpdated) {
		synchronized (currentLanguageUpdatedLock) {
			this.currentLanguageUpdated = currentLanguageUpdated;
		}
	}

	/**
	 * @return the fallbackLanguageUpdated
	 */
	public boolean isFallbackLanguageUpdated() {
		return fallbackLanguageUpdated;
	}

	/**
	 * @param fallbackLanguageUpdated the fallbackLanguageUpdated to set
	 */
	public void setFallbackLanguageUpdated(boolean fallbackLanguageUpdated) {
		synchronized (fallbackLanguageUpdatedLock) {
			this.fallbackLanguageUpdated = fallbackLanguageUpdated;
		}
	}

	/**
	 * Clears both flags without writing, so changes made so far are not serialized unless another
	 * update sets the flags again.
	 */
	public void resetLanguageUpdatedFlags() {
		setFallbackLanguageUpdated(false);
		setCurrentLanguageUpdated(false);
	}

	/**
	 * Must be called after the maps are assigned to wake threads blocked in the map getters; they
	 * return whatever the fields hold then.
	 */
	public synchronized void notifyMaps() {
		notifyAll();
	}
}
