/*
 * Describes one code of a standard for reading. It carries identity (standard, code, type),
 * display and input settings, and a place in a three-level section hierarchy. It also holds three
 * nested sets: qualifiers of this same type, markers and units. Every member is a plain field with
 * a setter and getter, and none has an initializer. Strings and sets therefore read null, and
 * index reads 0, until set.
 */
package com.mirovan.server.api.dto.mobile.standardcode;

import java.io.Serializable;
import java.util.Set;

/**
 * Java serialization of an instance also writes the nested sets. It succeeds only if the marker
 * and unit DTOs and the chosen set implementations are serializable too.
 */
public class StandardCodeReadDTO implements Serializable {

    private String standard;
    private String code;
    private String type;
    private String inputType;
    private String defaultDisplayName;
    private String translationKey;
    private String alias;
    private String formula;
    private String tags;
    private String selectionListId;
    private String defaultValue;
    private String dataType;
    private String refId;
    /**
     * An int, so an unset index reads 0 and cannot be told apart from an explicit 0.
     */
    private int index;
    /**
     * section, subSection and subSubSection are independent strings; nothing here requires a
     * subSection to have a section.
     */
    private String section;
    private String subSection;
    private String subSubSection;
    /**
     * Holds further StandardCodeReadDTO objects, so codes can nest to any depth. This class
     * overrides neither equals nor hashCode, so set membership is by identity: two qualifiers with
     * the same standard and code are both kept.
     */
    private Set<StandardCodeReadDTO> qualifiers;
    private Set<StandardCodeMarkerReadDTO> markers;
    private Set<StandardCodeReadUnitDTO> units;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDefaultDisplayName(String defaultDisplayName) {
        this.defaultDisplayName = defaultDisplayName;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setMarkers(Set<StandardCodeMarkerReadDTO> markers) {
        this.markers = markers;
    }

    /**
     * Stores the caller's set itself, so later changes to that set show through getQualifiers; the
     * markers and units setters behave the same way.
     */
    public void setQualifiers(Set<StandardCodeReadDTO> qualifiers) {
        this.qualifiers = qualifiers;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSelectionListId(String selectionListId) {
        this.selectionListId = selectionListId;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setSubSection(String subSection) {
        this.subSection = subSection;
    }

    public void setSubSubSection(String subSubSection) {
        this.subSubSection = subSubSection;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnits(Set<StandardCodeReadUnitDTO> units) {
        this.units = units;
    }

    public String getStandard() {
        return standard;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getInputType() {
        return inputType;
    }

    public String getDefaultDisplayName() {
        return defaultDisplayName;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public String getAlias() {
        return alias;
    }

    public String getFormula() {
        return formula;
    }

    public String getTags() {
        return tags;
    }

    public String getSelectionListId() {
        return selectionListId;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDataType() {
        return dataType;
    }

    public String getRefId() {
        return refId;
    }

    public int getIndex() {
        return index;
    }

    public String getSection() {
        return section;
    }

    public String getSubSection() {
        return subSection;
    }

    public String getSubSubSection() {
        return subSubSection;
    }

    public Set<StandardCodeReadDTO> getQualifiers() {
        return qualifiers;
    }

    public Set<StandardCodeMarkerReadDTO> getMarkers() {
        return markers;
    }

    public Set<StandardCodeReadUnitDTO> getUnits() {
        return units;
    }


}
