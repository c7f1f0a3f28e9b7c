/*
 * RecyclerView adapter that shows each SurveyOptionType as a clickable card with a translated
 * label. Each ViewHolder keeps the position it was last bound to. On a card click it passes the
 * option at that position, together with the adapter's amiBaseUuid and section, to the
 * OnEventItemMoreOptionClick listener given at construction. The option list, uuid and section are
 * all fixed when the adapter is built.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.enums.SurveyOptionType;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;

import java.util.List;

public class EventItemMoreOptionAdapter extends RecyclerView.Adapter<EventItemMoreOptionAdapter.ViewHolder> {

    private List<SurveyOptionType> mData;
    private LayoutInflater mInflater;
    private OnEventItemMoreOptionClick mClickListener;
    private TranslationsController translationsController;
    private int color;
    private String amiBaseUuid;
    private Section section;

    // data is passed into the constructor
    EventItemMoreOptionAdapter(Context context,
                               List<SurveyOptionType> data,
                               int color,
                               TranslationsController controller,
                               OnEventItemMoreOptionClick eventItemAdapter
            ,
                               String amiBaseUuid,
                               Section section
    ) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.color = color;
        this.translationsController = controller;
        this.mClickListener = eventItemAdapter;
        this.amiBaseUuid = amiBaseUuid;
        this.section = section;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.survey_dashboard_event_more_item, parent, false);
        return new ViewHolder(view, color);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SurveyOptionType surveyEvent = getItem(position);
        // The label text is the translation of the option's translation key.
        holder.text.setText(translationsController.getTranslation(surveyEvent.getTranslationKey()));
        // The position is refreshed on every bind, so a recycled holder reports the row it
        // currently shows when clicked.
        holder.position = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.survey_dashboard_event_more_item_text)
        TextView text;
        @BindView(R.id.survey_dashboard_event_more_item_card)
        CardView card;
        /**
         * Written in onBindViewHolder and read in onClick to pick the clicked option from mData.
         */
        int position;

        ViewHolder(View itemView, int color) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the card is clickable, and the holder itself handles the click.
            card.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener passed to the constructor is called without a null check, so it must
            // not be null.
            mClickListener.onEventItemMoreOptionClick(view, getItem(position), amiBaseUuid, section);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The row count is the size of the list given at construction.
        return mData.size();
    }

    // convenience method for getting data at click position
    SurveyOptionType getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    public interface OnEventItemMoreOptionClick {
        void onEventItemMoreOptionClick(View view, SurveyOptionType item, String amiBaseUuid, Section section);
    }
}
