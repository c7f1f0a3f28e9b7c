/*
 * Fills the dependency fields of a PatientsFragment as a Dagger MembersInjector. The constructor
 * or create captures one Provider per dependency. injectMembers then asks each provider for a
 * value and passes it to a static setter. The first four values go through
 * AndamanFragment_MembersInjector's helpers, and the other sixteen go through this class's own
 * setters, which assign PatientsFragment fields directly. Only the providers are kept between
 * calls, so injecting several fragments with one injector pulls from the same providers each time.
 */
package com.mirovan.android.modules.patients.list;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.BannerController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.modules.merge.controller.AmiContainerMergeController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PatientsFragment_MembersInjector implements MembersInjector<PatientsFragment> {
  /**
   * Providers are held instead of values so that each injectMembers call resolves its dependencies
   * at that moment. Whether get() returns a shared object or a new one depends on how each
   * provider is bound.
   */
  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the ShowcaseController passed to
   * AndamanFragment_MembersInjector.injectShowcaseController. It is kept separate from
   * secondShowcaseControllerProvider even though both have the same type.
   */
  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerMergeController> amiContainerMergeControllerProvider;

  private final Provider<BannerController> bannerControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DynamicLinkHandler> dynamicLinkHandlerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FlexibleListenerHelper> flexibleListenerHelperProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  /**
   * Second ShowcaseController source. This class's injectShowcaseController writes its value into
   * PatientsFragment.showcaseController, after the AndamanFragment helper has received the value
   * from showcaseControllerProvider.
   */
  private final Provider<ShowcaseController> secondShowcaseControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Declared last among the fields, but the constructor and create take it fourth, right after
   * translationsControllerProvider.
   */
  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Parameter order is positional and must match create and every caller. The two
   * ShowcaseController providers (second and nineteenth) share a type, so swapping them would
   * still compile but would inject the other value into each place.
   */
  public PatientsFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FlexibleListenerHelper> flexibleListenerHelperProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<ShowcaseController> secondShowcaseControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Stores each provider as given, with no null checks. A null provider only shows up later, as
    // a NullPointerException when injectMembers calls get() on it.
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerMergeControllerProvider = amiContainerMergeControllerProvider;
    this.bannerControllerProvider = bannerControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.dynamicLinkHandlerProvider = dynamicLinkHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.flexibleListenerHelperProvider = flexibleListenerHelperProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.secondShowcaseControllerProvider = secondShowcaseControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory taking the same twenty parameters, in the same order as the constructor. It
   * returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<PatientsFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerMergeController> amiContainerMergeControllerProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DynamicLinkHandler> dynamicLinkHandlerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FlexibleListenerHelper> flexibleListenerHelperProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<ShowcaseController> secondShowcaseControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // Forwards the arguments unchanged and in order, so a reordering in one signature must be
    // repeated in the other.
    return new PatientsFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider, 
        amiBaseControllerProvider,
        amiContainerControllerProvider,
        amiContainerCacheControllerProvider,
        amiContainerMergeControllerProvider,
        bannerControllerProvider,
        deviceControllerProvider,
        dynamicLinkHandlerProvider,
        eventBusProvider,
        flexibleListenerHelperProvider,
        menuControllerProvider,
        preferenceControllerProvider,
        registrarControllerProvider,
        roleControllerProvider,
        ruleControllerProvider,
        secondShowcaseControllerProvider,
        userPrefControllerProvider);
  }

  /**
   * Resolves and assigns dependencies in a fixed order: first Logger, ShowcaseController,
   * TranslationsController and ViewsCreator through the AndamanFragment helpers, then this
   * fragment's own fields. Each provider's get() is called exactly once per call, so a failing
   * provider stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(PatientsFragment instance) {
    // These four calls hand a PatientsFragment to AndamanFragment_MembersInjector's static
    // setters, so those fields are filled the same way that injector fills them.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on, this class's own static setters assign fields declared on PatientsFragment.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerMergeController(instance, amiContainerMergeControllerProvider.get());
    injectBannerController(instance, bannerControllerProvider.get());
    injectDeviceController(instance, deviceControllerProvider.get());
    injectDynamicLinkHandler(instance, dynamicLinkHandlerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectFlexibleListenerHelper(instance, flexibleListenerHelperProvider.get());
    injectMenuController(instance, menuControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    // Runs after the AndamanFragment helper has already been called on the instance. Once this
    // line finishes, PatientsFragment.showcaseController holds the value from
    // secondShowcaseControllerProvider, whatever the earlier call stored.
    injectShowcaseController(instance, secondShowcaseControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Each static setter is a single field assignment with no null check. It needs the target field
   * to be visible from this package, so making a PatientsFragment field private would stop these
   * setters compiling.
   */
  public static void injectAmiBaseController(PatientsFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(PatientsFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerCacheController(PatientsFragment instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerMergeController(PatientsFragment instance,
      AmiContainerMergeController amiContainerMergeController) {
    instance.amiContainerMergeController = amiContainerMergeController;
  }

  public static void injectBannerController(PatientsFragment instance,
      BannerController bannerController) {
    instance.bannerController = bannerController;
  }

  public static void injectDeviceController(PatientsFragment instance,
      DeviceController deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDynamicLinkHandler(PatientsFragment instance,
      DynamicLinkHandler dynamicLinkHandler) {
    instance.dynamicLinkHandler = dynamicLinkHandler;
  }

  /**
   * Only stores the greenrobot EventBus reference. No registration with the bus happens here.
   */
  public static void injectEventBus(PatientsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFlexibleListenerHelper(PatientsFragment instance,
      FlexibleListenerHelper flexibleListenerHelper) {
    instance.flexibleListenerHelper = flexibleListenerHelper;
  }

  public static void injectMenuController(PatientsFragment instance,
      MenuController menuController) {
    instance.menuController = menuController;
  }

  public static void injectPreferenceController(PatientsFragment instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRegistrarController(PatientsFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectRoleController(PatientsFragment instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  public static void injectRuleController(PatientsFragment instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  /**
   * Writes PatientsFragment.showcaseController. In injectMembers it receives the value from the
   * second ShowcaseController provider.
   */
  public static void injectShowcaseController(PatientsFragment instance,
      ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }

  public static void injectUserPrefController(PatientsFragment instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
