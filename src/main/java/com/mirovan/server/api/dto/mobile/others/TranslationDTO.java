/*
 * Holds one translated text as a key, its value and a language code, alongside the id and audit
 * fields inherited from IdentifiedDataModelObjectDTO. Lombok adds the getters, setters and a
 * no-argument constructor. Its toString includes the superclass fields.
 */
package com.mirovan.server.api.dto.mobile.others;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@Setter
public class TranslationDTO extends IdentifiedDataModelObjectDTO {
  private String key;
  private String value;
  private String languageCode;

  /**
   * Passes the first five arguments to the superclass. In the parameter list, value comes before
   * languageCode.
   */
  public TranslationDTO(String id, Date creationDate, String createdBy, Date lastModifiedDate, String lastModifiedBy, String key, String value, String languageCode) {
    super(id, creationDate, createdBy, lastModifiedDate, lastModifiedBy);
    this.key = key;
    this.languageCode = languageCode;
    this.value = value;
  }
}
