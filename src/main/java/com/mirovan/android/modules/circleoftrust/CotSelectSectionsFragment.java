/*
 * Lets the user choose which visible record sections to share with chosen recipients, then passes
 * that choice on to a confirmation screen. initFragment builds the sorted list of section ids that
 * are not hidden. initFragmentView binds the list, loads the existing rules for every EHR and
 * recipient pair, and pre-selects the sections those rules already cover. A select-all button
 * toggles between two states, and the accept button checks the selection, possibly through a
 * warning dialog whose positive answer returns via onPositiveButtonClicked, before goToNexFragment
 * forwards the ids, rules and counts.
 */
package com.mirovan.android.modules.circleoftrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerView;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.datamodel.comparator.EhrContentComparator;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.EhrContentType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CotSelectSectionsFragment extends AndamanFragment implements GenericDialogFragmentListeners.DialogPositiveActionListeners {

    public static final String COT_SELECT_SELECTIONS_FRAGMENT = "COT_SELECT_SELECTIONS_FRAGMENT";
    /**
     * Section id that is moved to the top of the list; if it is absent from the selection, a
     * warning appears before continuing.
     */
    private static final String ADMINISTRATIVE_SECTION = "section.administration";
    /**
     * These states name the action the next click performs: SELECT_ALL_STATE shows select all and
     * UNSELECT_ALL_STATE shows deselect all.
     */
    public static final int SELECT_ALL_STATE = 1;
    public static final int UNSELECT_ALL_STATE = 2;
    public static final String SIMPLE_DIALOG_WARNING_SHARE_TAG = "warningdontshareadmindata";

    /**
     * Filled from the selectedEhr, selectedRecipients and from extras; initRules reads both lists
     * without a null check, and goToNexFragment passes them on unchanged.
     */
    protected ArrayList<String> ehrUuids;
    protected ArrayList<String> recipientUuid;

    private CotSectionsAdapter cotSectionsAdapter;
    protected int type;

    /**
     * Visible section ids, sorted, with the administrative section then placed first; its size is
     * the total used for the select-all threshold and for the count passed on.
     */
    private List<String> sections;
    /**
     * Rules found for the EHR and recipient pairs; the list is rebuilt every time initRules runs.
     */
    private List<Rule> rules;

    @BindView(R.id.ehr_list)
    protected EnhancedRecyclerView sectionsList;

    public EnhancedRecyclerView getSectionsList() {
        return sectionsList;
    }

    @BindView(R.id.cancel_button)
    protected Button cancelButton;

    @BindView(R.id.accept_button)
    protected Button acceptButton;

    @BindView(R.id.selectall_button)
    protected Button selectAllButton;

    public Button getSelectAllButton() {
        return selectAllButton;
    }

    @BindView(R.id.topbutton)
    protected LinearLayout topButton;

    protected EhrContentComparator ehrContentComparator;
    /**
     * Starts at 2, which is UNSELECT_ALL_STATE, until initFragmentView sets it.
     */
    private int selectAllButtonState = 2;

    @Inject
    protected EhrContentController ehrContentController;

    @Inject
    protected MarkerController markerController;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;

    @Inject
    protected RuleController ruleController;

    @Inject
    protected ShowcaseController showcaseController;

    public static final String SELECTED_EHR_ARGUMENT = "selectedEhr";
    public static final String SELECTED_RECIPIENTS_ARGUMENT = "selectedRecipients";

    /**
     * Adds layoutId to the caller's own bundle, so that bundle is changed, and a null bundle
     * fails.
     */
    public static CotSelectSectionsFragment newInstance(Bundle bundle) {
        CotSelectSectionsFragment fragment = new CotSelectSectionsFragment();
        bundle.putInt("layoutId", R.layout.section_cot_select_ehr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Copies the query result so that removing and sorting act on this fragment's own list.
        sections = new ArrayList<>(ehrContentController.queryForType(EhrContentType.SECTION));
        removeHiddenSections(sections);
        // Sorts with the comparator created in initFieldsFromArgs.
        Collections.sort(sections, ehrContentComparator);
    }

    /**
     * Removes in place through the iterator, which avoids the ConcurrentModificationException that
     * removing inside a for-each loop would raise; a null list is left alone.
     */
    private void removeHiddenSections(List<String> sections) {
        if (sections == null)
            return;

        Iterator<String> it = sections.iterator();
        while (it.hasNext()) {
            String sectionId = it.next();
            if (isNullOrAnySectionHidden(guiDictController.findEhrSectionsById(sectionId)))
                it.remove();
        }

    }

    /**
     * A section id counts as hidden when its lookup returns null or any of its sections carries
     * the syncHidden marker; an empty list counts as visible. For example, with three sections
     * where the second has the marker, it returns true after two checks.
     */
    private boolean isNullOrAnySectionHidden(List<Section> sections) {
        if (sections == null)
            return true;

        for (Section section : sections) {
            if (markerController.hasMarker(section, "marker.syncHidden"))
                return true;
        }

        return false;
    }

    @Override
    public void translateLabels() {
        setTitle(translationsController.getTranslation("ipad.sections.title"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        topButton.setVisibility(View.VISIBLE);

        cancelButton.setText(translationsController.getTranslation("button.cancel"));

        sectionsList.setHasFixedSize(true);
        sectionsList.setLayoutManager(new LinearLayoutManager(getContext()));

        setCotSectionsAdapter(new CotSectionsAdapter(this));
        sectionsList.setAdapter(getCotSectionsAdapter());

        // Rules must be loaded before initSections, which reads them to pre-select the sections
        // they already share.
        initRules();
        initSections();

        // With nothing pre-selected, the button offers select all and the adapter is cleared
        // explicitly. Otherwise it offers select all only when fewer than half the sections are
        // selected: 3 of 10 gives 6 < 10, so select all; 5 of 10 gives 10 < 10, which is false, so
        // deselect all.
        if (getCotSectionsAdapter().getSectionIds().isEmpty()) {
            changeSelectAllButtonState(SELECT_ALL_STATE);
            getCotSectionsAdapter().selectDeselectAll(getCotSectionsAdapter().getDESELECT());
        } else {
            if (getCotSectionsAdapter().getSectionIds().size() * 2 < sections.size()) {
                changeSelectAllButtonState(SELECT_ALL_STATE);
            } else {
                changeSelectAllButtonState(UNSELECT_ALL_STATE);
            }
        }

        // A click applies the action shown, updates the count on the accept button and flips the
        // button to the opposite action; select all counts every entry of sections.
        selectAllButton.setOnClickListener((view) -> {
            if (selectAllButtonState == SELECT_ALL_STATE) {
                getCotSectionsAdapter().selectDeselectAll(getCotSectionsAdapter().getSELECT());
                setCountSelected(sections.size());
                changeSelectAllButtonState(UNSELECT_ALL_STATE);
            } else if (selectAllButtonState == UNSELECT_ALL_STATE) {
                getCotSectionsAdapter().selectDeselectAll(getCotSectionsAdapter().getDESELECT());
                setCountSelected(0);
                changeSelectAllButtonState(SELECT_ALL_STATE);
            }
        });

        //Obligation to select at least one section before going next
        acceptButton.setOnClickListener((view) -> {
            // An empty selection shows a warning with only an OK button and stays on this screen.
            if (getCotSectionsAdapter().getSectionIds().size() == 0) {
                Bundle args =newBundle();
                args.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
                args.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "atLeastOneSectionNeeded");
                args.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
                SimpleDialog dialog = SimpleDialog.newInstance(args);
                SimpleDialog.show(getAndamanActivity(), dialog, "atleastonesectionneeded", null);
            } else {
                // Without the administrative section, continuing needs confirmation in a dialog
                // tagged SIMPLE_DIALOG_WARNING_SHARE_TAG; its positive answer arrives in
                // onPositiveButtonClicked.
                if (!getCotSectionsAdapter().getSectionIds().contains(ADMINISTRATIVE_SECTION)) {
                    //dialog avertissement
                    final Bundle args = newBundle();
                    args.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "ipad.push.here.to.continue");
                    args.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "button.cancel");
                    args.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "warning");
                    args.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "warningShareAdminData");

                    final SimpleDialog dialog = SimpleDialog.newInstance(args);
                    SimpleDialog.show(getAndamanActivity(), dialog, SIMPLE_DIALOG_WARNING_SHARE_TAG, null);
                } else {
                    goToNexFragment();
                }
            }
        });

        //Only close Fragment
        cancelButton.setOnClickListener((view) -> {
            closeFragmentGroup();
        });

        //init countSelected
        setCountSelected(getCotSectionsAdapter().getSectionIds().size());

        setViewCreated();
        return rootView;
    }

    /**
     * Shows the count after the translated next label, e.g. the label followed by " (4)"; it does
     * nothing while the button is not yet bound.
     */
    public void setCountSelected(int countSelected) {
        if (acceptButton != null)
            acceptButton.setText(String.format("%s (%s)", translationsController.getTranslation("button.next"), countSelected));
    }

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {
        // Only the share-warning dialog leads on; other dialogs, such as the at-least-one-section
        // warning, are ignored here.
        String tag = dialog.getTag();
        if (SIMPLE_DIALOG_WARNING_SHARE_TAG.equals(tag)) {
            goToNexFragment();
        }
    }

    private void goToNexFragment() {
        // The keys selectedEhr, selectedRecipients and from carry the values this fragment
        // received, so the next screen can read them under the same names.
        Bundle args = newBundle();
        args.putBoolean("displayPencil", false);
        args.putBoolean("editable", true);

        args.putStringArrayList("selectedEhr", ehrUuids);
        args.putStringArrayList("selectedRecipients", recipientUuid);
        // The cast requires the adapter to return an ArrayList; any other list type throws
        // ClassCastException.
        args.putStringArrayList("selectedSections", (ArrayList<String>) this.getCotSectionsAdapter().getSectionIds());
        // rules is an ArrayList, which is Serializable, and its elements are the snapshots built
        // in initRules.
        args.putSerializable("rules", (Serializable) rules);
        // This is the total of visible sections, not the number selected.
        args.putInt("sectionsNbr", sections.size());
        args.putInt("from", type);

        CotConfirmFragment fragment = CotConfirmFragment.newInstance(args);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
    }


    /**
     * Values other than the two state constants leave both the state and the button text
     * unchanged.
     */
    public void changeSelectAllButtonState(int msg) {
        if (msg == UNSELECT_ALL_STATE) {
            selectAllButtonState = UNSELECT_ALL_STATE;
            selectAllButton.setText(translationsController.getTranslation("button.deselectAll"));
        } else if (msg == SELECT_ALL_STATE) {
            selectAllButtonState = SELECT_ALL_STATE;
            selectAllButton.setText(translationsController.getTranslation("button.selectAll"));
        }
    }

    /**
     * Loops over every EHR and recipient pair, so 2 EHRs and 3 recipients make up to 6 lookups,
     * and an EHR that does not resolve is skipped for each recipient. A rule is kept only if its
     * snapshot is non-null and its invalidator id differs from the fixed id; kept rules are marked
     * enabled. If either id list is empty, rules stays empty.
     */
    private void initRules() {
        rules = new ArrayList<>();
        if (ehrUuids.isEmpty() || recipientUuid.isEmpty()) {
            return;
        }
        // The Realm instance is closed in finally, so it is released even when a lookup throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            for (String ehrUuid : ehrUuids) {
                for (String recipientId : recipientUuid) {
                    AmiContainer ehr = amiContainerController.resolveById(ehrUuid);
                    if (ehr == null) {
                        continue;
                    }
                    Rule r = ruleController.findByDestinationIdAndMedicalContentIdAndNoUserPref(realm, recipientId, ehr.getUuid());
                    Rule ruleSerial = ruleController.serializableSnapshot(r);
                    if (ruleSerial != null && !"00000000-0000-0000-0000-000000000001".equals(ruleSerial.getInvalidatorId())) {
                        ruleController.setRuleEnabled(ruleSerial, true);
                        rules.add(ruleSerial);
                    }
                }
            }
        } finally {
            if (null != realm) realm.close();
        }
    }

    /**
     * Adds each rule's content filter ids to the adapter's selected ids, skipping ids already
     * there, so overlapping rules select a section only once; for example, filters a,b and b,c
     * yield a,b,c. Afterwards the administrative section, if present, moves to index 0 and the
     * rest keep their sorted order.
     */
    private void initSections() {
        for (Rule rule : rules) {
            Set<String> contentFilterIds = ehrContentController.getFromConcatenatedString(rule.getContentFilterId());
            List<String> existingSections = getCotSectionsAdapter().getSectionIds();
            for (String sectionId : NullUtils.safeLoop(contentFilterIds)) {
                if (!existingSections.contains(sectionId))
                    existingSections.add(sectionId);
            }
        }

        // put the administration section in first position
        if(sections.remove(ADMINISTRATIVE_SECTION))
            sections.add(0, ADMINISTRATIVE_SECTION);
    }

    @Override
    public void initFieldsFromArgs(Bundle bundle) {
        // ehrContentComparator is created here, after the base class has read its arguments.
        super.initFieldsFromArgs(bundle);
        ehrContentComparator = new EhrContentComparator();
    }

    @Override
    public void initControllers() {
        // The base controllers are set up first, then the app component fills this fragment's
        // @Inject fields.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public String getFragmentTag() {
        return COT_SELECT_SELECTIONS_FRAGMENT;
    }



    public CotSectionsAdapter getCotSectionsAdapter() {
        return cotSectionsAdapter;
    }

    public void setCotSectionsAdapter(CotSectionsAdapter cotSectionsAdapter) {
        this.cotSectionsAdapter = cotSectionsAdapter;
    }

    public List<String> getSections() {
        return sections;
    }
}
