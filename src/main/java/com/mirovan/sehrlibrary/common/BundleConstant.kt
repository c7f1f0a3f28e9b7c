/*
 * String keys for argument bundles, each equal to its constant's name.
 */
package com.mirovan.sehrlibrary.common

object BundleConstant {
    const val ARG_HEALTHCAREPROVIDER= "ARG_HEALTHCAREPROVIDER"
    const val ARG_CONSENT= "ARG_CONSENT"
    const val ARG_PATIENT = "ARG_PATIENT"
}
