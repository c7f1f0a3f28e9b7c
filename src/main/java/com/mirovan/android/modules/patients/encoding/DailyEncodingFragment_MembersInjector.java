/*
 * Dagger members injector for DailyEncodingFragment, holding thirteen providers. The constructor
 * and create only store the providers, and injectMembers then asks each one for a value and writes
 * it into the fragment. The first four values (logger, showcase controller, translations
 * controller and views creator) go through AndamanFragment_MembersInjector's static helpers, which
 * accept this fragment. The other nine are set by this class's own static helpers, which assign
 * the fragment's fields directly.
 */
package com.mirovan.android.modules.patients.encoding;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DailyEncodingFragment_MembersInjector implements MembersInjector<DailyEncodingFragment> {
  /**
   * Every provider field is final and set once in the constructor, and none is read until
   * injectMembers runs.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  /**
   * EncodingController comes from this package, which is why it is the only controller type here
   * that is not imported.
   */
  private final Provider<EncodingController> encodingControllerProvider;

  /**
   * Injecting the bus does not register the fragment as a subscriber; greenrobot EventBus needs an
   * explicit register call for that.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  /**
   * All thirteen parameters have distinct types, so passing providers in the wrong order fails to
   * compile rather than injecting the wrong object.
   */
  public DailyEncodingFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    // Providers are stored without checks, so a null provider only fails later, when injectMembers
    // calls get on it.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
  }

  /**
   * Static factory used instead of the constructor. It returns the injector typed as
   * MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<DailyEncodingFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TimingController> timingControllerProvider) {
    return new DailyEncodingFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiControllerProvider, amiDictControllerProvider, encodingControllerProvider, eventBusProvider, preferenceControllerProvider, registrarControllerProvider, timingControllerProvider);
  }

  /**
   * Every get call happens here, at injection time, so a provider can give each fragment a new
   * object or a shared one depending on its scope. The fragment's fields stay null until this
   * method runs.
   */
  @Override
  public void injectMembers(DailyEncodingFragment instance) {
    // The base-fragment values are set first, in the same order as the provider list, and this
    // fragment's own fields follow.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on, fields are set by this class's helpers in alphabetical order of field name.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    // No provided value is checked for null; whatever a provider returns is stored.
    injectEventBus(instance, eventBusProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTimingController(instance, timingControllerProvider.get());
  }

  /**
   * Each helper is public and static, so an injector for a subclass of DailyEncodingFragment can
   * reuse it, just as this class reuses AndamanFragment_MembersInjector's helpers.
   */
  public static void injectAmiBaseController(DailyEncodingFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(DailyEncodingFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiController(DailyEncodingFragment instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(DailyEncodingFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  /**
   * These fields are assigned directly, so they must not be private in DailyEncodingFragment;
   * making one private stops this class from compiling.
   */
  public static void injectEncodingController(DailyEncodingFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectEventBus(DailyEncodingFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPreferenceController(DailyEncodingFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(DailyEncodingFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTimingController(DailyEncodingFragment instance,
      TimingController timingController) {
    instance.timingController = timingController;
  }
}
