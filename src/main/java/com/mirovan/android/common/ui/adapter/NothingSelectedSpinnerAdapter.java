package com.mirovan.android.common.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.mirovan.android.R;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;

/**
 * A spinner adapter for an underlying spinner adapter
 * and a provided layout resource for a "nothing selected"
 * hint (a text). First item (null) in the underlying adapter
 * will be the "nothing selected" item. Note: The subsequent
 * items of the original adapter will all be offset by one.
 *
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {

    /**
     * Offset between this adapter's positions and the wrapped adapter's. For example, spinner
     * position 3 maps to wrapped position 2.
     */
    protected static final int EXTRA = 1;
    protected int nothingSelectedLayout;
    protected int nothingSelectedDropdownLayout;
    protected LayoutInflater layoutInflater;
    protected Context context;
    protected ArrayAdapter<?> adapter;

    @Inject
    protected TranslationsController translationsController;

    protected String nothingSelectedText;

    /**
     * Shortcut method that creates the adapter and sets it
     * to the spinner in parameter so you don't have
     * to do it manually
     */
    public static NothingSelectedSpinnerAdapter initForSpinnerAndAdapter(Context context, Spinner spinner, ArrayAdapter<?> actualAdapter, String nothingSelectedText) {
        // The text is set before setAdapter, so the first draw of the spinner already shows the
        // hint.
        NothingSelectedSpinnerAdapter adapter = getAdapter(context, actualAdapter);
        adapter.setNothingSelectedText(nothingSelectedText);
        spinner.setAdapter(adapter);
        return adapter;
    }
    public static NothingSelectedSpinnerAdapter getAdapter(Context context, ArrayAdapter<?> actualAdapter) {
        return new NothingSelectedSpinnerAdapter(actualAdapter, R.layout.nothing_selected_spinner_item, context);
    }
    public NothingSelectedSpinnerAdapter(
            ArrayAdapter<?> adapter, int nothingSelectedLayout, Context context) {
        // -1 means there is no dropdown layout, so dropdown position 0 becomes a blank View.
        this(adapter, nothingSelectedLayout, -1, context);
    }
    public NothingSelectedSpinnerAdapter(
            ArrayAdapter<?> adapter, int nothingSelectedLayout, int nothingSelectedDropdownLayout, Context context) {
        this.adapter = adapter;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // This provides the View for the Selected Item in the Spinner, not
        // the dropdown (unless dropdownView is not set).
        if (position == 0) {
            return getNothingSelectedView(parent);
        }
        return adapter.getView(position - EXTRA, null, parent); // Could re-use
        // the convertView if
        // possible.
    }

    public void setNothingSelectedText(String nothingSelectedText) {
        this.nothingSelectedText = nothingSelectedText;
    }

    /**
     * The layout which is used for the "nothing selected" item in the dropdown
     * and the selector.
     *
     * @param parent
     *            to inflate against.
     * @return a view which will be used as spinner.
     */
    protected View getNothingSelectedView(ViewGroup parent) {
        // The root of nothingSelectedLayout must be a TextView, otherwise this cast throws
        // ClassCastException.
        TextView view = (TextView) layoutInflater.inflate(nothingSelectedLayout, parent, false);
        view.setText(nothingSelectedText);
        return view;
    }

    /**
     * @param convertView
     *            This is <b>NOT</b> what was generated earlier as selector
     *            item, but the thing from the dropdown!
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            View dropDown;
            if (nothingSelectedDropdownLayout == -1) {
                // An empty View keeps the hint row free of visible content in the dropdown.
                dropDown = new View(context);
            } else {
                dropDown = getNothingSelectedDropdownView(parent);
            }
            return dropDown;
        }

        // Passing null makes the wrapped adapter build a fresh view, since a recycled view may be
        // the blank or hint view from position 0.
        return adapter.getDropDownView(position - EXTRA, null, parent); // Could
        // re-use
        // the
        // convertView
        // if
        // possible,
        // use
        // setTag...
    }
    protected View getNothingSelectedDropdownView(ViewGroup parent) {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
    }

    @Override
    public int getCount() {
        // Add one for the "nothing selected" item, unless the
        // underlying adapter is empty
        int count = adapter.getCount();
        // Three wrapped items give 4. An empty wrapped adapter gives 0, so the hint never shows on
        // its own.
        return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reported as false because position 0 is disabled.
        return false;
    }

    /**
     * It is used to get the value of the selected item from the actual adapter
     * rather than this spinner adapter wrapper;
     *
     * @return the value of the selected item.
     */
    @Override
    public Object getItem(int position) {
        // The hint row yields null, so callers reading the selection must handle null.
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0; //The first item is disabled
    }

    @Override
    public long getItemId(int position) {
        // The hint row gets id -1. Other positions use the wrapped adapter's id, shifted back by
        // one.
        return position >= 1 ? adapter.getItemId(position - 1) : position - 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Matches getCount, which is 0 exactly when the wrapped adapter is empty.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapped adapter, so its data changes reach the spinner.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // A single view type works here because neither getView nor getDropDownView reuses
        // convertView.
        return 1;
    }
}
