/*
 * Shows the content of one Section for one AMI container, using fields that the extra injector
 * fills in. initFragmentView creates a SectionFragmentAdapter, and refreshSubSections fills it off
 * the UI thread through a BuilderTask. The task is restarted whenever the invalidated-values
 * preference, the submitted search text, the sort choice or the imported contacts change. Sort
 * entries are added to a submenu with ids offset by MENU_ID_OFFSET, and picking one builds the
 * next comparator and relabels the menu. Adding data goes from the FAB or the add bar, through a
 * filtered SelectMedicalTypeDialog, to a document picker, a contact dialog or a navigation
 * listener. builderLock guards builderTask, which refreshSubSections and onDestroyView share.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.filter.SearchFilter;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.SearchableMenuHelper;
import com.mirovan.android.common.ui.adapter.DividerButLastItemDecoration;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.concurrent.UIBuilderAsyncTask;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.ContactsImporterController;
import com.mirovan.android.datamodel.controllers.UserFilterController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.library.core.constants.Preferences;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SortField;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.amibase.OnAddButtonBarClickListener;
import com.mirovan.android.showcase.controller.ShowcaseController;
import com.mirovan.android.showcase.entity.SearchSortShowcase;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.PermissionsUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.MultiContactPicker;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class SectionFragment extends AndamanFragment implements AmiLayoutItemFactory.NavigationListenerFactory, OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp, SelectMedicalTypeDialog.SelectMedicalTypeDialogListener, AmiLayoutItemFactory.NavigationListenerFactoryFactory,
        FloatingActionButtonBuilder.FabListener, SearchableMenuHelper.Searchable, ChoiceDialog.ChoiceDialogListeners, AmiBaseActionInterface {

    /**
     * Same key that the extra injector reads into section, so a bundle filled under this constant
     * satisfies that required extra.
     */
    public static final String SECTION_ARGUMENT = "section";

    /**
     * Bundle key under which onSaveInstanceState stores userSearch and initFragment restores it.
     */
    public static final String USER_SEARCH_ARG = "userSearch";

    public static final String SECTION_FRAGMENT_TAG = "SECTION_FRAGMENT_TAG";

    public static final String SUB_SECTION_ARG = "SUB_SECTION";

    /**
     * newInstance puts true under this key when it is absent, so the injector's required
     * canLaunchTuto check passes for callers that omit it.
     */
    public static final String CAN_LAUNCH_TUTO_ARGUMENT = "canLaunchTuto";

    public static final String AMI_ENABLE_ARGUMENT = "amiEnableArgument";

    /**
     * openImportContact writes the chosen tami into this fragment's own arguments under this key.
     */
    public static final String CONTACT_IMPORT_TAMI_ARGUMENT = "contactImportTami"; //tami used to create the contact to be imported

    /**
     * Dialog tag used by openSelectMedicalTypeDialog, the add-bar path.
     */
    public static final String SELECT_MEDICAL_TYPE_DIALOG_ID = "SELECT_MEDICAL_TYPE_DIALOG";

    public static final String SELECT_MEDICAL_TYPE_AND_VALUE_DIALOG_ID = "SELECT_MEDICAL_TYPE_AND_VALUE_DIALOG";

    /**
     * Dialog tag used by openMedicalTypeDialog, the path reached from the FAB.
     */
    public static final String SORT_FAB_DIALOG_ID = "SORT_FAB_DIALOG";

    /**
     * Overwritten by the injector; it is checked with allowsFiltering and allowsSorting before the
     * search/sort showcase is started.
     */
    protected boolean canLaunchTuto = true;

    /**
     * Bound to the view with id section_fragment_layout; getFirstNameView also reads bound rows
     * back from it by adapter position.
     */
    @BindView(R.id.section_fragment_layout)
    protected EnhancedRecyclerViewHeaders recyclerView;

    @Inject
    protected EncodingController encodingController;

    @Inject
    protected UserFilterController userFilterController;

    @Inject
    protected ShowcaseController showcaseController;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected RegistrarController registrarController;

    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;

    @Inject
    protected TamiController tamiController;

    @Inject
    protected MenuController menuController;

    @Inject
    protected ComparatorController comparatorController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected PreferenceController preferenceController;

    @Inject
    protected MarkerController markerController;

    @Inject
    protected GuiDictController guiDictController;

    @Inject
    protected ContactsImporterController contactsImporterController;

    @Inject
    protected FilterController filterController;

    /**
     * Passed to the adapter and to AmiBaseOpener, and resolved to an AmiContainer for tami
     * filtering and for contact import.
     */
    protected String amiContainerUuid;

    /**
     * Drives the title, the empty-state icon, the sort and search fields and every tami lookup, so
     * it must be set before initFragmentView runs.
     */
    protected Section section;

    /**
     * Created in initFragmentView; until then refreshSubSections and getFirstNameView do nothing.
     */
    private SectionFragmentAdapter sectionFragmentAdapter;

    /**
     * At most one build runs at a time: each refresh cancels the previous task under builderLock
     * before starting a new one.
     */
    private BuilderTask builderTask;

    /**
     * Stays null when the section is not searchable; onQueryTextSubmit then ignores input, and
     * BuilderTask receives a null filter.
     */
    private SearchFilter userSearch;

    /**
     * Sort item ids are list index plus one, which keeps them above Menu.NONE (0). The field at
     * index 2 gets id 3, and onOptionsItemSelected subtracts 1 to find index 2 again.
     */
    private static final int MENU_ID_OFFSET = 1;

    /**
     * Writes the layout, the menu and a default canLaunchTuto into the passed bundle itself, so
     * the caller's Bundle is changed and must not be null.
     */
    public static SectionFragment newInstance(final Bundle args) {
        final SectionFragment sectionFragment = new SectionFragment();

        args.putInt("layoutId", R.layout.section_fragment);
        args.putInt("menuId", R.menu.patient_encoding_menu);
        // Only fills a missing value, so an explicit false from the caller is kept.
        if (!args.containsKey(CAN_LAUNCH_TUTO_ARGUMENT)) {
            args.putBoolean(CAN_LAUNCH_TUTO_ARGUMENT, true);
        }
        sectionFragment.setArguments(args);
        return sectionFragment;
    }

    @Override
    public void initControllers() {
        // The superclass runs first; the Dagger component then fills every @Inject field, which
        // stays null until this call.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        final SubMenu sortMenu;
        if (menu == null) sortMenu = null;
        else sortMenu = NullUtils.safeCast(
                menu.findItem(R.id.encoding_sort_menu_item),
                SubMenu.class
        );
        // Removes sort entries left from an earlier build; a null submenu is simply skipped.
        clearDynamicMenu(sortMenu);

        //we restore the user search if any
        if (savedInstanceState != null)
            userSearch = (SearchFilter) savedInstanceState.getSerializable(USER_SEARCH_ARG);

        // A searchable section always gets a filter object, first with a null value, so the search
        // callbacks have something to update. A restored filter is kept as is.
        if (allowsFiltering() && userSearch == null)
            userSearch = new SearchFilter(null);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Registers this fragment as the Searchable for the search item through
        // SearchableMenuHelper, using the menu field rather than the parameter.
        refreshSearch();
    }

    /**
     * Lock object for builderTask, shared by refreshSubSections and onDestroyView so that
     * cancelling and replacing the task cannot interleave.
     */
    private final Object builderLock = new Object();

    @Override
    public View initFragmentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // An icon id of zero or below means there is no icon, and the empty-state item is then
        // built with a null drawable.
        final int iconId = guiDictController.getIconForSectionWithDefault(
                context.getResources(),
                context.getPackageName(),
                section
        );

        final EmptyFlexibleItem.EmptyItemSupplier emptyItemSupplier = new EmptyFlexibleItem.EmptyItemSupplier(
                translationsController.getTranslation("noContentToShow"),
                null,
                iconId <= 0 ? null : AppCompatResources.getDrawable(context, iconId),
                true,
                true
        );

        //we create the adapter
        sectionFragmentAdapter = SectionFragmentAdapter.makeAdapter(
                this,
                markerController,
                tamiController,
                amiContainerUuid,
                section,
                newBundle(),
                emptyItemSupplier,
                true
        );

        // Vertical list, with a divider drawn after every row except the last.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(sectionFragmentAdapter);
        recyclerView.addItemDecoration(new DividerButLastItemDecoration(context));

        setTitle(translationsController.getTranslation(section.getId()));
        // The FAB appears only when the section has sort fields; its click leads to onFabClick,
        // which offers the types that can be added.
        setFab(allowsSorting() ? new FloatingActionButtonBuilder(this) : null);

        // First fill of the list; it depends on the adapter created above, otherwise
        // refreshSubSections would do nothing.
        refreshSubSections();

        return rootView;
    }

    /**
     * compareAndSet lets only the first run of the view-created runnable try the tutorial, even if
     * that runnable is invoked again for this instance.
     */
    private final AtomicBoolean launchTuto = new AtomicBoolean(true);

    @Override
    protected List<Runnable> getRunnablesOnViewCreated() {
        return NullUtils.createListFor((Runnable) () -> {
            if (!launchTuto.compareAndSet(true, false)) {
                return;
            }
            // The showcase needs both search and sort in the section and permission from the
            // caller; isSupposedToRun then decides using the setting stored by the showcase.
            if (allowsFiltering() && allowsSorting() && canLaunchTuto) {
                final SearchSortShowcase showcase = new SearchSortShowcase(Showcase.UserPrefSaveable.SAVE_TO_PREF);
                if (showcase.isSupposedToRun()) {
                    showcaseController.setCurrentShowcase(showcase);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the filter, or null for sections without search, so that initFragment can restore
        // it.
        outState.putSerializable(USER_SEARCH_ARG, userSearch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a pending build under the same lock as refreshSubSections, so no task started
        // for this view keeps running after it is destroyed.
        synchronized (builderLock) {
            if (builderTask != null) {
                builderTask.cancel(true);
                builderTask = null;
            }
        }
    }

    @Override
    public void translateMenu() {
        // The label names the action a tap performs: it says hide while invalidated values are
        // shown, and show otherwise. The menu field must be non-null here.
        if (showInvalidatedValues())
            menu.findItem(R.id.action_show_invalidated_values)
                    .setTitle(translationsController.getTranslation("menu.ehr.invalidated.hide"));
        else
            menu.findItem(R.id.action_show_invalidated_values)
                    .setTitle(translationsController.getTranslation("menu.ehr.invalidated.show"));

        final boolean allowsFiltering = allowsFiltering();
        final boolean allowsSorting = allowsSorting();

        menu.findItem(R.id.encoding_search_menu_item)
                .setTitle(translationsController.getTranslation("ipad.search"))
                .setVisible(allowsFiltering);

        menu.findItem(R.id.encoding_sort_menu_item)
                .setTitle(translationsController.getTranslation("menu.ehr.sort.by"))
                .setVisible(allowsSorting);

        // Passing null makes adaptSortMenu rebuild the comparator from the stored state through
        // getComparatorIfAppropriate.
        if (allowsSorting)
            adaptSortMenu(menu, null);
    }

    /**
     * Falls back to the sort field id when it has no translation key. A field with id "date" and
     * an empty key is looked up as "date".
     */
    private String getMenuTranslation(final SortField sortField, final boolean toAscending, final boolean selected) {
        String translationId;

        final String translation = sortField.getTranslationKey();

        if (NullUtils.isStringEmpty(translation))
            translationId = sortField.getId();
        else
            translationId = translation;

        return menuController.getSortMenuLabel(translationId, selected, toAscending);
    }

    @Override
    public void refreshFragment() {

    }

    /**
     * Same preference key that the toggle in onOptionsItemSelected writes, with the library
     * default used when it was never set.
     */
    private boolean showInvalidatedValues() {
        return preferenceController.getBoolean(
                "show_invalidated_values",
                Preferences.SHOW_INVALIDATED_VALUES_DEFAULT
        );
    }

    /**
     * True when the section lists at least one sort field; this gates the sort menu, the FAB and
     * the handling of dynamic menu ids.
     */
    private boolean allowsSorting() {
        return !section.getSortFields().isEmpty();
    }

    /**
     * The UserFilterController decides whether the section's search fields support searching; that
     * result sets the search item's visibility and whether a filter is created.
     */
    private boolean allowsFiltering() {
        return userFilterController.isSearchable(section.getSearchFields());
    }

    @Override
    public void onFabClick(AndamanFragment callingFragment, View view) {
        // Gathers the addable tamis of this section, drops entries with a null tami or an empty id
        // and those the filters reject, then opens the type dialog. The Realm instance is closed
        // when the try block ends.
        final List<? extends Pair<? extends AbstractTami, ?>> tamis = amiDictController.tamisBySection(AmiDictController.ParentType.ELEMENT, section, false, true);

        final List<AbstractTami> filteredTamis = new ArrayList<>();

        AmiContainer amiContainer;
        Registrar registrar;
        try (Realm realm = Realm.getDefaultInstance()) {
            amiContainer = amiContainerController.resolveById(amiContainerUuid);
            registrar = registrarController.getCurrentRegistrar(realm);

            // The second value of each pair is not read here; the filters are taken again from the
            // tami itself inside shouldDisplayFilterable.
            for (final Pair<? extends AbstractTami, ?> tamiFiltersPair : NullUtils.safeLoop(tamis)) {
                final AbstractTami tami = tamiFiltersPair.getKey();
                if (tami == null || NullUtils.isStringEmpty(tami.getId()))
                    continue;

                final FilterController.FilterResult filterResult = shouldDisplayFilterable(tami, amiContainer, registrar);
                if (filterResult.shouldDisplay(tami)) {
                    filteredTamis.add(tami);
                }
            }
        }

        openMedicalTypeDialog(newBundle(), filteredTamis);
    }

    @Override
    public void openMedicalTypeDialog(final Bundle extra, final List<? extends AbstractTami> tamis) {
        // With exactly one candidate the dialog is skipped and that tami goes straight to the add
        // path; with any other count the dialog opens.
        if (NullUtils.safeGetSize(tamis) == 1) {
            onDataTypeSelected(null, null, tamis.get(0), null);
            return;
        }

        // Nothing is shown while the fragment is not attached.
        final FragmentManager fragmentManager = isAdded() ? getParentFragmentManager() : null;
        if (fragmentManager == null) return;

        extra.putSerializable("tamiList", new ArrayList<>(tamis));
        extra.putString("medicalDataType", null);
        extra.putString("selectMedicalTypeListener", getTag());
        final SelectMedicalTypeDialog dialog = SelectMedicalTypeDialog.newInstance(extra);
        // The target fragment and the listener tag let the dialog report its choice back to
        // onDataTypeSelected here.
        dialog.setTargetFragment(this, 0);

        SelectMedicalTypeDialog.show(fragmentManager, getAndamanActivity(), dialog, SORT_FAB_DIALOG_ID, 3);
    }

    /**
     * Tamis flagged hidden-if-empty return a fixed FilterResult at once. Every other filterable is
     * checked by FilterController against its filters, the current registrar and the container.
     */
    private FilterController.FilterResult shouldDisplayFilterable(
            final Filterable filterable,
            final AmiContainer amiContainer,
            final Registrar registrar
    ) {
        //tamis flagged as hidden if empty are not displayed
        if (filterable instanceof AbstractTami && tamiController.isHiddenIfEmpty((AbstractTami) filterable))
            return new FilterController.FilterResult(false, false, true);

        return filterController.shouldDisplay(NullUtils.safeLoop(filterable.getFilters()),
                registrar,
                amiContainer);
    }

    /**
     * Finds the adapter item whose tami id is "ami.firstName" and returns its value view. It
     * returns null when there is no adapter, no such item, or the row is not currently bound to a
     * view.
     */
    public View getFirstNameView() {
        if(sectionFragmentAdapter == null) return null;

        for(int i=0; i<sectionFragmentAdapter.getItemCount(); i++) {
            if("ami.firstName".equals((Optional.ofNullable(NullUtils.safeCast(sectionFragmentAdapter.getItem(i), AmiLayoutItem.class))
                    .map(AmiLayoutItem::getTami).map(AbstractTami::getId).orElse(null))))
                return Optional
                        .ofNullable(recyclerView.getAdapterView(i))
                        .map(view -> (View) view.findViewById(R.id.ami_layout_value))
                        .orElse(null);
        }
        return null;
    }

    @Override
    public AmiLayoutState.NavigationListener generateNavigationListener(AbstractTami tami) {
        return getNavigationListenerFactory().generateNavigationListener(tami);
    }

    @Override
    public AmiLayoutItemFactory.NavigationListenerFactory getNavigationListenerFactory() {
        // A new opener is built on each call, carrying the current container uuid, this section
        // and a fresh bundle.
        return new AmiBaseOpener(
                amiBaseController,
                amiContainerController,
                amiContainerLazyCacheController,
                amiDictController,
                logger,
                tamiController,
                amiContainerUuid,
                newBundle(),
                this.section
        );
    }

    /**
     * Returns an empty list for ids that are not tags; otherwise it returns the tamis with that
     * tag in the section's family.
     */
    private List<Tami> retrieveTamisByTagId(final String tagId) {
        if (!encodingController.isTag(tagId))
            return Collections.emptyList();

        return amiDictController.tamisByTagId(section.getFamily(), tagId);
    }

    @Override
    public void openSelectMedicalTypeDialog(
            final Filterable filterable,
            final String medicalDataType,
            final String tagId,
            final String header
    ) {
        final Bundle extra = newBundle();
        // For a tag id the dialog gets a pre-filtered tamiList. For any other id it gets no list,
        // only the medical data type.
        if (encodingController.isTag(tagId)) {

            final List<Tami> tamis = retrieveTamisByTagId(tagId);

            final List<Tami> filteredTamis = new ArrayList<>();

            AmiContainer amiContainer;
            Registrar registrar;
            try (Realm realm = Realm.getDefaultInstance()) {
                amiContainer = amiContainerController.resolveById(amiContainerUuid);
                registrar = registrarController.getCurrentRegistrar(realm);
                for (Tami tami : NullUtils.safeLoop(tamis)) {
                    final FilterController.FilterResult filterResult = shouldDisplayFilterable(tami, amiContainer, registrar);

                    // Entries with no id are left out of the list.
                    if (tami == null || NullUtils.isStringEmpty(tami.getId()))
                        continue;

                    if (filterResult.shouldDisplay(tami)) {
                        filteredTamis.add(tami);
                    }
                }
            }

            extra.putSerializable("tamiList", new ArrayList<>(filteredTamis));
        }

        extra.putString("medicalDataType", medicalDataType);

        extra.putString("selectMedicalTypeListener", getTag());
        final SelectMedicalTypeDialog dialog = SelectMedicalTypeDialog.newInstance(extra);
        dialog.setTargetFragment(this, 0);

        // Shown through the activity, whereas openMedicalTypeDialog uses the parent fragment
        // manager and first checks that the fragment is attached.
        SelectMedicalTypeDialog.show(getAndamanActivity(), dialog, SELECT_MEDICAL_TYPE_DIALOG_ID, 3);
    }

    @Override
    public void openDirectSelectionDialog(
            final Filterable filterable,
            final String medicalDataType,
            final boolean hasAmiMenu,
            final String tagId,
            final AbstractTami tami
    ) {
    }

    @Override
    public void onAddButtonBarClick(
            final Filterable header,
            final AbstractTami tami,
            final String medicalDataType
    ) {
        if (tami == null) return;

        // In the documents section every tami opens the document picker. Elsewhere, a plain
        // document tami that is not a document ami ref also opens the picker, and any other tami
        // goes to the contact or navigation route.
        if (!"section.documents".equals(section.getId()) && (encodingController.isDocumentAmiRef(tami.getId()) || !encodingController.isDocument(tami))) {
            if (contactsImporterController.isContactTami(tami.getId())) {
                addContact(tami);
            } else {
                AmiLayoutState.NavigationListener listener = getNavigationListenerFactory().generateNavigationListener(tami);
                // With no listener for the tami the click does nothing.
                if (listener != null)
                    listener.onClick(null, null);
            }
        } else {
            addDocument(tami);
        }
    }

    /**
     * Replaces the body frame with a DocumentPickerFragment for this tami and container, with type
     * and share changes disabled and the preview on. The result comes back to this fragment under
     * REQUEST_NEW_DOCUMENT.
     */
    private void addDocument(final AbstractTami tami) {
        final Bundle bundle = newBundle();
        bundle.putSerializable("tami", tami);
        bundle.putString("amiContainerUuid", amiContainerUuid);
        bundle.putBoolean("canChangeShr", false);
        bundle.putBoolean("canChangeType", false);
        bundle.putBoolean("WITH_PREVIEW_ARG", true);
        bundle.putString("tagArgument", getFragmentTag());
        final DocumentPickerFragment documentPickerFragment = DocumentPickerFragment.newInstance(bundle);
        documentPickerFragment.setTargetFragment(this, IntentUtils.REQUEST_NEW_DOCUMENT);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(documentPickerFragment);
    }

    private void addContact(final AbstractTami tami) {
        // The buttons of this choice dialog are handled by onFirstButtonClick and
        // onSecondButtonClick below.
        ViewUtils.showContactDialog(this, translationsController, tami);
    }

    @Override
    public void onDataTypeSelected(
            final SelectMedicalTypeDialog medicalTypeDialog,
            final String medicalDataType,
            final AbstractTami tami,
            final String header
    ) {
        // A choice from the dialog takes the same routing as a tap on the add bar.
        if (tami != null) {
            onAddButtonBarClick(null, tami, null);
        }
    }

    @SuppressWarnings("unused")
    public Menu getMenu() {
        return menu;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Rebuilds the sort entries each time the menu is prepared, so the selected and direction
        // labels follow the latest comparator.
        if (allowsSorting())
            adaptSortMenu(menu, null);
    }

    private AmiBaseMultiPrefComparator getComparatorIfAppropriate() {
        // Builds the section's current comparator from its id and sort fields, or returns null
        // when the section cannot sort.
        return allowsSorting() ? comparatorController.buildComparatorForId(section.getId(), section.getSortFields()) : null;
    }

    /**
     * Clears the submenu and adds one entry per non-null sort field, with id i+1 and order i.
     * Skipped null fields keep their index slot, so ids still map to list positions. toAscending
     * gives the direction a tap would switch to: with the current comparator ascending, the labels
     * offer descending. The selected flag marks the field the comparator matches.
     */
    private void adaptSortMenu(final Menu menu, final AmiBaseMultiPrefComparator amiBaseMultiPrefComparator) {
        if (menu == null) return;

        final MenuItem menuItem = menu.findItem(R.id.encoding_sort_menu_item);
        final SubMenu sortMenu = menuItem == null ? null : menuItem.getSubMenu();

        if (sortMenu == null) return;

        clearDynamicMenu(sortMenu);

        final List<? extends SortField> comparators = section.getSortFields();

        menuItem.setVisible(!NullUtils.isCollectionEmpty(comparators));

        final AmiBaseMultiPrefComparator comparator = amiBaseMultiPrefComparator != null ? amiBaseMultiPrefComparator : getComparatorIfAppropriate();

        final boolean toAscending = comparator == null || !comparator.isAscending();

        for (int i = 0; i < NullUtils.safeGetSize(comparators); i++) {
            final SortField sortField = comparators.get(i);

            if (sortField != null)
                sortMenu.add(
                        0, //group id
                        i + MENU_ID_OFFSET, //id of the item
                        i, //order
                        getMenuTranslation(
                                sortField,
                                toAscending,
                                (comparator != null && comparator.matchSortField(sortField, section.getId()))
                        ));
        }
    }

    private void clearDynamicMenu(SubMenu sortMenu) {
        if (sortMenu != null) {
            sortMenu.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Without a context the selection is reported as not handled.
        if (context == null) return false;

        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_show_invalidated_values: {
                // Flips the stored preference, relabels the toggle item, then rebuilds the list
                // with the new setting.
                final boolean showInvalidatedValues = !showInvalidatedValues();

                preferenceController.putBoolean("show_invalidated_values", showInvalidatedValues);
                if (menu != null) translateMenu();
                refreshSubSections();
                return true;
            }
            case R.id.encoding_search_menu_item: {
                // Consumed here; queries arrive through the Searchable callbacks instead.
                return true;
            }
            default: {
                // Dynamic sort ids are only handled when sorting is allowed.
                // Otherwise they fall through to the superclass.
                if (allowsSorting()) {
                    // While sorting is allowed, every remaining id is consumed: an id outside the
                    // sort range skips switchComparator but still rebuilds the list.
                    final int index = itemId - MENU_ID_OFFSET;
                    final List<? extends SortField> comparators = section.getSortFields();
                    if (index >= 0 && index < comparators.size()) {
                        //we launch the next comparator if there is something to launch
                        final SortField sortField = comparators.get(index);
                        switchComparator(sortField);
                    }
                    refreshSubSections();
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * Cancels any running build and starts one that uses the current invalidated-values preference
     * and search filter. Before the adapter exists it does nothing.
     */
    private void refreshSubSections() {
        if (sectionFragmentAdapter != null) {
            synchronized (builderLock) {
                if (builderTask != null) {
                    builderTask.cancel(true);
                    builderTask = null;
                }
                builderTask = new BuilderTask(this, sectionFragmentAdapter, showInvalidatedValues(), userSearch);
                builderTask.execute();
            }
        }
    }

    private void switchComparator(final SortField sortField) {
        //We create the comparator
        final AmiBaseMultiPrefComparator comparator = comparatorController.buildNextComparatorForSection(section, null, sortField);
        adaptSortMenu(menu, comparator);
    }

    // --- START OF REQUEST PERMISSION PART ---

    public static final String ADD_CONTACT_DIALOG_TAG = "AddContactDialog";

    @Override
    public boolean onFirstButtonClick(final ChoiceDialog choiceDialog, final String tag) {

        // For the add-contact dialog, the first button starts the contact import for the tami
        // stored in the dialog arguments, and its result becomes the button's result.
        if (ADD_CONTACT_DIALOG_TAG.equals(tag)) {
            final AbstractTami tami = (AbstractTami) choiceDialog.getArguments().getSerializable("EncodingController_TAMI");
            if (tami != null) {
                return openImportContact(choiceDialog, tami);
            }
        }

        return true;
    }

    @Override
    public boolean onSecondButtonClick(final ChoiceDialog choiceDialog, final String tag) {
        // For the add-contact dialog, the second button opens the tami's own screen through the
        // navigation listener, as onAddButtonBarClick does.
        if (ADD_CONTACT_DIALOG_TAG.equals(tag)) {
            final AbstractTami tami = (AbstractTami) choiceDialog.getArguments().getSerializable("EncodingController_TAMI");
            if (tami != null) {
                AmiLayoutState.NavigationListener listener = getNavigationListenerFactory().generateNavigationListener(tami);
                if (listener != null) {
                    listener.onClick(null, null);
                }
            }
        }
        return true;
    }

    public void importContactList(final List<ContactTamiAssociation> list) {
        // The container is resolved on each call; unlike onActivityResult, this method does not
        // rebuild the list afterwards.
        contactsImporterController.importContactsToAmis(
                getContext(),
                amiContainerController.resolveById(amiContainerUuid),
                list
        );
    }

    private boolean openImportContact(final ChoiceDialog choiceDialog, final AbstractTami tami) {
        logger.logDebug(String.format("Requesting contact import for tamiId %s", tami.getId()), this.getClass());
        // Stores the tami in this fragment's arguments before the picker is requested, then shows
        // the read-contacts dialog, which handles the permission.
        getArguments().putSerializable(CONTACT_IMPORT_TAMI_ARGUMENT, tami);
        return ViewUtils.showReadContactDialogWithPermission(choiceDialog, translationsController);
    }

    @Override
    public void onActivityResult(ChoiceDialog choiceDialog, int requestCode, int resultCode, Intent data) {
        // Dismisses the dialog in every case. It stops early when there is no data, no picked
        // contact, no Tami in the dialog arguments or no container, and otherwise links each
        // contact to the tami id, imports them all and refreshes the list.
        choiceDialog.dismiss();
        if (data != null) {
            final List<ContactResult> results = MultiContactPicker.obtainResult(data);
            if (NullUtils.isCollectionEmpty(results)) return;
            final List<ContactTamiAssociation> contactTamiAssociations = new ArrayList<>();
            final Tami tami = NullUtils.safeCast(choiceDialog.getArguments().getSerializable("EncodingController_TAMI"), Tami.class);
            if (tami == null) return;
            final String tamiId = tami.getId();

            for (ContactResult contactResult : results) {
                contactTamiAssociations.add(new ContactTamiAssociation(contactResult, tamiId, null));
            }
            final AmiContainer amiContainer = amiContainerController.resolveById(amiContainerUuid);
            if (amiContainer == null) return;
            contactsImporterController.importContactsToAmis(context, amiContainer, contactTamiAssociations);

            refreshSubSections();
        }
    }

    @Override
    public void onRequestPermissionsResult(ChoiceDialog choiceDialog, int requestCode, String[] permissions, int[] grantResults) {
        // Once the contacts permission is granted, the read-contacts dialog is requested again.
        if (requestCode == PermissionsUtils.REQUEST_CONTACT && PermissionsUtils.isPermissionGranted(grantResults)) {
            ViewUtils.showReadContactDialogWithPermission(choiceDialog, translationsController);
        }
    }

    // --- END OF REQUEST PERMISSION PART ---

    private void refreshSearch() {
        new SearchableMenuHelper().refreshSearch(this, menu, R.id.encoding_search_menu_item, false);
    }

    @Override
    public boolean onQueryTextSubmit(SearchableMenuHelper searchableMenuHelper, String newText) {
        // updateFilterValue reports whether the value changed, so the list is rebuilt only on a
        // real change.
        if (userSearch != null && userSearch.updateFilterValue(newText))
            refreshSubSections();

        return true;
    }

    @Override
    public boolean onQueryTextReset(SearchableMenuHelper searchableMenuHelper) {
        // A reset is handled as submitting a null query.
        onQueryTextSubmit(searchableMenuHelper, null);
        return true;
    }

    @Override
    public boolean onQueryTextChanged(SearchableMenuHelper searchableMenuHelper, String newText) {
        // Typing alone does not filter; only a submitted query rebuilds the list.
        return false;
    }

    @Override
    public boolean onMenuItemActionExpand(SearchableMenuHelper searchableMenuHelper, MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(SearchableMenuHelper searchableMenuHelper, MenuItem menuItem) {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return SECTION_FRAGMENT_TAG;
    }

    @Override
    public boolean onThirdButtonClick(ChoiceDialog choiceDialog, String s) {
        return true;
    }

    @Override
    public void translateLabels() {

    }

    /**
     * Builds the adapter items in the background and applies them on completion. The weak
     * references let the fragment and adapter be reclaimed while a task is still running. The
     * invalidated flag and the filter are fixed when the task is created.
     */
    private static class BuilderTask extends UIBuilderAsyncTask<Void, List<DefaultFlexibleItem<?>>, AndamanFragment> {

        private final WeakReference<SectionFragment> fragment;

        private final WeakReference<SectionFragmentAdapter> adapter;

        private final boolean withInvalidated;

        private final SearchFilter searchFilter;

        public BuilderTask(final SectionFragment fragment, final SectionFragmentAdapter adapter, final boolean withInvalidated, final SearchFilter searchFilter) {
            super(fragment);
            this.fragment = new WeakReference<>(fragment);
            this.adapter = new WeakReference<>(adapter);
            this.withInvalidated = withInvalidated;
            this.searchFilter = searchFilter;
        }

        @Override
        protected List<DefaultFlexibleItem<?>> doInBackgroundSpecific(Void... params) {
            final SectionFragmentAdapter sectionAdapter = adapter.get();
            // A reclaimed adapter yields null, and onPostExecute then does nothing, including the
            // superclass call.
            if (sectionAdapter == null) return null;

            return sectionAdapter.prepareItems(withInvalidated, searchFilter);
        }

        @Override
        protected void onPostExecute(final List<DefaultFlexibleItem<?>> result) {
            if (result == null) return;
            final SectionFragmentAdapter sectionFragmentAdapter = adapter.get();
            // Replaces the adapter data, then marks the fragment's view as created before the
            // superclass handling runs.
            if (sectionFragmentAdapter != null)
                sectionFragmentAdapter.updateDataSet(result, false);
            final SectionFragment sectionFragment = fragment.get();
            if (sectionFragment != null)
                sectionFragment.setViewCreated();
            super.onPostExecute(result);
        }

        @Override
        public String getDialogTag() {
            return SECTION_FRAGMENT_DIALOG_GUI_TAG;
        }

        private static final String SECTION_FRAGMENT_DIALOG_GUI_TAG = "SECTION_FRAGMENT_DIALOG_GUI_TAG";

        @Override
        public String getTaskTag() {
            return SECTION_FRAGMENT_TASK_GUI_TAG;
        }

        private static final String SECTION_FRAGMENT_TASK_GUI_TAG = "SECTION_FRAGMENT_TASK_GUI_TAG";
    }
}
