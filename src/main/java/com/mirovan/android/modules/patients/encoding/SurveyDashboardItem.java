/*
 * Holds one dashboard entry for a survey: its section, its AmiBase and Tami, and a status worked
 * out once in the constructor. Only the survey's primary key is kept, and getSurvey reloads the
 * survey from whichever Realm the caller passes in.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.SurveyListAdapterHelper.SurveyStatus;

import io.realm.Realm;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Equality ignores show and the held references, so two items with the same key, section and
 * status are equal even when one of them is hidden.
 */
@Getter
@EqualsAndHashCode(of = {"surveyPrimaryKey", "section", "surveyStatus"})
public class SurveyDashboardItem {
	private final SurveyController surveyController;
	private final AmiBase          amiBase;
	private final Tami             tami;
	private final String           surveyPrimaryKey;
	private final Section          section;
	private final SurveyStatus     surveyStatus;
	@Setter
	private       boolean          show;

	public SurveyDashboardItem(SurveyController surveyController,
							   AmiBase amiBase,
							   Tami tami,
							   Survey survey,
							   Section section,
							   boolean show) {
		this.surveyController = surveyController;
		this.amiBase = amiBase;
		this.tami = tami;
		this.surveyPrimaryKey = survey == null ? null : survey.getPrimaryKey();
		this.section = section;
		this.show = show;

		// The checks run in priority order and stop at the first match. For example, a survey that
		// is both auto-completed and completed becomes AUTOCOMPLETED. A non-null survey with a
		// null amiBase falls through to LOCKED without the controller being asked.
		if (survey == null) {
			this.surveyStatus = SurveyStatus.UNAVAILABLE;
		} else if (this.amiBase != null && surveyController.isAutoCompleted(survey)) {
			this.surveyStatus = SurveyStatus.AUTOCOMPLETED;
		} else if (this.amiBase != null && surveyController.isCompleted(survey)) {
			this.surveyStatus = SurveyStatus.COMPLETED;
		} else if (this.amiBase != null && !surveyController.isLocked(survey)) {
			this.surveyStatus = SurveyStatus.AVAILABLE;
		} else { // no ami or locked
			this.surveyStatus = SurveyStatus.LOCKED;
		}
	}


	// Looks the survey up by the stored key in the given realm. For an UNAVAILABLE item the key is
	// null.
	public Survey getSurvey(Realm realm) {
		return surveyController.queryForPrimaryKey(realm, surveyPrimaryKey);
	}
}
