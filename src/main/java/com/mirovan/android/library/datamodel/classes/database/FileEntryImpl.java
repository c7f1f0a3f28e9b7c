/*
 * Realm-stored record of a file, keyed by a primary key and indexed by checksum and creation date.
 * The file name with extension is built from the checksum, not from the initial file name, so two
 * entries with the same content and extension give the same name.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.FileEntry;
import com.mirovan.utils.NullUtils;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@EqualsAndHashCode(of = {"primaryKey"})
public class FileEntryImpl extends RealmObject implements FileEntry {

    @PrimaryKey
    @Getter
    @Required
    @Setter
    @NonNull
    private String primaryKey;


    @Index
    @Getter
    @Required
    private Date creationDate;


    @Getter
    private Date modificationDate;

    @Getter
    private Date invalidationDate;

    @Getter
    private String initialFileName;

    @Getter
    private String extension;

    @Getter
    private String mimeType;

    @Index
    @Getter
    @Required
    private String checksum;

    @Getter
    private Date firstAssociatedDate;

    // Defaults to 0 until set.
    @Getter
    @Setter
    private int timeOutOnSend;


    @Deprecated //For Realm
    public FileEntryImpl() {
    }

    // All four `@Required` fields are set here, so an object built this way can be stored without
    // further setters.
    public FileEntryImpl(String primaryKey, Date creationDate, String initialFileName, String extension, String mimeType, String checksum) {
        this.primaryKey = primaryKey;
        this.creationDate = creationDate;
        this.initialFileName = initialFileName;
        this.extension = extension;
        this.mimeType = mimeType;
        this.checksum = checksum;
    }

    @Override
    public String getFileNameWithExtension() {
        // With checksum "abc" and extension "pdf" the result is "abc.pdf". When `NullUtils`
        // reports the extension empty, only "abc" is returned, with no trailing dot.
        if(NullUtils.isStringEmpty(getExtension())) return getChecksum();
        return getChecksum() + "." + getExtension();
    }
}
