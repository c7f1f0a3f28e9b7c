/*
 * Shows a summary of one AmiBase: its main printable value in a text view and, below it, one row
 * per qualifier or reference, separated by thin lines. The AmiBase comes from an AmiBaseViewModel
 * that is shared with the parent fragment when there is one. Two forever-observers on its LiveData
 * redraw the main value and the qualifier rows whenever it changes, and both are removed in
 * onDestroy. Rows for referenced AmiBases open an AmiBaseFragment when tapped, and phone and mail
 * values open a dial or mail intent. The options menu lets the user invalidate the current value.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.AggregationFunction;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AbstractAmiBaseChild;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.AbstractSubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.DefaultQualifier;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.library.layout.utils.StringUtils;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.viewmodel.AmiBaseViewModel;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.server.api.enumeration.TimingUnit;
import com.mirovan.utils.NullUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class AmiBaseSummaryFragment extends AndamanFragment implements AmiBaseActionInterface {

    public static final String AMI_BASE_SUMMARY_FRAGMENT_TAG = "AMI_BASE_SUMMARY_FRAGMENT_TAG";

    /**
     * The anchored match of any characters makes Linkify link the entire text of a single-line
     * value; mailPattern reuses the same pattern.
     */
    private static final Pattern phonePattern = Pattern.compile("^.*$");
    private static final Pattern mailPattern = phonePattern;
    /**
     * Forwarded as amiEnableArgument to the fragments this one opens; it defaults to true when the
     * extra is absent.
     */
    protected boolean enabledAmiBase;
    protected String amiContainerUuid;
    protected SubSection subSection;
    protected Tami tami;
    protected String amiSetUuid;
    /**
     * Holds the AmiBase LiveData. When this fragment is nested it comes from the parent fragment's
     * scope, so both fragments see the same value.
     */
    protected AmiBaseViewModel amiBaseViewModel;

    /**
     * Both are kept so that each is registered only once and so that the same instances can be
     * unregistered in onDestroy.
     */
    private Observer<AmiBase> initAmiBaseObserver;
    private Observer<AmiBase> translateLabelObserver;

    @BindView(R.id.ami_base_summary_qualifier_layout)
    protected ViewGroup qualifierLinearLayout;

    @BindView(R.id.ami_base_fragment_ami_badges)
    protected ViewGroup badgesLayout;

    @BindView(R.id.ami_base_fragment_ami_textview)
    protected AndamanTextView amiTextView;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected EncodingController encodingController;

    @Inject
    protected TamiController tamiController;

    @Inject
    protected AmiController amiController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected MarkerController markerController;

    @Inject
    protected AmiRefController amiRefController;

    @Inject
    protected MarkerHelper markerHelper;

    /**
     * Writes the layout and menu ids into the caller's Bundle itself and then uses it as the
     * fragment arguments, so the Bundle passed in is changed in place.
     */
    public static AmiBaseSummaryFragment newInstance(Bundle extras){

        AmiBaseSummaryFragment fragment = new AmiBaseSummaryFragment();
        extras.putInt("layoutId", R.layout.amibase_summary_fragment);
        extras.putInt("menuId", R.menu.ami_base_invalidate_menu);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * When nested, this reuses the parent's AmiBaseViewModel and does not load anything here; when
     * standalone, it creates its own view model and loads the AmiBase from the extras. It must run
     * before initFragmentView, which dereferences amiBaseViewModel without a null check.
     */
    @Override
    public void initFieldsFromArgs(Bundle extractedExtras) {
        super.initFieldsFromArgs(extractedExtras);
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null){
            amiBaseViewModel = ViewModelProviders.of(parentFragment).get(AmiBaseViewModel.class);
        }
        else{
            amiBaseViewModel = ViewModelProviders.of(this).get(AmiBaseViewModel.class);
            amiBaseViewModel.loadAmiBase(extractedExtras, amiBaseController, amiDictController);
        }
        // A missing extra means enabled.
        enabledAmiBase = extractedExtras.getBoolean("amiEnableArgument", true);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) { }

    /**
     * Registers, once, an observer that renders the main value. The value is hidden when the
     * sub-section has the hideSummaryValue marker. Otherwise it shows the translated 'empty' label
     * when there is no AmiBase, ' - ' when the value is empty, and the value with its unit in all
     * other cases. Active styling applies only to a non-null AmiBase that is not invalidated.
     */
    @Override
    public void translateLabels() {
        if(translateLabelObserver == null){
            translateLabelObserver = amiBase -> {
                if(markerController.hasMarker(subSection, "marker.hideSummaryValue")) {
                    amiTextView.setVisibility(View.GONE);
                }
                else {
                    amiTextView.setVisibility(View.VISIBLE);
                    ViewUtils.applyActiveStyle(amiTextView, ((amiBase != null) && !amiBase.isInvalidated()));
                    if(amiBase == null || amiController == null){
                        amiTextView.setText(translationsController.getTranslation("empty"));
                    }
                    else{
                        amiTextView.setText((NullUtils.isStringEmpty(amiBase.getValue())) ? " - " : amiController.getPrintableValueWithUnit(amiBase, tami));
                    }
                }
            };
            // Without a view model the label is left untouched. The observer is still kept, so
            // later calls will not register it either.
            if(amiBaseViewModel != null) {
                amiBaseViewModel.getAmiBase().observeForever(translateLabelObserver);
            }
        }
    }

    @Override
    public void initControllers() {
        // Fills the @Inject fields through the app's Dagger component; listener, getQualifierRow
        // and newBundle dereference them without null checks.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the LiveData already holds a value, observeForever delivers it at once, so the rows
        // are built before rootView is returned.
        initWithAmiBase();
        setViewCreated();
        return rootView;
    }

    /**
     * initWithAmiBase only registers the observer if that has not happened yet, so a repeat call
     * does not redraw by itself.
     */
    @Override
    public void refreshFragment() {
        initWithAmiBase();
    }

    /**
     * Rebuilds every qualifier row for amiBase in four passes: the tami's ordered qualifiers, its
     * default qualifiers, the deferred multi-reference children, and then any qualifiers or
     * references left over. The qualifiers map tracks what has not yet been displayed, and the
     * passes remove the ids they handle so that the last pass shows only leftovers. A null AmiBase
     * leaves the existing rows as they are.
     */
    private void listener(AmiBase amiBase) {

        if(amiBase == null){
            return;
        }
        // Gives the sub-section for each child tami id, used for each row's markers, badges and
        // hideSummaryValue check; an id that is not present gives null.
        Map<String, ? extends AbstractSubSection> amiSummarizedTamiIds = amiDictController.tamisBySubSubSectionOf(tami, subSection);
        Map<String, List<AMI>> qualifiers = new HashMap<>();
        //get all data
        for(Qualifier amiQualifier : amiBaseController.lastNotInvalidatedQualifiers(amiBase)){
            // Groups the current qualifiers and references by tami id. Each qualifier starts a new
            // list and references are appended to it; for example, a qualifier and two references
            // that all have tami id x give x -> [qualifier, ref, ref].
            List<AMI> qualifierList = new ArrayList<>();
            qualifierList.add(amiQualifier);
            qualifiers.put(amiQualifier.getTamiId(), qualifierList);
        }
        for(AmiRef amiRefItem : amiBaseController.allNotInvalidatedAmiRefs(amiBase)){
            String tamiId = amiRefItem.getTamiId();
            if(qualifiers.containsKey(tamiId)){
                qualifiers.get(tamiId).add(amiRefItem);
            }
            else{
                List<AMI> amis = new ArrayList<>();
                amis.add(amiRefItem);
                qualifiers.put(tamiId, amis);
            }
        }

        //reinit
        qualifierLinearLayout.removeAllViews();
        // Both containers are cleared so that each LiveData change redraws from scratch instead of
        // appending.
        badgesLayout.removeAllViews();
        // The tami marked as main is excluded from every pass below: it is dropped from the map
        // here and skipped by id in each loop.
        AbstractTami tamiMarkerMain = amiDictController.tamiForMarkerMain(tami);
        String tamiMarkerMainId = (tamiMarkerMain == null) ? null : tamiMarkerMain.getId();
        if(tamiMarkerMainId != null){
            qualifiers.remove(tamiMarkerMainId);
        }
        //display
        boolean isNotInvalidated = !amiBase.isInvalidated();
        // The first row added in any pass gets no separator, and each later row is preceded by a
        // 1dp line; for example, three rows give row, line, row, line, row.
        boolean isFirst = true;
        LinearLayout.LayoutParams lineParamsRef = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(1));
        //display ordered qualifiers, multi references are collected for later
        List<Tami> manyChilds = new ArrayList();
        // Walks the tami's qualifiers in dictionary order, skipping the main tami and any child
        // marked hidden.
        for(Tami childTami : tamiController.getOrderedQualifiers(tami)){
            if(!NullUtils.safeEquals(tamiMarkerMainId, childTami.getId(), false) && !markerController.hasMarker(childTami, "marker.hidden")){
                ViewGroup view = null;
                if(tamiController.isAmiRef(childTami)){
                    // Multi-reference children that have at least one live reference are only
                    // collected here and drawn after the default qualifiers; their id is still
                    // removed from the map below.
                    if(tamiController.isMulti(childTami)){
                        if(amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, childTami.getId()).isEmpty()){
                            continue;
                        }
                        manyChilds.add(childTami);
                    }
                    else{
                        // For a single reference, the row shows the referenced AmiBase's value, is
                        // clickable and takes its title from the referenced base's own tami; it is
                        // active only if neither base is invalidated. Without a referenced value,
                        // the row falls back to the reference's default value as a plain row, or
                        // no row is shown.
                        AmiRef refSaved = amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, childTami.getId());
                        if(refSaved == null){
                            continue;
                        }
                        AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced(refSaved);
                        if(referencedAmiBase == null || NullUtils.isStringEmpty(referencedAmiBase.getValue())){
                            if(NullUtils.isStringNotEmpty(refSaved.getDefaultValue())){
                                view = getQualifierRow(null, refSaved.getDefaultValue(), childTami, amiSummarizedTamiIds.get(childTami.getId()), false, isNotInvalidated);
                            }
                        }
                        else{
                            view = getQualifierRow(referencedAmiBase, null, amiDictController.tamiById(referencedAmiBase.getTamiId()), amiSummarizedTamiIds.get(childTami.getId()), true, (isNotInvalidated && !referencedAmiBase.isInvalidated()));
                        }
                    }
                }
                else if(tamiController.isQualifier(childTami)) {

                    // The stars qualifier is never shown as a row.
                    if("default.stars".equals(childTami.getId()) || markerController.hasMarker(childTami, "marker.hidden")){
                        continue;
                    }
                    // Only the latest non-invalidated value is shown, and an empty value gives no
                    // row.
                    AbstractAmiBaseChild amiQualifier = amiBaseController.lastNotInvalidatedQualifierById(amiBase, childTami.getId());
                    if(amiQualifier == null || NullUtils.isStringEmpty(amiQualifier.getValue())){
                        continue;
                    }
                    view = getQualifierRow(amiQualifier, null, childTami, amiSummarizedTamiIds.get(childTami.getId()), false, isNotInvalidated);
                }
                // A null view (hidden or empty) adds neither a row nor a separator, so a separator
                // only ever comes directly before a row.
                if(view != null) {
                    if (!isFirst) {
                        qualifierLinearLayout.addView(viewsCreator.createSeparationLine(context), lineParamsRef);
                    } else {
                        isFirst = false;
                    }
                    qualifierLinearLayout.addView(view);
                }
                // Handled ids leave the map so the last pass does not repeat them; the continue
                // statements above skip this removal.
                qualifiers.remove(childTami.getId());
            }
        }
        //display default qualifiers
        for(DefaultQualifier defaultTami : amiDictController.getDefaultQualifiers(tami)){
            // For default qualifiers, the id is removed from the map before the stars and hidden
            // checks, so those ids never reappear in the last pass.
            if(NullUtils.safeEquals(tamiMarkerMainId, defaultTami.getId(), false)){
                continue;
            }
            qualifiers.remove(defaultTami.getId());
            if("default.stars".equals(defaultTami.getId())){
                continue;
            }
            if(markerController.hasMarker(defaultTami, "marker.hidden")){
                continue;
            }
            AbstractAmiBaseChild amiQualifier = amiBaseController.lastNotInvalidatedQualifierById(amiBase, defaultTami.getId());
            if(amiQualifier == null || NullUtils.isStringEmpty(amiQualifier.getValue())){
                continue;
            }
            ViewGroup view = getQualifierRow(amiQualifier, null, defaultTami, amiSummarizedTamiIds.get(defaultTami.getId()), false, isNotInvalidated);
            if(view != null) {
                if (!isFirst) {
                    qualifierLinearLayout.addView(viewsCreator.createSeparationLine(context), lineParamsRef);
                } else {
                    isFirst = false;
                }
                qualifierLinearLayout.addView(view);
            }
        }
        // display many child
        for(Tami tami : manyChilds) {
            // Here tami is the loop variable, the multi-reference child, and it shadows the field.
            // Each live reference gets its own row, following the same referenced-value or
            // default-value rule as single references.
            if(NullUtils.safeEquals(tamiMarkerMainId, tami.getId(), false)){
                continue;
            }
            if(markerController.hasMarker(tami, "marker.hidden")){
                continue;
            }
            for(AmiRef refSaved : amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, tami.getId())) {
                AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced(refSaved);
                ViewGroup view = null;
                if(referencedAmiBase == null || NullUtils.isStringEmpty(referencedAmiBase.getValue())) {
                    if (NullUtils.isStringNotEmpty(refSaved.getDefaultValue())) {
                        view = getQualifierRow(null, refSaved.getDefaultValue(), tami, amiSummarizedTamiIds.get(tami.getId()), false, isNotInvalidated);
                    }
                }
                else{
                    view = getQualifierRow(referencedAmiBase, null, amiDictController.tamiById(referencedAmiBase.getTamiId()), amiSummarizedTamiIds.get(tami.getId()), true, (isNotInvalidated && !referencedAmiBase.isInvalidated()));
                }
                if(view != null) {
                    if (!isFirst) {
                        qualifierLinearLayout.addView(viewsCreator.createSeparationLine(context), lineParamsRef);
                    } else {
                        isFirst = false;
                    }
                    qualifierLinearLayout.addView(view);
                }
            }
        }
        //display remaining qualifiers
        for(List<AMI> amis : NullUtils.safeMapValuesLoop(qualifiers)) {
            // These are the groups whose tami id no ordered or default qualifier claimed. The
            // dictionary entry is looked up from the group's first item, and a group whose entry
            // is missing or hidden is skipped.
            AMI firstAmi = amis.get(0);
            AbstractTami abstractTami = amiDictController.abstractTamiByAmi(firstAmi);

            if(abstractTami == null || markerController.hasMarker(abstractTami, "marker.hidden")){
                continue;
            }
            // For a single item, the row is built from the item itself and marked clickable when
            // its tami is a reference. A reference counts as active only while its referenced
            // base, if one is found, is not invalidated.
            if(amis.size() == 1){
                boolean valid = isNotInvalidated;
                if(firstAmi instanceof  AmiRef){
                    AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced((AmiRef) firstAmi);
                    valid = valid && (referencedAmiBase == null || !referencedAmiBase.isInvalidated());
                }
                ViewGroup view = getQualifierRow(firstAmi, null, abstractTami, amiSummarizedTamiIds.get(abstractTami.getId()), tamiController.isAmiRef(abstractTami), valid);

                if(view != null) {
                    if (!isFirst) {
                        qualifierLinearLayout.addView(viewsCreator.createSeparationLine(context), lineParamsRef);
                    } else {
                        isFirst = false;
                    }
                    qualifierLinearLayout.addView(view);
                }
            }
            else{
                // When several items share the tami, each non-blank printable value becomes its
                // own row built from the string. Such a row has no AmiBase to open, even when the
                // navigation arrow is shown.
                AbstractSubSection abstractSubSection = amiSummarizedTamiIds.get(abstractTami.getId());
                boolean isAmiRef = tamiController.isAmiRef(abstractTami);
                for(AMI ami : amis){
                    String value = amiController.getPrintableValueWithUnit(ami, abstractTami);
                    if(!NullUtils.isStringEmpty(value, true)) {
                        boolean valid = isNotInvalidated;
                        if(ami instanceof  AmiRef){
                            AmiBase referencedAmiBase = amiRefController.getAmiBaseReferenced((AmiRef) ami);
                            valid = valid && (referencedAmiBase == null || !referencedAmiBase.isInvalidated());
                        }
                        ViewGroup view = getQualifierRow(null, value, abstractTami, abstractSubSection, isAmiRef, valid);
                        if (view != null) {
                            if (!isFirst) {
                                qualifierLinearLayout.addView(viewsCreator.createSeparationLine(context), lineParamsRef);
                            } else {
                                isFirst = false;
                            }
                            qualifierLinearLayout.addView(view);
                        }
                    }
                }
            }

        }
    }
    /**
     * Registers the rows observer once, relying on amiBaseViewModel having been set by
     * initFieldsFromArgs.
     */
    private void initWithAmiBase(){
        if(initAmiBaseObserver == null) {
            initAmiBaseObserver = amiBase -> listener(amiBase);
            amiBaseViewModel.getAmiBase().observeForever(initAmiBaseObserver);
        }
    }

    /**
     * Opens the details view for the current AmiBase in the horizontal container with extras from
     * newBundle; it does nothing while no AmiBase is loaded.
     */
    @OnClick(R.id.ami_base_fragment_ami_info)
    public void onAmiInfoClick(){
        AmiBase amiBase = getAmiBase();
        if(amiBase == null){
            return;
        }
        startAmiBaseDetailsFragment(amiBase, "horizontal", newBundle(), enabledAmiBase);
    }

    /**
     * Builds one summary row, or returns null when the tami is hidden or no printable text
     * results. The text is stringValue when ami is null, a translated frequency word for the
     * timing period unit qualifier, and the printable value with its unit otherwise. Tapping opens
     * an AmiBaseFragment only when clickable is set and ami is an AmiBase; for phone and mail
     * tamis the row's listener is then replaced with a dial or mail intent.
     */
    private ViewGroup getQualifierRow(AMI ami, String stringValue, final AbstractTami tami, MarkeredItem subSection, boolean clickable, boolean active) {
        if(markerController.hasMarker(tami, "marker.hidden")){
            return null;
        }
        CharSequence printableValue;
        if(ami == null){
            printableValue = stringValue;
        }
        else if("qualifier.timingPeriodUnit".equals(tami.getId())){
            printableValue = translationsController.getTranslation(replaceTranslatekey(NullUtils.safeTrim(ami.getValue()).toString()));
        }
        else{
            printableValue = amiController.getCharPrintableValueWithUnit(ami, tami);
        }
        if(!NullUtils.isStringNotEmpty(printableValue)){
            return null;
        }
        // The row is inflated without a parent; listener adds it to qualifierLinearLayout when it
        // is non-null.
        final ViewGroup qualifierRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.amibase_summary_qualifier_row, null, false);
        TextView qualifierTitle = (TextView) qualifierRow.findViewById(R.id.ami_base_summary_qualifier_title);
        qualifierTitle.setText(translationsController.getTranslation(tami));
        ViewUtils.applyActiveStyle(qualifierTitle, active);

        ConstraintLayout constraintLayout = (ConstraintLayout) qualifierRow.findViewById(R.id.ami_base_summary_qualifier_constraint);
        ExpandableTextView qualifierExpandableView = (ExpandableTextView) qualifierRow.findViewById(R.id.ami_base_summary_qualifier_expandable);
        // INVISIBLE rather than GONE keeps the value's layout space when the sub-section hides
        // summary values.
        qualifierExpandableView.setVisibility((markerController.hasMarker(subSection, "marker.hideSummaryValue"))? View.INVISIBLE: View.VISIBLE);
        qualifierExpandableView.setText(printableValue);
        TextView expandableTextView = qualifierExpandableView.getTextView();
        expandableTextView.setTypeface(null, Typeface.BOLD);
        ViewUtils.applyActiveStyle(expandableTextView, active);

        View navigation = qualifierRow.findViewById(R.id.ami_base_summary_qualifier_navigation);
        navigation.setVisibility(clickable? View.VISIBLE: View.INVISIBLE);

        if(clickable && ami instanceof AmiBase){
            qualifierRow.setOnClickListener(view -> {
                Bundle extras = newBundle();
                extras.putSerializable("EncodingController_TAMI", tami);
                // The tami's first section and sub-section are passed along only when one is
                // found.
                Pair section = amiDictController.getFirstSectionForTami(NullUtils.safeCast(tami, Tami.class));
                if(section != null) {
                    extras.putSerializable("section", (Serializable) section.getKey());
                    extras.putSerializable("SUB_SECTION", (Serializable) section.getValue());
                }
                extras.putBoolean("amiEnableArgument", enabledAmiBase);
                extras.putString("amiBaseUuid", ami.getUuid());
                Marker aggregationMarker = tamiController.getAggregationMarker(tami);
                if(aggregationMarker != null) {
                    extras.putSerializable("AmiBaseGraphFragment_aggregation", AggregationFunction.Aggregation.getFromDict(aggregationMarker.getValue()));
                }
                AmiBaseFragment amiBaseFragment = AmiBaseFragment.newInstance(extras);
                SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(amiBaseFragment, FragmentType.SUB_FRAGMENT, "horizontal");
            });
        }
        else{
            // Clears any listener so that non-navigable rows do not react to taps.
            qualifierRow.setOnClickListener(null);
        }

        ViewGroup markerLayout = (ViewGroup) qualifierRow.findViewById(R.id.ami_base_summary_qualifier_markers);
        markerLayout.removeAllViews();
        ViewGroup badgesLayout = (ViewGroup) qualifierRow.findViewById(R.id.ami_base_summary_qualifier_badges);
        badgesLayout.removeAllViews();
        // Both containers were emptied just above and are now filled from the sub-section's
        // markers and tag badges for this ami.
        markerHelper.updateForMarkers(subSection, markerLayout, markerLayout, ami, active);
        markerHelper.addBadges(badgesLayout, markerHelper.getTagMarkerList(subSection, ami), active);
        // This runs last, so a phone or mail listener overrides the navigation listener set above.
        if(tami != null) {
            linkPhoneViewIfNecessary(qualifierExpandableView, tami, constraintLayout, qualifierRow);
            linkMailViewIfNecessary(qualifierExpandableView, tami, constraintLayout, qualifierRow);
        }
        return qualifierRow;
    }

    /**
     * For PHONE input tamis, this links the whole text with the tel: scheme, strips the link
     * underline, shows the phone icon and makes the row open the dialer with the displayed text.
     * Otherwise it hides the icon and leaves the row's listener alone.
     */
    private void linkPhoneViewIfNecessary(ExpandableTextView qualifierExpandableView, AbstractTami tami, ConstraintLayout constraintLayout, ViewGroup viewGroup) {
        ImageView phoneLayout = (ImageView) constraintLayout.findViewById(R.id.ami_base_summary_qualifier_phone);
        if(tami != null && AmiInputType.PHONE.equals(tami.getInputType())){
            Linkify.addLinks(qualifierExpandableView.getTextView(), phonePattern, "tel:");
            // Linkify adds URL spans, and rewrapping the text lets removeUrlSpanUnderline drop
            // their underline.
            qualifierExpandableView.setText(StringUtils.removeUrlSpanUnderline(new SpannableString(qualifierExpandableView.getTextView().getText())));
            phoneLayout.setVisibility(View.VISIBLE);
            viewGroup.setOnClickListener(v -> {
                // ACTION_DIAL only pre-fills the dialer and places no call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + qualifierExpandableView.getTextView().getText()));
                IntentUtils.dispatchIntent(this, callIntent);
            });
        }
        else{
            phoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the phone case, but for MAIL input tamis, using the mailto: scheme and
     * ACTION_SENDTO.
     */
    private void linkMailViewIfNecessary(ExpandableTextView qualifierExpandableView, AbstractTami tami, ConstraintLayout constraintLayout, ViewGroup viewGroup) {
        ImageView mailLayout = (ImageView) constraintLayout.findViewById(R.id.ami_base_summary_qualifier_mail);
        if(tami != null && AmiInputType.MAIL.equals(tami.getInputType())){
            Linkify.addLinks(qualifierExpandableView.getTextView(), mailPattern, "mailto:");
            qualifierExpandableView.setText(StringUtils.removeUrlSpanUnderline(new SpannableString(qualifierExpandableView.getTextView().getText())));
            mailLayout.setVisibility(View.VISIBLE);
            viewGroup.setOnClickListener(v -> {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + qualifierExpandableView.getTextView().getText()));
                IntentUtils.dispatchIntent(this, mailIntent);
            });
        }
        else{
            mailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the stored timing unit text to a translation key; text that getEnum does not
     * resolve is used unchanged as the key.
     */
    private String replaceTranslatekey(String key){
        TimingUnit enumTimingUnit = TimingUnit.DAY.getEnum(key);
        if(enumTimingUnit == null){
            return key;
        }
        return replaceTranslatekey(enumTimingUnit);
    }

    /**
     * The four units listed here get adjective keys (for example, DAY gives 'daily'), and any
     * other unit uses its own translation key.
     */
    private String replaceTranslatekey(TimingUnit enumTimingUnit) {
        switch (enumTimingUnit){
            case DAY:
                return "daily";
            case WEEK:
                return "weekly";
            case MONTH:
                return "monthly";
            case YEAR:
                return "yearly";
            default:
                return enumTimingUnit.getTranslationKey();
        }
    }

    /**
     * Builds extras under the same keys the ExtraInjector reads, so a fragment opened with them
     * receives this fragment's container, sub-section, set and tami. The tami is first resolved
     * through its alias, and the aggregation extra is added only when the tami carries an
     * aggregation marker.
     */
    @Override
    public Bundle newBundle() {
        Bundle extras = super.newBundle();
        extras.putString("parentTag", parentTag);
        extras.putString("amiContainerUuid", amiContainerUuid);
        extras.putSerializable("SUB_SECTION", subSection);
        extras.putString("EncodingController_AMISET_UUID", amiSetUuid);
        extras.putSerializable("EncodingController_TAMI", amiDictController.getTamiByAliasOrItSelf(tami));
        Marker aggregationMarker = tamiController.getAggregationMarker(tami);
        if(aggregationMarker != null) {
            extras.putSerializable("AmiBaseGraphFragment_aggregation", AggregationFunction.Aggregation.getFromDict(aggregationMarker.getValue()));
        }
        return extras;
    }

    /**
     * Only the invalidate action is handled here, and it is consumed even when no AmiBase is
     * loaded, so the base class never sees it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId != R.id.action_invalidate_value) {
            return super.onOptionsItemSelected(item);
        }
        AmiBase amiBase = getAmiBase();
        if(amiBase == null){
            return true;
        }
        invalidateAmiBase(amiBase, tami, newBundle(), encodingController, amiBaseController, this, getAndamanActivity());
        return true;
    }

    /**
     * Invalidate is offered only for a loaded AmiBase that is not already invalidated.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        AmiBase amiBase = getAmiBase();
        boolean visible = (amiBase != null && !amiBase.isInvalidated());
        menu.findItem(R.id.action_invalidate_value).setVisible(visible);
    }

    @Override
    protected void translateMenu() {
        menu.findItem(R.id.action_invalidate_value).setTitle(translationsController.getTranslation("menu.invalidate"));
    }

    /**
     * Returns null when there is no view model, no LiveData or no value yet.
     */
    public AmiBase getAmiBase() {
        MutableLiveData<AmiBase> liveData = (amiBaseViewModel == null)? null: amiBaseViewModel.getAmiBase();
        return (liveData == null)? null : liveData.getValue();
    }

    /**
     * observeForever registrations outlive the fragment unless they are removed, so both observers
     * are detached before the base teardown.
     */
    @Override
    public void onDestroy() {
        MutableLiveData<AmiBase> liveData = (amiBaseViewModel == null)? null: amiBaseViewModel.getAmiBase();
        if (liveData != null) {
            liveData.removeObserver(initAmiBaseObserver);
            liveData.removeObserver(translateLabelObserver);
        }
        super.onDestroy();
    }

    @Override
    public String getFragmentTag() {
        return AMI_BASE_SUMMARY_FRAGMENT_TAG;
    }
}
