/*
 * Maps an AmiRef element with refId and cardinality attributes and Marker children, keeping its
 * owning set out of serialized output.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.AmiDictItemDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Getter;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AmiRef")
@Getter
@Setter
public class AmiRefDTO extends AmiDictItemDTO {

    @XmlAttribute
    private String refId;

    /**
     * Hidden from both JSON and XML; since AmiSetDTO holds its refs, serializing this
     * back-reference would loop set to ref to set.
     */
    @JsonIgnore
    @XmlTransient
    private AmiSetDTO amiSet;

    @XmlAttribute
    private String cardinality;

    @XmlElement(name = "Marker")
    private Set<MarkerDTO> markers = new HashSet<>();

    /**
     * Replaces the Lombok setter. Besides storing the value, a cardinality ending in ..*, such as
     * 0..* or 1..*, adds a MarkerDTO with id marker.multi to markers, while 0..1 or null adds
     * nothing.
     */
    public void setCardinality(String cardinality) {
        this.cardinality = cardinality;
        if (cardinality != null) {
            if (cardinality.endsWith("..*")) {
                final MarkerDTO dto = new MarkerDTO("marker.multi");
                markers.add(dto);
            }
        }
    }
}
