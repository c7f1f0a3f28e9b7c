/*
 * Keeps an in-memory map of GUI dictionary families (areas holding sections, subsections,
 * subsubsections and elements) and answers lookups over it. Dictionaries arrive through
 * parserController, either from a local file or per family from the server. They are stored by
 * persistenceController and then reloaded from storage into guiDictFamilies, which every query
 * method reads. A failed reload triggers one rebuild from the local file, guarded by
 * recursiveLoad. Most list queries sort with indexedItemComparator, and the TAMI lookups combine
 * subsection elements with codeableConceptController and amiDictController tag lookups.
 */
package com.mirovan.android.library.datamodel.controllers.dict.gui;

import android.content.res.Resources;

import com.mirovan.android.R;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.serialized.dict.gui.SectionImpl;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.IndexedItemComparator;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.library.datamodel.enums.DictType;
import com.mirovan.android.library.datamodel.interfaces.DictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.IndexedItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Area;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Element;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.GuiDictFamily;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.parsers.gui.ParsingState;
import com.mirovan.server.api.enumeration.SectionOverviewType;
import com.mirovan.server.api.enumeration.SectionType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.tuple.Pair;

/**
 * One shared instance holds the loaded map, so every caller sees the same dictionaries after any
 * reload.
 */
@Singleton
public class GuiDictController {

    @Inject
    protected Logger logger;

    /**
     * Wrapped in Lazy, so the AmiDictController is only obtained on the first get(); parseDict and
     * containsTamiId call get() each time they need it.
     */
    @Inject
    protected Lazy<AmiDictController> amiDictController;

    @Inject
    protected CodeableConceptController codeableConceptController;

    @Inject
    protected DictFamilyController dictFamilyController;
    @Inject
    protected GuiDictParserController parserController;
    @Inject
    protected GuiDictPersistenceController persistenceController;
    @Inject
    protected MarkerController markerController;

    /**
     * Matches a literal dot; used to turn section ids into drawable resource names.
     */
    private final Pattern DOT_PATTERN = Pattern.compile("\\.");

    /**
     * Keyed by family key and replaced wholesale by each successful loadGuiDictionaries call; a
     * failed load leaves the previous map in place, and before the first load every query sees an
     * empty map.
     */
    private Map<String, GuiDictFamily> guiDictFamilies = new HashMap<>();

    private final IndexedItemComparator indexedItemComparator = new IndexedItemComparator();
    /**
     * Set while loadGuiDictionaries is rebuilding from the local file, so a second failure during
     * that rebuild logs an error instead of recursing again.
     */
    private final AtomicBoolean recursiveLoad = new AtomicBoolean(false);

    @Inject
    public GuiDictController() {}

    /**
     * Parsing, storing and reloading all happen in parseDict; its success flag is dropped here.
     */
    public void parseAndLoadLocalGuiDict() {
        ParsingState parsingState = this.parserController.parseDictFromLocalFile();
        this.parseDict(parsingState);
    }

    /**
     * Asks the server for every known family, passing the version last parsed for it, then reloads
     * once more so the map reflects storage even if no family returned a ParsingState. Because the
     * fetch is its own statement, every family is requested even after one has already parsed.
     */
    public boolean getAndParseDictsFromServer() {
        boolean anyParsed = false;
        for (DictFamily family : this.dictFamilyController.getAllFamilies()) {
            Integer lastVersion = this.dictFamilyController.getLastParsedVersion(DictType.GUI, family.getKey());
            boolean parsed = this.getAndParseFromServerForFamily(family, lastVersion);
            anyParsed = anyParsed || parsed;
        }
        this.loadGuiDictionaries();
        return anyParsed;
    }

    /**
     * A null ParsingState from the parser returns false without touching storage or the map.
     */
    public boolean getAndParseFromServerForFamily(DictFamily family, Integer version) {
        ParsingState parsingState = this.parserController.getAndParseDictFromServer(family, version);
        if (parsingState == null) {
            return false;
        }

        return this.parseDict(parsingState);
    }

    /**
     * The reload runs whether or not the insert succeeded, so the map matches what storage now
     * holds; only a successful insert asks AmiDictController to reload missing TAMIs.
     */
    private boolean parseDict(ParsingState parsingState) {
        boolean success = this.persistenceController.insertGuiDict(parsingState);
        // load into maps
        this.loadGuiDictionaries();
        if (success) {
            this.amiDictController.get().askForReloadingMissingTamis();
        }
        return success;
    }

    /**
     * On a storage read failure the cache is wiped and the local file is parsed again, which calls
     * back into this method through parseDict; the finally clears the flag even if that rebuild
     * throws.
     */
    private void loadGuiDictionaries() {
        try {
            this.guiDictFamilies = this.persistenceController.loadGuiDict();
        } catch (IOException | InvalidSerializedObjectException e) {
            // compareAndSet lets only the outermost failure start a rebuild; a nested failure
            // takes the else branch and just logs.
            if (this.recursiveLoad.compareAndSet(false, true)) {
                try {
                    this.logger.logDebug("Could not load Gui Areas map from DB, reinsert them", this.getClass());
                    this.deleteCache();
                    this.parseAndLoadLocalGuiDict();
                } finally {
                    this.recursiveLoad.set(false);
                }
            } else {
                this.logger.logError("Could not load Gui Areas map from DB", e, this.getClass());
            }
        }
    }

    public void deleteCache() {
        this.persistenceController.deleteCache();
    }

    /**
     * Walks every family, area, section, subsection and subsubsection; the set drops ids repeated
     * across them, and nothing loaded gives an empty set.
     */
    public Collection<String> getAllElementIds() {
        Set<String> elementIds = new HashSet<>();
        for (Map.Entry<String, GuiDictFamily> entry : this.guiDictFamilies.entrySet()) {
            GuiDictFamily family = entry.getValue();
            for (Area area : family.getAreas()) {
                for (Section section : this.getAllSectionsForArea(area)) {
                    for (SubSection subSection : section.getSubSections().values()) {
                        for (Element element : subSection.getElements()) {
                            elementIds.add(element.getId());
                        }
                        for (SubSubSection subSubSection : subSection.getSubSubSections().values()) {
                            for (Element element : subSubSection.getElements()) {
                                elementIds.add(element.getId());
                            }
                        }
                    }
                }
            }
        }
        return elementIds;
    }

    /**
     * Linear scan; null when the family has no area with that id.
     */
    private Area getAreaById(GuiDictFamily family, String areaId) {
        for (Area area : family.getAreas()) {
            if (areaId.equals(area.getId())) {
                return area;
            }
        }
        return null;
    }

    /**
     * Null for an unknown family as well as for an unknown area.
     */
    public Area getAreaByFamilyAndId(String familyId, String areaId) {
        GuiDictFamily family = this.guiDictFamilies.get(familyId);
        if (family == null) {
            return null;
        }
        return this.getAreaById(family, areaId);
    }

    /**
     * The area's section map is keyed first by section id and then by importance id.
     */
    public Section getSectionById(Area area, String sectionId, String sectionImportanceId) {
        if (area == null || sectionId == null) {
            return null;
        }

        Map<String, ? extends Section> importanceIdMap = area.getSectionMap().get(sectionId);
        if (importanceIdMap == null) {
            return null;
        }

        if (sectionImportanceId == null) {
            // pick general section
            return importanceIdMap.get("");
        }
        return importanceIdMap.get(sectionImportanceId);
    }

    /**
     * Returns every importance variant of the section, sorted; a null area, null id or unknown id
     * gives an empty list, not null.
     */
    public List<Section> getSectionsById(Area area, String sectionId) {
        if (area == null || sectionId == null) {
            return Collections.emptyList();
        }

        Map<String, ? extends Section> importanceIdMap = area.getSectionMap().get(sectionId);
        if (importanceIdMap == null) {
            return Collections.emptyList();
        }

        List<Section> result = new ArrayList<>(importanceIdMap.values());
        Collections.sort(result, this.indexedItemComparator);
        return result;
    }

    /**
     * Flattens all importance variants of all sections into one sorted list; a null area gives an
     * empty list.
     */
    public Collection<? extends Section> getAllSectionsForArea(Area area) {
        List<Section> areaSections = new ArrayList<>();
        if (area == null) {
            return areaSections;
        }
        Map<String, ? extends Map<String, ? extends Section>> sectionMap = area.getSectionMap();
        for (Map<String, ? extends Section> importanceMap : sectionMap.values()) {
            areaSections.addAll(importanceMap.values());
        }
        Collections.sort(areaSections, this.indexedItemComparator);
        return areaSections;
    }

    /**
     * A null family falls back to the same family key that getSettingsArea uses.
     */
    public Area getEhrArea(String family) {
        if (family == null) family = "A7";
        return this.getAreaByFamilyAndId(family, "area.ehr");
    }

    public Area getSettingsArea() {
        return this.getAreaByFamilyAndId("A7", "area.settings");
    }

    public Section getAdministrativeSection() {
        Area area = this.getSettingsArea();
        return this.getSectionById(area, "section.settings.administration", null);
    }

    /**
     * Sorts a copy, so the caller's collection keeps its order; a null collection gives an empty
     * list.
     */
    private <T extends IndexedItem> List<T> getOrderedIndexed(Collection<T> collection) {
        if (collection == null) {
            return Collections.emptyList();
        }
        ArrayList<T> elements = new ArrayList<>(collection);
        Collections.sort(elements, this.indexedItemComparator);
        return NullUtils.unmodifiableList(elements);
    }

    /**
     * Null when there is no administrative section. Elements are grouped by subsection in
     * subsection order and sorted within each group, so with subsections A then B the result is
     * A's sorted elements followed by B's; elements inside subsubsections are not included.
     */
    public Collection<? extends Element> getAdministrativeElements() {
        Section section = this.getAdministrativeSection();
        List<Element> elements = new ArrayList<>();
        if (section == null) {
            return null;
        }
        List<? extends SubSection> subSections = this.getOrderedIndexed(section.getSubSections().values());
        for (SubSection subSection : subSections) {
            ArrayList<Element> subElements = new ArrayList<>(subSection.getElements());
            Collections.sort(subElements, this.indexedItemComparator);
            elements.addAll(subElements);
        }
        return elements;
    }

    /**
     * A null subsection yields an empty list rather than null.
     */
    public Collection<? extends Element> getOrderedElements(AbstractSubSection subSection) {
        List<Element> elements = new ArrayList<>();
        if (subSection != null) {
            elements.addAll(subSection.getElements());
        }
        return this.getOrderedIndexed(elements);
    }

    public List<? extends SubSection> getOrderedSubSections(Section section) {
        List<SubSection> subSections = new ArrayList<>();
        if (section != null) {
            subSections.addAll(section.getSubSections().values());
        }
        return this.getOrderedIndexed(subSections);
    }

    public Collection<? extends SubSubSection> getOrderedSubSubSections(SubSection subSection) {
        List<SubSubSection> subSubSections = new ArrayList<>();
        if (subSection != null) {
            subSubSections.addAll(subSection.getSubSubSections().values());
        }
        return this.getOrderedIndexed(subSubSections);
    }

    /**
     * Gathers every importance variant of the section from the EHR area of each loaded family;
     * families without that area add nothing.
     */
    public List<Section> findEhrSectionsById(String sectionId) {
        List<Section> sections = new ArrayList<>();
        for (String familyId : this.guiDictFamilies.keySet()) {
            sections.addAll(this.getSectionsById(this.getEhrArea(familyId), sectionId));
        }
        Collections.sort(sections, this.indexedItemComparator);
        return sections;
    }

    /**
     * Like findEhrSectionsById but keeps only the variant matching sectionImportanceId, so at most
     * one section per family.
     */
    public List<Section> findEhrSectionById(String sectionId, String sectionImportanceId) {
        List<Section> sections = new ArrayList<>();
        for (String familyId : this.guiDictFamilies.keySet()) {
            Section section = this.getSectionById(this.getEhrArea(familyId), sectionId, sectionImportanceId);
            if (section != null) {
                sections.add(section);
            }
        }
        Collections.sort(sections, this.indexedItemComparator);
        return sections;
    }

    /**
     * Looks in one family only; a null familyId means the fallback key used by getEhrArea.
     */
    public Section findEhrSectionById(String familyId, String sectionId, String sectionImportanceId) {
        if (sectionId == null) {
            return null;
        }
        return this.getSectionById(this.getEhrArea(familyId), sectionId, sectionImportanceId);
    }

    /**
     * Only sections in areas with id area.ehr count. With ignoreSyncHidden true every such section
     * is included; otherwise a section carrying either marker is left out. The catch-all id is
     * added in every case, matching getCatchAllSection.
     */
    public Collection<String> getSectionIdsForSharing(boolean ignoreSyncHidden) {
        Set<String> sectionIds = new HashSet<>();
        for (GuiDictFamily guiDictFamily : this.guiDictFamilies.values()) {
            for (Area area : guiDictFamily.getAreas()) {
                if ("area.ehr".equals(area.getId())) {
                    for (Section section : this.getAllSectionsForArea(area)) {
                        if (ignoreSyncHidden || !(this.markerController.hasMarker(section, "marker.specifiedSyncOnly") ||
                                this.markerController.hasMarker(section, "marker.syncHidden"))) {
                            sectionIds.add(section.getId());
                        }
                    }
                }
            }
        }
        sectionIds.add("section.otherInformation");
        return sectionIds;
    }

    /**
     * Builds a new section on each call with empty search, sort, filter, subsection and marker
     * lists, the default family and the largest int index.
     */
    public Section getCatchAllSection() {
        return SectionImpl.builder()
                .id("section.otherInformation")
                .family(this.dictFamilyController.getDefaultFamily())
                .searchFields(Collections.emptyList())
                .sortFields(Collections.emptyList())
                .filters(Collections.emptyList())
                .subSections(Collections.emptyMap())
                .index(Integer.MAX_VALUE)
                .markers(Collections.emptyList())
                .typeRaw(SectionType.UNKNOWN.getValue())
                .overviewTypeRaw(SectionOverviewType.LABELED_VALUES.getValue())
                .formId(null)
                .importance(2)
                .isPagination(false)
                .build();
    }

    /**
     * Null for a null form id; otherwise a sorted, possibly empty list of EHR sections across all
     * families whose form id matches.
     */
    public List<? extends Section> findEhrSectionByFormId(String formId) {
        if (formId == null) {
            return null;
        }

        List<Section> formSections = new ArrayList<>();
        for (GuiDictFamily family : this.guiDictFamilies.values()) {
            Area area = this.getAreaById(family, "area.ehr");
            if (area == null) {
                continue;
            }
            for (Section section : this.getAllSectionsForArea(area)) {
                if (formId.equals(section.getFormId())) {
                    formSections.add(section);
                }
            }
        }
        Collections.sort(formSections, this.indexedItemComparator);
        return formSections;
    }

    /**
     * Returns one pair per section with a matching subsection, pairing it with the first
     * subsection found; a null iterable or null tamiId gives an empty list.
     */
    public List<Pair<? extends Section, ? extends SubSection>> findSectionsForTamiId(Iterable<? extends Section> sections, String tamiId) {
        List<Pair<? extends Section, ? extends SubSection>> result = new ArrayList<>();
        Iterator<? extends Section> iter = (sections == null) ? null : sections.iterator();
        if (iter == null || tamiId == null) {
            return result;
        }
        while (iter.hasNext()) {
            Section section = iter.next();
            SubSection subSection = this.tamiIdMatchesAnySubSection(section, tamiId);
            if (subSection != null) {
                result.add(Pair.of(section, subSection));
            }
        }

        return result;
    }

    /**
     * A subsection matches when one of its elements, or one of the TAMIs codeableConceptController
     * returns for it, has the given id; in a TAG_TABLE subsection each of those ids is also
     * treated as a tag id whose TAMIs are checked. The first match ends the search.
     */
    private SubSection tamiIdMatchesAnySubSection(Section section, String tamiId) {
        if (section == null) {
            return null;
        }
        for (SubSection section2 : section.getSubSections().values()) {
            boolean isTagTable = SectionType.TAG_TABLE.equals(section2.getType());
            DictFamily family = section2.getFamily();
            for (Element element : section2.getElements()) {
                if (this.containsTamiId(family, tamiId, isTagTable, element.getId())) {
                    return section2;
                }
            }
            for (Tami tami : this.codeableConceptController.getTamisByAbstractSubSection(section2)) {
                if (this.containsTamiId(family, tamiId, isTagTable, tami.getId())) {
                    return section2;
                }
            }
        }
        return null;
    }

    /**
     * Example: objId t1 and tamiId t2 outside a tag table give false; in a tag table, if tag t1 of
     * the family lists TAMI t2, the result is true.
     */
    private boolean containsTamiId(DictFamily family, String tamiId, boolean isTagTable, String objId) {
        if (tamiId.equals(objId)) {
            return true;
        } else {
            if (isTagTable) {
                for (Tami tami : NullUtils.safeLoop(this.amiDictController.get().tamisByTagId(family, objId))) {
                    if (tamiId.equals(tami.getId())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Builds a drawable name from the lowercased id with dots replaced by underscores, so
     * section.Vitals.Main becomes icon_section_vitals_main; getIdentifier returns 0 when no such
     * drawable exists in packageName, and that case falls back to ic_question.
     */
    public int getIconForSectionWithDefault(Resources resources, String packageName, Section section) {
        String sectionId = StringUtils.lowercase(section.getId());
        int iconRef = resources.getIdentifier(String.format("icon_%s", this.DOT_PATTERN.matcher(sectionId).replaceAll("_")), "drawable", packageName);
        if (iconRef == 0) {
            iconRef = R.drawable.ic_question;
        }
        return iconRef;
    }

    /**
     * The URI is whatever markerController returns as the value of the section's logo URL marker.
     */
    public String getIconUriForSection(Resources resources, String packageName, Section section) {
        return this.markerController.valueOfMarker(section, "marker.logoUrl");
    }

}
