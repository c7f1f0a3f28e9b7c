/*
 * Copies fourteen dependencies into an InOutFragment's fields by pulling one value from each
 * stored Provider when injectMembers runs. The values for the logger, showcase controller,
 * translations controller and views creator are written through AndamanFragment_MembersInjector's
 * static setters. The other ten go through the static setters declared here, each of which is a
 * plain field assignment. The class holds no state beyond its final providers, so one injector can
 * serve many fragments. Each use asks every provider again rather than reusing what it returned
 * before.
 */
package com.mirovan.android.modules.inout;

import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.datamodel.controllers.HiddenController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryController;
import com.mirovan.android.library.datamodel.controllers.InOutEntryHistoryController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RoleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.CodeableConceptController;
import com.mirovan.android.modules.inout.synchro.SynchroController;
import com.mirovan.android.showcase.controller.ShowcaseController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InOutFragment_MembersInjector implements MembersInjector<InOutFragment> {
  /**
   * Each field holds a Provider rather than the object itself, so nothing is created or looked up
   * until injectMembers calls get(). Whether repeated get() calls return one shared instance or
   * fresh ones depends on how the provider was bound, not on this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<ShowcaseController> showcaseControllerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<ViewsCreator> viewsCreatorProvider;

  private final Provider<AmiContainerController> amiContainerControllerProvider;

  private final Provider<CodeableConceptController> codeableConceptControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileEntryController> fileEntryControllerProvider;

  private final Provider<HiddenController> hiddenControllerProvider;

  private final Provider<InOutEntryController> inOutEntryControllerProvider;

  private final Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider;

  private final Provider<PreferenceController> preferenceControllerProvider;

  private final Provider<RoleController> roleControllerProvider;

  private final Provider<SynchroController> synchroControllerProvider;

  /**
   * Only stores the fourteen providers and invokes none of them, so building the injector has no
   * side effects and cannot fail because a dependency is unavailable. The parameter order matches
   * create and the field order.
   */
  public InOutFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<HiddenController> hiddenControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SynchroController> synchroControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.showcaseControllerProvider = showcaseControllerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.viewsCreatorProvider = viewsCreatorProvider;
    this.amiContainerControllerProvider = amiContainerControllerProvider;
    this.codeableConceptControllerProvider = codeableConceptControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileEntryControllerProvider = fileEntryControllerProvider;
    this.hiddenControllerProvider = hiddenControllerProvider;
    this.inOutEntryControllerProvider = inOutEntryControllerProvider;
    this.inOutEntryHistoryControllerProvider = inOutEntryHistoryControllerProvider;
    this.preferenceControllerProvider = preferenceControllerProvider;
    this.roleControllerProvider = roleControllerProvider;
    this.synchroControllerProvider = synchroControllerProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. Each call allocates a new
   * injector, and earlier ones are not cached or reused.
   */
  public static MembersInjector<InOutFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ShowcaseController> showcaseControllerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<ViewsCreator> viewsCreatorProvider,
      Provider<AmiContainerController> amiContainerControllerProvider,
      Provider<CodeableConceptController> codeableConceptControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FileEntryController> fileEntryControllerProvider,
      Provider<HiddenController> hiddenControllerProvider,
      Provider<InOutEntryController> inOutEntryControllerProvider,
      Provider<InOutEntryHistoryController> inOutEntryHistoryControllerProvider,
      Provider<PreferenceController> preferenceControllerProvider,
      Provider<RoleController> roleControllerProvider,
      Provider<SynchroController> synchroControllerProvider) {
    return new InOutFragment_MembersInjector(
        loggerProvider,
        showcaseControllerProvider,
        translationsControllerProvider,
        viewsCreatorProvider,
        amiContainerControllerProvider,
        codeableConceptControllerProvider,
        eventBusProvider,
        fileEntryControllerProvider,
        hiddenControllerProvider,
        inOutEntryControllerProvider,
        inOutEntryHistoryControllerProvider,
        preferenceControllerProvider,
        roleControllerProvider,
        synchroControllerProvider);
  }

  /**
   * Sets the fields in a fixed order, with the AndamanFragment_MembersInjector setters first and
   * then this class's own. If any provider's get() throws, the exception escapes and the pass
   * stops. Fields already written keep their new values, and every later field stays as it was, so
   * a fragment can be left partly injected.
   */
  @Override
  public void injectMembers(InOutFragment instance) {
    // These four fields are set via AndamanFragment_MembersInjector instead of by direct
    // assignment, so that class decides how they are stored.
    AndamanFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanFragment_MembersInjector.injectShowcaseController(
        instance, showcaseControllerProvider.get());
    AndamanFragment_MembersInjector.injectTranslationsController(
        instance, translationsControllerProvider.get());
    AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
    // From here on each value goes straight into a field of the fragment. This works only because
    // this class is in the same package, which requires those fields to be at least
    // package-visible.
    injectAmiContainerController(instance, amiContainerControllerProvider.get());
    injectCodeableConceptController(instance, codeableConceptControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectFileEntryController(instance, fileEntryControllerProvider.get());
    injectHiddenController(instance, hiddenControllerProvider.get());
    injectInOutEntryController(instance, inOutEntryControllerProvider.get());
    injectInOutEntryHistoryController(instance, inOutEntryHistoryControllerProvider.get());
    injectPreferenceController(instance, preferenceControllerProvider.get());
    injectRoleController(instance, roleControllerProvider.get());
    injectSynchroController(instance, synchroControllerProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without a full injectMembers pass. It
   * writes the argument as given, null included, and does no checks. The nine setters below follow
   * the same pattern.
   */
  public static void injectAmiContainerController(
      InOutFragment instance, AmiContainerController amiContainerController) {
    instance.amiContainerController = amiContainerController;
  }

  public static void injectCodeableConceptController(
      InOutFragment instance, CodeableConceptController codeableConceptController) {
    instance.codeableConceptController = codeableConceptController;
  }

  /**
   * Whether this is the same EventBus object that other injected classes receive depends on the
   * provider binding, not on this setter.
   */
  public static void injectEventBus(InOutFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFileEntryController(
      InOutFragment instance, FileEntryController fileEntryController) {
    instance.fileEntryController = fileEntryController;
  }

  public static void injectHiddenController(
      InOutFragment instance, HiddenController hiddenController) {
    instance.hiddenController = hiddenController;
  }

  public static void injectInOutEntryController(
      InOutFragment instance, InOutEntryController inOutEntryController) {
    instance.inOutEntryController = inOutEntryController;
  }

  public static void injectInOutEntryHistoryController(
      InOutFragment instance, InOutEntryHistoryController inOutEntryHistoryController) {
    instance.inOutEntryHistoryController = inOutEntryHistoryController;
  }

  public static void injectPreferenceController(
      InOutFragment instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }

  public static void injectRoleController(
      InOutFragment instance, RoleController roleController) {
    instance.roleController = roleController;
  }

  /**
   * This is the last setter called by injectMembers, so the synchro controller is the final field
   * filled in. If an earlier provider threw, this field is left untouched.
   */
  public static void injectSynchroController(
      InOutFragment instance, SynchroController synchroController) {
    instance.synchroController = synchroController;
  }
}
