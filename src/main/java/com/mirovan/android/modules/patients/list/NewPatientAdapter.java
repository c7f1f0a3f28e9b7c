/*
 * Builds a sectioned, sticky-header patient list from cached medical containers. makeAdapter
 * copies and optionally sorts the input, then keeps only entries that pass the filter. It wraps
 * each kept entry in a PatientItem whose display name and section label come from the comparator.
 * Each item is attached to a shared header object for its label. The adapter keeps a map from
 * header title to header object. updateDataSet uses that map so that later data reuses the same
 * header instances. Binding a row fills in its name, background and transparency, last-modified
 * text, shared-rule count and thumbnail.
 */
package com.mirovan.android.modules.patients.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.filter.AmiContainerCacheFilter;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FooterFlexibleItem;
import com.mirovan.android.datamodel.entities.comparator.AmiContainerCacheComparator;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.layout.AndamanTextView;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * The header map outlives makeAdapter and is consulted on every updateDataSet call.
 */
public class NewPatientAdapter extends FlexibleRecyclerAdapter<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> {
	public final static float ARCHIVED_PATIENT_ALPHA = 0.5f;
	public final static float PHANTOM_PATIENT_ALPHA = 1.0f;
	public final static float NON_ARCHIVED_PATIENT_ALPHA = 1.0f;

	/**
	 * Maps each header title to the single header instance that items with that title should point
	 * at.
	 */
	private Map<String, DefaultHeaderFlexibleItem> headers;

	public static NewPatientAdapter makeAdapter(List<AmiContainerCache> amiContainerCaches, AmiContainerCacheFilter filter, OnShareClickListener onShareClickListener, AmiContainerCacheController amiContainerCacheController, TranslationsController translationsController, RuleController ruleController, AmiContainerCacheComparator comparator, boolean addEndLine) {
		// creates a new arraylist in order to ensure that the list of items is mutable
		List<AmiContainerCache> listConcerned = NullUtils.safeArrayListCopy(amiContainerCaches);

		List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items = new ArrayList<>(listConcerned.size() * 2 + 1);
		String lastModifiedTranslations = translationsController.getTranslation("ipad.lastModification.label");

		if (comparator != null) {
			Collections.sort(listConcerned, comparator);
		}

		String previousHeader = null;
		DefaultHeaderFlexibleItem currentHeader = null;
		Map<String, DefaultHeaderFlexibleItem> headers = new HashMap<>();
		for (AmiContainerCache amiContainerCache : listConcerned) {
			// Entries rejected by the filter get no item and no header, so a label whose entries
			// are all filtered out produces no section.
			if (!filter.evaluate(amiContainerCache)) {
				continue;
			}

			PatientItem item = new PatientItem(amiContainerCache, lastModifiedTranslations, onShareClickListener, amiContainerCacheController, ruleController, translationsController, comparator);
			String newHeader = item.getLabel();
			// A new header starts only when the label differs from the previous kept item's label,
			// so grouping depends on the sort order. Labels A, A, B give two headers. Labels A, B,
			// A give three header objects, and the map keeps the last one under A.
			if (!newHeader.equals(previousHeader)) {
				currentHeader = new DefaultHeaderFlexibleItem(newHeader);
				headers.put(newHeader, currentHeader);
				previousHeader = newHeader;
			}
			// Every item in a run of equal labels shares one header instance.
			item.setHeader(currentHeader);

			items.add(item);
		}

		// The optional footer is added after all patient items, so it ends up at the bottom.
		if (addEndLine) {
			items.add(new FooterFlexibleItem(true));
		}

		// When no item remains, the empty supplier shows the "noContentToShow" translation.
		return new NewPatientAdapter(items, headers, new EmptyFlexibleItem.EmptyItemSupplier(translationsController.getTranslation("noContentToShow"), null, null, true, true));
	}

	protected NewPatientAdapter(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items, Map<String, DefaultHeaderFlexibleItem> headers, EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier) {
		super(items, emptyViewSupplier);
		this.headers = headers;
		// Sticky headers rely on headers being enabled first.
		setWithHeaders(true);
		setWithStickyHeaders(true);
	}

	/**
	 * Keeps track of every header in the list (by title) so that items sharing a header title
	 * are bound to the same header instance before the data set is updated.
	 *
	 * @param items list
	 */
	@Override
	public void updateDataSet(List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items) {
		// The list is changed in place, replacing header references and header items, before it
		// goes to the superclass.
		ListIterator<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> iterator = items == null ? null : items.listIterator();
		if (iterator != null) {
			while (iterator.hasNext()) {
				DefaultFlexibleItem item = iterator.next();
				// Non-null only when the item's header is a DefaultHeaderFlexibleItem; any other
				// header type is handled like no header.
				DefaultHeaderFlexibleItem header = NullUtils.safeCast(item.getHeader(), DefaultHeaderFlexibleItem.class);
				String headerId = header == null ? null : header.getTitle();

				// The first header seen for a title becomes the stored instance; later ones with
				// the same title are not stored.
				if (header != null && !this.headers.containsKey(headerId)) {
					this.headers.put(headerId, header);
				}

				// Points the item at the stored instance. For example, two items carrying separate
				// "B" header objects both end up sharing the first stored "B".
				item.setHeader(this.headers.get(headerId));
				if (item instanceof DefaultHeaderFlexibleItem) {
					DefaultHeaderFlexibleItem defaultHeaderFlexibleItem = (DefaultHeaderFlexibleItem)item;
					String title = defaultHeaderFlexibleItem.getTitle();
					DefaultHeaderFlexibleItem headerItem = this.headers.get(title);
					if (headerItem == null) {
						this.headers.put(title, defaultHeaderFlexibleItem);
					} else {
						// A header item whose title is already stored is swapped for the stored
						// instance, so the list and the items' header references use the same
						// object.
						iterator.set(headerItem);
					}
				}
			}
		}


		super.updateDataSet(items);
	}

	public interface OnShareClickListener {
		void onShareClickListener(AmiContainerCache amiContainerCache);
	}

	/**
	 * One patient row. It wraps a single cache entry and computes its name and label once in
	 * refresh(). It also carries the selection state used when binding.
	 */
	protected static class PatientItem extends DefaultFlexibleItem<PatientItem.PatientViewHolder> implements IHolder<AmiContainerCache>, IFilterable<String[]> {
		private final AmiContainerCache amiContainerCache;
		private final String lastModifiedTranslations;
		private final OnShareClickListener onShareClickListener;
		private final AmiContainerCacheController amiContainerCacheController;
		private final RuleController ruleController;
		private final TranslationsController translationsController;
		private String fullname;
		private AmiContainerCacheComparator comparator;
		private String label;

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		private boolean selected;

		public String getLabel() {
			return label;
		}

		public PatientItem(AmiContainerCache amiContainerCache, String lastModifiedTranslations, OnShareClickListener onShareClickListener, AmiContainerCacheController amiContainerCacheController, RuleController ruleController, TranslationsController translationsController, AmiContainerCacheComparator comparator) {
			this.amiContainerCache = amiContainerCache;
			this.lastModifiedTranslations = lastModifiedTranslations;
			this.onShareClickListener = onShareClickListener;
			this.amiContainerCacheController = amiContainerCacheController;
			this.ruleController = ruleController;
			this.translationsController = translationsController;
			this.comparator = comparator;
			refresh();
		}

		@Override
		public boolean equals(Object obj) {
			// Equality depends only on the wrapped cache entry, and hashCode uses the same entry,
			// so the two stay consistent.
			return obj instanceof PatientItem && NullUtils.safeEquals(this.amiContainerCache, ((PatientItem) obj).amiContainerCache);
		}

		@Override
		public int hashCode() {
			return amiContainerCache.hashCode();
		}

		@Override
		public PatientViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
			return new PatientViewHolder(view, adapter, true);
		}

		@Override
		public AmiContainerCache getModel() {
			return amiContainerCache;
		}

		/**
		 * Recomputes the display name and section label from the current first and last names,
		 * which are trimmed or null when blank. Always returns true.
		 */
		public boolean refresh() {
			String lastName = amiContainerCache == null ? null : NullUtils.trimToNull(amiContainerCache.getLastName());
			String firstName = amiContainerCache == null ? null : NullUtils.trimToNull(amiContainerCache.getFirstName());

			// Both the name and the label come from the comparator, so the search text and the
			// section headers follow whatever it chooses.
			this.fullname = this.comparator.getAmiContainerCacheName(this.translationsController, firstName, lastName);
			this.label = this.comparator.getAmiContainerCacheLabel(this.translationsController, amiContainerCache);

			return true;
		}

		@Override
		public void resetViewHolder(DefaultFlexibleViewHolder holder) {
			super.resetViewHolder(holder);

			// Clears the thumbnail when the holder is reset, so a reused holder does not keep the
			// previous patient's picture.
			if (holder instanceof PatientViewHolder) {
				((PatientViewHolder) holder).userPicture.resetPicture();
			}

		}

		@Override
		public boolean filter(String[] searchTokens) {
			// A null token array matches everything. An empty array also reaches the final true.
			if (searchTokens == null) {
				return true;
			}

			//every searchToken must match, the result is the intersection of the searchTokens
			for (String searchToken : searchTokens) {
				// Every token must occur in the full name, ignoring case and accents. For example,
				// tokens "jo" and "dup" both match "José Dupont", so the item is kept. If any one
				// token is absent, the item is rejected at once.
				boolean currentSearchTokenResult = StringUtils.containsDeAccentIgnoreCase(fullname, searchToken);

				if (!currentSearchTokenResult) {
					return false;
				}
			}

			return true;
		}

		@Override
		public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PatientViewHolder holder, int position, List<Object> payloads) {
			// Gets the Android context through the adapter; it is used for the background drawable
			// and the thumbnail.
			Context context = new FlexibleListenerHelper().getContext(adapter, Context.class);
			View.OnClickListener sharedCotClickListener = null;
			if (amiContainerCache != null) {
				// An invalid entry hides its row and returns before touching the click listener or
				// the picture.
				if (!amiContainerCache.isValid()) {
					setHidden(true);
					return;
				}

				// A selected row gets the app's main colour as its background; an unselected one
				// gets the pressable drawable.
				if (!this.selected) {
					holder.container.setBackground(AppCompatResources.getDrawable(context, R.drawable.pressable_entry_background));
				} else {
					holder.container.setBackgroundColor(ViewUtils.getMainColor());
				}

				View contentView = holder.getContentView();
				// Archived entries are drawn at 0.5 alpha. Phantom and ordinary entries both use
				// 1.0, and setting the alpha explicitly resets any value left on a reused view.
				if (amiContainerCache.isArchived()) {
					contentView.setAlpha(NewPatientAdapter.ARCHIVED_PATIENT_ALPHA);
				} else {
					if (amiContainerCacheController.isPhantom(amiContainerCache)) {
						contentView.setAlpha(NewPatientAdapter.PHANTOM_PATIENT_ALPHA);
					} else {
						contentView.setAlpha(NewPatientAdapter.NON_ARCHIVED_PATIENT_ALPHA);
					}
				}
				holder.name.setText(this.fullname);

				// Starts with just the label and appends the short-formatted date when one exists.
				// This text uses the same translation key that makeAdapter resolved.
				holder.lastVisit.setText(translationsController.getTranslation("ipad.lastModification.label"));
				if (holder.lastVisit != null && amiContainerCache.getModificationDate() != null) {
					holder.lastVisit.setText(String.format("%s %s", NullUtils.safeString(lastModifiedTranslations), NullUtils.safeString(DateUtils.shortFormatDate(amiContainerCache.getModificationDate()))));
				}

				long countActiveRules;
				// Opens a Realm instance for this count only; try-with-resources closes it after
				// each bind.
				try (Realm ruleRealm = Realm.getDefaultInstance()) {
					countActiveRules = ruleController.countActiveByMedicalContentId(ruleRealm, amiContainerCache.getAmiContainerUuid());
				}

				// The badge shows only the active rule count. Tapping it calls the share listener,
				// and only when a listener was given.
				if (countActiveRules > 0) {
					holder.shardedWithTxtView.setText(String.format("%s", countActiveRules));
					holder.shardedWithTxtView.setVisibility(View.VISIBLE);
					if (onShareClickListener != null) {
						sharedCotClickListener = view -> onShareClickListener.onShareClickListener(amiContainerCache);
					}
				} else {
					holder.shardedWithTxtView.setVisibility(View.GONE);
				}
			}
			// Called even when the listener is null, which clears a listener left by a previous
			// binding of this holder.
			holder.shardedWithTxtView.setOnClickListener(sharedCotClickListener);

			// Also runs when the cache entry is null and the block above was skipped.
			holder.userPicture.setUserPicture(context, amiContainerCache);
		}

		@Override
		public int getLayoutRes() {
			return R.layout.new_patient_header_partial;
		}

		/**
		 * Its fields are filled by the generated ViewBinding class, which looks them up by the ids
		 * given here.
		 */
		public static class PatientViewHolder extends DefaultFlexibleViewHolder {

			@BindView(R.id.patient_header)
			View container;
			@BindView(R.id.fullName)
			TextView name;
			@BindView(R.id.last_modified)
			TextView lastVisit;
			@BindView(R.id.user_picture)
			AndamanUserThumbnail userPicture;
			@BindView(R.id.cot_shared_textview)
			AndamanTextView shardedWithTxtView;

			public PatientViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
				super(view, adapter, stickyHeader);
			}
		}
	}
}
