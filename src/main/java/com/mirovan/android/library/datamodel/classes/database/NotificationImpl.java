/*
 * Realm-persisted notification holding a list of NotificationPropertyImpl entries, whose parent
 * backlink points back here. Only the no-argument constructor exists, so every field is set
 * through the Lombok setters. Equality uses primaryKey, while toString leaves it out.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.Notification;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"primaryKey"}, callSuper = false)
@ToString(of={"creationDate", "read", "properties"})
public class NotificationImpl extends RealmObject implements Notification{

    @PrimaryKey @Required @NonNull
    private String primaryKey;
    private Date creationDate;
    private Date read;
    private RealmList<NotificationPropertyImpl> properties;

    public NotificationImpl(){
        super();
    }
}
