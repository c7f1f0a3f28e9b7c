/*
 * Fills a PartnerDetailsInformationFragment from its source's extras: the base-class extras first,
 * then the required ServiceDTO under "scenarioArg".
 */
package com.mirovan.android.modules.partners;

import com.mirovan.android.common.ui.AndamanFragment$$ExtraInjector;
import com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO;
import com.f2prateek.dart.Dart;

public class PartnerDetailsInformationFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, PartnerDetailsInformationFragment target, Object source) {
    AndamanFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "scenarioArg");
    // A missing scenario stops injection here, so the fragment can use scenario without a null
    // check.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'scenarioArg' for field 'scenario' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.scenario = (ServiceDTO) object;
  }
}
