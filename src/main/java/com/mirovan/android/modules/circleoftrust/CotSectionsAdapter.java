/*
 * Lists section names taken from a CotSelectSectionsFragment in a RecyclerView and tracks which of
 * them are selected. The selection lives in one list, sectionIds, which holds the section strings
 * themselves. Row taps, updateSectionSelected and selectDeselectAll all change that list, and each
 * row's check icon is shown or hidden by membership in it. After each single toggle the fragment
 * gets the new selected count and a select-all button state, chosen by whether fewer than half the
 * sections are selected.
 */
package com.mirovan.android.modules.circleoftrust;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

public class CotSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * SELECT is sent to the fragment while fewer than half the sections are selected, and DESELECT
     * otherwise; the same codes drive selectDeselectAll.
     */
    private static final int SELECT = 1;
    private static final int DESELECT = 2;
    private final List<String> sections;
    /**
     * Selected sections, stored as the same strings as in sections; it starts empty and
     * getSectionIds returns this live list.
     */
    private final List<String> sectionIds;
    private final CotSelectSectionsFragment cotSelectSectionsFragment;
    private final TranslationsController translationsController = new CotGridAdapterInjectables().translationsController;


    public List<String> getSectionIds() {
        return sectionIds;
    }

    public CotSectionsAdapter(CotSelectSectionsFragment cotSelectSectionsFragment) {
        this.sections = cotSelectSectionsFragment.getSections();
        this.cotSelectSectionsFragment = cotSelectSectionsFragment;
        this.sectionIds = new ArrayList<>();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_cot_sections, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is read once and captured by the click listener below, so a tap acts on the
        // section this row was bound to.
        final int finalPosition = holder.getAdapterPosition();
        MainViewHolder mainItemHolder = (MainViewHolder) holder;

        mainItemHolder.sectionTxtView.setText(translationsController.getTranslation(this.sections.get(finalPosition)));

        mainItemHolder.itemView.setOnClickListener(v -> {
            boolean wasPresent = wasPresentAndToggle(this.sections.get(finalPosition));
            mainItemHolder.check.setVisibility(wasPresent ? View.GONE : View.VISIBLE);
        });
        // The check is set from the selection list on every bind, because a recycled row keeps the
        // icon state of its previous section.
        mainItemHolder.check.setVisibility(getSectionIds().contains(this.sections.get(finalPosition)) ? View.VISIBLE : View.GONE);
    }

    /**
     * SELECT clears the list and then adds every section, so no section appears twice; DESELECT
     * empties it; any other value leaves it unchanged, and all rows are rebound in every case.
     */
    public void selectDeselectAll(int selectOrDeselect) {
        List<String> list = getSectionIds();
        if (selectOrDeselect == getSELECT()) {
            list.clear();
            list.addAll(this.sections);

        } else if (selectOrDeselect == getDESELECT()) {
            list.clear();
        }

        notifyDataSetChanged();
    }

    public void updateSectionSelected(String type, int position) {
        MainViewHolder mainViewHolder = NullUtils.safeCast(
                cotSelectSectionsFragment.sectionsList.findViewHolderForAdapterPosition(position), MainViewHolder.class);
        // When no MainViewHolder is found for the position, for example because that row is not
        // laid out, the selection is not toggled at all.
        if (mainViewHolder != null) {
            boolean wasPresent = wasPresentAndToggle(type);
            mainViewHolder.check.setVisibility(wasPresent ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * List.remove both tests for the section and removes it, and only an absent section is added.
     * With 5 sections, going from 2 to 3 selected gives 3*2=6, which is not under 5, so the state
     * becomes DESELECT; at 2 selected, 4 < 5 keeps SELECT.
     */
    private boolean wasPresentAndToggle(String type) {
        List<String> list = getSectionIds();
        boolean wasPresent = list.remove(type);
        if (!wasPresent) list.add(type);
        cotSelectSectionsFragment.setCountSelected(list.size());
        if (list.size() * 2 < cotSelectSectionsFragment.getSections().size())
            cotSelectSectionsFragment.changeSelectAllButtonState(SELECT);
        else cotSelectSectionsFragment.changeSelectAllButtonState(DESELECT);
        return wasPresent;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    public int getDESELECT() {
        return DESELECT;
    }

    public int getSELECT() {
        return SELECT;
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.section_textView)
        protected TextView sectionTxtView;

        @BindView(R.id.sections_container)
        protected View container;

        @BindView(R.id.section_cot_sections_check)
        protected AppCompatImageView check;

        public TextView getSectionTxtView() {
            return sectionTxtView;
        }

        public View getContainer() {
            return this.container;
        }

        public AppCompatImageView getCheck() {
            return this.check;
        }

        public MainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
