package com.mirovan.android.modules.partners;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A key/value parameter of a scenario step. As for the step, only id takes part in equals and
 * hashCode.
 */
@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class PartnershipScenarioStepProperty implements Serializable {
  @EqualsAndHashCode.Include
  private String id;
  private String key;
  private String value;
}
