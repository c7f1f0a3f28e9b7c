/*
 * Marker interface that declares no methods or constants.
 */
package com.mirovan.android.library.datamodel.mapper;

public interface CentralMapperConfig {

}
