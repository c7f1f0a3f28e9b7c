/*
 * Holds one serializable step of a partnership scenario: an id, a position, a type, an execution
 * side and a set of properties. Lombok supplies the accessors, and equality and hash code use the
 * id alone.
 */
package com.mirovan.android.modules.partners;

import com.mirovan.server.api.enumeration.StepExecutionSide;

import java.io.Serializable;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class PartnershipScenarioStep implements Serializable {
  @EqualsAndHashCode.Include
  private String id;
  private int index;
  private String type;
  private StepExecutionSide executionSide;

  private Set<PartnershipScenarioStepProperty> properties;

  /**
   * The bound makes callers pass a set that is itself Serializable, which keeps the step
   * serializable. The set is stored as given.
   */
  public <T extends Set<PartnershipScenarioStepProperty> & Serializable> void setProperties(
      T properties) {
    this.properties = properties;
  }
}
