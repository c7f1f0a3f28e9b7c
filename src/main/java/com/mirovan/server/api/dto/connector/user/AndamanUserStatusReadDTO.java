/*
 * Pairs an email and a uuid with an AndamanUserStatus. Lombok's @Data generates the accessors,
 * equality and toString, and the all-fields constructor fills all three fields in one call.
 */
package com.mirovan.server.api.dto.connector.user;

import com.mirovan.server.api.enumeration.AndamanUserStatus;
import lombok.Data;

import java.io.Serializable;

@Data
public class AndamanUserStatusReadDTO implements Serializable
{
  private String email;
  private String uuid;
  private AndamanUserStatus status;
  
  public AndamanUserStatusReadDTO()
  {
    
  }
  
  public AndamanUserStatusReadDTO(String email, String uuid, AndamanUserStatus status)
  {
    this.email = email;
    this.uuid = uuid;
    this.status = status;
  }
}
