/*
 * Copies the required "scenarioArg" extra into the fragment's scenario field, after the parent
 * OptInFragment injector has filled the inherited fields first; a missing extra aborts with
 * IllegalStateException.
 */
package com.mirovan.android.modules.partners;

import com.f2prateek.dart.Dart;

public class PartnershipScenarioFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.mirovan.android.modules.partners.PartnershipScenarioFragment target, Object source) {
    // This will be called for super classes first.
    com.mirovan.android.modules.optin.OptInFragment$$ExtraInjector.inject(finder, target, source);

    Object object;
    object = finder.getExtra(source, "scenarioArg");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'scenarioArg' for field 'scenario' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A non-null extra of another type fails here with ClassCastException.
    target.scenario = (com.mirovan.server.api.dto.mobile.partner.scenario.ServiceDTO) object;
  }
}
