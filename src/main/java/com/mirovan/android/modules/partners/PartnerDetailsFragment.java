/*
 * Shows one partner service: its translated name, its picture and a RecyclerView of steps that can
 * be filtered by a search box and by a country multi-select dialog. newInstance puts the layout
 * and menu ids into the arguments. initFragment creates the view model. initFragmentView builds
 * the adapter from the injected partner, the optional location and that view model, so it relies
 * on both the extras and initFragment having been applied first. Each search text change updates
 * the adapter's filter. A country selection is saved as a user preference in a Realm transaction
 * and then pushed into the view model's LiveData, which refreshes the adapter only when the list
 * actually changed.
 */
package com.mirovan.android.modules.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectCountryDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.partners.viewModel.PartnerScenarioViewModel;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class PartnerDetailsFragment extends AndamanFragment implements MultiSelectCountryDialog.MultiSelectCountryDialogListener{
    public static final String PARTNER_DETAILS_TAG = "PARTNER_DETAILS_TAG";
    /**
     * Same key that the extra injector reads for the required partner field.
     */
    public static final String PARTNER_ARG = "partnerArg";
    public static final String PARTNERSHIP_SCENARIO_ARG = "PartnershipScenarioArg";
    public static final String PARTNER_DETAIL_GROUP_TAG = "PARTNER_DETAIL_GROUP_TAG";

    @BindView(R.id.cot_user_details_card_name_textview)
    protected TextView partnerName;
    @BindView(R.id.section_cot_user_card_details_user_thumbnail)
    protected AndamanUserThumbnail andamanUserThumbnail;
    @BindView(R.id.details_recyclerView)
    protected EnhancedRecyclerViewHeaders stepList;

    // injected from the "partnerArg" extra (required)
    protected ServiceDTO partner;
    // injected from the "partnerLocationArg" extra (optional)
    protected String partnerLocation;
    @Inject
    protected UserPrefController userPrefController;
    private PartnerDetailsFragmentAdapter partnerDetailsFragmentAdapter;
    private PartnerScenarioViewModel partnerScenarioViewModel;

    /**
     * Writes layoutId and menuId into the caller's own bundle before attaching it, so args must
     * not be null and the caller sees those keys added.
     */
    public static PartnerDetailsFragment newInstance(Bundle args){
        PartnerDetailsFragment fragment = new PartnerDetailsFragment();
        args.putInt("layoutId", R.layout.section_partners_scenario);
        args.putInt("menuId", R.menu.partner_search_menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initFragment(Bundle bundle) {
        // Scoped to this fragment, so the same view model instance is handed to the adapter and
        // read again when selecting countries.
        partnerScenarioViewModel = ViewModelProviders.of(this).get(PartnerScenarioViewModel.class);
    }

    @Override
    public void translateLabels() {
        this.setTitle(translationsController.getTranslation("serviceDetails"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stepList.setHasFixedSize(true);
        stepList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));

        // partnerLocation may still be null here, because its extra is optional.
        partnerDetailsFragmentAdapter = PartnerDetailsFragmentAdapter.makeAdapter(
                this,
                partner,
                partnerScenarioViewModel,
                newBundle(),
                partnerLocation,
                translationsController,
                logger
        );
        stepList.setAdapter(partnerDetailsFragmentAdapter);

        // The title comes from translating the partner's key, not from a display field; partner is
        // non-null because its extra is required.
        String name = translationsController.getTranslation(partner.getKey());

        partnerName.setText(name);
        andamanUserThumbnail.setPartnerPicture(context, partner);
        andamanUserThumbnail.setCircularBorder(false);
        return rootView;
    }

    @Override
    public String getFragmentTag() {
        return PARTNER_DETAILS_TAG;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        logger.logDebug(String.format("onCreateOptionsMenu of %s", getFragmentTag()), this.getClass());
        // Relies on the partner_search_menu set in newInstance; without an action_search item,
        // findItem returns null and the next line throws.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; all
                // filtering happens on text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until the view is built, and hasNewFilter skips unchanged
                // text; typing "ab" then "abc" sets the filter to "abc" and schedules one refresh
                // with a 200 delay.
                if(partnerDetailsFragmentAdapter != null && partnerDetailsFragmentAdapter.hasNewFilter(newText)){
                    partnerDetailsFragmentAdapter.setFilter(newText);
                    partnerDetailsFragmentAdapter.refreshWithDelay(200);
                }
                // Reports the change as handled even when no refresh was needed.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Only the country item is handled here; every other item falls through to the base
            // class.
            case R.id.action_country_value:
                selectCountries();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void selectCountries(){
        Bundle bundle = new Bundle();
        bundle.putString("ListenerGetter.LISTENER_TAG_ARG", getTag());
        MultiSelectCountryDialog multiSelectCountryDialog = MultiSelectCountryDialog.newInstance(bundle);
        multiSelectCountryDialog.setListener(this);
        // Preselects the countries currently held in the LiveData, which can be null before any
        // selection has been made.
        List<String> selectedCountries = partnerScenarioViewModel.getAlreadySelectedCountries().getValue();
        multiSelectCountryDialog.setAlreadySelectedCountries(selectedCountries);
        MultiSelectCountryDialog.show(this.getAndamanActivity(), multiSelectCountryDialog, "PARTNER_DETAILS_SELECT_COUNTRY_TAG", null);
    }

    @Override
    public void initControllers() {
        // The base controllers are set up first, then Dagger fills the injected fields, including
        // userPrefController.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void setSelectedCountryCode(List<String> countryCodes) {

        // try-with-resources closes the Realm after the transaction; if the write fails, the error
        // is logged and the in-memory update below still runs.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, (Realm transactionRealm) -> {
                // Codes are stored as one string joined by "|"; for example, ["FR", "DE"] becomes
                // "FR|DE".
                userPrefController.createOrUpdateUserPref(transactionRealm, UserPrefType.DEFAULT_TYPE, "PARTNER_COUNTRY_SELECTION", StringUtils.join(countryCodes, "|"));
            });
        } catch (AndamanSQLException e) {
            logger.logError("cannot create or update USER_PREF_PARTNER_COUNTRY userPref ", e, this.getClass());
        }

        List<String> oldCountryCodes = partnerScenarioViewModel.getAlreadySelectedCountries().getValue();
        // Re-selecting the same list leaves both the LiveData and the adapter untouched, which
        // avoids a needless refresh.
        if (!NullUtils.safeEquals(oldCountryCodes, countryCodes)) {
            // LiveData.setValue must run on the main thread, which holds for this dialog callback.
            partnerScenarioViewModel.getAlreadySelectedCountries().setValue(countryCodes);
            if (partnerDetailsFragmentAdapter != null) {
                partnerDetailsFragmentAdapter.refresh();
            }
        }
    }
}
