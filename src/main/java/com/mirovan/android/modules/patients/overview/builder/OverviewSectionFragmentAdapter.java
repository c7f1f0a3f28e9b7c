/*
 * Recycler adapter for the list form of the section overview. makeAdapter builds a creator from
 * the container uuid and the sections. It starts the adapter with an empty item list and the
 * empty-state supplier, then attaches a click listener. Items are produced separately by
 * prepareItems, which wraps the creator's work in a default Realm instance that it closes
 * afterwards. The caller must then push those items into the adapter itself.
 */
package com.mirovan.android.modules.patients.overview.builder;

import android.view.View;

import com.mirovan.android.common.interfaces.ClickSelfHandler;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.library.datamodel.interfaces.dict.gui.Section;
import com.mirovan.android.modules.patients.overview.RecordFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class OverviewSectionFragmentAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<?>> {

  private OverviewSectionFragmentCreator creator;

  /**
   * With stickyHeaders true, both sticky headers and headers are enabled; with false, neither
   * setting is touched. The constructor is protected, so the click listener is only attached when
   * the adapter is made through makeAdapter.
   */
  protected OverviewSectionFragmentAdapter(OverviewSectionFragmentCreator creator, List<DefaultFlexibleItem<?>> items, EmptyViewSupplier<DefaultFlexibleItem<?>> esv, boolean stickyHeaders) {
    super(items, esv);
    if (stickyHeaders) {
      setStickyHeaders(true);
      setWithHeaders(true);
    }
    this.creator = creator;
  }


  public static OverviewSectionFragmentAdapter makeAdapter(String amiContainerUuid, List<Section> sections, EmptyFlexibleItem.EmptyItemSupplier esv, boolean stickyHeaders) {
    OverviewSectionFragmentCreator creator = new OverviewSectionFragmentCreator(amiContainerUuid, sections);
    ArrayList<DefaultFlexibleItem<?>> flexibleItems = new ArrayList<>();
    OverviewSectionFragmentAdapter adapter = new OverviewSectionFragmentAdapter(creator, flexibleItems, (FlexibleRecyclerAdapter.EmptyViewSupplier) esv, stickyHeaders);
    adapter.addListener(new ClickListener(adapter));
    return adapter;
  }

  /**
   * Returns the created items without installing them. The Realm opened here is closed before the
   * list reaches the caller.
   */
  public List<DefaultFlexibleItem<?>> prepareItems(RecordFragment recordFragment) {
    Realm realm = Realm.getDefaultInstance();
    try {
      return creator.createItems(recordFragment, realm);
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }


  private static class ClickListener implements FlexibleAdapter.OnItemClickListener {
    private final FlexibleListenerHelper flexibleListenerHelper = new FlexibleListenerHelper();
    private final FlexibleRecyclerAdapter<?> adapter;

    public ClickListener(FlexibleRecyclerAdapter<?> adapter) {
      this.adapter = adapter;
    }

    /**
     * The item at the clicked position is looked up through the helper. If it implements
     * ClickSelfHandler, its own onClick result is returned; any other item yields false.
     */
    @Override
    public boolean onItemClick(View view, int position) {
      IFlexible flexibleItem = flexibleListenerHelper.getItemForPosition(adapter, position);
      if (flexibleItem instanceof ClickSelfHandler) {
        return ((ClickSelfHandler) flexibleItem).onClick(view);
      } else {
        return false;
      }
    }
  }
}
