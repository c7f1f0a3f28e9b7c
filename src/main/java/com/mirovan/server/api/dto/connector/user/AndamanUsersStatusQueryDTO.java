/*
 * Holds a list of emails for a status query, with accessors generated by Lombok.
 */
package com.mirovan.server.api.dto.connector.user;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AndamanUsersStatusQueryDTO implements Serializable
{
  private List<String> emails;
}
