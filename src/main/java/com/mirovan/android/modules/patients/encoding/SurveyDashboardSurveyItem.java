/*
 * Renders one survey card on a dashboard list from a Realm Survey model plus a SurveyDashboardItem
 * that carries its status, section, tami and amiBase. bindViewHolder first resets the recycled
 * holder, then picks one of four looks by status (available, auto-completed, completed, or locked
 * for anything else). Each look fills the date line and starts a background count of answered
 * questions. Only the first three enable the card and attach the click listener, which forwards
 * the dashboard item's data. The counting task skips hidden items and items whose displayIf
 * formula is false, then feeds a percentage to the progress ring and a "completed / total" text.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class SurveyDashboardSurveyItem extends DefaultRealmFlexibleItem<Survey, SurveyDashboardSurveyItem.SurveyDashboardSurveyItemViewHolder> implements View.OnClickListener {
    private final AmiBaseController amiBaseController;
    private final AmiDictController amiDictController;
    private final AmiRefController amiRefController;
    private final AndamanUserController andamanUserController;
    private final FormulaInterpretor formulaInterpretor;
    private final Logger logger;
    private final MarkerController markerController;
    private final TamiController tamiController;
    private final TranslationsController translationsController;
    private final String amiContainerUuid;
    private final String title;
    private final SurveyDashboardItem dashboardItem;
    private final SurveyDashboardFlexibleAdapter.SurveyItemClickListenner surveyListItemClickListenner;
    /**
     * Colour used for locked cards and passed as the fallback argument when resolving the survey's
     * own colour.
     */
    private final int lockedColor;
    /**
     * Optional precomputed counts; when either is null, the task counts in the background. The
     * task works on its own copies, so these fields are never updated by a count.
     */
    private Integer completed;
    private Integer total;

    public SurveyDashboardSurveyItem(
            Survey model,
            AmiBaseController amiBaseController,
            AmiDictController amiDictController,
            AmiRefController amiRefController,
            AndamanUserController andamanUserController,
            FormulaInterpretor formulaInterpretor,
            Logger logger,
            MarkerController markerController,
            TamiController tamiController,
            TranslationsController translationsController,
            String amiContainerUuid,
            String title,
            SurveyDashboardItem dashboardItem,
            SurveyDashboardFlexibleAdapter.SurveyItemClickListenner surveyListItemClickListenner,
            int lockedColor,
            Integer completed,
            Integer total
    ) {
        super(model, Survey.class);
        this.amiBaseController = amiBaseController;
        this.amiDictController = amiDictController;
        this.amiRefController = amiRefController;
        this.andamanUserController = andamanUserController;
        this.formulaInterpretor = formulaInterpretor;
        this.logger = logger;
        this.markerController = markerController;
        this.tamiController = tamiController;
        this.translationsController = translationsController;
        this.amiContainerUuid = amiContainerUuid;
        this.title = title;
        this.dashboardItem = dashboardItem;
        this.surveyListItemClickListenner = surveyListItemClickListenner;
        this.lockedColor = lockedColor;
        this.completed = completed;
        this.total = total;
    }

    @Override
    public boolean equals(Object object) {
        // Identity depends only on dashboardItem (null-tolerant via NullUtils.safeEquals); the
        // model and counts are ignored, so the adapter treats items sharing a dashboardItem as the
        // same item.
        return object instanceof SurveyDashboardSurveyItem && NullUtils.safeEquals(this.dashboardItem, ((SurveyDashboardSurveyItem) object).dashboardItem);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing dashboardItem alone; dashboardItem must be non-null here.
        return this.dashboardItem.hashCode();
    }

    @Override
    public SurveyDashboardSurveyItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Holders are created with the sticky flag set to true.
        return new SurveyDashboardSurveyItemViewHolder(view, adapter, true);
    }

    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder holder) {
        super.resetViewHolder(holder);

        // The item stays disabled unless a status branch calls setCanEnter, so locked cards end up
        // disabled.
        setEnabled(false);

        // Holders of another type only receive the base reset.
        if (!(holder instanceof SurveyDashboardSurveyItemViewHolder)) {
            return;
        }

        SurveyDashboardSurveyItemViewHolder itemViewHolder = (SurveyDashboardSurveyItemViewHolder) holder;

        // Dropping the listener keeps a recycled holder from a clickable card from staying
        // clickable when it is rebound as locked.
        itemViewHolder.clickableView.setOnClickListener(null);
        itemViewHolder.progressView.setVisibility(View.GONE);
        itemViewHolder.imageDisable.setVisibility(View.GONE);
        itemViewHolder.rlDone.setVisibility(View.GONE);
        itemViewHolder.rlDisable.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the counter's space in the layout; the task's
        // onPreExecute makes the counter visible again.
        itemViewHolder.counterQuestionTitle.setVisibility(View.INVISIBLE);
        itemViewHolder.counterQuestion.setVisibility(View.INVISIBLE);
        itemViewHolder.dateTitle.setText(null);
        itemViewHolder.imageDone.setVisibility(View.GONE);
        itemViewHolder.date.setText(null);
        itemViewHolder.imageAutoComplete.setVisibility(View.GONE);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SurveyDashboardSurveyItemViewHolder holder,
                               int position, List<Object> payloads) {
        // Reset comes first because holders are recycled and each status branch only switches on
        // the views it needs.
        resetViewHolder(holder);

        // The default (locked) branch keeps this colour; the other branches replace it with the
        // survey colour when a model exists.
        int color = lockedColor;
        Survey survey = getModel();

        switch (dashboardItem.getSurveyStatus()) {
            case AVAILABLE: {
                if (survey != null) {
                    // The survey colour is resolved with lockedColor as the fallback argument.
                    color = ViewUtils.getColor(survey.getSurveyColor(), lockedColor);
                }

                setAvailable(holder, color);
                break;
            }
            case AUTOCOMPLETED: {
                if (survey != null) {
                    color = ViewUtils.getColor(survey.getSurveyColor(), lockedColor);
                }

                setAutoCompleted(holder);

                break;
            }
            case COMPLETED: {
                if (survey != null) {
                    color = ViewUtils.getColor(survey.getSurveyColor(), lockedColor);
                }

                setCompleted(holder);

                break;
            }
            default: {
                setLocked(holder);

                break;
            }
        }

        holder.title.setText(getTitle());
        holder.subTitle.setText(getSubTitle());
        holder.colorLayout.setBackgroundColor(color);
        holder.counterQuestionTitle.setText(this.translationsController.getTranslation("surveyCardCompleted"));
        // Posted so it runs after layout, when getLineCount reflects the wrapped title. A one-line
        // title gives the subtitle exactly two lines; any other count gives it exactly one.
        holder.title.post(() -> {
            if (holder.title.getLineCount() == 1) {
                holder.subTitle.setMaxLines(2);
                holder.subTitle.setMinLines(2);
            } else {
                holder.subTitle.setMaxLines(1);
                holder.subTitle.setMinLines(1);
            }
        });
    }

    private String getTitle() {
        Survey survey = getModel();
        // Uses the survey's translation key, falling back through NullUtils.safeString to the
        // title passed in when there is no model or key.
        String titleTranslationKey = NullUtils.safeString(survey == null ? null : survey.getTranslationKey(), title);
        return translationsController.getTranslation(titleTranslationKey);
    }

    private String getSubTitle() {
        Survey survey = getModel();

        // Yields an empty string when there is no model or the translation is null.
        return NullUtils.safeString(
                survey == null ? "" : this.translationsController.getTranslation(survey.getSubTitleTranslationKey()),
                ""
        );
    }

    /**
     * Shows the start date. setCanEnter is never called here, so the card keeps no click listener.
     */
    private void setLocked(SurveyDashboardSurveyItemViewHolder holder) {
        holder.imageDisable.setVisibility(View.VISIBLE);
        holder.rlDisable.setVisibility(View.VISIBLE);
        holder.dateTitle.setText(this.translationsController.getTranslation("surveyCardStartDate"));

        Survey survey = getModel();

        if (survey != null) {
            holder.date.setText(getDateTitle(survey.getStartDate()));
        } else {
            holder.date.setText(this.translationsController.getTranslation("notSet"));
        }

        initQuestionCounter(holder);
    }

    private void setCompleted(SurveyDashboardSurveyItemViewHolder holder) {
        holder.imageDone.setVisibility(View.VISIBLE);
        holder.rlDone.setVisibility(View.VISIBLE);
        holder.dateTitle.setText(this.translationsController.getTranslation("surveyCardEffectiveDate"));

        Survey survey = getModel();

        // Computed before the null check; getSubmitterSuffix returns "" for a null model.
        String suffix = getSubmitterSuffix(survey);

        if (survey != null) {
            // For example, a short-formatted date plus " (abc)" when the submitter's name resolves
            // to abc.
            holder.date.setText(getDateTitle(survey.getEffectiveEndDate()) + suffix);
        } else {
            holder.date.setText(this.translationsController.getTranslation("notSet"));
        }

        initQuestionCounter(holder);
        setCanEnter(holder);
    }

    private void setAutoCompleted(SurveyDashboardSurveyItemViewHolder holder) {
        holder.imageAutoComplete.setVisibility(View.VISIBLE);
        holder.rlDone.setVisibility(View.VISIBLE);
        holder.dateTitle.setText(this.translationsController.getTranslation("surveyCardAutoCompletedDate"));

        Survey survey = getModel();

        String suffix = getSubmitterSuffix(survey);

        if (survey != null) {
            // Auto-completed cards show the estimated end date, whereas completed cards show the
            // effective end date.
            holder.date.setText(getDateTitle(survey.getEstimatedEndDate()) + suffix);
        } else {
            holder.date.setText(this.translationsController.getTranslation("notSet"));
        }

        initQuestionCounter(holder);
        setCanEnter(holder);
    }

    /**
     * The only status with a progress ring, which is tinted with the card colour.
     */
    private void setAvailable(SurveyDashboardSurveyItemViewHolder holder, int color) {
        holder.dateTitle.setText(this.translationsController.getTranslation("surveyCardDueDate"));

        Survey survey = getModel();

        if (survey != null) {
            holder.date.setText(getDateTitle(survey.getEstimatedEndDate()));
        } else {
            holder.date.setText(this.translationsController.getTranslation("notSet"));
        }

        initQuestionCounter(holder);
        initProgressBar(holder, color);
        setCanEnter(holder);
    }

    /**
     * Adds a submitter name only for surveys that have a dashboard group and a submitter id. It
     * opens the default Realm instance for the lookup, and try-with-resources closes it. An
     * unresolved name gives "".
     */
    private String getSubmitterSuffix(Survey model) {
        if (model == null || model.getDashboardGroup() == null) {
            return "";
        }

        String submitterId = model.getSubmitterId();

        if (submitterId == null) {
            return "";
        }

        String suffix = "";

        try (Realm realm = Realm.getDefaultInstance()) {
            String nick = this.andamanUserController.getAndamanUserNameFromRegistrarId(
                    realm,
                    submitterId,
                    null
            );

            if (nick != null) {
                suffix = " (" + nick + ")";
            }
        }

        return suffix;
    }

    private String getDateTitle(Date date) {
        // A null date shows the "notSet" translation instead of a formatted date.
        return date != null ? DateUtils.shortFormatDateTime(date) : translationsController.getTranslation("notSet");
    }

    /**
     * The only place that enables the item and attaches the click listener.
     */
    private void setCanEnter(SurveyDashboardSurveyItemViewHolder holder) {
        setEnabled(true);
        holder.clickableView.setOnClickListener(this);
    }

    private void initProgressBar(SurveyDashboardSurveyItemViewHolder holder, int color) {
        // Bar, text and unit share one colour, so the ring matches the card stripe.
        holder.progressView.setBarColor(color);
        holder.progressView.setTextColor(color);
        holder.progressView.setUnitColor(color);
        holder.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a new task on each bind and cancels the holder's previous one, so only the task of
     * the card now bound writes into this holder when it finishes.
     */
    private void initQuestionCounter(SurveyDashboardSurveyItemViewHolder holder) {
        if (holder.questionCounterTask != null) {
            holder.questionCounterTask.cancel(false);
        }
        // cancel(false) does not interrupt running work, but AsyncTask then routes the result to
        // onCancelled instead of onPostExecute. The new task runs on AsyncTask's default executor.
        holder.questionCounterTask = new ItemProgressAsyncTask(this.dashboardItem, holder, this.completed, this.total).execute();
    }

    @Override
    public void onClick(View view) {
        // Click passes the section, model, amiBase and status of this card to the listener.
        surveyListItemClickListenner.onSurveyItemClick(dashboardItem.getSection(), getModel(), dashboardItem.getAmiBase(), dashboardItem.getSurveyStatus(), false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.survey_dashboard_item;
    }

    public static class SurveyDashboardSurveyItemViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.survey_dashboard_card_clickable)
        protected View clickableView;
        @BindView(R.id.survey_dashboard_card_color)
        protected View colorLayout;
        @BindView(R.id.survey_dashboard_item_progress_bar)
        protected CircleProgressView progressView;
        @BindView(R.id.survey_dashboard_item_done)
        protected ImageView imageDone;
        @BindView(R.id.survey_dashboard_item_auto)
        protected ImageView imageAutoComplete;
        @BindView(R.id.survey_dashboard_item_disable)
        protected ImageView imageDisable;
        @BindView(R.id.survey_dashboard_item_survey_done)
        protected View rlDone;
        @BindView(R.id.survey_dashboard_item_survey_disable)
        protected View rlDisable;
        @BindView(R.id.survey_dashboard_item_title)
        protected TextView title;
        @BindView(R.id.survey_dashboard_item_sub_title)
        protected TextView subTitle;
        @BindView(R.id.survey_dashboard_item_date_title)
        protected TextView dateTitle;
        @BindView(R.id.survey_dashboard_item_date)
        protected TextView date;
        @BindView(R.id.survey_dashboard_item_question_title)
        protected TextView counterQuestionTitle;
        @BindView(R.id.survey_dashboard_item_question)
        protected TextView counterQuestion;
        /**
         * Last counting task started for this holder. It is kept across rebinds so the next bind
         * can cancel it.
         */
        protected AsyncTask<Void, Float, Float> questionCounterTask;

        public SurveyDashboardSurveyItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean sticky) {
            super(view, adapter, sticky);
        }
    }

    /**
     * Counts the visible questions and how many are answered, as a percentage from 0 to 100.
     * Published values drive the progress bar, and onPostExecute sets it to the result and writes
     * the "completed / total" text.
     */
    private class ItemProgressAsyncTask extends AsyncTask<Void, Float, Float> {
        /**
         * Values captured at bind time. completed and total are changed in doInBackground and read
         * back in onPostExecute.
         */
        private SurveyDashboardItem dashboardItem;
        private SurveyDashboardSurveyItemViewHolder holder;
        private Integer completed;
        private Integer total;

        public ItemProgressAsyncTask(
                SurveyDashboardItem dashboardItem,
                SurveyDashboardSurveyItemViewHolder holder,
                Integer completed,
                Integer total
        ) {
            this.dashboardItem = dashboardItem;
            this.holder = holder;
            this.completed = completed;
            this.total = total;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the counter before any background work starts.
            holder.counterQuestion.setVisibility(View.VISIBLE);
            holder.counterQuestionTitle.setVisibility(View.VISIBLE);
        }

        @Override
        protected Float doInBackground(Void... voids) {
            // Without a tami or amiBase there is nothing to count, so the result is 0% and the
            // counts stay as passed in.
            if (this.dashboardItem.getTami() == null || this.dashboardItem.getAmiBase() == null) {
                return 0.0f;
            }

            // Counts are computed only when they were not provided up front
            if (this.total == null || this.completed == null) {
                // Counting starts from zero and accumulates across every subsection of the
                // section.
                this.completed = 0;
                this.total = 0;

                for (SubSection subSection : NullUtils.safeMapValuesLoop(dashboardItem.getSection().getSubSections())) {
                    // Per-subsection set, so a markered item met in several pairs of one
                    // subsection adds to total only once.
                    Set<MarkeredItem> itemDone = new HashSet<>();

                    for (Pair<?, ?> tamiPair : amiDictController.tamisBySubSection(AmiDictController.ParentType.ELEMENT, dashboardItem.getTami(), subSection)) {
                        MarkeredItem markedItem = NullUtils.safeCast(tamiPair.getValue(), MarkeredItem.class);
                        Tami tami = NullUtils.safeCast(tamiPair.getKey(), Tami.class);

                        // Hidden items are excluded from both counts.
                        if (markerController.hasMarker(markedItem, "marker.hidden")) {
                            continue;
                        }

                        Marker displayIfMarker = markerController.markerById(markedItem, "marker.displayIf");

                        // A displayIf formula is evaluated against this card's tami and amiBase;
                        // when it returns false, the item is excluded as if hidden.
                        if (displayIfMarker != null && !formulaInterpretor.decryptAndExecuteFormulaForBool(amiContainerUuid, displayIfMarker.getValue(), dashboardItem.getTami(), dashboardItem.getAmiBase())) {
                            continue;
                        }

                        if (!itemDone.contains(markedItem)) {
                            this.total++;
                            itemDone.add(markedItem);
                        }

                        boolean done;

                        // A reference question counts as done only when the referenced AmiBase
                        // exists and, after a refresh, is not invalidated and has a non-empty
                        // value. A SQL failure is logged and counted as not done.
                        if (tamiController.isAmiRef(tami)) {
                            AmiRef amiRef = amiBaseController.lastNotInvalidatedAmiRefByTamiId(dashboardItem.getAmiBase(), tami.getId());

                            AmiBase amiBase = amiRefController.getAmiBaseReferenced(amiRef);

                            if (amiBase == null) {
                                done = false;
                            } else {
                                try {
                                    amiBaseController.refresh(amiBase);

                                    if (amiBase.isInvalidated() || NullUtils.isStringEmpty(amiBase.getValue())) {
                                        done = false;
                                    } else {
                                        done = true;
                                    }
                                } catch (AndamanSQLException e) {
                                    logger.logError(e, getClass());

                                    done = false;
                                }
                            }
                        } else {
                            // Any other question counts as done when a non-invalidated qualifier
                            // exists for its tami id.
                            done = amiBaseController.lastNotInvalidatedQualifierById(dashboardItem.getAmiBase(), tami.getId()) != null;
                        }

                        if (done) {
                            this.completed++;
                        }

                        // Progress is published after each counted item; the guard avoids dividing
                        // by zero. For example, 3 done of 4 publishes 75.0.
                        if (this.total != 0) {
                            publishProgress(((float) this.completed / (float) this.total) * 100.0f);
                        }
                    }
                }
            }

            // total 0 yields 0.0 rather than NaN; precomputed counts such as 1 of 2 give 50.0.
            return this.total != 0 ? ((float) this.completed / (float) this.total) * 100.0f : 0.0f;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);

            // Each publishProgress call sends a single value.
            holder.progressView.setValueAnimated(values[0]);
        }

        @Override
        protected void onPostExecute(Float progress) {
            super.onPostExecute(progress);

            holder.progressView.setValueAnimated(progress);
            // Uses the default locale, so for example completed 3 and total 4 reads "3 / 4".
            holder.counterQuestion.setText(String.format(Locale.getDefault(), "%d / %d", this.completed, this.total));
        }
    }
}
