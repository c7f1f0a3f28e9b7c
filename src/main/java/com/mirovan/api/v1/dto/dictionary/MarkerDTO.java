/*
 * Maps a Marker element: an id inherited from AmiDictItemDTO plus an optional value attribute.
 */
package com.mirovan.api.v1.dto.dictionary;

import com.mirovan.parsers.ami.dto.AmiDictItemDTO;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Marker")
@Getter
@Setter
@NoArgsConstructor
public class MarkerDTO extends AmiDictItemDTO {

    @XmlAttribute
    private String value;

    /**
     * Sets only the inherited id and leaves value null, as AmiRefDTO does for marker.multi.
     */
    public MarkerDTO(String id) {
        this.id = id;
    }
}
