/*
 * Recycler adapter for the survey dashboard whose contents are built by a SurveyListAdapterHelper.
 * Instances come only from makeAdapter, which creates the helper with the listeners, title and
 * default key. updateWithData then asks the helper to turn sections into items and swaps them into
 * the adapter. The helper also holds the show-option flag and the dashboard items that
 * hasDashboardItems checks.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;

import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SurveyDashboardFlexibleAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>>{
    /**
     * Kept for callers through the getter and setter; nothing else here reads or changes it.
     */
    private int positionFirstItemAvailable = 0;
    private SurveyListAdapterHelper helper;

    public int getPositionFirstItemAvailable() {
        return positionFirstItemAvailable;
    }

    public void setPositionFirstItemAvailable(int positionFirstItemAvailable) {
        this.positionFirstItemAvailable = positionFirstItemAvailable;
    }

    private SurveyDashboardFlexibleAdapter(SurveyListAdapterHelper helper, List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> list,
                                   EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier) {
        // Starts with an empty list and no empty-view supplier.
        super(list, emptyViewSupplier, false);
        this.helper = helper;
        // helper must be assigned before this call, because setShowOption forwards to it.
        this.setShowOption(true);
    }
    public static SurveyDashboardFlexibleAdapter  makeAdapter(SurveyItemClickListenner surveyItemClickListenner, EventItemMoreOptionAdapter.OnEventItemMoreOptionClick onEventItemMoreOptionClick, boolean showOption, String title, String defaultTranslationKey){
        return new SurveyDashboardFlexibleAdapter(new SurveyListAdapterHelper(title, surveyItemClickListenner, onEventItemMoreOptionClick, showOption, defaultTranslationKey), new ArrayList<>(), null);
    }

    public void updateWithData(Realm realm, List<Section> list, Context context){
        // The adapter passes itself to the helper, and the new list replaces the whole data set.
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = this.helper.createList(realm, this, list, context);
        this.updateDataSet(items);
    }

    public void setShowOption(boolean showOption){
        this.helper.setShowOption(showOption);
    }

    public boolean hasDashboardItems(){
        return !NullUtils.isCollectionEmpty(this.helper.getSurveyDashboardItems());
    }

    /**
     * Implemented by the screen; event cards call it with editMode true.
     */
    public interface SurveyItemClickListenner{
        void onSurveyItemClick(Section section, Survey survey, AmiBase amiBase, SurveyListAdapterHelper.SurveyStatus surveyStatus, boolean editMode);
    }
}
