/*
 * Maps string keys to per-user statuses. The field is final, so Lombok generates only a getter,
 * and entries are added through that getter.
 */
package com.mirovan.server.api.dto.connector.user;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Data
public final class AndamanUsersStatusReadDTO implements Serializable
{
  private final Map<String, AndamanUserStatusReadDTO> statuses = new HashMap<>();
}
