/*
 * Wraps a lambda as a ViewModelProvider.Factory; create ignores the requested class and casts the
 * lambda's result unchecked.
 */
package com.mirovan.sehrlibrary.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal object ViewModelUtils {
    fun <VM : ViewModel> viewModelFactory(f: () -> VM) =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>) = f() as T
        }

}
