/*
 * A recycler adapter for one section's items, created through makeAdapter around a
 * SectionFragmentCreator that builds the item list. makeAdapter starts with an empty list. For
 * subfragments it also turns on sticky headers, adds an add-button listener and registers an
 * observer that is given that list. prepareItems opens the default Realm for one creation pass and
 * hands the adapter to the creator. onDelete handles swipe-to-delete either by removing the row
 * directly or by passing the deletion to the item's state.
 */
package com.mirovan.android.modules.patients.encoding;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.mirovan.android.common.callback.SwipeToDeleteCallback;
import com.mirovan.android.common.filter.SearchFilter;
import com.mirovan.android.common.layout.ami.AmiLayoutAdapterObserver;
import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.patients.encoding.amibase.OnAddButtonBarClickListener;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SectionFragmentAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<?>> implements SwipeToDeleteCallback.DeleteCallbackListener {

  private SectionFragmentCreator creator;

  protected SectionFragmentAdapter(SectionFragmentCreator creator, List<DefaultFlexibleItem<?>> items, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<?>> emptySupplier, boolean withHeaders) {
    super(items, emptySupplier);
    // Headers are enabled only when asked for. makeAdapter passes isSubfragment here, so only
    // subfragment adapters get sticky headers.
    if (withHeaders) {
      setStickyHeaders(true);
      setWithHeaders(true);
    }
    this.creator = creator;
  }

  public static <T extends AndamanFragment & LifecycleOwner & AmiLayoutItemFactory.NavigationListenerFactory & OnAddButtonBarClickListener.OnAddButtonBarClickListenerTemp & AmiLayoutItemFactory.NavigationListenerFactoryFactory>
  SectionFragmentAdapter makeAdapter(T fragment, MarkerController markerController, TamiController tamiController, String sectionId, final Section section, final Bundle extra, EmptyFlexibleItem.EmptyItemSupplier emptySupplier, boolean isSubfragment) {
    SectionFragmentCreator creator = new SectionFragmentCreator(sectionId, section, fragment, extra);
    List<DefaultFlexibleItem<?>> items = new ArrayList<>();
    // The empty-item supplier is cast through the raw EmptyViewSupplier type to fit the
    // constructor's generic parameter.
    SectionFragmentAdapter adapter = new SectionFragmentAdapter(creator, items, (FlexibleRecyclerAdapter.EmptyViewSupplier) emptySupplier, isSubfragment);
    if (isSubfragment) {
      adapter.addListener(new OnAddButtonBarClickListener(markerController, tamiController, fragment, adapter));
      // The observer receives the same list object that was handed to the adapter's constructor,
      // together with the fragment.
      new AmiLayoutAdapterObserver(adapter, fragment).observe(fragment, items);
    }
    return adapter;
  }

  public List<DefaultFlexibleItem<?>> prepareItems(boolean initial, SearchFilter searchFilter) {
    List<DefaultFlexibleItem<?>> items = null;
    // Try-with-resources closes the Realm as soon as createItems returns. Whatever it builds must
    // not rely on this instance staying open.
    try (Realm realm = Realm.getDefaultInstance()) {
      items = creator.createItems(realm, this, initial, searchFilter);
    }
    return items;
  }

  @Override
  public void onDelete(final int position) {
    // Rows that safeCast does not yield as an AmiLayoutItem are removed from the adapter at once.
    // Layout items are not removed here; their deletion is handed to their state object instead.
    AmiLayoutItem item = NullUtils.safeCast(getItem(position), AmiLayoutItem.class);
    if (item == null) {
      removeItem(position);
    } else {
      item.getState().delete(item);
    }
  }

}
