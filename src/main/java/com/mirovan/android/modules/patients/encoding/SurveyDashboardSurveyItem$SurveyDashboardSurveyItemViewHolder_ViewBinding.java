/*
 * Binds the fields of the survey card holder to child views of its inflated layout and clears them
 * again. The constructor looks up each id under the source view with Utils.findRequiredView or
 * findRequiredViewAsType and stores the result on the target holder. unbind nulls every field, and
 * it may be called only once per binding. The target reference is both what gets cleared and the
 * marker of whether clearing has already happened.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovan.android.R;

public class SurveyDashboardSurveyItem$SurveyDashboardSurveyItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled and later cleared; a null value means unbind has already run.
     */
    private SurveyDashboardSurveyItem.SurveyDashboardSurveyItemViewHolder target;

    public SurveyDashboardSurveyItem$SurveyDashboardSurveyItemViewHolder_ViewBinding(SurveyDashboardSurveyItem.SurveyDashboardSurveyItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent under source, Utils raises an error naming
        // the quoted field description instead of leaving the field null.
        target.clickableView = Utils.findRequiredView(source, R.id.survey_dashboard_card_clickable, "field 'clickableView'");
        target.colorLayout = Utils.findRequiredView(source, R.id.survey_dashboard_card_color, "field 'colorLayout'");
        // The AsType variant also casts the found view to the given class, so a layout view of the
        // wrong type fails here rather than at first use.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_progress_bar, "field 'progressView'", CircleProgressView.class);
        target.imageDone = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_done, "field 'imageDone'", ImageView.class);
        target.imageAutoComplete = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_auto, "field 'imageAutoComplete'", ImageView.class);
        target.imageDisable = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_disable, "field 'imageDisable'", ImageView.class);
        target.rlDone = Utils.findRequiredView(source, R.id.survey_dashboard_item_survey_done, "field 'rlDone'");
        target.rlDisable = Utils.findRequiredView(source, R.id.survey_dashboard_item_survey_disable, "field 'rlDisable'");
        target.title = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_sub_title, "field 'subTitle'", TextView.class);
        target.dateTitle = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_date_title, "field 'dateTitle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_date, "field 'date'", TextView.class);
        target.counterQuestionTitle = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_question_title, "field 'counterQuestionTitle'", TextView.class);
        target.counterQuestion = Utils.findRequiredViewAsType(source, R.id.survey_dashboard_item_question, "field 'counterQuestion'", TextView.class);
    }

    @Override
    public void unbind() {
        SurveyDashboardSurveyItem.SurveyDashboardSurveyItemViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, which exposes a double
        // release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.clickableView = null;
        target.colorLayout = null;
        target.progressView = null;
        target.imageDone = null;
        target.imageAutoComplete = null;
        target.imageDisable = null;
        target.rlDone = null;
        target.rlDisable = null;
        target.title = null;
        target.subTitle = null;
        target.dateTitle = null;
        target.date = null;
        target.counterQuestionTitle = null;
        target.counterQuestion = null;
    }
}
