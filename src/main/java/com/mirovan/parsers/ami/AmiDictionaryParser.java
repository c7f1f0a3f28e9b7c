/*
 * Parses an Ami dictionary XML document from an XmlPullParser into DTOs collected in a
 * ParsingState. readAmiDictionaryHeaders reads and checks the root tag's attributes without moving
 * the parser. readAmiDictionary takes those headers, walks the root's children and hands each one
 * to a reader for default qualifiers, selection lists, Ami sets or Amis. Each reader consumes its
 * element up to its own end tag, links the DTOs it builds to the shared AmiDictionaryDTO and
 * registers them in ParsingState lookup maps, keyed by uuid or by an "id#owner" key. Markers are
 * shared across the document by id and value, duplicate qualifiers raise XmlPullParserException,
 * and unrecognised tags are passed to ParserUtils.skip.
 */
package com.mirovan.parsers.ami;

import com.mirovan.parsers.ami.dto.AmiDTO;
import com.mirovan.parsers.ami.dto.AmiDictionaryDTO;
import com.mirovan.parsers.ami.dto.AmiRefDTO;
import com.mirovan.parsers.ami.dto.AmiSetDTO;
import com.mirovan.parsers.ami.dto.MarkerDTO;
import com.mirovan.parsers.ami.dto.QualifiedAmiDTO;
import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.parsers.ami.dto.SelectionListItemDTO;
import com.mirovan.parsers.ami.dto.UnitDTO;
import com.mirovan.parsers.utils.ParserUtils;
import com.mirovan.utils.logging.DebugLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AmiDictionaryParser {

    /**
     * Passed as the namespace to every require and attribute lookup, so require matches tags by
     * name alone.
     */
    private static final String NS = null;
    private static final String XML_DEFAULT_QUALIFIERS = "DefaultQualifiers";
    private static final String XML_SELECTION_LISTS = "SelectionLists";
    private static final String XML_AMISET = "AmiSet";
    private static final String XML_AMI = "Ami";
    /**
     * Tag name of a single entry inside the DefaultQualifiers block.
     */
    private static final String XML_DEFAUT_QUALIFIER = "DefaultQualifier";
    private static final String XML_SELECTION_LIST = "SelectionList";
    private static final String XML_ATTRIBUTE_SELECTION_LIST_ID = "selectionListId";
    private static final String XML_ITEM = "Item";
    private static final String XML_QUALIFIER = "Qualifier";
    private static final String XML_AMIREF = "AmiRef";
    private static final String XML_DEFAULT_VALUE = "DefaultValue";
    private static final String XML_FORMULA = "Formula";
    private static final String XML_MARKER = "Marker";
    private static final String XML_UNITS = "Units";
    private static final String XML_UNIT = "Unit";
    /**
     * Prefix for the debug line logged each time a child tag is not recognised and is skipped.
     */
    private static final String SKIP_MESSAGE = "==> skip ";
    /**
     * Family key used when the root tag has no family attribute or an empty one.
     */
    public static final String DEFAULT_FAMILY_KEY = "A7";

    /**
     * Receives the debug lines for skipped tags and for each parsed Ami, Ami set and selection
     * list.
     */
    private final DebugLogger log;

    public AmiDictionaryParser(DebugLogger log) {
        this.log = log;
    }

    /**
     * Must be called while positioned on the AmiDictionary start tag; it only reads attributes, so
     * the parser stays on that tag for readAmiDictionary. version is mandatory and formatVersion
     * must be present and no greater than minimumSupportedVersion. Example: with
     * minimumSupportedVersion 3, a formatVersion of 2 or 3 is accepted while 4 throws
     * UnsupportedOperationException. A non-numeric version or formatVersion makes Integer.parseInt
     * throw NumberFormatException.
     */
    public AmiDictionaryHeaders readAmiDictionaryHeaders(final XmlPullParser parser, int minimumSupportedVersion) throws XmlPullParserException, IOException, UnsupportedOperationException {
        parser.require(XmlPullParser.START_TAG, NS, "AmiDictionary");
        String family = parser.getAttributeValue(NS, "family");
        if (family == null || family.isEmpty()) {
            family = DEFAULT_FAMILY_KEY;
        }
        String attributeValue = parser.getAttributeValue(NS, "version");
        if (attributeValue == null || attributeValue.isEmpty()) {
            throw new XmlPullParserException("version attribute of tami-dict not found");
        }
        Integer version = Integer.parseInt(attributeValue);

        Integer formatVersion = null;
        attributeValue = parser.getAttributeValue(NS, "formatVersion");
        if (attributeValue != null && !attributeValue.isEmpty()) {
            formatVersion = Integer.parseInt(attributeValue);
        }

        // A missing formatVersion is rejected here rather than treated as compatible.
        if (formatVersion == null || minimumSupportedVersion < formatVersion) {
            throw new UnsupportedOperationException(String.format("Unsupported Ami Dict version. You support %d and higher while min compat version is %d and higher", minimumSupportedVersion, formatVersion));
        }
        return new AmiDictionaryHeaders(family, version, formatVersion);
    }

    /**
     * Expects the parser on the root start tag, as readAmiDictionaryHeaders leaves it. Children
     * may come in any order and may repeat; each reader appends to the same state, so later blocks
     * add to earlier ones.
     */
    public ParsingState readAmiDictionary(final XmlPullParser parser, AmiDictionaryHeaders headers) throws IOException,
        XmlPullParserException {
        ParsingState state = new ParsingState();
        AmiDictionaryDTO amiDictionary = new AmiDictionaryDTO(headers.getFamilyKey(), headers.getVersion(), headers.getFormatVersion());
        state.setAmiDictionary(amiDictionary);
        String tagName;
        // The first END_TAG met at this level ends the loop, so every branch below must leave the
        // parser on its child's own end tag; stopping early would make the loop end on a nested
        // closing tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            tagName = parser.getName();
            if (XML_DEFAULT_QUALIFIERS.equals(tagName)) {
                readDefaultQualifiers(parser, state);
            } else if (XML_SELECTION_LISTS.equals(tagName)) {
                readSelectionLists(parser, state);
            } else if (XML_AMISET.equals(tagName)) {
                readAmiSet(parser, state);
            } else if (XML_AMI.equals(tagName)) {
                readAmi(parser, state);
            } else {
                // Unknown root children are skipped without a debug log, unlike in the nested
                // readers.
                ParserUtils.skip(parser);
            }
        }
        return state;
    }

    /**
     * Uses nextTag, which skips whitespace but throws XmlPullParserException when non-whitespace
     * text sits between the DefaultQualifier entries.
     */
    private void readDefaultQualifiers(XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_DEFAULT_QUALIFIERS);
        while (parser.nextTag() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String localName = parser.getName();
            if (XML_DEFAUT_QUALIFIER.equals(localName)) {
                this.readDefaultQualifier(parser, state);
            } else {
                log.logDebug(SKIP_MESSAGE + localName, getClass());
                ParserUtils.skip(parser);
            }
        }
    }

    /**
     * Every SelectionList is added to the dictionary's list, while the returned map is keyed by
     * the list id, so a repeated id keeps only the last list in the map but both in the
     * dictionary.
     */
    private Map<String, SelectionListDTO> readSelectionLists(XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SELECTION_LISTS);
        Map<String, SelectionListDTO> selectionListMap = new HashMap<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the SelectionList tag
            if (XML_SELECTION_LIST.equals(name)) {
                SelectionListDTO selectionList = this.readSelectionList(parser, state);
                selectionListMap.put(selectionList.getId(), selectionList);
                state.getAmiDictionary().getSelectionLists().add(selectionList);
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
        return selectionListMap;
    }

    /**
     * Item positions are counted only over Item tags, so Item, Marker, Item gives indexes "0" and
     * "1". The items go into a HashSet, so the index string is what records document order. The
     * list is registered in the state map only after all its items have been read.
     */
    private SelectionListDTO readSelectionList(XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_SELECTION_LIST);
        SelectionListDTO selectionList = new SelectionListDTO();
        String itemId = parser.getAttributeValue(NS, "id");
        selectionList.setAmiDictionary(state.getAmiDictionary());
        selectionList.setId(itemId);
        selectionList.setOrdering(parser.getAttributeValue(NS, "ordering"));
        Set<SelectionListItemDTO> items = new HashSet<>();
        Set<MarkerDTO> markers = new HashSet<>();
        log.logDebug("==> " + selectionList.getId(), getClass());
        int index = 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Item tags are the list entries; any other tag is a marker or skipped
            if (XML_ITEM.equals(name)) {
                SelectionListItemDTO item = readSelectionListItem(parser, selectionList, state);
                item.setIndex(String.format("%d", index));
                // Each item is registered by its uuid as soon as it is parsed, before the
                // enclosing list is complete.
                state.getSelectionListItemMap().put(item.getUuid(), item);
                items.add(item);
                index++;
            } else {
                addMarkerOrSkip(parser, state, name, markers);
            }
        }

        selectionList.setItems(items);
        selectionList.setMarkers(markers);
        state.getSelectionListMap().put(selectionList.getUuid(), selectionList);
        return selectionList;
    }

    /**
     * default and more go through Boolean.parseBoolean, so an absent value or anything but "true"
     * in any letter case gives false. An absent shift stays null, and a non-numeric shift throws
     * NumberFormatException. Child Marker tags are added to the item's markers; any other child is
     * skipped.
     */
    private SelectionListItemDTO readSelectionListItem(XmlPullParser parser, SelectionListDTO selectionList, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_ITEM);
        String isDefault = parser.getAttributeValue(NS, "default");
        String isMore = parser.getAttributeValue(NS, "more");
        String shiftAttribute = parser.getAttributeValue(NS, "shift");

        Integer shift = null;
        if (shiftAttribute != null) {
            shift = Integer.parseInt(shiftAttribute);
        }

        SelectionListItemDTO item = new SelectionListItemDTO();
        item.setId(parser.getAttributeValue(NS, "id"));
        item.setAmiDictionary(state.getAmiDictionary());
        item.setDefaultValue(Boolean.parseBoolean(isDefault));
        item.setMore(Boolean.parseBoolean(isMore));
        item.setSelectionList(selectionList);
        item.setSystem(parser.getAttributeValue(NS, "system"));
        item.setRatio(parser.getAttributeValue(NS, "ratio"));
        item.setShift(shift);
        // The marker set is created before the children are read so the loop below has a set to
        // add to.
        item.setMarkers(new HashSet<>());

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            addMarkerOrSkip(parser, state, name, item.getMarkers());
        }
        // Confirms the loop stopped on the closing Item tag rather than on some other element's
        // end.
        parser.require(XmlPullParser.END_TAG, NS, XML_ITEM);
        return item;
    }

    /**
     * Parses one Ami element, then registers it by uuid and adds it to the dictionary; the final
     * require checks the parser ended on </Ami>.
     */
    private AmiDTO readAmi(XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_AMI);
        AmiDTO ami = new AmiDTO();
        populateAmi(parser, state, ami);
        state.getAmiMap().put(ami.getUuid(), ami);
        state.getAmiDictionary().getAmis().add(ami);
        parser.require(XmlPullParser.END_TAG, NS, XML_AMI);
        return ami;
    }

    /**
     * Same steps as readAmi for an AmiSet element; the result is returned through its
     * QualifiedAmiDTO supertype.
     */
    private QualifiedAmiDTO readAmiSet(XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_AMISET);
        AmiSetDTO amiSet = new AmiSetDTO();
        populateAmiSet(parser, state, amiSet);
        state.getAmiSetMap().put(amiSet.getUuid(), amiSet);
        state.getAmiDictionary().getAmiSets().add(amiSet);
        parser.require(XmlPullParser.END_TAG, NS, XML_AMISET);
        return amiSet;
    }

    /**
     * Copies the attributes shared by Amis and Ami sets; any attribute that is absent is stored as
     * null. It must run before the children are read, because the qualifier keys built later use
     * the owner's id.
     */
    private void populateQualifiedAmi(XmlPullParser parser, ParsingState state, QualifiedAmiDTO qualifiedAmi) {
        qualifiedAmi.setAmiDictionary(state.getAmiDictionary());
        qualifiedAmi.setId(parser.getAttributeValue(NS, "id"));
        qualifiedAmi.setType(parser.getAttributeValue(NS, "type"));
        qualifiedAmi.setInputType(parser.getAttributeValue(NS, "inputType"));
        qualifiedAmi.setTags(parser.getAttributeValue(NS, "tags"));
        qualifiedAmi.setSelectionListId(parser.getAttributeValue(NS, XML_ATTRIBUTE_SELECTION_LIST_ID));
    }

    /**
     * Returns null for a null, empty or unparsable value instead of throwing, so "1.5" gives 1.5
     * while "abc" or "" leave the bound unset.
     */
    private Double parseDouble(String value) {
        if (value != null && !value.isEmpty()) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads min, max and step, then the children. Qualifier and AmiRef share one position counter
     * that only those two branches advance; the other branches use continue to skip the increment.
     * Example: Qualifier, Marker, AmiRef, Qualifier gives indexes "0", "1", "2". DefaultValue and
     * Formula keep the last text read, Units fill an ordered list, and Marker or unknown tags go
     * through addMarkerOrSkip.
     */
    private void populateAmi(XmlPullParser parser, ParsingState state, AmiDTO ami) throws IOException, XmlPullParserException {
        populateQualifiedAmi(parser, state, ami);

        ami.setMin(parseDouble(parser.getAttributeValue(NS, "min")));
        ami.setMax(parseDouble(parser.getAttributeValue(NS, "max")));
        ami.setStep(parseDouble(parser.getAttributeValue(NS, "step")));

        Set<QualifierDTO> qualifiers = new HashSet<>();
        Set<MarkerDTO> markers = new HashSet<>();
        Set<AmiRefDTO> amiRefs = new HashSet<>();
        List<UnitDTO> units = new ArrayList<>();
        AmiRefDTO amiRef;
        QualifierDTO qualifier;
        int index = 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_QUALIFIER.equals(name)) {
                qualifier = readQualifier(parser, ami, state);
                // This shared position replaces the index readQualifier assigned from the Ami's
                // current qualifier count.
                qualifier.setIndex(String.format("%d", index));
                qualifiers.add(qualifier);
            } else if (XML_AMIREF.equals(name)) {
                amiRef = readAmiRef(parser, ami, state);
                amiRef.setIndex(String.format("%d", index));
                amiRefs.add(amiRef);
            } else if (XML_DEFAULT_VALUE.equals(name)) {
                ami.setDefaultValue(readText(parser));
                continue;
            } else if (XML_FORMULA.equals(name)) {
                ami.setFormula(readText(parser));
                continue;
            } else if (XML_UNITS.equals(name)) {
                populateUnits(parser, units, ami);
                continue;
            } else {
                addMarkerOrSkip(parser, state, name, markers);
                continue;
            }
            index++;
        }

        // The collections are attached only after the loop, so they describe this element's
        // children alone.
        ami.setQualifiers(qualifiers);
        ami.setAmiRefs(amiRefs);
        ami.setMarkers(markers);
        ami.setUnits(units);
        log.logDebug(ami.getId(), getClass());
    }

    /**
     * Works like populateAmi without min, max, step or Units; a Units child here falls to the
     * default branch and is skipped. The post-increment gives Qualifier and AmiRef one shared
     * counter, so Qualifier, AmiRef gives "0" and "1". Marker tags are read directly instead of
     * through addMarkerOrSkip.
     */
    private void populateAmiSet(XmlPullParser parser, ParsingState state, AmiSetDTO amiSet) throws IOException, XmlPullParserException {
        populateQualifiedAmi(parser, state, amiSet);

        Set<QualifierDTO> qualifiers = new HashSet<>();
        Set<MarkerDTO> markers = new HashSet<>();
        Set<AmiRefDTO> amiRefs = new HashSet<>();
        AmiRefDTO amiRef;
        int index = 0;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            // name cannot be null here, since the event type was just checked to be START_TAG.
            switch (name) {
                case XML_QUALIFIER:
                    QualifierDTO qualifier = readAmiSetQualifier(parser, amiSet, state);
                    qualifier.setIndex(String.format("%d", index++));
                    qualifiers.add(qualifier);
                    break;
                case XML_AMIREF:
                    amiRef = readAmiRef(parser, amiSet, state);
                    amiRef.setIndex(String.format("%d", index++));
                    amiRefs.add(amiRef);
                    break;
                case XML_MARKER:
                    markers.add(readMarker(parser, state));
                    break;
                case XML_FORMULA:
                    amiSet.setFormula(readText(parser));
                    break;
                case XML_DEFAULT_VALUE:
                    amiSet.setDefaultValue(readText(parser));
                    break;
                default:
                    log.logDebug(SKIP_MESSAGE + name, getClass());
                    ParserUtils.skip(parser);
            }
        }

        amiSet.setQualifiers(qualifiers);
        amiSet.setMarkers(markers);
        amiSet.setAmiRefs(amiRefs);

        log.logDebug(amiSet.getId(), getClass());
    }

    /**
     * Builds an AmiRef owned by an Ami set; the overload below differs only in linking an Ami
     * instead. Child Marker tags are read through readAmiRefMarker so a multi marker can change
     * the cardinality, and other children are skipped. The ref is registered by uuid once its
     * children are consumed.
     */
    private AmiRefDTO readAmiRef(XmlPullParser parser, AmiSetDTO amiSet, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_AMIREF);
        AmiRefDTO amiRef = new AmiRefDTO();
        amiRef.setAmiDictionary(state.getAmiDictionary());
        amiRef.setId(parser.getAttributeValue(NS, "id"));
        amiRef.setRefId(parser.getAttributeValue(NS, "refId"));
        amiRef.setAmiSet(amiSet);
        Set<MarkerDTO> markers = new HashSet<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_MARKER.equals(name)) {
                readAmiRefMarker(parser, state, amiRef, markers);
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
        state.getAmiRefMap().put(amiRef.getUuid(), amiRef);
        amiRef.setMarkers(markers);
        parser.require(XmlPullParser.END_TAG, NS, XML_AMIREF);
        return amiRef;
    }

    /**
     * Ami-owned counterpart of the overload above, with the same child handling and registration.
     */
    private AmiRefDTO readAmiRef(XmlPullParser parser, AmiDTO ami, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_AMIREF);
        AmiRefDTO amiRef = new AmiRefDTO();
        amiRef.setAmiDictionary(state.getAmiDictionary());
        amiRef.setId(parser.getAttributeValue(NS, "id"));
        amiRef.setRefId(parser.getAttributeValue(NS, "refId"));
        amiRef.setAmi(ami);
        Set<MarkerDTO> markers = new HashSet<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_MARKER.equals(name)) {
                readAmiRefMarker(parser, state, amiRef, markers);
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
        state.getAmiRefMap().put(amiRef.getUuid(), amiRef);
        amiRef.setMarkers(markers);
        parser.require(XmlPullParser.END_TAG, NS, XML_AMIREF);
        return amiRef;
    }

    /**
     * Default qualifiers are keyed by id alone, so the same id twice anywhere in the dictionary
     * throws XmlPullParserException, which reports the parser position. The qualifier is
     * registered only after its children are read, and no inputType is taken, unlike
     * readQualifier.
     */
    private void readDefaultQualifier(XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        QualifierDTO qualifier = state.getDefaultQualifierMap().get(parser.getAttributeValue(NS, "id"));
        if (qualifier != null) {
            throw new XmlPullParserException(String.format("Duplicate default qualifier %s", qualifier.getId()), parser, null);
        }

        qualifier = new QualifierDTO();
        qualifier.setAmiDictionary(state.getAmiDictionary());
        qualifier.setId(parser.getAttributeValue(NS, "id"));
        qualifier.setType(parser.getAttributeValue(NS, "type"));
        qualifier.setSelectionListId(parser.getAttributeValue(NS, XML_ATTRIBUTE_SELECTION_LIST_ID));
        readGenericQualifier(parser, state, qualifier);

        state.getDefaultQualifierMap().put(qualifier.getId(), qualifier);
        state.getAmiDictionary().getDefaultQualifiers().add(qualifier);
    }

    /**
     * Builds composite lookup keys such as "q1#amiA" for qualifier id q1 in Ami amiA; a null
     * argument is formatted as "null".
     */
    private String getMapKey(String idInMap, String refId) {
        return String.format("%s#%s", idInMap, refId);
    }

    /**
     * The duplicate check key joins the qualifier id with the owning Ami's id, so the same
     * qualifier id may appear under different Amis but not twice inside one Ami with that id. A
     * null Ami uses an empty owner part, giving keys like "q1#".
     */
    private QualifierDTO readQualifier(XmlPullParser parser, AmiDTO ami, ParsingState state) throws IOException, XmlPullParserException {
        QualifierDTO qualifier = state.getAmiQualifierMap().get(getMapKey(parser.getAttributeValue(NS, "id"), ami != null ? ami.getId() : ""));
        if (qualifier != null) {
            throw new XmlPullParserException(String.format("Duplicate qualifier %s in Ami %s", qualifier.getId(), ami != null ? ami.getId() : "(null)"), parser, null);
        }
        qualifier = new QualifierDTO();
        qualifier.setAmiDictionary(state.getAmiDictionary());
        qualifier.setId(parser.getAttributeValue(NS, "id"));
        qualifier.setType(parser.getAttributeValue(NS, "type"));
        qualifier.setInputType(parser.getAttributeValue(NS, "inputType"));
        qualifier.setSelectionListId(parser.getAttributeValue(NS, XML_ATTRIBUTE_SELECTION_LIST_ID));
        readGenericQualifier(parser, state, qualifier);
        if (ami != null) {
            qualifier.setIndex(Integer.toString(ami.getQualifiers().size()));
        }
        state.getAmiQualifierMap().put(getMapKey(qualifier.getId(), ami != null ? ami.getId() : ""), qualifier);
        return qualifier;
    }

    /**
     * Ami set counterpart of readQualifier with its own map, so qualifier ids in Ami sets never
     * clash with those in Amis; it does not read inputType.
     */
    private QualifierDTO readAmiSetQualifier(XmlPullParser parser, AmiSetDTO amiSet, ParsingState state) throws IOException, XmlPullParserException {
        QualifierDTO qualifier = state.getAmiSetQualifierMap().get(getMapKey(parser.getAttributeValue(NS, "id"), amiSet != null ? amiSet.getId() : ""));
        if (qualifier != null) {
            throw new XmlPullParserException(String.format("Duplicate qualifier %s in AmiSet %s", qualifier.getId(), amiSet != null ? amiSet.getId() : "(null)"), parser, null);
        }
        qualifier = new QualifierDTO();
        qualifier.setAmiDictionary(state.getAmiDictionary());
        qualifier.setId(parser.getAttributeValue(NS, "id"));
        qualifier.setType(parser.getAttributeValue(NS, "type"));
        qualifier.setSelectionListId(parser.getAttributeValue(NS, XML_ATTRIBUTE_SELECTION_LIST_ID));
        readGenericQualifier(parser, state, qualifier);
        if (amiSet != null) {
            qualifier.setIndex(Integer.toString(amiSet.getQualifiers().size()));
        }
        state.getAmiSetQualifierMap().put(getMapKey(qualifier.getId(), amiSet != null ? amiSet.getId() : ""), qualifier);
        return qualifier;
    }

    /**
     * Reads a qualifier's children up to its end tag: DefaultValue text is trimmed and the last
     * one wins, Marker tags are collected, anything else is skipped. The collected markers replace
     * the qualifier's set.
     */
    private void readGenericQualifier(XmlPullParser parser, ParsingState state, QualifierDTO qualifier)
            throws IOException, XmlPullParserException {
        Set<MarkerDTO> markers = new HashSet<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_DEFAULT_VALUE.equals(name)) {
                qualifier.setDefaultValue(readText(parser));
            } else {
                addMarkerOrSkip(parser, state, name, markers);
            }
        }
        qualifier.setMarkers(markers);
    }

    /**
     * The id is checked before the marker is read because attributes are only readable on the
     * start tag, and readMarker moves the parser to the end tag. A marker with id "marker.multi"
     * sets the ref's cardinality to "0..*" and is then stored like any other marker.
     */
    private MarkerDTO readAmiRefMarker(XmlPullParser parser, ParsingState state, AmiRefDTO amiRef, Set<MarkerDTO> markers) throws IOException, XmlPullParserException {
        if ("marker.multi".equals(parser.getAttributeValue(NS, "id"))) {
            amiRef.setCardinality("0..*");
        }

        return addMarkerOrSkip(parser, state, parser.getName(), markers);
    }

    /**
     * Returns the marker added, or null when the tag was not a Marker and its element was skipped
     * instead.
     */
    private MarkerDTO addMarkerOrSkip(XmlPullParser parser, ParsingState state, String name, Set<MarkerDTO> markers) throws IOException, XmlPullParserException {
        if (XML_MARKER.equals(name)) {
            MarkerDTO marker = readMarker(parser, state);
            markers.add(marker);
            return marker;
        } else {
            log.logDebug(SKIP_MESSAGE + name, getClass());
            ParserUtils.skip(parser);
            return null;
        }
    }

    /**
     * Markers are shared across the whole document under the key id#value: a second Marker with
     * the same id and value returns the first instance, and its own mandatory attribute is
     * ignored. Example: id="m" value="x" mandatory="true", then id="m" value="x" with no
     * mandatory, yields one shared marker with mandatory true.
     */
    private MarkerDTO readMarker(final XmlPullParser parser, ParsingState state) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_MARKER);
        final String id = parser.getAttributeValue(NS, "id");
        final String value = parser.getAttributeValue(NS, "value");
        final String mandatory = parser.getAttributeValue(NS, "mandatory");
        MarkerDTO marker;

        final String key = getMapKey(id, value);
        marker = state.getMarkerMap().get(key);
        if (marker == null) {
            marker = new MarkerDTO();
            marker.setAmiDictionary(state.getAmiDictionary());
            marker.setId(id);
            marker.setMandatory(Boolean.parseBoolean(mandatory));
            marker.setValue(value);
            state.getMarkerMap().put(key, marker);
        }

        // The Marker must be empty: self-closing or with nothing inside. Any text, including
        // whitespace, or a child tag makes the require below throw.
        parser.next();
        parser.require(XmlPullParser.END_TAG, NS, XML_MARKER);
        return marker;
    }

    /**
     * Expects the parser on an element's start tag. For text content it returns the trimmed text
     * and uses nextTag to move onto the closing tag. For an empty element next already lands on
     * the end tag, and "" is returned.
     */
    private String readText(final XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            if (result != null) {
                result = result.trim();
            }
            parser.nextTag();
        }
        return result;
    }

    /**
     * Unit indexes count only Unit tags and follow document order, which the ArrayList keeps;
     * every unit is linked to the owning Ami. Other children are skipped.
     */
    private void populateUnits(final XmlPullParser parser, List<UnitDTO> units, AmiDTO ami) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_UNITS);
        int index = 0;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (XML_UNIT.equals(name)) {
                UnitDTO unit = createUnit(parser);
                unit.setIndex(index);
                unit.setAmi(ami);
                units.add(unit);
                index++;
            } else {
                log.logDebug(SKIP_MESSAGE + name, getClass());
                ParserUtils.skip(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, NS, XML_UNITS);
    }

    /**
     * system is mandatory and its absence throws XmlPullParserException naming the unit id.
     * default parses to false unless it reads "true". Like a Marker, a Unit must be empty for the
     * closing require to pass.
     */
    private UnitDTO createUnit(final XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, XML_UNIT);
        final String itemId = parser.getAttributeValue(NS, "id");
        final String system = parser.getAttributeValue(NS, "system");
        final String defaultUnit = parser.getAttributeValue(NS, "default");
        if (system == null) {
            throw new XmlPullParserException(String.format("Unit without system %s", itemId), parser, null);
        }
        UnitDTO unit = new UnitDTO();
        unit.setItemId(itemId);
        unit.setSystem(system);
        unit.setDefaultUnit(Boolean.parseBoolean(defaultUnit));
        parser.next();
        parser.require(XmlPullParser.END_TAG, NS, XML_UNIT);
        return unit;
    }

}
