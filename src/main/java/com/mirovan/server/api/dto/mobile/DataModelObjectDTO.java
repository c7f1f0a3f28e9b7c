/*
 * Marker type that makes each implementing transfer object Serializable without adding members.
 */
package com.mirovan.server.api.dto.mobile;

import java.io.Serializable;

public interface DataModelObjectDTO extends Serializable {

}
