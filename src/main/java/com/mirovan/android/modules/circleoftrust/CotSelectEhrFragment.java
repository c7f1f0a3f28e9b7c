/*
 * Lists non-archived AmiContainerCache entries for selection and hands the chosen ones on to
 * CotSelectSectionsFragment. Injection fills the controllers; initFieldsFromArgs reads the sort
 * comparator from preferences and the recipient from the arguments; initFragmentView then loads
 * the entries, sorts them if a comparator exists and shows them through CotSelectEhrAdapter.
 * Accepting with nothing ticked shows a warning dialog; otherwise the selected UUIDs and the
 * recipients go into the next fragment's arguments.
 */
package com.mirovan.android.modules.circleoftrust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerView;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheComparator;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CotSelectEhrFragment extends AndamanFragment {

    public static final String COT_SELECT_EHR_FRAGMENT_TAG = "COT_SELECT_EHR_FRAGMENT_TAG";
    /**
     * Tag under which the warning dialog is shown when accept is pressed with no entry ticked.
     */
    public static final String AT_LEAST_ONE_EHR_NEEDED = "atleastoneehrneeded";
    /**
     * Sort order for the list; when it is null, the query order is kept.
     */
    protected AmiContainerCacheComparator comparator;
    @Inject
    protected AmiContainerCacheController amiContainerCacheController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected PreferenceController preferenceController;
    @BindView(R.id.cancel_button)
    protected Button cancelButton;
    @BindView(R.id.accept_button)
    protected Button acceptButton;
    @BindView(R.id.ehr_list)
    protected EnhancedRecyclerView amiContainerList;
    private CotSelectEhrAdapter cotSelectEhrAdapter;
    /**
     * Holds at most the one recipient string taken from the arguments, which is passed on
     * unchanged to the next step.
     */
    private List<String> currentUserUuid;
    private RealmViewModel realmViewModel;

    /**
     * The given bundle is changed in place to carry the layout id and becomes the fragment's
     * arguments, so it must not be null.
     */
    public static CotSelectEhrFragment newInstance(Bundle bundle) {
        CotSelectEhrFragment instance = new CotSelectEhrFragment();
        bundle.putInt("layoutId", R.layout.section_cot_select_ehr);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        this.realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public void translateLabels() {
        this.cancelButton.setText(translationsController.getTranslation("button.cancel"));
        this.acceptButton.setText(translationsController.getTranslation("button.next"));
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(translationsController.getTranslation("ipad.wizard.ehrChoice.title"));
        this.amiContainerList.setHasFixedSize(true);
        this.amiContainerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Copying the snapshot into an ArrayList gives a list that can be sorted here without
        // touching the Realm results.
        List list = new ArrayList<>(this.amiContainerCacheController.queryForNotArchived(this.realmViewModel.getRealm()).createSnapshot());
        if (comparator != null) {
            Collections.sort(list, comparator);
        }
        this.setCotSelectEhrAdapter(new CotSelectEhrAdapter(list, getContext(), translationsController));
        this.amiContainerList.setAdapter(this.getCotSelectEhrAdapter());
        this.acceptButton.setOnClickListener(view -> {
            // With an empty selection, a warning dialog built from translation keys is shown and
            // the screen stays where it is.
            if (NullUtils.isCollectionEmpty(this.getCotSelectEhrAdapter().getSelectedEhrUuids())) {
                Bundle args = newBundle();
                args.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "button.ok");
                args.putString("SimpleDialog.TITLE_TRANSLATION_KEY_ARG", "at_least_one_EHR_needed");
                args.putSerializable("TYPE_DIALOG_ARG", SimpleDialog.DialogTypeEnum.WARNING);
                final SimpleDialog dialog = SimpleDialog.newInstance(args);
                SimpleDialog.show(getAndamanActivity(), dialog, AT_LEAST_ONE_EHR_NEEDED, null);
            } else {
                Bundle nextFragmentParams = newBundle();
                // The UUID set is copied into an ArrayList for the bundle, so the order passed on
                // is the set's iteration order, not the on-screen order.
                nextFragmentParams.putStringArrayList("selectedEhr", new ArrayList<>(this.getCotSelectEhrAdapter().getSelectedEhrUuids()));
                // The cast holds because initFieldsFromArgs stores an ArrayList in
                // currentUserUuid.
                nextFragmentParams.putStringArrayList("selectedRecipients", (ArrayList<String>) currentUserUuid);
                nextFragmentParams.putInt("from", 2);
                CotSelectSectionsFragment cotSelectSectionsFragment = CotSelectSectionsFragment.newInstance(nextFragmentParams);
                // Shows the sections step in place of this one through the shared fragment manager
                // controller.
                SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(cotSelectSectionsFragment);
            }
        });


        this.cancelButton.setOnClickListener(view -> {
            // Cancel calls closeFragmentGroup instead of moving on to another step.
            this.closeFragmentGroup();
        });
        return this.rootView;
    }

    @Override
    public void initFieldsFromArgs(Bundle arguments) {
        super.initFieldsFromArgs(arguments);

        // A default Realm is opened only to look up the current registrar's container id, and
        // try-with-resources closes it once the comparator is built.
        try (Realm realm = Realm.getDefaultInstance()) {
            comparator = AmiContainerCacheComparator.getFromPrefs(preferenceController, registrarController.getAmiContainerIdOfCurrentRegistrar(realm));
        }
        this.currentUserUuid = new ArrayList<>();
        com.mirovan.android.util.NullUtils.safeAddIfNotNull(currentUserUuid, arguments.getString("selectedRecipients"));

    }

    @Override
    public void initControllers() {
        // The parent setup runs first; the component injection then fills the @Inject fields that
        // initFieldsFromArgs and initFragmentView read.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public CotSelectEhrAdapter getCotSelectEhrAdapter() {
        return this.cotSelectEhrAdapter;
    }

    public void setCotSelectEhrAdapter(CotSelectEhrAdapter cotSelectEhrAdapter) {
        this.cotSelectEhrAdapter = cotSelectEhrAdapter;
    }

    @Override
    public String getFragmentTag() {
        return COT_SELECT_EHR_FRAGMENT_TAG;
    }
}
