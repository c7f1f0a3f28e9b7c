/*
 * Resolves the AMI being edited in initFieldsFromArgs, with the controller that matches the tami's
 * class type. createDialog then builds the dialog, hooks up the search view and calls
 * publishResult, which takes a fresh adapter from the subclass and filters it at once. Each later
 * text change stores the query and refilters after AppConstants.DELAY_FOR_SEARCH_QUERY_FILTER. The
 * query is saved under QUERY_ARG and read back in createDialog before the first filter, so it
 * survives recreation. initFieldsFromArgs uses the injected controllers, so injection in
 * initControllers must already have run. The clear button sets selectedValue to an empty string
 * and writes it through listenerSpecificCallback.
 */
package com.mirovan.android.common.ui.select;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.constants.AppConstants;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.ListenerGetter;
import com.mirovan.android.common.ui.dialog.GenericDialogFragment;
import com.mirovan.android.common.ui.dialog.GenericDialogFragmentListeners;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.server.api.enumeration.UserPrefType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Searchable list dialog over the items of a selection list. Subclasses build the adapter and
 * decide what a pick does. A chosen value is written into the AMI of the tami through the
 * NewAmiValueListener found under the "newAmiListener" argument. When the tami's selection list
 * is customizable, the user can add entries of his own, kept as user prefs.
 */
public abstract class AmiListSelectDialog extends GenericDialogFragment implements
        GenericDialogFragment.GenericBuilderDialogFragmentListener,
        GenericDialogFragmentListeners.DialogNeutralActionListeners,
        FilterableSelectAdapter.FilterFragment {

    /**
     * Key of the search text in the saved instance state, written in onSaveInstanceState and read
     * in createDialog.
     */
    public static final String QUERY_ARG = "query";
    /**
     * Argument name under which ListenerGetter looks for the NewAmiValueListener, falling back to
     * the parent (FallbackMode.PARENT).
     */
    public static final String NEW_AMI_LISTENER_ARG = "newAmiListener";

    /**
     * These controllers are filled by the component's inject(this) in initControllers and stay
     * null until then.
     */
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
    protected EventBus eventBus;
    @Inject
    protected QualifierController qualifierController;
    @Inject
    protected SelectionListController selectionListController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected UnitSystemController unitSystemController;
    @Inject
    protected UserPrefController userPrefController;

    /**
     * View fields bound from rootView; createDialog uses them to configure the list, search box,
     * counter and title.
     */
    @BindView(R.id.select_list)
    protected EnhancedRecyclerViewHeaders enhancedRecyclerView;
    @BindView(R.id.select_search_view)
    protected SearchView searchView;
    @BindView(R.id.count_text_view)
    protected TextView countTextView;
    @BindView(R.id.select_dialog_title)
    protected TextView selectDialogTitle;

    /**
     * Value handed to createOrUpdateAmi: an empty string after "clear", or null when the
     * "selectedValue" argument is missing.
     */
    protected String selectedValue;
    /**
     * Never null after initFieldsFromArgs, because a missing argument becomes an empty list;
     * removeItem changes it under a lock on the list itself.
     */
    protected List<MultiSelectItem> multiSelectItems;
    protected FilterableSelectAdapter adapter;
    /**
     * Starts as the AMI found by "amiUuid", or null; after each write it is replaced by what
     * createOrUpdateAmi returns, so later writes update that AMI.
     */
    protected AMI ami;
    protected AbstractTami tami;
    protected boolean canClear;
    /**
     * Current search text, null until typed or restored; the adapter filter and the custom item's
     * label both take it.
     */
    protected String query;

    /**
     * Called by each publishResult, and its result replaces the previous adapter.
     */
    protected abstract FilterableSelectAdapter createAdapter();

    /**
     * Called once a new entry has been created from the search text.
     */
    protected abstract void afterValueCreated(String value);

    @Override
    public void initControllers() {
        // The superclass controllers are set up first, then this component injects the fields
        // above.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // Decides in getBuilder whether a "clear" neutral button is added.
        canClear = args.getBoolean("canClear", false);
        selectedValue = args.getString("selectedValue", null);
        // Unchecked cast of the serialized list; a missing argument yields null, replaced just
        // below by an empty list.
        multiSelectItems = (List<MultiSelectItem>) args.getSerializable("multiSelectedItems");
        if (multiSelectItems == null) {
            multiSelectItems = new ArrayList<>();
        }
        tami = (AbstractTami) args.getSerializable("tami");
        final String amiUuid = args.getString("amiUuid", null);
        // ami stays null when either argument is missing or the class type is none of the cases
        // below.
        if (tami != null && amiUuid != null) {
            switch (tami.getClassType()) {
                case QUALIFIER:
                    ami = qualifierController.queryForId(amiUuid);
                    break;
                case AMIBASE:
                // AMIBASE and AMISET both resolve through amiBaseController.
                case AMISET:
                    ami = amiBaseController.queryForId(amiUuid);
                    break;
                case AMIREF:
                    ami = amiRefController.queryForId(amiUuid);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Stores this fragment's tag in its own arguments under LISTENER_BUILDER_TAG_ARG;
        // getArguments() must not be null here.
        getArguments().putString(LISTENER_BUILDER_TAG_ARG, getTag());
    }

    public AlertDialog.Builder getBuilder() {
        // Reuses the inherited builder; the cancel button has no listener of its own, so pressing
        // it just closes the dialog.
        builder.setView(rootView)
                .setOnCancelListener(this)
                .setNegativeButton(translationsController.getTranslation("button.cancel"), null);
        if (canClear) {
            // Only present when canClear is set; it routes to onNeutralButtonClicked with this
            // fragment.
            builder.setNeutralButton(translationsController.getTranslation("clear"), (dialog, which) -> onNeutralButtonClicked(this));
        }
        return builder;
    }

    @Override
    public Dialog createDialog(GenericDialogFragment dialog, Bundle savedInstanceState) {
        // The query is restored before publishResult below, so the first filter already applies
        // it.
        if (savedInstanceState != null) {
            query = savedInstanceState.getString(QUERY_ARG, null);
        }
        // The layout manager is set before publishResult attaches the adapter.
        enhancedRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        builder = getBuilder();
        setDialog(builder.create());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens only on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                query = newText;
                // Each keystroke refilters after the search delay, while publishResult filters
                // with delay 0.
                adaptNewQueryText(AppConstants.DELAY_FOR_SEARCH_QUERY_FILTER);
                return true;
            }
        });

        countTextView.setVisibility(View.GONE);
        // Without a tami there is no title to translate, so the title view is hidden.
        if (tami == null) {
            selectDialogTitle.setVisibility(View.GONE);
        } else {
            selectDialogTitle.setText(translationsController.getTranslation(tami));
        }
        // Runs after the query listener is set and the query restored, so the list opens already
        // filtered.
        publishResult();
        return getDialog();
    }

    @Override
    public void onNeutralButtonClicked(GenericDialogFragment dialogFragment) {
        // An empty string is the cleared value passed on to createOrUpdateAmi.
        selectedValue = "";
        listenerSpecificCallback(getNewAmiValueListener());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the query so createDialog can restore it on recreation.
        outState.putString(QUERY_ARG, query);
    }

    /**
     * Rebuilds the adapter from multiSelectItems and applies the current query at once.
     */
    protected void publishResult() {
        // Each call discards the previous adapter and builds a new one from the subclass.
        adapter = createAdapter();
        enhancedRecyclerView.setAdapter(adapter);
        // Delay 0 applies the current query immediately.
        adaptNewQueryText(0L);
    }

    private void adaptNewQueryText(long delay) {
        // Works on a local copy of the field, so the whole method uses one adapter even if
        // publishResult swaps it meanwhile; before the first publishResult there is nothing to
        // filter.
        final FilterableSelectAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        final FilterableSelectAdapter.FlexibleSelectItem customItem = adapter.getCustomField();
        // When the adapter has a custom item, it shows the typed query as the text of the entry
        // that could be created.
        if (customItem != null) {
            customItem.setTextToDisplay(query);
        }
        // The filter text is set first and the list copy is then filtered. For example, query ""
        // or null filters the full visible items, while "ab" filters the current items; the copy
        // keeps filtering off the adapter's own lists.
        adapter.setFilter(query);
        // Without a query the "more" items stay behind the see-more footer.
        adapter.filterItems(NullUtils.safeArrayListCopy(NullUtils.isStringEmpty(query) ? adapter.getLists().getFullVisibleItems() : adapter.getLists().getCurrentItems()), delay);
    }

    /**
     * The value stored for an item: its id, or its text for an entry created by the user. An item
     * with a custom marker stores its id and its custom value joined by a dot.
     */
    protected String getValueForItem(MultiSelectItem item) {
        // A null id marks an entry created by the user, and its display text is the stored value.
        if (item.getId() == null) {
            return item.getDisplayText();
        }
        // Both marker and custom value must be non-null: id "12" with custom value "x" gives
        // "12.x"; otherwise only "12".
        if (item.getCustomMarkerValue() != null && item.getCustomValue() != null) {
            return item.getId() + '.' + item.getCustomValue();
        }
        return item.getId();
    }

    protected NewAmiValueListener getNewAmiValueListener() {
        // May return null; listenerSpecificCallback then writes nothing.
        return new ListenerGetter().getListenerOf(this, NEW_AMI_LISTENER_ARG, NewAmiValueListener.class, ListenerGetter.FallbackMode.PARENT);
    }

    /**
     * Writes selectedValue into the AMI of the tami. Returns false, and writes nothing, without a
     * tami or a listener.
     */
    protected boolean listenerSpecificCallback(NewAmiValueListener listener) {
        if (listener == null || tami == null) {
            return false;
        }
        // The returned AMI replaces the field, and the result then goes to triggerCallback.
        ami = encodingController.createOrUpdateAmi(selectedValue, ami, tami, listener);
        triggerCallback(ami);
        return true;
    }

    protected boolean isExtensible() {
        // True only when the tami exists and its selection list is customizable.
        return getCustomizableSelectionList() != null;
    }

    private SelectionList getCustomizableSelectionList() {
        if (tami == null) {
            return null;
        }
        final SelectionList selectionList = amiDictController.getSelectionListForTami(tami);
        // Null for a missing tami, a missing selection list, or one that is not customizable.
        return selectionList != null && selectionListController.isCustomizable(selectionList) ? selectionList : null;
    }

    /**
     * Adds an entry of the user to the customizable selection list, then lets the subclass use it.
     */
    public void createEntry(String value) {
        final SelectionList selectionList = getCustomizableSelectionList();
        // Empty text or a non-customizable list creates nothing and skips afterValueCreated.
        if (NullUtils.isStringEmpty(value) || selectionList == null) {
            return;
        }
        // try-with-resources closes the Realm instance; on a database error the failure is logged
        // and afterValueCreated is not called.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(realm, r -> userPrefController.createOrUpdateUserPref(r, UserPrefType.SELECTION_LIST_CUSTOM_ENTRY, selectionList.getId(), value));
        } catch (AndamanSQLException e) {
            logger.logError(e, getClass());
            return;
        }
        // Reached only after the user pref was written.
        afterValueCreated(value);
    }

    /**
     * Removes an entry of the user: its user pref is invalidated and it leaves the item list.
     */
    @Override
    public void removeItem(MultiSelectItem item) {
        if (item == null) {
            return;
        }
        final SelectionList selectionList = getCustomizableSelectionList();
        // Only user entries (null id) have a user pref; it is keyed by the display text, the same
        // string getValueForItem yields for such an item.
        if (item.getId() == null && selectionList != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmUtils.executeTransaction(realm, r -> userPrefController.invalidateUserPref(r, UserPrefType.SELECTION_LIST_CUSTOM_ENTRY, selectionList.getId(), item.getDisplayText()));
            } catch (AndamanSQLException e) {
                // A failed invalidation is only logged; the item is still removed from the list
                // below.
                logger.logError(e, getClass());
            }
        }
        if (multiSelectItems != null) {
            // Only multiSelectItems changes here; this method does not rebuild the adapter.
            synchronized (multiSelectItems) {
                multiSelectItems.remove(item);
            }
        }
    }
}
