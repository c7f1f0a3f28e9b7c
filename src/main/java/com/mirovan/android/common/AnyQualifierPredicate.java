/*
 * Matches an object when any of its latest qualifiers that are not invalidated, converted to
 * printable text, passes the comparison against the search value. The parent gets an empty
 * attribute name, and every such qualifier is checked instead of one attribute.
 */
package com.mirovan.android.common;

import com.mirovan.android.common.filter.QualifierTamiPredicate;
import com.mirovan.android.common.filter.TamiPredicate;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.Qualifier;
import com.mirovan.utils.NullUtils;

public class AnyQualifierPredicate extends QualifierTamiPredicate {

  public AnyQualifierPredicate(TamiPredicate.Comparison comparisonType, String searchValue) {
    super(comparisonType, "", searchValue, false);
  }

  @Override
  public boolean evaluate(AmiBase object) {
    // A null object returns false before its tami id is read.
    if (object == null) {
      return false;
    }
    boolean found = false;
    if (object.getTamiId() != null) {
      AmiBaseController baseController = getAmiBaseController();
      AmiController amiController = getAmiController();
      // Objects without a tami id never match; the loop stops at the first qualifier whose value
      // passes checkValue.
      for (Qualifier qualifier : baseController.lastNotInvalidatedQualifiers(object)) {
        String value = qualifier.getValue();
        // Only non-null values are converted to printable text; a null value is passed on
        // unchanged, and its emptiness flag is computed from it.
        if (value != null) {
          value = amiController.getPrintableValue(qualifier);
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
