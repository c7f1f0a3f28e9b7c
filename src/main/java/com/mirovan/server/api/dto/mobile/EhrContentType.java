/*
 * Enumerates two content kinds, SECTION and AMI, with no behaviour.
 */
package com.mirovan.server.api.dto.mobile;

public enum EhrContentType {

    SECTION, AMI;

}
