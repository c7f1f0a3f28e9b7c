/*
 * Fills the dependency fields of a CotSelectSectionsFragment through Dagger's MembersInjector
 * contract. The injector holds one Provider per dependency from construction. injectMembers pulls
 * a value from each provider, hands the first four to AndamanFragment_MembersInjector's static
 * setters, and hands the remaining seven to this class's own static setters, which assign the
 * fragment's fields directly. The static setters need no injector instance, so each can set a
 * single field on its own.
 */
package com.mirovan.android.modules.circleoftrust;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.EhrContentController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CotSelectSectionsFragment_MembersInjector implements MembersInjector<CotSelectSectionsFragment> {
  /**
   * These four providers feed members set through AndamanFragment_MembersInjector rather than
   * fields assigned in this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  /**
   * The remaining providers feed fields that this class assigns itself in the static inject
   * methods below.
   */
  private final Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<EhrContentController> ehrContentControllerProvider;

  private final Provider<GuiDictController> guiDictControllerProvider;

  private final Provider<MarkerController> markerControllerProvider;

  private final Provider<RuleController> ruleControllerProvider;

  /**
   * This is a second ShowcaseController provider, separate from showcaseControllerProvider. The
   * first goes to AndamanFragment_MembersInjector.injectShowcaseController and this one goes to
   * the fragment's own showcaseController field, so the two may yield different instances
   * depending on their bindings.
   */
  private final Provider<ShowcaseController> showcaseControllerProvider2;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public CotSelectSectionsFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerCacheControllerProvider = amiContainerCacheControllerProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.ehrContentControllerProvider = ehrContentControllerProvider;
    this.guiDictControllerProvider = guiDictControllerProvider;
    this.markerControllerProvider = markerControllerProvider;
    this.ruleControllerProvider = ruleControllerProvider;
    this.showcaseControllerProvider2 = showcaseControllerProvider2;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor. Two parameters share the
   * ShowcaseController type, so swapping them still compiles but sends each provider to the other
   * setter.
   */
  public static MembersInjector<CotSelectSectionsFragment> create(Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerCacheController> amiContainerCacheControllerProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<EhrContentController> ehrContentControllerProvider,
      Provider<GuiDictController> guiDictControllerProvider,
      Provider<MarkerController> markerControllerProvider,
      Provider<RuleController> ruleControllerProvider,
      Provider<ShowcaseController> showcaseControllerProvider2) {
    return new CotSelectSectionsFragment_MembersInjector(loggerProvider, showcaseControllerProvider, translationsControllerProvider, viewsCreatorProvider, amiContainerCacheControllerProvider, amiContainerControllerProvider, ehrContentControllerProvider, guiDictControllerProvider, markerControllerProvider, ruleControllerProvider, showcaseControllerProvider2);
  }

  /**
   * Calls get() on every provider once per call, so each injection asks the bindings afresh.
   * Base-class members are set first, then this fragment's own fields, with
   * showcaseControllerProvider2 applied last.
   */
  @Override
  public void injectMembers(CotSelectSectionsFragment instance) {
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on, the fragment's own fields are set through this class's static methods.
    injectAmiContainerCacheController(instance, amiContainerCacheControllerProvider.get());
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectEhrContentController(instance, ehrContentControllerProvider.get());
    injectGuiDictController(instance, guiDictControllerProvider.get());
    injectMarkerController(instance, markerControllerProvider.get());
    injectRuleController(instance, ruleControllerProvider.get());
    injectShowcaseController(instance, showcaseControllerProvider2.get());
  }

  /**
   * Each static setter writes one field directly without checking for null, so passing null clears
   * that field.
   */
  public static void injectAmiContainerCacheController(CotSelectSectionsFragment instance,
      AmiContainerCacheController amiContainerCacheController) {
    instance.amiContainerCacheController = amiContainerCacheController;
  }

  public static void injectAmiContainerController(CotSelectSectionsFragment instance,
      AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectEhrContentController(CotSelectSectionsFragment instance,
      EhrContentController ehrContentController) {
    instance.ehrContentController = ehrContentController;
  }

  public static void injectGuiDictController(CotSelectSectionsFragment instance,
      GuiDictController guiDictController) {
    instance.guiDictController = guiDictController;
  }

  public static void injectMarkerController(CotSelectSectionsFragment instance,
      MarkerController markerController) {
    instance.markerController = markerController;
  }

  public static void injectRuleController(CotSelectSectionsFragment instance,
      RuleController ruleController) {
    instance.ruleController = ruleController;
  }

  /**
   * Sets only the fragment's own showcaseController field; the base-class ShowcaseController goes
   * through AndamanFragment_MembersInjector instead.
   */
  public static void injectShowcaseController(CotSelectSectionsFragment instance,
      ShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }
}
