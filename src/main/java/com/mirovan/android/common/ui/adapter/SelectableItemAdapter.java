/*
 * Shows a list of strings in rows built through GenericListItemViewHolder, painting the row whose
 * text equals the selected string in the app's main color and every other row white. The same list
 * is handed to ArrayAdapter and stored in items, and getView reads items by position.
 * setSelectedItem only stores the new value, which takes effect the next time getView binds a row.
 */
package com.mirovan.android.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.GenericListItemViewHolder;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import java.util.List;

/**
 * A list adapter that creates views for a given list of strings and
 * highlights the currently selected item (based on {@link String#equals(Object)}).
 * Basically equivalent to an {@link ArrayAdapter}.
 *
 */
public class SelectableItemAdapter extends ArrayAdapter<String> {

    protected List<String> items;
    protected LayoutInflater inflater;
    protected Context context;
    private String selectedItem;

    /**
     * The untyped List is given both to the superclass and to items, and getView indexes items
     * with the positions the superclass hands it.
     */
    public SelectableItemAdapter(LayoutInflater inflater, List items, String selectedItem) {
        super(inflater.getContext(), R.layout.generic_list_item, items);
        this.context = inflater.getContext();
        this.inflater = inflater;
        this.items = items;
        this.selectedItem = selectedItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = GenericListItemViewHolder.getDefaultInstanceInTag(convertView, inflater, parent);

        GenericListItemViewHolder viewHolder =
                NullUtils.safeCast(convertView.getTag(), GenericListItemViewHolder.class);
        // A view whose tag is not a GenericListItemViewHolder is returned without binding.
        if (viewHolder == null) {
            return convertView;
        }

        String item = items.get(position);
        // A null entry leaves the row's background and text exactly as the reused view had them.
        if (item != null) {
            // Matching uses equals, so a null selectedItem highlights nothing; e.g. with
            // selectedItem "B" and items "A", "B", "C", only row 1 gets the main color.
            if (item.equals(selectedItem)) {
                viewHolder.getListItemView()
                        .setBackgroundColor(ViewUtils.getMainColor());
            } else {
                viewHolder.getListItemView()
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            viewHolder.getTextView()
                    .setText(item);
        }

        return convertView;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }
}
