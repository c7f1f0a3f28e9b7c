/*
 * Fills a PartnerDetailsFragment from its source's extras. The base-class extras go in first, then
 * the required ServiceDTO under "partnerArg", then the optional String under "partnerLocationArg".
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.f2prateek.dart.Dart;

public class PartnerDetailsFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, PartnerDetailsFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "partnerArg");
    // A missing partner stops injection with an exception, so later code can dereference partner
    // without a null check.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'partnerArg' for field 'partner' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.partner = (ServiceDTO) object;
    object = finder.getExtra(source, "partnerLocationArg");
    // When the location extra is absent, partnerLocation is left unchanged rather than set to
    // null.
    if (object != null) {
      target.partnerLocation = (String) object;
    }
  }
}
