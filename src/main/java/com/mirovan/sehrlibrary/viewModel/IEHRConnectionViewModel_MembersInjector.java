/*
 * Dagger member injector that fills three controller fields of an IEHRConnectionViewModel after
 * the view model has been constructed. The three providers are captured once, at construction.
 * Each injectMembers call then asks every provider for a value and passes it to the matching
 * static setter. The setters assign the view model's fields directly, so those fields must be at
 * least package-visible and non-final.
 */
package com.mirovan.sehrlibrary.viewModel;

import com.mirovan.sehrlibrary.controller.ConsentController;
import com.mirovan.sehrlibrary.controller.HealthCareProviderController;
import com.mirovan.sehrlibrary.controller.MD2DController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IEHRConnectionViewModel_MembersInjector implements MembersInjector<IEHRConnectionViewModel> {
  private final Provider<MD2DController> mD2DControllerProvider;

  private final Provider<HealthCareProviderController> healthCareProviderControllerProvider;

  private final Provider<ConsentController> consentControllerProvider;

  public IEHRConnectionViewModel_MembersInjector(
      Provider<MD2DController> mD2DControllerProvider,
      Provider<HealthCareProviderController> healthCareProviderControllerProvider,
      Provider<ConsentController> consentControllerProvider) {
    this.mD2DControllerProvider = mD2DControllerProvider;
    this.healthCareProviderControllerProvider = healthCareProviderControllerProvider;
    this.consentControllerProvider = consentControllerProvider;
  }

  public static MembersInjector<IEHRConnectionViewModel> create(
      Provider<MD2DController> mD2DControllerProvider,
      Provider<HealthCareProviderController> healthCareProviderControllerProvider,
      Provider<ConsentController> consentControllerProvider) {
    return new IEHRConnectionViewModel_MembersInjector(mD2DControllerProvider, healthCareProviderControllerProvider, consentControllerProvider);
  }

  /**
   * Fields are set in a fixed order: MD2D, then health care provider, then consent. Whether each
   * call gets a new or a shared controller depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(IEHRConnectionViewModel instance) {
    injectMD2DController(instance, mD2DControllerProvider.get());
    injectHealthCareProviderController(instance, healthCareProviderControllerProvider.get());
    injectConsentController(instance, consentControllerProvider.get());
  }

  /**
   * Static so generated component code can set this one field on its own; it does no null check
   * and overwrites any value already there.
   */
  public static void injectMD2DController(IEHRConnectionViewModel instance,
      MD2DController mD2DController) {
    instance.mD2DController = mD2DController;
  }

  public static void injectHealthCareProviderController(IEHRConnectionViewModel instance,
      HealthCareProviderController healthCareProviderController) {
    instance.healthCareProviderController = healthCareProviderController;
  }

  public static void injectConsentController(IEHRConnectionViewModel instance,
      ConsentController consentController) {
    instance.consentController = consentController;
  }
}
