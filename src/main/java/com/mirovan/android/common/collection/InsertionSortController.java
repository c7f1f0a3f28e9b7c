package com.mirovan.android.common.collection;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.IdentifiedEntity;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A controller that helps adding elements to a lazy sorted list, typically based on database query.
 */
public class InsertionSortController<T extends IdentifiedEntity> {

	/**
	 * No insert position found: the item goes at the end of the list
	 */
	public static final int NOT_FOUND_POSITION = -1;

	/**
	 * The item was already in the list and has been put in place
	 */
	public static final int ALREADY_SET = -2;

	/**
	 * The item was found but we already know it's in the list (or will be in) => don't insert it twice
	 */
	public static final int NOT_FOUND_BUT_PRESENT = -3;

	/**
	 * An error occured
	 */
	public static final int ERROR = -4;

	/**
	 * Kept in ascending comparator order; alreadyInserted holds the uuids of entities already
	 * placed.
	 */
	private List<T> items;

	private Collection<String> alreadyInserted;

	private Comparator<T> comparator;

	private Logger logger;

	public InsertionSortController(final List<T> items, final Collection<String> alreadyInserted,
								   final Comparator<T> comparator, final Logger logger) {
		if (items == null) {
			throw new NullPointerException("items is marked non-null but is null");
		}
		if (alreadyInserted == null) {
			throw new NullPointerException("alreadyInserted is marked non-null but is null");
		}
		if (comparator == null) {
			throw new NullPointerException("comparator is marked non-null but is null");
		}
		if (logger == null) {
			throw new NullPointerException("logger is marked non-null but is null");
		}

		this.items = items;
		this.alreadyInserted = alreadyInserted;
		this.comparator = comparator;
		this.logger = logger;
	}

	/**
	 * Add the entity to the list, or replace it if already here.
	 *
	 * @return true if now available at the end of method, false if error occured
	 */
	public boolean addEntityToSortedList(final T entity) {
		// NOT_FOUND_BUT_PRESENT moves the existing copy to the end without recording the uuid
		// again.
		int entityIndex = findEntityToSortedList(entity);
		switch (entityIndex) {
			case NOT_FOUND_POSITION:
				items.add(entity);
				alreadyInserted.add(entity.getUuid());
				break;
			case ALREADY_SET:
				alreadyInserted.add(entity.getUuid());
				break;
			case NOT_FOUND_BUT_PRESENT:
				items.remove(entity);
				items.add(entity);
				break;
			case ERROR:
				return false;
			default:
				items.add(entityIndex, entity);
				alreadyInserted.add(entity.getUuid());
		}

		return true;
	}

	public int findEntityToSortedList(final T entity) {
		return this.findEntityToSortedList(entity, this.items.size());
	}

	/**
	 * Find the insert position of the entity among the first topPosition items of the list.
	 *<p/>
	 * If the item is already in the list, it is replaced or moved to its position, which requires some operations on
	 * the list.
	 */
	public int findEntityToSortedList(final T entity, final int topPosition) {
		boolean done = false;

		// Based on the uuid set, not on a scan of the list.
		boolean alreadyInList = alreadyInserted.contains(entity.getUuid());

		// Found the first item after. This is the exact insert position, as long as it is not already in the list.
		int goodPos = NOT_FOUND_POSITION;

		// Found possible duplicate, as long as it is not already replaced by the item. Typical case: the objects should be swapped
		int duplicateItemPos = -1;

		// An empty range yields NOT_FOUND_POSITION, so the entity is appended.
		if (topPosition <= 0) {
			done = true;
		}

		// Shortcut for new entities only: if the last item in range sorts before it, append
		// without scanning. Known entities must still be scanned to find their old copy.
		if (!done && !alreadyInList) {
			T topItem = items.get(topPosition - 1);
			if (topItem != null && comparator.compare(topItem, entity) < 0) {
				// The entity is after the last item of the list
				return NOT_FOUND_POSITION;
			}
		}

		if (!done) {
			final Iterator<T> iter = this.items.iterator();
			T listItem = null;

			// Iterate over the same number of items we selected to compute those indexes
			int i = 0;
			while (i < topPosition && iter.hasNext()) {
				listItem = iter.next();
				// The first item not sorting before the entity gives the insert index. A new
				// entity stops here; a known one keeps scanning for its existing copy. Example:
				// keys [1, 3, 5] and a new key 4 give index 2, producing [1, 3, 4, 5].
				if (comparator.compare(listItem, entity) >= 0) {
					// We've found the first item after our new item that has the same date (or later). We should add
					// our item here, unless this item is already in the list.
					if (goodPos < 0) {
						// Try to add if we can
						if (alreadyInList) {
							// It's already in the list
							// Save the position of the item we found
							goodPos = i;
						} else {
							// Add
							goodPos = i;

							done = true;
							break;
						}
					}
				}

				// Equality, not comparator order, identifies the existing copy; if several exist,
				// an error is logged and the last one wins.
				if (entity.equals(listItem)) {
					if (duplicateItemPos >= 0) {
						// We found another place where the same item is!
						logger.logError(new InconsistentDataException(String.format("An object is several times in the " +
										"list ! Class: %s Inserted: %s Existing: %s", entity.getClass(), entity,
								items.get(duplicateItemPos))),
								getClass());
					}
					duplicateItemPos = i;
				}

				i++;
			}
		}

		// Special case handling: the item is already in the list
		if (duplicateItemPos >= 0) {
			// No item in range sorts at or after the entity, so the existing copy stays where it
			// is.
			if (goodPos == NOT_FOUND_POSITION) {
				// Item not added after but present lower in list, no better position found
				// Let it where it is
				logger.logDebug("Inserting an Item that already exists in the list with a higher order.",
						getClass());
				return NOT_FOUND_BUT_PRESENT;
			} else {
				if (duplicateItemPos == goodPos) {
					// Exactly at the same position: replace old data with new data
					this.items.set(duplicateItemPos, entity);
				} else {
					// Set in the correct position
					this.items.remove(duplicateItemPos);
					this.items.add(duplicateItemPos < goodPos ? goodPos - 1 : goodPos, entity);
				}
				return ALREADY_SET;
			}
		}
		return goodPos;
	}
}
