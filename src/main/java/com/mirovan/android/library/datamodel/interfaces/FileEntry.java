/*
 * Realm-managed record of a stored file giving its initial name and extension, checksum, MIME
 * type, first-associated date and a send timeout, with timing, tracking and identity inherited
 * from TimedTrackedIdentifiedEntity.
 */
package com.mirovan.android.library.datamodel.interfaces;

import io.realm.internal.ManagableObject;

import java.util.Date;

public interface FileEntry extends TimedTrackedIdentifiedEntity, ManagableObject {

    String FIELD_INITIAL_FILENAME = "initialFileName";
    String FIELD_EXTENSION = "extension";
    String FIELD_CHECKSUM = "checksum";
    String FIELD_MIME_TYPE = "mimeType";
    String FIELD_FIRST_ASSOCIATED_DATE = "firstAssociatedDate";
    String FIELD_TIME_OUT_ON_SEND = "timeOutOnSend";

    String getInitialFileName();
    void setInitialFileName(String initialFileName);

    String getExtension();
    void setExtension(String extension);

    /**
     * Derived from the initial name and extension; no field of its own is declared.
     */
    String getFileNameWithExtension();

    /**
     * Checksum has no setter, so it is only readable through this interface.
     */
    String getChecksum();

    String getMimeType();
    void setMimeType(String mimeType);

    Date getFirstAssociatedDate();
    void setFirstAssociatedDate(Date firstAssociatedDate);

    /**
     * Timeout is a primitive int and is never null.
     */
    int getTimeOutOnSend();
    void setTimeOutOnSend(int timeOutOnSend);

}
