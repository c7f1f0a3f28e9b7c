/*
 * Renders one survey as a card in the dashboard's event grid and sends taps on it back to the
 * screen. Each bind first wipes the recycled holder. It then picks a color and overlay from the
 * dashboard item's survey status, fills the submitter line from the survey, and builds a fresh
 * nested list of option rows when the survey has options and the item is marked to show them.
 * Translations, option types and submitter names come from the three controllers passed in. A tap
 * hands the section, survey, base and status to the click listener.
 */
package com.mirovan.android.modules.patients.encoding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.layoutManager.CustomLinearLayoutManager;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.enums.SurveyOptionType;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

/**
 * Wraps a Survey model for the flexible adapter; the separate SurveyDashboardItem carries the
 * status, section, base and show flag that decide how the card looks.
 */
public class SurveyDashboardEventItem extends DefaultRealmFlexibleItem<Survey, SurveyDashboardEventItem.SurveyDashboardEventItemViewHolder>
        implements View.OnClickListener {
    private final String title;
    private final SurveyDashboardFlexibleAdapter.SurveyItemClickListenner surveyListItemClickListenner;
    private final EventItemMoreOptionAdapter.OnEventItemMoreOptionClick onEventItemMoreOptionClick;
    /**
     * Strip color used whenever no survey color is applied, for example for AUTOCOMPLETED and
     * UNAVAILABLE items.
     */
    private final int lockedColor;
    private final SurveyDashboardItem dashboardItem;

    private final AndamanUserController andamanUserController;
    private final SurveyController surveyController;
    private final TranslationsController translationsController;


    public SurveyDashboardEventItem(Survey survey, String defaultTranslationKey, SurveyDashboardItem dashboardItem, SurveyDashboardFlexibleAdapter.SurveyItemClickListenner surveyItemClickListenner, EventItemMoreOptionAdapter.OnEventItemMoreOptionClick onEventItemMoreOptionClick, int lockedColor,
                                    AndamanUserController andamanUserController, SurveyController surveyController, TranslationsController translationsController) {
        super(survey, Survey.class);
        this.title = defaultTranslationKey;
        this.dashboardItem = dashboardItem;
        this.surveyListItemClickListenner = surveyItemClickListenner;
        this.onEventItemMoreOptionClick = onEventItemMoreOptionClick;
        this.lockedColor = lockedColor;
        this.andamanUserController = andamanUserController;
        this.surveyController = surveyController;
        this.translationsController = translationsController;
    }

    /**
     * Identity rests on the dashboard item alone, not on the wrapped survey, so two wrappers of
     * the same dashboard item compare equal whatever survey they hold; hashCode follows the same
     * field.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof SurveyDashboardEventItem) && NullUtils.safeEquals(dashboardItem, ((SurveyDashboardEventItem) o).dashboardItem);
    }

    @Override
    public int hashCode() {
        return this.dashboardItem.hashCode();
    }

    @Override
    public SurveyDashboardEventItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SurveyDashboardEventItemViewHolder(view, adapter, true);
    }

    /**
     * Returns every view that the status setters and the submitter block may change to its
     * default, so a holder last bound as completed or finished shows none of that state. The
     * submitter becomes INVISIBLE rather than GONE, so it keeps its space.
     */
    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder viewHolder) {
        super.resetViewHolder(viewHolder);

        if(viewHolder instanceof SurveyDashboardEventItemViewHolder){
            SurveyDashboardEventItemViewHolder holder = (SurveyDashboardEventItemViewHolder) viewHolder;
            holder.clickableView.setOnClickListener(null);
            holder.title.setText(null);
            holder.rlDisable.setVisibility(View.GONE);
            holder.rlDone.setVisibility(View.GONE);
            holder.cardInfo.setVisibility(View.GONE);
            holder.completedImage.setVisibility(View.GONE);
            holder.textView.setText(null);
            holder.submitter.setText(null);
            holder.submitter.setVisibility(View.INVISIBLE);
            removesubViews(holder);
        }
    }


    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SurveyDashboardEventItemViewHolder holder, int position, List<Object> payload) {
        // Reset must come first because the setters below only switch views on; none of them turns
        // off what a previous bind showed.
        resetViewHolder(holder);

        holder.title.setText(getTitle());

        // col starts as lockedColor and is replaced by the survey color only in the branches that
        // assign it.
        int col = this.lockedColor;
        Survey survey = getModel();
        // slguInfo becomes the submitter line's visibility; only a completed survey in a dashboard
        // group and an autocompleted one make it VISIBLE.
        int slguInfo = View.INVISIBLE;
        // Example: a COMPLETED survey with a dashboard group gets its own color, the done overlay,
        // the check image and a visible submitter line; the same status with no group takes the
        // locked look.
        switch (this.dashboardItem.getSurveyStatus()){
            case COMPLETED:
                if (survey != null && survey.getDashboardGroup() != null){
                    col = ViewUtils.getColor(survey.getSurveyColor(), this.lockedColor);
                    setCompleted(holder);
                    slguInfo = View.VISIBLE;
                } else {
                    // Completed survey outside a dashboard group is shown as locked
                    if (survey != null){
                        col = ViewUtils.getColor(survey.getSurveyColor(), this.lockedColor);
                    }
                    setLocked(holder);
                }
                break;
            // Autocompleted cards keep lockedColor and show the disable overlay with the
            // eventFinished text.
            case AUTOCOMPLETED:
                setFinished(holder);
                slguInfo = View.VISIBLE;
                break;
            case LOCKED:
                if (survey != null){
                    col = ViewUtils.getColor(survey.getSurveyColor(), this.lockedColor);
                }
                setLocked(holder);
                break;
            case AVAILABLE:
                if (survey != null){
                    col = ViewUtils.getColor(survey.getSurveyColor(), this.lockedColor);
                }
                setAvailable(holder);
                break;
            // UNAVAILABLE sets no click listener and no overlay, so after the reset the card stays
            // unclickable and keeps lockedColor.
            case UNAVAILABLE:
        }

        holder.colorLayout.setBackgroundColor(col);

        // The submitter text is the effective end date in short format, or the notSet translation
        // if there is none, followed by " (name)" when the id resolves to a user name. The title
        // view is filled but kept GONE.
        if(survey != null && survey.getDashboardGroup() != null && survey.getSubmitterId() != null){
            holder.submitterTitle.setText(translationsController.getTranslation("surveySubmitter"));
            holder.submitter.setText(this.getDateTitle(survey.getEffectiveEndDate()) + getSubmitterSuffix(survey));
            holder.submitterTitle.setVisibility(View.GONE);
            holder.submitter.setVisibility(slguInfo);
        }


        List<SurveyOptionType> options = getOptions();

        this.removesubViews(holder);

        // The nested option list is built only when the status is not UNAVAILABLE, the dashboard
        // item is marked to show, and there is at least one option type. Its rows take the card
        // color col.
        if(!SurveyListAdapterHelper.SurveyStatus.UNAVAILABLE.equals(this.dashboardItem.getSurveyStatus()) && this.dashboardItem.isShow() && !options.isEmpty()){
            CustomLinearLayoutManager lManager = new CustomLinearLayoutManager(holder.itemView.getContext(), RecyclerView.VERTICAL, false);
            // Each such bind creates a new RecyclerView and layout manager; removesubViews drops
            // the previous one from subLayout first.
            RecyclerView subRecycler = new RecyclerView(holder.itemView.getContext());
            subRecycler.setLayoutManager(lManager);

            subRecycler.setAdapter(new EventItemMoreOptionAdapter(holder.itemView.getContext(), options, col, translationsController, onEventItemMoreOptionClick, survey.getAmiUuid(), this.dashboardItem.getSection()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subRecycler.setLayoutParams(params);
            this.addSubView(options, holder, subRecycler);
        }
    }

    /**
     * Each status setter attaches this item as the click listener and switches on only its own
     * overlay views, relying on the earlier reset for the rest.
     */
    private void setCompleted(SurveyDashboardEventItemViewHolder holder){
        holder.clickableView.setOnClickListener(this);
        holder.rlDone.setVisibility(View.VISIBLE);
        holder.completedImage.setVisibility(View.VISIBLE);
    }

    private void setLocked(SurveyDashboardEventItemViewHolder holder){
        holder.clickableView.setOnClickListener(this);
        holder.cardInfo.setVisibility(View.VISIBLE);
        holder.rlDone.setVisibility(View.VISIBLE);
        // Locked cards show the done overlay together with the card info and the msgWaitingFor
        // text.
        holder.textView.setText(translationsController.getTranslation("msgWaitingFor"));
    }

    private void setAvailable(SurveyDashboardEventItemViewHolder holder){
        holder.clickableView.setOnClickListener(this);
    }

    private void setFinished(SurveyDashboardEventItemViewHolder holder){
        holder.clickableView.setOnClickListener(this);
        holder.cardInfo.setVisibility(View.VISIBLE);
        holder.rlDisable.setVisibility(View.VISIBLE);
        holder.textView.setText(translationsController.getTranslation("eventFinished"));
    }

    /**
     * Repeats the show and not-empty check, so subLayout is revealed only when it actually
     * receives the list.
     */
    private void addSubView(List<SurveyOptionType> options, SurveyDashboardEventItemViewHolder holder, View view){

        if(this.dashboardItem.isShow() && !options.isEmpty()){
            holder.subLayout.addView(view);
            holder.subLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an empty string unless the survey is in a dashboard group, has a submitter id, and
     * that id maps to a name.
     */
    private String getSubmitterSuffix(@Nullable Survey survey){
        if(survey == null || survey.getDashboardGroup() == null){
            return "";
        }
        String submitterId = survey.getSubmitterId();
        if(submitterId != null){
            String submitterName;
            // The default Realm instance is opened only for the name lookup and is closed by
            // try-with-resources straight after, so only the returned String outlives this block.
            try (Realm realm = Realm.getDefaultInstance()) {
                submitterName = this.andamanUserController.getAndamanUserNameFromRegistrarId(realm, submitterId, null);
            }
            if(submitterName != null){
                return " (" + submitterName + ")";
            }
        }
        return "";
    }

    private String getDateTitle(@Nullable Date date){
        return date != null? DateUtils.shortFormatDateTime(date) : translationsController.getTranslation("notSet");
    }

    private void removesubViews(SurveyDashboardEventItemViewHolder holder){
        holder.subLayout.removeAllViews();
        holder.subLayout.setVisibility(View.GONE);
    }


    private List<SurveyOptionType> getOptions(){
        return surveyController.getOptionTypes(this.getModel());
    }

    /**
     * Takes the survey's translation key, passing the constructor's default key to
     * NullUtils.safeString as the alternative, then translates the chosen key.
     */
    private String getTitle(){
        Survey survey = getModel();
        String key = NullUtils.safeString(survey == null? null: survey.getTranslationKey(), title);
        return translationsController.getTranslation(key);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.survey_dashboard_event_item;
    }

    /**
     * Always passes editMode true; the status is forwarded so that the listener decides what a tap
     * on a locked or completed card does.
     */
    @Override
    public void onClick(View view) {
        Survey survey = this.getModel();
        surveyListItemClickListenner.onSurveyItemClick(this.dashboardItem.getSection(), survey, this.dashboardItem.getAmiBase(), this.dashboardItem.getSurveyStatus(), true);
    }

    public static class SurveyDashboardEventItemViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.survey_dashboard_event_clickable)
        protected View clickableView;
        @BindView(R.id.survey_dashboard_event_card_color)
        protected View colorLayout;
        @BindView(R.id.survey_dashboard_event_item_title)
        protected TextView title;
        @BindView(R.id.survey_dashboard_event_item_completed_image)
        protected View completedImage;
        @BindView(R.id.survey_dashboard_event_item_text)
        protected TextView textView;
        @BindView(R.id.survey_dashboard_event_item_submitter_title)
        protected TextView submitterTitle;
        @BindView(R.id.survey_dashboard_event_item_submitter)
        protected TextView submitter;
        @BindView(R.id.survey_dashboard_event_sub)
        protected ViewGroup subLayout;
        @BindView(R.id.survey_dashboard_event_item_card_info)
        protected View cardInfo;
        @BindView(R.id.survey_dashboard_event_survey_disable)
        protected View rlDisable;
        @BindView(R.id.survey_dashboard_event_survey_done)
        protected View rlDone;


        public SurveyDashboardEventItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean b) {
            super(view, adapter, b);
        }
    }
}
