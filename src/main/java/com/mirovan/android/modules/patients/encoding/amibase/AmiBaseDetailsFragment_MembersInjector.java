/*
 * Fills an AmiBaseDetailsFragment with eighteen dependencies taken from javax.inject providers,
 * implementing Dagger's MembersInjector for that type. Four of them, the logger, showcase
 * controller, translations controller and views creator, are written through static setters of
 * AndamanFragment_MembersInjector; the other fourteen go through static setters declared here.
 * injectMembers handles those four first and then the rest, asking each provider for one value per
 * call. The providers are fixed when the injector is built through the constructor or create.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public final class AmiBaseDetailsFragment_MembersInjector implements MembersInjector<AmiBaseDetailsFragment> {
  /**
   * The first four providers feed the AndamanFragment_MembersInjector setters; all eighteen are
   * kept in the same order in the constructor and in create, which passes them positionally.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<DocumentController> documentControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<FilterController> filterControllerProvider;

  private final Provider<KeyboardVisibilityEvent> keyboardVisibilityEventProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<RegistrarController> registrarControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Stores each provider without calling it and without a null check, so a missing dependency
   * surfaces only when injectMembers runs. Each parameter has its own Provider type argument, so
   * reordering two of them is a compile error rather than a miswiring.
   */
  public AmiBaseDetailsFragment_MembersInjector(
      Provider<Logger> loggerProvider, Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<KeyboardVisibilityEvent> keyboardVisibilityEventProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.amiContainerLazyCacheControllerProvider = amiContainerLazyCacheControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.documentControllerProvider = documentControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.filterControllerProvider = filterControllerProvider;
    this.keyboardVisibilityEventProvider = keyboardVisibilityEventProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.registrarControllerProvider = registrarControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory returning the injector as the MembersInjector interface; it adds nothing beyond
   * forwarding to the constructor.
   */
  public static MembersInjector<AmiBaseDetailsFragment> create(
      Provider<Logger> loggerProvider, Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<DocumentController> documentControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<FilterController> filterControllerProvider,
      Provider<KeyboardVisibilityEvent> keyboardVisibilityEventProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RegistrarController> registrarControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    // All eighteen providers are forwarded in constructor order; a new dependency needs a matching
    // slot in both this call and the constructor.
    return new AmiBaseDetailsFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiBaseControllerProvider, amiContainerControllerProvider, amiContainerLazyCacheControllerProvider, amiControllerProvider, amiDictControllerProvider, amiRefControllerProvider, documentControllerProvider, encodingControllerProvider, filterControllerProvider, keyboardVisibilityEventProvider, markerControllerProvider, registrarControllerProvider, tamiControllerProvider, userPrefControllerProvider);
  }

  /**
   * The four values handled by AndamanFragment_MembersInjector are assigned before any of this
   * class's own, so if a later provider throws, those four and every field already reached stay
   * set while the rest keep their previous values. Each call fetches a value from every provider
   * again and overwrites the fields.
   */
  @Override
  public void injectMembers(AmiBaseDetailsFragment instance) {
    // These four setters belong to AndamanFragment_MembersInjector, so how those fields are
    // written is decided there, not in this class.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectDocumentController(instance, documentControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectFilterController(instance, filterControllerProvider.get());
    // KeyboardVisibilityEvent comes from an external keyboard-visibility library and is obtained
    // through a provider like every other dependency, so how it is built is left to its binding
    // rather than to the fragment.
    injectKeyboardVisibilityEvent(instance, keyboardVisibilityEventProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectRegistrarController(instance, registrarControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Writes the field directly, which requires AmiBaseDetailsFragment to keep amiBaseController
   * visible within this package; a null argument is stored without a check.
   */
  public static void injectAmiBaseController(AmiBaseDetailsFragment instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiContainerController(AmiBaseDetailsFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  /**
   * AmiContainerLazyCacheController and DocumentController are injected by this injector but not
   * by the AmiBaseDetailsCreator injector in the same package.
   */
  public static void injectAmiContainerLazyCacheController(AmiBaseDetailsFragment instance,
      AmiContainerLazyCacheController amiContainerLazyCacheController) {
    instance.amiContainerLazyCacheController = amiContainerLazyCacheController;
  }

  public static void injectAmiController(AmiBaseDetailsFragment instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiBaseDetailsFragment instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiBaseDetailsFragment instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectDocumentController(AmiBaseDetailsFragment instance,
      DocumentController documentController) {
    instance.documentController = documentController;
  }

  public static void injectEncodingController(AmiBaseDetailsFragment instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectFilterController(AmiBaseDetailsFragment instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }

  public static void injectKeyboardVisibilityEvent(AmiBaseDetailsFragment instance,
      KeyboardVisibilityEvent keyboardVisibilityEvent) {
    instance.keyboardVisibilityEvent = keyboardVisibilityEvent;
  }

  public static void injectMarkerController(AmiBaseDetailsFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectRegistrarController(AmiBaseDetailsFragment instance,
      RegistrarController registrarController) {
    instance.registrarController = registrarController;
  }

  public static void injectTamiController(AmiBaseDetailsFragment instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  /**
   * Last setter injectMembers calls; after it returns, all eighteen fields hold values drawn
   * during that call.
   */
  public static void injectUserPrefController(AmiBaseDetailsFragment instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
