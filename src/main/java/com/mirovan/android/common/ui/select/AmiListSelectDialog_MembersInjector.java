/*
 * Fills the injectable fields of an AmiListSelectDialog from thirteen javax.inject providers, as a
 * Dagger MembersInjector. The constructor, or the static create factory, only stores one provider
 * per dependency. injectMembers then calls get() on each provider and passes the value to a static
 * setter that assigns the dialog's field directly, which is why those fields must be visible from
 * this package. The logger and the translations controller go through the static helpers of
 * AndamanDialogFragment_MembersInjector. The dialog's other eleven fields go through the setters
 * declared here.
 */
package com.mirovan.android.common.ui.select;

import com.mirovan.android.common.ui.dialog.AndamanDialogFragment_MembersInjector;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.QualifierController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.EncodingController;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AmiListSelectDialog_MembersInjector implements MembersInjector<AmiListSelectDialog> {
  /**
   * One provider per injected dependency. Each is kept for the injector's lifetime and is asked
   * for a value only inside injectMembers, so each injection gets whatever that provider returns
   * at that moment.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TranslationsController> translationsControllerProvider;

  private final Provider<AmiBaseController> amiBaseControllerProvider;

  private final Provider<AmiController> amiControllerProvider;

  private final Provider<AmiDictController> amiDictControllerProvider;

  private final Provider<AmiRefController> amiRefControllerProvider;

  private final Provider<EncodingController> encodingControllerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<QualifierController> qualifierControllerProvider;

  private final Provider<SelectionListController> selectionListControllerProvider;

  private final Provider<TamiController> tamiControllerProvider;

  private final Provider<UnitSystemController> unitSystemControllerProvider;

  private final Provider<UserPrefController> userPrefControllerProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no controller. The
   * parameter order is fixed and must stay in step with create and with every caller that passes
   * the providers positionally.
   */
  public AmiListSelectDialog_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    this.loggerProvider = loggerProvider;
    this.translationsControllerProvider = translationsControllerProvider;
    this.amiBaseControllerProvider = amiBaseControllerProvider;
    this.amiControllerProvider = amiControllerProvider;
    this.amiDictControllerProvider = amiDictControllerProvider;
    this.amiRefControllerProvider = amiRefControllerProvider;
    this.encodingControllerProvider = encodingControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.qualifierControllerProvider = qualifierControllerProvider;
    this.selectionListControllerProvider = selectionListControllerProvider;
    this.tamiControllerProvider = tamiControllerProvider;
    this.unitSystemControllerProvider = unitSystemControllerProvider;
    this.userPrefControllerProvider = userPrefControllerProvider;
  }

  /**
   * Static factory that forwards the providers unchanged and in the same order to the constructor.
   * It lets callers hold the result as a plain MembersInjector.
   */
  public static MembersInjector<AmiListSelectDialog> create(
      Provider<Logger> loggerProvider,
      Provider<TranslationsController> translationsControllerProvider,
      Provider<AmiBaseController> amiBaseControllerProvider,
      Provider<AmiController> amiControllerProvider,
      Provider<AmiDictController> amiDictControllerProvider,
      Provider<AmiRefController> amiRefControllerProvider,
      Provider<EncodingController> encodingControllerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<QualifierController> qualifierControllerProvider,
      Provider<SelectionListController> selectionListControllerProvider,
      Provider<TamiController> tamiControllerProvider,
      Provider<UnitSystemController> unitSystemControllerProvider,
      Provider<UserPrefController> userPrefControllerProvider) {
    return new AmiListSelectDialog_MembersInjector(
        loggerProvider,
        translationsControllerProvider,
        amiBaseControllerProvider,
        amiControllerProvider,
        amiDictControllerProvider,
        amiRefControllerProvider,
        encodingControllerProvider,
        eventBusProvider,
        qualifierControllerProvider,
        selectionListControllerProvider,
        tamiControllerProvider,
        unitSystemControllerProvider,
        userPrefControllerProvider);
  }

  /**
   * Calls get() on every provider on each call, so injecting two dialogs may yield shared or fresh
   * controllers depending only on how each provider is scoped. A provider that throws stops the
   * sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(AmiListSelectDialog instance) {
    // The two inherited fields are set first through the helpers of
    // AndamanDialogFragment_MembersInjector. The dialog's own fields follow in declaration order.
    AndamanDialogFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    AndamanDialogFragment_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
    injectAmiBaseController(instance, amiBaseControllerProvider.get());
    injectAmiController(instance, amiControllerProvider.get());
    injectAmiDictController(instance, amiDictControllerProvider.get());
    injectAmiRefController(instance, amiRefControllerProvider.get());
    injectEncodingController(instance, encodingControllerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectQualifierController(instance, qualifierControllerProvider.get());
    injectSelectionListController(instance, selectionListControllerProvider.get());
    injectTamiController(instance, tamiControllerProvider.get());
    injectUnitSystemController(instance, unitSystemControllerProvider.get());
    injectUserPrefController(instance, userPrefControllerProvider.get());
  }

  /**
   * Each static setter writes a single field with no check, so a provider that returns null leaves
   * that field null. A setter can also be called on its own to replace one dependency without
   * touching the rest.
   */
  public static void injectAmiBaseController(AmiListSelectDialog instance,
      AmiBaseController amiBaseController) {
    instance.amiBaseController = amiBaseController;
  }

  public static void injectAmiController(AmiListSelectDialog instance,
      AmiController amiController) {
    instance.amiController = amiController;
  }

  public static void injectAmiDictController(AmiListSelectDialog instance,
      AmiDictController amiDictController) {
    instance.amiDictController = amiDictController;
  }

  public static void injectAmiRefController(AmiListSelectDialog instance,
      AmiRefController amiRefController) {
    instance.amiRefController = amiRefController;
  }

  public static void injectEncodingController(AmiListSelectDialog instance,
      EncodingController encodingController) {
    instance.encodingController = encodingController;
  }

  public static void injectEventBus(AmiListSelectDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectQualifierController(AmiListSelectDialog instance,
      QualifierController qualifierController) {
    instance.qualifierController = qualifierController;
  }

  public static void injectSelectionListController(AmiListSelectDialog instance,
      SelectionListController selectionListController) {
    instance.selectionListController = selectionListController;
  }

  public static void injectTamiController(AmiListSelectDialog instance,
      TamiController tamiController) {
    instance.tamiController = tamiController;
  }

  public static void injectUnitSystemController(AmiListSelectDialog instance,
      UnitSystemController unitSystemController) {
    instance.unitSystemController = unitSystemController;
  }

  public static void injectUserPrefController(AmiListSelectDialog instance,
      UserPrefController userPrefController) {
    instance.userPrefController = userPrefController;
  }
}
