/*
 * Sets up the horizontal survey dashboard list. It inflates its own layout, gives the empty view
 * and the default title their translated texts, and lays the recycler view out sideways with a
 * centering layout manager.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.mirovan.android.R;
import com.mirovan.android.common.layoutManager.CenterLayoutManager;

public class SurveyDashboardLayout extends SurveyDashboardCommonLayout {
	public SurveyDashboardLayout(Context context) {
		super(context);
	}

	public SurveyDashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SurveyDashboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public SurveyDashboardLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void init(Context context) {
		// The parent setup runs first, so the text and layout manager set next take the place of
		// anything it may have set.
		super.init(context);
		emptyView.setText(translationsController.getTranslation("studyNoSurveysAvailable"));
		// horizontal orientation
		recyclerView.setLayoutManager(new CenterLayoutManager(context, 0, false, 0.9f));
	}

	@Override
	protected View inflateView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.survey_dashboard_layout, this);
	}

	@Override
	protected String getDefaultTitle() {
		return translationsController.getTranslation("dashboardStudySurveyTitle");
	}
}
