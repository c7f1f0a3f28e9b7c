/*
 * Names the two kinds of synchronisation, used as keys in SynchroBlockerDTO.
 */
package com.mirovan.server.api.dto.mobile.others;

public enum SynchroTypeDTO {

  CONTEXT,
  EHR
}
