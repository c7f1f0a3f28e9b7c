/*
 * Builds a list of medication cards grouped under label headers. AdapterCreatorHelper supplies the
 * label order, a map from label to prescriptions, the tamis and the owner id. getItems turns each
 * prescription into a layout item tied to its label's header. makeAdapter wraps those items in an
 * adapter with headers and a footer. updateWithHelper rebuilds the items and swaps them into an
 * existing adapter.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.layout.ami.AmiLayoutItem;
import com.mirovan.android.common.layout.ami.AmiLayoutState;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderCardFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItem;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

public class CardSectionableAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {
	public CardSectionableAdapter(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier) {
		super(items, emptyViewSupplier);
	}

	private static List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> getItems(AmiLayoutItemFactory.ItemOrigin origin, AmiLayoutItemFactory amiLayoutItemFactory, NavigationListenerFactory navigationListenerFactory, AdapterCreatorHelper helper) {
		final String ownerUuid = helper.getAmiContainerUuid();
		List<? extends AbstractTami> tamis = helper.getTamis();
		Map<String, List<AmiBase>> atcMap = helper.getAmiBases();
		List<String> orderedAtcs = helper.getOrderedLabels();
		List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>();

		// Indexes tamis by id so each prescription finds its tami in one lookup; with duplicate
		// ids, the last one in the list wins.
		final Map<String, AbstractTami> tamiMap = new HashMap<>();
		for (AbstractTami tami : NullUtils.safeLoop(tamis)) {
			tamiMap.put(tami.getId(), tami);
		}

		// Item order follows orderedLabels only. Labels present in the map but missing from this
		// list never appear, and a repeated label yields its group twice with separate headers.
		for (String atc : orderedAtcs) {

			// One header object per label, shared by every card under that label.
			final DefaultHeaderCardFlexibleItem header = makeHeader(atc);
			for (final AmiBase prescription : NullUtils.safeLoop(atcMap.get(atc))) {

				// A prescription whose tami id is not in the map gets a null tami, which is passed
				// on to both factories.
				final AbstractTami tami = tamiMap.get(prescription.getTamiId());
				// Example: labels [A, B], where A has two prescriptions and B has one, give three
				// items; the first two carry header A and the last carries header B.
				final AmiLayoutItem amidoItem = amiLayoutItemFactory.createAmiLayoutItemForMedication(origin, ownerUuid, tami, prescription, null, navigationListenerFactory.makeNavigationListener(ownerUuid, tami));
				amidoItem.setHeader(header);
				items.add(amidoItem);
			}
		}

		return items;
	}

	public static CardSectionableAdapter makeAdapter(AmiLayoutItemFactory.ItemOrigin origin, AmiLayoutItemFactory amiLayoutItemFactory, NavigationListenerFactory navigationListenerFactory, AdapterCreatorHelper helper, boolean stickyHeader) {
		List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = getItems(origin, amiLayoutItemFactory, navigationListenerFactory, helper);

		// No empty-view supplier is given; the footer item set next is configured with the same
		// sticky flag as the headers.
		CardSectionableAdapter adapter = new CardSectionableAdapter(items, null);
		adapter.setEmptyFooterViewItem(new FooterFlexibleItem(stickyHeader));
		adapter.setWithHeaders(true);
		adapter.setWithStickyHeaders(stickyHeader);
		return adapter;
	}

	public void updateWithHelper(AmiLayoutItemFactory.ItemOrigin origin, AmiLayoutItemFactory amiLayoutItemFactory, NavigationListenerFactory navigationListenerFactory, AdapterCreatorHelper helper) {
		List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = getItems(origin, amiLayoutItemFactory, navigationListenerFactory, helper);
		// Only the items are replaced; header and footer settings from makeAdapter are kept.
		this.updateDataSet(items);
	}

	private static DefaultHeaderCardFlexibleItem makeHeader(final String atcCode) {
		return new DefaultHeaderCardFlexibleItem(atcCode);
	}

	@Builder
	@Value
	public static class AdapterCreatorHelper {
		private String amiContainerUuid;
		private List<? extends AbstractTami> tamis;
		@NonNull
		private Map<String, List<AmiBase>> amiBases;
		@NonNull
		private List<String> orderedLabels;
	}

	/**
	 * Called once per prescription with the owner id and its tami, which may be null, to give each
	 * card its own navigation listener.
	 */
	public interface NavigationListenerFactory {
		public AmiLayoutState.NavigationListener makeNavigationListener(final String ownerUuid, final AbstractTami tami);
	}
}
