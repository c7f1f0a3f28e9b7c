/*
 * Holds the state shared by one parsing run: the dictionary DTO that each parsed item links to,
 * and maps from key to each parsed Area, Section, SubSection, SubSubSection, Element and Marker.
 * The getters return the live maps, so the parser's puts land in them directly, and callers read
 * the results through them after readGuiDictionary returns.
 */
package com.mirovan.parsers.gui;

import com.mirovan.parsers.gui.dto.AreaDTO;
import com.mirovan.parsers.gui.dto.GuiDictionaryDTO;
import com.mirovan.parsers.gui.dto.SectionDTO;
import com.mirovan.parsers.gui.dto.SubSectionDTO;
import com.mirovan.parsers.gui.dto.SubSubSectionDTO;
import com.mirovan.parsers.gui.dto.element.ElementDTO;
import com.mirovan.parsers.gui.dto.marker.MarkerDTO;

import java.util.HashMap;
import java.util.Map;

public class ParsingState {
    /**
     * Each instance starts with empty maps. A setter replaces the map itself, so later puts go to
     * the new map and the old one stops changing.
     */
    private Map<String, AreaDTO> areaMap = new HashMap<>();
    private Map<String, SectionDTO> sectionMap = new HashMap<>();
    private Map<String, SubSectionDTO> subSectionMap = new HashMap<>();
    private Map<String, SubSubSectionDTO> subSubSectionMap = new HashMap<>();
    private Map<String, ElementDTO> elementMap = new HashMap<>();
    /**
     * Keys here are the marker id and the owner's id joined by '#', not uuids.
     */
    private Map<String, MarkerDTO> markerMap = new HashMap<>();
    /**
     * Null until readGuiDictionary sets it, which it does before any item is parsed.
     */
    private GuiDictionaryDTO guiDictionary;

    public void setAreaMap(Map<String, AreaDTO> areaMap) {
        this.areaMap = areaMap;
    }

    public void setElementMap(Map<String, ElementDTO> elementMap) {
        this.elementMap = elementMap;
    }

    public void setGuiDictionary(GuiDictionaryDTO guiDictionary) {
        this.guiDictionary = guiDictionary;
    }

    public void setMarkerMap(Map<String, MarkerDTO> markerMap) {
        this.markerMap = markerMap;
    }

    public void setSectionMap(Map<String, SectionDTO> sectionMap) {
        this.sectionMap = sectionMap;
    }

    public void setSubSectionMap(Map<String, SubSectionDTO> subSectionMap) {
        this.subSectionMap = subSectionMap;
    }

    public void setSubSubSectionMap(Map<String, SubSubSectionDTO> subSubSectionMap) {
        this.subSubSectionMap = subSubSectionMap;
    }

    public Map<String, AreaDTO> getAreaMap() {
        return areaMap;
    }

    public Map<String, SectionDTO> getSectionMap() {
        return sectionMap;
    }

    public Map<String, SubSubSectionDTO> getSubSubSectionMap() {
        return subSubSectionMap;
    }

    public Map<String, ElementDTO> getElementMap() {
        return elementMap;
    }

    public Map<String, MarkerDTO> getMarkerMap() {
        return markerMap;
    }

    public Map<String, SubSectionDTO> getSubSectionMap() {
        return subSectionMap;
    }

    public GuiDictionaryDTO getGuiDictionary() {
        return guiDictionary;
    }
}
