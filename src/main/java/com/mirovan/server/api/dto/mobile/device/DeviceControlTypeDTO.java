/*
 * Names the six kinds of control that a DeviceControlDTO can carry.
 */
package com.mirovan.server.api.dto.mobile.device;

public enum DeviceControlTypeDTO {
    DELETE_RECEIVED_AMIS,
    DELETE_DEVICE,
    RESET_PREFERENCE,
    CLEAN_WAITING_A7ITEMDTO,
    CLEAN_NIL_DESTINATION_RULES,
    RESET_DICT_PARSING,
}
