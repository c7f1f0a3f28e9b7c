package com.mirovan.android.modules.patients.encoding.amibase;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.layout.ami.AmiLayoutAdapterObserver;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutItemUnitHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.SubSection;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the AmiBase details list, covering both table and details view. Swipe-to-delete
 * calls onDelete.
 */
public class AmiBaseDetailsAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<?>> implements SwipeToDeleteCallback.DeleteCallbackListener{

    protected  AmiBaseDetailsCreator creator;

    protected AmiBaseDetailsAdapter(AmiBaseDetailsCreator creator, List<DefaultFlexibleItem<?>> items, EmptyViewSupplier<DefaultFlexibleItem<?>> emptyViewSupplier) {
            super(items, emptyViewSupplier);
            setStickyHeaders(true);
            setWithHeaders(true);
            this.creator = creator;
        }

    /**
     * Create an adapter for the AmiBase Details, i.e. both table and details view, from a list of items.
     *
     * @param fragment LifecycleOwner that contains this RecyclerView, used for observing LiveData items. Also used for listening to navigation and add button events.
     * @param amiDictController The amiDictController, used by the unit helper.
     * @param markerController The markerController, passed to the add button listener.
     * @param tamiController The tamiController, passed to the add button listener.
     * @param category The category we are showing.
     * @param drawerSubsection The subsection shown.
     * @param parentTami The parent Tami.
     * @param forBase The AmiBase we are showing.
     * @param allCreators The creators.
     * @param amiValueListener Listener for changes to ami values
     * @param savedInstanceState State passed to AmiBaseDetailsCreator
     */
    @SuppressWarnings("ClassWithTooManyParameters")
    public static <T extends LifecycleOwner & AmiLayoutItemFactory.NavigationListenerFactory & OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp & AmiLayoutItemFactory.NavigationListenerFactoryFactory> AmiBaseDetailsAdapter makeAdapter(T fragment, AmiDictController amiDictController, MarkerController markerController, TamiController tamiController, String category, SubSection drawerSubsection, Tami parentTami, AmiBase forBase, List<String> allCreators, NewAmiValueListener amiValueListener, Bundle savedInstanceState) {
        AmiBaseDetailsCreator creator = new AmiBaseDetailsCreator(fragment, category, drawerSubsection, parentTami, forBase, allCreators, amiValueListener, fragment, savedInstanceState);
        // The same list instance is given to the adapter and to both observers. It starts empty,
        // and items arrive through updateData, which runs only after listeners and observers are
        // attached.
        List<DefaultFlexibleItem<?>> items = new ArrayList<>();

        // Create adapter
        AmiBaseDetailsAdapter adapter = new AmiBaseDetailsAdapter(creator, items, null);

        // The creator info footer is added only when the owner is an AmiBaseDetailsFragment.
        if (fragment instanceof AmiBaseDetailsFragment) {
            adapter.addScrollableFooter(creator.createCreatorInfo());
        }

        // Add adapter listeners
        adapter.addListener(new OnAddButtonBarClickListener(markerController, tamiController, fragment, adapter));

        // Add AmiLayoutAdapterObserver
        new AmiLayoutAdapterObserver(adapter, fragment).observe(fragment, items);
        // Add observers
        new AmiLayoutItemUnitHelper(amiDictController, adapter).observe(fragment, items);

        // Update data
        adapter.updateData(forBase);

        return adapter;
    }

    public void updateData(AmiBase forBase) {
        // Each update builds a new creator from the previous one and the given base. It then
        // replaces all items without animation.
        this.creator = new AmiBaseDetailsCreator(this.creator, forBase);
        List<DefaultFlexibleItem<?>> items = this.creator.createItems(this);
        updateDataSet(items, false);
    }

    @Override
    public void onDelete(int position) {
        // Items that are not an AmiLayoutItem are removed immediately. Deleting an AmiLayoutItem
        // goes through the item's state instead of removing the row here.
        AmiLayoutItem item = NullUtils.safeCast(getItem(position), AmiLayoutItem.class);
        if (item == null) {
            removeItem(position);
        } else {
            item.getState().delete(item);
        }
    }

}
