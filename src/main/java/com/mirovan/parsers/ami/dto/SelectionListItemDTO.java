/*
 * Maps one selection list option to and from XML, with its flags, ratio, shift, system and markers
 * as attributes and elements. With access type NONE, only annotated fields are bound. The index is
 * kept out of XML and exposed through getIndex for StringIndexed, which lets SelectionListDTO sort
 * its items with IndexedComparator. The owning list is kept as a back-reference that neither JSON
 * nor XML serializes.
 */
package com.mirovan.parsers.ami.dto;

import com.mirovan.utils.comparator.StringIndexed;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "Item")
@XmlAccessorType(XmlAccessType.NONE)
public class SelectionListItemDTO extends AmiDictItemDTO implements StringIndexed {

    /**
     * Bound to the XML attribute "default"; a primitive, so a missing attribute leaves false.
     */
    @XmlAttribute(name = "default")
    private boolean defaultValue;

    /**
     * Not read from XML, so it stays null until setIndex is called, and that affects how the
     * owning list sorts this item.
     */
    @XmlTransient
    private String index;

    @XmlAttribute
    private boolean more;

    @XmlAttribute
    private String ratio;

    /**
     * Excluded from both JSON and XML, so serializing an item never walks back into its parent
     * list, which itself holds the item.
     */
    @JsonIgnore
    @XmlTransient
    private SelectionListDTO selectionList;

    /**
     * Boxed so a missing attribute stays null instead of becoming 0.
     */
    @XmlAttribute
    private Integer shift;

    @XmlAttribute
    private String system;

    /**
     * Starts empty, but setMarkers can replace it with null.
     */
    @XmlElement(name = "Marker")
    private Set<MarkerDTO> markers = new HashSet<>();

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setMarkers(Set<MarkerDTO> markers) {
        this.markers = markers;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setSelectionList(SelectionListDTO selectionList) {
        this.selectionList = selectionList;
    }

    public void setShift(Integer shift) {
        this.shift = shift;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public boolean isMore() {
        return more;
    }

    public String getRatio() {
        return ratio;
    }

    public Integer getShift() {
        return shift;
    }

    public String getSystem() {
        return system;
    }

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public SelectionListDTO getSelectionList() {
        return selectionList;
    }

    @Override
    public String getIndex() {
        return index;
    }

    public Set<MarkerDTO> getMarkers() {
        return markers;
    }
}
