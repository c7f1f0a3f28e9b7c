/*
 * Realm-managed log entry for one in/out operation, with its type (string or InOutEntryType enum),
 * creation date, error message and stack trace, attached AdditionalInfo items and a list of
 * InOutEntryHistory records.
 */
package com.mirovan.android.library.datamodel.interfaces;

import com.mirovan.android.library.datamodel.enums.InOutEntryType;

import io.realm.RealmList;
import io.realm.internal.ManagableObject;

import java.util.Date;

public interface InOutEntry extends PrimaryIdentifiedEntity, ManagableObject {

    String FIELD_ENTRY_TYPE = "entryType";
    String FIELD_CREATION_DATE = "creationDate";
    String FIELD_ERROR_MESSAGE = "errorMessage";
    String FIELD_ERROR_STACKTRACE = "errorStackTrace";
    String FIELD_HISTORY = "history";

    /**
     * Only the enum setter is declared; the string getter exposes the stored form.
     */
    String getEntryType();

    void setEntryTypeEnum(InOutEntryType entryType);

    InOutEntryType getEntryTypeEnum();

    RealmList<? extends AdditionalInfo> getAdditionalInfos();

    RealmList<? extends InOutEntryHistory> getHistory();

    Date getCreationDate();

    String getErrorMessage();

    void setErrorMessage(String errorMessage);

    String getErrorStackTrace();

    void setErrorStackTrace(String errorStackTrace);


}
