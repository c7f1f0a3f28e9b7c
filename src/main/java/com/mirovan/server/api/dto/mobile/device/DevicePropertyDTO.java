package com.mirovan.server.api.dto.mobile.device;

import com.mirovan.server.api.dto.mobile.IdentifiedDataModelObjectDTO;
import lombok.Getter;
import lombok.Setter;

/**
 * A key/value property of a device (model, name, app version...).
 */
@Getter
@Setter
public class DevicePropertyDTO extends IdentifiedDataModelObjectDTO {

    private String key;
    private String value;
}
