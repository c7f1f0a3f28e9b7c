/*
 * Carries a registration code as a string, with an optional partner, scenario and logo URL. Lombok
 * supplies the accessors, equals, hashCode and constructors.
 */
package com.mirovan.server.api.dto.mobile.others;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RegistrarStatusDtoNew {
  private String registrarCode;
  private String partner;
  private String scenario;
  private String logoUrl;

  /**
   * Leaves partner, scenario and logoUrl null.
   */
  public RegistrarStatusDtoNew(String registrarCode) {
    this.registrarCode = registrarCode;
  }
}
