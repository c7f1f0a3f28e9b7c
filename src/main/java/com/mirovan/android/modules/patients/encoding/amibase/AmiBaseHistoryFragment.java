/*
 * Shows the earlier AmiBase entries of one Tami inside an AmiContainer, and opens a details screen
 * or a survey screen for the entry the user picks. The arguments bundle fills the fields, and the
 * view model then loads the current AmiBase. An observer on that LiveData builds an
 * AmiBaseHistoryAdapter, or in survey mode a SurveyHistoryAdapter, from the lazy cache. Row clicks
 * come back through the two listener callbacks. newBundle carries the shared context into the next
 * fragment. Going back pushes the latest AmiBase into the view model and refreshes the parent
 * fragment.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Survey;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.SurveyFragment;
import com.mirovan.android.modules.patients.encoding.viewmodel.AmiBaseViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as click listener for both adapters; which one is active depends on isSurvey.
 */
public class AmiBaseHistoryFragment extends AndamanFragment implements AmiBaseHistoryAdapter.HistoryClickListener, SurveyHistoryAdapter.SurveyHistoryClickListener, AmiBaseActionInterface {

    public static final String AMI_BASE_HISTORY_FRAGMENT_TAG = "AMI_BASE_HISTORY_FRAGMENT_TAG";
    /**
     * Enables or disables every options-menu item and is passed on to the details fragment.
     */
    protected boolean isEnabledAmiBase;

    protected String amiBaseUuid;

    protected AmiBaseViewModel amiBaseViewModel;

    protected Section section;
    protected SubSection subSection;
    protected Tami tami;

    protected String amiContainerUuid;
    /**
     * Resolved by UUID in initFieldsFromArgs; if it stays null, the observer logs an error and
     * closes the fragment.
     */
    private AmiContainer amiContainer;

    /**
     * Only forwarded in newBundle, so it stays null there when the extra was absent.
     */
    protected String amiSetUuid;

    @BindView(R.id.history_list)
    protected EnhancedListView enhancedListView;

    protected LayoutInflater inflater;

    public static final String IS_SURVEY_ARGUMENT = "IS_SURVEY_ARGUMENT";
    /**
     * Survey mode selects the survey adapter and survey-style row clicks, and newInstance then
     * sets no menu.
     */
    protected boolean isSurvey;


    protected AmiBaseHistoryAdapter adapter;
    /**
     * Set on each row click; its position is what getSelectedAmiBase reads.
     */
    protected AmiBaseHistoryAdapter.ViewHolder selectedViewHolder;
    protected SurveyHistoryAdapter surveyAdapter;

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected SurveyController surveyController;


    /**
     * Writes layoutId, and menuId outside survey mode, into the caller's own bundle. In survey
     * mode the fragment gets no menu resource, so the add action is never offered.
     */
    public static AmiBaseHistoryFragment newInstance(Bundle bundle) {
        AmiBaseHistoryFragment amiBaseHistoryFragment = new AmiBaseHistoryFragment();
        bundle.putInt("layoutId", R.layout.amibase_history);
        if (!bundle.getBoolean(IS_SURVEY_ARGUMENT, false)) {
            bundle.putInt("menuId", R.menu.ami_base_history_menu);
        }
        amiBaseHistoryFragment.setArguments(bundle);
        return amiBaseHistoryFragment;
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the adapters that the LiveData observer creates later.
        this.inflater = inflater;
        initWithAmiBaseFragment();
        return rootView;
    }

    @Override
    public void initFieldsFromArgs(Bundle savedInstanceState) {
        super.initFieldsFromArgs(savedInstanceState);
        // The arguments bundle arrives here as savedInstanceState; a missing or unknown UUID
        // leaves amiContainer null for the observer to reject.
        amiContainer = amiContainerController.queryForId(savedInstanceState.getString("amiContainerUuid"));
        isSurvey = savedInstanceState.getBoolean(AmiBaseHistoryFragment.IS_SURVEY_ARGUMENT, false);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        amiBaseViewModel = ViewModelProviders.of(this).get(AmiBaseViewModel.class);
        amiBaseViewModel.loadAmiBase(savedInstanceState, amiBaseController, amiDictController);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_value) {
            // A null AmiBase opens the details screen for a new entry; row clicks pass an existing
            // one instead.
            startAmiBaseDetailsFragment(null);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void startAmiBaseDetailsFragment(AmiBase amiBase) {
        AmiBaseDetailsFragment amiBaseDetailsFragment = startAmiBaseDetailsFragment(amiBase, "vertical", newBundle(), isEnabledAmiBase);

        if (amiBase != null) {
            // Existing entries open with document-linked modification disabled, posted through the
            // new fragment's handler rather than run directly.
            amiBaseDetailsFragment.postToHandler(amiBaseDetailsFragment::disableDocumentLinkedModification);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // All items share one state: with isEnabledAmiBase false, even the add action is greyed
        // out.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(isEnabledAmiBase);
        }
    }

    public List<AmiBase> getAmiBaseList(AmiBase amiBase, Tami tami) {
        // For a multi Tami only entries with the given AmiBase's multiId are kept, so amiBase must
        // be non-null there; otherwise every entry of the Tami in the container is returned.
        List<AmiBase> amiBases = tamiController.isMulti(tami)
                ? amiContainerLazyCacheController.getAmiBasesByTamiAndMultiId(amiContainer, tami.getId(), amiBase.getMultiId())
                : amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, tami.getId());

        // An empty list stands in for a null result, so callers can iterate over it and remove
        // from it.
        return amiBases == null ? new ArrayList<>() : amiBases;
    }

    private void initWithAmiBaseFragment() {
        // Without a view model (initFieldsFromArgs not yet run) nothing is observed.
        if (amiBaseViewModel == null) {
            return;
        }
        // Every call, including refreshFragment, registers another observer owned by this
        // fragment, and each LiveData change rebuilds the adapter from a fresh list.
        this.amiBaseViewModel.getAmiBase().observe(this, amiBase -> {
            if (amiContainer == null || amiBase == null) {
                logger.logError(new NullPointerException(String.format("AmiContainer or AmiBase is null: %s %s", amiContainer, amiBase)), getClass());
                closeFragmentWithError();
                return;
            }

            List<AmiBase> amiBaseList = getAmiBaseList(amiBase, tami);

            // In the standard case the list is passed both to the constructor and to
            // setAmiBaseList.
            if (!isSurvey) {
                adapter = new AmiBaseHistoryAdapter(inflater, R.layout.amibase_history_item, amiBaseList, tami, this);
                enhancedListView.initForListAndAdapter(adapter);
                adapter.setAmiBaseList(amiBaseList);
            } else {
                // Only the first entry is checked; for a list [A, B] where A's survey is not
                // completed, only B is shown.
                AmiBase firstAmiBase = NullUtils.safeGetFirst(amiBaseList);
                if (firstAmiBase != null) {
                    // An unfinished survey on the first entry is left out of the history
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // The Realm instance is closed by try-with-resources once the lookup is
                        // done.
                        Survey survey = surveyController.getSurveyByAmiUuid(realm, firstAmiBase.getUuid());
                        if (survey != null && !surveyController.isCompleted(survey)) {
                            amiBaseList.remove(firstAmiBase);
                        }
                    }
                }
                surveyAdapter = new SurveyHistoryAdapter(inflater, R.layout.survey_history_item, amiBaseList, tami, this);
                enhancedListView.initForListAndAdapter(surveyAdapter);
                surveyAdapter.setAmiBaseList(amiBaseList);
            }
        });
    }

    @Override
    public void refreshFragment() {
        initWithAmiBaseFragment();
    }

    @Override
    public void translateLabels() {
        // Shown by the list whenever the active adapter has no rows.
        enhancedListView.setEmptyMessage(translationsController.getTranslation("noElements"));
    }

    @Override
    public void translateMenu() {
        // Waits for the AmiBase LiveData, then shows Add only for a Tami that is neither multi nor
        // simple; menu can still be null then.
        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {
            if (menu != null && (!tamiController.isMulti(tami) && !tamiController.isSimple(tami))) {
                MenuItem actionAddValue = menu.findItem(R.id.action_add_value);
                if (actionAddValue != null)
                    actionAddValue.setVisible(true);
            }
        });
    }

    @Override
    public void onHistoryEntryClick(AmiBaseHistoryAdapter.ViewHolder viewHolder, boolean isLongClick) {
        // Stored before the lookup, because getSelectedAmiBase reads its position.
        selectedViewHolder = viewHolder;
        this.startAmiBaseDetailsFragment(this.getSelectedAmiBase());
    }

    @Nullable
    public AmiBase getSelectedAmiBase() {
        try {
            return getAdapter().getItem(selectedViewHolder.position);
        } catch (NullPointerException e) {
            // No adapter or no selection: the caller then starts a new AmiBase.
            return null;
        }
    }

    private HideableArrayAdapter<AmiBase> getAdapter() {
        // Returns whichever adapter the observer built for the current mode; it is null before the
        // first AmiBase arrives.
        return !isSurvey ? adapter : surveyAdapter;
    }

    @Nullable
    public AmiBase getLastAmiBase() {
        // Returns null when there is no view model, no loaded AmiBase or no cache controller;
        // otherwise it returns the cache's latest AmiBase, with the flag false.
        AmiBase amiBase = getAmiBase();
        if (amiContainerLazyCacheController != null && amiBase != null) {
            return amiContainerLazyCacheController.lastAmiByAmiBase(amiBase, false);
        }
        return null;
    }

    @Override
    public void onHistoryEntryClick(SurveyHistoryAdapter.ViewHolder viewHolder, boolean isLongClick, String amiUuid) {
        // The survey is looked up and the fragment started while the Realm instance is still open.
        try (Realm realm = Realm.getDefaultInstance()) {
            startSurveyFragment(surveyController.getSurveyByAmiUuid(realm, amiUuid));
        }
    }

    private void startSurveyFragment(@Nullable Survey survey) {
        // Does nothing when no survey matches the uuid or no section was passed in.
        if (survey == null || this.section == null) {
            return;
        }
        // The Tami is taken from the section rather than from the tami field.
        Tami tami = amiDictController.tamiOfSection(this.section);
        if (tami == null) {
            logger.logError(new NullPointerException(
                    "Could not retrieve Tami of section " + this.section
            ), getClass());
            return;
        }
        // The keys match the ones this package's injector reads; indexSurvey tells the survey
        // fragment which survey to show.
        Bundle bundle = newBundle();
        bundle.putSerializable("section", this.section);
        bundle.putSerializable("EncodingController_TAMI", tami);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putString("amiUuidArgument", survey.getAmiUuid());
        bundle.putInt("indexSurvey", survey.getIndex());
        SurveyFragment surveyFragment = SurveyFragment.newInstance(bundle);
        // Swaps the body frame, replacing this fragment with the survey.
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(surveyFragment);
    }


    @Override
    public BackPressedType onBackPressed() {
        AndamanFragment changeValueParent = getFragmentByClassAndTag(AndamanFragment.class, parentTag);
        // Only when a latest AmiBase exists: the view model value is updated, the database
        // entities are refreshed, and the parent is told to refresh.
        @Nullable AmiBase amiBase = getLastAmiBase();
        if (amiBase != null) {
            if (amiBaseViewModel != null) {
                amiBaseViewModel.getAmiBase().setValue(amiBase);
            }
            try {
                amiBaseController.refresh(amiBase);
                amiBaseController.refreshAmiBaseParents(amiBase);
            } catch (AndamanSQLException e) {
                // Refresh failures are only logged, so the parent still refreshes with the
                // in-memory AmiBase.
                logger.logError(e, getClass());
            }
            changeValueParent.refreshFragment(amiBase);
        }
        // Back handling always ends in the base-class result, whichever branch ran.
        return super.onBackPressed();
    }


    @Override
    public Bundle newBundle() {
        Bundle bundle = super.newBundle();
        // Needs a resolved amiContainer, which the details and survey starts depend on.
        bundle.putString("amiContainerUuid", amiContainer.getUuid());
        bundle.putSerializable("section", section);
        bundle.putSerializable("SUB_SECTION", subSection);
        bundle.putString("EncodingController_AMISET_UUID", amiSetUuid);

        // Resolves an alias Tami to its target, or keeps the Tami itself, before handing it on.
        bundle.putSerializable("EncodingController_TAMI", amiDictController.getTamiByAliasOrItSelf(tami));

        Bundle defaultBundle = getArguments();
        if(defaultBundle != null) {
            // Copies the flag from this fragment's arguments, defaulting to true; without
            // arguments the key is left out.
            bundle.putBoolean("CAN_BE_INVALIDATED_TAG", defaultBundle.getBoolean("CAN_BE_INVALIDATED_TAG", true));
        }

        Marker marker = tamiController.getAggregationMarker(tami);
        if (marker != null) {
            // Sent only when the Tami has an aggregation marker, converted from the marker's
            // dictionary value.
            bundle.putSerializable("AmiBaseGraphFragment_aggregation", AggregationFunction.Aggregation.getFromDict(marker.getValue()));
        }

        return bundle;
    }
    public AmiBase getAmiBase() {
        // Tolerates nulls at both steps and returns null rather than throwing.
        MutableLiveData<AmiBase> amiBaseMutableLiveData = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();
        return amiBaseMutableLiveData == null ? null : amiBaseMutableLiveData.getValue();
    }

    @Override
    public Runnable getRunnableOnDestroy() {
        return new Runnable() {
            @Override
            public void run() {
                // On destroy, if no latest AmiBase remains, the AmiBaseFragment found under
                // parentTag is closed too.
                if (getLastAmiBase() == null) {
                    AmiBaseFragment amiBaseFragment = AndamanFragment.getFragmentByClassAndTag(AmiBaseFragment.class, parentTag);
                    if (amiBaseFragment != null) {
                        amiBaseFragment.closeFragment();
                    }
                }
            }
        };
    }


    @Override
    public String getFragmentTag() {
        return AMI_BASE_HISTORY_FRAGMENT_TAG;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }


}
