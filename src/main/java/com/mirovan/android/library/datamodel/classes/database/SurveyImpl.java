/*
 * Defines the Realm-stored survey record. Lombok's @Data generates accessors for every field, and
 * identity rests solely on the primary key, so two instances with the same key compare equal
 * whatever their other fields hold.
 */
package com.mirovan.android.library.datamodel.classes.database;

import com.mirovan.android.library.datamodel.interfaces.Survey;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

@Data
@EqualsAndHashCode(of = "primaryKey")
public class SurveyImpl extends RealmObject implements Survey {

    @PrimaryKey
    @Required
    @NonNull
    private String primaryKey;

    @Index
    @Required
    private String id;

    private Date startDate;

    private Date estimatedEndDate;

    private Date effectiveEndDate;

    @Index
    private String amiUuid;

    @Index
    private String namespaceId;

    @Index
    private String ehrId;

    @Index
    private int index;

    private String surveyColor;

    private String translationKey;

    private String subTitleTranslationKey;

    private boolean autoCompleted;

    private boolean readOnly;

    private String dashboardGroup;

    private String uuid;

    private String submitterId;

    @Required
    private RealmList<String> surveyOptionTypes = new RealmList<>();

    /**
     * Realm uses this when loading rows; it leaves primaryKey null until it is set.
     */
    @Deprecated
    public SurveyImpl() {
        // Realm only
    }

    public SurveyImpl(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
