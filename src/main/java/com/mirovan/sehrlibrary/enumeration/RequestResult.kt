/*
 * Two-valued outcome returned by the Bluetooth service's connect and send calls.
 */
package com.mirovan.sehrlibrary.enumeration

enum class RequestResult {
    OK,
    ERROR,
}
