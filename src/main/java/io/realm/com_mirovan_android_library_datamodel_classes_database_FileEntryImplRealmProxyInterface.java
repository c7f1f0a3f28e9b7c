/*
 * Declares accessor pairs for a stored file record. It holds a checksum, extension, MIME type and
 * initial file name, a send timeout, and dates for creation, change, invalidation and first
 * association. It has no links to other objects.
 */
package io.realm;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_FileEntryImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$checksum();
    public void realmSet$checksum(String value);
    public String realmGet$extension();
    public void realmSet$extension(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$initialFileName();
    public void realmSet$initialFileName(String value);
    /**
     * A primitive int, so the timeout can never be null, unlike every other column in this record.
     */
    public int realmGet$timeOutOnSend();
    public void realmSet$timeOutOnSend(int value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public Date realmGet$invalidationDate();
    public void realmSet$invalidationDate(Date value);
    public Date realmGet$firstAssociatedDate();
    public void realmSet$firstAssociatedDate(Date value);
}
