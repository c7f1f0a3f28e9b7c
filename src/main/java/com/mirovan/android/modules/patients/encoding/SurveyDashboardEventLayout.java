/*
 * Event version of the survey dashboard section. It inflates its own layout, takes its empty text
 * and heading from translations, and lays out the cards two per row.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mirovan.android.R;

public class SurveyDashboardEventLayout extends SurveyDashboardCommonLayout{
    private boolean showEventOptions = true;

    public SurveyDashboardEventLayout(Context context) {
        super(context);
    }

    public SurveyDashboardEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyDashboardEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurveyDashboardEventLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Inflating with this as the root attaches the layout directly to this view.
        return inflater.inflate(R.layout.survey_dashboard_event_layout, this);
    }

    @Override
    protected void init(Context context) {
        // The base init runs before emptyView and recyclerView are used here.
        super.init(context);
        this.emptyView.setText(this.translationsController.getTranslation("studyNoEventsAvailable"));

        // A span count of 2 gives a grid with two event cards per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected String getDefaultTitle() {
        return this.translationsController.getTranslation("dashboardStudyEventTitle");
    }
}
