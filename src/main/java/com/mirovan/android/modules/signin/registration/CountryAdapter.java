/*
 * Supplies a spinner with country codes and shows each one as the country's name in a given
 * locale. getAdapter fetches the sorted codes and builds the adapter, whose constructor puts a
 * blank entry at index 0; getAdapter then removes that entry when clearing is not allowed. The
 * closed spinner and its drop-down both read from the same items list. The drop-down paints the
 * blank entry grey when clearing is allowed.
 */
package com.mirovan.android.modules.signin.registration;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.util.LocaleUtils;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends HideableArrayAdapter<String> {

    private Context context;
    /**
     * The live list of codes. The constructor keeps the caller's list itself and inserts into it,
     * so the caller's list gains the blank entry too.
     */
    List<String> items;
    private int layoutResourceId;
    private Locale curLocale;
    /**
     * True means index 0 is a blank entry that lets the user clear the choice. getDropDownView
     * reads this flag to style that row.
     */
    private boolean canClear = true;
    /**
     * The text colours of the first drop-down row seen. They are kept so that a reused row that
     * last showed the grey blank entry gets its normal colour back.
     */
    private ColorStateList defaultTextColors;

    public CountryAdapter(final Context context, final Locale curLocale, final List<String> items) {
        // The parent gets no list of objects, so its own storage stays empty. getCount and getItem
        // below are overridden to read items instead.
        super(context, R.layout.spinner_item);
        this.items = items;
        this.context = context;
        this.layoutResourceId = R.layout.spinner_item;
        this.curLocale = curLocale;
        // canClear still holds its initial true here (getAdapter sets it only after construction),
        // so the blank entry is inserted here and getAdapter removes it when clearing is not allowed.
        if(canClear) {
            this.items.add(0, "");
        }
    }

    public static CountryAdapter getAdapter(Context context, Locale curLocale) {
        return getAdapter(context, curLocale, true);
    }

    public static CountryAdapter getAdapter(Context context, Locale curLocale, boolean canClear) {
        final List<String> countryCodes = LocaleUtils.getSortedTranslatedCountryCodes(curLocale);
        final CountryAdapter countryAdapter = new CountryAdapter(context, curLocale, countryCodes);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryAdapter.canClear = canClear;
        if (!canClear) {
            // Index 0 is the blank entry the constructor added, so removing it leaves only country
            // codes.
            countryAdapter.items.remove(0);
        }
        return countryAdapter;
    }

    @Override
    public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutResourceId, parent, false);
        }
        final String countryCode = getItem(position);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        if (textView != null && defaultTextColors == null) {
            defaultTextColors = textView.getTextColors();
        }
        // Only index 0 with clearing allowed is the blank entry. With clearing off, index 0 is a
        // real country and takes the else branch.
        if(canClear && position == 0) {
            textView.setText(countryCode);
            textView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        } else {
            if (textView != null) {
                // Views are recycled, so a row that last showed the grey blank entry must have its
                // default colours restored here.
                textView.setTextColor(defaultTextColors);
            }
            updateTextView(textView, countryCode);
        }
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        final String countryCode = getItem(position);
        // The closed spinner reads its label from R.id.spinner_item, while the drop-down uses
        // android.R.id.text1.
        final TextView textView = (TextView) row.findViewById(R.id.spinner_item);
        updateTextView(textView, countryCode);
        return row;
    }

    private TextView updateTextView(TextView textView, String countryCode) {
        if (textView != null && countryCode != null) {
            // A locale with only the country set lets getDisplayCountry name that country in
            // curLocale. For example, "DE" gives "Germany" under an English curLocale and
            // "Allemagne" under a French one. A null code leaves the view unchanged.
            Locale countryLocale = new Locale("", countryCode);
            textView.setText(countryLocale.getDisplayCountry(curLocale));
        }
        return textView;
    }

    @Override
    public int getCount() {
        // Counts the blank entry when it is present, so 200 codes with clearing on give 201.
        return items.size();
    }

    @Override
    public List<String> getItems() {
        return items;
    }

    @Override
    public String getItem(final int position) {
        return items.get(position);
    }
}
