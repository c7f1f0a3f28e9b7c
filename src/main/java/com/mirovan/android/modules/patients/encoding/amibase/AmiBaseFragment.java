/*
 * Screen for one encoded entry (an AmiBase of a given Tami) inside an AmiContainer. It shows a
 * child preview, a favorite switch, a timing/reminder list, a default-unit selector and help text,
 * and it handles invalidate, delete and close. initFieldsFromArgs creates the AmiBaseViewModel and
 * loads the AmiBase from the arguments. initFragmentView and translateLabels then register
 * observers on that view model's AmiBase LiveData, so each UI part is rebuilt whenever the value
 * changes; this means initFieldsFromArgs must have run first. Code reads the current entry through
 * getAmiBase, while setAmiBase and refreshFragment push new values. closeFragment defers the real
 * close so checkImmediateRollback can first ask about missing mandatory data; that dialog's
 * positive button ends in closeFragmentForced.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.DeleteDocumentInterface;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.android.modules.patients.encoding.viewmodel.AmiBaseViewModel;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AmiBaseFragment extends AndamanFragment implements GenericDialogFragmentListeners.DialogPositiveActionListeners, GenericDialogFragmentListeners.GenericCallbacksDialogFragmentListeners, NewAmiValueListener, DeleteDocumentInterface, AmiBaseActionInterface {

    public static final String AMI_BASE_FRAGMENT_TAG = "AMI_BASE_FRAGMENT_TAG";
    /**
     * Initial tag of the missing-mandatory-data dialog. onPositiveButtonClicked compares against
     * it to tell that dialog apart from the invalidate and delete dialogs.
     */
    public static final String CHECK_MANDATORY_DIALOG_TAG = AmiBaseFragment.class.getSimpleName() + ".checkMandatory";
    /**
     * Boolean argument. When it is true, lastDate is never captured, so showConfirmation's
     * snackbar test compares against a null lastDate.
     */
    public static final String NEW_AMI_BASE_ARGUMENT = "newAmiBase";

    /**
     * Controller fields are filled by the Dagger inject call in initControllers and stay null
     * until then.
     */
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;

    @Inject
    protected TimingController timingController;

    @Inject
    protected MarkerHelper markerHelper;

    @Inject
    protected MarkerController markerController;

    @Inject
    protected UnitSystemController unitSystemController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected TamiController tamiController;

    @Inject
    protected TimedTrackedEntityController timedTrackedEntityController;

    @Inject
    protected AmiController amiController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiRefController amiRefController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected EncodingController encodingController;

    /**
     * ButterKnife view fields, null until the fragment's views are bound.
     */
    @BindView(R.id.ami_base_frament_fragment_placeholder)
    protected FrameLayout fragmentPlaceHolder;

    @BindView(R.id.ami_base_fragment_layout_add)
    protected LinearLayout addLayout;

    @BindView(R.id.ami_base_fragment_textview_add)
    protected TextView add;

    @BindView(R.id.ami_base_fragment_textview_history)
    protected TextView history;

    @BindView(R.id.ami_base_fragment_textview_favorite)
    protected TextView favorite;

    @BindView(R.id.ami_base_fragment_textview_reminder)
    protected TextView reminder;

    @BindView(R.id.ami_base_fragment_layout_reminder)
    protected View reminderLayout;

    @BindView(R.id.ami_base_fragment_layout_reminder_expandable_recyclerView)
    protected RecyclerView timingRecyclerView;

    @BindView(R.id.ami_base_fragment_switch_favorite)
    protected SwitchCompat favoriteSwitch;

    /**
     * Set once the favorite switch writes a qualifier, and exposed through isFavoriteChanged.
     */
    protected boolean favoriteChanged;

    @BindView(R.id.ami_base_fragment_helptext_subsection_bar)
    protected SubsectionBar helpTextBar;

    @BindView(R.id.ami_base_fragment_helptext_textview)
    protected ExpandableTextView helpTextView;

    /**
     * Dictionary entry for "default.stars", loaded in initFieldsFromArgsWithAmiContainer. The
     * favorite switch reads and writes the AmiBase's last valid qualifier for this entry.
     */
    protected AbstractTami starTami;

    @BindView(R.id.ami_base_fragment_textview_unit)
    protected TextView unitViewLabel;

    @BindView(R.id.ami_base_fragment_textview_unit_select)
    protected Spinner unitViewSelect;

    @BindView(R.id.amibase_fragment_unit_container)
    protected View unitViewContainer;

    @BindView(R.id.amibase_fragment_unit_separation_line)
    protected View separationUnitView;


    /**
     * Created by onHistoryClick. refreshFragment forwards refreshes to it through the current
     * living AmiBaseFragment.
     */
    @Nullable
    private AmiBaseHistoryFragment amiBaseHistoryFragment;
    /**
     * Set from outside. It is closed together with this fragment, and it takes over the
     * mandatory-data confirmation when the dialog's listener tag equals its tag.
     */
    @Nullable
    private AmiBaseDetailsFragment amiBaseDetailsFragment;


    protected String amiBaseUuid;
    protected Section section;
    protected SubSection subSection;
    protected Tami tami;
    protected String amiSetUuid;
    private RealmViewModel realmViewModel;
    protected AmiContainer amiContainer;
    protected AmiBaseViewModel amiBaseViewModel;
    /**
     * Last modification date of an existing AmiBase, captured on its first load. showConfirmation
     * shows the save snackbar only when the entry's current last date is after this one.
     */
    protected Date lastDate = null;
    /**
     * Set after an invalidation completes; it makes showConfirmation show the save snackbar even
     * without a newer date.
     */
    protected boolean invalidatedAmiBase;
    private boolean changeOccurred = true;
    /**
     * Read from "amiEnableArgument" (default true) and passed to every child fragment under the
     * same key.
     */
    protected boolean enabledAmiBase;
    /**
     * Kept in a field so that observeForever is registered only once per instance. Observers added
     * with observeForever are not tied to a lifecycle owner, so removeObservers(this) does not
     * remove it.
     */
    private Observer<AmiBase> initActionLayoutObserver;
    /**
     * The child shown in the placeholder; it is replaced on every AmiBase emission.
     */
    private AndamanFragment fragment;
    /**
     * Tami default qualifiers that are not in the AmiBase, reloaded on every AmiBase emission.
     */
    protected Collection<? extends DefaultQualifier> defaultQualifiers;

    public boolean isEnabledAmiBase() {
        return enabledAmiBase;
    }

    public void setEnabledAmiBase(boolean enabledAmiBase) {
        this.enabledAmiBase = enabledAmiBase;
    }

    public boolean isFavoriteChanged() {
        return favoriteChanged;
    }

    public void setFavoriteChanged(boolean favoriteChanged) {
        this.favoriteChanged = favoriteChanged;
    }

    public AmiBaseDetailsFragment getAmiBaseDetailsFragment() {
        return amiBaseDetailsFragment;
    }

    public void setAmiBaseDetailsFragment(AmiBaseDetailsFragment amiBaseDetailsFragment) {
        this.amiBaseDetailsFragment = amiBaseDetailsFragment;
    }

    /**
     * Adds the layout id under "layoutId" to the caller's own bundle (the same object is then
     * attached as arguments), so the caller sees that key afterwards.
     */
    public static AmiBaseFragment newInstance(Bundle arguments) {
        AmiBaseFragment amiBaseFragment = new AmiBaseFragment();

        arguments.putInt("layoutId", R.layout.amibase_fragment);

        amiBaseFragment.setArguments(arguments);
        return amiBaseFragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Fragment-scoped view model. Its Realm backs the timing query and adapter in
        // initTimingView.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title comes from the tami translation; tami is guaranteed non-null by the required
        // extra.
        setTitle(translationsController.getTranslation(tami));

        // For a hidden fragment only the title is set; no observers are registered, so nothing
        // else updates until the view is built again.
        if (!isHidden()) {
            initFragmentPlaceHolder();
            initActionLayout();
            createHelpTextViews();
            setFab(null);
        }

        return rootView;
    }

    private void initFragmentPlaceHolder() {

        // On each AmiBase emission, the child is chosen in this order. With an aggregation marker
        // it is the graph fragment (given the container); for the DOCUMENT type it is the document
        // preview; otherwise it is the summary. Its arguments are newBundle plus the fab and
        // enable flags, and encodingController adds the AmiBase uuid.
        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {
            Bundle tmpBundle = newBundle();
            tmpBundle.putBoolean("fabBehaviorExcluded", true);
            tmpBundle.putBoolean("amiEnableArgument", isEnabledAmiBase());
            encodingController.addAmiBaseUuid(getArguments(), tmpBundle);

            Marker aggregationMarker = tamiController.getAggregationMarker(tami);
            // The aggregation marker wins even for document tamis, so a document with an
            // aggregation marker gets the graph.
            if ( aggregationMarker != null) {
                fragment = AmiBaseGraphFragment.newInstance(tmpBundle);
                ((AmiBaseGraphFragment) fragment).setAmiContainer(amiContainer);
            } else if (AmiType.DOCUMENT.equals(tami.getType())) {
                fragment = AmiBaseDocumentPreviewFragment.newInstance(tmpBundle);
                // Only the document preview changes the placeholder height, to 370 dp converted to
                // pixels.
                fragmentPlaceHolder.getLayoutParams().height = ViewUtils.dpToPx(370);
            } else {
                fragment = AmiBaseSummaryFragment.newInstance(tmpBundle);
            }

            if(fragment != null && fragmentPlaceHolder != null) {
                FragmentTransaction tx = getChildFragmentManager().beginTransaction();
                // replace, not add, so repeated emissions swap the child instead of stacking new
                // ones.
                tx.replace(fragmentPlaceHolder.getId(), fragment);
                tx.commit();
            }
        });
    }

    /**
     * Fills the reminder list with timing entries of the AmiBases this one references. The link
     * goes through the qualifier Tami whose id is the timing-shortcut marker's value. Both views
     * are hidden when there is no marker, no such qualifier Tami, or no valid references.
     */
    private void initTimingView(@NonNull Tami tami, @Nullable AmiBase amiBase) {
        Marker marker = tamiController.getTimingShortcutMarker(tami);

        if (marker == null) {
            reminderLayout.setVisibility(View.GONE);
            timingRecyclerView.setVisibility(View.GONE);
            return;
        }

        String timingShortcutTamiId = marker.getValue();
        // The marker value is used as the key into the Tami's qualifier map; a missing key gives
        // null and is handled below.
        Tami linkedTami = (Tami) tami.getQualifiers().get(timingShortcutTamiId);

        if (linkedTami == null) {
            reminderLayout.setVisibility(View.GONE);
            timingRecyclerView.setVisibility(View.GONE);
            logger.logWarning(new NullPointerException(String.format("cannot retreive tami for %s", timingShortcutTamiId)), getClass());
            return;
        }

        List<AmiRef> referenced;
        // An absent or invalidated AmiBase is treated as having no references, so the list is
        // hidden.
        if (amiBase == null || amiBase.isInvalidated()) {
            referenced = Collections.emptyList();
        } else {
            referenced = amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, linkedTami.getId());
        }

        if (NullUtils.isCollectionEmpty(referenced)) {
            reminderLayout.setVisibility(View.GONE);
            timingRecyclerView.setVisibility(View.GONE);
            return;
        }

        Map<String, AmiBase> amiReferencedMap = new HashMap<>();
        Map<String, String> amiUuidToAmiRefTamiId = new HashMap<>();

        Tami timingTami = null;

        // For each reference, a null target is logged and skipped. Targets are keyed by multiId,
        // so two with the same multiId keep only the later one, while the uuid map keeps both. The
        // timing Tami comes from the first target that resolves.
        for (AmiRef amiRef : NullUtils.safeLoop(referenced)) {
            AmiBase amiBaseReferenced = amiRefController.getAmiBaseReferenced(amiRef);

            if (amiBaseReferenced == null) {
                logger.logError(new InconsistentDataException(String.format("error ami referenced null for amiref : %s", amiRef.getUuid())), getClass());
                continue;
            }

            try{
                // A failed refresh is only logged, and the entry is still used with the data it
                // already held.
                amiBaseController.refresh(amiBaseReferenced);
            } catch (AndamanSQLException ex){
                logger.logError(ex, getClass());
            }

            if (timingTami == null) {
                timingTami = amiDictController.tamiById(amiBaseReferenced.getTamiId(), false);
            }

            amiReferencedMap.put(amiBaseReferenced.getMultiId(), amiBaseReferenced);
            amiUuidToAmiRefTamiId.put(amiBaseReferenced.getUuid(), amiRef.getTamiId());
        }

        // When nothing resolved, it returns without touching visibility, so the views keep their
        // earlier state.
        if (NullUtils.isMapEmpty(amiReferencedMap) || timingTami == null){
            return;
        }

        Realm realm = realmViewModel.getRealm();
        // The adapter is built on the Realm timing query for every referenced AmiBase. Entries use
        // the active style only when the current AmiBase exists and is not invalidated. The Tami
        // list comes from this tami's sub-subsection within subSection.
        TimingSimpleSwitchAdapter adapter = TimingSimpleSwitchAdapter.makeAdapter(realm, timingController.queryForAmis(realm, NullUtils.safeMapValuesLoop(amiReferencedMap)),
                TimingSimpleSwitchAdapter.AdapterHelper.builder()
                    .amiController(amiController)
                        .logger(logger)
                    .markerController(markerController)
                        .markerHelper(markerHelper)
                            .timingController(timingController)
                                .translationsController(translationsController)
                                    .activeStyle(amiBase != null && !amiBase.isInvalidated())
                    .tami(timingTami)
                        .amiUuidToAmiRefTamiIdMap(amiUuidToAmiRefTamiId)
                            .amiReferencedMap(amiReferencedMap)
                                .build(), amiDictController.tamisBySubSubSectionOf(tami, subSection)
        );

        timingRecyclerView.setAdapter(adapter);
        timingRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        timingRecyclerView.setVisibility(View.VISIBLE);
        reminderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Registers two observers. The favorite-switch observer is registered forever, once per
     * instance. The second is lifecycle-bound and added on every call; it drives the add row, the
     * timing list and the unit selector.
     */
    private void initActionLayout() {

        if (initActionLayoutObserver == null) {
            initActionLayoutObserver = amiBase -> {
                if (amiBase == null) {
                    return;
                }

                Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(amiBase, starTami.getId());

                // Only the exact value "YES" checks the switch; "NO", any other value or no
                // qualifier leaves it unchecked.
                boolean isEnabled = (qualifier != null && !NullUtils.isStringEmpty(qualifier.getValue()) && "YES".equals(qualifier.getValue()));

                // Disabling the switch around setChecked makes onCheckedFavoriteChange return at
                // once, so syncing from data never writes a new qualifier.
                favoriteSwitch.setEnabled(false);
                favoriteSwitch.setChecked(isEnabled);
                favoriteSwitch.setEnabled(true);
            };

            amiBaseViewModel.getAmiBase().observeForever(initActionLayoutObserver);
        }


        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {

            // The add row is shown only for tamis that are neither multi nor simple. This observer
            // never hides it again.
            if (!tamiController.isMulti(tami) && !tamiController.isSimple(tami)) {
                addLayout.setVisibility(View.VISIBLE);
            }

            if (tamiController.getTimingShortcutMarker(tami) != null) {
                initTimingView(tami, amiBase);
            }

            // The unit selector appears only when the tami has a unit Tami. Its items are every
            // unit for the tami id, and the preselected one is the stored default.
            AbstractTami abstractTamiUnitIfAny = tamiController.getAbstractTamiUnitIfAny(tami);
            if ( abstractTamiUnitIfAny == null) {
                unitViewContainer.setVisibility(View.GONE);
                separationUnitView.setVisibility(View.GONE);
            } else {
                unitViewContainer.setVisibility(View.VISIBLE);
                separationUnitView.setVisibility(View.VISIBLE);

                final List<MultiSelectItem> items = new ArrayList<>(unitSystemController.getUnitsForTamiId(tami.getId()));
                final String unitSelected = unitSystemController.getUnitForTamiId(tami.getId());

                ArrayAdapter<MultiSelectItem> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                unitViewSelect.setAdapter(dataAdapter);

                /*
                * set on item selection after setting selection (to avoit changing unit if selected by programm)
                * It seems item selection is fired after rendering, so the deselection triggers the change before any selection on user interaction,
                * so just set on item selection later.
                * */
                unitViewSelect.post(() -> {
                    // The listener is removed before setSelection, so the selection made here does
                    // not reach onDefaultUnitChanged and rewrite the stored unit.
                    unitViewSelect.setOnItemSelectedListener(null);

                    // Linear search for the stored unit id. If none matches, i ends at
                    // items.size(); for example, 3 items and no match give i = 3, and the
                    // selection is left unchanged.
                    Iterator<MultiSelectItem> iterator = items.iterator();
                    int i = 0;
                    while (iterator.hasNext() && !NullUtils.safeEquals(unitSelected, iterator.next().getId())) {
                        i++;
                    }

                    if (i < items.size()) {
                        unitViewSelect.setSelection(i);
                    }

                    unitViewSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                            // Selections with no item view are ignored.
                            if (selectedItemView != null) {
                                onDefaultUnitChanged(position);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Guarded because the view model may not exist yet. This removes only the observers bound
        // to this fragment as owner.
        MutableLiveData<AmiBase> amiBaseMutableLiveData = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();

        if (amiBaseMutableLiveData != null) {
            amiBaseMutableLiveData.removeObservers(this);
        }

        super.onDestroyView();
    }

    /**
     * Stores the container and adds an observer to the AmiBase LiveData. On a null AmiBase that
     * observer logs, toasts and closes with an error; otherwise it reloads the default qualifiers
     * and captures lastDate. It also loads starTami. It is called again after each invalidation,
     * adding another observer every time.
     */
    private void initFieldsFromArgsWithAmiContainer(Bundle arguments, AmiContainer amiContainer) {


        this.amiContainer = amiContainer;

        changeOccurred = true;

        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {
            if (amiBase == null) {
                logger.logError(new NullPointerException("amiBase is null"), getClass());
                logger.toast(translationsController.getTranslation("oopsAnErrorOccured"));
                closeFragmentWithError();
                return;
            }

            /**
             * retreive the default qualifiers of the tami which are not in the {@link AmiBase}
             */
            defaultQualifiers = amiDictController.getDefaultQualifiers(tami);

            // lastDate is taken only while still null and only for an existing entry, so later
            // emissions do not move the baseline. getArguments must be non-null here.
            if (lastDate == null && !getArguments().getBoolean(NEW_AMI_BASE_ARGUMENT)) {
                lastDate = timedTrackedEntityController.getLastDate(amiBase);
            }

        });

        starTami = amiDictController.abstractTamiById("default.stars");
    }

    @OnClick(R.id.ami_base_fragment_layout_add)
    public void onAdd(View view) {

        // Opens the details fragment for a new entry. It uses the alias-resolved tami from
        // newBundleWithAlias, not the most recent version.
        startAmiBaseDetailsFragment(null, "vertical", newBundleWithAlias(), isEnabledAmiBase());

    }

    @OnClick(R.id.ami_base_fragment_textview_history)
    public void onHistoryClick(View view) {
        // The history fragment gets the shared bundle plus the fab and enable flags and this
        // fragment's amiBaseUuid.
        Bundle arguments = newBundle();
        arguments.putBoolean("fabBehaviorExcluded", true);
        arguments.putBoolean("amiEnableArgument", isEnabledAmiBase());
        arguments.putString("amiBaseUuid", amiBaseUuid);
        amiBaseHistoryFragment = AmiBaseHistoryFragment.newInstance(arguments);

        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(amiBaseHistoryFragment, FragmentType.SUB_FRAGMENT, "horizontal");
    }

    @OnCheckedChanged(R.id.ami_base_fragment_switch_favorite)
    public void onCheckedFavoriteChange(CompoundButton compoundButton, boolean isChecked) {
        // A disabled switch is how initActionLayout marks changes made from code, so those return
        // here without writing anything.
        if (!compoundButton.isEnabled() || starTami == null){
            return;
        }

        AmiBase amiBase = getAmiBase();

        if (amiBase != null) {
            Qualifier qualifier = amiBaseController.lastNotInvalidatedQualifierById(amiBase, starTami.getId());
            // The switch state becomes the qualifier text "YES" or "NO", which is what
            // initActionLayout reads back. This fragment is passed as the NewAmiValueListener,
            // whose newValueForAmi and firstValueForTami create qualifiers on the current AmiBase.
            String newQualifierText = isChecked ? "YES" : "NO";

            encodingController.createOrUpdateAmi(newQualifierText, qualifier, starTami, this);

            favoriteChanged = true;
        }
    }

    public void onDefaultUnitChanged(final int position) {
        // position indexes the spinner adapter built in initActionLayout. The chosen item's id is
        // stored as the default unit for this tami id.
        String newUnitForTami = ((MultiSelectItem) unitViewSelect.getItemAtPosition(position)).getId();
        unitSystemController.setUnitForTamiId(tami.getId(), newUnitForTami);
    }

    @Override
    public void initFieldsFromArgs(Bundle arguments) {
        super.initFieldsFromArgs(arguments);
        final String amiContainerUuid = arguments.getString("amiContainerUuid");
        // A missing "amiEnableArgument" means enabled.
        setEnabledAmiBase(arguments.getBoolean("amiEnableArgument", true));

        amiBaseViewModel = ViewModelProviders.of(this).get(AmiBaseViewModel.class);

        // The AmiBase must be loading before initFieldsFromArgsWithAmiContainer registers its
        // observer on the same LiveData. The container is looked up by the "amiContainerUuid"
        // argument.
        amiBaseViewModel.loadAmiBase(arguments, amiBaseController, amiDictController);

        initFieldsFromArgsWithAmiContainer(arguments, amiContainerController.queryForId(amiContainerUuid));
    }

    @Override
    public void translateLabels() {
        // The add label is rebuilt on each emission. It is "add" plus the lowercased tami
        // translation; for example, "Add" and "Weight" give "Add weight".
        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {
            add.setText(String.format("%s %s", translationsController.getTranslation("add"), translationsController.getTranslation(tami).toLowerCase()));
        });
        history.setText(translationsController.getTranslation("history"));
        favorite.setText(translationsController.getTranslation("default.stars"));
        reminder.setText(translationsController.getTranslation("qualifier.catchup"));
        helpTextBar.setTitle(translationsController.getTranslation("menu.about.information"));
        unitViewLabel.setText(translationsController.getTranslation("defineDefaultUnit"));
    }

    /**
     * This does nothing before initFieldsFromArgs has created the view model.
     */
    public void setAmiBase(AmiBase amiBase) {
        if (amiBaseViewModel != null) {
            amiBaseViewModel.getAmiBase().setValue(amiBase);
        }
    }

    @Override
    public String getFragmentTag() {
        return AMI_BASE_FRAGMENT_TAG;
    }

    public AmiContainer getAmiContainer() {
        return amiContainer;
    }

    @Override
    public void refreshFragment(AMI ami) {
        if (ami != null) {
            Bundle bundle = getArguments();

            if (amiBaseViewModel != null) {
                amiBaseViewModel.getAmiBase().setValue(amiBaseController.getShallowAmiBaseFromAmi(ami));
            }
            if (bundle != null) {
                bundle.putString("amiBaseUuid", ami.getUuid());
            }
        }

        // if amiBaseHistory was called then refresh it
        AmiBaseFragment amiBaseFragment = getCurrentLivingFragment(AmiBaseFragment.class, this);

        // The history fragment may belong to another living AmiBaseFragment instance rather than
        // this one.
        if (amiBaseFragment != null && amiBaseFragment.amiBaseHistoryFragment != null) {
            amiBaseFragment.amiBaseHistoryFragment.refreshFragment(ami);
        }
    }

    /**
     * Invalidates by setting the invalidation date. If the invalidated entry is the one displayed,
     * it then loads the last valid replacement (same multiId for multi tamis). Finally it updates
     * parents, refreshes, closes the details fragment and closes this fragment. It returns early
     * without closing when either AmiBase is null.
     */
    public void invalidateAmiBaseConfirmed(@Nullable AmiBase amiBase) {
        if (amiBase == null) {
            return;
        }

        // Read before the date is set, so it records whether the entry was already invalidated
        // before this call.
        boolean wasInvalidated = amiBase.isInvalidated();

        /**
         * Just set date
         */
        amiBaseController.setAmiBaseInvalidationDate(amiBase, new Date());

        // The displayed entry from the LiveData, which may differ from the argument.
        AmiBase amiBaseUpdated = getAmiBase();
        if (amiBaseUpdated == null) {
            return;
        }

        AmiContainer amiContainer = amiBaseController.getShallowAmiContainer(amiBase);

        if (amiContainer == null) {
            logger.logError(new NullPointerException(String.format("Trying to invalidate an AmiBase with a null AmiContainer: AmiBase is %s", amiBase)), getClass());
        } else {
            boolean isAmiContainerValid = true;

            /**
             * Check at runtime which AmiBase should be displayed
             */
            if (amiBase.equals(amiBaseUpdated)) {
                AmiBase amibaseRaw = null;

                /**
                 * For multi tamis, get the last not invalidated with the same multi-id occurrence
                 */
                if (tamiController.isMulti(tami)) {
                    amibaseRaw = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiAndMultiId(amiContainer, amiBaseUpdated.getTamiId(), amiBaseUpdated.getMultiId());
                }
                /**
                 * For simple tami just get the last not invalidated
                 */
                else {
                    amibaseRaw = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, amiBaseUpdated.getTamiId());
                }

                // The container counts as invalid when there is no replacement and the entry was
                // already invalidated, or the displayed one still is not. For example, with
                // wasInvalidated false, the displayed entry now invalidated and no replacement, it
                // stays valid.
                if (amibaseRaw == null && (wasInvalidated || !(amiBaseUpdated.isInvalidated()))) {
                    isAmiContainerValid = false;
                }

                /**
                 * Invalidate an Ami that was active -> make it display the last not invalidated Ami
                 */
                Bundle arguments = getArguments();
                // The uuid argument is replaced or cleared before reloading, because loadAmiBase
                // reads the AmiBase from these arguments.
                if (amibaseRaw != null) {
                    arguments.putString("amiBaseUuid", amibaseRaw.getUuid());
                    amiBaseViewModel.loadAmiBase(arguments, amiBaseController, amiDictController);
                    amiBaseUpdated = getAmiBase();
                } else {
                    arguments.putString("amiBaseUuid", null);
                }
            }

            // A valid container re-runs container setup, which adds another observer. An invalid
            // one falls back to the argument AmiBase for the parent update and refresh.
            if (isAmiContainerValid) {
                initFieldsFromArgsWithAmiContainer(getArguments(), amiContainer);
            } else {
                amiBaseUpdated = amiBase;
            }
        }

        if (amiBaseUpdated != null) {
            try {
                amiBaseController.updateAmiBaseParents(amiBaseUpdated);
                // refreshFragment runs only if the parent update did not throw; on failure only a
                // message is logged.
                refreshFragment(amiBaseUpdated);
            } catch (AndamanException e) {
                logger.logError(new SQLException(String.format("Could not update parents of the AmiBase %s", amiBaseUpdated)), getClass());
            }

            invalidatedAmiBase = true;

            if (amiBaseDetailsFragment != null && !amiBaseDetailsFragment.isInOnDestroyed()) {
                amiBaseDetailsFragment.closeFragment();
            }
        }

        // Every path that gets past the two null checks ends by closing through the
        // rollback-checking closeFragment.
        closeFragment();
    }

    /**
     * Help text lookup order: the raw translation of "<tamiId>.helpText"; for ids starting with
     * "ami.document.", the shared "ami.document.helpText"; then the fallback translation; and when
     * that is null or empty, "helpTranslateThisText". For a tami id X the first key is
     * "X.helpText".
     */
    private void createHelpTextViews() {
        amiBaseViewModel.getAmiBase().observe(this, amiBase -> {

            if ((helpTextBar == null) || (helpTextView == null)) {
                logger.logError(new NullPointerException(String.format("No view for help text for tami %s", tami)), getClass());
                return;
            }


            String helpTextKey = String.format("%s%s", tami.getId(), ".helpText");
            String helpText = translationsController.getTranslationRaw(helpTextKey);

            // Only a null raw text triggers the document fallback, so an empty raw text is shown
            // as it is.
            if (tami.getId().startsWith("ami.document.") && helpText == null) {
                helpText = translationsController.getTranslation("ami.document.helpText");
            }

            if (helpText == null) {
                helpText = translationsController.getFallbackTranslationRaw(helpTextKey);

                if (NullUtils.isStringEmpty(helpText)) {
                    helpText = translationsController.getTranslation("helpTranslateThisText");
                }
            }

            helpTextView.setText(helpText);

            // Web URLs and email addresses in the text become clickable links.
            Linkify.addLinks(helpTextView.getTextView(), Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

            helpTextBar.setVisibility(View.VISIBLE);
            helpTextView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public BackPressedType onBackPressed() {
        if (getAndamanActivity() != null) {
            getAndamanActivity().clearFocus();
        }
        // Back closes through closeFragment, so the mandatory-data check still applies.
        closeFragment();

        return BackPressedType.DO_NOTHING;
    }

    /**
     * Picks one outcome in this order: no main content view means a warning only; a rollbackable
     * entry gets no snackbar; an invalidated or newer-dated entry gets "saveSuccess"; otherwise
     * only a debug log.
     */
    public void showConfirmation() {
        AmiBase amiBase = getAmiBase();

        if (amiBase == null) {
            return;
        }

        if (SingleInstances.getMainContentView() == null) {
            logger.logWarning(new NullPointerException("MainContentView is null. Cannot show snackbar"), getClass());
        } else if (amiBaseController.canBeRollBacked(amiBase, true)) {
            logger.logDebug("New AmiBase with empty or null value --> Rollback without snackbar", getClass());
        } else if (invalidatedAmiBase || DateUtils.isDateAfter(timedTrackedEntityController.getLastDate(amiBase), lastDate)) {
            logger.logDebug("AmiBase modified --> Show snackbar", getClass());
            logger.snackbar(translationsController.getTranslation("saveSuccess"));
        } else {
            logger.logDebug("AmiBase was not modified", getClass());
        }
    }

    /**
     * For multi tamis it returns only entries with the current multiId; otherwise all entries of
     * the tami in the container. It returns an empty list when there is no AmiBase or the cache
     * returns null.
     */
    public List<AmiBase> getAmiBaseList() {
        AmiBase amiBase = getAmiBase();
        if (amiBase == null) {
            return new ArrayList<>();
        }

        List<AmiBase> amiBases;

        if (tamiController.isMulti(tami)) {
            amiBases = amiContainerLazyCacheController.getAmiBasesByTamiAndMultiId(amiContainer, tami.getId(), amiBase.getMultiId());
        } else {
            amiBases = amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, tami.getId());
        }
        return amiBases == null ? new ArrayList<>() : amiBases;
    }

    public List<AmiBase> getAmiBaseListForGraph() {
        return getAmiBaseList();
    }

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment genericDialogFragment) {

        if (CHECK_MANDATORY_DIALOG_TAG.equals(genericDialogFragment.getInitialTag())) {
            String listenerTag = genericDialogFragment.getListenerTag();

            if (listenerTag == null ||
                    amiBaseDetailsFragment == null ||
                    !listenerTag.equals(amiBaseDetailsFragment.getTag())) {
                closeFragmentForced();
            } else {
                amiBaseDetailsFragment.onPositiveButtonClicked(genericDialogFragment);
            }
        }
        else {
            Bundle arguments = genericDialogFragment.getArguments();

            String amiBaseUuid = arguments == null ? null : arguments.getString("amiBaseUuid", null);

            if (amiBaseUuid == null) {
                return;
            } else if ("AmiBaseFragment.AMI_BASE_INVALIDATION_DIALOG".equals(genericDialogFragment.getTag())) {
                AmiBase amiBase = amiBaseController.queryForId(amiBaseUuid);
                invalidateAmiBaseConfirmed(amiBase);
            } else if ("AmiBaseFragment.AMI_BASE_DELETE_DIALOG".equals(genericDialogFragment.getTag())) {
                try {
                    AmiBase amiBase = amiBaseController.queryForId(amiBaseUuid);
                    // The entry, the AmiRefs pointing to it and its history are removed, and the
                    // fragment closes only if that succeeds. On failure it stays open and the
                    // error is logged.
                    amiBaseController.deleteAmiBaseAndPointingAmiRefsAndHistory(amiContainer, amiBase, tami);
                    closeFragment();
                } catch (AndamanSQLException e) {
                    logger.logError(String.format("Could not delete amiBase : %s ", amiBaseUuid), e, getClass());
                }
            }
        }
    }

    @Override
    public Bundle newBundle() {
        Bundle superBundle = super.newBundle();

        superBundle.putString("amiContainerUuid", amiContainer.getUuid());
        superBundle.putSerializable("section", section);
        superBundle.putSerializable("SUB_SECTION", subSection);
        superBundle.putString("EncodingController_AMISET_UUID", amiSetUuid);

        AbstractTami tmp = amiDictController.getTamiByAliasOrItSelf(tami);

        // This local shadows the tami field, so the aggregation marker below is read from the
        // resolved version rather than the original.
        Tami tami = amiDictController.mostRecentTami(NullUtils.safeCast(tmp, Tami.class));

        superBundle.putSerializable("EncodingController_TAMI", tami);

        Marker mAggr = tamiController.getAggregationMarker(tami);
        if ( mAggr != null) {
            superBundle.putSerializable("AmiBaseGraphFragment_aggregation", AggregationFunction.Aggregation.getFromDict(mAggr.getValue()));
        }


        return superBundle;
    }

    /**
     * Like newBundle, but it stores the alias-resolved tami without choosing the most recent
     * version. It reads the aggregation marker from the tami field.
     */
    public Bundle newBundleWithAlias() {
        Bundle superBundle = super.newBundle();

        superBundle.putString("amiContainerUuid", amiContainer.getUuid());
        superBundle.putSerializable("section", section);
        superBundle.putSerializable("SUB_SECTION", subSection);
        superBundle.putString("EncodingController_AMISET_UUID", amiSetUuid);
        superBundle.putSerializable("EncodingController_TAMI", amiDictController.getTamiByAliasOrItSelf(tami));

        Marker mAggr = tamiController.getAggregationMarker(tami);
        if ( mAggr != null) {
            superBundle.putSerializable("AmiBaseGraphFragment_aggregation", AggregationFunction.Aggregation.getFromDict(mAggr.getValue()));
        }


        return superBundle;
    }


    @Override
    public void closeFragment() {

        AndamanActivity andamanActivity = getAndamanActivity();
        if (andamanActivity != null) {
            andamanActivity.clearFocus();
        }

        AmiBase amiBase = getAmiBase();

        AndamanFragment parentFragment = getFragmentByClassAndTag(AndamanFragment.class, parentTag);

        if (parentFragment == null) {
            logger.logWarning(new NullPointerException(String.format("failed to retrieve parent fragment %s", parentTag)), getClass());
        } else {
            if (amiBase != null && parentFragment instanceof AmiBaseDetailsFragment) {
                parentFragment.refreshFragment(amiBase);
            }
        }

        // do not close directly since checkImmediateRollback may post a dialog to destroy this fragment.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                // true means no dialog was needed, so the snackbar decision and the real close
                // happen now. false means the dialog is up, and closing waits for its positive
                // button.
                if (checkImmediateRollback(getTag())) {
                    showConfirmation();
                    closeFragmentForced();
                }
            }
        });
    }

    /**
     * Closes a still-living details fragment before the base close, so it does not outlive this
     * fragment.
     */
    private void closeFragmentForced() {

        if (amiBaseDetailsFragment != null && !amiBaseDetailsFragment.isInOnDestroyed()) {
            amiBaseDetailsFragment.closeFragment();
        }

        getAmiBase();

        super.closeFragment();
    }


    /**
     * Returns null when the view model does not exist yet or holds no value.
     */
    public AmiBase getAmiBase() {
        MutableLiveData<AmiBase> amiBaseMutableLiveData = amiBaseViewModel == null ? null : amiBaseViewModel.getAmiBase();

        return amiBaseMutableLiveData == null ? null : amiBaseMutableLiveData.getValue();
    }

    /**
     * Shows the discard/edit dialog only for a valid AmiBase the controller flags for a rollback
     * warning, and returns false in that case. listenerTag is stored so onPositiveButtonClicked
     * can route the confirmation.
     */
    public boolean checkImmediateRollback(String listenerTag) {

        AmiBase amiBase = getAmiBase();
        if (amiBase != null && !amiBase.isInvalidated()
                && amiBaseController.shouldDisplayWarningOnRollback(amiBase)) {

            Bundle bundle = newBundle();

            bundle.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "missingMandatoryData");
            bundle.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "discard");
            bundle.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "ipad.edit");
            bundle.putString("ListenerGetter.LISTENER_TAG_ARG", listenerTag);
            bundle.putString("GenericDialogFragment.INITIAL_DIALOG_TAG_ARG", CHECK_MANDATORY_DIALOG_TAG);


            SimpleDialog dialog = SimpleDialog.newInstance(bundle);
            // 3: positive and negative buttons
            SimpleDialog.show(getAndamanActivity(), dialog, CHECK_MANDATORY_DIALOG_TAG, 3);

            return false;
        }

        return true;
    }

    @Override
    public AMI newValueForAmi(AMI ami, String value) {
        AMI newAmi = null;

        AmiBase amiBase = getAmiBase();

        if (amiBase == null) {
            return null;
        }

        try {

            if (ami instanceof Qualifier) {
                newAmi = amiBaseController.createQualifier(amiContainer, amiBase, ami.getTamiId(), ami.getTamiVersion(), value);
            } else {
                throw new NotImplementedException(String.format("Ami not handled for %s with tami %s.", getClass().getSimpleName(), ami == null ? "<NULL AMI>" : ami.getTamiId()));
            }

            logger.logDebug(String.format("New value for Qualifier: %s", ami), getClass());

        } catch (AndamanException | NullPointerException e) {
            logger.logError(String.format("Can't update AMI new value. AMI: %s", ami), e, getClass());

            newAmi = ami;
        }
        return newAmi;
    }

    @Override
    public AMI firstValueForTami(AbstractTami tami, String value) {
        Qualifier newAmi = null;

        AmiBase amiBase = getAmiBase();

        if (tami == null || amiBase == null) {
            return null;
        }

        try {
            switch (tami.getClassType()) {
                case QUALIFIER:
                    newAmi = amiBaseController.createQualifier(amiContainer, amiBase, tami.getId(), tami.getVersion(), value);
                    logger.logDebug(String.format("First qualifier value for tami: %s", tami), getClass());
                    break;
                default:
                    throw new NotImplementedException(String.format("Tami not handled for %s: %s.", getClass().getSimpleName(), tami));
            }
        } catch (AndamanException | NullPointerException e) {
            logger.logError(String.format("Can't update AMI first value. TAMI: %s", tami), e, getClass());
        }
        return newAmi;
    }

    @Override
    public void onDialogResume(GenericDialogFragment genericDialogFragment) {

    }

    @Override
    public void onDialogPause(GenericDialogFragment genericDialogFragment) {

    }
}
