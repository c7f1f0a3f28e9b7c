/*
 * Turns search menu events into filter updates on a patients list. Expanding is accepted with no
 * action. Collapse and reset send a null query, and each text change is treated like a submit, so
 * every path ends in onQueryTextSubmit. That method splits the query on whitespace and passes the
 * words to the fragment's NewPatientAdapter.
 */
package com.mirovan.android.modules.patients.list;

import android.view.MenuItem;

import com.mirovan.android.common.ui.SearchableMenuHelper;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class PatientsSearchable implements SearchableMenuHelper.Searchable {
    /**
     * Held weakly so this listener does not keep the fragment alive. Once the fragment has been
     * collected, events are ignored.
     */
    private final WeakReference<PatientsSearchableFragment> fragmentRef;
    /**
     * Splits on runs of whitespace: "anna  smith" gives ["anna", "smith"], while " anna" gives
     * ["", "anna"] because a leading separator produces an empty first token.
     */
    private static final Pattern blankSeparator = Pattern.compile("\\s+");

    public PatientsSearchable(PatientsSearchableFragment patientsFragment){
        super();
        this.fragmentRef = new WeakReference<PatientsSearchableFragment>(patientsFragment);
    }

    @Override
    public boolean onMenuItemActionExpand(SearchableMenuHelper searchableMenuHelper, MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(SearchableMenuHelper searchableMenuHelper, MenuItem menuItem) {
        return onQueryTextReset(searchableMenuHelper);
    }

    @Override
    public boolean onQueryTextChanged(SearchableMenuHelper searchableMenuHelper, String s) {
        return onQueryTextSubmit(searchableMenuHelper, s);
    }

    @Override
    public boolean onQueryTextSubmit(SearchableMenuHelper searchableMenuHelper, String s) {
        PatientsSearchableFragment patientsFragment = fragmentRef.get();
        // Skips the update once the fragment is gone or its view is destroyed, but still reports
        // the event as handled.
        if (patientsFragment != null && !patientsFragment.isViewDestroyed()) {
            NewPatientAdapter patientsAdapter = patientsFragment.getAdapter();

            if (patientsAdapter == null) {
                return true;
            }

            String[] newFilters = null;
            if (s != null) {
                newFilters = blankSeparator.split(s);
            }

            // A null filter, which comes from collapse or reset, is always applied. Otherwise the
            // adapter refilters only when hasNewFilter returns true, so typing that leaves the
            // words unchanged does not refilter.
            if (newFilters == null || patientsAdapter.hasNewFilter(newFilters)) {
                patientsAdapter.setFilter(newFilters);
                patientsAdapter.filterItems();
            }
        }

        return true;
    }

    @Override
    public boolean onQueryTextReset(SearchableMenuHelper searchableMenuHelper) {
        return onQueryTextChanged(searchableMenuHelper, null);
    }

    public interface PatientsSearchableFragment {
        NewPatientAdapter getAdapter();

        boolean isViewDestroyed();
    }
}
