/*
 * Shows SelectionListItem values in a spinner, displaying each item's translation looked up by its
 * id instead of ArrayAdapter's toString text. getAdapterForSl is the entry point. It gathers the
 * controller's ordered items for a selection list and can put a blank clear entry at index 0. It
 * then builds the adapter with spinner_item for the closed view and the platform's
 * simple_spinner_dropdown_item for the open list. getView and getDropDownView both read the item
 * at their position from getItems and pass it to updateTextView, and the dropdown also greys the
 * clear entry.
 */
package com.mirovan.android.common.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * An adapter to display a list of {@link SelectionListItem} as
 * values of a spinner (basically the ones the user can select)
 *
 */
public class SelectionListItemAdapter extends HideableArrayAdapter<SelectionListItem> {

    /**
     * Layout inflated by both view methods when they have no view to bind; getAdapterForSl sets it
     * to spinner_item.
     */
    private int layoutResourceId;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected TranslationsController translationsController;
    /**
     * True when index 0 holds the blank clear entry. getAdapterForSl copies its
     * addDefaultEmptyString flag here, and only then does the dropdown recolor rows.
     */
    private boolean canClear = true;
    /**
     * Text colors read from the first dropdown TextView bound. They are read before any greying,
     * and later restore non-clear rows that reuse a greyed view.
     */
    private ColorStateList defaultDropDownTextColors;

    private SelectionListItemAdapter(Context context, int resource, List<SelectionListItem> objects) {
        super(context, resource, objects);

        // Set after the superclass constructor has already refreshed the items, which is fine
        // because that refresh uses neither this field nor translationsController.
        this.layoutResourceId = resource;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public static SelectionListItemAdapter getAdapterForSl(SelectionListItemController controller, Context context, SelectionList selectionList) {
        return getAdapterForSl(controller, context, selectionList, true);
    }
    public static SelectionListItemAdapter getAdapterForSl(SelectionListItemController controller, Context context, SelectionList selectionList, boolean addDefaultEmptyString) {
        List<SelectionListItem> items = new ArrayList<>();
        // A null selection list yields no ordered items, leaving at most the blank entry.
        if(selectionList != null) {
            items.addAll(controller.getOrderedItems(selectionList));
        }

        if(addDefaultEmptyString) {
            //we now add an empty item so that the user
            //can "clear" selection.
            items.add(0, new SelectionListItem() {
                @Override
                public int getIndex() {
                    return -1;
                }

                @Override
                public Integer getShift() {
                    return null;
                }

                @Override
                public String getSystem() {
                    return null;
                }

                @Override
                public boolean isDefaultValue() {
                    return false;
                }

                @Override
                public boolean isMore() {
                    return false;
                }

                @Override
                public String getRatio() {
                    return null;
                }

                @Override
                public List<? extends Marker> getMarkers() {
                    return Collections.emptyList();
                }

                @Override
                public String getId() {
                    return "";
                }
            });
        }

        SelectionListItemAdapter gsa = new SelectionListItemAdapter(context, R.layout.spinner_item, items);
        // The platform dropdown layout's text view has the id text1, which getDropDownView looks
        // up to replace its text.
        gsa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gsa.canClear = addDefaultEmptyString;

        return gsa;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter builds or reuses the row from the dropdown resource and fills it with the
        // item's toString, which is overwritten with the translation below.
        convertView = super.getDropDownView(position, convertView, parent);

        Context c = getContext();
        if (c == null) {
            logger.logError(new NullPointerException("Context is null."), getClass());
            return convertView;
        }
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(c);
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        // Indexes the full internal list. This matches the shown rows because this class keeps the
        // default shouldAddToVisibleViews, so every item is visible.
        SelectionListItem textGeneric = getItems().get(position);

        TextView textView = convertView.findViewById(android.R.id.text1);
        // Without a text1 view there is nothing to translate or recolor, so the row stays as the
        // superclass built it.
        if(textView == null) {
            return convertView;
        }
        updateTextView(textView, textGeneric);
        if (defaultDropDownTextColors == null) {
            defaultDropDownTextColors = textView.getTextColors();
        }

        if(canClear) {
            // With canClear true, row 0 turns grey and, e.g., row 3 gets the saved default colors
            // back, which undoes the grey if its view was row 0 before.
            boolean isClearPosition = position == 0;
            if (isClearPosition) {
                textView.setTextColor(ContextCompat.getColor(c, R.color.grey));
            } else {
                textView.setTextColor(defaultDropDownTextColors);
            }
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Unlike the dropdown, the closed view finds its text through R.id.spinner_item and never
        // changes colors.
        Context c = getContext();
        if (c == null) {
            logger.logError(new NullPointerException("Context is null."), getClass());
            return convertView;
        }
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(c);
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }
        SelectionListItem textGeneric = getItems().get(position);
        TextView textView = convertView.findViewById(R.id.spinner_item);
        updateTextView(textView, textGeneric);

        return convertView;
    }

    private TextView updateTextView(TextView textView, SelectionListItem textGeneric) {
        // A null view or item is left untouched. Otherwise the text is whatever getTranslation
        // returns for the item's id, the blank entry included.
        if(textView != null && textGeneric != null) {
            String id = textGeneric.getId();
            String textToSet =  translationsController.getTranslation(id);
            textView.setText(textToSet);
        }

        return textView;
    }
}
