/*
 * Declares accessor pairs for an in/out entry: its type, error message and stack trace, creation
 * date, and two owned lists, one of additional infos and one of history steps. Both lists are
 * stored links, and the history list is what feeds the back-reference on each history step.
 */
package io.realm;

import com.mirovan.android.library.datamodel.classes.database.AdditionalInfoImpl;
import com.mirovan.android.library.datamodel.classes.database.InOutEntryHistoryImpl;

import java.util.Date;

public interface com_mirovan_android_library_datamodel_classes_database_InOutEntryImplRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$entryType();
    public void realmSet$entryType(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    public String realmGet$errorStackTrace();
    public void realmSet$errorStackTrace(String value);
    public RealmList<AdditionalInfoImpl> realmGet$additionalInfos();
    public void realmSet$additionalInfos(RealmList<AdditionalInfoImpl> value);
    /**
     * Each element placed in this list shows this entry in its own realmGet$inOutEntry result.
     */
    public RealmList<InOutEntryHistoryImpl> realmGet$history();
    public void realmSet$history(RealmList<InOutEntryHistoryImpl> value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
}
