/*
 * Returns a URL together with a map of header names to values. Lombok generates the constructors,
 * accessors and builder.
 */
package com.mirovan.server.api.dto.mobile.guiurl;

import com.mirovan.server.api.dto.mobile.DataModelObjectDTO;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class GuiUrlResponseDTO implements DataModelObjectDTO {
  private String url;
  @Builder.Default
  private Map<String, String> header = new HashMap<>();
}
