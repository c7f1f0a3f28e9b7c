/*
 * Fragment showing one in/out entry: a header with its name, its creation date and, for synchro
 * entries, extra information, plus a list of its history records. initFieldsFromArgs reads the
 * entry key from the arguments and keeps a snapshot of the entry. initFragmentView needs that
 * snapshot; it sets up the header and builds the history adapter from a fresh query on the view
 * model's Realm. translateLabels fills the header texts from another fresh query by key. When a
 * container UUID was passed and the entry has history, the header becomes clickable and opens the
 * record screen for that container, and a menu item sends debug information for the entry.
 */
package com.mirovan.android.modules.inout.synchro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EmptyAdapterHelper;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.interfaces.InOutEntry;
import com.mirovan.android.modules.patients.DebugInfoController;
import com.mirovan.android.modules.patients.DebugInfoDialog;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import javax.inject.Inject;

public class InOutEntryDetailsFragment extends AndamanFragment
    implements DebugInfoDialog.DebugInfoDialogListeners {
    public static final String INOUT_ENTRY_DETAILS_FRAGMENT_TAG =
            "INOUT_ENTRY_DETAILS_FRAGMENT";

    /**
     * Snapshot taken in initFieldsFromArgs. Later steps use it as a null guard and read its key,
     * type and history from it, but they query again for the data they display.
     */
    private InOutEntry inOutEntry;
    /**
     * Primary key read from INOUT_ENTRY_ARG, used for queries and for the debug report.
     */
    private String inOutEntryKey;

    public final static String
            INOUT_ENTRY_ARG = "InOutEntryDetailsFragment_INOUT_ENTRY",
            INOUT_ENTRY_WITH_MENU_ARG
                    = "InOutEntryDetailsFragment_INOUT_ENTRY_WITH_MENU",
            AMI_CONTAINER_UUID_ARG
                    = "InOutEntryDetailsFragment_AMI_CONTAINER_UUID";

    @Inject
    protected InOutEntryController inOutEntryController;

    @Inject
    protected InOutEntryHistoryController inOutEntryHistoryController;

    @Inject
    protected DebugInfoController debugInfoController;

    @BindView(R.id.entry_navigation_icon)
    protected ImageView navigationView;

    @BindView(R.id.in_out_entry_details_title_container)
    protected LinearLayout container;

    @BindView(R.id.in_out_entry_details_name)
    protected TextView entryNameView;

    @BindView(R.id.in_out_entry_details_date)
    protected TextView entryDateView;

    @BindView(R.id.in_out_entry_details_extra)
    protected TextView entryExtraView;

    @BindView(R.id.in_out_entry_details_subtitle)
    protected SubsectionBar subsectionBar;

    @BindView(R.id.in_out_details_list)
    protected EnhancedRecyclerViewHeaders recycler;

    /**
     * Filled by the extra injector from the AMI_CONTAINER_UUID_ARG extra; stays null when that
     * extra is absent.
     */
    protected String amiContainerUuid = null;

    private RealmViewModel realmViewModel;
    private InOutEntryDetailsAdapter adapter;

    /**
     * Returns null, creating nothing, when the bundle has no entry key. Otherwise the given bundle
     * is changed in place: it gains the layout id and, only when INOUT_ENTRY_WITH_MENU_ARG is
     * true, the menu id. It then becomes the fragment's arguments.
     */
    public static InOutEntryDetailsFragment newInstance(Bundle bundle) {
        if (bundle.getString(INOUT_ENTRY_ARG, null) == null)
            return null;
        InOutEntryDetailsFragment fragment = new InOutEntryDetailsFragment();

        bundle.putInt("layoutId", R.layout.section_in_out_details);

        if (bundle.getBoolean(INOUT_ENTRY_WITH_MENU_ARG, false))
            bundle.putInt("menuId", R.menu.in_out_details_menu);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The view model supplies the Realm that backs the history adapter in initFragmentView.
        realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_debug_info_email) {
            debugInfoController.createAndExecuteInOutEhrDebugBuilder(this, inOutEntryKey,
                                                                     "InOut details");
            return true;
        }

        // Other items are not handled here; returning false leaves them to other handlers.
        return false;
    }

    @Override
    public void onConfirmEhrDebug(final String informativeMessage) {
        // informativeMessage is not used; the report is built exactly as from the menu item.
        debugInfoController.createAndExecuteInOutEhrDebugBuilder(this, inOutEntryKey,
                                                                 "InOut details");
    }

    @Override
    public void translateLabels() {

        // Does nothing before the views are bound, or when initFieldsFromArgs found no entry.
        if (entryNameView == null)
            return;

        if (inOutEntry == null)
            return;

        // This Realm closes when the block ends, so only texts are taken from it.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Re-read by key, so the header reflects the stored entry at this moment.
            InOutEntry inOutEntry = this.inOutEntryController.queryForPrimaryKey(realm, inOutEntryKey);

            if (inOutEntry == null) {
                logger.logError(new NullPointerException("Failed to access the InOutEntry"),
                                getClass());
                return;
            }

            entryNameView.setText(
                    inOutEntryController.getTextForInOutEntry(realm, context, inOutEntry));

            entryDateView.setText(DateUtils.normalFormatDateTime(inOutEntry.getCreationDate()));

            subsectionBar.setTitle(translationsController.getTranslation("inOut.detail.sync"));

            // Only the three synchro types get extra text. For other types, initFragmentView has
            // already hidden the extra view, and it is left unchanged.
            switch (inOutEntry.getEntryTypeEnum()) {
                case SYNCHRO_IN_UPDATE:
                case SYNCHRO_IN_INSERT:
                case SYNCHRO_OUT:
                    entryExtraView.setText(
                            inOutEntryController.getAdditionalInformationsText(realm,
                                                                               inOutEntry));
                    break;
            }
        }
    }

    @Override
    protected void translateMenu() {
        // There is nothing to translate before a menu exists.
        if (menu == null)
            return;

        MenuItem menuItem = menu.findItem(R.id.action_debug_info_email);
        menuItem.setTitle(
                translationsController.getTranslation("ipad.menu.send.ehr.debug.info"));
    }

    @Override
    public View initFragmentView(LayoutInflater layoutInflater,
                                 ViewGroup viewGroup, Bundle savedInstanceState) {

        // Without a parent, no view is built and null is returned.
        if (viewGroup == null)
            return null;

        if (inOutEntry == null) {
            logger.logError(new NullPointerException("Could not retrieve the InOutEntry."),
                            getClass());
            return null;
        }

        // Not clickable by default; only the synchro branch, with a container UUID and a non-empty
        // history, makes it clickable.
        container.setClickable(false);

        switch (inOutEntry.getEntryTypeEnum()) {
            case SYNCHRO_IN_UPDATE:
            case SYNCHRO_IN_INSERT:
            case SYNCHRO_OUT:
                entryExtraView.setVisibility(View.VISIBLE);
                // Example: a SYNCHRO_OUT entry opened with a container UUID and two history
                // records gets a pressable background, becomes clickable and shows the navigation
                // icon. With no UUID, or with an empty history, it shows only the extra text.
                if (amiContainerUuid != null &&
                        !NullUtils.isCollectionEmpty(inOutEntry.getHistory())) {
                    container.setBackground(AppCompatResources.getDrawable(context,
                                                                           R.drawable.pressable_entry_background));
                    container.setClickable(true);
                    navigationView.setVisibility(View.VISIBLE);
                } else {
                    container.setClickable(false);
                    navigationView.setVisibility(View.GONE);
                }
                break;
            default:
                entryExtraView.setVisibility(View.GONE);
                navigationView.setVisibility(View.GONE);
                break;
        }

        // The adapter's results come from the view model's Realm rather than a try-with-resources
        // Realm as elsewhere. Those close when their block ends, but this list must stay usable
        // while it is shown.
        Realm realm = realmViewModel.getRealm();
        InOutEntry inOutEntry =
                inOutEntryController.queryForPrimaryKey(realm, this.inOutEntry.getPrimaryKey());
        // If the entry no longer exists, the fragment is closed with an error and no view is
        // returned.
        if (inOutEntry == null) {
            closeFragmentWithError();
            return null;
        }
        // makeAdapter builds the first 50 rows up front from the history query.
        adapter = InOutEntryDetailsAdapter.makeAdapter(
                realm, inOutEntryHistoryController, inOutEntryHistoryController.queryForHistoryOf(inOutEntry));
        adapter.setAsChangeListener();

        recycler.setAdapter(adapter);

        recycler.setLayoutManager(
                new LinearLayoutManager(
                        layoutInflater.getContext(), LinearLayoutManager.VERTICAL, false));

        // Sets up the list's empty state, keyed by "noElements".
        new EmptyAdapterHelper(recycler).update("noElements");

        setTitle(translationsController.getTranslation("inout.detail.title"));

        return rootView;
    }

    @Override
    public void refreshFragment() {

    }

    @Override
    public void initFieldsFromArgs(Bundle bundle) {
        super.initFieldsFromArgs(bundle);
        this.inOutEntryKey = bundle.getString(INOUT_ENTRY_ARG);

        // The default Realm closes at the end of the block; the snapshot kept in inOutEntry is
        // what later lifecycle steps rely on.
        try (Realm realm = Realm.getDefaultInstance()) {
            InOutEntry inOutEntry = this.inOutEntryController.queryForPrimaryKey(realm, this.inOutEntryKey);
            this.inOutEntry = this.inOutEntryController.snapshot(realm, inOutEntry);
        }
    }

    @Override
    public void onDestroyView() {
        // adapter is set only when initFragmentView reaches makeAdapter, so it can still be null
        // here.
        if (adapter != null)
            adapter.destroy();
        super.onDestroyView();
    }

    @Override
    public void initControllers() {
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @OnClick(R.id.entry_clickable_item)
    protected void onItemClick(View view) {
        // Stricter than the check in initFragmentView: an empty UUID is also ignored here.
        if (NullUtils.isStringEmpty(amiContainerUuid))
            return;


        // Opens the record screen for the container, replacing the current body fragment.
        Bundle bundle = newBundle();
        bundle.putString("amiContainerUuid", amiContainerUuid);
        RecordFragment fragment = RecordFragment.newInstance(bundle);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);

    }

    @Override
    public String getFragmentTag() {
        return INOUT_ENTRY_DETAILS_FRAGMENT_TAG;
    }
}
