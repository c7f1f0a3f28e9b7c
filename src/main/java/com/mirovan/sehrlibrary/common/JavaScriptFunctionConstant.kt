/*
 * Holds a JavaScript call expression as script text to evaluate.
 */
package com.mirovan.sehrlibrary.common

object JavaScriptFunctionConstant {
    const val GET_HEALTH_ORGANIZATION_DETAILS_FUNCTION = "getHealthOrganizationDetails()"
}
