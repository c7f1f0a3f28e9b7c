package com.mirovan.android.config.dagger;

import android.content.Context;
import com.mirovan.android.AndamanActivity_MembersInjector;
import com.mirovan.android.InitActivity;
import com.mirovan.android.InitActivity_CheckValidationAsync_MembersInjector;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap;
import com.mirovan.android.common.collection.ConcurrentMultiAmiBaseMap_MembersInjector;
import com.mirovan.android.common.intent.CameraPictureIntentForResult;
import com.mirovan.android.common.intent.CameraPictureIntentForResult_MembersInjector;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout;
import com.mirovan.android.common.ui.AndamanDocumentPreviewFrameLayout_MembersInjector;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.AndamanUserThumbnail_MembersInjector;
import com.mirovan.android.common.ui.AndamanViewPager;
import com.mirovan.android.common.ui.AndamanViewPager_MembersInjector;
import com.mirovan.android.common.ui.AndamanWebViewClient;
import com.mirovan.android.common.ui.AndamanWebViewClient_MembersInjector;
import com.mirovan.android.common.ui.MenuController;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables;
import com.mirovan.android.common.ui.concurrent.AsyncTaskInjectables_MembersInjector;
import com.mirovan.android.config.dagger.module.Certificater;
import com.mirovan.android.config.glide.AndamanGlideModule;
import com.mirovan.android.config.glide.AndamanGlideModule_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.ComparatorController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.library.network.controllers.AndamanContextService;
import com.mirovan.android.library.pdf.PdfController;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment;
import com.mirovan.android.modules.circleoftrust.CotConfirmFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotFragment;
import com.mirovan.android.modules.circleoftrust.CotFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotGridAdapterInjectables;
import com.mirovan.android.modules.circleoftrust.CotGridAdapterInjectables_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotRuleListener;
import com.mirovan.android.modules.circleoftrust.CotRuleListener_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotSearchUserFragment;
import com.mirovan.android.modules.circleoftrust.CotSearchUserFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectEhrFragment_MembersInjector;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment;
import com.mirovan.android.modules.circleoftrust.CotSelectSectionsFragment_MembersInjector;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.modules.patients.encoding.CardSectionableFragment;
import com.mirovan.android.modules.patients.encoding.CardSectionableFragment_MembersInjector;
import com.mirovan.android.modules.signin.ConnectionActivity;
import com.mirovan.android.modules.signin.ConnectionActivity_MembersInjector;
import com.mirovan.android.modules.signin.ConnectionEmailFragment;
import com.mirovan.android.modules.signin.RegistrarLoginController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one Provider per binding and a set of injectX methods. Each method fills the member fields
 * of an object that already exists, such as an activity, fragment, view or Glide module, and
 * returns that same object. Nothing here constructs the target. Every get() runs at the moment of
 * injection, so the target keeps those references until it is injected again.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Provider fields are read directly by the injectX methods, with no null check. Each one
   * must be assigned before any method that reads it is called.
   */
  private Provider<AmiBaseController> amiBaseControllerProvider;

  /**
   * Typed with the fully qualified datamodel.controllers class. Keep that package if this is
   * edited, because every injector that takes an AmiContainerController receives this one.
   */
  private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;

  private Provider<AndamanUserController> andamanUserControllerProvider;

  private Provider<EhrContentController> ehrContentControllerProvider;

  private Provider<RuleController> ruleControllerProvider;

  private Provider<TranslationsController> translationsControllerProvider;

  /**
   * This is the single logger source for every injector below. Changing it changes logging for all
   * injected activities, fragments, views and helpers at once.
   */
  private Provider<Logger> providesCoreLoggerProvider;

  /**
   * The AndamanActivity fields are set before the ConnectionActivity ones. Base-class members are
   * filled first, so nothing set for the subclass can be overwritten by a base-class step.
   */
  private ConnectionActivity injectConnectionActivity(ConnectionActivity instance) {
    AndamanActivity_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanActivity_MembersInjector.injectNotificationPropertyController(instance, notificationPropertyControllerProvider.get());
    AndamanActivity_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    ConnectionActivity_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    ConnectionActivity_MembersInjector.injectRegistrarLoginController(instance, registrarLoginControllerProvider.get());
    return instance;
  }

  private Provider<AndamanContextService> andamanContextServiceProvider;

  /**
   * Only the registrar controller and the event bus are set here. No logger is injected, unlike
   * most other targets.
   */
  private InitActivity.CheckValidationAsync injectCheckValidationAsync(
      InitActivity.CheckValidationAsync instance) {
    InitActivity_CheckValidationAsync_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    InitActivity_CheckValidationAsync_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private Provider<EventBus> providesEventBusProvider;

  private Provider<Context> providesContextProvider;

  private Provider<MenuController> menuControllerProvider;

  private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;

  /**
   * The Context comes from providesContextProvider, not from any caller. Which Context that
   * binding supplies is decided where the provider is assigned.
   */
  private CameraPictureIntentForResult injectCameraPictureIntentForResult(
      CameraPictureIntentForResult instance) {
    CameraPictureIntentForResult_MembersInjector.injectContext(instance, providesContextProvider.get());
    CameraPictureIntentForResult_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    CameraPictureIntentForResult_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * The four AndamanFragment members come first, then the fragment's own eight. Any new
   * AndamanFragment subclass injector should follow the same order, starting with the same four
   * base calls.
   */
  private CardSectionableFragment injectCardSectionableFragment(CardSectionableFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CardSectionableFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CardSectionableFragment_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectAmiDictController(instance, amiDictControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectAmiLayoutItemFactory(instance, amiLayoutItemFactoryProvider.get());
    CardSectionableFragment_MembersInjector.injectComparatorController(instance, comparatorControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    CardSectionableFragment_MembersInjector.injectTamiController(instance, tamiControllerProvider.get());
    return instance;
  }

  private Provider<AmiDictController> amiDictControllerProvider;

  private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;

  private Provider<ComparatorController> comparatorControllerProvider;

  private Provider<PreferenceController> preferenceControllerProvider;

  private Provider<TamiController> tamiControllerProvider;

  /**
   * The contextService parameter is fed from andamanContextServiceProvider. The setter name and
   * the field name differ, so search for both when renaming.
   */
  private CotSearchUserFragment injectCotSearchUserFragment(CotSearchUserFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotSearchUserFragment_MembersInjector.injectContextService(instance, andamanContextServiceProvider.get());
    CotSearchUserFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    return instance;
  }

  private Provider<RegistrarController> registrarControllerProvider;

  private Provider<NotificationPropertyController> notificationPropertyControllerProvider;

  private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private Provider<RegistrarLoginController> registrarLoginControllerProvider;

  private Provider<DocumentController> documentControllerProvider;

  private Provider<FileEntryController> fileEntryControllerProvider;

  private Provider<PdfController> providesPdfControllerProvider;

  /**
   * Beyond the base fragment members, this also pulls the event bus and the synchro controller.
   * Both come from providers shared with other injectors here.
   */
  private CotFragment injectCotFragment(CotFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotFragment_MembersInjector.injectContextService(instance, andamanContextServiceProvider.get());
    CotFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    CotFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CotFragment_MembersInjector.injectSynchroController(instance, synchroControllerProvider.get());
    return instance;
  }

  private Provider<SynchroController> synchroControllerProvider;

  /**
   * CotRuleListener is not a fragment, so it takes no AndamanFragment members, only its own four.
   */
  private CotRuleListener injectCotRuleListener(CotRuleListener instance) {
    CotRuleListener_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CotRuleListener_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    CotRuleListener_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotRuleListener_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  private Provider<ShowcaseController> showcaseControllerProvider;

  /**
   * The showcase controller is fetched twice: once for the AndamanFragment field and once for the
   * CotConfirmFragment field. If that binding hands out a fresh object per get(), the two fields
   * hold different instances.
   */
  private CotConfirmFragment injectCotConfirmFragment(CotConfirmFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotConfirmFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotConfirmFragment_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectDeviceController(instance, deviceControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CotConfirmFragment_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotConfirmFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    return instance;
  }

  private Provider<DeviceController> deviceControllerProvider;

  /**
   * The eight dependencies for the grid adapter are collected on this separate holder object.
   * Whatever uses it must inject the holder before reading any of its fields.
   */
  private CotGridAdapterInjectables injectCotGridAdapterInjectables(
      CotGridAdapterInjectables instance) {
    CotGridAdapterInjectables_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotGridAdapterInjectables_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    CotGridAdapterInjectables_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    return instance;
  }

  /**
   * As in injectCotConfirmFragment, showcaseControllerProvider.get() is called twice, for the base
   * field and then for the subclass field.
   */
  private CotSelectSectionsFragment injectCotSelectSectionsFragment(
      CotSelectSectionsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotSelectSectionsFragment_MembersInjector.injectEhrContentController(instance, ehrContentControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectGuiDictController(instance, guiDictControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectMarkerController(instance, markerControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectRuleController(instance, ruleControllerProvider.get());
    CotSelectSectionsFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    return instance;
  }

  private Provider<MarkerController> markerControllerProvider;

  private Provider<GuiDictController> guiDictControllerProvider;

  /**
   * Only the base AndamanFragment members are set, the same four as in injectAndamanFragment.
   * ConnectionEmailFragment gets nothing of its own here.
   */
  private ConnectionEmailFragment injectConnectionEmailFragment(ConnectionEmailFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * The registrar controller is shared with injectCheckValidationAsync through the same
   * registrarControllerProvider.
   */
  private CotSelectEhrFragment injectCotSelectEhrFragment(CotSelectEhrFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    CotSelectEhrFragment_MembersInjector.injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    CotSelectEhrFragment_MembersInjector.injectAmiContainerController(instance, amiContainerControllerProvider2.get());
    CotSelectEhrFragment_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
    CotSelectEhrFragment_MembersInjector.injectRegistrarController(instance, registrarControllerProvider.get());
    return instance;
  }

  /**
   * The map receives both the base controller and the lazy cache controller. Injection must happen
   * before the map is used, since the fields are empty until then.
   */
  private ConcurrentMultiAmiBaseMap injectConcurrentMultiAmiBaseMap(
      ConcurrentMultiAmiBaseMap instance) {
    ConcurrentMultiAmiBaseMap_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    ConcurrentMultiAmiBaseMap_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
    ConcurrentMultiAmiBaseMap_MembersInjector.injectAmiContainerLazyCacheController(instance, amiContainerLazyCacheControllerProvider.get());
    return instance;
  }

  private AndamanUserThumbnail injectAndamanUserThumbnail(AndamanUserThumbnail instance) {
    AndamanUserThumbnail_MembersInjector.injectAndamanUserController(instance, andamanUserControllerProvider.get());
    AndamanUserThumbnail_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The Certificater is consumed only by injectAndamanWebViewClient in this class.
   */
  private Provider<Certificater> providesCertificaterProvider;

  private Provider<StoreController> storeControllerProvider;

  /**
   * The web view client gets both the Certificater and the PDF controller. The PDF controller
   * comes from the same provider that injectAndamanDocumentPreviewFrameLayout uses.
   */
  private AndamanWebViewClient injectAndamanWebViewClient(AndamanWebViewClient instance) {
    AndamanWebViewClient_MembersInjector.injectCertificater(instance, providesCertificaterProvider.get());
    AndamanWebViewClient_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanWebViewClient_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    AndamanWebViewClient_MembersInjector.injectStoreController(instance, storeControllerProvider.get());
    AndamanWebViewClient_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  private Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * Only the logger is set. Any other dependency an async task needs must be added both here and
   * on AsyncTaskInjectables.
   */
  private AsyncTaskInjectables injectAsyncTaskInjectables(AsyncTaskInjectables instance) {
    AsyncTaskInjectables_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * The document, file entry and PDF controllers each come from their own provider. Their get()
   * calls run in the order written, once per injection.
   */
  private AndamanDocumentPreviewFrameLayout injectAndamanDocumentPreviewFrameLayout(
      AndamanDocumentPreviewFrameLayout instance) {
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectDocumentController(instance, documentControllerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectPdfController(instance, providesPdfControllerProvider.get());
    AndamanDocumentPreviewFrameLayout_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    return instance;
  }

  /**
   * These are the four members that every AndamanFragment subclass injector above repeats, in this
   * order, before its own fields. Changing them here does not change the subclass injectors.
   */
  private AndamanFragment injectAndamanFragment(AndamanFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    return instance;
  }

  /**
   * Only the logger is set on the view pager.
   */
  private AndamanViewPager injectAndamanViewPager(AndamanViewPager instance) {
    AndamanViewPager_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
    return instance;
  }

  /**
   * This client is used only for the Glide module. It is separate from any other HTTP client
   * binding.
   */
  private Provider<OkHttpClient> providesGlideHttpClientProvider;

  /**
   * The client is set on the module when this method runs. The module must be injected before
   * Glide asks it for its loaders, or the field is still unset.
   */
  private AndamanGlideModule injectAndamanGlideModule(AndamanGlideModule instance) {
    AndamanGlideModule_MembersInjector.injectClient(instance, providesGlideHttpClientProvider.get());
    return instance;
  }
}
