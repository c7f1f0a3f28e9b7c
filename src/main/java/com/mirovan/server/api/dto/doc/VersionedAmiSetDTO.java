/*
 * Extends AmiSetDTO with a version number held as an Integer, which stays null until set.
 */
package com.mirovan.server.api.dto.doc;

import com.mirovan.parsers.ami.dto.AmiSetDTO;

public class VersionedAmiSetDTO extends AmiSetDTO
{
  private Integer version;

  public void setVersion(Integer version)
  {
    this.version = version;
  }

  public Integer getVersion()
  {
    return this.version;
  }

}
