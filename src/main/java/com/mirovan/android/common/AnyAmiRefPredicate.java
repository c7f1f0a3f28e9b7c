/*
 * Matches an object when any of its latest AMI refs, converted to printable text, passes the
 * comparison against the search value. The parent gets an empty attribute name, and every latest
 * ref is checked instead of one attribute.
 */
package com.mirovan.android.common;

import com.mirovan.android.common.filter.AmiRefPredicate;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiRef;
import com.mirovan.utils.NullUtils;

public class AnyAmiRefPredicate extends AmiRefPredicate {

	public AnyAmiRefPredicate(TamiPredicate.Comparison comparisonType, String searchValue) {
		super(comparisonType, "", searchValue);
	}

	@Override
	public boolean evaluate(AmiBase object) {
		boolean found = false;
		// An object without a tami id never matches; the loop stops at the first ref that passes.
		if (object.getTamiId() != null) {
			AmiBaseController baseController = getAmiBaseController();
			AmiController amiController = getAmiController();
			for (AmiRef ami : baseController.lastAmiRefs(object)) {
				String value = ami.getValue();
				// Only non-null values are converted; a null value goes to checkValue as it is,
				// with its emptiness flag computed from it.
				if (value != null) {
					value = amiController.getPrintableValue(ami);
				}
				boolean ok = checkValue(this.value, value, NullUtils.isStringEmpty(value));
				if (ok) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

}
