/*
 * Carries an optional consent text through an Android Parcel. The Parcel constructor and
 * writeToParcel must read and write the same single nullable string in the same order.
 */
package com.mirovan.sehrlibrary.model

import android.os.Parcel
import android.os.Parcelable

data class Consent(val text: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android looks up that field when it recreates a
     * Consent from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent {
            return Consent(parcel)
        }

        override fun newArray(size: Int): Array<Consent?> {
            return arrayOfNulls(size)
        }
    }
}
