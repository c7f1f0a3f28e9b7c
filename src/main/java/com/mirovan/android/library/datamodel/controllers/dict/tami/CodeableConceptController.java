package com.mirovan.android.library.datamodel.controllers.dict.tami;

import android.content.Context;

import com.mirovan.android.common.SerializationController;
import com.mirovan.android.common.SerializationController.DefaultSerializer;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.SectionnableItem;
import com.mirovan.android.library.datamodel.SectionnableItem.SectionnableItemBuilder;
import com.mirovan.android.library.datamodel.UnitForTamiMap.Unit;
import com.mirovan.android.library.datamodel.classes.serialized.dict.CodeableConceptCacheImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.CodeableConceptImpl;
import com.mirovan.android.library.datamodel.classes.serialized.dict.tami.CodeableConceptUnitImpl;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.network.exceptions.NetworkException;
import com.mirovan.android.util.ConnectivityUtils;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeReadDTO;
import com.mirovan.server.api.dto.mobile.standardcode.StandardCodeReadUnitDTO;
import com.mirovan.server.api.enumeration.UnitSystem;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import dagger.Lazy;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CodeableConceptController {
    /**
     * Used both when writing and when reading the file, so both sides must agree on it.
     */
    private static final int SERIALIZATION_STANDARD_CODE_FILE_VERSION = 2;
    /**
     * Writing and reading must use the same compression setting.
     */
    private static final boolean ZIP_STANDARD_CODE_FILE = false;
    private static final String STANDARD_CODE_FORMAT = "%s.%s";
    private static final String STANDARD_CODE_FILE = "conceptual_data";
    private static final String STANDARD_CODE_FILE_EXTENSION = ".a7";
    /**
     * Matches ids such as "cconcept.ami.loinc.abc-1". Group 1 is everything after the letters-only
     * second part ("loinc.abc-1"). Possessive quantifiers cannot backtrack; the second part has no
     * dots, so the match is unaffected.
     */
    private static final String CCONCEPT_REGEX = "^cconcept\\.[a-zA-Z]++\\.(.++)$";
    private static final Pattern CCONCEPT_PATTERN = Pattern.compile(CCONCEPT_REGEX);

    @Inject
    protected Logger logger;
    @Inject
    protected Lazy<AmiBaseController> amiBaseController;
    @Inject
    protected Lazy<AmiDictController> amiDictController;
    @Inject
    protected Lazy<UnitSystemController>unitSystemController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected Lazy<AndamanContextService> contextService;
    @Inject
    protected SerializationController serializationController;
    @Inject
    protected Lazy<GuiDictController> guiDictController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected DictFamilyController dictFamilyController;

    private Context context;

    /**
     * Cache data
     */
    private CodeableConceptCacheImpl codeableConceptCache = new CodeableConceptCacheImpl(new HashMap<String, CodeableConceptImpl>(),
            new HashMap<String, SectionnableItem<CodeableConceptImpl>>(), new HashMap<String, SectionnableItem<CodeableConceptImpl>>(),
            new HashMap<String, HashSet<CodeableConceptImpl>>(), new HashMap<String, SectionnableItem<CodeableConceptImpl>>());


    /**
     * A lock object guarding {@link #conceptualDataUpdated} and the cache updates
     */
    private final Object conceptualDataUpdatedLock = new Object();

    /**
     * A boolean to know if data concept has changed
     */
    private boolean conceptualDataUpdated;

    @Inject
    public CodeableConceptController(Context context) {
        this.conceptualDataUpdated = false;
        this.context = context;
    }

    /**
     * Returns {@code true} when conceptualData has been updated <br />
     * Must be called within a {@code synchronized} block of {@link #conceptualDataUpdatedLock}
     *
     * @return boolean
     * @see #setConceptualDataUpdated
     */
    public boolean isConceptualDataUpdated() {
        return conceptualDataUpdated;
    }

    /**
     * get a list of conceptual data according to section, subSection and subSubSection id
     *
     * @param section a {@link Section}
     * @param subSection a {@link SubSection}
     * @param subSubSection a {@link SubSubSection}
     * @return a {@link List} of {@link Tami}
     */
    public List<? extends Tami> getTamisBySection(Section section, SubSection subSection, SubSubSection subSubSection) {
        final List<String> path = new ArrayList<String>();
        path.add(section.getId());
        if (subSection != null) {
            path.add(subSection.getId());
        }
        if (subSubSection != null) {
            path.add(subSubSection.getId());
        }

        List<Tami> tamis = new ArrayList<>();
        Map<String, CodeableConceptImpl> map = getAllValues(codeableConceptCache.getCurrentCodeableConceptMap(), path);
        // A copy is iterated, so the loop does not depend on the map's own view.
        for (CodeableConceptImpl codeableConceptImplImpl : NullUtils.safeArrayListCopy(map.values())) {
            final Tami tamiByAliasOrItSelf = getTamiByAliasOrItSelf(codeableConceptImplImpl);
            // Several concepts can resolve to the same aliased tami, so duplicates are dropped
            // while keeping first-seen order.
            if (!tamis.contains(tamiByAliasOrItSelf)) {
                tamis.add(tamiByAliasOrItSelf);
            }
        }
        return tamis;
    }

    public List<String> getTamisIdByAlias(String alias) {
        List<String> tamis = new ArrayList<>();
        final List<String> path = new ArrayList<String>();
        path.add(alias);
        for (Tami tami : getAllValues(codeableConceptCache.getCurrentCodeableConceptMapByAlias(), path).values()) {
            tamis.add(tami.getId());
        }
        return tamis;
    }

    /**
     * Get the final alias recursively
     *
     * @param tami a {@link Tami}
     * @return a {@link Tami}
     */
    private Tami getTamiByAliasOrItSelf(Tami tami) {
        final String alias = tami.getAlias();
        // Follows the alias chain until a concept has no alias or the alias is not in the id map.
        // The chain must end: a cyclic alias would recurse without bound.
        Tami tamiResult = (!NullUtils.isStringEmpty(alias)) ? getConceptualDataById(alias) : null;
        if (tamiResult == null) {
            if (!NullUtils.isStringEmpty(alias)) {
                logger.logWarning(new NullPointerException(String.format("unable to retrieve tami alias %s in map", alias)),
                        getClass());
            }
            return tami;
        } else {
            return getTamiByAliasOrItSelf(tamiResult);
        }
    }

    /**
     * Gets the list of tami by alias
     *
     * @param alias a {@link String}, the alias
     * @return a {@link List} of {@link Tami}
     */
    public List<Tami> getTamisByAlias(String alias) {
        List<String> keys = new ArrayList<>();
        keys.add(alias);
        return new ArrayList<>(getAllValues(codeableConceptCache.getCurrentCodeableConceptMapByAlias(), keys).values());
    }

    /**
     * gets conceptual data by id
     *
     * @param id a {@link String}
     * @return a {@link Tami} if any, {@code null} else
     */
    public Tami getConceptualDataById(String id) {
        return codeableConceptCache.getCurrentCodeableConceptIdMap().get(id);
    }

    /**
     * Retrieves the list of CodeableConcept from the server based on :
     * <ul>
     *     <li>the family of the codeable concept</li>
     *     <li>the code of the codeable concept</li>
     * </ul>
     * <p>We first use all codeable concepts we currently have locally. We then add those we know nothing about.</p>
     *
     */
    public void updateConceptualDataFromServer() {
        // Updates conceptual data from server
        final Date lastDate = getLastDate();

        // Only send the request if there's network
        if (ConnectivityUtils.isConnectedOrConnecting(context)) {
            logger.logDebug(String.format("Getting codeable concept from server. Last date = %s", lastDate == null ? "null" : lastDate), getClass());
        } else {
            logger.logDebug("No network to update codeable concept from server", getClass());
            return;
        }

        // The date is taken before the requests. Anything changed on the server while they run is
        // fetched again on the next update rather than missed.
        Date date = new Date();

        Set<String> ids = new HashSet<>();

        // We first use all codeable concepts we currently have locally.
        for (CodeableConceptImpl codeableConcept : NullUtils.safeLoop(getAllValues(codeableConceptCache.getCurrentCodeableConceptMapByAlias()).values())) {
            // Keys have the form "<family key>.<code>" and are sent to the server together with
            // the last sync date.
            ids.add(String.format(STANDARD_CODE_FORMAT, codeableConcept.getFamily().getKey(), codeableConcept.getCode()));
        }

        // Codes referenced by AMIs, tamis, GUI elements or selection list items that are not in
        // the cache yet. They have never been fetched, so they are requested without a date
        // filter.
        final Set<String> codeableConceptList = retrieveCodeableConceptList(ids);

        List<StandardCodeReadDTO> result = new ArrayList<>();

        try {
            // When value exists
            if (!NullUtils.isCollectionEmpty(ids)) {
                // Only codes already held locally are filtered by the last sync date.
                result.addAll(NullUtils.safeCollection(contextService.get().getCodeableConcept(ids, lastDate)));
            }
            // Call server for data that are not currently in local
            if (!NullUtils.isCollectionEmpty(codeableConceptList)) {
                // we don't have update yet, we can't filter by date
                result.addAll(NullUtils.safeCollection(contextService.get().getCodeableConcept(codeableConceptList, null)));
            }
        } catch (NetworkException e) {
            logger.logWarning("Could not retrieve codeable concept", e, false, getClass());
            return;
        } catch (Exception e) {
            logger.logError("Could not retrieve codeable concept", e, getClass());
            return;
        }

        // An empty response returns without touching the sync date.
        if (result.isEmpty()) {
            logger.logDebug(String.format("No new codeable concept since last update [%s]", lastDate), getClass());
            return;
        }

        insertCodeableConceptFromServer(result);

        amiDictController.get().loadMissingTamis();

        // The sync date is stored last. An early return or an exception above leaves the old date,
        // so the same range is requested again next time.
        setLastSyncDate(date);
    }

    /**
     * store list of codeableConcept in a {@link Set} of {@link String}
     *
     * @param ids a list of ID a {@link Set} of {@link String}
     * @return a {@link Set} of {@link String}
     */
    private Set<String> retrieveCodeableConceptList(Set<String> ids) {
        HashSet<String> result = new HashSet<>();

        for (AmiBase amiBase : NullUtils.safeLoop(amiBaseController.get().queryForAllDistinctAmiBaseCodeableConcept())) {
            filterCodeableConcept(ids, result, amiBase.getTamiId());
        }
        for (Tami tami : NullUtils.safeLoop(amiDictController.get().getAllTamis())) {
            filterCodeableConcept(ids, result, tami.getId());
        }
        for (String elementId : NullUtils.safeLoop(guiDictController.get().getAllElementIds())) {
            filterCodeableConcept(ids, result, elementId);
        }
        for (SelectionList selectionList : NullUtils.safeLoop(amiDictController.get().getAllSelectionLists())) {
            // Selection list items are checked one by one, since each item id may be a codeable
            // concept reference.
            for (SelectionListItem item : selectionList.getSelectionListItems().values()) {
                filterCodeableConcept(ids, result, item.getId());
            }
        }

        return result;
    }

    private void filterCodeableConcept(Set<String> ids, Set<String> result, String codeableConcept) {
        Matcher matcher = CCONCEPT_PATTERN.matcher(codeableConcept);
        if (!matcher.matches()) {
            return;
        }
        String id = matcher.group(1);
        // Codes already covered by the cache are skipped.
        if (!ids.contains(id)) {
            result.add(id);
        }
    }

    /**
     * @param input a {@link Map} of {@link String}, {@link SectionnableItem}
     * @return a {@link HashMap} of {@link String}, {@link SectionnableItemBuilder}
     */
    private HashMap<String, SectionnableItemBuilder<CodeableConceptImpl>> toBuilder(
            final Map<String, SectionnableItem<CodeableConceptImpl>> input) {
        // A null map is treated as empty.
        if (input == null) {
            return new HashMap<>();
        }

        final HashMap<String, SectionnableItemBuilder<CodeableConceptImpl>> result = new HashMap<>();
        for (final Map.Entry<String, SectionnableItem<CodeableConceptImpl>> entry : input.entrySet()) {
            // Builders allow editing the nested structure; the snapshot itself is rebuilt later by
            // toMap.
            result.put(entry.getKey(), entry.getValue().toBuilder());
        }

        return result;
    }

    /**
     * @param input a {@link Map} of {@link String} and {@link SectionnableItemBuilder}
     * @return a {@link HashMap} of {@link String}, {@link SectionnableItem}
     */
    private HashMap<String, SectionnableItem<CodeableConceptImpl>> toMap(final Map<String, SectionnableItemBuilder<CodeableConceptImpl>> input) {
        if (input == null) {
            return new HashMap<>();
        }

        final HashMap<String, SectionnableItem<CodeableConceptImpl>> result = new HashMap<>();
        for (final Map.Entry<String, SectionnableItemBuilder<CodeableConceptImpl>> entry : input.entrySet()) {
            // Turns the edited builders back into immutable items for the new cache.
            result.put(entry.getKey(), entry.getValue().build());
        }

        return result;
    }

    /**
     * Insert codeable concepts retrieved from the server into the cache
     *
     * @param ccs a List of {@link StandardCodeReadDTO}
     */
    private void insertCodeableConceptFromServer(List<StandardCodeReadDTO> ccs) {
        int ccSize = ccs.size();
        logger.logDebug(String.format("%s codeable concept retrieved from server", ccSize), getClass());
        List<CodeableConceptImpl> tamiChanges = new ArrayList<>();

        // Readers never lock. The current cache is read once, copies are edited, and a new
        // cache is swapped in at the end. Readers see either the whole old state or the whole
        // new one. An exception part way leaves the old cache untouched.
        final CodeableConceptCacheImpl currentCache = codeableConceptCache;

        final HashMap<String, CodeableConceptImpl> conceptualDataIdMap = new HashMap<>(currentCache.getCurrentCodeableConceptIdMap());
        final HashMap<String, SectionnableItemBuilder<CodeableConceptImpl>> conceptualDataSectioMap = toBuilder(currentCache.getCurrentCodeableConceptMap());
        final HashMap<String, SectionnableItemBuilder<CodeableConceptImpl>> conceptualDataAliasMap = toBuilder(currentCache.getCurrentCodeableConceptMapByAlias());
        final HashMap<String, SectionnableItemBuilder<CodeableConceptImpl>> conceptualDataNullSectionMap = toBuilder(currentCache.getCurrentCodeableConceptMapForNullSection());

        final Map<String, List<CodeableConceptImpl>> sectionConceptialDataMap = new HashMap<>();

        for (StandardCodeReadDTO cc : ccs) {
            if (NullUtils.isStringEmpty(cc.getCode()) || NullUtils.isStringEmpty(cc.getDataType())) {
                // A bad entry is logged and skipped; the rest of the response still reaches the
                // cache before the caller records the sync date.
                logger.logError(new InconsistentDataException(String.format("code is null in StandardCodeReadDTO %s", cc)), getClass());
                continue;
            }

            CodeableConceptImpl codeableConcept = createCodeableConcept(cc);

            if (!NullUtils.isStringEmpty(codeableConcept.getSection())
                    && ("AMI".equals(cc.getDataType()) || "AMISET".equals(cc.getDataType()) || "TRANSLATION".equals(cc.getDataType()))) {
                final String section = codeableConcept.getSection();
                List<CodeableConceptImpl> sectionList = sectionConceptialDataMap.get(section);
                if (sectionList == null) {
                    sectionList = new ArrayList<>();
                    sectionConceptialDataMap.put(section, sectionList);
                }
                sectionList.add(codeableConcept);
            }

            final String id = codeableConcept.getId();

            synchronized (conceptualDataUpdatedLock) {
                conceptualDataUpdated = true;
                boolean isAppear = false;
                // AMI and AMISET also go into the id and null-section maps; unknown data types are skipped
                switch (cc.getDataType()) {
                    // AMI and AMISET fall through into the TRANSLATION case on purpose. All
                    // three continue past the switch, and only the first two set isAppear. Any
                    // other data type hits continue, which skips the rest of the loop body and
                    // releases the lock. It does so after the flag was set; such concepts
                    // are not added to sectionConceptialDataMap.
                    case "AMI":
                    case "AMISET":
                        isAppear = true;
                    case "TRANSLATION":
                        break;
                    default:
                        continue;
                }

                // Delete conceptual data concept from maps
                remove(conceptualDataAliasMap, id);
                remove(conceptualDataSectioMap, id);
                remove(conceptualDataNullSectionMap, id);

                final List<String> fullPath = new ArrayList<>();
                // The section may be null. It is still used as the first key, which is how
                // concepts without a section end up under the null key read by
                // getTamisForNullSection.
                fullPath.add(codeableConcept.getSection());
                if (!NullUtils.isStringEmpty(codeableConcept.getSubSection())) {
                    fullPath.add(codeableConcept.getSubSection());
                }
                if (!NullUtils.isStringEmpty(codeableConcept.getSubSubSection())) {
                    fullPath.add(codeableConcept.getSubSubSection());
                }

                // putMap removes entries from the path it is given, so the section map gets a
                // copy; fullPath stays intact for the null-section insert below, which is its
                // last use and may consume it.
                putMap(conceptualDataSectioMap, new ArrayList<>(fullPath), id, codeableConcept);

                if (isAppear) {
                    putMap(conceptualDataNullSectionMap, fullPath, id, codeableConcept);
                    // Only AMI and AMISET entries become reachable by id and in the
                    // null-section map. TRANSLATION entries land only in the section and alias
                    // maps.
                    conceptualDataIdMap.put(id, codeableConcept);
                }

                final List<String> alias = new ArrayList<>();
                // A concept with no alias is filed under its own id, so every concept has an
                // alias key.
                alias.add(NullUtils.safeString(codeableConcept.getAlias(), id));
                putMap(conceptualDataAliasMap, alias, id, codeableConcept);

                // TRANSLATION concepts are included here, so their units are processed too.
                tamiChanges.add(codeableConcept);
            }
        }

        insertUnitFromConceptualData(tamiChanges);

        // we update the list of section for each section (in case their was some modification)
        final Map<String, HashSet<CodeableConceptImpl>> sectionUpdate = sectionConceptialDataMap.isEmpty() ?
                currentCache.getCurrentCodeableConceptMapBySubSectionId() : updateAreaSections(sectionConceptialDataMap);

        final HashMap<String, SectionnableItem<CodeableConceptImpl>> conceptualDataFinalSectionMap = toMap(conceptualDataSectioMap);
        final HashMap<String, SectionnableItem<CodeableConceptImpl>> conceptualDataFinalAliasMap = toMap(conceptualDataAliasMap);
        final HashMap<String, SectionnableItem<CodeableConceptImpl>> conceptualDataFinalNullSectionMap = toMap(conceptualDataNullSectionMap);

        // update the all conceptual cache
        this.codeableConceptCache = new CodeableConceptCacheImpl(Collections.unmodifiableMap(conceptualDataIdMap),
                Collections.unmodifiableMap(conceptualDataFinalSectionMap), Collections.unmodifiableMap(conceptualDataFinalAliasMap),
                sectionUpdate, Collections.unmodifiableMap(conceptualDataFinalNullSectionMap));
    }

    private CodeableConceptImpl createCodeableConcept(StandardCodeReadDTO sc) {
        final String id;
        final String standard = sc.getStandard();

        // Codes from the "A7" standard, or with no standard, keep their code as id. Others get a
        // lowercased composite id. Example: standard "LOINC", data type "AMI" and code "ABC-1"
        // give "cconcept.ami.loinc.abc-1".
        if (!"A7".equals(standard) && standard != null) {
            final String lowerStandard = StringUtils.lowercase(standard);
            final String lowerCode = StringUtils.lowercase(sc.getCode());
            id = String.format("%s%s.%s.%s", "cconcept.", StringUtils.lowercase(sc.getDataType()), lowerStandard, lowerCode);
        } else {
            id = sc.getCode();
        }

        final String translation = sc.getTranslationKey();
        // An empty translation key is stored as null.
        final String translationKey = NullUtils.isStringEmpty(translation) ? null : translation;

        final Map<String, CodeableConceptImpl> qualifiers = new HashMap<>();
        for (final StandardCodeReadDTO qualifier : NullUtils.safeLoop(sc.getQualifiers())) {
            final CodeableConceptImpl codeableConceptQualifier = createCodeableConcept(qualifier);
            qualifiers.put(codeableConceptQualifier.getId(), codeableConceptQualifier);
        }

        final CodeableConceptImpl codeableConceptImpl = CodeableConceptImpl.builder()
                .id(id)
                .family(dictFamilyController.getFamily(standard))
                .classTypeRaw(sc.getDataType())
                .typeRaw(sc.getType())
                .inputTypeRaw(StringUtils.lowercase(sc.getInputType()))
                .translationKey(translationKey)
                .defaultDisplayName(sc.getDefaultDisplayName())
                .formula(sc.getFormula())
                .tags(tamiController.getTags(sc.getTags()))
                .selectionListId(sc.getSelectionListId())
                .alias(sc.getAlias())
                .code(sc.getCode())
                .refId(sc.getRefId())
                .markers(markerController.createCodeableConceptMarkers(sc.getMarkers()))
                .filters(Collections.emptyList()) // Regardless of what the server sends
                .version(0) // Regardless of what the server sends
                .index(sc.getIndex())
                .section(sc.getSection())
                .subSection(sc.getSubSection())
                .subSubSection(sc.getSubSubSection())
                .qualifiers(NullUtils.unmodifiableMap(qualifiers))
                .units(createUnits(sc.getUnits()))
                .build();

        // Parents can only be set once the parent is built, hence after the builder call.
        for (final CodeableConceptImpl qualifier : qualifiers.values()) {
            qualifier.setParent(codeableConceptImpl);
        }

        return codeableConceptImpl;
    }

    private Set<CodeableConceptUnitImpl> createUnits(Set<StandardCodeReadUnitDTO> units) {
        final Set<CodeableConceptUnitImpl> result = new HashSet<>();
        for (final StandardCodeReadUnitDTO unit : NullUtils.safeLoop(units)) {
            result.add(CodeableConceptUnitImpl.builder()
                            .index(unit.getIndex())
                            .isDefault(unit.isDefault())
                            .key(unit.getKey())
                            .system(unit.getSystem())
                            .build());
        }

        return NullUtils.unmodifiableSet(result);
    }

    /**
     * Get the list of conceptual data of an area section
     *
     * @param area a {@link AbstractSubSection}
     * @return a {@link List} of {@link Tami}
     */
    public Collection<? extends Tami> getTamisByAbstractSubSection(final AbstractSubSection area) {
        if (area == null) {
            return Collections.emptyList();
        }
        // Returns an empty set for an unknown area id. A null area returns an empty list.
        return NullUtils.unmodifiableSet(codeableConceptCache.getCurrentCodeableConceptMapBySubSectionId().get(area.getId()));
    }

    /**
     * Retrieve a collection of all {@link Tami} that does not belongs to a section.
     *
     * @return a collection of Tamis
     */
    public Collection<? extends Tami> getTamisForNullSection() {
        // Concepts with a null section are stored under the null key, which the HashMap backing
        // the cache accepts.
        final SectionnableItem<CodeableConceptImpl> allSection = codeableConceptCache.getCurrentCodeableConceptMapForNullSection().get(null);
        return allSection == null ? Collections.<CodeableConceptImpl>emptyList() : allSection.getAllValues().values();
    }

    /**
     * Update subsection or subSubsection section related to an {@link AbstractSubSection}
     *
     * @param sectionUpdate a Map of {@link AbstractSubSection}
     * @return a Map of {@link AbstractSubSection}
     */
    private HashMap<String, HashSet<CodeableConceptImpl>> updateAreaSections(Map<String, List<CodeableConceptImpl>> sectionUpdate) {
        final HashMap<String, HashSet<CodeableConceptImpl>> finalSectionMap = new HashMap<>();

        // Each set is copied, so the sets of the cache still being read are never mutated.
        for (final Map.Entry<String, HashSet<CodeableConceptImpl>> entry : codeableConceptCache.getCurrentCodeableConceptMapBySubSectionId().entrySet()) {
            finalSectionMap.put(entry.getKey(), new HashSet<>(entry.getValue()));
        }

        for (final List<CodeableConceptImpl> newSection : sectionUpdate.values()) {
            for (final CodeableConceptImpl codeableConcept : newSection) {

                // Remove all previous Codeable concepts
                for (final HashSet<CodeableConceptImpl> codeableConcepts : finalSectionMap.values()) {
                    codeableConcepts.remove(codeableConcept);
                }

                // Insert codeable concepts in their new position
                final String subSectionID = NullUtils.safeString(codeableConcept.getSubSection());
                HashSet<CodeableConceptImpl> subSectionConceptsStd = finalSectionMap.get(subSectionID);

                if (subSectionConceptsStd == null) {
                    subSectionConceptsStd = new HashSet<>();
                    finalSectionMap.put(subSectionID, subSectionConceptsStd);
                }

                subSectionConceptsStd.add(codeableConcept);

                final String subSubSectionID = NullUtils.safeString(codeableConcept.getSubSubSection());
                HashSet<CodeableConceptImpl> subSubSectionConceptsStd = finalSectionMap.get(subSubSectionID);

                if (subSubSectionConceptsStd == null) {
                    subSubSectionConceptsStd = new HashSet<>();
                    finalSectionMap.put(subSubSectionID, subSubSectionConceptsStd);
                }

                subSubSectionConceptsStd.add(codeableConcept);
            }
        }

        return finalSectionMap;
    }

    /**
     * Inserts the {@link Unit}s associated to each {@link Tami} and updates the default unit map.
     *
     * @param conceptualDataList the new list of conceptual data
     */
    private void insertUnitFromConceptualData(final List<CodeableConceptImpl> conceptualDataList) {

        // A null list is logged as a flow error; an empty list is simply ignored.
        if (conceptualDataList == null) {
            logger.logError(new IllegalFlowException("error conceptualData cannot be null"), getClass());
            return;
        } else if (NullUtils.isCollectionEmpty(conceptualDataList)) {
            return;
        }

        Map<String, List<Unit>> units = new HashMap<>();

        for (final CodeableConceptImpl codeableConcept : NullUtils.safeLoop(conceptualDataList)) {
            // Concepts without units do not touch the unit maps.
            if (NullUtils.isCollectionEmpty(codeableConcept.getUnits())) {
                continue;
            }

            List<Unit> unitsList = new ArrayList<>();
            for (CodeableConceptUnitImpl unit : codeableConcept.getUnits()) {
                // A unit becomes the tami's unit when it is the default, or when it is the only
                // unit. With several defaults, the last one in set iteration order wins.
                if (unit.isDefault() || NullUtils.safeGetSize(codeableConcept.getUnits()) == 1) {
                    unitSystemController.get().setUnitForTamiId(codeableConcept.getId(), unit.getKey());
                }

                final Unit unitForTami = Unit.builder()
                        .index(codeableConcept.getIndex())
                        .defaultUnit(unit.isDefault())
                        .itemId(unit.getKey())
                        .tamiId(codeableConcept.getId())
                        .system(UnitSystem.valueOf(unit.getSystem()))
                        .build();
                if (unitForTami == null) {
                    logger.logWarning(new NullPointerException(
                            String.format("error while insert unit for conceptableData %s : %s",
                                    codeableConcept.getId(), unit.getKey())), getClass());
                }
                else {
                    unitsList.add(unitForTami);
                }
            }
            // Put the tami list in map
            if (!NullUtils.isCollectionEmpty(unitsList) && codeableConcept.getId() != null) {
                units.put(codeableConcept.getId(), unitsList);
            }
        }
        unitSystemController.get().updateDefaultMap(0, units);
    }

    /**
     * Serializes codeable concept map, iff {@link #conceptualDataUpdated} is set to {@code true}.
     * Afterwards sets {@link #conceptualDataUpdated} to {@code false}.
     *
     * @see #setConceptualDataUpdated
     */
    private void serializeCodeableConceptMapIfNecessary() {
        synchronized (conceptualDataUpdatedLock) {
            try {
                // The lock is already held here, as isConceptualDataUpdated requires.
                if (!isConceptualDataUpdated()) {
                    return;
                }

                final File codeableConceptFile = getCodeableConceptFile(STANDARD_CODE_FILE);

                serializationController.serializeObjects(codeableConceptFile, ZIP_STANDARD_CODE_FILE,
                        new DefaultSerializer<CodeableConceptCacheImpl>(SERIALIZATION_STANDARD_CODE_FILE_VERSION, codeableConceptCache));

            } catch (IOException e) {
                logger.logError("Error while serializing current codeable concept", e, getClass());
            }

            // The flag is cleared even if the write failed, so a failed write is not retried until
            // new data arrives.
            setConceptualDataUpdated(false);
        }
    }

    /**
     * deserialize to get specific data
     *
     * @param name a {@link String}
     * @return an {@link Object}
     * @throws IOException if error during deserialization
     * @throws InvalidSerializedObjectException an error if file is not valid
     */
    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    private <T extends Serializable> T deserializeCodeableConcept(final String name) throws IOException, InvalidSerializedObjectException {
        final File codeableConceptFile = getCodeableConceptFile(name);
        DefaultSerializer<T> serializer = new DefaultSerializer<T>(SERIALIZATION_STANDARD_CODE_FILE_VERSION, null);
        serializationController.deserializeData(codeableConceptFile, ZIP_STANDARD_CODE_FILE, serializer);

        return serializer.getData();
    }

    /**
     * deserialize the codeable concept cache
     *
     */
    private void deserializeCodeableConceptMap() {
        boolean emptyMap;
        try {
            //noinspection unchecked
            codeableConceptCache = (CodeableConceptCacheImpl) deserializeCodeableConcept(STANDARD_CODE_FILE);
            emptyMap = false;
        } catch (final FileNotFoundException e) {
            logger.logDebug("Could not find codeable concept file", getClass());
            emptyMap = true;
        } catch (final InvalidSerializedObjectException ie) {
          //That means file is invalid, the cache is reset
            logger.logDebug(ie.getMessage(), getClass());
            emptyMap = true;
        } catch (final EOFException eof) {
            logger.logDebug("EOFException occurred during deserialization of codeable concept file", getClass());
            emptyMap = true;
        } catch (final IOException e) {
            logger.logError("Error while deserializing codeable concept file", e, getClass());
            emptyMap = true;
        }

        // Any failure to read the file clears the cache and the last sync date. The next update
        // then requests every code without a date filter.
        if (emptyMap) {
            // The file could not be read: reset the cache and the last sync date
            deleteCache();
        }
    }

    /**
     * @param value a {@link Date}
     * @see #getLastDate()
     */
    public void setLastSyncDate(final Date value) {
        preferenceController.putDate("standard_code_last_update", value);
    }

    /**
     * date of synchronization
     *
     * @return a {@link Date}
     * @see #setLastSyncDate(Date)
     */
    public Date getLastSyncDate() {
        return preferenceController.getDate("standard_code_last_update", (Date)null);
    }

    /**
     * Remove all cache
     */
    public void deleteCache() {
        synchronized (conceptualDataUpdatedLock) {
            // Removing the sync date together with the file keeps them consistent: with no cache,
            // getLastDate returns null.
            preferenceController.remove("standard_code_last_update");
            FilesUtils.deleteFile(getCodeableConceptFile(STANDARD_CODE_FILE).getAbsolutePath(), logger);
            codeableConceptCache = new CodeableConceptCacheImpl(new HashMap<String, CodeableConceptImpl>(),
                    new HashMap<String, SectionnableItem<CodeableConceptImpl>>(), new HashMap<String, SectionnableItem<CodeableConceptImpl>>(),
                    new HashMap<String, HashSet<CodeableConceptImpl>>(), new HashMap<String, SectionnableItem<CodeableConceptImpl>>());
            setConceptualDataUpdated(false);
        }
    }

    /**
     * get the last update date of the codeConcept
     *
     * @return a {@link Date} of last update or if no updates {@code null}
     */
    public Date getLastDate() {
        return getLastSyncDate();
    }

    /**
     * get the file of the codeable concept
     *
     * @param dataProcessing a {@link String}
     * @return a {@link File}
     */
    private File getCodeableConceptFile(String dataProcessing) {
        // The same name maps to the same file for write, read and delete.
        return serializationController.getSerializationFile("cc", dataProcessing + STANDARD_CODE_FILE_EXTENSION);
    }

    /**
     * Updates conceptual data
     * - update cache from server
     * - serialize cache if updated
     *
     * @see #updateConceptualDataFromServer()
     * @see #serializeCodeableConceptMapIfNecessary()
     */
    public void updateConceptualData() {
        // The whole update runs under the lock, including network calls, so other users of the
        // lock wait until it ends. Java monitors are reentrant, so the nested synchronized blocks
        // below do not deadlock. The flag is cleared first, so only changes from this run trigger
        // a write.
        synchronized (conceptualDataUpdatedLock) {
            setConceptualDataUpdated(false);
            updateConceptualDataFromServer();
            serializeCodeableConceptMapIfNecessary();
        }
    }

    /**
     * load the codeable concept cache from file
     *
     * @see #deserializeCodeableConceptMap()
     */
    public void loadMap() {
        synchronized (conceptualDataUpdatedLock) {
            setConceptualDataUpdated(false);
            deserializeCodeableConceptMap();
        }
    }

    /**
     * Sets the {@link #conceptualDataUpdated} boolean.
     *
     * @param conceptualDataUpdated the boolean to set
     * @see #isConceptualDataUpdated
     */
    public void setConceptualDataUpdated(final boolean conceptualDataUpdated) {
        synchronized (conceptualDataUpdatedLock) {
            this.conceptualDataUpdated = conceptualDataUpdated;
        }
    }

    /**
     * Helper method to put recursively a codeable concept in the builders
     *
     * @param path The path on where to put the conceptual data
     * @param id   The id of the codeable concept
     * @param cc   The codeable concept itself
     */
    private void putMap(Map<String, SectionnableItemBuilder<CodeableConceptImpl>> conceptualData, List<String> path, String id, CodeableConceptImpl cc) {
        // An empty path stores nothing.
        if (path.isEmpty()) {
            return;
        }

        // The path is consumed from the front; the caller's list is shortened by one element on
        // each level.
        final String first = path.remove(0);
        SectionnableItemBuilder<CodeableConceptImpl> section = conceptualData.get(first);
        if (section == null) {
            section = new SectionnableItemBuilder<>();
            conceptualData.put(first, section);
        }

        // The last path element holds the concept directly; longer paths are passed on to the
        // builder.
        if (path.isEmpty()) {
            // No more entries on path, directly put the map
            section.getValues().put(id, cc);
        } else {
            // Path not empty, path will be decreased
            section.put(path, id, cc);
        }
    }

    /**
     * Gets all conceptual data for the specified path
     *
     * @param root The root on where to start retrieving data
     * @param path The step to go through the map
     * @return The map of conceptual data, or empty map if nothing found
     */
    private Map<String, CodeableConceptImpl> getAllValues(Map<String, SectionnableItem<CodeableConceptImpl>> root, List<String> path) {
        // An empty path returns an empty map, not every value.
        if (root == null || path.isEmpty()) {
            return new HashMap<>();
        }

        final SectionnableItem<CodeableConceptImpl> section = root.get(path.get(0));
        if (section == null) {
            return new HashMap<>();  // Empty map
        }
        // The caller's path list loses its first element. Callers here always pass a fresh list.
        path.remove(0);
        return section.getAllFromSubMap(path).getAllValues();
    }

    private Map<String, CodeableConceptImpl> getAllValues(Map<String, SectionnableItem<CodeableConceptImpl>> root) {
        if (root == null) {
            return new HashMap<>();
        }

        final Map<String, CodeableConceptImpl> result = new HashMap<>();
        // Flattens every top-level entry. A concept filed under several keys appears once, keyed
        // by id.
        for (final SectionnableItem<CodeableConceptImpl> value : root.values()) {
            result.putAll(value.getAllValues());
        }

        return result;
    }

    /**
     *
     * Recursively removes the codeable concept from the map
     * @param conceptualData The map to remove from
     * @param id             The id of the codeable concept to remove
     */
    private void remove(Map<String, SectionnableItemBuilder<CodeableConceptImpl>> conceptualData, String id) {
        // The id is removed under every top-level key, because its old path is not known.
        for (final SectionnableItemBuilder<CodeableConceptImpl> entry : conceptualData.values()) {
            entry.remove(id);
        }
    }
}
