/*
 * Shows and edits one AmiBase value inside an AmiContainer, listing its child values in a recycler
 * through AmiBaseDetailsAdapter. initFieldsFromArgs loads the container from amiContainerUuid and
 * resolves amiBase, then initFragmentView builds the adapter around it. Edits come back through
 * the NewAmiValueListener callbacks, which write through AmiBaseController, often replace the
 * shared amiBase field, and roll the value back when the fragment is already being destroyed.
 * Closing runs validateDetails, then checkImmediateRollback, then closeFragment, which rolls back,
 * reschedules timing alarms and refreshes the parent. The add, select and navigation callbacks
 * open pickers, document pickers or nested detail fragments, and isEnabledAmiBase gates each of
 * them.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.R;
import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.enums.BackPressedType;
import com.mirovan.android.common.enums.FragmentType;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiBaseActionInterface;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.dialog.SelectMedicalTypeDialog;
import com.mirovan.android.common.ui.dialog.SimpleDialog;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.exceptions.NotImplementedException;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.UserPref;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerFragment;
import com.mirovan.android.modules.patients.encoding.DocumentPickerFragment;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.android.util.IntentUtils;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.server.api.enumeration.AmiType;
import com.mirovan.server.api.enumeration.RegistrarType;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.apache.commons.lang3.tuple.Pair;

public class AmiBaseDetailsFragment extends AndamanFragment implements NewAmiValueListener,
        GenericDialogFragmentListeners.DialogPositiveActionListeners, AmiBasePickerFragment.AmiBaseSelectedListener,
        SelectMedicalTypeDialog.SelectMedicalTypeDialogListener,
        KeyboardVisibilityEventListener, AmiLayoutItemFactory.NavigationListenerFactory,
        AmiLayoutItemFactory.NavigationListenerFactoryFactory, AmiBaseActionInterface, OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp {

    public static final String AMI_BASE_DETAILS_FRAGMENT_TAG = "AMI_BASE_DETAILS_FRAGMENT_TAG";
    public static final String NESTEDSCROLLVIEW_SCROLL_POSITION = "NESTEDSCROLLVIEW_SCROLL_POSITION";
    /**
     * Same key that the extra injector reads into canBeInvalidated.
     */
    public static final String CAN_BE_INVALIDATED_TAG = "CAN_BE_INVALIDATED_TAG";
    /**
     * Passed as the dialog's initial tag in checkImmediateRollback, so onPositiveButtonClicked can
     * recognise the mandatory-data dialog through getInitialTag.
     */
    public static final String CHECK_MANDATORY_DIALOG_TAG = "AmiBaseDetailFragment.checkMandatory";
    /**
     * The value being edited. Several callbacks replace it with the instance the controller
     * returns, so hold no other reference to an older copy.
     */
    private transient AmiBase amiBase;
    /**
     * Set in initFieldsFromArgsWithAmiContainer. If it stays null the fragment closes with an
     * error.
     */
    private transient AmiContainer amiContainer;
    @BindView(R.id.amibase_layout_recycler)
    protected EnhancedRecyclerViewHeaders recycler;
    protected Section section;
    protected SubSection subSection;
    protected String amiContainerUuid;
    protected Tami tami;
    /**
     * Defaults to true when the extra is absent. It drives the visibility of the invalidate and
     * delete menu items.
     */
    protected boolean canBeInvalidated = true;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected DocumentController documentController;
    @Inject
    protected EncodingController encodingController;
    @Inject
    protected FilterController filterController;
    @Inject
    protected KeyboardVisibilityEvent keyboardVisibilityEvent;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected RegistrarController registrarController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected UserPrefController userPrefController;
    /**
     * Kept from onResume to onPause so the keyboard listener can be unregistered exactly once.
     */
    private Unregistrar keyboardUnregistrar;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiRefController amiRefController;
    /**
     * Null until initFieldsFromArgs has run and initFragmentView has built it, which is why the
     * refresh methods check it.
     */
    private AmiBaseDetailsAdapter adapter;
    private boolean isEditable = true;
    /**
     * Set only after a confirmed delete. closeFragment reads it to skip refreshing the parent, and
     * initFieldsFromArgs resets it.
     */
    private boolean isDeleted = false;
    private transient Object timingLock = new Object();
    /**
     * When false, every menu item is disabled and the add, select, document and navigation entry
     * points do nothing.
     */
    private boolean isEnabledAmiBase = true;
    /**
     * Tami looked up from a pre-set amiBase's own tami id. Titles prefer it over tami.
     */
    private Tami tamiAlias;

    /**
     * Calling this before initFieldsFromArgs skips the lookup and creation of amiBase and lets
     * tamiAlias be derived from it.
     */
    public void setAmiBase(AmiBase amiBase) {
        this.amiBase = amiBase;
    }

    public void setEnabledAmiBase(boolean enabled) {
        this.isEnabledAmiBase = enabled;
    }

    /**
     * Writes layoutId and menuId into the caller's bundle itself before attaching it as the
     * arguments.
     */
    public static AmiBaseDetailsFragment newInstance(Bundle b) {
        AmiBaseDetailsFragment f = new AmiBaseDetailsFragment();
        b.putInt("layoutId", R.layout.amibase_details);
        b.putInt("menuId", R.menu.ami_base_details_menu);
        f.setArguments(b);
        return f;
    }

    @Override
    public void translateMenu() {
        // The validate item shows while there is no amiBase yet or it is not invalidated.
        menu.findItem(R.id.details_validate_menu_item)
                .setVisible(amiBase == null || !amiBase.isInvalidated())
                .setTitle(translationsController.getTranslation("button.validate"));
        // An invalidated value hides the invalidate item. Otherwise canBeInvalidated decides
        // whether it shows.
        if (amiBase != null && amiBase.isInvalidated()) {
            menu.findItem(R.id.action_invalidate_value).setVisible(false);
        } else {
            menu.findItem(R.id.action_invalidate_value)
                    .setTitle(translationsController.getTranslation("menu.invalidate"))
                    .setVisible(canBeInvalidated);
        }
        // Delete appears only when invalidation is allowed and the tami is a document.
        menu.findItem(R.id.action_delete_value)
                .setTitle(translationsController.getTranslation("button.delete"))
                .setVisible(canBeInvalidated && encodingController.isDocument(tami));

        // Try-with-resources closes the Realm instance. The mode toggle shows only for the
        // "amiset.consultation" tami when the current registrar is a PATIENT.
        try (Realm realm = Realm.getDefaultInstance()) {
            if ("amiset.consultation".equals(tami.getId()) &&
                    RegistrarType.PATIENT.equals(registrarController.getCurrentRegistrar(realm).getTypeEnum())) {
                UserPref pref = userPrefController.getUserPref(realm, UserPrefType.DEFAULT_TYPE, "CONSULTATION_ADVANCED_MODE");
                // The title names the mode to switch to. A stored "true" (Boolean.parseBoolean
                // ignores case) offers standard mode, and a missing or other value offers advanced
                // mode.
                if (pref != null && Boolean.parseBoolean(pref.getValue())) {
                    menu.findItem(R.id.action_display_advanced_mode)
                            .setTitle(translationsController.getTranslation("buttonStandardMode"))
                            .setVisible(true);
                } else {
                    menu.findItem(R.id.action_display_advanced_mode)
                            .setTitle(translationsController.getTranslation("buttonAdvancedMode"))
                            .setVisible(true);
                }
            } else {
                menu.findItem(R.id.action_display_advanced_mode).setVisible(false);
            }
        }
    }

    @Override
    public void initControllers() {
        // The superclass setup runs first, then the Dagger component fills every @Inject field.
        // Those controllers must exist before initFieldsFromArgs uses them.
        super.initControllers();
        AppComponentList appComponentList = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        appComponentList.inject(this);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the recycler to be bound and amiBase, tami and amiContainerUuid to be resolved by
        // initFieldsFromArgs beforehand.
        Context context = inflater.getContext();

        setTitle(translationsController.getTranslation(tamiAlias == null ? tami : tamiAlias));
        setViewCreated();

        // The adapter is built around the current amiBase and gets this fragment as its callback
        // target. Later changes reach it through updateData.
        adapter = AmiBaseDetailsAdapter.makeAdapter(this, amiDictController, markerController, tamiController, amiContainerUuid, subSection, tami, amiBase, null, this, newBundle());

        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        // Swipe-to-delete is attached to the inner RecyclerView of EnhancedRecyclerViewHeaders,
        // not to the wrapper view.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(adapter, context));
        itemTouchHelper.attachToRecyclerView(recycler.getRecyclerView());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any listener left from an earlier resume is dropped before a new one is registered, so
        // at most one stays active.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        keyboardUnregistrar = keyboardVisibilityEvent.registerEventListener(getActivity(), this);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops keyboard events from reaching a paused
        // fragment.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onPause();
    }

    @Override
    public void initFieldsFromArgs(Bundle savedInstanceState) {
        super.initFieldsFromArgs(savedInstanceState);
        // A fresh load clears the deleted flag, because refreshFragment also comes through here.
        isDeleted = false;
        // Db queries from UI thread:
        AmiContainer amiContainer = amiContainerController.queryForId(amiContainerUuid);
        initFieldsFromArgsWithAmiContainer(savedInstanceState, amiContainer);
    }

    private void initFieldsFromArgsWithAmiContainer(Bundle savedInstanceState, AmiContainer amiContainer) {
        // The container is stored even when null. The null check at the end of this method handles
        // it.
        this.amiContainer = amiContainer;

        // tamiAlias is derived only when amiBase was set through setAmiBase or by an earlier load,
        // before any fallback below runs.
        if (amiBase != null) {
            tamiAlias = amiDictController.tamiById(amiBase.getTamiId());
        }
        // Fallbacks in order: an AmiBase found by the uuid in the bundle, then a newly created
        // one, then createAmiBaseIfNull. Each runs only if the previous one left amiBase null.
        if (amiBase == null) {
            amiBase = encodingController.getAmiBaseFromUuid(encodingController.getAmiBaseUuid(savedInstanceState));
        }
        if (amiBase == null) {
            // A tami carrying "marker.main" starts with the value "none", and any other tami
            // starts with an empty string.
            String value = markerController.hasMarker(tami, "marker.main") ? "none" : "";
            try {
                // Creates the ami (and not amiRef)
                amiBase = amiBaseController.createAmiBase(amiContainer, tami.getId(), value, amiBase, true);
                // tami is replaced by the tami derived from the newly created value.
                tami = encodingController.getTamiFromAmiBase(savedInstanceState, amiBase);
            } catch (AndamanException | NullPointerException e) {
                logger.logError(String.format("Can't init amiBase with tami : %s", tami), e, getClass() );
            }
        }
        if (amiBase == null) {
            amiBase = encodingController.createAmiBaseIfNull(amiBase, tami, amiContainer);
        }
        // If any of the three is still missing, the error is logged and the fragment closes.
        // Nothing else runs after this in the method.
        if (amiContainer == null || tami == null || amiBase == null) {
            logger.logError(new NullPointerException(String.format("AmiContainer or Tami or AmiBase is null: %s %s %s", amiContainer, tami, amiBase)), getClass());
            closeFragmentWithError();
        }
    }

    /**
     * Hides the keyboard and clears focus first, then defers the mandatory-data check through
     * postToHandler instead of running it inline.
     */
    private void validateDetails(Context context) {
        ViewUtils.closeSoftKeyboard(SingleInstances.getMainContentView(), context);
        // TODO find a more elegant solution
        AndamanActivity activity = getAndamanActivity();
        if (activity != null) {
            activity.clearFocus();
        }
        postToHandler(() -> {
            // Closes at once only when no warning is needed. Otherwise the dialog's discard button
            // closes the fragment through onPositiveButtonClicked.
            if (checkImmediateRollback(getTag())) {
                closeFragment();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id handled here returns true. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.details_validate_menu_item:
                validateDetails(context);
                return true;
            case R.id.action_invalidate_value:
                invalidateAmiBase();
                return true;
            case R.id.action_delete_value:
                deleteDocument();
                return true;
            case R.id.action_display_advanced_mode:
                changeMode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // All items are enabled or disabled together. This is how a disabled AmiBase blocks
        // validate, invalidate, delete and the mode switch.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(isEnabledAmiBase);
        }
    }

    /**
     * Does nothing without an amiBase. Otherwise focus is cleared and the invalidate dialog is
     * built later through postToHandler by EncodingController.
     */
    public void invalidateAmiBase() {
        if (amiBase == null) {
            return;
        }
        // TODO find a more elegant way to make the edittext loose focus !!
        AndamanActivity activity = getAndamanActivity();
        if (activity != null) {
            activity.clearFocus();
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                encodingController.createInvalidateOrDeleteAmiDialog(getAndamanActivity(), newBundle(), amiBase, tami, "invalidate");
            }
        });
    }

    public void deleteDocument() {
        // Returns early unless the value is a document, and also when amiBase is null.
        if (!amiBaseController.isDocument(amiBase)) {
            return;
        }
        if (amiBase == null) {
            return;
        }
        // TODO find a more elegant way to make the edittext loose focus !!
        AndamanActivity activity = getAndamanActivity();
        if (activity != null) {
            activity.clearFocus();
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                // Reloads the entity by uuid from the controller, so the dialog gets a
                // datamodel.entities.AmiBase rather than the interface instance held here.
                com.mirovan.android.datamodel.entities.AmiBase fromBase = amiBaseController.queryForId(amiBase.getUuid());
                encodingController.createInvalidateOrDeleteAmiDialog(getAndamanActivity(), newBundle(), fromBase, tami, "delete");
            }
        });

    }

    /**
     * Flips the stored consultation mode. A missing pref or any value other than "true" becomes
     * "true", and "true" becomes "false". Then the fragment reloads and the menu titles are
     * redone.
     */
    public void changeMode() {
        try (Realm realm = Realm.getDefaultInstance()) {
        // Etape 1, Recuperation de userPref. Si TRUE passer à FALSE. Si FALSE ou null, mettre TRUE
            UserPref currentMode = userPrefController.getUserPref(
                    realm,
                    UserPrefType.DEFAULT_TYPE,
                    "CONSULTATION_ADVANCED_MODE");

            // Etape 2, Mise à jour changement du Mode.
            String valueToSave;
            if (currentMode == null || !Boolean.parseBoolean(currentMode.getValue())) {
                valueToSave = "true";
            } else {
                valueToSave = "false";
            }
            // The write runs in a Realm transaction on the instance opened above. An
            // AndamanSQLException is logged, and the refresh below still runs.
            RealmUtils.executeTransaction(realm, r -> userPrefController.createOrUpdateUserPref(r,
                    UserPrefType.DEFAULT_TYPE,
                    "CONSULTATION_ADVANCED_MODE",
                    valueToSave));

        } catch (AndamanSQLException e) {
            logger.logError("could not create or update CONSULTATION_ADVANCED_MODE_KEY userPref", e, getClass());
        }
        refreshFragment();
        translateMenu();
    }

    /**
     * Creates the first value for a tami that has none yet, choosing the path by class type.
     * AMIBASE and AMISET replace amiBase, QUALIFIER attaches to the current amiBase, and AMIREF
     * creates a reference.
     */
    @Override
    public AMI firstValueForTami(AbstractTami tami, String value) {
        if (tami == null) {
            return null;
        }
        AMI newAmi = null;
        try {
            switch (tami.getClassType()) {
                case AMIBASE:
                case AMISET:
                    amiBase = amiBaseController.createAmiBase(amiContainer, tami.getId(), value, null, false);
                    logger.logDebug(String.format("First value for tami: %s", tami), getClass());
                    newAmi = amiBase;
                    break;
                case QUALIFIER:
                    Qualifier qualifier = amiBaseController.createQualifier(
                            amiContainer, amiBase, tami.getId(), tami.getVersion(), value);
                    logger.logDebug(String.format("First qualifier value for tami: %s", tami), getClass());
                    newAmi = qualifier;
                    if (qualifier != null) {
                        // If the fragment is being destroyed and the new value was rolled back,
                        // null is returned instead of the qualifier.
                        if (isInOnDestroyed() && handleLocalRollbackAmiBase()) {
                            return null;
                        }
                        // amiBase is swapped for the qualifier's owning AmiBase when the
                        // controller returns one, so later edits target that instance.
                        AmiBase fromQualifier = amiBaseController.getShallowAmiBase(qualifier);
                        if (fromQualifier != null) {
                            amiBase = fromQualifier;
                        }
                    }
                    // The qualifier branch returns here and skips the shared rollback check below.
                    return newAmi;
                case AMIREF:
                    newAmi = amiBaseController.createAmiRef(amiContainer, amiBase, tami.getId(), tami.getVersion(), value, null);
                    logger.logDebug(String.format("First qualifier value for tami: %s", tami), getClass());
                    break;
                default:
                    throw new NotImplementedException(String.format("Tami not handled for %s: %s.", getClass().getSimpleName(), tami));
            }
            // Shared rollback check for the AMIBASE, AMISET and AMIREF branches. A value rolled
            // back during destruction is reported as null.
            if (newAmi != null && isInOnDestroyed() && handleLocalRollbackAmiBase()) {
                return null;
            }
        } catch (AndamanException | NullPointerException e) {
            // After a logged failure, newAmi is still null when creation threw, so callers get
            // null.
            logger.logError(String.format("Can't update AMI first value. TAMI: %s", tami), e, getClass());
        }
        return newAmi;
    }

    /**
     * Dispatches on the concrete type of the edited value. AmiBase and AmiRef edits replace or add
     * stored values, and Qualifier and AmiRef writes hang off the current amiBase.
     */
    @Override
    public AMI newValueForAmi(AMI ami, String value) {
        try {
            if (ami instanceof AmiBase) {
                // For a document tami the typed text is stored as a "qualifier.description"
                // qualifier, not as the AmiBase value. Text equal to the current printable value
                // writes nothing.
                if (AmiType.DOCUMENT.equals(tami.getType())) {
                    if (amiController.getPrintableValue(amiBase).equals(value)) {
                        return amiBase;
                    }
                    Qualifier qualifier = amiBaseController.createQualifier(amiContainer, amiBase, "qualifier.description", ami.getTamiVersion(), value);
                    logger.logDebug(String.format("New value for AmiBase: %s", ami), getClass());
                    if (qualifier != null) {
                        if (isInOnDestroyed()) {
                            handleLocalRollbackAmiBase();
                        }
                        // Returns the qualifier's owning AmiBase without assigning it to the
                        // amiBase field.
                        return amiBaseController.getShallowAmiBase(qualifier);

                    }
                    return amiBase;
                }
                // Non-document values are rewritten by passing the previous AmiBase, and the
                // returned instance becomes the new amiBase.
                amiBase = amiBaseController.createAmiBase(amiContainer, ami.getTamiId(), value, (AmiBase) ami, false, true);
                logger.logDebug(String.format("New value for AmiBase: %s", ami), getClass());

                // The case where the AmiBase is not found should normally never happen as the AmiBase exists already before creating the AMI.
                if (amiBase != null && isInOnDestroyed()) {
                    handleLocalRollbackAmiBase();
                }
                return amiBase;
            } else if (ami instanceof Qualifier) {
                Qualifier qualifier = amiBaseController.createQualifier(amiContainer, amiBase, ami.getTamiId(), ami.getTamiVersion(), value);
                logger.logDebug(String.format("New value for Qualifier: %s", ami), getClass());
                if (qualifier != null && isInOnDestroyed()) {
                    handleLocalRollbackAmiBase();
                }
                return qualifier;
            } else if (ami instanceof AmiRef) {
                AmiRef amiRef = amiBaseController.createAmiRef(amiContainer, amiBase, ami.getTamiId(), ami.getTamiVersion(), value, (AmiRef) ami);
                logger.logDebug(String.format("New value for AmiRef: %s", ami), getClass());
                if (amiRef != null && isInOnDestroyed()) {
                    handleLocalRollbackAmiBase();
                }
                return amiRef;
            } else {
                throw new NotImplementedException(String.format("Ami not handled for %s with tami %s.", getClass().getSimpleName(), ami == null ? "<NULL AMI>" : ami.getTamiId()));
            }
        } catch (AndamanException | NullPointerException e) {
            logger.logError(String.format("Can't update AMI new value. AMI: %s", ami), e, getClass());
        }
        // When a write fails and is logged, the caller gets back the AMI it passed in, unchanged.
        return ami;
    }

    @Override
    public AMI linkToAmiForAmi(AbstractTami tami, AmiBase amiBase) {
        switch (tami.getClassType()) {
            case AMIREF:
                try {
                    int version = tami.getVersion();
                    // Missing state is thrown as a NullPointerException so it shares the catch and
                    // logging below. The method then returns null.
                    if (amiContainer == null || this.amiBase == null) {
                        throw new NullPointerException(String.format("AmiContainer or AmiSet is null. Need to retrieve it when needed. %s %s", this.amiBase, amiContainer));
                    }
                    AmiRef amiRef = amiBaseController.createAmiRef(amiContainer, this.amiBase, tami.getId(), version, amiBase);
                    if (amiRef == null) {
                        throw new NullPointerException("Something went wrong when creating the AmiRef.");
                    }
                    return amiRef;
                } catch (NullPointerException | AndamanException e) {
                    logger.logError(String.format("Cannot link the AmiRef to the AmiBase. TamiId: %s AmiRef: %s", tami, tami), e, getClass());
                }
                break;
        }
        return null;
    }

    @Override
    public Runnable getRunnableOnDestroy() {
        return new Runnable() {
            @Override
            public void run() {
                if (amiBase != null) {
                    handleLocalRollbackAmiBase();
                }
            }
        };
    }

    /**
     * Returns true only when the controller actually rolled the value back, and the fragment is
     * then refreshed unless it is being destroyed. An AndamanException is logged and yields false.
     */
    private boolean handleLocalRollbackAmiBase() {
        // The value is re-attached to this fragment's container when the controller finds no
        // container or the same one. The cast assumes amiBase is the datamodel entity class.
        AmiContainer fromBase = amiBaseController.getShallowAmiContainer(amiBase);
        // Attach the AmiBase to this container before a possible rollback
        if (fromBase == null || fromBase.equals(amiContainer)) {
            ((com.mirovan.android.datamodel.entities.AmiBase) amiBase).setAmiContainer(amiContainer);
        }
        try {
            if (amiBaseController.rollbackAmiBaseIfNeeded(amiBase)) {
                refreshFragmentOnRollback(amiBase);
                return true;
            }
        } catch (AndamanException e) {
            logger.logError(String.format("Could not delete amiBase %s", amiBase), e, getClass());
            return false;
        }
        return false;
    }

    /**
     * Re-runs initFieldsFromArgs with the fragment arguments standing in for saved state, then
     * pushes the current amiBase to the adapter.
     */
    @Override
    public void refreshFragment() {
        this.initFieldsFromArgs(getArguments());
        if (adapter != null) {
            adapter.updateData(amiBase);
        }
    }

    /**
     * Ignores its argument. It re-applies the title and feeds the current amiBase field to the
     * adapter.
     */
    @Override
    public void refreshFragment(AMI ami) {
        setTitle(translationsController.getTranslation(tamiAlias == null ? tami : tamiAlias));
        if (adapter != null) {
            adapter.updateData(amiBase);
        }
    }

    /**
     * Skips the refresh while the fragment is being destroyed, because the views may already be
     * gone.
     */
    public void refreshFragmentOnRollback(AMI ami) {
        if (!isInOnDestroyed()) {
            refreshFragment();
        }
    }

    public AmiBase getAmiBase() {
        return amiBase;
    }

    /**
     * Used when the user discards missing mandatory data. If no rollback happens, the value is
     * reset to an empty string and the list is refreshed.
     */
    private void newEntryRollback() {
        // Rollback or revert the entry
        if (!handleLocalRollbackAmiBase()) {
            try {
                amiBase = amiBaseController.createAmiBase(amiContainer, amiBase.getTamiId(), "", amiBase, true);
                logger.logDebug("New value for AmiBase " + amiBase + ": " + amiBase.getValue(), getClass());
            } catch (AndamanException e) {
                logger.logError("Can't update AmiBase new value. AmiBase: " + amiBase, e, getClass());
            }
            refreshFragment(amiBase);
        }
    }

    /**
     * Stamps the invalidation date now, then finds the most recent still-valid value of the same
     * tami and shows it in the parent AmiBaseFragment. For a multi tami the search is limited to
     * this value's multiId.
     */
    public void invalidateAmiBaseConfirmed(AmiBase amiBase) {
        if (amiBase == null) {
            return;
        }
        amiBaseController.setAmiBaseInvalidationDate(amiBase, new Date());
        AmiBase amiBaseToShow;
        if (tamiController.isMulti(tami)) {
            amiBaseToShow = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiAndMultiId(amiContainer, tami.getId(), this.amiBase.getMultiId());
        } else {
            amiBaseToShow = amiContainerLazyCacheController.lastNotInvalidatedAmiByTamiId(amiContainer, tami.getId());
        }
        AmiBaseFragment parent = getFragmentByClassAndTag(AmiBaseFragment.class, parentTag);
        if (amiBaseToShow != null && parent != null) {
            parent.refreshFragment(amiBaseToShow);
        }
        closeFragment();
    }

    @Override
    public void onPositiveButtonClicked(GenericDialogFragment dialog) {
        if (CHECK_MANDATORY_DIALOG_TAG.equals(dialog.getInitialTag())) {
            newEntryRollback();
            closeFragment();
        } else if ("AmiBaseFragment.AMI_BASE_INVALIDATION_DIALOG".equals(dialog.getTag())) {
            invalidateAmiBaseConfirmed(amiBase);
        } else if ("AmiBaseFragment.AMI_BASE_DELETE_DIALOG".equals(dialog.getTag())) {
            try {
                amiBaseController.deleteAmiBaseAndPointingAmiRefsAndHistory(amiContainer, amiBase, tami);
                // isDeleted is set before closeFragmentGroup, so closeFragment does not ask the
                // parent to show the removed value.
                isDeleted = true;
                closeFragmentGroup();
            } catch (AndamanSQLException e) {
                logger.logError(String.format("Could not delete amiBase : %s ", amiBase.getUuid()), e, getClass());
            }
        }
    }

    @Override
    public BackPressedType onBackPressed() {
        validateDetails(context);
        return BackPressedType.DO_NOTHING;
    }

    /**
     * Shows the warning only for a valid value the controller flags. Discarding goes through
     * onPositiveButtonClicked, and editing keeps the fragment open.
     */
    public boolean checkImmediateRollback(String tagListener) {
        // Warns about missing mandatory data; returns true when the fragment can be closed right away
        if (amiBase != null && !amiBase.isInvalidated() && amiBaseController.shouldDisplayWarningOnRollback(amiBase)) {
            Bundle b = newBundle();
            b.putString("SimpleDialog.MESSAGE_TRANSLATION_KEY_ARG", "missingMandatoryData");
            b.putString("SimpleDialog.POSITIVE_TEXT_TRANSLATION_KEY_ARG", "discard");
            b.putString("SimpleDialog.NEGATIVE_TEXT_TRANSLATION_KEY_ARG", "ipad.edit");
            // Carries the listener tag passed in, so a dialog button click can be routed back to
            // the fragment with that tag.
            b.putString("ListenerGetter.LISTENER_TAG_ARG", tagListener);
            b.putString("GenericDialogFragment.INITIAL_DIALOG_TAG_ARG", CHECK_MANDATORY_DIALOG_TAG);

            SimpleDialog dialog = SimpleDialog.newInstance(b);
            SimpleDialog.show(getAndamanActivity(), dialog, CHECK_MANDATORY_DIALOG_TAG,
                    Integer.valueOf(3));
            return false;
        }
        return true;
    }

    @Override
    public void closeFragment() {
        // Order matters here. The rollback runs first so the deleted and invalidated flags reflect
        // its outcome, and then alarms are rescheduled for the surviving value.
        boolean amiBaseDeleted = false;
        boolean invalidated = false;
        if (amiBase != null) {
            amiBaseDeleted = handleLocalRollbackAmiBase();
            invalidated = amiBase.isInvalidated();
            amiBaseController.rescheduleAllTimingAlarmsIfNecessary(context, amiBase);
        }
        AndamanFragment parent = getFragmentByClassAndTag(AndamanFragment.class, parentTag);
        if (parent == null) {
            logger.logWarning(new NullPointerException(String.format("failed to retrieve parent fragment %s", parentTag)), false, getClass());
        } else {
            // The parent may still get an AmiRef created from the arguments even when the value
            // was deleted. Only the refresh below depends on the three flags.
            encodingController.createAmiRefIfNecessary(getArguments(), amiBase, parent);
            if (!amiBaseDeleted && !invalidated && !isDeleted) {
                parent.refreshFragment(amiBase);
            }
        }
        super.closeFragment();
    }

    /**
     * Requires amiBase and amiContainer to be set. Changing the share setting and the type is
     * turned off for the picker.
     */
    protected Bundle getBundleForDocumentPicker(AbstractTami tami) {
        Bundle bundle = newBundle();
        bundle.putString("EncodingController_AMISET_UUID", amiBase.getUuid());
        bundle.putSerializable("tami", tami);
        bundle.putString("amiContainerUuid", amiContainer.getUuid());
        bundle.putBoolean("canChangeShr", false);
        bundle.putBoolean("canChangeType", false);
        return bundle;
    }

    public void openDocumentPickerFragment() {
        DocumentPickerFragment documentPicker = DocumentPickerFragment.newInstance(getBundleForDocumentPicker(tami));
        // The request code sends the picked file back through onActivityResult.
        documentPicker.setTargetFragment(this, IntentUtils.REQUEST_NEW_FILE_ENTRY);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(documentPicker, FragmentType.SUB_FRAGMENT, "vertical");
    }

    /**
     * Method to modify the amiBase value when a document is created.
     *
     * @param fileEntryUuid the value.
     */
    private void modifyAmiBaseDocumentLinked(String fileEntryUuid) {
        // The bound value replaces amiBase and is shown at once. If the fragment is already being
        // destroyed, it is then rolled back.
        try {
            amiBase = documentController.bindFileEntryToAmiContainer(amiBase.getTamiId(), amiContainer.getUuid(), fileEntryUuid, null, null, amiBase);
            logger.logDebug(String.format("New value for AmiBase: %s", amiBase), getClass());
            if (amiBase != null) {
                refreshFragment(amiBase);
                if (isInOnDestroyed()) {
                    handleLocalRollbackAmiBase();
                }
            }
        } catch (NullPointerException e) {
            logger.logError(String.format("Can't update AMI new value. AMI: %s", amiBase), e, getClass());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the file-entry request is handled. The fab is reset even when no file came back,
        // and a missing or empty uuid writes nothing.
        if (requestCode == IntentUtils.REQUEST_NEW_FILE_ENTRY) {
            // Manage the fab in any case
            setFab(null);
            String fileEntryUuid = null;
            if (data != null) {
                fileEntryUuid = data.getStringExtra("fileEntryUuid");
            }
            if (!NullUtils.isStringEmpty(fileEntryUuid)) {
                modifyAmiBaseDocumentLinked(fileEntryUuid);
            }
        }
    }

    /**
     * Resolves the referenced tami, which is given directly, taken from the selected value's tami,
     * or the tami's reference or itself. A selected value whose tami is unknown is logged and
     * aborts the method.
     */
    private void openAmiBaseFragment(AbstractTami amiBaseTami, AbstractTami refAbstractTami, AmiBase amiBaseSelected, boolean bypass) {
        Bundle b = newBundle();
        b.putString("amiContainerUuid", amiContainer.getUuid());
        if (refAbstractTami == null) {
            if (amiBaseSelected == null) {
                refAbstractTami = amiDictController.getReferencedTamiOrSelf(amiBaseTami);
            } else {
                refAbstractTami = amiDictController.tamiById(amiBaseSelected.getTamiId());
                if (refAbstractTami == null) {
                    logger.logError(new IllegalStateException("No tami found for pointed AMI whose id is " + amiBaseSelected.getTamiId()), this.getClass());
                    return;
                }
            }
        }

        // For an AmiRef tami, the first section and subsection of the referenced tami go into the
        // bundle for the next screen.
        if (tamiController.isAmiRef(amiBaseTami)) {
            Pair<? extends Section, ? extends SubSection> sectionPair = amiDictController.getFirstSectionForTami(NullUtils.safeCast(refAbstractTami, Tami.class));
            if (sectionPair != null) {
                b.putSerializable("section", (Serializable) sectionPair.getKey());
                b.putSerializable("SUB_SECTION", (Serializable) sectionPair.getValue());
            }
        }

        List<AmiBase> tamiAmis;
        if (tamiController.isMulti(refAbstractTami)) {
            tamiAmis = amiContainerLazyCacheController.lastNotInvalidatedMultiAmiByTamiId(amiContainer, refAbstractTami.getId());
        } else {
            tamiAmis = amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, refAbstractTami.getId());
        }
        // Need to check the results of the dialog
        // If no free amiBase left, open the amiBase fragment by default
        boolean shouldOpenAmiBaseFragment = findFirstAmiBaseInAmiRefPickerDialog(tamiAmis, amiBaseTami) == null || amiBaseSelected != null;
        bypass = bypass || amiBaseController.shouldByPassSelectFromExistingAmi(section, subSection, amiBaseTami, null);
        b.putString("EncodingController_AMISET_UUID", amiBase.getUuid());
        if (shouldOpenAmiBaseFragment || bypass) {
            // The details screen gets the referenced tami, while the picker branch below gets the
            // AmiRef tami.
            b.putSerializable("EncodingController_TAMI", refAbstractTami);
            startAmiBaseDetailsFragment(amiBaseSelected, "horizontal", b, true);
        } else {
            b.putSerializable("EncodingController_TAMI", amiBaseTami);
            openRefPickerFragment(b, amiBaseTami, refAbstractTami);
        }
    }

    /**
     * A multi tami opens the picker filtered by the referenced tami id. A single AmiRef tami opens
     * it only while no valid reference exists. Otherwise nothing opens.
     */
    private void openRefPickerFragment(Bundle b, AbstractTami amiBaseTami, AbstractTami refAbstractTami) {
        if (refAbstractTami != null && tamiController.isMulti(amiBaseTami)) {
            b.putSerializable("EncodingController_TAMI", amiBaseTami);
            b.putString("TAG_TAMI_ARGUMENT", refAbstractTami.getId());
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(AmiBasePickerFragment.newInstance(b));
        } else if (tamiController.isAmiRef(amiBaseTami) && amiBaseController.lastNotInvalidatedAmiRefByTamiId(amiBase, amiBaseTami.getId()) == null) {
            b.putSerializable("EncodingController_TAMI", amiBaseTami);
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(AmiBasePickerFragment.newInstance(b));
        }
    }

    @Override
    public void openSelectMedicalTypeDialog(Filterable dataType, String familyId, String tagId, String tagDocOnlyId) {
        if (!isEnabledAmiBase) {
            return;
        }
        Bundle b = newBundle();
        if (encodingController.isTag(tagId)) {
            List<Tami> tamiList = retrieveTamisByTagId(tagId);
            List<Tami> userTami = new ArrayList<>();
            try (Realm realm = Realm.getDefaultInstance()) {
                Registrar currentRegistrar = registrarController.getCurrentRegistrar(realm);
                for (Tami tami : NullUtils.safeLoop(tamiList)) {
                    FilterController.FilterResult filterResult = filterController.shouldDisplay(tami, currentRegistrar, amiContainer);
                    // Entries with a null tami or an empty id are dropped as well.
                    if (tami != null && !NullUtils.isStringEmpty(tami.getId()) && filterResult.shouldDisplay(tami)) {
                        userTami.add(tami);
                    }
                }
            }
            b.putSerializable("tamiList", new ArrayList<>(userTami));
        }
        b.putString("medicalDataType", familyId);
        b.putString("selectMedicalTypeListener", getTag());
        b.putString("AMI_REF_TAMI_ID_ARG", tagDocOnlyId);
        SelectMedicalTypeDialog selectMedicalTypeDialog = SelectMedicalTypeDialog.newInstance(b);
        SelectMedicalTypeDialog.show(getAndamanActivity(), selectMedicalTypeDialog,
                "SELECT_MEDICAL_TYPE_DIALOG", Integer.valueOf(3));
    }


    @Override
    public void openMedicalTypeDialog(Bundle b, List<? extends AbstractTami> familyTami) {
    }

    private void openAmiBaseTiming() {
        Bundle b = new Bundle();
        b.putBoolean("fabBehaviorExcluded", true);
        b.putString("AMIBASE_REMINDER_UUID_ARG", amiBase.getMultiId());
        AmiBaseTimingFragment amiBaseTimingFragment = AmiBaseTimingFragment.newInstance(b);
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(amiBaseTimingFragment,
                FragmentType.SUB_FRAGMENT, "horizontal");
    }

    /**
     * Looks tamis up within the current tami's family. It returns null when the id is not a tag.
     */
    public List<Tami> retrieveTamisByTagId(String tagId) {
        if (encodingController.isTag(tagId)) {
            return amiDictController.tamisByTagId(tami.getFamily(), tagId);
        }
        return null;
    }

    @Override
    public void openDirectSelectionDialog(Filterable filter, String dataType, boolean bypass, String tagOnlyDocs, AbstractTami refAbstractTami) {

    }

    @Override
    public String getFragmentTag() {
        return AMI_BASE_DETAILS_FRAGMENT_TAG;
    }

    /**
     * Returns the first candidate that is not null, not invalidated, and not already the value of
     * a valid AmiRef on amiBase. Example: candidates A, B and C with A referenced and B
     * invalidated yields C.
     */
    private AmiBase findFirstAmiBaseInAmiRefPickerDialog(List<AmiBase> amiBaseList, AbstractTami refAmiTami) {
        if (NullUtils.isCollectionEmpty(amiBaseList)) {
            return null;
        }
        List<AmiRef> amiRefList = amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, refAmiTami.getId());
        // AmiRef values hold the uuid of the AmiBase they point to, so a set of those uuids marks
        // candidates already in use.
        Set<String> amiBaseUuidSelected = new HashSet<>(amiRefList.size() * 2);
        for (AmiRef amiRef : amiRefList) {
            amiBaseUuidSelected.add(amiRef.getValue());
        }
        for (AmiBase amiBaseFromQualifier : amiBaseList) {
            if (amiBaseFromQualifier != null && !amiBaseUuidSelected.contains(amiBaseFromQualifier.getUuid()) && !amiBaseFromQualifier.isInvalidated()) {
                return amiBaseFromQualifier;
            }
        }
        return null;
    }

    @Override
    public void onAddButtonBarClick(Filterable filterable, AbstractTami amiBaseTami, String familyId) {
        if (!isEnabledAmiBase) {
            return;
        }
        if (amiBaseTami != null) {
            openAmiBaseFragment(amiBaseTami, null, null, false);
        } else {
            logger.logWarning(new NullPointerException(String.format("Cannot retrieve abstract tami from id %s", amiBaseTami)), getClass());
        }
    }

    @Override
    public List<AmiBase> updateAmiBaseList(AmiBasePickerFragment amiBasePickerFragment, List<AmiBase> amiBaseList, AbstractTami refAmiTami) {
        if (amiBase == null) {
            logger.logError(new NullPointerException("Trying to show an null AmiBase"), getClass());
            return new LinkedList<>();
        }

        if (NullUtils.isCollectionEmpty(amiBaseList)) {
            return amiBaseList;
        }
        Tami amiSetTami = amiDictController.tamiById(amiBase.getTamiId());
        // The child tami is resolved from the first entry alone, on the assumption that the whole
        // list shares one tami. An unknown child leaves the list unfiltered.
        AbstractTami childTami = amiDictController.getAbstractAmiBaseChildTamiByAmiBaseId(amiSetTami, amiBaseList.get(0).getTamiId());
        if (childTami == null) {
            logger.logWarning(new NullPointerException(String.format("No AbstractTami for tamiId %s for the AmiSet whose tamiId is %s.", amiBaseList.get(0).getTamiId(), amiBase.getTamiId())), getClass());
            return amiBaseList;
        }
        List<AmiRef> allNotInvalidatedAmiRefs = amiBaseController.allNotInvalidatedAmiRefByTamiId(amiBase, childTami.getId());
        Set<String> hiddenAmiBaseUuid = new HashSet<>(allNotInvalidatedAmiRefs.size() * 2);
        for (AmiRef ref : allNotInvalidatedAmiRefs) {
            hiddenAmiBaseUuid.add(ref.getValue());
        }
        for (Iterator<AmiBase> iterator = amiBaseList.iterator(); iterator.hasNext(); ) {
            // This local variable hides the amiBase field, so the filtering never touches the
            // edited value.
            AmiBase amiBase = iterator.next();
            if (amiBase == null || hiddenAmiBaseUuid.contains(amiBase.getUuid()) || amiBase.isInvalidated()) {
                iterator.remove();
            }
        }

        return amiBaseList;
    }

    @Override
    public void amiBaseSelected(AmiBasePickerFragment amiBasePickerFragment, AbstractTami amiSetAbstractTami, AmiBase amiBaseSelected) {
        AbstractTami amiRefTami = (AbstractTami) amiBasePickerFragment.getArguments().getSerializable("EncodingController_TAMI");
        try {
            if (amiRefTami == null) {
                throw new NullPointerException("AmiRefTami is null.");
            }
            int version = amiRefTami.getVersion();
            if (amiBaseSelected == null) {
                throw new NullPointerException("AmiBaseSelected is null.");
            }
            if (amiContainer == null || amiBase == null) {
                throw new NullPointerException(String.format("AmiContainer or AmiSet is null. Need to retrieve it when needed. %s %s", amiBase, amiContainer));
            }
            if (amiDictController.abstractTamiByAmi(amiBaseSelected) == null) {
                throw new NullPointerException(String.format("Tami of selected AmiBase is null. AmiBaseSelected %s", amiBaseSelected));
            }
            AmiRef amiRef = amiBaseController.createAmiRef(amiContainer, amiBase, amiRefTami.getId(), version, amiBaseSelected);
            if (amiRef == null) {
                throw new NullPointerException("Something went wrong when creating the AmiRef.");
            }
            // Both calls go to the one-argument refreshFragment, which ignores its argument, so
            // each redraws from the amiBase field.
            refreshFragment(amiRef);
            refreshFragment(amiBase);
        } catch (NullPointerException | AndamanException e) {
            logger.logError(String.format("Cannot link the AmiRef to the AmiBase. TamiId: %s AmiRef: %s", amiSetAbstractTami, amiRefTami), e, getClass());
        }
    }

    @Override
    public void amiBaseToAdd(AmiBasePickerFragment amiBasePickerFragment, AbstractTami amiBaseTami, AbstractTami refAmiTami) {
        if (!isEnabledAmiBase) {
            return;
        }
        if (AmiType.DOCUMENT.equals(amiBaseTami.getType())) {
            addDocument(amiBaseTami);
        } else {
            openAmiBaseFragment(refAmiTami, amiBaseTami, null, true);
        }
    }

    @Override
    public void onDataTypeSelected(SelectMedicalTypeDialog selectMedicalTypeDialog, String familyId, AbstractTami selectedAmiType, String amiBaseTamiId) {
        if (amiBaseTamiId == null) {
            return;
        }
        Bundle b = newBundle();
        AbstractTami newAmi = amiDictController.childById(this.tami, amiBaseTamiId);
        if (newAmi != null) {
            if (amiBaseController.shouldByPassSelectFromExistingAmi(section, subSection,
                    newAmi, selectedAmiType.getId())) {
                openAmiBaseFragment(selectedAmiType, null, null, true);
            } else {
                b.putString("amiContainerUuid", amiContainer.getUuid());
                b.putString("EncodingController_AMISET_UUID", amiBase.getUuid());
                openRefPickerFragment(b, newAmi, selectedAmiType);
            }
        }
    }

    @Override
    public AmiLayoutState.NavigationListener generateNavigationListener(AbstractTami tami) {
        if (encodingController.isDocument(tami.getRefId())) {
            // we need no NavigationListener for full Documents AmiRefs (DocumentPickerFragment does the job)
            return null;
        }
        if (tamiController.isAmiRef(tami)) {
            final Tami refAmiBaseTami = amiDictController.tamiById(tami.getRefId());
            if (refAmiBaseTami != null && AmiType.NOTE.equals(refAmiBaseTami.getType())) {
                return null;
            }
            return (view, amiLayoutItem) -> {
                if (amiLayoutItem == null) {
                    return;
                }

                AMI amiRef = amiLayoutItem.getAmi();
                AmiRef selectedAmiBase;
                selectedAmiBase = (amiRef instanceof AmiRef) ? (AmiRef) amiRef : null;
                final AmiBase fromAmiRef = amiRefController.getAmiBaseReferenced(selectedAmiBase);
                // A reference whose target cannot be resolved gives no navigation.
                if (selectedAmiBase != null && fromAmiRef == null) {
                    return;
                }
                // An empty row navigates only when the referenced type is STRING.
                if (refAmiBaseTami != null && amiRef == null && !AmiType.STRING.equals(refAmiBaseTami.getType())) {
                    return;
                }
                // With no resolvable target uuid, null is passed as the selection, so
                // openAmiBaseFragment follows its path for a new value.
                String amiBaseReferenceUuid = selectedAmiBase == null || NullUtils.isStringEmpty(fromAmiRef.getUuid()) ? null : fromAmiRef.getUuid();
                AmiBase finalAmiBaseToBeShown = amiBaseReferenceUuid == null ? null : encodingController.getAmiBaseFromUuid(amiBaseReferenceUuid);
                // Checked at click time, so disabling after the listener was made still blocks
                // navigation.
                if (isEnabledAmiBase) {
                    logger.logDebug(String.format("Click on Select a AmiRef %s", tami.getId()), getClass());
                    openAmiBaseFragment(tami, null, finalAmiBaseToBeShown, false);
                }
            };
        } else if (amiBase != null && !amiBase.isInvalidated()) {
            if (AmiType.DOCUMENT.equals(tami.getType())) {
                return (view, amiLayoutItem) -> openDocumentPickerFragment();
            }
        }
        return null;

    }

    //Todo delete this method
    public void disableDocumentLinkedModification() {
    }

    @Override
    public AmiLayoutItemFactory.NavigationListenerFactory getNavigationListenerFactory() {
        return this;
    }

    public void addDocument(AbstractTami amiBaseTami) {
        if (!isEnabledAmiBase) {
            return;
        }
        // Unlike openDocumentPickerFragment, no target fragment or request code is set here.
        DocumentPickerFragment documentPicker = DocumentPickerFragment.newInstance(getBundleForDocumentPicker(amiBaseTami));
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(documentPicker);
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        Activity activity = getActivity();
        final View currentFocus = activity == null ? null : activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        if (!isOpen) {
            currentFocus.clearFocus();
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                focusedView.clearFocus();
                focusedView.requestFocus();
            }
            // Hide the cursor of editable texts
            if (focusedView instanceof EditText) {
                ((EditText) focusedView).setCursorVisible(false);
            }
        }
        // Show the cursor of editable texts
        else if (currentFocus instanceof EditText) {
            ((EditText) currentFocus).setCursorVisible(true);
        }
    }

    /**
     * Scans the adapter for the first item whose tami id is "ami.firstName" and returns its value
     * view. It returns null without an adapter, without a match, or when the recycler has no view
     * at that position.
     */
    public View getFirstNameView() {
        if (adapter == null) {
            return null;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            AmiLayoutItem item = NullUtils.safeCast(adapter.getItem(i), AmiLayoutItem.class);
            AbstractTami tami = item == null ? null : item.getTami();
            if ("ami.firstName".equals(tami == null ? null : tami.getId())) {
                View itemView = recycler.getAdapterView(i);
                return itemView == null ? null : itemView.findViewById(R.id.ami_layout_value);
            }
        }
        return null;
    }

    @Override
    public void translateLabels() {
    }
}
