package com.mirovan.android.library.datamodel.controllers.dict.tami;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.mirovan.android.common.InvalidTami;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.MostRecentImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.CodeableConceptImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.MostRecentFromDictImpl;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.MostRecent;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Area;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AmiDictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.MostRecentFromDict;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.network.enums.A7ItemType;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.parsers.ami.ParsingState;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import io.realm.Realm;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Value;

import org.apache.commons.lang3.tuple.Pair;

import static com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController.ParentType.ELEMENT;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.KNOWN_INVALID_ILLEGAL;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.KNOWN_INVALID_IN_LIST;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.KNOWN_INVALID_IN_SPECIFIC_LIST;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.KNOWN_INVALID_NO_ID_OR_VERSION;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.SHOULD_BE_AMIBASE;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.SHOULD_BE_AMIREF;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.SHOULD_BE_AMISET;
import static com.mirovan.android.library.datamodel.controllers.dict.tami.TamiConsistenceResult.ErrorStatus.SHOULD_BE_QUALIFIER;
import static com.mirovan.server.api.enumeration.SectionType.SURVEY_TABLE;
import static com.mirovan.server.api.enumeration.SectionType.TAG_TABLE;
import static com.mirovan.utils.NullUtils.safeCast;
import static com.mirovan.utils.NullUtils.safeCollection;
import static com.mirovan.utils.NullUtils.safeGetFirst;
import static com.mirovan.utils.NullUtils.safeLoop;
import static com.mirovan.utils.NullUtils.safeMapValuesLoop;
import static com.mirovan.utils.NullUtils.safeReference;
import static com.mirovan.utils.NullUtils.safeString;
import static java.util.Collections.singletonList;

/**
 * Handles the manipulations of the Tami dictionary. It is the intermediary between database and
 * interface to allow to add and reuse some cached structures.
 */
@Singleton
public class AmiDictController implements AmiDictPersistenceController.AmiDictPersistenceListener {

    /**
     * Lazy providers are resolved on their first get(), so these controllers are not created while
     * this singleton is being constructed.
     */
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;

    @Inject
    protected Lazy<AmiRefController> amiRefController;

    @Inject
    protected Lazy<CodeableConceptController> codeableConceptController;

    @Inject
    protected DictFamilyController dictFamilyController;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected Lazy<QualifierController> qualifierController;

    @Inject
    protected SelectionListController selectionListController;

    @Inject
    protected SelectionListItemController selectionListItemController;

    @Inject
    protected Lazy<TamiController> tamiController;

    @Inject
    protected AmiDictParserController parserController;

    @Inject
    protected AmiDictPersistenceController persistenceController;

    @Inject
    protected UserPrefController userPrefController;

    @Inject
    protected TranslationsController translationsController;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected EhrContentController ehrContentController;

    @Inject
    protected MarkerController markerController;

    @Inject
    protected UnitSystemController unitSystemController;

    @Inject
    protected FilterController filterController;

    private static final String MARKER_DEPRECATED = "marker.deprecated";
    private static final String MARKER_MAIN = "marker.main";
    private static final String MARKER_CUSTOM_ITEM = "marker.customItem";
    private static final String MARKER_SUBITEM = "marker.subItem";
    private static final String MARKER_UNSELECTABLE = "marker.unselectable";
    private static final String MARKER_UNIT = "marker.unit";
    private static final String MARKER_HIDDEN = "marker.hidden";
    private static final String SECTION_OTHER_INFORMATION = "section.otherInformation";
    private static final String AMIREF_PREFIX = "amiref.";
    private static final String TAG_PREFIX = "tag.";
    private static final String PREFIX_LINE_ITEM = "li.";
    private static final String AMI_ADDRESS_COUNTRY = "ami.addressCountry";
    private static final String QUALIFIER_COUNTRY = "qualifier.country";
    private static final String QUALIFIER_ADDRESS_COUNTRY = "qualifier.addressCountry";
    private static final String QUALIFIER_UNIT = "qualifier.unit";
    private static final String SELECTION_LIST_COUNTRY = "sl.country";
    private static final String DEFAULT_STARS = "default.stars";
    private static final String AMI_PICTURE = "ami.picture";

    private final Logger logger;

    /**
     * Starts as the NULL_MOST_RECENT sentinel, which is compared by identity. It is replaced by
     * the listener callback or by parseAndLoadAmiDicts.
     */
    private volatile MostRecentFromDict mostRecentFromTamiDict;

    /**
     * The key combines family and version, so several versions of one family coexist. An entry
     * with the same family and version is replaced.
     */
    private Map<FamilyVersion, AmiDictFamily> families = new HashMap<>();

    private HashSet<String> missingTamiIds = new HashSet<>();

    @Inject
    public AmiDictController(Logger logger) {
        this.logger = logger;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        // Runs after inject(this) above, which fills the @Inject fields. persistenceController is
        // null until that call, so this line and the next must stay below it. The sentinel makes
        // the first getMostRecentFromTamiDict() call trigger a full parse and load.
        this.mostRecentFromTamiDict = AmiDictPersistenceController.NULL_MOST_RECENT;
        persistenceController.addListener(this);
    }

    @Override
    public void onNewMostRecents(MostRecentFromDict mostRecents) {
        mostRecentFromTamiDict = mostRecents;
    }

    @Override
    public void onNewAmiDict(AmiDictFamily family) {
        // A new dictionary version can change which Tamis the GUI shows, so the missing-Tami list
        // is marked stale.
        families.put(new FamilyVersion(family.getFamily(), family.getVersion()), family);
        askForReloadingMissingTamis();
    }

    /**
     * Deletes the cache of the Tami dictionary.
     */
    public void deleteCache() {
        // The missing-Tami ids are invalidated before the persisted dictionaries are deleted,
        // because they are derived from them.
        askForReloadingMissingTamis();
        persistenceController.deleteCache();
    }

    /**
     * recursiveLoad allows parseAndLoadAmiDicts exactly one retry after a failed load.
     * recursiveGet guards getMostRecentFromTamiDict against reentry. Both are reset in finally
     * blocks, so an exception cannot leave them set.
     */
    private final AtomicBoolean recursiveLoad = new AtomicBoolean(false);
    private final Object mostRecentFromTamiDictLock = new Object();
    private final AtomicBoolean recursiveGet = new AtomicBoolean(false);

    /**
     * Loads the most recent entries lazily on first use. The sentinel is checked a second time
     * under the lock so that concurrent callers start only one load. The monitor is reentrant, so
     * the recursiveGet flag is what stops a nested call on the same thread from starting a second
     * parse; that nested call gets the sentinel back. If the load fails, the field keeps the
     * sentinel and the next call tries again.
     */
    private MostRecentFromDict getMostRecentFromTamiDict() {
        if (mostRecentFromTamiDict == AmiDictPersistenceController.NULL_MOST_RECENT) {
            synchronized (mostRecentFromTamiDictLock) {
                if (mostRecentFromTamiDict == AmiDictPersistenceController.NULL_MOST_RECENT &&
                        recursiveGet.compareAndSet(false, true)) {
                    try {
                        parseAndLoadAmiDicts();
                    } finally {
                        recursiveGet.set(false);
                    }
                }
            }
        }
        // This can still be NULL_MOST_RECENT after a failed load or during a nested call, so
        // callers get an empty-looking dictionary rather than null.
        return mostRecentFromTamiDict;
    }

    /**
     * Parses the local Tami dictionaries from the local files and saves them into the database,
     * then loads the most recent Tamis and all the dictionaries from the database.
     */
    @WorkerThread
    public void parseAndLoadAmiDicts() {
        long startTime1 = System.currentTimeMillis();
        List<ParsingState> allDicts = parserController.parseAmiDictsFromLocalFiles();

        logger.logDateDifference(System.currentTimeMillis() - startTime1, 0, "Parsed all local AmiDicts", true, getClass());

        long startTime2 = System.currentTimeMillis();
        // Remember whether anything was inserted. This decides further down whether the
        // missing-Tami ids must be recomputed.
        boolean hasInsertedAmiDicts = persistenceController.insertAmiDicts(allDicts);
        logger.logDateDifference(System.currentTimeMillis() - startTime2, 0, "Inserted all local AmiDicts", true, getClass());

        try {
            // A sentinel result is turned into an IOException so it takes the same
            // delete-and-retry path as a deserialization failure.
            MostRecentFromDictImpl loadedFromTamiDict = persistenceController.loadMostRecentFromTamiDictImpl();
            if (loadedFromTamiDict == AmiDictPersistenceController.NULL_MOST_RECENT) {
                throw new IOException("Failed to load tamis");
            }
            mostRecentFromTamiDict = loadedFromTamiDict;
        } catch (IOException | InvalidSerializedObjectException e) {
            // On the first failure the cache is deleted and the whole parse and insert is run
            // again. A failure during that retry is only logged, which keeps the recursion to one
            // level. After the retry returns, this outer call still goes on to reload the families
            // below.
            if (recursiveLoad.compareAndSet(false, true)) {
                try {
                    //We delete the cache and re-insert the amiDicts
                    logger.logDebug("Could not load Ami dict from DB, reinsert them", getClass());
                    deleteCache();
                    parseAndLoadAmiDicts();
                } finally {
                    recursiveLoad.set(false);
                }
            } else {
                logger.logError("Recursive call for recomputing tami dicts", e, getClass());
            }
        }

        // Replaces the whole families map, including entries added earlier through onNewAmiDict.
        // This runs even when loading the most recent entries failed.
        families = loadAllDictionaries();
        // The missing-Tami list is invalidated only when new dictionaries were actually inserted,
        // so a plain reload keeps the cached list.
        if (hasInsertedAmiDicts) {
            askForReloadingMissingTamis();
        }
    }

    /**
     * For each dictionary family, fetches and parses the newer Tami dictionaries from the server
     * and saves them into the database.
     * @return true if at least one dictionary has been parsed from the server
     */
    @WorkerThread
    public boolean getAndParseDictsFromServer() {
        // Each family is fetched from its last parsed version. On success, "key#version" is added
        // to a preference set; for example, family "fam" at version 12 adds "fam#12".
        boolean atLeastOneDictHasBeenParsedFromServer = false;
        List<DictFamily> families = (List<DictFamily>) dictFamilyController.getAllFamilies();
        for (DictFamily dictFamily : families) {
            Integer version = dictFamilyController.getLastParsedVersion(DictType.AMI, dictFamily.getKey());
            if (getAndParseFromServerForFamily(dictFamily, version)) {
                atLeastOneDictHasBeenParsedFromServer = true;
                addParsedDictFamilyToPref(dictFamily.getKey(), String.valueOf(dictFamilyController.getLastParsedVersion(DictType.AMI, dictFamily.getKey())));
            }
        }
        return atLeastOneDictHasBeenParsedFromServer;
    }

    private void addParsedDictFamilyToPref(String familyKey, String version) {
        // The stored set is read, extended and written back. Each family and version pair appears
        // once, and older versions of a family stay in the set.
        Set<String> familiesKeys = preferenceController.getStringSet("familyKey", new HashSet<>());
        familiesKeys.add(String.format("%s#%s", familyKey, version));
        preferenceController.putStringSet("familyKey", familiesKeys);
    }

    /**
     * Requests the dictionary after lastVersion repeatedly, using each returned version as the
     * base of the next request, until the server returns none. Everything fetched is inserted in
     * one batch. lastVersion is null for a family never parsed.
     */
    private boolean getAndParseFromServerForFamily(@NonNull DictFamily dictFamily, @Nullable Integer lastVersion) {
        ParsingState parsingState;
        List<ParsingState> states = new ArrayList<>();
        do {
            parsingState = parserController.getAndParseNextDictFromServer(dictFamily, lastVersion);
            if (parsingState != null) {
                lastVersion = parsingState.getAmiDictionary().getVersion();
                states.add(parsingState);
            }
        } while (parsingState != null);

        return persistenceController.insertAmiDicts(states);
    }

    /**
     * Returns a Map of {@link AmiDictFamily} indexed on a new {@link FamilyVersion} which is created
     * based on the {@link AmiDictFamily}s in the database.
     * @return a Map of {@link AmiDictFamily} indexed by {@link FamilyVersion}
     */
    private Map<FamilyVersion, AmiDictFamily> loadAllDictionaries() {
        // A read failure gives an empty map, so every exact-version lookup misses until the next
        // load.
        Map<FamilyVersion, AmiDictFamily> map;
        try {
            List<AmiDictFamily> dicts = (List<AmiDictFamily>) persistenceController.loadAllTamiDicts();
            map = new HashMap<>();

            for (AmiDictFamily dict : safeLoop(dicts)) {
                map.put(new FamilyVersion(dict.getFamily(), dict.getVersion()), dict);
            }
        } catch (IOException | InvalidSerializedObjectException e) {
            logger.logError(e, getClass());
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * Retrieves the most recent {@link AbstractTami} for an identifier, looking first among the codeable concepts,
     * then among the {@link DefaultQualifier}s and finally among the Tamis of the {@link MostRecentFromDict}.
     * @param tamiId : the identifier of the Tami
     * @return the most recent {@link AbstractTami} linked to the identifier or null if it is not found or if the identifier is null
     */
    @Nullable
    private MostRecent<? extends AbstractTami> getTamiById(@Nullable String tamiId) {
        if (tamiId == null) {
            return null;
        }
        // Codeable concepts win over dictionary entries with the same id. They are reported under
        // the default family, at the concept's own version.
        Tami codeableConcept = codeableConceptController.get().getConceptualDataById(tamiId);

        if (codeableConcept != null) {
            DictFamily family = dictFamilyController.getDefaultFamily();
            return new MostRecentImpl<>(family, codeableConcept.getVersion(), codeableConcept);
        }

        final MostRecentFromDict mostRecentFromTamiDict = getMostRecentFromTamiDict();
        MostRecent<? extends AbstractTami> mostRecent;
        // Default qualifiers are checked before amis, so a shared id resolves to the default
        // qualifier.
        if ((mostRecent = mostRecentFromTamiDict.getDefaultQualifiers().get(tamiId)) != null) {
            return mostRecent;
        } else if ((mostRecent = mostRecentFromTamiDict.getAmis().get(tamiId)) != null) {
            return mostRecent;
        } else {
            return null;
        }
    }

    /**
     * Checks if an {@link AbstractTami} from the {@link com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictionary} can be retrieved
     * for a specific {@link Filterable}. This allows to differentiate the Tamis from the default Tami dictionary from the
     * Tamis from the Ami dictionary.
     * @param defaultFamily : the default {@link DictFamily}
     * @param familyFilterable : the {@link DictFamily} of the {@link Filterable}
     * @param familyElement : the {@link DictFamily} of the {@link com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictionary} element's
     *                      content
     * @return true if the element of the GUI dictionary can be retrieve for the specific filterable
     */
    private boolean canBeRetrievedForFamily(DictFamily defaultFamily, DictFamily familyFilterable, DictFamily familyElement) {
        // An element of the default family is always retrievable. Otherwise its family must equal
        // the filterable's family. For example, with default family D, a filterable of family F
        // and an element of family G, the result is true only if G is D or G is F.
        return defaultFamily.equals(familyElement) || familyFilterable.equals(familyElement);
    }

    /**
     * Returns the list of {@link Tami} whose identifiers are missing from the
     * {@link com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictionary}.
     * @return the list of {@link Tami} missing from the {@link com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictionary}
     */
    @NonNull
    public List<? extends Tami> tamisForCatchAllSection() {
        // Ids with no Tami behind them are dropped. Warnings are off and aliases are not followed.
        List<Tami> tamis = new ArrayList<>();
        for (String tamiId : safeLoop(getMissingTamiIds())) {
            Tami tami = tamiById(tamiId, false, false);
            if (tami != null) {
                tamis.add(tami);
            }
        }
        return tamis;
    }

    /**
     * Chooses which Filterable is paired with each Tami: the Element itself or its SubSection.
     */
    public enum ParentType {

        ELEMENT,
        SUBSECTION
    }

    /**
     * Supplies the text placed before and after each message of logForTamiConsistenceResult.
     */
    public interface TamiReporter {
        String getPrefix();
        String getSuffix();
    }

    /**
     * Retrieves the first {@link Section} which is associated with a specific {@link Tami}
     * and the {@link SubSection} which is directly associated with the {@link Tami}.
     * If several {@link Section} are associated with a unique {@link Tami}, it retrieves the first one found.
     * @param tami : the {@link Tami} for which we want to retrieve the associated {@link Section}
     * @return a pair composed of the first {@link Section} associated with the {@link Tami} and the associated {@link SubSection}
     */
    @Nullable
    public Pair<? extends Section, ? extends SubSection> getFirstSectionForTami(@Nullable Tami tami) {
        // Families are tried in the order getAllFamilies returns. The first section in an EHR area
        // wins.
        if (tami == null) {
            return null;
        }

        String tamiId = tami.getId();

        for (DictFamily family : dictFamilyController.getAllFamilies()) {
            Area ehrArea = guiDictController.getEhrArea(family.getKey());
            List<? extends Section> sections = (List<? extends Section>) guiDictController.getAllSectionsForArea(ehrArea);

            List<Pair<? extends Section, ? extends SubSection>> sectionFound =
                    guiDictController.findSectionsForTamiId(sections, tamiId);

            Pair<? extends Section, ? extends SubSection> found = safeGetFirst(sectionFound);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Nullable
    public MarkeredItem getElementForSectionByTami(@Nullable Section section, @NonNull String elementId) {
        if (section == null) {
            return null;
        }

        for (SubSection subSection : safeMapValuesLoop(section.getSubSections())) {
            MarkeredItem element = getElementForSubSectionByTami(subSection, elementId);
            if (element != null) {
                return element;
            }
        }

        return null;
    }

    /**
     * Retrieves an {@link Element} among a {@link SubSection} based on the ID of the {@link Tami} associated.
     *
     * @param subSection the {@link SubSection} among which the {@link Element} must be retrieved
     * @param elementId the {@link Tami} ID of the {@link Element}
     * @return the {@link Element} of the {@link SubSection} associated with this {@link Tami} ID
     * or <code>null</code> if if it is not found or if the {@link SubSection} is null
     */
    @Nullable
    public MarkeredItem getElementForSubSectionByTami(@Nullable AbstractSubSection subSection, @NonNull String elementId) {
        if (subSection == null) {
            return null;
        }

        // Direct elements are checked before sub-sub-sections, depth first, and the first match
        // wins. Only a SubSection has sub-sub-sections.
        Iterable<Element> elements = (Iterable<Element>) safeLoop(subSection.getElements());
        for (Element element : elements) {
            if (element.getId().equals(elementId)) {
                return element;
            }
        }

        if (subSection instanceof SubSection) {
            SubSection castedSubSection = (SubSection) subSection;
            for (AbstractSubSection subSubSection : safeMapValuesLoop(castedSubSection.getSubSubSections())) {
                MarkeredItem element = getElementForSubSectionByTami(subSubSection, elementId);
                if (element != null) {
                    return element;
                }
            }
        }

        return null;
    }

    /**
     * Retrieves all the visible {@link Tami}s in a {@link Section}.
     * @param section : the {@link Section} among which the {@link Tami}s are retrieved
     * @return the list of visible and {@link Filterable} {@link Tami}s in a {@link Section}
     */
    @NonNull
    public List<? extends AbstractTami> tamisVisibleBySection(@Nullable Section section) {
        // A null section gives an empty list. Otherwise hidden subsections are removed and Tamis
        // are paired with their Elements.
        List<Pair<? extends AbstractTami, Filterable>> result = (section == null ?
                Collections.<Pair<? extends AbstractTami, Filterable>>emptyList() :
                tamisBySection(ELEMENT, section, true, true));

        List<AbstractTami> tamis = new ArrayList<>();
        for (Pair<? extends AbstractTami, Filterable> pair : result) {
            tamis.add(pair.getKey());
        }

        return tamis;
    }

    /**
     * Retrieves the first {@link Tami} associated with its {@link Section}.
     * @param section : the section associated with the {@link Tami} we want to retrieve
     * @return the {@link Tami} associated with the {@link Section}
     */
    @Nullable
    public Tami tamiOfSection(@NonNull Section section) {
        // The tag id is "tag." followed by the form id; form id "x" gives "tag.x". Several matches
        // are logged as inconsistent data, and the first is returned.
        String formId = section.getFormId();
        if (null != formId) {
            List<Tami> tags = tamisByTagId(section.getFamily(), TAG_PREFIX.concat(formId));
            if (!tags.isEmpty()) {
                if (1 < tags.size()) {
                    logger.logError(new InconsistentDataException(String.format("The section %s with formId %s from family %s corresponds to several Tamis: %s", section.getId(), formId, section.getFamily().getKey(), tags)), getClass());
                }
                return tags.get(0);
            }
        }
        return null;
    }

    /**
     * Retrieves the {@link Tami}s present in an {@link AbstractSubSection} {@link Pair}d with their {@link Filterable}.
     * If the {@link AbstractSubSection} is directly associated with a {@link Tami}, only the qualifiers of this {@link Tami}s are retrieved.
     * @param tami : if not null or not a {@link DefaultQualifier}, the parent {@link Tami} associated with the {@link AbstractSubSection}
     * @param subSection : the {@link AbstractSubSection} whose {@link Tami}s we want to retrieve
     * @return the list of all the {@link Tami}s of an {@link AbstractSubSection} {@link Pair}d with their {@link Filterable}
     */
    @NonNull
    public List<Pair<? extends AbstractTami, Filterable>> tamisBySubSection(
            ParentType parentType, Tami tami, AbstractSubSection subSection) {
        // Uses the subsection's own family. skipNested is false, so sub-sub-sections and codeable
        // concepts are included.
        return subSection == null ?
                Collections.<Pair<? extends AbstractTami, Filterable>>emptyList() :
                tamisByAbstractSubSection(tami, singletonList(subSection), subSection.getFamily(), parentType, true, false);
    }

    @NonNull
    public List<Pair<? extends AbstractTami, Filterable>> tamisBySection(
            Section section, boolean addCodeableStuff) {
        // Survey tables never contribute Tamis.
        if (SURVEY_TABLE.equals(section.getType())) {
            return new ArrayList<>();
        }

        List<SubSection> subSections = (List<SubSection>) guiDictController.getOrderedSubSections(section);
        Tami tami = tamiOfSection(section);

        return new ArrayList<>(tamisByAbstractSubSection(tami, subSections, section.getFamily(), ELEMENT, addCodeableStuff, true));
    }

    @NonNull
    public List<Pair<? extends AbstractTami, Filterable>> tamisBySection(
            ParentType type, Section section, boolean addCodeableStuff, boolean filterDisplayed) {
        if (SURVEY_TABLE.equals(section.getType())) {
            return new ArrayList<>();
        }

        // Copied so that filtering does not remove entries from the list returned by
        // guiDictController.
        Collection<SubSection> subSections = new ArrayList<>(guiDictController.getOrderedSubSections(section));
        Tami tami = tamiOfSection(section);

        if (filterDisplayed) {
            Iterator<SubSection> iterator = subSections.iterator();
            while (iterator.hasNext()) {
                SubSection subSection = iterator.next();
                if (!filterController.shouldDisplay(subSection, null, null).shouldDisplay(null)) {
                    iterator.remove();
                }
            }
        }

        return new ArrayList<>(tamisByAbstractSubSection(tami, subSections, section.getFamily(), type, addCodeableStuff, true));
    }

    @NonNull
    private List<Pair<? extends AbstractTami, Filterable>> tamisByAbstractSubSection(
            Tami tami, Collection<? extends AbstractSubSection> subSections, DictFamily family,
            ParentType parentType, boolean addCodeableStuff, boolean skipNested) {

        // cachedTamis removes duplicates by id across all subsections and nesting levels. The
        // first occurrence keeps its position and its Filterable.
        List<Pair<? extends AbstractTami, Filterable>> tamis = new ArrayList<>();
        List<String> tamiIds = new ArrayList<>();
        Set<String> cachedTamis = new HashSet<>();

        for (AbstractSubSection subSection : new ArrayList<>(subSections)) {
            boolean isTagTable = TAG_TABLE.equals(subSection.getType());
            // The first Tami found among this subsection's elements becomes the parent for its
            // sub-sub-sections. If there is none, the section's Tami is used.
            Tami oldChild = null;
            for (Element element : safeLoop(subSection.getElements())) {
                List<Pair<? extends AbstractTami, Filterable>> abstractTamis = tamisByElement(family, tami, parentType, subSection, element, isTagTable);
                for (Pair<? extends AbstractTami, Filterable> pair : abstractTamis) {
                    AbstractTami abstractTami = pair.getKey();
                    if (oldChild == null) {
                        oldChild = safeCast(abstractTami, Tami.class);
                    }
                    updateWithCodeableConcept(pair, tamis, tamiIds, cachedTamis);
                }
            }

            // Sub-sub-sections and codeable concepts are only added when not skipped
            if (skipNested) {
                // With skipNested true, addCodeableStuff has no effect, because the
                // codeable-concept step below is skipped as well.
                continue;
            }

            if (subSection instanceof SubSection) {
                SubSection narrowedSubSection = (SubSection) subSection;

                // Nested levels are called with skipNested false, so deeper levels also add their
                // own sub-sub-sections and codeable concepts.
                for (Pair<? extends AbstractTami, Filterable> pair : safeCollection(tamisByAbstractSubSection(
                        oldChild == null ? tami : oldChild,
                        guiDictController.getOrderedSubSubSections(narrowedSubSection),
                        family,
                        parentType,
                        addCodeableStuff,
                        false))) {
                    updateWithCodeableConcept(pair, tamis, tamiIds, cachedTamis);
                }
            }

            if (addCodeableStuff) {
                // Codeable concepts are always paired with the subsection, whatever the
                // ParentType.
                for (Tami codeableTami : codeableConceptController.get().getTamisByAbstractSubSection(subSection)) {
                    updateWithCodeableConcept(
                            Pair.<Tami, Filterable>of(
                                    codeableTami,
                                    subSection
                            ),
                            tamis,
                            tamiIds,
                            cachedTamis);
                }
            }
        }
        return tamis;
    }

    /**
     * Adds the pair unless a Tami with the same id is already present, so the earliest pair wins.
     */
    private void updateWithCodeableConcept(
            Pair<? extends AbstractTami, Filterable> pair,
            List<Pair<? extends AbstractTami, Filterable>> tamis,
            List<String> tamiIds, Set<String> cachedTamis) {

        String id = pair.getKey().getId();
        if (cachedTamis.contains(id)) {
            return;
        }
        tamis.add(pair);
        tamiIds.add(id);
        cachedTamis.add(id);
    }

    @NonNull
    private List<Pair<? extends AbstractTami, Filterable>> tamisByElement(
            DictFamily family, Tami tami, ParentType parentType,
            AbstractSubSection subSection, Element element, boolean isTagTable) {

        Filterable parent = subSection;
        String elementTamiId = element.getId();
        // ELEMENT pairs each Tami with its Element; SUBSECTION pairs it with the enclosing
        // subsection.
        if (ParentType.ELEMENT.equals(parentType)) {
            parent = element;
        }

        // In a tag table the element id is a tag, and it expands to every Tami of that tag for the
        // family. Null entries and ids repeated within this element are skipped.
        if (isTagTable) {
            List<Pair<? extends AbstractTami, Filterable>> filterables = new ArrayList<>();
            List<String> tamiIds = new ArrayList<>();
            List<Tami> tags = tamisByTagId(family, elementTamiId, tami);
            for (Tami tagTami : safeLoop(tags)) {
                if (tagTami != null && !tamiIds.contains(tagTami.getId())) {
                    filterables.add(Pair.<Tami, Filterable>of(tagTami, parent));
                    tamiIds.add(tagTami.getId());
                }
            }
            return filterables;
        }

        AbstractTami elementTami;
        // Without a parent Tami, the element id is looked up at the most recent version, with
        // default qualifiers as fallback and a warning when missing. With a parent, it is a
        // qualifier of that parent or a default qualifier.
        if (tami == null) {
            elementTami = abstractTamiById(elementTamiId, true);
        } else {
            elementTami = childById(tami, elementTamiId);
        }

        if (elementTami instanceof Tami &&
                tami == null &&
                NullUtils.isStringNotEmpty(((Tami) elementTami).getAlias())) {
            elementTami = tamiById(elementTamiId, false, true);
        }

        if (elementTami != null) {
            return Collections.<Pair<? extends AbstractTami, Filterable>>singletonList(Pair.of(elementTami, parent));
        } else {
            return Collections.emptyList();
        }
    }

    @Nullable
    private AmiDictFamily getMostRecentAmiDictFamily(@NonNull DictFamily family) {
        AmiDictFamily mostRecent = null;

        // Keeps the last matching entry in HashMap iteration order among versions of at least 0.
        // Returns null when no dictionary of that family is loaded.
        for (AmiDictFamily currentFamily : families.values()) {
            if (family.equals(currentFamily.getFamily()) &&
                    -1 < currentFamily.getVersion()) {
                mostRecent = currentFamily;
            }
        }

        return mostRecent;
    }

    /**
     * Retrieves a {@link Map} between the identifiers of the {@link AbstractTami}s linked to the
     * {@link Element}s of the {@link Section} and the {@link SubSection} they belong to.
     * @param section : the {@link Section} from which we want to retrieve this {@link Map}
     * @return a {@link Map} between the identifiers of the {@link AbstractTami}s directly linked
     * to the {@link Element}s of the {@link Section} and the {@link SubSection} they belong to
     */
    @NonNull
    public Map<String, ? extends AbstractSubSection> tamisBySubSectionOf(@Nullable Section section) {
        Map<String, AbstractSubSection> mapping = new HashMap<>();
        if (section == null) {
            return mapping;
        }

        AmiDictFamily amiDictFamily = getMostRecentAmiDictFamily(section.getFamily());
        // No dictionary loaded for the section's family gives an empty map.
        if (amiDictFamily == null) {
            return mapping;
        }

        List<SubSection> orderedSubSections = (List<SubSection>) guiDictController.getOrderedSubSections(section);

        return tamisBySubSectionOfInternal(amiDictFamily, null, orderedSubSections);
    }

    /**
     * Retrieves a {@link Map} between the identifiers of the {@link AbstractTami}s linked to the
     * {@link Element}s of the sub-sub-sections of a {@link SubSection} and the sub-sub-section they belong to.
     * @param subSection : the {@link SubSection} whose sub-sub-sections are used to build this {@link Map}
     * @return a {@link Map} between the identifiers of the {@link AbstractTami}s directly linked
     * to the {@link Element}s of the sub-sub-sections and the sub-sub-section they belong to
     */
    @NonNull
    public Map<String, ? extends AbstractSubSection> tamisBySubSubSectionOf(Tami tami, AbstractSubSection subSection) {
        Map<String, AbstractSubSection> map = new HashMap<>();

        if (!(subSection instanceof SubSection)) {
            return map;
        }

        AmiDictFamily amiDictFamily = getMostRecentAmiDictFamily(subSection.getFamily());
        if (amiDictFamily == null) {
            return map;
        }

        return tamisBySubSectionOfInternal(amiDictFamily, tami, guiDictController.getOrderedSubSubSections((SubSection) subSection));
    }

    @NonNull
    private Map<String, ? extends AbstractSubSection> tamisBySubSectionOfInternal(AmiDictFamily amiDictFamily, Tami tami, Iterable<? extends AbstractSubSection> subSections) {
        // The duplicates set applies only to ids expanded from tags, where the first subsection
        // wins. Direct puts overwrite, so an element id in several subsections maps to the last
        // one.
        Map<String, AbstractSubSection> map = new HashMap<>();
        Set<String> duplicates = new HashSet<>();

        if (subSections == null) {
            return map;
        }

        DictFamily family = amiDictFamily.getFamily();

        for (AbstractSubSection subSection : subSections) {
            boolean isTagTable = TAG_TABLE.equals(subSection.getType());

            for (Element element : safeLoop(subSection.getElements())) {
                AbstractTami abstractTami;
                String elementTamiId = element.getId();

                if (tami == null) {
                    // Without a parent, tag ids in tag tables are looked up without logging
                    // because they usually do not resolve as Tamis. Alias following is off.
                    abstractTami = tamiById(elementTamiId, !isTagTable || !elementTamiId.startsWith(TAG_PREFIX), false);
                } else {
                    abstractTami = abstractTamiByTami(tami, elementTamiId, false);
                }

                if (abstractTami != null) {
                    map.put(abstractTami.getId(), subSection);
                }

                if (isTagTable) {
                    for (Tami tagTami : safeLoop(tamisByTagId(family, elementTamiId))) {
                        if (tagTami != null && duplicates.add(tagTami.getId())) {
                            map.put(tagTami.getId(), subSection);
                        }
                    }
                }
            }

            // Codeable concepts of each subsection are always added here, and null entries are
            // skipped.
            for (Tami tami2 : safeLoop(codeableConceptController.get().getTamisByAbstractSubSection(subSection))) {
                if (tami2 == null) {
                    continue;
                }

                map.put(
                        tami2.getId(),
                        subSection
                );

                if (isTagTable) {
                    for (Tami tagTami : safeLoop(tamisByTagId(family, tami2.getId()))) {
                        if (tagTami != null && duplicates.add(tagTami.getId())) {
                            map.put(tagTami.getId(), subSection);
                        }
                    }
                }
            }
        }

        return map;
    }

    /**
     * Checks if the {@link AbstractTami} can be added manually by the user. It means:
     * its most recent version is not marked with "marker.deprecated".
     * @param tami : the {@link AbstractTami} to check for
     * @return true if the Tami is not marked as deprecated
     */
    public boolean canAddManually(AbstractTami tami) {
        if (tami == null) {
            return false;
        }

        MostRecent<? extends AbstractTami> mostRecent = getMostRecentFromTamiDict().getAmis().get(tami.getId());

        // Not among the most recent amis: codeable concepts go on to the marker check, and
        // "qualifier." and "amiref." ids are allowed without it. Every other unknown id is
        // refused.
        if (mostRecent == null) {
            if (!(tami instanceof CodeableConceptImpl)) {
                String tamiId = tami.getId();
                if (tamiId.startsWith("qualifier.") ||
                        tamiId.startsWith(AMIREF_PREFIX)
                        ) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // The deprecated marker is read from the most recent version, not from the version
            // passed in.
            tami = mostRecent.getModel();
        }

        return !markerController.hasMarker(tami, MARKER_DEPRECATED);
    }

    /**
     * Retrieves the list of IDs of the {@link AbstractTami}s present in a content filter.
     * If a {@link Section} is composed of other {@link Section}s, the {@link Tami}s included
     * in the nested {@link Section} are included into the list.
     * @param contentFilter : the content filter which is a serialized string of {@link Section} identifiers
     * @return the list of {@link Tami} identifiers linked to the {@link Section}s in the content filter
     */
    @Nullable
    public Set<String> getIdsByContentFilter(String contentFilter) {
        // A null filter gives null, while a filter that names no sections gives an empty set.
        if (contentFilter == null) {
            return null;
        }

        Set<String> tamiIds = new HashSet<>();
        Set<String> sections = ehrContentController.getFromConcatenatedString(contentFilter);

        for (String section : sections) {
            // The catch-all section expands to the missing-Tami ids, which may first need a
            // recomputation.
            if (SECTION_OTHER_INFORMATION.equals(section)) {
                for (Tami tami : tamisForCatchAllSection()) {
                    tamiIds.add(tami.getId());
                }
            } else {
                for (Section ehrSection : safeLoop(guiDictController.findEhrSectionById(section, null))) {
                    // The two-argument tamisBySection skips sub-sub-sections and codeable concepts
                    // even though true is passed here.
                    for (Pair<? extends AbstractTami, Filterable> filterMapping : tamisBySection(ehrSection, true)) {
                        tamiIds.add(filterMapping.getKey().getId());
                    }
                }
            }
        }

        return tamiIds;
    }

    /**
     * Retrieves the {@link AbstractTami} identified by the main {@link Marker} of a {@link Tami}.
     * @param tami : the {@link Tami} for which we want to find the main {@link AbstractTami} associated
     * @return the {@link AbstractTami} identified by the main {@link Marker} of the {@link Tami}
     */
    @Nullable
    public AbstractTami tamiForMarkerMain(@Nullable Tami tami) {
        if (tami == null) {
            return null;
        }

        // The marker value is a child id. It is resolved through the qualifiers, then the default
        // qualifiers.
        Marker marker = markerController.markerById(tami, MARKER_MAIN);
        if (marker == null) {
            return null;
        }

        return childById(tami, marker.getValue());
    }

    /**
     * Retrieves the {@link Tami} identified by a specific identifier.
     * If it cannot be found in the codeable concepts, it looks into the {@link MostRecentFromDict}.
     * @param tamiId : the identifier of the {@link Tami} we want to retrieve
     * @return the {@link Tami} identified by the specified identifier
     */
    public Tami tamiById(@Nullable String tamiId) {
        return tamiById(tamiId, false);
    }

    /**
     * Retrieves the {@link Tami} identified by a specific identifier and its alias if queried.
     * It the {@link Tami} or its alias cannot be found in the codeable concepts, it looks into the {@link MostRecentFromDict}.
     * @param tamiId : the identifier of the {@link Tami} we want to retrieve
     * @param isAliasTriggered : true if the {@link Tami} has to be found using its alias when it exists
     * @return the {@link Tami} identified by the specified identifier
     */
    @Nullable
    public Tami tamiById(@Nullable String tamiId, boolean isAliasTriggered) {
        return tamiById(tamiId, true, isAliasTriggered);
    }

    /**
     * Retrieves the {@link Tami} identified by a specific identifier and its alias if queried.
     * It the {@link Tami} or its alias cannot be found in the codeable concepts, it looks into the {@link MostRecentFromDict}.
     * If the found model is not a {@link Tami}, a warning may be logged.
     * @param tamiId : the identifier of the {@link Tami} we want to retrieve
     * @param displayError : true if a warning should be logged when the model is not a {@link Tami}
     * @param isAliasTriggered : true if the {@link Tami} has to be found using its alias when it exists
     * @return the {@link Tami} identified by the specified identifier
     */
    @Nullable
    public Tami tamiById(@Nullable String tamiId, boolean displayError, boolean isAliasTriggered) {
        // Default qualifiers are returned by getTamiById but are not Tamis. The cast then gives
        // null, and that is logged when displayError is set.
        MostRecent<? extends AbstractTami> mostRecent = getTamiById(tamiId);
        if (mostRecent == null) {
            return null;
        }
        Tami abstractTami = safeCast(mostRecent.getModel(), Tami.class);

        if (isAliasTriggered && abstractTami != null) {
            String alias = abstractTami.getAlias();
            // The alias chain is followed recursively. An alias equal to the Tami's own id ends
            // it. An alias that cannot be resolved gives null, not the Tami that carried the
            // alias.
            if (alias != null && !alias.equals(abstractTami.getId())) {
                return tamiById(alias, displayError, true);
            }
        }

        if (displayError && abstractTami == null) {
            logger.logWarning(
                    new NullPointerException(
                            String.format(
                                    "Tami not found for tamiId %s and version %s",
                                    tamiId,
                                    mostRecent.getVersion()
                            )
                    ),
                    true,
                    getClass()
            );
        }

        return abstractTami;
    }

    /**
     * Retrieves the {@link AbstractTami} identified by its identifier among the qualifiers of a parent {@link Tami}.
     * If it cannot be found among the qualifiers of the {@link Tami}, looks for a
     * {@link DefaultQualifier} identified by this identifier.
     * @param tami : the {@link Tami} to which we want to retrieve the {@link AbstractTami}
     * @param tamiId : the identifier of the {@link AbstractTami}
     * @return the child of the {@link Tami} identified by the specified identifier
     */
    @Nullable
    public AbstractTami childById(@Nullable Tami tami, @Nullable String tamiId) {
        // Lookup order: the parent's qualifiers, then the default qualifiers. A null parent means
        // only default qualifiers are searched.
        if (tamiId == null) {
            return null;
        }

        Tami child = null;

        if (tami != null) {
            child = tami.getQualifiers().get(tamiId);
        }

        if (child == null) {
            return defaultQualifierById(tamiId);
        }
        return child;
    }

    /**
     * Retrieves a specific {@link AbstractTami} for an instance of
     * {@link AMI}. Looks for this {@link AbstractTami} in the corresponding parent
     * of the {@link AMI} or among the {@link DefaultQualifier}s
     * associated with the identifier of the {@link AMI}. Returns the {@link AbstractTami}
     * corresponding to the correct version of the {@link AMI} if it exists in the {@link AmiDictFamily}.
     * @param ami : the {@link AMI} to which we want to retrieve the {@link AbstractTami}
     * @return the {@link AbstractTami} associated with the specified {@link AMI}
     */
    @Nullable
    public AbstractTami abstractTamiByAmi(@Nullable AMI ami) {
        if (ami == null) {
            return null;
        }

        String amiTamiId = ami.getTamiId();
        if (amiTamiId == null) {
            return null;
        }

        // Top-level AMIs are looked up by their own id and version with the step-down, then among
        // the default qualifiers.
        if (!(ami instanceof AbstractAmiBaseChild)) {
            return abstractTamiById(ami.getTamiId(), true, ami.getTamiVersion());
        }

        // For children, a default qualifier with the same id wins over every versioned lookup.
        DefaultQualifier defaultQualifier = defaultQualifierById(ami.getTamiId());
        if (defaultQualifier != null) {
            return defaultQualifier;
        }

        AmiBase parentAmi = amiBaseController.get().getShallowAmiBase((AbstractAmiBaseChild) ami);

        if (parentAmi == null) {
            logger.logError(new NullPointerException(String.format("Qualifier has no AmiBase: %s", ami)), getClass());
            return null;
        }

        Integer amiTamiVersion = ami.getTamiVersion();
        Integer parentTamiVersion = parentAmi.getTamiVersion();
        // A missing version on the shallow parent triggers one refresh from the database. If the
        // refresh fails the version stays null, so the parent-version lookup below returns null.
        if (parentTamiVersion == null) {
            try {
                amiBaseController.get().refresh(parentAmi);
                parentTamiVersion = parentAmi.getTamiVersion();
            } catch (AndamanException e) {
                logger.logError(e, getClass());
            }
        }

        // Lookup order for a child: first its own Tami version applied to the parent's id, matched
        // exactly with no step-down; then the parent's own version; finally the most recent entry
        // by id.
        if (amiTamiVersion != null) {
            Tami parent = tamiByIdAndExactVersion(parentAmi.getTamiId(), amiTamiVersion, false);
            if (parent != null) {
                Tami found = parent.getQualifiers().get(amiTamiId);
                if (found != null) {
                    return found;
                }
            }
        }

        logger.logDebug(String.format("Could not find tami based on ami.getTamiVersion (was %s).", amiTamiVersion), getClass());

        Tami parentTami = tamiByIdAndExactVersion(parentAmi.getTamiId(), parentTamiVersion, false);
        if (parentTami != null) {
            Tami found = parentTami.getQualifiers().get(amiTamiId);
            if (found != null) {
                return found;
            }
        }

        // Last resort. tamiById logs a warning when the id resolves to something that is not a
        // Tami.
        Tami found = tamiById(ami.getTamiId());
        if (found != null) {
            // Should not happen actually...
            return found;
        } else {
            //Must not happen
            logger.logError(
                    new NullPointerException(
                            String.format(
                                    "AbstractTami from Ami could not be retrieved: AMI type: %s TamiId: %s Ami: %s Ami Parent: %s",
                                    ami.getClass(),
                                    ami.getTamiId(),
                                    ami,
                                    amiBaseController.get().getShallowAmiBaseFromAmi(ami))),
                    getClass()
            );
            return null;
        }
    }

    /**
     * Retrieves an {@link AbstractTami}  based on the {@link Tami} from which it is derived.
     * If there is no {@link AbstractTami} associated with the specified {@link Tami},
     * the method returns <code>null</code>.
     *
     * @param tami : the {@link Tami} from which we want to retrieve the {@link AbstractTami}
     * @param id : the identifier of an {@link AbstractTami}
     * @return the {@link AbstractTami} which is associated with the specified {@link Tami} and {@link AbstractTami} identifiers
     * or <code>null</code> if there is no {@link AbstractTami} associated with this identifier under this {@link Tami}
     */
    @Nullable
    public AbstractTami abstractTamiByTami(@Nullable Tami tami, @Nullable String id, boolean logMissing) {
        AbstractTami child = childById(tami, id);
        if (child == null && logMissing) {
            logger.logError(new NullPointerException(
                            String.format(
                                    "No Tami for qualifier was found with the qualifier ID %s for the Tami %s",
                                    id,
                                    tami
                            )
                    ),
                    getClass()
            );
        }
        return child;
    }

    /**
     * Retrieves the {@link AbstractTami} identified by the specified identifier and the last version of the Tami.
     * It can either be an {@link AmiBase} of a child of an {@link com.mirovan.android.library.datamodel.interfaces.dict.tami.AmiSet} or a {@link DefaultQualifier}.
     * @param id the identifier
     * @return the {@link AbstractTami} identified by the specified identifier and the last version of the Tami
     */
    @Nullable
    public AbstractTami abstractTamiById(@Nullable String id) {
        return abstractTamiById(id, true);
    }

    /**
     * Retrieves the {@link AbstractTami} identified by the specified identifier and the last version of the Tami.
     * It can either be an {@link AmiBase} of a child of an {@link com.mirovan.android.library.datamodel.interfaces.dict.tami.AmiSet} or a {@link DefaultQualifier}.
     * @param id the identifier
     * @return the {@link AbstractTami} identified by the specified identifier and the last version of the Tami
     */
    @Nullable
    public AbstractTami abstractTamiById(@Nullable String id, boolean logMissing) {
        // Version -1 means the most recent entry, as read by tamiByIdAndExactVersion.
        return abstractTamiById(id, logMissing, -1);
    }

    /**
     * Retrieves the {@link AbstractTami} identified by the specified identifier and a specific version of the Tami.
     * It can either be an {@link AmiBase} of a child of an {@link com.mirovan.android.library.datamodel.interfaces.dict.tami.AmiSet} or a {@link DefaultQualifier}.
     * @param id the identifier of the Tami
     * @param version the version of the Tami
     * @return the {@link AbstractTami} identified by the specified identifier and version
     */
    @Nullable
    public AbstractTami abstractTamiById(@Nullable String id, boolean logMissing, @Nullable Integer version) {
        if (id == null) {
            return null;
        }

        // A null version skips the versioned lookup, so only a default qualifier can be found.
        AbstractTami tami = tamiByIdAndVersion(id, version);
        if (tami == null) {
            tami = defaultQualifierById(id);
        }

        // Ids starting with "tag." are never logged here.
        if (tami == null && logMissing && !id.startsWith(TAG_PREFIX)) {
            logger.logWarning(
                    new NullPointerException(
                            String.format(
                                    "Tami not found for tamiId %s and version %s",
                                    id,
                                    version
                            )
                    ),
                    logMissing,
                    getClass()
            );
        }

        return tami;
    }

    /**
     * Retrieves the {@link List} of {@link Tami} for a specific identifier of a {@link com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictElement}
     * and a current {@link DictFamily}.
     * If no {@link List} of {@link Tami} can be retrieved for this identifier, it returns a singleton {@link List} of the {@link Tami}
     * corresponding to the identifier.
     *
     * @param family : the current {@link DictFamily}
     * @param tagId : the {@link com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictElement} identifier
     * @return the {@link List} of {@link Tami} found for a specific identifier
     */
    @NonNull
    public List<Tami> tamisByTagId(final DictFamily family, String tagId) {
        return tamisByTagId(family, tagId, null);
    }

    @NonNull
    public List<Tami> tamisByTagId(final DictFamily family, String tagId, Tami parent) {
        // Unknown tags fall back to reading tagId as a Tami id. With a parent it is the parent's
        // qualifier; otherwise it goes through tamiById with alias following. The result is at
        // most one element. The parent is not used when the tag exists.
        MostRecentFromDict mostRecent = getMostRecentFromTamiDict();

        List<MostRecent<? extends AbstractTami>> result = (List) mostRecent.getAmisByTag().get(tagId);
        if (result == null) {
            Tami tami;
            if (parent == null) {
                tami = tamiById(tagId, true);
            } else {
                tami = parent.getQualifiers().get(tagId);
            }

            if (tami != null) {
                return Collections.singletonList(tami);
            } else {
                return Collections.emptyList();
            }
        }

        List<Tami> resultTamis = new ArrayList<>();
        DictFamily defaultFamily = dictFamilyController.getDefaultFamily();
        // Keeps entries of the default family plus entries of the requested family. Every model
        // under a tag is cast to Tami.
        for (MostRecent<? extends AbstractTami> mostRecentTami : result) {
            DictFamily currentFamily = mostRecentTami.getFamily();
            if (canBeRetrievedForFamily(defaultFamily, family, currentFamily)) {
                 resultTamis.add((Tami) mostRecentTami.getModel());
            }
        }

        return resultTamis;
    }

    /**
     * Checks if a {@link Tami} identified by a specific identifier and itemType exists in the database.
     * If it is missing and the identifier of its parent and this one are specified, the method checks if the {@link Qualifier}
     * for the {@link Tami} exists in the database.
     * @param itemType : the type of {@link Tami} as defined in {@link A7ItemType}
     * @param tamiId : the identifier of the {@link Tami}
     * @param tamiVersion : the version of the requested {@link Tami}
     * @param parentTamiId : the identifier of the parent
     * @param parentTamiVersion : the version of the parent
     * @return the {@link TamiConsistenceResult} associated with the check of the tami
     */
    @NonNull
    public TamiConsistenceResult checkTami(String itemType, String tamiId, Integer tamiVersion, String parentTamiId, Integer parentTamiVersion) {
        // A null item type returns before any lookup, so the result carries no child and no
        // parent.
        if (itemType == null) {
            return new TamiConsistenceResult(
                    TamiConsistenceResult.ErrorStatus.NO_CLASS,
                    null,
                    null,
                    null
            );
        }
        Tami parent;
        // The parent is resolved only when both its id and its version are given, using the
        // step-down version lookup. With no parent, childById can only find a default qualifier.
        if (parentTamiId != null && parentTamiVersion != null) {
            parent = safeCast(tamiByIdAndVersion(parentTamiId, parentTamiVersion), Tami.class);
        } else {
            parent = null;
        }
        AbstractTami child = childById(parent, tamiId);

        Class<? extends AMI> clazz;
        // Item types are compared case-insensitively. AMI and AMISET both map to AmiBase; anything
        // else is NO_CLASS.
        if (A7ItemType.AMI.name().equalsIgnoreCase(itemType) ||
                A7ItemType.AMISET.name().equalsIgnoreCase(itemType)) {
            clazz = AmiBase.class;
        } else if (A7ItemType.QUALIFIER.name().equalsIgnoreCase(itemType)) {
            clazz = Qualifier.class;
        } else if (A7ItemType.AMIREF.name().equalsIgnoreCase(itemType)) {
            clazz = AmiRef.class;
        } else {
            return new TamiConsistenceResult(
                    TamiConsistenceResult.ErrorStatus.NO_CLASS,
                    null,
                    child,
                    parent
            );
        }

        // The known-invalid lists are checked before any resolution. The child found so far is
        // still reported with the status, for logging.
        ErrorStatus knownInvalidTami = isKnownInvalidTami(clazz, tamiId, tamiVersion, parentTamiId, parentTamiVersion);
        if (knownInvalidTami != null) {
            return new TamiConsistenceResult(
                    knownInvalidTami,
                    null,
                    child,
                    parent
            );
        }

        // Fallback order for the child: parent qualifier or default qualifier, then the step-down
        // by version, then an exact-version search in the parent or in the loaded families.
        if (child == null) {
            child = tamiByIdAndVersion(tamiId, tamiVersion);
        }

        if (child == null) {
            // Reaching this point, tamiId and tamiVersion are both non-null, because
            // isKnownInvalidTami returns a status when either is null. The unboxing to int here
            // therefore cannot throw.
            child = queryForTamiByIdAndExactVersion(parent, tamiId, tamiVersion);
        }

        final TamiController controller = tamiController.get();

        // The type checks run in this order and the first mismatch wins. The AmiBase check
        // compares against AMI only, so an item declared AMISET whose Tami is an AmiBase is
        // reported as SHOULD_BE_AMIBASE.
        if (child == null) {
            return new TamiConsistenceResult(
                    TamiConsistenceResult.ErrorStatus.UNKNOWN_TAMI,
                    null,
                    null,
                    parent
            );
        } else if (
                controller.isAmiBase(child) &&
                        !A7ItemType.AMI.name().equalsIgnoreCase(itemType)) {
            return new TamiConsistenceResult(
                    SHOULD_BE_AMIBASE,
                    clazz,
                    child,
                    parent
            );
        } else if (
                controller.isAmiSet(child) &&
                        !A7ItemType.AMISET.name().equalsIgnoreCase(itemType)) {
            return new TamiConsistenceResult(
                    SHOULD_BE_AMISET,
                    clazz,
                    child,
                    parent
            );
        } else if (
                controller.isQualifier(child) &&
                        !Qualifier.class.equals(clazz)) {
            return new TamiConsistenceResult(
                    SHOULD_BE_QUALIFIER,
                    clazz,
                    child,
                    parent
            );
        } else if (
                controller.isAmiRef(child) &&
                        !AmiRef.class.equals(clazz)) {
            return new TamiConsistenceResult(
                    SHOULD_BE_AMIREF,
                    clazz,
                    child,
                    parent
            );
        } else {
            return new TamiConsistenceResult(
                    TamiConsistenceResult.ErrorStatus.NO_ERROR,
                    clazz,
                    child,
                    parent
            );
        }
    }

    /**
     * Logs the {@link TamiConsistenceResult}.
     * @param tamiConsistence : the result to log
     * @param reporter : provides the prefix and suffix of the logged messages
     */
    public void logForTamiConsistenceResult(TamiConsistenceResult tamiConsistence, TamiReporter reporter) {
        // Non-error results are ignored. The NO_ERROR case below is reached only if isError()
        // reports true for it, and that is logged as an illegal flow.
        if (!tamiConsistence.isError()) {
            return;
        }

        switch (tamiConsistence.getErrorStatus()) {
            case NO_ERROR: {
                logger.logError(
                        new IllegalFlowException(
                                String.format(
                                        "%sShould already have exited because no error.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                return;
            }
            case NO_CLASS: {
                logger.logError(
                        new InconsistentDataException(
                                String.format(
                                        "%sNo class found for a tami.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case UNKNOWN_TAMI: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sUnknown tami.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case KNOWN_INVALID_ILLEGAL: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sKnown invalid and illegal tami.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case KNOWN_INVALID_IN_SPECIFIC_LIST: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sKnown invalid tami in specific list.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case KNOWN_INVALID_IN_LIST: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sKnown invalid tami in list.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case KNOWN_INVALID_NO_ID_OR_VERSION: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sKnown invalid tami due to no id or version.%s",
                                        reporter.getPrefix(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case SHOULD_BE_AMIBASE: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sTami specifies it is an AmiBase but was a %s instead.%s",
                                        reporter.getPrefix(),
                                        tamiConsistence.getClazz(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case SHOULD_BE_AMISET: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sTami specifies it is an AmiBase (AmiSet) but was a %s instead.%s",
                                        reporter.getPrefix(),
                                        tamiConsistence.getClazz(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case SHOULD_BE_QUALIFIER: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sTami specifies it is a Qualifier but was a %s instead.%s",
                                        reporter.getPrefix(),
                                        tamiConsistence.getClazz(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            case SHOULD_BE_AMIREF: {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "%sTami specifies it is an AmiRef but was a %s instead.%s",
                                        reporter.getPrefix(),
                                        tamiConsistence.getClazz(),
                                        reporter.getSuffix())),
                        getClass()
                );
                break;
            }
            default: {
                logger.logError(
                        new IllegalFlowException(
                                String.format(
                                        "%sUnknown error status '%s'.%s",
                                        reporter.getPrefix(),
                                        tamiConsistence.getErrorStatus(),
                                        reporter.getSuffix())),
                        getClass()
                );
                return;
            }
        }
    }

    /**
     * Checks if a {@link Tami} is in a list of known invalid Tamis identified
     * by their identifier or specific invalid Tamis identified by an {@link InvalidTami}.
     * An {@link InvalidTami} is composed of an identifier, a version, a parent identifier and a parent version.
     * @see SingleInstances#getKnownInvalidTamiIds() for the list of invalid Tamis identified by their identifier
     * @see SingleInstances#getKnownInvalidTamiObjects() for the list of specific invalid Tamis
     * @param ami : the {@link AMI} potentially invalid
     * @return true if the {@link AMI} is invalid as defined in {@link SingleInstances#getKnownInvalidTamiIds()} and {@link SingleInstances#getKnownInvalidTamiObjects()}
     */
    public boolean isKnownInvalidTami(@Nullable AMI ami) {
        // A null AMI counts as invalid.
        if (ami == null) {
            return true;
        }

        // For a top-level AMI there is no parent, so the parent id and version are passed as null.
        AmiBase parent = amiBaseController.get().getShallowAmiBaseFromAmi(ami);
        return isKnownInvalidTami(
                ami.getClass(),
                ami.getTamiId(),
                ami.getTamiVersion(),
                parent == null ? null : parent.getTamiId(),
                parent == null ? null : parent.getTamiVersion()
        ) != null;
    }

    @Nullable
    public <T extends AMI> ErrorStatus isKnownInvalidTami(
            Class<T> clazz, String tamiId, Integer tamiVersion, String parentId, Integer parentVersion) {
        // A missing id or version is itself a known-invalid status. This check must stay first
        // because the lookups below need both values.
        if (tamiId == null || tamiVersion == null) {
            return KNOWN_INVALID_NO_ID_OR_VERSION;
        }

        // For an AmiBase, the id-only list is checked first and matches any version; after that
        // comes the exact class, id and version list. For a child, only the exact list is checked,
        // and the parent's id and version are part of the match. Any other class is logged and
        // reported as illegal.
        if (AmiBase.class.isAssignableFrom(clazz)) {
            if (SingleInstances.getKnownInvalidTamiIds().contains(tamiId)) {
                return KNOWN_INVALID_IN_LIST;
            } else {
                InvalidTami invalidTami = new InvalidTami(clazz, tamiId, tamiVersion);
                if (SingleInstances.getKnownInvalidTamiObjects().contains(invalidTami)) {
                    return KNOWN_INVALID_IN_SPECIFIC_LIST;
                } else {
                    return null;
                }
            }
        } else if (AbstractAmiBaseChild.class.isAssignableFrom(clazz)) {
            InvalidTami invalidTami = new InvalidTami(clazz, tamiId, tamiVersion, parentId, parentVersion);
            if (SingleInstances.getKnownInvalidTamiObjects().contains(invalidTami)) {
                return KNOWN_INVALID_IN_SPECIFIC_LIST;
            } else {
                return null;
            }
        }
        logger.logError(
                new IllegalFlowException(
                        String.format(
                                "An AMI is neither an AmiBase nor an" +
                                        " AbstractAmiBaseChild but a %s whose tami is [%s %s] and" +
                                        " parent's [%s %s]",
                                clazz,
                                tamiVersion,
                                tamiId,
                                parentVersion,
                                parentId
                        )
                ),
                getClass()
        );
        return KNOWN_INVALID_ILLEGAL;
    }

    /**
     * Retrieves a {@link Tami} for a specific identifier and a specific version.
     * If the {@link Tami} is not identified by these identifier and version, the method tries to
     * decrement step by step the version of the {@link Tami} to find the closest one with the same id.
     * @param tamiId : the identifier of the {@link Tami}
     * @param version : the version of the {@link Tami}
     * @return the {@link Tami} identified by the specified identifier and version
     */
    @Nullable
    public Tami tamiByIdAndVersion(@NonNull String tamiId, @Nullable Integer version) {
        return tamiByIdAndVersion(tamiId, version, false);
    }

    @Nullable
    public Tami tamiByIdAndVersion(@NonNull String tamiId, @Nullable Integer version, boolean isAliasTriggered) {
        // Walks down from the requested version to 0 and returns the first exact match. For
        // example, version 5 with the id present only in version 3 tries 5 and 4, then returns the
        // version 3 entry. A null version returns null without any lookup. A negative version is
        // handled by tamiByIdAndExactVersion as "most recent"; if nothing is found there the
        // result is null, because the step-down only runs while version > 0.
        if (tamiId == null) {
            return null;
        }

        if (version == null) {
            return null;
        }
        Tami tami = tamiByIdAndExactVersion(tamiId, version, isAliasTriggered);
        if (tami == null) {
            if (0 < version) {
                return tamiByIdAndVersion(tamiId, version-1, isAliasTriggered);
            } else {
                return null;
            }
        }
        return tami;
    }

    /**
     * Retrieves a {@link Tami} identified by a specific identifier and exact version when it does
     * not have a parent.
     * If it is a qualifier, it checks in the parent. Otherwise, it explores the
     * {@link AmiDictFamily}s of that version to find the {@link Tami} corresponding to the identifier.
     * @param parent : the parent {@link Tami} if there is one
     * @param tamiId : the identifier of the {@link Tami}
     * @param version : the version of the {@link Tami}
     * @return the retrieved {@link Tami} or <code>null</code> if no {@link Tami} can be found for this identifier and this version
     */
    @Nullable
    public Tami queryForTamiByIdAndExactVersion(
            @Nullable Tami parent, @Nullable String tamiId, final int version) {
        // With a parent, only that parent's qualifiers are searched. Without one, the first loaded
        // family of exactly this version that has the id wins, and amis are checked before
        // AmiSets.
        if (parent != null) {
            return parent.getQualifiers().get(tamiId);
        }


        for (Map.Entry<FamilyVersion, AmiDictFamily> entry : families.entrySet()) {
            if (entry.getKey().getVersion() == version) {
                AmiDictFamily amiDictFamily = entry.getValue();
                Tami candidate = amiDictFamily.getAmis().get(tamiId);
                if (candidate != null) {
                    return candidate;
                }
                candidate = amiDictFamily.getAmiSets().get(tamiId);
                if (candidate != null) {
                    return candidate;
                }
            }
        }

        return null;
    }

    /**
     * Retrieves the child of a {@link Tami} whose reference identifier matches the specified identifier.
     * @param tami : the parent {@link Tami}
     * @param tagId : the identifier compared with the reference identifiers of the children
     * @return the corresponding child of the specified {@link Tami} if it exists or <code>null</code> if it is not found
     */
    @Nullable
    public AbstractTami getAbstractAmiBaseChildTamiByAmiBaseId(
            @Nullable Tami tami, @Nullable String tagId) {
        // Matches a child by refId. The comparator's result is only tested against 0, so -1 for
        // null input simply means no match.
        return getAbstractAmiBaseChildTamiById(tami, tagId, true, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                Tami tami = safeCast(o1, Tami.class);
                String id = safeCast(o2, String.class);

                if (id == null || tami == null || tami.getRefId() == null) {
                    return -1;
                }
                return tami.getRefId().compareTo(id);
            }
        });
    }

    /**
     * Retrieves the child of a {@link Tami} identified by its identifier, logging when it cannot be found.
     * @see #getAbstractAmiBaseChildTamiByAmiRefId(Tami, String, boolean)
     */
    @Nullable
    public AbstractTami getAbstractAmiBaseChildTamiByAmiRefId(@Nullable Tami tami, @Nullable String amiRefId) {
        return getAbstractAmiBaseChildTamiByAmiRefId(tami, amiRefId, true);
    }

    /**
     * Retrieves the {@link AbstractAmiBaseChild} identified
     * by its identifier by checking in the list of children of a {@link Tami}.
     * For children referring to a tag, the {@link Tami}s of that tag are compared with the identifier instead.
     * @param tami : the parent {@link Tami}
     * @param amiRefId : the identifier of the {@link AmiRef} associated with the {@link AbstractAmiBaseChild}
     * @param logMissing : true if the method logs a warning when the requested instance of {@link AbstractAmiBaseChild} cannot be retrieved
     * @return the corresponding {@link AbstractTami} associated with the specified identifier
     * under the child list of the specified {@link Tami} or <code>null</code> if it is not found
     */
    @Nullable
    public AbstractTami getAbstractAmiBaseChildTamiByAmiRefId(
            @Nullable Tami tami, @Nullable String amiRefId, boolean logMissing) {
        // Matches a child by its own id. The comparator's result is only tested against 0, so -1
        // for null input simply means no match.
        return getAbstractAmiBaseChildTamiById(tami, amiRefId, logMissing, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                Tami tami = safeCast(o1, Tami.class);
                String id = safeCast(o2, String.class);

                if (id == null || tami == null || tami.getId() == null) {
                    return -1;
                }
                return tami.getId().compareTo(id);
            }
        });
    }

    /**
     * Checks if the identifier corresponds to a {@link Tami} associated with an {@link AbstractAmiBaseChild} in the
     * specified parent or among the {@link DefaultQualifier}s associated with the identifier.
     * @param tami : the parent {@link Tami} from which we want to retrieve the {@link AbstractAmiBaseChild}
     * @param id : the identifier of the {@link AbstractAmiBaseChild}
     * @param logMissing : true if the method logs a warning when the requested instance of {@link AbstractAmiBaseChild} cannot be retrieved
     * @param comparator : comparator used to check if the identifier and the {@link Tami} linked to the {@link AbstractAmiBaseChild}
     * @return the corresponding {@link AbstractAmiBaseChild} associated with the {@link String} identifier
     * under the child list of the specified {@link Tami} or <code>null</code> if it is not found
     */
    @Nullable
    private AbstractTami getAbstractAmiBaseChildTamiById(
            @Nullable Tami tami, @Nullable String id, boolean logMissing, Comparator<Object> comparator) {
        if (tami == null || id == null) {
            return null;
        }

        // A default qualifier with this id is returned before any child is inspected.
        DefaultQualifier defaultQualifier = defaultQualifierById(id);
        if (defaultQualifier != null) {
            return defaultQualifier;
        }

        Collection<? extends Tami> tamis = tami.getQualifiers().values();
        if (tamis.isEmpty()) {
            return null;
        }

        for (Tami child : tamis) {
            // A child whose refId is a tag matches when one of that tag's Tamis has the searched
            // id, unless the searched id starts with "amiref.". The child is returned, not the
            // tag's Tami, and the passed comparator is not applied to it.
            if (child != null &&
                    !id.startsWith(AMIREF_PREFIX) &&
                    child.getRefId()!= null &&
                    child.getRefId().startsWith(TAG_PREFIX)) {
                if (getAbstractAmiBaseChildTamiByTag(child, id, logMissing, new Comparator<Object>() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Tami tami = safeCast(o1, Tami.class);
                        String id = safeCast(o2, String.class);

                        if (id == null || tami == null || tami.getId() == null) {
                            return -1;
                        }
                        return tami.getId().compareTo(id);
                    }
                }) != null) {
                    return child;
                }
            } else if (comparator.compare(child, id) == 0){
                return child;
            }
        }

        // logMissing is passed to the logger; it does not guard the call.
        logger.logWarning(
                new NullPointerException(
                        String.format(
                                "Tami not found for tamiId %s and tami %s",
                                id,
                                tami
                        )
                ),
                logMissing,
                getClass()
        );

        return null;
    }

    /**
     * Checks if among the {@link Tami}s of the tag referenced by a {@link Tami},
     * there is one matching the specified identifier.
     * @param dataTami : the {@link Tami} referring to a tag
     * @param id : the {@link String} identifier of the child to retrieve
     * @param logMissing : true if the error must be displayed when the child cannot be retrieved
     * @param comparator : comparator used to check if the identifier and the {@link Tami} linked to the {@link AbstractAmiBaseChild}
     * @return the {@link Tami} of the tag corresponding to the specified identifier
     */
    @Nullable
    private AbstractTami getAbstractAmiBaseChildTamiByTag(
            Tami dataTami, String id, boolean logMissing, Comparator<Object> comparator) {
        if (dataTami == null || id == null) {
            return null;
        }

        // Default qualifier ids give null here; the caller has already returned them.
        DefaultQualifier defaultQualifier = defaultQualifierById(id);
        if (defaultQualifier != null) {
            return null;
        }

        if (dataTami.getRefId() == null) {
            return null;
        }

        String markerType = dataTami.getRefId();
        // The tag prefix may appear anywhere in the refId here, whereas the caller tests
        // startsWith.
        if (!markerType.contains(TAG_PREFIX)) {
            return null;
        }

        List<Tami> possibleTami = tamisByTagId(dataTami.getFamily(), markerType);

        for (Tami tami : possibleTami) {
            if (comparator.compare(tami, id) == 0) {
                return tami;
            }
        }

        return null;
    }

    /**
     * Retrieves the {@link List} of mandatory children of a {@link Tami}, as decided by the {@link TamiController},
     * and the child which is referenced by the main {@link Marker} of the {@link Tami}.
     * This {@link List} is of {@link AbstractTami} and not of {@link AbstractAmiBaseChild}s. This allows
     * the fact that {@link AmiRef} can be mandatory as well.
     * @param abstractTami : the {@link Tami} whose {@link List} of mandatory children we want to retrieve
     * @return the {@link List} of mandatory children and main child of the specified {@link Tami}
     */
    public List<AbstractTami> getMandatoryChildren(AbstractTami abstractTami) {
        // The main child comes first. Mandatory qualifiers follow in qualifier-map order, without
        // repeating the main child. A non-Tami gives an empty list.
        List<AbstractTami> mandatoryChildren = new ArrayList<>();
        if (abstractTami instanceof Tami) {
            Tami tami = (Tami) abstractTami;
            AbstractTami mainTami = tamiForMarkerMain(tami);
            if (mainTami != null) {
                mandatoryChildren.add(mainTami);
            }

            Collection<? extends Tami> qualifiers = tami.getQualifiers().values();
            TamiController controller = tamiController.get();
            for (Tami qualifier : qualifiers) {
                if (controller.isMandatory(qualifier) && !qualifier.equals(mainTami)) {
                    mandatoryChildren.add(qualifier);
                }
            }
        }
        return mandatoryChildren;
    }

    /**
     * Checks if a {@link Tami} has mandatory children as defined in {@link #getMandatoryChildren(AbstractTami)}
     * @param abstractTami : the {@link AbstractTami} that we want to check for mandatory children
     * @return true if the {@link Tami} has mandatory children
     */
    public boolean hasMandatoryQualifiers(AbstractTami abstractTami) {
        return !getMandatoryChildren(abstractTami).isEmpty();
    }

    /**
     * Returns the list of all {@link SelectionList}s in the {@link MostRecentFromDict}.
     * @return the list of all {@link SelectionList}s in the {@link MostRecentFromDict}
     */
    @NonNull
    public Set<SelectionList> getAllSelectionLists() {
        Map<String, MostRecent<SelectionList>> selectionLists = (Map<String, MostRecent<SelectionList>>) getMostRecentFromTamiDict().getSelectionLists();
        Set<SelectionList> lists = new HashSet<>();
        for (MostRecent<SelectionList> selectionListMostRecent : selectionLists.values()) {
            lists.add(selectionListMostRecent.getModel());
        }
        return lists;
    }

    /**
     * Retrieves a {@link SelectionList} based on a specific identifier of a {@link SelectionList}
     * in the {@link MostRecentFromDict}.
     * @param selectionListId : the identifier of the {@link SelectionList} we want to retrieve
     * @return the {@link SelectionList} identified by the specified identifier
     */
    @Nullable
    public SelectionList selectionListById(@Nullable String selectionListId) {
        MostRecent<SelectionList> mostRecentSelectionList = (MostRecent<SelectionList>) getMostRecentFromTamiDict().getSelectionLists().get(selectionListId);
        if (mostRecentSelectionList != null) {
            return mostRecentSelectionList.getModel();
        }
        return null;
    }

    /**
     * Retrieves a {@link SelectionList} for a {@link Qualifier} which is of type {@link AmiType#ONE_SELECTION}
     * or {@link AmiType#MULTI_SELECTION}.
     * For the country {@link Tami}s and the selection list "sl.country", no {@link SelectionList} is returned.
     * @param tami : the {@link Qualifier} for which we want to retrieve a {@link SelectionList}
     * @return the {@link SelectionList} associated with the specified {@link Qualifier}
     */
    @Nullable
    public SelectionList getSelectionListForTami(@Nullable AbstractTami tami) {
        if (tami == null) {
            return null;
        }
        // Country ids are checked both before and after resolving a reference, so an AmiRef to a
        // country Tami also gets no selection list.
        switch (tami.getId()) {
            case AMI_ADDRESS_COUNTRY:
            case QUALIFIER_COUNTRY:
            case QUALIFIER_ADDRESS_COUNTRY:
                return null;
            default: {}
        }
        AbstractTami tamiOrSelf = getReferencedTamiOrSelf(tami);
        switch (tamiOrSelf.getId()) {
            case AMI_ADDRESS_COUNTRY:
            case QUALIFIER_COUNTRY:
            case QUALIFIER_ADDRESS_COUNTRY:
                return null;
            default: {}
        }

        AmiType type = tamiOrSelf.getType();
        // Only ONE_SELECTION and MULTI_SELECTION Tamis have a selection list.
        if (!(AmiType.ONE_SELECTION.equals(type) || AmiType.MULTI_SELECTION.equals(type))) {
            return null;
        }

        String selectionListId = tamiOrSelf.getSelectionListId();
        if (SELECTION_LIST_COUNTRY.equals(selectionListId)) {
            return null;
        }

        return selectionListById(selectionListId);
    }

    /**
     * One item per country code, with the name in the default locale. The codes keep the order
     * that LocaleUtils returns.
     */
    private void addCountries(ArrayList<MultiSelectItem> result) {
        Locale systemLocale = Locale.getDefault();
        for (String isoCountry : safeLoop(LocaleUtils.getSortedTranslatedCountryCodes(systemLocale))) {
            String translated = new Locale("", isoCountry).getDisplayCountry(systemLocale);
            result.add(new MultiSelectItem(
                    isoCountry,
                    translated
            ));
        }
    }

    /**
     * Retrieves the {@link List} of items for a spinner based on a specific {@link AbstractTami}.
     * If the {@link AbstractTami} is a country {@link Tami} or refers to the selection list "sl.country",
     * all the countries are returned from {@link #addCountries(ArrayList)}. Otherwise, for the selection,
     * slider and radio types, if the {@link AbstractTami} is a unit, the list of units of its parent from the
     * {@link UnitSystemController} is returned.
     * Finally if it refers to a {@link SelectionList}, the {@link SelectionList} is retrieved
     * and a {@link MultiSelectItem} is created from each {@link SelectionListItem}.
     * When the {@link SelectionList} is customizable,
     * a {@link MultiSelectItem} is created for each item added from user's preferences.
     * @param tami : the {@link AbstractTami} for which we want to display the list of items
     * @return the {@link List} of {@link MultiSelectItem}s of a {@link AbstractTami}
     */
    @NonNull
    public ArrayList<MultiSelectItem> getItemsForSpinner(@Nullable AbstractTami tami) {

        ArrayList<MultiSelectItem> result = new ArrayList<>();
        if (tami == null) {
            return result;
        }
        // Country Tamis, AmiRefs to them and Tamis using "sl.country" all get the full country
        // list instead of a selection list.
        switch (tami.getId()) {
            case AMI_ADDRESS_COUNTRY:
            case QUALIFIER_COUNTRY:
            case QUALIFIER_ADDRESS_COUNTRY:
                addCountries(result);
                return result;
            default: {}
        }
        AbstractTami tamiOrSelf = getReferencedTamiOrSelf(tami);
        switch (tamiOrSelf.getId()) {
            case AMI_ADDRESS_COUNTRY:
            case QUALIFIER_COUNTRY:
            case QUALIFIER_ADDRESS_COUNTRY:
                addCountries(result);
                return result;
            default: {}
        }

        AmiType type = tamiOrSelf.getType();
        if (type == null) {
            return result;
        }

        String selectionListId = tamiOrSelf.getSelectionListId();
        if (SELECTION_LIST_COUNTRY.equals(selectionListId)) {
            addCountries(result);
            return result;
        }

        switch (type) {
            case SLIDER:
            case RADIO:
                //No break because we want the ONE_SELECTION code too
            case ONE_SELECTION:
            case MULTI_SELECTION: {
                // A unit Tami lists the units of its parent's unit system. Without a parent it
                // falls back to the selection list.
                if (tamiController.get().isUnit(tamiOrSelf) && tamiOrSelf instanceof Tami) {
                    Tami parentTami = ((Tami) tamiOrSelf).getParent();
                    if (parentTami != null) {
                        result.addAll(unitSystemController.getUnitsForTamiId(parentTami.getId()));
                        return result;
                    }
                }

                SelectionList selectionList = selectionListById(tamiOrSelf.getSelectionListId());

                if (selectionList == null) {
                    return result;
                }

                for (SelectionListItem selectionListItem : selectionListItemController.getOrderedItems(selectionList)) {
                    Marker customMarker = markerController.markerById(selectionListItem, MARKER_CUSTOM_ITEM);
                    Marker subitemMarker = markerController.markerById(selectionListItem, MARKER_SUBITEM);
                    // The tag is set only for items with the custom-item marker, and the item id
                    // is given to safeString as the fallback.
                    String tag = (customMarker != null ? NullUtils.safeString(customMarker.getValue(), selectionListItem.getId()) : null);
                    result.add(new MultiSelectItem(
                            selectionListItem.getId(),
                            translationsController.getTranslation(selectionListItem.getId()),
                            subitemMarker,
                            tag,
                            !markerController.hasMarker(selectionListItem, MARKER_UNSELECTABLE),
                            selectionListItem.isMore()
                    ));
                }
                if (selectionListController.isCustomizable(selectionList)) {
                    // The Realm instance is closed by try-with-resources. User-added entries are
                    // appended after the dictionary items, with a null id.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        List<UserPref> userPrefs = (List<UserPref>) userPrefController.getAllNotInvalidatedUserPrefsForTypeAndKey(realm, UserPrefType.SELECTION_LIST_CUSTOM_ENTRY, selectionList.getId());
                        for (UserPref userPref : safeLoop(userPrefs)) {
                            result.add(new MultiSelectItem(
                                    null,
                                    userPref.getValue()
                            ));
                        }
                    }
                }
                return result;
            }
            default: {
                return result;
            }
        }
    }

    /**
     * Retrieves the {@link List} of {@link DefaultQualifier}s in the {@link MostRecentFromDict}.
     * @param tami : the {@link AbstractTami} for which we want to display the list of {@link DefaultQualifier}s
     * @return the {@link List} of {@link DefaultQualifier}s of the specified {@link AbstractTami}
     */
    @NonNull
    public List<? extends DefaultQualifier> getDefaultQualifiers(AbstractTami tami) {
        // Uses the same family rule as canBeRetrievedForFamily. The Tami must be non-null.
        DictFamily familyFilterable = tami.getFamily();
        DictFamily defaultFamily = dictFamilyController.getDefaultFamily();

        List<DefaultQualifier> result = new ArrayList<>();
        Map<String, MostRecent<DefaultQualifier>> defaultQualifiers = (Map<String, MostRecent<DefaultQualifier>>) getMostRecentFromTamiDict().getDefaultQualifiers();
        for (MostRecent<DefaultQualifier> defaultQualifierMostRecent : defaultQualifiers.values()) {
            if (canBeRetrievedForFamily(defaultFamily, familyFilterable, defaultQualifierMostRecent.getFamily())) {
                result.add(defaultQualifierMostRecent.getModel());
            }
        }
        return result;
    }

    /**
     * Retrieves a {@link DefaultQualifier} using its identifier in the {@link MostRecentFromDict}.
     * @param defaultQualifierId : the identifier of the {@link DefaultQualifier}
     * @return the {@link DefaultQualifier} corresponding to the specified identifier
     */
    @Nullable
    public DefaultQualifier defaultQualifierById(String defaultQualifierId) {
        MostRecent<DefaultQualifier> defaultQualifierMostRecent = (MostRecent<DefaultQualifier>) getMostRecentFromTamiDict().getDefaultQualifiers().get(defaultQualifierId);

        if (defaultQualifierMostRecent != null) {
            return defaultQualifierMostRecent.getModel();
        }
        return null;
    }

    /**
     * Checks if the {@link AMI} whose associated {@link Tami} cannot be found or is invalid can be
     * deleted from the database. If so, the method deletes it.
     * @see #isKnownInvalidTami(AMI) for more information about known invalid Tamis.
     * @param ami : the {@link AMI} whose tami is invalid
     * @return true if the {@link AMI} was deleted
     * @throws AndamanSQLException if the database cannot be modified during the process
     */
    public boolean checkTamiForDeletion(AMI ami) throws AndamanSQLException {
        // Checks run in this order: the id-only list (AmiBase only), then the exact list for an
        // AmiBase, then the exact list for a child. For a child with no parent found, the entry is
        // built without parent data.
        if (SingleInstances.getKnownInvalidTamiIds().contains(ami.getTamiId()) &&
                (ami instanceof AmiBase)
                ) {
            logger.logWarning(
                    new InconsistentDataException(
                            String.format(
                                    "Tami was not found for ID '%s'. This Ami will not be sent. It is " +
                                            "also known as invalid Tami ID, so it will be deleted from" +
                                            " local DB. Ami : '%s'",
                                    ami.getTamiId(),
                                    ami)),
                    getClass()
            );
            amiBaseController.get().delete((AmiBase) ami);
            return true;
        } else if (ami instanceof AmiBase) {
            InvalidTami invalidTami = new InvalidTami(ami.getClass(), ami.getTamiId(), ami.getTamiVersion());
            if (SingleInstances.getKnownInvalidTamiObjects().contains(invalidTami)) {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "Tami was not found for ID '%s'. This Ami will not be sent." +
                                                " It is also known as invalid Tami ID, so it will be " +
                                                "deleted from local DB. Ami : '%s'",
                                        ami.getTamiId(),
                                        ami)),
                        getClass()
                );
                amiBaseController.get().delete((AmiBase) ami);
                return true;
            }
        } else if (ami instanceof AbstractAmiBaseChild) {
            AbstractAmiBaseChild child = (AbstractAmiBaseChild) ami;
            AmiBase parent = amiBaseController.get().getShallowAmiBase(child);
            InvalidTami invalidTami = parent == null ?
                    new InvalidTami(ami.getClass(), ami.getTamiId(), ami.getTamiVersion()) :
                    new InvalidTami(
                            ami.getClass(),
                            ami.getTamiId(),
                            ami.getTamiVersion(),
                            parent.getTamiId(),
                            parent.getTamiVersion()
                    );
            if (SingleInstances.getKnownInvalidTamiObjects().contains(invalidTami)) {
                logger.logWarning(
                        new InconsistentDataException(
                                String.format(
                                        "Tami was not found for ID '%s'. This Ami will not be sent. It is " +
                                                "also known as invalid Tami ID, so it will be deleted from" +
                                                " local DB. Ami : '%s'",
                                        ami.getTamiId(),
                                        ami)),
                        getClass()
                );
                if (child instanceof Qualifier) {
                    qualifierController.get().delete((Qualifier) child);
                } else if (child instanceof AmiRef){
                    amiRefController.get().delete((AmiRef) child);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Retrieves the translation of the name of an {@link AbstractTami} linked to the {@link AmiBase}
     * referenced by an {@link AmiRef} or to {@link AMI#getTamiId()}.
     * If no {@link AbstractTami} can be found for these two identifiers permutations,
     * the {@link AbstractTami} where the qualifier was expected to be is used.
     * @param parentFromDataTami : the {@link AbstractTami} supposed to hold the {@link AbstractAmiBaseChild}
     * @param abstractAmiBaseChild : the child {@link AMI} whose name we want to display
     * @return the translated name of the {@link AbstractTami}
     */
    @NonNull
    public String getTamiTranslation(@Nullable AbstractTami parentFromDataTami, @Nullable AMI abstractAmiBaseChild) {
        // For an AmiRef, the name of the referenced AmiBase's Tami is preferred.
        if (abstractAmiBaseChild instanceof AmiRef) {
            AbstractTami referenced = abstractTamiByAmi(amiRefController.get().getAmiBaseReferenced((AmiRef) abstractAmiBaseChild));
            if (referenced != null) {
                return translationsController.getTranslation(referenced);
            }
        }

        if (abstractAmiBaseChild != null) {
            // The child's own id and version are used with the step-down, without logging.
            AbstractTami bestTami = abstractTamiById(
                    abstractAmiBaseChild.getTamiId(),
                    false,
                    abstractAmiBaseChild.getTamiVersion()
            );
            if (bestTami != null) {
                return translationsController.getTranslation(bestTami);
            }
        }

        if (parentFromDataTami != null) {
            return translationsController.getTranslation(parentFromDataTami);
        }

        logger.logError(
                new IllegalFlowException(
                        "Reached a weird code"
                ),
                getClass()
        );
        // Returns an empty string when nothing resolves.
        return "";
    }

    /**
     * If the {@link AbstractTami} refers to another Tami through {@link AbstractTami#getRefId()},
     * it is retrieved and returned. Otherwise, the {@link AbstractTami} is return as such.
     * @param abstractTami : the {@link AbstractTami} that may refer to another Tami
     * @return the referenced {@link AbstractTami} or the {@link AbstractTami} itself
     */
    public AbstractTami getReferencedTamiOrSelf(AbstractTami abstractTami) {
        return safeReference(getReferencedTami(abstractTami), abstractTami);
    }

    public AbstractTami getReferencedTami(AbstractTami abstractTami) {
        // Only AmiRefs with a non-empty refId are followed. An unresolved reference gives null,
        // and abstractTamiById logs it.
        if (tamiController.get().isAmiRef(abstractTami) && NullUtils.isStringNotEmpty(abstractTami.getRefId())) {
            //We check for a possible link to another abstractTami
            AbstractTami candidate = abstractTamiById(abstractTami.getRefId());
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    public String getFirstTranslatedTag(String tamiId) {
        if (tamiId == null) {
            return "";
        }

        // The list is built from a HashSet, so which tag comes first is not fixed.
        String tag = safeGetFirst(getTranslatedTags(tamiById(tamiId)));
        return safeString(tag);
    }

    public String getTranslatedTags(String tamiId) {
        if (tamiId == null) {
            return "";
        }

        List<String> translatedTags = getTranslatedTags(tamiById(tamiId));
        // Sorted, so this joined form has a stable order. Tags with the same translation appear
        // once.
        Collections.sort(translatedTags);
        return StringUtils.join(translatedTags, ", ");
    }

    public List<String> getTranslatedTags(Tami tami) {
        if (tami == null) {
            return Collections.emptyList();
        }

        Set<String> result = new HashSet<>();
        Set<String> tags = (Set<String>) tami.getTags();
        for (String tag : tags) {
            String translation = translationsController.getTranslation(tag);
            result.add(translation);
        }

        return new ArrayList<>(result);
    }

    /**
     * Returns the identifier of the unit of a {@link AbstractTami}: the value of its unit {@link Marker},
     * or "qualifier.unit" when the {@link Tami} has such a qualifier.
     * @param abstractTami : the {@link AbstractTami} whose unit identifier we want
     * @return the identifier of the unit associated with the {@link AbstractTami}, or <code>null</code>
     */
    public String getTamiIdUnit(AbstractTami abstractTami) {
        // The unit marker takes precedence over a "qualifier.unit" qualifier.
        Marker unitMarker = markerController.markerById(abstractTami, MARKER_UNIT);
        if (unitMarker != null) {
            return unitMarker.getValue();
        } else if (abstractTami instanceof Tami) {
            Tami tami = (Tami) abstractTami;
            if (tami.getQualifiers().containsKey(QUALIFIER_UNIT)) {
                return QUALIFIER_UNIT;
            }
        }
        return null;
    }

    public Collection<? extends Tami> getAllTamis() {
        MostRecentFromDict mostRecent = getMostRecentFromTamiDict();

        List<Tami> tamis = new ArrayList<>();
        for (MostRecent<? extends Tami> mostRecentTami : mostRecent.getAmis().values()) {
            tamis.add(mostRecentTami.getModel());
        }
        return tamis;
    }

    /**
     * Set by askForReloadingMissingTamis and cleared only by loadMissingTamis. While it is false
     * and no recomputation is forced, getMissingTamiIds returns the in-memory set without reading
     * the cache, which is empty until something asks for a reload.
     */
    private boolean askForRecomputation = false;

    /**
     * Returns the identifiers of the Tamis that are in the dictionary but not displayed in the GUI.
     * They are loaded from the cache, or recomputed when forced or when no cache is available.
     *
     * @return The set of Tamis that were in the database, but not displayed in the GUI.
     */
    @NonNull
    public Set<String> getMissingTamiIds(boolean forceRecomputation) {
        // Tries the persisted cache first. A missing, truncated or unreadable file falls through
        // to a recomputation. Any other IOException is logged and also leads to a recomputation.
        // Using the cache does not clear the flag, so later calls read it again until
        // loadMissingTamis runs.
        if (forceRecomputation || askForRecomputation) {
            boolean isMissingTamisSet = false;
            try {
                HashSet<String> cachedMissingTamiIds = persistenceController.loadMissingTamiIds();
                isMissingTamisSet = cachedMissingTamiIds != null;
                if (isMissingTamisSet) {
                    missingTamiIds = cachedMissingTamiIds;
                }
            } catch (FileNotFoundException | EOFException | InvalidSerializedObjectException e) {
                // No usable cache: the missing Tamis are recomputed below
            } catch (IOException e) {
                logger.logError("Something went wrong when deserializing missingTamis.", e, getClass());
            }
            // Forcing always recomputes, even when a cached set was just loaded.
            if (forceRecomputation || !isMissingTamisSet) {
                loadMissingTamis();
            }
        }

        logger.logDebug(String.format("Found %s tamis missing from GUI: %s", missingTamiIds.size(), missingTamiIds), getClass());
        return missingTamiIds;
    }

    @NonNull
    public Set<String> getMissingTamiIds() {
        return getMissingTamiIds(false);
    }

    private void findTamisOfSubSection(
            Set<AbstractTami> usedTamis,
            Map<String, List<? extends Tami>> amisByTags,
            Section section, Iterable<? extends AbstractSubSection> subSections) {
        // Collects every Tami reachable from the GUI sections into usedTamis. amisByTags records
        // the expansion of each tag.
        MostRecentFromDict mostRecent = getMostRecentFromTamiDict();

        Tami parent = tamiOfSection(section);

        for (AbstractSubSection subSection : safeLoop(subSections)) {
            SectionType type = subSection.getType();
            // In tag tables the element id is a tag. An unknown tag is taken as a qualifier id of
            // the section's Tami, and it counts only if that qualifier is an AmiRef.
            if (TAG_TABLE.equals(type)) {
                for (Element element : subSection.getElements()) {
                    String tagId = element.getId();
                    List<MostRecent<? extends AbstractTami>> amis = (List) mostRecent.getAmisByTag().get(tagId);
                    if (amis != null) {
                        List<Tami> tagTamis = new ArrayList<>();
                        for (MostRecent<? extends AbstractTami> ami : amis) {
                            tagTamis.add((Tami) ami.getModel());
                        }
                        amisByTags.put(tagId, tagTamis);
                        usedTamis.addAll(tagTamis);
                    } else if (parent != null) {
                        addAmiRefIfNeeded(mostRecent, usedTamis, amisByTags, parent.getQualifiers().get(tagId));
                    }
                }
            } else if (
                    SectionType.FORM.equals(type) ||
                    SectionType.TABLE.equals(type) ||
                    SectionType.NOTE.equals(type) ||
                    SectionType.STUDY.equals(type)) {
                for (Element element : subSection.getElements()) {
                    String amiId = element.getId();
                    // The element's top-level Tami and a default qualifier with the same id both
                    // count as used.
                    MostRecent<? extends AbstractTami> recentEntry = mostRecent.getAmis().get(amiId);
                    if (recentEntry != null) {
                        addAmi(mostRecent, usedTamis, amisByTags, recentEntry.getModel());
                    } else if (parent != null) {
                        addAmiRefIfNeeded(mostRecent, usedTamis, amisByTags, parent.getQualifiers().get(amiId));
                    }

                    recentEntry = mostRecent.getDefaultQualifiers().get(amiId);
                    if (recentEntry != null) {
                        addAmi(mostRecent, usedTamis, amisByTags, recentEntry.getModel());
                    }
                }
            } else {
                logger.logError(
                        new IllegalFlowException(
                                String.format("Found a section which has no recognized type: %s with type %s", subSection.getId(), type)
                        ),
                        getClass()
                );
            }
            // Sub-sub-sections are walked with the same section, so the section's Tami stays the
            // parent for unknown ids. Codeable concepts of each subsection also count as used.
            if (subSection instanceof SubSection) {
                SubSection casted = (SubSection) subSection;
                List<? extends AbstractSubSection> subSubSections = (List<? extends AbstractSubSection>) guiDictController.getOrderedSubSubSections(casted);
                findTamisOfSubSection(usedTamis, amisByTags, section, subSubSections);
                List<? extends Tami> tamis = codeableConceptController.get().getTamisBySection(section, casted, null);
                usedTamis.addAll(tamis);
            }
        }
    }

    private void addAmi(
            MostRecentFromDict mostRecent,
            Set<AbstractTami> usedAmis,
            Map<String, List<? extends Tami>> amisByTags,
            AbstractTami ami) {
        // add() returns false for a Tami already visited. This is what ends the recursion through
        // AmiRef qualifiers when references form a cycle.
        if (usedAmis.add(ami) && ami instanceof Tami) {
            Tami ami1 = (Tami)ami;
            for (Tami qualifier : ami1.getQualifiers().values()) {
                addAmiRefIfNeeded(mostRecent, usedAmis, amisByTags, qualifier);
            }
        }
    }

    private void addAmiRefIfNeeded(MostRecentFromDict mostRecent,
                                   Set<AbstractTami> usedAmis,
                                   Map<String, List<? extends Tami>> amisByTags,
                                   AbstractTami qualifier) {
        // Only AmiRef qualifiers are followed. A tag reference adds all Tamis of that tag without
        // going into their qualifiers. A plain reference is added through addAmi, which does go
        // into its qualifiers.
        if (qualifier != null && AmiType.AMIREF.equals(qualifier.getType())) {
            String refId = qualifier.getRefId();
            if (refId != null && refId.startsWith(TAG_PREFIX)) {
                List<MostRecent<? extends AbstractTami>> refs = (List) mostRecent.getAmisByTag().get(refId);
                if (refs != null) {
                    List<Tami> tagTamis = new ArrayList<>();
                    for (MostRecent<? extends AbstractTami> ref : refs) {
                        tagTamis.add((Tami) ref.getModel());
                    }
                    amisByTags.put(refId, tagTamis);
                    usedAmis.addAll(tagTamis);
                }
            } else {
                MostRecent<? extends AbstractTami> recentEntry = mostRecent.getAmis().get(refId);
                if (recentEntry != null) {
                    addAmi(mostRecent, usedAmis, amisByTags, recentEntry.getModel());
                }
            }
        }
    }

    public void loadMissingTamis() {
        // The flag is cleared first, so askForReloadingMissingTamis calls made during or after
        // this computation mark it stale again.
        askForRecomputation = false;
        // Sections come from the EHR area of every family plus the settings area. A Tami shown in
        // any of them is not missing.
        List<DictFamily> dictFamilies = (List<DictFamily>) dictFamilyController.getAllFamilies();
        List<Section> guiDictSections = new ArrayList<>();
        for (DictFamily dictFamily : dictFamilies) {
            Area ehrArea = guiDictController.getEhrArea(dictFamily.getKey());
            guiDictSections.addAll(guiDictController.getAllSectionsForArea(ehrArea));
        }

        Area settingsArea = guiDictController.getSettingsArea();
        guiDictSections.addAll(guiDictController.getAllSectionsForArea(settingsArea));

        Set<AbstractTami> usedTamis = new HashSet<>();
        Map<String, List<? extends Tami>> amisByTags = new HashMap<>();

        for (Section section : safeLoop(guiDictSections)) {
            findTamisOfSubSection(usedTamis, amisByTags, section, guiDictController.getOrderedSubSections(section));
        }

        for (List<? extends Tami> tamis : safeLoop(amisByTags.values())) {
            usedTamis.addAll(tamis);
        }

        Set<String> usedAmiRefs = new HashSet<>();
        for (AbstractTami abstractTami : safeLoop(usedTamis)) {
            if (abstractTami != null && !NullUtils.isStringEmpty(abstractTami.getRefId())) {
                usedAmiRefs.add(abstractTami.getRefId());
            }
        }

        HashSet<String> missing = new HashSet<>();
        for (MostRecent<? extends AbstractTami> mostRecentTami : safeLoop(getMostRecentFromTamiDict().getAmis().values())) {
            Tami tami = (Tami) mostRecentTami.getModel();
            String id = tami.getId();
            // Children, "li." line items and two fixed ids are never reported as missing.
            if (tami.getParent() != null ||
                    id.startsWith(PREFIX_LINE_ITEM) ||
                    DEFAULT_STARS.equals(id) ||
                    AMI_PICTURE.equals(id)
                    ) {
                continue;
            }

            // A Tami with the hidden marker counts as displayed.
            if (!foundInGui(tami, usedTamis)) {
                missing.add(id);
            }
        }
        // An id that any used Tami refers to through its refId is shown indirectly, so it is
        // removed from the missing set.
        missing.removeAll(usedAmiRefs);
        this.missingTamiIds = missing;

        // A failure to persist is only logged. The in-memory set is already updated and stays in
        // use.
        try {
            persistenceController.persistMissingTamis(missing);
        } catch (IOException e) {
            logger.logError(e, getClass());
        }
    }

    private boolean foundInGui(Tami tami, Set<AbstractTami> usedTamis) {
        return tami != null &&
                usedTamis != null &&
                (markerController.hasMarker(tami, MARKER_HIDDEN) ||
                 usedTamis.contains(tami));
    }

    public void askForReloadingMissingTamis() {
        // Idempotent while a recomputation is pending: the persisted cache is deleted and the set
        // cleared only once.
        if (!askForRecomputation) {
            persistenceController.deleteMissingTamiIdsCache();
            this.missingTamiIds = new HashSet<>();
            askForRecomputation = true;
        }
    }

    /**
     * Retrieves the {@link AbstractTami} with the specified identifier and the closest version
     * not greater than the specified one.
     *
     * @param tamiId : the identifier of the desired {@link AMI}
     * @param version : the version of the {@link AMI}
     * @return the corresponding {@link AbstractTami} with the same identifier
     */
    @Nullable
    public AbstractTami abstractTamiById(@Nullable String tamiId, boolean logMissing, @Nullable Integer version, boolean isAliasTriggered) {
        // Unlike the three-argument overload, this one also logs ids starting with "tag.". Alias
        // following applies to the versioned lookup.
        if (tamiId == null) {
            return null;
        }

        AbstractTami abstractTami = tamiByIdAndVersion(tamiId, version, isAliasTriggered);
        if (abstractTami == null) {
            abstractTami = defaultQualifierById(tamiId);
        }

        if (abstractTami == null && logMissing) {
            logger.logWarning(
                    new NullPointerException(
                            String.format(
                                    "Tami not found for tamiId %s and version %s",
                                    tamiId,
                                    version
                            )
                    ),
                    true,
                    getClass()
            );
        }

        return abstractTami;
    }

    /**
     * Retrieves the list of {@link AmiDictFamily} having a specific version.
     * @param version : the version of the {@link AmiDictFamily}s
     * @return the list of {@link AmiDictFamily} having the same version
     */
    @NonNull
    private List<AmiDictFamily> getAmiDictFamiliesByVersion(int version) {
        List<AmiDictFamily> amiDicts = new ArrayList<>();
        for (AmiDictFamily amiDictFamily: families.values()) {
            if (version == amiDictFamily.getVersion()) {
                amiDicts.add(amiDictFamily);
            }
        }
        return amiDicts;
    }

    @Nullable
    public Tami tamiByIdAndExactVersion(
            @Nullable String tamiId, @Nullable Integer version, boolean isAliasTriggered) {
        if (tamiId == null) {
            return null;
        }

        if (version == null) {
            return null;
        }

        // Codeable concepts take precedence over dictionary entries for any requested version,
        // including exact ones.
        Tami currentTami = codeableConceptController.get().getConceptualDataById(tamiId);
        if (version < 0) {
            // A negative version means the most recent one
            if (currentTami == null) {
                final MostRecent<Tami> mostRecent = (MostRecent<Tami>) getMostRecentFromTamiDict().getAmis().get(tamiId);
                if (mostRecent != null) {
                    currentTami = mostRecent.getModel();
                }
            }
        } else {
            if (currentTami == null) {
                // Takes the first family of exactly this version in HashMap order that has the id.
                // Amis are checked before AmiSets within each family. Versions that are not loaded
                // give null, never a neighbouring version.
                List<AmiDictFamily> amiDictFamilies = getAmiDictFamiliesByVersion(version);
                for (AmiDictFamily amiDictFamily : amiDictFamilies) {
                    if (null != (currentTami = amiDictFamily.getAmis().get(tamiId))) {
                        break;
                    }
                    if (null != (currentTami = amiDictFamily.getAmiSets().get(tamiId))) {
                        break;
                    }
                }
            }
        }

        // With alias following, the aliased entry is kept only if it is a Tami. Otherwise, or when
        // the alias cannot be resolved, the entry found by id is returned.
        return isAliasTriggered ?
                NullUtils.safeReference(
                        NullUtils.safeCast(
                                getTamiByAliasOrItSelf(currentTami),
                                Tami.class
                        ),
                        currentTami
                ) :
                currentTami;
    }

    /**
     * Returns the most recent version of a Tami based on its identifier.
     * If the Tami cannot be found among the most recent ones, the given Tami is returned.
     * @param abstractTami the Tami retrieved from version V.
     * @return the Tami in the  most recent version.
     */
    @Nullable
    public Tami mostRecentTami(@Nullable Tami abstractTami) {
        // Gives back the argument itself when no most recent entry exists for its id.
        MostRecent<Tami> mostRecent =
                abstractTami == null ?
                        null :
                        (MostRecent<Tami>) getMostRecentFromTamiDict().getAmis().get(abstractTami.getId());

        if (mostRecent == null) {
            return abstractTami;
        }

        return mostRecent.getModel();
    }

    @Nullable
    public AbstractTami getTamiByAliasOrItSelf(@Nullable AbstractTami currentTami) {
        if (currentTami == null) {
            return null;
        }

        // Follows the alias one level only, and at the most recent version. An alias that cannot
        // be resolved falls back to the entry itself; abstractTamiById logs the miss.
        String alias = currentTami.getAlias();
        if (alias == null) {
            return currentTami;
        }

        AbstractTami selectedTamiFromAlias = abstractTamiById(alias);
        if (selectedTamiFromAlias == null) {
            return currentTami;
        }
        return selectedTamiFromAlias;
    }

    /**
     * Class used to differentiate the different versions of the {@link AmiDictFamily}.
     */
    @Value
    private static class FamilyVersion {

        /**
         * {@link DictFamily} of the {@link AmiDictFamily}.
         */
        DictFamily dictFamily;


        /**
         * Version of the {@link AmiDictFamily}.
         */
        int version;
    }
}
