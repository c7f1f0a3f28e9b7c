/*
 * Opens the survey's secondary screens (commentary and qualifier details, medical-type and
 * direct-selection dialogs, AmiBase pickers) and writes AMI values back through the injected
 * controllers. The constructor takes a snapshot of the fragment's bundle, section tami, survey
 * key, container and base, so those values stay fixed for the helper's lifetime. Each screen gets
 * a copy of that snapshot bundle plus its own keys. onDataTypeSelected reads back the
 * skip-selection arguments that openSelectMedicalTypeDialog put on the dialog. amiBaseSelected
 * reads the tami that openRefPickerFragment put on the picker. Value writes go through
 * NewSurveyAmiListener, which dispatches on the AMI type against the snapshot container and base.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;
import android.view.View;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.common.ui.dialog.SelectDirectSelectionListDialog;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.comparator.TamiTranslationComparator;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.Marker;
import com.mirovan.android.library.datamodel.interfaces.dict.MarkeredItem;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import lombok.Data;

import org.apache.commons.lang3.tuple.Pair;

@Data
public class SurveyFragmentHelper implements AmiBaseActionInterface, NewAmiValueListener, SelectDirectSelectionListDialog.SelectDirectSelectionListListener {

    /**
     * Set on the medical-type dialog's arguments when the filterable carries the skip-selection
     * marker.
     */
    private static final String SKIP_SELECTION_ARG = "SKIP_SELECTION";
    /**
     * Holds the marker value, a pipe-separated list of section tami ids for which skipping
     * applies.
     */
    private static final String SKIP_SELECTION_TAMI_ARG = "SKIP_SELECTION_TAMI";
    /**
     * The LITERAL flag makes "|" match the pipe character itself rather than act as regex
     * alternation, so "A|B" splits into "A" and "B".
     */
    private static final Pattern SKIP_SELECTION_SEPARATOR = Pattern.compile("|", Pattern.LITERAL);

    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiRefController amiRefController;
    @Inject
    protected EncodingController encodingController;
    @Inject
    protected FilterController filterController;
    @Inject
    protected Logger logger;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected SurveyController surveyController;
    @Inject
    protected TamiController tamiController;

    private final Bundle bundle;
    private final Tami sectionTami;
    private final String surveyPrimaryKey;
    private final String amiContainerUuid;
    private final String amiBaseUuid;
    private final AmiContainer amiContainer;
    private final AmiBase amiBase;
    private final SurveyFragment surveyFragment;

    /**
     * Copies the fragment's state before injection. Controllers are null until the inject call at
     * the end of the constructor, so no controller may be used earlier in it.
     */
    public SurveyFragmentHelper(SurveyFragment surveyFragment) {
        super();
        this.bundle = surveyFragment.newBundle();
        this.sectionTami = surveyFragment.sectionTami;
        this.surveyPrimaryKey = surveyFragment.getSurveyPrimaryKey();
        this.amiContainerUuid = surveyFragment.amiContainerUuid;
        this.amiBaseUuid = surveyFragment.amiBaseUuid;
        this.amiContainer = surveyFragment.amiContainer;
        this.amiBase = surveyFragment.amiBase;
        this.surveyFragment = surveyFragment;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Returns without effect for a null action. Only COMMENT and QUALIFIERS open anything; other
     * actions only log.
     */
    public void openAmiBaseDetailsFragment(AbstractTami amiContainerTami, AbstractTami amiTami, AMI ami, View clickedListItemView, SurveyFlexibleAdapter.ActionOnQuestion actionOnQuestion, boolean refresh) {
        if (actionOnQuestion == null) {
            return;
        }

        // The list row may contain an edit field that still holds unsaved text. The loop climbs
        // from the clicked view through its View parents until some level reports a focused
        // descendant.
        View focusedEditText = null;
        while (clickedListItemView != null) {
            focusedEditText = clickedListItemView.findFocus();
            if (focusedEditText != null) {
                break;
            }
            clickedListItemView = NullUtils.safeCast(clickedListItemView.getParent(), View.class);
        }
        // Saving the focused field first lets the dialog see the value just typed. The returned
        // AMI replaces the passed one only when it is an AmiBase.
        if (focusedEditText instanceof AmiAware) {
            AMI focusAmi = ((AmiAware) focusedEditText).saveCurrentData();
            if (focusAmi instanceof AmiBase) {
                // double guard here, it should allways be an AmiBase
                ami = focusAmi;
            }
        }
        String id = amiContainerTami.getId();
        logger.logDebug(String.format("OnClick of a navigation [%s] ", id), getClass());
        switch (actionOnQuestion) {
            case COMMENT:
                openCommentaryDialog(amiContainerTami, ami != null ? ami.getUuid() : null);
                break;
            case QUALIFIERS:
                openQualifiers(amiContainerTami, amiTami, ami, refresh);
                break;
        }
    }

    /**
     * order must be a Tami at runtime because of the cast below. amiUuid may be null when the
     * question has no AMI yet.
     */
    private void openCommentaryDialog(AbstractTami order, String amiUuid) {
        AndamanActivity activity = surveyFragment.getAndamanActivity();
        // Copying keeps the shared snapshot bundle unchanged between dialogs.
        Bundle bundle = new Bundle(this.bundle);
        bundle.putString("ami_uuid", amiUuid);
        bundle.putSerializable("tami", order);
        bundle.putString("ami_container_uuid", amiContainerUuid);
        bundle.putBoolean("COMMENT_EDITABLE", surveyFragment.isFormEditable());
        // Only an enabled form registers the survey fragment as the dialog's listener. Otherwise
        // the dialog gets no listener tag.
        if (surveyFragment.isFormEnable()) {
            bundle.putString("ListenerGetter.LISTENER_TAG_ARG", surveyFragment.getTag());
        }

        bundle.putSerializable("tamiParent", ((Tami) order).getParent());
        AndamanDialogFragment.show(activity, AmiCommentaryDialogFragment.newInstance(bundle), "SURVEY_FRAGMENT_TAG", null);
    }

    /**
     * When not refreshing and no AMI exists, one is created first with an empty value, so the
     * qualifier screen always has an owner to attach to.
     */
    private void openQualifiers(AbstractTami order, AbstractTami amiTami, AMI ami, boolean refresh) {
        if (!refresh && ami == null) {
            ami = firstValueForTami(order, "");
        }
        Bundle bundle = new Bundle(this.bundle);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putBoolean("CAN_BE_INVALIDATED_TAG", false);
        // Becomes the AmiBase whose details open. It stays null for an AmiRef whose referenced
        // base cannot be resolved.
        AmiBase refAmiBase = null;
        switch (order.getClassType()) {
            // For a reference question the screen shows the referenced base. If no tami was
            // supplied, it is derived from that base. Failing that, the referenced tami of order,
            // or order itself, is used.
            case AMIREF:
                if (amiTami == null && ami instanceof AmiRef) {
                    refAmiBase = amiRefController.getAmiBaseReferenced((AmiRef) ami);
                    if (refAmiBase != null) {
                        amiTami = amiDictController.abstractTamiByAmi(refAmiBase);
                    }
                }
                bundle.putSerializable("EncodingController_TAMI", amiTami == null ? amiDictController.getReferencedTamiOrSelf(order) : amiTami);
                bundle.putSerializable("EncodingController_AMISET_UUID", amiBaseUuid);
                break;
            case AMISET:
            case AMIBASE:
                bundle.putSerializable("EncodingController_TAMI", order);
                refAmiBase = ami instanceof AmiBase ? (AmiBase) ami : null;
                break;
            // Any other class type logs a warning and opens nothing.
            default:
                logger.logWarning(new NotImplementedException(String.format("unknow type of tami: %s", order.getId())), getClass());
                return;
        }
        final boolean fragmentEditable;
        // The Realm is opened only to read the survey's completion state and is closed by
        // try-with-resources. A completed survey opens its details read-only.
        try (Realm realm = Realm.getDefaultInstance()) {
            final boolean completed = surveyController.isCompleted(surveyController.queryForPrimaryKey(realm, surveyPrimaryKey));
            fragmentEditable = !completed;
        }

        startAmiBaseDetailsFragment(refAmiBase, "horizontal", bundle, fragmentEditable);
    }

    /**
     * value is passed on as the tami id for openAmiBaseFragment. A null tamiId, or one that is not
     * a child of the section tami, ends the call with nothing opened.
     */
    public void onDataTypeSelected(SelectMedicalTypeDialog dialog, String value, AbstractTami currentSectionTami, String tamiId) {
        if (tamiId == null) {
            return;
        }

        Bundle bundle = new Bundle(this.bundle);
        final AbstractTami innerValueTami = amiDictController.childById(sectionTami, tamiId);

        if (innerValueTami == null) {
            return;
        }

        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putString("EncodingController_AMISET_UUID", amiBaseUuid);
        {
            final Bundle args = dialog.getArguments();
            // The skip flag is narrowed by the id list. With no list, skipping applies everywhere.
            // Example: list "A|B" skips for section "B" but not for "C", which falls through to
            // the picker.
            boolean skipSelection = args.getBoolean(SKIP_SELECTION_ARG, false);
            if (skipSelection) {
                final String selectionTamiId = dialog.getArguments().getString(SKIP_SELECTION_TAMI_ARG, null);
                skipSelection = NullUtils.isStringEmpty(selectionTamiId) || Arrays.asList(SKIP_SELECTION_SEPARATOR.split(selectionTamiId)).contains(currentSectionTami.getId());
            }
            if (skipSelection) {
                // gettingAmiBase is null here, so openAmiBaseFragment always opens the details
                // screen on this path.
                openAmiBaseFragment(currentSectionTami, value, null);
                return;
            }
        }

        openRefPickerFragment(bundle, innerValueTami, currentSectionTami);
    }

    /**
     * Public entry point. Unlike the onDataTypeSelected path, it adds only the container uuid, not
     * EncodingController_AMISET_UUID.
     */
    public void openRefPickerFragment(AbstractTami innerValueTami, AbstractTami currentTami) {
        Bundle bundle = new Bundle(this.bundle);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        openRefPickerFragment(bundle, innerValueTami, currentTami);
    }

    /**
     * A multi tami with a current tami opens the picker to create a new AmiBase. A reference tami
     * opens the picker only when no non-invalidated AmiRef exists for it yet. In every other case
     * nothing opens.
     */
    private void openRefPickerFragment(Bundle bundle, AbstractTami innerValueTami, AbstractTami currentTami) {
        if (currentTami != null && tamiController.isMulti(innerValueTami)) {
            // "Creating new AmiBase"
            bundle.putSerializable("EncodingController_TAMI", innerValueTami);
            // The current tami id travels with the picker so the selection can be tied back to the
            // question.
            bundle.putString("TAG_TAMI_ARGUMENT", currentTami.getId());
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(AmiBasePickerFragment.newInstance(bundle));
        } else if (tamiController.isAmiRef(innerValueTami)) {
            //Check if there is a non invalidated AmiRef with that Tami
            final AmiRef ref = amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, innerValueTami.getId());
            if (ref == null) {
                // "Reference a previous AmiBase"
                bundle.putSerializable("EncodingController_TAMI", innerValueTami);
                SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(AmiBasePickerFragment.newInstance(bundle));
            }
        }
    }

    /**
     * Resolves which tami to edit, then opens either the details screen or the AmiBase screen for
     * gettingAmiBase.
     */
    private void openAmiBaseFragment(AbstractTami currentTami, String tamiId, AmiBase gettingAmiBase) {
        Bundle bundle = new Bundle(this.bundle);

        bundle.putString("amiContainerUuid", amiContainerUuid);

        AbstractTami tamiSelected = amiDictController.getReferencedTamiOrSelf(currentTami);
        // For a reference question, the edited tami comes from the chosen base's own tami,
        // resolved through its alias. With no base, it comes from tamiId, keeping the earlier tami
        // if that lookup gives null.
        if (tamiController.isAmiRef(currentTami)) {
            if (gettingAmiBase != null) {
                final Tami tami = amiDictController.tamiByIdAndVersion(gettingAmiBase.getTamiId(), gettingAmiBase.getTamiVersion());
                tamiSelected = amiDictController.getTamiByAliasOrItSelf(tami);
            } else {
                tamiSelected = NullUtils.safeReference(amiDictController.tamiById(tamiId), tamiSelected);
            }
            // The first section and sub-section are passed so the screen opens on them. Nothing is
            // added when the tami has none.
            final Pair<?, ?> section = amiDictController.getFirstSectionForTami(NullUtils.safeCast(tamiSelected, Tami.class));
            if (section != null) {
                bundle.putSerializable("section", (Serializable) section.getKey());
                bundle.putSerializable("SUB_SECTION", (Serializable) section.getValue());
            }
        }

        final boolean multiple = tamiController.isMulti(tamiSelected);
        bundle.putString("EncodingController_AMISET_UUID", amiBase.getUuid());
        bundle.putBoolean("CAN_BE_INVALIDATED_TAG", false);
        bundle.putSerializable("EncodingController_TAMI", tamiSelected);
        // The plain AmiBase screen is used only for an existing base with a non-empty value on a
        // multi tami. For example, a new base or a single-valued tami always opens details.
        if (gettingAmiBase == null || NullUtils.isStringEmpty(gettingAmiBase.getValue()) || !multiple) {
            startAmiBaseDetailsFragment(gettingAmiBase, "horizontal", bundle, true);
        } else {
            startAmiBaseFragment(gettingAmiBase, "horizontal", bundle, true);
        }
    }

    /**
     * Returns an empty list for ids that are not tags. Otherwise it looks up tagged tamis within
     * the section tami's family.
     */
    public List<Tami> retrieveTamisByTagId(String tagId) {
        if (!encodingController.isTag(tagId)) {
            return Collections.emptyList();
        }
        return amiDictController.tamisByTagId(sectionTami.getFamily(), tagId);
    }


    /**
     * With an AmiRef data type, the list holds the displayable tamis of the tag, sorted by
     * translation. Otherwise it holds only currentTami, and a null currentTami opens nothing.
     */
    public void openDirectSelectionDialog(Filterable filterable, String type, boolean dataTypeHasAmiRef, String amiRefTamiId, AbstractTami currentTami) {
        // A fresh bundle, so none of the snapshot keys reach this dialog.
        Bundle arguments = new Bundle();
        //List of TAMIS
        ArrayList tamis = new ArrayList<>();

        if (dataTypeHasAmiRef) {
            final List<Tami> listTamis = retrieveTamisByTagId(amiRefTamiId);

            try (Realm realm = Realm.getDefaultInstance()) {
                final Registrar registrar = registrarController.getCurrentRegistrar(realm);
                // Each tami is kept only if it is non-null, has a non-empty id and passes the
                // display filter for the current registrar and container.
                for (Tami tami : NullUtils.safeLoop(listTamis)) {
                    final FilterController.FilterResult filterResult = filterController.shouldDisplay(tami, registrar, amiContainer);
                    if (tami != null && !NullUtils.isStringEmpty(tami.getId()) && filterResult.shouldDisplay(tami)) {
                        tamis.add(tami);
                    }
                }
            }
            Collections.sort(tamis, new TamiTranslationComparator());
        } else {
            if (currentTami == null) {
                return;
            }
            tamis.add(currentTami);
        }
        arguments.putSerializable("tamiList", tamis);
        arguments.putSerializable("EncodingController_TAMI", currentTami);
        final SelectDirectSelectionListDialog dialog = SelectDirectSelectionListDialog.newInstance(arguments);
        // The target fragment routes the dialog's selection back to the survey fragment.
        dialog.setTargetFragment(surveyFragment, 0);
        SelectMedicalTypeDialog.show(surveyFragment.getAndamanActivity(), dialog, "SELECT_MEDICAL_TYPE_AND_VALUE_DIALOG", 3);
    }


    /**
     * A tami list is attached only when the filter id is a tag. Without one, the dialog receives
     * no tamiList.
     */
    public void openSelectMedicalTypeDialog(Filterable filterable, String type, String amiRefTamiFilter, String amiRefTamiId) {
        Bundle args = new Bundle(this.bundle);
        if (encodingController.isTag(amiRefTamiFilter)) {
            final List<Tami> listTamis = retrieveTamisByTagId(amiRefTamiFilter);
            List<Tami> filteredTamis = new ArrayList<>();
            try (Realm realm = Realm.getDefaultInstance()) {
                Registrar currentRegistrar = registrarController.getCurrentRegistrar(realm);
                for (Tami tami : NullUtils.safeLoop(listTamis)) {
                    final FilterController.FilterResult filterResult = filterController.shouldDisplay(tami, currentRegistrar, amiContainer);
                    if (tami != null && !NullUtils.isStringEmpty(tami.getId()) && filterResult.shouldDisplay(tami)) {
                        filteredTamis.add(tami);
                    }
                }
            }
            args.putSerializable("tamiList", new ArrayList<>(filteredTamis));
        }
        args.putString("medicalDataType", type);
        args.putString("selectMedicalTypeListener", surveyFragment.getTag());
        args.putString("AMI_REF_TAMI_ID_ARG", amiRefTamiId);
        // A filterable that is not a MarkeredItem is passed to the lookup as null. The marker's
        // presence sets the skip flag read later by onDataTypeSelected.
        final Marker marker = markerController.markerById(NullUtils.safeCast(filterable, MarkeredItem.class), "marker.skipSelection");
        args.putBoolean(SKIP_SELECTION_ARG, marker != null);
        if (marker != null) {
            args.putString(SKIP_SELECTION_TAMI_ARG, marker.getValue());
        }
        SelectMedicalTypeDialog dialog = SelectMedicalTypeDialog.newInstance(args);
        SelectMedicalTypeDialog.show(surveyFragment.getAndamanActivity(), dialog, "SELECT_MEDICAL_TYPE_DIALOG", 3);
    }


    /**
     * Ignores calls with a missing tami or an empty selection. The selected items are reduced to
     * one value string, which is then created or updated on currentTami.
     */
    @Override
    public void onTypeSelected(AbstractTami currentTami, AbstractTami innerValueTami, List<MultiSelectItem> selectedItem) {
        if (currentTami == null || innerValueTami == null || NullUtils.isCollectionEmpty(selectedItem)) {
            return;
        }
        String value = amiController.getAmiValue(selectedItem);
        // The listener carries innerValueTami, so an AmiRef created here is linked to it.
        encodingController.createOrUpdateAmi(value, null, currentTami, new NewSurveyAmiListener(innerValueTami));
    }

    /**
     * Linking the selected AmiSet to the selected ListItem in parameter. The listItem should have
     * an AmiRefType.
     */
    public AmiRef amiBaseSelected(AmiBasePickerFragment pickerFragment, AbstractTami listItem, AmiBase gettingAmiBase) {
        // Reads the tami that openRefPickerFragment stored on the picker. Each missing input below
        // is raised as a NullPointerException so that the single catch logs it, and the caller
        // receives null on any failure.
        final AbstractTami amiRefTami = (AbstractTami) pickerFragment.getArguments().getSerializable("EncodingController_TAMI");
        AmiRef amiRef = null;
        try {
            String amiRefTamiId = null;
            int amiRefTamiVersion = -1;
            if (amiRefTami == null) {
                throw new NullPointerException("AmiRefTami is null.");
            }

            amiRefTamiVersion = amiRefTami.getVersion();
            amiRefTamiId = amiRefTami.getId();


            if (gettingAmiBase == null) {
                throw new NullPointerException("AmiBaseSelected is null.");
            }

            // The new reference needs the snapshot container and base, and the chosen base must
            // resolve to a tami.
            if (amiContainer == null || amiBase == null) {
                throw new NullPointerException(String.format("AmiContainer or AmiSet is null. Need to retrieve it when needed. %s %s", amiBase, amiContainer));
            } else if (amiDictController.abstractTamiByAmi(gettingAmiBase) == null) {
                throw new NullPointerException(String.format("Tami of selected AmiBase is null. AmiBaseSelected %s", gettingAmiBase));
            }
            amiRef = amiBaseController.createAmiRef(amiContainer, amiBase, amiRefTamiId, amiRefTamiVersion, gettingAmiBase);
            if (amiRef == null) {
                throw new NullPointerException("Something went wrong when creating the AmiRef.");
            }
            return amiRef;
        } catch (NullPointerException | AndamanException e) {
            // The log uses the snapshot base's tami id and the picker's tami. amiBase may itself
            // be null here, hence the guard.
            logger.logError(String.format("Cannot link the AmiRef to the AmiBase. TamiId: %s AmiRef: %s", amiBase != null ? amiBase.getTamiId() : null, amiRefTami), e, getClass());
            return null;
        }
    }

    /**
     * Delegates with no selected tami, so AmiRefs created this way are not linked to a chosen
     * tami.
     */
    @Override
    public AMI newValueForAmi(AMI ami, String value) {
        return new NewSurveyAmiListener(null).newValueForAmi(ami, value);
    }

    @Override
    public AMI firstValueForTami(AbstractTami tami, String value) {
        return new NewSurveyAmiListener(null).firstValueForTami(tami, value);
    }

    /**
     * An inner class, so every write uses the helper's snapshot container and base. selectedTami
     * may be null.
     */
    private class NewSurveyAmiListener implements NewAmiValueListener {
        private final AbstractTami selectedTami;

        public NewSurveyAmiListener(AbstractTami selectedTami) {
            this.selectedTami = selectedTami;
        }

        /**
         * Dispatches on the runtime type of ami. When a caught failure occurs, it logs and returns
         * the input ami unchanged rather than null.
         */
        @Override
        public AMI newValueForAmi(AMI ami, String value) {
            try {
                if (ami instanceof AmiBase) {
                    // This local amiBase shadows the field only inside this branch. The AmiRef
                    // branch below still uses the helper's snapshot base.
                    final AmiBase amiBase = amiBaseController.createAmiBaseNoDate(amiContainer, ami.getTamiId(), value, (AmiBase) ami, false, true);
                    logger.logDebug("New value for AmiBase " + ami, getClass());
                    return amiBase;
                } else if (ami instanceof Qualifier) {
                    final Qualifier qualifier = amiBaseController.createQualifier(amiContainer, amiBaseController.getShallowAmiBase((Qualifier) ami), ami.getTamiId(), ami.getTamiVersion(), value);
                    logger.logDebug("New value for Qualifier " + qualifier, getClass());
                    // A null qualifier reloads its owning AmiBase.
                    if (qualifier == null) {
                        final AmiBase ownerAmiBase = amiBaseController.getShallowAmiBase((Qualifier) ami);
                        amiBaseController.refresh(ownerAmiBase);
                    }
                    // Editing the note qualifier refreshes the current sub-section.
                    if ("default.note".equals(ami.getTamiId())) {
                        surveyFragment.refreshCurrentSubSection();
                    }
                    return qualifier;
                } else if (ami instanceof AmiRef) {
                    final AmiRef ref = amiBaseController.createAmiRef(amiContainer, amiBase, ami.getTamiId(), ami.getTamiVersion(), value, selectedTami, (AmiRef) ami, false);
                    logger.logDebug(String.format("New value for AmiRef: %s", ami), getClass());
                    return ref;
                }
                // Types other than AmiBase, Qualifier and AmiRef, including a null ami, end in
                // this exception.
                throw new NotImplementedException(String.format("Ami not handled for %s with tami %s.", getClass().getSimpleName(), ami == null ? "<NULL AMI>" : ami.getTamiId()));
            } catch (AndamanException | NullPointerException e) {
                logger.logError("Can't update AMI new value. AMI: " + ami, e, getClass());
            }
            return ami;
        }

        /**
         * Creates the first AMI for a tami with no value yet. A null tami, other class types and
         * caught failures all give null, unlike newValueForAmi.
         */
        @Override
        public AMI firstValueForTami(AbstractTami tami, String value) {
            if (tami == null) {
                return null;
            }
            try {
                switch (tami.getClassType()) {
                    case AMIREF: {
                        // The new reference hangs under the snapshot container and base, with no
                        // previous AmiRef to replace.
                        final AmiRef ref = amiBaseController.createAmiRef(amiContainer, amiBase, tami.getId(), tami.getVersion(), value, selectedTami, null, false);
                        logger.logDebug(String.format("First qualifier value for tami: %s", tami), getClass());
                        return ref;
                    }
                    case AMIBASE: {
                        // The new AmiBase is created with no previous base to replace.
                        final AmiBase newAmiBase = amiBaseController.createAmiBaseNoDate(amiContainer, tami.getId(), value, null, false);
                        logger.logDebug("First value for tami " + tami, getClass());
                        return newAmiBase;
                    }
                    // AMISET and other class types are not created here.
                    default:
                        throw new NotImplementedException(String.format("Tami not handled for %s: %s.", getClass().getSimpleName(), tami));
                }
            } catch (AndamanException | NullPointerException e) {
                // Returning null lets openQualifiers continue with no AMI.
                logger.logError("Can't update AMI first value. TAMI: " + tami, e, getClass());
                return null;
            }
        }
    }
}
