/*
 * Turns a Realm result set of notifications into list rows for a flexible recycler adapter,
 * choosing a row class for each notification from its stored type property. makeAdapter pulls
 * every controller from the app's dependency graph once, through the nested injectables holder. It
 * then builds one item per result via makeItem, constructs the adapter around those items, and
 * attaches a single click listener that keeps a reference back to that adapter. makeItemForModel
 * overrides the base hook for single models; it runs its own injection and builds the item without
 * render arguments. The controllers are split between building items and handling clicks.
 */
package com.mirovan.android.modules.notifications;

import android.os.Bundle;

import com.mirovan.android.DynamicLinkHandler;
import com.mirovan.android.common.StoreController;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRealmRecyclerAdapter;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleRecyclerAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.controllers.AmiContainerController;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.classes.database.NotificationImpl;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.FileEntryController;
import com.mirovan.android.library.datamodel.controllers.NotificationPropertyController;
import com.mirovan.android.library.datamodel.controllers.RegistrarController;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.controllers.dict.gui.GuiDictController;
import com.mirovan.android.library.datamodel.interfaces.Notification;
import com.mirovan.android.modules.notifications.NotificationItem.DocumentTooBigNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.EortcStudyEnrollmentNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.ErrorNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.GetNewRuleNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.NewDeviceNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.NewDocumentNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.NewInvitationNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.PendingDataNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.PleaseUpdateNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.RedirectedNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.RedirectedSurveyNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.ServiceEnrollmentNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.UnknownNotificationItem;
import com.mirovan.android.modules.notifications.NotificationItem.WarningNotificationItem;
import com.mirovan.server.api.enumeration.NotificationPropertyKey;
import com.mirovan.server.api.enumeration.NotificationType;
import com.mirovan.utils.NullUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The generic pair ties the Notification interface the items see to the NotificationImpl Realm
 * class behind the results.
 */
public class NotificationAdapter
        extends FlexibleRealmRecyclerAdapter<Notification, NotificationImpl> {

    /**
     * Holder that exists only to receive the controllers by field injection. Each new instance
     * injects itself in its constructor, so the fields are filled as soon as it exists. The fields
     * are protected rather than private so the members injector in this package can assign them
     * directly.
     */
    public static class NotificationAdapterInjectables {
        @Inject
        protected AmiContainerCacheController amiContainerCacheController;
        @Inject
        protected AmiContainerController amiContainerController;
        @Inject
        protected AndamanUserController andamanUserController;
        @Inject
        protected DynamicLinkHandler dynamicLinkHandler;
        @Inject
        protected FileEntryController fileEntryController;
        @Inject
        protected GuiDictController guiDictController;
        @Inject
        protected Logger logger;
        @Inject
        protected NotificationPropertyController notificationPropertyController;
        @Inject
        protected RegistrarController registrarController;
        @Inject
        protected RuleController ruleController;
        @Inject
        protected StoreController storeController;
        @Inject
        protected TranslationsController translationsController;

        /**
         * Looks up the application component and casts it to AppComponentList before injecting; a
         * component of any other type throws ClassCastException here.
         */
        public NotificationAdapterInjectables() {
            AppComponentList provider = (AppComponentList) ComponentProviderFactory.getComponentProvider()
                                                                                   .getComponent();
            provider.inject(this);
        }
    }


    /**
     * Private, so adapters are only built through makeAdapter, which also attaches the click
     * listener. The items list arrives fully built, in the same order as results.
     */
    private NotificationAdapter(
            Realm realm,
            RealmResults<? extends Notification> results,
            List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> items,
            FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier) {
        super(realm, results, items, emptyViewSupplier, null);
    }


    /**
     * Builds an item for one model outside makeAdapter's loop. It constructs a fresh injectables
     * holder, which reruns injection on every call. It passes null renderArgs, so this item gets
     * no render arguments, whereas items from makeAdapter get the caller's Bundle.
     */
    @Override
    protected DefaultFlexibleItem<? extends DefaultFlexibleViewHolder> makeItemForModel(Realm realm, Notification model) {
        NotificationAdapterInjectables injectables = new NotificationAdapterInjectables();
        return makeItem(model, null, injectables.logger, injectables.andamanUserController,
                        injectables.amiContainerCacheController, injectables.amiContainerController,
                        injectables.fileEntryController, injectables.notificationPropertyController,
                        injectables.ruleController, injectables.translationsController);
    }

    /**
     * Builds the whole adapter: one injection for the entire list, one item per result in result
     * order, then the listener. The same renderArgs Bundle is handed to every item.
     */
    public static NotificationAdapter makeAdapter(
            Realm realm,
            RealmResults<? extends Notification> results,
            Bundle renderArgs,
            FlexibleRecyclerAdapter.EmptyViewSupplier<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> emptyViewSupplier
    ) {
        // Capacity is preset to the result count so the loop can add without the list regrowing.
        List<DefaultFlexibleItem<? extends DefaultFlexibleViewHolder>> newItems = new ArrayList<>(
                NullUtils.safeGetSize(results));

        // Controllers are read into locals once, so every item and the listener share the same
        // instances instead of injecting per item.
        NotificationAdapterInjectables injectables = new NotificationAdapterInjectables();
        final AmiContainerController amiContainerController = injectables.amiContainerController;
        final AmiContainerCacheController amiContainerCacheController = injectables.amiContainerCacheController;
        final AndamanUserController andamanUserController = injectables.andamanUserController;
        final DynamicLinkHandler dynamicLinkHandler = injectables.dynamicLinkHandler;
        final FileEntryController fileEntryController = injectables.fileEntryController;
        final GuiDictController guiDictController = injectables.guiDictController;
        final Logger logger = injectables.logger;
        final NotificationPropertyController notificationPropertyController = injectables.notificationPropertyController;
        final RegistrarController registrarController = injectables.registrarController;
        final RuleController ruleController = injectables.ruleController;
        final StoreController storeController = injectables.storeController;
        final TranslationsController translationsController = injectables.translationsController;

        // Items are appended in iteration order, so position i in the adapter matches result i.
        for (Notification model : NullUtils.safeLoop(results)) {
            newItems.add(makeItem(model, renderArgs, logger, andamanUserController,
                                  amiContainerCacheController, amiContainerController, fileEntryController,
                                  notificationPropertyController, ruleController, translationsController));
        }
        NotificationAdapter adapter = new NotificationAdapter(realm, results, newItems, emptyViewSupplier);
        // The listener needs the adapter itself, so it can only be created after the constructor
        // returns. It is the only consumer here of dynamicLinkHandler, guiDictController,
        // registrarController and storeController.
        adapter.addListener(
                new OnNotificationClickListener(
                        amiContainerController,
                        dynamicLinkHandler,
                        fileEntryController,
                        new FlexibleListenerHelper(),
                        logger,
                        guiDictController,
                        adapter,
                        notificationPropertyController,
                        registrarController,
                        storeController));
        return adapter;
    }

    /**
     * Maps one notification to its row class. Every branch passes renderArgs, the logger, the
     * model, the property controller and the translations controller. Only the new invitation, new
     * rule and new document rows receive extra controllers.
     */
    private static NotificationItem makeItem(Notification model, Bundle renderArgs,
                                             Logger logger, AndamanUserController andamanUserController,
                                             AmiContainerCacheController amiContainerCacheController, AmiContainerController amiContainerController,
                                             FileEntryController fileEntryController,
                                             NotificationPropertyController notificationPropertyController,
                                             RuleController ruleController,
                                             TranslationsController translationsController) {
        // The type comes from the notification's TYPE property string, converted to a
        // NotificationType constant. For example, when the lookup yields WARNING, the switch
        // returns a WarningNotificationItem.
        NotificationType type = NullUtils.enumLookup(NotificationType.class,
                                                     notificationPropertyController.findPropertyByNotificationAndType(model, NotificationPropertyKey.TYPE
                                                                                                                                .name()));

        // A null type skips the switch, and because the switch has no default, a constant not
        // listed also drops out of it. Both cases reach the UnknownNotificationItem at the end, so
        // every notification still gets a row.
        if (type != null)
            switch (type) {
                case DOCUMENT_TOO_BIG:
                    return new DocumentTooBigNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case EORTC_STUDY_ENROLLMENT:
                    return new EortcStudyEnrollmentNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case ERROR:
                    return new ErrorNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case NEW_INVITATION:
                    return new NewInvitationNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController,
                                                             andamanUserController);
                case NEW_DEVICE:
                    return new NewDeviceNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case GET_NEW_RULE:
                    return new GetNewRuleNotificationItem(renderArgs, logger, model, amiContainerCacheController, amiContainerController,
                                                          andamanUserController,
                                                          notificationPropertyController, ruleController, translationsController);
                case NEW_DOCUMENT:
                    return new NewDocumentNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController,
                                                           fileEntryController);
                // Two types share one row class; the two enrollment types below do the same.
                case PENDING_DATA_FROM_CARE_FACILITY:
                case PENDING_DATA_FROM_CARE_FACILITY_REMINDER:
                    return new PendingDataNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case REDIRECTED:
                    return new RedirectedNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case REDIRECTED_SURVEY:
                    return new RedirectedSurveyNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case PLEASE_UPDATE:
                    return new PleaseUpdateNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case WARNING:
                    return new WarningNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
                case SERVICE_ENROLLMENT:
                case STUDY_ENROLLMENT:
                    return new ServiceEnrollmentNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
            }

        return new UnknownNotificationItem(renderArgs, logger, model, notificationPropertyController, translationsController);
    }

}
