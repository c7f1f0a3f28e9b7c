/*
 * Backs an auto-complete field with suggestions drawn from a fixed list of AmiBase entries. The
 * adapter starts empty. Each typed change goes through AmiBaseFilter, which collects the entries
 * whose printable value contains the text and then swaps them into the adapter. Rows show the
 * printable form, while the text put into the field on selection comes from getValue.
 */
package com.mirovan.android.common.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of an auto-complete field: the values already entered for the same tami. A
 * suggestion matches when its printable value contains the typed text (accents and case
 * ignored); picking it puts the raw value into the field.
 */
public class AutoCompleteEditTextAdapter extends ArrayAdapter<AmiBase> {

    /**
     * The full source list, kept apart from the adapter's own contents, which hold only the
     * current matches; the filter locks on this list while it reads it.
     */
    private final List<AmiBase> amiBases;
    private final AmiController amiController;
    private final Filter filter = new AmiBaseFilter();

    public AutoCompleteEditTextAdapter(Context context, List<AmiBase> amiBases, AmiController amiController) {
        // Passes an empty list, so nothing is shown until the first publishResults fills the
        // adapter.
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        this.amiBases = amiBases;
        this.amiController = amiController;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The superclass fills the row with the item's default text; that text is then replaced
        // with the printable value.
        final View view = super.getView(position, convertView, parent);
        ((TextView) view).setText(amiController.getPrintableValue(getItem(position)));
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Returns the same filter instance on every call, so each filtering request runs through
        // one object.
        return filter;
    }

    private class AmiBaseFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final List<AmiBase> matches = new ArrayList<>();
            // With a null constraint, no entries are scanned and the result is an empty list,
            // which clears the dropdown.
            if (constraint != null) {
                // Filter runs performFiltering on a worker thread, so iteration holds the list's
                // monitor; other code that modifies the list must lock on the same object to avoid
                // interleaving.
                synchronized (amiBases) {
                    for (AmiBase amiBase : amiBases) {
                        if (StringUtils.containsDeAccentIgnoreCase(amiController.getPrintableValue(amiBase), constraint)) {
                            matches.add(amiBase);
                        }
                    }
                }
            }
            final FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Turning notification off stops clear and addAll from each notifying observers;
            // exactly one notification follows below.
            setNotifyOnChange(false);
            clear();
            addAll((List<AmiBase>) results.values);
            // For example, zero matches calls notifyDataSetInvalidated, while three matches calls
            // notifyDataSetChanged with the new rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This is the text that goes into the field when a suggestion is picked: the raw
            // value, not the printable one shown in the row.
            return ((AmiBase) resultValue).getValue();
        }
    }
}
