/*
 * Pairs a picked contact with a tami id and an optional photo uri in a Serializable holder.
 */
package com.mirovan.android.modules.patients.encoding;

import android.net.Uri;

import com.wafflecopter.multicontactpicker.ContactResult;

import java.io.Serializable;

public class ContactTamiAssociation implements Serializable {

    public final ContactResult contact;
    private String tamiId;
    /**
     * Stored as a String because android.net.Uri is not Serializable. getPhotoUri parses it back,
     * and a null value stays null in both directions.
     */
    private String photoUri;

    public ContactTamiAssociation(ContactResult contact, String tamiId, Uri photoUri) {
        this.contact = contact;
        this.tamiId = tamiId;
        if (photoUri != null) {
            this.photoUri = photoUri.toString();
        }
    }

    public Uri getPhotoUri() {
        if (photoUri == null) {
            return null;
        }

        return Uri.parse(photoUri);
    }

    public String getTamiId() {
        return tamiId;
    }

    public void setTamiId(String tamiId) {
        this.tamiId = tamiId;
    }
}
