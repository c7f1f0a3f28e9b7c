/*
 * Maps one Ami element of the dictionary XML, adding Marker children and a qualifier set to what
 * QualifiedAmiDTO provides.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.QualifierDTO;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import lombok.Getter;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Ami")
@Getter
@Setter
public class AmiDTO extends QualifiedAmiDTO {

    /**
     * Transient because the inherited getOrderedQualifiers writes these as sorted Qualifier
     * elements instead.
     */
    @XmlTransient
    protected Set<QualifierDTO> qualifiers = new HashSet<>();

    @XmlElement(name = "Marker")
    protected Set<MarkerDTO> markers = new HashSet<>();
}
