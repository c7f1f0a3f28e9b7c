/*
 * Fragment base for screens whose views are built at run time from data keyed by a tami id. It
 * keeps a two-way map between those ids and the views built for them, and uses that map to attach
 * computation errors to the matching field. When no matching edit field exists, the error goes to
 * a snackbar instead. It also decides whether a filterable item is shown, by running the filter
 * controller against a registrar. Controllers are injected when initControllers runs. The maps are
 * cleared whenever the view is initialised again.
 */
package com.mirovan.android.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.exceptions.AmiBaseComputationException;
import com.mirovan.android.exceptions.ControlledException;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.Registrar;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.ControlledExceptionHandler;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Fragment which should be extended when fragment's view is dynamic - meaning that in its implementation ATAMIs data are taken into account and views are generated dynamically.
 */
public abstract class DynamicAndamanFragment extends AndamanFragment
        implements ControlledExceptionHandler<AmiBaseComputationException> {

    /**
     * The four controllers are filled by the app component in initControllers and are null before
     * that.
     */
    @Inject
    protected TamiController tamiController;

    @Inject
    protected AmiController amiController;

    @Inject
    protected RegistrarController registrarController;

    @Inject
    protected FilterController filterController;

    /**
     * Forward map from tami id to view, created lazily together with the reverse map.
     */
    private Map<String, View> generatedViewsMap;

    /**
     * Reverse map from view to the set of ids mapped to it. putToGeneratedIfValid keeps it the
     * exact inverse of the forward map, and a view whose set becomes empty is removed.
     */
    private Map<View, Set<String>> reverseGeneratedViewsMap;

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the mappings from a previous view so that errors cannot be sent to views that
        // were destroyed.
        clearGeneratedViewsMap();
        return this.rootView;
    }

    @Override
    public void initControllers() {
        // The parent's controllers are set up first, and then the app component injects this
        // class's fields.
        super.initControllers();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    /**
     * Map ids to views. This is useful thing to do when views are dynamically generated.
     *
     * @param tamiId Tami id
     * @param view   View which corresponds to the id
     */
    public void putToGeneratedIfValid(String tamiId, View view) {
        // An empty or null id, or a null view, is ignored silently and both maps stay unchanged.
        if (NullUtils.isStringEmpty(tamiId) || view == null) {
            return;
        }
        // Moves an id off the view it had before. Example: ids a and b map to V1 and a is put on
        // V2. V1's set drops to {b}, a maps to V2 and V2's set becomes {a}. If b then moves to V2,
        // V1's set is empty and V1 leaves the reverse map.
        View prevView = getGeneratedViewsMap().remove(tamiId);
        Set<String> ids = prevView == null ? null : getReverseGeneratedViewsMap().get(prevView);
        if (prevView != null && ids != null) {
            ids.remove(tamiId);
            if (ids.isEmpty()) {
                getReverseGeneratedViewsMap().remove(prevView);
            }
        }
        // A view can own several ids, but each id maps to exactly one view; a repeated put for an
        // id simply replaces its view.
        getGeneratedViewsMap().put(tamiId, view);
        ids = getReverseGeneratedViewsMap().get(view);
        if (ids == null) {
            ids = new HashSet<>();
            getReverseGeneratedViewsMap().put(view, ids);
        }
        ids.add(tamiId);
    }

    /**
     * Clear views generated dynamically
     */
    protected void clearGeneratedViewsMap() {
        if (this.generatedViewsMap != null) {
            this.generatedViewsMap.clear();
        }
        if (this.reverseGeneratedViewsMap != null) {
            this.reverseGeneratedViewsMap.clear();
        }
    }

    /**
     * Both getters create the two maps together, so they are either both null or both present.
     * clearGeneratedViewsMap empties them but never sets them back to null.
     */
    protected Map<String, View> getGeneratedViewsMap() {
        if (this.generatedViewsMap == null) {
            this.generatedViewsMap = new HashMap<>();
            this.reverseGeneratedViewsMap = new HashMap<>();
        }
        return this.generatedViewsMap;
    }

    protected Map<View, Set<String>> getReverseGeneratedViewsMap() {
        if (this.reverseGeneratedViewsMap == null) {
            this.generatedViewsMap = new HashMap<>();
            this.reverseGeneratedViewsMap = new HashMap<>();
        }
        return this.reverseGeneratedViewsMap;
    }

    protected View getGeneratedViewForTamiId(String tamiId) {
        return tamiId == null ? null : getGeneratedViewsMap().get(tamiId);
    }

    /**
     * Return true if the exception is null or an internal error (which gets logged).
     * Otherwise false
     *
     * @param ex Exception
     * @return true if the error was handled here
     */
    protected boolean handleInternalError(ControlledException ex) {
        // A null error counts as handled, so callers skip it instead of dereferencing it.
        if (ex == null) {
            return true;
        }

        // Internal errors are only logged and never shown to the user.
        if (ex.isInternalError()) {
            logger.logError(ex, this.getClass());
            return true;
        }
        return false;
    }

    @Override
    public void handleError(List<AmiBaseComputationException> errors) {
        // A null list loops zero times.
        for (AmiBaseComputationException error : NullUtils.safeLoop(errors)) {
            if (handleInternalError(error)) {
                continue;
            }
            // Looked up before the switch. It may be null when no view was registered for the
            // error's id.
            View relatedView = getGeneratedViewForTamiId(error.getTamiId());

            String errorMsg;
            switch (error.getType()) {
                // These types are only logged, and the loop goes on with the next error.
                case NO_TAMI_FOR_AMIBASE:
                case NO_SELECTION_LIST:
                    logger.logError(error, this.getClass());
                    continue;
                case NO_AMIBASE:
                    errorMsg = translationsController.getTranslation("ipad.empty.field");
                    break;
                case NOT_A_NUMBER:
                    errorMsg = translationsController.getTranslation("incorrectValue");
                    break;
                // Any other type returns from the whole method, so errors later in the list are
                // not shown.
                default:
                    return;
            }
            // A registered edit field shows the message inline. Any other view, or none at all,
            // falls back to a snackbar with the message and the translated id, such as "message
            // (label)".
            if (relatedView instanceof EditText) {
                ((EditText) relatedView).setError(errorMsg);
            } else {
                logger.snackbar(String.format("%s (%s)", errorMsg, translationsController.getTranslation(error.getTamiId())));
            }
        }
    }

    /**
     * Tells if filterable should be displayed or not
     */
    public FilterController.FilterResult shouldDisplayFilterable(Filterable filterable, AmiContainer amiContainer, Registrar registrar) {
        // A tami marked hidden-if-empty returns a fixed result right away, and its filters and the
        // registrar are not consulted.
        if (filterable instanceof AbstractTami && tamiController.isHiddenIfEmpty((AbstractTami) filterable)) {
            return new FilterController.FilterResult(false, false, true);
        }
        // Try-with-resources closes the Realm instance after shouldDisplay returns, so the result
        // must not rely on live objects from it.
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null registrar falls back to the current registrar read from this same Realm
            // instance.
            Registrar reg = registrar == null ? registrarController.getCurrentRegistrar(realm) : registrar;
            return filterController.shouldDisplay(NullUtils.safeLoop(filterable.getFilters()), reg, amiContainer);
        }
    }

    /**
     * Left empty on purpose, so subclasses build their content in their own overrides.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
    }
}
