/*
 * Immutable result of a tami consistency check: an error status together with the class, tami and
 * parent tami it concerns.
 */
package com.mirovan.android.library.datamodel.controllers.dict.tami;

import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;

import lombok.NonNull;
import lombok.Value;

@Value
public class TamiConsistenceResult {
  @NonNull
  ErrorStatus errorStatus;
  Class<? extends AMI> clazz;
  AbstractTami tami;
  Tami parentTami;

  /**
   * Any status other than NO_ERROR counts as an error.
   */
  public boolean isError() {
    return !ErrorStatus.NO_ERROR.equals(errorStatus);
  }

  public static enum ErrorStatus {
    NO_ERROR, NO_CLASS, UNKNOWN_TAMI, SHOULD_BE_AMIBASE, SHOULD_BE_AMISET, SHOULD_BE_QUALIFIER, SHOULD_BE_AMIREF, KNOWN_INVALID_NO_ID_OR_VERSION, KNOWN_INVALID_IN_LIST, KNOWN_INVALID_ILLEGAL, KNOWN_INVALID_IN_SPECIFIC_LIST;
  }
}
