/*
 * Lists the step types an opt-in flow can run. Each carries a string that is either written
 * literally or copied from a CommonStepType constant. A static map built after the constants turns
 * strings back into constants.
 */
package com.mirovan.server.api.enumeration;

import java.io.Serializable;

public enum OptInStepType 
  implements Serializable, ValuedEnumeration<OptInStepType> {
  REGISTER_TO_FAMILY("REGISTER_TO_FAMILY"),
  ADD_COT_MEMBER("ADD_COT_MEMBER"),
  CREATE_SHARING_RULE("CREATE_SHARING_RULE"),
  LAUNCH_SYNC("LAUNCH_SYNC"),
  GET_TOKEN("GET_TOKEN"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  /**
   * Shares its string with CommonStepType.CREATE_USER_PREF, and the same is done for ADD_TAG,
   * SEND_EMAIL and CREATE_CONSENT.
   */
  CREATE_USER_PREF(CommonStepType.CREATE_USER_PREF),
  ECONSENT("ECONSENT"),
  CREATE_SURVEY("CREATE_SURVEY"),
  CALL_LAMBDA_1UP("CALL_LAMBDA_1UP"),
  ADD_TAG(CommonStepType.ADD_TAG),
  CALL_SERVER_ENDPOINT("CALL_SERVER_ENDPOINT"),
  SEND_EMAIL(CommonStepType.SEND_EMAIL),
  CREATE_CONSENT(CommonStepType.CREATE_CONSENT),
  SEND_BAYER_DATA("SEND_BAYER_DATA"),
  CREATE_BEECH_TREE_LABS_COVID19_STUFF("CREATE_BEECH_TREE_LABS_COVID19_STUFF"),
  CALL_API("CALL_API"),
  PAIR_DEVICE("PAIR_DEVICE"),
  NOTHING("NOTHING"),
  ASK_INFO("ASK_INFO");
  
  private final String value;
  
  private OptInStepType(String value) {
    this.value = value;
  }
  
  @Override
  public String getValue() {
    return value;
  }
  
  /**
   * Reads the shared constant's getValue once, when this constant is created.
   */
  private OptInStepType(CommonStepType value) {
    this.value = value.getValue();
  }
  
  /**
   * The class comes from the component type of the values() array.
   */
  @SuppressWarnings({ "serial", "rawtypes" })
  private static final EnumMap<OptInStepType> STEP_MAP = new EnumMap<OptInStepType>(
      (Class<OptInStepType>) values().getClass().getComponentType());
  
  @Override
  public OptInStepType getEnum(String value) {
    return STEP_MAP.get(value);
  }
}
