/*
 * User account states, named by constant only, with no string code or lookup.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum AndamanUserStatus implements Serializable {
  NOT_REGISTERED, ACTIVATED, DEACTIVATED, DELETED, REFUSED_DATA, NOT_INITIALIZED
}
