/*
 * Shows a list of AmiBase entries as survey history rows. getView inflates a row or reuses a
 * recycled one, with the row's views held in a ViewHolder stored as the view's tag. It then looks
 * up the Survey for the entry's uuid inside a short-lived Realm instance. From that survey it
 * fills in the translated value, the submitter name and the end date, and it dims invalidated
 * entries. Clicks and long clicks are handed to the SurveyHistoryClickListener given at
 * construction. The three controllers are injected in the constructor, so they are set before any
 * getView call uses them.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SurveyHistoryAdapter extends HideableArrayAdapter<AmiBase> {

    /**
     * Invalidated entries are drawn at half opacity and all others fully opaque, by setting the
     * whole row's alpha.
     */
    public static final float INVALIDATED_AMIBASE_ALPHA = 0.5f;
    public static final float NON_INVALIDATED_AMIBASE_ALPHA = 1.0f;


    /**
     * Inner class containing all the views of a survey history entry.
     * Usage of a ViewHolder allows the adapter to reuse views rather than inflating views for each new amibase
     * that is displayed.
     */
    public class ViewHolder {
        @BindView(R.id.survey_history_title_bar)
        View titleBar;
        @BindView(R.id.survey_history_value_textview)
        TextView valueTextView;
        @BindView(R.id.survey_history_date_textview)
        TextView dateTextView;
        @BindView(R.id.survey_history_submitter_title_textview)
        TextView submitterTitleTextView;
        @BindView(R.id.survey_history_submitter_textview)
        TextView submitterTextView;
        /**
         * Updated each time a recycled row is rebound, so it names the row the holder currently
         * shows, not the one it was created for.
         */
        int position;

        public ViewHolder(final View view, int position) {
            ButterKnife.bind(this, view);
            this.position = position;
        }
    }

    /**
     * The adapter calls onHistoryEntryClick with withPadding false. It calls onItemLongClick with
     * a null parent and the row position passed as both position and id.
     */
    public interface SurveyHistoryClickListener {
        void onHistoryEntryClick(ViewHolder holder, boolean withPadding, String amibaseUuid);

        boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }

    @Inject
    protected SurveyController surveyController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected AndamanUserController andamanUserController;

    protected LayoutInflater inflater;
    protected Tami tami;
    protected Context context;
    protected final int layoutResourceId;
    /**
     * Set whenever position 0 is bound. Because holders are reused, this holder may later be
     * showing another row, and its position field says which one.
     */
    protected ViewHolder firstViewHolder;

    protected SurveyHistoryClickListener historyClickListener;


    public SurveyHistoryAdapter(LayoutInflater inflater,
                                int layoutResourceId,
                                List<AmiBase> list,
                                Tami tami,
                                SurveyHistoryClickListener historyClickListener) {
        super(inflater.getContext(), layoutResourceId, list);
        this.context = inflater.getContext();
        this.inflater = inflater;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        this.tami = tami;
        this.layoutResourceId = layoutResourceId;
        this.historyClickListener = historyClickListener;
    }



    /**
     * Provide a view for the cell at position. Note that the view will be recycled.
     */
    @Override
    public View getView(int position, View amibaseCellView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (amibaseCellView == null) {
            amibaseCellView = inflater.inflate(layoutResourceId, parent, false);
            viewHolder = new ViewHolder(amibaseCellView, position);
            amibaseCellView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) amibaseCellView.getTag();
            // A recycled view without a ViewHolder tag is returned unchanged, because the binding
            // block below requires a non-null holder.
            if (viewHolder != null) {
                viewHolder.position = position;
            }
        }
        // Store the first ViewHolder
        if (position == 0) {
            firstViewHolder = viewHolder;
        }

        AmiBase amibase = getItem(position);
        if (amibase != null && viewHolder != null) {

            String value = null;
            Date effectiveEndDate = null;
            String submitterName = null;

            // The Realm is closed at the end of this block. Only plain values (the translated
            // text, the date and the name) are carried out of it to fill the views.
            try (Realm realm = Realm.getDefaultInstance()){
                Survey survey = surveyController.getSurveyByAmiUuid(realm, amibase.getUuid());
                if (survey != null) {
                    value = translationsController.getTranslation(survey.getTranslationKey());
                    effectiveEndDate = survey.getEffectiveEndDate();
                }

                amibaseCellView.setAlpha(amibase.isInvalidated() ? INVALIDATED_AMIBASE_ALPHA : NON_INVALIDATED_AMIBASE_ALPHA);

                // Begin populate the views with the survey results
                viewHolder.valueTextView.setText(value);

                // Submitter
                String writerId = (survey == null) ? null : survey.getSubmitterId();
                if (writerId != null) {
                    submitterName = andamanUserController.getAndamanUserNameFromRegistrarId(realm, writerId, null);
                }
                // Visibility is set on both branches because a recycled row would otherwise keep
                // the submitter lines from the entry it showed before. A survey with no submitter
                // id, or an id that resolves to no name, hides both lines.
                boolean hasSubmitter = submitterName != null;
                viewHolder.submitterTitleTextView.setText(translationsController.getTranslation("surveySubmitter"));
                viewHolder.submitterTextView.setText(submitterName);
                if (hasSubmitter) {
                    viewHolder.submitterTitleTextView.setVisibility(View.VISIBLE);
                    viewHolder.submitterTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.submitterTitleTextView.setVisibility(View.GONE);
                    viewHolder.submitterTextView.setVisibility(View.GONE);
                }
            }

            if (effectiveEndDate != null) {
                viewHolder.dateTextView.setText(DateUtils.prettyFormatDate(effectiveEndDate));
            } else {
                // Cleared explicitly so a reused row does not keep the date of its previous entry.
                viewHolder.dateTextView.setText("");
            }

            final ViewHolder clickHolder = viewHolder;
            // The listeners are replaced on every bind, so a recycled row reports the entry it now
            // shows and not an earlier one.
            viewHolder.titleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    historyClickListener.onHistoryEntryClick(clickHolder, false, amibase.getUuid());
                }
            });

            final View finalAmibaseCellView = amibaseCellView;
            final int finalPosition = position;
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v)
                {
                    // There is no real AdapterView parent here, so null is passed. For example, a
                    // long press on the third row passes position 2 and id 2.
                    return historyClickListener.onItemLongClick(null, finalAmibaseCellView, finalPosition, finalPosition);
                }
            };
            viewHolder.titleBar.setOnLongClickListener(longClickListener);
            // The same listener is set on both the title bar and the whole cell, so a long press
            // on either reaches onItemLongClick.
            amibaseCellView.setOnLongClickListener(longClickListener);

        }

        return amibaseCellView;
    }

    public void setAmiBaseList(List<AmiBase> amiBaseList) {
        refreshInternalItems(amiBaseList);
    }

    @Override
    protected boolean shouldAddToVisibleViews(AmiBase item) {
        return true;
    }
}
