/*
 * Fills the dependency fields of an AmiBaseShortDetailFragment from thirteen javax.inject
 * Providers. The constructor, or the static create factory, stores the providers once. Each
 * injectMembers call then asks every provider for a value and writes it into the fragment. The
 * first two values go through AndamanBottomSheetDialog_MembersInjector's helpers; the other eleven
 * go through this class's static inject methods, each of which assigns one field directly. The
 * static setters can also be called on their own to set a single field.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.library.core.controllers.BasicTranslationController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.layout.AndamanBottomSheetDialog_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmiBaseShortDetailFragment_MembersInjector
    implements MembersInjector<AmiBaseShortDetailFragment> {
  /**
   * Supplies the value handed to
   * AndamanBottomSheetDialog_MembersInjector.injectTranslationsController, not to this class's own
   * injectTranslationsController, which takes translationsControllerProvider instead.
   */
  private final Provider<BasicTranslationController> basicTranslationControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController>
      amiContainerLazyCacheControllerProvider;

  /**
   * Provides the AmiController from the imported datamodel.controllers package.
   * amiControllerProvider below holds a class with the same simple name from the library package,
   * so the two must not be swapped.
   */
  private final Provider<AmiController> oldAmiControllerProvider;

  /**
   * Fully qualified because the imported name AmiController already refers to the other package's
   * class.
   */
  private final Provider<com.mirovan.android.library.datamodel.controllers.AmiController>
      amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  /**
   * Only stores the providers without calling them, so nothing is created until injectMembers
   * runs. The parameter order matches the field order and must stay in step with create.
   */
  public AmiBaseShortDetailFragment_MembersInjector(
      Provider<BasicTranslationController> basicTranslationControllerProvider,
      Provider<Logger> loggerProvider, Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiController> oldAmiControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    this.basicTranslationControllerProvider = basicTranslationControllerProvider;
    this.loggerProvider = loggerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.oldAmiControllerProvider = oldAmiControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It passes the
   * thirteen providers straight to the constructor in the same order.
   */
  public static MembersInjector<AmiBaseShortDetailFragment> create(
      Provider<BasicTranslationController> basicTranslationControllerProvider,
      Provider<Logger> loggerProvider, Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiController> oldAmiControllerProvider,
      Provider<com.mirovan.android.library.datamodel.controllers.AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<TranslationsController> translationsControllerProvider) {
    return new AmiBaseShortDetailFragment_MembersInjector(basicTranslationControllerProvider, loggerProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, oldAmiControllerProvider, amiControllerProvider, amiDictControllerProvider, encodingControllerProvider, markerControllerProvider, qualifierControllerProvider, tamiControllerProvider, translationsControllerProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order written, so whether the fragment
   * shares an instance with other objects depends on each provider. If a provider throws, the
   * sequence stops and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(AmiBaseShortDetailFragment instance) {
    // Two translation controllers both end up on the fragment: the basic one goes through the
    // dialog helper here, and the TranslationsController goes through the local setter at the end.
    AndamanBottomSheetDialog_MembersInjector.injectTranslationsController(instance, basicTranslationControllerProvider.get());
    AndamanBottomSheetDialog_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    // The old and new AmiController values go to separate fields, oldAmiController here and
    // amiController on the next line.
    injectOldAmiController(instance, oldAmiControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectTranslationsController(instance, translationsControllerProvider.get());
  }

  /**
   * Each static setter below assigns the given value to one field of the fragment with no null
   * check, so passing null simply clears that field.
   */
  public static void injectAmiBaseController(AmiBaseShortDetailFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(AmiBaseShortDetailFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectAmiContainerLazyCacheController(
      AmiBaseShortDetailFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectOldAmiController(AmiBaseShortDetailFragment instance,
      AmiController oldAmiController) {
    instance.oldAmiController = oldAmiController;
  }

  public static void injectAmiController(AmiBaseShortDetailFragment instance,
      com.mirovan.android.library.datamodel.controllers.AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiBaseShortDetailFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectEncodingController(AmiBaseShortDetailFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectMarkerController(AmiBaseShortDetailFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectQualifierController(AmiBaseShortDetailFragment instance,
      QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }

  public static void injectTamiController(AmiBaseShortDetailFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectTranslationsController(AmiBaseShortDetailFragment instance,
      TranslationsController translationsController) {
    instance.translationsController = translationsController;
  }
}
