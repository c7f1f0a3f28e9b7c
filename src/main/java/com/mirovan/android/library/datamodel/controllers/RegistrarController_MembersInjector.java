/*
 * Assigns the thirteen injected fields of a RegistrarController that already exists. In
 * injectMembers each stored Provider is either resolved at once or wrapped in DoubleCheck.lazy,
 * and the result is passed to a static setter that writes one field. RegistrarController_Factory
 * calls these same static setters directly after construction. No method checks for null or for an
 * instance that was already injected, so a second injectMembers call replaces every field with
 * newly provided objects and new Lazy wrappers.
 */
package com.mirovan.android.library.datamodel.controllers;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.dict.DictFamilyController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.network.controllers.AndamanContextService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegistrarController_MembersInjector implements MembersInjector<RegistrarController> {
  /**
   * Like the other provider fields, it is set once in the constructor and read on every
   * injectMembers call.
   */
  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<DevicePropertyController> devicePropertyControllerProvider;

  private final Provider<DictFamilyController> dictFamilyControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<LanguageController> languageControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;

  private final Provider<AndamanContextService> contextServiceProvider;

  /**
   * Only stores the providers; because none is called here, a failing dependency shows up on
   * injectMembers rather than on construction.
   */
  public RegistrarController_MembersInjector(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.devicePropertyControllerProvider = devicePropertyControllerProvider;
    this.dictFamilyControllerProvider = dictFamilyControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.languageControllerProvider = languageControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.timedTrackedEntityControllerProvider = timedTrackedEntityControllerProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  /**
   * Returned as the MembersInjector interface; the arguments are forwarded unchanged, so the order
   * must stay identical to the constructor's.
   */
  public static MembersInjector<RegistrarController> create(
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<DevicePropertyController> devicePropertyControllerProvider,
      Provider<DictFamilyController> dictFamilyControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<LanguageController> languageControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider,
      Provider<AndamanContextService> contextServiceProvider) {
    return new RegistrarController_MembersInjector(amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, deviceControllerProvider, devicePropertyControllerProvider, dictFamilyControllerProvider, eventBusProvider, guiDictControllerProvider, languageControllerProvider, preferenceControllerProvider, roleControllerProvider, timedTrackedEntityControllerProvider, contextServiceProvider);
  }

  /**
   * Each call creates new Lazy wrappers, so two injected instances never share a Lazy, and each
   * wrapper runs its provider on its own first get().
   */
  @Override
  public void injectMembers(RegistrarController instance) {
    // The eight lazy fields, namely this one, AmiContainerController, DeviceController,
    // DevicePropertyController, DictFamilyController, GuiDictController, LanguageController and
    // the context service, do not call their providers here.
    injectAmiBaseController(instance, DoubleCheck.lazy(amiBaseControllerProvider));
    // Eager: the provider runs now, and if it throws, the fields later in this sequence stay
    // unassigned while the earlier ones are already set.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, DoubleCheck.lazy(amiContainerControllerProvider));
    injectDeviceController(instance, DoubleCheck.lazy(deviceControllerProvider));
    injectDevicePropertyController(instance, DoubleCheck.lazy(devicePropertyControllerProvider));
    injectDictFamilyController(instance, DoubleCheck.lazy(dictFamilyControllerProvider));
    // Resolved at injection time, so the instance holds a concrete EventBus reference as soon as
    // injection returns.
    injectEventBus(instance, eventBusProvider.get());
    injectGuiDictController(instance, DoubleCheck.lazy(guiDictControllerProvider));
    injectLanguageController(instance, DoubleCheck.lazy(languageControllerProvider));
    // Preference, role and timed-tracked-entity controllers are likewise resolved immediately, in
    // that order.
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectTimedTrackedEntityController(instance, timedTrackedEntityControllerProvider.get());
    // Last assignment; after it returns, the eager fields hold whatever their providers returned
    // and the lazy fields hold their wrappers.
    injectContextService(instance, DoubleCheck.lazy(contextServiceProvider));
  }

  /**
   * Writes the field directly, so amiBaseController in RegistrarController must stay non-private
   * and the two classes must share this package; the same holds for every static setter below.
   */
  public static void injectAmiBaseController(RegistrarController instance,
      Lazy<AmiBaseController> amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  /**
   * Takes the object itself rather than a Lazy, matching its eager resolution in injectMembers;
   * making the field a Lazy would mean changing this signature and both callers.
   */
  public static void injectAmiContainerCacheController(RegistrarController instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  /**
   * The fully qualified type keeps this the AmiContainerController from
   * com.mirovan.android.datamodel.controllers, matching the provider field.
   */
  public static void injectAmiContainerController(RegistrarController instance,
      Lazy<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectDeviceController(RegistrarController instance,
      Lazy<DeviceController> deviceController) {
    instance.deviceController = deviceController;
  }

  public static void injectDevicePropertyController(RegistrarController instance,
      Lazy<DevicePropertyController> devicePropertyController) {
    instance.devicePropertyController = devicePropertyController;
  }

  public static void injectDictFamilyController(RegistrarController instance,
      Lazy<DictFamilyController> dictFamilyController) {
    instance.dictFamilyController = dictFamilyController;
  }

  /**
   * The setters are public and static so RegistrarController_Factory can call them without
   * building a members injector.
   */
  public static void injectEventBus(RegistrarController instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGuiDictController(RegistrarController instance,
      Lazy<GuiDictController> guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectLanguageController(RegistrarController instance,
      Lazy<LanguageController> languageController) {
    instance.languageController = languageController;
  }

  public static void injectPreferenceController(RegistrarController instance,
      PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRoleController(RegistrarController instance,
      RoleController roleController) {
    instance.roleController = roleController;
  }

  public static void injectTimedTrackedEntityController(RegistrarController instance,
      TimedTrackedEntityController timedTrackedEntityController) {
    instance.timedTrackedEntityController = timedTrackedEntityController;
  }

  /**
   * The context service arrives as a Lazy, so RegistrarController has to call get() to reach the
   * AndamanContextService; its first call runs the provider.
   */
  public static void injectContextService(RegistrarController instance,
      Lazy<AndamanContextService> contextService) {
    instance.contextService = contextService;
  }
}
