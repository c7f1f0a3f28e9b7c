/*
 * Fills the dependency fields of an existing AmiContainerController object from nine javax.inject
 * providers, following Dagger's MembersInjector contract. The providers are captured once, through
 * the constructor or create, and reused for every injectMembers call. Each call resolves six
 * providers immediately with get(). It wraps the other three, for the EHR service, the
 * mapping-entry controller and the rule controller, in Dagger Lazy handles, so those objects are
 * not requested during injection. The public static inject methods do the individual field writes
 * and can also be called on their own.
 */
package com.mirovan.android.datamodel.controllers;

import com.mirovan.android.library.core.controllers.IdentifierController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerMappingEntryController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.network.controllers.AndamanEhrService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AmiContainerController_MembersInjector
    implements MembersInjector<AmiContainerController> {
  /**
   * Supplies the EHR service field, but this provider is not called during injection;
   * injectMembers only wraps it in a Lazy.
   */
  private final Provider<AndamanEhrService> andamanEhrServiceProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  /**
   * Supplies the library-layer AmiContainerController, a different class from the one being
   * injected despite the shared simple name, hence the fully qualified type.
   */
  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<IdentifierController> identifierControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is constructed until
   * injectMembers runs.
   */
  public AmiContainerController_MembersInjector(
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleController> ruleControllerProvider) {
    this.andamanEhrServiceProvider = andamanEhrServiceProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiContainerMappingEntryControllerProvider = amiContainerMappingEntryControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.identifierControllerProvider = identifierControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AmiContainerController> create(
      Provider<AndamanEhrService> andamanEhrServiceProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiContainerMappingEntryController> amiContainerMappingEntryControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<IdentifierController> identifierControllerProvider,
      Provider<RuleController> ruleControllerProvider) {
    return new AmiContainerController_MembersInjector(andamanEhrServiceProvider, amiBaseControllerProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiContainerMappingEntryControllerProvider, amiDictControllerProvider, identifierControllerProvider, ruleControllerProvider);
  }

  /**
   * Writes all nine fields in a fixed order and pulls fresh results from the eager providers on
   * each call. Injecting the same object twice therefore replaces every field with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(AmiContainerController instance) {
    // DoubleCheck.lazy turns the provider into a Lazy that calls the provider on the first
    // Lazy.get() and returns that same object on later calls.
    injectAndamanEhrService(instance, DoubleCheck.lazy(andamanEhrServiceProvider));
    // Resolved eagerly: if this get() throws, injection stops here, the EHR service field is
    // already set and every later field stays as it was.
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    // Given the same lazy treatment as the EHR service, so the mapping-entry controller is
    // requested only when the target first calls get() on it.
    injectAmiContainerMappingEntryController(instance, DoubleCheck.lazy(amiContainerMappingEntryControllerProvider));
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectIdentifierController(instance, identifierControllerProvider.get());
    injectRuleController(instance, DoubleCheck.lazy(ruleControllerProvider));
  }

  /**
   * Assigns the field directly, so AmiContainerController must declare it non-private within this
   * package. A caller injecting by hand must pass a Lazy, for example one built with
   * DoubleCheck.lazy, not the service itself.
   */
  public static void injectAndamanEhrService(AmiContainerController instance,
      Lazy<AndamanEhrService> andamanEhrService) {
    instance.andamanEhrService = andamanEhrService;
  }

  public static void injectAmiBaseController(AmiContainerController instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerCacheController(AmiContainerController instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  /**
   * Takes the library-layer controller type, not the AmiContainerController being injected.
   */
  public static void injectAmiContainerController(AmiContainerController instance,
      com.mirovan.android.library.datamodel.controllers.AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(AmiContainerController instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiContainerMappingEntryController(AmiContainerController instance,
      Lazy<AmiContainerMappingEntryController> amiContainerMappingEntryController) {
    instance.amiContainerMappingEntryController = amiContainerMappingEntryController;
  }

  public static void injectAmiDictController(AmiContainerController instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectIdentifierController(AmiContainerController instance,
      IdentifierController identifierController) {
    instance.identifierController = identifierController;
  }

  /**
   * Stores the Lazy handle as given; the rule controller is resolved only when the target calls
   * get() on it.
   */
  public static void injectRuleController(AmiContainerController instance,
      Lazy<RuleController> ruleController) {
    instance.ruleController = ruleController;
  }
}
