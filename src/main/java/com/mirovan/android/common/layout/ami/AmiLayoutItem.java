/*
 * A FlexibleAdapter list item pairing an AMI value with its tami and handing layout choice,
 * binding, clicks and error display to its AmiLayoutState. Every setAmi, setState or
 * saveCurrentData call posts an AmiLayoutItemChange to the item's own MutableLiveData. Observers
 * attached through subscribeToChange turn those changes into adapter updates;
 * AmiLayoutAdapterObserver, for one, sends SOFT_REFRESH or HARD_REFRESH payloads that
 * bindViewHolder reads to pick a light or a full rebind. The constructor fills the injected
 * controllers from the app component, and the item also resolves the selection list for a tami.
 */
package com.mirovan.android.common.layout.ami;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.mirovan.android.common.FormulaInterpretor;
import com.mirovan.android.common.MarkerValueReplacer;
import com.mirovan.android.common.interfaces.ClickSelfHandler;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.body.BodyController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AMI;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionList;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.SelectionListItem;
import com.mirovan.android.modules.patients.encoding.AmiAware;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Equality uses tami and the per-instance poster; since each item builds its own poster, two
 * separate instances are equal only if their posters compare equal.
 */
@Getter
@Accessors(prefix = {""})
@EqualsAndHashCode(of = {"tami", "poster"})
public class AmiLayoutItem extends DefaultFlexibleItem<AmiLayoutItemViewHolder> implements AmiAware, ClickSelfHandler {

    // Sentinel payloads: they are plain Objects, so the contains checks in bindViewHolder match
    // them by identity only.
    public static final Object SOFT_REFRESH = new Object();
    public static final Object HARD_REFRESH = new Object();
    // LITERAL matters: as a regex "|" is an empty alternation matching at every position, while
    // here "a|b" splits into "a" and "b".
    private final Pattern subListSeparator = Pattern.compile("|", Pattern.LITERAL);
    // All injected fields are filled by the component inject call at the end of the constructor,
    // so they are null until construction completes.
    @Inject
    protected AmiContainerLazyCacheController amiContainerLazyCacheController;
    @Inject
    protected AmiController amiController;
    @Inject
    protected AmiRefController amiRefController;
    @Inject
    protected AmiBaseController amiBaseController;
    @Inject
    protected SelectionListItemController selectionListItemController;
    @Inject
    protected AmiDictController amiDictController;
    @Inject
    protected TamiController tamiController;
    @Inject
    protected AmiContainerController amiContainerController;
    @Inject
    protected FormulaInterpretor formulaInterpretor;
    @Inject
    protected Logger logger;
    @Inject
    protected MarkerController markerController;
    @Inject
    protected MarkerHelper markerHelper;
    @Inject
    protected EncodingController encodingController;
    @Inject
    protected ViewsCreator viewsCreator;
    @Inject
    protected UnitSystemController unitSystemController;
    @Inject
    protected BodyController bodyController;
    @Inject
    protected FileEntryController fileEntryController;
    @Inject
    protected TimingController timingController;
    @Inject
    protected MarkerValueReplacer markerValueReplacer;
    @Inject
    protected TranslationsController translationsController;
    private final AmiLayoutItemFactory.ItemOrigin origin;
    private AMI ami;
    private String amiContainerUuid;
    private AbstractTami tami;
    private String subList;
    private AmiLayoutState state;
    // Per-item change stream; every mutation posts a new AmiLayoutItemChange here for subscribed
    // observers.
    private final MutableLiveData<AmiLayoutItemChange> poster;
    // Free-form key/value data attached through addExtra; a repeated key overwrites the earlier
    // value.
    private final Map<String, Object> extra;
    @Setter
    private AmiLayoutItem unitItem;
    @Setter
    private boolean stickyHeaders;

    public AmiLayoutItem(AmiLayoutItemFactory.ItemOrigin origin, AMI ami, String amiContainerUuid, AbstractTami tami, String subList, AmiLayoutState state) {
        this.origin = origin;
        this.ami = ami;
        this.amiContainerUuid = amiContainerUuid;
        this.tami = tami;
        this.subList = subList;
        this.state = state;
        // Seeded with a non-forced change so an observer receives an event as soon as it
        // subscribes, before any mutation.
        this.poster = new MutableLiveData<>(new AmiLayoutItemChange(this, false));
        this.extra = new HashMap<>();
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }

    public static AmiLayoutItemBuilder builder() {
        return new AmiLayoutItemBuilder();
    }

    // Returns this so calls can be chained after build.
    public AmiLayoutItem addExtra(String key, Object value) {
        this.extra.put(key, value);
        return this;
    }

    @Override
    public AmiLayoutItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AmiLayoutItemViewHolder(view, adapter, this.stickyHeaders);
    }

    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder holder) {
        super.resetViewHolder(holder);
        // The extra reset runs only for this item's own holder type; other holders get just the
        // base reset.
        if (holder instanceof AmiLayoutItemViewHolder) {
            ((AmiLayoutItemViewHolder) holder).resetView();
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, AmiLayoutItemViewHolder holder, int position, List<Object> payloads) {
        // Soft path only when SOFT_REFRESH is present and HARD_REFRESH is absent. Accumulated
        // payloads [SOFT, HARD] or an empty list, as on a first bind or a payload-less notify,
        // take the full reset path.
        if (payloads != null && payloads.contains(SOFT_REFRESH) && !payloads.contains(HARD_REFRESH)) {
            this.state.softApplyTo(this, holder);
        } else {
            holder.resetView();
            this.state.applyTo(this, holder);
        }
    }

    // The change is non-forced, so an adapter observer still consults the new state's
    // shouldRefreshView to choose the payload.
    public void setState(AmiLayoutState state) {
        this.state = state;
        triggerChange(false);
    }

    @Override
    public void setTami(AbstractTami tami) {
    }

    @Override
    public int getLayoutRes() {
        // The layout resource comes from the state, so state must be non-null before the adapter
        // asks for it.
        return this.state.getLayoutRes();
    }

    @Override
    public void setAmi(AMI ami) {
        setAmi(ami, false);
    }

    // forceRefresh travels in the posted change and makes AmiLayoutAdapterObserver send
    // HARD_REFRESH whatever the state says.
    public void setAmi(AMI ami, boolean forceRefresh) {
        this.ami = ami;
        triggerChange(forceRefresh);
    }

    // An empty subList gives a new empty list; otherwise a fixed-size list, and Pattern.split
    // drops trailing empties, so "x|y|" gives [x, y].
    public List<String> getSubList() {
        if (NullUtils.isStringEmpty(this.subList)) return new ArrayList<>();
        return Arrays.asList(subListSeparator.split(this.subList));
    }

    public boolean displayError(AmiLayoutItemViewHolder holder, CharSequence error) {
        return this.state.displayError(this, holder, error);
    }

    // Compares the printable form of the current ami, as tami formats it, with the candidate text.
    public boolean valueChanged(String newValue) {
        String oldValue = this.amiController.getPrintableValue(this.ami, this.tami);
        return !NullUtils.safeEquals(oldValue, newValue, true);
    }

    public AMI saveCurrentData(String newValue) {
        return saveCurrentData(newValue, false);
    }

    // encodingController builds or updates the AMI using the state's new-value listener; the
    // result replaces this.ami and posts a change carrying forceRefresh.
    public AMI saveCurrentData(String newValue, boolean forceRefresh) {
        AMI ami = this.encodingController.createOrUpdateAmi(newValue, this.ami, this.tami, this.state.getNewAmiValueListener());
        setAmi(ami, forceRefresh);
        return ami;
    }

    // This no-argument form stores nothing and returns null.
    @Override
    public AMI saveCurrentData() {
        return null;
    }

    // Same flow as the String form, but always posts a non-forced change.
    public AMI saveCurrentData(AmiBase newValue) {
        AMI ami = this.encodingController.createOrUpdateAmi(newValue, this.ami, this.tami, this.state.getNewAmiValueListener());
        setAmi(ami);
        return ami;
    }

    @Override
    public void setNewAmiValueListenerTag(String tag) {
    }

    // postValue hands the value to the main thread; if several posts land before dispatch,
    // observers get only the latest one.
    private void triggerChange(boolean forceMajorRefresh) {
        this.poster.postValue(new AmiLayoutItemChange(this, forceMajorRefresh));
    }

    // Tied to the owner's lifecycle, so delivery follows its active state and the observer is
    // removed when the owner is destroyed.
    public void subscribeToChange(LifecycleOwner lifecycleOwner, Observer<AmiLayoutItemChange> observer) {
        this.poster.observe(lifecycleOwner, observer);
    }

    @Override
    public boolean onClick(View view) {
        return this.state.onClick(this, view);
    }

    // Resolves the referenced tami, or tami itself, and returns null either when it has no
    // selection list id or when that id is not found; only the second case is logged.
    public SelectionList getSelectionList(AbstractTami tami) {
        AbstractTami selectionListTami = this.amiDictController.getReferencedTamiOrSelf(tami);
        String selectionListId = selectionListTami.getSelectionListId();
        if (selectionListId != null) {
            SelectionList selectionList = this.amiDictController.selectionListById(selectionListId);
            if (selectionList == null) {
                logger.logError(new IllegalFlowException(String.format(
                        "Cannot find a selectionList for selectionListId : %s , %s (%s) ",
                        selectionListId
                        , selectionListTami.getId()
                        , selectionListTami.getVersion()
                )), getClass());
                return null;
            } else {
                return selectionList;
            }
        }
        return null;
    }

    // Returns an empty list instead of null both when no list resolves and when the list has no
    // items. The log names this.tami, not the argument.
    public List<? extends SelectionListItem> getSelectionListOrdered(AbstractTami tami) {
        SelectionList selectionList = getSelectionList(tami);
        if (selectionList == null) return Collections.emptyList();
        List<? extends SelectionListItem> selectionListItems = selectionListItemController.getOrderedItems(selectionList);
        if (selectionListItems.isEmpty()) {
            logger.logError(new IllegalFlowException(String.format(
                    "Empty selectionList %s , %s (%s)",
                    selectionList,
                    this.tami.getId(),
                    this.tami.getVersion()
            )), getClass());
            return Collections.emptyList();
        }
        return selectionListItems;
    }

    // Hand-written builder; any field left unset reaches the constructor as null.
    @ToString
    public static class AmiLayoutItemBuilder {
        private AmiLayoutItemFactory.ItemOrigin origin;
        private AMI ami;
        private String amiContainerUuid;
        private AbstractTami tami;
        private String subList;
        private AmiLayoutState state;

        AmiLayoutItemBuilder() {
        }

        public AmiLayoutItemBuilder origin(AmiLayoutItemFactory.ItemOrigin origin) {
            this.origin = origin;
            return this;
        }

        public AmiLayoutItemBuilder ami(AMI ami) {
            this.ami = ami;
            return this;
        }

        public AmiLayoutItemBuilder amiContainerUuid(String amiContainerUuid) {
            this.amiContainerUuid = amiContainerUuid;
            return this;
        }

        public AmiLayoutItemBuilder tami(AbstractTami tami) {
            this.tami = tami;
            return this;
        }

        public AmiLayoutItemBuilder subList(String subList) {
            this.subList = subList;
            return this;
        }

        public AmiLayoutItemBuilder state(AmiLayoutState state) {
            this.state = state;
            return this;
        }

        /**
         * Each build runs the full constructor, including dependency injection and seeding the
         * poster.
         */
        public AmiLayoutItem build() {
            return new AmiLayoutItem(origin, ami, amiContainerUuid, tami, subList, state);
        }
    }
}
