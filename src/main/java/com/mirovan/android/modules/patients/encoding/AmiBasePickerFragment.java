/*
 * Shows the AmiBase values for one resolved tami inside an AmiContainer and reports the user's
 * choice to a parent fragment found by parentTag. initFieldsFromArgs loads the container from
 * amiContainerUuid. initFragment then resolves the tami and fills amiBaseList from the lazy cache,
 * letting the listener rewrite the list, and initFragmentView binds that list to the adapter. A
 * tap hands the chosen value to the listener, copied first when tami is a template, while the
 * floating button asks the listener to add a new value. An empty list skips the picker and goes
 * straight to the add path.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AmiBasePickerFragment extends AndamanFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, FloatingActionButtonBuilder.FabListener {

    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    public static final String AMIREF_PICKER_FRAGMENT_TAG = "AMIREF_PICKER_FRAGMENT";

    /**
     * Argument key for tagTamiId; the same key is read when extras are injected.
     */
    public static final String TAG_TAMI_ARGUMENT = "TAG_TAMI_ARGUMENT";

    @BindView(R.id.enhanced_list)
    protected EnhancedListView enhancedListView;

    /**
     * Built in initFragmentView over amiBaseList; onItemClick reads the tapped item back through
     * it.
     */
    private ArrayAdapter<AmiBase> adapter;

    @Inject
    protected AmiBaseController amiBaseController;

    @Inject
    protected AmiContainerController amiContainerController;

    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;

    @Inject
    protected AmiDictController amiDictController;

    @Inject
    protected TamiController tamiController;

    /**
     * Loaded from the cache in initFragment and replaced by an empty list if the cache returns
     * null, though the listener's result may still be null.
     */
    private List<AmiBase> amiBaseList;

    /**
     * Assigned only in initFieldsFromArgs; a null value makes both initFragment and
     * initFragmentView close with an error.
     */
    private AmiContainer amiContainer;

    // filled by AmiBasePickerFragment$$ExtraInjector
    protected AbstractTami tami;

    /**
     * Optional tag id; getAbstractTami prefers it over tami, and it is the only source when tami
     * is null or is 'amiref.document'.
     */
    protected String tagTamiId;

    /**
     * Optional; used to load amiContainer, and on a template tap to reload the container the copy
     * is created in.
     */
    protected String amiContainerUuid;

    /**
     * Writes the layout id into the caller's bundle, which must be non-null, and makes that same
     * bundle the fragment's arguments.
     */
    public static AmiBasePickerFragment newInstance(Bundle bundle) {
        AmiBasePickerFragment fragment = new AmiBasePickerFragment();
        bundle.putInt("layoutId", R.layout.enhanced_list_view_container);
        fragment.setArguments(bundle);
        return fragment;
    }

    /***************************
     * INITIALIZATION
     ***************************/

    @Override
    public void initFragment(Bundle args) {
        // amiContainer is assigned only in initFieldsFromArgs, so that step must have run first;
        // without a container nothing can be listed.
        if(amiContainer == null) {
            logger.logError(new NullPointerException(String.format("No AmiContainer when trying to select an AmiBase. AmiContainer uuid: %s. Tami: %s.", amiContainerUuid, tami)), getClass());
            closeFragmentWithError();
            return;
        }
        // A null result closes the fragment without a log when tami is null or is the document
        // tami, since only the other branch of getAbstractTami logs.
        final AbstractTami abstractTami = getAbstractTami();
        if (abstractTami == null) {
            closeFragmentWithError();
            return;
        }

        // get list of values
        amiBaseList = tamiController.isMulti(abstractTami)? amiContainerLazyCacheController.lastMultiAmiByTamiId(amiContainer, abstractTami.getId()) :
                amiContainerLazyCacheController.getAmiBaseListForTamiId(amiContainer, abstractTami.getId());
        // A null from either cache query, the multi one or the single one, becomes an empty list,
        // so updateAmiBaseList never receives null.
        if(amiBaseList == null) {
            amiBaseList = new LinkedList<>();
        }

        // update list if necessary
        final AmiBaseSelectedListener listener = getListener();
        // The parent may filter or replace the list; it receives the resolved tami, not the raw
        // tami extra.
        if(listener != null) {
            amiBaseList = listener.updateAmiBaseList(this, amiBaseList, abstractTami);
        }
        // With nothing to choose, the picker closes and the parent is asked to add a value, as on
        // a floating-button press; with no listener the empty list just stays.
        if(amiBaseList == null || amiBaseList.isEmpty()) {
            if(listener != null) {
                postToHandler(() -> {
                    closeFragmentNow();
                    listener.amiBaseToAdd(this, abstractTami, tami);
                });
            }
        }
    }

    @Override
    public void initFieldsFromArgs(Bundle args) {
        super.initFieldsFromArgs(args);
        // This is the only assignment of amiContainer, and its result decides whether the later
        // init steps go on.
        amiContainer = amiContainerController.queryForId(amiContainerUuid);
    }

    @Override
    public void initControllers() {
        // After the base setup, the app component fills the @Inject fields; they stay null until
        // this runs.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Resolves the tami the list is for. With tami 'amiref.document' and tagTamiId 'x', the result
     * is the tami for 'x'. With another tami and no tagTamiId, the result is
     * getReferencedTamiOrSelf(tami).
     */
    private AbstractTami getAbstractTami() {
        final AbstractTami abstractTami;
        AbstractTami tagTami;
        if(tami == null || "amiref.document".equals(tami.getId())) {
            abstractTami = amiDictController.abstractTamiById(tagTamiId);
        }
        else {
            // A tag id, when present, overrides tami as the starting point for the referenced
            // lookup.
            tagTami = tagTamiId != null? amiDictController.abstractTamiById(tagTamiId) : tami;
            if(tagTami == null) {
                logger.logError(new NullPointerException(String.format("No tami could be retrieved for tag %s", tagTamiId)), getClass());
                return null;
            }
            abstractTami = amiDictController.getReferencedTamiOrSelf(tagTami);
        }
        return abstractTami;
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstance) {
        // Same guard as initFragment; without a container the list cannot be bound, so the bare
        // root view is returned.
        if(amiContainer == null) {
            logger.logError(new NullPointerException(String.format("No AmiContainer when trying to select an AmiBase. AmiContainer uuid: %s. Tami: %s.", amiContainerUuid, tami)), getClass());
            closeFragmentWithError();
            return rootView;
        }
        final AbstractTami abstractTami = getAbstractTami();
        // Unlike initFragment, this returns the empty root view without closing the fragment.
        if (abstractTami == null) {
            return rootView;
        }

        // display list of items
        adapter = new AmiBasePickerAdapter(inflater, amiBaseList, this);
        // Item clicks and long clicks both come back to this fragment.
        enhancedListView.setAdapter(adapter);
        enhancedListView.setOnItemClickListener(this);
        enhancedListView.setOnItemLongClickListener(this);

        // The floating button calls back into onFabClick.
        setFab(new FloatingActionButtonBuilder(this));

        enhancedListView.addFooter(context);

        // The title is the translation of the resolved tami, not of the tami extra.
        setTitle(translationsController.getTranslation(abstractTami));

        return rootView;
    }

    @Override
    public void translateLabels() {
        // Shown by the list view when amiBaseList is empty.
        enhancedListView.setEmptyMessage(translationsController.getTranslation("noElements"));
    }

    /***************************
     * LISTENERS
     ***************************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        logger.logDebug("AmiBase selected", getClass());
        // The item at the tapped position; it is replaced below by a copy when tami is a template.
        AmiBase amiBase = adapter.getItem(position);
        // make a copy
        if(tamiController.isTemplate(tami)) {
            try {
                // The container is reloaded here as the entity class that createAmiBase takes,
                // instead of reusing the amiContainer field.
                com.mirovan.android.datamodel.entities.AmiContainer amiContainer =
                        amiContainerController.queryForId(amiContainerUuid);
                if(amiContainer == null || amiBase == null) {
                    logger.logError(new IllegalStateException("AmiContainer or AmiBase is null"), getClass());
                    closeFragmentWithError();
                    return;
                }
                else {
                    // The copy takes the tami looked up from the selected value itself, plus that
                    // value's value.
                    AbstractTami abstractTami = amiDictController.abstractTamiByAmi(amiBase);
                    if(abstractTami == null) {
                        throw new InconsistentDataException(String.format("Could not retrieve AbstractTami from AmiBase %s", amiBase.getTamiId()));
                    }
                    amiBase = this.amiBaseController.createAmiBase(amiContainer, abstractTami.getId(), amiBase.getValue(), null, true, true);
                }
            } catch (AndamanSQLException | InconsistentDataException e) {
                // A failed copy closes the fragment with an error, and the listener is never told.
                logger.logError(e, getClass());
                closeFragmentWithError();
                return;
            }
        }
        // The listener gets the tami extra as parentTami, and the copy when one was made.
        final AmiBaseSelectedListener listener = getListener();
        if (listener != null) {
            listener.amiBaseSelected(this, tami, amiBase);
        }
        closeFragmentNow();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AmiBasePickerAdapter.ViewHolder viewHolder = view == null? null
                : NullUtils.safeCast(view.getTag(), AmiBasePickerAdapter.ViewHolder.class);
        if(viewHolder != null) {
            viewHolder.select(parent, true);
        }
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void onFabClick(AndamanFragment fragment, View view) {
        // close this fragment
        closeFragmentNow();
        // The fragment is already closed at this point, so a press closes it even when no listener
        // or tami is found.
        final AmiBaseSelectedListener listener = getListener();
        if (listener == null) {
            return;
        }
        final AbstractTami abstractTami = getAbstractTami();
        if (abstractTami == null) {
            return;
        }
        // Argument order matters: the resolved tami goes in as tami and the tami extra as
        // parentTami.
        listener.amiBaseToAdd(this, abstractTami, tami);
    }

    /***************************
     * INTERNAL LOGIC
     ***************************/

    private AmiBaseSelectedListener getListener()  {
        // Looks up the fragment registered under parentTag; callers treat null as having no parent
        // to notify.
        return NullUtils.safeCast(getFragmentByClassAndTag(AndamanFragment.class, parentTag), AmiBaseSelectedListener.class);
    }

    /***************************
     * LISTENERS
     ***************************/

    public interface AmiBaseSelectedListener {
        /**
         * Called after a tap, with the tami extra and either the selected value or its template
         * copy.
         */
        void amiBaseSelected(AmiBasePickerFragment amiBasePickerFragment, AbstractTami parentTami, AmiBase amiBase);
        /**
         * Called on a floating-button press, or from initFragment when the list turns out empty.
         */
        void amiBaseToAdd(AmiBasePickerFragment amiBasePickerFragment, AbstractTami tami, AbstractTami parentTami);
        /**
         * Its result replaces amiBaseList; a null or empty result leads straight to amiBaseToAdd.
         */
        List<AmiBase> updateAmiBaseList(AmiBasePickerFragment amiBasePickerFragment, List<AmiBase> originalList, AbstractTami tami);
    }

    @Override
    public String getFragmentTag() {
        return AMIREF_PICKER_FRAGMENT_TAG;
    }

}
