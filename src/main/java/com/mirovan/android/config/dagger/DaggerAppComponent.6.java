package com.mirovan.android.config.dagger;
import com.mirovan.android.alarm.AlarmReceiver;
import com.mirovan.android.alarm.AlarmReceiver_MembersInjector;
import com.mirovan.android.common.DataAggregatorController;
import com.mirovan.android.common.ValueCategoriesController;
import com.mirovan.android.common.layout.MarkerHelper;
import com.mirovan.android.common.layout.ami.AmiLayoutItemVisibilityHelper;
import com.mirovan.android.common.ui.AmiLayoutItemFactory;
import com.mirovan.android.common.ui.AndamanFragment_MembersInjector;
import com.mirovan.android.common.ui.ViewsCreator;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.datamodel.controllers.AmiContainerLazyCacheController;
import com.mirovan.android.datamodel.controllers.AmiRefController;
import com.mirovan.android.datamodel.controllers.DocumentController;
import com.mirovan.android.datamodel.controllers.unit.UnitSystemController;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator;
import com.mirovan.android.datamodel.entities.comparator.AmiBaseMultiPrefComparator_MembersInjector;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.AlarmController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.SurveyController;
import com.mirovan.android.library.datamodel.controllers.TimedTrackedEntityController;
import com.mirovan.android.library.datamodel.controllers.TimingController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.UserPrefController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.controllers.dict.MarkerController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.SelectionListItemController;
import com.mirovan.android.library.datamodel.controllers.dict.tami.TamiController;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerAdapter;
import com.mirovan.android.modules.patients.encoding.AmiBasePickerAdapter_MembersInjector;
import com.mirovan.android.modules.patients.encoding.EncodingController;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsCreator;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsCreator_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDetailsFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDocumentPreviewFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseDocumentPreviewFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseGraphFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseGraphFragment_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryAdapter;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryAdapter_MembersInjector;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryFragment;
import com.mirovan.android.modules.patients.encoding.amibase.AmiBaseHistoryFragment_MembersInjector;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment;
import com.mirovan.android.modules.preferences.rads.AdministrativeFragment_MembersInjector;
import com.mirovan.android.showcase.controller.ShowcaseController;

import javax.inject.Provider;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one Provider per dependency and writes values from them into objects that already exist
 * and are passed in. Every provider field must be set before any inject method runs; a null field
 * throws a NullPointerException at its first get() call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each inject method calls get() again for every member. Whether two injected objects share
     * one controller depends on the provider held in the field, not on these methods.
     */
    private Provider<AlarmController> alarmControllerProvider;
    private Provider<AmiBaseController> amiBaseControllerProvider;
    private Provider<AmiContainerCacheController> amiContainerCacheControllerProvider;
    /**
     * The full package name ties this field to the datamodel.controllers type. Keep it written
     * this way if a second class named AmiContainerController is ever imported here, or the field
     * would silently change type.
     */
    private Provider<com.mirovan.android.datamodel.controllers.AmiContainerController> amiContainerControllerProvider2;
    private Provider<AmiContainerLazyCacheController> amiContainerLazyCacheControllerProvider;
    /**
     * Spelled out with its package for the same reason as the container controller field above.
     */
    private Provider<com.mirovan.android.datamodel.controllers.AmiController> amiControllerProvider2;
    private Provider<AmiDictController> amiDictControllerProvider;

    private Provider<AmiRefController> amiRefControllerProvider;
    private Provider<AndamanUserController> andamanUserControllerProvider;
    private Provider<DataAggregatorController> dataAggregatorControllerProvider;
    private Provider<DeviceController> deviceControllerProvider;
    private Provider<DocumentController> documentControllerProvider;
    private Provider<EncodingController> encodingControllerProvider;
    private Provider<FileEntryController> fileEntryControllerProvider;
    private Provider<FilterController> filterControllerProvider;
    private Provider<GuiDictController> guiDictControllerProvider;
    private Provider<KeyboardVisibilityEvent> providesKeyboardVisibilityEventProvider;
    private Provider<MarkerController> markerControllerProvider;
    private Provider<NotificationController> notificationControllerProvider;
    private Provider<PreferenceController> preferenceControllerProvider;
    private Provider<Logger> providesCoreLoggerProvider;
    private Provider<EventBus> providesEventBusProvider;
    private Provider<RegistrarController> registrarControllerProvider;
    private Provider<SurveyController> surveyControllerProvider;
    private Provider<TamiController> tamiControllerProvider;
    private Provider<SelectionListItemController> selectionListItemControllerProvider;
    private Provider<TimedTrackedEntityController> timedTrackedEntityControllerProvider;
    private Provider<TimingController> timingControllerProvider;
    private Provider<TranslationsController> translationsControllerProvider;
    private Provider<ShowcaseController> showcaseControllerProvider;
    private Provider<UnitSystemController> unitSystemControllerProvider;
    private Provider<UserPrefController> userPrefControllerProvider;
    private Provider<ValueCategoriesController> valueCategoriesControllerProvider;
    private Provider<AmiLayoutItemVisibilityHelper> amiLayoutItemVisibilityHelperProvider;
    private Provider<MarkerHelper> markerHelperProvider;
    private Provider<AmiLayoutItemFactory> amiLayoutItemFactoryProvider;
    private Provider<ViewsCreator> viewsCreatorProvider;

    /**
     * Sets the comparator's one member, the dictionary controller. It returns the same object it
     * was given, so a caller can inject and use it in one expression.
     */
    private AmiBaseMultiPrefComparator injectAmiBaseMultiPrefComparator(
            AmiBaseMultiPrefComparator instance) {
        AmiBaseMultiPrefComparator_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        return instance;
    }

    /**
     * The adapter takes four members: logger, ami, ami base and file entry controllers. It shares
     * no AndamanFragment members because it is not one of the fragment types below.
     */
    private AmiBasePickerAdapter injectAmiBasePickerAdapter(AmiBasePickerAdapter instance) {
        AmiBasePickerAdapter_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AmiBasePickerAdapter_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
        AmiBasePickerAdapter_MembersInjector.injectAmiBaseController(instance, amiBaseControllerProvider.get());
        AmiBasePickerAdapter_MembersInjector.injectFileEntryController(instance, fileEntryControllerProvider.get());
        return instance;
    }

    /**
     * The receiver takes seven members. The event bus and preference controller come from the same
     * providers the fragments use, so they follow whatever sharing those providers apply.
     */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
        AlarmReceiver_MembersInjector.injectAlarmController(instance, alarmControllerProvider.get());
        AlarmReceiver_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AlarmReceiver_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
        AlarmReceiver_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
        AlarmReceiver_MembersInjector.injectPreferenceController(instance, preferenceControllerProvider.get());
        AlarmReceiver_MembersInjector.injectTimingController(instance, timingControllerProvider.get());
        AlarmReceiver_MembersInjector.injectTranslationsController(instance, translationsControllerProvider.get());
        return instance;
    }

    /**
     * The four members declared on AndamanFragment are written first, as in every fragment
     * injector here. A new fragment subclass needs those same four lines in its own injector, or
     * its base members stay unset.
     */
    private AmiBaseHistoryFragment injectAmiBaseHistoryFragment(AmiBaseHistoryFragment
                                                                        instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        // This fragment's own members start here. The history fragment is the only fragment here
        // that also takes the survey controller.
        AmiBaseHistoryFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseHistoryFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectSurveyController(instance,
                surveyControllerProvider.get());
        AmiBaseHistoryFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        return instance;
    }

    /**
     * The history adapter takes only the ami base and ami controllers. It gets no logger or
     * translations.
     */
    private AmiBaseHistoryAdapter injectAmiBaseHistoryAdapter(AmiBaseHistoryAdapter instance) {
        AmiBaseHistoryAdapter_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseHistoryAdapter_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        return instance;
    }

    /**
     * This is the only injector that takes both the container cache controller and the lazy cache
     * controller. The other fragments get at most the lazy one.
     */
    private AdministrativeFragment injectAdministrativeFragment(AdministrativeFragment
                                                                        instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        // Own members start after the four AndamanFragment ones. The device, selection list item
        // and event bus providers are read for this fragment only among the fragments.
        AdministrativeFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AdministrativeFragment_MembersInjector.injectAmiContainerCacheController(instance,
                amiContainerCacheControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectDeviceController(instance,
                deviceControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
        AdministrativeFragment_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectRegistrarController(instance,
                registrarControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectSelectionListItemController(instance,
                selectionListItemControllerProvider.get());
        AdministrativeFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        return instance;
    }

    /**
     * This sets seventeen members in all: the four AndamanFragment ones, then thirteen of its own.
     * The marker helper, timed tracked entity and timing providers are read by this fragment only
     * among the fragments.
     */
    private AmiBaseFragment injectAmiBaseFragment(AmiBaseFragment instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
        AmiBaseFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectAmiRefController(instance,
                amiRefControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        // The marker helper and the marker controller are separate providers. Changing one does
        // not change what the other supplies.
        AmiBaseFragment_MembersInjector.injectMarkerHelper(instance, markerHelperProvider.get());
        AmiBaseFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectTimedTrackedEntityController(instance,
                timedTrackedEntityControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectTimingController(instance,
                timingControllerProvider.get());
        AmiBaseFragment_MembersInjector.injectUnitSystemController(instance,
                unitSystemControllerProvider.get());
        return instance;
    }

    /**
     * This sets eighteen members in all: the four AndamanFragment ones, then fourteen of its own.
     * The document, keyboard visibility and user preference providers feed this fragment, and the
     * last also feeds the details creator.
     */
    private AmiBaseDetailsFragment injectAmiBaseDetailsFragment(AmiBaseDetailsFragment
                                                                        instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectAmiRefController(instance,
                amiRefControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectDocumentController(instance,
                documentControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectFilterController(instance,
                filterControllerProvider.get());
        // No other injector here reads the keyboard visibility provider. A change to how that
        // provider is built affects this fragment only.
        AmiBaseDetailsFragment_MembersInjector.injectKeyboardVisibilityEvent(instance,
                providesKeyboardVisibilityEventProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectRegistrarController(instance,
                registrarControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseDetailsFragment_MembersInjector.injectUserPrefController(instance,
                userPrefControllerProvider.get());
        return instance;
    }

    /**
     * This sets thirteen members in all. The data aggregator and value categories providers are
     * read here and nowhere else in this component.
     */
    private AmiBaseGraphFragment injectAmiBaseGraphFragment(AmiBaseGraphFragment instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiController(instance, amiControllerProvider2.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiContainerLazyCacheController(instance,
                amiContainerLazyCacheControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectDataAggregatorController(instance,
                dataAggregatorControllerProvider.get());
        // The preference controller here comes from the same field the alarm receiver reads.
        AmiBaseGraphFragment_MembersInjector.injectPreferenceController(instance,
                preferenceControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectValueCategoriesController(instance,
                valueCategoriesControllerProvider.get());
        AmiBaseGraphFragment_MembersInjector.injectUnitSystemController(instance,
                unitSystemControllerProvider.get());
        return instance;
    }

    /**
     * The details creator is not an AndamanFragment, so it gets no base-class lines. Its logger
     * and translations controller go through its own injector instead.
     */
    private AmiBaseDetailsCreator injectAmiBaseDetailsCreator(AmiBaseDetailsCreator instance) {
        AmiBaseDetailsCreator_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiContainerController(instance,
                amiContainerControllerProvider2.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        // The layout item factory, the layout item visibility helper, the gui dictionary and the
        // user controller providers are read only in this injector.
        AmiBaseDetailsCreator_MembersInjector.injectAmiLayoutItemFactory(instance,
                amiLayoutItemFactoryProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiLayoutItemVisibilityHelper(instance,
                amiLayoutItemVisibilityHelperProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAmiRefController(instance,
                amiRefControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectAndamanUserController(instance,
                andamanUserControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectFilterController(instance,
                filterControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectGuiDictController(instance,
                guiDictControllerProvider.get());
        // The logger goes through the creator's own injector here, not the AndamanFragment one
        // used by the fragments.
        AmiBaseDetailsCreator_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectMarkerController(instance,
                markerControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectRegistrarController(instance,
                registrarControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AmiBaseDetailsCreator_MembersInjector.injectUserPrefController(instance,
                userPrefControllerProvider.get());
        return instance;
    }

    /**
     * This sets ten members in all: the four AndamanFragment ones, then six of its own. It is the
     * only fragment that takes the file entry controller, and it takes no container controller of
     * any kind.
     */
    private AmiBaseDocumentPreviewFragment injectAmiBaseDocumentPreviewFragment(
            AmiBaseDocumentPreviewFragment instance) {
        AndamanFragment_MembersInjector.injectLogger(instance, providesCoreLoggerProvider.get());
        AndamanFragment_MembersInjector.injectShowcaseController(instance, showcaseControllerProvider.get());
        AndamanFragment_MembersInjector.injectTranslationsController(instance,
                translationsControllerProvider.get());
        AndamanFragment_MembersInjector.injectViewsCreator(instance, viewsCreatorProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectAmiBaseController(instance,
                amiBaseControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectAmiController(instance,
                amiControllerProvider2.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectAmiDictController(instance,
                amiDictControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectEncodingController(instance,
                encodingControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectFileEntryController(instance,
                fileEntryControllerProvider.get());
        AmiBaseDocumentPreviewFragment_MembersInjector.injectTamiController(instance,
                tamiControllerProvider.get());
        return instance;
    }
}
