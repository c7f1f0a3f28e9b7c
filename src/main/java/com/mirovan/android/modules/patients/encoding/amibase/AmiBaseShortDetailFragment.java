/*
 * Bottom-sheet dialog that builds one new, not-yet-saved AmiBase for a tami, lets the user fill
 * its value and qualifiers, and can link it to a parent item picked from a wheel. newInstance
 * stores the layout id and listener, onCreate injects the controllers and reads the arguments, and
 * onCreateView creates the in-memory amiBase, prepares the parent picker and binds the details
 * adapter. The edit callbacks write into that shared amiBase. Saving validates the required ids,
 * applies defaults, persists the base and its qualifiers, updates the container cache, creates a
 * reference when needed, notifies the listener and dismisses.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.mirovan.android.R;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.entities.AmiContainer;
import com.mirovan.android.library.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.Dart;
import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AmiBaseShortDetailFragment extends AndamanBottomSheetDialog
    implements NewAmiValueListener,
        AmiLayoutItemFactory.NavigationListenerFactory,
        OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp,
        AmiLayoutItemFactory.NavigationListenerFactoryFactory,
        AndamanBottomSheetDialog.HeightI {


    public static final String AMI_BASE_SHORT_DETAILS_FRAGMENT_TAG = "AMI_BASE_SHORT_DETAILS_FRAGMENT_TAG";
    public static final String PARENT_TAMI_ARGUMENT = "PARENT_TAMI_ARGUMENT";
    /**
     * The key text is SHORT_TITLE, the same key read into shortTitle, even though the constant's
     * name differs.
     */
    public static final String AMI_VALUE_TEXT_ARGUMENT = "SHORT_TITLE";
    public static final String PARENT_UUID_ARGUMENT = "PARENT_UUID_ARGUMENT";
    public static final String CAN_CHANGE_AMI_VALUE_ARGUMENT = "CAN_CHANGE_AMI_VALUE";
    public static final String TAMI_LIST_ARGUMENT = "TAMI_LIST_ARGUMENT";
    public static final String DEFAULT_VALUE_TAMI_LIST_ARGUMENT = "DEFAULT_VALUE_TAMI_LIST_ARGUMENT";


    @Inject
    protected QualifierController qualifierController;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected com.mirovan.android.datamodel.controllers.AmiController oldAmiController;
    @Inject
    protected TranslationsController translationsController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected EncodingController encodingController;
    @Inject
    protected AmiController amiController;

    /**
     * Created unpersisted in onCreateView, changed by the value callbacks and setDefaultValueTami,
     * and only written to the database in onValidateClick.
     */
    private AmiBase amiBase;

    // Filled from the fragment arguments by Dart
    protected String amiParentUuid;
    protected String amiContainerUuid;

    protected Tami tami;
    protected Tami parentTami;
    /**
     * Ids that must have a non-empty value before saving. The entry MAIN_VALUE stands for the
     * base's own value rather than a qualifier.
     */
    protected ArrayList<String> acceptedTamiIdList;
    protected boolean canChangeAmiValue;
    /**
     * Maps a tami id, or MAIN_VALUE for the base value, to the default value used on open and on
     * save.
     */
    protected HashMap<String, String> defaultValueTamiIdList;
    protected String shortTitle;

    private AmiBaseDetailsAdapter adapter;

    @BindView(R.id.short_detail_parent_expandable_layout)
    protected ExpansionLayout expandableLayout;
    @BindView(R.id.short_detail_parent_value)
    protected TextView parentValue;
    @BindView(R.id.short_detail_parent_wheelpicker)
    protected WheelPicker parentWheelPicker;
    @BindView(R.id.short_detail_parent_title)
    protected TextView parentTitle;
    @BindView(R.id.short_detail_parent_navigation)
    protected View navigation;
    @BindView(R.id.short_detail_recycler)
    protected EnhancedRecyclerViewHeaders recycler;
    @BindView(R.id.focusable_view)
    protected LinearLayout linearLayout;

    /**
     * Notified only after a successful save. When it is null, saving still works but nothing is
     * refreshed.
     */
    private RefreshParentOnDismissInterface listener;

    public interface RefreshParentOnDismissInterface{
        void refreshParentOnDismiss(AmiBase amiBase);
    }

    public void setListener(RefreshParentOnDismissInterface listener) {
        this.listener = listener;
    }

    /**
     * Items in this dialog get no navigation listener.
     */
    @Override
    public AmiLayoutState.NavigationListener generateNavigationListener(AbstractTami tami) {
        return null;
    }

    @Override
    public AmiLayoutItemFactory.NavigationListenerFactory getNavigationListenerFactory() {
        return null;
    }

    /**
     * Add, selection and medical-type dialogs are not offered from this sheet, so these callbacks
     * do nothing.
     */
    @Override
    public void onAddButtonBarClick(Filterable filterable, AbstractTami tami, String amiContainerUuid) {

    }

    @Override
    public void openDirectSelectionDialog(Filterable filterable, String nameTami, boolean isVaccine, String parentTamiId, AbstractTami tami) {

    }

    @Override
    public void openMedicalTypeDialog(Bundle bundle, List<? extends AbstractTami> list) {

    }

    @Override
    public void openSelectMedicalTypeDialog(Filterable filterable, String immunoSerie, String subTypeId, String parentTamiId) {

    }

    @Override
    public float getHeightRatio() {
        // Height ratio reported to the bottom-sheet base class through HeightI.
        return 0.66f;
    }

    /**
     * For any AmiBase argument, the new value goes to this dialog's own amiBase rather than to the
     * passed object. A Qualifier argument is changed in place. Any other AMI gets null.
     */
    @Override
    public AMI newValueForAmi(AMI amiBase, String newValue) {
        if(amiBase instanceof AmiBase) {
            this.amiBase.setValue(newValue);
            return this.amiBase;
        }
        else if(amiBase instanceof Qualifier){
            amiBase.setValue(newValue);
            return (Qualifier) amiBase;
        }
        return null;
    }

    /**
     * Handles the first value typed for a tami that has no item yet. A qualifier tami gets a new
     * unpersisted qualifier registered on amiBase. AmiBase and AmiSet tamis set the base value. A
     * null parent or any other class type returns null.
     */
    @Override
    public AMI firstValueForTami(AbstractTami amiSetParent, String newValue) {
        if(amiSetParent == null) return null;
        Qualifier qualifier;
        switch (amiSetParent.getClassType()){
            case QUALIFIER:
                qualifier = amiBaseController.createUnpersistedQualifier(amiBase, amiSetParent, newValue);
                amiBaseController.addQualifierToMap(amiBase, qualifier);
                return qualifier;
            case AMIBASE:
            case AMISET:
                amiBase.setValue(newValue);
                return amiBase;
        }
        return null;
    }

    /**
     * Adds the layout id to the caller's bundle and uses it as the arguments. The bundle must
     * already hold every required key, or injection in onCreate throws.
     */
    public static AmiBaseShortDetailFragment newInstance(Bundle bundle, RefreshParentOnDismissInterface listener) {
        AmiBaseShortDetailFragment fragment = new AmiBaseShortDetailFragment();
        fragment.setListener(listener);
        bundle.putInt("layoutId", R.layout.amibase_short_details);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        Dart.inject(this, getArguments());
        // Makes the base value required unless it has a default or is already listed. For example,
        // ["T1"] with no MAIN_VALUE default becomes ["T1", "MAIN_VALUE"]; with a default the list
        // is left as ["T1"].
        if(defaultValueTamiIdList.containsKey("MAIN_VALUE")
                || acceptedTamiIdList.contains("MAIN_VALUE")) return;
        acceptedTamiIdList.add("MAIN_VALUE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        try {
            // A NullPointerException while creating the base is logged with the tami instead of
            // being thrown.
            amiBase = amiBaseController.createUnpersistedAmiBase(tami);
        } catch (NullPointerException e){
            logger.logError(String.format("Can't init amiBase with tami : %s", this.tami), e, getClass());
        }
        // A default main value is shown before any input, so the field opens prefilled.
        if(defaultValueTamiIdList.containsKey("MAIN_VALUE")) {
            amiBase.setValue(defaultValueTamiIdList.get("MAIN_VALUE"));
        }

        initParentLayout();

        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

        // The adapter edits the same amiBase and accepted id list, and reports value changes back
        // through this dialog's callbacks.
        adapter = AmiBaseDetailsAdapter.makeAdapter(this, amiDictController, markerController,
                tamiController, amiContainerUuid, null, tami, amiBase,
                acceptedTamiIdList, this, new Bundle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false);

        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        return layout;
    }

    /**
     * Sets up the parent row. With no parent tami or no container found, the parent rows are
     * hidden. When the value may be changed, an expandable wheel of candidate parents is offered.
     * Otherwise only the fixed short title is shown.
     */
    private void initParentLayout()
    {
        AmiContainer amiContainer = amiContainerController.queryForId(amiContainerUuid);
        if(parentTami == null || amiContainer == null)
        {
            setVisibilityParentLayout(false, false);
            return;
        }
        setVisibilityParentLayout(true, canChangeAmiValue);

        parentTitle.setText(translationsController.getTranslation(parentTami));
        if(canChangeAmiValue){
            // The title, the value and the arrow all toggle the same expansion panel.
            parentTitle.setOnClickListener(view -> expandableLayout.toggle(true));
            parentValue.setOnClickListener(view -> expandableLayout.toggle(true));
            navigation.setOnClickListener(view ->{
                expandableLayout.toggle(true);
            });

            // Which lookup runs depends on whether the child tami, not the parent, is multi: multi
            // tamis list only the last non-invalidated items, others list every item for the
            // parent tami id.
            List<AmiBase> parentAmiByTami = tamiController.isMulti(tami) ?
                    amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, parentTami.getId()):
                    amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, parentTami.getId());

            amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, parentTami.getId());

            // Each candidate keeps its uuid for saving and its printable value for display.
            List<UUIDAmi> dataset = new ArrayList<>();
            for(AmiBase ami: parentAmiByTami){
                dataset.add(new UUIDAmi(ami.getUuid(), oldAmiController.getPrintableValue(ami)));
            }
            parentWheelPicker.setData(dataset);

            // Selecting a wheel row records that parent's uuid and shows its value. Data that is
            // not a UUIDAmi is ignored.
            parentWheelPicker.setOnItemSelectedListener((picker1, data, position) -> {
                UUIDAmi uuidAmi = NullUtils.safeCast(data, UUIDAmi.class);
                if(uuidAmi != null){
                    amiParentUuid = uuidAmi.getUuid();
                    parentValue.setText(uuidAmi.getAmiBaseValue());
                }
            });
            // Expanding rotates the arrow to 90 degrees. If no parent has been chosen yet, the
            // first candidate is picked, so a parent exists even if the wheel is never scrolled.
            // Collapsing resets the arrow to 0 degrees.
            expandableLayout.addListener((panel, expanded) -> {
                if(expanded){
                    navigation.setRotation(90f);
                    if(NullUtils.isStringEmpty(amiParentUuid)){
                        UUIDAmi safeUUIDAmi = NullUtils.safeGetFirst(dataset);
                        if(safeUUIDAmi != null){
                            amiParentUuid = safeUUIDAmi.getUuid();
                            parentValue.setText(safeUUIDAmi.getAmiBaseValue());
                        }
                    }
                }
                else navigation.setRotation(0f);
            });
            // The editable branch returns here so that the short title is only shown in the
            // read-only case.
            return;
        }
        parentValue.setText(shortTitle);
    }

    /**
     * Pairs a parent item's uuid with its printable value for the wheel. Equality and hash cover
     * both fields, with null allowed in each.
     */
    private class UUIDAmi{

        String uuid;
        String amiBaseValue;

        @Override
        public String toString() {
            return amiBaseValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof AmiBaseShortDetailFragment.UUIDAmi)) return false;
            AmiBaseShortDetailFragment.UUIDAmi other = (AmiBaseShortDetailFragment.UUIDAmi) o;
            // Both sides must accept each other, which keeps equals symmetric.
            if (!other.canEqual(this)) return false;
            Object this$uuid = this.getUuid();
            Object other$uuid = other.getUuid();
            if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid)) return false;
            Object this$amiBaseValue = this.getAmiBaseValue();
            Object other$amiBaseValue = other.getAmiBaseValue();
            if (this$amiBaseValue == null ? other$amiBaseValue != null : !this$amiBaseValue.equals(other$amiBaseValue))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof AmiBaseShortDetailFragment.UUIDAmi;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes, using 43 for a null field. For example, with both
            // fields null: (1*59+43)*59+43 = 6061.
            final int PRIME = 59;
            int result = 1;
            Object $uuid = this.getUuid();
            result = result * PRIME + ($uuid == null ? 43 : $uuid.hashCode());
            Object $amiBaseValue = this.getAmiBaseValue();
            result = result * PRIME + ($amiBaseValue == null ? 43 : $amiBaseValue.hashCode());
            return result;
        }

        public void setAmiBaseValue(String amiBaseValue) {
            this.amiBaseValue = amiBaseValue;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return this.uuid;
        }

        public String getAmiBaseValue() {
            return this.amiBaseValue;
        }

        public UUIDAmi(String uuid, String amiBaseValue) {
            this.uuid = uuid;
            this.amiBaseValue = amiBaseValue;
        }



    }

    /**
     * The title and value follow the visible flag, while the arrow and panel need both flags. For
     * example, (true, false) shows the title and value but hides the arrow and panel. The
     * parameter shadows the field of the same name.
     */
    private void setVisibilityParentLayout(boolean visible, boolean canChangeAmiValue){
        int parent_layout_visibility = visible ? View.VISIBLE : View.GONE;
        parentTitle.setVisibility(parent_layout_visibility);
        parentValue.setVisibility(parent_layout_visibility);
        navigation.setVisibility(visible && canChangeAmiValue ? View.VISIBLE : View.GONE);
        expandableLayout.setVisibility(visible && canChangeAmiValue ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ami_details_save)
    public void onValidateClick(View v) {
        clearFocus();
        // Invalid input returns without any message, and the sheet stays open.
        if(!amiCanBeSaved(amiBase)) return;

        // The arguments bundle carries the parent uuid to createAmiRefIfNecessary below, so
        // without it nothing is saved.
        final Bundle bundle = getArguments();
        if (bundle == null) return;

        //The user selected a new AMISet from the list
        if(NullUtils.isStringNotEmpty(amiParentUuid))
            bundle.putString("EncodingController_AMISET_UUID", amiParentUuid);

        //Create AMI and his qualifiers
        try{
            AmiContainer amiContainer = amiContainerController.queryForId(amiContainerUuid);
            // Without a container nothing is saved and the sheet stays open.
            if (amiContainer == null) return;
            ((com.mirovan.android.datamodel.entities.AmiBase)amiBase).setAmiContainer(amiContainer);
            amiBase.setOriginalParent(amiContainer.getUuid());

            // Defaults are applied before create so that a default main value and default
            // qualifiers are stored along with the base.
            setDefaultValueTami(amiBase);
            amiBaseController.create(amiBase);
            // Each ordered qualifier tami's last non-invalidated qualifier on the new base is
            // persisted after the base itself.
            for (Tami tamiQualifier : NullUtils.safeLoop(tamiController.getOrderedQualifiers(tami))) {
                Qualifier q = amiBaseController.lastNotInvalidatedQualifierById(amiBase, tamiQualifier.getId());
                qualifierController.create(q);
            }
            // The new base is added to the container cache so later lookups in that cache include
            // it.
            amiContainerLazyCacheController.addAmiBaseToMap(amiContainer, amiBase);
            //Create ref if we are in a AmiSet
            encodingController.createAmiRefIfNecessary(bundle, amiBase, null);
            amiBaseController.refresh(amiBase);
        } catch (AndamanSQLException e){
            logger.logError(String.format("Can't save the new ami : %s", tami), e, getClass());
            return;
        }
        if(listener != null) listener.refreshParentOnDismiss(amiBase);
        dismiss();
    }

    /**
     * Fills an empty base value from the MAIN_VALUE default, then creates and registers an
     * unpersisted qualifier for each ordered qualifier tami that has a default. For example,
     * {MAIN_VALUE: "5", Q1: "x"} with an empty value gives value "5" and a qualifier Q1 of "x".
     * Ids with no default are skipped.
     */
    private void setDefaultValueTami(AmiBase amiBase)
    {
        if(NullUtils.isMapEmpty(defaultValueTamiIdList)) return;
        if(defaultValueTamiIdList.containsKey("MAIN_VALUE")
                && NullUtils.isStringEmpty(amiBase.getValue()))
        {
            amiBase.setValue(defaultValueTamiIdList.get("MAIN_VALUE"));
        }
        for (Tami tamiQualifier : NullUtils.safeLoop(tamiController.getOrderedQualifiers(tami))) {
            if(!defaultValueTamiIdList.containsKey(tamiQualifier.getId())) continue;

            Qualifier qualifier = amiBaseController.createUnpersistedQualifier(amiBase,
                    tamiQualifier,
                    defaultValueTamiIdList.get(tamiQualifier.getId()));
            amiBaseController.addQualifierToMap(amiBase, qualifier);
        }
    }

    @OnClick(R.id.ami_details_cancel)
    public void onCloseClick(View v) {
        clearFocus();
        dismiss();
    }

    /**
     * Requires a chosen parent whenever a parent tami exists, and a non-empty base value unless
     * MAIN_VALUE has a default. Then every other accepted id must have a non-empty last
     * non-invalidated qualifier. MAIN_VALUE is skipped in the loop because the second check
     * already covers it.
     */
    private boolean amiCanBeSaved(AmiBase amibase) {
        if(parentTami != null && NullUtils.isStringEmpty(amiParentUuid)) return false;
        if(!defaultValueTamiIdList.containsKey("MAIN_VALUE") && NullUtils.isValueEmpty(amibase))
            return false;

        Qualifier q;
        for (String idTami : acceptedTamiIdList) {
            //Already tested
            if(idTami.equals("MAIN_VALUE")) continue;
            q = amiBaseController.lastNotInvalidatedQualifierById(amibase, idTami);
            if(q == null || NullUtils.isValueEmpty(q)) return false;
        }
        return true;
    }

    private void clearFocus()
    {
        // With no activity attached, neither the activity's current focus nor the list's focus is
        // cleared.
        FragmentActivity activity = getActivity();
        if(activity == null) return;
        View view = activity.getCurrentFocus();
        if(view != null) view.clearFocus();
        recycler.setFocusableInTouchMode(true);
        recycler.clearFocus();
    }
}
