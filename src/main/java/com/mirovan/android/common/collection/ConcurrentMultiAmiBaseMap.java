/*
 * A concurrent map from multi id to lists of AmiBase items, plus two lazily built cache lists that
 * hold the first item for each multi id: one that counts invalidated items and one that skips
 * them. The constructors inject the dependencies, then set up a comparator and a query helper that
 * loads the container's first items through AmiBaseController. getFirstAmis builds the list that
 * the firstWithInvalidated flag selects the first time it is asked for. updateWithAmiBase keeps
 * any list already built in step with the map's entry for one multi id. The flag and both lists
 * are read and changed under the single lock object.
 */
package com.mirovan.android.common.collection;

import com.mirovan.android.common.comparator.DatabaseComparator;
import com.mirovan.android.common.constants.AppConstants;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseIndexComparator;
import com.mirovan.android.library.core.exceptions.AndamanException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.utils.NullUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

/**
 * A cache for {@link com.mirovan.android.library.datamodel.interfaces.AmiBase}.
 */
public class ConcurrentMultiAmiBaseMap
		extends ConcurrentHashMap<String, List<? extends AmiBase>> {

	private final Object lock = new Object();

	@Inject
	protected Logger logger;

	@Inject
	protected AmiBaseController amiBaseController;

	@Inject
	protected AmiContainerLazyCacheController amiContainerLazyCacheController;

	private AmiBasesCacheList allFirstAmis;

	private AmiBasesCacheList allFirstNotInvalidatedAmis;

	private AmiBasesCacheList.CacheListQueryHelper helper;

	private Comparator<AmiBase> comparator;

	/**
	 * Flag for first amis including invalidated ones or first not invalidated ones.
	 * 'true' => first amis including invalidated ones, first not invalidated amis otherwise
	 */
	private boolean firstWithInvalidated;

	/**
	 * Runs the injection, so the injected fields are set as soon as construction returns;
	 * comparator and helper stay null with this constructor alone.
	 */
	public ConcurrentMultiAmiBaseMap() {
		super();
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
	}

	public ConcurrentMultiAmiBaseMap(final String amiContainerUuid, final Collection<String> tamiIds, final
		DatabaseComparator<AmiBase> comparator) {
		// Must come first: the default comparator needs the injected logger, and the helper needs
		// the injected amiBaseController.
		this();
		this.comparator = comparator == null ? new AmiBaseIndexComparator<AmiBase>(logger, true) : comparator;
		// The helper gets the comparator parameter as passed, not the default chosen above, so
		// with a null argument its isLimitable returns true and its queries pass a null
		// comparator.
		helper = new ConcurrentMapQueryHelper(amiBaseController, logger, amiContainerUuid, tamiIds, comparator);
	}

	public void updateWithAmiBase(final AmiBase amiBase) {
		String multiId = amiBase.getMultiId();
		// Items without a multi id have no map key, so no cached list can be updated for them.
		if (multiId == null) {
			// Can't append
			return;
		}
		synchronized (lock) {
			AmiBase first;

			// A list that has not been built yet is skipped; getFirstAmis loads it in full from
			// the helper later.
			if (allFirstAmis != null) {
				allFirstAmis.removeAllWithMultiId(multiId);
				// All entries for this multi id are removed first, so the current first item of
				// the map's list replaces the old one; with no item here the multi id simply drops
				// out.
				first = NullUtils.safeGetFirst(get(multiId));
				if (first != null) {
					allFirstAmis.add(first);
				}
			}

			if (allFirstNotInvalidatedAmis != null) {
				allFirstNotInvalidatedAmis.removeAllWithMultiId(multiId);
				for (AmiBase item : NullUtils.safeLoop(get(multiId))) {
					// Walks the map's list in order and stops at the first item that is not
					// invalidated; a null or invalidated item that would still be accepted is
					// skipped.
					if (allFirstNotInvalidatedAmis.wouldProbablyAddInMemory(item)) {
						if (item != null && !item.isInvalidated()) {
							// Only the first not invalidated item is added
							allFirstNotInvalidatedAmis.add(item);
							break;
						}
					} else {
						// Since list is sorted, if the item would definitely not be added, we definitely won't get
						// another item that would have been added.
						break;
					}
				}
			}
		}
	}

	public void setFirstWithInvalidated(final boolean firstWithInvalidated) {
		synchronized (lock) {
			// Only the flag changes; neither list is dropped, so switching back reuses the list
			// built earlier.
			if (firstWithInvalidated == this.firstWithInvalidated) {
				// no change
				return;
			}
			this.firstWithInvalidated = firstWithInvalidated;
		}
	}

	public boolean getFirstWithInvalidated() {
		return firstWithInvalidated;
	}

	@Override
	public boolean isEmpty() {
		// Emptiness reflects the selected first-amis list, not the map's own entries, and calling
		// it builds that list if needed.
		return getFirstAmis().isEmpty();
	}

	/**
	 * Get all first amis.
	 */
	public AmiBasesCacheList getFirstAmis() {
		Date before;
		Date after;

		AmiBasesCacheList res;

		// The lock keeps the null check and the creation atomic, so two threads cannot each build
		// a list for the same flag value.
		synchronized (lock) {
			before = new Date();

			// check if we need to create a caching list
			if (firstWithInvalidated && allFirstAmis == null) {
				allFirstAmis = new AmiBasesCacheList(helper, true, comparator);
			} else if (!firstWithInvalidated && allFirstNotInvalidatedAmis == null) {
				allFirstNotInvalidatedAmis = new AmiBasesCacheList(helper, false, comparator);
			}

			res = firstWithInvalidated ? allFirstAmis : allFirstNotInvalidatedAmis;

			after = new Date();
		}

		// Only the time spent holding the lock is measured and compared with
		// AppConstants.MAX_TIME_FOR_MAP_CONSTRUCTION.
		logger.logDateDifference(DateUtils.dateDifference(after, before), AppConstants.MAX_TIME_FOR_MAP_CONSTRUCTION,
				String.format("First amis retrieval (%s)", firstWithInvalidated ? "with invalidated" : "without " +
						"invalidated"), getClass());

		return res;
	}

	/**
	 * Get all first amis. The reference date is currently not used.
	 *
	 * @param refDate the reference date
	 */
	public AmiBasesCacheList getFirstAmis(final Date refDate) {
		Date before;
		Date after;

		AmiBasesCacheList res;

		synchronized (lock) {
			before = new Date();

			// check if we need to create a caching list
			if (firstWithInvalidated && allFirstAmis == null) {
				allFirstAmis = new AmiBasesCacheList(helper, true, comparator);
			} else if (!firstWithInvalidated && allFirstNotInvalidatedAmis == null) {
				allFirstNotInvalidatedAmis = new AmiBasesCacheList(helper, false, comparator);
			}

			res = firstWithInvalidated ? allFirstAmis : allFirstNotInvalidatedAmis;

			after = new Date();
		}

		logger.logDateDifference(DateUtils.dateDifference(after, before), AppConstants.MAX_TIME_FOR_MAP_CONSTRUCTION,
				String.format("First amis retrieval (%s)", firstWithInvalidated ? "with invalidated" : "without " +
						"invalidated"), getClass());

		return res;
	}

	/**
	 * Supplies data to AmiBasesCacheList, limiting every query to one container uuid and its tami
	 * ids.
	 */
	private static class ConcurrentMapQueryHelper
			implements AmiBasesCacheList.CacheListQueryHelper {
		private final AmiBaseController amiBaseController;

		private final Logger logger;

		private final String amiContainerUuid;

		private final Collection<String> tamiIds;

		private final DatabaseComparator<AmiBase> comparator;

		public ConcurrentMapQueryHelper(final AmiBaseController amiBaseController, final Logger logger,
										final String amiContainerUuid, final Collection<String> tamiIds, final
										DatabaseComparator<AmiBase> comparator) {
			if (amiBaseController == null) {
				throw new NullPointerException("amiBaseController is marked non-null but is null");
			}
			if (logger == null) {
				throw new NullPointerException("logger is marked non-null but is null");
			}
			if (amiContainerUuid == null) {
				throw new NullPointerException("amiContainerUuid is marked non-null but is null");
			}
			if (tamiIds == null) {
				throw new NullPointerException("tamiIds is marked non-null but is null");
			}

			this.amiBaseController = amiBaseController;
			this.logger = logger;
			this.amiContainerUuid = amiContainerUuid;
			this.tamiIds = tamiIds;
			this.comparator = comparator;
		}

		@Override
		public int countAmiBasesForAmiContainer(final boolean fetchInvalidated) {
			// The controller's count is narrowed to int by the cast.
			return (int) amiBaseController.countFirstAmiBasesForAmiContainerUuid(amiContainerUuid, tamiIds,
					fetchInvalidated, comparator);
		}

		@Override
		public Iterator<? extends AmiBase> getAmiBases(final boolean includeInvalidated,
													   final Long indexOffset, final Long recordLimit) {
			return amiBaseController
					.getFirstAmiBasesForAmiContainerUuid(amiContainerUuid, tamiIds, includeInvalidated,
							indexOffset, recordLimit, comparator);
		}

		@Override
		public boolean isLimitable() {
			// Reports true when there is no comparator or when the comparator itself allows
			// limiting.
			return comparator == null || comparator.canBeLimited();
		}

		@Override
		public void refresh(final AmiBase amiBase) {
			if (amiBase != null) {
				try {
					// Refresh failures are logged rather than thrown, so the caller goes on with
					// the unrefreshed item.
					amiBaseController.refresh(amiBase);
				} catch (AndamanException e) {
					logger.logError(e, getClass());
				}
			}
		}

		@Override
		public boolean shouldAddAmiBase(AmiBase amiBase) {
			// Every item is accepted; no filtering happens at this level.
			return true;
		}

	}
}
