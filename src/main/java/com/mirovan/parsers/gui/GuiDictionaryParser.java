/*
 * Reads a GUI dictionary from an XML pull parser into a tree of DTOs and a set of lookup maps. A
 * caller first calls readGuiDictionaryHeaders on the Gui start tag to check its attributes, then
 * calls readGuiDictionary with the returned headers to walk the nesting: Area, then Section, then
 * SubSection, then SubSubSection, with Element, Marker, SearchField and SortField tags inside
 * them. Each read method checks its start tag and hands off to a populate method, which reads the
 * attributes and loops over the child tags. The read method then registers the result in the
 * shared ParsingState and checks that the parser stopped on the item's own end tag. Unknown child
 * tags are logged and skipped whole, so parsing continues past them.
 */
package com.mirovan.parsers.gui;

import com.mirovan.parsers.gui.dto.AbstractSubSectionDTO;
import com.mirovan.parsers.gui.dto.AreaDTO;
import com.mirovan.parsers.gui.dto.GuiDictItemDTO;
import com.mirovan.parsers.gui.dto.GuiDictionaryDTO;
import com.mirovan.parsers.gui.dto.SearchFieldDTO;
import com.mirovan.parsers.gui.dto.SectionDTO;
import com.mirovan.parsers.gui.dto.SortFieldDTO;
import com.mirovan.parsers.gui.dto.SubSectionDTO;
import com.mirovan.parsers.gui.dto.SubSubSectionDTO;
import com.mirovan.parsers.gui.dto.element.ElementDTO;
import com.mirovan.parsers.gui.dto.marker.MarkerDTO;
import com.mirovan.parsers.utils.ParserUtils;
import com.mirovan.utils.logging.DebugLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GuiDictionaryParser {

    /**
     * Family used when the Gui tag has no family attribute or an empty one.
     */
    private static final String DEFAULT_FAMILY_KEY = "A7";

    /**
     * Namespace passed to every require call; with null, require does not check the namespace, so
     * only the event type and tag name must match.
     */
    private static final String NS = null;

    private final static String XML_AREA = "Area";
    private final static String XML_SECTION = "Section";
    private final static String XML_SUB_SECTION = "SubSection";
    private final static String XML_SUB_SUB_SECTION = "SubSubSection";
    private final static String XML_SEARCH_FIELDS = "SearchFields";
    private final static String XML_SEARCH_FIELD = "SearchField";
    private final static String XML_SORT_FIELDS = "SortFields";
    private final static String XML_SORT_FIELD = "SortField";
    private final static String XML_ELEMENT = "Element";
    private final static String XML_MARKER = "Marker";

    /**
     * Prefix of the debug line written for each child tag that a loop skips.
     */
    private static final String SKIP_MESSAGE = "==> skip ";

    private final DebugLogger log;

    public GuiDictionaryParser(DebugLogger log) {
        this.log = log;
    }


    /**
     * The parser must sit on the Gui start tag and is not advanced, so readGuiDictionary can go on
     * from the same position. A non-numeric version or formatVersion value makes parseInt throw
     * NumberFormatException.
     */
    public GuiDictionaryHeaders readGuiDictionaryHeaders(XmlPullParser parser, int supportedVersion) throws XmlPullParserException, IOException, UnsupportedOperationException {
        parser.require(XmlPullParser.START_TAG, NS, "Gui");
        String family = parser.getAttributeValue(null, "family");
        if (family == null || family.isEmpty()) {
            family = DEFAULT_FAMILY_KEY;
        }

        String versionValue = parser.getAttributeValue(null, "version");
        if (versionValue == null || versionValue.isEmpty()) {
            throw new XmlPullParserException("version attribute of gui-dict not found");
        }

        Integer version = Integer.parseInt(versionValue);

        String formatVersionValue = parser.getAttributeValue(null, "formatVersion");
        Integer formatVersion = null;
        if (formatVersionValue != null && !formatVersionValue.isEmpty()) {
            formatVersion = Integer.parseInt(formatVersionValue);
        }

        // The document is accepted only when it declares formatVersion and that value is not above
        // supportedVersion; for example, supportedVersion 3 accepts formatVersion 2 or 3 and
        // rejects 4 or a missing attribute.
        if (formatVersion == null || supportedVersion < formatVersion) {
            throw new UnsupportedOperationException(String.format("Unsupported Gui Dict version. You support %d and higher while min compat version is %d and higher", supportedVersion, formatVersion));
        }

        return new GuiDictionaryHeaders(family, version, formatVersion);
    }

    /**
     * Expects the parser still on the Gui start tag left by readGuiDictionaryHeaders, and returns
     * after reading the matching Gui end tag. Areas are not added to the dictionary DTO here; they
     * can be reached only through the returned state's areaMap.
     */
    public ParsingState readGuiDictionary(XmlPullParser parser, GuiDictionaryHeaders guiDictionaryHeaders) throws IOException, XmlPullParserException {
        ParsingState parsingState = new ParsingState();
        parsingState.setGuiDictionary(new GuiDictionaryDTO(guiDictionaryHeaders.getFamilyKey(), guiDictionaryHeaders.getVersion(), guiDictionaryHeaders.getFormatVersion()));
        // Each child is read through its own end tag by readArea or skip, so the first END_TAG
        // this loop meets is the one that closes Gui.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (XML_AREA.equals(parser.getName())) {
                readArea(parser, parsingState);
            } else {
                ParserUtils.skip(parser);
            }
        }
        return parsingState;
    }


    /**
     * The read methods for Area, Section, SubSection, SubSubSection and Element all share one
     * pattern: require the start tag, populate, put the DTO in its map under getUuid, then require
     * the end tag. The put happens after populate, once the DTO's fields are filled.
     */
    private AreaDTO readArea(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_AREA);
        AreaDTO result = new AreaDTO();
        populateArea(parser, parsingState, result);
        // The map is a HashMap, so a later Area with the same uuid replaces the earlier entry,
        // while the earlier DTO is still held wherever it was already attached.
        parsingState.getAreaMap().put(result.getUuid(), result);
        parser.require(XmlPullParser.END_TAG, NS, XML_AREA);
        return result;
    }

    private SectionDTO readSection(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SECTION);
        SectionDTO result = new SectionDTO();
        populateSection(parser, parsingState, result);
        parsingState.getSectionMap().put(result.getUuid(), result);
        parser.require(XmlPullParser.END_TAG, NS, XML_SECTION);
        return result;
    }

    private SubSectionDTO readSubSection(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SUB_SECTION);
        SubSectionDTO result = new SubSectionDTO();
        populateSubSection(parser, parsingState, result);
        parsingState.getSubSectionMap().put(result.getUuid(), result);
        parser.require(XmlPullParser.END_TAG, NS, XML_SUB_SECTION);
        return result;
    }

    private SubSubSectionDTO readSubSubSection(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SUB_SUB_SECTION);
        SubSubSectionDTO result = new SubSubSectionDTO();
        populateSubSubSection(parser, parsingState, result);
        parsingState.getSubSubSectionMap().put(result.getUuid(), result);
        parser.require(XmlPullParser.END_TAG, NS, XML_SUB_SUB_SECTION);
        return result;
    }

    /**
     * The list keeps SearchField tags in document order, and each entry also carries its position
     * as its index.
     */
    private List<SearchFieldDTO> readSearchFields(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SEARCH_FIELDS);
        List<SearchFieldDTO> result = new ArrayList<>();
        populateSearchFields(parser, parsingState, result);
        parser.require(XmlPullParser.END_TAG, NS, XML_SEARCH_FIELDS);
        return result;
    }

    private SearchFieldDTO readSearchField(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SEARCH_FIELD);
        SearchFieldDTO result = new SearchFieldDTO();
        populateSearchField(parser, parsingState, result);
        // A SearchField must have no content: a single next() has to land on its end tag, so any
        // text or child element makes require throw.
        parser.next();
        parser.require(XmlPullParser.END_TAG, NS, XML_SEARCH_FIELD);
        return result;
    }

    private List<SortFieldDTO> readSortFields(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SORT_FIELDS);
        List<SortFieldDTO> result = new ArrayList<>();
        populateSortFields(parser, parsingState, result);
        parser.require(XmlPullParser.END_TAG, NS, XML_SORT_FIELDS);
        return result;
    }

    private SortFieldDTO readSortField(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SORT_FIELD);
        SortFieldDTO result = new SortFieldDTO();
        populateSortField(parser, parsingState, result);
        // Same as for SearchField: a SortField with any text or child makes this require throw.
        parser.next();
        parser.require(XmlPullParser.END_TAG, NS, XML_SORT_FIELD);
        return result;
    }

    private ElementDTO readElement(final XmlPullParser parser, final ParsingState parsingState) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_ELEMENT);
        ElementDTO result = new ElementDTO();
        populateElement(parser, parsingState, result);
        parsingState.getElementMap().put(result.getUuid(), result);
        parser.require(XmlPullParser.END_TAG, NS, XML_ELEMENT);
        return result;
    }

    /**
     * Reads one Marker, which must be an empty tag, since only one next() separates its start and
     * end. The index comes from the caller, which passes the number of markers already collected
     * for the owner.
     */
    private MarkerDTO readGuiDictItemDTOMarker(final XmlPullParser parser, final GuiDictItemDTO guiDictItemDTO, final ParsingState parsingState, final int markerIndex) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_MARKER);
        MarkerDTO result = new MarkerDTO();
        populateMarker(parser, parsingState, result, markerIndex);
        // Markers are keyed by the marker's id and the owner's id joined by '#', so the same
        // marker id under different owners gets separate entries; for example, marker "m1" inside
        // element "e5" is stored as "m1#e5".
        parsingState.getMarkerMap().put(String.format("%s#%s", result.getId(), guiDictItemDTO != null ? guiDictItemDTO.getId() : ""), result);
        parser.next();
        parser.require(XmlPullParser.END_TAG, NS, XML_MARKER);
        return result;
    }

    /**
     * Attributes are read before the first next(), while the parser is still on the start tag,
     * because attributes are only readable at START_TAG.
     */
    private void populateArea(final XmlPullParser parser, final ParsingState parsingState, final AreaDTO areaDTO) throws IOException, XmlPullParserException {
        populateGuiDictItem(parser, parsingState, areaDTO);

        Set<SectionDTO> sections = new HashSet<>();
        // Sections go into a HashSet, which keeps no order, so each section's position is stored
        // as a decimal string: the third Section tag gets "2". Skipped tags do not advance the
        // count.
        int sectionIndex = 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_SECTION.equals(name)) {
                SectionDTO sectionDTO = readSection(parser, parsingState);
                sectionDTO.setIndex(String.format("%d", sectionIndex));
                sections.add(sectionDTO);
                sectionIndex++;
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }

        areaDTO.setSections(sections);

    }

    /**
     * Reads a Section's attributes first, then its SubSection, Marker, SearchFields and SortFields
     * children. Attributes that are absent are stored as null.
     */
    private void populateSection(final XmlPullParser parser, final ParsingState parsingState, final SectionDTO sectionDTO) throws IOException, XmlPullParserException {
        populateGuiDictItem(parser, parsingState, sectionDTO);
        sectionDTO.setOverviewType(parser.getAttributeValue(null, "overviewType"));
        sectionDTO.setImportance(parser.getAttributeValue(null, "importance"));
        sectionDTO.setType(parser.getAttributeValue(null, "type"));
        sectionDTO.setPagination(parser.getAttributeValue(null, "pagination"));
        sectionDTO.setFormId(parser.getAttributeValue(null, "formId"));

        Set<SubSectionDTO> subSections = new HashSet<>();
        Set<MarkerDTO> markers = new HashSet<>();

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_SUB_SECTION.equals(name)) {
                SubSectionDTO subSectionDTO = readSubSection(parser, parsingState);
                subSections.add(subSectionDTO);
            } else if (XML_MARKER.equals(name)) {
                // markers.size() is taken before the add, so the first marker gets 0, the second
                // 1, and so on.
                MarkerDTO markerDTO = readGuiDictItemDTOMarker(parser, sectionDTO,  parsingState, markers.size());
                markers.add(markerDTO);
            } else if (XML_SEARCH_FIELDS.equals(name)) {
                List<SearchFieldDTO> searchFieldDTOS = readSearchFields(parser, parsingState);
                sectionDTO.setSearchFields(searchFieldDTOS);
            } else if (XML_SORT_FIELDS.equals(name)) {
                List<SortFieldDTO> sortFieldDTOS = readSortFields(parser, parsingState);
                sectionDTO.setSortFields(sortFieldDTOS);
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }

        sectionDTO.setSubSections(subSections);
        sectionDTO.setMarkers(markers);

    }

    /**
     * Reads the SubSection's attributes through the three-argument overload, handles SubSubSection
     * children itself, and passes every other child tag to the six-argument overload, which adds
     * to the sets created here.
     */
    private void populateSubSection(final XmlPullParser parser, final ParsingState parsingState, final SubSectionDTO subSectionDTO) throws IOException, XmlPullParserException {

        populateAbstractSubSectionChildren(parser, parsingState, subSectionDTO);

        Set<SubSubSectionDTO> subSubSections = new HashSet<>();
        Set<ElementDTO> elements = new HashSet<>();
        Set<MarkerDTO> markers = new HashSet<>();
        // AtomicInteger serves as a counter that the overload can advance in place, so element
        // indices keep rising across calls. For example, Element, Marker, Element gives the two
        // elements indices "0" and "1", since markers don't advance it.
        AtomicInteger elementIndex = new AtomicInteger(0);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_SUB_SUB_SECTION.equals(name)) {
                SubSubSectionDTO subSubSectionDTO = readSubSubSection(parser, parsingState);
                subSubSections.add(subSubSectionDTO);
            } else {
                populateAbstractSubSectionChildren(parser, parsingState, subSectionDTO, elements, markers, elementIndex);
            }
        }
        subSectionDTO.setSubSubSections(subSubSections);
        subSectionDTO.setElements(elements);
        subSectionDTO.setMarkers(markers);
    }


    /**
     * Works like populateSubSection without nested SubSubSections: a SubSubSection tag here
     * reaches the overload's else branch and is skipped.
     */
    private void populateSubSubSection(final XmlPullParser parser, final ParsingState parsingState, final AbstractSubSectionDTO abstractSubSectionDTO) throws IOException, XmlPullParserException {

        populateAbstractSubSectionChildren(parser, parsingState, abstractSubSectionDTO);

        Set<ElementDTO> elements = new HashSet<>();
        Set<MarkerDTO> markers = new HashSet<>();
        AtomicInteger elementIndex = new AtomicInteger(0);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            populateAbstractSubSectionChildren(parser, parsingState, abstractSubSectionDTO, elements, markers, elementIndex);
        }
        abstractSubSectionDTO.setMarkers(markers);
        abstractSubSectionDTO.setElements(elements);
    }

    /**
     * Handles one child tag, with the parser on its start tag, and reads it through its end tag.
     * Elements and markers go into the caller's sets, and elementIndex advances only for Element.
     */
    private void populateAbstractSubSectionChildren(final XmlPullParser parser, final ParsingState parsingState, final AbstractSubSectionDTO abstractSubSectionDTO, final Set<ElementDTO> elements, final Set<MarkerDTO> markers, final AtomicInteger elementIndex) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (XML_ELEMENT.equals(name)) {
            ElementDTO elementDTO = readElement(parser, parsingState);
            // getAndIncrement returns the value before the increment, so numbering starts at the
            // counter's initial 0.
            elementDTO.setIndex(String.format("%d", elementIndex.getAndIncrement()));
            elements.add(elementDTO);
        } else if (XML_MARKER.equals(name)) {
            MarkerDTO markerDTO = readGuiDictItemDTOMarker(parser, abstractSubSectionDTO,  parsingState, markers.size());
            markers.add(markerDTO);
        } else if (XML_SEARCH_FIELDS.equals(name)) {
            List<SearchFieldDTO> searchFieldDTOS = readSearchFields(parser, parsingState);
            abstractSubSectionDTO.setSearchFields(searchFieldDTOS);
        } else if (XML_SORT_FIELDS.equals(name)) {
            List<SortFieldDTO> sortFieldDTOS = readSortFields(parser, parsingState);
            abstractSubSectionDTO.setSortFields(sortFieldDTOS);
        } else {
            log.logDebug(SKIP_MESSAGE + name, getClass());
            ParserUtils.skip(parser);
        }
    }

    /**
     * searchIndex counts SearchField tags only, so a skipped tag in between does not leave a gap
     * in the indices.
     */
    private void populateSearchFields(final XmlPullParser parser, final ParsingState parsingState, final List<SearchFieldDTO> searchFields) throws IOException, XmlPullParserException {
        int searchIndex = 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_SEARCH_FIELD.equals(name)) {
                SearchFieldDTO searchFieldDTO = readSearchField(parser, parsingState);
                searchFieldDTO.setIndex(searchIndex);
                searchFields.add(searchFieldDTO);
                searchIndex++;
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
    }

    /**
     * Called while the parser is on the SearchField start tag, so that readSearchField's following
     * next() can reach the end tag.
     */
    private void populateSearchField(final XmlPullParser parser, final ParsingState parsingState, final SearchFieldDTO searchFieldDTO) {
        populateGuiDictItem(parser, parsingState, searchFieldDTO);
        searchFieldDTO.setType(parser.getAttributeValue(null, "type"));
        searchFieldDTO.setTranslationKey(parser.getAttributeValue(null, "translationKey"));
        searchFieldDTO.setComparator(parser.getAttributeValue(null, "comparator"));
    }

    /**
     * Same scheme as populateSearchFields: indices 0, 1, 2, … follow the order of the SortField
     * tags.
     */
    private void populateSortFields(final XmlPullParser parser, final ParsingState parsingState, final List<SortFieldDTO> sortFields) throws IOException, XmlPullParserException {
        int sortIndex = 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_SORT_FIELD.equals(name)) {
                SortFieldDTO sortFieldDTO = readSortField(parser, parsingState);
                sortFieldDTO.setIndex(sortIndex);
                sortFields.add(sortFieldDTO);
                sortIndex++;
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
    }

    private void populateSortField(final XmlPullParser parser, final ParsingState parsingState, final SortFieldDTO sortFieldDTO) {
        populateGuiDictItem(parser, parsingState, sortFieldDTO);
        sortFieldDTO.setType(parser.getAttributeValue(null, "type"));
        sortFieldDTO.setTranslationKey(parser.getAttributeValue(null, "translationKey"));
        // parseBoolean gives true only for "true" in any letter case; a missing or other value
        // gives false.
        sortFieldDTO.setDefaultSort(Boolean.parseBoolean(parser.getAttributeValue(null, "default")));
    }

    /**
     * Reads the type attributes, then collects only Marker children, each keyed in the marker map
     * together with this element's id.
     */
    private void populateElement(final XmlPullParser parser, final ParsingState parsingState, final ElementDTO elementDTO) throws IOException, XmlPullParserException {
        populateGuiDictItem(parser, parsingState, elementDTO);
        elementDTO.setOverview(parser.getAttributeValue(null, "overview"));
        elementDTO.setGroupId(parser.getAttributeValue(null, "groupId"));
        elementDTO.setType(parser.getAttributeValue(null, "type"));
        Set<MarkerDTO> markers = new HashSet<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_MARKER.equals(name)) {
                MarkerDTO markerDTO = readGuiDictItemDTOMarker(parser, elementDTO,  parsingState, markers.size());
                markers.add(markerDTO);
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
        elementDTO.setMarkers(markers);
    }

    private void populateMarker(final XmlPullParser parser, final ParsingState parsingState, final MarkerDTO markerDTO, final int markerIndex) {
        populateGuiDictItem(parser, parsingState, markerDTO);
        markerDTO.setValue(parser.getAttributeValue(null, "value"));
        // As with default, a mandatory attribute that is absent or not "true" gives false.
        markerDTO.setMandatory(Boolean.parseBoolean(parser.getAttributeValue(null, "mandatory")));
        markerDTO.setIndex(markerIndex);
    }

    /**
     * Reads only attributes, so it must run while the parser is on the start tag. The index here
     * is taken as written in the index attribute, whereas Section and Element indices come from
     * position.
     */
    private void populateAbstractSubSectionChildren(final XmlPullParser parser, final ParsingState parsingState, final AbstractSubSectionDTO abstractSubSectionDTO) {
        populateGuiDictItem(parser, parsingState, abstractSubSectionDTO);
        abstractSubSectionDTO.setType(parser.getAttributeValue(null, "type"));
        abstractSubSectionDTO.setIndex(parser.getAttributeValue(null, "index"));
    }

    /**
     * Links each item to the single GuiDictionaryDTO built in readGuiDictionary and copies its id
     * attribute, which is null when absent.
     */
    private void populateGuiDictItem(final XmlPullParser parser, final ParsingState parsingState, final GuiDictItemDTO guiDictItemDTO) {
        guiDictItemDTO.setGuiDictionary(parsingState.getGuiDictionary());
        guiDictItemDTO.setId(parser.getAttributeValue(null, "id"));
    }
}
