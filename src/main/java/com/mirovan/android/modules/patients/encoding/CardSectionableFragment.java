/*
 * Shows one container's records for one section as a read-only list of cards, grouped under labels
 * and ordered by a comparator the user can change from a sort submenu. initFieldsFromArgs resolves
 * the section's tamis, the container, the sort fields and the starting comparator.
 * initFragmentView then builds the adapter from getHelper and adds the dividers. Picking a sort
 * entry swaps the comparator, relabels the menu and rebuilds the data, and tapping a card or the
 * FAB opens a detail fragment.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.adapter.DividerCardDecoration;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItemInterface;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.comparator.StringDeAccentComparator;

import eu.davidea.flexibleadapter.items.IHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Value;
import lombok.experimental.Accessors;

public class CardSectionableFragment extends AndamanFragment implements FloatingActionButtonBuilder.FabListener {

    private static final String CARD_SECTIONABLE_FRAGMENT_TAG = "CardSectionableFragment";

    /**
     * These cell settings are shared by the first build and every refresh: read-only list cells
     * with no star, no in-screen editing of references, and neither rows nor the short view.
     */
    private static final AmiLayoutItemFactory.ItemOrigin CARD_LIST_READ_ONLY = AmiLayoutItemFactory.ItemOrigin.builder()
            .isDetails(false)
            .canEditAmiRefInScreen(false)
            .readOnly(true)
            .row(false)
            .displayStar(false)
            .isShortView(false)
            .build();

    /**
     * A menu id is the sort field's index plus this offset, so id 0 is never used for a field.
     * onOptionsItemSelected subtracts a literal 1 to go back, so the two must stay equal. Example:
     * the field at index 2 gets id 3, and id 3 maps back to index 2.
     */
    private static final int MENU_ID_OFFSET = 1;

    public static final String SECTION_ARGUMENT = "section";
    public static final String AMI_ENABLE_ARGUMENT = "amiEnableArgument";

    /**
     * Writes layoutId and fabBehaviorExcluded into the caller's own bundle, which changes that
     * bundle too, then sets it as the arguments. A null bundle throws NullPointerException.
     */
    public static CardSectionableFragment newInstance(Bundle args) {
        CardSectionableFragment fragmentInstance = new CardSectionableFragment();
        args.putInt("layoutId", R.layout.card_sectionable);
        args.putBoolean("fabBehaviorExcluded", true);
        fragmentInstance.setArguments(args);
        return fragmentInstance;
    }

    @BindView(R.id.card_sectionable)
    protected EnhancedRecyclerViewHeaders recycler;

    @Inject
    protected ComparatorController comparatorController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected AmiLayoutItemFactory amiLayoutItemFactory;
    @Inject
    protected MenuController menuController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected PreferenceController preferenceController;
    /**
     * Both fields are filled from required extras by the extra injector, and initFieldsFromArgs
     * reads them to resolve the tamis, the container and the sort fields.
     */
    protected String amiContainerUuid;
    protected Section section;

    private AmiContainer amiContainer;
    /**
     * These are the tamis visible in the section. getHelper loads each id once, and the FAB uses
     * the first entry.
     */
    private List<? extends AbstractTami> tamis;
    private CardSectionableAdapter adapter;
    /**
     * Each field's position here fixes its menu id, and onOptionsItemSelected reads the field back
     * by the same index.
     */
    private ArrayList<? extends SortField> sortFields;
    /**
     * This is false when the section has no sort fields; the submenu is then not rebuilt and
     * switchComparator does nothing.
     */
    private boolean allowsSorting;
    /**
     * The current order and grouping: it sorts the records and supplies their labels in getHelper,
     * and each sort choice replaces it.
     */
    private AmiBaseMultiPrefComparator amiBaseMultiPrefComparator;
    private final Date today = new Date();

    @Override
    public void initControllers() {
        super.initControllers();
        // Fills the @Inject controllers through the application component. initFieldsFromArgs
        // calls several of them, so it would hit null controllers if it ran before this.
        ComponentProviderFactory.getComponentProvider().<AppComponentList>getComponent().inject(this);
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        tamis = amiDictController.tamisVisibleBySection(section);
        amiContainer = amiContainerController.resolveById(amiContainerUuid);
        sortFields = NullUtils.safeArrayListCopy(section.getSortFields());
        allowsSorting = !sortFields.isEmpty();

        // getHelper sorts and labels with this comparator, so it must be set before the adapter is
        // first built.
        amiBaseMultiPrefComparator = comparatorController.buildComparatorForId(section.getId(), sortFields);
    }

    @Override
    public void translateLabels() {

    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    /**
     * Rebuilds the grouped data from scratch with the current comparator and pushes it into the
     * existing adapter, so the adapter from initFragmentView must already exist.
     */
    private void updateDataSet() {
        adapter.updateWithHelper(CARD_LIST_READ_ONLY, amiLayoutItemFactory,
                (containerUuid, tami) -> new DetailsOpener(containerUuid, tami), getHelper());
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        Drawable separator = AppCompatResources.getDrawable(context, R.drawable.separator_line);
        // Each card gets a DetailsOpener bound to its container uuid and tami, so a tap opens that
        // record's details.
        adapter = CardSectionableAdapter.makeAdapter(CARD_LIST_READ_ONLY, amiLayoutItemFactory,
                (containerUuid, tami) -> new DetailsOpener(containerUuid, tami),
                getHelper(), true);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Only two adjacent plain items get the separator drawable, offset by its intrinsic
        // height. Pairs next to headers or footers draw nothing and add no offset, and so does the
        // rule with no previous class.
        recycler.addItemDecoration(DividerCardDecoration.builder()
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(FooterFlexibleItemInterface.class)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .previousClass(null)
                        .nextClass(FooterFlexibleItemInterface.class)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .previousClass(IHeader.class)
                        .nextClass(DefaultFlexibleItem.class)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(null)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(IHeader.class)
                        .offsetHeight(0)
                        .offsetWidth(0)
                        .build())
                .divider(DividerCardDecoration.Divider.builder()
                        .drawable(separator)
                        .previousClass(DefaultFlexibleItem.class)
                        .nextClass(DefaultFlexibleItem.class)
                        .offsetHeight(separator.getIntrinsicHeight())
                        .offsetWidth(0)
                        .build())
                .build());

        setFab(new FloatingActionButtonBuilder(CardSectionableFragment.this));
        return rootView;
    }

    /**
     * Reads the preference on every call, so a change applies at the next rebuild; getHelper asks
     * once per distinct tami.
     */
    public boolean showInvalidatedValues() {
        return preferenceController.getBoolean("show_invalidated_values",
                Preferences.SHOW_INVALIDATED_VALUES_DEFAULT);
    }
    
    /**
     * Gathers the records of each distinct tami, sorts them all, then groups them by the
     * comparator's labels, and a record with several labels goes into every matching group.
     * Example: A with labels [x] and B with [y, x] give x: [A, B] and y: [B]. Because B has two
     * labels, useHeaders becomes true and the labels are re-sorted; otherwise they keep first-seen
     * order, which follows the record sort.
     */
    private CardSectionableAdapter.AdapterCreatorHelper getHelper() {
        List<AmiBase> amiBaseList = new ArrayList<>();
        List<String> allAlreadyLoadedTami = new ArrayList<>();
        for (AbstractTami tami : NullUtils.safeLoop(tamis)) {
            List<AmiBase> amiBaseListAux;
            String tamiId = tami.getId();
            // A tami id already seen is skipped, so two tamis with the same id do not add the same
            // records twice.
            if (allAlreadyLoadedTami.contains(tamiId)) {
                continue;
            }
            // Four cache queries cover multi or single tamis, with or without invalidated values.
            // A null result adds nothing but still marks the id as loaded.
            if (tamiController.isMulti(tami)) {
                if (showInvalidatedValues()) {
                    amiBaseListAux = amiContainerLazyCacheController.lastMultiAmiByTamiId(amiContainer, tamiId);

                } else {
                    amiBaseListAux = amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, tamiId);
                }
            } else {
                if (showInvalidatedValues()) {
                    amiBaseListAux = amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, tamiId);
                } else {
                    amiBaseListAux = amiContainerLazyCacheController.getNotInvalidatedAmiBaseListForTamiId(amiContainer, tamiId);
                }
            }
            if(amiBaseListAux!=null) {
                amiBaseList.addAll(amiBaseListAux);
            }
            allAlreadyLoadedTami.add(tami.getId());
        }
        // Sorting before grouping keeps each group's list in comparator order, because records are
        // appended to their group in sorted order.
        Collections.sort(amiBaseList, amiBaseMultiPrefComparator);
        Map<String, List<AmiBase>> amiBasesMap = new HashMap<>();
        List<String> orderedLabels = new ArrayList<>();

        boolean useHeaders = false;
        for (AmiBase amiBase : amiBaseList) {
            if (amiBase == null) {
                continue;
            }
            List<String> labels = amiBaseMultiPrefComparator.getLabelForAmi(amiBase);
            useHeaders = useHeaders || (NullUtils.safeGetSize(labels) > 1);
            for (String label : NullUtils.safeLoop(labels)) {
                // A label is added to orderedLabels only when it first appears, so that list holds
                // each label once.
                if (amiBasesMap.containsKey(label)) {
                    amiBasesMap.get(label).add(amiBase);
                } else {
                    amiBasesMap.put(label, NullUtils.createListFor(amiBase));
                    orderedLabels.add(label);
                }
            }
        }
        if (useHeaders) {
            Collections.sort(orderedLabels, new StringDeAccentComparator(amiBaseMultiPrefComparator.isAscending(), true));
        }

        // Hands the adapter the container uuid, all tamis, the label-to-records map and the label
        // order.
        return CardSectionableAdapter.AdapterCreatorHelper.builder()
                .amiContainerUuid(amiContainerUuid)
                .tamis(tamis)
                .amiBases(amiBasesMap)
                .orderedLabels(orderedLabels).build();
    }
    @Value
    @Accessors(fluent = false)
    private class DetailsOpener implements AmiLayoutState.NavigationListener {
        String amiContainerUuid;
        AbstractTami tami;

        @Override
        public void onClick(View view, AmiLayoutItem item) {
            if (item != null) {
                openDetails(amiContainerUuid, tami, item.getAmi());
            }
        }
    }

    /**
     * Passes the container uuid, tami, record uuid (null when there is no record) and section to
     * the next fragment, then opens a read view or the editor. The FAB passes a null record, so it
     * always gets the editor.
     */
    private void openDetails(String amiContainerUuid, AbstractTami tami, AMI amiBase) {
        Bundle args = newBundle();
        args.putString("amiContainerUuid", amiContainerUuid);
        args.putSerializable("EncodingController_TAMI", tami);
        args.putString("amiBaseUuid", amiBase == null ? null : amiBase.getUuid());
        args.putSerializable(SECTION_ARGUMENT, section);
        // A record with a value opens in read view, otherwise the editor is opened
        if (amiBase != null && !NullUtils.isStringEmpty(amiBase.getValue())) {
            final AmiBaseFragment detailsFragment = AmiBaseFragment.newInstance(args);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(detailsFragment, FragmentType.SUB_FRAGMENT, "horizontal");
        } else {
            // The editor gets the same FAB exclusion flag that newInstance sets for this list, and
            // it is enabled before being shown.
            args.putBoolean("fabBehaviorExcluded", true);
            final AmiBaseDetailsFragment detailsFragment = AmiBaseDetailsFragment.newInstance(args);
            detailsFragment.setEnabledAmiBase(true);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(detailsFragment, FragmentType.SUB_FRAGMENT, "horizontal");
        }
    }

    @Override
    public String getFragmentTag() {
        return CARD_SECTIONABLE_FRAGMENT_TAG;
    }

    //region sort
    //==================================================================================================================


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // With no sort fields the submenu is left as it was inflated.
        if (allowsSorting) {
            // Labels are built against the current comparator so its field and direction show.
            adaptSortMenu(menu, amiBaseMultiPrefComparator);
        }
    }

    /**
     * Rebuilds the sort submenu under encoding_sort_menu_item. It clears the submenu, hides the
     * parent item when there are no fields, and adds one entry per non-null field with id index
     * plus MENU_ID_OFFSET. A missing menu or submenu returns early, and a null comparator counts
     * as descending and marks no entry as current.
     */
    private void adaptSortMenu(final Menu menu, AmiBaseMultiPrefComparator comparator) {
        if (menu == null) {
            return;
        }
        MenuItem prepareSortMenuItem = menu.findItem(R.id.encoding_sort_menu_item);
        SubMenu prepareSortSubMenu = prepareSortMenuItem == null ? null : prepareSortMenuItem.getSubMenu();
        if (prepareSortSubMenu == null) {
            return;
        }
        clearDynamicMenu(prepareSortSubMenu);

        List<? extends SortField> localSortFields = sortFields;
        prepareSortMenuItem.setVisible(!NullUtils.isCollectionEmpty(localSortFields));
        if (localSortFields != null) {
            boolean descending = comparator == null || !comparator.isAscending();
            boolean useCurrentComparator = comparator != null;
            for (int itemIndex = 0; itemIndex < NullUtils.safeGetSize(localSortFields); itemIndex++) {
                final SortField sortField = localSortFields.get(itemIndex);
                // A null field is skipped while the index still advances, so later ids stay
                // aligned with their sortFields positions.
                if (sortField == null) {
                    continue;
                }
                // Only the field the current comparator matches for this section is marked as the
                // current sort.
                prepareSortSubMenu.add(0, itemIndex + MENU_ID_OFFSET, itemIndex,
                                       getMenuTranslation(sortField, descending, useCurrentComparator
                                               && comparator.matchSortField(sortField, section.getId())));
            }
        }
    }

    private void clearDynamicMenu(final SubMenu prepareSortSubMenu) {
        if (prepareSortSubMenu != null) {
            prepareSortSubMenu.clear();
        }
    }

    /**
     * Falls back to the field id when the translation key is empty, then lets menuController build
     * the label from the key, the current flag and the direction.
     */
    private String getMenuTranslation(final SortField sortField, final boolean isDescending, final boolean isCurrentSort) {
        String translationKey = sortField.getTranslationKey();
        if (NullUtils.isStringEmpty(translationKey)) {
            translationKey = sortField.getId();
        }
        return menuController.getSortMenuLabel(translationKey, isCurrentSort, isDescending);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (context == null) {
            return false;
        }
        int itemId = item.getItemId();
        List<? extends SortField> localSortFields = sortFields;
        if (localSortFields != null) {
            // Undoes MENU_ID_OFFSET, so id 1 maps to index 0; ids outside the field range go to
            // the superclass.
            int sortFieldIndex = itemId - 1;
            if (sortFieldIndex >= 0 && sortFieldIndex < localSortFields.size()) {
                final SortField sortField = localSortFields.get(sortFieldIndex);
                switchComparator(sortField);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the next comparator the controller builds for this section and field, then relabels
     * the menu and rebuilds the list so both show the new order.
     */
    private void switchComparator(SortField sortField) {
        if (!allowsSorting) {
            return;
        }
        final AmiBaseMultiPrefComparator comparator = comparatorController.buildNextComparatorForSection(section, null, sortField);
        amiBaseMultiPrefComparator = comparator;
        adaptSortMenu(menu, comparator);
        updateDataSet();
    }

    //==================================================================================================================
    //endregion sort

    @Override
    public void onFabClick(final AndamanFragment fragment, final View v) {
        // Opens the editor for the first tami with no record. tamis must hold at least one entry,
        // or get(0) throws.
        openDetails(amiContainerUuid, tamis.get(0), null);
    }

}
