/*
 * Maps an AmiSet element holding AmiRef and Marker children, with qualifiers written through
 * QualifiedAmiDTO.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.QualifierDTO;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Getter;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "AmiSet")
@Getter
@Setter
public class AmiSetDTO extends QualifiedAmiDTO {

    @XmlElement(name = "AmiRef")
    private Set<AmiRefDTO> amiRefs = new HashSet<>();

    @XmlElement(name = "Marker")
    private Set<MarkerDTO> markers = new HashSet<>();

    /**
     * Unannotated, so under access NONE JAXB ignores it; its Lombok getter and setter implement
     * the abstract pair that getOrderedQualifiers reads from.
     */
    private Set<QualifierDTO> qualifiers = new HashSet<>();
}
