/*
 * Abstract base view for a dashboard panel that shows a title, a RecyclerView list and an
 * empty-state text. Every constructor runs init, which lets the subclass inflate its layout, binds
 * the three child views by id, and then pulls translationsController from the application's Dagger
 * component. After construction, setAdapter attaches a SurveyDashboardFlexibleAdapter and shows or
 * hides the empty text. setDashboardGroup picks the title: the subclass default for null,
 * otherwise a translation keyed by the group.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;

import lombok.Getter;

public abstract class SurveyDashboardCommonLayout extends ConstraintLayout {

    @Getter
    @BindView(R.id.survey_dashboard_layout_list_title)
    protected TextView title;
    @Getter
    @BindView(R.id.survey_dashboard_layout_survey_list)
    protected RecyclerView recyclerView;
    @Getter
    @BindView(R.id.survey_dashboard_layout_survey_empty_view)
    protected TextView emptyView;

    @Getter
    private SurveyDashboardFlexibleAdapter adapter;

    @Inject
    protected TranslationsController translationsController;

    @Getter
    private String dashboardGroup;

    public SurveyDashboardCommonLayout(Context context) {
        super(context);
        init(context);
    }

    public SurveyDashboardCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SurveyDashboardCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SurveyDashboardCommonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters: views must be inflated before ButterKnife.bind looks them up, and injection
     * must finish before setDashboardGroup can translate. inflateView is called from the
     * superclass constructor, so subclass fields are not yet initialized when it runs.
     */
    protected void init(Context context) {
        inflateView(LayoutInflater.from(context));
        ButterKnife.bind(this);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public void setAdapter(SurveyDashboardFlexibleAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        updateVisibility();
    }

    /**
     * Does nothing until an adapter is set, and only the empty view's visibility changes.
     * setAdapter runs this check once, so call it again after the adapter's items change.
     */
    public void updateVisibility() {
        if (adapter != null) {
            emptyView.setVisibility(adapter.hasDashboardItems() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A null group shows getDefaultTitle(); any other value is used as the translation key.
     */
    public void setDashboardGroup(String dashboardGroup) {
        this.dashboardGroup = dashboardGroup;
        if (dashboardGroup == null) {
            title.setText(getDefaultTitle());
        } else {
            title.setText(translationsController.getTranslation(dashboardGroup));
        }
    }

    protected abstract View inflateView(LayoutInflater inflater);

    protected abstract String getDefaultTitle();

}
