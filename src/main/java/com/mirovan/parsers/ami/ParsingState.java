/*
 * Holds the in-progress results of a parse: one AmiDictionaryDTO plus nine String-keyed maps, one
 * for each kind of dictionary item, so code that shares one instance can look items up by key.
 * Every map starts as an empty HashMap, and the dictionary starts as null. The getters return the
 * live maps, so callers add entries through them directly. Each setter swaps in the caller's own
 * map instance rather than copying it, and from then on changes made on either side are seen by
 * both.
 */
package com.mirovan.parsers.ami;

import com.mirovan.parsers.ami.dto.AmiDTO;
import com.mirovan.parsers.ami.dto.AmiDictionaryDTO;
import com.mirovan.parsers.ami.dto.AmiRefDTO;
import com.mirovan.parsers.ami.dto.AmiSetDTO;
import com.mirovan.parsers.ami.dto.MarkerDTO;
import com.mirovan.parsers.ami.dto.QualifierDTO;
import com.mirovan.parsers.ami.dto.SelectionListDTO;
import com.mirovan.parsers.ami.dto.SelectionListItemDTO;

import java.util.HashMap;
import java.util.Map;

public class ParsingState {

    /**
     * Stays null until setAmiDictionary is called, so getAmiDictionary returns null before that.
     */
    private AmiDictionaryDTO amiDictionary;
    /**
     * Keys are plain strings chosen by the callers; a put with an existing key replaces the
     * earlier item without any notice.
     */
    private Map<String, AmiDTO> amiMap = new HashMap<String, AmiDTO>();
    private Map<String, AmiSetDTO> amiSetMap = new HashMap<String, AmiSetDTO>();
    private Map<String, AmiRefDTO> amiRefMap = new HashMap<String, AmiRefDTO>();
    /**
     * Three maps hold QualifierDTO values by role: default, per ami and per ami set. The same key
     * can point to a different qualifier in each, and an entry put into one map is not visible to
     * lookups in the other two.
     */
    private Map<String, QualifierDTO> defaultQualifierMap = new HashMap<String, QualifierDTO>();
    private Map<String, QualifierDTO> amiQualifierMap = new HashMap<String, QualifierDTO>();
    private Map<String, QualifierDTO> amiSetQualifierMap = new HashMap<String, QualifierDTO>();
    private Map<String, MarkerDTO> markerMap = new HashMap<String, MarkerDTO>();
    private Map<String, SelectionListDTO> selectionListMap = new HashMap<String, SelectionListDTO>();
    private Map<String, SelectionListItemDTO> selectionListItemMap = new HashMap<String, SelectionListItemDTO>();

    public void setAmiDictionary(AmiDictionaryDTO amiDictionary) {
        this.amiDictionary = amiDictionary;
    }

    /**
     * Replaces the whole map rather than merging into it, so entries held in the previous map are
     * no longer reachable through this state. Passing null makes getAmiMap return null.
     */
    public void setAmiMap(Map<String, AmiDTO> amiMap) {
        this.amiMap = amiMap;
    }

    public void setAmiQualifierMap(Map<String, QualifierDTO> amiQualifierMap) {
        this.amiQualifierMap = amiQualifierMap;
    }

    public void setAmiRefMap(Map<String, AmiRefDTO> amiRefMap) {
        this.amiRefMap = amiRefMap;
    }

    public void setAmiSetMap(Map<String, AmiSetDTO> amiSetMap) {
        this.amiSetMap = amiSetMap;
    }

    public void setAmiSetQualifierMap(Map<String, QualifierDTO> amiSetQualifierMap) {
        this.amiSetQualifierMap = amiSetQualifierMap;
    }

    public void setDefaultQualifierMap(Map<String, QualifierDTO> defaultQualifierMap) {
        this.defaultQualifierMap = defaultQualifierMap;
    }

    public void setMarkerMap(Map<String, MarkerDTO> markerMap) {
        this.markerMap = markerMap;
    }

    public void setSelectionListItemMap(Map<String, SelectionListItemDTO> selectionListItemMap) {
        this.selectionListItemMap = selectionListItemMap;
    }

    public void setSelectionListMap(Map<String, SelectionListDTO> selectionListMap) {
        this.selectionListMap = selectionListMap;
    }

    /**
     * Returns the stored map itself, not a copy, so puts and removes on the result change this
     * state.
     */
    public Map<String, AmiDTO> getAmiMap() {
        return amiMap;
    }

    public Map<String, AmiSetDTO> getAmiSetMap() {
        return amiSetMap;
    }

    public Map<String, AmiRefDTO> getAmiRefMap() {
        return amiRefMap;
    }

    public Map<String, QualifierDTO> getDefaultQualifierMap() {
        return defaultQualifierMap;
    }

    public Map<String, QualifierDTO> getAmiQualifierMap() {
        return amiQualifierMap;
    }

    public Map<String, QualifierDTO> getAmiSetQualifierMap() {
        return amiSetQualifierMap;
    }

    public Map<String, MarkerDTO> getMarkerMap() {
        return markerMap;
    }

    public Map<String, SelectionListDTO> getSelectionListMap() {
        return selectionListMap;
    }

    public Map<String, SelectionListItemDTO> getSelectionListItemMap() {
        return selectionListItemMap;
    }

    public AmiDictionaryDTO getAmiDictionary() {
        return amiDictionary;
    }

}
