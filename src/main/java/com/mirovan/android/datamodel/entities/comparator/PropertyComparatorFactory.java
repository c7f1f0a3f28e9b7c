/*
 * Builds a PropertyComparator from a comma-separated types string and an ids string split on
 * either "||" or "∧". For example, types "a,b" with ids "x||y" gives an OR comparator over (a,x)
 * and (b,y), while ids "x∧y" gives an AND comparator over the same pairs.
 */
package com.mirovan.android.datamodel.entities.comparator;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class PropertyComparatorFactory {

	private static final Pattern TYPE_SPLIT_PATTERN = Pattern.compile(",", Pattern.LITERAL);
	private static final Pattern ID_OR_SPLIT_PATTERN = Pattern.compile("||", Pattern.LITERAL);
	private static final Pattern ID_AND_SPLIT_PATTERN = Pattern.compile("∧", Pattern.LITERAL);

	public PropertyComparator createFrom(Logger logger, String types, String ids) {
		String[] splitType = TYPE_SPLIT_PATTERN.split(types);
		int typeIdLength = splitType.length;

		String[] orIds = ID_OR_SPLIT_PATTERN.split(ids);

		// The OR split is tried first, so a single type with an id holding neither separator, such
		// as "a" and "x", yields an OR comparator.
		if (orIds.length == typeIdLength) {
			return new PropertyOrComparator(getTypeIds(splitType, orIds));
		}

		String[] andIds = ID_AND_SPLIT_PATTERN.split(ids);
		int propertiesLength = andIds.length;

		// When neither split matches the type count, the error is logged and an AND comparator on
		// attribute/order is returned instead of throwing.
		if (propertiesLength != typeIdLength) {
			logger.logError(new InconsistentDataException(String.format("Could not split correctly the type '%s' with the id '%s'",
					types, ids)), getClass());
			return new PropertyAndComparator(Collections.singletonList(new PropertyFetcher.TypeId("attribute", "order")));
		}

		return new PropertyAndComparator(getTypeIds(splitType, andIds));
	}

	/**
	 * Pairs types and ids by index; both callers pass arrays of equal length.
	 */
	private List<PropertyFetcher.TypeId> getTypeIds(String[] type, String[] ids) {
		List<PropertyFetcher.TypeId> typeIds = new ArrayList<>();

		for (int i = 0; i < type.length; i++) {
			typeIds.add(new PropertyFetcher.TypeId(type[i], ids[i]));
		}

		return typeIds;
	}
}
