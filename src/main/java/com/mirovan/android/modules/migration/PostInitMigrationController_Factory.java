/*
 * Builds PostInitMigrationController instances for Dagger from eleven providers held in fields.
 * get first constructs the controller with the logger, preference controller and context. It then
 * sets eight more controllers on it through the static setters of
 * PostInitMigrationController_MembersInjector, so construction and field injection share one code
 * path with that injector. create and newInstance are static entry points that build the factory
 * and the bare controller.
 */
package com.mirovan.android.modules.migration;

import android.content.Context;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInitMigrationController_Factory implements Factory<PostInitMigrationController> {
  /**
   * Each provider is stored once and queried on every get call, so whether repeated calls share
   * dependency objects depends on how each provider is scoped.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<DeviceController> deviceControllerProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<TimingController> timingControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs, so a provider
   * that fails only fails then.
   */
  public PostInitMigrationController_Factory(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider, Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<RuleController> ruleControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.contextProvider = contextProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.timingControllerProvider = timingControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
  }

  /**
   * Each call creates a new controller. The three constructor dependencies are resolved first and
   * the other eight afterwards in a fixed order, AmiBase through Rule. Because injection happens
   * after the constructor returns, the controller's constructor runs before any of those eight
   * fields is set. If a provider throws, the exception propagates and the partly injected instance
   * is never returned.
   */
  @Override
  public PostInitMigrationController get() {
    PostInitMigrationController instance =
        newInstance(loggerProvider.get(), preferenceControllerProvider.get(), contextProvider.get());
    PostInitMigrationController_MembersInjector.injectAmiBaseController(
        instance, amiBaseControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectAmiContainerController(
        instance, amiContainerControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectAmiDictController(
        instance, amiDictControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectDeviceController(
        instance, deviceControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectEhrContentController(
        instance, ehrContentControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectQualifierController(
        instance, qualifierControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectTimingController(
        instance, timingControllerProvider.get());
    PostInitMigrationController_MembersInjector.injectRuleController(
        instance, ruleControllerProvider.get());
    // Returned with all eight fields set; the factory keeps no reference to it.
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and forwards them unchanged to a new
   * factory.
   */
  public static PostInitMigrationController_Factory create(Provider<Logger> loggerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<Context> contextProvider, Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TimingController> timingControllerProvider,
      Provider<RuleController> ruleControllerProvider) {
    return new PostInitMigrationController_Factory(loggerProvider, preferenceControllerProvider,
        contextProvider, amiBaseControllerProvider, amiContainerControllerProvider,
        amiDictControllerProvider, deviceControllerProvider, ehrContentControllerProvider,
        qualifierControllerProvider, timingControllerProvider, ruleControllerProvider);
  }

  /**
   * Runs only the constructor and leaves the eight injected controller fields unset, so a caller
   * using it alone must set them, for example through the members injector.
   */
  public static PostInitMigrationController newInstance(Logger logger,
      PreferenceController preferenceController, Context context) {
    return new PostInitMigrationController(logger, preferenceController, context);
  }
}
