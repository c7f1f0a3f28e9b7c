/*
 * Holds a tag's numeric id, name and resource URL. Lombok generates the accessors, equals,
 * hashCode and toString.
 */
package com.mirovan.server.api.dto.mobile.others;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class TagDTO  {

  private Long id;
  private String name;
  private String resourceUrl;

}
