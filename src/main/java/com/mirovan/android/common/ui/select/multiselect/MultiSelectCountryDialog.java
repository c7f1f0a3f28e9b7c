/*
 * Shows a searchable list of countries and hands the codes of the ones the user ticks to a
 * listener. Injection happens in initControllers and the view model is created in initFragment.
 * createDialog then restores the query, starts observing the country list and wires the search
 * field. Each delivered list goes to publishResult, which builds a fresh adapter, snapshots its
 * items and custom field, and reapplies the current query at once. Confirm collects the codes of
 * the adapter's selected items for the listener and then cancels the dialog.
 */
package com.mirovan.android.common.ui.select.multiselect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.constants.AppConstants;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.select.FilterableSelectAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultiSelectCountryDialog extends GenericDialogFragment implements GenericDialogFragment.GenericBuilderDialogFragmentListener, FilterableSelectAdapter.FilterFragment {

    @Inject
    protected LanguageController languageController;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected UserPrefController userPrefController;

    @BindView(R.id.select_list)
    protected EnhancedRecyclerViewHeaders enhancedRecyclerView;
    @BindView(R.id.select_search_view)
    protected SearchView searchView;
    @BindView(R.id.select_dialog_title)
    protected TextView selectDialogTitle;

    private MultiSelectCountryAdapter adapter;
    private CountryViewModel countryViewModel;

    protected int count;
    protected MultiSelectCountryDialogListener listener;
    /**
     * Bundle key under which query is written in onSaveInstanceState and read back in
     * createDialog.
     */
    public static final String QUERY_ARG = "query";
    /**
     * Latest search text, set on every change in the search field; null until the user types or a
     * saved value is restored.
     */
    protected String query;

    /**
     * Snapshot of the adapter's rows taken in publishResult, used as the source list for each
     * filter run; null before the first result arrives.
     */
    protected transient List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> multiSelectItemsCopy;
    /**
     * Adapter item that mirrors the typed query; refreshed on each publishResult.
     */
    protected transient FilterableSelectAdapter.FlexibleSelectItem customItem;

    /**
     * Read in createDialog and passed to the view model, so it must be set before the dialog is
     * created.
     */
    protected List<String> alreadySelectedCountries;

    public interface MultiSelectCountryDialogListener {

        /**
         * Receives the codes of the selected countries; called only from confirm, and only once an
         * adapter exists.
         */
        void setSelectedCountryCode(List<String> code);

    }

    public void setAlreadySelectedCountries(List<String> alreadySelectedCountries) {
        this.alreadySelectedCountries = alreadySelectedCountries;
    }

    public void setListener(MultiSelectCountryDialogListener listener) {
        this.listener = listener;
    }

    public MultiSelectCountryDialog() {
        super();
    }

    /**
     * Adds the select_dialog layout id to the caller's bundle, so the bundle must be non-null and
     * is changed in place.
     */
    public static MultiSelectCountryDialog newInstance(Bundle bundle) {
        MultiSelectCountryDialog instance = new MultiSelectCountryDialog();

        // Some settings to bundle
        bundle.putInt("layoutId", R.layout.select_dialog);

        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initControllers() {
        super.initControllers();
        // Injection
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        // Scoped to this fragment through ViewModelProviders, so the same CountryViewModel is
        // returned while the fragment's scope lives.
        countryViewModel = ViewModelProviders.of(this).get(CountryViewModel.class);

        Bundle args = getArguments();
        // Relies on getArguments() being non-null, which holds when the fragment is built through
        // newInstance.
        args.putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    }

    protected MultiSelectCountryAdapter createAdapter(List<MultiSelectCountryItem> multiSelectItems) {
        // The empty row, labelled with the "noElements" translation, is what the adapter shows
        // when no country is left after filtering.
        return MultiSelectCountryAdapter.makeAdapter(context, multiSelectItems, MultiSelectCountryDialog.this, (adapter) -> (DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>) new EmptyFlexibleItem(translationsController.getTranslation("noElements"), null, null, false, true));
    }

    public AlertDialog.Builder getBuilder() {
        // Reuses the inherited builder and root view; confirm calls onPositiveButtonClicked and
        // cancelling is reported to this fragment.
        builder.setView(rootView)
                .setOnCancelListener(this)
                .setPositiveButton(translationsController.getTranslation("button.confirm"), (dialog, which) -> this.onPositiveButtonClicked());
        return builder;
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialog, Bundle savedInstanceState) {
        // The query is restored before the observer is attached, so the first publishResult
        // filters the new list with it.
        if (savedInstanceState != null) {
            // Fetches saved data
            query = savedInstanceState.getString(QUERY_ARG, null);

        }
        enhancedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The observer is bound to this fragment's lifecycle; each emission replaces the adapter
        // through publishResult.
        countryViewModel.getCountries(context, preferenceController, languageController, alreadySelectedCountries).observe(this, this::publishResult);
        builder = getBuilder();

        setDialog(builder.create());

        searchView.setOnQueryTextListener(getOnQueryTextListener());

        // Visibilities
        selectDialogTitle.setVisibility(View.GONE);
        return getDialog();
    }

    protected SearchView.OnQueryTextListener getOnQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Saves the text first, because adaptNewQueryText reads the field rather than a
                // parameter; returning true marks the change as handled, while submit returns
                // false.
                MultiSelectCountryDialog.this.query = newText;
                adaptNewQueryText(AppConstants.DELAY_FOR_SEARCH_QUERY_FILTER);
                return true;
            }
        };
    }

    public void onPositiveButtonClicked() {
        // Without a listener or before any countries arrive nothing is delivered, but the dialog
        // is still cancelled below.
        if (listener != null && adapter != null) {
            List<String> result = new ArrayList<>();
            for (MultiSelectCountryItem item : adapter.getSelectedItems()) {
                result.add(item.getCode());
            }
            listener.setSelectedCountryCode(result);
        }
        if (dialog != null) {
            // cancel rather than dismiss, so the OnCancelListener set in getBuilder also runs.
            dialog.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(QUERY_ARG, query);

    }

    @Override
    public void removeItem(MultiSelectItem item) {
    }

    /**
     * Does nothing until publishResult has created an adapter; the delay is zero after a new list
     * and AppConstants.DELAY_FOR_SEARCH_QUERY_FILTER while typing.
     */
    private void adaptNewQueryText(long delay) {
        if (adapter == null) {
            return;
        }

        String dialogQuery = query;
        List multiSelectItemsCopy = this.multiSelectItemsCopy;
        FilterableSelectAdapter.FlexibleSelectItem customItem = this.customItem;


        adapter.setFilter(dialogQuery);
        // The adapter is given a list built from the snapshot by NullUtils.safeArrayListCopy, not
        // the snapshot field itself.
        multiSelectItemsCopy = NullUtils.safeArrayListCopy(multiSelectItemsCopy);
        // Shows the query in our custom item
        if (customItem != null) {
            customItem.setTextToDisplay(dialogQuery);
        }

        adapter.filterItems(multiSelectItemsCopy, delay);
    }

    public void publishResult(List<MultiSelectCountryItem> multiSelectItems) {
        // Each emission builds a new adapter, so whatever the previous adapter held is dropped.
        this.adapter = createAdapter(multiSelectItems);
        enhancedRecyclerView.setAdapter(adapter);
        enhancedRecyclerView.invalidate();

        // Taken right after the adapter is built and before any filter is applied, so the snapshot
        // holds the full unfiltered list.
        this.multiSelectItemsCopy = this.adapter.getItemsCopy(false);
        this.customItem = this.adapter.getCustomField();

        // A zero delay makes a restored or already typed query apply to the new list at once.
        this.adaptNewQueryText(0L);

    }
}
