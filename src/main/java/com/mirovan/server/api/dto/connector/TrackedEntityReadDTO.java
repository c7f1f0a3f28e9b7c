/*
 * Carries audit data for a tracked record as plain mutable fields: who created, modified and
 * invalidated it and when, plus its uuid. Each value is set and read through a matching accessor
 * that does no checking, so unset values stay null. The fields are protected so that subclasses
 * such as AndamanUserReadDTO inherit them.
 */
package com.mirovan.server.api.dto.connector;

import java.util.Date;

public class TrackedEntityReadDTO
{
  protected Date creationDate;
  protected String creatorId;
  protected Date invalidationDate;
  protected String invalidatorId;
  protected Date modificationDate;
  protected String modificatorId;

  protected String uuid;

  /**
   * The given Date object is stored by reference, as in every Date setter here, so later changes
   * the caller makes to it show through the getters.
   */
  public void setCreationDate(Date creationDate)
  {
    this.creationDate = creationDate;
  }

  public void setCreatorId(String creatorId)
  {
    this.creatorId = creatorId;
  }

  public void setInvalidationDate(Date invalidationDate)
  {
    this.invalidationDate = invalidationDate;
  }

  public void setInvalidatorId(String invalidatorId)
  {
    this.invalidatorId = invalidatorId;
  }

  public void setModificationDate(Date modificationDate)
  {
    this.modificationDate = modificationDate;
  }

  public void setModificatorId(String modificatorId)
  {
    this.modificatorId = modificatorId;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }

  public String getUuid()
  {
    return this.uuid;
  }

  public Date getCreationDate()
  {
    return this.creationDate;
  }

  public String getCreatorId()
  {
    return this.creatorId;
  }

  public Date getModificationDate()
  {
    return this.modificationDate;
  }

  public String getModificatorId()
  {
    return this.modificatorId;
  }

  public Date getInvalidationDate()
  {
    return this.invalidationDate;
  }

  public String getInvalidatorId()
  {
    return this.invalidatorId;
  }
}
