/*
 * Extension helpers for inflating a layout into a parent view, formatting a FHIR Practitioner's
 * name and address as text, and observing LiveData until its first non-null value.
 */
package com.mirovan.sehrlibrary.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import org.hl7.fhir.r4.model.Practitioner

fun ViewGroup.inflate(
    @LayoutRes layoutId: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun Practitioner.getFullName(): String {
    // Uses only the first name entry and its first given name.
    return "${nameFirstRep.given.firstOrNull()} ${nameFirstRep.family}"
}

fun Practitioner.getFullAddress(): String {
    val address = addressFirstRep
    return "${address.line.firstOrNull()}, ${address.postalCode} ${address.city}, ${address.state}"
}

fun <T> LiveData<T>.observeOnceNotNull(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Null values are still passed on but leave the observer attached, so it keeps waiting
            // for a non-null value.
            if (value != null) removeObserver(this)
        }
    })
}
